/*
 * Lists collected items (CollectionInfo) with poster, activity time, collection time, cover and
 * title, and supports a select mode for picking entries. setSelectMode shows or hides the
 * checkboxes by rebinding every row. Checkbox changes record the row's position and favID in
 * hashMap, and getView reads that map back to restore each checkbox when a row is bound or
 * recycled. Callers read the selection through getHashMap and reset it with cleanMapDate.
 */
package com.alrelin.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.common.CollectionInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CollectionAdapter extends BaseAdapter {
    private Context context;
    private List<Object> list;
    private ViewHolder vh;
    List<Integer> checkState;
    private boolean selectMode;

    /**
     * Selected rows: list position mapped to that item's favID. getHashMap hands out this same
     * map, and setHashMap swaps it for another wholesale.
     */
    HashMap<Integer , Long> hashMap = new HashMap<>();

    public CollectionAdapter(Context context, List<Object> list) {
        this.context=context;
        this.list=list;
        checkState = new ArrayList<>();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // All rows share one layout, so a recycled view always carries a ViewHolder tag.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection, null);

            vh.itmeUserName = (EmojiTextView) convertView.findViewById(R.id.itme_user_name);
            vh.checkBox = (ExCheckBox) convertView.findViewById(R.id.collection_checkBox);
            vh.itmeActTime = (TextView) convertView.findViewById(R.id.itme_actTime);
            vh.itmeCollectionTime = (TextView) convertView.findViewById(R.id.itme_collectionTime);
            vh.itmeGuanfanglog = (ImageView) convertView.findViewById(R.id.itme_guanfanglog);
            vh.itmeUserIcom = (CircleImageView) convertView.findViewById(R.id.itme_user_icom);
            vh.itmeContextImg = (NetImageView) convertView.findViewById(R.id.itme_contextImg);
            vh.itmeContext = (TextView) convertView.findViewById(R.id.itme_context);
            vh.ll_itme_title = (LinearLayout) convertView.findViewById(R.id.ll_itme_title);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final CollectionInfo info = (CollectionInfo) getItem(position);
        vh.itmeUserName.setText(info.nick);
        // Both times zero means the item has no activity period, and the line is hidden. Otherwise
        // it reads begin-end, e.g. formatted times A and B give "A-B". Setting VISIBLE again
        // matters because a recycled row may have been hidden.
        if (info.beginTime == 0 && info.endTime == 0){
            vh.itmeActTime.setVisibility(View.GONE);
        } else{
            String begin = DateTimeUtils.timeT8(info.beginTime);
            String end = DateTimeUtils.timeT8(info.endTime);
            vh.itmeActTime.setText(begin + "-" + end);
            vh.itmeActTime.setVisibility(View.VISIBLE);
        }

        String createTime = DateTimeUtils.smartTime1(info.createTime, false, true);
        vh.itmeCollectionTime.setText(createTime);
        // guanfang 1 marks an official item: the nick set above is overwritten by the
        // title_infomation string, and the app icon replaces the avatar.
        if (info.guanfang == 1) {
            vh.itmeGuanfanglog.setVisibility(View.VISIBLE);
            vh.itmeUserName.setText(context.getResources().getText(R.string.title_infomation));
            vh.itmeUserIcom.setImageDrawable(context.getResources().getDrawable(R.drawable.app_icon));
        } else {
            vh.itmeGuanfanglog.setVisibility(View.GONE);
            vh.itmeUserIcom.loaderImage(info.avatar);
        }
        vh.ll_itme_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Title taps open the poster's space only outside select mode, and never for
                // official items.
                if (!selectMode && info.guanfang != 1)
                    UIHelper.startOtherSpaceWjbaActivity(context,info.userID);
            }
        });

        // An empty cover falls back to default_act, so a recycled row never keeps the previous
        // item's cover.
        if (!StringUtils.isEmpty(info.cover)) {
            vh.itmeContextImg.loaderImage(info.cover, 0);
        } else {
            vh.itmeContextImg.setImageResource(R.drawable.default_act);
        }

        vh.itmeContext.setText(info.title);

        if (selectMode) {
            vh.checkBox.setVisibility(View.VISIBLE);
        } else {
            vh.checkBox.setVisibility(View.GONE);
        }

        vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keys are positions, so this entry is what the check below restores when the same
                // position is bound again.
                if (isChecked) {
                    hashMap.put(position, info.favID);
                    Log.i("选中收藏ID和条目ID","收藏ID"+info.favID+"-------------"+position);
                } else {
                    hashMap.remove(position);
                    Log.i("选中收藏ID和条目ID",position+">>>>>>>>>>>>>>>>>>>");
                }
            }
        });

        if (hashMap.containsKey(position)) {
            vh.checkBox.setChecked(true,false);
        } else {
            vh.checkBox.setChecked(false,false);
        }

        return convertView;
    }

    public void update() {

        // Sorts the positions ascending and removes them from the highest down, so each removal
        // leaves the lower positions still to remove unchanged. For example, positions 1 and 3 in
        // a list of 5 remove index 3, then index 1. state is an int, so list.remove takes it as an
        // index.
        Collections.sort(checkState);
        for (int i = checkState.size() - 1; i >= 0; i--) {

            int state = checkState.get(i);
            KLog.i( i +"this is teige");
            list.remove(state);
        }
        notifyDataSetChanged();
    }

    /**
     * Only empties the selection. Rows are not rebound here, so checkboxes keep their look until
     * the next getView.
     */
    public void cleanMapDate() {
        hashMap.clear();
    }


    public HashMap<Integer, Long> getHashMap() {
        return hashMap;
    }

    public void setHashMap(HashMap<Integer, Long> hashMap) {
        this.hashMap = hashMap;
    }

    class ViewHolder{
        EmojiTextView itmeUserName;
        ExCheckBox checkBox;
        TextView itmeActTime;//活动的时间
        TextView itmeCollectionTime;//收藏的时间
        ImageView itmeGuanfanglog;//官方状态
        CircleImageView itmeUserIcom;//用户头像
        NetImageView itmeContextImg;//活动详情的图
        TextView itmeContext;//活动标题
        LinearLayout ll_itme_title;
    }
}
