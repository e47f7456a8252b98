/*
 * Shows a full-width popup below an anchor view where the user picks one value for a menu model.
 * The value comes from a four-column grid of the model's options or, when the field key is "date"
 * or "startTime", from a two-month calendar. show() builds the content, sizes the popup to reach
 * from the anchor's bottom edge to the screen bottom, and displays it. Picking an item or an
 * allowed date reports the model and a MenuItem to the select listener, then dismisses the popup;
 * each dismissal runs the optional dismiss action. On the calendar path the window shares its
 * holidays map and Calendar field with the calendar adapter.
 */
package com.alrelin.widget.dropdown;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.alrelin.R;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.common.StoreManager;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.calendar.CalendarView;
import com.alrelin.widget.calendar.adapter.SampleVagueAdapter;
import com.alrelin.widget.calendar.listener.OnDateClickedListener;
import com.alrelin.widget.calendar.listener.OnMonthChangedListener;
import com.alrelin.widget.calendar.util.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.functions.Action0;

public class DropDownMenuWindow {
    private final Context context;
    private final View anchor;
    private final MenuModel model;
    /**
     * Currently chosen item, which may be null; it is highlighted in the grid, and its id is
     * parsed as yyyy-MM-dd to pre-select a calendar day.
     */
    private final MenuItem select;
    private DropDownMenu.OnSelectListener listener;
    private Action0 dropDownDismissListener;
    private PopupWindow popupWindow;
    /**
     * Holiday labels keyed by the day string that DateTimeUtils.getTiemYYYYMMDD produces; filled
     * only on the calendar path.
     */
    private Map<String, String> holidays;
    /**
     * Scratch Calendar that CalendarAdapter.checkHoliday reuses for each bound cell;
     * getCalendarView creates it before the adapter exists.
     */
    private Calendar calendar;

    public DropDownMenuWindow(Context context, View anchor, MenuModel model, MenuItem select) {
        this.context = context;
        this.anchor = anchor;
        this.model = model;
        this.select = select;
    }

    /**
     * Creates the popup that the click handlers later dismiss. Listeners set through callBack or
     * setDropDownDismissListener after show still take effect, because they are read when the
     * events fire.
     */
    public DropDownMenuWindow show() {
        View contentView = getContentView();
        int screenHeight = UIHelper.getScreenPixHeight(context);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Height runs from the anchor's bottom edge to the screen bottom. For example, screen 1920
        // px, anchor top 300 and anchor height 120 give 1500.
        int height = screenHeight - location[1] - anchor.getHeight();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Focusable plus outside-touchable lets a touch outside the popup, or the back key,
        // dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
        // The content root fills the popup, so a tap on its empty area closes the menu; item and
        // date taps are handled by their own views.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Runs on every dismissal, whether it comes from a selection, a tap on the backdrop or an
        // outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dropDownDismissListener != null) {
                    dropDownDismissListener.call();
                }
            }
        });
        return this;
    }

    public DropDownMenuWindow callBack(DropDownMenu.OnSelectListener listener) {//给对外的回调监听器赋值
        this.listener = listener;
        return this;
    }


    public DropDownMenuWindow setDropDownDismissListener(Action0 dropDownDismissListener){
        this.dropDownDismissListener = dropDownDismissListener;
        return this;
    }

    private View getContentView() {
        View view;
        // Only these two field keys get the calendar; any other key, null included, gets the
        // option grid.
        if ("date".equals(model.fieldKey) || "startTime".equals(model.fieldKey))
            view = getCalendarView();
        else {
            view = LayoutInflater.from(context).inflate(R.layout.view_drop_menu_choice, null);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            // ItemAdapter reads model.options directly, so options must be non-null on this path.
            recyclerView.setAdapter(new ItemAdapter());
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    private View getCalendarView() {
        // Holidays are stored per year, keyed by the year number. This year's entry is read
        // without a contain check and merged only when it is present.
        holidays = new HashMap<>();
        StoreManager mStoreManager = WJApplication.from(context).getAppComponent().getGlobalStore();
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        Map<String, String> map = (Map<String, String>) mStoreManager.getObject(String.valueOf(year), new TypeToken<Map<String, String>>() {
        }.getType());
        if (map != null) holidays.putAll(map);
        // Next year's entry is loaded only if the store has it, so when the current month is
        // December the January cells can still show labels.
        year++;
        if (mStoreManager.contain(String.valueOf(year))) {
            map = (Map<String, String>) mStoreManager.getObject(String.valueOf(year), new TypeToken<Map<String, String>>() {
            }.getType());
            if (map != null) holidays.putAll(map);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_drop_menu_calendar, null);
        CalendarView calendarView = view.findViewById(R.id.calendar);
        calendarView.setCanDrag(true);// 设置可以拖动
        calendarView.setScaleEnable(true);// 设置支持缩放
        calendarView.setShowOverflowDate(true);// 设置显示溢出天
        calendarView.setCanFling(false);// 设置一次只能滚动到临近月份
        calendarView.setTitleFormat("yyyy-MM", Locale.CHINA);// 设置标题
        int selectYear = 0;
        int selectMonth = 0;
        int selectDay = 0;
        // Parses the current selection so the adapter can mark it. A missing id or a parse failure
        // leaves all three values at 0, which match no displayed day.
        try {
            if (select != null && StringUtils.notEmpty(select.id)) {
                Date date = DateTimeUtils.parseTime(select.id, "yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                selectYear = cal.get(Calendar.YEAR);
                selectMonth = cal.get(Calendar.MONTH);
                selectDay = cal.get(Calendar.DAY_OF_MONTH);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The pre-selected day is fixed into the adapter and checked each time a cell binds.
        CalendarAdapter vagueAdapter = new CalendarAdapter(selectYear, selectMonth, selectDay);
        calendarView.setVagueAdapter(vagueAdapter);// 设置日历格子适配器
        calendarView.setOnDateClickedListener(new OnDateClickedListener() {
            @Override
            public void onDateClicked(View view, int year, int month, int dayOfMonth) {
                // Past days, today included, and days outside the allowed window are ignored, and
                // the popup stays open.
                if (vagueAdapter.checkDayIsPassed(year, month, dayOfMonth)) return;
                if (!vagueAdapter.checkDayInTwoMonth(year, month, dayOfMonth)) return;
                view.setSelected(true);
                if (listener != null) {
                    MenuItem data = new MenuItem();
                    // This local Calendar shadows the field; only year, month and day are set, and
                    // only those are formatted into the id.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DATE, dayOfMonth);
                    data.id = DateTimeUtils.formatTime(calendar.getTime(), "yyyy-MM-dd");
                    // Title equals the id, so the chosen date is shown as yyyy-MM-dd.
                    data.title = data.id;
                    listener.onSelect(model, data);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(com.alrelin.widget.calendar.entity.Date date) {
                // Hides the previous arrow on the first month and the next arrow on the last, so
                // no arrow points past either end of the interval.
                calendarView.setLastMonthButtonVisibility(calendarView.currentMonthPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
                calendarView.setNextMonthButtonVisibility(calendarView.currentMonthPosition() == calendarView.totalMonth() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // The viewable interval is the current month and the one after it.
        com.alrelin.widget.calendar.entity.Date startDate = DateUtil.currentMonth();
        com.alrelin.widget.calendar.entity.Date endDate = DateUtil.nextMonth(startDate);
        calendarView.setMonthInterval(startDate, endDate);// 设置查看的月份区间
        return view;
    }

    // MARK: - 列表Adapter
    private class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.view_drop_menu_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int index) {
            // Each grid position maps one-to-one to an entry of model.options.
            holder.setData(model.options.get(index));
        }

        @Override
        public int getItemCount() {
            return model.options.size();
        }
    }

    // MARK: - 列表ItemHolder
    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textTag;
        private MenuItem data;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textTag = itemView.findViewById(R.id.text_tag);
            itemView.setOnClickListener(this);
        }

        public void setData(MenuItem item) {
            this.data = item;
            textTag.setText(item.title);
            // MenuItem does not override equals, so only the very instance passed as select is
            // highlighted, not another item with the same id.
            textTag.setSelected(item.equals(select));
        }

        @Override
        public void onClick(View v) {
            // Reports the item bound most recently by setData, then closes the popup.
            if (listener != null) {
                listener.onSelect(model, data);
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

    // MARK: - 日历Adapter
    private class CalendarAdapter extends SampleVagueAdapter {

        private int selectYear;
        private int selectMonth;
        private int selectDayOfMonth;

        /**
         * Today's date is captured once, at construction, so the passed-day and window checks use
         * the day the popup opened.
         */
        private int thisYear;// 今年
        private int thisMonth;// 本月
        private int thisDayOfMonth;// 今日
        private ColorStateList greenColor, blackColor;

        public CalendarAdapter(int selectYear, int selectMonth, int selectDayOfMonth) {
            super(R.layout.item_calendar_day_layout_holiday, false, true, context.getResources().getColorStateList(R.color.selector_green_white));
            this.selectYear = selectYear;
            this.selectMonth = selectMonth;
            this.selectDayOfMonth = selectDayOfMonth;

            Calendar calendar = Calendar.getInstance();
            thisYear = calendar.get(Calendar.YEAR);
            thisMonth = calendar.get(Calendar.MONTH);
            thisDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

            greenColor = context.getResources().getColorStateList(R.color.selector_green_white);
            blackColor = context.getResources().getColorStateList(R.color.selector_black_white);
        }

        @Override
        public void onBindDate(View convertView, int year, int month, int dayOfMonth) {
            super.onBindDate(convertView, year, month, dayOfMonth);// 月份内的日期
            checkHoliday(convertView, year, month, dayOfMonth);
            if (checkDayIsPassed(year, month, dayOfMonth)) {// 如果是今日或早于今日的日期
                alphaText(convertView);
            }
            if (checkDayPreSelect(year, month, dayOfMonth)) {
                convertView.setSelected(true);
            }
        }

        @Override
        public void onBindStartOverflowDate(View convertView, int year, int month, int dayOfMonth) {
            super.onBindStartOverflowDate(convertView, year, month, dayOfMonth);// 每月1号之前的日期
            checkHoliday(convertView, year, month, dayOfMonth);
            if (checkDayIsPassed(year, month, dayOfMonth)) {
                alphaText(convertView);
            }
            if (checkDayPreSelect(year, month, dayOfMonth)) {
                convertView.setSelected(true);
            }
        }

        @Override
        public void onBindEndOverflowDate(View convertView, int year, int month, int dayOfMonth) {
            super.onBindEndOverflowDate(convertView, year, month, dayOfMonth);// 每月最后一天之后的日期
            checkHoliday(convertView, year, month, dayOfMonth);
            // Trailing overflow cells can fall outside the window, so they are also dimmed in that
            // case; leading and in-month cells are dimmed only when they have passed.
            if (checkDayIsPassed(year, month, dayOfMonth) || !checkDayInTwoMonth(year, month, dayOfMonth)) {
                alphaText(convertView);
            }
            if (checkDayPreSelect(year, month, dayOfMonth)) {
                convertView.setSelected(true);
            }
        }

        private void alphaText(View convertView) {// 半透明显示不可选的日期
            try {
                TextView dateTextView = (TextView) convertView.findViewById(R.id.tv_day_of_month);
                dateTextView.setAlpha(0.5f);
                TextView schedulerTextView = (TextView) convertView.findViewById(R.id.tv_scheduler);
                schedulerTextView.setAlpha(0.5f);
            } catch (NullPointerException exception) {
                // A cell layout missing the day or scheduler TextView surfaces as this
                // RuntimeException.
                throw new RuntimeException("Missing ID is tv_day_of_month's TextView!");
            }
        }

        /**
         * Months are 0-based, as in Calendar. Example with today as June 10 (month 5, day 10):
         * June 10 and June 9 count as passed, June 11 does not.
         */
        boolean checkDayIsPassed(int year, int month, int dayOfMonth) {
            // 年份早于今年，或同一年份下月份早于本月，或同一月份下日期不晚于今日
            // 都认为是已经过去的点
            if (year < thisYear) {
                return true;
            } else if (year == thisYear) {
                if (month < thisMonth) {
                    return true;
                } else if (month == thisMonth) {
                    if (dayOfMonth > thisDayOfMonth) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * In the same year the check passes when month minus thisMonth lies between -3 and 1; with
         * thisMonth 5, month 6 gives 2 (true) and month 7 gives 3 (false). Other years use the
         * absolute value of month + 13 - thisMonth; with thisMonth 11, month 0 gives 2 (true) and
         * month 1 gives 3 (false).
         */
        boolean checkDayInTwoMonth(int year, int month, int dayOfMonth) {
            if (year == thisYear) {
                if (Math.abs((month - thisMonth) + 1) <= 2) return true;
            } else {
                if (Math.abs(((month + 1) + 12) - thisMonth) <= 2) return true;
            }
            return false;
        }

        boolean checkDayPreSelect(int year, int month, int dayOfMonth) {
            return year == selectYear && month == selectMonth && dayOfMonth == selectDayOfMonth;
        }

        void checkHoliday(View convertView, int year, int month, int dayOfMonth) {
            // Skips the lookup when no holiday data was stored.
            if (holidays == null || holidays.size() == 0) return;
            // Reuses the window's shared Calendar, so binding overwrites its date fields; its time
            // of day is left as it was.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DATE, dayOfMonth);
            String day = DateTimeUtils.getTiemYYYYMMDD(calendar.getTimeInMillis());
            String text = holidays.get(day);
            if (text == null) return;
            TextView schedulerTextView = (TextView) convertView.findViewById(R.id.tv_scheduler);
            TextView dateTextView = (TextView) convertView.findViewById(R.id.tv_day_of_month);
            schedulerTextView.setVisibility(View.VISIBLE);
            schedulerTextView.setText(text);
            // The label "班" gets black date and label colors; any other label gets green ones.
            if ("班".equals(text)) {
                dateTextView.setTextColor(blackColor);
                schedulerTextView.setTextColor(Color.BLACK);
            } else {
                dateTextView.setTextColor(greenColor);
                schedulerTextView.setTextColor(context.getResources().getColor(R.color.green));
            }
        }
    }
}
