/*
 * Shows a GPS status row made of a label, a signal-strength icon and a note line, inflated from a
 * layout into this LinearLayout. The constructors inflate the layout, bind the three child views
 * into a ViewHolder and start in the searching state. After that, callers change the display only
 * through setGpsLevel, whose integer code chooses which children are visible and what they say.
 */
package com.alrelin.widget.sport;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

public class GpsSignalLevelView extends LinearLayout {

    /**
     * Holds the three bound child views. It is filled once in init and used by every setter, so no
     * setter may run before the constructor finishes.
     */
    private ViewHolder vh;

    public GpsSignalLevelView(Context context) {
        this(context, null);
    }

    public GpsSignalLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (vh == null) {
            vh = new ViewHolder();
        }
        LayoutInflater.from(getContext()).inflate(R.layout.view_gps_signal_level, this);
        vh.tv_GpsText = (TextView) findViewById(R.id.tv_gps_text);
        vh.gpsSignalIco = (GpsSignalIco) findViewById(R.id.gps_signal_ico);
        vh.tv_Note = (TextView) findViewById(R.id.tv_note);
        // Code 0 is the initial state, so a new view shows the searching text with both the note
        // and the icon hidden.
        setGpsLevel(0);
    }

    /**
     * Each case sets the label text and the visibility of both the note and the icon, because the
     * view may switch here from any earlier state. Codes -1 and 4 show the note, and codes 1 to 4
     * show the icon. Any other value is only logged and leaves the display as it was.
     */
    public void setGpsLevel(int level){
        switch (level) {
            case 0:
                // 定位中
                vh.tv_GpsText.setText(R.string.GPS_searching);
                vh.tv_Note.setVisibility(GONE);
                vh.gpsSignalIco.setVisibility(GONE);
                break;
            case -1:
                // 无gps信号
                vh.tv_GpsText.setText("GPS");
                vh.tv_Note.setVisibility(VISIBLE);
                vh.gpsSignalIco.setVisibility(GONE);
                Drawable drawable = ImageUtils.getDrawable(getContext(), R.drawable.no_gps_signal);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                // fixed to a 10dp square before the drawable is attached to the left of the note.
                drawable.setBounds(new Rect(0, 0, UIHelper.dipToPx(getContext(), 10), UIHelper.dipToPx(getContext(), 10)));
                vh.tv_Note.setCompoundDrawables(drawable, null, null, null);
                vh.tv_Note.setText(R.string.gps_not_open_tips);
                break;
            case 1:
                // 弱
                vh.tv_GpsText.setText("GPS");
                vh.tv_Note.setVisibility(GONE);
                vh.gpsSignalIco.setVisibility(VISIBLE);
                vh.gpsSignalIco.setLevel(1);
                break;
            case 2:
                // 中
                vh.tv_GpsText.setText("GPS");
                vh.tv_Note.setVisibility(GONE);
                vh.gpsSignalIco.setVisibility(VISIBLE);
                vh.gpsSignalIco.setLevel(2);
                break;
            case 3:
                // 强
                vh.tv_GpsText.setText("GPS");
                vh.tv_Note.setVisibility(GONE);
                vh.gpsSignalIco.setVisibility(VISIBLE);
                vh.gpsSignalIco.setLevel(3);
                break;
            case 4:
                // 很弱
                vh.tv_Note.setVisibility(VISIBLE);
                // Clears the left drawable that code -1 may have attached, so the poor-signal note
                // shows text only.
                vh.tv_Note.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                vh.tv_Note.setText(R.string.poor_gps_signal_tips);
                // Code 4 reuses the level-1 icon and adds the poor-signal note next to it.
                vh.gpsSignalIco.setLevel(1);
                vh.gpsSignalIco.setVisibility(VISIBLE);
                vh.tv_GpsText.setText("GPS");
                break;
            case 5:
                // 无GPS
                vh.tv_GpsText.setText(R.string.no_GPS);
                vh.tv_Note.setVisibility(GONE);
                vh.gpsSignalIco.setVisibility(GONE);
                break;
            default:
                KLog.e("设置GPS信号强度等级错误：" + level);
        }
    }

    /**
     * 设置文字大小，第二个参数未使用
     */
    public void setSize(int pointSize, int pointSpace) {
        vh.tv_GpsText.setTextSize(pointSize);
    }

    class ViewHolder {
        TextView tv_GpsText;
        TextView tv_Note;
        GpsSignalIco gpsSignalIco;
    }

}
