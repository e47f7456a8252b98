/*
 * Supplies the row for system messages whose infoType is 99. The view only inflates
 * sys_info_empty_item and binds no data, so the layout alone decides what is shown.
 */
package com.alrelin.ui.chat.system;

import android.view.ViewGroup;

import com.alrelin.R;
import com.alrelin.api.data.sys.ReplyMsgInfo;
import com.alrelin.base.BaseAssemblyItem;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class SystemMsgEmptyFactory extends AssemblyItemFactory<SystemMsgEmptyFactory.SystemMsgEmptyView> {

    @Override
    public boolean isTarget(Object o) {
        if (!(o instanceof ReplyMsgInfo)) {
            return false;
        }
        ReplyMsgInfo data = (ReplyMsgInfo) o;
        return data.infoType == 99;
    }

    @Override
    public SystemMsgEmptyView createAssemblyItem(ViewGroup parent) {
        return new SystemMsgEmptyView(R.layout.sys_info_empty_item, parent);
    }

    /**
     * The view overrides neither the find nor the bind step, because it has no fields to fill.
     */
    class SystemMsgEmptyView extends BaseAssemblyItem<ReplyMsgInfo> {

        public SystemMsgEmptyView(int resId, ViewGroup parent) {
            super(resId, parent);
        }
    }
}
