/*
 * Shows one selectable time entry in a list: a checkbox, a time label and an optional bottom
 * divider. Each row carries a numeric value, set together with its display text through setData. A
 * tap on the checkbox reports the row itself to an OnSelectItemListener, so the owner can read
 * value, getTimeStr or getSelected from it. Selection state lives only in the checkbox, and
 * setSelected and getSelected both go through it.
 */
package com.alrelin.widget.act;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;

public class ActMsgAlertItemRender extends RelativeLayout {


    public CheckBox cb_select;
    public TextView tv_time;
    /**
     * Numeric value paired with the displayed time; this class only stores it for the owner or
     * listener to read.
     */
    public long value;
    private View view;

    private View bottom_line;
    private OnSelectItemListener onSelectItemListener;
    /**
     * Holds this so the anonymous click handler can pass the row rather than the handler object.
     */
    private ActMsgAlertItemRender self;

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

    public ActMsgAlertItemRender(Context context) {
        super(context);
        initView(context);
    }

    public ActMsgAlertItemRender(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        self = this;
        view=LayoutInflater.from(context).inflate(R.layout.act_msg_alert_item_view, this, true);

        bottom_line = view.findViewById(R.id.bottom_line);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        cb_select = (CheckBox) view.findViewById(R.id.cb_select);

        // A CheckBox toggles itself before its click listener runs, so getSelected called inside
        // onSelect already returns the new state.
        cb_select.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectItemListener!=null){
                    onSelectItemListener.onSelect(self);
                }


            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so a hidden divider takes no space in the layout.
     */
    public void setBottomLineVisible(boolean visible){
        if (visible){
            bottom_line.setVisibility(VISIBLE);
        }else {
            bottom_line.setVisibility(GONE);
        }
    }

    public void setData(long value,String time){
        this.value = value;
        tv_time.setText(time);
    }

    public interface OnSelectItemListener{
        void onSelect(ActMsgAlertItemRender self);
    }

    /**
     * Drives only the checkbox; super is not called, so the view's own selected state is left
     * unchanged.
     */
    @Override
    public void setSelected(boolean selected){
        cb_select.setChecked(selected);
    }

    /**
     * Reads the checkbox state, the only place selection is held.
     */
    public boolean getSelected(){
        return cb_select.isChecked();
    }

    public ActMsgAlertItemRender(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    //获取时间
    public String getTimeStr() {
        return tv_time.getText().toString();
    }
}
