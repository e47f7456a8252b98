/*
 * Base screen of the watermark camera. It sizes a square drawing layer as tall as the screen is
 * wide and lets a bottom bar fill the remaining height. It loads the common watermarks once the
 * window is attached, loads the sport watermarks only when the first sport record is picked, and
 * applies a selected watermark to the draw layer unless it is locked. SUCCESS and ERROR messages
 * from CameraHelper arrive through its Handler and open the share screen or show an error, and the
 * inherited dialog stays up during each load or save. The album, confirm and load-success hooks
 * are left for subclasses.
 */
package com.alrelin.ui.watermark;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alrelin.R;
import com.alrelin.api.data.sport.RecordInfo;
import com.alrelin.api.data.watermark.WaterMark;
import com.alrelin.api.repositories.LoadDataCallBack;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.watermark.view.WaterMarkDrawLayer;
import com.alrelin.ui.watermark.view.WaterMarkItemView;
import com.alrelin.ui.watermark.view.WaterMarkListLayout;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 水印派对相机Activity
 */
public class WaterMarkBaseActivity extends WJBaseActivity
        implements View.OnClickListener, Handler.Callback {

    protected WaterMarkDrawLayer drawLayer;
    protected ImageView btnConfirm;
    protected Handler handler = new Handler(this);

    private View btnAlbum;
    private View btnSport;
    private View bar;
    protected WaterMarkListLayout waterMarkListLayout;
    private View bottomBar;
    protected FrameLayout container;
    // 记录运动水印是否加载完毕
    protected boolean hasLoadSportMark = false;

    /**
     * 处理保存合成好的图片信息
     */
    @Override
    public boolean handleMessage(Message msg) {
        // The progress dialog is dismissed for every message, success or not.
        dialog.dismiss();
        switch (msg.what) {
            case SUCCESS:
                // 跳转到水印图片分享界面
                File file = (File) msg.obj;
                UIHelper.startWaterMarkShareActivity(this, file.getAbsolutePath());
                break;
            case ERROR:
                UIHelper.ToastErrorMessage(null, "合成图片失败，请重试");
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    /**
     * These message codes are the ones CameraHelper sends after saving.
     */
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WJApplication.NORMAL_START = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_mark_camera);
        initView();
        initEvent();
        // Not cancelable, so the user cannot dismiss the dialog while watermarks load or a photo
        // is being composed.
        dialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void initView() {
        setImmersiveActionBar();
        btnAlbum = findViewById(R.id.btnAlbum);
        btnSport = findViewById(R.id.btnSport);
        btnConfirm = (ImageView) findViewById(R.id.btnConfirm);
        bottomBar = findViewById(R.id.bottomBar);
        drawLayer = (WaterMarkDrawLayer) findViewById(R.id.drawLayer);
        waterMarkListLayout = (WaterMarkListLayout) findViewById(R.id.materialLayer);
        container = (FrameLayout) findViewById(R.id.container);

        int screenWidth = UIHelper.getScreenPixWidth(this);
        int screenHeight = UIHelper.getScreenPixHeight(this);
        int statusBarHeight = UIHelper.getStatusHeight(this);
        int bottomHeight = UIHelper.dipToPx(this, 44.0F);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bottomBar.getLayoutParams();
        // The bar takes whatever height is left below the square. Example: a 1080x1920 screen, a
        // 72 px status bar and 44dp = 132 px at density 3 give 1920 - 1080 - 72 - 132 = 636 px.
        layoutParams.height = screenHeight - screenWidth - statusBarHeight - bottomHeight;
        bottomBar.setLayoutParams(layoutParams);


        FrameLayout.LayoutParams drawLayerParams = (FrameLayout.LayoutParams) drawLayer.getLayoutParams();
        // Making the layer square matches the square photo that CameraHelper crops, so
        // composeLogo's single scale factor fits both axes.
        drawLayerParams.height = screenWidth;
        drawLayer.setLayoutParams(drawLayerParams);

    }


    /**
     * 处理沉浸式状态栏
     */
    private void setImmersiveActionBar() {
        bar = findViewById(R.id.bar);
        Window window = getWindow();
        // On Lollipop and later the status bar is simply coloured. On KitKat it is made
        // translucent, and the bar is padded by the status bar height so its content does not sit
        // underneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.nav_bar_bg));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bar.setPadding(0, UIHelper.getStatusHeight(this), 0, 0);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    protected void initEvent() {
        btnAlbum.setOnClickListener(this);
        btnSport.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        waterMarkListLayout.setListener(new WaterMarkListLayout.OnWaterMarkSelectListener() {
            @Override
            public boolean onItemSelect(WaterMarkItemView view, WaterMark waterMarkItem, RecordInfo record) {
                // 运动水印需要解锁
                if (waterMarkItem.lockMark(record)) {
                    showLockDialog(waterMarkItem);
                    return false;
                }
                drawLayer.updateWaterMark(waterMarkItem, record);
                return true;
            }
        });
    }


    /**
     * 显示锁相应的弹框
     *
     * @param waterMarkItem 被锁定的水印
     */
    private void showLockDialog(WaterMark waterMarkItem) {
        if (waterMarkItem == null) {
            return;
        }
        PopupDialogWidget popupDialogWidget = new PopupDialogWidget(this);
        String sportName = null;
        // sportType codes 1, 2 and 3 map to the run, foot and bike strings; any other value leaves
        // the sport name empty in the message.
        if (waterMarkItem.sportType == 3) {
            sportName = getString(R.string.bike);
        } else if (waterMarkItem.sportType == 1) {
            sportName = getString(R.string.run);
        } else if (waterMarkItem.sportType == 2) {
            sportName = getString(R.string.foot);
        } else {
            sportName = "";
        }
        popupDialogWidget.setMessage(getString(R.string.msg_water_mark_medal_lock,
                StringHandler.formatNumber(waterMarkItem.distance, true),
                sportName));
        popupDialogWidget.setEventText(R.string.i_know_it);
        popupDialogWidget.setHiddenCancel(true);
        popupDialogWidget.showPopupWindow(android.R.id.content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                this.finish();
                break;
            case R.id.btnSport:
                // The picked record comes back through onActivityResult, which acts only on
                // request code 360 with RESULT_OK.
                UIHelper.startHistoryRecordActivityForResult(WaterMarkBaseActivity.this, 0L, null);
                break;
            case R.id.btnAlbum:
                onClickAlbumBtn();
                break;
            case R.id.btnConfirm:
                onClickConfirmBtn();
                break;
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The dialog stays up until the common-watermark callback runs, whether it succeeds or
        // fails.
        dialog.show();
        // 加载公共水印
        WaterMarkRepository.getInstance().loadCommon(new LoadDataCallBack<List<WaterMark>>() {
            @Override
            public void onDataLoad(List<WaterMark> marks, Exception exception) {
                dialog.dismiss();
                if (exception != null) {
                    UIHelper.ToastErrorMessage(null, "加载水印素材失败");
                    return;
                }
                if (marks == null) {
                    return;
                }
                List<WaterMark> waterMarks = new ArrayList<WaterMark>(marks.size() + 1);
                // A default WaterMark is placed at index 0, ahead of the loaded ones; the capacity
                // of size + 1 leaves room for it.
                waterMarks.add(new WaterMark());
                waterMarks.addAll(marks);
                waterMarkListLayout.addCommonWaterMarks(waterMarks);
                // Runs only after a load with no exception and a non-null list.
                onLoadCommonMarkSuccess();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 360 && resultCode == RESULT_OK) {
            // The record comes from the historyInfo extra; a null record is ignored by
            // onChooseSportRecord.
            onChooseSportRecord((RecordInfo) data.getSerializableExtra("historyInfo"));
        }
    }

    protected void onChooseSportRecord(final RecordInfo recordInfo) {
        if (recordInfo == null) {
            return;
        }
        // The flag is set only inside a successful callback, so a failed load is retried on the
        // next pick. Later picks only refresh the sport info.
        if (!hasLoadSportMark) {
            dialog.show();
            WaterMarkRepository.getInstance().loadSport(new LoadDataCallBack<List<WaterMark>>() {
                @Override
                public void onDataLoad(List<WaterMark> marks, Exception exception) {
                    dialog.dismiss();
                    if (exception != null) {
                        UIHelper.ToastErrorMessage(null, "加载运动水印模板出错！");
                        return;
                    }
                    hasLoadSportMark = true;
                    // 动态添加数据
                    waterMarkListLayout.addSportWaterMarks(marks);
                    // 刷新运动数据
                    waterMarkListLayout.updateSportInfo(recordInfo);

                }
            });
        } else {
            waterMarkListLayout.updateSportInfo(recordInfo);
        }
    }

    /**
     * Empty here; subclasses override it to react after the common marks are added.
     */
    protected void onLoadCommonMarkSuccess() {

    }

    protected void onClickAlbumBtn() {
        // Opens single-image selection with cropping, passing 1000, 1000 to ImageSelectorUtils.
        ImageSelectorUtils.getSinglePictureAndCrop(this, 1000, 1000);
    }

    /**
     * Empty here; subclasses define what confirming does, such as taking the photo.
     */
    protected void onClickConfirmBtn() {

    }

    /**
     * Empty here; subclasses handle a chosen album photo path.
     */
    protected void onChooseAlbumPhoto(String photoPath) {

    }


}
