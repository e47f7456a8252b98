/*
 * Lets the user pick a gallery photo, shows it under the watermark overlay and saves the combined
 * image as a JPEG. onCreate opens the image selector only on first creation, guarded by
 * selectPhoto, which WaterMarkJoinActivityBundler keeps across recreation. The chosen path returns
 * through onActivityResult and is decoded with power-of-two downsampling toward the screen size.
 * Once attached to the window, the activity selects the mark it was launched with, first loading
 * sport marks from WaterMarkRepository when that mark needs them. Confirming renders drawLayer to
 * a bitmap, writes it on a pool thread and reports to the shared handler: message 0 carries the
 * File, message 1 signals failure.
 */
package com.alrelin.ui.watermark;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alrelin.R;
import com.alrelin.api.data.sport.RecordInfo;
import com.alrelin.api.data.watermark.WaterMark;
import com.alrelin.api.repositories.LoadDataCallBack;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.lib.widget.text.MenuItemText;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.List;

/**
 * 界面功能
 * 1. 从本地选择图片
 * 2. 点击生成按钮，保存水印图到本地
 */
public class WaterMarkJoinActivity extends WaterMarkBaseActivity {

    private ImageView ivPhoto;

    /**
     * sportInfo and waterMark are package-private so the bundler can fill them from the intent and
     * from saved state.
     */
    RecordInfo sportInfo;

    WaterMark waterMark;

    /**
     * Becomes true once the album picker has been launched; it is saved and restored so a
     * recreated activity doesn't open the picker again.
     */
    boolean selectPhoto = false;
    private String cropPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundler.inject(this);
        dialog.setCancelable(false);
        // Restoring after inject lets saved values replace intent values, selectPhoto included.
        Bundler.restoreState(this, savedInstanceState);
        if (!this.selectPhoto) {
            this.selectPhoto = true;
            onClickAlbumBtn();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        MenuItemText leftBtn = (MenuItemText) findViewById(R.id.left_btn);
        leftBtn.setText(R.string.shooting);
        leftBtn.setOnClickListener(this);
        findViewById(R.id.btn_flip).setVisibility(View.GONE);
        findViewById(R.id.btn_flash).setVisibility(View.GONE);
        btnConfirm.setImageResource(R.drawable.btn_select_phone);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ivPhoto = new ImageView(this);
        // Index 0 places the photo beneath the watermark views in drawLayer, so the photo is part
        // of what saveWaterMark draws.
        drawLayer.addView(ivPhoto, 0, params);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without a launch mark there is nothing to preselect.
        if (null == waterMark) {
            return;
        }
        // 选中一个独立的运动水印，需要去获取运动信息列表数据
        if (null != sportInfo && waterMark.isSportMark()) {
            dialog.show();
            WaterMarkRepository.getInstance().loadSport(new LoadDataCallBack<List<WaterMark>>() {
                @Override
                public void onDataLoad(List<WaterMark> data, Exception exception) {
                    dialog.dismiss();
                    if (null != exception) {
                        UIHelper.ToastErrorMessage(null, "加载水印素材失败");
                        return;
                    }
                    if (null == data) {
                        return;
                    }
                    // Selection happens only after the sport marks are added, and the record is
                    // applied after the mark is selected.
                    hasLoadSportMark = true;
                    // 加载到运动水印
                    waterMarkListLayout.addSportWaterMarks(data);
                    waterMarkListLayout.selectWaterMark(waterMark);
                    waterMarkListLayout.updateSportInfo(sportInfo);
                }
            });
        } else {
            waterMarkListLayout.selectWaterMark(waterMark);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
            String path = ImageSelectorUtils.parseSinglePictureActivityResult(requestCode, resultCode, data);
            // An empty path, as when the picker returns nothing, finishes the activity because
            // there is no photo to mark.
            if (StringUtils.notEmpty(path)) {
                this.cropPath = path;
                onChooseAlbumPhoto(path);
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onClickConfirmBtn() {
        super.onClickConfirmBtn();
        dialog.show();
        // Rendering runs on the main thread and writing the file runs off it; a failure is reported
        // as message 1.
        try {
            // Bitmap.createBitmap throws for a zero width or height, so confirming before
            // drawLayer has been laid out ends in this catch and reports message 1.
            saveWaterMark(drawLayer);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onChooseAlbumPhoto(String path) {
        super.onChooseAlbumPhoto(path);
        if (StringUtils.isEmpty(path)) {
            return;
        }
        ivPhoto.setImageBitmap(decodeSampledPhoto(path));
    }

    /**
     * First reads only the image bounds, then doubles the sample size while the halved image still
     * covers the screen in both directions. For a 4320x7680 file on a 1080x1920 screen, 1 becomes
     * 2 (2160x3840) and then 4 (1080x1920); halving again would give 540 wide, so 4 is used and
     * the photo decodes at 1080x1920. A smaller image, or one whose bounds can't be read, decodes
     * at sample size 1.
     */
    private Bitmap decodeSampledPhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int reqWidth = getResources().getDisplayMetrics().widthPixels;
        int reqHeight = getResources().getDisplayMetrics().heightPixels;
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 通过获取界面上的布局图，保存水印图到本地
     */
    private void saveWaterMark(ViewGroup layout) {
        // The bitmap matches drawLayer's current pixel size in ARGB_8888, so the photo and the
        // watermark views are flattened exactly as they appear on screen.
        final Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The name is built from the current time in milliseconds, giving
                    // crop_<millis>.jpg in the save-images directory.
                    File destFile = new File(FileUtils.getSaveImagesPath(), "crop_" + System.currentTimeMillis() + ".jpg");
                    ImageUtils.saveBitmapToDisk(bitmap, destFile, 1000);
                    // The bitmap is recycled only after it has been written to disk.
                    bitmap.recycle();
                    // Message.obtain(handler) targets the shared handler, so message 0 and its
                    // File are handled on that handler's thread.
                    Message msg = Message.obtain(handler);
                    msg.what = 0;
                    msg.obj = destFile;
                    msg.sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }
}
