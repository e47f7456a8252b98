/*
 * Lets an AssemblyAdapter-based recycler list render a String data item as a footer row built from
 * page_coupon_footer. Clicks on the row's tv_foot_msg are passed to the Action1 given to the
 * factory, which receives that TextView so the caller can change it.
 */
package com.alrelin.ui.pay.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action1;

public class InsuranceFootFactory extends AssemblyRecyclerItemFactory<InsuranceFootFactory.Item> {

    Action1<TextView> action;

    public InsuranceFootFactory(Action1<TextView> action) {
        this.action = action;
    }

    @Override
    public boolean isTarget(Object data) {
        // Every String element is rendered as this footer whatever its content; the content is
        // never read, since onSetData is empty.
        return data instanceof String;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.page_coupon_footer, parent, action);
    }


    static class Item extends AssemblyRecyclerItem<String> {

        TextView tvButton;

        public Item(int itemLayoutId, ViewGroup parent, final Action1<TextView> action) {
            super(itemLayoutId, parent);
            tvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.call(tvButton);
                }
            });
        }

        @Override
        protected void onFindViews() {
            tvButton = (TextView) findViewById(R.id.tv_foot_msg);
        }

        @Override
        protected void onConfigViews(Context context) {

        }

        @Override
        protected void onSetData(int position, String data) {

        }
    }
}
