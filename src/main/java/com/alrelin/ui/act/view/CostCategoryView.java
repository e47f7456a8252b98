/*
 * Edits a variable-length list of ticket rows. Children are ordered as the CostCategoryItemView
 * rows, then the add button, then the footer text, which is why the row count is computed as
 * getChildCount() - 2. The hierarchy listener attaches or detaches the shared cost watcher as rows
 * come and go. It also hides the add button once maxItemView rows exist and shows the footer in
 * its place. Through mCostChangeListener it reports whether any row has a nonzero cost.
 */
package com.alrelin.ui.act.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActTicket;
import com.alrelin.utils.NumberUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class CostCategoryView extends LinearLayout implements View.OnClickListener,ViewGroup.OnHierarchyChangeListener{
    private int maxItemView=6;
    public CostCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        CostCategoryItemView costItemView = new CostCategoryItemView(getContext(), null);
        // addBtn is still null here, so indexOfChild returns -1 and the row is appended; the
        // button and footer follow it. The hierarchy listener is not set yet, which is why the
        // watcher is attached by hand.
        costItemView.etCost.addTextChangedListener(costChangeWatcher);
        addView(costItemView, indexOfChild(addBtn));

        addBtn = createAddBtn(context);
        addBtn.setOnClickListener(this);
        addView(addBtn);

        footView=createFootView();
        footView.setVisibility(GONE);
        addView(footView);

        setOnHierarchyChangeListener(this);
    }

    /**
     * One watcher is shared by every row, and any cost edit rescans all rows.
     */
    private SimpleTextWatcher costChangeWatcher=new SimpleTextWatcher(){
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            checkCostExist();
        }

    };

    public void setCostChangeListener(Action1<Boolean> listener){
        mCostChangeListener=listener;
    }

    private Action1<Boolean> mCostChangeListener;

    public View addBtn;

    /**
     * Only the footer text changes here. Button and footer visibility are recomputed on the next
     * row added or removed, or on addTickets.
     */
    public void setMaxItemView(int maxItemView){
        this.maxItemView=maxItemView;

        footView.setText(getContext().getString(R.string.msg_max_cost_item,maxItemView));
    }

    /**
     * The new child is already counted. With maxItemView 6, adding the sixth row makes 8 children;
     * 8 - 2 < 6 fails, so the button hides and the footer shows.
     */
    @Override
    public void onChildViewAdded(View parent, View child) {
        addBtn.setVisibility(getChildCount()-2<maxItemView?VISIBLE:GONE);
        footView.setVisibility(addBtn.getVisibility()==VISIBLE?GONE:VISIBLE);

        // Rows added through the listener get the watcher here, and the listener is told at once
        // because the new row may change the result.
        if (child instanceof CostCategoryItemView){
            ((CostCategoryItemView) child).etCost.addTextChangedListener(costChangeWatcher);
            checkCostExist();
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        addBtn.setVisibility(getChildCount()-2<maxItemView?VISIBLE:GONE);
        footView.setVisibility(addBtn.getVisibility()==VISIBLE?GONE:VISIBLE);

        // Detaching the watcher means edits to a removed row no longer trigger a rescan.
        if (child instanceof CostCategoryItemView){
            ((CostCategoryItemView) child).etCost.removeTextChangedListener(costChangeWatcher);
            checkCostExist();
        }
    }

    @Override
    public void onClick(View v) {
        // Inserted just before the add button so rows stay above it; onChildViewAdded then handles
        // the watcher and visibility.
        final CostCategoryItemView costItemView = new CostCategoryItemView(getContext(), null);
        addView(costItemView, indexOfChild(addBtn));
    }

    public void addTickets(List<ActTicket> list){
        // The listener is detached while the rows are rebuilt, so watchers are attached by hand
        // and checkCostExist runs once at the end. The button and footer visibility is
        // recomputed at the end.
        setOnHierarchyChangeListener(null);
        removeAllViews();
        addView(addBtn);
        addView(footView);
        // With a null or empty list, only the button and footer remain and the cost listener is
        // not called.
        if (list!= null && list.size() != 0 ) {
            for (ActTicket item : list) {
                CostCategoryItemView costItemView = new CostCategoryItemView(getContext(), null);
                addView(costItemView, indexOfChild(addBtn));
                costItemView.etCost.addTextChangedListener(costChangeWatcher);
                costItemView.setTicket(item);
            }
            setOnHierarchyChangeListener(this);
            checkCostExist();
        } else {
            setOnHierarchyChangeListener(this);
        }
        addBtn.setVisibility(getChildCount()-2<maxItemView?VISIBLE:GONE);
        footView.setVisibility(addBtn.getVisibility()==VISIBLE?GONE:VISIBLE);
    }

    /**
     * Only row children are read, so the button and footer are skipped. Each row's getTicket
     * builds its entry from the current text.
     */
    public List<ActTicket> getTickets(){
        int childCount=getChildCount();
        if (childCount==0)
            return Collections.emptyList();
        List<ActTicket> tickets=new ArrayList<>(childCount);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof CostCategoryItemView){
                tickets.add(((CostCategoryItemView) child).getTicket());
            }
        }
        return tickets;
    }

    /**
     * Builds a white, full-width bar holding a padded add icon and a label in a fixed colour; the
     * constructor routes its clicks to onClick.
     */
    private View createAddBtn(Context context){
        LinearLayout view=new LinearLayout(context);
        view.setOrientation(HORIZONTAL);
        int height = context.getResources().getDimensionPixelSize(R.dimen.dp_44);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        view.setBackgroundResource(R.color.white);

        ImageView imageView=new ImageView(context);
        imageView.setImageResource(R.drawable.add_icon_new);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int width = context.getResources().getDimensionPixelSize(R.dimen.dp_45);
        LayoutParams layoutParams=new LayoutParams(width,LayoutParams.MATCH_PARENT);
        imageView.setPadding(UIHelper.dipToPx(context,15),0,UIHelper.dipToPx(context,15),0);
        imageView.setLayoutParams(layoutParams);
        view.addView(imageView);

        TextView textView=new TextView(context);
        layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(getResources().getColor(R.color.color_3dd1a5));
        textView.setTextSize(16);
        textView.setText(R.string.action_add_cost);
        textView.setLayoutParams(layoutParams);
        view.addView(textView);

        return view;
    }

    private TextView footView;

    private TextView createFootView(){
        TextView textView = new TextView(getContext());
        textView.setText(getContext().getString(R.string.msg_max_cost_item,maxItemView));
        textView.setTextSize(13);
        textView.setTextColor(getResources().getColor(R.color.font_desc));
        LayoutParams layoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin=getResources().getDimensionPixelOffset(R.dimen.dp_10);
        layoutParams.topMargin=getResources().getDimensionPixelOffset(R.dimen.dp_5);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Reports true as soon as NumberUtils.parseDouble returns nonzero for one row's cost text, so
     * a negative amount counts too. It reports false when there are no rows. Nothing happens while
     * no listener is set.
     */
    private void checkCostExist(){
        if (mCostChangeListener==null)
            return;
        int childCount=getChildCount();
        boolean hasCost=false;
        for (int i = 0; i < childCount; i++) {
            View child=getChildAt(i);
            if (child instanceof CostCategoryItemView){
                if (NumberUtils.parseDouble(((CostCategoryItemView) child).etCost.getText().toString())!=0){
                    hasCost=true;
                    break;
                }
            }
        }
        mCostChangeListener.call(hasCost);
    }
}
