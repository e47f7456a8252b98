/*
 * Coordinates the chat connection and outgoing messages as an eagerly created singleton registered
 * on the event bus. login starts the socket service and opens the message store. Socket results
 * come back through onEvent, where protocol 22001 marks the session connected and starts the UI
 * timer and both send queues, and other unhandled ids go to ProcessMessageHandler. Each send
 * method builds a ContentMessage from the current user and location and stores it in the sending
 * state. Image messages then go on the media queue and all others on the text queue.
 */
package com.alrelin.api.chat;

import android.os.Bundle;

import com.alrelin.api.chat.protocol.BaseMessage;
import com.alrelin.api.chat.protocol.ContentMessage;
import com.alrelin.api.chat.protocol.ExitMessage;
import com.alrelin.api.chat.protocol.ForchOfflineMessage;
import com.alrelin.api.chat.protocol.ReadMessage;
import com.alrelin.api.chat.protocol.RecvOfflineOKMessage;
import com.alrelin.api.chat.protocol.content.ContentAct;
import com.alrelin.api.chat.protocol.content.ContentArtical;
import com.alrelin.api.chat.protocol.content.ContentBase;
import com.alrelin.api.chat.protocol.content.ContentImage;
import com.alrelin.api.chat.protocol.content.ContentRedPacket;
import com.alrelin.api.chat.protocol.content.ContentShare;
import com.alrelin.api.chat.protocol.content.ContentSportTop;
import com.alrelin.api.chat.protocol.content.ContentSurvey;
import com.alrelin.api.chat.protocol.content.ContentText;
import com.alrelin.api.chat.queueproc.MediaQueueProcess;
import com.alrelin.api.chat.queueproc.TextQueueProcess;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.chat.store.GroupMsgStore;
import com.alrelin.api.chat.store.RecentContactStore;
import com.alrelin.api.chat.tcpclient.RecvEvent;
import com.alrelin.api.chat.tcpclient.SocketService;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.LBSUtils;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.AndroidUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class WJChatManager {

    /**
     * Created when the class loads. The constructor registers it on the bus, so onEvent receives
     * socket events from then on.
     */
    private static WJChatManager instance = new WJChatManager();
    /**
     * Only LoginSucess sets this true; LoginFailed and loginout set it false.
     */
    public boolean isConnected = false;
    private ProcessMessageHandler processMessageHandler = null;
    private TextQueueProcess textQueueProcess = null;
    private MediaQueueProcess mediaQueueProcess = null;

    private WJChatManager() {
        processMessageHandler = new ProcessMessageHandler();
        textQueueProcess = new TextQueueProcess();
        mediaQueueProcess = new MediaQueueProcess();
        //注册eventbus
        BusProvider.getDefault().register(this);
    }
    public static WJChatManager shareInstance() {
        return instance;
    }

    /**
     * Returns early when already connected or when the session key is empty. Nothing here sets
     * isConnected.
     */
    public void login() {
        if (isConnected) {
            return;
        }

        if (WJSession.sharedWJSession().getKey().length() == 0) {
            return;
        }

        SocketService.CallService(WJApplication.getAppContext(), 0);

        // 打开数据库
        ChatMsgStore.shareInstance().OpenDataBase(WJApplication.getAppContext());

    }
    /**
     * The send queues are stopped even when not connected. Everything after the isConnected check
     * runs only for a live session.
     */
    public void loginout() {
        if(textQueueProcess != null) {
            textQueueProcess.stop();
        }

        if(mediaQueueProcess != null){
            mediaQueueProcess.stop();
        }
        if (!isConnected) {
            return;
        }

        // 发送登出信息

        BaseMessage msg = ExitMessage.message();
        // The exit packet is handed to the socket service before the service is called with 1 and
        // the database is closed.
        sendPacket(msg);

        // 停止底层连接线程
        SocketService.CallService(WJApplication.getAppContext(), 1);

        // 关闭数据库
        ChatMsgStore.shareInstance().CloseDataBase();

        isConnected = false;

        // 停止更新ui
        UIUpdateManager.shareInstance().stop();
        //Xiao Mi停止推送
        if(AndroidUtils.isXiaoMi()){
            MiPushClient.unregisterPush(WJApplication.getAppContext());
            WJSession.sharedWJSession().setRegSucc(false);
        }

    }
    /**
     * The current user is passed as the receiver and sendid as the sender of the message being
     * marked read. A null message is not sent.
     */
    public void sendRead(long sendid, long msgid) {
        long recverid = WJSession.sharedWJSession().getUserid();
        ReadMessage baseMessage = ReadMessage.MessageWithContent(recverid, sendid, msgid);
        if(baseMessage != null){
            shareInstance().sendPacket(baseMessage);
        }
    }
    public void sendOffline(long lastMsgId) {
        BaseMessage bm = RecvOfflineOKMessage.messageWithMsgid(lastMsgId);
        if(bm != null){
            shareInstance().sendPacket(bm);
        }
    }
    /**
     * Posts SysMsgEvent 0, then starts the UI timer and both queues, and only after that marks the
     * session connected.
     */
    private void LoginSucess() {
        Bundle data = new Bundle();
        BusProvider.getDefault().post(new SysMsgEvent(0, data));
        UIUpdateManager.shareInstance().start();
        textQueueProcess.start();
        mediaQueueProcess.start();
        KLog.i("登录成功");
        isConnected = true;
    }
    private void LoginFailed() {

        Bundle data = new Bundle();
        BusProvider.getDefault().post(new SysMsgEvent(11, data));

        KLog.i("登录失败");
        isConnected = false;
    }

    /**
     * The force-offline event (code 4) is posted only when the packet carries no phone. A packet
     * with a phone, or one that fails to parse, posts nothing.
     */
    private void recvForceOfflineMessage(byte[] packet) {
        ForchOfflineMessage ofm = ForchOfflineMessage.messageWithPacket(packet);
        if (ofm != null) {

            Bundle data = new Bundle();
            data.putString("msg", ofm.getMsg());
            String macPhone = ofm.getPhone();
            if(macPhone == null){
                BusProvider.getDefault().post(new SysMsgEvent(4, data));
                KLog.d("[forceoffline] "+data.toString());
            }
        }
    }


    public void sendPacket(BaseMessage message) {
        byte[] messageData = message.getMessageData();
        SocketService.CallServiceSend(WJApplication.getAppContext(), messageData);
    }


    /**
     * Each send method here skips null content. Building the message also stores it, then it is
     * put on the text queue.
     */
    public void sendActivity(ContentAct act, long sid, int rtype) {
        if( null != act){
            ContentMessage contentMessage = newMessageContent(act, sid, rtype);

            shareInstance().pushContentMessage(contentMessage);
        }
    }

    public void sendArticle(ContentArtical artical, long sid, int rtype) {
        if( null != artical){
            pushContentMessage(newMessageContent(artical, sid, rtype));
        }
    }

    public void sendSportTop(ContentSportTop sportTop, long sid, int rtype) {
        if( null != sportTop){
            pushContentMessage(newMessageContent(sportTop, sid, rtype));
        }
    }

    public void sendRedPacket(ContentRedPacket redPacket, long sid, int rtype) {
        if( null != redPacket){
            pushContentMessage(newMessageContent(redPacket, sid, rtype));
        }
    }

    public void sendShare(ContentShare share, long sid, int rtype) {
        if( null != share){
            pushContentMessage(newMessageContent(share, sid, rtype));
        }
    }

    /**
     * An empty image string sends nothing. Images go on the media queue rather than the text
     * queue.
     */
    public void sendImage(String image, long rid, int rtype, int width, int height){
        if (StringUtils.notEmpty(image)) {
            ContentImage img = new ContentImage();
            img.setImage(image);
            img.width = width;
            img.height = height;
            pushMediaMessage(newMessageContent(img, rid, rtype));
        }
    }

    /**
     * An empty string returns early. A null text would throw at length().
     */
    public void sendText(String text, long sid, int rtype) {
        if (text.length() <= 0)
            return;
        ContentText content = new ContentText();
        content.setText(text);
        this.pushContentMessage(newMessageContent(content, sid, rtype));
    }


    /**
     * The sid argument becomes the receiver id (rid), and the sender is always the current user.
     * The message is stored in the sending state before the caller queues it. rtype 2 goes to the
     * group store. Otherwise, a survey sent to another user is not stored, but one sent to oneself
     * (sid equals rid) is.
     */
    private ContentMessage newMessageContent(ContentBase content, long sid, int rtype) {
        ContentMessage contentMessage;
        content.setSenderUserID(WJSession.sharedWJSession().getUserid());
        content.setDistance(0);
        content.setLat(LBSUtils.sharedLBSService().getF_lat());
        content.setLng(LBSUtils.sharedLBSService().getF_lng());
        contentMessage = ContentMessage.MessageWithContent(content);
        contentMessage.setSid(WJSession.sharedWJSession().getUserid());
        contentMessage.setRid(sid);
        contentMessage.setContent(content);
        contentMessage.setStatus(MessageState.MSG_SEND_ING.ordinal());
        if(rtype == 2){
            contentMessage.setRtype(2);
            saveGroupMessage(contentMessage);
        }
        else{
            if(content instanceof ContentSurvey  && contentMessage.getSid() != contentMessage.getRid()){
             //发给他人的调查问卷不存储
            }
            else{
                saveMessage(contentMessage);
            }
        }
        return contentMessage;
    }
    /**
     * Enqueues first, then restarts the worker if its thread has stopped, so the message waiting
     * in the queue still gets processed.
     */
    public void pushMediaMessage(ContentMessage msg) {
        mediaQueueProcess.pushMediaMessage(msg);
        if(!mediaQueueProcess.isThreadRunning()) {
            KLog.d("WJChatManager", "mediaQueueProcess: isThreadRunning: "+mediaQueueProcess.isThreadRunning());
            mediaQueueProcess.restart();
        }
    }
    public void pushContentMessage(ContentMessage msg) {
        textQueueProcess.pushContentMessage(msg);
        if(!textQueueProcess.isThreadRunning()) {
            KLog.d("WJChatManager", "textQueueProcess: isThreadRunning: "+textQueueProcess.isThreadRunning());
            textQueueProcess.restart();
        }
    }
    public void popContentMessage(){
        textQueueProcess.popContentMessage();
    }

    /**
     * The message is dropped from both queues whatever the chatType. chatType 1 deletes it from
     * the single-chat store and 2 from the group store, and both clear it from recent contacts.
     * Event 99 is posted in every case to refresh the conversation list.
     */
    public void removeContentMessage(long msgid, int chatType) {
        textQueueProcess.removeContentMessage(msgid);
        mediaQueueProcess.removeContentMessage(msgid);
        switch (chatType){
            case 1:
                ChatMsgStore.shareInstance().deleteMessage(msgid);
                RecentContactStore.shareInstance().clearRecentContactMsgById(msgid);
                break;
            case 2:
                GroupMsgStore.shareInstance().deleteMessage(msgid);
                RecentContactStore.shareInstance().clearRecentContactMsgById(msgid);
                break;
            default:break;
        }
        //更新会话页面
        BusProvider.getDefault().post(new SysMsgEvent(99));
    }
    /**
     * Any exception is logged and turned into false. newMessageContent ignores the return value.
     */
    public boolean saveMessage(ContentMessage message) {
        try {
            ChatMsgStore.shareInstance().saveMessage(
                    message.getContentDictionary(), 1);
            return true;
        } catch (Exception e) {
            KLog.e("saveMessage", e);
        }
        return false;
    }
    /**
     * Only JSONException is caught here; other exceptions reach the caller.
     */
    public boolean saveGroupMessage(ContentMessage message) {
        try {
            GroupMsgStore.shareInstance().saveGroupMsg(
                    message.getContentDictionary(), 1);
            return true;
        } catch (JSONException e) {
            KLog.e("saveGroupMessage", e);
        }
        return false;
    }
    /**
     * 22002 is a heartbeat and is only logged, 22001 is login success and 23001 is login failure.
     * Every id without a case goes to processMessageHandler.
     */
    @Subscribe
    public void onEvent(RecvEvent event){
        switch (event.getProtocolId()) {

            // 收到心跳
            case 22002:
                KLog.d("heart -- heartmessage");
                break;
            case 22001:
                // 登录成功
                LoginSucess();
                // Sent right after login with 0 as the last message id.
                sendOffline(0);
                break;
            case 23001:
                LoginFailed();
                break;
            case 21006:
                // loginout runs before the packet is parsed, so the exit packet is sent and the
                // database closed only if the session was still connected.
                loginout();
                recvForceOfflineMessage(event.getPacket());
                break;
            default:
                processMessageHandler.ProcessPacket(event.getPacket());
                break;
        }
    }
}
