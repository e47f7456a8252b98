/*
 * Builds the list row for system messages whose infoType is 2 or 8; both kinds share the
 * sys_info_comment_item layout and the same binding. onFindViews looks up four text views once,
 * and onSetData fills them from the message on each bind.
 */
package com.alrelin.ui.chat.system;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.ReplyMsgInfo;
import com.alrelin.base.BaseAssemblyItem;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class SystemMsgReplyFactory extends AssemblyItemFactory<SystemMsgReplyFactory.SystemMsgReplyView> {
    @Override
    public boolean isTarget(Object o) {
        if (!(o instanceof ReplyMsgInfo)) {
            return false;
        }
        ReplyMsgInfo data = (ReplyMsgInfo) o;
        // Both values route here, and none of the other factories here claims 2 or 8.
        return data.infoType == 2 || data.infoType == 8;
    }

    @Override
    public SystemMsgReplyView createAssemblyItem(ViewGroup parent) {
        return new SystemMsgReplyView(R.layout.sys_info_comment_item, parent);
    }

    class SystemMsgReplyView extends BaseAssemblyItem<ReplyMsgInfo>  {
        TextView sysInfoCmtTitle;
        TextView sysInfoCmtContent;
        TextView sysInfoCmtArticleTitle;
        TextView sysInfoCmtTime;

        public SystemMsgReplyView(int resId, ViewGroup parent) {
            super(resId, parent);
        }

        @Override
        protected void onFindViews() {
            sysInfoCmtTitle = (TextView) findViewById(R.id.sys_info_cmt_title);
            sysInfoCmtContent = (TextView) findViewById(R.id.sys_info_cmt_content);
            sysInfoCmtArticleTitle = (TextView) findViewById(R.id.sys_info_cmt_article_title);
            sysInfoCmtTime = (TextView) findViewById(R.id.sys_info_cmt_time);
        }

        @Override
        protected void onSetData(int position, ReplyMsgInfo data) {
            super.onSetData(position, data);
            // The fields map in order: title to the heading, subTitle to the content, subContent1
            // to the article title view and subContent2 to the time view.
            sysInfoCmtTitle.setText(data.title);
            sysInfoCmtContent.setText(data.subTitle);
            sysInfoCmtArticleTitle.setText(data.subContent1);
            sysInfoCmtTime.setText(data.subContent2);
        }
    }
}
