/*
 * Edits one ticket row (name, member count and cost) and removes itself from its parent when its
 * delete icon is tapped. setTicket fills the fields and keeps the ticket as the view's tag.
 * getTicket writes the current text back into that same object, or into a new one, with cost
 * stored in hundredths.
 */
package com.alrelin.ui.act.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActTicket;
import com.alrelin.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.Locale;

public class CostCategoryItemView extends LinearLayout implements View.OnClickListener{
    public CostCategoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_act_cost,this);
        etName=(EditText)findViewById(R.id.et_name);
        etCount=(EditText)findViewById(R.id.et_count);
        etCost=(EditText)findViewById(R.id.et_cost);

        contentApply=findViewById(R.id.content_apply);
        textApply=(TextView)findViewById(R.id.text_apply);

        findViewById(R.id.iv_add_hxitem).setOnClickListener(this);
    }

    /**
     * Removing itself lets a CostCategoryView parent update its add button and cost listener
     * through its hierarchy callbacks.
     */
    @Override
    public void onClick(View v) {
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup){
            ((ViewGroup) parent).removeView(this);
        }
    }

    private EditText etName;
    private EditText etCount;
    /**
     * Package-visible so that CostCategoryView can attach its cost watcher.
     */
    EditText etCost;
    private View contentApply;
    private TextView textApply;

    public void setTicket(ActTicket ticket){
        if (ticket==null)
            return;

        // A locked ticket keeps its member count editable but fixes its name and cost. Its delete
        // icon is dimmed and stops responding.
        if (ticket.lock){
            etName.setEnabled(false);
            etCost.setEnabled(false);

            findViewById(R.id.iv_add_hxitem).setAlpha(0.5f);
            findViewById(R.id.iv_add_hxitem).setOnClickListener(null);
        }
        etName.setText(ticket.name);
        // A count of zero or less, or a negative cost, leaves that field empty; a cost of 1250
        // shows as "12.50".
        if (ticket.memberCount>0)
            etCount.setText(String.valueOf(ticket.memberCount));
        if (ticket.cost>=0){
            etCost.setText(String.format(Locale.getDefault(),"%.2f",ticket.cost*1.0/100));
        }

        if(ticket.applyCount!=0) {
            contentApply.setVisibility(VISIBLE);

            textApply.setText(getContext().getString(R.string.msg_app_count_holder, ticket.applyCount));
        }

        setTag(ticket);
    }

    public ActTicket getTicket(){
        ActTicket ticket= (ActTicket) getTag();
        if (ticket==null)
            ticket=new ActTicket();
        ticket.name=etName.getText().toString().trim();
        // The count fallback passed here is -1.
        ticket.memberCount=NumberUtils.parseInt(etCount.getText().toString(),-1);
        // The cost fallback -1.0 becomes -100 after scaling. Going through BigDecimal keeps
        // decimal input exact: "0.29" times 100 gives 29, whereas 0.29 * 100 as a double is
        // 28.999999999999996 and would truncate to 28.
        ticket.cost=new BigDecimal(String.valueOf(NumberUtils.parseDouble(etCost.getText().toString(),-1d))).multiply(
                new BigDecimal(String.valueOf(100))).intValue();
        return ticket;
    }
}
