package com.zxing.activity;

import android.os.Bundle;
import android.view.SurfaceHolder;

import com.alrelin.ui.main.WJBaseActivity;
import com.google.zxing.Result;

/**
 * Stand-in for the scanner module's camera activity (a camera device, not rebuilt): there is no
 * camera preview or decoder; a decoded code reaches the subclass when handleDecode is called
 * (by a test, in place of the camera).
 */
public abstract class BaseCaptureActivity extends WJBaseActivity implements SurfaceHolder.Callback {
    private boolean previewing = true;

    /** One code was read; the preview pauses until restartPreviewAfterDelay. */
    public void handleDecode(Result rawResult, Bundle bundle) {
        previewing = false;
    }

    /** Resumes scanning after delayMillis. */
    public void restartPreviewAfterDelay(long delayMillis) {
        getWindow().getDecorView().postDelayed(() -> previewing = true, delayMillis);
    }

    public boolean isPreviewing() {
        return previewing;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
