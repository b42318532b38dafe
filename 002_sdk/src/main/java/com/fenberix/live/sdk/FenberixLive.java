/*
 * Acts as the app-wide entry point of a live-room SDK. The host first calls
 * initApplicationOnCreate from its Application, then getInstance with the same app id. That
 * registers this object on the default EventBus and starts LiveSdkManager's update-and-connect
 * step. When an UpdateSuccessEvent arrives, the DynamicLiveSdk delegate is built; until then each
 * call that needs it does nothing or returns a fixed fallback. EventBus handlers count daily uses
 * of limited gifts in GiftCache slot 1, remove used-up gifts from GiftInfoHolder.giftCache, look
 * up animation URLs for gift and entrance notifications, and send each incoming gift to the
 * listener or to RevGifQueue.
 */
package com.fenberix.live.sdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

import com.google.gson.Gson;
import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.gift.GiftCache;
import com.fenberix.live.sdk.gift.GiftInfoHolder;
import com.fenberix.live.sdk.gift.protocol.GiftInfo;
import com.fenberix.live.sdk.gift.protocol.TempGift;
import com.fenberix.live.sdk.gift.queue.RevGifQueue;
import com.fenberix.live.sdk.interfaces.config.SdkConfig;
import com.fenberix.live.sdk.interfaces.logic.DynamicLiveSdk;
import com.fenberix.live.sdk.interfaces.logic.LiveSdkManager;
import com.fenberix.live.sdk.interfaces.logic.event.GetGiftInfoEvent;
import com.fenberix.live.sdk.interfaces.logic.event.MineGiftComeEvent;
import com.fenberix.live.sdk.interfaces.logic.event.UpdateGiftInfoEvent;
import com.fenberix.live.sdk.interfaces.logic.event.UpdateSuccessEvent;
import com.fenberix.live.sdk.interfaces.logic.model.CurrencyInfo;
import com.fenberix.live.sdk.interfaces.logic.model.GetPlayListResp;
import com.fenberix.live.sdk.interfaces.logic.model.MatInfo;
import com.fenberix.live.sdk.interfaces.logic.model.QueryItemCartoonUrlResp;
import com.fenberix.live.sdk.interfaces.logic.model.ShowComeCarNotify;
import com.fenberix.live.sdk.interfaces.logic.model.UserGiveGiftNotify;
import com.fenberix.live.sdk.interfaces.logic.model.UserInfo;
import com.fenberix.live.sdk.interfaces.logic.model.prop.PropInfo;
import com.fenberix.live.sdk.interfaces.service.VioceService;
import com.fenberix.live.sdk.interfaces.util.DateUtils;
import com.fenberix.live.sdk.interfaces.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FenberixLive {

	/**
	 * Log tag used when the gift-cache handlers swallow an exception.
	 */
	private final String TAG = "FenberixLive";
	/**
	 * Set by the first getInstance call and cleared by onDestroy, so the next getInstance call
	 * after a destroy builds a new instance.
	 */
	private static FenberixLive mInstance = null;
	/**
	 * Serves only as the monitor that getInstance locks while creating the instance.
	 */
	private static byte[] syncKey = new byte[0];
	/**
	 * Built in onUpdateSuccessEventMainThread. onDestroy calls destroy on it but does not set the
	 * field back to null.
	 */
	DynamicLiveSdk fenberixLiveSdk = null;
	Context context;
	/**
	 * Every read in this class checks it for null first: getThirdUserName, setNickname, setHeadUrl
	 * and the gift-notify own-gift test.
	 */
	UserInfo userInfo;
	private boolean isTest;
	String appId;
	private int screenWidth;
	private int screenHeight;
	public GetPlayListResp getPlayListResp;
	/**
	 * Only stored and returned here; nothing in this class reads it for its own logic.
	 */
	private int rechargeType = 0;
	/**
	 * setCurrencyInfoList refills this same list object, so a reference a caller took earlier sees
	 * the new contents.
	 */
	public List<CurrencyInfo> currencyInfoList = new ArrayList<CurrencyInfo>(); // 货币实体类
	/**
	 * Static, so the constructor of whichever instance was built last decides the value for all
	 * code that reads it.
	 */
	public static boolean isNeedCloseChairAudio = false;// 是否关闭麦位音频
	public static boolean isCloseProgressDialog = false;// 是否关闭进度条
	/**
	 * Remembers the bar type of the last getGiftInfoList call, so onTempGiftBackgroundThread can
	 * refetch that list when the day changes.
	 */
	private String mBarType;// 获取礼物的类型
	// 构件Gson对象
	Gson mGson = new Gson();
	// 关闭视频默认图片地址
    public String NO_VIDEO_PIC_URL;
	/**
	 * Receives gift and entrance notifications. setLvieRespondListener replaces it, and it is
	 * handed to RevGifQueue when a room is entered.
	 */
	LvieRespondListener listener;
	/**
	 * Exists only between a loginRoom call made after the delegate was built and the next
	 * logoutRoom or onDestroy. While it is null, gift notifications from other users are dropped.
	 */
	private RevGifQueue revGifQueue;
	private LiveSdkManager updateVersionLogic;
	/**
	 * Holds entrance notifications that are waiting for the server to return a cartoon URL,
	 * matched later by goods id. It is copy-on-write because Async handlers on separate threads
	 * add, remove and iterate it.
	 */
	private List<ShowComeCarNotify> listCarNotify = new CopyOnWriteArrayList<ShowComeCarNotify>();
	private boolean isCloseRecharge;// 是否关闭充值
	/**
	 * Sent only by the seven-argument userGiveGift; the six-argument overload passes null in its
	 * place.
	 */
	private String consumptionType;// 消费选择的充值类型
	/**
	 * Both statics are set by initApplicationOnCreate. The constructor refuses to run without
	 * them.
	 */
	private static Application mApplication;
	private static String mAppId;

	/**
	 * Passed to DynamicLiveSdk when the delegate is built, with this object given to the handler.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new LiveMessageHandler(this);

	/**
	 * Private so that every instance goes through getInstance. It checks that
	 * initApplicationOnCreate ran first, subscribes to events and starts the version check.
	 */
	private FenberixLive(final Context context, final String appId, final int screenWidth, final int screenHeight, final LvieRespondListener listener, final boolean isNeedCloseChairAudio, final boolean isTest) {
		super();
		// Fails fast when getInstance is called before initApplicationOnCreate, because the voice
		// service would not have been started yet.
		if (mApplication == null) {
			throw new RuntimeException("the application is null. Please create the Application class, and call the method for initApplicationOnCreate(Application application, String appId) ");
		}

		// The app id must match the one given at init. For example, initialising with "a" and
		// calling getInstance with "b" throws here.
		if (mAppId == null || !mAppId.equals(appId)) {
			throw new RuntimeException("the initApplicationOnCreate appId is null, or it and the getInstance appId is not the same appId.");
		}

		Log.setEnabled(false);// 是否开启日志
		Log.setTag("live_sdk");// logcat检索关键字
		Log.setPolicy(0);// 设置输出策略
		// Removes any earlier subscription of this object first, so the named registrations below
		// do not clash with a previous one.
		EventBus.getDefault().unregister(this);
		// Each call subscribes the methods whose names start with the given prefix. The suffix
		// picks the delivery thread: MainThread runs on the UI thread, BackgroundThread on
		// EventBus's background thread, and Async on a separate pool thread.
		EventBus.getDefault().register(this, "onUpdateSuccessEvent");
		EventBus.getDefault().register(this, "onTempGift");
		EventBus.getDefault().register(this, "onGetGiftInfoEvent");
		EventBus.getDefault().register(this, "onUpdateGiftInfoEvent");

		EventBus.getDefault().register(this, "onMineGiftComeEvent");
		EventBus.getDefault().register(this, "onShowComeCarNotify");
		EventBus.getDefault().register(this, "onUserGiveGiftNotify");
		EventBus.getDefault().register(this, "onQueryItemCartoonUrlResp");
		this.context = context;
		this.appId = appId;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.listener = listener;
		// Assigns the static flag through the instance, so the value from the latest construction
		// applies everywhere.
		this.isNeedCloseChairAudio = isNeedCloseChairAudio;
		this.isTest = isTest;
		// fenberixLiveSdk is only created once the update check posts UpdateSuccessEvent, so every
		// call that needs it is a silent no-op until then.
		updateVersionLogic = LiveSdkManager.getInstance();
		// The second argument is the inverse of isTest; a test build passes false.
		updateVersionLogic.init(context, !isTest);
		updateVersionLogic.connect(appId);
	}

	/**
	 * Must run, usually from Application.onCreate, before any getInstance call. It starts
	 * VioceService with the app id as an extra, records the statics the constructor checks, and
	 * always returns true.
	 */
	public static boolean initApplicationOnCreate(Application application, String appId) {
		Log.setEnabled(false);// 是否开启日志
		Log.setTag("live_sdk");// logcat检索关键字
		Log.setPolicy(0);// 设置输出策略
		SdkConfig.getInstance().setDebugMode(false);
		
		Intent service = new Intent(application, VioceService.class);
		service.putExtra("appId", appId);
		application.startService(service);
		mAppId = appId;
		mApplication = application;
		return true;
	}

	/**
	 * 单例模式
	 * 
	 * @param context
	 * @param isTest
	 * @return
	 */
	public static FenberixLive getInstance(final Context context, final String appId, final int screenWidth, final int screenHeight, final LvieRespondListener listener, final boolean isNeedCloseChairAudio, final boolean isTest) {
		// Only creation is locked. Arguments given to later calls are ignored while an instance
		// exists, even a different listener or screen size.
		synchronized (syncKey) {
			if (mInstance == null) {
				mInstance = new FenberixLive(context, appId, screenWidth, screenHeight, listener, isNeedCloseChairAudio, isTest);
			}
		}
		return mInstance;
	}

	/**
	 * 获取当前对象
	 * 
	 * @return
	 */
	public static FenberixLive getInstance() {
		// Returns null before the first getInstance call and after onDestroy, so callers must
		// check the result.
		return mInstance;
	}

	/**
	 * 获取用户信息
	 * 
	 * @return
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * 获取第三方昵称
	 * 
	 * @return
	 */
	public String getThirdUserName() {
		// Prefers the third-party name and falls back to the nickname when that name is null or
		// empty. It returns an empty string when there is no user info.
		return userInfo != null ? (userInfo.getThirdUserName() != null && userInfo.getThirdUserName().length() > 0 ? userInfo.getThirdUserName() : userInfo.getNickName()) : "";
	}

	/**
	 * 设置接口事件回调监听
	 * 
	 * @param listener
	 */
	public void setLvieRespondListener(LvieRespondListener listener) {
		this.listener = listener;
	}

	/**
	 * 版本更新成功后的事件
	 */
	public void onUpdateSuccessEventMainThread(UpdateSuccessEvent updateSuccessEvent) {
		// 检查服务配置
		readMetaDataFromService(context);
        // Runs on the main thread once the update check succeeds. readMetaDataFromService throws
        // if VioceService is missing from the manifest, so in that case the delegate is never
        // built.
        fenberixLiveSdk = new DynamicLiveSdk(context, handler, appId, screenWidth, screenHeight, isTest);
	}

	/**
	 * 直播时使用过的礼物记录
	 */
	public synchronized void onTempGiftBackgroundThread(final TempGift tempGift) {
		// Runs on EventBus's background thread. Being synchronized, it applies one gift use at a
		// time to the slot-1 cache file, which stores each limited gift's use count for the
		// current day.
		try {
			List<TempGift> list = GiftCache.loadGifts(1);
			// 判断日期
			if (list.size() > 0) {
				// The date of the first entry stands for the whole list. A list from an earlier
				// day is emptied and the file deleted, and the gift list is refetched so that
				// used-up gifts can return.
				if (!DateUtils.isSameDay(list.get(0).getTime())) {
					list.clear();
					GiftCache.deleteCacheFile(1);
					if (fenberixLiveSdk!= null) {
						fenberixLiveSdk.fetchGiftInfoList(true, mBarType);
					}
				}
				// Gifts with no use limit are not tracked. Note that the file may already have
				// been deleted above for a new day before this return.
				if (tempGift.getUseTimes() == null) {
					return;
				}
				// Copies the stored count onto the incoming gift and drops the old entry, so each
				// id appears only once. The break right after remove stops iterating before the
				// list is walked again.
				for (TempGift temp : list) {
					if (temp.getId().equals(tempGift.getId())) {
						tempGift.setUsedTimes(temp.getUsedTimes());
						list.remove(temp);
						break;
					}
				}
			} else {
				if (tempGift.getUseTimes() == null) {
					return;
				}
			}
			// Rewrites the file with the count raised by one. For example, stored usedTimes 2 with
			// useTimes 3 is saved as 3, and the loop below then removes that gift.
			GiftCache.deleteCacheFile(1);
			tempGift.setUsedTimes(tempGift.getUsedTimes() + 1);
			list.add(tempGift);
			GiftCache.saveGifts(1, list);

			// Every entry whose count has reached its limit is removed from the shared gift list;
			// only the first cached gift with that id is removed.
			for (TempGift gift : list) {
				if (gift.getUsedTimes() >= gift.getUseTimes()) {
					for (GiftInfo cachedGift : GiftInfoHolder.giftCache) {
						if (gift.getId().equals(cachedGift.getId())) {
							GiftInfoHolder.giftCache.remove(cachedGift);
							break;
						}
					}
				}
			}

		} catch (Exception e) {
			// Any failure, such as an unreadable cache or a null count, is logged and the use is
			// not recorded.
			Log.w(TAG, "e:" + e.toString());
		}
	}

	/**
	 * Runs on an Async thread. It turns a gift id into a TempGift carrying the current time and
	 * the gift's use limit, then posts it for onTempGiftBackgroundThread to count.
	 */
	public void onGetGiftInfoEventAsync(GetGiftInfoEvent event) {
		try {
			Long id = null;
			try {
				// A non-numeric id, for example "abc", leaves id null, and the event is ignored
				// without any log.
				id = Long.parseLong(event.getId());
			} catch (Exception e) {
			}
			if (id != null) {
				for (GiftInfo gift : GiftInfoHolder.giftCache) {
					if (id.equals(gift.getId())) {
						TempGift tempGift = new TempGift();
						tempGift.setId(id);
						tempGift.setTime(System.currentTimeMillis());
						tempGift.setUseTimes(gift.getUseTimes());
						// Posts only for the first cached gift with this id. An id not in
						// giftCache produces no use record.
						EventBus.getDefault().post(tempGift);
						return;
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Runs on an Async thread. It applies the stored counts to giftCache again without changing
	 * them, removing gifts already used up today. On a new day it only deletes the file and,
	 * unlike onTempGiftBackgroundThread, does not refetch.
	 */
	public void onUpdateGiftInfoEventAsync(UpdateGiftInfoEvent event) {
		try {
			List<TempGift> list = GiftCache.loadGifts(1);
			if (list.size() > 0) {
				if (!DateUtils.isSameDay(list.get(0).getTime())) {
					list.clear();
					GiftCache.deleteCacheFile(1);
					return;
				}
				for (TempGift temp : list) {
					if (temp.getUsedTimes() >= temp.getUseTimes()) {
						for (GiftInfo cachedGift : GiftInfoHolder.giftCache) {
							if (temp.getId().equals(cachedGift.getId())) {
								GiftInfoHolder.giftCache.remove(cachedGift);
								break;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			Log.w(TAG, "e:" + e.toString());
		}
	}

	/**
	 * Unregisters first so no event handler runs against the objects released below. It clears the
	 * singleton, and the next getInstance call must pass the init checks again.
	 */
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		if (fenberixLiveSdk != null) {
			fenberixLiveSdk.destroy();
		}
		if (updateVersionLogic != null) {
			updateVersionLogic.release();
		}
		// The static context in LiveConstants is cleared along with this instance's context.
		LiveConstants.context = null;
		listCarNotify.clear();
		if (revGifQueue != null) {
			revGifQueue.onDestroy();
			revGifQueue = null;
		}
		this.context = null;
		mInstance = null;
	}

	/**
	 * 返回视频宽度
	 * 
	 * @return
	 */
	public int getVideoWidth() {
		// Before the delegate exists, the value last stored in LiveConstants.videoWidth is
		// returned, which is 0 when never set.
		if (fenberixLiveSdk!= null) {
			return fenberixLiveSdk.fetchVideoWidth();
		}
		return LiveConstants.videoWidth != 0 ? LiveConstants.videoWidth : 0;
	}

	/**
	 * 返回视频高度
	 * 
	 * @return
	 */
	public int getVideoHeight() {
		// Same fallback as getVideoWidth, using LiveConstants.videoHeigth.
		if (fenberixLiveSdk!= null) {
			return fenberixLiveSdk.fetchVideoHeight();
		}
		return LiveConstants.videoHeigth != 0 ? LiveConstants.videoHeigth : 0;
	}

	/**
	 * 登陆
	 */
	public void login(final Long userId, final String sign) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.login(userId, sign);
		}
	}

	/**
	 * 绑定第三方用户相关信息
	 * 
	 * @param thirdUserName
	 */
	public void binding(final String thirdUserName) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.bind(thirdUserName);
		}
	}

	/**
	 * 第三方认证
	 * 
	 * @param keySign
	 */
	public void thirdAuth(final Long thirdUserId, final String keySign, final String appName, final String busiData) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.thirdAuth(thirdUserId, keySign, appName, busiData);
		}
	}

	/**
	 * 进入房间
	 * 
	 * @param roomId
	 */
	public void loginRoom(final Long roomId) {
		// The receive queue is created only when the room request was actually sent, and it is
		// given the listener current at that moment.
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.enterRoom(roomId);
			revGifQueue = RevGifQueue.getInstance(listener, LiveConstants.CACHE_GIFT_COUNT);
		}
	}

	/**
	 * 进入房间
	 * 
	 * @param roomId
	 * @param roomKey
	 */
	public void loginRoom(final Long roomId, final String roomKey) {
		// Same as loginRoom(Long), but sends the room key with the room id.
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.enterRoomWithKey(roomId, roomKey);
			revGifQueue = RevGifQueue.getInstance(listener, LiveConstants.CACHE_GIFT_COUNT);
		}
	}

	/**
	 * 注销房间
	 */
	public void logoutRoom() {
		// Clears entrance notifications still waiting for a URL, so a late cartoon-URL response
		// finds no match and is not delivered.
		listCarNotify.clear();
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.leaveRoom();
		}
		if (revGifQueue!= null) {
			revGifQueue.onDestroy();
			revGifQueue = null;
		}
	}

	/**
	 * 获取更多播放列表信息
	 */
	public void getPlayListReq() {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.fetchPlayList();
		}
	}

	/**
	 * 发送文字聊天信息
	 */
	public void sendText(Long usertoId, String text, byte isShow, String extra) {
		// Text and extra are sent as UTF-8 bytes, and a null string is passed on as a null array.
		// The catch cannot fire in practice because every Java runtime supports UTF-8.
		if (fenberixLiveSdk!= null) {
			byte[] buf = null,extraBuf = null;
			try {
				if (null != text) {
					buf = text.getBytes("UTF-8");
				}
				if (null != extra) {
					extraBuf = extra.getBytes("UTF-8");
				}
				fenberixLiveSdk.sendText(usertoId,buf, isShow, extraBuf);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	public void getRoomUserNumber() {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.fetchRoomUserNumber();
		}
	}

	public void resetAvType(byte avType) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.resetAvType(avType);
		}
	}

	public void SetPlayAudioState(boolean pause) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.setPlayAudioState(pause);
		}
	}

	/**
	 * 设置surface绑定给sdk
	 * 
	 * @param surface
	 * @param width
	 * @param height
	 * @param index
	 */
	public void setNativeSurface(Surface surface, int width, int height, int index) {
		// Binds the first rendering surface; setNativeSurface1 binds the second one with the same
		// arguments.
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.setNativeSurface(surface, width, height, index);
		}
	}

	/**
	 * 设置surface绑定给sdk
	 * 
	 * @param surface
	 * @param width
	 * @param height
	 * @param index
	 */
	public void setNativeSurface1(Surface surface, int width, int height, int index) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.setSecondNativeSurface(surface, width, height, index);
		}
	}

	/**
	 * 获取礼物列表
	 * 
	 * @param useCache
	 */
	public List<GiftInfo> getGiftInfoList(boolean useCache, String strBarType) {
		// Forces useCache to true when nothing is cached yet. It returns the shared
		// GiftInfoHolder.giftCache list itself, so the caller sees whatever it holds now.
		if (fenberixLiveSdk!= null) {
			if (GiftInfoHolder.giftCache.size() == 0) {
				useCache = true;
			}
			mBarType = strBarType;
			fenberixLiveSdk.fetchGiftInfoList(useCache, strBarType);
		}
		return GiftInfoHolder.giftCache;
	}
	
	/**
	 * 获取接驾Car列表
	 * 
	 * @param useCache
	 */
	public List<GiftInfo> getCarGiftInfoList(boolean useCache, String strBarType) {
		// Same pattern as getGiftInfoList but for the car-gift list. The bar type is not
		// remembered for a later refetch.
		if (fenberixLiveSdk!= null) {
			if (GiftInfoHolder.carGiftCache.size() == 0) {
				useCache = true;
			}
			fenberixLiveSdk.fetchCarGiftInfoList(useCache, strBarType);
		}
		return GiftInfoHolder.carGiftCache;
	}

	/**
	 * 获取道具列表
	 * 
	 * @param useCache
	 */
	public List<GiftInfo> getPropertyInfoReqList(boolean useCache, String strBarType) {
		// Same pattern for the property list, returning the shared
		// GiftInfoHolder.propertyGiftCache list.
		if (fenberixLiveSdk!= null) {
			if (GiftInfoHolder.propertyGiftCache.size() == 0) {
				useCache = true;
			}
			fenberixLiveSdk.fetchPropertyInfo(useCache, strBarType);
		}
		return GiftInfoHolder.propertyGiftCache;
	}
	
	/**
	 * 获取Vip列表
	 * 
	 * @param useCache
	 */
	public List<GiftInfo> getVipInfoReqList(boolean useCache, String strBarType) {
		// Same pattern for the VIP list, returning the shared GiftInfoHolder.vipGiftCache list.
		if (fenberixLiveSdk!= null) {
			if (GiftInfoHolder.vipGiftCache.size() == 0) {
				useCache = true;
			}
			fenberixLiveSdk.fetchVipInfo(useCache, strBarType);
		}
		return GiftInfoHolder.vipGiftCache;
	}

	/**
	 * 用户赠送礼物
	 */
	public void userGiveGift(GiftInfo giftInfo, Integer userGiftCount, String fenberixId, String nickName, String iconUrl, String extraData) {
		if (fenberixLiveSdk!= null && giftInfo != null) {
			// Sends null where the other overload sends consumptionType, and adds getExtOne as the
			// last argument. Currency type fills two argument positions.
			fenberixLiveSdk.giveGift(String.valueOf(giftInfo.getId()), giftInfo.getName(), String.valueOf(giftInfo.getVersionId()), giftInfo.getType(), giftInfo.getPrice(), giftInfo.getCheckCode(),
					giftInfo.getChatMsg(), giftInfo.getChatPicUrl(), giftInfo.getCartoonType(), giftInfo.getCartoonUrl(), giftInfo.getVoiceUrl(), giftInfo.getIconUrl(), giftInfo.getCurrencyType(),
					giftInfo.getCurrencyType(), userGiftCount, fenberixId, nickName, iconUrl, giftInfo.getNoticeType(), giftInfo.getValidTime(), giftInfo.getUseTimes(), giftInfo.getCharmValue(),
					giftInfo.getCharmValueSwitch(), null, extraData, giftInfo.getExt(),giftInfo.getBuyRequest(), giftInfo.getExtOne());
		}
	}

	/**
	 * 用户赠送礼物，使用setConsumptionType设置的充值类型
	 */
	public void userGiveGift(GiftInfo giftInfo, Integer userGiftCount, String fenberixId, String nickName, String iconUrl, String prop, String extraData) {
		if (fenberixLiveSdk!= null && giftInfo != null) {
			// Uses the type last set by setConsumptionType, which is null if it was never set.
			fenberixLiveSdk.giveGift(String.valueOf(giftInfo.getId()), giftInfo.getName(), String.valueOf(giftInfo.getVersionId()), giftInfo.getType(), giftInfo.getPrice(), giftInfo.getCheckCode(),
					giftInfo.getChatMsg(), giftInfo.getChatPicUrl(), giftInfo.getCartoonType(), giftInfo.getCartoonUrl(), giftInfo.getVoiceUrl(), giftInfo.getIconUrl(), giftInfo.getCurrencyType(),
					giftInfo.getCurrencyType(), userGiftCount, fenberixId, nickName, iconUrl, giftInfo.getNoticeType(), giftInfo.getValidTime(), giftInfo.getUseTimes(), giftInfo.getCharmValue(),
					giftInfo.getCharmValueSwitch(), consumptionType, extraData, giftInfo.getExt(), giftInfo.getBuyRequest());
		}
	}

	/**
	 * 发送语音消息
	 */
	public void sendVoiceMessage(Long userToId, String idToKey, long duration, byte isShow, String path, String extra) {
		// Only the file path is UTF-8 encoded; the extra text is passed on as a string.
		if (fenberixLiveSdk != null) {
			byte[] pathByte = null;
			try {
				if (null != path) {
					pathByte = path.getBytes("UTF-8");
				}
				fenberixLiveSdk.sendVoiceMessage(userToId, idToKey, duration, isShow, pathByte, extra);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取当前椅子ID
	 * 
	 * @return
	 */
	public Long getCurrentChairId() {
		// Returns 0L as the chair id before the delegate exists.
		if (fenberixLiveSdk!= null) {
			return fenberixLiveSdk.fetchCurrentChairId();
		}
		return 0L;
	}

	/**
	 * 当屏幕息屏时关闭音视频
	 */
	public void setScreenOffCloseAudioVideo(boolean isScreenOff) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.setScreenOffCloseAudioVideo(isScreenOff);
		}
	}

	/**
	 * 修改留言最大数
	 * @param number
	 */
	public void setMessageMaxSize(int number) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.setMessageMaxSize(number);
		}
	}

	/**
	 * 设置最小发送消息时间频率
	 * @param time
	 */
	public void setMinSendMessageFrequencyTime(long time){
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.setMinSendMessageFrequencyTime(time);
		}
	}

	/**
	 * 发送获取关闭视频头像url请求
	 */
	public void getNoVedioPic() {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.fetchNoVideoPic();
		}
	}

	/**
	 * 查询总榜财富排行
	 */
	public void queryUserWealthBillboard(String busiData) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.queryUserWealthBillboard(busiData);
		}
	}

	/**
	 * 查询日榜/周榜爱心值/财富排行
	 */
	public void queryChairCharmBillboard(String busiData) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.queryChairCharmBillboard(busiData);
		}
	}

	/**
	 * 查询指定用户财富
	 * 
	 * @param fenberixId
	 *            指定用户的YUNVA ID
	 */
	public void queryOtherUserWealth(Long fenberixId, String busiData) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.queryOtherUserWealth(fenberixId, busiData);
		}
	}

	/**
	 * 搜索主播麦位氢气瓶列表
	 * 
	 * @param useCache
	 */
	public List<MatInfo> getMatInfoList(boolean useCache) {
		if (fenberixLiveSdk!= null) {
			if (GiftInfoHolder.matCache.size() == 0) {
				useCache = true;
			}
			fenberixLiveSdk.fetchMatInfoList(useCache);
		}
		return GiftInfoHolder.matCache;
	}

	/**
	 * 查询自己的财富信息（等级、荣誉等级、个性装扮等）
	 * 
	 * @param busiData
	 */
	public void queryMineWealth(String busiData) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.queryMineWealth(busiData);
		}
	}

	/**
	 * 用户获取指定椅子信息
	 */
	public void getChairInfo() {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.fetchChairInfo();
		}
	}

	/**
	 * 使用氢气瓶
	 * 
	 * @param matUrl
	 */
	public void setUserMatReq(String matUrl) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.setUserMat(matUrl);
		}
	}

	/**
	 * 处理发送礼物动画效果
	 * @param mineGiftComeEvent
	 */
	public void onMineGiftComeEventAsync(MineGiftComeEvent mineGiftComeEvent) {
		// Polls every 2 ms on its Async thread until the running gift animation finishes, so the
		// user's own gift is not drawn over it.
		while (LiveConstants.IS_GIFT_ANIM_ISRUNNING) {
			SystemClock.sleep(2L);
		}
		listener.onRoomGiftMessageNotify(mineGiftComeEvent.getUserGiveGiftNotify());
		// Pairs with onUserGiveGiftNotifyAsync, which closes the queue before posting the event
		// that leads here.
		RevGifQueue.isOpenQueue = true; // 自己的礼物已显示，恢复他人礼物队列
	}

	/**
	 * 进场礼物通知
	 * 
	 * @param showComeCarNotify
	 */
	public void onShowComeCarNotifyAsync(ShowComeCarNotify showComeCarNotify) {
		// Ignores null notifications and ones without a goods id, which reach the listener
		// unchanged at the end.
		if(showComeCarNotify != null && StringUtils.isNotEmpty(showComeCarNotify.getGoodsId())){
			//获取进场礼物的资源文件路径
			showComeCarNotify.setCartoonUrl(null);
			// Searches the car list for the goods id among top-level ids and then among each
			// gift's child gifts. Ids are compared as text, so id 105 matches goods id "105". A
			// match with an empty URL leaves the URL null.
			if(GiftInfoHolder.carGiftCache != null && GiftInfoHolder.carGiftCache.size()>0){
				if(GiftInfoHolder.carGiftCache != null && GiftInfoHolder.carGiftCache.size() > 0){
					boolean isFound = false;
					for(GiftInfo giftInfo : GiftInfoHolder.carGiftCache){
						if(showComeCarNotify.getGoodsId().equals(giftInfo.getId() + "")){
							if(StringUtils.isNotEmpty(giftInfo.getCartoonUrl())) showComeCarNotify.setCartoonUrl(giftInfo.getCartoonUrl());
							isFound = true;
							break;
						}else{
							if( giftInfo.getSonGiftInfoList() != null && giftInfo.getSonGiftInfoList().size() > 0 ){
								isFound = false;
								for(GiftInfo sonGiftinfo : giftInfo.getSonGiftInfoList() ){
									if(showComeCarNotify.getGoodsId().equals(sonGiftinfo.getId() + "")){
										if(StringUtils.isNotEmpty(sonGiftinfo.getCartoonUrl())) showComeCarNotify.setCartoonUrl(sonGiftinfo.getCartoonUrl());
										isFound = true;
										break;
									}
								}
								if(isFound) break;
							}
						}
					}
				}
			}
			// 本地没有卡通路径时，去服务器上查询，查询结果返回后再通知
			if(StringUtils.isEmpty(showComeCarNotify.getCartoonUrl())) {
				try{
					if(fenberixLiveSdk!= null){
						// Parks the notification before sending the query so the response handler
						// can find it, and returns without notifying the listener now.
						listCarNotify.add(showComeCarNotify);
						// A non-numeric goods id throws here. The catch removes the parked entry,
						// and control falls through to notify the listener with a null URL.
						fenberixLiveSdk.queryItemCartoonUrl(Integer.parseInt(showComeCarNotify.getGoodsId()));
						return;
					}
				}catch (Exception e){
					listCarNotify.remove(showComeCarNotify);
				}
			}
		}
		// Reached when a URL was found locally, when the goods id was empty, when the delegate was
		// missing, or when the query failed.
		if (listener != null) {
			listener.onShowComeCarNotify(showComeCarNotify);
		}
	}
	
	/**
	 * 去服务器查找合适的卡通包资源
	 * @param queryItemCartoonUrlResp
	 */
	public void onQueryItemCartoonUrlRespAsync(QueryItemCartoonUrlResp queryItemCartoonUrlResp){
		// Runs on an Async thread. Responses with no item id are ignored. Only the first parked
		// notification with that goods id is completed.
		if(queryItemCartoonUrlResp != null && queryItemCartoonUrlResp.getItemId() != null ){
			for(ShowComeCarNotify showComeCarNotify : listCarNotify){
				if(showComeCarNotify.getGoodsId() != null && showComeCarNotify.getGoodsId().equals(queryItemCartoonUrlResp.getItemId() + "")){
					// The list is copy-on-write, as the async event threads add, take and clear
					// parked notifications at once; only the first match is taken.
					listCarNotify.remove(showComeCarNotify);
					// If no listener is set, the parked notification is still removed and is never
					// delivered.
					if (listener != null) {
						showComeCarNotify.setCartoonUrl(queryItemCartoonUrlResp.getCartoonUrl());
						listener.onShowComeCarNotify(showComeCarNotify);
					}
					break;
				}
			}
		}
	}

	/**
	 * 收到礼物消息
	 * 
	 * @param userGiveGiftNotify
	 */
	public void onUserGiveGiftNotifyAsync(UserGiveGiftNotify userGiveGiftNotify) {
		// Notifications without goods items are dropped. For the rest, the URL is cleared and then
		// looked up in giftCache and its child gifts, the same way as entrance notifications.
		if (userGiveGiftNotify.getGoodsItems() != null) {
			//获取礼物的资源文件路径
			userGiveGiftNotify.setCartoonUrl(null);
			if(StringUtils.isNotEmpty(userGiveGiftNotify.getGoodsId()) && GiftInfoHolder.giftCache != null && GiftInfoHolder.giftCache.size() > 0){
				boolean isFound = false;
				for(GiftInfo giftInfo : GiftInfoHolder.giftCache){
					if(userGiveGiftNotify.getGoodsId().equals(giftInfo.getId() + "")){
						if(StringUtils.isNotEmpty(giftInfo.getCartoonUrl())) userGiveGiftNotify.setCartoonUrl(giftInfo.getCartoonUrl());
						isFound = true;
						break;
					}else{
						if( giftInfo.getSonGiftInfoList() != null && giftInfo.getSonGiftInfoList().size() > 0 ){
							isFound = false;
							for(GiftInfo sonGiftinfo : giftInfo.getSonGiftInfoList() ){
								if(userGiveGiftNotify.getGoodsId().equals(sonGiftinfo.getId() + "")){
									if(StringUtils.isNotEmpty(sonGiftinfo.getCartoonUrl())) userGiveGiftNotify.setCartoonUrl(sonGiftinfo.getCartoonUrl());
									isFound = true;
									break;
								}
							}
							if(isFound) break;
						}
					}
				}
			}
			//判断是否是自己赠送出去的礼物
			if(userInfo != null && userInfo.getFenberixId().equals(userGiveGiftNotify.getFenberixId())){
				// The user's own gift skips the queue. The queue is paused, and the posted event
				// waits in onMineGiftComeEventAsync for the current animation to end.
				RevGifQueue.isOpenQueue = false;
				MineGiftComeEvent mineGiftComeEvent = new MineGiftComeEvent();
				mineGiftComeEvent.setUserGiveGiftNotify(userGiveGiftNotify);
				EventBus.getDefault().post(mineGiftComeEvent);
			}else{
				// Gifts from other users are dropped when not in a room, because the queue exists
				// only after loginRoom.
				if (revGifQueue != null) {
					Log.i(TAG, "收到礼物通知！" + userGiveGiftNotify);
					revGifQueue.pushGifNotify(userGiveGiftNotify);
				}
			}
		}
	}

	/**
	 * 设置第三方用户昵称
	 * 
	 * @param thirdUserName
	 * @return
	 */
	public boolean setThirdUserName(String thirdUserName) {
		// An empty name returns false without a request. Otherwise the result is false whenever
		// the delegate is missing.
		if (StringUtils.isEmpty(thirdUserName)) {
			return false;
		}
		return fenberixLiveSdk != null && fenberixLiveSdk.setThirdUserName(thirdUserName);
	}

	/**
	 * 设置第三方用户昵称
	 * 
	 * @param thirdUserName
	 *            设置的名称
	 * @param flag
	 */
	public boolean setNickname(String thirdUserName, boolean flag) {
		// Unlike setThirdUserName, this updates both local names on userInfo before the request,
		// even if the delegate is missing and false is returned.
		if (StringUtils.isEmpty(thirdUserName)) {
			return false;
		}
		if (userInfo != null) {
			userInfo.setThirdUserName(thirdUserName);
			userInfo.setNickName(thirdUserName);
		}
		return fenberixLiveSdk != null && fenberixLiveSdk.setThirdUserNameWithFlag(thirdUserName, flag);
	}

	/**
	 * 获取所有角色信息
	 * 
	 * @param useCache
	 */
	public void getRoleListData(boolean useCache) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.fetchRoleListData(useCache);
		}
	}

	/**
	 * 获取所有权限信息
	 * 
	 * @param useCache
	 */
	public void getPowerListData(boolean useCache) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.fetchPowerListsData(useCache);
		}
	}

	/**
	 * 查询用户的道具
	 * 
	 * @param useCache
	 */
	public List<PropInfo> queryUserPropReq(boolean useCache) {
		if (fenberixLiveSdk!= null) {
			if (GiftInfoHolder.propCache.size() == 0) {
				useCache = true;
			}
			fenberixLiveSdk.queryUserProp(useCache);
		}
		return GiftInfoHolder.propCache;
	}

	/**
	 * 用户获取心情请求
	 */
	public void getUserMoodsReq() {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.fetchUserMoods();
		}
	}
	
	/**
	 * 发送用户心情请求
	 */
	public void addUserMoodsReq() {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.addUserMoods();
		}
	}

	/**
	 * 关闭聊天
	 * 
	 * @param iscloseImChat
	 */
	public void setCloseImChat(boolean iscloseImChat) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.setCloseImChat(iscloseImChat);
		}
	}

	/**
	 * 切换房型
	 */
	public void changeRoomModeReq(Long chairId) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.changeRoomMode(chairId);
		}
	}

	/**
	 * 抢麦
	 */
	public void robWheatReq() {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.robWheat();
		}
	}

	/**
	 * 抢麦，带附加数据
	 */
	public void robWheatReq(int seatId, byte[] data) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.robWheatWithData(seatId, data);
		}
	}

	/**
	 * 切麦（上麦）
	 */
	public void putWheatReq() {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.putWheat();
		}
	}

	/**
	 * 添加麦序时间
	 */
	public void addWheatTimeReq(Long chairId) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.addWheatTime(chairId);
		}
	}

	/**
	 * 添加任意麦序时间
	 */
	public void addWheatTimeReq(String idKey) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.addWheatTimeByKey(idKey);
		}
	}

	/**
	 * 清空麦序
	 */
	public void clearWheatReq() {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.clearWheat();
		}
	}
	/**
	 * 
	 * 接麦
	 * @param topFlag
	 */
	public void controlWheatReq(Byte topFlag) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.controlWheat(topFlag);
		}
	}

	/**
	 * 下麦
	 */
	public void delWheatReq(Long chairId) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.delWheat(chairId);
		}
	}

	/**
	 * 下麦
	 */
	public void delWheatReq(String key) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.delWheatByKey(key);
		}
	}

	/**
	 * 
	 * 禁麦
	 * @param topFlag
	 */
	public void disableWheatReq(Byte topFlag) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.disableWheat(topFlag);
		}
	}

	/**
	 * 打开混音
	 */
	public void openMixReq() {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.openMix();
		}
	}

	/**
	 * 关闭混音
	 */
	public void closeMixReq() {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.closeMix();
		}
	}

	/**
	 * 重置混音
	 */
	public void resetMixReq(Byte mixFlag) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.resetMix(mixFlag);
		}
	}

	/**
	 * 麦上用户直播 设置麦上用户置顶
	 */
	public void setTopWheatReq(Long mCurWheatChatId) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.setTopWheat(mCurWheatChatId);
		}
	}

	/**
	 * 麦上用户直播 设置麦上用户置顶
	 */
	public void setTopWheatReq(String key) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.setTopWheatByKey(key);
		}
	}

	/**
	 * 获取指定规则识别码的角色图标URL
	 * 
	 * @param identifyCode
	 * @param type
	 * @return
	 */
	public String getRoleUrl(byte identifyCode, byte type) {
		if (fenberixLiveSdk!= null) {
			return fenberixLiveSdk.fetchRoleUrl(identifyCode, type);
		}
		return null;
	}

	/**
	 * 通过规则识别码获取对应的颜色值
	 * 
	 * @param identifyCode
	 * @return
	 */
	public String getColorByRoleId(byte identifyCode) {
		if (fenberixLiveSdk!= null) {
			return fenberixLiveSdk.fetchColorByRoleId(identifyCode);
		}
		return null;
	}

	/**
	 * 获取指定规则识别码的角色名
	 * 
	 * @param identifyCode
	 * @return
	 */
	public String getRoleName(byte identifyCode) {
		if (fenberixLiveSdk!= null) {
			return fenberixLiveSdk.fetchRoleName(identifyCode);
		}
		return null;
	}

	/**
	 * 判断power_bit是否开启
	 * 
	 * @param powerBit
	 * @param logicData
	 * @return
	 */
	public boolean isPower(int powerBit, int logicData) {
		// True when every bit of logicData is set in powerBit. For example, powerBit 6 (binary
		// 110) with logicData 4 gives true, and with logicData 9 gives false. A logicData of 0 is
		// always true.
		if ((powerBit & logicData) == logicData) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 获取指定规则识别码标识的功能权限的对应值
	 * 
	 * @param identifyCode 某个规则识别码
	 * @param identifyBit  规则识别码对应的功能标识
	 * @return
	 */
	public int getPowerValue(int identifyCode, int identifyBit) {
		// Returns 0 before the delegate exists, the same as the three-argument overload.
		if (fenberixLiveSdk!= null) {
			return fenberixLiveSdk.fetchPowerValue(identifyCode, identifyBit);
		}
		return 0;
	}

	/**
	 * 获取指定规则识别码表示某个功能权限中逻辑标识对应的值
	 * 
	 * @param identifyCode 某个规则识别码
	 * @param identifyBit  规则识别码对应的功能标识
	 * @param logicBit     功能标识对应的逻辑标识
	 * @return
	 */
	public int getPowerValue(int identifyCode, int identifyBit, int logicBit) {
		if (fenberixLiveSdk!= null) {
			return fenberixLiveSdk.fetchPowerValueWithLevel(identifyCode, identifyBit, logicBit);
		}
		return 0;
	}

	/**
	 * 设置VIP信息
	 * 
	 * @param viplvl
	 */
	public void setVipLevel(Integer viplvl) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.setVipLevel(viplvl);
		}
	}

	/**
	 * 设置VIP文本颜色
	 * 
	 * @param color
	 */
	public void setVipTxtColor(String color) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.setVipTxtColor(color);
		}
	}

	/**
	 * 使用道具
	 * 
	 * @param id
	 * @param goodsName
	 * @param fenberixId
	 * @param toFenberixId
	 * @param count
	 * @param busiData
	 */
	public void usePropReq(Integer id, String goodsName, Long fenberixId, Long toFenberixId, Integer count, String busiData) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.useProp(id, goodsName, fenberixId, toFenberixId, count, busiData);
		}
	}

	/**
	 * 停止声音线程
	 */
	public void stopVioceService() {
		if (context != null) {
			// 关闭语音模块服务
			Intent stopService = new Intent(context, VioceService.class);
			// Uses the stored context, which onDestroy sets to null, so the service can only be
			// stopped through this method before onDestroy.
			context.stopService(stopService);
		}
	}

	/**
	 * 设置头像URL
	 * 
	 * @param headUrl
	 */
	public boolean setHeadUrl(String headUrl) {
		if(fenberixLiveSdk!= null){
			// The local icon URL changes only when the delegate reports success, so userInfo keeps
			// the old URL on failure.
			boolean flag = fenberixLiveSdk.setHeadUrl(headUrl);
			if (this.userInfo != null && flag) {
				this.userInfo.setIconUrl(headUrl);
			}
			return flag;
		}
		return false;
	}

	/**
	 * 设置使用来源
	 * @param usourceType
	 */
	public void setUsourceType(byte usourceType) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.setUsourceType(usourceType);	
		}
		
	}
	
	/**
	 *  设置云娃号关联扩展字段
	 * @param cpExt1
	 */
	public void setCpExt1(String cpExt1){
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.setCpExt1(cpExt1);
		}
	}
	
	/**
	 * 设置CP渠道号
	 * @param cpId
	 */
	public void setCpId(String cpId){
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.setCpId(cpId);
		}
	}

	
	/**
	 *  发送aac语音压缩消息
	 * @param data
	 * @param flagType
	 */
	public void speakAacReq(byte[] data, Byte flagType){
		if(fenberixLiveSdk!= null){
			fenberixLiveSdk.speakAac(data, flagType);
		}
	}
	
	/**
	 * 是否有设置麦序信息
	 */
	public void setHasWheatInfoUserData(boolean hasWheatInfoUserData){
		if(fenberixLiveSdk!= null){
			fenberixLiveSdk.setHasWheatInfoUserData(hasWheatInfoUserData);
		}
	}
	
	/**
	 *  关闭视频
	 * @param isCloseVedio
	 */
	public void setCloseVedio(boolean isCloseVedio){
		if(fenberixLiveSdk!= null){
			fenberixLiveSdk.setCloseVedio(isCloseVedio);
		}
	}
	
	/**
	 *  获取发言的最后时间
	 */
	public long getSendMsgLastTime(){
		if(fenberixLiveSdk!= null){
			return fenberixLiveSdk.fetchSendMsgLastTime();
		}
		// Returns -2 before the delegate exists, which marks that no time is available.
		return -2;
	}
	
	/**
	 *  设置房间参数
	 * @param THExternFiledOne
	 */
	public void setRoomParamReq(Long THExternFiledOne){
		if(fenberixLiveSdk!= null){
			fenberixLiveSdk.setRoomParam(THExternFiledOne);
		}
	}
	
	/**
	 *  发送私聊消息
	 * @param thirdUserName
	 * @param msg
	 * @param tipNum
	 */
	public void sendPrivateMessageReq(String thirdUserName, String msg, String tipNum){
		if(fenberixLiveSdk!= null){
			try {
				byte[] buf = null;
				byte[] tipNumber=null;
				// Message and tip number are UTF-8 encoded, and null strings are sent as null
				// arrays.
				if (null != msg) {
					buf = msg.getBytes("UTF-8");
				}
				if (null != tipNum) {
					tipNumber = tipNum.getBytes("UTF-8");
				}
				fenberixLiveSdk.sendPrivateMessage(thirdUserName, buf, tipNumber);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 *  查询支持货币或道具的可兑换价格功能
	 */
	public void querySupportPriceListReq(){
		if(fenberixLiveSdk!= null){
			fenberixLiveSdk.queryPriceList();
		}
	}
	
	/**
	 * 第三方消息上报
	 * @param fenberixWealth
	 * @param thirdUserName
	 * @param orderId
	 * @param payType
	 * @param extFiled1
	 * @param tipNum
	 */
	public void rechargeByMsgReportServerReq(Integer fenberixWealth,String thirdUserName,String orderId,Integer payType,String extFiled1,String tipNum){
		if(fenberixLiveSdk!= null){
			fenberixLiveSdk.rechargeByMsgReportServer(fenberixWealth,thirdUserName,orderId,payType,extFiled1,tipNum);
		}
	}
	
	/**
	 *  打开观众连麦
	 */
	public void openLineMicReq(){
		if(fenberixLiveSdk!= null){
			fenberixLiveSdk.openLineMic();
		}
	}
	
	/**
	 *  关闭观众连麦
	 */
	public void closeLineMicReq(){
		if(fenberixLiveSdk!= null){
			fenberixLiveSdk.closeLineMic();
		}
	}
	
	/**
	 * 获取沙发列表
	 * 
	 * @param useCache
	 */
	public List<GiftInfo> getSofaInfoListData(boolean useCache, String strBarType) {
		// Same cache pattern for the sofa list, returning the shared GiftInfoHolder.sofaGiftCache
		// list.
		if (fenberixLiveSdk!= null) {
			if (GiftInfoHolder.sofaGiftCache.size() == 0) {
				useCache = true;
			}
			fenberixLiveSdk.fetchSofaInfoList(useCache, strBarType);
		}
		return GiftInfoHolder.sofaGiftCache;
	}
	
	public void setRechargeStatus(boolean isClose){
		// Only stored here and read back by getRechargeStatus.
		this.isCloseRecharge = isClose;
	}
	
	public boolean getRechargeStatus(){
		return isCloseRecharge;
	}

	public void setConsumptionType(String consumptionType) {
		this.consumptionType = consumptionType;
	}
	
	public void setRechargeType(int rechargeType){
		this.rechargeType = rechargeType;
	}
	public  int getRechargeType(){
		return rechargeType;
	}
	
	/**
	 *  获取接口回调对象
	 */
	public LvieRespondListener getLiveListener(){
		return listener;
	}

	/**
	 * 登录直播间
	 */
	public void autoLogin() {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.autoLogin();
		} 
	}
	
	/**
	 * 查询货币值
	 */
	public void queryUserCurrency(List<String> list) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.queryUserCurrency(list);
		} 
	}
	
	/**
	 * 设置货币值列表
	 */
	public void setCurrencyInfoList(List<CurrencyInfo> list) {
		// Empties the existing list and refills it. A null argument makes addAll throw after the
		// list has already been emptied.
		currencyInfoList.clear();
		currencyInfoList.addAll(list);
	} 
	
	/**
	 * 绑定第三方用户登录信息
	 */
	public void bindCpUserInfoReq(String cpUserId,String cpExtend) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.bindCpUserInfo(cpUserId, cpExtend);
		} 
	}

	/**
	 * 修改用户信息
	 */
	public void modifyUserInfo(String userName, String headUrl) {
		if (fenberixLiveSdk!= null) {
			fenberixLiveSdk.modifyUserInfo(userName, headUrl);
		} 
	}

	public byte getCurrentRoomType() {
		if(fenberixLiveSdk!= null){
			return fenberixLiveSdk.fetchCurrentRoomType();
		}
		// Returns -1 as the room type before the delegate exists.
		return -1;
	}
	
	public void setCloseSmallVedio(boolean isCloseSmallVedio){
		if(fenberixLiveSdk!= null){
			fenberixLiveSdk.setCloseSmallVedio(isCloseSmallVedio);
		}
	}

	public String getDownloadServer() {
		if (fenberixLiveSdk != null) {
			return fenberixLiveSdk.fetchDownloadServer();
		}
		// Before the delegate exists, the download server address comes from SdkConfig.
		return SdkConfig.getInstance().getDownloadServer();
	}

	/**
	 * 检查AndroidManifest.xml中是否配置了VioceService，未配置时抛出异常
	 * @param context
	 */
	private void readMetaDataFromService(Context context){
		try {
			// The lookup only checks that VioceService is declared in the manifest; its result is
			// not used. A missing declaration is turned into a RuntimeException that stops
			// delegate creation.
			ComponentName cn = new ComponentName(context, VioceService.class);
			PackageManager packageManager = context.getPackageManager();
			packageManager.getServiceInfo(cn, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("not found services 配置错误：AndroidManifest.xml 配置文件 缺少配置 services ---> com.fenberix.live.sdk.interfaces.service.VioceService 请配置后重试！！");
		}
	}
	/**
	 * 设置YayaLive配置
	 * @param devKey
	 * @param appId
	 * @param URL_IM_DEBUG
	 * @param URL_IM_VALUE
	 */
	public void setYayaLiveConfig(String yayaToken,int yayaId,String yayaNickName,String yayaIcon){
		// Forwards the token, id, nickname and icon to the delegate; nothing happens before the
		// delegate exists.
		if (fenberixLiveSdk != null) {
			fenberixLiveSdk.configYayaLive(yayaToken, yayaId, yayaNickName, yayaIcon);
		}
	}

}
