/*
 * Runs the unpaid-order list tab: pages come from the pay API, are saved to a cache under one
 * fixed key, and on lazy load the cached page is shown before fresh data. Each fetched item's
 * remaining seconds become an absolute deadline, and a one-second timer redraws the list while
 * countDown is set. Row callbacks either open a cancel-reason dialog or stop the redraws and
 * reload. Reasons are fetched once and kept in cancleReason. A successful cancel and a pay-result
 * bus event also reload the list, which is why onAttach registers on the bus and onDestroy
 * unregisters.
 */
package com.alrelin.ui.pay.payorder;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.pay.DaifuInfo;
import com.alrelin.api.rx.PayApi;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.ApiException;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.http.HttpResult;
import com.alrelin.base.page.WJBaseRxPageFragment;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.base.rx.RxCache;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.xiaopan.assemblyadapter.AssemblyItemFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 待付款订单
 */
public class DaifuFragment extends WJBaseRxPageFragment<DaifuInfo> {

    boolean is = true;
    private SystemApi systemApi;
    private PayApi api;
    /**
     * Filled by the first cancel request; once it is non-empty, every later popup reuses it
     * without another request.
     */
    private List<String> cancleReason;
    private View view;
    private MultiStateView multiStateView;
    /**
     * Turns true when a fetched page holds any item with a positive timeout; the timer redraws
     * only while it is true, and the second row callback clears it before reloading.
     */
    private boolean countDown;

    /**
     * The page-save step in getPageSourceCompat and the cache load in onLazyLoad both use this
     * key, so they read and write the same entry.
     */
    private final String cacheKey = "daifuorder";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Needed for onEventMainThread to receive pay results; onDestroy undoes it.
        BusProvider.getDefault().register(this);
        systemApi = Api.getInstance().create(SystemApi.class);
        api = Api.getInstance().create(PayApi.class);
        // The timer starts before any data exists; its ticks do nothing until countDown is set.
        startCountDown();
    }

    @Override
    public Observable<HttpPageResult<List<DaifuInfo>>> getPageSourceCompat(String index) {
        // The same getDaifuOrder call serves every page; index is used only as the cache page key.
        return api.getDaifuOrder()
                .doOnNext(new Action1<HttpPageResult<List<DaifuInfo>>>() {
                    @Override
                    public void call(HttpPageResult<List<DaifuInfo>> http) {
                        for (DaifuInfo info : http.data) {
                            // One positive item is enough to switch redraws on; a page with none
                            // leaves the flag as it was.
                            if (info.payTimeOut > 0)
                                countDown = true;
                            // The server sends seconds left, which are rewritten in place as an
                            // absolute deadline in epoch millis. For example, 90 becomes now +
                            // 90000. This step comes before the page-save step in the chain.
                            info.payTimeOut = info.payTimeOut * 1000L + System.currentTimeMillis();
                        }
                    }
                })
                .compose(RxCache.pageSave(cacheKey, index))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        view = inflater.inflate(R.layout.fragment_yifu, container, false);
        multiStateView = (MultiStateView) view.findViewById(R.id.multistate);
        // Taps retry only in the error state; in any other state they do nothing.
        multiStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (multiStateView.getViewState() == MultiStateView.VIEW_STATE_ERROR) {
                    listView.onRefresh();
                }
            }
        });
        listView = (PullToRefreshListView) view.findViewById(R.id.listview);
        return view;
    }

    @Override
    protected void onLazyLoad() {
        // The first item callback leads to the cancel flow. The second stops redraws and reloads,
        // and the reload sets countDown again if any item still has time left.
        bindPage(listView, true, new AssemblyItemFactory[]{new DaifuFactory(new Action1<DaifuInfo>() {
            @Override
            public void call(DaifuInfo daifuInfo) {
                getReasons(daifuInfo);
            }
        }, new Action1<DaifuInfo>() {
            @Override
            public void call(DaifuInfo daifuInfo) {
                countDown = false;
                listView.manualRefresh();
            }
        })});

        // The deadline conversion ran before saving, so cached timeouts are already deadlines and
        // are not converted again on this path.
        loadCacheCompat(RxCache.<HttpPageResult<List<DaifuInfo>>>load(cacheKey, new TypeToken<HttpPageResult<List<DaifuInfo>>>() {
        }.getType()).compose(RxSchedulers.<HttpPageResult<List<DaifuInfo>>>io()), true);


    }

    @Override
    protected void onPageFinish(String index, HttpPageResult<List<DaifuInfo>> result) {
        super.onPageFinish(index, result);
        // Counted after super.onPageFinish has run; only the first page, index "0", switches
        // between the empty and content states.
        boolean isEmpty = getAdapter().getDataCount() <= 0;
        if ("0".equals(index)) {
            if (isEmpty) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        }
    }

    @Override
    protected void onPageError(String index, Throwable e) {
        super.onPageError(index, e);

        UIHelper.ToastErrorMessage(getActivity(), R.string.load_failed);

        // Only a first-page failure shows the error view, which makes the container tap-to-retry;
        // later page failures just toast.
        if ("0".equals(index)) multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    private void getReasons(final DaifuInfo info) {
        // With reasons already held, the popup opens at once with no request.
        if (cancleReason != null && cancleReason.size() > 0) {
            showCanclePopup(info);
            return;
        }
        systemApi.loadSystemContants("REFUND_REASON").map(new Func1<JsonObject, List<String>>() {
            @Override
            public List<String> call(JsonObject jsonObject) {
                // Status 1 is success; any other value becomes an ApiException carrying the server
                // code and msg, or "" when msg is absent, and the subscriber's onError receives
                // it.
                int status = jsonObject.getAsJsonPrimitive("status").getAsInt();
                if (status != 1) {
                    int code = jsonObject.getAsJsonPrimitive("code").getAsInt();
                    String msg = jsonObject.has("msg") ? jsonObject.getAsJsonPrimitive("msg").getAsString() : "";

                    throw new ApiException(code, msg);
                }

                List<String> des = new ArrayList<>();
                // Reasons are read from constants.REFUND_REASON; each element is cast to
                // JsonPrimitive, so a non-primitive entry throws.
                JsonArray array = jsonObject.getAsJsonObject("constants").getAsJsonArray("REFUND_REASON");
                int size = array.size();
                for (int i = 0; i < size; i++) {
                    JsonPrimitive primitive = (JsonPrimitive) array.get(i);
                    String value = primitive.getAsString();
                    des.add(value);
                }

                return des;
            }
        }).compose(RxSchedulers.<List<String>>io())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<List<String>>(getActivity(), true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        KLog.e("ljq", e);
                        UIHelper.ToastErrorMessage(getActivity(), R.string.opera_failed);
                    }

                    @Override
                    public void onNext(List<String> data) {
                        super.onNext(data);
                        // Stored so that later cancels skip the request.
                        cancleReason = data;
                        showCanclePopup(info);
                    }
                });
    }

    private void showCanclePopup(final DaifuInfo info) {
        PopupListDialogWidget popupListDialogWidget = new PopupListDialogWidget(getActivity());
        // Callers open the popup only after cancleReason holds data, so it is non-null here.
        popupListDialogWidget.setAdapter(cancleReason.toArray(new String[0]));
        popupListDialogWidget.setTitle(R.string.cancle_reason);
        popupListDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                String des = object.getValue();
                // Sends the chosen reason text with the order's unPayId and a fixed 1.
                api.cancleOrder(info.unPayId, 1, des).observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                        .subscribe(new HttpSubscriber<HttpResult>(getActivity(), true) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // ApiException gets no extra toast here; any other error shows the
                                // generic failure message.
                                if (!(e instanceof ApiException)) {
                                    UIHelper.ToastErrorMessage(getActivity(), R.string.opera_failed);
                                }
                            }

                            @Override
                            public void onNext(HttpResult result) {
                                super.onNext(result);
                                // Status 1 means the cancel went through, and the list is
                                // reloaded; any other status only toasts.
                                if (result.status == 1) {
                                    UIHelper.ToastGoodMessage(getActivity(), R.string.cancel_order_success);
                                    listView.manualRefresh();
                                } else {
                                    UIHelper.ToastErrorMessage(getActivity(), R.string.opera_failed);
                                }
                            }
                        });
            }
        });
        popupListDialogWidget.showPopupWindow();
    }

    private void startCountDown() {
        // Ticks once per second in runs of 3600 (one hour), repeated, and stops on DESTROY.
        Observable.interval(1, TimeUnit.SECONDS).take(60 * 60).repeat().observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("ljq", e);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Redraws every row each second without changing any item.
                        if (countDown) getAdapter().notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onItemClick(DaifuInfo object, int position) {
        // Orders of type 2 only show a can't-pay toast; all others open the detail screen with
        // unPayId and 0.
        DaifuInfo info = (DaifuInfo) arrayList.get(position);
        if (info.type == 2)
            UIHelper.ToastErrorMessage(getActivity(), R.string.can_not_pay_tips);
        else
            UIHelper.startDaifuOrderDetailActivity(getActivity(), info.unPayId, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.PayResultEvent event) {
        // Any pay result reloads the list on the main thread.
        listView.manualRefresh();
    }

}
