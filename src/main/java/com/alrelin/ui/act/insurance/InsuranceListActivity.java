/*
 * Shows the insurance products offered for an app activity in a pull-to-refresh list, with a
 * footer of phone-service rows and a help link. onCreate binds the views, injects the activityId
 * extra and fetches both APIs from the user component. initView then wires the action bar and
 * footer, and initData builds the adapter and starts the first refresh. reload replaces the shared
 * arrayList and the data field on success, and tapping an item runs a server check before opening
 * ActInsuranceActivity. An insurance-change event received while stopped sets refreshList, and the
 * next onStart refreshes the list.
 */
package com.alrelin.ui.act.insurance;

import android.os.Bundle;
import android.view.View;

import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.InsuranceInfo;
import com.alrelin.api.data.activity.InsuranceListData;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.PayApi;
import com.alrelin.base.WJBaseRxActivity;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivityInsuranceListBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.item.InsuranceListFactory;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class InsuranceListActivity extends WJBaseRxActivity implements View.OnClickListener {
    private ActivityInsuranceListBinding binding;

    MultiStateView multiState;

    PullToRefreshListView listView;

    /**
     * Filled from the activity_id extra by Bundler.inject; it stays 0 when the extra is absent,
     * and in that case the right button only finishes.
     */
    long activityId;

    /**
     * Backing list handed to the adapter; it is only mutated in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<InsuranceInfo> arrayList = new ArrayList<>();

    private AssemblyAdapter adapter;

    /**
     * Set by the bus event and consumed in onStart, so a change seen in the background triggers
     * one refresh on return.
     */
    private boolean refreshList = false;

    /**
     * Last successful list response; the phone rows in onClick read their numbers from it, and it
     * is null until the first load succeeds.
     */
    private InsuranceListData data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInsuranceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        multiState = binding.multistate;
        listView = binding.listView;
        // Must run before initData, since the item factory receives activityId by value.
        Bundler.inject(this);
        // Both APIs must be set before any request, since reload and checkInsurance use them.
        actApi = WJApplication.from(this).getUserComponent().getActivityApi();

        payApi = WJApplication.from(this).getUserComponent().getPayApi();

        initView();
        initData();
    }

    private void initView() {
        immersiveActionBar.setTitle(R.string.insurance);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setRightBtn(R.string.act_policy, this);

        // Tapping the error view switches to the loading state and asks the list to refresh again.
        View errorView = multiState.getErrorView();
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiState.showLoadingView();
                    listView.onRefresh();
                }
            });
        }
        listView.addFooterView(setFooterView());
    }

    private void initData() {
        // Cleared first so the adapter starts empty until reload fills it.
        arrayList.clear();
        adapter = new AssemblyAdapter(arrayList);
        // Item taps reported by the factory go through checkInsurance before any navigation.
        adapter.addItemFactory(new InsuranceListFactory(this, activityId, new Action1<InsuranceInfo>() {
            @Override
            public void call(InsuranceInfo insuranceInfo) {
                checkInsurance(insuranceInfo);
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

            }
        });

        listView.manualRefresh();
    }

    private void checkInsurance(final InsuranceInfo insuranceInfo) {
        // Asks the server about the chosen product before navigating; takeUntil on the DESTROY
        // event drops the result if the activity goes away first.
        payApi.checkInsurance(activityId, insuranceInfo.productID)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<Boolean>(this, true, true, false) {
                    @Override
                    public void onNext(Boolean checkSuccess) {
                        super.onNext(checkSuccess);
                        // Runs after super.onNext and passes both activityId and the tapped
                        // InsuranceInfo, matching the two extras that ActInsuranceActivityBundler
                        // writes.
                        Bundler.actInsuranceActivity(activityId, insuranceInfo)
                                .start(InsuranceListActivity.this);
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The bus subscription covers only the stopped period: it is unregistered on start and
        // registered on stop, so events are caught while another screen is on top.
        BusProvider.getDefault().unregister(this);
        if (refreshList) {
            refreshList = false;
            // The flag is reset before refreshing so one event yields exactly one refresh.
            listView.manualRefresh();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        BusProvider.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventInsuranceChange(BusEvent.InsuranceRefreshEvent insuranceRefreshEvent) {
        refreshList = true;
    }

    private PayApi payApi;
    private ActivityApi actApi;

    private View setFooterView() {
        // Footer rows share this activity as their click listener and are told apart by id in
        // onClick.
        View footerView = View.inflate(this, R.layout.layout_footer_insurance, null);
        footerView.findViewById(R.id.rl_xinhua_phone_service).setOnClickListener(this);

        footerView.findViewById(R.id.rl_shidai_phone_service).setOnClickListener(this);

        footerView.findViewById(R.id.rl_anxin_phone_service).setOnClickListener(this);

        footerView.findViewById(R.id.rl_china_pingan_phone_service).setOnClickListener(this);

        footerView.findViewById(R.id.btn_question).setOnClickListener(this);

        return footerView;
    }

    private void reload() {
        actApi.getInsuranceList()
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<InsuranceListData>(this, false, true) {
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        InsuranceListActivity.this.listView.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        multiState.showErrorView();
                    }

                    @Override
                    public void onNext(InsuranceListData insuranceInfoList) {
                        super.onNext(insuranceInfoList);
                        // An empty or missing list counts as failure: it shows a toast and the
                        // error view, and the old list and data stay untouched.
                        if (insuranceInfoList.insuranceList == null || insuranceInfoList.insuranceList.size() == 0) {
                            UIHelper.ToastErrorMessage(InsuranceListActivity.this, "获取保险列表失败");
                            multiState.showErrorView();
                            return;
                        }
                        // data is stored along with the rows so the footer's phone rows read the
                        // same response the list shows.
                        data = insuranceInfoList;
                        arrayList.clear();
                        arrayList.addAll(insuranceInfoList.insuranceList);
                        adapter.notifyDataSetChanged();
                        multiState.showContentView();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                // With no activity id the right button just closes the screen; otherwise it opens
                // myInsuranceActivity for that id.
                if (activityId == 0) {
                    finish();
                } else {
                    Bundler.myInsuranceActivity(activityId).start(this);
                }
                break;
            case R.id.rl_xinhua_phone_service: {
                // Each data-backed row returns quietly when its number is empty, and otherwise
                // asks for confirmation before dialing.
                if (StringUtils.isEmpty(data.xinhuarenshouTel)) {
                    return;
                }
                PopupDialogWidget phonePopup = new PopupDialogWidget(this);
                phonePopup.setTitle(R.string.sure_call);
                phonePopup.setMessage(data.xinhuarenshouTel);
                phonePopup.setEventText(R.string.call_label);
                phonePopup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject popupObject) {
                        // Reads data again at tap time, so a reload while the popup is open dials
                        // the newer number.
                        UIHelper.startCallDial(InsuranceListActivity.this, data.xinhuarenshouTel);
                    }
                });
                phonePopup.showPopupWindow();
                break;
            }
            case R.id.rl_shidai_phone_service: {
                // Unlike the other rows, this number is fixed in code and does not read data; the
                // shown and dialed strings differ only in formatting and must change together.
                PopupDialogWidget phonePopup = new PopupDialogWidget(this);
                phonePopup.setTitle(R.string.sure_call);
                phonePopup.setMessage("400-999-5507");
                phonePopup.setEventText(R.string.call_label);
                phonePopup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject popupObject) {
                        UIHelper.startCallDial(InsuranceListActivity.this, "4009995507");
                    }
                });
                phonePopup.showPopupWindow();
                break;
            }
            case R.id.rl_anxin_phone_service: {
                if (StringUtils.isEmpty(data.anxinTel)) {
                    return;
                }
                PopupDialogWidget phonePopup = new PopupDialogWidget(this);
                phonePopup.setTitle(R.string.sure_call);
                phonePopup.setMessage(data.anxinTel);
                phonePopup.setEventText(R.string.call_label);
                phonePopup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject popupObject) {
                        UIHelper.startCallDial(InsuranceListActivity.this, data.anxinTel);
                    }
                });
                phonePopup.showPopupWindow();
                break;
            }
            case R.id.rl_china_pingan_phone_service: {
                if (StringUtils.isEmpty(data.pinganTel)) {
                    return;
                }
                PopupDialogWidget phonePopup = new PopupDialogWidget(this);
                phonePopup.setTitle(R.string.sure_call);
                phonePopup.setMessage(data.pinganTel);
                phonePopup.setEventText(R.string.call_label);
                phonePopup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject popupObject) {
                        UIHelper.startCallDial(InsuranceListActivity.this, data.pinganTel);
                    }
                });
                phonePopup.showPopupWindow();
                break;
            }
            case R.id.btn_question:
                // Opens the insurance help page from GlobalUrls in a browser.
                UIHelper.startWebBrowser(this, GlobalUrls.getInstance().insuranceHelper());
                break;
            // left_btn is handled here too and closes the screen.
            case R.id.left_btn:
                finish();
                break;
        }
    }

}
