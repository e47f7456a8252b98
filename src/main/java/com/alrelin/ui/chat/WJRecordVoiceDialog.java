/*
 * A full-screen translucent dialog shown while voice is recorded, with a status line, an indicator
 * icon and a 60-second countdown. Each call to show resets and starts the countdown; each call to
 * dismiss stops it. When the countdown reaches zero, the registered OnTimerListener is called.
 * setState switches between the recording and release-to-cancel looks.
 */
package com.alrelin.ui.chat;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;

import java.util.Locale;

public class WJRecordVoiceDialog extends Dialog {

    private View layout;
    private Chronometer timer;
    private TextView msgTextView;
    private ImageView record_icon;
    /**
     * Seconds left in the countdown; show sets it back to 60 each time.
     */
    private int timeTotalInS = 60;

    public WJRecordVoiceDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // The views are inflated in the constructor, so setState and the timer fields work even
        // before onCreate runs on the first show.
        layout = inflater.inflate(R.layout.dialog_recordvoice,
                (ViewGroup) findViewById(R.id.dialog_layout_root));

        timer = (Chronometer) layout.findViewById(R.id.timer);
        msgTextView = (TextView) layout.findViewById(R.id.msgTextView);
        record_icon = (ImageView) layout.findViewById(R.id.record_icon);
        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // After show, each tick decrements and shows the count: 59, 58 and so on down to
                // 0. The tick after the one that shows 0 stops the timer and calls onTimerEnd
                // once.
                if (timeTotalInS <= 0) {
                    timer.stop();
                    if (onTimerListener != null) {
                        onTimerListener.onTimerEnd();
                    }
                    return;
                }
                timeTotalInS--;
                // This text replaces the Chronometer's own elapsed-time display with the label and
                // the seconds left.
                timer.setText(String.format(Locale.getDefault(), "%s：%d",
                        getContext().getResources().getString(R.string.surplus),timeTotalInS));
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        Window w = getWindow();
        // The window wraps its content and is centred, even though the theme is full-screen.
        w.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        w.setGravity(Gravity.CENTER);
    }

    /**
     * RECORDING_DELETE shows the red cancel hint and the delete icon. RECORDING_RECORDING shows
     * the move-up hint. Any other value hides the hint line.
     */
    public void setState(int newState) {
        switch (newState) {
            case RECORDING_DELETE:
                msgTextView.setBackgroundResource(R.color.btn_record_voice_cancel_red);
                msgTextView.setText(getContext().getResources().getString(R.string.msg_pointerup_cancel));
                msgTextView.setVisibility(View.VISIBLE);
                record_icon.setImageResource(R.drawable.recording_delete_indicator);
                break;

            case RECORDING_RECORDING:
                msgTextView.setBackgroundColor(Color.TRANSPARENT);
                msgTextView.setText(getContext().getResources().getString(R.string.msg_moveup_cancel));
                msgTextView.setVisibility(View.VISIBLE);
                record_icon.setImageResource(R.drawable.recording_recording_indicator);
                break;

            default:
                msgTextView.setBackgroundColor(Color.TRANSPARENT);
                msgTextView.setVisibility(View.GONE);
                record_icon.setImageResource(R.drawable.recording_recording_indicator);
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // The counter and the chronometer base are reset on each show, so reopening the dialog
        // starts a fresh 60 seconds.
        timeTotalInS = 60;
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
    }

    @Override
    public void dismiss() {
        // The timer is stopped before the window closes, so no later tick can run onTimerEnd.
        timer.stop();
        super.dismiss();
    }

    public interface OnTimerListener {
        void onTimerEnd();
    }

    /**
     * Optional; the tick handler checks it for null before calling it.
     */
    private OnTimerListener onTimerListener = null;

    public void setOnTimerListener(OnTimerListener l) {
        onTimerListener = l;
    }
    /**
     * State codes accepted by setState; DEFAULT and any unknown value share the default branch.
     */
    public static final int DEFAULT = 0;
    public static final int RECORDING_DELETE = 2;
    public static final int RECORDING_RECORDING = 1;
}
