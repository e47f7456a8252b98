/*
 * Builds the list row for system messages whose infoType is 4, showing an intro line as the title,
 * a time string and content text. onSetData fills the three views on each bind, then colors the
 * title from the message's titleColor flag through updateTextStyle.
 */
package com.alrelin.ui.chat.system;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.ReplyMsgInfo;
import com.alrelin.base.BaseAssemblyItem;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class SystemMsgPayFactory extends AssemblyItemFactory<SystemMsgPayFactory.SystemMsgPayView> {
    @Override
    public boolean isTarget(Object o) {
        if (!(o instanceof ReplyMsgInfo)) {
            return false;
        }
        ReplyMsgInfo data = (ReplyMsgInfo) o;
        return data.infoType == 4;
    }

    @Override
    public SystemMsgPayView createAssemblyItem(ViewGroup parent) {
        return new SystemMsgPayView(R.layout.sys_info_pay_item_1, parent);
    }

    class SystemMsgPayView extends BaseAssemblyItem<ReplyMsgInfo> {

        TextView sysInfoPayTitle;
        TextView sysInfoPayTime;
        TextView sysPayContent;

        public SystemMsgPayView(int resId, ViewGroup parent) {
            super(resId, parent);
        }

        @Override
        protected void onFindViews() {
            // The views are looked up once per row and reused for every bind.
            sysInfoPayTitle = (TextView) findViewById(R.id.sys_info_pay_title);
            sysInfoPayTime = (TextView) findViewById(R.id.sys_info_pay_time);
            sysPayContent = (TextView) findViewById(R.id.sys_pay_content);
        }

        @Override
        protected void onSetData(int position, ReplyMsgInfo data) {
            super.onSetData(position, data);
            sysInfoPayTitle.setText(data.infoIntro);
            sysInfoPayTime.setText(data.timeStr);
            sysPayContent.setText(data.nofityContent);
            updateTextStyle(sysInfoPayTitle, data.titleColor);
        }

        /**
         * Maps the flag to a color resource: 0 gives color_1a1a1a and 1 gives color_de3024. Any
         * other value, for example 2, leaves the current color unchanged, which on a reused row is
         * the color set for the previous message.
         */
        private void updateTextStyle(TextView tv, int color) {
            // A missing view is skipped instead of being dereferenced.
            if (tv == null) {
                return;
            }
            if (color == 0) {
                tv.setTextColor(getItemView().getResources().getColor(R.color.color_1a1a1a));
            } else if (color == 1) {
                tv.setTextColor(getItemView().getResources().getColor(R.color.color_de3024));
            }
        }
    }
}
