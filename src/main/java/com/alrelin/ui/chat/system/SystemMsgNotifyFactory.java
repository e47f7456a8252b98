/*
 * Builds the list row for system messages whose infoType is 1, a title above a body text. isTarget
 * routes matching items here, createAssemblyItem inflates sys_info_article_item, onFindViews looks
 * up both text views once, and onSetData writes the message into them on each bind.
 */
package com.alrelin.ui.chat.system;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.sys.ReplyMsgInfo;
import com.alrelin.base.BaseAssemblyItem;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class SystemMsgNotifyFactory extends AssemblyItemFactory<SystemMsgNotifyFactory.SystemMsgNotifyView> {
    @Override
    public boolean isTarget(Object o) {
        // Only a ReplyMsgInfo passes; null and other types return false before the cast.
        if (!(o instanceof ReplyMsgInfo)) {
            return false;
        }
        ReplyMsgInfo data = (ReplyMsgInfo) o;
        return data.infoType == 1;
    }

    @Override
    public SystemMsgNotifyView createAssemblyItem(ViewGroup parent) {
        return new SystemMsgNotifyView(R.layout.sys_info_article_item, parent);
    }

    class SystemMsgNotifyView extends BaseAssemblyItem<ReplyMsgInfo> {

        TextView sysInfoArticleTitle;
        TextView sysInfoArticleContent;

        public SystemMsgNotifyView(int resId, ViewGroup parent) {
            super(resId, parent);
        }

        @Override
        protected void onFindViews() {
            sysInfoArticleTitle = (TextView) findViewById(R.id.sys_info_article_title);
            sysInfoArticleContent = (TextView) findViewById(R.id.sys_info_article_content);
        }

        @Override
        protected void onSetData(int position, ReplyMsgInfo data) {
            super.onSetData(position, data);
            sysInfoArticleTitle.setText(data.title);
            // The body comes from nofityContent, the same field the infoType 4 pay row uses for
            // its content.
            sysInfoArticleContent.setText(data.nofityContent);
        }
    }
}
