package com.alrelin.ui.pay.payorder;

import android.app.Activity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.Host;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.alrelin.R;
import com.alrelin.ui.pay.MyWalletActivity;
import com.alrelin.ui.adapter.pay.ActCouponAdapter;
import com.alrelin.ui.adapter.pay.ShopCouponAdapter;
import com.alrelin.ui.pay.WalletTest;
import com.alrelin.ui.pay.coupon.CouponActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.viewpager.widget.ViewPager;

import java.io.IOException;

import me.xiaopan.assemblyadapter.AssemblyAdapter;

import static com.alrelin.Host.last;
import static com.alrelin.ui.login.LoginTest.shown;
import static com.alrelin.ui.login.LoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    static final String ORDER = "{\"orderID\":90,\"orderTypeName\":\"Morning run\",\"orderMoney\":9.9,\"orderStatus\":2,\"canRefund\":%d}";

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    /** My orders, opened from the wallet, with the paid orders tab loaded. */
    static ListView paidOrders(int canRefund) throws Exception {
        Host.answer("ba/money/order/form/list", "{\"status\":1,\"more\":0,\"orderForms\":[" + String.format(ORDER, canRefund) + "]}");
        MyWalletActivity wallet = WalletTest.openWallet(3);
        Host.click(wallet.findViewById(R.id.rl_my_order));
        MyOrderActivity orders = (MyOrderActivity) Host.follow();
        ListView list = (ListView) ((FragmentPagerItemAdapter) orders.mViewPager.getAdapter()).getPage(0).getView().findViewById(R.id.listview);
        Host.waitFor("paid orders", () -> row(list, 0) != null);
        return list;
    }

    /**
     * The view of list's data row index once the list shows it, else null. Lets the screen draw a
     * frame first: Robolectric's clock stands still, and layout waits for the next frame.
     */
    public static View row(ListView list, int index) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        int position = list.getHeaderViewsCount() + index;
        if (position >= list.getAdapter().getCount() - list.getFooterViewsCount()) {
            return null;
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the row showing text in a shown list (e.g. a popup's choices). */
    public static void choose(String text) {
        View row = shown(text);
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Host.settle();
    }

    /** The first shown view with id under root, or null. */
    public static View shownIn(View root, int id) {
        if (!root.isShown()) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shownIn(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The coupon page's list in pager whose rows come from an adapter of type adapter. */
    static ListView couponList(ViewPager pager, Class<?> adapter) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView list = pager.getChildAt(i).findViewById(R.id.lv);
            if (adapter.isInstance(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter())) {
                return list;
            }
        }
        return null;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void paidOrderIsRefundedFromItsDetail() throws Exception {
        Host.answer("ba/money/order/form/detail", "{\"status\":1,\"orderForm\":{\"orderID\":90,\"payWay\":1,\"payWayName\":\"Alipay\",\"orderStatus\":2,\"canRefund\":1,"
                + "\"orderDetailInfo\":{\"activity\":{\"activityID\":7,\"title\":\"Morning run\"},\"apply\":{\"payMoney\":9.9,\"user\":{\"nick\":\"Tester\"}}},\"payee\":{\"nick\":\"Club\"}}}");
        Host.answer("ba/money/refund/apply/detail", "{\"status\":1,\"detail\":{\"orderID\":90,\"refundMoney\":990,\"desc\":\"Back within 3 days\",\"reasons\":[\"Can't go\",\"Other\"]}}");
        Host.answer("ba/money/refund/apply", "{\"status\":1}");
        ListView list = paidOrders(1);
        list.performItemClick(row(list, 0), list.getHeaderViewsCount(), 0);
        YifuOrderDetailActivity detail = (YifuOrderDetailActivity) Host.follow();
        Host.waitFor("order detail", () -> text(detail, R.id.tv_act_name).equals("Morning run"));
        assertEquals(detail.getString(R.string.apply_refund), text(detail, R.id.tv_refund_button));

        Host.click(detail.findViewById(R.id.tv_refund_button));
        ApplyRefundActivity apply = (ApplyRefundActivity) Host.follow();
        Host.waitFor("refund detail", () -> text(apply, R.id.tv_explain).equals("Back within 3 days"));
        Host.click(apply.btnSubmit);
        assertEquals(apply.getString(R.string.please_select_refund_reason), toast());
        Host.click(apply.flRefundReason);
        choose("Can't go");
        assertEquals("Can't go", text(apply, R.id.tv_reason));
        Host.click(apply.btnSubmit);
        Host.waitFor("refund applied", apply::isFinishing);
        assertEquals("Can't go", last("/ba/money/refund/apply").fields.get("reason"));
        assertEquals("90", last("/ba/money/refund/apply").query.get("order_id"));
    }

    @Test
    public void refundUnderWayIsShownFromTheOrderList() throws Exception {
        Host.answer("ba/money/apply/refund/detail", "{\"status\":1,\"refund\":{\"clubTitle\":\"Club\",\"refundMoney\":9.9,"
                + "\"refundInfo\":{\"statusName\":\"Waiting\",\"refundStatus\":1,\"refundReason\":\"Can't go\",\"refundId\":\"R90\"}}}");
        ListView list = paidOrders(2);
        // The page cached by an earlier visit shows first, then the server's.
        String details = list.getContext().getString(R.string.refund_details);
        Host.waitFor("refund row", () -> details.contentEquals(((TextView) row(list, 0).findViewById(R.id.tv_button2)).getText()));
        TextView button = row(list, 0).findViewById(R.id.tv_button2);
        Host.click(button);
        RefundDetailActivity refund = (RefundDetailActivity) Host.follow();
        Host.waitFor("refund", () -> text(refund, R.id.tv_refund_num).equals("R90"));
        assertEquals(refund.getString(R.string.auditing), text(refund, R.id.tv_refund_status));
        assertEquals("90", last("/ba/money/apply/refund/detail").query.get("order_id"));
    }

    @Test
    public void couponsListUsableThenExpiredOnes() throws Exception {
        Host.answer("ba/money/coupon/list", "{\"status\":1,\"more\":0,\"haveExpired\":1,\"haveUseable\":1,"
                + "\"coupons\":[{\"id\":3,\"price\":20,\"title\":\"Run coupon\",\"rule\":\"Over 50\",\"isValid\":1}]}");
        MyWalletActivity wallet = WalletTest.openWallet(3);
        Host.click(wallet.findViewById(R.id.rl_coupon));
        CouponActivity coupons = (CouponActivity) Host.follow();
        ListView shop = (ListView) shownIn(coupons.getWindow().getDecorView(), R.id.lv);
        Host.waitFor("coupons", () -> row(shop, 0) != null);
        assertEquals("Run coupon", ((TextView) row(shop, 0).findViewById(R.id.tv_coupon_name)).getText().toString());

        // The footer row under the shop coupons switches to the expired ones.
        shop.setSelection(shop.getAdapter().getCount() - 1);
        row(shop, 0);
        View footer = shownIn(shop, R.id.tv_foot_msg);
        while (footer.getParent() != shop) {
            footer = (View) footer.getParent();
        }
        Host.click(footer);
        Host.waitFor("expired coupons", () -> "4".equals(last("/ba/money/coupon/list").query.get("coupon_status")));
    }

    /** The list's footer row, the one that holds its footer message. */
    static View footer(ListView list) {
        View footer = list.findViewById(R.id.tv_foot_msg);
        while (footer.getParent() != list) {
            footer = (View) footer.getParent();
        }
        return footer;
    }

    @Test
    public void expiredActivityCouponsKeepTheFooterBackToUsableOnes() throws Exception {
        Host.answer("ba/money/coupon/list", "{\"status\":1,\"more\":0,\"haveExpired\":1,\"haveUseable\":1,"
                + "\"coupons\":[{\"id\":3,\"price\":20,\"title\":\"Run coupon\",\"rule\":\"Over 50\",\"isValid\":1}]}");
        MyWalletActivity wallet = WalletTest.openWallet(3);
        Host.click(wallet.findViewById(R.id.rl_coupon));
        ViewPager pager = Host.follow().findViewById(R.id.vp);
        pager.setCurrentItem(1);
        ListView coupons = couponList(pager, ActCouponAdapter.class);
        Host.waitFor("activity coupons", () -> row(coupons, 0) != null);

        // the expired ones come without either flag
        Host.answer("ba/money/coupon/list", "{\"status\":1,\"more\":0,"
                + "\"coupons\":[{\"id\":4,\"price\":10,\"title\":\"Old coupon\",\"rule\":\"Over 30\",\"isValid\":0}]}");
        View footer = footer(coupons);
        Host.click(footer);
        Host.waitFor("expired coupons", () -> row(coupons, 0) != null
                && "Old coupon".equals(((TextView) row(coupons, 0).findViewById(R.id.tv_coupon_name)).getText().toString()));
        assertEquals(View.VISIBLE, footer.getVisibility());
    }

    @Test
    public void expiredShopCouponsKeepTheFooterBackToUsableOnes() throws Exception {
        Host.answer("ba/money/coupon/list", "{\"status\":1,\"more\":0,\"haveExpired\":1,\"haveUseable\":1,"
                + "\"coupons\":[{\"id\":3,\"price\":20,\"title\":\"Run coupon\",\"rule\":\"Over 50\",\"isValid\":1}]}");
        MyWalletActivity wallet = WalletTest.openWallet(3);
        Host.click(wallet.findViewById(R.id.rl_coupon));
        ListView shop = couponList(Host.follow().findViewById(R.id.vp), ShopCouponAdapter.class);
        Host.waitFor("shop coupons", () -> row(shop, 0) != null);

        // the expired ones come without either flag
        Host.answer("ba/money/coupon/list", "{\"status\":1,\"more\":0,"
                + "\"coupons\":[{\"id\":4,\"price\":10,\"title\":\"Old coupon\",\"rule\":\"Over 30\",\"isValid\":0}]}");
        View footer = footer(shop);
        Host.click(footer);
        Host.waitFor("expired coupons", () -> row(shop, 0) != null
                && "Old coupon".equals(((TextView) row(shop, 0).findViewById(R.id.tv_msg)).getText().toString()));
        assertEquals(View.VISIBLE, footer.getVisibility());
    }

    @Test
    public void expiredInsuranceCouponsKeepTheFooterBackToUsableOnes() throws Exception {
        Host.answer("ba/money/coupon/list", "{\"status\":1,\"more\":0,\"haveExpired\":1,\"haveUseable\":1,"
                + "\"coupons\":[{\"id\":3,\"price\":20,\"title\":\"Run cover\",\"rule\":\"Over 50\",\"isValid\":1}]}");
        MyWalletActivity wallet = WalletTest.openWallet(3);
        Host.click(wallet.findViewById(R.id.rl_coupon));
        ViewPager pager = Host.follow().findViewById(R.id.vp);
        pager.setCurrentItem(2);
        ListView insurance = couponList(pager, AssemblyAdapter.class);
        Host.waitFor("insurance coupons", () -> row(insurance, 0) != null);

        // the expired ones come without either flag
        Host.answer("ba/money/coupon/list", "{\"status\":1,\"more\":0,"
                + "\"coupons\":[{\"id\":4,\"price\":10,\"title\":\"Old cover\",\"rule\":\"Over 30\",\"isValid\":0}]}");
        View footer = footer(insurance);
        Host.click(footer);
        Host.waitFor("expired coupons", () -> row(insurance, 0) != null
                && "Old cover".equals(((TextView) row(insurance, 0).findViewById(R.id.tv_title)).getText().toString()));
        assertEquals(View.VISIBLE, footer.getVisibility());
    }
}
