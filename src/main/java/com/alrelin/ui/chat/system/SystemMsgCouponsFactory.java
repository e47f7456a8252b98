/*
 * Builds the list row for a ReplyMsgInfo whose infoType is 10, showing its title, timeStr and
 * detail. A tappable view opens the message url in the sport mall browser screen. isTarget selects
 * the row, createAssemblyItem inflates sys_info_coupons_item, and onSetData copies the text fields
 * on each bind.
 */
package com.alrelin.ui.chat.system;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.ReplyMsgInfo;
import com.alrelin.base.BaseAssemblyItem;
import com.alrelin.utils.UIHelper;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class SystemMsgCouponsFactory extends AssemblyItemFactory<SystemMsgCouponsFactory.SystemMsgCouponsView> {

    @Override
    public boolean isTarget(Object o) {
        // Non-ReplyMsgInfo items return false here, so the cast below only ever sees a
        // ReplyMsgInfo.
        if(!(o instanceof ReplyMsgInfo))
            return false;

        return ((ReplyMsgInfo)o).infoType == 10;
    }

    @Override
    public SystemMsgCouponsView createAssemblyItem(final ViewGroup viewGroup) {
        return new SystemMsgCouponsView(R.layout.sys_info_coupons_item, viewGroup);
    }

    class SystemMsgCouponsView extends BaseAssemblyItem<ReplyMsgInfo> {
        TextView tvTitle;
        TextView tvTime;
        TextView tvDesc;
        TextView tvMore;

        public SystemMsgCouponsView(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
            // tvMore has to be found already when this line runs, since it is used right after
            // super(). The url is read from getData() on each click rather than captured now, so
            // it follows the item bound most recently.
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIHelper.startSportMallWebBrowserActivity(getItemView().getContext(), getData().url);
                }
            });
        }

        @Override
        protected void onFindViews() {
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvDesc = (TextView) findViewById(R.id.tv_desc);
            tvMore = (TextView) findViewById(R.id.tv_more);
        }

        @Override
        protected void onSetData(int i, ReplyMsgInfo replyMsgInfo) {
            super.onSetData(i, replyMsgInfo);
            tvTitle.setText(replyMsgInfo.title);
            tvTime.setText(replyMsgInfo.timeStr);
            tvDesc.setText(replyMsgInfo.detail);
        }
    }
}
