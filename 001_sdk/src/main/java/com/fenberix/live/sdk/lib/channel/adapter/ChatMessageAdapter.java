/*
 * Adapts a list of chat messages for a ListView, binding each row from a recycled view holder to
 * one of three layouts: chat text or voice, gift sent, or car arrival. System notices reuse the
 * chat layout. Images such as head icons, medals, gift icons and car icons are decoded from a
 * local cache path derived from their URL. On a cache miss, a FileDownloadThread is started,
 * capped by a per-image-kind counter, and the row keeps its current image until a later getView
 * finds the file. Download results come back through listener objects and onDownloadFinished.
 * Voice rows play cached AMR files through one shared player instance.
 */
package com.fenberix.live.sdk.lib.channel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yaya.live.android.util.Log;
import com.fenberix.live.sdk.config.EnvironmentManager;
import com.fenberix.live.sdk.lib.Res;
import com.fenberix.live.sdk.interfaces.logic.update.PicDownloadThread;
import com.fenberix.live.sdk.lib.channel.listener.OnDownloadListener;
import com.fenberix.live.sdk.lib.channel.model.ChatMessage;
import com.fenberix.live.sdk.lib.channel.util.BitMapUtils;
import com.fenberix.live.sdk.lib.channel.util.FileUtil;
import com.fenberix.live.sdk.interfaces.util.StringUtils;
import com.fenberix.live.sdk.lib.http.download.FileDownloadThread;
import com.fenberix.live.sdk.media.voice.AudioAmrFilePlayService;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 聊天消息适配器
 * 
 */
public class ChatMessageAdapter extends BaseAdapter implements OnDownloadListener {
	protected final String TAG = ChatMessageAdapter.class.getSimpleName();
	private LayoutInflater inflater;
	private Context context;
	private LinkedList<ChatMessage> listItems;
	private int threadNum = 0;// 默认文件下载进程
	final AtomicInteger giftThreadNum = new AtomicInteger();// 礼物图标下载进程
	final AtomicInteger carThreadNum = new AtomicInteger();// 华丽座驾图标下载进程
	/**
	 * Resolved once in the constructor from the color resources, so rows do not look them up
	 * again.
	 */
	private int pureBlue;
	private int dark;
	final AtomicInteger chatHeadIconThread = new AtomicInteger();// 聊天列表里面用户头像下载
	final AtomicInteger chatMedalIconThread = new AtomicInteger();// 聊天列表里面用户勋章图片下载
	final AtomicInteger giftHeadIconThread = new AtomicInteger();
	final AtomicInteger carHeadIconThread = new AtomicInteger();
	final AtomicInteger carMedalIconThread = new AtomicInteger();

	AudioAmrFilePlayService audioAmrFilePlayService = new AudioAmrFilePlayService();

	/**
	 * A single animation drawable shared by every voice row; starting it on one row affects all
	 * rows showing it.
	 */
	AnimationDrawable drawable_left;
	Handler handler = new ChatMessageHandler(this);
	/**
	 * Receives message 0 from onDownloadFinished after a successful download.
	 */
	private Handler mHandler = new ListRefreshHandler(this);

	/**
	 * The list is stored by reference, so later changes the caller makes to it appear on the next
	 * notifyDataSetChanged.
	 */
	public ChatMessageAdapter(Context context, LinkedList<ChatMessage> items) {
		pureBlue = context.getResources().getColor(Res.color.pure_blue);
		dark = context.getResources().getColor(Res.color.dark);
		drawable_left = (AnimationDrawable) context.getResources().getDrawable(Res.drawable.live_sdk_voice_play_left);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.listItems = items;
	}

	/**
	 * 获取listview聊天消息列表的行数
	 */
	@Override
	public int getCount() {
		return listItems.size();
	}

	/**
	 * 获取行的所绑定的数据
	 */
	@Override
	public Object getItem(int position) {
		return listItems.get(position);
	}

	/**
	 * 获取行id
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * listview中的每个item到显示到页面上的时候，调用这个方法适配数据
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ChatMessageViewHolder holder = null;
		if (convertView == null) {
			// A new row is inflated only when the ListView has no recycled view; every child view
			// is looked up once here and cached in the holder.
			convertView = inflater.inflate(Res.layout.live_sdk_chat_message_list_item, null);
			holder = new ChatMessageViewHolder(this);

			holder.chatMedalIcon = (ImageView) convertView.findViewById(Res.id.iv_ranklist_icon);
			holder.nickname = (TextView) convertView.findViewById(Res.id.live_sdk_txt_nickname_left);
			holder.pictureLeft = (ImageView) convertView.findViewById(Res.id.live_sdk_iv_picture_left);
			holder.chatHeadIcon = (ImageView) convertView.findViewById(Res.id.chat_head_icon);
			holder.contentLeft = (LinearLayout) convertView.findViewById(Res.id.live_sdk_layout_chat_message_content_left);
			holder.nickName = (TextView) convertView.findViewById(Res.id.live_sdk_nick_name);
			holder.voiceLeft = (TextView) convertView.findViewById(Res.id.live_sdk_btn_voice_left);
			holder.chatAndVoice = (RelativeLayout) convertView.findViewById(Res.id.live_sdk_rl_chat_and_voice);

			// 华丽座驾
			holder.carGiftShow = (RelativeLayout) convertView.findViewById(Res.id.live_sdk_rl_show_car_gift_show);
			// gif礼物
			holder.gifMessage = (RelativeLayout) convertView.findViewById(Res.id.live_sdk_rl_show_gif_message);
			holder.gifCount = (TextView) convertView.findViewById(Res.id.live_sdk_tv_gif_count);
			holder.gifIcon = (ImageView) convertView.findViewById(Res.id.live_sdk_iv_gif_icon);
			holder.giftNickname = (TextView) convertView.findViewById(Res.id.live_sdk_gift_tv_nickname);
			holder.giftHeadIcon = (ImageView) convertView.findViewById(Res.id.live_sdk_iv_gift_user_headicon);

			// 座驾到来的描述
			holder.comeCarDes = (TextView) convertView.findViewById(Res.id.live_sdk_come_car_des_tv);
			// 座驾图标
			holder.carGiftIcon = (ImageView) convertView.findViewById(Res.id.live_sdk_iv_car_gift_icon);
			// 座驾中勋章图标
			holder.carMedalIcon = (ImageView) convertView.findViewById(Res.id.live_sdk_cargift_medal_icon_iv);
			// 座驾中的用户昵称
			holder.carNickname = (TextView) convertView.findViewById(Res.id.live_sdk_car_user_nick_name);
			// 座驾中的头像
			holder.carGiftHeadIcon = (ImageView) convertView.findViewById(Res.id.live_sdk_iv_car_gift_head_icon);
			convertView.setTag(holder);
		} else {
			// A recycled row still shows data from its previous message, so the reset below and
			// the explicit visibility calls in each branch are needed.
			holder = (ChatMessageViewHolder) convertView.getTag();
		}
		ChatMessage item = listItems.get(position);
		holder.reset();
		// Chooses which of the three row layouts to show. Each branch hides the other two, so a
		// recycled row never shows two layouts at once.
		switch (item.getWhoMessage()) {
		case CHAT_MSG:
			// 显示聊天与语音
			holder.chatAndVoice.setVisibility(View.VISIBLE);
			holder.carGiftShow.setVisibility(View.GONE);
			holder.gifMessage.setVisibility(View.GONE);
			holder.pictureLeft.setVisibility(View.GONE);
			holder.chatHeadIcon.setVisibility(View.VISIBLE);

			String headUrl = item.getHeadIcon();
			String nickName = item.getNickname();
			holder.nickName.setText(nickName);

			// 添加头像
			holder.chatHeadIcon.setImageResource(Res.drawable.default_head_icon);
			if (headUrl != null && headUrl.trim().length() > 0) {
				holder.chatHeadIcon.setVisibility(View.VISIBLE);

				if (StringUtils.isNotEmpty(headUrl)) {
					Bitmap headBitmap = null;
					Bitmap newIconBitmap = null;
					// Cache path is storage dir + "/live/gift" + separator + a file name derived
					// from the URL. Two messages with the same URL therefore share one cached
					// file.
					String filePath = EnvironmentManager.getInstance().getStorageDir() + "" + "/live/gift" + "" + File.separator + "" + FileUtil.getNewFileNameByUrl(headUrl);
					try {
						// decodeFile returns null when the file is absent or not a valid image,
						// which is the trigger for the download below.
						headBitmap = BitmapFactory.decodeFile(filePath);
					} catch (Exception e) {
					}
					if (headBitmap == null && StringUtils.isNotEmpty(filePath)) {
						// Get-then-increment cap: starts are allowed while the counter is 0 to 3,
						// so the fourth start raises it to 4 and blocks further starts until the
						// counter is lowered.
						if (chatHeadIconThread.get() <= 3) {
							chatHeadIconThread.incrementAndGet();
							FileDownloadThread downloadThread = new FileDownloadThread("1", headUrl, filePath, new ChatHeadIconListener(this), 0);
							downloadThread.start();
						}
					}
					if (headBitmap != null) {
						// The head icon is cropped round before display; if rounding yields null,
						// the default image set above stays.
						newIconBitmap = BitMapUtils.toRoundBitmap(headBitmap);
						if (newIconBitmap != null) {
							holder.chatHeadIcon.setImageBitmap(newIconBitmap);
						}
						headBitmap = null;
						newIconBitmap = null;
					}
				}

			}
			// Type 0 is plain text shown in the nickname text view. Type 1 is a voice clip shown
			// as a tappable button with its duration.
			if (item.getMessageType() == 0) {
				holder.contentLeft.setVisibility(View.GONE);
				holder.nickname.setVisibility(View.VISIBLE);
				holder.nickname.setText("");
				holder.nickname.setText(item.getMessage());
			} else if (item.getMessageType() == 1) {
				holder.contentLeft.setVisibility(View.VISIBLE);
				holder.nickname.setVisibility(View.GONE);
				holder.voiceLeft.setVisibility(View.VISIBLE);
				holder.pictureLeft.setVisibility(View.GONE);
				String voiceUrl = item.getRichUrl();
				// A play listener is bound only for a non-blank voice URL, so a voice row without
				// one keeps whatever listener the reset left.
				if (voiceUrl != null && voiceUrl.trim().length() > 0) {
					holder.voiceLeft.setOnClickListener(new MyOnClick(holder, voiceUrl));
					holder.voiceLeft.setText(item.getVoiceDuration());
				}
			}
			break;
		case SYSTEM_MSG:
			// System notices reuse the chat layout but hide everything except one text view, which
			// shows the notice in red.
			holder.chatAndVoice.setVisibility(View.VISIBLE);
			holder.carGiftShow.setVisibility(View.GONE);
			holder.gifMessage.setVisibility(View.GONE);
			holder.contentLeft.setVisibility(View.GONE);
			holder.pictureLeft.setVisibility(View.GONE);
			holder.voiceLeft.setVisibility(View.GONE);
			holder.chatHeadIcon.setVisibility(View.GONE);
			holder.chatMedalIcon.setVisibility(View.GONE);
			holder.nickName.setVisibility(View.GONE);
			holder.nickname.setVisibility(View.VISIBLE);
			holder.nickname.setTextColor(Color.RED);
			holder.nickname.setText(item.getSystemNoticeMsg());
			break;
		case GIF_MSG: {
			// Gift row: head icon, sender name, gift icon and count. Each image follows the same
			// cache-or-download steps as the chat head icon, each with its own counter.
			holder.gifMessage.setVisibility(View.VISIBLE);
			holder.chatAndVoice.setVisibility(View.GONE);
			holder.carGiftShow.setVisibility(View.GONE);
			Integer gifCount = item.getGifCount();
			String gifNickName = item.getGifNickName();
			String gifUrl = item.getGiveGifUrl();
			String giftHeadUrl = item.getHeadIcon();

			if (StringUtils.isNotEmpty(giftHeadUrl)) {
				Bitmap headBitmap = null;
				Bitmap newIconBitmap = null;
				String filePath = EnvironmentManager.getInstance().getStorageDir() + "" + "/live/gift" + "" + File.separator + "" + FileUtil.getNewFileNameByUrl(giftHeadUrl);
				try {
					headBitmap = BitmapFactory.decodeFile(filePath);
				} catch (Exception e) {
				}
				if (headBitmap == null && StringUtils.isNotEmpty(filePath)) {
					if (giftHeadIconThread.get() <= 3) {
						giftHeadIconThread.incrementAndGet();
						FileDownloadThread downloadThread = new FileDownloadThread("1", giftHeadUrl, filePath, new GiftHeadIconListener(this), 0);
						downloadThread.start();
					}
				}
				if (headBitmap != null) {
					newIconBitmap = BitMapUtils.toRoundBitmap(headBitmap);
					if (newIconBitmap != null) {
						holder.giftHeadIcon.setImageBitmap(newIconBitmap);
					}
					headBitmap = null;
					newIconBitmap = null;
				}
			}

			if (StringUtils.isNotEmpty(gifUrl)) {
				Bitmap giveGifBitmap = null;
				// Gift icons share the "/live/gift" cache folder with head icons and medals.
				String filePath = EnvironmentManager.getInstance().getStorageDir() + "" + "/live/gift" + "" + File.separator + "" + FileUtil.getNewFileNameByUrl(gifUrl);
				try {
					giveGifBitmap = BitmapFactory.decodeFile(filePath);
				} catch (Exception e) {
					Log.e(TAG, "iconBitmap" + e.getStackTrace().toString());
				}
				if (giveGifBitmap == null && StringUtils.isNotEmpty(filePath)) {
					if (giftThreadNum.get() <= 3) {
						giftThreadNum.incrementAndGet();
						FileDownloadThread downloadThread = new FileDownloadThread("1", gifUrl, filePath, new GiftThreadListener(this), 0);
						downloadThread.start();
					}
				}
				if (giveGifBitmap != null) {
					holder.gifIcon.setImageBitmap(giveGifBitmap);
					giveGifBitmap = null;
				}
			}

			if (StringUtils.isNotEmpty(gifNickName)) {
				holder.giftNickname.setTextColor(Color.RED);
				// Builds the text "name 送 ", and the count view then shows " X" plus the count;
				// for example, 3 gives " X3".
				holder.giftNickname.setText(gifNickName + " 送 ");
			}
			// gifCount is an Integer that is unboxed here, so the message must carry a non-null
			// count. With zero or fewer, the count view is left as the reset left it.
			if (gifCount > 0) {
				holder.gifCount.setTextColor(Color.RED);
				holder.gifCount.setText(" X" + gifCount);
			}

		}
			break;
		case CAR_GIFT: {
			holder.carGiftShow.setVisibility(View.VISIBLE);
			holder.chatAndVoice.setVisibility(View.GONE);
			holder.gifMessage.setVisibility(View.GONE);
			String carIconUrl = item.getCarIconUrl();
			String carGiftNickname = item.getNickname();
			String carName = item.getCarName();
			String carGiftHeadUrl = item.getHeadIcon();
			String medalIconUrl = item.getMedalIconUrl();
			String headIconUrl = item.getHeadIcon();
			if (StringUtils.isNotEmpty(carGiftNickname)) {
				holder.carNickname.setText(carGiftNickname);
			}
			// The arrival sentence is assembled as HTML font tags and rendered with Html.fromHtml.
			// It is only shown when both name and car name are non-null, so a literal "null" is
			// never displayed.
			String carMessage = "<font color=#c000ff>" + carGiftNickname + "</font>" + "<font color=#000000>开着</font>" + "<font color=#fd6361>" + carName + "</font>"
					+ "<font color=#000000>闪亮登场,四下掌声雷动,惊叫声不断~~~</font>";
			if (carGiftNickname != null && carName != null) {
				holder.comeCarDes.setText(Html.fromHtml(carMessage));
			}

			if (StringUtils.isNotEmpty(headIconUrl)) {
				Bitmap headBitmap = null;
				Bitmap newIconBitmap = null;
				String filePath = EnvironmentManager.getInstance().getStorageDir() + "" + "/live/gift" + "" + File.separator + "" + FileUtil.getNewFileNameByUrl(headIconUrl);
				try {
					headBitmap = BitmapFactory.decodeFile(filePath);
				} catch (Exception e) {
				}
				if (headBitmap == null && StringUtils.isNotEmpty(filePath)) {
					if (carHeadIconThread.get() <= 3) {
						carHeadIconThread.incrementAndGet();
						// carGiftHeadUrl and headIconUrl both come from getHeadIcon, so the
						// checked URL and the downloaded URL are the same.
						FileDownloadThread downloadThread = new FileDownloadThread("1", carGiftHeadUrl, filePath, new CarHeadIconListener(this), 0);
						downloadThread.start();
					}
				}
				if (headBitmap != null) {
					newIconBitmap = BitMapUtils.toRoundBitmap(headBitmap);
					if (newIconBitmap != null) {
						holder.carGiftHeadIcon.setImageBitmap(newIconBitmap);
					}
					headBitmap = null;
					newIconBitmap = null;
				}
			}

			// The medal next to the car row is visible only when its image is already cached. A
			// miss starts a download and hides the view until a later bind.
			if (item.getMedalIconUrl() != null && item.getMedalIconUrl().trim().length() > 0) {
				holder.carMedalIcon.setVisibility(View.VISIBLE);
				if (StringUtils.isNotEmpty(medalIconUrl)) {
					Bitmap iconBitmap = null;
					String medalIconPath = EnvironmentManager.getInstance().getStorageDir() + "" + "/live/gift" + "" + File.separator + ""
							+ FileUtil.getNewFileNameByUrl(medalIconUrl);
					try {
						iconBitmap = BitmapFactory.decodeFile(medalIconPath);
					} catch (Exception e) {
						Log.e(TAG, "iconBitmap" + e.getStackTrace().toString());
					}
					if (iconBitmap == null && StringUtils.isNotEmpty(medalIconPath)) {
						if (carMedalIconThread.get() <= 3) {
							carMedalIconThread.incrementAndGet();
							FileDownloadThread downloadThread = new FileDownloadThread("1", medalIconUrl, medalIconPath, new CarMedalIconListener(this), 0);
							downloadThread.start();
						}
					}
					if (iconBitmap != null) {
						holder.carMedalIcon.setImageBitmap(iconBitmap);
						iconBitmap = null;
					} else {
						holder.carMedalIcon.setVisibility(View.GONE);
					}
				}
			} else {
				holder.carMedalIcon.setVisibility(View.GONE);
			}
			if (StringUtils.isNotEmpty(carIconUrl)) {
				Bitmap iconBitmap = null;
				// Car icons use their own "/live/car" cache folder and their own download counter.
				String filePath = EnvironmentManager.getInstance().getStorageDir() + "" + "/live/car" + "" + File.separator + "" + FileUtil.getNewFileNameByUrl(carIconUrl);
				try {
					iconBitmap = BitmapFactory.decodeFile(filePath);
				} catch (Exception e) {
					Log.e(TAG, "iconBitmap" + e.getStackTrace().toString());
				}
				if (iconBitmap == null && StringUtils.isNotEmpty(filePath)) {
					if (carThreadNum.get() <= 3) {
						carThreadNum.incrementAndGet();
						FileDownloadThread downloadThread = new FileDownloadThread("1", carIconUrl, filePath, new CarThreadListener(this), 0);
						downloadThread.start();
					}
				}
				if (iconBitmap != null) {
					holder.carGiftIcon.setImageBitmap(iconBitmap);
					iconBitmap = null;
				}
			}
		}
			break;
		default:
			break;
		}
		// Runs for every message type after the switch, so its visibility decision overrides any
		// set inside the branches; a system notice keeps its medal hidden.
		if (item.getWhoMessage() != ChatMessage.WhoMessage.SYSTEM_MSG && item.getMedalIconUrl() != null && item.getMedalIconUrl().trim().length() > 0) {
			String medalIconUrl = item.getMedalIconUrl();
			if (StringUtils.isNotEmpty(medalIconUrl)) {
				Bitmap iconBitmap = null;
				String filePath = EnvironmentManager.getInstance().getStorageDir() + "" + "/live/gift" + "" + File.separator + "" + FileUtil.getNewFileNameByUrl(medalIconUrl);
				try {
					iconBitmap = BitmapFactory.decodeFile(filePath);
				} catch (Exception e) {
				}
				if (iconBitmap == null && StringUtils.isNotEmpty(filePath)) {
					if (chatMedalIconThread.get() <= 3) {
						chatMedalIconThread.incrementAndGet();
						FileDownloadThread downloadThread = new FileDownloadThread("1", medalIconUrl, filePath, new ChatMedalIconListener(this), 0);
						downloadThread.start();
					}
				}
				if (iconBitmap != null) {
					holder.chatMedalIcon.setVisibility(View.VISIBLE);
					holder.chatMedalIcon.setImageBitmap(iconBitmap);
					iconBitmap = null;
				} else {
					holder.chatMedalIcon.setVisibility(View.GONE);
				}
			}
		} else {
			holder.chatMedalIcon.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Click handler for a voice button: one tap starts playback or stops the clip already playing.
	 * The holder is kept so the button can show the playing animation.
	 */
	public class MyOnClick implements OnClickListener {
		final ChatMessageAdapter adapter = ChatMessageAdapter.this;
		private ChatMessageViewHolder holder;
		private String voiceUrl;

		public MyOnClick(ChatMessageViewHolder holder, String voiceUrl) {
			this.holder = holder;
			this.voiceUrl = voiceUrl;
		}

		@Override
		public void onClick(View v) {
			// The player is shared by all rows, so tapping any voice button while a clip plays
			// stops it rather than starting a second one.
			if (audioAmrFilePlayService.isPlaying()) {
				audioAmrFilePlayService.stopAudio();
			} else {
				if (voiceUrl != null && voiceUrl.trim().length() == 0) {
					return;
				}
				holder.voiceLeft.setCompoundDrawablesWithIntrinsicBounds(drawable_left, null, null, null);
				if (!drawable_left.isRunning()) {
					drawable_left.start();
				}
				// Voice clips are cached under "/live/voice" with ".amr" appended to the
				// URL-derived name. The download below writes to this same path, so a later tap
				// finds the file and plays it directly.
				String filePath = EnvironmentManager.getInstance().getStorageDir() + "/live/voice" + File.separator + FileUtil.getNewFileNameByUrl(voiceUrl) + ".amr";
				File file = new File(filePath);
				if (file.exists()) {
					audioAmrFilePlayService.playAudio(filePath, new ClickPlayCompletionListener(MyOnClick.this));
				} else {
					// A missing clip is downloaded instead of played; this path has no counter
					// cap, and its listener gets the click handler.
					FileDownloadThread downloadThread = new FileDownloadThread("1", voiceUrl, filePath, new VoiceDownloadListener(MyOnClick.this), 0);
					downloadThread.start();
				}
			}

		}

	}

	@Override
	public void onDownloadProgress(final String url, int downloaded, int total, int id) {
	}

	/**
	 * 下载完成实时
	 * 
	 * @param status
	 * @param url
	 * @param savePath
	 * @param id
	 */
	@Override
	public void onDownloadFinished(int status, String url, String savePath, int id) {
		// Decremented on every completion, whatever the status.
		threadNum--;
		switch (status) {
		case PicDownloadThread.SUCCESS:
			// Status 1 posts a list refresh. Any other value removes the saved file instead.
			mHandler.sendEmptyMessage(0);
			break;
		default:
			// A failed download's file is removed so the next getView does not find a partial or
			// broken file at the cache path.
			FileUtil.deleteDownloadFile(savePath);
			break;
		}
	}
}
