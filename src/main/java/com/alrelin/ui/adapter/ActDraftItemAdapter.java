/*
 * Fills a list with saved activity drafts, one row per UserActivityInfo showing its cover, title
 * and start time. Tapping the content area or the icon opens the draft's detail screen. The row
 * button either deletes the draft through the ActDraftBoxPage or reloads it, depending on the flag
 * set by setIsDelete. Reloading shows a not-compatible popup when the draft has an edit URL.
 * Otherwise it shows the shared PopupDialogWidget or calls coverDraft on the host, chosen by
 * hasContent.
 */
package com.alrelin.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.user.UserActivityInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.ActDraftActivity;
import com.alrelin.ui.act.ActDraftBoxPage;
import com.alrelin.ui.act.dialog.PopupActNotCompatDialogWidget;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.List;

public class ActDraftItemAdapter extends BaseAdapter implements View.OnClickListener{

    /**
     * Items are cast to UserActivityInfo when bound and clicked, so the list must hold only that
     * type; a null list shows zero rows.
     */
    private List<Object> dataLists;
    private PopupDialogWidget mDialogWidget;
    private boolean hasContent;
    /**
     * Must be an Activity for the not-compatible popup, and an ActDraftActivity when the reload
     * path calls coverDraft.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private int requestType;
    private ActDraftBoxPage page;

    public ActDraftItemAdapter(Context context, List<Object> lists, PopupDialogWidget dialogWidget, boolean hasContent, int requestType,ActDraftBoxPage page) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.dataLists = lists;
        this.mDialogWidget = dialogWidget;
        this.hasContent = hasContent;
        this.requestType = requestType;
        this.page = page;
    }

    @Override
    public int getCount() {

        if (dataLists != null) {
            return dataLists.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return dataLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        UserActivityInfo item = (UserActivityInfo) getItem(position);

        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_act_template, parent, false);
            vh.icon = (NetImageView) convertView
                    .findViewById(R.id.template_icon);
            vh.title = (TextView) convertView
                    .findViewById(R.id.template_title);
            vh.time = (TextView) convertView
                    .findViewById(R.id.template_time);
            vh.reload = (Button) convertView
                    .findViewById(R.id.template_reload);
            vh.contentLayout = (LinearLayout) convertView
                    .findViewById(R.id.template_content_layout);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder) convertView.getTag();
        }

        // Tags are reset on every bind because rows are recycled; the click handler reads the item
        // back from the tapped view's tag.
        vh.reload.setTag(item);
        vh.contentLayout.setTag(item);
        vh.icon.setTag(item);

        vh.icon.load160X160ImageRound(item.cover);
        vh.title.setText(item.title);
        // A begin of 0 hides the time, which also clears a time left by a recycled row.
        if(item.begin != 0){
        	vh.time.setText(DateTimeUtils.getTimeYYYYMMDDHHMM(item.begin));
        	vh.time.setVisibility(View.VISIBLE);
        }else{
        	vh.time.setVisibility(View.GONE);
        }
        
        vh.contentLayout.setOnClickListener(this);
        vh.icon.setOnClickListener(this);
        onDeleteMode(vh, position);
        
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
	        case R.id.template_content_layout:
	        case R.id.template_icon:
	            UserActivityInfo item = (UserActivityInfo) v.getTag();
	            // requestType 1 is passed as true and any other value as false.
	            UIHelper.startActDraftDetailActivity(mContext, hasContent, item.detailUrl, item.activityID, requestType == 1, item.activityEditUrl);
	            break;
	            
	        default:
	            break;
        }
    }
    
    /**
     * Changes what the row button does, but only for rows bound after the change, such as after
     * notifyDataSetChanged.
     */
    boolean isDelete = false;
    public void setIsDelete(boolean isDelete){
    	this.isDelete = isDelete;
    }

    /**
     * Replaces the row button's text, look and listener on every bind, so a recycled row never
     * keeps the other mode's handler.
     */
    public void onDeleteMode(ViewHolder vh,final int position){
    	if(isDelete){
    		vh.reload.setText(R.string.delete);
    		vh.reload.setBackgroundResource(R.drawable.delete_bg);
    		vh.reload.setTextColor(WJApplication.getAppContext().getResources().getColor(R.color.color_969696));
    		vh.reload.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Looks the item up by position when clicked, while the reload handler below
					// uses the item captured at bind time.
					UserActivityInfo item = (UserActivityInfo)getItem(position);
					page.onDeleteDraftItem(item, requestType);
				}
			});
    	}else{
    		final UserActivityInfo info = (UserActivityInfo)getItem(position);
    		vh.reload.setText(R.string.reload);
    		vh.reload.setBackgroundResource(R.drawable.reload_bg);
    		vh.reload.setTextColor(WJApplication.getAppContext().getResources().getColor(R.color.color_3dd1a5));
    		vh.reload.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
		            // An item with an activityEditUrl is not reloaded; a popup built with that URL
		            // is shown instead.
		            if (StringUtils.notEmpty(info.activityEditUrl)) {
		                showActivityNotCompatible(info.activityEditUrl);
		                return;
		            }

		            // With existing content, the shared dialog widget is given the activity ID and
		            // shown; otherwise coverDraft is called on the host activity right away.
		            if (hasContent) {
		                mDialogWidget.value = info.activityID;
		                mDialogWidget.showPopupWindow();
		            } else {
		                ((ActDraftActivity) mContext).coverDraft(info.activityID, requestType == 1);
		            }
				}
			});
    	}
    }
    
    private void showActivityNotCompatible(String url) {
        PopupActNotCompatDialogWidget actNotCompatDialogWidget = new PopupActNotCompatDialogWidget((Activity) mContext, url);
        actNotCompatDialogWidget.showPopupWindow(android.R.id.content);
    }

    class ViewHolder {

        public NetImageView icon;
        public TextView title;
        public TextView time;
        public Button reload;
        public LinearLayout contentLayout;

    }

}
