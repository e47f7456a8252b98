/*
 * Feeds a topic's article list to a list view, with one extra header row in front that shows the
 * infoDescription text. Position 0 maps to the header layout and view type 0; every later position
 * p maps to datas element p-1 and view type 1. getView reuses a recycled row's holder from its
 * tag, fills the title, three cover thumbnails, like and comment counts and tag icons, and sets a
 * click listener that opens the article. infoDescription is read only while the header row is
 * being bound, so a new value appears once that row is bound again.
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
import com.alrelin.api.data.club.MyArticleInfo;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class InfoTopicsDetailAdapter extends BaseAdapter {
    private List<Object> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Must hold the header text before the header row is bound for it to appear there.
     */
    public String infoDescription;
    /**
     * These holders are fields reassigned on each getView call, so they only point at the most
     * recently bound row of each type.
     */
    ViewHolder vh;
    ViewHolder1 vh1;


    public InfoTopicsDetailAdapter(Context context, List<Object> mDatas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = mDatas;


    }

    @Override
    public int getCount() {
        // One more than the data size to make room for the header; with 4 articles the list shows
        // 5 rows, positions 1 to 4 reading datas elements 0 to 3.
        return datas.size()+1;
    }

    // Position 0 is the header row and has no data item
    @Override
    public Object getItem(int position) {
            return position ==0?null:datas.get(position-1);
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make the list recycle header and article rows separately, so a
        // convertView passed to getView always has the layout its position needs and the tag casts
        // hold.
        return 2;

    }

    @Override
    public int getItemViewType(int position) {
        return position ==0?0:1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        int viewType = getItemViewType(position);
        if(viewType == 0){

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_topics_detail_head, parent, false);
                vh1 = new ViewHolder1();
                vh1.headerMsg = (TextView) convertView.findViewById(R.id.tv_header_detail_msg);
                convertView.setTag(vh1);
            }else {
                vh1 = (ViewHolder1) convertView.getTag();
            }
            vh1.headerMsg.setText(infoDescription);
        }else if(viewType == 1) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_topics_detail, parent, false);
                vh = new ViewHolder();
                vh.title = (TextView) convertView.findViewById(R.id.tv_topics_detail_title);
                vh.img1 = (NetImageView) convertView.findViewById(R.id.niv_topics_detail_img1);
                vh.img2 = (NetImageView) convertView.findViewById(R.id.niv_topics_detail_img2);
                vh.img3 = (NetImageView) convertView.findViewById(R.id.niv_topics_detail_img3);
                vh.type = (ImageView) convertView.findViewById(R.id.iv_type);
                vh.zan = (TextView) convertView.findViewById(R.id.tv_zan_count);
                vh.hasRead = (TextView) convertView.findViewById(R.id.tv_hasread_count);
                vh.wordZan = (TextView) convertView.findViewById(R.id.tv_zan);
                vh.wordRead = (TextView) convertView.findViewById(R.id.tv_hasread);
                vh.ll_tags = (LinearLayout) convertView.findViewById(R.id.ll_tags);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }


            // The cast requires each element to be a MyArticleInfo; it is final so the click
            // listener below can capture it.
            final MyArticleInfo info = (MyArticleInfo) this.getItem(position);

            vh.title.setText(info.title);

            // The three slots need covers to have at least three entries; a null entry shows the
            // topics_loading drawable, which also replaces an image left from a recycled row, and
            // thumbnails are requested at 108 by 87 dp.
            if(info.covers[0] !=null)
                    vh.img1.loadCustomImage(info.covers[0],UIHelper.dipToPx(context,108),UIHelper.dipToPx(context,87),0);
            else
                vh.img1.setImageResource(R.drawable.topics_loading);


            if(info.covers[1] !=null)
                vh.img2.loadCustomImage(info.covers[1],UIHelper.dipToPx(context,108),UIHelper.dipToPx(context,87),0);
            else
                vh.img2.setImageResource(R.drawable.topics_loading);

            if(info.covers[2] !=null)
                vh.img3.loadCustomImage(info.covers[2],UIHelper.dipToPx(context,108),UIHelper.dipToPx(context,87),0);
            else
                vh.img3.setImageResource(R.drawable.topics_loading);


             // A zero count blanks both the number and its word instead of hiding the views.
             if(info.likeCount>0){
                 vh.zan.setText(""+info.likeCount);
                 vh.wordZan.setText(R.string.act_zan);
             }else {
                 vh.zan.setText("");
                 vh.wordZan.setText("");
             }


             // cmtCount fills the pair labeled with the read string.
             if(info.cmtCount>0){
                 vh.wordRead.setText(R.string.read);
                 vh.hasRead.setText(""+info.cmtCount);
             }else {
                 vh.wordRead.setText("");
                 vh.hasRead.setText("");
             }


            int[] tags = info.tags;

            if(tags.length > 0){
            // Clearing first keeps a recycled row from adding these icons to the previous
            // article's icons; zero tags are skipped.
            vh.ll_tags.removeAllViews();
            for(int i=0;i<tags.length;i++){

                if(tags[i]!=0) {
                    ImageView iv1 = new ImageView(context);
                    iv1.setImageResource(UtilTool.getInfoResId(info.tags[i]));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(5, 0, 0, 0);

                    iv1.setLayoutParams(params);
                    vh.ll_tags.addView(iv1);
                }
            }

            }


            // A new listener is set on each bind so that a recycled row opens the article it now
            // shows, passing that article's id and url to UIHelper.startWatchArticle.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    UIHelper.startWatchArticle(context, 0, info.articalID, info.articalUrl, 5);
                }
            });



        }

        return convertView;
    }



    /**
     * Holder for the header row, which has only the description text.
     */
    static class ViewHolder1{
        TextView headerMsg;

    }


    static class ViewHolder {
        TextView title;
        ImageView type;
        TextView zan;
        TextView hasRead;
        TextView wordZan;
        TextView wordRead;
        NetImageView img1;
        NetImageView img2;
        NetImageView img3;
        LinearLayout ll_tags;
    }


}
