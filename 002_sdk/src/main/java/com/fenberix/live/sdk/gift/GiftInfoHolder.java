package com.fenberix.live.sdk.gift;

import com.fenberix.live.sdk.gift.protocol.GiftInfo;
import com.fenberix.live.sdk.interfaces.logic.model.MatInfo;
import com.fenberix.live.sdk.interfaces.logic.model.prop.PropInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The lists the plug-in's answers fill (LiveMessageHandler) and FenberixLive returns and prunes.
 * They are written and read on different threads, so each is a CopyOnWriteArrayList: a reader
 * iterates a snapshot while a writer replaces the contents.
 */
public class GiftInfoHolder {

	/** 礼物列表 */
	public static final List<GiftInfo> giftCache = new CopyOnWriteArrayList<GiftInfo>();

	/** 座驾列表 */
	public static final List<GiftInfo> carGiftCache = new CopyOnWriteArrayList<GiftInfo>();

	/** 道具属性礼列表 */
	public static final List<GiftInfo> propertyGiftCache = new CopyOnWriteArrayList<GiftInfo>();

	/** 沙发列表 */
	public static final List<GiftInfo> sofaGiftCache = new CopyOnWriteArrayList<GiftInfo>();

	/** VIP列表 */
	public static final List<GiftInfo> vipGiftCache = new CopyOnWriteArrayList<GiftInfo>();

	/** 用户拥有的座驾 */
	public static final List<MatInfo> matCache = new CopyOnWriteArrayList<MatInfo>();

	/** 用户拥有的道具 */
	public static final List<PropInfo> propCache = new CopyOnWriteArrayList<PropInfo>();
}
