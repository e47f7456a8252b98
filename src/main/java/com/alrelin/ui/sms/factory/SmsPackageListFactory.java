/*
 * Renders rows for SmsPackageInfo with the package name, message count and price. The price is
 * stored in hundredths. It shows as a whole number when it divides evenly by 100 and with two
 * decimals otherwise. The base item inflates the layout from its resource id, and a row tap sends
 * the bound package to the callback passed to the factory.
 */
package com.alrelin.ui.sms.factory;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sms.SmsPackageInfo;

import java.util.Locale;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

import rx.functions.Action1;

public class SmsPackageListFactory extends AssemblyRecyclerItemFactory<SmsPackageListFactory.Item> {

    public Activity activity;
    private Action1<SmsPackageInfo> clickAction;

    public SmsPackageListFactory(Activity activity, Action1<SmsPackageInfo> clickAction) {
        this.activity = activity;
        this.clickAction = clickAction;
    }

    @Override
    public boolean isTarget(Object itemData) {
        return itemData instanceof SmsPackageInfo;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        // The layout id and parent go to the base constructor, which does the inflation instead of
        // this factory.
        return new Item(R.layout.item_sms_package, parent, clickAction);
    }


    public static class Item extends AssemblyRecyclerItem<SmsPackageInfo> {
        private TextView tvName;
        private TextView tvNumber;
        private TextView tvPrice;
        private Action1<SmsPackageInfo> action;

        public Item(int layoutResId, ViewGroup parent, Action1<SmsPackageInfo> action) {
            super(layoutResId, parent);
            this.action = action;
        }

        @Override
        protected void onFindViews() {
            tvName = (TextView) findViewById(R.id.tv_name);
            tvNumber = (TextView) findViewById(R.id.tv_number);
            tvPrice = (TextView) findViewById(R.id.tv_price);
        }

        @Override
        protected void onConfigViews(Context context) {
            // getData() is read when the tap happens, so after recycling the callback gets the
            // package currently bound.
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.call(getData());
                }
            });
        }

        @Override
        protected void onSetData(int i, SmsPackageInfo data) {
            tvName.setText(data.name);
            // Prefixing "" turns the number into a String, so TextView gets text rather than the
            // int overload that looks up a resource id.
            tvNumber.setText("" + data.number);

            // Example: 1500 gives "15", and 1550 fails the check, giving "15.50". Under a
            // comma-decimal default locale it becomes "15,50". A negative value such as -150
            // leaves remainder -50 and so takes the decimal branch as "-1.50".
            if (data.price % 100 == 0) {
                tvPrice.setText(String.format(Locale.getDefault(), "%d", data.price / 100));
            } else {
                // Dividing as a double keeps the fraction that integer division by 100 would drop.
                tvPrice.setText(String.format(Locale.getDefault(), "%.2f", Long.valueOf(data.price).doubleValue() / 100.0));
            }

        }
    }
}
