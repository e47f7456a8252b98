/*
 * Renders a header row whose data is a plain String, shown as a description. The Item keeps the
 * Activity so its two listeners can leave the screen. The buy button starts the SMS package list
 * through Bundler, and a tap on the content area opens a help page through
 * UIHelper.startWebBrowser. Both listeners are attached once, when the views are found, because
 * neither depends on the bound text.
 */
package com.alrelin.ui.sms.factory;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;

import in.workarounds.bundler.Bundler;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class SmsIndexHeadViewFactory extends AssemblyRecyclerItemFactory<SmsIndexHeadViewFactory.Item> {

    private Activity activity;

    public SmsIndexHeadViewFactory(Activity app) {
        this.activity = app;
    }

    @Override
    public boolean isTarget(Object itemData) {
        // Every String in the adapter's data gets this header layout, so a list that uses this
        // factory can hold only one kind of String item.
        return itemData instanceof String;
    }

    @Override
    public SmsIndexHeadViewFactory.Item createAssemblyItem(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sms_index_head, parent, false);

        // The Activity is passed down because the static Item has no outer instance to read it
        // from.
        return new SmsIndexHeadViewFactory.Item(view, activity);
    }

    public static class Item extends AssemblyRecyclerItem<String> {
        TextView tvDesc;
        Button btnBuySms;
        Button btnGoRecord;
        LinearLayout llContent;

        private Activity activity;

        public Item(View itemView, Activity activity) {
            super(itemView);
            this.activity = activity;
        }

        @Override
        protected void onFindViews() {
            tvDesc = (TextView) findViewById(R.id.tv_desc);
            btnBuySms = (Button) findViewById(R.id.btn_buy_sms);
            llContent = (LinearLayout) findViewById(R.id.ll_content);

            // Set in onFindViews rather than onSetData, so the listeners are attached once per
            // created row and not on every rebind.
            btnBuySms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundler.smsPackageListActivity().start(activity);
                }
            });

            llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startWebBrowser(activity,
                            "https://im.app-host.example/resource/pages/sms_question.html");
                }
            });
        }

        @Override
        protected void onConfigViews(Context context) {

        }

        @Override
        protected void onSetData(int i, String data) {
            // The bound String is shown unchanged.
            tvDesc.setText(data);
        }
    }

}
