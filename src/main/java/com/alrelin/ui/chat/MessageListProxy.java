/*
 * Turns chat protocol messages, either ContentMessage objects or raw JSON pages, into list-item
 * data and keeps the MessageListView's backing list in step with them. New messages are appended
 * at the bottom, older pages are prepended at the top, send and read status is updated, and
 * entries can be removed. Every insert path runs through createMsgData to build the item and
 * processLastTime to add a time prompt first when enough time has passed. The lasttime field
 * carries the last stamped time between these calls. The class also receives the view's click
 * events: a long press opens a MessageMenu, and an avatar tap opens the sender's space or raises
 * an @-mention.
 */
package com.alrelin.ui.chat;

import android.app.Activity;
import android.util.SparseIntArray;

import com.alrelin.R;
import com.alrelin.api.chat.MessageState;
import com.alrelin.api.chat.protocol.ContentMessage;
import com.alrelin.api.chat.protocol.content.ContentAct;
import com.alrelin.api.chat.protocol.content.ContentArtical;
import com.alrelin.api.chat.protocol.content.ContentBall;
import com.alrelin.api.chat.protocol.content.ContentBase;
import com.alrelin.api.chat.protocol.content.ContentGifFace;
import com.alrelin.api.chat.protocol.content.ContentImage;
import com.alrelin.api.chat.protocol.content.ContentRedPacket;
import com.alrelin.api.chat.protocol.content.ContentShare;
import com.alrelin.api.chat.protocol.content.ContentSportTop;
import com.alrelin.api.chat.protocol.content.ContentSurvey;
import com.alrelin.api.chat.protocol.content.ContentSys;
import com.alrelin.api.chat.protocol.content.ContentText;
import com.alrelin.api.chat.protocol.content.ContentVoice;
import com.alrelin.api.data.activity.UserInfo;
import com.alrelin.api.data.group.WJGroupBaseInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.msglistview.MessageEventBase;
import com.alrelin.widget.msglistview.MessageListView;
import com.alrelin.widget.msglistview.MessageListViewBase;
import com.alrelin.widget.msglistview.data.MsgActData;
import com.alrelin.widget.msglistview.data.MsgArticalData;
import com.alrelin.widget.msglistview.data.MsgBallData;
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

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;

/**
 * Registers itself as the view's event listener in the constructor, so one proxy serves one
 * MessageListView.
 */
public class MessageListProxy extends MessageEventBase {

	private MessageListView lvMessage;
	private FillDataListener fillDataListener;
	/**
	 * Read by createMsgData to decide badges, where any groupType other than 3 or a null value
	 * gives a badge of -1. It is also handed to each MessageMenu for the stick-top check.
	 */
	public WJGroupBaseInfo groupInfo;
	private MessageMenu.onMessageMenuItemClick messageMenuItemClick;
	/**
	 * Create time in milliseconds of the last message that got a time prompt; 0 means none yet.
	 * processLastTime reads and advances it, addMoreMessage restores it, and removeMsg resets it.
	 */
	private long lasttime = 0;
	/**
	 * doFill receives each batch of freshly built items: the whole page before it is prepended, or
	 * one item right after it is appended. onAtUser fires on an avatar long press.
	 */
	public static interface FillDataListener{
		void onAtUser(UserInfo user);
		void doFill(LinkedList<MsgBaseData> msglist);
	}
	
	public void setFillDataListener(FillDataListener l){
		fillDataListener = l;
	}
	/* content mtype -> list item data type */
	 static final private SparseIntArray typeMap = new SparseIntArray() {

	     {  
	         put(1, 1);  
	         put(2, 2);  
	         put(5, 5);  
	         put(3, 3);  
	         put(99, 99);  
	         put(6, 6);  
	         put(11, 11);  
	         put(12, 12);  
	         put(13, 13);  
	         put(7, 7);  
	         put(14, 14);  
	         put(15, 15);  
	         put(9, 9);  
	         put(16, 16);  
	     }};
	public MessageListProxy(MessageListView view){
		super(view);
		lvMessage = view;
		view.setMessageEventListener(this);
	}
	
	public int getCount(){
		return lvMessage.getMessagelist().size();
	}
	
	public void setMoreData(boolean ismore){
		lvMessage.setMoreData(ismore);
	}
	
	public void setOnLoadMoreListener(MessageListViewBase.OnLoadMoreListener onListener){
		lvMessage.setOnLoadMoreListener(onListener);
	}
	
	public void notifyDataSetChanged(){
		lvMessage.getMsgAdapter().notifyDataSetChanged();
	}
	
	public void setSelection(int position){
		lvMessage.setSelection(position);
	}
	/**
	 * A gif face is forced to 99 whatever its mtype. A null content or an unlisted mtype gives -1,
	 * for example mtype 4 gives -1 and no item is built.
	 */
	private int convertType(ContentMessage msg){
		 if( msg.getContent() instanceof ContentGifFace )
			 return 99;
		 else{
			 ContentBase content = msg.getContent();
			 return  content!=null && typeMap.indexOfKey( content.getMtype() ) >= 0 ? typeMap.get( content.getMtype() ):-1;
		 }
	}

	
	/**
	 * Builds the type-specific item first, then fills the common fields. It returns null for
	 * unknown types, and callers skip null.
	 */
	private MsgBaseData createMsgData(ContentMessage msg){
		int type = convertType(msg);
		KLog.d( "add last type------" + type );
		MsgBaseData data = null;
		switch (type) {
		case 1:
			ContentText text = (ContentText)msg.getContent();
			data = new MsgTextData();
			MsgTextData textData = (MsgTextData)data;
			textData.setMsgText(text.getText());
			break;
		case 2:
			ContentImage image = (ContentImage)msg.getContent();
			data = new MsgImageData();
			MsgImageData imageData = (MsgImageData)data;
			imageData.setImgUrl(image.getImage());
			imageData.width = image.width;
			imageData.height = image.height;
			// Image URLs are collected in build order, so a prepended older page lands after
			// images already loaded, not in display order.
			getUrls().add(image.getImage());
			break;
		case 5:
			ContentVoice voice = (ContentVoice)msg.getContent();
			data = new MsgVoiceData();
			MsgVoiceData vData = (MsgVoiceData)data;
			vData.setPlayTime(voice.getPlayTime());
			vData.setVoiceUrl(voice.getAudioUrl());
			break;
		case 3:
			ContentBall ball = (ContentBall)msg.getContent();
			data = new MsgBallData();
			MsgBallData ballData = (MsgBallData)data;
			ballData.setMsgText(ball.getText());
			break;
		case 99:
			ContentGifFace gif = (ContentGifFace)msg.getContent();
			data = new MsgGifData();
			MsgGifData gifData = (MsgGifData)data;
			String url = gif.getGif();
			// Falls back to the url field when the gif field is empty.
			if(StringUtils.isEmpty(url))
				url = gif.getUrl();
			gifData.setGifUrl(url);
			gifData.setPackageID(gif.getPackage_id());
			gifData.setPackageName(gif.getPackage_name());
			gifData.setPackageIcon(gif.getPackage_icon());
			gifData.setGifPath(gif.getGif_path());
			break;
		// Types 6 and 7 become the same plain prompt; type 9 also carries an option text.
		case 6:
		case 7:{
			ContentSys sys = (ContentSys)msg.getContent();
			data = new MsgPromptData();
			MsgPromptData promptData = (MsgPromptData)data;
			promptData.setPromptText(sys.getText());
			break;
		}
		case 9:{
			ContentSys sys = (ContentSys)msg.getContent();
			data = new MsgPromptData();
			MsgPromptData promptData = (MsgPromptData)data;
			promptData.setPromptText(sys.getText());
			promptData.setOptText(sys.getOptText());
			
			break;
		}
		case 11:{
			ContentAct act = (ContentAct)msg.getContent();
			data = new MsgActData();
			MsgActData actData = (MsgActData)data;
			actData.title = act.title;
			actData.image = act.image;
			actData.detail = act.detail;
			actData.actID = act.actID;
			actData.url = act.url;
			break;
		}

		case 12:{
	         ContentArtical artical = (ContentArtical)msg.getContent();
	         data = new MsgArticalData();
	         MsgArticalData articalData = (MsgArticalData)data;
	         articalData.title = artical.title;
	         articalData.image = artical.image;
	         articalData.detail = artical.detail;
	         articalData.articalID = artical.articalID;
	         articalData.url = artical.url;
	         articalData.articleType = artical.articleType;
			break;
		}

		case 13:{
	         ContentSurvey survey = (ContentSurvey)msg.getContent();
	         data = new MsgSurveyData();
	         MsgSurveyData surveyData = (MsgSurveyData)data;
	         surveyData.title = survey.title;
	         surveyData.image = survey.image;
	         surveyData.text = survey.text;
	         surveyData.surveyID = survey.surveyID;
			break;
		 
		}

		case 15:{
	         ContentRedPacket redPacket = (ContentRedPacket)msg.getContent();
	         data = new MsgRedPacketData();
	         MsgRedPacketData redpacketdata = (MsgRedPacketData)data;
	         redpacketdata.title = redPacket.title;
	         redpacketdata.image = redPacket.image;
	         redpacketdata.detail = redPacket.detail;
	         redpacketdata.url =redPacket.url;
	         redpacketdata.redPacketID = redPacket.redPacketID;
			      
			break;
		}
		case 14 :{
	         ContentSportTop sportTop = (ContentSportTop)msg.getContent();
	         data = new MsgSportTopData();
	         MsgSportTopData sporttopdata = (MsgSportTopData)data;
	         sporttopdata.title = sportTop.title;
	         sporttopdata.image = sportTop.image;
	         sporttopdata.detail = sportTop.detail;
	         sporttopdata.url =sportTop.url;
			break;
		}
		case 16:{
		         ContentShare share = (ContentShare)msg.getContent();
		         data = new MsgShareData();
		         MsgShareData shareData = (MsgShareData)data;
		         shareData.title = share.title;
		         shareData.image = share.image;
		         shareData.detail = share.detail;
		         shareData.url =share.url;
				break;
			}
		default:
			break;
		}

		if(data!=null){
			data.setMsgid(msg.getMsgid());
			data.setMsgTime(msg.getCreatetime());
			// Keeps the original ContentMessage; status updates, avatar clicks and the menu cast
			// it back from here.
			data.setTag(msg);
			data.setStateResid(MessageState.getStatusIcon(msg.getStatus()));
			// Items already centered skip the status, side and badge settings.
			if(data.getDirection() == MsgBaseData.MsgDirection.MSG_CENTER)
				return data;
			data.setStatus(msg.getStatus());
			// The item shows on the right either when the message is flagged as sent by this
			// client or when its user id equals the session user.
			if (msg.getSent() || data.getUserId() == WJSession.sharedWJSession().getUserid()) {
				   data.setDirection(MsgBaseData.MsgDirection.MSG_RIGHT);
				   data.setAvatarUrl( WJSession.sharedWJSession().getAvatar() );
			} else{
				   data.setDirection(MsgBaseData.MsgDirection.MSG_LEFT);
			}
			
			if(groupInfo==null || groupInfo.groupType != 3){
				data.badge = -1;
			}
			
		}
		return data;
	}
	/**
	 * Appends a time prompt to mList when the list is empty, when no stamp exists yet, or when the
	 * message is at least 120000 ms after lasttime. For example, with lasttime at 1,000,000, a
	 * message at 1,100,000 (a gap of 100,000) gets no prompt. A message at 1,130,000 gets one and
	 * becomes the new lasttime. Messages with a createtime of 0 or less never get a prompt.
	 */
	private void processLastTime(ContentMessage msg,LinkedList<MsgBaseData> mList,int gToType){
		if(mList.size() > 0 && lasttime > 0 && (msg.getCreatetime() - lasttime < 120000)){
			return;/*<==两分钟之内的消息不需要显示时间*/
		}
		if(msg.getCreatetime() > 0){
			lasttime = msg.getCreatetime();
			MsgPromptData pData = new MsgPromptData();
			// The prompt shares the message id, so removeMsg and changeMsgSendStatus affect it
			// together with the message.
			pData.setMsgid(msg.getMsgid());
	         String timestr = DateTimeUtils.timeT7( msg.getCreatetime() );
	         // For other group types the prompt item is still added, but with empty text.
	         pData.setPromptText(gToType == 1 || gToType == 2 ? timestr :"" );
			mList.addLast(pData);
		}
			
	}
	/**
	 * 添加消息到头部
	 * @param jsonObjs
	 */
	public long addMoreMessage(List<JSONObject> jsonObjs,int gToType){
		// Sorted oldest first so that time prompts and items are built in display order.
		Collections.sort(jsonObjs, new ComparatorMsg());
		LinkedList<MsgBaseData> mList = new LinkedList<MsgBaseData>();
		long mingetMsg = Long.MAX_VALUE;
		// Saved because building an older page moves lasttime back into the past.
		long prevLasttime = lasttime;
		if(jsonObjs.size() > 0){
            ContentMessage msg = ContentMessage.MessageWithJSONObject(jsonObjs.get(0));
            // Stamps the start of the page. The loop's repeat call for this same message then sees
            // a gap of 0 and adds nothing.
            processLastTime( msg , mList ,gToType);
            mingetMsg = jsonObjs.get(0).optLong("id");
		}

		for(JSONObject jsonobj : jsonObjs){
	            ContentMessage msg = ContentMessage.MessageWithJSONObject(jsonobj);
	            MsgBaseData msgdata = createMsgData(msg);
	              
	            // Runs before the item is appended, so the prompt sits above its message.
	            processLastTime( msg , mList ,gToType);
	           
	            if( msgdata != null )
	                mList.addLast(msgdata);		
		}
		if(null != fillDataListener){
			fillDataListener.doFill(mList);
		}
		// When the list already had items, the newest existing stamp must stay the baseline for
		// later addLast calls. When it was empty, the page is the whole list and its own last
		// stamp is kept.
		if(!lvMessage.getMessagelist().isEmpty()){
			lasttime = prevLasttime;
		}
		lvMessage.getMessagelist().addAll(0, mList);
		return mingetMsg;
	}
	
	public void clearAll(boolean notify){
		lvMessage.getMessagelist().clear();

		if(notify)
			notifyDataSetChanged();
	}
	
	/**
	 * The sent flag and status are written onto the message before building, because createMsgData
	 * reads both of them.
	 */
	public void addLast(ContentMessage msg,boolean from_auth_me,int msgState,int newGroupType){

		msg.setSent( from_auth_me );
		msg.setStatus(msgState);
		processLastTime( msg , lvMessage.getMessagelist() ,newGroupType);
		MsgBaseData msgdata = createMsgData(msg);
		if( msgdata != null ){
			lvMessage.getMessagelist().addLast(msgdata);
			if(null != fillDataListener){
				LinkedList<MsgBaseData> datalist = new LinkedList<MsgBaseData>();
				datalist.add(msgdata);
				fillDataListener.doFill(datalist);
			}


			notifyDataSetChanged();
			// Scrolls down only for the user's own message or when the list was already showing
			// its end.
			if( from_auth_me || isAtBottom() ){
				lvMessage.selectLast();
			}
		}
	}
	/**
	 * Same steps as addLast for each message, but with a single redraw and scroll decision at the
	 * end. doFill still gets one item per call.
	 */
	public void addLastBatch(List<ContentMessage> msgs,boolean auth,int msgState,int newGroupType){
		
		for(int i=0;i < msgs.size();i++){
			ContentMessage msg = msgs.get(i);
			msg.setSent( auth );
			msg.setStatus(msgState);
			processLastTime( msg , lvMessage.getMessagelist() ,newGroupType);
			MsgBaseData msgdata = createMsgData(msg);
			if( msgdata != null ){
				lvMessage.getMessagelist().addLast(msgdata);
				if(null != fillDataListener){
					LinkedList<MsgBaseData> datalist = new LinkedList<MsgBaseData>();
					datalist.add(msgdata);
					fillDataListener.doFill(datalist);
				}
			}
		}
		notifyDataSetChanged();
		if( auth || isAtBottom() ){
			lvMessage.selectLast();
		}
	}
	/**
	 * True when the last visible position is at least count minus 1. For example, with a count of
	 * 20, a last visible position of 19 gives -1 and true, while 18 gives false.
	 */
	private boolean isAtBottom(){
		return (lvMessage.getLastVisiblePosition() - getCount()) >= -1;
	}
	
	/**
	 * Swaps a temporary id for the final one on every matching item, including its time prompt,
	 * which has no tag so only its id changes.
	 */
	public void changeMsgSendStatus(long old_msgid,long new_msgid,int msgState){
		for(MsgBaseData data : lvMessage.getMessagelist()){
			if(data.getMsgid() == old_msgid){
				ContentMessage msg = (ContentMessage)data.getTag();
				if(null != msg){
					msg.setMsgid(new_msgid);
					msg.setStatus(msgState);
					data.setStateResid(MessageState.getStatusIcon(msg.getStatus()));
				} 
			 
				data.setMsgid(new_msgid);
			}
		}
		notifyDataSetChanged();
	}
	/**
	 * Marks the user's own unread sent messages with ids up to and including read_max. For
	 * example, with read_max 50, ids 48 and 50 are updated but 51 is not.
	 */
	public void changeMsgReadStatus(long targetId,long read_max,int new_sts){
		for(MsgBaseData data : lvMessage.getMessagelist()){
			ContentMessage msg = (ContentMessage)data.getTag();
			if(null != msg){
				if(msg.getSent() && msg.getStatus() == MessageState.MSG_SEND_UNREAD.ordinal() && msg.getMsgid() <= read_max){
					msg.setStatus(new_sts);
					data.setStateResid(MessageState.getStatusIcon(new_sts));
				}
			}

		}
		notifyDataSetChanged();
	}
	
	
	/**
	 * Removes every item with this id, which includes its time prompt. lasttime is then re-based
	 * on the time of the new last item.
	 */
	public void removeMsg(long msgid){
		ListIterator<MsgBaseData> i;
		for (i = lvMessage.getMessagelist().listIterator(); i.hasNext();) {
			MsgBaseData msgData = i.next();
			if (msgData.getMsgid() == msgid) {
				i.remove();
			}
		}
		notifyDataSetChanged();
		if (!lvMessage.getMessagelist().isEmpty()) {
			lasttime = lvMessage.getMessagelist().getLast().getMsgTime();
		}else{
			lasttime = 0;
		}

	}
	
	/**
	 * Survey items get no menu. msgData and groupInfo are set before setAdapter because setAdapter
	 * reads both of them.
	 */
	@Override
	public void onLongClickMessage(MsgBaseData msg) {
			if(msg instanceof MsgSurveyData)
				return;/*调研消息不能做任何操作*/	
			MessageMenu menu = new MessageMenu((Activity) lvMessage.getContext());
			menu.setTitle(R.string.operation);
			menu.setMessageMenuItemClick(messageMenuItemClick);
			menu.groupInfo = groupInfo;
			menu.setMsgData(msg);
			menu.setAdapter();
			menu.showPopupWindow();
		
	}
	/**
	 * For rtype 2 the sender id comes from senderUserID inside the JSON content; otherwise it
	 * comes from getSid.
	 */
	@Override
	public void onClickAvatar(MsgBaseData msg) {
		 //打开个人空间
		ContentMessage content = (ContentMessage)msg.getTag();
		long uid;
		if(content.getRtype() == 2)
		    uid = content.getJsonObj().optJSONObject("content").optLong("senderUserID");
		else 
			uid = content.getSid();
		UIHelper.startOtherSpaceWjbaActivity(lvMessage.getContext(), uid);

		
	}
	/**
	 * Only rtype 2 messages raise an @-mention, built from the sender id and the item's nick.
	 */
	@Override
	public void onLongClickAvatar(MsgBaseData msg){
		
		ContentMessage content = (ContentMessage)msg.getTag();
		if(content.getRtype() == 2){
			long uid = content.getJsonObj().optJSONObject("content").optLong("senderUserID");
			String nick = msg.getNick();
			UserInfo user = new UserInfo(uid, nick);
			if(null != fillDataListener)
			    fillDataListener.onAtUser(user);
		}
	}
	/**
	 * Orders by ascending id, where a missing id reads as 0 through optLong and so sorts first.
	 */
	public class ComparatorMsg implements Comparator<JSONObject>{

		@Override
		public int compare(JSONObject lhs, JSONObject rhs) {
			if(lhs.optLong("id") > rhs.optLong("id"))
				return 1;
			else
				return -1;
		}
		
	}

	public MessageMenu.onMessageMenuItemClick getMessageMenuItemClick() {
		return messageMenuItemClick;
	}

	public void setMessageMenuItemClick(MessageMenu.onMessageMenuItemClick messageMenuItemClick) {
		this.messageMenuItemClick = messageMenuItemClick;
	}
	
}
