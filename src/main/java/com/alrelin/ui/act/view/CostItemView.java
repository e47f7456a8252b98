/*
 * Shows one ticket read-only as its name, member count and price.
 */
package com.alrelin.ui.act.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActTicket;

import java.util.Locale;

public class CostItemView extends LinearLayout{

    public CostItemView(Context context) {
        super(context);
        inflate(context, R.layout.item_cost_item,this);
        name=(TextView)findViewById(R.id.name);
        count=(TextView)findViewById(R.id.count);
        money=(TextView)findViewById(R.id.money);
    }

    private TextView name;
    private TextView count;
    private TextView money;

    public void setTickets(ActTicket ticket){
        if (ticket==null)
            return;
        name.setText(ticket.name);

        // A member count of -1 is shown as the people label followed by the unlimited text; other
        // values go through the count format string.
        if (ticket.memberCount == -1) {
            count.setText(getContext().getString(R.string.label_number_of_people) + " "
                    + getContext().getString(R.string.unlimited));
        } else {
            count.setText(getContext().getString(R.string.label_act_cost_count,ticket.memberCount));
        }
        // Cost is held in hundredths, so 1250 shows as ￥12.50; the decimal separator follows the
        // default locale.
        money.setText("￥"+String.format(Locale.getDefault(),"%.2f",ticket.cost*1.0/100));
    }
}
