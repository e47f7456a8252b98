/*
 * Lists the user's cash-withdrawal records in a pull-to-refresh list and opens a record's detail
 * screen on tap. The request's listener is this activity, whose base class receives the responses
 * and fills arrayList, the list the adapter reads on every call. onCreate must build the request
 * before initView, because initView reads the request's cache. It starts a refresh last, so cached
 * rows show while fresh data loads. reload restarts paging from zero, and loadmore executes again
 * from the request's current start.
 */
package com.alrelin.ui.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.pay.DrawCashRecordInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.pay.DrawCashRecordRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;

public class DrawCashRecordActivity extends WJBaseTableActivity {


    private DrawCashRecordRequest mDrawCashRecordRequest;
    private RelativeLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawcash_record);
        immersiveActionBar.setDisplayHomeAsUp();
        setTitle(R.string.draw_cash_data);
        // Order matters here: initView calls loadCache on the request built by initReq, so
        // swapping these two calls would dereference null.
        initReq();
        initView();
        listView.manualRefresh();
    }

    private void initView() {
        emptyView = (RelativeLayout) findViewById(R.id.empty);
        DrawCashRecordAdapter adapter = new DrawCashRecordAdapter();
        bindPullListViewControl(R.id.lvRefresh, adapter, true);
        // 判断是否有缓存
        TableList cacheObj = mDrawCashRecordRequest.loadCache();
        // When a cache exists, its rows replace arrayList before the first refresh, so the list
        // has content while the network call runs. Without a cache, arrayList keeps what the base
        // class holds.
        if (cacheObj != null) {
            arrayList = cacheObj.getArrayList();
        }
        adapter.notifyDataSetChanged();
        // The empty view is shown whenever the adapter reports zero rows.
        listView.setEmptyView(emptyView);
    }


    private void initReq() {
        mDrawCashRecordRequest = new DrawCashRecordRequest();
        mDrawCashRecordRequest.setOnResponseListener(this);
    }



    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        DrawCashRecordInfo info = (DrawCashRecordInfo) tableAdapter.getItem(position);
        // billID is turned into a string by concatenation before it is passed to the detail
        // screen.
        UIHelper.startDrawcashDetailActivity(this,info.billID+"");
    }

    @Override
    public void reload() {
        // Resetting start to zero makes the next execute fetch the first page again.
        mDrawCashRecordRequest.start = 0;
        mDrawCashRecordRequest.execute();
    }

    @Override
    public void loadmore() {
        // The offset is not changed here, so the request's current start decides which page comes
        // next.
        mDrawCashRecordRequest.execute();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
    }


    // 自定义Adapter

    class DrawCashRecordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads arrayList on each call, so when the activity replaces that list, the next
            // notifyDataSetChanged sees the new one.
            return arrayList.size();
        }

        @Override
        public DrawCashRecordInfo getItem(int position) {
            return (DrawCashRecordInfo) arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled. A row is inflated and its ViewHolder stored as the tag only the
            // first time, and later calls reuse that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(DrawCashRecordActivity.this).inflate(R.layout.item_drawcash_list,
                        parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            DrawCashRecordInfo drawCashRecordInfo = getItem(position);
            holder.drawcash_title.setText(drawCashRecordInfo.title);
            holder.drawcash_time.setText(DateTimeUtils.timeT11(drawCashRecordInfo.createTime));
            holder.drawcash_num.setText(drawCashRecordInfo.amount);
            // Status maps to text and colour. Statuses 1 (checking), 2 (success) and 4 (audit
            // passed) share one colour, and 3 (failure) uses another. Any other value matches no
            // case, so the state text and colour stay as the row view already had them.
            switch (drawCashRecordInfo.applyStatus){
                case 1:
                    holder.drawcash_state.setTextColor(getResources().getColor(R.color.color_3dd1a5));
                    holder.drawcash_state.setText(getString(R.string.checking));
                    break;
                case 2:
                    holder.drawcash_state.setTextColor(getResources().getColor(R.color.color_3dd1a5));
                    holder.drawcash_state.setText(getString(R.string.draw_success));
                    break;
                case 3:
                    holder.drawcash_state.setTextColor(getResources().getColor(R.color.color_ff3f31));
                    holder.drawcash_state.setText(getString(R.string.draw_fail));
                    break;
                case 4:
                    holder.drawcash_state.setTextColor(getResources().getColor(R.color.color_3dd1a5));
                    holder.drawcash_state.setText(getString(R.string.audit_through));
                    break;

            }


            return convertView;
        }

        public class ViewHolder {
            public TextView drawcash_title;
            public TextView drawcash_time;
            public TextView drawcash_num;
            public TextView drawcash_state;

            public ViewHolder(View view) {
                drawcash_title = (TextView) view.findViewById(R.id.drawcash_title);
                drawcash_time = (TextView) view.findViewById(R.id.drawcash_time);
                drawcash_num = (TextView) view.findViewById(R.id.drawcash_num);
                drawcash_state = (TextView) view.findViewById(R.id.drawcash_state);
            }
        }
    }

}
