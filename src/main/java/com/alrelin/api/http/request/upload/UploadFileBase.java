/*
 * Uploads one local file as a multipart POST made of a "file" part and a "_key" part holding the
 * session key, and can report progress as a percentage. Subclasses supply the address through
 * getRequestURL and read the reply in parseResponse. executePost builds the entity, records its
 * total length, signals the start, then hands a MultipartPost to the shared HttpManager. The
 * filename and any listener must be set before executePost, because the listener is checked when
 * the entity is built. Any exception during setup is reported as failure code 0 with an empty
 * message.
 */
package com.alrelin.api.http.request.upload;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.manager.HttpManager;
import com.alrelin.api.http.manager.MultipartPost;
import com.alrelin.utils.klog.KLog;

import java.io.File;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * 类名：UploadFileBase
 * 描述：上传文件
 */
public abstract class UploadFileBase extends AsyncHttpRequest {

    public interface UploadFileProgressListener{
        public void onProgress(int progress);
    }

    private String filename;
    /**
     * Set from the finished entity's length just before sending; the progress callback divides the
     * bytes sent by it.
     */
    private long totalSize=0;
    private UploadFileProgressListener uploadFileProgressListener=null;

    public void setOnUploadFileProgressListener(UploadFileProgressListener listener)
    {
        uploadFileProgressListener=listener;
    }

    /**
     * 方法名称 executePost
     * 描述：执行Post
     */
    @Override
    public void executePost() {
        try {
            FileBody file = new FileBody(new File(filename));
            StringBody key = new StringBody(WJSession.sharedWJSession().getKey());

            String requestURL = getRequestURL();

            MultipartEntity ent=null;
            if(uploadFileProgressListener!=null){
                ent = new CustomMultipartEntity(
                        new CustomMultipartEntity.ProgressListener() {
                            @Override
                            public void transferred(long num) {
                                try {
                                    // Each progress report pauses the writing thread for 50 ms
                                    // before it is passed on.
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                KLog.v("UploadImageRequest",Long.toString(num));
                                // Bytes sent become a whole percentage, for example 500 of 2000
                                // bytes gives 25.
                                uploadFileProgressListener.onProgress((int) ((num / (float) totalSize) * 100));
                            }
                        });
            }else{
                ent = new MultipartEntity();
            }

            ent.addPart("file", file);
            ent.addPart("_key", key);

            // Read only after both parts are added, so the total covers the file and the key.
            totalSize = ent.getContentLength();

            sendStartMessage();

            MultipartPost post = new MultipartPost(Request.Method.POST,toVersion(requestURL), ent,this,this);
            // 30-second timeout, no retries, and a backoff multiplier of 1.
            post.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            post.setShouldCache(false);
            HttpManager.getInstance().execute(post);

            ent.consumeContent();
        } catch (Exception e) {
            sendFailureMessage(0, "");
            e.printStackTrace();
        }
    }

    /**
     * 方法名称 executePost
     * 描述：执行Post
     */
    @Override
    public void executePost(boolean useDelay) {
        // The delay flag is ignored, and the upload always starts at once.
        executePost();
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

}
