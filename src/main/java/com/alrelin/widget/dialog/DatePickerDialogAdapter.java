/*
 * Lets a TextView act as a date field showing yyyy-MM-dd. init clamps the starting date, writes it
 * onto the trigger and makes a tap open DialogUtil.showDatePickerDialog with this adapter.
 * getBodyView builds three columns for year, month and day, each with a plus button, a read-only
 * field and a minus button. onClick steps one value, clamps it with checkDate and refreshes that
 * column's field. The confirm button's label and listener come from getButton and getListener, and
 * the listener writes getTitle back onto the trigger. Subclasses supply all resource ids through
 * getResouce.
 */
package com.alrelin.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.alrelin.utils.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class DatePickerDialogAdapter implements DialogAdapter, View.OnClickListener {

    /**
     * Day caps by month, indexed by month - 1. checkDate() raises February's cap to 29 in leap
     * years.
     */
    private static final int[] MAX_DATE = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * The allowed year range is 1900 to 2100 inclusive. Values outside it are clamped to the
     * nearer end, never wrapped.
     */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;
    private static final int MIN_MONTH = 1;
    private static final int MAX_MONTH = 12;
    private static final int MIN_DATE = 1;
    /**
     * month runs from 1 to 12, unlike Calendar.MONTH, which runs from 0 to 11.
     */
    private int year;
    private int month;
    private int day;
    /**
     * These views are created anew on every getBodyView call. The fields then point to the most
     * recently opened dialog.
     */
    private EditText etYear, etMonth, etDay;
    private ImageButton ibAddYear, ibSubtractYear, ibAddMonth, ibSubtractMonth, ibAddDay, ibSubtractDay;
    private TextView trigger;

    public DatePickerDialogAdapter(TextView trigger) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH is zero-based, so 1 is added to keep month in the range 1 to 12.
        init(trigger, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    public DatePickerDialogAdapter(TextView trigger, int year, int month, int day) {
        init(trigger, year, month, day);

    }

    private void init(TextView trigger, int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.trigger = trigger;
        // Clamping runs before the first setText so the trigger never shows an impossible date:
        // 2023-04-31, for example, becomes 2023-04-30.
        checkDate();
        this.trigger.setText(getTitle());
        this.trigger.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // Each tap builds a new dialog, which starts from whatever year, month and day the
                // adapter currently holds.
                DialogUtil.showDatePickerDialog(view.getContext(), DatePickerDialogAdapter.this);

            }
        });
    }

    /**
     * Year is clamped first, then month, then day. The order matters because the day cap depends
     * on both the final month and the final year.
     */
    private void checkDate() {
        if (year < MIN_YEAR) {
            year = MIN_YEAR;
        } else if (year > MAX_YEAR) {
            year = MAX_YEAR;

        }

        if (month < MIN_MONTH) {
            month = MIN_MONTH;
        } else if (month > MAX_MONTH) {
            month = MAX_MONTH;
        }

        // Gregorian leap rule. 2024 divides by 4 and not by 100, giving 29. 1900 divides by 100
        // and not by 400, giving 28. 2000 divides by 400, giving 29.
        int maxDate = MAX_DATE[month - 1]
                + ((month == 2 && ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)) ? 1 : 0);

        // Out-of-range days are clamped, not rolled over: adding a day to January 31 leaves it at
        // 31.
        if (day < MIN_DATE) {
            day = MIN_DATE;
        } else if (day > maxDate) {
            day = maxDate;
        }

    }

    @Override
    public int getIcon() {
        return getResouce().icon;
    }

    public abstract DialogRes getResouce();

    @Override
    public String getTitle() {
        // checkDate keeps day within its month, so these set calls never roll over into another
        // month. Year 2024, month 2, day 29 formats as "2024-02-29".
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, day);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(cal.getTime());
    }

    @Override
    public View getBodyView(Context context) {
        DialogRes dres = getResouce();

        LinearLayout main = new LinearLayout(context);
        main.setBackgroundResource(dres.background);
        // The weight sum of 75 is split 29, 23 and 23 across the year, month and day columns,
        // giving the year column more room for its four digits.
        main.setWeightSum(75);
        int padding = UIHelper.dipToPx(context, 10);
        main.setPadding(padding, padding, padding, padding);

        LinearLayout addLayout = new LinearLayout(context);
        addLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 29;
        addLayout.setLayoutParams(layoutParams);
        main.addView(addLayout);

        ibAddYear = new ImageButton(context);
        ibAddYear.setScaleType(ScaleType.CENTER_INSIDE);
        // One LayoutParams object is shared by all six buttons. The three fields likewise share
        // yearEditProxy, whose weight of 1 gives each field the vertical space left between its
        // two buttons.
        LayoutParams imageLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ibAddYear.setLayoutParams(imageLayoutParams);
        ibAddYear.setOnClickListener(this);
        ibAddYear.setImageResource(dres.addRes);
        ibAddYear.setBackgroundResource(dres.addBackground);
        addLayout.addView(ibAddYear);

        etYear = new EditText(context);
        etYear.setBackgroundResource(dres.textBackround);
        etYear.setGravity(Gravity.CENTER);
        etYear.setText(String.valueOf(year));
        // TYPE_NULL keeps the soft keyboard from opening, so the fields change only through the
        // plus and minus buttons.
        etYear.setInputType(InputType.TYPE_NULL);
        etYear.setSingleLine();
        etYear.setMinEms(4);
        etYear.setMaxEms(4);
        int dipToPx = UIHelper.dipToPx(context, 5);
        etYear.setPadding(dipToPx, dipToPx, dipToPx, dipToPx);
        LayoutParams yearEditProxy = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        yearEditProxy.weight = 1f;
        etYear.setLayoutParams(yearEditProxy);
        addLayout.addView(etYear);

        ibSubtractYear = new ImageButton(context);
        ibSubtractYear.setScaleType(ScaleType.CENTER_INSIDE);
        ibSubtractYear.setLayoutParams(imageLayoutParams);
        ibSubtractYear.setOnClickListener(this);
        ibSubtractYear.setImageResource(dres.subRes);
        ibSubtractYear.setBackgroundResource(dres.subBackground);
        addLayout.addView(ibSubtractYear);

        addLayout = new LinearLayout(context);
        addLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 23;
        // This left margin is 11 raw pixels, not dip, so its on-screen size varies with screen
        // density.
        layoutParams.setMargins(11, 0, 0, 0);
        addLayout.setLayoutParams(layoutParams);
        main.addView(addLayout);

        ibAddMonth = new ImageButton(context);
        ibAddMonth.setScaleType(ScaleType.CENTER_INSIDE);
        ibAddMonth.setLayoutParams(imageLayoutParams);
        ibAddMonth.setOnClickListener(this);
        ibAddMonth.setImageResource(dres.addRes);
        ibAddMonth.setBackgroundResource(dres.addBackground);
        addLayout.addView(ibAddMonth);

        etMonth = new EditText(context);
        etMonth.setBackgroundResource(dres.textBackround);
        etMonth.setGravity(Gravity.CENTER);
        etMonth.setInputType(InputType.TYPE_NULL);
        etMonth.setSingleLine();
        etMonth.setMinEms(2);
        etMonth.setMaxEms(2);
        etMonth.setText(String.valueOf(month));
        etMonth.setPadding(dipToPx, dipToPx, dipToPx, dipToPx);
        etMonth.setLayoutParams(yearEditProxy);
        addLayout.addView(etMonth);

        ibSubtractMonth = new ImageButton(context);
        ibSubtractMonth.setScaleType(ScaleType.CENTER_INSIDE);
        ibSubtractMonth.setLayoutParams(imageLayoutParams);
        ibSubtractMonth.setOnClickListener(this);
        ibSubtractMonth.setImageResource(dres.subRes);
        ibSubtractMonth.setBackgroundResource(dres.subBackground);
        addLayout.addView(ibSubtractMonth);

        addLayout = new LinearLayout(context);
        addLayout.setOrientation(LinearLayout.VERTICAL);
        // The day column reuses the month column's params, so it gets the same weight of 23 and
        // the same 11-pixel margin.
        addLayout.setLayoutParams(layoutParams);
        main.addView(addLayout);

        ibAddDay = new ImageButton(context);
        ibAddDay.setScaleType(ScaleType.CENTER_INSIDE);
        ibAddDay.setLayoutParams(imageLayoutParams);
        ibAddDay.setOnClickListener(this);
        ibAddDay.setImageResource(dres.addRes);
        ibAddDay.setBackgroundResource(dres.addBackground);
        addLayout.addView(ibAddDay);

        etDay = new EditText(context);
        etDay.setBackgroundResource(dres.textBackround);
        etDay.setGravity(Gravity.CENTER);
        etDay.setInputType(InputType.TYPE_NULL);
        etDay.setSingleLine();
        etDay.setMinEms(2);
        etDay.setMaxEms(2);
        etDay.setText(String.valueOf(day));
        etDay.setPadding(dipToPx, dipToPx, dipToPx, dipToPx);
        etDay.setLayoutParams(yearEditProxy);
        addLayout.addView(etDay);

        ibSubtractDay = new ImageButton(context);
        ibSubtractDay.setScaleType(ScaleType.CENTER_INSIDE);
        ibSubtractDay.setLayoutParams(imageLayoutParams);
        ibSubtractDay.setOnClickListener(this);
        ibSubtractDay.setImageResource(dres.subRes);
        ibSubtractDay.setBackgroundResource(dres.subBackground);
        addLayout.addView(ibSubtractDay);

        return main;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is matched against each button, and only that column's field is
        // refreshed. Example: day 28 in February 2023 plus one gives 29, which checkDate caps back
        // to 28.
        if (ibAddYear.equals(view)) {
            year++;
            checkDate();
            etYear.setText(String.valueOf(year));

        } else if (ibSubtractYear.equals(view)) {
            year--;
            checkDate();
            etYear.setText(String.valueOf(year));

        } else if (ibAddMonth.equals(view)) {
            month++;
            checkDate();
            etMonth.setText(String.valueOf(month));

        } else if (ibSubtractMonth.equals(view)) {
            month--;
            checkDate();
            etMonth.setText(String.valueOf(month));

        } else if (ibAddDay.equals(view)) {
            day++;
            checkDate();
            etDay.setText(String.valueOf(day));

        } else if (ibSubtractDay.equals(view)) {
            day--;
            checkDate();
            etDay.setText(String.valueOf(day));

        }

    }

    /**
     * Returns a new array of {year, month (1 to 12), day}. It reflects button presses even when
     * confirm has not been tapped.
     */
    public int[] getDate() {
        return new int[]{year, month, day};
    }

    /**
     * Resource ids supplied by the subclass: buttonText is a string id, and the other fields are
     * drawable or background ids used by getIcon and getBodyView.
     */
    public static class DialogRes {

        public int buttonText;
        public int icon;
        public int background;
        public int addRes;
        public int addBackground;
        public int subRes;
        public int subBackground;
        public int textBackround;
    }

    public String getButton() {
        // The label is resolved through the trigger's context, so it works before any dialog
        // exists.
        return trigger.getContext().getString(getResouce().buttonText);
    }

    public DialogInterface.OnClickListener getListener() {
        return new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only confirm updates the trigger text. Closing the dialog another way leaves the
                // trigger unchanged, but the stepped values stay in the adapter for the next
                // opening.
                trigger.setText(getTitle());
                dialog.dismiss();

            }
        };
    }

}
