package com.alrelin.ui.pay.payorder;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alrelin.Host;
import com.alrelin.R;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.alrelin.widget.dialog.OrderOutOfDateTipsDialog;
import com.alrelin.widget.dialog.UnpayTipsDialog;
import com.alrelin.widget.pay.UnpayManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static com.alrelin.Host.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    static final String UNPAY = "{\"unpayID\":55,\"type\":1,\"unpayTypeName\":\"Morning run\",\"sumUnpayMoney\":9.9,\"payTimeOut\":600,\"applyInfo\":\"1 ticket\"}";

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void freshManager() throws Exception {
        // The manager is a process-wide singleton; each test is a fresh start of the app.
        java.lang.reflect.Field instance = UnpayManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        UnpayManager.time = 0;
    }

    @After
    public void unpaid() throws IOException {
        PayTask.setResultForTest(null);
        // Unpaid orders would be offered on every later start in this JVM.
        Host.answer("ba/money/order/unpay/list", "{\"status\":0,\"code\":404,\"msg\":\"\"}");
    }

    static <D extends Dialog> D shown(Class<D> type) {
        Host.waitFor(type.getSimpleName(), () -> ShadowDialog.getShownDialogs().stream().anyMatch(type::isInstance));
        return type.cast(ShadowDialog.getShownDialogs().stream().filter(type::isInstance).findFirst().get());
    }

    /** The unpaid order that the app offers after its start, opened from the tips and the order list. */
    static DaifuOrderDetailActivity openOfferedOrder() throws Exception {
        Host.startLoggedIn();
        // MainActivity looks for unpaid orders 1.5 s after it starts and offers the first one.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Host.click(shown(UnpayTipsDialog.class).findViewById(R.id.tv_done));
        MyOrderActivity orders = (MyOrderActivity) Host.follow();
        ListView list = (ListView) ((FragmentPagerItemAdapter) orders.mViewPager.getAdapter()).getPage(2).getView().findViewById(R.id.listview);
        Host.waitFor("unpaid orders", () -> OrdersTest.row(list, 0) != null);
        list.performItemClick(OrdersTest.row(list, 0), list.getHeaderViewsCount(), 0);
        return (DaifuOrderDetailActivity) Host.follow();
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    @Test
    public void unpaidOrderIsPaidByAlipayAndShowsTheResult() throws Exception {
        Host.answer("ba/money/order/unpay/list", "{\"status\":1,\"unpays\":[" + UNPAY + "],\"more\":0}");
        Host.answer("ba/money/order/unpay/detail", "{\"status\":1,\"howToPay\":1,\"applyExpiredTime\":" + (System.currentTimeMillis() + 600000)
                + ",\"unpay\":{\"unpayID\":55,\"payStatus\":1,\"sumUnpayMoney\":9.9,\"unpayDetailInfo\":{\"activity\":{\"activityID\":7,\"title\":\"Morning run\",\"beginTime\":0},\"applyInfos\":[]}}}");
        Host.answer("ba/money/pay", "{\"status\":1,\"payCode\":\"order=55\"}");
        Host.answer("ba/money/order/unpay/check", "{\"status\":1,\"activity\":{\"activityID\":7,\"title\":\"Morning run\",\"apply_check\":0},\"payWay\":1,\"payWayName\":\"Alipay\",\"payNo\":\"P55\",\"orderForms\":[{\"orderInfo\":\"1 ticket\"}]}");
        DaifuOrderDetailActivity detail = openOfferedOrder();
        Host.waitFor("order detail", () -> "Morning run".contentEquals(((TextView) detail.findViewById(R.id.tv_act_name)).getText()));

        // WeChat is the first choice; it is not installed here.
        Host.click(detail.findViewById(R.id.btn_pay));
        assertEquals("未安装微信", toast());

        Host.click(detail.findViewById(R.id.rl_alipay));
        Host.click(detail.findViewById(R.id.btn_pay));
        Host.waitFor("alipay answer", () -> toast().equals(detail.getString(R.string.msg_pay_fail)));
        assertEquals("55", last("/ba/money/pay").query.get("order_id"));

        PayTask.setResultForTest("9000");
        Host.click(detail.findViewById(R.id.btn_pay));
        Host.waitFor("result page", detail::isFinishing);
        Activity result = Host.follow();
        assertEquals(PayResultDetailActivity.class, result.getClass());
        Host.waitFor("result", () -> ((TextView) result.findViewById(R.id.tv_activity_title)).getText().length() > 0);
        assertEquals(result.getString(R.string.act_apply_sucess_tip), ((TextView) result.findViewById(R.id.tv_pay_result)).getText().toString());
    }

    @Test
    public void eachUnpaidOrExpiredOrderIsOfferedOnce() throws Exception {
        Host.answer("ba/money/order/unpay/list", "{\"status\":1,\"unpays\":[" + UNPAY.replace("55", "56") + "],\"more\":0}");
        Activity main = Host.startLoggedIn();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Host.click(shown(UnpayTipsDialog.class).findViewById(R.id.iv_cancel));

        // Back in the foreground the app looks again: the same order is not offered twice.
        ShadowDialog.reset();
        UnpayManager.time = 0;
        UnpayManager.getInstance().checkUnpayOrder();
        Host.waitFor("second look", () -> UnpayManager.time > 0);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // An order that timed out is offered with its own notice.
        Host.answer("ba/money/order/unpay/list", "{\"status\":1,\"unpays\":[],\"timeouts\":[" + UNPAY.replace("55", "57") + "],\"more\":0}");
        UnpayManager.time = 0;
        UnpayManager.getInstance().checkUnpayOrder();
        shown(OrderOutOfDateTipsDialog.class);
        assertEquals(main, UnpayManager.getInstance().relyOnActivity);
    }

    @Test
    public void orderPaidMeanwhileWhoseResultStaysOpenIsReportedUnpaid() throws Exception {
        Host.answer("ba/money/order/unpay/list", "{\"status\":1,\"unpays\":[" + UNPAY.replace("55", "58") + "],\"more\":0}");
        Host.answer("ba/money/order/unpay/detail", "{\"status\":1,\"unpay\":{\"unpayID\":58,\"payStatus\":2,"
                + "\"unpayDetailInfo\":{\"activity\":{\"activityID\":7,\"title\":\"Morning run\"},\"applyInfos\":[]}}}");
        Host.answer("ba/money/order/unpay/check", "{\"status\":0,\"code\":106,\"msg\":\"paying\"}");
        long before = checks();
        DaifuOrderDetailActivity detail = openOfferedOrder();
        // The server has the order paid already: the result page opens at once.
        Host.waitFor("result page", detail::isFinishing);
        PayResultDetailActivity result = (PayResultDetailActivity) Host.follow();
        // While the server has no result, the page asks again 2 s later, three times in all, then
        // says the order is unpaid.
        String unpaid = result.getString(R.string.msg_order_unpay);
        Host.waitFor("unpaid notice", () -> {
            ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
            return com.alrelin.ui.login.LoginTest.shown(unpaid) != null;
        });
        assertEquals(3, checks() - before);
    }

    static long checks() {
        return Host.requests("/ba/money/order/unpay/check").size();
    }
}
