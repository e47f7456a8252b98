/*
 * Builds a single-line prompt row for system messages whose infoType is 0, using the
 * message_item_prompt layout. On every bind, onSetData turns the message's createTime into display
 * text through DateTimeUtils.timeT7.
 */
package com.alrelin.ui.chat.system;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.ReplyMsgInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.BaseAssemblyItem;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class SystemMsgTimeFactory extends AssemblyItemFactory<SystemMsgTimeFactory.SystemMsgTimeView> {
    @Override
    public boolean isTarget(Object o) {
        if (!(o instanceof ReplyMsgInfo)) {
            return false;
        }
        ReplyMsgInfo data = (ReplyMsgInfo) o;
        // Of the factories here, only this one claims infoType 0.
        return data.infoType == 0;
    }

    @Override
    public SystemMsgTimeView createAssemblyItem(ViewGroup parent) {
        return new SystemMsgTimeView(R.layout.message_item_prompt, parent);
    }

    class SystemMsgTimeView extends BaseAssemblyItem<ReplyMsgInfo> {

        TextView tvPrompt;

        public SystemMsgTimeView(int resId, ViewGroup parent) {
            super(resId, parent);
        }

        @Override
        protected void onFindViews() {
            tvPrompt = (TextView) findViewById(R.id.tv_prompt);
        }

        @Override
        protected void onSetData(int position, ReplyMsgInfo data) {
            super.onSetData(position, data);
            // Only createTime is read; the title and the other text fields of the message are not
            // shown in this row.
            tvPrompt.setText(DateTimeUtils.timeT7(data.createTime));
        }
    }
}
