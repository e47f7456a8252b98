/*
 * Lists topic columns, each row showing a cover, a title, a slogan and an entry label that counts
 * the articles added since the column was last opened. That count compares the column's current
 * columnCount with the value stored per columnID in the LocalStore singleton. A click opens the
 * topic detail screen, stores the current count and calls notifyDataSetChanged, so the rows are
 * bound again and the clicked row loses its update count.
 */
package com.alrelin.ui.adapter.infomation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.infomation.InfoTopicsInfo;
import com.alrelin.api.http.request.infomation.InformationTopicsRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class InfoTopicsPageAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this default list with the caller's list reference.
     */
    public List<Object> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private InformationTopicsRequest minfoReq;
    private int imageWidth = 0;
    private int imageHeight  = 0;


    public InfoTopicsPageAdapter(Context context, List<Object> mDatas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = mDatas;

        // Every cover is requested at full screen width by 150 dp, computed once here.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_topics, parent, false);
            vh = new ViewHolder();

            vh.topicsBG = (NetImageView) convertView.findViewById(R.id.niv_topics_bg);
            vh.title = (TextView) convertView.findViewById(R.id.tv_topics_title);
            vh.sologan = (TextView) convertView.findViewById(R.id.tv_topics_sologan);

            vh.jumpToDetail = (TextView) convertView.findViewById(R.id.tv_go_detail);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }


        // The cast requires each element to be an InfoTopicsInfo; it is final so the click
        // listener can capture it.
        final InfoTopicsInfo info = (InfoTopicsInfo) this.getItem(position);


        minfoReq  = new InformationTopicsRequest();
            // Show how many articles were added since the topic was last opened
            int storedCount = LocalStore.shareInstance().getTopicsColumnCount(info.columnID);
            // For example, a stored count of 10 and a columnCount of 13 give newCount = 3. A stored
            // count at or above columnCount shows the plain entry text.
            if(storedCount < info.columnCount){
                int newCount = info.columnCount - storedCount;
                vh.jumpToDetail.setText("更新"+newCount+"篇");
            }else {
                vh.jumpToDetail.setText("进入专题");
            }

            vh.title.setText(info.title);

            vh.sologan.setText(info.slogan);

            // A null cover falls back to the topics_list drawable, which also replaces any image
            // left from a recycled row.
            if(info.cover!=null){
                vh.topicsBG.loadCustomImage(info.cover,imageWidth,imageHeight,0 );
            }else{
                vh.topicsBG.setImageResource(R.drawable.topics_list);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    UIHelper.startInfoTopicsDetailActivity(context,info.columnID);
                    // Storing columnCount makes the stored count equal columnCount at the next
                    // bind, so this row then shows the plain entry label; notifyDataSetChanged
                    // causes that bind.
                    LocalStore.shareInstance().setTopicsColumnCount(info.columnID,info.columnCount);
                    notifyDataSetChanged();

                }

            });

            return convertView;
        }


    /**
     * Caches a row's child views so findViewById runs once per inflated row.
     */
    static class ViewHolder {
        NetImageView topicsBG;
        TextView title;
        TextView jumpToDetail;
        TextView sologan;
    }


}
