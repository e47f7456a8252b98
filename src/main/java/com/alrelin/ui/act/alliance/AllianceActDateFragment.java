/*
 * Lets the user pick one travel date in a calendar that shows the current and the next month, and
 * reports it to a listener when the title bar's confirm button is tapped. Schedules, the monthly
 * quota and any earlier pick come in through the arguments built by createBundle. initData reads
 * them in initViews, and onAttach records today's date beforehand. The click handler and
 * CalendarAdapter share that state: the adapter dims and labels each day cell and restores the
 * earlier pick, and the click handler rejects days that are past, outside the window, already
 * scheduled or over the month's quota before moving the selection.
 */
package com.alrelin.ui.act.alliance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActScheduleInfo;
import com.alrelin.base.WJBaseRxFragment;
import com.alrelin.databinding.FragmentActAllianceDateBinding;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.calendar.CalendarView;
import com.alrelin.widget.calendar.adapter.SampleVagueAdapter;
import com.alrelin.widget.calendar.entity.Date;
import com.alrelin.widget.calendar.listener.OnDateClickedListener;
import com.alrelin.widget.calendar.listener.OnMonthChangedListener;
import com.alrelin.widget.calendar.util.DateUtil;
import com.alrelin.widget.listeners.SimplClickListener;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import rx.functions.Action3;

public class AllianceActDateFragment extends WJBaseRxFragment {
    private FragmentActAllianceDateBinding binding;
    ImmersiveActionBar immersiveActionBar;
    CalendarView calendarView;

    ArrayList<ActScheduleInfo> scheduleInfos;
    int lineCount;
    // 已经选择好的时间
    int year;
    int month;
    int dayOfMonth;
    /**
     * Receives the chosen year, month and day on confirm; the fragment does nothing with the pick
     * if it is unset.
     */
    private Action3<Integer, Integer, Integer> onDateClickedListener;

    /**
     * The keys here must match those read in initData, or the values silently come back as null or
     * 0.
     */
    public Bundle createBundle(ArrayList<ActScheduleInfo> scheduleInfos,
                               int lineCount,
                               int year,
                               int month,
                               int dayOfMonth) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("scheduleInfos", scheduleInfos);
        bundle.putInt("lineCount", lineCount);
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("dayOfMonth", dayOfMonth);
        return bundle;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) return;

        scheduleInfos = bundle.getParcelableArrayList("scheduleInfos");
        // Guarantees a non-null list so the click handler and the adapter can loop over it without
        // checks.
        if (scheduleInfos == null) scheduleInfos = new ArrayList<>();
        for (ActScheduleInfo info : scheduleInfos) {
            info.flatDay();
        }
        // A missing key yields 0, and then every click fails the quota check below because total
        // is never negative.
        lineCount = bundle.getInt("lineCount");

        year = bundle.getInt("year");
        month = bundle.getInt("month");
        dayOfMonth = bundle.getInt("dayOfMonth");
    }

    /**
     * Today's date, taken once at attach, so "passed" and the two-month window do not move while
     * the fragment is shown.
     */
    private int thisYear, thisMonth, thisDayOfMonth;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On first attach the arguments are not read yet, so this usually just installs an empty
        // list that initData replaces. If initData finds no arguments, this empty list stays.
        if (scheduleInfos == null) scheduleInfos = new ArrayList<>();
        else {
            for (ActScheduleInfo info : scheduleInfos) {
                info.flatDay();
            }
        }

        Calendar calendar = Calendar.getInstance();
        thisYear = calendar.get(Calendar.YEAR);
        thisMonth = calendar.get(Calendar.MONTH);
        thisDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setOnDateClickedListener(Action3<Integer, Integer, Integer> onDateClickedListener) {
        this.onDateClickedListener = onDateClickedListener;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData();
        binding = FragmentActAllianceDateBinding.inflate(inflater, container, false);
        immersiveActionBar = binding.immersiveActionBar;
        calendarView = binding.calendar;
        // Both colors must be ready before onViewCreated builds CalendarAdapter, whose constructor
        // passes greenColor to the base adapter.
        greenColor = ContextCompat.getColorStateList(getActivity(), R.color.selector_green_white);
        orangeColor = ContextCompat.getColor(getActivity(), R.color.orange);
        View view = binding.getRoot();
        view.setOnClickListener(new SimplClickListener());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setHighLightRightBtn(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // year stays 0 until a day is clicked or a pick is passed in, so 0 means nothing
                // is chosen yet.
                if (year == 0) {
                    UIHelper.ToastErrorMessage(getContext(), "请选择出行日期!");
                    return;
                }
                if (onDateClickedListener != null)
                    onDateClickedListener.call(year, month, dayOfMonth);
                finish();
            }
        });

        immersiveActionBar.setTitle("选择出行日期");
        calendarView.setCanDrag(false);
        calendarView.setScaleEnable(true);
        calendarView.setShowOverflowDate(true);
        calendarView.setCanFling(false);
        calendarView.setTitleFormat("yyyy-MM", Locale.CHINA);
        calendarView.setVagueAdapter(new CalendarAdapter());
        calendarView.setOnDateClickedListener(new OnDateClickedListener() {
            @Override
            public void onDateClicked(View view, int y, int m, int d) {
                if (checkDayIsPassed(y, m, d)) return;
                if (!checkDayInTwoMonth(y, m, d)) return;
                // A day that any schedule (mine or another club's) already occupies cannot be
                // picked.
                for (ActScheduleInfo info : scheduleInfos) {
                    if (info.sameDay(y, m, d)) return;
                }

                // Counts only my own schedules in the clicked month. For example, with lineCount 2
                // and two of mine already in that month, total is 2 and the click is refused.
                int total = 0;
                for (ActScheduleInfo info : scheduleInfos) {
                    if (info.isMySchedule()
                        && info.year == y
                        && info.month == m) {
                        total += 1;
                    }
                }
                if (total >= lineCount) {
                    UIHelper.ToastErrorMessage(getContext(), "本线路1个月只能发布" + lineCount + "期");
                    return;
                }

                // Only one cell looks selected: the previous cell is cleared before the new one is
                // marked.
                if (checkedView != null) checkedView.setSelected(false);
                checkedView = view;
                checkedView.setSelected(true);

                year = y;
                month = m;
                dayOfMonth = d;
            }
        });

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(Date date) {
                // Hides the back arrow on the first month and the forward arrow on the last month,
                // so paging stays inside the interval set below.
                calendarView.setLastMonthButtonVisibility(calendarView.currentMonthPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
                calendarView.setNextMonthButtonVisibility(calendarView.currentMonthPosition() !=
                        calendarView.totalMonth() - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        final Date currentMonth = DateUtil.currentMonth();
        // Limits the calendar to this month and the next.
        calendarView.setMonthInterval(currentMonth, DateUtil.nextMonth(currentMonth));
    }

    ColorStateList greenColor;
    int orangeColor;
    private View checkedView;

    /**
     * Counts today as passed. For example, if today is month 5, day 10, then (same year, 5, 10)
     * returns true and (same year, 5, 11) returns false. Any earlier year or month returns true.
     */
    boolean checkDayIsPassed(int y, int m, int d) {
        if (y >= thisYear) {
            if (y > thisYear) return false;

            if (m >= thisMonth) {
                if (m > thisMonth) return false;
                if (d > thisDayOfMonth) return false;
                return true;
            } else return true;
        } else return true;
    }

    /**
     * Compares m directly with Calendar.MONTH, so the calendar's month values must use the same
     * base. Same year with thisMonth 5: m=5 gives |1|, m=6 gives |2| (both true), m=7 gives |3|
     * (false). Across years with thisMonth 11: m=0 gives 2 (true), m=1 gives 3 (false).
     */
    boolean checkDayInTwoMonth(int y, int m, int d) {
        boolean ret = false;
        if (y == thisYear) {
            ret = Math.abs(m - thisMonth + 1) <= 2;
        } else {
            ret = Math.abs(1 + m + 12 - thisMonth) <= 2;
        }
        return ret;
    }

    /**
     * Matches the stored pick, so a date passed in through the arguments shows as selected when
     * its cell is bound.
     */
    boolean checkDaySame(int y, int m, int d) {
        return y == year && m == month && d == dayOfMonth;
    }

    private class CalendarAdapter extends SampleVagueAdapter {

        public CalendarAdapter() {
            super(R.layout.item_calendar_day_layout, false, true, greenColor);
        }

        @Override
        public void onBindDate(View convertView, int y, int m, int d) {
            // Dims past days, restores the selection, and adds the schedule label. Only cells of
            // the displayed month get the label.
            super.onBindDate(convertView, y, m, d);
            if (checkDayIsPassed(y, m, d)) {
                alphaText(convertView);
            }
            if (checkDaySame(y, m, d)) {
                convertView.setSelected(true);
                // Rebinding updates checkedView, so the next click still clears the cell that is
                // really shown as selected.
                checkedView = convertView;
            }

            checkSchedule(convertView, y, m, d);
        }

        @Override
        public void onBindStartOverflowDate(View convertView, int y, int m, int d) {
            super.onBindStartOverflowDate(convertView, y, m, d);
            if (checkDayIsPassed(y, m, d)) {
                alphaText(convertView);
            }

            if (checkDaySame(y, m, d)) {
                convertView.setSelected(true);
                checkedView = convertView;
            }
        }

        @Override
        public void onBindEndOverflowDate(View convertView, int y, int m, int d) {
            super.onBindEndOverflowDate(convertView, y, m, d);
            // Trailing overflow days can fall past the window, so they are also dimmed when
            // checkDayInTwoMonth fails.
            if (checkDayIsPassed(y, m, d) || !checkDayInTwoMonth(y, m, d)) {
                alphaText(convertView);
            }

            if (checkDaySame(y, m, d)) {
                convertView.setSelected(true);
                checkedView = convertView;
            }
        }

        /**
         * Turns a missing tv_day_of_month into a RuntimeException that names the id, in place of a
         * bare NullPointerException.
         */
        private void alphaText(View convertView) {
            try {
                TextView tv = convertView.findViewById(R.id.tv_day_of_month);
                tv.setAlpha(0.5f);
            } catch (NullPointerException e) {
                throw new RuntimeException("Missing ID is tv_day_of_month's TextView!");
            }
        }

        /**
         * Uses the first schedule that matches the day. My own entries show only "已发布"; other
         * clubs' entries also show their club id, with both labels in orange.
         */
        private void checkSchedule(View convertView, int y, int m, int d) {
            ActScheduleInfo target = null;
            for (ActScheduleInfo info : scheduleInfos) {
                if (info.sameDay(y, m, d)) {
                    target = info;
                    break;
                }
            }
            if (target == null) return;

            TextView scheduler = convertView.findViewById(R.id.tv_scheduler);
            scheduler.setVisibility(View.VISIBLE);
            if (target.isMySchedule()) scheduler.setText("已发布");
            else {
                scheduler.setText("已排期");
                TextView clubID = convertView.findViewById(R.id.tv_club_id);
                clubID.setVisibility(View.VISIBLE);
                clubID.setText("ID:" + target.clubID);

                scheduler.setTextColor(orangeColor);
                clubID.setTextColor(orangeColor);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the binding so the inflated views are not held after the fragment is destroyed.
        binding = null;
    }
}
