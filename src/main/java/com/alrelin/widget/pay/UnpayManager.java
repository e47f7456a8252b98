/*
 * Lazily created singleton that queries pending and expired orders at most once every 15 minutes
 * and shows one reminder dialog. checkUnpayOrder checks for open dialogs, login and the current
 * screen before sending the request. A successful response stamps time and passes the list to
 * showDialog. showDialog uses LocalStore to avoid showing the same order twice. relyOnActivity
 * records which activity hosts the dialog, so onActivityDestory can leave it alone when a
 * different activity is destroyed.
 */
package com.alrelin.widget.pay;

import android.app.Activity;
import android.content.DialogInterface;

import com.alrelin.api.data.pay.DaifuInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.pay.DaifuListRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.main.AppManager;
import com.alrelin.ui.pay.payorder.DaifuOrderDetailActivity;
import com.alrelin.ui.pay.payorder.MyOrderActivity;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.dialog.OrderOutOfDateTipsDialog;
import com.alrelin.widget.dialog.UnpayTipsDialog;

public class UnpayManager {
    private OrderOutOfDateTipsDialog outOfDateTipsDialog;
    private static UnpayManager instance;

    public static UnpayManager getInstance() {
        if (instance == null) {
            instance = new UnpayManager();
        }

        return instance;
    }

    private UnpayTipsDialog unpayTipsDialog;

    /**
     * Millisecond timestamp of the last successful query. Setting it to 0 makes the next check
     * query immediately, and both methods do so when they skip because of the order screens or an
     * open dialog.
     */
    public static long time = 0;// 查询待付款订单的时间

    public void checkUnpayOrder() {

        if (unpayTipsDialog != null && unpayTipsDialog.isShowing())
            return;

        if (outOfDateTipsDialog != null && outOfDateTipsDialog.isShowing())
            return;

        // An empty session key counts as logged out, so no request is sent.
        if (WJSession.sharedWJSession().getKey().length() <= 0) {
            KLog.i("ljq", "未登录，不开始未支付订单查询");
            return;
        }

        Activity currentActivity = AppManager.getAppManager().currentActivity();
        // On these screens the orders are already visible, so time is cleared and the next check
        // from any other screen queries right away.
        if (currentActivity instanceof MyOrderActivity
                || currentActivity instanceof DaifuOrderDetailActivity) {
            KLog.i("ljq", "在“我的订单”、“付款”页面就不需要查询了");
            time = 0;
            return;
        }
        // 15 * 60 * 1000 = 900000 ms. If time was stamped 10 minutes ago, the difference is
        // 600000, so the method only logs the elapsed duration.
        if (System.currentTimeMillis() - time > 15 * 60 * 1000) {
            KLog.i("ljq", "开始Daifu订单查询");
            request = new DaifuListRequest();
            request.flag = 1;
            request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {

                @Override
                public void onSuccess(BaseResponse response) {
                    // time is stamped only when the status is 1, so any other response leaves the
                    // window open and the next call retries.
                    if (response.getStatus() == 1) {
                        TableList data = (TableList) response.getData();
                        time = System.currentTimeMillis();
                        showDialog(data);
                    }
                }

            });
            request.execute();
        } else
            KLog.i(
                    "ljq",
                    "15分钟内不需要重复查询，剩余时间:"
                            + DateTimeUtils
                                    .getHHmmssDuration(System.currentTimeMillis()
                                            - time));

    }

    /**
     * Shows at most one dialog: the first pending order if the list has any, otherwise the first
     * expired order.
     */
    public void showDialog(TableList data) {
        if (unpayTipsDialog != null && unpayTipsDialog.isShowing()) {
            KLog.i("ljq", "未支付订单弹窗正在显示");
            time = 0;
            return;
        }

        if (outOfDateTipsDialog != null && outOfDateTipsDialog.isShowing()) {
            KLog.i("ljq", "已过期弹窗正在显示");
            time = 0;
            return;
        }

        // When both lists are empty nothing is shown, but time stays stamped, so the next query
        // still waits 15 minutes.
        if (data.getArrayList().size() <= 0 && data.getArrayList2().size() == 0) {
            KLog.i("ljq", "没有待付和过期订单");
        } else {
            Activity currentActivity = AppManager.getAppManager().currentActivity();

            if (currentActivity != null && !currentActivity.isFinishing()) {
                if (currentActivity instanceof MyOrderActivity
                        || currentActivity instanceof DaifuOrderDetailActivity) {
                    KLog.i("ljq", "在“我的订单”、“付款”页面就不需要弹窗了");
                    time = 0;
                    return;
                }

                if (data.getArrayList().size() > 0) {

                    KLog.i("ljq", "有Daifu订单");
                    DaifuInfo info = (DaifuInfo) data.getArrayList().get(0);
                    // LocalStore holds the id of the last pending order shown, with -1 passed as
                    // the fallback value.
                    Long hasUnpayTipsDialog = (Long) LocalStore
                            .shareInstance().getOp("hasUnpayTipsDialog",
                                    (long) -1);
                    // Only the first entry is compared, so if that entry was already shown, no
                    // dialog appears even when later entries are new.
                    if (info.unPayId == hasUnpayTipsDialog) {
                        KLog.i("ljq", "代待付订单已经谈过窗的就不弹了");
                        return;
                    }
                    info.unPayStatus = 1;
                    // relyOnActivity is set here and cleared on dismiss, so it names the host
                    // activity only while the dialog is up.
                    relyOnActivity = currentActivity;
                    unpayTipsDialog = new UnpayTipsDialog(
                            currentActivity, info);
                    unpayTipsDialog
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // 弹窗消息后需要置空
                                    relyOnActivity = null;
                                }
                            });
                    // The id is stored before show, so later checks skip this order even if the
                    // dialog is closed at once.
                    LocalStore.shareInstance().putOp("hasUnpayTipsDialog",
                            info.unPayId);
                    unpayTipsDialog.show();
                } else {
                    KLog.i("ljq", "有过期订单");
                    DaifuInfo info = (DaifuInfo) data.getArrayList2()
                            .get(0);
                    Long hasTimeoutTipsDialog = (Long) LocalStore
                            .shareInstance().getOp("hasTimeoutTipsDialog",
                                    (long) -1);
                    if (info.unPayId == hasTimeoutTipsDialog) {
                        KLog.i("ljq", "过期订单已经谈过窗的就不弹了");
                        return;
                    }
                    info.unPayStatus = 3;
                    relyOnActivity = currentActivity;
                    outOfDateTipsDialog = new OrderOutOfDateTipsDialog(
                            currentActivity, info);
                    outOfDateTipsDialog
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // 弹窗消息后需要置空
                                    relyOnActivity = null;
                                }
                            });
                    LocalStore.shareInstance().putOp("hasTimeoutTipsDialog",
                            info.unPayId);
                    outOfDateTipsDialog.show();
                }
            }
        }
    }
    private DaifuListRequest request;

    // 和弹窗相关的Activity
    public Activity relyOnActivity;

    /**
     * Returns early only when relyOnActivity and activity are both set and their classes differ.
     * If either one is null, any showing dialog is dismissed.
     */
    public void onActivityDestory(Activity activity) {
        if (relyOnActivity != null && activity != null
                && relyOnActivity.getClass() != activity.getClass()) {
            KLog.i("ljq", "在另一个activity ondestory不会dismiss本activity的dialog");
            return;
        }

        // At most one dialog can be showing, because both methods stop while either dialog is up.
        if (unpayTipsDialog != null && unpayTipsDialog.isShowing()) {
            unpayTipsDialog.dismiss();
        } else if (outOfDateTipsDialog != null && outOfDateTipsDialog.isShowing()) {
            outOfDateTipsDialog.dismiss();
        }
    }

}
