/*
 * Shows the type 4 article list as a pull-to-refresh page with its own request object. The
 * constructor seeds the list from the cache and fetches only when the cache gives nothing. reload
 * and loadmore pass a cursor to setResquest; replies come back to onSuccess, which clears the list
 * for a pull-from-top refresh or appends for load-more.
 */
package com.alrelin.ui.infomation;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.alrelin.R;
import com.alrelin.api.data.infomation.InfomationInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.infomation.InfomationInfoRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.adapter.infomation.InfoPurposeAdapter;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.Arrays;

public class InfoPurposePage extends WJBaseTableView implements OnResponseListener {


    private InfoPurposeAdapter adapter;

    private InfomationInfoRequest purposeReq = new InfomationInfoRequest();

    private View llPage;
    /**
     * Null asks for the first page; otherwise it holds the request's cursor.
     */
    private String start = null;
    private int type = 4;

    public InfoPurposePage(Context context) {
        super(context);

        llPage = LayoutInflater.from(context).inflate(R.layout.activity_common_pulllist_reborn, null);

        listView = (PullToRefreshListView) llPage.findViewById(R.id.lvRefresh);
        // The divider is a 5dp light band in a solid color; its height is set again after the
        // divider drawable is assigned.
        listView.setDividerHeight(UIHelper.dipToPx(getContext(), 5));
        int color = getContext().getResources().getColor(R.color.color_f1f1f1);
        Drawable dif = new ColorDrawable(color);
        listView.setDivider(dif);
        listView.setDividerHeight(UIHelper.dipToPx(getContext(), 5));
        // The cached list becomes the adapter's backing list, so later clears and appends in
        // parseResult change what is shown.
        arrayList = purposeReq.loadCache(type).getArrayList();
        adapter = new InfoPurposeAdapter(getContext(), arrayList);

        super.bindPullListViewControl(R.id.lvRefresh, adapter);

        //设置上拉刷新有数据
        listView.setCanPull(true);

        // A null or empty cache triggers an immediate first-page fetch.
        if (arrayList == null || (arrayList != null && arrayList.size() == 0)) {
            reload();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View getView() {
        return llPage;
    }


    @Override
    public void reload() {
        start = null;
        setResquest(start);
        // The visit time is stored when the request is sent, not when it succeeds, so a failed
        // fetch still delays the next automatic refresh from the tab host.
        LocalStore.shareInstance().setLastTimeVisitInfo(System.currentTimeMillis(), type);

    }

    @Override
    public void loadmore() {
        // Continues from the cursor the request kept from its last reply.
        start = purposeReq.start;
        setResquest(start);
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        InfomationInfo info = (InfomationInfo) arrayList.get(position);
        LocalStore.shareInstance().setInfoIsRead(info.articalId);
        adapter.notifyDataSetChanged();
        UIHelper.startWatchArticle(getContext(), 0L, info.articalId,info.articalUrl,
                2);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Only status 1 replies change the list, but the refresh indicator is ended whatever the
        // status.
        if (response.getStatus() == 1) {
            TableList tableList = (TableList) response.getData();
            parseResult(tableList);
        }
        listView.onRefreshComplete();
    }

    /**
     * Recreates the request if it is missing, re-attaches this page as listener, and sends only
     * when a session key exists; otherwise it just ends the refresh indicator.
     */
    public void setResquest(String st) {

        if (purposeReq == null) {
            purposeReq = new InfomationInfoRequest();
        }
        if (WJSession.sharedWJSession().getKey().length() != 0) {
            purposeReq.setOnResponseListener(this);
            purposeReq.start = st;
            purposeReq.type = type;
            purposeReq.execute();

        } else {
            listView.onRefreshComplete();
        }
    }

    /**
     * A pull from the top replaces the rows, any other mode appends them, so load-more keeps
     * earlier pages; the paging flag comes from the reply.
     */
    private void parseResult(TableList tableList) {

        boolean hasMore = tableList.getHasMore();
        if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
            arrayList.clear();
        }
        listView.setHasMore(hasMore);
        InfomationInfo[] infos = tableList.getArrayList().toArray(new InfomationInfo[0]);
        arrayList.addAll(Arrays.asList(infos));
        adapter.notifyDataSetChanged();
    }

    public void reFresh() {
        listView.manualRefresh();
    }
}
