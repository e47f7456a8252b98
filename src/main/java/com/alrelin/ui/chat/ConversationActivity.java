/*
 * Runs a one-to-one chat screen with the user whose id arrives as the "uid" intent extra. Stored
 * messages are read in pages from ChatMsgStore into a MessageListProxy, and incoming packets and
 * send-state changes arrive as bus events that are applied to that proxy. Every outgoing message
 * is built by newMessageContent, which appends it to the list and saves it; the caller then queues
 * it with WJChatManager as a content or media send. The InputBar reports text, voice, GIF and
 * picture actions through its callbacks, and the message menu drives delete, copy, resend and
 * forward. onCreate must build the list before it sets userId and loads data, and must do both
 * before registering on the bus, because the bus handlers and the paging key on both.
 */
package com.alrelin.ui.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.alrelin.ui.linkman.ChoosePeopleActivity;
import com.trello.navi.Event;
import com.alrelin.R;
import com.alrelin.api.chat.MessageState;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.protocol.ContentMessage;
import com.alrelin.api.chat.protocol.content.ContentAct;
import com.alrelin.api.chat.protocol.content.ContentArtical;
import com.alrelin.api.chat.protocol.content.ContentBase;
import com.alrelin.api.chat.protocol.content.ContentGifFace;
import com.alrelin.api.chat.protocol.content.ContentImage;
import com.alrelin.api.chat.protocol.content.ContentRedPacket;
import com.alrelin.api.chat.protocol.content.ContentShare;
import com.alrelin.api.chat.protocol.content.ContentSportTop;
import com.alrelin.api.chat.protocol.content.ContentText;
import com.alrelin.api.chat.protocol.content.ContentVoice;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.ShareStatisticsRequest;
import com.alrelin.api.http.request.userinfo.UserBasicInfoRequest;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.LBSUtils;
import com.alrelin.api.utils.LocationUtils;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.group.EmojiIndicator;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.ConversationCacheUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.VoicePlayer;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.ResizeLayout;
import com.alrelin.widget.emoInput.FaceItem;
import com.alrelin.widget.gif.GifManager;
import com.alrelin.widget.msglistview.MessageListView;
import com.alrelin.widget.msglistview.MessageListViewBase;
import com.alrelin.widget.msglistview.data.MsgActData;
import com.alrelin.widget.msglistview.data.MsgArticalData;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.alrelin.widget.msglistview.data.MsgImageData;
import com.alrelin.widget.msglistview.data.MsgRedPacketData;
import com.alrelin.widget.msglistview.data.MsgShareData;
import com.alrelin.widget.msglistview.data.MsgSportTopData;
import com.alrelin.widget.msglistview.data.MsgTextData;
import com.alrelin.widget.msglistview.data.MsgVoiceData;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own listener for list paging, input bar actions, layout resizes, handler messages,
 * message menu picks, avatar filling and clicks, so each callback below is wired up by passing
 * this.
 */
public class ConversationActivity extends WJBaseActivity implements MessageListViewBase.OnLoadMoreListener,
		InputBar.OnInputBarEvent, ResizeLayout.OnResizeListener, Handler.Callback,
		MessageMenu.onMessageMenuItemClick, MessageListProxy.FillDataListener, View.OnClickListener {
	/**
	 * Rows per page; loadData asks the store for one more than this, so it can tell whether an
	 * older page exists without a second query.
	 */
	private static final int PAGE_SIZE = 20;
	/**
	 * Reused request for the partner's profile; onCreate gives it request type 1, which onSuccess
	 * and onFailure use to recognise its responses.
	 */
	private UserBasicInfoRequest userInfoAdapter = new UserBasicInfoRequest();
    /**
     * Id of the chat partner, set from the intent in onCreate; when it stays 0 the profile request
     * is not sent.
     */
    private long userId = 0;
	private MessageListView lvMessage;
	private InputBar inputBar = null;
	private WJUserBaseInfo otherUInfo = null;
	private MessageListProxy messageListProxy = null;
	/**
	 * Paging cursor: starts at Long.MAX_VALUE so the first load takes the newest rows, then only
	 * ever decreases to the value addMoreMessage reports for each loaded page.
	 */
	private long lastId = Long.MAX_VALUE;
	/**
	 * Built in onCreate with this activity as its callback; OnResize posts to it, and onDestroy
	 * empties its queue.
	 */
	private Handler handler;
	private boolean warnFlag;

	/**
	 * Bound to the create and destroy events in the constructor, so it is set up and torn down
	 * with the activity without calls in onCreate or onDestroy.
	 */
	private EmojiIndicator indicator = new EmojiIndicator(this);
	/**
	 * Message picked for forwarding in onMessageItemClick, held while the contact picker is open
	 * and read back in onActivityResult.
	 */
	private MsgBaseData msgData;

	/**
	 * Registers the indicator's lifecycle handlers here so they are in place before the CREATE
	 * event is dispatched.
	 */
	public ConversationActivity() {
		addListener(Event.CREATE, indicator.Create);
		addListener(Event.DESTROY, indicator.Destroy);
	}

	// 监听消息事件
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessage(SysMsgEvent event) {

		// Type 1 carries a raw packet under "packet", and type 2 carries a send-state change under
		// "status"; other types and null bundles are ignored.
		final int type = event.type;
		Bundle bundle = event.bundle;
		if (type == 1 && bundle != null) {
			byte[] datas = bundle.getByteArray("packet");
			final ContentMessage packet = ContentMessage.MessageWithPacket(datas);

			// Only packets sent by the open chat partner are handled; a packet from anyone else
			// returns before it touches the list or triggers a read receipt.
			final long sid = packet.getSid();
			if (sid != userId) {
				return;
			}

			// Only the listed content types are appended as received entries (addLast with false
			// and state 0); any other type is kept out of the list but still gets the read receipt
			// below.
			switch (packet.getContent().getMtype()) {
			case 1:
			case 2:
			case 3:
			case 5:
			case 9:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
				messageListProxy.addLast(packet, false, 0, 1);
				break;
			default:
				break;
			}

			// 如果不在后台，则发送已读消息
			if (!UIHelper.isApplicationBroughtToBackground(this)) {
				// Acknowledges this packet's server id as read; this is skipped while the app is
				// in the background, so messages that nobody has seen stay unread.
				WJChatManager.shareInstance().sendRead(sid, packet.getMsgid());
			}
		} else if (type == 2 && bundle != null) {
			// The status integer is compared with MessageState ordinals, so reordering that enum
			// would change which branch runs.
			int msgTag = bundle.getInt("status");
			// Unread, failed and rejected states all call changeMsgSendStatus with both the client
			// id and the server id, which lets the list match its pending entry to the server's
			// id.
			if (msgTag == MessageState.MSG_SEND_UNREAD.ordinal()) {
				long clientId = bundle.getLong("clientmsgid");
				long serviceId = bundle.getLong("msgid");
				messageListProxy.changeMsgSendStatus(clientId, serviceId, bundle.getInt("status"));
			} else if (msgTag == MessageState.MSG_SEND_READ.ordinal()) {
				// The read state is reported per conversation, with the sender id and lastmsgid,
				// rather than per message id.
				messageListProxy.changeMsgReadStatus(bundle.getLong("sid"), bundle.getLong("lastmsgid"), bundle.getInt("status"));
			} else if (msgTag == MessageState.MSG_SEND_FAIL.ordinal()) {
				long clientId = bundle.getLong("clientmsgid");
				long serviceId = bundle.getLong("msgid");
				messageListProxy.changeMsgSendStatus(clientId, serviceId, bundle.getInt("status"));
			} else if (msgTag == MessageState.MSG_SEND_REJECT.ordinal()) {

				long clientId = bundle.getLong("clientmsgid");
				long serviceId = bundle.getLong("msgid");
				messageListProxy.changeMsgSendStatus(clientId, serviceId, bundle.getInt("status"));
			}
		}
	}

	/**
	 * 好友关系变化事件
	 * @param friendevent
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(BusEvent.FriendEvent friendevent) {
		// Reacts only to events about the current partner; the uid 0 check keeps an event without
		// an id from matching a chat opened without one. Type 1 closes the screen.
		if (friendevent != null && (friendevent.uid != 0 && friendevent.uid == userId)) {
			if (friendevent.type == 1) {
				this.finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation);
		// The list and its proxy must exist before loadData fills them and before bus events can
		// reach onMessage.
		initMessageList();

		// Falls back to 0 when no "uid" extra is present; the app-wide current chat uid set here
		// is reset to 0 in onDestroy.
		userId = getIntent().getLongExtra("uid", 0);
		WJApplication.setCurrentChatUid(userId);
		KLog.w("Chat UserID : " + userId);

		// The cached profile, which may be null, gives an immediate title and input-bar data; the
		// request below refreshes it, and onSuccess applies the result.
		otherUInfo = UserBasicInfoRequest.loadCache(0, userId);

		if (userId > 0) {
			userInfoAdapter.setRequestType(1);
			userInfoAdapter.setOnResponseListener(this);
			userInfoAdapter.setUserID(userId);
			userInfoAdapter.groupId = 0;
			userInfoAdapter.execute();
			// Registered with the base activity after execute; its result comes back through this
			// activity's onSuccess or onFailure.
			addRequest(userInfoAdapter);
		}

		if (otherUInfo != null)
			setTitleView(otherUInfo.getNick());

		// Copied to a final local so the anonymous listener can capture it.
		final long uid = userId;
		immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_person, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelper.startOtherSpaceWjbaActivity(ConversationActivity.this, uid);
			}
		});
		immersiveActionBar.setDisplayHomeAsUp(this);

		loadData();

		// Must exist before the resize listener is attached on the next line, because OnResize
		// posts to it.
		handler = new Handler(this);

		((ResizeLayout) findViewById(R.id.rlPage)).setOnResizeListener(this);

		inputBar = new InputBar(findViewById(R.id.rlPage), 1, this);
		inputBar.setOnInputBarEvent(this);
		inputBar.bindToContent(lvMessage);

		// 注册事件
		BusProvider.getDefault().register(this);
		GifManager.shareInstance().start();

		// 发送已读
		WJChatManager.shareInstance().sendRead(userId, Long.MAX_VALUE);

		// 当前输入框中需要用到
		if (otherUInfo != null) {
			inputBar.setUserInfo(otherUInfo);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the flag that onPause sets, then marks this conversation as read in the store.
		ChatMsgStore.shareInstance().SetAsyncTaskState(false);
		ChatMsgStore.shareInstance().AsyncUpdateMsgRead(userId);
		WJChatManager.shareInstance().sendRead(userId, Long.MAX_VALUE);
		// Reapplies the background on every resume, which also resets the input bar.
		addChatBgs();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_btn:
				// Hides the keyboard and saves the draft before finishing, the same draft save the
				// back key performs.
				UIHelper.hideInputMethod(v);
				saveChatCopy();
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * 设置聊天背景
	 */
	private void addChatBgs() {
		RelativeLayout rl = (RelativeLayout)findViewById(R.id.AppWidget);
		// Per-chat background keyed by own id and partner id: own id 7 with partner 42 gives
		// chat_bg_7_42.jpg under the temp path.
		String path = FileUtils.getTempPath() + String.format(Locale.getDefault(), "chat_bg_%d_%d.jpg", WJSession.sharedWJSession().getUserid(), userId);
		KLog.i("Bgs Image : " + path);
		// A per-chat file that exists but fails to decode leaves the current background as it is
		// and does not fall back to the general file.
		if (FileUtils.isExist(path)) {
			final Bitmap bitmap = BitmapFactory.decodeFile(path);
			if (bitmap != null) {
				rl.setBackgroundDrawable(new BitmapDrawable(bitmap));
			}
		} else {
			// 没有单独的背景时使用通用背景
			path = FileUtils.getTempPath() + String.format(Locale.getDefault(), "chat_bg_%d.jpg", WJSession.sharedWJSession().getUserid());
			// The general background for the logged-in user, such as chat_bg_7.jpg, is tried only
			// when the per-chat file is absent.
			if (FileUtils.isExist(path)) {
				Bitmap bitmap = BitmapFactory.decodeFile(path);
				if (bitmap != null) {
					rl.setBackgroundDrawable(new BitmapDrawable(bitmap));
				}
			}
		}

		// Resets the input bar each time the background is applied, provided the bar has been
		// built.
		if (inputBar != null) {
			inputBar.reset();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 选联系人
		if (resultCode == RESULT_OK && requestCode == ChoosePeopleActivity.REQUEST_PEOPLE) {
			long rid = data.getLongExtra("ID", 0);
			int type = data.getIntExtra("type", 0);
			// Nothing is sent when the picker returns no id or no message was chosen for
			// forwarding.
			if (rid <= 0 || msgData == null) {
				return;
			}
			if (type == 1 && rid == userId) {
				popupCfmCurGroupDailog(msgData, type);
			} else {
				forward(rid, msgData, type);
			}
			return;
		} else if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
			// 图片相关选择
			List<String> binaryImage = ImageSelectorUtils.parseActivityResult(requestCode, resultCode, data);
			if (null == binaryImage || binaryImage.size() == 0) {
				return;
			}

			// 发送图片
			for (String imagePath : binaryImage) {
				if (FileUtils.isExist(imagePath)) {
					sendImage(imagePath, 0, 0);
				}
			}
		}

		// 背景图片
		if (resultCode == 1001) {
			addChatBgs();
		}
	}

	/**
	 * 转发到当前群需要的弹窗
	 * @param msgBaseData
	 * @param type
	 */
	private void popupCfmCurGroupDailog(final MsgBaseData msgBaseData, final int type) {
		// Only the confirm action forwards; closing the dialog any other way sends nothing.
		PopupDialogWidget dlg = new PopupDialogWidget(this);
		dlg.setTitle(R.string.remind);
		dlg.setMessage(R.string.forward_to_cur_chat);
		dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject object) {
				forward(userId, msgBaseData, type);
			}
		});
		dlg.showPopupWindow();
	}

	/**
	 * 消息转发
	 * @param rid
	 * @param msgBaseData
	 * @param type
	 */
	private void forward(long rid, MsgBaseData msgBaseData, int type) {
		// Each known message kind is rebuilt into a fresh content object. When the target is the
		// current partner, the local send helpers are used so the copy also appears in this list;
		// otherwise WJChatManager sends straight to rid with the given type. Unrecognised kinds do
		// nothing.
		if (rid <= 0 || msgBaseData == null) {
			return;
		}

		if (msgBaseData instanceof MsgActData) {
			ContentAct contentAct = new ContentAct();
			MsgActData msgActData = (MsgActData) msgBaseData;
			contentAct.actID = msgActData.actID;
			contentAct.detail = msgActData.detail;
			contentAct.image = msgActData.image;
			contentAct.title = msgActData.title;
			contentAct.url = msgActData.url;

			if (rid == userId) {
				// Goes through sendActivity, which drops the forward when the title or detail is
				// empty.
				sendActivity(contentAct.actID, contentAct.title, contentAct.image, contentAct.detail, contentAct.url);
			} else {
				WJChatManager.shareInstance().sendActivity(contentAct, rid, type);
				UIHelper.ToastShareSuccess(this, R.string.forward_success);
			}

			// 转发成功, 直接计数
			ShareStatisticsRequest.statistics(0, 0, (int)contentAct.actID);
		} else if (msgBaseData instanceof MsgArticalData) {
			ContentArtical contentArtical = new ContentArtical();
			MsgArticalData msgArticalData = (MsgArticalData) msgBaseData;
			contentArtical.articalID = msgArticalData.articalID;
			contentArtical.detail = msgArticalData.detail;
			contentArtical.image = msgArticalData.image;
			contentArtical.title = msgArticalData.title;
			contentArtical.url = msgArticalData.url;
			contentArtical.articleType = msgArticalData.articleType;

			if (rid == userId) {
				sendArticle(contentArtical.articalID, contentArtical.title, contentArtical.image, contentArtical.detail, contentArtical.url, contentArtical.articleType);
			} else {
				WJChatManager.shareInstance().sendArticle(contentArtical, rid, type);
				UIHelper.ToastShareSuccess(this, R.string.forward_success);
			}

			// 转发成功, 直接计数
			ShareStatisticsRequest.statistics(msgArticalData.articleType, 0, (int)contentArtical.articalID);
		} else if (msgBaseData instanceof MsgSportTopData) {
			ContentSportTop contentSportTop = new ContentSportTop();
			MsgSportTopData msgSportTopData = (MsgSportTopData) msgBaseData;
			contentSportTop.detail = msgSportTopData.detail;
			contentSportTop.image = msgSportTopData.image;
			contentSportTop.title = msgSportTopData.title;
			contentSportTop.url = msgSportTopData.url;

			if (rid == userId) {
				sendSportTop(contentSportTop.title, contentSportTop.image, contentSportTop.detail, contentSportTop.url);
			} else {
				WJChatManager.shareInstance().sendSportTop(contentSportTop, rid, type);
				UIHelper.ToastShareSuccess(this, R.string.forward_success);
			}
		} else if (msgBaseData instanceof MsgRedPacketData) {
			ContentRedPacket rpc = new ContentRedPacket();
			MsgRedPacketData msgRedPacketData = (MsgRedPacketData) msgBaseData;
			rpc.redPacketID = msgRedPacketData.redPacketID;
			rpc.detail = msgRedPacketData.detail;
			rpc.image = msgRedPacketData.image;
			rpc.title = msgRedPacketData.title;
			rpc.url = msgRedPacketData.url;

			// Red packets for the current chat have no send helper: newMessageContent adds and
			// saves the message, and it is then queued as content.
			if (rid == userId) {
				final ContentMessage message = newMessageContent(rpc);
				WJChatManager.shareInstance().pushContentMessage(message);
			} else {
				WJChatManager.shareInstance().sendRedPacket(rpc, rid, type);
				UIHelper.ToastShareSuccess(this, R.string.forward_success);
			}
		} else if (msgBaseData instanceof MsgShareData) {
			ContentShare contentShare = new ContentShare();
			MsgShareData msgShareData = (MsgShareData) msgBaseData;
			contentShare.detail = msgShareData.detail;
			contentShare.image = msgShareData.image;
			contentShare.title = msgShareData.title;
			contentShare.url = msgShareData.url;

			if (rid == userId) {
				sendShare(contentShare.title, contentShare.image, contentShare.detail, contentShare.url);
			} else {
				WJChatManager.shareInstance().sendShare(contentShare, rid, type);
				UIHelper.ToastShareSuccess(this, R.string.forward_success);
			}
		} else if (msgBaseData instanceof MsgImageData) {
			MsgImageData msgImageData = (MsgImageData) msgBaseData;
			final String url = msgImageData.getImgUrl();
			// Images pass their stored URL and size through; sendImage accepts a local file or a
			// network URL. No success toast is shown for image or text forwards.
			if (rid == userId) {
				sendImage(url, msgImageData.width, msgImageData.height);
			} else {
				WJChatManager.shareInstance().sendImage(url, rid, type, msgImageData.width, msgImageData.height);
			}
		} else if (msgBaseData instanceof MsgTextData) {
			if (rid == userId) {
				sendText(((MsgTextData) msgBaseData).getMsgText());
			} else {
				WJChatManager.shareInstance().sendText(((MsgTextData) msgBaseData).getMsgText(), rid, type);
			}
		}
	}

	@Override
	protected void onPause() {
		// Sets the store's async-task flag while the screen is paused; onResume and onDestroy set
		// it back to false.
		ChatMsgStore.shareInstance().SetAsyncTaskState(true);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		ChatMsgStore.shareInstance().SetAsyncTaskState(false);
		// An exception while stopping GIF playback is swallowed so the rest of the teardown still
		// runs.
		try {
			GifManager.shareInstance().stop();
		} catch (Exception e) {
		}
		VoicePlayer.shareInstance().stop();
		// Unregistered before super.onDestroy so bus events stop reaching this list; the current
		// chat uid is cleared alongside.
		BusProvider.getDefault().unregister(this);
		WJApplication.setCurrentChatUid(0);
		if (handler != null) {
			// A null token removes every pending callback and message, so a queued resize message
			// cannot reach handleMessage after destroy.
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	/**
	 * 用给定内容创建一条待发送的消息, 加入列表并保存
	 * 
	 * @param cb
	 * @return
	 */
	private ContentMessage newMessageContent(ContentBase cb) {
		// Distance is measured to the partner's cached position, or to point (0, 0) when no
		// profile has been cached yet.
		LocationUtils.Point friend = new LocationUtils.Point(0, 0);
		if (null != otherUInfo) {
			friend = new LocationUtils.Point(otherUInfo.getLat(), otherUInfo.getLng());
		}
		
		cb.setSenderUserID(WJSession.sharedWJSession().getUserid());
		cb.setDistance(LBSUtils.sharedLBSService().calcDistance(friend));
		cb.setLat(LBSUtils.sharedLBSService().getF_lat());
		cb.setLng(LBSUtils.sharedLBSService().getF_lng());

		// The sender is the logged-in user and the receiver the partner; the state stays
		// MSG_SEND_ING until a type 2 bus event updates it through onMessage.
		final ContentMessage packet = ContentMessage.MessageWithContent(cb);
		packet.setSid(WJSession.sharedWJSession().getUserid());
		packet.setRid(userId);
		packet.setContent(cb);
		packet.setStatus(MessageState.MSG_SEND_ING.ordinal());
		// Appended as an outgoing entry (true) and saved before the caller queues it, so the
		// message shows at once; every caller pushes the returned packet to WJChatManager
		// afterwards.
		messageListProxy.addLast(packet, true, packet.getStatus(), 1);
		WJApplication.getMsgRemind().isMsg_sound();
		WJChatManager.shareInstance().saveMessage(packet);
		return packet;
	}

	/**
	 * 发送文本消息
	 */

	public void sendText(String msg) {
		// Empty text sends nothing.
		if (msg.length() <= 0)
			return;

		final ContentText cb = new ContentText();
		cb.setText(msg);
		final ContentMessage message = newMessageContent(cb);
		WJChatManager.shareInstance().pushContentMessage(message);
	}

	/**
	 * 发送图片消息
	 */

	public void sendImage(String imgurl, int width, int height) {
		// Accepts an existing local file or a network URL, so forwarded images need no local copy;
		// image messages use the media queue instead of the content queue.
		if (!FileUtils.isExist(imgurl) && !StringUtils.isNetUrl(imgurl))
			return;

		final ContentImage ci = new ContentImage();
		ci.setImage(imgurl);
		ci.width = width;
		ci.height = height;

		final ContentMessage message = newMessageContent(ci);
		WJChatManager.shareInstance().pushMediaMessage(message);
	}

	public void sendGif(FaceItem faceItem) {
		// Copies every face field, including the local gif and thumb paths, and sends the face as
		// plain content without checking those paths.
		final ContentGifFace cb = new ContentGifFace();

		cb.setText(faceItem.face_name);
		cb.setThumb(faceItem.thumburl);
		cb.setUrl(faceItem.face_url);

		cb.setPackage_id(faceItem.package_id);
		cb.setPackage_name(faceItem.package_name);
		cb.setPackage_icon(faceItem.package_icon);

		cb.setGif(faceItem.gif);
		cb.setGif_path(faceItem.gif_path);
		cb.setThumb_path(faceItem.thumb_path);
		cb.setName(faceItem.name);
		final ContentMessage message = newMessageContent(cb);
		WJChatManager.shareInstance().pushContentMessage(message);
	}

	// 发送活动分享消息
	public void sendActivity(long actID, String title, String img, String detail, String url) {
		// Title and detail are both required; the image and url may be empty.
		if (!StringUtils.notEmpty(title) || !StringUtils.notEmpty(detail))
			return;

		ContentAct cb = new ContentAct();
		cb.actID = actID;
		cb.title = title;
		cb.image = img;
		cb.detail = detail;
		cb.url = url;

		final ContentMessage message = newMessageContent(cb);
		WJChatManager.shareInstance().pushContentMessage(message);
	}

	// 发送运动排行榜分享消息
	public void sendSportTop(String title, String img, String detail, String url) {
		// Same rule as sendActivity: the title and detail must be non-empty.
		if (!StringUtils.notEmpty(title) || !StringUtils.notEmpty(detail))
			return;

		ContentSportTop cb = new ContentSportTop();
		cb.title = title;
		cb.image = img;
		cb.detail = detail;
		cb.url = url;

		final ContentMessage message = newMessageContent(cb);
		WJChatManager.shareInstance().pushContentMessage(message);
	}

	// 发送分享消息
	public void sendShare(String title, String img, String detail, String url) {
		if (!StringUtils.notEmpty(title) || !StringUtils.notEmpty(detail)) {
			return;
		}

		ContentShare cb = new ContentShare();
		cb.title = title;
		cb.image = img;
		cb.detail = detail;
		cb.url = url;

		final ContentMessage message = newMessageContent(cb);
		WJChatManager.shareInstance().pushContentMessage(message);
	}

    // 发送文章消息
    public void sendArticle(long articalID, String title, String img, String detail, String url, int articleType) {
        // Same rule as the other share senders; the article id and type are carried on the content
        // unchanged.
        if (!StringUtils.notEmpty(title) || !StringUtils.notEmpty(detail))
            return;

        ContentArtical cb = new ContentArtical();
        cb.title = title;
        cb.image = img;
        cb.detail = detail;
        cb.url = url;
        cb.articalID = articalID;
        cb.articleType = articleType;

        final ContentMessage message = newMessageContent(cb);
        WJChatManager.shareInstance().pushContentMessage(message);
    }

	/**
	 * 发送语音消息
	 */
	public void sendVoice(final String path, final long duration) {
		// A voice message needs its recorded file on disk; the duration is stored as the play
		// time, and the message goes through the media queue.
		if (!FileUtils.isExist(path))
			return;

		final ContentVoice cb = new ContentVoice();
		cb.setAudioUrl(path);
		cb.setPlayTime(duration);

		final ContentMessage message = newMessageContent(cb);
		WJChatManager.shareInstance().pushMediaMessage(message);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes the emoji panel, then the media panel, and each close consumes the
		// key; only when neither was open is the draft saved and normal back handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (inputBar.HideEomPannel()) {
				return true;
			}

			if (inputBar.HideMediaPannel()) {
				return true;
			}
			saveChatCopy();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 持久化保存上次聊天的草稿
	 */
	private void saveChatCopy(){
		EditText text = ((EditText)findViewById(R.id.etInput));
		// Stores the current input text per partner id, so an empty box also replaces an earlier
		// draft.
		ConversationCacheUtils.getInstace().setChatOtherCache(userId, text.getText().toString());
	}

	@Override
	public void OnResize(int w, int h, int oldW, int oldH) {
		// A height drop of more than 100, for example 1800 to 1100, is taken as the keyboard
		// opening; message 1 is posted, and handleMessage closes the panels on a later loop pass.
		if (oldH - h > 100) {
			handler.sendEmptyMessage(1);
		}
		Log.d("[OnResize]", String.format("%d-%d-%d-%d", w, h, oldW, oldH));
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Any message closes both panels; returning false lets the handler run its own handling as
		// well.
		inputBar.HideEomPannel();
		inputBar.HideMediaPannel();
		return false;
	}

	@Override
	public void onFailure(BaseResponse response) {
		// Failures of the profile request (type 1) are silent; other failures go to the base
		// handling.
		if (response.getRequestType() != 1) {
			super.onFailure(response);
		}
	}

	@Override
	public void onSuccess(BaseResponse response) {
		super.onSuccess(response);
		// 用户基本信息
		if (response.getRequestType() == 1 && response.getStatus() == 1) {
			WJUserBaseInfo userInfo = UserBasicInfoRequest.loadCache(0, userId);
			if (userInfo != null) {
				otherUInfo = userInfo;
				setTitleView(userInfo.getNick());

				// 当前输入框中需要用到
				if (otherUInfo != null) {
					inputBar.setUserInfo(otherUInfo);
				}
			}
		}
	}

	@Override
	public void OnClickChangeBgs() {
	}

	@Override
	public void OnClickGift() {
	}

	@Override
	public boolean OnClickVoice() {
		return true;
	}

	@Override
	public void OnClickCamera() {
		// The picture comes back through onActivityResult and is sent from there.
		ImageSelectorUtils.getCameraPicture(this);
	}

	@Override
	public void OnClickAlbums() {
		// Selected pictures come back through onActivityResult and are each sent as a separate
		// image message.
		ImageSelectorUtils.getGalleryPicture(this, 9);
	}

	@Override
	public void OnSendText(String text, String atUserIds) {
		// The at-user ids are not used in this one-to-one chat.
		sendText(text);
	}

	@Override
	public void OnSendVoice(String path, long duration) {
		sendVoice(path, duration);
	}

	@Override
	public void OnSendGif(FaceItem gif) {
		sendGif(gif);
	}

	/**
	 * 初始化信息列表
	 */
	private void initMessageList() {
		lvMessage = (MessageListView) this.findViewById(R.id.lvMessage);
		messageListProxy = new MessageListProxy(lvMessage);
		messageListProxy.setMessageMenuItemClick(this);
		lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Tapping any row closes the keyboard and both panels.
				inputBar.HideInputMethod();
				inputBar.HideEomPannel();
				inputBar.HideMediaPannel();
			}
		});
		messageListProxy.setOnLoadMoreListener(this);
		messageListProxy.setFillDataListener(this);
	}

	private void loadData() {
		// Asks for PAGE_SIZE + 1 rows older than lastId: 21 rows back means a further page exists
		// and the 21st is cut off, while 20 or fewer means this is the last page.
		List datas = ChatMsgStore.shareInstance().getSidAndRidMsg(WJSession.sharedWJSession().getUserid(), userId, lastId, PAGE_SIZE + 1);
		final boolean isMore = datas.size() > PAGE_SIZE;
		if (isMore) {
			datas = datas.subList(0, datas.size() - 1);
		}
		this.messageListProxy.setMoreData(isMore);

		long loadLast = messageListProxy.addMoreMessage(datas, 1);

		// Keeps lastId at the oldest point loaded, so the next onLoadMore continues from there.
		if (lastId > loadLast) {
			lastId = loadLast;
		}
		// 更新
		messageListProxy.notifyDataSetChanged();
		// Jumps to the end, which suits the first load; onLoadMore replaces this position right
		// after.
		messageListProxy.setSelection(messageListProxy.getCount());
	}

	@Override
	public void onLoadMore() {
		int count = messageListProxy.getCount();
		loadData();

		// Keeps the reader's place: with 20 rows before and 40 after, row 20 is selected.
		messageListProxy.setSelection(messageListProxy.getCount() - count);
		Log.i("onLoadMore", "onLoadMore");
	}

	@Override
	public void onAtUser(UserInfo user) {

	}

	@Override
	public void onMessageItemClick(final MsgBaseData msgData, int menuIndex) {
		// Menu indices are compared with MENU_ITEM ordinals.
		if (menuIndex == MessageMenu.MENU_ITEM.DELETE_MSG.ordinal()) {
			// Deletion removes the message from storage first and then from the list, both by
			// message id.
			WJChatManager.shareInstance().removeContentMessage(msgData.getMsgid(), 1);
			messageListProxy.removeMsg(msgData.getMsgid());
		} else if (menuIndex == MessageMenu.MENU_ITEM.COPY_MSG.ordinal()) {
			if (msgData instanceof MsgTextData) {
				UIHelper.copyToClipboard(((MsgTextData) msgData).getMsgText());
			}
		} else if (menuIndex == MessageMenu.MENU_ITEM.RESEND_MSG.ordinal()) {//重新发送
			//如果为图片和语音检测文件，如果不存在，则提示删除消息
			int datatype = msgData.getType();
			if (datatype == 2) {//图片
				String file = ((MsgImageData) msgData).getImgUrl();
				if (!FileUtils.isExist(file)) {
					showMediaDeletedDialog(msgData);
					return;
				}
			} else if (datatype == 5) {//语音
				String file = ((MsgVoiceData) msgData).getVoiceUrl();
				if (!FileUtils.isExist(file)) {
					showMediaDeletedDialog(msgData);
					return;
				}
			}
			reSendMsg(msgData);
		} else if (menuIndex == MessageMenu.MENU_ITEM.FORWARD_MSG.ordinal()) {
			// Kept in the field because the contact choice comes back later in onActivityResult.
			this.msgData = msgData;
			// 转发
			UIHelper.startChoosePeople(this);
		}
	}

	/**
	 * PopupDialog 消息删除
	 *
	 * @param msgData
	 */
	private void showMediaDeletedDialog(final MsgBaseData msgData) {
		PopupDialogWidget dlg = new PopupDialogWidget(this);
		dlg.setMessage("源文件不存在或者被删除, 是否删除该消息?");
		dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject object) {
				// Runs only on confirm; it removes the message from storage and from the list, as
				// the delete menu does.
				WJChatManager.shareInstance().removeContentMessage(msgData.getMsgid(), 1);
				messageListProxy.removeMsg(msgData.getMsgid());
			}
		});
		dlg.showPopupWindow(android.R.id.content);
	}

	/**
	 * 重新发送消息
	 *
	 * @param msgData
	 */
	private void reSendMsg(MsgBaseData msgData) {
		// The old entry is removed from storage and from the list, and its original content is
		// wrapped in a new outgoing message, so the resend appears at the end with a sending
		// state.
		WJChatManager.shareInstance().removeContentMessage(msgData.getMsgid(), 1);
		messageListProxy.removeMsg(msgData.getMsgid());
		ContentMessage packet = (ContentMessage) msgData.getTag();
		ContentMessage newPacket = newMessageContent(packet.getContent());
		final int type = newPacket.getContent().getMtype();
		// Types 2 and 5 go to the media queue, matching sendImage and sendVoice; all others go to
		// the content queue.
		if (type == 2
				|| type == 5) {
			// 图片、音频消息，管理发送任务
			WJChatManager.shareInstance().pushMediaMessage(newPacket);
		} else {
			WJChatManager.shareInstance().pushContentMessage(newPacket);
		}
	}

	@Override
	public void doFill(final LinkedList<MsgBaseData> msgdata) {
		// Fills in avatar and medal for each row from the profile cache; sender ids missing from
		// the cache are collected and fetched in one request, after which every row is filled
		// again and the list refreshed.
		final Set<Long> userIDs = new HashSet<>();
		for (MsgBaseData data : msgdata) {
			ContentMessage message = (ContentMessage) data.getTag();
			if (message == null) {
				continue;
			}
			// This local hides the field: it is the row's sender, which may be either party.
			long userId = message.getSid();
			// Rows with no tag or with a sender id that is not positive are skipped.
			if (userId <= 0) {
				continue;
			}
			data.setUserId(userId);
			WJUserBaseInfo uinfo = UserBasicInfoRequest.loadCache(0, userId);
			if (uinfo != null) {
				fillMsgBaseData(data, uinfo);
			} else {
				userIDs.add(userId);
			}
		}

		UserBasicInfoRequest request = new UserBasicInfoRequest();
		request.setUserIDs(userIDs);
		request.groupId = 0;
		request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
			@Override
			public void onSuccess(BaseResponse result) {
				super.onSuccess(result);
				for (MsgBaseData data : msgdata) {
					WJUserBaseInfo uinfo = UserBasicInfoRequest.loadCache(0, data.getUserId());
					if (uinfo != null) {
						fillMsgBaseData(data, uinfo);
					}
				}
				// The list is refreshed only when some sender had been missing from the cache.
				if (!userIDs.isEmpty()) {
					messageListProxy.notifyDataSetChanged();
				}
			}
		});
		// The request is always registered with the activity but is executed only when some sender
		// was missing from the cache.
		addRequest(request);
		if (userIDs.size() > 0) {
			request.execute();
		}
	}

	private void fillMsgBaseData(MsgBaseData data, WJUserBaseInfo userInfo) {
		// Copies only the avatar and medal; other profile fields are not put on the row.
		data.setAvatarUrl(userInfo.getAvatar());
		data.medal = userInfo.medal;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Sets warnFlag once the list has rows or the partner's friendship value is 3; nothing in
		// this class resets it.
		if (messageListProxy.getCount() > 0 || (otherUInfo != null && otherUInfo.getFriendship() == 3)) {
			warnFlag = true;
		}
	}
}
