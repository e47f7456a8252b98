/*
 * Rebuilds its children as one read-only CostItemView per ticket, in list order, each time
 * setTickets is called; a null or empty list leaves it empty.
 */
package com.alrelin.ui.act.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alrelin.api.data.activity.ActTicket;

import java.util.List;

public class CostListContainer extends LinearLayout {
    public CostListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Old rows are removed first, so calling this again replaces the rows rather than appending to
     * them.
     */
    public void setTickets(List<ActTicket> list){
        removeAllViews();
        if (list==null || list.size()==0)
            return;
        for (ActTicket actTicket : list) {
            CostItemView costItemView=new CostItemView(getContext());
            costItemView.setTickets(actTicket);
            addView(costItemView);
        }
    }
}
