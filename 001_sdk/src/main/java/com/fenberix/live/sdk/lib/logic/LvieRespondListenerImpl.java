/*
 * Routes callbacks from the lower command layer to the UI and to the app's LiveListener. Most
 * live-room events become android Messages posted to the handler of the static
 * LiveRoomActivity.mActivity. Ranking responses go to the GetCharmListActivity or
 * GetRichListActivity handler instead. A few events are forwarded to the listener, and two
 * responses are posted on the default EventBus. Every handler or listener dispatch first checks
 * that its target is non-null, and otherwise drops the event without any other signal. Messages
 * carry a WhatType code plus payload in arg1, arg2 and obj, so the receiving handlers must read
 * those fields the same way they are filled here. Many callbacks have empty bodies and ignore
 * their arguments.
 */
package com.fenberix.live.sdk.lib.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.LiveListener;
import com.fenberix.live.sdk.LvieRespondListener;
import com.fenberix.live.sdk.YayaLiveApi;
import com.fenberix.live.sdk.constant.LiveConstants;
import com.fenberix.live.sdk.gift.protocol.GiftInfo;
import com.fenberix.live.sdk.interfaces.logic.model.AddUserMoodsMessageNotify;
import com.fenberix.live.sdk.interfaces.logic.model.AddUserMoodsResp;
import com.fenberix.live.sdk.interfaces.logic.model.ChairWealthState;
import com.fenberix.live.sdk.interfaces.logic.model.GetAwardsNotify;
import com.fenberix.live.sdk.interfaces.logic.model.GetPlayListResp;
import com.fenberix.live.sdk.interfaces.logic.model.GetUserMoodsResp;
import com.fenberix.live.sdk.interfaces.logic.model.PrivateMessageNotify;
import com.fenberix.live.sdk.interfaces.logic.model.PropNotify;
import com.fenberix.live.sdk.interfaces.logic.model.QueryChairCharmBillboardResp;
import com.fenberix.live.sdk.interfaces.logic.model.QueryUserCurrencyResp;
import com.fenberix.live.sdk.interfaces.logic.model.QueryUserWealthBillboardResp;
import com.fenberix.live.sdk.interfaces.logic.model.QueryUserWealthResp;
import com.fenberix.live.sdk.interfaces.logic.model.RechargeResultMsg;
import com.fenberix.live.sdk.interfaces.logic.model.RechargeResultRespond;
import com.fenberix.live.sdk.interfaces.logic.model.RoomMessageNotify;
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
import com.fenberix.live.sdk.ui.channel.GetCharmListActivity;
import com.fenberix.live.sdk.ui.channel.GetRichListActivity;
import com.fenberix.live.sdk.ui.channel.LiveRoomActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 从CMD层返回给LiveApi层的接口通信回调
 */
public class LvieRespondListenerImpl implements LvieRespondListener {

    /**
     * Log tag used by every Log call in this class.
     */
    private final String TAG = "LvieRespondListenerImpl";

    /**
     * 应用层传递的回调接口
     */
    private LiveListener listener;

    /**
     * @param listener 应用层传递的回调接口
     */
    public LvieRespondListenerImpl(LiveListener listener) {
        // The listener may be null; every method that forwards to it checks for null first, so a
        // null listener just turns those callbacks into no-ops.
        this.listener = listener;
    }

    /**
     * Left empty: small-video state is ignored here, and only onVedioStateNotify turns video state
     * into a UI message.
     */
    @Override
    public void onSmallVedioStateNotify(boolean isSubFlow, String hlsId) {

    }

    /**
     * Role change notifications are received but not acted on.
     */
    @Override
    public void onSetRoleNotify(SetRoleNotify setRoleNotify) {

    }

    @Override
    public void onMineRoleNotify(byte role) {

    }

    /**
     * The gift, car and sofa gift lists delivered by these callbacks are discarded; nothing in
     * this class stores them.
     */
    @Override
    public void onGetCarGiftInfoResp(List<GiftInfo> infoList) {}

    @Override
    public void onGetGiftInfosResp(List<GiftInfo> infoList) {}

    @Override
    public void onGetSofaGiftInfoResp(List<GiftInfo> infoList) {}

    /**
     * Prop query, prop use and prop notifications are ignored here.
     */
    @Override
    public void onQueryUserPropertyInfoResp(QueryUserPropResp resp) {}

    @Override
    public void onUsePropResp(UsePropResp resp) {}

    @Override
    public void onPropNotify(PropNotify propNotify) {}

    @Override
    public void onGetPropertyDataList(GiftInfoList giftInfoList) {}

    @Override
    public void onGetVipInfoDataList(GiftInfoList giftInfoList) {
        
    }

    /**
     * Gag-time and sofa-change notifications are ignored; only onRoomGagNotify and
     * onRoomGagCancelNotify reach the room UI.
     */
    @Override
    public void onRoomGagTimeByManager(UserMsgNotify notify) {}

    @Override
    public void onRoomGagTimeNotify(Long gagTime) {}

    @Override
    public void onRoomSofaChangeNotify() {}

    /**
     * Forwards the recharge request unchanged, including the caller's Context, so the app decides
     * how to open its recharge flow.
     */
    @Override
    public void onToRechargeNotify(Context context, String msg) {
        if (listener != null) {
            listener.onToRechargeNotify(context, msg);
        }
    }
    
    @Override
    public void onUserGiveGiftResp(int result, String msg, UserGiveGiftResp giftResp) {
        // A result of 0 means success. Only on success is the balance also forwarded. Both
        // branches post to the room handler and put giftResp in obj.
        if (result == 0) {
            Log.d(TAG, "onUserGiveGiftResp : " + giftResp);
            if (LiveRoomActivity.mActivity != null) {
                // Getting the Message from the room handler sets it as the target, so sendToTarget
                // delivers it on that handler's thread, not the caller's.
                Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.GIVE_GIFT_SUCCEE);
                obtain.obj = giftResp;
                obtain.sendToTarget();
                
                // 获取完礼物之后顺便把钱的回调也写了
                if (listener != null && giftResp != null && giftResp.getBalance() != null) {
                    // This call is nested inside the mActivity check, so when no live room
                    // activity exists the listener gets no balance update even for a successful
                    // gift.
                    listener.onUserBalanceNotify(giftResp.getBalance());
                }
            }
        } else {
            Log.d(TAG, "onUserGiveGiftResp msg : " + msg);
            if (LiveRoomActivity.mActivity != null) {
                Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.GIVE_GIFT_FAIL);
                // On failure obj is still giftResp, which may be null; msg is only logged, so the
                // failure handler cannot read the server's message from this Message.
                obtain.obj = giftResp;
                obtain.sendToTarget();
            }
        }
    }

    @Override
    public void onRoomSystemTextMessageNotify(String message) {
        // Plain system text is passed to the room handler as a String in obj.
        Log.d(TAG, "onRoomSystemTextMessageNotify : " + message);
        if (LiveRoomActivity.mActivity != null) {
            Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.ROOM_SYSTEM_TEXT_MESSAGE_NOTIFY);
            obtain.obj = message;
            obtain.sendToTarget();
        }
    }

    @Override
    public void onRoomSystemPicMessageNotify(String messageUrl) {
        // Only the picture URL is passed on; loading the image is left to the handler.
        Log.d(TAG, "onRoomSystemPicMessageNotify : " + messageUrl);
        if (LiveRoomActivity.mActivity != null) {
            Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.ROOM_SYSTEM_PIC_MESSAGE_NOTIFY);
            obtain.obj = messageUrl;
            obtain.sendToTarget();
        }
    }

    @Override
    public void onRoomMessageNotify(RoomMessageNotify roomMessageNotify) {
        // Chat messages go to the room handler as the RoomMessageNotify object itself.
        Log.d(TAG, "onRoomMessageNotify : " + roomMessageNotify);
        if (LiveRoomActivity.mActivity != null) {
            Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.ROOM_MESSAGE_NOTIFY);
            obtain.obj = roomMessageNotify;
            obtain.sendToTarget();
        }
    }

    @Override
    public void onRoomGiftMessageNotify(UserGiveGiftNotify giftNotify) {
        // Gift broadcasts from other users use a different code from the sender's own
        // GIVE_GIFT_SUCCEE and GIVE_GIFT_FAIL messages.
        Log.d(TAG, "onRoomGiftMessageNotify : " + giftNotify);
        if (LiveRoomActivity.mActivity != null) {
            Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.ROOM_GIFT_MESSAGE_MESSAGE_NOTIFY);
            obtain.obj = giftNotify;
            obtain.sendToTarget();
        }
    }

    @Override
    public void onResetAvTypeResp(int result, String msg, byte avType) {
        // Unlike most responses, this one is posted whatever the result, so the handler must check
        // arg1 before trusting arg2.
        if (result == 0) {
            Log.d(TAG, "onResetAvTypeResp 当前类型 : " + avType);
        } else {
            Log.d(TAG, "onResetAvTypeResp msg : " + msg);
        }
        if (LiveRoomActivity.mActivity != null) {
            Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.RESET_AV_TYPE_RESP);
            obtain.arg1 = result;
            // The byte avType is widened to int with sign extension, for example a byte of -1
            // arrives as arg2 == -1.
            obtain.arg2 = avType;
            obtain.obj = msg;
            obtain.sendToTarget();
        }

    }

    @Override
    public void onLogoutRoomResp(int result, String msg) {
        // Logout results are only logged; the UI gets no message for them.
        Log.d(TAG, "result : " + result + ", msg : " + msg);
    }

    @Override
    public void onLoginRoomResp(int result, String msg) {
        // Success sends an empty message. Failure sends the server msg in obj, so the
        // LOGIN_ROOM_FAIL handler can show it.
        if (result == 0) {
            Log.d(TAG, "登录房间成功");
            if (LiveRoomActivity.mActivity != null) {
                LiveRoomActivity.mActivity.handler.sendEmptyMessage(WhatType.LOGIN_ROOM_SUCCEE);
            }
        } else {
            Log.d(TAG, "登录房间失败 : " + msg);
            if (LiveRoomActivity.mActivity != null) {
                Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.LOGIN_ROOM_FAIL);
                obtain.obj = msg;
                obtain.sendToTarget();
            }
        }

    }

    @Override
    public void onBindingResp(int result, String msg) {

        if (listener != null) {
            // Binding results go only to the app listener. This class never posts
            // WhatType.BINDING_SUCCEE or BINDING_FAIL.
            listener.onBindingResp(result, msg);
        }
    }

    @Override
    public void initComplete() {
        if (listener != null) {
            // Init completion is forwarded only to the listener; WhatType.SDK_INIT_COMPLETE is not
            // posted here.
            listener.initComplete();
        }

    }

    /**
     * 获取房间在线人数
     */
    @Override
    public void onGetRoomUserNumberResp(int result, String message, int onlineNumber) {
        // The count is sent in arg1 only on success. On failure the message is only logged, so the
        // room UI keeps whatever count it last showed.
        if (result == 0) {
            Log.d(TAG, "当前房间在线人数 ： " + onlineNumber);
            if (LiveRoomActivity.mActivity != null) {
                Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.GET_ROOM_USER_NUMBER);
                obtain.arg1 = onlineNumber;
                obtain.sendToTarget();
            }
        } else {
            Log.d(TAG, "获取当前房间在线人数失败 : " + message);
        }

    }

    @Override
    public void onDisconnectedNotify() {
        if (listener != null) {
            // Disconnects are forwarded to the listener only; DISCONNECTED_NOTIFY is not posted to
            // the room handler here.
            listener.onDisconnectedNotify();
        }

    }

    /**
     * 获取当前余额返回
     * 
     * @param handler
     *            - 传给逻辑层 在获取完余额后返回handler消息到上层
     * @param what
     *            - 设置handler的what标识
     */
    @Override
    public void onGetCurrencyBalanceInfo(Handler handler, int what) {
        if (listener != null) {
            // The handler and what code pass through unchanged, so the reply arrives on the
            // caller's own handler under the caller's own code.
            listener.onGetCurrencyBalanceInfo(handler, what);
        }
    }

    /**
     * 发送语音留言返回
     */
    @Override
    public void onSendVoiceMessageResp(int result, String msg, String fileURL) {

        // The same obj field means different things depending on the code: the file URL with
        // SEND_VOICE_MESSAGE_SUCCEE, the error msg with SEND_VOICE_MESSAGE_FAIL.
        if (result == 0) {
            Log.d(TAG, "语音留言发送成功");
            Log.d(TAG, "留言下载地址 ：" + fileURL);
            if (LiveRoomActivity.mActivity != null) {
                Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.SEND_VOICE_MESSAGE_SUCCEE);
                obtain.obj = fileURL;
                obtain.sendToTarget();
            }
        } else {
            Log.d(TAG, "语音留言发送失败 : " + msg);
            if (LiveRoomActivity.mActivity != null) {
                Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.SEND_VOICE_MESSAGE_FAIL);
                obtain.obj = msg;
                obtain.sendToTarget();
            }
        }

    }

    @Override
    public void onVedioStateNotify(boolean isSubFlow, String hlsId) {

        // arg1 is 0 when isSubFlow is true, with hlsId in obj, and 1 when false, with no obj, so
        // the handler must branch on arg1 before reading obj.
        if (LiveRoomActivity.mActivity != null) {
            if (isSubFlow) {
                Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.VEDIO_STATE_NOTIFY);
                obtain.arg1 = 0;
                obtain.obj = hlsId;
                obtain.sendToTarget();
            } else {
                Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.VEDIO_STATE_NOTIFY);
                obtain.arg1 = 1;
                obtain.sendToTarget();
            }
        }

    }

    @Override
    public void onRoomGagNotify(String msg) {
        // The gag reason text is passed in obj.
        if (LiveRoomActivity.mActivity != null) {
            Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.ROOM_GAG_NOTIFY);
            obtain.obj = msg;
            obtain.sendToTarget();
        }
    }

    @Override
    public void onRoomKickNotify(String msg) {
        // Kick notices carry the server text in obj, the same way gag notices do.
        if (LiveRoomActivity.mActivity != null) {
            Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.ROOM_KICK_NOTIFY);
            obtain.obj = msg;
            obtain.sendToTarget();
        }
    }

    @Override
    public void onRoomGagCancelNotify() {
        if (LiveRoomActivity.mActivity != null) {
            // Cancelling a gag carries no payload, so an empty message is enough.
            LiveRoomActivity.mActivity.handler.sendEmptyMessage(WhatType.ROOM_GAG_CANCEL_NOTIFY);
        }
    }

    /**
     * 服务器通知 - 房间麦状态
     */
    @Override
    public void onRoomChairStateNotify(int chairIndex) {
        // Only the chair index is sent, in arg1; the handler has to look up what changed for that
        // index.
        if (LiveRoomActivity.mActivity != null) {
            Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.ROOM_CHAIR_STATE_NOTIFY);
            obtain.arg1 = chairIndex;
            obtain.sendToTarget();
        }
    }

    /**
     * 服务器通知 - 当前房间上麦人的信息
     */
    @Override
    public void onRoomCurrentChairInfoNotify(UserInfo userInfo) {
        // The full UserInfo of the user now on the chair travels in obj.
        if (LiveRoomActivity.mActivity != null) {
            Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.ROOM_CURRENT_CHAIR_INFO_NOTIFY);
            obtain.obj = userInfo;
            obtain.sendToTarget();
        }
    }

    /**
     * Chair wealth state is ignored here.
     */
    @Override
    public void onChairWealthState(ChairWealthState chairWealthState) {

    }

    @Override
    public void onGetPlayListResp(GetPlayListResp resp) {
        // Every play-list response is posted on the EventBus, whatever the flag below says.
        EventBus.getDefault().post(resp);

        // The listener gets a response only while YayaLiveApi.isGetPlayList is true. The flag is
        // cleared before the call, so if two responses arrive after one request, the first reaches
        // EventBus and the listener, and the second reaches EventBus only.
        if (listener != null && YayaLiveApi.isGetPlayList) {
            YayaLiveApi.isGetPlayList = false;
            listener.onGetPlayListResp(resp);
        }
    }

    /**
     * 通知 - 主播灿烂辉煌
     * 
     * @param notify
     */
    @Override
    public void onGetAwardsNotify(GetAwardsNotify notify) {
    }

    @Override
    public void onSetUserMatResp(SetUserMatResp resp) {
        if (LiveRoomActivity.mActivity != null) {
            // The mat (carpet) response is passed through whole in obj.
            Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.SET_USER_MAT_RESP);
            obtain.obj = resp;
            obtain.sendToTarget();
        }

    }

    /**
     * 通知 - 座驾上下车
     */
    @Override
    public void onShowComeCarNotify(ShowComeCarNotify notify) {
        if (LiveRoomActivity.mActivity != null) {
            // Car arrival and departure notices go through under ROOM_COMME_CAR_NOTIFY with the
            // notify object in obj.
            Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.ROOM_COMME_CAR_NOTIFY);
            obtain.obj = notify;
            obtain.sendToTarget();
        }
    }

    @Override
    public void onQueryChairCharmBillboardResp(QueryChairCharmBillboardResp resp) {

        Log.d(TAG, "主播排行榜 : " + resp);
        // A null response or null result posts nothing, so the charm list screen gets neither
        // success nor failure for it.
        if (resp != null && resp.getResult() != null) {
            // RESULT_REQ_OK is compared with equals, not ==. A match sends arg1 0 with resp in
            // obj; any other result sends arg1 1 with no obj.
            if (LiveConstants.RESULT_REQ_OK.equals(resp.getResult())) {
                if (GetCharmListActivity.mActivity != null) {
                    Message obtain = GetCharmListActivity.mActivity.handler.obtainMessage(WhatType.GET_CHAIRLIST_NOTIFY);
                    obtain.arg1 = 0;
                    obtain.obj = resp;
                    obtain.sendToTarget();
                }
            } else {
                if (GetCharmListActivity.mActivity != null) {
                    Message obtain = GetCharmListActivity.mActivity.handler.obtainMessage(WhatType.GET_CHAIRLIST_NOTIFY);
                    obtain.arg1 = 1;
                    obtain.sendToTarget();
                }
            }
        }

    }

    @Override
    public void onQueryUserWealthBillboardResp(QueryUserWealthBillboardResp resp) {

        Log.d(TAG, "用户财富排行榜 : " + resp);
        // This follows the same pattern as the charm billboard, but for the rich-list screen:
        // nothing is sent for a null result, arg1 0 with resp on success, and arg1 1 otherwise.
        if (resp != null && resp.getResult() != null) {
            if (LiveConstants.RESULT_REQ_OK.equals(resp.getResult())) {
                if (GetRichListActivity.mActivity != null) {
                    Message obtain = GetRichListActivity.mActivity.handler.obtainMessage(WhatType.GET_RANKLIST_NOTIFY);
                    obtain.arg1 = 0;
                    obtain.obj = resp;
                    obtain.sendToTarget();
                }
            } else {
                if (GetRichListActivity.mActivity != null) {
                    Message obtain = GetRichListActivity.mActivity.handler.obtainMessage(WhatType.GET_RANKLIST_NOTIFY);
                    obtain.arg1 = 1;
                    obtain.sendToTarget();
                }
            }
        }
    }

    /**
     * 服务器通知 - 房间状态
     */
    @Override
    public void onRoomStateNotify(int bit) {
        // The room state value is passed in arg1 as given; this method does not decode it.
        if (LiveRoomActivity.mActivity != null) {
            Log.i(TAG, "收到财富值回调");
            Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.ROOM_STATE_NOTIFY);
            obtain.arg1 = bit;
            obtain.sendToTarget();
        }
    }

    @Override
    public void onQueryOtherUserWealth(QueryUserWealthResp resp) {
        // A null response is dropped here, so the QUERY_OTHER_USER_WEALTH handler can rely on obj
        // being non-null.
        if (resp != null && LiveRoomActivity.mActivity != null) {
            Log.i(TAG, "收到财富值回调");
            Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.QUERY_OTHER_USER_WEALTH);
            obtain.obj = resp;
            obtain.sendToTarget();
        }
    }

    @Override
    public void onQueryUserCurrencyResp(QueryUserCurrencyResp resp) {
        // Currency responses are delivered only through EventBus, so a subscriber for
        // QueryUserCurrencyResp must be registered to receive them.
        EventBus.getDefault().post(resp);
    }

    @Override
    public void onRechargeResultNotify(RechargeResultRespond rechargeResultRespond) {
        if (LiveRoomActivity.mActivity != null) {
            // Only the inner RechargeResultMsg is posted, not the wrapper, and nothing is sent if
            // either the wrapper or the inner result is null.
            if (rechargeResultRespond != null) {
                RechargeResultMsg rechargeResultMsg = rechargeResultRespond.getRechargeResult();
                if (rechargeResultMsg != null) {
                    Log.d(TAG, "rechargeResultMsg : " + rechargeResultMsg);
                    Message obtain = LiveRoomActivity.mActivity.handler.obtainMessage(WhatType.RECHARGE_RESULT_NOTIFY);
                    obtain.obj = rechargeResultMsg;
                    obtain.sendToTarget();
                }
            }
        }
    }
    
    /**
     * Private message responses and notifications are ignored here.
     */
    @Override
    public void onSendPrivateMessageResp(SendPrivateMessageResp resp) {

    }

    @Override
    public void onPrivateMessageNotify(PrivateMessageNotify resp) {

    }

    /**
     * 用户上下麦返回消息
     */
    @Override
    public void onControlWheatResp(final ControlWheatResp resp) {

    }

    /**
     * Mic-queue responses, from delete, rob and put through list and room-parameter results, have
     * empty bodies; none reach the UI from this class.
     */
    @Override
    public void onDelWheatResp(DelWheatResp resp) { 

    }

    @Override
    public void onRobWheatResp(RobWheatResp resp) {

    }

    @Override
    public void onPutWheatResp(final PutWheatResp resp) {
    }

    /**
     * 获取在麦列表信息
     */
    @Override
    public void onWheatListNotify(WheatListNotify resp) {

    }

    /**
     * 关闭麦序麦位
     */
    @Override
    public void onDisableWheatResp(DisableWheatResp resp) {

    }

    /**
     * 清理麦序
     */
    @Override
    public void onClearWheatResp(ClearWheatResp resp) {
    }

    /**
     * 开启关闭停麦时长
     */
    @Override
    public void onAddWheatTimeResp(AddWheatTimeResp resp) {
    }

    /**
     * Top-of-queue results are ignored.
     */
    @Override
    public void onSetTopWheatResp(SetTopWheatResp resp) {
    }

    /**
     * 设置房间权限返回
     */
    @Override
    public void onSetRoomParamResp(SetRoomParamResp resp) {
    }

    /**
     * The room user list is not forwarded anywhere.
     */
    @Override
    public void onRoomUserListNotify(RoomUserListNotify resp) {
    }

    /**
     * 主播调用开始开麦返回
     * 
     * @param resp
     */
    @Override
    public void onOpenMixResp(OpenMixResp resp) {
    }

    /**
     * 主播调用停止开麦返回
     * 
     * @param resp
     */
    @Override
    public void onResetMixResp(ResetMixResp resp) {
    }

    /**
     * 通知音频频道满
     */
    @Override
    public void onAudioSpeakChannelFullNotify(AudioSpeakChannelFullNotify notify) {

    }

    /**
     * 房间模式改变通知
     * 
     * @param resp
     */
    @Override
    public void onChangeRoomModeNotify(ChangeRoomModeNotify resp) {

    }

    /**
     * 变更房间模式返回
     * 
     * @param resp
     */
    @Override
    public void onChangeRoomModeResp(ChangeRoomModeResp resp) {

    }

    /**
     * 连麦音频通道用户状态改变通知
     * 
     * @param notify
     */
    @Override
    public void onSpeakAacNotify(SpeakAacNotify notify) {

    }

    /**
     * 连麦音频通道用户操作发言返回
     * 
     * @param resp
     */
    @Override
    public void onSpeakAacResp(SpeakAacResp resp) {

    }

    /**
     * 获取用户说说请求返回消息
     * 
     * @param resp
     */
    @Override
    public void onGetUserMoodsResp(GetUserMoodsResp resp) {

    }

    /**
     * 添加用户说说返回消息
     * 
     * @param resp
     */
    @Override
    public void onAddUserMoodsResp(AddUserMoodsResp resp) {

    }

    /**
     * 添加用户说说通知消息
     * 
     * @param notify
     */
    @Override
    public void onAddUserMoodsMessageNotify(AddUserMoodsMessageNotify notify) {

    }

    /**
     * 直播间在线用户登录通知
     * 
     * @param notify
     */
    @Override
    public void onRoomUserLoginNotify(RoomUserLoginNotify notify) {

    }

    /**
     * User logout notices are ignored, as are the login notices above.
     */
    @Override
    public void onRoomUserLogoutNotify(RoomUserLogoutNotify notify) {

    }

    /**
     * Z直播Z线麦变更通知
     * 
     * @param resp
     */
    @Override
    public void onOpenLineMicResp(OpenLineMicResp resp) {

    }

    /**
     * Z房间观众麦序点Z线麦通知观众
     * 
     * @param notify
     */
    @Override
    public void onZlineP2PInviteMicNotify(ZlineP2PInviteMicNotify notify) {

    }

}
