/*
 * Uploads the local image or voice file of a chat message before the message is sent.
 * pushMediaMessage() queues a message whose file exists, or hands it straight to WJChatManager if
 * not. The worker's runTask() then starts one upload for the current task. The upload requests
 * report back through onSuccess/onFailure. On success, the stored message content is rewritten
 * with the returned URL and the message is forwarded to WJChatManager; on failure, a retry is
 * counted. The queue is saved to per-user SharedPreferences on every change and reloaded by
 * start(). Giving up marks the message MSG_SEND_FAIL in both stores and posts a SysMsgEvent.
 */
package com.alrelin.api.chat.queueproc;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;

import com.alrelin.api.chat.MessageState;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.protocol.ContentMessage;
import com.alrelin.api.chat.protocol.content.ContentImage;
import com.alrelin.api.chat.protocol.content.ContentVoice;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.chat.store.GroupMsgStore;
import com.alrelin.api.chat.task.Task;
import com.alrelin.api.chat.task.TaskQueue;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.http.request.upload.UploadVoiceRequest;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaQueueProcess extends BaseQueueProcess implements OnResponseListener {
    private UploadImageRequest uploadImageAdapter = new UploadImageRequest(1);
    private UploadVoiceRequest uploadVoiceRequest = new UploadVoiceRequest();
    private TaskQueue uploaderQueue = new TaskQueue();
    /**
     * retyTask reports the message failed once task.retry() returns a value greater than this.
     */
    private final int MAX_TASK_UPLOAD_PROCESS = 10;

    public MediaQueueProcess() {
        super("MediaQueueProcess");
        // These request types come back in the response, and onSuccess uses them to choose the
        // handler: 1 goes to imageSuccess, 2 to voiceSuccess.
        uploadImageAdapter.setRequestType(1);
        uploadVoiceRequest.setRequestType(2);
    }

    /**
     * Mtype 5 is handled as voice and 2 as image, matching the casts; any other type leaves the
     * path empty.
     */
    public void pushMediaMessage(ContentMessage message) {
        String path = "";
        if (message.getContent().getMtype() == 5) {
            path = ((ContentVoice) message.getContent()).getAudioUrl();
        } else if (message.getContent().getMtype() == 2) {
            path = ((ContentImage) message.getContent()).getImage();
        }
        // When FileUtils.isExist does not find the path, the message skips the upload queue and
        // goes directly to WJChatManager.
        if (FileUtils.isExist(path)) {
            uploaderQueue.addTask(new Task(message));
            storeQueue();
        } else {
            WJChatManager.shareInstance().pushContentMessage(message);
        }
    }

    private void popMediaMessage() {
        uploaderQueue.finishTask();
        storeQueue();
    }

    public void removeContentMessage(long clientmsgid) {
        uploaderQueue.removeTask(clientmsgid);
        storeQueue();
    }

    /**
     * The preference name includes the session's user id, so each account keeps its own queue;
     * commit() writes synchronously on whichever thread changed the queue.
     */
    private void storeQueue() {
        SharedPreferences settings = WJApplication.getAppContext()
                .getSharedPreferences("MsgMediaProcessQueue" + Long.toString(WJSession.sharedWJSession().getUserid()), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("queue", uploaderQueue.toString());
        editor.commit();
        KLog.i("保存队列");
    }

    /**
     * Restores the string written by storeQueue(); when nothing was saved, the in-memory queue is
     * left as it is.
     */
    private void loadQueue() {
        SharedPreferences settings = WJApplication.getAppContext()
                .getSharedPreferences("MsgMediaProcessQueue" + Long.toString(WJSession.sharedWJSession().getUserid()), 0);
        String queue = settings.getString("queue", null);

        if (queue != null) {
            uploaderQueue.loadString(queue);
            KLog.i("装入队列");
        }
    }

    /**
     * Returns false rather than failing the message itself, so PreContentMessage can call
     * failMissingFile; UploadImage handles its own missing file.
     */
    private boolean UploadVoice(ContentMessage message) {
        ContentVoice voiceContent = (ContentVoice) message.getContent();
        if (FileUtils.isExist(voiceContent.getAudioUrl())) {
            uploadVoiceRequest.setFilename(voiceContent.getAudioUrl());
            // With this object as listener, the result arrives in onSuccess/onFailure, which find
            // the task through getCurrentTask() instead of being handed it.
            uploadVoiceRequest.setOnResponseListener(this);
            uploadVoiceRequest.executePost();
            return true;
        } else
            return false;
    }

    private void UploadImage(ContentMessage message) {
        ContentImage imageContent = (ContentImage) message.getContent();

        if (FileUtils.isExist(imageContent.getImage())) {
            uploadImageAdapter.setFilename(imageContent.getImage());
            uploadImageAdapter.setOnResponseListener(this);
            uploadImageAdapter.executePost();
        } else {
            failMissingFile(message);
        }
    }

    /**
     * sendMessageFail pops the task itself; only if building the JSON throws is the task popped
     * here, so the queue moves on either way.
     */
    private void failMissingFile(ContentMessage message) {
        try {
            sendMessageFail(message.getContentDictionary());
        } catch (JSONException e) {
            KLog.w(e);
            popMediaMessage();
        }
    }

    /**
     * Replaces the local audio path with the uploaded URL. The new content JSON is saved to
     * ChatMsgStore when rtype is 1 and to GroupMsgStore otherwise, then the message goes to
     * WJChatManager for sending.
     */
    public void voiceSuccess(BaseResponse response, ContentMessage data) {
        WJUploadInfo uploadInfo = (WJUploadInfo) response.getData();
        ContentVoice voiceContent = (ContentVoice) data.getContent();
        voiceContent.setAudioUrl(uploadInfo.getUrl());
        try {
            if (data.getRtype() == 1) {
                ChatMsgStore.shareInstance().updateMessageContent(data.getMsgid(), voiceContent.toJson().toString());
            } else {
                GroupMsgStore.shareInstance().updateMessageContent(data.getMsgid(), voiceContent.toJson().toString());
            }

            // If toJson throws, the message is not pushed on, but onSuccess still pops the task
            // afterwards.
            WJChatManager.shareInstance().pushContentMessage(data);
        } catch (JSONException e) {
            KLog.w(e);
        }
    }

    public void imageSuccess(BaseResponse response, ContentMessage data) {
        WJUploadInfo uploadInfo = (WJUploadInfo) response.getData();
        ContentImage imageContent = (ContentImage) data.getContent();
        // imageContent and contentImage are the same object. Its size is read from the local file
        // here, before setImage below replaces the path with the URL and the file path is lost.
        if (data.getContent() instanceof ContentImage) {
            ContentImage contentImage = (ContentImage) data.getContent();
            String imageUrl = contentImage.getImage();
            // Only when the width is still 0 and the path is not a network URL; sizeArray holds
            // the width and then the height.
            if ((contentImage.width == 0) && !StringUtils.isNetUrl(imageUrl)) {
                int[] sizeArray = ImageUtils.getImageSize(imageUrl);
                contentImage.width = sizeArray[0];
                contentImage.height = sizeArray[1];
            }
        }

        imageContent.setImage(uploadInfo.getUrl());
        try {
            if (data.getRtype() == 1) {
                ChatMsgStore.shareInstance().updateMessageContent(data.getMsgid(), imageContent.toJson().toString());
            } else {
                GroupMsgStore.shareInstance().updateMessageContent(data.getMsgid(), imageContent.toJson().toString());
            }
            WJChatManager.shareInstance().pushContentMessage(data);
        } catch (JSONException e) {
            KLog.w(e);
        }
    }

    @Override
    public void onFailure(BaseResponse response) {
        Task task = uploaderQueue.getCurrentTask();
        retyTask(task);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Status 1 counts as success; any other status is treated as a failed attempt, just like
        // onFailure.
        if (response.getStatus() == 1) {
            Task task = uploaderQueue.getCurrentTask();
            if (task != null) {
                if (response.getRequestType() == 1) {
                    imageSuccess(response, task.getData());
                } else if (response.getRequestType() == 2) {
                    voiceSuccess(response, task.getData());
                }
            }
            // Popped even when there was no current task or the content update threw, so runTask
            // can take the next task.
            popMediaMessage();
        } else {
            Task task = uploaderQueue.getCurrentTask();
            retyTask(task);
        }
    }

    @Override
    public void onStart(BaseResponse response) {

    }

    /**
     * Mtype 5 starts a voice upload and 2 an image upload; other types start no upload.
     */
    private void PreContentMessage(ContentMessage message) {
        switch (message.getContent().getMtype()) {
            case 5:
                if (!UploadVoice(message)) {
                    failMissingFile(message);
                }
                break;
            case 2:
                UploadImage(message);
                break;
        }
    }

    /**
     * Example: the call where retry() returns 11 exceeds MAX_TASK_UPLOAD_PROCESS (10), so the
     * message is reported failed and popped; counts of 10 or less are only logged.
     */
    private void retyTask(Task task) {
        if (task != null) {
            int retrys = task.retry();
            KLog.i("发送图片->上传重试 " + Integer.toString(retrys));
            if (retrys > MAX_TASK_UPLOAD_PROCESS) {
                try {
                    sendMessageFail(task.getData().getContentDictionary());
                } catch (JSONException e) {
                    KLog.w(e);
                }
            }
            KLog.i("上传次数 " + Integer.toString(retrys));
        }
    }

    @Override
    public void start() {
        super.start();
        // Loads the persisted queue for the current user each time the process is started.
        loadQueue();
    }

    @Override
    public void runTask() {
        if (uploaderQueue.getCurrentTask() == null) {
            uploaderQueue.getNextTask();
        }

        Task task = uploaderQueue.getCurrentTask();
        if (task != null) {
            if (task.getSendTime() == 0) {     //上传阶段
                // 首次发送消息
                task.setSendTime(System.currentTimeMillis());
                KLog.i("上传");
                PreContentMessage(task.getData());
            }
        }
        SystemClock.sleep(2000);
    }

    /**
     * Rebuilds the message from its JSON and pops whichever task is current. The id is then marked
     * failed in both the chat and group stores, since the message type is not checked here. A
     * missing or zero msgid skips the status update and the event.
     */
    private void sendMessageFail(JSONObject dic) {
        ContentMessage data = ContentMessage.MessageWithJSONObject(dic);
        popMediaMessage();
        long msgid = data.getJsonObj().optLong("msgid");
        if (msgid > 0) {
            ChatMsgStore.shareInstance().updateMessageStatus(msgid, MessageState.MSG_SEND_FAIL);
            GroupMsgStore.shareInstance().updateMessageStatus(msgid, MessageState.MSG_SEND_FAIL);
            // clientmsgid and msgid carry the same id, and status is the enum's ordinal; event
            // type 2 carries the bundle.
            Bundle bundle = new Bundle();
            bundle.putLong("clientmsgid", msgid);
            bundle.putLong("msgid", msgid);
            bundle.putInt("status", MessageState.MSG_SEND_FAIL.ordinal());
            BusProvider.getDefault().post(new SysMsgEvent(2, bundle));
        }
    }
}
