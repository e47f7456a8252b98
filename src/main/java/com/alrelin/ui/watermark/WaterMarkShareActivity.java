/*
 * Shows a saved watermarked image and lets the user share it. onCreate takes the file path
 * injected from the launching intent and closes at once if it is empty. Otherwise it builds the
 * view, loads the file into the preview, toasts the folder it was saved in and asks the media
 * scanner to index it. A grid of six share targets routes each tap through share2Item. Chat
 * forwarding comes back through onActivityResult, moments and QQ hand the path straight on, and
 * WeChat first shrinks the image on a background task. Every share route reads the one path field.
 */
package com.alrelin.ui.watermark;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alrelin.R;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.manager.QQService;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.adapter.WJBaseAdapter;

import in.workarounds.bundler.Bundler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.List;

public class WaterMarkShareActivity extends WJBaseActivity implements View.OnClickListener {

    /**
     * Package-private so the bundler class can assign it from intent extras; it stays null when
     * the extra is absent.
     */
    String waterMarkPath;

    private NetImageView imgWaterMark;
    private GridView shareLayer;

    /**
     * Created on first use by getQQService and then reused.
     */
    private QQService qqService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills waterMarkPath from the launching intent; it must run before the empty check below.
        Bundler.inject(this);

        // An empty or missing path finishes the activity before setContentView, so initView and
        // the share grid are never set up.
        if (StringUtils.isEmpty(waterMarkPath)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_water_mark_share);

        initView();

        imgWaterMark.loaderImage("file://" + waterMarkPath);

        // The toast names the folder holding the image, e.g. a path /x/y/mark.jpg reports /x/y.
        UIHelper.ToastGoodMessage(this, String.format(getString(R.string.msg_img_save_success), new File(waterMarkPath).getParent()));

        // Broadcasting a media scan for this one file lets gallery apps list it without a full
        // rescan.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(waterMarkPath));
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    private void initView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setHighLightRightBtn(R.string.finished, this);

        imgWaterMark = (NetImageView) findViewById(R.id.img_waterMark);
        shareLayer = (GridView) findViewById(R.id.shareLayer);

        int visibleWidth = UIHelper.getScreenPixWidth(this);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imgWaterMark.getLayoutParams();
        // Height is the screen width less the view's left and right margins, e.g. a 1080 px screen
        // with 30 px margins gives 1020 px, matching the horizontal span between the margins.
        layoutParams.height = visibleWidth - layoutParams.leftMargin - layoutParams.rightMargin;


        // Grid order follows this list, but share2Item matches taps by each item's id, not by
        // position.
        List<PopupShareDialog.ShareItemRes> shareItemResList = Arrays.asList(PopupShareDialog.SHARE_WX_FRIEND, PopupShareDialog.SHARE_WX, PopupShareDialog.SHARE_MOMENTS, PopupShareDialog.SHARE_FRIEND, PopupShareDialog.SHARE_QQ_FRIEND, PopupShareDialog.SHARE_QQ_ZONE);

        final WJBaseAdapter<PopupShareDialog.ShareItemRes, PopupShareDialog.ShareViewHolder> mAdapter = new WJBaseAdapter<PopupShareDialog.ShareItemRes, PopupShareDialog.ShareViewHolder>(this, shareItemResList) {
            @Override
            protected PopupShareDialog.ShareViewHolder initViewHolder(View view) {
                return new PopupShareDialog.ShareViewHolder(view);
            }

            @Override
            protected void bindData2View(PopupShareDialog.ShareItemRes data, PopupShareDialog.ShareViewHolder holder, int position) {
                // Only the icon is shown: the label is hidden and the icon is forced to a 50 dp
                // square whatever the item layout says.
                holder.textView.setVisibility(View.GONE);
                holder.iconView.setImageResource(data.drawRes);
                ViewGroup.LayoutParams layoutParams = holder.iconView.getLayoutParams();

                layoutParams.width = layoutParams.height = UIHelper.dipToPx(WJApplication.getAppContext(), 50.0F);
            }

            @Override
            protected int getLayoutRes() {
                return R.layout.item_share_item;
            }
        };
        shareLayer.setAdapter(mAdapter);
        shareLayer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the tapped position back into shareItemResList through the adapter.
                PopupShareDialog.ShareItemRes item = mAdapter.getItem(position);
                share2Item(item);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The right action-bar button closes the screen; the left one acts like the system back
        // key.
        switch (v.getId()) {
            case R.id.right_btn:
                finish();
                break;
            case R.id.left_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }


    private void share2Item(PopupShareDialog.ShareItemRes item) {
        switch (item.id) {
            // Opens another screen to pick a chat; the image is sent only when that pick returns
            // in onActivityResult.
            case R.id.share_friend:
                ///分享到聊天

                UIHelper.startChoosePeople(this);
                break;
            case R.id.share_moments:

                // The image is passed as a one-element path array.
                UIHelper.startPublishMomentsDynamicActivity(this, 0, new String[]{waterMarkPath});
                break;
            case R.id.share_qq_friend:

                // QQ shares take the file path directly, with no compression step.
                getQQService().shareToQQ(waterMarkPath);
                break;
            case R.id.share_qq_zone:

                getQQService().shareToQzone(waterMarkPath);
                break;
            case R.id.share_wx:

                // share_wx passes 0 and share_wxfriend passes 1; shareToWeixin uses the value to
                // pick the availability check and how the thumbnail is supplied.
                shareToWeixin(0);
                break;
            case R.id.share_wxfriend:
                shareToWeixin(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 291 is handled; any other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            // result of choosing a chat to forward the image to
            if (requestCode == 291) {
                long ID = data.getLongExtra("ID", 0);
                int chatType = data.getIntExtra("type", 0);
                // ID defaults to 0 when the extra is missing, so a missing or non-positive ID
                // sends nothing and shows no toast.
                if (ID > 0) {
                    // Sends the saved file itself, using the chat type read from the same result.
                    WJChatManager.shareInstance().sendImage(waterMarkPath, ID, chatType, 0, 0);
                    UIHelper.ToastShareSuccess(this, R.string.forward_success);
                }
            }
        }
    }

    /**
     * Lazily builds and initialises the QQ service once, tied to this activity.
     */
    private QQService getQQService() {
        if (qqService == null) {
            qqService = new QQService();
            qqService.init(this);
        }
        return qqService;
    }

    private void shareToWeixin(final int type) {

        // A non-empty message means WeChat cannot be used for this type; it is shown as an error
        // and no work is started.
        String msg = WeixinService.getInstance(this).isWXAvailable(type == 1);

        if (StringUtils.notEmpty(msg)) {
            UIHelper.ToastErrorMessage(null, msg);
            return;
        }

        // The progress dialog stays up while the bitmap is compressed off the main thread.
        dialog.show();

        ThreadPool.executeAsyncTask(new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                // Runs on a background thread, because decoding and repeated JPEG encoding are too
                // slow for the UI thread.
                return getCompressBitmap();
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // If the activity is closing, the result is dropped.
                if (isFinishing()) return;

                dialog.dismiss();
                // A null bitmap means the file could not be decoded, so nothing is shared.
                if (bitmap == null) return;

                // Type 0 also sends a reduced thumbnail decoded from the file; type 1 sends none
                // and passes true instead.
                if (type == 0) {
                    WeixinService.getInstance(WaterMarkShareActivity.this).shareNoCompressBitmap(bitmap, getThumbBmp(), false);
                } else {
                    WeixinService.getInstance(WaterMarkShareActivity.this).shareNoCompressBitmap(bitmap, null, true);
                }

            }
        }, new Void[0]);

    }

    /**
     * Decodes in two passes: the first reads only the dimensions, the second decodes at a reduced
     * scale.
     */
    private Bitmap getThumbBmp() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(waterMarkPath, opts);

        int width = opts.outWidth;
        int height = opts.outHeight;

        opts.inJustDecodeBounds = false;
        // The sample size is the width divided by 300, e.g. 1200 px gives 4 and a 300 px wide
        // thumbnail. Widths under 600 give 0 or 1, which the decoder treats as full size. Other
        // values are rounded down to a power of two, e.g. 1000 px gives 3, used as 2.
        opts.inSampleSize = width / 300;

        return BitmapFactory.decodeFile(waterMarkPath, opts);
    }

    /**
     * Re-encodes the image as JPEG at falling quality until the bytes drop under 300 KB, then
     * decodes those bytes back into the bitmap that gets shared.
     */
    private Bitmap getCompressBitmap() {
        Bitmap bitmap = BitmapFactory.decodeFile(waterMarkPath);

        if (bitmap == null) return null;

        Bitmap resultBitmap = null;
        int options = 100;
        try {
            int maxSize = 300 * 1024;  //允许最大尺寸
            // Starting at the limit makes the loop run at least once.
            int fileSize = maxSize;     //不超过指定大小是退出
            int offset = 5;             //每次递减大小

            ByteArrayOutputStream output = new ByteArrayOutputStream();

            // Quality goes 100, 95, 90 and so on; the loop stops as soon as the encoded size is
            // below 307200 bytes.
            while (fileSize >= maxSize) {
                output.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
                fileSize = output.size();
                options -= offset;

                // After encoding at quality 10, options becomes 5 and the loop ends. So 10 is the
                // lowest quality tried, over at most 19 passes, even if the result is still too
                // large.
                if (options == offset) break;
            }

            byte[] result = output.toByteArray();
            // The shared bitmap is decoded from the compressed JPEG bytes, so it carries their
            // quality loss.
            resultBitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
            output.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Falls back to ImageUtils when decoding the bytes failed or an exception was thrown.
        if (resultBitmap == null) {
            resultBitmap = ImageUtils.compressImage(bitmap, 300);
        }

        return resultBitmap;
    }
}
