/*
 * Square view that inflates a layout with a month label and a day label and fills both from a
 * millisecond timestamp through setTime, using the default locale and time zone.
 */
package com.alrelin.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.alrelin.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CircleTextView extends SquareLayout {
    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private TextView monthText;
    private TextView dayText;

    private void initView(){
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_circle_textview,this,true);
        monthText = (TextView) findViewById(R.id.month);
        dayText = (TextView) findViewById(R.id.day);
    }

    public void setTime(long time){
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(new Date(time));
        monthText.setText(getMonth(calendar));
        dayText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
    }

    private String getMonth(Calendar calendar){
        String monthStr;
        // From API 9 the month is the locale's short name, e.g. "Mar" in English; older versions
        // show the 1-based month number followed by the month string resource, so index 2 gives
        // "3" plus that resource.
        if(Build.VERSION.SDK_INT>=9){
            monthStr=calendar.getDisplayName(Calendar.MONTH,Calendar.SHORT, Locale.getDefault());
        }else{
            monthStr=(calendar.get(Calendar.MONTH)+1)+getContext().getString(R.string.month);
        }
        return monthStr;
    }
}
