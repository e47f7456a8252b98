/*
 * Builds the rows of the activity picker for MyManagerActInfo items. Each row shows the cover,
 * title, time range, number of sign-ups and a checked or unchecked icon based on the item's
 * selected flag. A tap on a row hands its current item to the Action1 given to the constructor.
 * The factory never changes selection itself: the callback does, then asks for a redraw, and that
 * re-runs onSetData to update the icon.
 */
package com.alrelin.ui.act.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.MyManagerActInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action1;

public class SelectActFactory extends AssemblyRecyclerItemFactory<SelectActFactory.Item> {

    /**
     * Every Item this factory creates shares this one action.
     */
    Action1<MyManagerActInfo> clickAction;

    @Override public boolean isTarget(Object o) {
        // Matches by type, so every MyManagerActInfo in the adapter is drawn by this factory.
        return o instanceof MyManagerActInfo;
    }

    public SelectActFactory(Action1<MyManagerActInfo> clickAction) {
        this.clickAction = clickAction;
    }


    @Override public Item createAssemblyItem(ViewGroup parent) {
        // attachToRoot is false so that RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_act_select, parent, false);
        return new Item(view, clickAction);
    }

    static class Item extends AssemblyRecyclerItem<MyManagerActInfo>{

        NetImageView nivCover;
        EmojiTextView tvActTitle;
        TextView tvTime;
        TextView textApplyCount;
        ImageView ivSelected;


        public Item(View itemView, final Action1<MyManagerActInfo> action) {
            super(itemView);
            // The listener is set once per holder. getData() is read at click time, so it reports
            // whichever item the holder shows now, not the one it showed when created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    action.call(getData());
                }
            });
        }

        @Override protected void onFindViews() {
            nivCover = (NetImageView) findViewById(R.id.niv_cover);
            tvActTitle = (EmojiTextView) findViewById(R.id.tv_act_title);
            tvTime = (TextView) findViewById(R.id.tv_time);
            textApplyCount = (TextView) findViewById(R.id.text_apply_count);
            ivSelected = (ImageView) findViewById(R.id.iv_selected);
        }
        @Override protected void onSetData(int i, MyManagerActInfo actInfo) {
            nivCover.loadImage(actInfo.cover);
            tvActTitle.setText(actInfo.title);
            // Both ends are formatted with smartTime2(…, false), giving "时间 <begin> 至 <end>".
            tvTime.setText("时间 " + DateTimeUtils.smartTime2(actInfo.begin, false) + " 至 " + DateTimeUtils.smartTime2(actInfo.end, false));
            textApplyCount.setText("报名: " + actInfo.applyCount);
            // The icon is set for both states, so a recycled row never keeps a stale check mark.
            ivSelected.setImageResource(actInfo.selected ? R.drawable.ico_checked : R.drawable.ico_unchecked);
        }
        @Override protected void onConfigViews(Context context) {

        }
    }
}
