/*
 * Runs one live room screen. Results of room calls arrive as messages on the public handler, which
 * updates the online count, chat list, chat enablement, video visibility and leave dialogs. Clicks
 * go the other way: text and voice go out as public room messages, the gift button opens a panel
 * whose picks come back through onClickGift, and the name button opens a rename dialog. onDestroy
 * stops any recording, leaves the room if it was entered, and clears mActivity.
 */
package com.fenberix.live.sdk.ui.channel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.FenberixLive;
import com.fenberix.live.sdk.config.EnvironmentManager;
import com.fenberix.live.sdk.gift.protocol.GiftInfo;
import com.fenberix.live.sdk.interfaces.logic.model.RechargeResultMsg;
import com.fenberix.live.sdk.interfaces.logic.model.RoomMessageNotify;
import com.fenberix.live.sdk.interfaces.logic.model.ShowComeCarNotify;
import com.fenberix.live.sdk.interfaces.logic.model.UserGiveGiftNotify;
import com.fenberix.live.sdk.interfaces.logic.model.UserGiveGiftResp;
import com.fenberix.live.sdk.interfaces.logic.model.UserInfo;
import com.fenberix.live.sdk.interfaces.logic.type.RoomStateType;
import com.fenberix.live.sdk.interfaces.widget.LiveView;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.lib.channel.adapter.ChatMessageAdapter;
import com.fenberix.live.sdk.lib.channel.dialog.GiftMainMenuDialog;
import com.fenberix.live.sdk.lib.channel.dialog.OnClickUpdateListener;
import com.fenberix.live.sdk.lib.channel.dialog.SingleButtonDialog;
import com.fenberix.live.sdk.lib.channel.dialog.UpdateUserInfoDialog;
import com.fenberix.live.sdk.lib.channel.listener.OnClickGiftListener;
import com.fenberix.live.sdk.lib.channel.model.ChatMessage;
import com.fenberix.live.sdk.lib.constants.LivePortraitConstants;
import com.fenberix.live.sdk.lib.logic.WhatType;
import com.fenberix.live.sdk.media.voice.AudioAmrFileRecordService;
import com.fenberix.live.sdk.media.voice.RecordOnCompleteListener;
import com.fenberix.live.sdk.recharge.FenberixWebRecharge;
import com.fenberix.live.sdk.recharge.ui.RechargeFailDialog;
import com.fenberix.live.sdk.recharge.ui.RechargeSuccessDialog;

import java.util.LinkedList;

/**
 * 直播房间
 * 
 * Started with the extra ROOM_ID (long); enters the room on create and
 * leaves it on destroy. LvieRespondListenerImpl reaches it through mActivity.handler.
 */
public class LiveRoomActivity extends Activity implements View.OnClickListener, OnClickGiftListener {

	private final String TAG = "LiveRoomActivity";
	public static LiveRoomActivity mActivity = null;
	public static final String ROOM_ID = "roomId"; // 房间ID
	/**
	 * Passed to the rename dialog as its length limit.
	 */
	private static final int NAME_MAX_LENGTH = 16; // 昵称最大长度
	/**
	 * Minimum and maximum recording lengths passed to startRecord. recordListener treats a null
	 * audioBytes as too short.
	 */
	private static final int VOICE_MIN_TIME = 1000; // 最短录音毫秒数
	private static final int VOICE_MAX_TIME = 60000; // 最长录音毫秒数
	private FenberixLive fenberixLive;
	/**
	 * Set only when onCreate enters a room; onDestroy uses null to skip logoutRoom.
	 */
	private Long roomId;
	/**
	 * Null until ROOM_CURRENT_CHAIR_INFO_NOTIFY arrives. Until then, onClickGift sends a null name
	 * and icon.
	 */
	private UserInfo chairUser; // 当前麦上的用户，送礼的对象

	private TextView txt_online_count;
	private EditText edit_chat;
	private Button btn_send;
	private Button btn_voice;
	private Button btn_gift;
	private Button btn_edit_name;
	private LiveView live_view;
	/**
	 * Shared by reference with chatAdapter. Rows are only ever appended, in arrival order, through
	 * addChatMessage.
	 */
	private LinkedList<ChatMessage> chatList = new LinkedList<ChatMessage>();
	private ChatMessageAdapter chatAdapter;
	private AudioAmrFileRecordService recordService;
	/**
	 * True between a successful startRecord and a stop or onMaxDuration; it decides what the voice
	 * button does next.
	 */
	private boolean isRecording = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Res.layout.live_room_activity);
		// Set before loginRoom, so a reply sent through mActivity.handler already has a target.
		mActivity = this;
		initView();
		fenberixLive = FenberixLive.getInstance();
		// Both the core instance and the extra are needed; otherwise the screen shows a toast and
		// closes with roomId still null.
		if (fenberixLive != null && getIntent().hasExtra(ROOM_ID)) {
			roomId = getIntent().getLongExtra(ROOM_ID, 0);
			fenberixLive.loginRoom(roomId);
		} else {
			Toast.makeText(LiveRoomActivity.this, "数据错误", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	private void initView() {
		txt_online_count = (TextView) findViewById(Res.id.live_sdk_txt_online_count);
		edit_chat = (EditText) findViewById(Res.id.live_sdk_edit_chat);
		btn_send = (Button) findViewById(Res.id.live_sdk_btn_send);
		btn_voice = (Button) findViewById(Res.id.live_sdk_btn_voice);
		btn_gift = (Button) findViewById(Res.id.live_sdk_btn_gift);
		btn_edit_name = (Button) findViewById(Res.id.live_sdk_btn_edit_name);
		live_view = (LiveView) findViewById(Res.id.live_sdk_live_view);
		btn_send.setOnClickListener(this);
		btn_voice.setOnClickListener(this);
		btn_gift.setOnClickListener(this);
		btn_edit_name.setOnClickListener(this);
		// The adapter wraps chatList itself, so appending to the list and notifying is enough to
		// show a new row.
		chatAdapter = new ChatMessageAdapter(LiveRoomActivity.this, chatList);
		((ListView) findViewById(Res.id.live_sdk_lv_chat)).setAdapter(chatAdapter);
		recordService = new AudioAmrFileRecordService(LiveRoomActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (isRecording) {
			isRecording = false;
			recordService.stopRecord();
		}
		// Leaves only a room that onCreate actually entered.
		if (fenberixLive != null && roomId != null) {
			fenberixLive.logoutRoom();
		}
		live_view.onDestroy();
		mActivity = null;
	}

	@Override
	public void onClick(View v) {
		if (v == btn_send) {
			String text = edit_chat.getText().toString();
			// 空消息不发送
			if (text.trim().length() == 0) {
				return;
			}
			// 房间公聊，不指定接收用户
			fenberixLive.sendText(null, text, (byte) 0, null);
			edit_chat.setText("");
		} else if (v == btn_voice) {
			// A second press stops recording. If startRecord returns false, both the state and the
			// label stay unchanged.
			if (isRecording) {
				isRecording = false;
				btn_voice.setText("语音");
				recordService.stopRecord();
			} else if (recordService.startRecord(EnvironmentManager.getInstance().getStorageDir() + LivePortraitConstants.voice_path, recordListener, VOICE_MIN_TIME, VOICE_MAX_TIME)) {
				isRecording = true;
				btn_voice.setText("停止");
			}
		} else if (v == btn_gift) {
			// 每次新建，onCreate只执行一次且dismiss时注销EventBus
			new GiftMainMenuDialog(LiveRoomActivity.this, this, fenberixLive.getGiftInfoList(false, null)).show();
		} else if (v == btn_edit_name) {
			// Prefilled with the current name. On OK, the trimmed text becomes the new nickname.
			new UpdateUserInfoDialog(LiveRoomActivity.this, "修改昵称", fenberixLive.getThirdUserName(), NAME_MAX_LENGTH, new OnClickUpdateListener() {
				@Override
				public void onClick(View v, boolean isOk, String content) {
					if (isOk) {
						UserInfo userInfo = fenberixLive.getUserInfo();
						// Keeps the current icon, or sends null when there is no user info.
						fenberixLive.modifyUserInfo(content, userInfo != null ? userInfo.getIconUrl() : null);
					}
				}
			}).show();
		}
	}

	private RecordOnCompleteListener recordListener = new RecordOnCompleteListener() {
		@Override
		public void onComplete(byte[] audioBytes, long timeSpanMs, String filePath) {
			// Nothing is sent; only a toast is shown.
			if (audioBytes == null) {
				Toast.makeText(LiveRoomActivity.this, "录音时间太短", Toast.LENGTH_SHORT).show();
				return;
			}
			// 时长以秒计，同房间消息中的语音时长
			fenberixLive.sendVoiceMessage(null, null, timeSpanMs / 1000, (byte) 0, filePath, null);
		}

		@Override
		public void onMaxDuration() {
			// Resets only the flag and the label; stopRecord is not called here.
			isRecording = false;
			btn_voice.setText("语音");
		}
	};

	@Override
	public void onClickGift(GiftInfo gift, int count) {
		// 送给当前麦上的用户
		fenberixLive.userGiveGift(gift, count, String.valueOf(fenberixLive.getCurrentChairId()), chairUser != null ? chairUser.getNickName() : null,
				chairUser != null ? chairUser.getIconUrl() : null, null);
	}

	@Override
	public void onClickRecharge() {
		Intent intent = new Intent(LiveRoomActivity.this, FenberixWebRecharge.class);
		// Passes the environment's payment page under the extra key "URL".
		intent.putExtra("URL", EnvironmentManager.getInstance().getPaymentUrl());
		startActivity(intent);
	}

	private void addChatMessage(ChatMessage message) {
		// Called only from handler cases, so the list changes on the thread the adapter reads it
		// on.
		chatList.add(message);
		chatAdapter.notifyDataSetChanged();
	}

	/**
	 * Covers typing, sending and voice only; the gift and rename buttons stay enabled.
	 */
	private void setChatEnabled(boolean enabled) {
		edit_chat.setEnabled(enabled);
		btn_send.setEnabled(enabled);
		btn_voice.setEnabled(enabled);
	}

	private void showLeaveDialog(String msg) {
		new SingleButtonDialog(LiveRoomActivity.this, msg, false, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Closing the screen leads to onDestroy, which leaves the room.
				finish();
			}
		}).show();
	}

	/**
	 * Created during field initialization with no looper argument, so it is bound to the thread
	 * that builds the activity, which is the main thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Log.d(TAG, "handleMessage what : " + msg.what);
			switch (msg.what) {
			case WhatType.LOGIN_ROOM_SUCCEE:
				// The count comes back as GET_ROOM_USER_NUMBER with the number in arg1.
				fenberixLive.getRoomUserNumber();
				// 礼物面板只读缓存：进房时先取礼物、座驾和我的座驾
				fenberixLive.getGiftInfoList(false, null);
				fenberixLive.getCarGiftInfoList(false, null);
				fenberixLive.getMatInfoList(false);
				break;
			case WhatType.LOGIN_ROOM_FAIL:
				showLeaveDialog((String) msg.obj);
				break;
			case WhatType.RESET_AV_TYPE_RESP:
				// arg1 of 0 means success, with the type in arg2. Otherwise obj carries an error
				// text, if there is one.
				if (msg.arg1 == 0) {
					Log.d(TAG, "当前音视频类型 : " + msg.arg2);
				} else if (msg.obj != null) {
					Toast.makeText(LiveRoomActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
				}
				break;
			case WhatType.GIVE_GIFT_SUCCEE:
				Log.d(TAG, "送礼成功 : " + msg.obj);
				break;
			case WhatType.GIVE_GIFT_FAIL: {
				UserGiveGiftResp resp = (UserGiveGiftResp) msg.obj;
				// Falls back to a generic text when either the response or its message is null.
				Toast.makeText(LiveRoomActivity.this, resp != null && resp.getMsg() != null ? resp.getMsg() : "送礼失败", Toast.LENGTH_SHORT).show();
			}
				break;
			case WhatType.ROOM_SYSTEM_TEXT_MESSAGE_NOTIFY: {
				ChatMessage message = new ChatMessage();
				message.setWhoMessage(ChatMessage.WhoMessage.SYSTEM_MSG);
				message.setSystemNoticeMsg((String) msg.obj);
				addChatMessage(message);
			}
				break;
			case WhatType.ROOM_SYSTEM_PIC_MESSAGE_NOTIFY:
				// 聊天列表没有图片消息的类型
				Log.d(TAG, "系统图片信息 : " + msg.obj);
				break;
			case WhatType.ROOM_MESSAGE_NOTIFY: {
				RoomMessageNotify notify = (RoomMessageNotify) msg.obj;
				ChatMessage message = new ChatMessage();
				message.setWhoMessage(ChatMessage.WhoMessage.CHAT_MSG);
				message.setHeadIcon(notify.getHeadIcon());
				message.setNickname(notify.getNickname());
				message.setMedalIconUrl(notify.getMedalIconUrl());
				message.setMessageType(notify.getMessageType());
				message.setMessage(notify.getMessage());
				message.setRichUrl(notify.getRichUrl());
				message.setVoiceDuration(notify.getVoiceDuration());
				addChatMessage(message);
			}
				break;
			case WhatType.ROOM_GIFT_MESSAGE_MESSAGE_NOTIFY: {
				UserGiveGiftNotify notify = (UserGiveGiftNotify) msg.obj;
				ChatMessage message = new ChatMessage();
				message.setWhoMessage(ChatMessage.WhoMessage.GIF_MSG);
				message.setHeadIcon(notify.getIconUrl());
				message.setGifNickName(notify.getNickname());
				message.setMedalIconUrl(notify.getMedalIconUrl());
				message.setGiveGifUrl(notify.getChatPicUrl());
				// The count is the gift notify's goods items.
				message.setGifCount(notify.getGoodsItems());
				addChatMessage(message);
			}
				break;
			case WhatType.SEND_VOICE_MESSAGE_SUCCEE:
				// 自己的语音同文字一样由房间消息通知回来
				Log.d(TAG, "语音留言发送成功 : " + msg.obj);
				break;
			case WhatType.SEND_VOICE_MESSAGE_FAIL:
				Toast.makeText(LiveRoomActivity.this, "语音发送失败 : " + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			case WhatType.VEDIO_STATE_NOTIFY:
				Log.d(TAG, msg.arg1 == 0 ? "视频开启 : " + msg.obj : "视频关闭");
				// arg1 of 0 shows the video view; any other value hides it.
				live_view.setVisibility(msg.arg1 == 0 ? View.VISIBLE : View.GONE);
				break;
			case WhatType.ROOM_KICK_NOTIFY:
				showLeaveDialog((String) msg.obj);
				break;
			case WhatType.ROOM_GAG_NOTIFY:
				// Chat stays disabled until ROOM_GAG_CANCEL_NOTIFY re-enables it.
				setChatEnabled(false);
				if (msg.obj != null) {
					Toast.makeText(LiveRoomActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
				}
				break;
			case WhatType.ROOM_GAG_CANCEL_NOTIFY:
				setChatEnabled(true);
				break;
			case WhatType.ROOM_CHAIR_STATE_NOTIFY:
				Log.d(TAG, "麦状态 : " + msg.arg1);
				break;
			case WhatType.ROOM_CURRENT_CHAIR_INFO_NOTIFY:
				// Replaced on each notice. A null obj clears it, so later gifts go out with no
				// name or icon.
				chairUser = (UserInfo) msg.obj;
				break;
			case WhatType.GET_ROOM_USER_NUMBER:
				// For example, arg1 of 25 shows "在线: 25".
				txt_online_count.setText("在线: " + msg.arg1);
				break;
			case WhatType.ROOM_COMME_CAR_NOTIFY: {
				ShowComeCarNotify notify = (ShowComeCarNotify) msg.obj;
				ChatMessage message = new ChatMessage();
				message.setWhoMessage(ChatMessage.WhoMessage.CAR_GIFT);
				message.setHeadIcon(notify.getIconUrl());
				message.setNickname(notify.getNickname());
				message.setMedalIconUrl(notify.getMedalIconUrl());
				message.setCarName(notify.getCarName());
				message.setCarIconUrl(notify.getCarIconUrl());
				addChatMessage(message);
			}
				break;
			case WhatType.SET_USER_MAT_RESP:
				Log.d(TAG, "使用座驾 : " + msg.obj);
				fenberixLive.getMatInfoList(true); // 刷新我的座驾的使用状态
				break;
			case WhatType.QUERY_OTHER_USER_WEALTH:
				Log.d(TAG, "用户财富值 : " + msg.obj);
				break;
			case WhatType.ROOM_STATE_NOTIFY:
				// A repeat login forces the leave dialog. A gag state disables chat the same way
				// ROOM_GAG_NOTIFY does. Every other state only shows a toast.
				if (msg.arg1 == RoomStateType.state_repeat_login) {
					showLeaveDialog("已在别处登录");
				} else if (msg.arg1 == RoomStateType.state_gag) {
					setChatEnabled(false);
					Toast.makeText(LiveRoomActivity.this, "被禁言", Toast.LENGTH_SHORT).show();
				} else if (msg.arg1 == RoomStateType.state_max_upload_audio) {
					Toast.makeText(LiveRoomActivity.this, "上传音频超出上限", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(LiveRoomActivity.this, "其他异常", Toast.LENGTH_SHORT).show();
				}
				break;
			case WhatType.RECHARGE_RESULT_NOTIFY: {
				RechargeResultMsg result = (RechargeResultMsg) msg.obj;
				// Only a non-null result of 0 counts as success and shows the new balance. A null
				// result or any other value shows the order id and message.
				if (result.getResult() != null && result.getResult().intValue() == 0) {
					new RechargeSuccessDialog(LiveRoomActivity.this, result.getBalance()).show();
				} else {
					new RechargeFailDialog(LiveRoomActivity.this, result.getOrderId(), result.getMsg()).show();
				}
			}
				break;
			default:
				break;
			}
		}
	};
}
