/*
 * Fills rows of a latest-articles list with a cover, a title, a comment count, tag icons and, for
 * one list type, a creation time. Items in dataList are cast to InfomationInfo, and a null entry
 * skips all binding for its row. Titles of articles that LocalStore reports as read are drawn
 * lighter. The tag strip is shown only when at least one icon was actually added.
 */
package com.alrelin.ui.adapter.infomation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.infomation.InfomationInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class InfoLatestPageAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater; // 装载布局器
    private List<Object> dataList = new ArrayList<>();
    private View page;
    /**
     * Picks extra row content: only type 3 shows the time line.
     */
    private int type;


    public InfoLatestPageAdapter(Context context, List<Object> dataList, int type){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.type = type;
        this.dataList = dataList;
    }
    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the list entry, so getView reads dataList
        // directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder holder = null;
        if (view == null) {//getView返回的view不能为空，所以这里对view进行非空判断
            // Inflating with the parent but without attaching keeps the layout's own size
            // parameters for the row.
            view = inflater.inflate(R.layout.info_latest_page, arg2, false);
            //当view为空的时候，view要加载新的布局了，所以holder也要new一下内存，这样在以下holder的赋值才不会报空指针异常
            holder = new ViewHolder();
            holder.cover = (NetImageView) view.findViewById(R.id.cover);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.comment = (TextView) view.findViewById(R.id.comment);
            holder.ll_tag = (LinearLayout) view.findViewById(R.id.ll_tag);
            holder.time = (TextView) view.findViewById(R.id.time);
            view.setTag(holder);
        } else {
            //虽然重复利用了，但是在为holder赋值的时候holder不能为空不然会报空指针异常，所以需要取出view上的holder
            holder = (ViewHolder) view.getTag();
        }

        InfomationInfo infomationInfo = (InfomationInfo) dataList.get(position);
        if (infomationInfo != null) {
            holder.cover.load160X160Image(infomationInfo.cover, 0);
            holder.title.setText(infomationInfo.title);

            // Example: a cmtCount of 12 shows 12 followed by the comment label, while zero or less
            // hides the view.
            if(infomationInfo.cmtCount>0) {
                holder.comment.setVisibility(View.VISIBLE);
                holder.comment.setText(infomationInfo.cmtCount + context.getResources().getString(R.string.comment));
            }else{
                holder.comment.setVisibility(View.GONE);
            }

            // Read state comes from LocalStore on every bind, so a title's color updates when its
            // row is redrawn.
            if (LocalStore.shareInstance().getInfoIsRead(infomationInfo.articalId)) {
                holder.title.setTextColor(context.getResources().getColor(R.color.color_a4a4a4));
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.font_title));
            }
            if (infomationInfo.tags != null && infomationInfo.tags.length > 0) {
                // Old icons are cleared before new ones are added, so a recycled row shows only
                // this item's tags.
                holder.ll_tag.removeAllViews();
                for (int i = 0; i < infomationInfo.tags.length; i++) {
                    // Tag ids of zero or below are skipped, and an id whose resource lookup gives
                    // no positive id adds nothing. For example, tags {4, 0} add at most one icon.
                    if (infomationInfo.tags[i] > 0) {
                        ImageView iv = new ImageView(context);
                        int resID = UtilTool.getInfoResId(infomationInfo.tags[i]);
                        if (resID > 0) {
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            iv.setImageResource(resID);
                            iv.setLayoutParams(params);
                            holder.ll_tag.addView(iv);
                        }
                    }
                }
                // Visibility follows the real icon count, so a list made only of unusable tags
                // hides the strip.
                if (holder.ll_tag.getChildCount() > 0) {
                    holder.ll_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_tag.setVisibility(View.GONE);
                }
            }else{
                // A missing or empty tag array hides the strip without touching its children.
                holder.ll_tag.setVisibility(View.GONE);
            }

            // smartTime2 formats createTime for type 3. For every other type, the time view is
            // hidden.
            if(type == 3){
                holder.time.setText(DateTimeUtils.smartTime2(infomationInfo.createTime, true));
                holder.time.setVisibility(View.VISIBLE);
            }else{
                holder.time.setVisibility(View.GONE);
            }
        }

        return view;
    }

    static class ViewHolder {
        NetImageView cover;
        TextView title;
        LinearLayout ll_tag;
        TextView comment;
        TextView time;
    }
}
