/*
 * Binds a list of InfomationInfo items, held as plain Objects, to rows of the item_purpose layout
 * in an Android list view. getView inflates a row only when no recycled view is passed in, caches
 * its child views in a ViewHolder stored as the row's tag, and then fills the cover, title, like
 * and comment counts and tag icons from the item at that position. The title color depends on a
 * read flag kept per article id in the LocalStore singleton. The cover size is computed once in
 * the constructor from the screen width and a 150 dp height.
 */
package com.alrelin.ui.adapter.infomation;

import android.content.Context;
import android.content.res.Resources;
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
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class InfoPurposeAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this default list with the caller's list reference, so the adapter
     * and the caller share one list.
     */
    public List<Object> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private int imageWidth = 0;
    private int imageHeight  = 0;


    public InfoPurposeAdapter(Context context, List<Object> mDatas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = mDatas;
        // Every cover is requested at full screen width by 150 dp, computed here once rather than
        // on each row bind.
        imageWidth = UIHelper.getScreenPixWidth(context);
        imageHeight = UIHelper.dipToPx(context,150);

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
        // The row id is the position, so an id follows the slot and not the item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // Only a freshly inflated row looks up its children; a recycled row reuses the holder from
        // its tag, which works because every row this adapter receives back was inflated here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_purpose, parent, false);
            vh = new ViewHolder();
            vh.niv_Cover = (NetImageView) convertView.findViewById(R.id.niv_cover);
            vh.tv_Title = (TextView) convertView.findViewById(R.id.tv_title);
            vh.tv_Zan = (TextView) convertView.findViewById(R.id.tv_zan);
            vh.tv_Comment = (TextView) convertView.findViewById(R.id.tv_comment);
            vh.ll_Tags = (LinearLayout) convertView.findViewById(R.id.ll_tags);
            convertView.setTag(vh);
        } else
            vh = (ViewHolder) convertView.getTag();
        // The cast requires every element of datas to be an InfomationInfo.
        InfomationInfo info = (InfomationInfo) this.getItem(position);
        vh.niv_Cover.loadCustomImage(info.cover,imageWidth,imageHeight,0 );

        vh.tv_Title.setText(info.title);
        // Articles already read are shown with a gray title
        if(LocalStore.shareInstance().getInfoIsRead(info.articalId)){
            Resources resource = context.getResources();
            int comGray = resource.getColor(R.color.color_a4a4a4);
            vh.tv_Title.setTextColor(comGray);
        }else{
            // The unread branch must set the color too, since a recycled row may still carry the
            // gray of a read article.
            Resources resource = context.getResources();
            int comGray = resource.getColor(R.color.font_title);
            vh.tv_Title.setTextColor(comGray);
        }

        // A count of zero or less hides the view with GONE; otherwise the text is the number
        // followed by the localized word, so 12 likes gives 12 and then the act_zan string.
        if (info.likeCount > 0) {
            vh.tv_Zan.setVisibility(View.VISIBLE);
            vh.tv_Zan.setText(info.likeCount + context.getResources().getString(R.string.act_zan));
        } else
            vh.tv_Zan.setVisibility(View.GONE);
        if (info.cmtCount > 0) {
            vh.tv_Comment.setVisibility(View.VISIBLE);
            vh.tv_Comment.setText(info.cmtCount + context.getResources().getString(R.string.comment));
        } else
            vh.tv_Comment.setVisibility(View.GONE);


        int[] tags = info.tags;
        if (tags.length > 0) {
            // Old icons are cleared first so a recycled row does not pile up icons; each nonzero
            // tag then adds one icon and zero entries are skipped.
            vh.ll_Tags.removeAllViews();
            for (int i = 0; i < tags.length; i++) {
                if (tags[i] != 0) {
                    ImageView iv1 = new ImageView(context);
                    iv1.setImageResource(UtilTool.getInfoResId(info.tags[i]));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // setMargins takes pixels, so consecutive icons are separated by 5 px on the
                    // left.
                    params.setMargins(5, 0, 0, 0);
                    iv1.setLayoutParams(params);
                    vh.ll_Tags.addView(iv1);
                }
            }

        }

        return convertView;
    }


    /**
     * Caches a row's child views so findViewById runs once per inflated row.
     */
    static class ViewHolder {
        NetImageView niv_Cover;
        TextView tv_Title;
        TextView tv_Zan;
        TextView tv_Comment;
        LinearLayout ll_Tags;

    }


}
