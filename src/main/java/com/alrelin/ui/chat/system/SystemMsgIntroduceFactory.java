/*
 * Builds the list row for a ReplyMsgInfo whose infoType is 9. The row shows title, timeStr and
 * infoIntro, a cover image loaded from the image field, and a tappable view that opens the message
 * url in a web browser screen. The adapter calls isTarget to choose this factory,
 * createAssemblyItem to inflate sys_info_new_version_introduce, and onSetData on every bind.
 */
package com.alrelin.ui.chat.system;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.ReplyMsgInfo;
import com.alrelin.base.BaseAssemblyItem;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class SystemMsgIntroduceFactory extends AssemblyItemFactory<SystemMsgIntroduceFactory.SystemMsgIntroduceView> {

    @Override
    public boolean isTarget(Object o) {
        if(!(o instanceof ReplyMsgInfo))
            return false;

        return ((ReplyMsgInfo)o).infoType == 9;
    }

    @Override
    public SystemMsgIntroduceView createAssemblyItem(final ViewGroup viewGroup) {
        return new SystemMsgIntroduceView(R.layout.sys_info_new_version_introduce, viewGroup);
    }

    /**
     * The fields have no initializers, and that matters: Java runs initializers after super()
     * returns, so adding one would overwrite any view set during super(), such as the tvMore the
     * constructor uses next.
     */
    class SystemMsgIntroduceView extends BaseAssemblyItem<ReplyMsgInfo> {
        TextView tvTitle;
        TextView tvTime;
        TextView tvDesc;
        TextView tvMore;
        NetImageView nivCover;

        public SystemMsgIntroduceView(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looking up getData() inside onClick means the link matches the item bound at
                    // the moment of the tap.
                    UIHelper.startWebBrowser(getItemView().getContext(), getData().url);
                }
            });
        }

        @Override
        protected void onFindViews() {
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvDesc = (TextView) findViewById(R.id.tv_desc);
            tvMore = (TextView) findViewById(R.id.tv_more);
            nivCover = (NetImageView) findViewById(R.id.niv_cover);
        }

        @Override
        protected void onSetData(int i, ReplyMsgInfo replyMsgInfo) {
            super.onSetData(i, replyMsgInfo);
            tvTitle.setText(replyMsgInfo.title);
            tvTime.setText(replyMsgInfo.timeStr);
            tvDesc.setText(replyMsgInfo.infoIntro);
            nivCover.loadImage(replyMsgInfo.image);
        }
    }
}
