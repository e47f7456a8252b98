/*
 * Collects gathering entries, each with a time and a location, for an activity whose start time
 * comes in through createBundle (0 means now). onAttach splits that start into hour and minute,
 * then moves the stored timestamp one hour earlier for the time picker. Picked times go to the
 * ActGatherLayout only if they are not after the start. Locations come back from
 * ActPublishPositionActivity through onActivityResult. On confirm, getSelection validates every
 * entry, hands the list to the hosting AllianceActPublishActivity and closes.
 */
package com.alrelin.ui.act.alliance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActGatherInfo;
import com.alrelin.base.WJBaseRxFragment;
import com.alrelin.databinding.FragmentActAllianceGatherBinding;
import com.alrelin.ui.act.alliance.widget.ActGatherLayout;
import com.alrelin.ui.act.alliance.widget.ActGatherView;
import com.alrelin.ui.location.ActPublishPositionActivity;
import com.alrelin.ui.sport.dialog.PopupHourDialog;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.functions.Action2;

/**
 * 集合地点、时间
 */

public class AllianceActGatherFragment extends WJBaseRxFragment {
    private FragmentActAllianceGatherBinding binding;
    ImmersiveActionBar immersiveActionBar;
    ActGatherLayout gatherLayout;

    /**
     * Milliseconds. After onAttach it is one hour before the activity start.
     */
    long actStartTime; // 活动开始时间，戳模式
    private int actStartHour, actStartMinute;

    public Bundle createBundle(long actStartTime) {
        Bundle bundle = new Bundle();
        bundle.putLong("actStartTime", actStartTime);
        return bundle;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        actStartTime = bundle.getLong("actStartTime");
    }

    /**
     * Entries from setSelections. They are shown only if set before initViews runs.
     */
    private List<ActGatherInfo> preSelections;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initData();
        if (actStartTime == 0) {
            actStartTime = System.currentTimeMillis();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(actStartTime);
        // The hour and minute are read before the one-hour shift below, so they hold the real
        // start. A start of 14:30 gives 14 and 30, while the timestamp becomes 13:30.
        actStartHour = calendar.get(Calendar.HOUR_OF_DAY);
        actStartMinute = calendar.get(Calendar.MINUTE);
        actStartTime -= DateUtils.HOUR_IN_MILLIS;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentActAllianceGatherBinding.inflate(inflater, container, false);
        LinearLayout rootView = binding.getRoot();
        immersiveActionBar = binding.immersiveActionBar;
        gatherLayout = binding.gatherLayout;

        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setHighLightRightBtn(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSelection();
            }
        });
        immersiveActionBar.setTitle(R.string.title_act_alliance_gather);
        gatherLayout.setListener(new ActGatherLayout.OnGatherChangeListener() {
            @Override
            public void addGatherTime(ActGatherView gatherView) {
                showTimePicker();
            }

            @Override
            public void addGatherLocation(ActGatherView gatherView, int lat, int lng) {
                Intent intent = new Intent(getContext(), ActPublishPositionActivity.class);
                Bundle bundle = new Bundle();
                // Zero is treated as no coordinate, so the position screen gets lat and lng only
                // when both are set.
                if (lat != 0 && lng != 0) {
                    bundle.putInt("lat", lat);
                    bundle.putInt("lng", lng);
                }
                bundle.putBoolean("editable", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
            }
        });

        if (!CollectionUtils.isEmpty(preSelections)) {
            gatherLayout.addInfos(preSelections);
        }
        return rootView;
    }

    void showTimePicker() {
        new PopupHourDialog(getActivity())
                .setTime(actStartTime)
                .setCallBack(new Action2<Integer, Integer>() {
                    @Override
                    public void call(Integer hour, Integer minute) {
                        onPickTime(hour, minute);
                    }
                }).showPopupWindow(android.R.id.content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. A result with code 2 is taken as
        // a picked position, and one without a non-empty address is ignored.
        if (resultCode == 2) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            String address = bundle.getString("position");
            String destination = bundle.getString("title");
            int lat = bundle.getInt("lat");
            int lng = bundle.getInt("lng");
            if (StringUtils.notEmpty(address)) {
                gatherLayout.onSelectLocation(lat, lng, address, destination);
            }
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    private void getSelection() {
        List<ActGatherInfo> gatherInfos = gatherLayout.get();
        if (CollectionUtils.isEmpty(gatherInfos)) {
            UIHelper.ToastErrorMessage(getContext(), "最少需要一个集合信息");
            return;
        }

        // A single entry with neither a time nor a complete location gets the general message
        // rather than the numbered one below.
        if (gatherInfos.size() == 1) {
            ActGatherInfo info = gatherInfos.get(0);
            if (StringUtils.isEmpty(info.time) && (info.lat == 0 || info.lng == 0)) {
                UIHelper.ToastErrorMessage(getContext(), "最少需要一个集合信息");
                return;
            }
        }

        // Stops at the first incomplete entry and reports its 1-based position. For example, a
        // missing time in the second entry shows "第2个集合信息缺少集合时间". A zero latitude or longitude
        // counts as a missing location.
        for (int i = 0; i < gatherInfos.size(); i++) {
            ActGatherInfo info = gatherInfos.get(i);
            String msg;
            if (StringUtils.isEmpty(info.time)) {
                msg = String.format(Locale.CHINA, "第%d个集合信息缺少集合时间", i + 1);
                UIHelper.ToastErrorMessage(getContext(), msg);
                return;
            } else if (info.lat == 0 || info.lng == 0) {
                msg = String.format(Locale.CHINA, "第%d个集合信息缺少集合地点", i + 1);
                UIHelper.ToastErrorMessage(getContext(), msg);
                return;
            }
        }

        ((AllianceActPublishActivity) getActivity()).onSelectGatherInfo(gatherInfos);
        finish();
    }

    /**
     * Compares only hour and minute with the start time, not dates. With a 14:30 start, 14:30 is
     * accepted, while 14:31 and 15:00 are refused.
     */
    private void onPickTime(int hour, int minute) {
        if (hour > actStartHour) {
            UIHelper.ToastErrorMessage(getContext(), "集合时间不可晚于活动时间");
            return;
        }
        if (hour == actStartHour && minute > actStartMinute) {
            UIHelper.ToastErrorMessage(getContext(), "集合时间不可晚于活动时间");
            return;
        }
        gatherLayout.onAddGatherTime(hour, minute);
    }

    public void setSelections(List<ActGatherInfo> preSelections) {
        this.preSelections = preSelections;
    }


}
