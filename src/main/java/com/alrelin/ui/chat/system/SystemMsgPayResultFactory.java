/*
 * Builds the list row for system messages whose infoType is 5, a variant of the infoType 4 pay row
 * that adds a subtitle. onSetData writes intro, time, txResultContent and txResultStr into four
 * text views on each bind, then colors the title from titleColor through updateTextStyle.
 */
package com.alrelin.ui.chat.system;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.ReplyMsgInfo;
import com.alrelin.base.BaseAssemblyItem;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class SystemMsgPayResultFactory extends AssemblyItemFactory<SystemMsgPayResultFactory.SystemMsgPayResultView> {
    @Override
    public boolean isTarget(Object o) {
        if (!(o instanceof ReplyMsgInfo)) {
            return false;
        }
        ReplyMsgInfo data = (ReplyMsgInfo) o;
        return data.infoType == 5;
    }

    @Override
    public SystemMsgPayResultView createAssemblyItem(ViewGroup parent) {
        return new SystemMsgPayResultView(R.layout.sys_info_pay_item_2, parent);
    }

    class SystemMsgPayResultView extends BaseAssemblyItem<ReplyMsgInfo> {

        TextView sysInfoPayTitle;
        TextView sysInfoPayTime;
        TextView sysInfoPaySubtitle;
        TextView sysPayContent;

        public SystemMsgPayResultView(int resId, ViewGroup parent) {
            super(resId, parent);
        }

        @Override
        protected void onFindViews() {
            sysInfoPayTitle = (TextView) findViewById(R.id.sys_info_pay_title);
            sysInfoPayTime = (TextView) findViewById(R.id.sys_info_pay_time);
            sysInfoPaySubtitle = (TextView) findViewById(R.id.sys_info_pay_subtitle);
            sysPayContent = (TextView) findViewById(R.id.sys_pay_content);
        }

        @Override
        protected void onSetData(int position, ReplyMsgInfo data) {
            super.onSetData(position, data);
            sysInfoPayTitle.setText(data.infoIntro);
            sysInfoPayTime.setText(data.timeStr);
            // The subtitle shows txResultContent, while the lower content view shows txResultStr
            // rather than the nofityContent used by the infoType 4 row.
            sysInfoPaySubtitle.setText(data.txResultContent);
            sysPayContent.setText(data.txResultStr);
            updateTextStyle(sysInfoPayTitle, data.titleColor);
        }

        /**
         * Flag 0 selects color_1a1a1a and 1 selects color_de3024. Any other value, such as 2,
         * skips setTextColor, so a reused row keeps the previous message's title color.
         */
        private void updateTextStyle(TextView tv, int color) {
            // A null view returns early instead of throwing.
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
