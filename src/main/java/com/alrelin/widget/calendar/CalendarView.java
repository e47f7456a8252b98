package com.alrelin.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.widget.calendar.adapter.VagueAdapter;
import com.alrelin.widget.calendar.entity.Date;
import com.alrelin.widget.calendar.listener.OnDateClickedListener;
import com.alrelin.widget.calendar.listener.OnMonthChangedListener;
import com.alrelin.widget.calendar.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Month calendar: a title row with previous/next month buttons, a row of week day names (Sunday
 * first) and a pager with one page per month of the interval. Each page is a 6 x 7 grid of cells
 * inflated from the VagueAdapter's layout; days of the neighbouring months fill the first and last
 * weeks when overflow dates are shown. Months are zero-based.
 */
public class CalendarView extends LinearLayout {

    private static final int WEEKS = 6;
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView tvTitle;
    private final TextView btnLastMonth;
    private final TextView btnNextMonth;
    private final MonthPager pager;

    private Date startMonth = DateUtil.currentMonth();
    private int totalMonth = 1;
    private VagueAdapter vagueAdapter;
    private OnDateClickedListener onDateClickedListener;
    private OnMonthChangedListener onMonthChangedListener;
    private SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    private boolean showOverflowDate = true;
    private boolean canFling = true;
    private boolean scaleEnable = false;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        btnLastMonth = makeText("<", 18);
        btnNextMonth = makeText(">", 18);
        tvTitle = makeText("", 16);
        titleBar.addView(btnLastMonth, new LayoutParams(dp(48), dp(44)));
        titleBar.addView(tvTitle, new LayoutParams(0, dp(44), 1f));
        titleBar.addView(btnNextMonth, new LayoutParams(dp(48), dp(44)));
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout weekBar = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView tv = makeText(name, 13);
            tv.setTextColor(0xFF8E8E8E);
            weekBar.addView(tv, new LayoutParams(0, dp(32), 1f));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pager = new MonthPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthShown();
            }
        });
        btnLastMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager.getCurrentItem() > 0) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1, canFling);
                }
            }
        });
        btnNextMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager.getCurrentItem() < totalMonth - 1) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1, canFling);
                }
            }
        });
    }

    private TextView makeText(String text, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 可否左右拖动切换月份
     */
    public void setCanDrag(boolean canDrag) {
        pager.canDrag = canDrag;
    }

    /**
     * 切换月份时是否带滚动动画
     */
    public void setCanFling(boolean canFling) {
        this.canFling = canFling;
    }

    /**
     * 日期格子是否按宽度保持正方形
     */
    public void setScaleEnable(boolean scaleEnable) {
        this.scaleEnable = scaleEnable;
        refresh();
    }

    public void setShowOverflowDate(boolean showOverflowDate) {
        this.showOverflowDate = showOverflowDate;
        refresh();
    }

    public void setTitleFormat(String pattern, Locale locale) {
        titleFormat = new SimpleDateFormat(pattern, locale);
        updateTitle();
    }

    public void setVagueAdapter(VagueAdapter adapter) {
        this.vagueAdapter = adapter;
        refresh();
    }

    public void setOnDateClickedListener(OnDateClickedListener listener) {
        this.onDateClickedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.onMonthChangedListener = listener;
    }

    public void setLastMonthButtonVisibility(int visibility) {
        btnLastMonth.setVisibility(visibility);
    }

    public void setNextMonthButtonVisibility(int visibility) {
        btnNextMonth.setVisibility(visibility);
    }

    /**
     * 可查看的月份区间，含首尾两个月；显示首月
     */
    public void setMonthInterval(Date start, Date end) {
        startMonth = new Date(start.year, start.month);
        totalMonth = Math.max(1, DateUtil.monthsBetween(start, end) + 1);
        pager.setAdapter(new MonthAdapter());
        pager.setCurrentItem(0, false);
        onMonthShown();
    }

    /**
     * 当前月份在区间中的位置，从 0 开始
     */
    public int currentMonthPosition() {
        return pager.getCurrentItem();
    }

    public int totalMonth() {
        return totalMonth;
    }

    private Date monthAt(int position) {
        return DateUtil.addMonth(startMonth, position);
    }

    private void onMonthShown() {
        updateTitle();
        if (onMonthChangedListener != null) {
            onMonthChangedListener.onMonthChanged(monthAt(pager.getCurrentItem()));
        }
    }

    private void updateTitle() {
        Date month = monthAt(pager.getCurrentItem());
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(month.year, month.month, 1);
        tvTitle.setText(titleFormat.format(calendar.getTime()));
    }

    private void refresh() {
        if (pager.getAdapter() != null) {
            int position = pager.getCurrentItem();
            pager.setAdapter(new MonthAdapter());
            pager.setCurrentItem(Math.min(position, totalMonth - 1), false);
            updateTitle();
        }
    }

    /**
     * 一个月的 6 x 7 格子
     */
    private View buildMonth(ViewGroup container, Date month) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(VERTICAL);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(month.year, month.month, 1);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        Date prev = DateUtil.addMonth(month, -1);
        Date next = DateUtil.addMonth(month, 1);
        calendar.set(prev.year, prev.month, 1);
        int daysInPrev = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int cellWidth = (getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels) / 7;
        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int col = 0; col < 7; col++) {
                int index = week * 7 + col;
                int day = index - leading + 1;
                View cell;
                if (vagueAdapter == null) {
                    cell = new View(getContext());
                } else if (day < 1) {
                    cell = bindCell(inflater, row, prev.year, prev.month, daysInPrev + day, -1);
                } else if (day > daysInMonth) {
                    cell = bindCell(inflater, row, next.year, next.month, day - daysInMonth, 1);
                } else {
                    cell = bindCell(inflater, row, month.year, month.month, day, 0);
                }
                row.addView(cell, new LayoutParams(0, scaleEnable ? cellWidth : LayoutParams.WRAP_CONTENT, 1f));
            }
            page.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return page;
    }

    /**
     * @param part -1 上月溢出，0 本月，1 下月溢出
     */
    private View bindCell(LayoutInflater inflater, ViewGroup parent, final int year, final int month, final int day, int part) {
        final View cell = inflater.inflate(vagueAdapter.getDayLayout(), parent, false);
        if (part != 0 && !showOverflowDate) {
            cell.setVisibility(INVISIBLE);
            return cell;
        }
        if (part < 0) {
            vagueAdapter.onBindStartOverflowDate(cell, year, month, day);
            vagueAdapter.onBindVagueOfStartOverflowDate(cell, year, month, day);
        } else if (part > 0) {
            vagueAdapter.onBindEndOverflowDate(cell, year, month, day);
            vagueAdapter.onBindVagueOfEndOverflowDate(cell, year, month, day);
        } else {
            vagueAdapter.onBindDate(cell, year, month, day);
            vagueAdapter.onBindVague(cell, year, month, day);
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDateClickedListener != null) {
                    onDateClickedListener.onDateClicked(cell, year, month, day);
                }
            }
        });
        return cell;
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return totalMonth;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = buildMonth(container, monthAt(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * ViewPager whose swiping can be turned off, and whose height follows its tallest page.
     */
    private static class MonthPager extends ViewPager {

        boolean canDrag = true;

        MonthPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canDrag && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canDrag && super.onTouchEvent(ev);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            if (height > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
