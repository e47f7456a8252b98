/*
 * Shows recent chats as header rows and contact rows, where rtype -1 marks a header and rtype 2 a
 * group. addDatas replaces the whole list, and getView picks a layout per type. setContentView
 * fills a contact row from the group or user cache; on a cache miss it starts a request and fills
 * the row in the callback. Each holder remembers the bean it last bound, and a callback only
 * touches the row if that bean is still the one it started for, so late replies don't land on
 * recycled rows.
 */
package com.alrelin.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.store.RecentContactBean;
import com.alrelin.api.data.group.WJGroupBaseInfo;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.GroupBasicInfoRequest;
import com.alrelin.api.http.request.userinfo.UserBasicInfoRequest;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class RecentContactAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<RecentContactBean> mList;

    public RecentContactAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
    }

    /**
     * Null or empty input clears the list. Otherwise the entries are copied into this adapter's
     * own list, so later changes to the caller's list don't show here.
     */
    public void addDatas(List<RecentContactBean> list) {
        if (list == null || list.size() == 0) {
            mList.clear();
        } else {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public RecentContactBean getItem(int position) {
        // Out-of-range positions give null. getItemViewType, isEnabled and getView call getRtype
        // on the result, so they need a valid position.
        if (mList == null)
            return null;

        if (position < 0)
            return null;

        if (position >= mList.size())
            return null;

        return mList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // rtype -1 maps to type 0, the header layout, and isEnabled disables those rows; every
        // other rtype is a contact row of type 1.
        return getItem(position).getRtype() == -1 ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position).getRtype() == -1 ? false : true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecentContactBean bean = getItem(position);
        int type = getItemViewType(position);
        VHTitle vhTitle = null;
        VHContent vhContent = null;
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = inflater.inflate(R.layout.act_item_linkman_abc, parent, false);
                    vhTitle = new VHTitle();
                    vhTitle.tx_title = (TextView) convertView.findViewById(R.id.tv_name);
                    convertView.setTag(vhTitle);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.act_item_linkman, parent, false);
                    vhContent = new VHContent();
                    vhContent.content = (TextView) convertView.findViewById(R.id.tv_name);
                    vhContent.icon = (NetImageView) convertView.findViewById(R.id.iv_avatar);
                    convertView.setTag(vhContent);
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    vhTitle = (VHTitle) convertView.getTag();
                    break;
                case 1:
                    vhContent = (VHContent) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case 0:
                vhTitle.tx_title.setText(bean.getContent());
                break;
            case 1:
                // Resets to the default avatar and blank text first. On a cache miss the row stays
                // like this until the reply arrives, instead of showing the contact the recycled
                // view last held.
                vhContent.icon.setDefaultRes(R.drawable.default_avatar);
                vhContent.content.setText("");
                setContentView(bean, vhContent);
                break;
        }
        return convertView;
    }

    private void setContentView(final RecentContactBean info, final VHContent vhContent) {
        // Marks which bean this holder now shows; the callbacks below compare against it by
        // reference.
        vhContent.bean = info;
        if (info.getRtype() == 2) {//群
            // A cache hit fills the row at once, with no request.
            WJGroupBaseInfo groupInfo = GroupBasicInfoRequest.loadCache(info.getUid());
            if (groupInfo != null){
                vhContent.icon.load160X160Image(groupInfo.avatar, 10);
                vhContent.content.setText(groupInfo.title);
            }else {
                GroupBasicInfoRequest request = new GroupBasicInfoRequest();
                request.setGroupID(info.getUid());
                request.setOnResponseListener(new OnResponseListener.Default(mContext){
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Only a status of 1 counts, and only if the holder still shows this bean.
                        // The data is read from the cache again, and if it is still missing the
                        // row keeps its defaults.
                        if (response.getStatus() == 1 && vhContent.bean == info){
                            WJGroupBaseInfo wjGroup = GroupBasicInfoRequest.loadCache(info.getUid());
                            if (wjGroup != null){
                                vhContent.icon.load160X160Image(wjGroup.avatar, 10);
                                vhContent.content.setText(wjGroup.title);
                            }
                        }
                    }
                });
                // Each bind that misses the cache starts its own request, so binding the same
                // uncached row again sends another.
                request.execute();
            }
        } else {//单聊
            // Every contact row whose rtype is not 2 is treated as a one-to-one chat and looked up
            // by its uid.
            WJUserBaseInfo userInfo = UserBasicInfoRequest.loadCache(0, info.getUid());
            if (userInfo != null) {
                vhContent.icon.load160X160Image(userInfo.getAvatar(), 10);
                vhContent.content.setText(userInfo.getNick());
            } else {
                UserBasicInfoRequest request = new UserBasicInfoRequest();
                request.setUserID(info.getUid());
                request.setOnResponseListener(new OnResponseListener.Default(mContext) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.getStatus() == 1 && vhContent.bean == info) {
                            WJUserBaseInfo userInfo = UserBasicInfoRequest.loadCache(0, info.getUid());
                            if (userInfo != null) {
                                vhContent.icon.load160X160Image(userInfo.getAvatar(), 10);
                                vhContent.content.setText(userInfo.getNick());
                            }

                        }
                    }
                });
                request.execute();
            }
        }
    }

    static class VHTitle {
        public TextView tx_title;
    }

    static class VHContent {
        public NetImageView icon;
        public TextView content;
        /**
         * The bean last bound to this holder; the callbacks use it to drop replies meant for a row
         * this view no longer shows.
         */
        public RecentContactBean bean;
    }
}
