/*
 * Shows the news tab as a pull-to-refresh list of type 2 articles with an image carousel header
 * above it. The constructor builds the list and header, fills the page from the request's cache,
 * and only then registers itself for responses, so cached content appears before any network
 * reply. reload and loadmore both go through executeReq, and the shared start field tells the
 * response handlers whether the reply is for the first page. Only first-page replies touch the
 * carousel: the first non-empty top list builds it through initHeaderView, and later replies
 * refresh it through updateHeaderView.
 */
package com.alrelin.ui.infomation;

import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alrelin.R;
import com.alrelin.api.data.infomation.InfomationInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.infomation.InfomationInfoRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.adapter.infomation.InfoLatestPageAdapter;
import com.alrelin.ui.main.WJBaseTableView;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InfoNewsPage extends WJBaseTableView{
    private InfoPageHeaderView headerView;
    /**
     * Inner view of the carousel that is hidden or shown as a whole depending on whether any top
     * items exist.
     */
    private View headerViewForGone;
    /**
     * Measured height of the carousel, captured once on its first layout pass.
     */
    private int imgHeight;

    private View llPage;
    private View header;
    private InfoLatestPageAdapter adapter;

    InfomationInfoRequest req;
    /**
     * Paging cursor: null means the next request is for the first page, otherwise it holds the
     * request's cursor for loading more.
     */
    private String start = null;
    private int type = 2;

    private List<InfoPageHeaderView.ImageInfo> topList = new ArrayList<>();
    /**
     * Stays true until a non-empty top list has been bound, so the carousel adapter is built only
     * once and later replies take the cheaper update path.
     */
    private boolean isFirstLogin = true;

    public InfoNewsPage(Context context)
    {
        super(context);
        llPage = LayoutInflater.from(context).inflate(R.layout.activity_common_pulllist_reborn, null);
        listView = (PullToRefreshListView) llPage.findViewById(R.id.lvRefresh);
        listView.setDividerHeight(UIHelper.sp2px(getContext(), 0.5f));
        header = getHeaderView();
        // The header must be added before the adapter is bound.
        listView.addHeaderView(header);

        adapter = new InfoLatestPageAdapter(getContext(), arrayList,type);

        super.bindPullListViewControl(R.id.lvRefresh,adapter);
        req = new InfomationInfoRequest();

        // Cache loading and header setup run before the listener is attached, so they work only
        // from cached data.
        loadByCache();
        initHeaderView();

        req.setOnResponseListener(this);
    }

    /**
     * Copies the request's top items into topList and binds them to the carousel with
     * image-loading and click handlers; with no items the carousel is hidden and isFirstLogin
     * stays true, so the next first-page reply tries again.
     */
    private void initHeaderView() {
        topList.clear();
        topList.addAll(req.topList);
        if(topList.size()>0){
            isFirstLogin = false;
            headerView.loadData(topList, new InfoPageHeaderView.LoadImageCallBack() {
                @Override
                public void loadAndDisplay(InfoPageHeaderView.ImageInfo image, @NonNull NetImageView imageView) {

                }

                @Override
                public void loadAndDisplay(InfoPageHeaderView.ImageInfo image, @NonNull NetImageView imageView, int width, int height) {
                    // FIT_XY stretches each image to exactly the width and height the carousel
                    // supplies, ignoring aspect ratio.
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.loadCustomImage(image.image.toString(), width, height, 0);
                }
            });

            headerView.setOnPageClickListener(new InfoPageHeaderView.OnPageClickListener() {
                @Override
                public void onClick(View view, InfoPageHeaderView.ImageInfo image) {
                    // Opens the article behind the tapped slide, with the same arguments as a list
                    // tap.
                    UIHelper.startWatchArticle(getContext(), 0L, image.articalID, image.articalUrl, 2);
                }
            });
        }else {
            headerViewForGone.setVisibility(View.GONE);
        }

    }

    private View getHeaderView() {
        headerView = new InfoPageHeaderView(getContext());
        headerViewForGone= headerView.findViewById(R.id.header_view);
        // The height is known only after layout, so a one-shot global layout listener reads it and
        // then unregisters itself.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imgHeight = headerView.getMeasuredHeight();
                // The remove method was renamed at API 16; older devices need the deprecated name.
                if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.JELLY_BEAN)
                    headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    headerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        return headerView;
    }

    @Override
    public View getView() {
        return llPage;
    }

    @Override
    public void reload() {
        start = null;
        executeReq(start);
    }

    @Override
    public void loadmore() {
        // Continues from the cursor left in the request by the previous reply.
        start = req.start;
        executeReq(start);
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        InfomationInfo info = (InfomationInfo) arrayList.get(position);
        // Marks the article read before notifying the adapter so the row can redraw in its read
        // state, then opens it.
        LocalStore.shareInstance().setInfoIsRead(info.articalId);
        adapter.notifyDataSetChanged();
        UIHelper.startWatchArticle(getContext(), 0L, info.articalId,info.articalUrl,
                2);
    }

    @Override
    public void onSuccess(BaseResponse response) {

        // The base class handles the list itself; this override adds visit-time and header
        // handling.
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            // Records when this type was last fetched successfully; the tab host compares stored
            // times against a 15-minute threshold.
            LocalStore.shareInstance().setLastTimeVisitInfo(System.currentTimeMillis(), type);
            TableList tableList = (TableList) response.getData();
            parseResult(tableList);
        }
        // Only first-page replies, success or failure, refresh the carousel; load-more replies
        // leave it alone.
        if(start == null){
            if(isFirstLogin) {
                initHeaderView();
            }else {
                updateHeaderView();
             }
        }
    }

    /**
     * Re-reads the top list and tells the existing carousel its new item count instead of
     * rebuilding it.
     */
    private void updateHeaderView() {
        topList.clear();
        topList.addAll(req.topList);
        headerView.updateAdapter(req.topList.size());
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);

        if(start == null){
            if(isFirstLogin){
                initHeaderView();
            }else {
                updateHeaderView();
            }
        }

    }

    /**
     * With an empty cache this starts a pull refresh; otherwise it shows the header state, paging
     * flag and cached rows straight away.
     */
    private void loadByCache() {

        if (req != null && req.loadCache(type).getArrayList().size() == 0 )
            listView.manualRefresh();
        else if (req != null){
            TableList tableList = req.loadCache(type);
            parseResult(tableList);
            boolean hasMore = tableList.getHasMore();
            listView.setHasMore(hasMore);
            InfomationInfo[] infos = tableList.getArrayList().toArray(new InfomationInfo[0]);
            arrayList.addAll(Arrays.asList(infos));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Here parsing only decides carousel visibility for first-page results; list rows are not
     * changed.
     */
    private void parseResult(TableList tableList){

        if(start == null) {
            if(req.topList != null && req.topList.size() > 0) {
                headerViewForGone.setVisibility(View.VISIBLE);
            }
            else
                headerViewForGone.setVisibility(View.GONE);
        }
    }

    public void executeReq(String st) {
        // Requests go out only when the session key is non-empty; otherwise the refresh indicator
        // is ended so the list does not stay in the loading state.
        if (WJSession.sharedWJSession().getKey().length() != 0) {
            req.start = st;
            // Each page asks for 8 items.
            req.count = 8;
            req.type = type;
            req.execute();
        } else {
            listView.onRefreshComplete();
        }
    }

    public void reFresh() {
        listView.manualRefresh();
    }
}
