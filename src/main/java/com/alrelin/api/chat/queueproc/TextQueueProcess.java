/*
 * Sends queued text messages through WJChatManager.sendPacket one at a time. The current message
 * is resent every 2 s until popContentMessage() or removeContentMessage() takes it off the queue,
 * or until task.retry() returns 10 or more. The queue is saved to per-user SharedPreferences on
 * each change and reloaded by start(). Giving up marks the message MSG_SEND_FAIL in both message
 * stores and posts a SysMsgEvent.
 */
package com.alrelin.api.chat.queueproc;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;

import com.alrelin.api.chat.MessageState;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.protocol.ContentMessage;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.chat.store.GroupMsgStore;
import com.alrelin.api.chat.task.Task;
import com.alrelin.api.chat.task.TaskQueue;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.klog.KLog;

import org.json.JSONException;
import org.json.JSONObject;

public class TextQueueProcess extends BaseQueueProcess {
    private TaskQueue messageQueue;
    /**
     * A timeout whose retry() result is 10 or more fails the message instead of resending it.
     */
    private final int MAX_TASK_TEXT_PROCESS = 10;

    public TextQueueProcess() {
        super("TextQueueProcess");
        messageQueue = new TaskQueue();
    }

    /**
     * The "MsgQueue" prefix plus the user id keeps this queue apart from the media queue and from
     * other accounts.
     */
    private void storeQueue() {
        SharedPreferences settings = WJApplication.getAppContext()
                .getSharedPreferences("MsgQueue" + Long.toString(WJSession.sharedWJSession().getUserid()), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("queue", messageQueue.toString());
        editor.commit();
        KLog.i("保存队列");
    }

    private void loadQueue() {
        SharedPreferences settings = WJApplication.getAppContext()
                .getSharedPreferences("MsgQueue" + Long.toString(WJSession.sharedWJSession().getUserid()), 0);
        String queue = settings.getString("queue", null);

        if (queue != null) {
            messageQueue.loadString(queue);
            KLog.i("装入队列");
        }
    }

    /**
     * Saved at once, so an unsent message survives a restart.
     */
    public void pushContentMessage(ContentMessage message) {
        messageQueue.addTask(new Task(message));
        storeQueue();
    }

    /**
     * Finishes the current task; until this or removeContentMessage runs, the resend cycle in
     * runTask keeps sending it.
     */
    public void popContentMessage() {
        messageQueue.finishTask();
        storeQueue();
    }

    public void removeContentMessage(long msgid) {
        messageQueue.removeTask(msgid);
        storeQueue();
    }

    @Override
    public void start() {
        super.start();
        loadQueue();
    }

    @Override
    public void runTask() {
        if (messageQueue.getCurrentTask() == null) {
            messageQueue.getNextTask();
        }

        Task task = messageQueue.getCurrentTask();
        if (task != null) {
            long uploadTime = task.getSendTime();
            if (uploadTime == 0) {
                KLog.i("发送首次");
                task.setSendTime(System.currentTimeMillis());
                WJChatManager.shareInstance().sendPacket(task.getData());
            } else {
                if (System.currentTimeMillis() - uploadTime > 2000) {
                    int retry = task.retry();
                    if (retry < MAX_TASK_TEXT_PROCESS) {
                        KLog.i("发送重试 " + Integer.toString(retry));
                        //需要重发的状态更改
                        task.setSendTime(System.currentTimeMillis());
                        WJChatManager.shareInstance().sendPacket(task.getData());
                    } else {
                        try {
                            sendMessageFail(task.getData().getContentDictionary());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        SystemClock.sleep(200);
    }

    /**
     * Pops the current task first, then marks the msgid failed in both stores and posts event type
     * 2, but only when the msgid is positive.
     */
    private void sendMessageFail(JSONObject dic) {
        ContentMessage data = ContentMessage.MessageWithJSONObject(dic);
        popContentMessage();
        long msgid = data.getJsonObj().optLong("msgid");
        if (msgid > 0) {
            ChatMsgStore.shareInstance().updateMessageStatus(msgid, MessageState.MSG_SEND_FAIL);
            GroupMsgStore.shareInstance().updateMessageStatus(msgid, MessageState.MSG_SEND_FAIL);
            Bundle bundle = new Bundle();
            bundle.putLong("clientmsgid", msgid);
            bundle.putLong("msgid", msgid);
            bundle.putInt("status", MessageState.MSG_SEND_FAIL.ordinal());
            BusProvider.getDefault().post(new SysMsgEvent(2, bundle));
        }
    }
}
