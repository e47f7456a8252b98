/*
 * Handles taps, double taps and status-icon taps on chat message rows of a MessageListView,
 * choosing an action by the concrete message data type. A tap on a message whose state icon is
 * ic_msg_check never opens its content; it offers a resend dialog that forwards to
 * ConversationActivity instead. Voice playback goes through the shared VoicePlayer, whose tag
 * holds the MsgVoiceData being played, and the player callbacks update that item's play state and
 * redraw the list adapter. The urls stack holds image addresses supplied through getUrls/setUrls
 * so the picture viewer can page across them, and one friend-apply request object is reused for
 * every send.
 */
package com.alrelin.widget.msglistview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.user.AddFriendApplyRequest;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.ui.chat.ConversationActivity;
import com.alrelin.ui.chat.MessageMenu;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.VoicePlayer;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.msglistview.data.MsgActData;
import com.alrelin.widget.msglistview.data.MsgArticalData;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.alrelin.widget.msglistview.data.MsgGifData;
import com.alrelin.widget.msglistview.data.MsgImageData;
import com.alrelin.widget.msglistview.data.MsgPromptData;
import com.alrelin.widget.msglistview.data.MsgRedPacketData;
import com.alrelin.widget.msglistview.data.MsgShareData;
import com.alrelin.widget.msglistview.data.MsgSportTopData;
import com.alrelin.widget.msglistview.data.MsgSurveyData;
import com.alrelin.widget.msglistview.data.MsgTextData;
import com.alrelin.widget.msglistview.data.MsgVoiceData;
import com.alrelin.widget.msglistview.event.MessageEventListener;
import com.alrelin.widget.picviwer.PictureViewerActivity;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupChatMsgWidget;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;

import java.util.Stack;

public class MessageEventBase implements MessageEventListener,VoicePlayer.PlayerCallBack{

	private MessageListView		messageListView						= null;
	/**
	 * Image URLs in stack order; clickMsgImage copies them into the viewer's array, so an empty
	 * stack gives the viewer an empty array with index 0.
	 */
	private Stack<String>		urls								= new Stack<String>();
	/**
	 * Created on first use and reused by every addFriendApplyAction call, which overwrites its
	 * fields and its listener each time.
	 */
	private AddFriendApplyRequest		addFriendApplyRequest		= null;

	public MessageEventBase(MessageListView messageListView){
		this.messageListView = messageListView;
	}

	public Stack<String> getUrls() {
		return urls;
	}

	public void setUrls(Stack<String> urls) {
		this.urls = urls;
	}
	
	/**
	 * Empties the current stack object in place, so a stack handed in through setUrls is cleared
	 * as well.
	 */
	public void resetUrls(){
		urls.removeAllElements();
	}

	@Override
	public void onClickAvatar(MsgBaseData data) {
		Log.i("MessageEventBase", "onClickAvatar") ;
	}
	
	@Override
	public void onClickMessage(MsgBaseData data) {
		//异常处理,重新发送
		if(data.getStateResid()>0 && data.getStateResid() == R.drawable.ic_msg_check){
			reSend(data);
			return;
		}
		
		if (data instanceof MsgVoiceData) { //语音消息
			clickMsgVoice((MsgVoiceData) data);
		} else if (data instanceof MsgImageData) {//图片消息
			clickMsgImage((MsgImageData) data);
		} else if (data instanceof MsgGifData) {//表情消息
			clickMsgFace((MsgGifData) data);
		} else if (data instanceof MsgActData) {//活动消息
			clickMsgAct((MsgActData) data);
		} else if (data instanceof MsgArticalData) {//文章消息
			clickMsgArtical((MsgArticalData) data);
		} else if (data instanceof MsgSurveyData) {//问卷消息
			clickMsgSurvey((MsgSurveyData) data);
		} else if (data instanceof MsgSportTopData) {//运动比赛消息
			clickMsgSport((MsgSportTopData) data) ;
		} else if (data instanceof MsgRedPacketData) {//红包
			clickMsgRedPacket((MsgRedPacketData) data) ;
		}else if(data instanceof MsgShareData){
			clickMsgShare((MsgShareData) data);
		}else if(data instanceof MsgPromptData){
			MsgPromptData msgPData = (MsgPromptData)data;
			if(StringUtils.notEmpty(msgPData.getOptText()))
				clickMsgCheck(msgPData);
		}
	}

	@Override
	public void onDoubleClickMessage(MsgBaseData data) {
		if(data == null)
			return;
		// 双击文本消息
		if (data instanceof MsgTextData) {
			MsgTextData msgtxt = (MsgTextData) data;
			String content = msgtxt.getMsgText();
			if(StringUtils.isEmpty(content))
				return;
			// The list must be hosted in an Activity context for this cast to succeed.
			new PopupChatMsgWidget((Activity) messageListView.getContext())
					.show(content);
		}
	}

	/**
	 * 异常消息
	 * @param msgBase
	 */
	private void reSend(final MsgBaseData msgBase) {
		final Context context = messageListView.getContext();
		PopupDialogWidget dialog = new PopupDialogWidget((Activity)context);
		dialog.setTitle(R.string.remind);
		dialog.setMessage(R.string.re_send_this_msg);
		dialog.setEventText(R.string.re_send);
		dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject object) {
				// Only a ConversationActivity host performs the resend, passing the RESEND_MSG
				// menu ordinal as if the item were chosen from the message menu.
				if(context instanceof ConversationActivity){
      	  		  ((ConversationActivity)context).onMessageItemClick(msgBase,MessageMenu.MENU_ITEM.RESEND_MSG.ordinal());	
				}
			}
		});
		dialog.showPopupWindow();
	}
	
	
	/**
	 * 对方好友验证信息
	 * @param data 
	 */
	private void clickMsgCheck(final MsgPromptData data){
		KLog.d("data-user Id---" + data.getUserId());
		final Context context = messageListView.getContext();
		PopupInputDialogWidget dialog = new PopupInputDialogWidget((Activity)context,30);
		dialog.setTitle(R.string.add_friend_title);
		dialog.setMessage(R.string.add_friend_tips);
		dialog.setEventText(R.string.send);
		dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
			@Override
			public void onEventClick(PopupObject object) {
				// The value reported by the dialog becomes the apply text sent with the request.
				addFriendApplyAction(data.getUserId(), object.getValue());
			}
		});
		dialog.showPopupWindow();
	}
	
	public void addFriendApplyAction(long userId,String value) {
		if (addFriendApplyRequest == null) {
			addFriendApplyRequest = new AddFriendApplyRequest();
		}
		// userIds is a string field, so a single id is converted to text, e.g. 42 becomes "42".
		addFriendApplyRequest.userIds = userId + "";
		addFriendApplyRequest.applyText = value;
		addFriendApplyRequest.setOnResponseListener(new OnResponseListener() {

			@Override
			public void onStart(BaseResponse baseRep) {
			}

			@Override
			public void onSuccess(BaseResponse baseRep) {
				Context context = messageListView.getContext();
				// 展现成功消息
				if (baseRep.getStatus() == 1) {
					UIHelper.ToastGoodMessage(context, R.string.check_friend_send_succ);
				} else {
					UIHelper.ToastErrorMessage(context, ErrorUtils.getErrorString(baseRep.getError_code(), baseRep.getError_msg()));
				}
			}

			@Override
			public void onFailure(BaseResponse baseRep) {
				UIHelper.ToastErrorMessage(messageListView.getContext(), ErrorUtils.getErrorString(baseRep.getError_code(), baseRep.getError_msg()));
			}

		});
		addFriendApplyRequest.executePost();
	}
	
	/**
	 * 点击浏览大图
	 * @param msgImage
	 */
	private void clickMsgImage(MsgImageData msgImage) {
		if(StringUtils.isEmpty(msgImage.getImgUrl()))
			return;
		
		Context context = messageListView.getContext();
		Intent intent = new Intent(context, PictureViewerActivity.class);
		// pos stays 0 when the tapped URL is not in the stack, and with duplicates the last match
		// wins, e.g. urls [a, b, a] and a tap on a gives index 2.
		int pos = 0;
		int count = getUrls().size();
		String[] arrays = new String[count];
		// Stack.get(i) reads from the bottom, so index 0 is the first URL pushed.
		for (int i = 0; i < count; i++) {
			arrays[i] = getUrls().get(i).toString();
			if(arrays[i].equals(msgImage.getImgUrl())){
				pos = i;
			}
		}
		// 可以滑动的话传入list
		intent.putExtra("urlArray", arrays);
		intent.putExtra("index", pos);
		context.startActivity(intent);
	}

	/**
	 * 语音消息
	 */
	private void clickMsgVoice(MsgVoiceData msgVoiceData) {
		// The player's tag marks which message is playing; comparing it by reference below lets a
		// second tap on the same message act as stop.
		MsgVoiceData oldTag = (MsgVoiceData) VoicePlayer.shareInstance().getTag();
		
		if(oldTag!=null){
			VoicePlayer.shareInstance().stop();
		}

		// A tap on a different message stops the current one and plays the new one, while a tap on
		// the playing one only stops it; the tag is set before play so onBeginning finds the new
		// item.
		if(oldTag!=msgVoiceData){
			VoicePlayer.shareInstance().setTag(msgVoiceData);
			VoicePlayer.shareInstance().play(msgVoiceData.getVoiceUrl(), this);
		}
	}

	/**
	 * 表情消息跳转表情详情
	 * @param msgData
	 */
	private void clickMsgFace(MsgGifData msgData) {
		UIHelper.startFaceProfileActivity(messageListView.getContext(),
				msgData.getPackageID(), msgData.getPackageName(),
				msgData.getPackageIcon(), msgData.getGifPath(),
				msgData.getGifUrl());
	}

	/**
	 * 活动消息
	 * 
	 * @param msgArt
	 */
	private void clickMsgAct(MsgActData msgArt) {
		UIHelper.startActViewDetail(
				messageListView.getContext(),
				(int) msgArt.actID,msgArt.url);
	}

	/**
	 * 公告消息
	 * 
	 * @param msgArt
	 */
	private void clickMsgArtical(MsgArticalData msgArt) {
		UIHelper.startWatchArticle(messageListView.getContext(),
				0L, (int) msgArt.articalID,
				msgArt.url, msgArt.articleType);
	}

	/**
	 * 调查问卷消息
	 * 
	 * @param msgArt
	 */
	private void clickMsgSurvey(MsgSurveyData msgArt) {
		UIHelper.startResponseSurveyActivity(
				messageListView.getContext(), (int) msgArt.surveyID);
	}
	
	/**
	 *  运动比赛消息 
	 */
	private void clickMsgSport(MsgSportTopData msg){
		UIHelper.startSportWebBrowserActivity(messageListView.getContext(), msg.url,2);
	}
	
	/**
	 * 红包消息
	 */
	private void clickMsgRedPacket(MsgRedPacketData msg){
		UIHelper.startWebBrowser(messageListView.getContext(),msg.url);
	}
	
	private void clickMsgShare(MsgShareData msg){
		UIHelper.startSportWebBrowserActivity(messageListView.getContext(), msg.url,2);
	}

	@Override
	public void onLongClickAvatar(MsgBaseData data) {
		
	}

	@Override
	public void onLongClickMessage(MsgBaseData data) {
		Log.i("onLongClickMessage", data.toString()) ;
	}

	@Override
	public void onClickStatusIcon(MsgBaseData data) {
		KLog.d("onClickStatusIcon", data.toString()) ;
		// Same resend rule as onClickMessage, without any type dispatch.
		if(data.getStateResid()>0 && data.getStateResid() == R.drawable.ic_msg_check){
			reSend(data);
		}
	}

	//=============================播放声音回调
	@Override
	public void onBeginning() {
		MsgVoiceData oldTag = (MsgVoiceData)VoicePlayer.shareInstance().getTag();
		if(oldTag!=null){
			oldTag.setPlayState(MsgVoiceData.PLAY_STATE.PLAYING);
			messageListView.getMsgAdapter().notifyDataSetChanged();
		}
	}

	@Override
	public void onCompletion() {
		// Clearing the tag after STOP means the next tap on the same message is seen as a new
		// play, not as a stop.
		MsgVoiceData oldTag = (MsgVoiceData)VoicePlayer.shareInstance().getTag();
		if(oldTag!=null){
			oldTag.setPlayState(MsgVoiceData.PLAY_STATE.STOP);
			messageListView.getMsgAdapter().notifyDataSetChanged();
			VoicePlayer.shareInstance().setTag(null);
		}
	}
}
