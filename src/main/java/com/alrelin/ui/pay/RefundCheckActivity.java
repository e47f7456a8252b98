/*
 * Lists refund applications for review and lets the user select several of them and refuse or
 * approve them in one request. The presenter loads the list into the adapter, whose
 * RefundCheckItemFactory keeps the set of selected rows. The two buttons read that set and pick a
 * dialog according to the kinds of activity selected. On confirm they send the comma-joined ids
 * with a type code to the presenter. Types 2 and 3 refresh the list after success; type 1 opens
 * the pay-refund screen, and the list is refreshed when that screen returns. On destroy the row
 * count is saved and broadcast if it changed.
 */
package com.alrelin.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.chat.store.RefundMsgStore;
import com.alrelin.api.data.pay.RefundApplyInfo;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.base.mvp.MvpActivity;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivityRefundCheckBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import me.xiaopan.assemblyadapter.AssemblyAdapter;

public class RefundCheckActivity extends MvpActivity<RefundCheckView, RefundCheckPresenter>
        implements RefundCheckView {

    ImmersiveActionBar immersiveActionBar;
    PullToRefreshListView listView;
    MultiStateView multiState;
    ColorButton btn_refused_refund;
    ColorButton btn_allow_refund;

    private ActivityRefundCheckBinding binding;
    /**
     * onLoadRefundList edits the list returned by getDataList in place and then notifies the
     * adapter.
     */
    private AssemblyAdapter adapter = new AssemblyAdapter(new ArrayList());
    /**
     * A single factory serves all rows, so its selection set is the one that both action buttons
     * read.
     */
    private RefundCheckItemFactory itemFactory = new RefundCheckItemFactory();

    @Override
    protected RefundCheckPresenter createPresenter() {
        // The presenter is passed through the user component so that its PayApi field is injected
        // before use.
        return WJApplication.from(this).getUserComponent().inject(new RefundCheckPresenter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRefundCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // listView is only assigned in initView, so this call needs initView to have run already.
        listView.onRefresh();
    }

    @Override
    protected void initView() {
        immersiveActionBar = binding.immersiveActionBar;
        listView = binding.lvRefresh;
        multiState = binding.multistate;
        btn_refused_refund = binding.btnRefusedRefund;
        btn_allow_refund = binding.btnAllowRefund;

        btn_refused_refund.setOnClickListener(this::clickRefundRefused);
        btn_allow_refund.setOnClickListener(this::clickRefundAgree);

        immersiveActionBar.setTitle(R.string.title_refund_check);
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_help, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = GlobalUrls.getInstance().organizerRefundIssue().build();
                UIHelper.startRefundHelp(RefundCheckActivity.this, url);
            }
        });

        View errorView = multiState.getErrorView();
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches back to content before reloading; a new failure shows the error
                    // view again through onLoadRefundList(Throwable).
                    multiState.showContentView();
                    listView.onRefresh();
                }
            });
        }
        TextView tv_no_data = (TextView) multiState.getEmptyView().findViewById(R.id.tv_no_data);
        tv_no_data.setText(R.string.msg_no_refund);

        adapter.addItemFactory(itemFactory);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new RefreshListener() {

            @Override
            public void onPullDownToRefresh() {
                // Pull-down is the only path that loads data; pull-up does nothing.
                getPresenter().loadRefundList();
            }

            @Override
            public void onPullUpToRefresh() {

            }
        });
    }

    @Override
    public void onLoadRefundList(List<RefundApplyInfo> list) {
        // The mode is read before onRefreshComplete is called. Only a pull-down replaces the list;
        // any other mode appends the new items.
        boolean isPullDownToRefresh = listView.getCurrentMode() == Mode.PULL_FROM_START;
        listView.onRefreshComplete();

        List<RefundApplyInfo> dataList = adapter.getDataList();

        if (isPullDownToRefresh) {
            // Selections are cleared together with the rows, so after a reload the set holds no
            // item from the old list. The first notify redraws the rows with no check marks.
            itemFactory.clearSelections();
            adapter.notifyDataSetChanged();

            dataList.clear();
        }

        dataList.addAll(list);
        adapter.notifyDataSetChanged();

        // An empty result shows the empty view; a non-empty one leaves the state view as it is.
        if (adapter.getDataCount() == 0) {
            multiState.showEmptyView();
        }
    }

    @Override
    public void onLoadRefundList(Throwable e) {
        listView.onRefreshComplete();
        multiState.showErrorView();
    }

    /**
     * 拒绝
     */
    void clickRefundRefused(View view) {
        Set<RefundApplyInfo> selections = itemFactory.getSelections();
        // Both actions need at least one selected row, which also keeps getRefundApplyIDs from
        // receiving an empty set.
        if (selections.size() == 0) {
            UIHelper.ToastErrorMessage(this, R.string.msg_select_refused_user);
            return;
        }

        PopupInputDialogWidget dialog = new PopupInputDialogWidget(this, 30);
        dialog.setTitle(R.string.msg_refused_refund_apply);
        dialog.setTvMessageGone(true);
        dialog.setEdtMaxLines(2);
        dialog.setInputHint(R.string.input_refused_reason);
        dialog.requestFocus();

        dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject targetObject) {
                String reason = targetObject.getValue();
                // The reason is trimmed before the empty check, so a reason made only of spaces is
                // refused with a toast and no request is sent.
                reason = reason.trim();

                if (StringUtils.isEmpty(reason)) {
                    UIHelper.ToastErrorMessage(RefundCheckActivity.this, R.string.msg_input_content_empty);
                } else {
                    String refundApplyIDs = getRefundApplyIDs(selections);
                    // Type 2 is the refusal request, and it is sent with the reason.
                    refundCheckRequest(refundApplyIDs, 2, reason);
                }
            }
        });

        dialog.showPopupWindow();
    }

    /**
     * 同意
     */
    void clickRefundAgree(View view) {
        Set<RefundApplyInfo> selections = itemFactory.getSelections();
        if (selections.size() == 0) {
            UIHelper.ToastErrorMessage(this, R.string.msg_select_refused_user);
            return;
        }

        boolean hasProxyAct = false;
        boolean hasLineAct = false;
        boolean hasCommonAct = false;

        // Each selection falls into exactly one kind, and the proxy flag takes precedence over the
        // official flag. For example, a proxy row plus a common row only shows the proxy reminder
        // and sends nothing. Two official rows lead to the special agree dialog. Only common rows
        // lead to the common agree dialog. Official and common rows together show the official
        // reminder.
        for (RefundApplyInfo refundApplyInfo : selections) {
            if (refundApplyInfo.isProxyAct == 1) hasProxyAct = true;
            else if (refundApplyInfo.isLineAct == 1) hasLineAct = true;
            else hasCommonAct = true;
        }

        if (hasProxyAct) {//是否包含代办活动
            if (hasLineAct || hasCommonAct) {
                proxyActRemindDialog();
            } else {
                specialActAgreeDialog(selections);
            }
        } else {
            if (hasLineAct) {//是否包含官方活动
                if (hasCommonAct) {
                    officialActRemindDialog();
                } else {
                    specialActAgreeDialog(selections);
                }
            } else if (hasCommonAct) {//其他情况（全部是普通活动）
                commonActAgreeDialog(selections);
            }
        }
    }

    /**
     * 代办活动 提示窗
     */
    private void proxyActRemindDialog() {
        // Only informs: no event listener is set, so no request follows from this dialog.
        PopupDialogWidget widget = new PopupDialogWidget(this);
        widget.setTitle(R.string.remind2);
        widget.setEventText(R.string.know_it);
        widget.setMessage(R.string.msg_proxy_act_refund_remind);
        widget.setHiddenCancel(true);
        widget.showPopupWindow();
    }

    /**
     * 官方活动 提示窗
     */
    private void officialActRemindDialog() {
        // Like the proxy reminder, this dialog only informs and sends no request.
        PopupDialogWidget widget = new PopupDialogWidget(this);
        widget.setTitle(R.string.remind2);
        widget.setEventText(R.string.know_it);
        widget.setMessage(R.string.msg_offical_act_refund_remind);
        widget.setHiddenCancel(true);
        widget.showPopupWindow();
    }

    /**
     * 特殊活动（包含代办和/或官方） 同意 提示窗
     */
    private void specialActAgreeDialog(Set<RefundApplyInfo> selections) {
        String msg;
        // One selection names that applicant and its ticket cost divided by 100. More selections
        // list up to the first three names in the set's iteration order, which a HashSet does not
        // fix, plus the count and the summed cost. For example, costs 1500 and 2500 give totalCash
        // 4000, shown as 40.0.
        if (selections.size() == 1) {
            RefundApplyInfo refundApplyInfo = selections.iterator().next();
            msg = getString(R.string.msg_proxy_act_agree_to_refund
                    , refundApplyInfo.applyUser.nickName
                    , refundApplyInfo.ticket.cost / 100.0);
        } else {
            int index = 0;
            double totalCash = 0;
            StringBuilder names = new StringBuilder();

            for (RefundApplyInfo refundApplyInfo : selections) {
                index++;
                if (index < 4) {
                    names.append(refundApplyInfo.applyUser.nickName).append("、");
                }
                totalCash += refundApplyInfo.ticket.cost;
            }

            // Drops the trailing separator; names is never empty here because the set has at least
            // two entries.
            String strNames = names.substring(0, names.length() - 1);
            msg = getString(R.string.msg_proxy_act_agree_to_refund_multi
                    , strNames, selections.size(), totalCash / 100.0);
        }

        PopupDialogWidget widget = new PopupDialogWidget(this);
        widget.setTitle(R.string.remind2);
        widget.setMessage(msg);
        widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject targetObject) {
                String refundApplyIDs = getRefundApplyIDs(selections);
                // Type 3 is sent with an empty reason, and its success toasts and refreshes the
                // list.
                refundCheckRequest(refundApplyIDs, 3, "");
            }
        });
        widget.showPopupWindow();
    }

    /**
     * 普通活动 同意 提示窗
     */
    private void commonActAgreeDialog(Set<RefundApplyInfo> selections) {
        String msg;
        if (selections.size() == 1) {
            RefundApplyInfo refundApplyInfo = selections.iterator().next();
            // Builds the same name list as specialActAgreeDialog but with no amount; for example,
            // five selections give the first three names and the count 5.
            msg = String.format(Locale.getDefault(), "确定同意%s的退款申请？", refundApplyInfo.applyUser.nickName);
        } else {
            int index = 0;
            StringBuilder names = new StringBuilder();
            for (RefundApplyInfo refundApplyInfo : selections) {
                index++;
                if (index < 4) {
                    names.append(refundApplyInfo.applyUser.nickName).append("、");
                }
            }
            String strNames = names.substring(0, names.length() - 1);
            int count = selections.size();
            msg = String.format(Locale.getDefault(), "确定同意%s等%d笔退款申请？", strNames, count);
        }

        PopupDialogWidget widget = new PopupDialogWidget(this);
        widget.setTitle(R.string.remind2);
        widget.setMessage(msg);
        widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject targetObject) {
                String refundApplyIDs = getRefundApplyIDs(selections);
                // Type 1 is the common approval; its success opens the pay-refund screen instead
                // of refreshing the list.
                refundCheckRequest(refundApplyIDs, 1, "");
            }
        });
        widget.showPopupWindow();
    }

    /**
     * Joins the applyID values with commas in the set's iteration order; for example, ids 12 and
     * 34 give "12,34" or "34,12". The last character is cut off, so the set must not be empty.
     */
    private String getRefundApplyIDs(Set<RefundApplyInfo> selections) {
        StringBuilder refundApplyIDs = new StringBuilder();
        for (RefundApplyInfo info : selections) {
            refundApplyIDs.append(info.applyID).append(",");
        }
        return refundApplyIDs.substring(0, refundApplyIDs.length() - 1);
    }

    private void refundCheckRequest(String refundApplyIDs, int type, String reason) {
        if (StringUtils.isEmpty(refundApplyIDs)) return;

        getPresenter().refundAction(refundApplyIDs, type, reason,
                new HttpSubscriber<Long>(this, true, true, false) {
                    @Override
                    public void onNext(Long unpayID) {
                        // The returned id is only used for type 1, where it becomes the unpayID
                        // passed to the pay-refund screen.
                        super.onNext(unpayID);

                        if (type == 1) {//普通活动 同意
                            UIHelper.startPayRefundActivity(RefundCheckActivity.this, unpayID);
                        } else if (type == 2) {//拒绝
                            UIHelper.ToastGoodMessage(RefundCheckActivity.this, R.string.opera_success);
                            listView.manualRefresh();
                        } else if (type == 3) {//特殊活动 同意
                            UIHelper.ToastGoodMessage(RefundCheckActivity.this, R.string.refund_success);
                            listView.manualRefresh();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the pay-refund request reloads the list, whatever the resultCode or
        // data.
        if (requestCode == PayRefundActivity.REQUEST_PAY_REFUND) {
            listView.manualRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        int count = adapter.getDataCount();
        // The store and the event are only touched when the count on screen differs from the
        // stored count. For example, a stored count of 3 with 1 row left saves 1 and posts a
        // RefundMsgEvent.
        if (count != RefundMsgStore.getCount()) {
            RefundMsgStore.save(count);

            BusEvent.RefundMsgEvent event = new BusEvent.RefundMsgEvent();
            BusProvider.getDefault().post(event);
        }
    }
}
