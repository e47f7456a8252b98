package com.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.zxing.Result;

/**
 * Stand-in for the scanner module's QR code screen (a camera device, not rebuilt): it shows no
 * preview; when a code is decoded (handleDecode, called by a test in place of the camera) it
 * answers RESULT_OK with the code's text under "result", as its callers read it.
 */
public class CaptureActivity extends BaseCaptureActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setText("Scan a QR code");
        setContentView(hint);
    }

    @Override
    public void handleDecode(Result rawResult, Bundle bundle) {
        super.handleDecode(rawResult, bundle);
        Bundle extras = new Bundle();
        extras.putString("result", rawResult.getText());
        setResult(RESULT_OK, new Intent().putExtras(extras));
        finish();
    }
}
