/*
 * Describes one owned prop with a name and a count. Every field is boxed or a String and so may be
 * null.
 */
package com.fenberix.live.sdk.interfaces.logic.model.prop;

/**
 * 用户拥有的道具
 */
public class PropInfo {

    /** 道具id */
    private Integer id;
    /** 道具名称 */
    private String goodsName;
    /** 数量 */
    private Integer count;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * A missing count is null rather than 0, and an expression such as count + 1 throws on
     * unboxing null, so handle null first.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order; for example, goodsName "x" with count 3 ends in
        // "goodsName=x, count=3]".
        StringBuilder builder = new StringBuilder();
        builder.append("PropInfo [id=");
        builder.append(id);
        builder.append(", goodsName=");
        builder.append(goodsName);
        builder.append(", count=");
        builder.append(count);
        builder.append("]");
        return builder.toString();
    }
}
