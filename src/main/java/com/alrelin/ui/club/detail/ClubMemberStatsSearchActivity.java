/*
 * Searches a club's member statistics by a typed key and lists the matches. onCreate reads clubId,
 * queryBy and orderBy from the intent, and init builds a single ClubMemberSearchRequest with them.
 * Each search only changes that request's queryStr and asks the list to refresh; reload then posts
 * the request. The canSearch flag is cleared in onStart and set again in onFailure or onSuccess,
 * so searches started while a request is running are ignored. Results are shown in a single page:
 * pulling is disabled and loadmore is empty. Tapping a row opens that member's statistics detail.
 */
package com.alrelin.ui.club.detail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubMemberStatsInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubMemberSearchRequest;
import com.alrelin.ui.adapter.club.ClubMemberStatsAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

/**
 * 搜索 俱乐部成员统计
 */
public class ClubMemberStatsSearchActivity extends WJBaseTableActivity implements View.OnClickListener {

    private long clubId;
    private int queryBy;
    private int orderBy;
    /**
     * Blocks overlapping searches; it is false from onStart until onFailure or onSuccess.
     */
    private boolean canSearch = true;
    private ClubMemberStatsAdapter adapter;
    /**
     * Created once in init and reused; search() only rewrites queryStr before each refresh.
     */
    private ClubMemberSearchRequest request;
    private ViewHolder vh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The -1 defaults make a missing extra count as invalid in the check below.
        this.queryBy = getIntent().getIntExtra("queryBy", -1);
        this.orderBy = getIntent().getIntExtra("orderBy", -1);
        this.clubId = getIntent().getLongExtra("clubId", -1);

        if (clubId < 0 || queryBy < 0 || queryBy < 0) {
            KLog.e("(clubId < 0 || queryBy < 0 || queryBy < 0)");
            finish();
        }

        setContentView(R.layout.activity_club_member_stats_search);
        init();
        // Pulling is turned off after the list is bound, so the list is refreshed only from
        // search() through manualRefresh.
        listView.setCanPull(false);
    }

    private void init() {
        vh = new ViewHolder();
        vh.et_Key = (EditText) findViewById(R.id.et_key);
        vh.tv_Search = (TextView) findViewById(R.id.tv_search);
        vh.topView = findViewById(R.id.top_view);

        vh.tv_Search.setOnClickListener(this);
        // actionId is not checked, so any editor action, such as the keyboard's search or done
        // key, hides the keyboard and runs the same search as the button; returning true consumes
        // the event.
        vh.et_Key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                UIHelper.hideInputMethod(vh.et_Key);
                search();
                return true;
            }
        });

        // The adapter is built on the base class's arrayList, the same list OnItemClick indexes by
        // position.
        adapter = new ClubMemberStatsAdapter(this, arrayList, queryBy);

        request = new ClubMemberSearchRequest();
        request.clubId = clubId;
        request.queryBy = queryBy;
        request.orderBy = orderBy;
        // Responses come back to this activity's onStart, onFailure and onSuccess, which manage
        // canSearch and the dialog.
        request.setOnResponseListener(this);

        super.bindPullListViewControl(R.id.listview, adapter, false);
        listView.setDividerHeight(UIHelper.dipToPx(this, 0.5f));
        listView.setFooterDividersEnabled(false);

        // On API 19 and above the top placeholder view is shown to fill the status bar area. API
        // 21+ extends the layout under a transparent status bar. API 19–20 only sets the
        // translucent-status flag.
        if (Build.VERSION.SDK_INT >= 19) {// api 19以上，支持沉浸式状态栏
            // 显示状态栏-占位符
            vh.topView.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT >= 21) {
                //api 21以上，只需调用以下方法即可
                Window window = getWindow();
                //取消设置Window半透明的Flag
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //让内容布局延伸到状态栏下方
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                //添加为Window设置状态栏背景色的Flag
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置Window状态栏的背景色
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes arrayList directly, and the row is cast to ClubMemberStatsInfo; its
        // userID and the club id select the detail page.
        ClubMemberStatsInfo statsInfo = (ClubMemberStatsInfo) arrayList.get(position);
        UIHelper.startClubMemberStatsDetailActivity(ClubMemberStatsSearchActivity.this, clubId, statsInfo.userID);
    }

    @Override
    public void loadmore() {

    }

    @Override
    public void reload() {
        // Posts the shared request, carrying whatever queryStr the last search() stored.
        request.executePost();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                search();
                break;
        }
    }

    @Override
    public void onStart(BaseResponse response) {
        super.onStart(response);
        canSearch = false;
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        canSearch = true;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        canSearch = true;

        // Only a status of 1 is treated as a result: the data is read as a TableList, and the
        // footer shows the match count. For example, 3 rows fill show_search_count with 3. A null
        // or empty list shows a no-result toast instead.
        if (response.getStatus() == 1) {
            TableList list = (TableList) response.getData();
            /* 显示搜索结果数量 */
            if (list.getArrayList() != null && list.getArrayList().size() > 0) {
                listView.setFooterText(
                        getString(R.string.show_search_count, list.getArrayList().size()));
            } else {
                UIHelper.ToastErrorMessage(ClubMemberStatsSearchActivity.this, R.string.search_not_have_result);
            }
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    class ViewHolder {
        EditText et_Key;
        TextView tv_Search;
        View topView;
    }

    private void search() {
        // Returns quietly while a request is in flight.
        if (!canSearch) {
            return;
        }

        String key = vh.et_Key.getText().toString().trim();
        // A key that is empty after trimming shows a prompt and sends nothing.
        if (StringUtils.isEmpty(key)) {
            UIHelper.ToastErrorMessage(ClubMemberStatsSearchActivity.this, R.string.msg_please_enter_info);
            return;
        }

        request.queryStr = key;

        listView.manualRefresh();
    }
}
