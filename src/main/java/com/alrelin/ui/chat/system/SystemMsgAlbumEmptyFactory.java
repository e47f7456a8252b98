/*
 * Builds the list row for a ReplyMsgInfo whose infoType is 7. The row shows the message title and
 * a tappable view that opens a club album screen for the message's clubID. The adapter calls
 * isTarget to pick this factory, createAssemblyItem to inflate the row, and onSetData to fill it
 * for each bound item.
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

public class SystemMsgAlbumEmptyFactory extends AssemblyItemFactory<SystemMsgAlbumEmptyFactory.SystemMsgAlbumEmptyView> {

    @Override
    public boolean isTarget(Object o) {
        // Checking the type first lets any other object return false instead of failing on the
        // cast below.
        if(!(o instanceof ReplyMsgInfo))
            return false;

        return ((ReplyMsgInfo)o).infoType == 7;
    }

    @Override
    public SystemMsgAlbumEmptyView createAssemblyItem(final ViewGroup viewGroup) {
        return new SystemMsgAlbumEmptyView(R.layout.sys_info_ablum_clean_item, viewGroup);
    }

    class SystemMsgAlbumEmptyView extends BaseAssemblyItem<ReplyMsgInfo> {
        TextView tvContent;
        TextView tvClean;

        public SystemMsgAlbumEmptyView(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
            // The listener reads getData() at click time, so a reused row opens the club of
            // whatever item it currently shows.
            tvClean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIHelper.startClubEmptyActAlbumActivity(getItemView().getContext(), getData().clubID);
                }
            });
        }

        @Override
        protected void onFindViews() {
            tvContent = (TextView) findViewById(R.id.tv_content);
            tvClean = (TextView) findViewById(R.id.tv_clean);
        }

        @Override
        protected void onSetData(int i, ReplyMsgInfo replyMsgInfo) {
            super.onSetData(i, replyMsgInfo);
            tvContent.setText(replyMsgInfo.title);
        }
    }
}
