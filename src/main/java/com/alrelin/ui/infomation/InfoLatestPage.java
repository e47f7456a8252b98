/*
 * Builds the latest-information tab: a pull-to-refresh list with a banner header, backed by an
 * AssemblyAdapter that holds both article rows and articalId-0 marker rows. Two requests report to
 * this page: infoRequest (type 1) loads articles and recommendRequest (type -1) loads
 * recommendations, and onSuccess branches on the request type carried back in each response. The
 * first successful pull-down uses infoRequest; after that refreshInfo is false and later
 * pull-downs use recommendRequest, while pull-up always uses infoRequest. At startup the list is
 * filled from StoreManager's cache, the request's start marker is kept under START, and saveCache
 * writes up to 100 items back on an io thread.
 */
package com.alrelin.ui.infomation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.infomation.InfomationInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.infomation.InformationInfoRequest;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.common.StoreManager;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyAdapter;

import rx.Observable;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class InfoLatestPage extends WJBaseView {

    // 最新列表的标记
    private static final String KEY = "InfoLatestPage";
    /**
     * StoreManager key for the saved infoRequest.start value; reads fall back to "0" when nothing
     * has been stored.
     */
    private static final String START = "InfoLatestPage_start";

    /**
     * Tags set on each request and read back from the response to tell which request answered.
     */
    public static final int sRequestInfo = 0;
    public static final int sRequestRecommend = 1;

    /**
     * Unread count given by the creator; it sets the size of the first fetch and selects the
     * pull-down branch in onSuccess.
     */
    private final int unReadCount;
    /**
     * True until the first successful infoRequest pull-down, which sets it to false so that later
     * pull-downs fetch recommendations instead.
     */
    private boolean refreshInfo = true;

    private View llPage;

    private MultiStateView multiState;

    private PullToRefreshListView listView;

    /**
     * Category code passed to setLastTimeVisitInfo; it matches infoRequest.type.
     */
    private int type = 1;

    private AssemblyAdapter adapter;

    private InfoPageHeaderView bannerView;

    private InformationInfoRequest infoRequest;

    private InformationInfoRequest recommendRequest;

    private TextView textRefreshResult;
    private StoreManager storeManager;

    public InfoLatestPage(Context context, int unReadCount) {
        super(context);
        this.unReadCount = unReadCount;
        this.storeManager = WJApplication.from(context).getUserComponent().getStoreManager();
        this.llPage = LayoutInflater.from(context).inflate(R.layout.activity_common_pulllist_reborn, null);
        this.textRefreshResult = (TextView) this.llPage.findViewById(R.id.text_refresh_result);
        this.multiState = (MultiStateView) llPage.findViewById(R.id.multistate);
        View errorView = multiState.getView(MultiStateView.VIEW_STATE_ERROR);
        // The layout may have no error view; when it does, tapping it returns to the content state
        // and retries.
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    listView.manualRefresh();
                }
            });
        }


        listView = (PullToRefreshListView) llPage.findViewById(R.id.lvRefresh);
        listView.setDividerHeight(UIHelper.sp2px(getContext(), 0.5f));
        bannerView = new InfoPageHeaderView(getContext());
        final View bannerContainer = bannerView.findViewById(R.id.fl_image_cycle);
        // After the first layout, the banner height is set to 211/375 of its measured width; for
        // example, a width of 750 px gives 211*750/375 = 422 px. The listener removes itself
        // first, so the requestLayout call does not run it again.
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The API-level check picks whichever removal method the running platform
                // provides.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bannerContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int width = bannerContainer.getMeasuredWidth();
                int height = 211 * width / 375;
                bannerContainer.getLayoutParams().height = height;
                bannerContainer.requestLayout();
            }
        });
        bannerView.setAutoCycle(false);
        bannerView.setOnPageClickListener(new InfoPageHeaderView.OnPageClickListener() {
            @Override
            public void onClick(View view, InfoPageHeaderView.ImageInfo imageInfo) {
                UIHelper.startWatchArticle(getContext(), 0, imageInfo.articalID, imageInfo.articalUrl,2);
            }
        });
        listView.addHeaderView(bannerView);
        // The adapter starts with an empty list; the cache or the first response fills it later.
        adapter = new AssemblyAdapter(new ArrayList());
        adapter.addItemFactory(new InfoLatestItemFactory());
        // A tap on a marker row starts a refresh only when the list is idle (mode BOTH), the same
        // check that reFresh uses.
        adapter.addItemFactory(new InfoLatestMoreFactory(new Action0() {
            @Override
            public void call() {
                if (listView.getCurrentMode() == Mode.BOTH) {
                    listView.manualRefresh();
                }
            }
        }));
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                reload();
            }

            @Override
            public void onPullUpToRefresh() {
                loadmore();
            }
        });
        // The requests must exist before the manual refresh below triggers reload.
        initRequest();

        // 加载历史消息
        List<InfomationInfo> cache = loadByCache();
        // A null or empty cache leaves the list empty until the first response arrives.
        if (!CollectionUtils.isEmpty(cache)) {
            adapter.setDataList(cache);
        }


        // The refresh starts after the cache is shown, so cached rows stay visible while new data
        // loads.
        listView.manualRefresh();
    }

    private void initRequest() {
        infoRequest = new InformationInfoRequest();
        infoRequest.setOnResponseListener(this);
        infoRequest.type = 1;
        infoRequest.setRequestType(sRequestInfo);

        recommendRequest = new InformationInfoRequest();
        recommendRequest.setOnResponseListener(this);
        recommendRequest.type = -1;
        recommendRequest.setRequestType(sRequestRecommend);
    }

    @Override
    public View getView() {
        return llPage;
    }

    // 下拉刷新
    public void reload() {
        // Example: an unReadCount of 0 requests 20 items and an unReadCount of 7 requests 7. This
        // first pull-down is the only one that uses infoRequest.
        if (refreshInfo) {
            int count = this.unReadCount;
            if (count <= 0) {
                count = 20;
            }
            infoRequest.count = count;
            infoRequest.execute();
        } else {
            recommendRequest.execute();
        }
    }

    // 向上拉
    public void loadmore() {
        // Pull-up always asks for 20 more and leaves infoRequest.start unchanged.
        infoRequest.count = 20;
        infoRequest.execute();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        // The mode is read before onRefreshComplete, so the branches below see the mode of the
        // request that just finished.
        boolean pullDown = listView.getCurrentMode() == Mode.PULL_FROM_START;
        listView.onRefreshComplete();
        // A non-1 status shows the error and returns without changing the list; both request types
        // produce the same message.
        if (response.getStatus() != 1) {
            if (response.getRequestType() == sRequestInfo) {
                UIHelper.ToastErrorMessage(null, ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
            } else if (response.getRequestType() == sRequestRecommend) {
                UIHelper.ToastErrorMessage(null, ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
            }
            return;
        }
        TableList data = ((TableList) response.getData());
        boolean hasMore = data.getHasMore();
        // Every fetched item is stamped with its arrival time in readTime.
        for (Object o : data.getArrayList()) {
            long currentTimeMillis = System.currentTimeMillis();
            if (o instanceof InfomationInfo) {
                ((InfomationInfo) o).readTime = currentTimeMillis;
            }
        }

        // Stays true unless a pull-down with no unread count arrives while the list already has
        // items; in that case the fetched page is dropped.
        boolean setStart = true;

        if (response.getRequestType() == sRequestInfo) {
            multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            LocalStore.shareInstance().setLastTimeVisitInfo(System.currentTimeMillis(), type);

            if (pullDown) {
                // 之后的下拉刷新改为请求推荐
                refreshInfo = false;
                // Example: unReadCount 15 and hasMore with 15 items returned clears the old list.
                // With 8 items returned and 30 shown, the list is cut to 20 and then grows to 28.
                if (unReadCount > 0) {
                    if (hasMore) {
                        // More than 10 new items with more still pending means the old list is
                        // dropped instead of being merged.
                        if (data.getArrayList().size() > 10) {
                            // 新消息超过10条时清空旧列表
                            adapter.clear();
                        } else {
                            // The list is trimmed to 20 before the prepend below, so it never
                            // exceeds 20 plus the new items here.
                            if (adapter.getDataCount() > 20) {
                                // 总消息超过20时只保留前20条
                                List datas = adapter.getDataList().subList(0, 20);
                                adapter.setDataList(datas);
                            }
                        }
                    } else {
                        // 获取最后的读取标记
                        String start = storeManager.getString(START, "0");
                        // With nothing more pending, start is set back to the stored value, which
                        // is written back under START just below.
                        infoRequest.start = start;
                    }
                    // The tip counts only the items returned by this response.
                    showTips("超级俱乐部为您推送" + data.getArrayList().size() + "条更新");
                } else {
                    // With no unread count and rows already showing, start is restored and
                    // setStart becomes false, so nothing is inserted or saved.
                    if (adapter.getDataCount() > 0) {
                        // 获取最后的读取标记
                        String start = storeManager.getString(START, "0");
                        infoRequest.start = start;
                        setStart = false;
                    }
                }

            }

            if (setStart) {
                // 保存请求标记
                storeManager.saveString(START, infoRequest.start);

                // New items from a pull-down go above the existing rows; a pull-up appends them
                // after the rows.
                if (pullDown) {
                    // 插入到列表顶部
                    adapter.getDataList().addAll(0, data.getArrayList());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addAll(data.getArrayList());
                }
            }

            listView.setHasMore(hasMore);
            // Banner items come from the second list in the response.
            updateBanner((List) data.getArrayList2());
            // When pull-up reaches the end, the cached items from the last session are appended
            // after the loaded rows.
            if (!pullDown && !hasMore) {
                // 显示上一次浏览点
                List<InfomationInfo> cache = loadByCache();
                if (!CollectionUtils.isEmpty(cache)) {
                    for (Object o : cache) {
                        if (o instanceof InfomationInfo) {
                            if (((InfomationInfo) o).articalId == 0) {
                                // Only the first marker is removed; breaking right after the
                                // removal ends the loop before it advances over the changed list.
                                cache.remove(o);
                                break;
                            }
                        }
                    }
                    adapter.addAll(cache);
                }
            }
        } else if (response.getRequestType() == sRequestRecommend) {
            // An empty recommendation result keeps the list and the tip unchanged.
            if (data.getArrayList().size() == 0) {
                return;
            }
            // 移除上一次的更新标记
            List items = adapter.getDataList();
            // items is the adapter's own list, so this removes the previous marker from what is
            // displayed.
            for (Object o : items) {
                if (o instanceof InfomationInfo) {
                    if (((InfomationInfo) o).articalId == 0) {
                        items.remove(o);
                        break;
                    }
                }
            }

            InfomationInfo marker = new InfomationInfo();
            marker.readTime = System.currentTimeMillis();
            // A fresh marker goes to the top and the recommendations are inserted above it. For
            // example, 5 results occupy positions 0 to 4, the marker sits at 5 and older rows
            // follow.
            items.add(0, marker);
            adapter.getDataList().addAll(0, data.getArrayList());
            adapter.notifyDataSetChanged();
            listView.smoothScrollToPosition(0);
            showTips("超级俱乐部为您推送" + data.getArrayList().size() + "条更新");
        }

    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);

        boolean pullDown = listView.getCurrentMode() == Mode.PULL_FROM_START;
        listView.onRefreshComplete();
        // Failures only show a toast; the list and the refreshInfo state are left as they were.
        if (response.getRequestType() == sRequestInfo) {
            UIHelper.ToastErrorMessage(null, ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
        } else if (response.getRequestType() == sRequestRecommend) {
            UIHelper.ToastErrorMessage(null, ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
        }
    }

    private void updateBanner(List<InfoPageHeaderView.ImageInfo> banners) {
        // A null or empty banner list keeps the current banner.
        if (CollectionUtils.isEmpty(banners)) {
            return;
        }
        bannerView.loadData(banners, new InfoPageHeaderView.LoadImageCallBack() {
            // Only the four-argument callback below loads images; this one is left empty.
            @Override
            public void loadAndDisplay(InfoPageHeaderView.ImageInfo imageInfo, NetImageView imageView) {

            }

            @Override
            public void loadAndDisplay(InfoPageHeaderView.ImageInfo imageInfo, NetImageView imageView, int width, int height) {
                // The image field's string form is used as the address to load.
                imageView.loaderImage(imageInfo.image.toString());
            }
        });
    }

    private List loadByCache() {
        // TypeToken captures List<InfomationInfo> so the stored JSON can be read back as that
        // element type; callers check the result with CollectionUtils.isEmpty before use.
        Type type = new TypeToken<List<InfomationInfo>>() {
        }.getType();
        List<InfomationInfo> cache = (List) storeManager.getObject(KEY, type);
        return cache;
    }

    /**
     * 列表空闲时手动刷新
     */
    public void reFresh() {
        // Ignored while a pull-down or pull-up is already running.
        if (listView.getCurrentMode() == Mode.BOTH) {
            listView.manualRefresh();
        }
    }

    private void showTips(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        textRefreshResult.setText(message);
        // Alpha is reset first because an earlier tip may have faded to 0. The 2500 ms animation
        // changes no property, so it only holds the tip on screen. The listener is then cleared
        // before the 1000 ms fade, so the end of the fade does not start another one.
        textRefreshResult.setAlpha(1);
        textRefreshResult.setVisibility(View.VISIBLE);
        textRefreshResult.animate()
                .setDuration(2500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        textRefreshResult.animate().setListener(null);
                        textRefreshResult.animate().alpha(0).setDuration(1000).start();
                    }
                }).start();
    }

    // 异步保存前100条到缓存
    public void saveCache() {
        // At most 100 items are stored; they are copied from the adapter's list here and written later
        // on the io thread.
        final List dataList = new ArrayList(adapter.getDataList().size() > 100 ? adapter.getDataList().subList(0, 100) : adapter.getDataList());
        // Observable.empty emits no items and only completes, so doOnCompleted is where the write
        // happens and onNext is never called; subscribeOn keeps the write off the calling thread.
        Observable.empty()
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // 执行缓存
                        storeManager.saveObject(KEY, dataList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);

                    }
                });
    }


}
