/*
 * Full-screen popup listing eight choices, numbered 0 to 7, with the chosen one shown in colour
 * and its mark visible. The constructor inflates the layout, caches the views in a ViewHolder
 * through init, then highlights the initial value. init must come first because setValue and
 * clearSelected read the holder's fields. A tap on an option reports its index to the optional
 * listener, moves the highlight and dismisses the popup, while a tap on the surrounding rl_big
 * area or any other id only dismisses.
 */
package com.alrelin.widget.club;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;

public class ClubMemberStatsQueryByDialog extends PopupWindow implements View.OnClickListener {
    /**
     * Used only to read colour resources when the highlight changes.
     */
    private Context context;
    private View view;
    private ViewHolder vh;
    /**
     * Optional; when null, taps only move the highlight and dismiss.
     */
    private OnQueryByChangedListener listener;

    public ClubMemberStatsQueryByDialog(Context context, int value) {
        super(context);
        this.context = context;
        // Inflated with no parent, so the root's own layout parameters are ignored; the popup size
        // is set right after instead.
        this.view = LayoutInflater.from(context).inflate(R.layout.dialog_club_member_stats_query_by, null);
        setContentView(view);
        // Matching the parent in both directions lets the popup cover the screen, so the dimmed
        // area around the options can be tapped.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);

        // ARGB colour with alpha 0x66, that is 102 of 255 or about 40% black, dimming what lies
        // behind the popup.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        init();
        // A value outside 0 to 7 matches no case in setValue, so the popup opens with nothing
        // highlighted.
        setValue(value);
    }

    private void init() {
        // Creates the holder on the first call; a repeated call would reuse it and look the views
        // up again.
        if (vh == null) {
            vh = new ViewHolder();
        }

        vh.tv_Option1 = (TextView) view.findViewById(R.id.tv_option1);
        vh.tv_Option2 = (TextView) view.findViewById(R.id.tv_option2);
        vh.tv_Option3 = (TextView) view.findViewById(R.id.tv_option3);
        vh.tv_Option4 = (TextView) view.findViewById(R.id.tv_option4);
        vh.tv_Option5 = (TextView) view.findViewById(R.id.tv_option5);
        vh.tv_Option6 = (TextView) view.findViewById(R.id.tv_option6);
        vh.tv_Option7 = (TextView) view.findViewById(R.id.tv_option7);
        vh.tv_Option8 = (TextView) view.findViewById(R.id.tv_option8);

        // The iv_ views are TextViews used as selection marks, toggled between visible and
        // invisible.
        vh.iv_Option1 = (TextView) view.findViewById(R.id.iv_option1);
        vh.iv_Option2 = (TextView) view.findViewById(R.id.iv_option2);
        vh.iv_Option3 = (TextView) view.findViewById(R.id.iv_option3);
        vh.iv_Option4 = (TextView) view.findViewById(R.id.iv_option4);
        vh.iv_Option5 = (TextView) view.findViewById(R.id.iv_option5);
        vh.iv_Option6 = (TextView) view.findViewById(R.id.iv_option6);
        vh.iv_Option7 = (TextView) view.findViewById(R.id.iv_option7);
        vh.iv_Option8 = (TextView) view.findViewById(R.id.iv_option8);

        vh.rl_big = (RelativeLayout) view.findViewById(R.id.rl_big);

        // One listener serves all nine views; onClick tells them apart by id.
        vh.rl_big.setOnClickListener(this);
        vh.tv_Option1.setOnClickListener(this);
        vh.tv_Option2.setOnClickListener(this);
        vh.tv_Option3.setOnClickListener(this);
        vh.tv_Option4.setOnClickListener(this);
        vh.tv_Option5.setOnClickListener(this);
        vh.tv_Option6.setOnClickListener(this);
        vh.tv_Option7.setOnClickListener(this);
        vh.tv_Option8.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each option case reports first, then highlights, then dismisses; option n sends n minus
        // one, e.g. tv_option3 sends queryBy(2) and calls setValue(2).
        switch (v.getId()) {
            case R.id.rl_big:
                dismiss();
                break;
            case R.id.tv_option1:
                if (listener != null) {
                    listener.queryBy(0);
                }
                setValue(0);
                dismiss();
                break;
            case R.id.tv_option2:
                if (listener != null) {
                    listener.queryBy(1);
                }
                setValue(1);
                dismiss();
                break;
            case R.id.tv_option3:
                if (listener != null) {
                    listener.queryBy(2);
                }
                setValue(2);
                dismiss();
                break;
            case R.id.tv_option4:
                if (listener != null) {
                    listener.queryBy(3);
                }
                setValue(3);
                dismiss();
                break;
            case R.id.tv_option5:
                if (listener != null) {
                    listener.queryBy(4);
                }
                setValue(4);
                dismiss();
                break;
            case R.id.tv_option6:
                if (listener != null) {
                    listener.queryBy(5);
                }
                setValue(5);
                dismiss();
                break;
            case R.id.tv_option7:
                if (listener != null) {
                    listener.queryBy(6);
                }
                setValue(6);
                dismiss();
                break;
            case R.id.tv_option8:
                if (listener != null) {
                    listener.queryBy(7);
                }
                setValue(7);
                dismiss();
                break;
            // Any id not listed simply closes the popup without reporting.
            default:
                dismiss();
                break;
        }
    }

    /**
     * Maps index 0 to 7 onto options 1 to 8; e.g. setValue(4) clears all eight, then colours
     * tv_Option5 and shows iv_Option5. Each case clears first, so at most one option stays
     * highlighted; an out-of-range value changes nothing and leaves the previous highlight in
     * place.
     */
    private void setValue(int value) {
        switch (value) {
            case 0:
                clearSelected();
                vh.tv_Option1.setTextColor(context.getResources().getColor(R.color.color_3dd1a5));
                vh.iv_Option1.setVisibility(View.VISIBLE);
                break;
            case 1:
                clearSelected();
                vh.tv_Option2.setTextColor(context.getResources().getColor(R.color.color_3dd1a5));
                vh.iv_Option2.setVisibility(View.VISIBLE);
                break;
            case 2:
                clearSelected();
                vh.tv_Option3.setTextColor(context.getResources().getColor(R.color.color_3dd1a5));
                vh.iv_Option3.setVisibility(View.VISIBLE);
                break;
            case 3:
                clearSelected();
                vh.tv_Option4.setTextColor(context.getResources().getColor(R.color.color_3dd1a5));
                vh.iv_Option4.setVisibility(View.VISIBLE);
                break;
            case 4:
                clearSelected();
                vh.tv_Option5.setTextColor(context.getResources().getColor(R.color.color_3dd1a5));
                vh.iv_Option5.setVisibility(View.VISIBLE);
                break;
            case 5:
                clearSelected();
                vh.tv_Option6.setTextColor(context.getResources().getColor(R.color.color_3dd1a5));
                vh.iv_Option6.setVisibility(View.VISIBLE);
                break;
            case 6:
                clearSelected();
                vh.tv_Option7.setTextColor(context.getResources().getColor(R.color.color_3dd1a5));
                vh.iv_Option7.setVisibility(View.VISIBLE);
                break;
            case 7:
                clearSelected();
                vh.tv_Option8.setTextColor(context.getResources().getColor(R.color.color_3dd1a5));
                vh.iv_Option8.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets all eight options to color_1a1a1a and hides their marks with INVISIBLE, which keeps
     * their space so rows do not shift when the highlight moves.
     */
    private void clearSelected() {
        vh.tv_Option1.setTextColor(context.getResources().getColor(R.color.color_1a1a1a));
        vh.iv_Option1.setVisibility(View.INVISIBLE);

        vh.tv_Option2.setTextColor(context.getResources().getColor(R.color.color_1a1a1a));
        vh.iv_Option2.setVisibility(View.INVISIBLE);

        vh.tv_Option3.setTextColor(context.getResources().getColor(R.color.color_1a1a1a));
        vh.iv_Option3.setVisibility(View.INVISIBLE);

        vh.tv_Option4.setTextColor(context.getResources().getColor(R.color.color_1a1a1a));
        vh.iv_Option4.setVisibility(View.INVISIBLE);

        vh.tv_Option5.setTextColor(context.getResources().getColor(R.color.color_1a1a1a));
        vh.iv_Option5.setVisibility(View.INVISIBLE);

        vh.tv_Option6.setTextColor(context.getResources().getColor(R.color.color_1a1a1a));
        vh.iv_Option6.setVisibility(View.INVISIBLE);

        vh.tv_Option7.setTextColor(context.getResources().getColor(R.color.color_1a1a1a));
        vh.iv_Option7.setVisibility(View.INVISIBLE);

        vh.tv_Option8.setTextColor(context.getResources().getColor(R.color.color_1a1a1a));
        vh.iv_Option8.setVisibility(View.INVISIBLE);

    }

    /**
     * 设置监听器
     */
    public void setOnQueryByChangedListener(
            OnQueryByChangedListener
                    listener) {
        // Replaces any earlier listener; passing null is allowed because onClick checks before
        // calling.
        this.listener = listener;
    }

    /**
     * Inner holder for the view lookups done in init: rl_big is the surrounding area, tv_OptionN
     * the labels and iv_OptionN their marks.
     */
    class ViewHolder {
        RelativeLayout rl_big;

        TextView tv_Option1;
        TextView tv_Option2;
        TextView tv_Option3;
        TextView tv_Option4;
        TextView tv_Option5;
        TextView tv_Option6;
        TextView tv_Option7;
        TextView tv_Option8;

        TextView iv_Option1;
        TextView iv_Option2;
        TextView iv_Option3;
        TextView iv_Option4;
        TextView iv_Option5;
        TextView iv_Option6;
        TextView iv_Option7;
        TextView iv_Option8;
    }

    /**
     * 监听器
     */
    public interface OnQueryByChangedListener {
        /**
         * Receives the zero-based index of the tapped option, 0 for the first through 7 for the
         * eighth, before the popup dismisses.
         */
        void queryBy(int queryBy);
    }
}
