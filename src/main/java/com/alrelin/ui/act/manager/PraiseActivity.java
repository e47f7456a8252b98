/*
 * For one activity, lists either the users who liked it or those who shared it, chosen by the type
 * extra (0 or 1), in a pull-to-refresh list. onCreate reads activityId and type from the intent,
 * sets the title and empty tip, binds PraiseShareAdapter to the base class's arrayList and starts
 * a manual refresh. reload builds a fresh request of the matching kind starting at offset 0.
 * loadmore reuses that request with the current row count as the next offset. onSuccess switches
 * between the list and the empty panel.
 */
package com.alrelin.ui.act.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActPraiseInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.act.ActPraiseListRequest;
import com.alrelin.api.http.request.act.ActShareListRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;

/**
 *点赞分享
 */
public class PraiseActivity extends WJBaseTableActivity {

    private long activityId = 0;
    private int type = 0;

    private View empty;

    //点赞请求
    private ActPraiseListRequest praiseReq;
    private ActShareListRequest shareReq;

    private PraiseShareAdapter adapter;
    private TextView tvTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_pulllist);
        immersiveActionBar.setDisplayHomeAsUp();

        empty = findViewById(R.id.empty);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        // no_comment is only a fallback tip. Types 0 and 1 overwrite it below, so it shows only
        // for any other type value.
        tvTips.setText(R.string.no_comment);

        Intent intent = getIntent();
        if (null != intent) {
            activityId = intent.getLongExtra("activityId", 0);
            type = intent.getIntExtra("type", 0);
        }
        // A missing or zero activityId ends the screen, since there is no activity to list.
        if (activityId == 0) finish();
        if (type == 0) {
            setTitleView(R.string.title_praise);
            tvTips.setText(R.string.no_like);
        }
        else if (type == 1) {
            setTitleView(R.string.share);
            tvTips.setText(R.string.no_share);
        }

        adapter = new PraiseShareAdapter(this, arrayList);
        super.bindPullListViewControl(R.id.lvRefresh, adapter);

        listView.manualRefresh();
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void reload() {
        // A new request is built on every reload and always asks for 15 rows from offset 0. A type
        // other than 0 or 1 sends nothing.
        if (type == 0) {
            praiseReq = new ActPraiseListRequest();
            praiseReq.setOnResponseListener(this);

            praiseReq.setActivity_id(activityId);
            praiseReq.setStart(0);
            praiseReq.setCount(15);
            praiseReq.execute();
        }
        else if (type == 1) {
            shareReq = new ActShareListRequest();
            shareReq.setOnResponseListener(this);

            shareReq.setActivity_id(activityId);
            shareReq.setStart(0);
            shareReq.setCount(15);
            shareReq.execute();
        }
    }

    @Override
    public void loadmore() {
        // This uses the request built by the last reload, so reload must have run first. The
        // offset is the number of rows already held: after a first page of 15, the next request
        // starts at 15.
        if (type == 0) {
            praiseReq.setStart(arrayList.size());
            praiseReq.execute();
        }
        else if (type == 1) {
            shareReq.setStart(arrayList.size());
            shareReq.execute();
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // This check runs after the base handler has processed the reply. An empty result hides
        // the list and shows the empty panel.
        if (arrayList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }
    }

    //点赞适配器
    public class PraiseShareAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater;
        /**
         * Holds the list object it was given, the activity's arrayList, so the rows follow
         * whatever is added to that list.
         */
        private ArrayList<Object> arrayList;

        public PraiseShareAdapter(Context context, ArrayList<Object> arrayList) {
            this.context = context;
            this.arrayList = arrayList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = inflater.inflate(R.layout.act_item_praise_person_view, null);
                holder.iv_avatar = (NetImageView) convertView.findViewById(R.id.iv_avatar);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final ActPraiseInfo info = (ActPraiseInfo)arrayList.get(position);

            holder.iv_avatar.load160X160Image(info.avatar, 10);
            // Each bind sets a new listener that captures this row's info, so a recycled view
            // opens the right user. Tapping your own avatar does nothing; any other user's avatar
            // opens that user's space.
            holder.iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.userID == WJSession.sharedWJSession().getUserid()) return;
                    UIHelper.startOtherSpaceWjbaActivity(context, info.userID);
                }
            });
            holder.tv_name.setText(info.nick);

            holder.tv_time.setText(DateTimeUtils.timeT5(info.createTime));

            return convertView;
        }

        public class ViewHolder {
            public NetImageView iv_avatar;
            public TextView tv_name;
            public TextView tv_time;
        }
    }
}
