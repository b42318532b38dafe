/*
 * Declares the callbacks an implementer receives from the command layer. They cover answers to
 * requests (mostly named Resp, several as an int result plus a message), pushed events (named
 * Notify), and catalogue lists for gifts, cars, sofas, VIP items and properties. Two calls reach
 * out to the host app: one hands over a Handler to reply on, the other a Context. Every method is
 * abstract with no default body, so an implementing class must supply all of them, even if some
 * stay empty.
 */
package com.fenberix.live.sdk;

import android.content.Context;
import android.os.Handler;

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

import java.util.List;

/**
 * 从CMD层返回给LiveApi层的接口通信回调: LiveMessageHandler turns each plug-in message into one of
 * these calls; the gift and mount notifies come from FenberixLive and the gift queue.
 */
public interface LvieRespondListener {
	/**
	 * Takes no arguments and carries no result code, unlike the Resp callbacks that follow.
	 */
	void initComplete();

	/**
	 * Binding, login and logout answers share one shape: an int result and a message string, with
	 * no model object to unpack.
	 */
	void onBindingResp(int result, String msg);

	void onLoginRoomResp(int result, String msg);

	void onLogoutRoomResp(int result, String msg);

	/**
	 * System messages come in two forms: this one passes the text itself, while
	 * onRoomSystemPicMessageNotify passes only a picture address.
	 */
	void onRoomSystemTextMessageNotify(String message);

	void onRoomSystemPicMessageNotify(String messageUrl);

	void onAddUserMoodsMessageNotify(AddUserMoodsMessageNotify notify);

	void onPropNotify(PropNotify propNotify);

	/**
	 * Gag time set by a manager arrives as a UserMsgNotify object, while onRoomGagTimeNotify below
	 * gets only a bare Long.
	 */
	void onRoomGagTimeByManager(UserMsgNotify notify);

	void onRoomSofaChangeNotify();

	void onRoomMessageNotify(RoomMessageNotify roomMessageNotify);

	/**
	 * The online count is a separate third argument next to result and message, not a field of a
	 * model object.
	 */
	void onGetRoomUserNumberResp(int result, String message, int onlineNumber);

	/**
	 * Passes both the result and message pair and a UserGiveGiftResp, so the outcome can be
	 * checked without unpacking the object.
	 */
	void onUserGiveGiftResp(int result, String msg, UserGiveGiftResp giftResp);

	/**
	 * avType is a byte; widening it to int sign-extends, so a value above 127 arrives negative
	 * unless masked with 0xFF (for example, 200 becomes -56).
	 */
	void onResetAvTypeResp(int result, String msg, byte avType);

	void onDisconnectedNotify();

	/**
	 * Gift, car (onGetCarGiftInfoResp) and sofa (onGetSofaGiftInfoResp) lists all arrive as
	 * List<GiftInfo>, and each entry may nest further GiftInfo entries in sonGiftInfoList.
	 */
	void onGetGiftInfosResp(List<GiftInfo> infoList);

	void onSendVoiceMessageResp(int result, String msg, String fileURL);

	void onGetPlayListResp(GetPlayListResp resp);

	/**
	 * Main and small video state (onSmallVedioStateNotify) share the same arguments: a sub-flow
	 * flag and an hlsId string.
	 */
	void onVedioStateNotify(boolean isSubFlow, String hlsId);

	void onRoomKickNotify(String msg);

	void onRoomGagNotify(String msg);

	void onRoomGagCancelNotify();

	/**
	 * Names the chair only by its int index; user details for a chair are passed separately by
	 * onRoomCurrentChairInfoNotify as a UserInfo.
	 */
	void onRoomChairStateNotify(int chairIndex);

	void onRoomCurrentChairInfoNotify(UserInfo userInfo);

	void onQueryUserWealthBillboardResp(QueryUserWealthBillboardResp resp);

	void onQueryOtherUserWealth(QueryUserWealthResp resp);

	void onGetCarGiftInfoResp(List<GiftInfo> infoList);

	void onQueryChairCharmBillboardResp(QueryChairCharmBillboardResp resp);

	void onSetUserMatResp(SetUserMatResp resp);

	/**
	 * The room state comes as a single int named bit, with no model object around it.
	 */
	void onRoomStateNotify(int bit);

	void onQueryUserCurrencyResp(QueryUserCurrencyResp resp);

	void onSetRoleNotify(SetRoleNotify setRoleNotify);

	/**
	 * The current user's own role arrives as a bare byte, while role changes in onSetRoleNotify
	 * come as a SetRoleNotify object.
	 */
	void onMineRoleNotify(byte role);

	void onGetUserMoodsResp(GetUserMoodsResp resp);

	void onAddUserMoodsResp(AddUserMoodsResp resp);

	/**
	 * VIP and property catalogues come wrapped in GiftInfoList, unlike the gift, car and sofa
	 * lists, which are passed as List<GiftInfo>.
	 */
	void onGetVipInfoDataList(GiftInfoList giftInfoList);

	void onGetPropertyDataList(GiftInfoList giftInfoList);

	void onQueryUserPropertyInfoResp(QueryUserPropResp resp);

	void onUsePropResp(UsePropResp resp);

	/**
	 * Boxed Long: unboxing a null gagTime to long throws NullPointerException, so check it before
	 * doing arithmetic.
	 */
	void onRoomGagTimeNotify(Long gagTime);

	void onRechargeResultNotify(RechargeResultRespond rechargeResultRespond);

	void onGetSofaGiftInfoResp(List<GiftInfo> infoList);

	void onSmallVedioStateNotify(boolean isSubFlow, String hlsId);

	/**
	 * From here through onSetTopWheatResp, each callback takes one object from the mic model
	 * package and no separate result or message arguments.
	 */
	void onChangeRoomModeResp(ChangeRoomModeResp resp);

	void onChangeRoomModeNotify(ChangeRoomModeNotify notify);

	void onRoomUserListNotify(RoomUserListNotify notify);

	void onRoomUserLoginNotify(RoomUserLoginNotify notify);

	void onRoomUserLogoutNotify(RoomUserLogoutNotify notify);

	void onAddWheatTimeResp(AddWheatTimeResp resp);

	void onClearWheatResp(ClearWheatResp resp);

	void onControlWheatResp(ControlWheatResp resp);

	void onDelWheatResp(DelWheatResp resp);

	void onDisableWheatResp(DisableWheatResp resp);

	void onPutWheatResp(PutWheatResp resp);

	void onRobWheatResp(RobWheatResp resp);

	void onWheatListNotify(WheatListNotify notify);

	void onAudioSpeakChannelFullNotify(AudioSpeakChannelFullNotify notify);

	void onOpenMixResp(OpenMixResp resp);

	void onResetMixResp(ResetMixResp resp);

	void onSetTopWheatResp(SetTopWheatResp resp);

	void onSpeakAacResp(SpeakAacResp resp);

	void onSpeakAacNotify(SpeakAacNotify notify);

	void onSetRoomParamResp(SetRoomParamResp resp);

	void onSendPrivateMessageResp(SendPrivateMessageResp resp);

	void onPrivateMessageNotify(PrivateMessageNotify notify);

	/**
	 * The two zline callbacks take objects from the zline model package: an invite notify and the
	 * answer to opening a line mic.
	 */
	void onZlineP2PInviteMicNotify(ZlineP2PInviteMicNotify notify);

	void onOpenLineMicResp(OpenLineMicResp resp);

	/**
	 * Takes the same UserGiveGiftNotify type that MineGiftComeEvent carries.
	 */
	void onRoomGiftMessageNotify(UserGiveGiftNotify giftNotify);

	void onShowComeCarNotify(ShowComeCarNotify notify);

	/**
	 * 向应用层取货币余额: the host answers on handler with what.
	 */
	void onGetCurrencyBalanceInfo(Handler handler, int what);

	/**
	 * Passes a Context together with the message text, so the implementer has a Context to work
	 * with when reacting.
	 */
	void onToRechargeNotify(Context context, String msg);

	void onChairWealthState(ChairWealthState chairWealthState);

	void onGetAwardsNotify(GetAwardsNotify notify);
}
