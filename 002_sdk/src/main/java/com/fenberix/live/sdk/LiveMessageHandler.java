/*
 * Runs on the looper of the thread that builds it and turns each SDK message into listener
 * callbacks, shared cache updates or EventBus events, choosing the path by msg.what. Most messages
 * carry a JSON string in obj that Gson parses into a response or notify model. A few carry a
 * result code in arg1, a count in arg2, or a boxed Byte or Long in obj. State is read from and
 * written to the owning live object: its listener, user info, play list and no-video picture URL.
 * Gift, car, sofa, VIP, property, prop and mat lists live in the static collections of
 * GiftInfoHolder and are replaced wholesale when a reply is accepted, and the gift and prop-use
 * replies also ask live to query again so those caches follow purchases and prop use.
 */
package com.fenberix.live.sdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.gift.GiftInfoHolder;
import com.fenberix.live.sdk.gift.protocol.GetGiftInfoResp;
import com.fenberix.live.sdk.interfaces.config.SdkConfig;
import com.fenberix.live.sdk.interfaces.logic.update.PicDownloadThread;
import com.fenberix.live.sdk.interfaces.logic.event.GetGiftInfoEvent;
import com.fenberix.live.sdk.interfaces.logic.event.UpdateGiftInfoEvent;
import com.fenberix.live.sdk.interfaces.logic.model.AddUserMoodsMessageNotify;
import com.fenberix.live.sdk.interfaces.logic.model.AddUserMoodsNotify;
import com.fenberix.live.sdk.interfaces.logic.model.AddUserMoodsResp;
import com.fenberix.live.sdk.interfaces.logic.model.GetPlayListResp;
import com.fenberix.live.sdk.interfaces.logic.model.GetUserMoodsResp;
import com.fenberix.live.sdk.interfaces.logic.model.MessageExt;
import com.fenberix.live.sdk.interfaces.logic.model.PrivateMessageNotify;
import com.fenberix.live.sdk.interfaces.logic.model.PropNotify;
import com.fenberix.live.sdk.interfaces.logic.model.QueryChairCharmBillboardResp;
import com.fenberix.live.sdk.interfaces.logic.model.QueryItemCartoonUrlResp;
import com.fenberix.live.sdk.interfaces.logic.model.QueryUserCurrencyResp;
import com.fenberix.live.sdk.interfaces.logic.model.QueryUserMatResp;
import com.fenberix.live.sdk.interfaces.logic.model.QueryUserWealthBillboardResp;
import com.fenberix.live.sdk.interfaces.logic.model.QueryUserWealthResp;
import com.fenberix.live.sdk.interfaces.logic.model.RechargeResultRespond;
import com.fenberix.live.sdk.interfaces.logic.model.ResetTypeResp;
import com.fenberix.live.sdk.interfaces.logic.model.RoomMessageNotify;
import com.fenberix.live.sdk.interfaces.logic.model.RoomTextNotify;
import com.fenberix.live.sdk.interfaces.logic.model.SendPrivateMessageResp;
import com.fenberix.live.sdk.interfaces.logic.model.SetRoomParamResp;
import com.fenberix.live.sdk.interfaces.logic.model.SetUserMatResp;
import com.fenberix.live.sdk.interfaces.logic.model.ShowComeCarNotify;
import com.fenberix.live.sdk.interfaces.logic.model.SpeakAacNotify;
import com.fenberix.live.sdk.interfaces.logic.model.SpeakAacResp;
import com.fenberix.live.sdk.interfaces.logic.model.UserGiveGiftNotify;
import com.fenberix.live.sdk.interfaces.logic.model.UserGiveGiftResp;
import com.fenberix.live.sdk.interfaces.logic.model.UserInfo;
import com.fenberix.live.sdk.interfaces.logic.model.mic.AddWheatTimeResp;
import com.fenberix.live.sdk.interfaces.logic.model.mic.AudioSpeakChannelFullNotify;
import com.fenberix.live.sdk.interfaces.logic.model.mic.ChangeRoomModeNotify;
import com.fenberix.live.sdk.interfaces.logic.model.mic.ChangeRoomModeResp;
import com.fenberix.live.sdk.interfaces.logic.model.mic.ClearWheatResp;
import com.fenberix.live.sdk.interfaces.logic.model.mic.ControlWheatResp;
import com.fenberix.live.sdk.interfaces.logic.model.mic.DelWheatResp;
import com.fenberix.live.sdk.interfaces.logic.model.mic.DisableWheatResp;
import com.fenberix.live.sdk.interfaces.logic.model.mic.OpenMixResp;
import com.fenberix.live.sdk.interfaces.logic.model.mic.PutWheatResp;
import com.fenberix.live.sdk.interfaces.logic.model.mic.ResetMixResp;
import com.fenberix.live.sdk.interfaces.logic.model.mic.RobWheatResp;
import com.fenberix.live.sdk.interfaces.logic.model.mic.RoomUserListNotify;
import com.fenberix.live.sdk.interfaces.logic.model.mic.RoomUserLoginNotify;
import com.fenberix.live.sdk.interfaces.logic.model.mic.RoomUserLogoutNotify;
import com.fenberix.live.sdk.interfaces.logic.model.mic.SetTopWheatResp;
import com.fenberix.live.sdk.interfaces.logic.model.mic.WheatListNotify;
import com.fenberix.live.sdk.interfaces.logic.model.pr.SetRoleNotify;
import com.fenberix.live.sdk.interfaces.logic.model.prop.QueryUserPropResp;
import com.fenberix.live.sdk.interfaces.logic.model.prop.UsePropResp;
import com.fenberix.live.sdk.interfaces.logic.model.prop.UserMsgNotify;
import com.fenberix.live.sdk.interfaces.logic.model.vip.GiftInfoList;
import com.fenberix.live.sdk.interfaces.logic.model.zline.OpenLineMicResp;
import com.fenberix.live.sdk.interfaces.logic.model.zline.ZlineP2PInviteMicNotify;
import com.fenberix.live.sdk.interfaces.logic.type.MessageType;
import com.fenberix.live.sdk.interfaces.logic.type.PushDataType;
import com.fenberix.live.sdk.interfaces.logic.type.RoomMessageType;
import com.fenberix.live.sdk.interfaces.service.VioceService;
import com.fenberix.live.sdk.interfaces.util.FileUtils;
import com.fenberix.live.sdk.interfaces.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

/**
 * 业务handler
 */
class LiveMessageHandler extends Handler {

	/**
	 * Every case reads and writes shared state through this object: listener, context, appId,
	 * userInfo, mGson, getPlayListResp and NO_VIDEO_PIC_URL. The reference is final, but the
	 * listener inside it may be null, so most cases check it before calling back.
	 */
	final private FenberixLive live;

	/**
	 * The no-argument Handler constructor binds to the looper of the calling thread, so every
	 * callback below runs on that thread; building this on a thread without a looper throws.
	 */
	LiveMessageHandler(FenberixLive live) {
		super();
		this.live = live;
	}

	@Override
	public void handleMessage(Message msg) {
		// Handler's own handleMessage does nothing, so this call has no effect on dispatch.
		super.handleMessage(msg);
		// Every message is logged before the switch, including codes that no case handles.
		Log.d("FenberixLive", "msg : " + msg);
		// A msg.what with no matching case falls through silently; nothing is logged beyond the
		// line above.
		switch (msg.what) {
			// The voice service is started only when a context is set, and it receives appId as an
			// extra; the listener callback and the no-video picture fetch that follow run whether
			// or not that context exists.
			case MessageType.INIT_COMPLETE: // SDK初始化回调
				if (live.context != null) {
					Intent serviceIntent = new Intent(live.context, VioceService.class);
					serviceIntent.putExtra("appId", live.appId);
					live.context.startService(serviceIntent);
				}

				if (live.listener != null) {
					live.listener.initComplete();
				}

				// 取未上麦图片
				live.getNoVedioPic();
				break;
			// arg1 of 0 means success. In that case obj is JSON for UserInfo and the error text
			// passed to the listener is null. Otherwise obj is handed over as the error text.
			case MessageType.BINDING_RESP: // 绑定YUNVA ID 响应
				if (live.listener != null) {
					if (msg.arg1 == 0) {
						UserInfo userInfo = null;
						// The user info is stored on live only inside the listener check, so
						// without a listener nothing is recorded. A parse exception is swallowed
						// and leaves the previous live.userInfo in place, while a null result from
						// fromJson overwrites it with null.
						try {
							Gson gson = new Gson();
							userInfo = gson.fromJson((String) msg.obj, UserInfo.class);
							live.userInfo = userInfo;
						} catch (Exception e) {

						}
						live.listener.onBindingResp(msg.arg1, null);
					} else {
						live.listener.onBindingResp(msg.arg1, (String) msg.obj);
					}
				}
				break;
			// arg1 and obj are passed through unchanged; no parsing is done here.
			case MessageType.LOGIN_ROOM_RESP: // 登录语音房间 响应
				if (live.listener != null) {
					live.listener.onLoginRoomResp(msg.arg1, (String) msg.obj);
				}
				break;
			case MessageType.LOGOUT_ROOM_RESP: // 注销语音房间 响应
				if (live.listener != null) {
					live.listener.onLogoutRoomResp(msg.arg1, (String) msg.obj);
				}
				break;
			// obj has the form "<type>|<json>", and the numeric type picks the sub-case below. Any
			// exception, including a null obj or a bad prefix, is printed by the outer catch and
			// the message is dropped.
			case MessageType.PUSH_DATA_NOTIFY: {
				try {
					// 房间系统消息通知
					// 根据系统消息业务类型 分发相应的系统消息
					if (live.listener != null) {
						String msgObj = (String) msg.obj;
						// type starts at 0 and sysObj at null, so an obj with no '|' is routed to
						// whichever sub-case equals 0, and that sub-case receives a null payload.
						int type = 0;
						// Only the first '|' splits the string. For example, "6|{\"a\":\"x|y\"}"
						// gives type 6 and sysObj "{\"a\":\"x|y\"}", so a '|' inside the JSON
						// survives.
						int splitIndex = msgObj.indexOf("|");
						String sysObj = null;
						if (splitIndex != -1) {
							// Integer.valueOf throws NumberFormatException for a non-numeric
							// prefix, which ends the whole case through the outer catch.
							type = Integer.valueOf(msgObj.substring(0, splitIndex));
							sysObj = msgObj.substring(splitIndex + 1);
						}

						// Unknown push types are ignored without any log.
						switch (type) {
							case PushDataType.ROOM_SYSTEM_TEXT_MESSAGE_NOTIFY:
								// 0x00房间系统文字消息通知
								live.listener.onRoomSystemTextMessageNotify(sysObj);
								break;
							case PushDataType.ROOM_SYSTEM_PIC_MESSAGE_NOTIFY:
								// 0x01房间系统图片消息通知
								live.listener.onRoomSystemPicMessageNotify(sysObj);
								break;
							// Gift notices go to EventBus subscribers, not to the listener. The
							// inner try keeps a parse failure from reaching the outer catch, so it
							// is only printed.
							case PushDataType.ROOM_GIFT_MESSAGE_NOTIFY:
								// 0x02用户送出礼物系统消息
								try {
									Gson gson = new Gson();
									UserGiveGiftNotify notify = gson.fromJson(sysObj,
											UserGiveGiftNotify.class);
									if (notify != null) {
										EventBus.getDefault().post(notify);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								break;
							// An empty or null payload is skipped before parsing. A parsed notice
							// is posted on EventBus for subscribers, and the listener is not
							// called.
							case PushDataType.ROOM_COMME_CAR_NOTIFY:
								// 0x05座驾入场系统消息
								if (StringUtils.isNotEmpty(sysObj)) {
									Gson gson = new Gson();
									ShowComeCarNotify notify = gson.fromJson(sysObj, ShowComeCarNotify.class);
									if (notify != null) {
										// 座驾消息
										EventBus.getDefault().post(notify);
									}
								}
								break;
							// The notify is copied field by field into the message model. Its ext
							// field is itself a JSON string, parsed a second time into MessageExt.
							// If that inner parse throws, the outer catch drops the whole notice
							// and the listener never hears of it.
							case PushDataType.ADD_USER_MOODS_NOTIFY:
								// 0x06 用户动态系统消息
								Gson gson = new Gson();
								AddUserMoodsNotify notify = gson.fromJson(sysObj, AddUserMoodsNotify.class);
								if (notify != null) {
									AddUserMoodsMessageNotify messageNotify = new AddUserMoodsMessageNotify();
									messageNotify.setFenberixId(notify.getFenberixId());
									messageNotify.setRoomId(notify.getRoomId());
									messageNotify.setReceiveFenberixId(notify.getReceiveFenberixId());
									messageNotify.setMoods(notify.getMoods());
									if (StringUtils.isNotEmpty(notify.getExt())) {
										MessageExt messageExt = gson.fromJson(notify.getExt(), MessageExt.class);
										messageNotify.setExt(messageExt);
									}
									live.listener.onAddUserMoodsMessageNotify(messageNotify);
								}
								break;
							// A null payload is skipped. Parsing uses a local Gson because the
							// names gson and notify are already taken by earlier cases in this
							// switch scope.
							case PushDataType.ROOM_PROP_MSG_NOTIFY:
								// 0x08 道具消息通知
								Gson gson1 = new Gson();
								if (sysObj != null) {
									PropNotify gsonObj = gson1.fromJson(sysObj,
											PropNotify.class);
									if (gsonObj != null) {
										live.listener.onPropNotify(gsonObj);
									}
								}
								break;
							// The same decoding and callback are used for type 9 arriving through
							// the IM chat push further down, so both paths reach
							// onRoomGagTimeByManager.
							case PushDataType.ROOM_GAG_TIP_PUSH_NOTIFY:
								// 0x09 系统消息（管理员禁言）
								UserMsgNotify gsonObj = new Gson().fromJson(sysObj,
										UserMsgNotify.class);
								if (gsonObj != null) {
									live.listener.onRoomGagTimeByManager(gsonObj);
								}
								break;
							case PushDataType.ROOM_SOFA_CHANGE_NOTIFY:
								// 沙发变化通知
								if (live.listener != null) {
									live.listener.onRoomSofaChangeNotify();
								}
								break;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
			// obj is JSON for RoomTextNotify, which is flattened into a RoomMessageNotify. The
			// sender, receiver and act fields are always copied, and the profile fields only when
			// ext is present.
			case MessageType.ROOM_MESSAGE_NOTIFY:// 房间消息通知(个人消息)
				try {
					if (live.listener != null) {
						String obj = (String) msg.obj;
						Gson gson = new Gson();
						RoomTextNotify roomTextNotify = gson
								.fromJson(obj, RoomTextNotify.class);
						if (roomTextNotify != null) {
							RoomMessageNotify messageNotify = new RoomMessageNotify();
							messageNotify.setFenberixId(roomTextNotify.getFenberixId());
							messageNotify.setNickname(roomTextNotify.getNickname());
							messageNotify.setToFenberixId(roomTextNotify.getToFenberixId());
							messageNotify.setToNickname(roomTextNotify.getToNickname());
							messageNotify.setAct(roomTextNotify.getAct());
							// 设置扩展
							if (roomTextNotify.getExt() != null) {
								messageNotify.setMedalIconUrl(roomTextNotify.getExt()
										.getMedalIconUrl());
								messageNotify.setMsgContentColor(roomTextNotify
										.getExt().getMsgContentColor());
								messageNotify.setRole(roomTextNotify.getExt().getRole());
								messageNotify.setSex(roomTextNotify.getExt().getSex());
								messageNotify.setHeadIcon(roomTextNotify.getExt()
										.getHeadUrl());
								messageNotify.setVipLevel(roomTextNotify.getExt()
										.getVipLevel());
								messageNotify.setVipTxtColor(roomTextNotify.getExt()
										.getVipTxtColor());
							}
							// ext2 and data arrive as byte arrays and are decoded as UTF-8
							// strings.
							if (roomTextNotify.getExt2() != null) {
								messageNotify.setExt2(new String(roomTextNotify
										.getExt2(), "UTF-8"));
							}

							// With no data bytes the listener is not called at all, even though
							// the other fields were filled.
							if (roomTextNotify.getData() != null) {
								String data = new String(roomTextNotify.getData(), "UTF-8");
								if (data != null) {
									// The data prefix picks the kind. "@$#:" means voice,
									// "@$#PIC:" means picture, and anything else is text.
									// "@$#PIC:..." does not match the first test, because its
									// fourth character is 'P', not ':'.
									if (data.startsWith("@$#:")) {
										messageNotify.setMessageType(RoomMessageType.VOICE_TYPE);
										// Example: "@$#:a1.aac:12" splits into ["@$#", "a1.aac",
										// "12"], so richUrl becomes prefix + "a1.aac" and
										// voiceDuration becomes "12". Only the text between the
										// first and second colon becomes the URL part.
										String[] parts = data.split(":");
										if (parts != null) {
											if (parts.length > 1) { //设置富媒体Url
												// The SdkConfig prefix is the default. When live
												// holds an SDK object, its download server replaces
												// that prefix for voice messages.
												String richUrlPrefix = SdkConfig.getInstance().getRichUrlPrefix();
												if (live.fenberixLiveSdk != null) {
													richUrlPrefix = live.fenberixLiveSdk.fetchDownloadServer();
												}
												messageNotify.setRichUrl(richUrlPrefix + parts[1]);
											}
											if (parts.length > 2) { //设置富媒体时间
												messageNotify.setVoiceDuration(parts[2]);
											}
										}
									} else if (data.startsWith("@$#PIC:")) {
										// Picture URLs always use the SdkConfig prefix, with no
										// download-server override, and take only parts[1]. For
										// example, "@$#PIC:p.jpg" gives prefix + "p.jpg".
										messageNotify.setMessageType(RoomMessageType.PIC_TYPE);
										String[] parts = data.split(":");
										if (parts != null) {
											if (parts.length > 1) {
												messageNotify.setRichUrl(SdkConfig.getInstance().getRichUrlPrefix() + parts[1]);
											}
										}
									} else {
										// Only "\r\n" pairs are removed from text; a lone '\n' or
										// '\r' is kept.
										messageNotify.setMessageType(RoomMessageType.TEXT_TYPE);
										messageNotify.setMessage(data.replace("\r\n",
												""));
									}
									live.listener.onRoomMessageNotify(messageNotify);
								}
							}
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// arg1 is the result code, obj the message and arg2 the user count.
			case MessageType.GET_ROOM_USER_NUMBER_RESP:// 取得房间在线用户数
				if (live.listener != null) {
					live.listener.onGetRoomUserNumberResp(msg.arg1, (String) msg.obj,
							msg.arg2); // 获取房间人数
				}
				break;
			// The listener hears the result first. Caches are refreshed only when goodsId is
			// non-empty and the result is REQUEST_OK or GIVE_GIFT_REQUEST_USED_TIMES_IS_FULL.
			case MessageType.USER_GIVE_GIFT_RESP: // 赠送礼物响应消息
				try {
					if (live.listener != null) {
						String obj = (String) msg.obj;
						Gson gson = new Gson();
						UserGiveGiftResp resp = gson.fromJson(obj, UserGiveGiftResp.class);
						if (resp != null) {
							live.listener.onUserGiveGiftResp(resp.getResult(), resp.getMsg(), resp);
							if (StringUtils.isNotEmpty(resp.getGoodsId())) {
								// GetGiftInfoEvent carries the goodsId to EventBus subscribers.
								// goodsType is compared as a string: "4" triggers
								// live.getMatInfoList(true), "6" triggers
								// live.queryUserPropReq(true), and any other type triggers only
								// the event.
								if (resp.getResult() == LiveConstants.REQUEST_OK || (resp.getResult() == LiveConstants.GIVE_GIFT_REQUEST_USED_TIMES_IS_FULL)) {
									//通知更新礼物
									EventBus.getDefault().post(new GetGiftInfoEvent(resp.getGoodsId()));
									if ("4".equals(resp.getGoodsType())) {
										//请求座驾信息
										live.getMatInfoList(true);
									}
									if ("6".equals(resp.getGoodsType())) {
										//请求道具信息
										live.queryUserPropReq(true);
									}
								}

							}
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The listener receives the result, the message and the type that was set, taken from
			// the parsed ResetTypeResp.
			case MessageType.RESET_AV_TYPE_RESP:
				try {
					if (live.listener != null) {
						String obj = (String) msg.obj;
						Gson gson = new Gson();
						ResetTypeResp resp = gson.fromJson(obj, ResetTypeResp.class);
						if (resp != null) {
							live.listener.onResetAvTypeResp(resp.getResult(), resp.getMsg(),
									resp.getSetType());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case MessageType.DISCONNECTED_NOTIFY:
				if (live.listener != null) {
					live.listener.onDisconnectedNotify();
				}
				break;
			// An empty or null obj is logged as a connection failure. The result must equal 200,
			// checked through intValue(), before anything changes.
			case MessageType.GET_GIFT_LIST_RESP:
				if (msg.obj != null && ((String) msg.obj).length() > 0) {
					Gson gson = new Gson();
					GetGiftInfoResp response = gson.fromJson((String) msg.obj,
							GetGiftInfoResp.class);
					if (response != null && response.getResult().intValue() == 200) {
						if (response.getGiftInfoList() != null) {
							// The listener gets the new list before giftCache is replaced.
							// UpdateGiftInfoEvent is posted only after addAll, so its subscribers
							// read the new cache.
							if (live.listener != null) {
								live.listener.onGetGiftInfosResp(response.getGiftInfoList());
							}
							GiftInfoHolder.giftCache.clear();
							GiftInfoHolder.giftCache.addAll(response.getGiftInfoList());
							EventBus.getDefault().post(new UpdateGiftInfoEvent());
						}
					} else {
						if (response != null) {
							Log.d("FenberixLive", "获取礼物信息失败 : " + response.getMsg());
						} else {
							Log.d("FenberixLive", "获取礼物信息失败 : 连接失败");
						}

					}

				} else {
					Log.d("FenberixLive", "获取礼物信息失败 : 连接失败");
				}
				break;
			// arg1 of 0 means success, and obj goes in the third argument. Otherwise obj is the
			// error text in the second argument, with the third left null.
			case MessageType.SEND_VOICE_MESSAGE_RESP:
				if (live.listener != null) {
					if (msg.arg1 == 0) {
						live.listener.onSendVoiceMessageResp(msg.arg1, null,
								(String) msg.obj);
					} else {
						live.listener.onSendVoiceMessageResp(msg.arg1,
								(String) msg.obj, null);
					}
				}
				break;
			// The parsed play list is kept on live before the listener is told. An empty result
			// stores nothing, and the previous list stays.
			case MessageType.GET_PLAY_LIST_RESP:
				if (live.listener != null) {
					String result = (String) msg.obj;
					if (StringUtils.isNotEmpty(result)) {
						Gson gson = new Gson();
						GetPlayListResp res = gson.fromJson(result,
								GetPlayListResp.class);
						live.getPlayListResp = res;
						live.listener.onGetPlayListResp(res);
					}
				}
				break;
			// On arg1 of 0, obj is the no-video picture URL, recorded on live as well as passed
			// on. NO_VIDEO_PIC_URL is updated only when a listener is registered.
			case MessageType.VEDIO_STATE_NOTIFY:
				if (live.listener != null) {
					if (msg.arg1 == 0) {
						live.NO_VIDEO_PIC_URL = (String) msg.obj;
						live.listener.onVedioStateNotify(true, (String) msg.obj);
					} else {
						live.listener.onVedioStateNotify(false, null);
					}
				}
				break;
			case MessageType.ROOM_KICK_NOTIFY:
				if (live.listener != null) {
					live.listener.onRoomKickNotify((String) msg.obj);
				}
				break;
			case MessageType.ROOM_GAG_NOTIFY:
				if (live.listener != null) {
					live.listener.onRoomGagNotify((String) msg.obj);
				}
				break;
			case MessageType.ROOM_GAG_CANCEL_NOTIFY:
				if (live.listener != null) {
					live.listener.onRoomGagCancelNotify();
				}
				break;
			// arg1 holds the chair state code, passed on as is.
			case MessageType.ROOM_CHAIR_STATE_NOTIFY: //房间主播位状态
				if (live.listener != null) {
					live.listener.onRoomChairStateNotify(msg.arg1);
				}
				break;
			// A non-empty obj is JSON for UserInfo; an empty one gives no callback.
			case MessageType.ROOM_CURRENT_CHAIR_INFO_NOTIFY: //房间当前主播位信息
				if (live.listener != null && msg.obj != null) {
					String obj = (String) msg.obj;
					if (StringUtils.isNotEmpty(obj)) {
						Gson gson = new Gson();
						UserInfo userinfo = gson.fromJson(obj, UserInfo.class);
						live.listener.onRoomCurrentChairInfoNotify(userinfo);
					}
				}
				break;
			// This case does not depend on the listener. The URL is recorded on live even when the
			// picture is already cached.
			case MessageType.INIT_GET_NO_VIDEO_PIC_URL_NOTIFY: //无视频初始化下载地址
				String picUrl = (String) msg.obj;
				if (StringUtils.isNotEmpty(picUrl)) {
					live.NO_VIDEO_PIC_URL = picUrl;
					Log.d("FenberixLive", "无视频初始化下载地址为:" + picUrl);
					Bitmap bitmap = null;
					// The cache file is named by the MD5 of the URL, so each URL maps to one file.
					// decodeFile returns null when the file is missing or unreadable, which is
					// what triggers the download below.
					String picPath = SdkConfig.getInstance().getPicCacheDir()
							+ File.separator + FileUtils.md5(picUrl);
					try {
						bitmap = BitmapFactory.decodeFile(picPath);
					} catch (Exception e) {

					}

					// 本地没有缓存时下载
					if (bitmap == null) {
						try {
							// The download writes to the same path that was checked above, so the
							// next 2009 message finds the file. The result goes back through
							// NoVideoPicDownloadListener, which only logs it.
							PicDownloadThread downloadThread = new PicDownloadThread("",
									picUrl, picPath, new NoVideoPicDownloadListener(this), 0);
							downloadThread.start();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				break;
			// The parsed billboard response goes straight to the listener. An empty obj gives no
			// callback.
			case MessageType.QUERY_USER_WEALTH_BILLBOARD_RESP: //获取用户财富排行榜响应
				try {
					if (msg.obj != null && live.listener != null) {
						String obj = (String) msg.obj;
						if (StringUtils.isNotEmpty(obj)) {
							Gson gson = new Gson();
							QueryUserWealthBillboardResp resp = gson.fromJson(obj,
									QueryUserWealthBillboardResp.class);
							live.listener.onQueryUserWealthBillboardResp(resp);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The parsed wealth reply for the other user goes straight to the listener. An empty
			// obj gives no callback.
			case MessageType.QUERY_OTHER_USER_WEALTH:     //查询其他用户财富值
				try {
					if (msg.obj != null && live.listener != null) {
						String obj = (String) msg.obj;
						if (StringUtils.isNotEmpty(obj)) {
							Gson gson = new Gson();
							QueryUserWealthResp resp = gson.fromJson(obj,
									QueryUserWealthResp.class);
							live.listener.onQueryOtherUserWealth(resp);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Same acceptance rule as the gift list: a non-empty obj and a result equal to 200.
			// Unlike the gift list, carGiftCache is replaced before the listener is told, and no
			// EventBus event is posted.
			case MessageType.GET_CAR_GIFT_LIST_RESP:
				if (msg.obj != null && ((String) msg.obj).length() > 0) {
					Gson gson = new Gson();
					GetGiftInfoResp response = gson.fromJson((String) msg.obj,
							GetGiftInfoResp.class);
					if (response != null && response.getResult().equals(200)) {
						Log.d("FenberixLive", "获取座驾礼物信息成功");
						if (response.getGiftInfoList() != null) {
							GiftInfoHolder.carGiftCache.clear();
							GiftInfoHolder.carGiftCache.addAll(response.getGiftInfoList());
							if (live.listener != null) {
								live.listener.onGetCarGiftInfoResp(response.getGiftInfoList());
							}

						}
					} else {
						if (response != null) {
							Log.d("FenberixLive", "获取座驾礼物信息失败 : " + response.getMsg());
						} else {
							Log.d("FenberixLive", "获取座驾礼物信息失败 : 连接失败");
						}

					}
				} else {
					Log.d("FenberixLive", "获取座驾礼物信息失败 : 连接失败");
				}
				break;
			// The parsed charm billboard goes straight to the listener. An empty obj gives no
			// callback.
			case MessageType.QUERY_CHAIR_CHARM_BILLBOARD_RESP:
				try {
					if (msg.obj != null && live.listener != null) {
						String obj = (String) msg.obj;
						if (StringUtils.isNotEmpty(obj)) {
							Gson gson = new Gson();
							QueryChairCharmBillboardResp resp = gson.fromJson(
									obj, QueryChairCharmBillboardResp.class);
							live.listener.onQueryChairCharmBillboardResp(resp);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case MessageType.QUERY_USING_CAR_STATE_RESP: //查询用户座驾信息结果
				Log.i("FenberixLive", "查询用户座驾使用状态返回");
				try {
					if (msg.obj != null && live.listener != null) {
						String objQueryMat = (String) msg.obj;

						if (StringUtils.isNotEmpty(objQueryMat)) {
							Gson gson = new Gson();
							QueryUserMatResp res = gson.fromJson(objQueryMat,
									QueryUserMatResp.class);
							// This message only refreshes GiftInfoHolder.matCache and never calls
							// the listener, yet it still requires a listener to be set. A non-OK
							// result leaves the cached list as it was. An OK result with no mats
							// empties it.
							if (LiveConstants.RESULT_REQ_OK.equals(res.getResult())) {
								GiftInfoHolder.matCache.clear();
								if (res.getMats() != null) {
									GiftInfoHolder.matCache.addAll(res.getMats());
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The parsed SetUserMatResp goes straight to the listener. Both log lines are
			// informational only.
			case MessageType.SET_USING_CAR_STATE_RESP: //设置用户座驾使用状态结果
				Log.i("FenberixLive", "设置用户座驾使用状态返回");
				try {
					if (msg.obj != null && live.listener != null) {
						String objSetMat = (String) msg.obj;
						Log.i("FenberixLive", "查询主播排行榜返回" + objSetMat);
						if (StringUtils.isNotEmpty(objSetMat)) {
							Gson gson = new Gson();
							SetUserMatResp resp = gson.fromJson(objSetMat,
									SetUserMatResp.class);
							Log.i("FenberixLive", "查询主播排行榜返回" + resp);
							live.listener.onSetUserMatResp(resp);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			// arg1 holds the new room state.
			case MessageType.ROOM_STATE_NOTIFY: //房间状态变化通知
				if (live.listener != null) {
					live.listener.onRoomStateNotify(msg.arg1);
				}
				break;
			// The raw JSON is logged before parsing, and the parsed balance goes to the listener.
			case MessageType.QUERY_USER_CURRENCY_RESP: //请求用户余额 响应
				try {
					if (msg.obj != null && live.listener != null) {
						String obj = (String) msg.obj;
						Log.i("FenberixLive", "查询余额回应 : " + obj);
						if (StringUtils.isNotEmpty(obj)) {
							Gson gson = new Gson();
							QueryUserCurrencyResp resp = gson.fromJson(obj,
									QueryUserCurrencyResp.class);
							live.listener.onQueryUserCurrencyResp(resp);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// An empty or null obj still calls the listener, with null, so the listener must
			// accept a null SetRoleNotify.
			case MessageType.SET_ROLE_NOTIFY_RESP: //主持人/管理员变化通知
				if (msg.obj != null && StringUtils.isNotEmpty((String) msg
						.obj)) {
					Gson gson = new Gson();
					SetRoleNotify res = gson.fromJson(
							(String) msg.obj, SetRoleNotify.class);
					if (live.listener != null) {
						live.listener.onSetRoleNotify(res);
					}

				} else {
					if (live.listener != null) {
						live.listener.onSetRoleNotify(null);
					}
				}
				break;
			// obj is a boxed Byte here, not a string, and is unboxed into the role value.
			case MessageType.MINE_VEST_NOTIFY: //我自己拥有的角色身份变化通知
				if (msg.obj != null) {
					byte role = (Byte) msg.obj;
					if (live.listener != null) {
						live.listener.onMineRoleNotify(role);
					}
				}
				break;
			// A null parse result, for example from empty JSON, gives no callback.
			case MessageType.GET_USER_MOODS_RESP:
				try {
					if (live.listener != null && msg.obj != null) {
						Gson gson = new Gson();
						GetUserMoodsResp resp = gson.fromJson((String) msg
								.obj, GetUserMoodsResp.class);
						if (resp != null) {
							live.listener.onGetUserMoodsResp(resp);
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// A null parse result gives no callback.
			case MessageType.ADD_USER_MOODS_RESP:
				try {
					if (live.listener != null && msg.obj != null) {
						Gson gson = new Gson();
						AddUserMoodsResp resp = gson.fromJson((String) msg
								.obj, AddUserMoodsResp.class);
						if (resp != null) {
							live.listener.onAddUserMoodsResp(resp);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// vipGiftCache is cleared whenever a VIP list object parses, so a reply with no list
			// leaves the cache empty. The listener then receives the whole wrapper.
			case MessageType.GET_VIP_INFO_RESP:
				// VIP信息列表
				try {
					if (live.listener != null && msg.obj != null) {
						Gson gson = new Gson();
						GiftInfoList giftInfoList = gson.fromJson((String) msg.obj,
								GiftInfoList.class);
						if (giftInfoList != null) {
							GiftInfoHolder.vipGiftCache.clear();
							if (giftInfoList.getGiftInfoList() != null) {
								GiftInfoHolder.vipGiftCache.addAll(giftInfoList.getGiftInfoList());
							}
							live.listener.onGetVipInfoDataList(giftInfoList);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Same pattern as the VIP case: propertyGiftCache is cleared on any parsed reply and
			// refilled only if the list is present.
			case MessageType.GET_PROPERTY_INFO_RESP: //获取道具属性礼列表
				try {
					if (msg.obj != null) {
						Gson gson = new Gson();
						GiftInfoList propertyResp = gson.fromJson((String) msg.obj,
								GiftInfoList.class);
						if (propertyResp != null) {
							List giftInfo = propertyResp.getGiftInfoList();
							GiftInfoHolder.propertyGiftCache.clear();
							if (giftInfo != null) {
								GiftInfoHolder.propertyGiftCache.addAll(giftInfo);
							}
							live.listener.onGetPropertyDataList(propertyResp);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Unlike the VIP and property cases, propCache is replaced only when propInfos is
			// non-null. A reply without the list keeps the old entries.
			case MessageType.GET_USER_HAS_PROPERTY_RESP: // 查询用户拥有的道具属性礼 响应
				try {
					if (msg.obj != null) {
						QueryUserPropResp propResp = new Gson().fromJson((String) msg.obj, QueryUserPropResp.class);
						if (propResp != null) {
							if (propResp.getPropInfos() != null) {
								GiftInfoHolder.propCache.clear();
								GiftInfoHolder.propCache.addAll(propResp.getPropInfos());
							}
							//直接传给上层
							live.listener.onQueryUserPropertyInfoResp(propResp);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// After the listener is told, an OK result makes live query the user's props again, so
			// the prop list follows the use.
			case MessageType.USE_PROP_RESP: // 使用道具属性礼 响应
				try {
					if (msg.obj != null) {
						UsePropResp usePropResp = new Gson().fromJson((String) msg.obj, UsePropResp.class);
						if (usePropResp != null) {
							//直接传给上层
							live.listener.onUsePropResp(usePropResp);
							if (LiveConstants.RESULT_REQ_OK.equals(usePropResp.getResult())) {
								live.queryUserPropReq(true);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// obj is a boxed Long holding the gag time, not a JSON string.
			case MessageType.USER_IS_GAG_TIME_NOTIFY:
				if (live.listener != null && msg.obj != null) {
					live.listener.onRoomGagTimeNotify((Long) msg.obj);
				}
				break;
			// This case parses with the shared live.mGson instead of a fresh Gson instance.
			case MessageType.RECHARGE_BY_MSG_RESULT_REPORT_RESP: //上报充值结果返回
				try {
					if (live.listener != null && msg.obj != null) {
						RechargeResultRespond resp = live.mGson.fromJson((String) msg.obj, RechargeResultRespond.class);
						live.listener.onRechargeResultNotify(resp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case MessageType.SUPPORT_PRICE_LIST_RESP:
				if (msg.obj != null) {
					if (msg.obj instanceof String) {

					} else {

					}
				}
				break;
			// Same acceptance rule and order as the car gift list: a result equal to 200,
			// sofaGiftCache replaced, and then the listener told.
			case MessageType.GET_SOFAINFO_LIST_RESP: //获取房间沙发礼信息
				if (msg.obj != null && ((String) msg.obj).length() > 0) {
					Gson gson = new Gson();
					GetGiftInfoResp response = gson.fromJson((String) msg.obj,
							GetGiftInfoResp.class);
					if (response != null && response.getResult().equals(200)) {
						Log.d("FenberixLive", "获取座驾礼物信息成功");
						if (response.getGiftInfoList() != null) {
							GiftInfoHolder.sofaGiftCache.clear();
							GiftInfoHolder.sofaGiftCache.addAll(response.getGiftInfoList());
							if (live.listener != null) {
								live.listener.onGetSofaGiftInfoResp(response.getGiftInfoList());
							}
						}
					} else {
						if (response != null) {
							Log.d("FenberixLive", "获取沙发价格信息失败 : " + response.getMsg());
						} else {
							Log.d("FenberixLive", "获取沙发价格信息失败 : 连接失败");
						}

					}
				} else {
					Log.d("FenberixLive", "获取沙发价格信息失败 : 连接失败");
				}
				break;
			// On arg1 of 0, obj is passed with true; otherwise the listener gets false and null.
			// Unlike the main video state case, nothing is stored on live here.
			case MessageType.SMALL_VEDIO_STATE_NOTIFY:
				if (live.listener != null) {
					if (msg.arg1 == 0) {
						live.listener.onSmallVedioStateNotify(true, (String) msg.obj);
					} else {
						live.listener.onSmallVedioStateNotify(false, null);
					}
				}
				break;
			/******************************** START MIC ***********************************************************/
			case MessageType.CHANGE_ROOM_MODE_RESP://改变房间模式响应
				try {
					if (live.listener != null && msg.obj != null) {
						ChangeRoomModeResp resp = live.mGson.fromJson((String) msg.obj, ChangeRoomModeResp.class);
						live.listener.onChangeRoomModeResp(resp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case MessageType.CHANGE_ROOM_MODE_NOTIFY://改变房间模式通知
				try {
					if (live.listener != null && msg.obj != null) {
						ChangeRoomModeNotify notify = live.mGson.fromJson((String) msg.obj, ChangeRoomModeNotify.class);
						live.listener.onChangeRoomModeNotify(notify);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The parsed user list is forwarded as is; no copy of it is kept here.
			case MessageType.ROOM_USER_LIST_NOTIFY://房间用户列表通知
				try {
					if (live.listener != null && msg.obj != null) {
						RoomUserListNotify notify = live.mGson.fromJson((String) msg.obj, RoomUserListNotify.class);
						live.listener.onRoomUserListNotify(notify);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The parsed login notice is forwarded; no copy of it is kept here.
			case MessageType.ROOM_USER_LOGIN_NOTIFY://房间用户登录通知
				try {
					if (live.listener != null && msg.obj != null) {
						RoomUserLoginNotify notify = live.mGson.fromJson((String) msg.obj, RoomUserLoginNotify.class);
						live.listener.onRoomUserLoginNotify(notify);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The parsed logout notice is forwarded; no copy of it is kept here.
			case MessageType.ROOM_USER_LOGOUT_NOTIFY://房间用户退出通知
				try {
					if (live.listener != null && msg.obj != null) {
						RoomUserLogoutNotify notify = live.mGson.fromJson((String) msg.obj, RoomUserLogoutNotify.class);
						live.listener.onRoomUserLogoutNotify(notify);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The parsed AddWheatTimeResp goes straight to the listener.
			case MessageType.MIC_ADD_WHEAT_TIME_RESP://加麦时间响应
				try {
					if (live.listener != null && msg.obj != null) {
						AddWheatTimeResp resp = live.mGson.fromJson((String) msg.obj, AddWheatTimeResp.class);
						live.listener.onAddWheatTimeResp(resp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The parsed ClearWheatResp goes straight to the listener.
			case MessageType.MIC_CLEAR_WHEAT_RESP://清除麦位响应
				try {
					if (live.listener != null && msg.obj != null) {
						ClearWheatResp resp = live.mGson.fromJson((String) msg.obj, ClearWheatResp.class);
						live.listener.onClearWheatResp(resp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The parsed ControlWheatResp goes straight to the listener.
			case MessageType.MIC_CONTROL_WHEAT_RESP://控制麦位响应
				try {
					if (live.listener != null && msg.obj != null) {
						ControlWheatResp resp = live.mGson.fromJson((String) msg.obj, ControlWheatResp.class);
						live.listener.onControlWheatResp(resp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The parsed DelWheatResp goes straight to the listener.
			case MessageType.MIC_DEL_WHEAT_RESP://删除麦位响应
				try {
					if (live.listener != null && msg.obj != null) {
						DelWheatResp resp = live.mGson.fromJson((String) msg.obj, DelWheatResp.class);
						live.listener.onDelWheatResp(resp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The parsed DisableWheatResp goes straight to the listener.
			case MessageType.MIC_DISABLE_WHEAT_RESP://禁麦/解禁响应
				try {
					if (live.listener != null && msg.obj != null) {
						DisableWheatResp resp = live.mGson.fromJson((String) msg.obj, DisableWheatResp.class);
						live.listener.onDisableWheatResp(resp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The parsed PutWheatResp goes straight to the listener.
			case MessageType.MIC_PUT_WHEAT_RESP://主持人上麦响应
				try {
					if (live.listener != null && msg.obj != null) {
						PutWheatResp resp = live.mGson.fromJson((String) msg.obj, PutWheatResp.class);
						live.listener.onPutWheatResp(resp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The parsed RobWheatResp goes straight to the listener.
			case MessageType.MIC_ROB_WHEAT_RESP://请求上麦响应
				try {
					if (live.listener != null && msg.obj != null) {
						RobWheatResp resp = live.mGson.fromJson((String) msg.obj, RobWheatResp.class);
						live.listener.onRobWheatResp(resp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Each notify carries a whole wheat list, which is forwarded without being stored.
			case MessageType.MIC_WHEAT_LIST_NOTIFY_NOTIFY://用户麦位列表通知
				try {
					if (live.listener != null && msg.obj != null) {
						WheatListNotify notify = live.mGson.fromJson((String) msg.obj, WheatListNotify.class);
						live.listener.onWheatListNotify(notify);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The parsed channel-full notice goes straight to the listener.
			case MessageType.MIC_AUDIO_SPEAK_CHANNEL_FULL_NOTIFY://上麦通道已满通知
				try {
					if (live.listener != null && msg.obj != null) {
						AudioSpeakChannelFullNotify notify = live.mGson.fromJson((String) msg.obj, AudioSpeakChannelFullNotify.class);
						live.listener.onAudioSpeakChannelFullNotify(notify);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The parsed OpenMixResp goes straight to the listener.
			case MessageType.MIC_OPEN_MIX_RESP://开启混音响应
				try {
					if (live.listener != null && msg.obj != null) {
						OpenMixResp resp = live.mGson.fromJson((String) msg.obj, OpenMixResp.class);
						live.listener.onOpenMixResp(resp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The parsed ResetMixResp goes straight to the listener.
			case MessageType.MIC_RESET_MIX_RESP://重置混音响应
				try {
					if (live.listener != null && msg.obj != null) {
						ResetMixResp resp = live.mGson.fromJson((String) msg.obj, ResetMixResp.class);
						live.listener.onResetMixResp(resp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// One response type covers both setting and clearing the top position.
			case MessageType.MIC_SET_TOP_WHEAT_RESP://用户置顶(加置顶、解置顶)响应
				try {
					if (live.listener != null && msg.obj != null) {
						SetTopWheatResp resp = live.mGson.fromJson((String) msg.obj, SetTopWheatResp.class);
						live.listener.onSetTopWheatResp(resp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// This case and the next three check only obj, not the listener. Their catch blocks
			// swallow any exception without printing, including one thrown by the listener call
			// itself.
			case MessageType.SPEAK_AAC_RESP: //设置是否接收所有人语音流
				try {
					if (msg.obj != null) {
						Gson gson = new Gson();
						SpeakAacResp resp = gson.fromJson((String) msg.obj,
								SpeakAacResp.class);
						live.listener.onSpeakAacResp(resp);
					}
				} catch (Exception e) {

				}
				break;
			// The parsed SpeakAacNotify goes straight to the listener; any exception is swallowed
			// without a trace.
			case MessageType.SPEAK_AAC_NOTIFY://广播是否接收所有人语音流
				try {
					if (msg.obj != null) {
						Gson gson = new Gson();
						SpeakAacNotify notify = gson.fromJson((String) msg.obj,
								SpeakAacNotify.class);
						live.listener.onSpeakAacNotify(notify);
					}
				} catch (Exception e) {

				}
				break;
			// The parsed SetRoomParamResp goes straight to the listener; any exception is
			// swallowed without a trace.
			case MessageType.SET_ROOM_PARAM_RESP://设置房间参数响应
				try {
					if (msg.obj != null) {
						Gson gson = new Gson();
						SetRoomParamResp resp = gson.fromJson((String) msg.obj,
								SetRoomParamResp.class);
						live.listener.onSetRoomParamResp(resp);
					}
				} catch (Exception e) {

				}
				break;
			// The parsed SendPrivateMessageResp goes straight to the listener; any exception is
			// swallowed without a trace.
			case MessageType.SEND_PRIVATE_MESSAGE_RESP: //发送私聊信息响应
				try {
					if (msg.obj != null) {
						Gson gson = new Gson();
						SendPrivateMessageResp resp = gson.fromJson((String) msg.obj,
								SendPrivateMessageResp.class);
						live.listener.onSendPrivateMessageResp(resp);
					}
				} catch (Exception e) {

				}
				break;
			// The parsed PrivateMessageNotify goes straight to the listener; any exception is
			// swallowed without a trace.
			case MessageType.PRIVATE_MESSAGE_NOTIFY: //接受私聊信息通知
				try {
					if (msg.obj != null) {
						Gson gson = new Gson();
						PrivateMessageNotify notify = gson.fromJson((String) msg.obj,
								PrivateMessageNotify.class);
						live.listener.onPrivateMessageNotify(notify);
					}
				} catch (Exception e) {

				}
				break;
			/******************************** END MIC ***********************************************************/
			/******************************* 系统消息 *************************************************/
			case MessageType.IM_CHAT_MESSAGE_PUSH: //房间内全服文本消息通知
				try {
					int type = 0;
					String sysObj = null;
					String msgObj = (String) msg.obj;
					// Same "<type>|<json>" format as message 1003: a null obj or a non-numeric
					// prefix is printed by the catch and the message dropped. Only type 9 is acted on.
					int splitIndex = msgObj.indexOf("|");

					if (splitIndex != -1) {
						type = Integer.valueOf(msgObj.substring(0, splitIndex));
						sysObj = msgObj.substring(splitIndex + 1);
					}

					// The listener check sits here, inside the type test, because this case has no
					// check at its top. Other types are dropped before any parsing.
					if (type == PushDataType.ROOM_GAG_TIP_PUSH_NOTIFY) { // 0x09 系统消息（管理员禁言）
						if (sysObj != null) {
							UserMsgNotify gsonObj = new Gson().fromJson(sysObj, UserMsgNotify.class);
							if (gsonObj != null && live.listener != null) {
								live.listener.onRoomGagTimeByManager(gsonObj);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			/******************************** END 系统消息 ***********************************************************/
			/******************************** START 半开放麦 ***********************************************************/
			case MessageType.CS_ZLINEP2P_INVITE_MIC_NOTIFY: //半开放麦 p2p通道通知
				try {
					// The instanceof test makes sure the cast below only sees a String, so a
					// payload of any other type is skipped.
					if (msg.obj != null && msg.obj instanceof String) {
						ZlineP2PInviteMicNotify notify =
								live.mGson.fromJson((String) msg.obj, ZlineP2PInviteMicNotify.class);
						live.listener.onZlineP2PInviteMicNotify(notify);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Same guard as above: only a String obj is parsed, with the shared live.mGson.
			case MessageType.OPEN_LINE_MIC_RESP: //半开放麦 开启话筒响应
				try {
					if (msg.obj != null && msg.obj instanceof String) {
						OpenLineMicResp resp = live.mGson.fromJson((String) msg.obj, OpenLineMicResp.class);
						live.listener.onOpenLineMicResp(resp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			/******************************** END 半开放麦 ***********************************************************/
			case MessageType.QUERY_ITEM_CARTOON_URL_RESP:
				if (msg.obj != null && msg.obj instanceof String) {
					try {
						QueryItemCartoonUrlResp resp =
								new Gson().fromJson((String) msg.obj, QueryItemCartoonUrlResp.class);
						EventBus.getDefault().post(resp);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
		}
	}
}
