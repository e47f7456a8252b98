/*
 * Builds the list row for system messages whose infoType is 3, showing a photo thumbnail with its
 * album and club titles. isTarget routes matching items here, onFindViews looks up the four views
 * once per row, and onSetData copies the message fields into them each time the row is bound.
 */
package com.alrelin.ui.chat.system;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.ReplyMsgInfo;
import com.alrelin.base.BaseAssemblyItem;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class SystemMsgAlbumFactory extends AssemblyItemFactory<SystemMsgAlbumFactory.SystemMsgAlbumView> {
    @Override
    public boolean isTarget(Object o) {
        // Anything that is not a ReplyMsgInfo, null included, is rejected before the cast.
        if (!(o instanceof ReplyMsgInfo)) {
            return false;
        }
        ReplyMsgInfo data = (ReplyMsgInfo) o;
        return data.infoType == 3;
    }

    @Override
    public SystemMsgAlbumView createAssemblyItem(ViewGroup parent) {
        return new SystemMsgAlbumView(R.layout.sys_info_photo_item, parent);
    }

    class SystemMsgAlbumView extends BaseAssemblyItem<ReplyMsgInfo> {

        TextView sysInfoPtoTitle;
        TextView sysInfoPtoType;
        NetImageView sysInfoPtoPto;
        TextView sysInfoPtoAlbumName;

        public SystemMsgAlbumView(int resId, ViewGroup parent) {
            super(resId, parent);
        }

        @Override
        protected void onFindViews() {
            sysInfoPtoTitle = (TextView) findViewById(R.id.sys_info_pto_title);
            sysInfoPtoPto = (NetImageView) findViewById(R.id.sys_info_pto_pto);
            sysInfoPtoType = (TextView) findViewById(R.id.sys_info_pto_type);
            sysInfoPtoAlbumName = (TextView) findViewById(R.id.sys_info_pto_album_name);
        }

        @Override
        protected void onSetData(int position, ReplyMsgInfo data) {
            super.onSetData(position, data);
            // photoInfo must be non-null for these rows, because the album title and thumbnail
            // path both come from it; the club title and heading come from the message itself.
            sysInfoPtoAlbumName.setText(data.photoInfo.albumTitle);
            sysInfoPtoPto.load160X160Image(data.photoInfo.path, 0);
            sysInfoPtoType.setText(data.clubTitle);
            sysInfoPtoTitle.setText(data.title);
        }
    }
}
