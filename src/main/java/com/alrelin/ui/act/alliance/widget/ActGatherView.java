/*
 * Shows one gather entry with a time and a place, and keeps the coordinates, address, title and
 * time behind them. Tapping the time or the place calls the listener the parent layout attached,
 * passing this entry; the parent later calls onAddGatherTime or onSelectLocation back on it. The
 * icon with id iv_add_hxitem detaches the entry from its parent. setGatherInfo loads saved data
 * and get writes the current values back out.
 */
package com.alrelin.ui.act.alliance.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActGatherInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;

public class ActGatherView extends LinearLayout implements View.OnClickListener {


    private String title;
    private String address;
    private String time;

    private int lat;
    private int lng;

    private TextView textTime;
    private TextView textAddress;
    private ActGatherLayout.OnGatherChangeListener listener;


    public ActGatherView(Context context) {
        super(context);
        inflate(context, R.layout.item_act_gather, this);
        textTime = (TextView) this.findViewById(R.id.text_time);
        textAddress = (TextView) this.findViewById(R.id.text_address);
        textTime.setOnClickListener(this);
        textAddress.setOnClickListener(this);
        findViewById(R.id.iv_add_hxitem).setOnClickListener(this);
    }

    public void setListener(ActGatherLayout.OnGatherChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_hxitem:
                // Takes the entry out of whatever ViewGroup holds it, so get on the parent layout
                // no longer includes it.
                ViewParent parent = getParent();
                if (null != parent && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(this);
                }
                break;
            case R.id.text_address:
                if (null != listener) {
                    // Passes the current coordinates, which are zero for an entry that has never
                    // had a location, so the receiver can start from them.
                    listener.addGatherLocation(this, lat, lng);
                }
                break;
            case R.id.text_time:
                if (null != listener) {
                    listener.addGatherTime(this);
                }
                break;
        }
    }

    public void setGatherInfo(ActGatherInfo info) {
        if (null == info) {
            return;
        }
        // Keeping the info as the tag lets get update this same object, so any fields that get
        // does not set survive the round trip.
        setTag(info);
        onSelectLocation(info.lat, info.lng, info.address, info.title);
        time = info.time;
        textTime.setText(info.time);
    }

    public ActGatherInfo get() {
        ActGatherInfo info = (ActGatherInfo) getTag();
        if (null == info) {
            // An entry never loaded through setGatherInfo builds a new info object instead.
            info = new ActGatherInfo();
        }
        info.address = address;
        info.title = title;
        info.lat = lat;
        info.lng = lng;
        info.time = time;
        return info;
    }

    public void onSelectLocation(int lat, int lng, String address, String title) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.title = title;
        // The title wins when it has text; otherwise the address is shown, so a place with an
        // empty title displays its address.
        if (StringUtils.notEmpty(title)) {
            textAddress.setText(title);
        } else {
            textAddress.setText(address);
        }
    }

    public void onAddGatherTime(int hour, int minute) {
        time = DateTimeUtils.formatHourMinute(hour, minute);
        textTime.setText(time);
    }
}
