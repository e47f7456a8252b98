/*
 * Holds the views of one message row and binds a MsgBaseData to them, while each subclass fills
 * the message content for its own layout. The constructor finds the avatars, nicks, level icons,
 * status icon and the two side frames, and creates one set of click handlers bound to this holder.
 * setMsgData stores the message and shows one side by its direction. It then asks the subclass for
 * the content view, wires the handlers onto it, and fills avatar, nick, level, medal and send
 * status. The handlers read msgData and the event listener only when clicked, so they always
 * report the last bound message.
 */
package com.alrelin.widget.msglistview.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alrelin.R;
import com.alrelin.api.chat.MessageState;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.chat.store.GroupMsgStore;
import com.alrelin.utils.DoubleClickChecker;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.HeadImageView;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.alrelin.widget.msglistview.data.MsgDataType;
import com.alrelin.widget.msglistview.event.MessageEventListener;

public abstract class MsgItemBase 
{
	//右方消息(我的消息)控件
	protected ImageView rightMsgStatus = null;
	protected HeadImageView rightMsgAvatar = null;
	protected HeadImageView leftMsgAvatar = null;
	protected ImageView rightLevelIcon = null;
	protected ImageView leftLevelIcon = null;
	/**
	 * For left or right messages setMsgData switches both frames on every bind, because the holder
	 * is reused across rows of the same type.
	 */
	protected View frameRight = null;
	protected View frameLeft = null;
	protected EmojiTextView leftNick = null;
	protected EmojiTextView rightNick = null;

	protected MsgBaseData msgData = null;

	protected View view;

	/**
	 * The adapter sets this before each setMsgData; it may be null, and every handler checks it
	 * before forwarding.
	 */
	private MessageEventListener messageEventListener = null;

	private AvatarOnClick avatarOnClick = null;
	private AvatarOnLongClick avatarOnLongClick = null;
	private MsgOnClick msgOnClick = null;
	private MsgOnLongClick msgOnLongClick = null;
	private StatusOnClick statusOnClick = null;

	private Context context;

	public MsgItemBase(View convertView)
	{
		this.view = convertView;
		rightMsgStatus = (ImageView)convertView.findViewById(R.id.meMsgStatus);
		rightMsgAvatar = (HeadImageView)convertView.findViewById(R.id.meMsgAvatar);
		leftLevelIcon = (ImageView)convertView.findViewById(R.id.otherLevelIcon);
		rightLevelIcon = (ImageView)convertView.findViewById(R.id.meLevelIcon);
		leftMsgAvatar = (HeadImageView)convertView.findViewById(R.id.otherMsgAvatar);
		frameRight = convertView.findViewById(R.id.frameMe);
		frameLeft = convertView.findViewById(R.id.frameOther);
		leftNick = (EmojiTextView) convertView.findViewById(R.id.otherNickText);
		rightNick = (EmojiTextView) convertView.findViewById(R.id.meNickText);

		// Created once per holder and reattached on every bind; they keep the holder rather than a
		// message, so a click reports whatever msgData was bound last.
		avatarOnClick = new AvatarOnClick(this);
		avatarOnLongClick = new AvatarOnLongClick(this);
		msgOnClick = new MsgOnClick(this);
		msgOnLongClick = new MsgOnLongClick(this);
		statusOnClick = new StatusOnClick(this);
	}
	
	public void setMsgData(MsgBaseData data)
	{		
		msgData = data;
		KLog.d("badge-----"+data.badge);
		if ( data.getDirection() == MsgBaseData.MsgDirection.MSG_RIGHT )
		{
			frameRight.setVisibility(View.VISIBLE);
			frameLeft.setVisibility(View.GONE);
		
			View msgView = getRightMsgView(data);
			// The right content view is used without a null check, so getRightMsgView must return
			// a view.
			msgView.setOnClickListener(msgOnClick);
			msgView.setOnLongClickListener(msgOnLongClick);
			
			if(data.getAvatarUrl() != null)
				rightMsgAvatar.load160X160Image(data.getAvatarUrl(), 10);
			else
				rightMsgAvatar.setImageResource(R.drawable.default_avatar);
			// rightNick and rightLevelIcon are null-checked so the right side works in layouts
			// without them; the left side relies on its nick and level icon existing.
			if(data.getNick() != null && rightNick != null){
				rightNick.setText(data.getNick());
				rightNick.setVisibility(View.VISIBLE);
			}else if(rightNick != null){
				rightNick.setVisibility(View.GONE);
			}

			// A badge of 0 or more shows its level icon, while a negative badge such as -1 hides
			// it.
			if(data.badge >= 0 && rightLevelIcon != null){
				rightLevelIcon.setVisibility(View.VISIBLE);
				rightLevelIcon.setImageResource(LevelUtil.getUserLevelSmallResId(data.badge));
			}else if(rightLevelIcon != null){
				rightLevelIcon.setVisibility(View.GONE);
			}
			rightMsgAvatar.setMedal(data.medal);
			rightMsgAvatar.setOnClickListener(avatarOnClick);
			rightMsgAvatar.setLongClickable(true);
			rightMsgAvatar.setOnLongClickListener(avatarOnLongClick);
			// A state resource id of 0 means no status icon and hides it; a positive id is shown,
			// and an animated drawable is started.
			if(data.getStateResid() > 0){
				rightMsgStatus.setImageResource(data.getStateResid());
				if(rightMsgStatus.getDrawable() instanceof AnimationDrawable){
					((AnimationDrawable)rightMsgStatus.getDrawable()).start();
				}
				rightMsgStatus.setVisibility(View.VISIBLE);
				// The check icon is centred against the right frame with top = (frame height -
				// icon height - 10) / 2, so a 120 px frame and a 40 px icon give a top margin of
				// 35 px.
				if(data.getStateResid() == R.drawable.ic_msg_check){
					final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightMsgStatus.getLayoutParams();
					// A height of 0 means the icon has not been measured yet, so the margin is
					// computed in a one-shot layout listener once real sizes exist.
					if(rightMsgStatus.getHeight() == 0){
						rightMsgStatus.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
							@Override
							public void onGlobalLayout() {
								//执行的代码，只执行一次
								int top = (frameRight.getHeight() - rightMsgStatus.getHeight()-10)/2;
								params.setMargins(0,top,10,0);
								rightMsgStatus.setLayoutParams(params);
								// The listener removes itself after its first pass; API 16 renamed
								// the removal method, hence the version switch.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
									rightMsgStatus.getViewTreeObserver().removeOnGlobalLayoutListener(this);
								} else {
									rightMsgStatus.getViewTreeObserver().removeGlobalOnLayoutListener(this);
								}
								// The status icon is made clickable only in the check-icon state,
								// both here and in the branch below.
								rightMsgStatus.setOnClickListener(statusOnClick);
							}
						});
					}else{
						int top = (frameRight.getHeight() - rightMsgStatus.getHeight()-10)/2;
						params.setMargins(0,top,10,0);
						rightMsgStatus.setLayoutParams(params);
						rightMsgStatus.setOnClickListener(statusOnClick);
					}
				}else{
					final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightMsgStatus.getLayoutParams();
					// Any other status icon gets a fixed top margin of 2 dp and a right margin of
					// 10.
					params.setMargins(0, UIHelper.dipToPx(view.getContext(), 2.0F),10,0);
					rightMsgStatus.setLayoutParams(params);
				}
			}else{
				rightMsgStatus.setVisibility(View.GONE);
			}
		}
		else if ( data.getDirection() == MsgBaseData.MsgDirection.MSG_LEFT )
		{
			frameRight.setVisibility(View.GONE);
			frameLeft.setVisibility(View.VISIBLE);
			
			View msgView = getLeftMsgView(data);
			// getLeftMsgView may return null, as MsgItemGifFace does when its view is missing;
			// then no message handlers are set.
			if(msgView != null){
				msgView.setOnClickListener(msgOnClick);
				msgView.setOnLongClickListener(msgOnLongClick);
			}
			if(data.getAvatarUrl() != null)
				leftMsgAvatar.load160X160Image(data.getAvatarUrl(), 10);
			else
				leftMsgAvatar.setImageResource(R.drawable.default_avatar);
			
			if(data.getNick() != null){
				leftNick.setText(data.getNick());
				leftNick.setVisibility(View.VISIBLE);
			}else{
				leftNick.setVisibility(View.GONE);
			}

			if(data.badge >= 0){
				leftLevelIcon.setVisibility(View.VISIBLE);
				leftLevelIcon.setImageResource(LevelUtil.getUserLevelSmallResId(data.badge));
			}else{
				leftLevelIcon.setVisibility(View.GONE);
			}
			System.out.println("medal------12----"+data.medal);
			leftMsgAvatar.setMedal(data.medal);
			leftMsgAvatar.setOnClickListener(avatarOnClick);
			leftMsgAvatar.setLongClickable(true);
			leftMsgAvatar.setOnLongClickListener(avatarOnLongClick);
		}
		else
		{
			// For a direction that is neither left nor right, both frames keep their earlier
			// visibility and only the message click is wired, through the left content view.
			View msgView = getLeftMsgView(data);
			if(msgView != null){
				msgView.setOnClickListener(msgOnClick);
			}
		}
	}

	public MessageEventListener getMessageEventListener() {
		return messageEventListener;
	}

	public void setMessageEventListener(MessageEventListener msgListener) {
		this.messageEventListener = msgListener;
	}

	/**
	 * Subclasses fill their content views from the data and return the view that should receive
	 * the message click and long-click handlers.
	 */
	protected abstract View getRightMsgView(MsgBaseData msgData);
	protected abstract View getLeftMsgView(MsgBaseData msgData);
	
	private static class MsgOnClick implements View.OnClickListener 
	{
		private MsgItemBase msgItem;
		private DoubleClickChecker clickChecker;

		public MsgOnClick(MsgItemBase msgItem)
		{
			this.msgItem = msgItem;
			// One checker per holder, built with 250L; when it reports a double click the listener
			// gets onDoubleClickMessage instead of onClickMessage.
			clickChecker = new DoubleClickChecker(250L);
		}

		@Override
		public void onClick(View v) 
		{
			if ( msgItem != null )
			{
				if ( msgItem.getMessageEventListener() != null )
				{

					if(clickChecker.isDoubleClick()){
						msgItem.getMessageEventListener().onDoubleClickMessage(msgItem.msgData);
					}else{
						msgItem.getMessageEventListener().onClickMessage(msgItem.msgData);
					}
					// type 5: voice message
					if(msgItem.msgData.getType() == MsgDataType.MSG_VOICE
							&& msgItem.msgData.getStatus() <= MessageState.MSG_READ_NOT.ordinal()){
						//将状态改为已读
						GroupMsgStore.shareInstance().updateMessageStatus(msgItem.msgData.getMsgid(), MessageState.MSG_READ_OK);
						ChatMsgStore.shareInstance().updateMessageStatus(msgItem.msgData.getMsgid(), MessageState.MSG_READ_OK);
						// The stores are updated for any voice message with a status ordinal at or
						// below MSG_READ_NOT, but the bound data's own status changes only when
						// this holder is a MsgItemVoice.
						if(msgItem instanceof MsgItemVoice){
							msgItem.msgData.setStatus(MessageState.MSG_READ_OK.ordinal());
						}
					}
				}
			}
		}		
	}
	
	private static class MsgOnLongClick implements View.OnLongClickListener 
	{
		private MsgItemBase msgItem;
		
		public MsgOnLongClick(MsgItemBase msgItem)
		{
			this.msgItem = msgItem;
		}

		@Override
		public boolean onLongClick(View v) 
		{
			if ( msgItem.getMessageEventListener() != null )
				msgItem.getMessageEventListener().onLongClickMessage(msgItem.msgData);

			// Returning true consumes the long press, so the framework does not also fire the
			// click on release, as with the avatar handler.
			return true;
		}		
	}
	
	private static class AvatarOnClick implements View.OnClickListener
	{
		private MsgItemBase msgItem;

		public AvatarOnClick(MsgItemBase msgItem)
		{
			this.msgItem = msgItem;
		}

		@Override
		public void onClick(View view) 
		{
			// A tap on either side's avatar is forwarded to onClickAvatar, with no double-click
			// check.
			if ( msgItem.getMessageEventListener() != null )
				msgItem.getMessageEventListener().onClickAvatar(msgItem.msgData);
		}
	}

	private static class AvatarOnLongClick implements View.OnLongClickListener
	{
		private MsgItemBase msgItem;

		public AvatarOnLongClick(MsgItemBase msgItem)
		{
			this.msgItem = msgItem;
		}

		@Override
		public boolean onLongClick(View view) 
		{
			if ( msgItem.getMessageEventListener() != null )
				msgItem.getMessageEventListener().onLongClickAvatar(msgItem.msgData);
			
			return true;
		}
	}

	private static class StatusOnClick implements View.OnClickListener
	{
		private MsgItemBase msgItem;

		public StatusOnClick(MsgItemBase msgItem)
		{
			this.msgItem = msgItem;
		}

		@Override
		public void onClick(View view) 
		{
			if ( msgItem.getMessageEventListener() != null )
				msgItem.getMessageEventListener().onClickStatusIcon(msgItem.msgData);
		}
	}
}
