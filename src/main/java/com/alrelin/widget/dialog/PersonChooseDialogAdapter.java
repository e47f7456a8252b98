/*
 * Party-size picker used by a dialog. The constructor clamps the start number to 3..50, writes the
 * title onto the given RadioButton, and makes that button open DialogUtil's number picker with
 * this adapter. getBodyView builds the picker body in code: a plus button, a read-only number
 * field and a minus button stacked in a column. onClick changes the number by one and clamps it
 * again. The listener from getListener writes the party label with the number onto the trigger and
 * closes the dialog. Subclasses supply icons, backgrounds and button text through getResouce,
 * which is read each time a label or body is built.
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
import android.widget.RadioButton;

import com.alrelin.R;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.UIHelper;

/**
 * 人数选择适配器
 */
public abstract class PersonChooseDialogAdapter implements DialogAdapter, View.OnClickListener {
    private static final int DEFAULT_NUMBER = 3; //默认
    private static final int MIN_NUMBER = 3;
    private static final int MAX_NUMBER = 50;
    /**
     * Stays within MIN_NUMBER..MAX_NUMBER, because checkNumber runs after the constructor sets it
     * and after every button change.
     */
    private int number;
    private EditText etYear;
    private ImageButton ibAddYear;
    private ImageButton ibSubtractYear;

    private RadioButton trigger;

    public PersonChooseDialogAdapter(RadioButton trigger) {
        this(trigger, DEFAULT_NUMBER);
    }

    public PersonChooseDialogAdapter(RadioButton trigger, int number) {
        init(trigger, number);
    }

    private void init(RadioButton trigger, int number) {
        this.number = number;
        this.trigger = trigger;
        checkNumber();
        // The trigger first shows the title; the chosen number appears only after the dialog's
        // button is pressed.
        this.trigger.setText(getTitle());
        this.trigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showNumberPickerDialog(v.getContext(), PersonChooseDialogAdapter.this);
            }
        });
    }

    /**
     * Clamps into 3..50: 60 becomes 50 and 1 becomes 3, so pressing plus at 50 leaves 50.
     */
    private void checkNumber() {
        if (number > MAX_NUMBER) {
            number = MAX_NUMBER;
        } else if (number < MIN_NUMBER) {
            number = MIN_NUMBER;
        }
    }

    public String getButton() {
        // The label's string id comes from the subclass's DialogRes and is resolved with the
        // trigger's context.
        return trigger.getContext().getString(getResouce().buttonText);
    }

    public DialogInterface.OnClickListener getListener() {
        return new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With number 5, the trigger reads the party label followed by "(5)".
                StringBuilder sb = new StringBuilder(getResourcesData(R.string.party));
                sb.append("(").append(number).append(")");
                trigger.setText(sb);
                dialog.dismiss();
            }
        };
    }

    @Override
    public int getIcon() {
        return getResouce().icon;
    }

    @Override
    public String getTitle() {
        return getResourcesData(R.string.msg_selete_party_num);
    }

    @Override
    public View getBodyView(Context context) {
        DialogRes dialogRes = getResouce();
        LinearLayout body = new LinearLayout(context);
        body.setBackgroundResource(dialogRes.background);
        // In this horizontal row the column has weight 60 out of a sum of 75, so it takes 60/75 of
        // the spare width and the rest stays empty.
        body.setWeightSum(75);
        body.setGravity(Gravity.CENTER);
        int padding = UIHelper.dipToPx(context, 10);
        body.setPadding(padding, padding, padding, padding);

        LinearLayout monthWrap = new LinearLayout(context);
        monthWrap.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.weight = 60;
        monthWrap.setLayoutParams(params);
        body.addView(monthWrap);

        //Number picker
        ibAddYear = new ImageButton(context);
        ibAddYear.setScaleType(ScaleType.CENTER_INSIDE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ibAddYear.setLayoutParams(lp);
        ibAddYear.setOnClickListener(this);
        ibAddYear.setImageResource(dialogRes.addRes);
        ibAddYear.setBackgroundResource(dialogRes.addBackground);
        monthWrap.addView(ibAddYear);

        etYear = new EditText(context);
        etYear.setBackgroundResource(dialogRes.textBackround);
        etYear.setGravity(Gravity.CENTER);
        etYear.setText(String.valueOf(number));
        // TYPE_NULL keeps the soft keyboard from opening, so the number changes only through the
        // plus and minus buttons.
        etYear.setInputType(InputType.TYPE_NULL);
        etYear.setSingleLine();
        etYear.setMinEms(4);
        etYear.setMaxEms(4);
        int p = UIHelper.dipToPx(context, 5);
        etYear.setPadding(p, p, p, p);
        LayoutParams edittextLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the number field take the column's spare height between the two buttons.
        edittextLp.weight = 1;
        etYear.setLayoutParams(edittextLp);

        monthWrap.addView(etYear);

        ibSubtractYear = new ImageButton(context);
        ibSubtractYear.setScaleType(ScaleType.CENTER_INSIDE);
        // Shares the plus button's LayoutParams object, so both buttons get the same size rules.
        ibSubtractYear.setLayoutParams(lp);
        ibSubtractYear.setOnClickListener(this);
        ibSubtractYear.setImageResource(dialogRes.subRes);
        ibSubtractYear.setBackgroundResource(dialogRes.subBackground);
        monthWrap.addView(ibSubtractYear);
        return body;
    }

    @Override
    public void onClick(View v) {
        // The two buttons exist only after getBodyView has run; this listener is attached only to
        // them.
        if (ibAddYear.equals(v)) {
            number += 1;
            checkNumber();
            etYear.setText(String.valueOf(number));
        } else if (ibSubtractYear.equals(v)) {
            number -= 1;
            checkNumber();
            etYear.setText(String.valueOf(number));
        }
    }

    public int getNumber() {
        return number;
    }

    /**
     * Resolves the string through the application context, so it works without a view's context.
     */
    private String getResourcesData(int sourceId) {
        return WJApplication.getAppContext().getResources().getString(sourceId);
    }

    public abstract DialogRes getResouce();

    /**
     * Drawable and string resource ids that a subclass supplies for the picker's icon, button text
     * and backgrounds.
     */
    public static class DialogRes {
        public int icon;
        public int buttonText;
        public int background;
        public int subRes;
        public int addRes;
        public int addBackground;
        public int subBackground;
        public int textBackround;
    }
}
