/*
 * Exposes a live-room API by forwarding each call, by name and through reflection, to an SDK class
 * that is loaded at run time from a dex jar. The constructor has loadSdk build that object, then
 * swaps it for whatever the object's getInstance method returns. After that, each public method
 * asks loadSdk for the stored object, looks up a method by exact name and parameter types, and
 * invokes it. loadSdk builds the object only while the stored reference is null, under a lock
 * shared by all wrappers. Each forwarding method catches any Exception, logs it and returns a
 * fixed fallback, so lookup, cast and SDK exceptions do not reach callers.
 */
package com.fenberix.live.sdk.interfaces.logic;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.Surface;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.interfaces.config.SdkConfig;
import com.fenberix.live.sdk.interfaces.loader.DexLoader;
import com.fenberix.live.sdk.interfaces.util.StringUtils;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

public class DynamicLiveSdk {
	
	private final String TAG = "FenberixLiveSdk";
	
	/**
	 * Static and zero-length, used only as a monitor, so loads by any DynamicLiveSdk instance are
	 * serialized against one another even though each instance keeps its own sdkInstance.
	 */
	private static final byte[] LOCK = new byte[0];
	/**
	 * The six constructor arguments are stored so that every forwarding method can hand them to
	 * loadSdk in case the SDK object still has to be built on that call.
	 */
	private Context context;
	private Handler handler;
	private String appKey;
	private int appId;
	private int envType;
	private boolean debugMode;

	/**
	 * Target of every reflective call: first the object built by loadSdk, then whatever its
	 * getInstance returned. While loading keeps failing this stays null, so each call retries the
	 * load and then throws NullPointerException on getClass, which that call's own catch logs.
	 */
	private Object sdkInstance;
	/**
	 * Assigned only by loadSdk and not read again anywhere in this class; it keeps the loader that
	 * defined the SDK class referenced alongside the instance.
	 */
	private DexClassLoader classLoader;
	/**
	 * Static handle to the most recently constructed wrapper; it is set at the end of the
	 * constructor even when loading failed and is cleared by destroy only for that same wrapper.
	 */
	private static DynamicLiveSdk current;
	
	/**
	 * Returns null before any wrapper has been constructed and after the current wrapper has been
	 * destroyed.
	 */
	public static DynamicLiveSdk getCurrent(){
		return current;
	}
	
	/**
	 * Loading failures are only logged, so construction always completes and the new wrapper
	 * always becomes current. If getInstance returns null, sdkInstance becomes null again and the
	 * next forwarding call builds a fresh object through loadSdk.
	 */
	public DynamicLiveSdk(Context context, Handler handler, String appKey, int appId, 
			int envType, boolean debugMode) {
		this.context = context;
		this.handler = handler;
		this.appKey = appKey;
		this.appId = appId;
		this.envType = envType;
		this.debugMode = debugMode;
		try {
			// loadSdk already stores the object it builds in sdkInstance, so if the getInstance
			// lookup or call below throws, the freshly constructed object stays in use for every
			// later call.
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			// getDeclaredMethod sees only methods declared on the loaded class itself, not
			// inherited ones; the same holds for every lookup in this class.
			Method method = instance.getClass().getDeclaredMethod("getInstance");
			// getInstance takes no arguments and is called on the loaded object; its return value
			// replaces that object as the target of all later calls.
			sdkInstance = method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getInstance failure.exception:"+e.getMessage());
		}
		current = this;
	}
	/**
	 * Calls the SDK's onDestroy and then drops the context. sdkInstance is not cleared, so later
	 * calls still reach the same SDK object; if no object was ever loaded, this call builds one
	 * first just to destroy it.
	 */
	public void destroy(){
		try {
			// Runs while context is still set, so a load triggered here still receives the real
			// context rather than null.
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("onDestroy");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load onDestroy failure.exception:"+e.getMessage());
		}
		// Any load attempted after this point passes a null context to DexLoader and to the SDK
		// constructor.
		context = null;
		// Cleared only while this is the current instance, so a newer one stays current.
		if (current == this) {
			current = null;
		}
	}
	/**
	 * Casts the result of getVideoWidth to Integer and unboxes it. A null or non-Integer result
	 * throws inside the try, so the caller then gets LiveConstants.videoWidth, as it does on any
	 * other failure.
	 */
	public int fetchVideoWidth() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getVideoWidth");
			return (Integer) method.invoke(instance);
		} catch(Exception e){
			Log.e(TAG, "dynamic load getVideoWidth failure.exception:"+e.getMessage());
			return LiveConstants.videoWidth;
		}
	}
	/**
	 * Same path as fetchVideoWidth, reading getVideoHeight; on any failure, including a null
	 * result, LiveConstants.videoHeigth is returned.
	 */
	public int fetchVideoHeight() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getVideoHeight");
			return (Integer) method.invoke(instance);
		} catch(Exception e){
			Log.e(TAG, "dynamic load getVideoHeight failure.exception:"+e.getMessage());
			return LiveConstants.videoHeigth;
		}
	}
	/**
	 * roomId is passed as a boxed Long to match login(Long, String). A target declared with
	 * primitive long would not match this lookup, and the call would only be logged.
	 */
	public void login(Long roomId, String pToken) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("login", 
					new Class[] { Long.class, String.class });
			method.invoke(instance, roomId, pToken);
		}catch(Exception e){
			Log.e(TAG, "dynamic load login failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Forwards uuid to the SDK's binding(String); its result is not used.
	 */
	public void bind(String uuid) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("binding", 
					new Class[] { String.class });
			method.invoke(instance, uuid);
		}catch(Exception e){
			Log.e(TAG, "dynamic load binding failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Passes the four values in declared order to thirdAuth(Long, String, String, String);
	 * thirdMedia stays boxed to match the Long parameter.
	 */
	public void thirdAuth(Long thirdMedia, String thirdAccount, String nickName, String photosUrl) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("thirdAuth", 
					new Class[] { Long.class, String.class, String.class, String.class });
			method.invoke(instance, thirdMedia, thirdAccount, nickName, photosUrl);
		}catch(Exception e){
			Log.e(TAG, "dynamic load thirdAuth failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Both this method and enterRoomWithKey call loginRoom; the parameter-type array chooses
	 * between the one-argument (Long) overload and the two-argument one.
	 */
	public void enterRoom(Long roomId) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("loginRoom", 
					new Class[] { Long.class });
			method.invoke(instance, roomId);
		}catch(Exception e){
			Log.e(TAG, "dynamic load loginRoom failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Picks the loginRoom(Long, String) overload so that the room key travels with the room id.
	 */
	public void enterRoomWithKey(Long roomId, String roomKey) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("loginRoom", 
					new Class[] { Long.class, String.class });
			method.invoke(instance, roomId, roomKey);
		}catch(Exception e){
			Log.e(TAG, "dynamic load loginRoom failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Calls logoutRoom with no arguments; nothing is returned to the caller.
	 */
	public void leaveRoom() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("logoutRoom");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load logoutRoom failure.exception:"+e.getMessage());
		}
	}
	/**
	 * level is looked up as primitive byte.class, so the Byte that invoke receives is unwrapped;
	 * msg and extendField are passed as array references.
	 */
	public void sendText(Long toRoomId, byte[] msg, byte level, byte[] extendField) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("sendText", 
					new Class[] { Long.class, byte[].class, byte.class, byte[].class });
			method.invoke(instance, toRoomId, msg, level, extendField);
		}catch(Exception e){
			Log.e(TAG, "dynamic load sendText failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Whatever getRoomUserNumber returns is discarded; this method only triggers the call.
	 */
	public void fetchRoomUserNumber() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getRoomUserNumber");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getRoomUserNumber failure.exception:"+e.getMessage());
		}
	}
	/**
	 * avType is forwarded as primitive byte to resetAvType.
	 */
	public void resetAvType(byte avType) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("resetAvType", 
					new Class[] { byte.class });
			method.invoke(instance, avType);
		}catch(Exception e){
			Log.e(TAG, "dynamic load resetAvType failure.exception:"+e.getMessage());
		}
	}
	/**
	 * The target name starts with an upper-case S (SetPlayAudioState); the lookup matches names
	 * exactly, so this casing must be kept.
	 */
	public void setPlayAudioState(boolean playState) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("SetPlayAudioState", 
					new Class[] { boolean.class });
			method.invoke(instance, playState);
		}catch(Exception e){
			Log.e(TAG, "dynamic load SetPlayAudioState failure.exception:"+e.getMessage());
		}
	}
	
	/**
	 * width, height and format are passed through unchanged, together with the Surface, to
	 * setNativeSurface(Surface, int, int, int).
	 */
	public void setNativeSurface(Surface surface, int width, int height, int format) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setNativeSurface", 
					new Class[] { Surface.class, int.class, int.class, int.class });
			method.invoke(instance, surface, width, height, format);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setNativeSurface failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Same argument layout as setNativeSurface, but routed to the SDK's setNativeSurface1 method.
	 */
	public void setSecondNativeSurface(Surface surface, int width, int height, int format) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setNativeSurface1", 
					new Class[] { Surface.class, int.class, int.class, int.class });
			method.invoke(instance, surface, width, height, format);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setNativeSurface1 failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Returns the String from getGiftInfoList, or null on any failure, so a null from the SDK and
	 * a failed call look the same to the caller.
	 */
	public String fetchGiftInfoList(final boolean refreshGiftInfo, final String packageFlag) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getGiftInfoList", 
					new Class[] { boolean.class, String.class });
			return (String) method.invoke(instance, refreshGiftInfo, packageFlag);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getGiftInfoList failure.exception:"+e.getMessage());
		}
		return null;
	}
	/**
	 * Same shape as fetchGiftInfoList but calls getCarGiftInfoList; null on failure.
	 */
	public String fetchCarGiftInfoList(final boolean refreshGiftInfo, final String packageFlag) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getCarGiftInfoList", 
					new Class[] { boolean.class, String.class });
			return (String) method.invoke(instance, refreshGiftInfo, packageFlag);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getCarGiftInfoList failure.exception:"+e.getMessage());
		}
		return null;
	}
	/**
	 * Calls getPropertyInfoReq with the refresh flag and package flag; null on failure.
	 */
	public String fetchPropertyInfo(final boolean refreshGiftInfo, final String packageFlag) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getPropertyInfoReq", 
					new Class[] { boolean.class, String.class });
			return (String) method.invoke(instance, refreshGiftInfo, packageFlag);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getPropertyInfoReq failure.exception:"+e.getMessage());
		}
		return null;
	}
	/**
	 * Calls getVipInfoReq with the same two arguments as the gift queries; null on failure.
	 */
	public String fetchVipInfo(final boolean refreshGiftInfo, final String packageFlag) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getVipInfoReq", 
					new Class[] { boolean.class, String.class });
			return (String) method.invoke(instance, refreshGiftInfo, packageFlag);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getVipInfoReq failure.exception:"+e.getMessage());
		}
		return null;
	}
	/**
	 * Passes 28 arguments, in declared order, to the userGiveGift overload whose list ends with
	 * ext14. The class array must match position by position: for example the fifth entry is
	 * Integer for giftCount, the fifteenth Integer for propId, and the twentieth to twenty-second
	 * Integer for clientType, userLevelVersion and flag.
	 */
	public void giveGift(String userId, String userToken, String roomId, String giftType,
                         Integer giftCount, String sessionId, String toUserId, String ext1,
                         String ext2, String ext3, String ext4, String ext5, String ext6,
                         String ext7, Integer propId, String objectId,
                         String appName, String consumeType, String remark, Integer clientType,
                         Integer userLevelVersion, Integer flag, String ext9, String ext10,
                         String ext11, String ext12, String ext13, String ext14) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("userGiveGift", 
					new Class[] { String.class, String.class, String.class, String.class,
							Integer.class, String.class, String.class, String.class,
							String.class, String.class, String.class, String.class,
							String.class, String.class, Integer.class, String.class,
							String.class, String.class, String.class, Integer.class,
							Integer.class, Integer.class, String.class, String.class,
							String.class, String.class, String.class, String.class});
			method.invoke(instance, userId, userToken, roomId, giftType, giftCount, sessionId, toUserId, ext1, 
					ext2, ext3, ext4, ext5, ext6, ext7, propId,
					objectId, appName, consumeType, remark, clientType, userLevelVersion,
					flag, ext9, ext10, ext11, ext12, ext13, ext14);
		}catch(Exception e){
			Log.e(TAG, "dynamic load userGiveGift failure.exception:"+e.getMessage());
		}
	}

	/**
	 * Same as the 28-argument giveGift but it stops at ext13, so reflection selects the
	 * 27-parameter userGiveGift overload. If the loaded class lacks that exact list, the lookup
	 * throws and the call is only logged.
	 */
	public void giveGift(String userId, String userToken, String roomId, String giftType,
                         Integer giftCount, String sessionId, String toUserId, String ext1,
                         String ext2, String ext3, String ext4, String ext5, String ext6,
                         String ext7, Integer propId, String objectId,
                         String appName, String consumeType, String remark, Integer clientType,
                         Integer userLevelVersion, Integer flag, String ext9, String ext10,
                         String ext11, String ext12, String ext13) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("userGiveGift",
					new Class[] { String.class, String.class, String.class, String.class,
							Integer.class, String.class, String.class, String.class,
							String.class, String.class, String.class, String.class,
							String.class, String.class, Integer.class, String.class,
							String.class, String.class, String.class, Integer.class,
							Integer.class, Integer.class, String.class, String.class,
							String.class, String.class, String.class});
			method.invoke(instance, userId, userToken, roomId, giftType, giftCount, sessionId, toUserId, ext1,
					ext2, ext3, ext4, ext5, ext6, ext7, propId,
					objectId, appName, consumeType, remark, clientType, userLevelVersion,
					flag, ext9, ext10, ext11, ext12, ext13);
		}catch(Exception e){
			Log.e(TAG, "dynamic load userGiveGift failure.exception:"+e.getMessage());
		}
	}

	/**
	 * Calls getPlayListReq with no arguments and discards its result.
	 */
	public void fetchPlayList() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getPlayListReq");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getUserBalance failure.exception:"+e.getMessage());
		}
	}
	/**
	 * roomId stays a boxed Long while duration and level use primitive long and byte, matching the
	 * parameter-type array entry by entry.
	 */
	public void sendVoiceMessage(Long roomId, String channel, long duration, byte level, byte[] msgContent, String toUID) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("sendVoiceMessage", 
					new Class[] { Long.class, String.class, long.class, byte.class, byte[].class, String.class });
			method.invoke(instance, roomId, channel, duration, level, msgContent, toUID);
		}catch(Exception e){
			Log.e(TAG, "dynamic load sendVoiceMessage failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Returns 0L when the call fails or returns a non-Long. A null result is passed through as
	 * null, because casting to Long needs no unboxing.
	 */
	public Long fetchCurrentChairId() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getCurrentChairId");
			return (Long) method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getCurrentChairId failure.exception:"+e.getMessage());
		}
		return 0L;
	}
	/**
	 * Forwards the flag to setHasOtherAudioPlaying(boolean); nothing is returned.
	 */
	public void setHasOtherAudioPlaying(boolean hasOtherAudioPlaying) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setHasOtherAudioPlaying", 
					new Class[] { boolean.class });
			method.invoke(instance, hasOtherAudioPlaying);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setHasOtherAudioPlaying failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Forwards the flag to setScreenOffCloseAudioVideo(boolean); nothing is returned.
	 */
	public void setScreenOffCloseAudioVideo(boolean hasScreenOffClose) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			
			Method method = instance.getClass().getDeclaredMethod("setScreenOffCloseAudioVideo", 
					new Class[] { boolean.class });
			method.invoke(instance, hasScreenOffClose);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setScreenOffCloseAudioVideo failure.exception:"+e.getMessage());
		}
	}
	/**
	 * The SDK's answer wins. When the call fails or gives a value that StringUtils.isEmpty reports
	 * as empty, the server from SdkConfig is returned instead. For example, if the SDK cannot be
	 * built, downloadServer stays null and the configured value is used.
	 */
	public String fetchDownloadServer() {
		String downloadServer = null;
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getDownloadServer");
			downloadServer = (String) method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getDownloadServer failure.exception:"+e.getMessage());
		}
		// fall back to the locally configured server
		if(StringUtils.isEmpty(downloadServer)){
			downloadServer = SdkConfig.getInstance().getDownloadServer();
		}
		return downloadServer;
	}
	/**
	 * messageMaxSize is forwarded as primitive int to setMessageMaxSize.
	 */
	public void setMessageMaxSize(int messageMaxSize) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setMessageMaxSize", 
					new Class[] { int.class });
			method.invoke(instance, messageMaxSize);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setMessageMaxSize failure.exception:"+e.getMessage());
		}
	}
	/**
	 * The interval is forwarded as primitive long; a target declared with int would not match the
	 * lookup.
	 */
	public void setMinSendMessageFrequencyTime(long minSendMessageFrequencyTime) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setMinSendMessageFrequencyTime", 
					new Class[] { long.class });
			method.invoke(instance, minSendMessageFrequencyTime);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setMinSendMessageFrequencyTime failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Calls getNoVedioPic, whose spelling must be kept because names are matched exactly; its
	 * result is discarded.
	 */
	public void fetchNoVideoPic() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getNoVedioPic");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getNoVedioPic failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Sends the room id as a String to queryUserWealthBillboard; the answer, if any, is not
	 * returned here.
	 */
	public void queryUserWealthBillboard(String roomId){
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("queryUserWealthBillboard", 
					new Class[] { String.class });
			method.invoke(instance, roomId);
		}catch(Exception e){
			Log.e(TAG, "dynamic load queryUserWealthBillboard failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Same pattern as queryUserWealthBillboard, calling queryChairCharmBillboard.
	 */
	public void queryChairCharmBillboard(String roomId){
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("queryChairCharmBillboard", 
					new Class[] { String.class });
			method.invoke(instance, roomId);
		}catch(Exception e){
			Log.e(TAG, "dynamic load queryChairCharmBillboard failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Pairs a boxed Long user id with a String room id, in that order, for queryOtherUserWealth.
	 */
	public void queryOtherUserWealth(Long user_id, String roomId){
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("queryOtherUserWealth", 
					new Class[] { Long.class, String.class });
			method.invoke(instance, user_id, roomId);
		}catch(Exception e){
			Log.e(TAG, "dynamic load queryOtherUserWealth failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Calls queryMineWealth with the room id; its result is discarded.
	 */
	public void queryMineWealth(String roomId){
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("queryMineWealth", 
					new Class[] { String.class });
			method.invoke(instance, roomId);
		}catch(Exception e){
			Log.e(TAG, "dynamic load queryMineWealth failure.exception:"+e.getMessage());
		}
	}
	
	/**
	 * Returns the String from getMatInfoList(boolean), or null on any failure.
	 */
	public String fetchMatInfoList(boolean refresh){
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getMatInfoList", 
					new Class[] { boolean.class });
			return (String) method.invoke(instance, refresh);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getMatInfoList failure.exception:"+e.getMessage());
		}
		return null;
	}
	/**
	 * Calls getChairInfo with no arguments and discards its result.
	 */
	public void fetchChairInfo() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getChairInfo");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getChairInfo failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Forwards the code to setUserMatReq(String).
	 */
	public void setUserMat(String matCode) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setUserMatReq", 
					new Class[] { String.class });
			method.invoke(instance, matCode);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setUserMatReq failure.exception:"+e.getMessage());
		}
	}
	/**
	 * ret starts false and stays false on any failure. A null Boolean from the SDK fails unboxing
	 * inside the try, so the caller gets false in that case too.
	 */
	public boolean setThirdUserName(String thirdUserName){
		boolean ret = false;
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setThirdUserName", 
					new Class[] { String.class });
			ret = (Boolean) method.invoke(instance, thirdUserName);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setUserMatReq failure.exception:"+e.getMessage());
		}
		return ret;
	}
	/**
	 * Two-argument setThirdUserName overload; false comes back on failure or on a null result,
	 * just as in the one-argument version.
	 */
	public boolean setThirdUserNameWithFlag(String thirdUserName, boolean flag){
		boolean ret = false;
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setThirdUserName", 
					new Class[] { String.class, boolean.class });
			ret = (Boolean) method.invoke(instance, thirdUserName, flag);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setThirdUserName failure.exception:"+e.getMessage());
		}
		return ret;	
	}
	/**
	 * Returns the String from getRoleListData(boolean); ret stays null on failure.
	 */
	public String fetchRoleListData(boolean refreshRoleInfo) {
		String ret = null;
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getRoleListData", 
					new Class[] { boolean.class });
			ret = (String) method.invoke(instance, refreshRoleInfo);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getRoleListData failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
		return ret;
	}
	/**
	 * Same shape as fetchRoleListData, calling getPowerListsData.
	 */
	public String fetchPowerListsData(boolean refreshRoleInfo) {
		String ret = null;
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getPowerListsData", 
					new Class[] { boolean.class });
			ret = (String) method.invoke(instance, refreshRoleInfo);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getPowerListsData failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
		return ret;
	}
	
	/**
	 * Calls getUserMoodsReq with no arguments; its result is discarded.
	 */
	public void fetchUserMoods() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getUserMoodsReq");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getUserMoodsReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Calls addUserMoodsReq with no arguments; its result is discarded.
	 */
	public void addUserMoods() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("addUserMoodsReq");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load addUserMoodsReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Forwards the flag as primitive boolean to setCloseImChat.
	 */
	public void setCloseImChat(final boolean closeImChat) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setCloseImChat", 
					new Class[] { boolean.class });
			method.invoke(instance, closeImChat);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setCloseImChat failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * vipLevel stays a boxed Integer, so the target must declare Integer, not int.
	 */
	public void setVipLevel(final Integer vipLevel) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setVipLevel", 
					new Class[] { Integer.class });
			method.invoke(instance, vipLevel);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setVipLevel failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Forwards the colour string unchanged to setVipTxtColor.
	 */
	public void setVipTxtColor(final String txtColor) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setVipTxtColor", 
					new Class[] { String.class });
			method.invoke(instance, txtColor);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setVipTxtColor failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Forwards the flag to queryUserPropReq(boolean).
	 */
	public void queryUserProp(final boolean queryDressUp) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("queryUserPropReq", 
					new Class[] { boolean.class });
			method.invoke(instance, queryDressUp);
		}catch(Exception e){
			Log.e(TAG, "dynamic load queryUserPropReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Six values go in the order propId, targetId, offTime, clientType, type, propName. Here
	 * clientType is a Long, unlike the Integer clientType that giveGift takes.
	 */
	public void useProp(final Integer propId, String targetId, Long offTime, Long clientType, Integer type, String propName) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("usePropReq", 
					new Class[] { Integer.class, String.class, Long.class, Long.class, Integer.class, String.class });
			method.invoke(instance, propId, targetId, offTime, clientType, type, propName);
		}catch(Exception e){
			Log.e(TAG, "dynamic load usePropReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Forwards the boxed Long to changeRoomModeReq(Long).
	 */
	public void changeRoomMode(final Long wheatNumber) {
		try {
		Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
		Method method = instance.getClass().getDeclaredMethod("changeRoomModeReq", 
				new Class[] { Long.class });
		method.invoke(instance, wheatNumber);
		}catch(Exception e){
			Log.e(TAG, "dynamic load changeRoomModeReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Calls the no-argument robWheatReq overload.
	 */
	public void robWheat() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("robWheatReq");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load robWheatReq failure.exception:"+
					(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Selects the robWheatReq(int, byte[]) overload; status is unwrapped to primitive int.
	 */
	public void robWheatWithData(int status, byte[] extendInfo) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("robWheatReq", 
					new Class[] { int.class, byte[].class });
			method.invoke(instance, status, extendInfo);
		}catch(Exception e){
			Log.e(TAG, "dynamic load robWheatReq failure.exception:"+
					(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Calls putWheatReq with no arguments.
	 */
	public void putWheat() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("putWheatReq");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load putWheatReq failure.exception:"+
					(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Picks the addWheatTimeReq(Long) overload; addWheatTimeByKey reaches the String one.
	 */
	public void addWheatTime(final Long chairId) {
		try {
		Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
		Method method = instance.getClass().getDeclaredMethod("addWheatTimeReq", 
				new Class[] { Long.class });
		method.invoke(instance, chairId);
		}catch(Exception e){
			Log.e(TAG, "dynamic load addWheatTimeReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Same SDK method as addWheatTime, but the String parameter type selects the key-based
	 * overload.
	 */
	public void addWheatTimeByKey(final String microKey) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("addWheatTimeReq", 
					new Class[] { String.class });
			method.invoke(instance, microKey);
		}catch(Exception e){
			Log.e(TAG, "dynamic load addWheatTimeReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Calls clearWheatReq with no arguments.
	 */
	public void clearWheat() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("clearWheatReq");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load clearWheatReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * flag is a boxed Byte and the lookup uses Byte.class, so a target taking primitive byte would
	 * not match.
	 */
	public void controlWheat(final Byte flag) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("controlWheatReq", 
					new Class[] { Byte.class });
			method.invoke(instance, flag);
		}catch(Exception e){
			Log.e(TAG, "dynamic load controlWheatReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Picks the delWheatReq(Long) overload by user id.
	 */
	public void delWheat(final Long userId) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("delWheatReq", 
					new Class[] { Long.class });
			method.invoke(instance, userId);
		}catch(Exception e){
			Log.e(TAG, "dynamic load delWheatReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Picks the delWheatReq(String) overload by key.
	 */
	public void delWheatByKey(final String microKey) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("delWheatReq", 
					new Class[] { String.class });
			method.invoke(instance, microKey);
		}catch(Exception e){
			Log.e(TAG, "dynamic load delWheatReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Same boxed-Byte matching as controlWheat, calling disableWheatReq.
	 */
	public void disableWheat(final Byte flag) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("disableWheatReq", 
					new Class[] { Byte.class });
			method.invoke(instance, flag);
		}catch(Exception e){
			Log.e(TAG, "dynamic load disableWheatReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Calls openMixReq with no arguments.
	 */
	public void openMix() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("openMixReq");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load openMixReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Calls closeMixReq with no arguments.
	 */
	public void closeMix() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("closeMixReq");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load closeMixReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * mixType is matched as a boxed Byte for resetMixReq.
	 */
	public void resetMix(final Byte mixType) {
		try {
		Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
		Method method = instance.getClass().getDeclaredMethod("resetMixReq", 
				new Class[] { Byte.class });
		method.invoke(instance, mixType);
		}catch(Exception e){
			Log.e(TAG, "dynamic load resetMixReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Picks the setTopWheatReq(Long) overload.
	 */
	public void setTopWheat(final Long wheatNumber) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setTopWheatReq", 
					new Class[] { Long.class });
			method.invoke(instance, wheatNumber);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setTopWheatReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Picks the setTopWheatReq(String) overload.
	 */
	public void setTopWheatByKey(final String microKey) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setTopWheatReq", 
					new Class[] { String.class });
			method.invoke(instance, microKey);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setTopWheatReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Both bytes are unwrapped to primitive byte for getRoleUrl; roleUrl stays null on failure.
	 */
	public String fetchRoleUrl(byte roleId, byte sex) {
		String roleUrl = null;
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getRoleUrl",
					new Class[] { byte.class, byte.class });
			roleUrl = (String) method.invoke(instance, roleId, sex);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getRoleUrl failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
		return roleUrl;
	}
	/**
	 * Returns the String from getColorByRoleId(byte), or null on failure.
	 */
	public String fetchColorByRoleId(byte roleId) {
		String roleColor = null;
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getColorByRoleId",
					new Class[] { byte.class });
			roleColor = (String) method.invoke(instance, roleId);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getColorByRoleId failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
		return roleColor;
	}
	/**
	 * Returns the String from getRoleName(byte), or null on failure.
	 */
	public String fetchRoleName(byte roleId) {
		String roleName = null;
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getRoleName",
					new Class[] { byte.class });
			roleName = (String) method.invoke(instance, roleId);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getRoleName failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
		return roleName;
	}
	/**
	 * ret starts at 0, so 0 comes back both when the SDK answers 0 and when the call fails or
	 * returns null, because unboxing null throws inside the try.
	 */
	public int fetchPowerValue(int powerType, int roleId) {
		int ret = 0;
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getPowerValue", 
					new Class[] { int.class, int.class });
			ret = (Integer) method.invoke(instance, powerType, roleId);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getPowerValue failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
		return ret;
	}
	/**
	 * Three-int overload of getPowerValue that adds userLevel; it falls back to 0 in the same way.
	 */
	public int fetchPowerValueWithLevel(int powerType, int roleId, int userLevel) {
		int ret = 0;
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getPowerValue", 
					new Class[] { int.class, int.class, int.class });
			ret = (Integer) method.invoke(instance, powerType, roleId, userLevel);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getPowerValue failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
		return ret;
	}
	/**
	 * ret stays false on failure or on a null Boolean result.
	 */
	public boolean setHeadUrl(String headUrl) {
		boolean ret = false;
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setHeadUrl",
					new Class[] { String.class });
			ret = (Boolean) method.invoke(instance, headUrl);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setHeadUrl failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
		return ret;
	}
	/**
	 * Forwards the value as primitive byte to setUsourceType.
	 */
	public void setUsourceType(final byte usourceType) {
			try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setUsourceType", 
					new Class[] { byte.class });
			method.invoke(instance, usourceType);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setUsourceType failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Forwards the string unchanged to setCpExt1.
	 */
	public void setCpExt1(final String ext1) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setCpExt1", 
					new Class[] { String.class });
			method.invoke(instance, ext1);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setCpExt1 failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Forwards the string unchanged to setCpId.
	 */
	public void setCpId(final String cpId) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setCpId", 
					new Class[] { String.class });
			method.invoke(instance, cpId);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setCpId failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	
	/**
	 * Matches speakAacReq(byte[], Byte): the audio array is passed as a reference and muted stays
	 * a boxed Byte.
	 */
	public void speakAac(byte[] aac, final Byte muted) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("speakAacReq", 
					new Class[] { byte[].class, Byte.class });
			method.invoke(instance, aac, muted);
		}catch(Exception e){
			Log.e(TAG, "dynamic load speakAacReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Forwards the flag to setHasWheatInfoUserData(boolean).
	 */
	public void setHasWheatInfoUserData(boolean hasWheatInfoUserData) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setHasWheatInfoUserData", 
					new Class[] { boolean.class });
			method.invoke(instance, hasWheatInfoUserData);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setHasWheatInfoUserData failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Forwards the flag to setCloseVedio(boolean); the spelling of the name must match exactly.
	 */
	public void setCloseVedio(boolean closeVedio) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setCloseVedio", 
					new Class[] { boolean.class });
			method.invoke(instance, closeVedio);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setCloseVedio failure.exception:"+e.getMessage());
		}
	}
	/**
	 * Forwards the boxed Long to setRoomParamReq(Long).
	 */
	public void setRoomParam(Long flag) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setRoomParamReq", 
					new Class[] { Long.class });
			method.invoke(instance, flag);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setRoomParamReq failure.exception:"+e.getMessage());
		}
	}

	/**
	 * Calls sendPrivateMessageReq with the recipient id, then the content and extend-field arrays,
	 * in that order.
	 */
	public void sendPrivateMessage(String toUserId, byte[] content,byte[] extendField){
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("sendPrivateMessageReq",
					new Class[] { String.class,byte[].class,byte[].class });
			method.invoke(instance, toUserId,content,extendField);
		}catch(Exception e){
			Log.e(TAG, "dynamic load sendPrivateMessageReq failure.exception:"+e.getMessage());
		}
	}

	/**
	 * Starts at -2, so -2 comes back when the call fails, when the result is not a Long, or when
	 * it is null, since unboxing into the long local throws inside the try.
	 */
	public long fetchSendMsgLastTime() {
		long msgLastTimeLong = -2;
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getSendMsgLastTime");
			msgLastTimeLong = (Long) method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setCloseVedio failure.exception:"+e.getMessage());
		}
		return msgLastTimeLong;
	}
	
	/**
	 * Calls querySupportPriceListReq with no arguments; its result is discarded.
	 */
	public void queryPriceList() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("querySupportPriceListReq");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load querySupportPriceListReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	
	/**
	 * Six values in the order rechargeId, openId, orderId, totalFee, notifyUrl, ext; the two
	 * Integer ones stay boxed to match the lookup.
	 */
	public void rechargeByMsgReportServer(Integer rechargeId, String openId, 
			String orderId, Integer totalFee, String notifyUrl, String ext){
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("rechargeByMsgReportServerReq", 
					new Class[] { Integer.class, String.class,String.class,Integer.class,String.class,String.class });
			method.invoke(instance, rechargeId,openId,orderId,totalFee,notifyUrl,ext);
		}catch(Exception e){
			Log.e(TAG, "dynamic load rechargeByMsgReportServerReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}

	/**
	 * Calls openLineMicReq with no arguments.
	 */
	public void openLineMic() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("openLineMicReq");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load openLineMicReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}

	/**
	 * Calls closeLineMicReq with no arguments.
	 */
	public void closeLineMic() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("closeLineMicReq");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load closeLineMicReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	/**
	 * Returns the String from getSofaInfoListData(boolean, String), or null on failure.
	 */
	public String fetchSofaInfoList(boolean refreshSofaInfo, final String packageFlag) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getSofaInfoListData",new Class[]{boolean.class, String.class});
			return (String) method.invoke(instance,refreshSofaInfo, packageFlag);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getSofaInfoListData failure.exception:"+e.getMessage());
		}
		return null;
	}
	// Creates the SDK object from the dex jar the first time it is needed.
	public Object loadSdk(Context context, Handler handler, String appKey, int appId, int envType, boolean debugMode){
		// Holding the static LOCK makes the null check and the assignment one step for all
		// callers, so two threads cannot both build an object for the same wrapper. Construction
		// uses the parameters, not the fields; most callers pass the fields, but initAvView passes
		// its own context.
		synchronized (LOCK) { 
			if (sdkInstance == null) { 
				try {	
	        	// Loads the dex jar named by LiveConstants.jarFileName, with SdkConfig's output
	        	// directory for the optimized code; this loader then defines the SDK class.
	        	classLoader = DexLoader.loadDexClassLoader(context, LiveConstants.jarFileName, SdkConfig.getInstance().getDexOutputDir());
		        // The class name is fixed. If it cannot be found, ClassNotFoundException is caught
		        // below and sdkInstance stays null.
		        Class<?> classType = classLoader.loadClass("com.fenberix.live.sdk.FenberixLiveSdk");
		        // getConstructor finds only a public constructor with exactly these six parameter
		        // types, and they mirror the six values this wrapper was built with.
		        Constructor<?> constructor = classType.getConstructor(new Class[]{Context.class, Handler.class, String.class, int.class, int.class, boolean.class});
				// Any exception thrown inside the SDK constructor arrives wrapped in
				// InvocationTargetException, which the catch below also handles.
				sdkInstance = constructor.newInstance(new Object[]{context, handler, appKey, appId, envType, debugMode});
				}catch(Exception e){
					Log.e(TAG, "dynamic load getFenberixLiveSdk instance failure.exception:"+e
							.getMessage());
				}
			}
		}
		// Returns null when loading failed; callers then throw NullPointerException on getClass,
		// which each of them catches and logs.
		return sdkInstance;
	}
	
	/**
	 * Calls autoLogin with no arguments; nothing is returned.
	 */
	public void autoLogin() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("autoLogin");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load autoLogin failure.exception:"+e.getMessage());
		}
	}	
	
	/**
	 * The lookup uses the erased List.class, so reflection does not check the element type; the
	 * list reference is passed to queryUserCurrency.
	 */
	public void queryUserCurrency(List<String> userIdList) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("queryUserCurrency", 
					new Class[] { List.class });
			method.invoke(instance, userIdList);
		}catch(Exception e){
			Log.e(TAG, "dynamic load queryUserCurrency failure.exception:"+e.getMessage());
		}
	}	
	
	/**
	 * Forwards the two strings, in order, to bindCpUserInfoReq.
	 */
	public void bindCpUserInfo(String cpUserId, String cpUserName) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("bindCpUserInfoReq", 
					new Class[] { String.class, String.class });
			method.invoke(instance, cpUserId, cpUserName);
		}catch(Exception e){
			Log.e(TAG, "dynamic load bindCpUserInfoReq failure.exception:"+e.getMessage());
		}
	}	
	
	/**
	 * Forwards nick and head, in that order, to modifyUserInfo.
	 */
	public void modifyUserInfo(String nick, String head) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("modifyUserInfo", 
					new Class[] { String.class, String.class });
			method.invoke(instance, nick, head);
		}catch(Exception e){
			Log.e(TAG, "dynamic load modifyUserInfo failure.exception:"+
					(e != null? e.getMessage(): ""));
		}
	}

	/**
	 * Starts at -1, which comes back on failure, on a non-Byte result, or on null, because
	 * unboxing into the byte local throws inside the try.
	 */
	public byte fetchCurrentRoomType() {
		byte roomType = -1;
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("getCurrentRoomType");
			roomType = (Byte) method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load getCurrentRoomType failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
		return roomType;
	}

	/**
	 * Forwards the flag to setCloseSmallVedio(boolean).
	 */
	public void setCloseSmallVedio(boolean closeSmallVedio) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setCloseSmallVedio", 
					new Class[] { boolean.class });
			method.invoke(instance, closeSmallVedio);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setCloseSmallVedio failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}

	/**
	 * Forwards the int id to queryItemCartoonUrlReq; its result is discarded.
	 */
	public void queryItemCartoonUrl(int id) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("queryItemCartoonUrlReq", 
					new Class[] { int.class });
			method.invoke(instance, id);
		}catch(Exception e){
			Log.e(TAG, "dynamic load queryItemCartoonUrlReq failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	
	/**
	 * Passes the token, numeric id, nickname and icon, in that order, to the SDK's live-config
	 * setter; only the id is a primitive int.
	 */
	public void configYayaLive(String yayaToken,int yayaId,String yayaNickName, String yayaIcon) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setYayaLiveConfig", 
					new Class[] { String.class, int.class, String.class,String.class });
			method.invoke(instance, yayaToken, yayaId, yayaNickName, yayaIcon);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setYayaLiveConfig failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	
	/**
	 * The context parameter shadows the field. It goes both to loadSdk, so a first load started
	 * here builds the SDK with this context, and to avViewInit together with the GL surface view.
	 */
	public void initAvView(Context context, GLSurfaceView mGlSurfaceView) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("avViewInit", 
					new Class[] { Context.class, GLSurfaceView.class });
			method.invoke(instance, context, mGlSurfaceView);
		}catch(Exception e){
			Log.e(TAG, "dynamic load avViewInit failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	
	/**
	 * Forwards the ratio as primitive double to setAvViewAspectRatio.
	 */
	public void setAvViewAspectRatio(double aspectRatio) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setAvViewAspectRatio", 
					new Class[] { double.class });
			method.invoke(instance, aspectRatio);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setAvViewAspectRatio failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	
	/**
	 * Forwards the resource id as primitive int to setAvViewBgResId.
	 */
	public void setAvViewBgResId(int avViewBgResId) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setAvViewBgResId", 
					new Class[] { int.class });
			method.invoke(instance, avViewBgResId);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setAvViewBgResId failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	
	/**
	 * Forwards the path string unchanged to setAvViewBgFilePath.
	 */
	public void setAvViewBgFilePath(String filePath) {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("setAvViewBgFilePath", 
					new Class[] { String.class });
			method.invoke(instance, filePath);
		}catch(Exception e){
			Log.e(TAG, "dynamic load setAvViewBgFilePath failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
	
	/**
	 * Calls onAvViewDestroy. Unlike destroy, this leaves context and current untouched.
	 */
	public void releaseAvView() {
		try {
			Object instance = loadSdk(context, handler, appKey, appId, envType, debugMode);
			Method method = instance.getClass().getDeclaredMethod("onAvViewDestroy");
			method.invoke(instance);
		}catch(Exception e){
			Log.e(TAG, "dynamic load onAvViewDestroy failure.exception:"+
						(e != null? e.getMessage(): ""));
		}
	}
}
