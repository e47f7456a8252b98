/*
 * Fills rows of an article list with a cover image, an author name, a title, like and comment
 * counts, and a strip of tag icons. Every item in datas must be an InfomationInfo, since getView
 * casts it. Titles of articles that LocalStore reports as read are drawn in a lighter color.
 * Counters of zero or less are hidden rather than shown.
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
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class InfoGeekPageAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater; // 装载布局器
    /**
     * Holds the caller's own list reference, so changes made outside show once the adapter is told
     * its data changed.
     */
    public List<Object> datas = new ArrayList<>();


    public InfoGeekPageAdapter(Context context, List<Object> datas){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder holder = null;
        if (view == null) {//getView返回的view不能为空，所以这里对view进行非空判断
            // Inflating with the parent but without attaching lets the row use the layout's own
            // size parameters.
            view = inflater.inflate(R.layout.item_top_man, arg2, false);
            //当view为空的时候，view要加载新的布局了，所以holder也要new一下内存，这样在以下holder的赋值才不会报空指针异常
            holder = new ViewHolder();
            holder.niv_CoverPage = (NetImageView) view.findViewById(R.id.niv_cover_page);
            holder.tv_ManName = (TextView) view.findViewById(R.id.tv_man_name);
            holder.tv_Title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_Zan = (TextView) view.findViewById(R.id.tv_zan);
            holder.tv_Comment = (TextView) view.findViewById(R.id.tv_comment);
            holder.ll_Tags = (LinearLayout) view.findViewById(R.id.ll_tags);
            view.setTag(holder);
        } else {
            //虽然重复利用了，但是在为holder赋值的时候holder不能为空不然会报空指针异常，所以需要取出view上的holder
            holder = (ViewHolder) view.getTag();
        }

        InfomationInfo infomationInfo = (InfomationInfo) getItem(position);
        holder.niv_CoverPage.load129X167Image(infomationInfo.cover, 0);
        holder.tv_ManName.setText(infomationInfo.daren);
        holder.tv_Title.setText(infomationInfo.title);

        // Read state is checked on every bind, so a title turns lighter once LocalStore marks its
        // article read and the row is drawn again.
        if (LocalStore.shareInstance().getInfoIsRead(infomationInfo.articalId)) {
            holder.tv_Title.setTextColor(context.getResources().getColor(R.color.color_a4a4a4));
        } else {
            holder.tv_Title.setTextColor(context.getResources().getColor(R.color.font_title));
        }

        // Example: a likeCount of 5 shows 5 followed by the like label string, while 0 hides the
        // view.
        if(infomationInfo.likeCount>0) {
            holder.tv_Zan.setVisibility(View.VISIBLE);
            holder.tv_Zan.setText(infomationInfo.likeCount + context.getResources().getString(R.string.act_zan));
        }else{
            holder.tv_Zan.setVisibility(View.GONE);
        }

        // The comment counter follows the same rule: the number plus a label when above zero,
        // otherwise hidden.
        if(infomationInfo.cmtCount>0) {
            holder.tv_Comment.setVisibility(View.VISIBLE);
            holder.tv_Comment.setText(infomationInfo.cmtCount + context.getResources().getString(R.string.comment));
        }else{
            holder.tv_Comment.setVisibility(View.GONE);
        }

        int[] tags = infomationInfo.tags;
        if(tags.length>0) {
            // Old icons are removed first so a recycled row does not keep another article's tags.
            holder.ll_Tags.removeAllViews();
            for(int i = 0; i < tags.length; i++) {
                // Zero entries are skipped, so tags {3, 0, 5} add two icons.
                if (tags[i] != 0) {
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(UtilTool.getInfoResId(infomationInfo.tags[i]));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each icon sits 5 pixels to the right of the previous one, since setMargins
                    // takes pixel values.
                    params.setMargins(5,0,0,0);
                    imageView.setLayoutParams(params);
                    holder.ll_Tags.addView(imageView);
                }
            }
        }

        return view;
    }

    static class ViewHolder {
        NetImageView niv_CoverPage;
        TextView tv_ManName;
        TextView tv_Title;
        TextView tv_Zan;
        TextView tv_Comment;
        LinearLayout ll_Tags;
    }
}
