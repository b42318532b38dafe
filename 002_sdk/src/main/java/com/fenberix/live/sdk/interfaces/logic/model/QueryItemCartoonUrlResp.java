/*
 * Maps one item id to the address of its animation resource. This response has no status code or
 * message field.
 */
package com.fenberix.live.sdk.interfaces.logic.model;

/**
 * 查询物品动画地址响应
 */
public class QueryItemCartoonUrlResp {

	/** 物品id */
	private Integer itemId;
	/** 动画资源地址 */
	private String cartoonUrl;

	/**
	 * The id is boxed, so it reads null when it was not set.
	 */
	public Integer getItemId() {
		return itemId;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public String getCartoonUrl() {
		return cartoonUrl;
	}

	public void setCartoonUrl(String cartoonUrl) {
		this.cartoonUrl = cartoonUrl;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("QueryItemCartoonUrlResp [itemId=").append(itemId)
				.append(", cartoonUrl=").append(cartoonUrl).append("]").toString();
	}
}
