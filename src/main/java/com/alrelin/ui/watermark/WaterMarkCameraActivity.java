/*
 * Hosts the live camera preview for watermark photos: initView builds a 4:3 SurfaceView preview
 * with flip and flash buttons, and initCamera hands the preview's holder to a CameraHelper. The
 * camera is opened in onResume and closed in onPause, together with event-bus registration, so it
 * is held only while the screen is in the foreground. The confirm button shows the progress dialog
 * and passes drawLayer and the shared handler to CameraHelper for capture. The album button
 * instead opens WaterMarkJoinActivity with the selected mark. A camera-forbidden bus event leads
 * to a one-time popup that offers app settings and finishes the activity when dismissed.
 */
package com.alrelin.ui.watermark;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alrelin.R;
import com.alrelin.api.data.sport.RecordInfo;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.lib.widget.text.MenuItemText;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 此界面的功能：
 * 1. 载入相机
 * 2. 显示水印素材列表
 * 3. 拍照
 */
public class WaterMarkCameraActivity extends WaterMarkBaseActivity implements View.OnClickListener {

    private ImageView btnFlash;
    private SurfaceView surfaceView;
    private CameraHelper cameraHelper = new CameraHelper();
    /**
     * Package-private so WaterMarkCameraActivityBundler.Parser.into can assign it; when set, it is
     * applied once the common marks finish loading.
     */
    RecordInfo sportInfo;

    @Override
    public boolean handleMessage(Message msg) {
        // Message 1 restarts the preview before the base class handles the message.
        if (msg.what == 1) {
            cameraHelper.startPreview();
        }
        return super.handleMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundler.inject(this);
        // initCamera reads surfaceView, so initView must already have created it by this point.
        initCamera();
        // The user can't dismiss the progress dialog that is shown while a photo is being
        // captured.
        dialog.setCancelable(false);
    }

    @Override
    protected void initView() {
        super.initView();
        MenuItemText leftBtn = (MenuItemText) findViewById(R.id.left_btn);
        leftBtn.setOnClickListener(this);

        // 初始化摄像设置
        btnFlash = (ImageView) findViewById(R.id.btn_flash);
        btnFlash.setImageResource(R.drawable.ic_camera_unflash);
        btnFlash.setOnClickListener(this);
        // Flip is offered only when the device has both a front and a back camera.
        boolean hasFFlip = cameraHelper.hasFrontCamera() && cameraHelper.hasBackCamera();
        View btnFlip = findViewById(R.id.btn_flip);
        btnFlip.setVisibility(hasFFlip ? View.VISIBLE : View.GONE);
        if (hasFFlip) {
            btnFlip.setOnClickListener(this);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnFlash.getLayoutParams();
            params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_30);
        }

        // 初始化画布，预览区域为 4:3
        surfaceView = new SurfaceView(this);
        int width = UIHelper.getScreenPixWidth(this);
        // Height is four thirds of the screen width; for example, a 1080-pixel-wide screen gives a
        // 1080x1440 preview.
        int height = (int) (4.0 / 3.0 * width);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        // Index 0 puts the preview beneath the container's other children, so the overlays draw on
        // top of it.
        container.addView(surfaceView, 0, params);
    }

    private void initCamera() {
        SurfaceHolder holder = surfaceView.getHolder();// 取得holder
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.setKeepScreenOn(true);
        surfaceView.setFocusable(true);
        surfaceView.setBackgroundColor(0x28);
        cameraHelper.attachHolder(surfaceView.getHolder()); // holder加入回调接口
    }

    @Override
    protected void onLoadCommonMarkSuccess() {
        super.onLoadCommonMarkSuccess();
        // A sport record passed in the intent is applied only after the common marks have arrived.
        if (null != sportInfo) {
            onChooseSportRecord(sportInfo);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_flip:
                // 控制前后摄像头
                boolean hasFlash = cameraHelper.flipCamera();
                btnFlash.setVisibility(hasFlash ? View.VISIBLE : View.GONE);
                btnFlash.setSelected(false);
                btnFlash.setImageResource(R.drawable.ic_camera_unflash);
                break;
            case R.id.btn_flash:
                // 控制闪光灯
                if (cameraHelper.switchFlash(!btnFlash.isSelected())) {
                    btnFlash.setSelected(!btnFlash.isSelected());
                    btnFlash.setImageResource(btnFlash.isSelected() ? R.drawable.ic_camera_flash : R.drawable.ic_camera_unflash);
                } else {
                    UIHelper.ToastErrorMessage(this, R.string.msg_no_flash);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means camera-forbidden events arrive only
        // while the activity is in the foreground.
        BusProvider.getDefault().register(this);
        // openCamera returns whether the opened camera has a flash; the flash button always starts
        // again in the off state.
        boolean hasFlash = cameraHelper.openCamera();
        btnFlash.setVisibility(hasFlash ? View.VISIBLE : View.GONE);
        btnFlash.setSelected(false);
        btnFlash.setImageResource(R.drawable.ic_camera_unflash);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the camera on every pause is what lets onResume open it again.
        cameraHelper.closeCamera();
        BusProvider.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCameraForbidden(BusEvent.CameraForbiddenEvent event) {
        // showCameraDialog is never cleared, so repeated events bring up the popup at most once
        // per activity instance.
        if (showCameraDialog) {
            return;
        }
        showCameraDialog = true;
        // The popup is posted to the handler 50 ms later instead of being shown inside the event
        // callback.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showCameraDialog();
            }
        }, 50);
    }

    private boolean showCameraDialog = false;

    private void showCameraDialog() {
        PopupDialogWidget widget = new PopupDialogWidget(this);
        widget.setHiddenCancel(true);
        widget.setMessage(R.string.label_open_camera_error);
        widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject message) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                try {
                    // A failure to launch the settings screen is ignored.
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        widget.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                // Every dismissal of the popup ends this activity, whether or not the settings
                // screen was opened.
                finish();
            }
        });
        widget.showPopupWindow(android.R.id.content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the repository singleton discards its cached mark lists, so the next
        // getInstance call starts empty and loads them again.
        WaterMarkRepository.reset();
        cameraHelper.closeCamera();
    }

    @Override
    protected void onClickAlbumBtn() {
        UIHelper.startWaterMarkJoinActivity(this, waterMarkListLayout.getSelectMark(),
                waterMarkListLayout.getSportInfo());
    }

    @Override
    protected void onClickConfirmBtn() {
        dialog.show();
        cameraHelper.takePhoto(drawLayer, handler);
    }


}
