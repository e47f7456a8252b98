package com.alrelin.ui.chat.itemfactory;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.protocol.sport.SportDateMessage;
import com.alrelin.api.utils.DateTimeUtils;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;


/**
 * Shows a date line in the sport message list, reusing the prompt layout's single text view.
 */
public class SportDateItemFactory extends AssemblyItemFactory<SportDateItemFactory.SportDateItem> {
    public SportDateItemFactory(Context context) {
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof SportDateMessage;
    }

    @Override
    public SportDateItem createAssemblyItem(ViewGroup viewGroup) {
        return new SportDateItem(R.layout.message_item_prompt, viewGroup);
    }

    public class SportDateItem extends AssemblyItem<SportDateMessage>{

        private TextView tv_time;

        public SportDateItem(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            tv_time = (TextView) findViewById(R.id.tv_prompt);
        }

        @Override
        protected void onConfigViews(Context context) {

        }

        @Override
        protected void onSetData(int position, SportDateMessage data) {
            // createtime is formatted with timeT7, not the timeT5 used by the recent-contact rows.
            tv_time.setText(DateTimeUtils.timeT7(data.createtime));
        }
    }
}
