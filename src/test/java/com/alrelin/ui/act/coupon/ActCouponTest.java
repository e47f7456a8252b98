package com.alrelin.ui.act.coupon;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.widget.DateHourPicker;

import in.workarounds.bundler.Bundler;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import static com.alrelin.ui.act.manager.ActManagerSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.alrelin.Host.requests;

/** Job 15: a club manager's activity coupons, from the data chooser (README: reached by no path). */
@RunWith(RobolectricTestRunner.class)
public class ActCouponTest {

    private static final String COUPON = "{\"batchID\":5,\"title\":\"Ten off\",\"subTitle\":\"for runs\",\"price\":1000,"
            + "\"count\":10,\"reciveCount\":3,\"useCount\":1,\"beginTime\":1700000000000,\"endTime\":1800000000000}";
    private static final long DAY = 24 * 3600 * 1000L;

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void coupons() throws IOException {
        Host.server().http.clearRequests();
        Host.answer("ba/money/actcoupon/list", "{\"status\":1,\"result\":[" + COUPON + "],\"more\":0}");
        Host.answer("ba/money/actcoupon/add", "{\"status\":1,\"data\":{}}");
    }

    /** The app from its start to the coupon manager: the chooser opened as the data entry does, coupons. */
    private ActCouponManagerActivity openManager() throws Exception {
        Activity main = Host.startLoggedIn();
        Bundler.selectAddTypeActivity(2).start(main);
        Activity chooser = Host.follow();
        Host.click(chooser.findViewById(R.id.btn_proxy_act));
        ActCouponManagerActivity manager = (ActCouponManagerActivity) Host.follow();
        Host.waitFor("coupon list", () -> requests("/ba/money/actcoupon/list").size() > 0);
        return manager;
    }

    /** The list row that holds view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the time picker behind field, turns it to time and confirms. */
    private static void pickTime(Activity creator, int field, long time) {
        Host.click(creator.findViewById(field));
        View page = popup().getContentView();
        ((DateHourPicker) page.findViewById(R.id.dhPicker)).setCalendarByMill(time);
        Host.click(page.findViewById(R.id.btn_done));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void createsACouponForSelectedActivitiesAndRefreshesTheList() throws Exception {
        ActCouponManagerActivity manager = openManager();
        Host.waitFor("coupon row", () -> shown(manager, "Ten off") != null);
        assertEquals("type=2", "2", requests("/ba/money/actcoupon/list").get(0).query.get("type"));
        assertTrue(shown(manager, "￥ 10.00") != null);

        Host.click(manager.findViewById(R.id.right_btn));
        ActCouponCreatorActivity creator = (ActCouponCreatorActivity) Host.follow();
        Host.click(creator.findViewById(R.id.tv_spec_act));
        Host.answer("ba/activity/admin/manage_by_user", "{\"status\":1,\"start\":\"0\",\"more\":false,\"activities\":["
                + act(31, "Morning run") + "," + act(32, "Night ride") + "]}");
        Host.click(creator.findViewById(R.id.tv_to_select_act));
        Activity select = Host.follow();
        Host.waitFor("activities", () -> shown(select, "Morning run") != null);
        Host.click(row(shown(select, "Morning run")));
        Host.click(select.findViewById(R.id.right_btn));
        Host.result(creator, select);
        assertEquals("1个活动", ((TextView) creator.findViewById(R.id.select_act_count)).getText().toString());

        type(creator, R.id.et_money, "12.5");
        type(creator, R.id.et_min_cost, "100");
        type(creator, R.id.et_total_count, "20");
        long begin = System.currentTimeMillis() / 60000 * 60000 + DAY;
        pickTime(creator, R.id.tv_begin_time, begin);
        pickTime(creator, R.id.tv_end_time, begin + 7 * DAY);
        int lists = requests("/ba/money/actcoupon/list").size();
        Host.click(creator.findViewById(R.id.submit));

        Host.waitFor("created", creator::isFinishing);
        RecordedRequest add = requests("/ba/money/actcoupon/add").get(0);
        assertEquals("2", add.fields.get("type"));
        assertEquals("1250", add.fields.get("price"));
        assertEquals("10000", add.fields.get("min_price"));
        assertEquals("20", add.fields.get("count"));
        assertEquals("1", add.fields.get("limit_count"));
        assertEquals("31", add.fields.get("act_ids"));
        assertEquals(String.valueOf(begin), add.fields.get("begin_time"));
        assertEquals(String.valueOf(begin + 7 * DAY), add.fields.get("end_time"));

        Host.result(manager, creator);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Host.waitFor("list reloaded", () -> requests("/ba/money/actcoupon/list").size() > lists);
        assertEquals("2", requests("/ba/money/actcoupon/list").get(lists).query.get("type"));
    }

    private static String act(int id, String title) {
        return "{\"activityID\":" + id + ",\"title\":\"" + title + "\",\"applyCount\":4,\"applyPassCount\":4,\"readCount\":0,"
                + "\"shareCount\":0,\"activityStatus\":0,\"applyStatus\":0,\"detailUrl\":\"\",\"applyUnReadCount\":0,"
                + "\"isFocusUnRead\":0,\"delete\":0,\"begin\":1700000000000,\"end\":1700003600000,\"cover\":\"\","
                + "\"processingSurveyID\":0,\"processingSignID\":0,\"cost\":0,\"howToPay\":1,\"ticketCount\":0,"
                + "\"freeSmsCount\":0,\"isGroupApply\":0,\"isProxyActivity\":0,\"isLineAct\":0}";
    }

    @Test
    public void detailListsReceiversAndDeletesTheCoupon() throws Exception {
        Host.answer("ba/money/actcoupon/receive", "{\"status\":1,\"result\":[{\"title\":\"Ten off\",\"actTitle\":\"Morning run\","
                + "\"avatar\":\"\",\"batchID\":5,\"userId\":20002,\"createtime\":1700000000000}],\"more\":0}");
        Host.answer("ba/money/actcoupon/delete", "{\"status\":1}");
        ActCouponManagerActivity manager = openManager();
        Host.waitFor("coupon row", () -> shown(manager, "Ten off") != null);

        Host.click(manager.findViewById(R.id.tv_detail));
        Activity detail = Host.follow();
        Host.waitFor("receivers", () -> shown(detail, "Morning run") != null);
        RecordedRequest receive = requests("/ba/money/actcoupon/receive").get(0);
        assertEquals("5", receive.query.get("batch_id"));
        assertEquals("1", receive.query.get("type"));

        Host.click(detail.findViewById(R.id.right_btn));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        Host.waitFor("deleted", detail::isFinishing);
        assertEquals("5", requests("/ba/money/actcoupon/delete").get(0).fields.get("batch_id"));
        assertEquals(111, shadowOf(detail).getResultCode());
    }

    @Test
    public void invalidFormsAreRefusedAndServerFailureIsShown() throws Exception {
        ActCouponManagerActivity manager = openManager();
        Host.click(manager.findViewById(R.id.right_btn));
        ActCouponCreatorActivity creator = (ActCouponCreatorActivity) Host.follow();

        Host.click(creator.findViewById(R.id.submit));
        assertEquals("请输入金额", toast());
        type(creator, R.id.et_money, "5");
        type(creator, R.id.et_total_count, "3");
        Host.click(creator.findViewById(R.id.submit));
        assertEquals("结束时间必须大于开始时间", toast());

        long begin = System.currentTimeMillis() / 60000 * 60000 + DAY;
        pickTime(creator, R.id.tv_begin_time, begin);
        pickTime(creator, R.id.tv_end_time, begin + DAY);
        Host.click(creator.findViewById(R.id.tv_spec_act));
        Host.click(creator.findViewById(R.id.submit));
        assertEquals("请选择适用范围", toast());
        assertTrue(requests("/ba/money/actcoupon/add").isEmpty());

        Host.click(creator.findViewById(R.id.tv_all_act));
        Host.answer("ba/money/actcoupon/add", "{\"status\":0,\"code\":3001,\"msg\":\"余额不足\"}");
        Host.click(creator.findViewById(R.id.submit));
        Host.waitFor("failure", () -> !requests("/ba/money/actcoupon/add").isEmpty() && ShadowToast.getLatestToast() != null
                && toast().equals("余额不足"));
        assertEquals("1", requests("/ba/money/actcoupon/add").get(0).fields.get("type"));
        assertFalse(creator.isFinishing());
    }

    @Test
    public void aCountTooLargeForANumberIsRefusedWithAMessage() throws Exception {
        ActCouponManagerActivity manager = openManager();
        Host.click(manager.findViewById(R.id.right_btn));
        ActCouponCreatorActivity creator = (ActCouponCreatorActivity) Host.follow();
        type(creator, R.id.et_money, "5");
        type(creator, R.id.et_total_count, "99999999999");
        Host.click(creator.findViewById(R.id.submit));
        assertEquals("请输入数量", toast());
        assertTrue(requests("/ba/money/actcoupon/add").isEmpty());
    }

    @Test
    public void aFailedDeleteKeepsTheDetailOpen() throws Exception {
        Host.answer("ba/money/actcoupon/receive", "{\"status\":1,\"result\":[],\"more\":0}");
        Host.answer("ba/money/actcoupon/delete", "<html>502 Bad Gateway</html>");
        ActCouponManagerActivity manager = openManager();
        Host.waitFor("coupon row", () -> shown(manager, "Ten off") != null);
        Host.click(manager.findViewById(R.id.tv_detail));
        Activity detail = Host.follow();

        Host.click(detail.findViewById(R.id.right_btn));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        Host.waitFor("failure shown", () -> ShadowToast.getLatestToast() != null && toast().equals("删除失败"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void emptyListOffersToCreateAndFailedListShowsError() throws Exception {
        Host.answer("ba/money/actcoupon/list", "{\"status\":1,\"result\":[],\"more\":0}");
        ActCouponManagerActivity manager = openManager();
        Host.waitFor("empty view", () -> shown(manager, "添加现金券") != null);
        Host.click((View) shown(manager, "添加现金券").getParent());
        assertEquals(ActCouponCreatorActivity.class, Host.follow().getClass());

        Host.answer("ba/money/actcoupon/list", "{\"status\":0,\"code\":500,\"msg\":\"busy\"}");
        int lists = requests("/ba/money/actcoupon/list").size();
        Host.click(shown(manager, "已结束"));
        Host.waitFor("ended tab loaded", () -> requests("/ba/money/actcoupon/list").size() > lists);
        Host.waitFor("error view", () -> shown(manager, "Error") != null);
        assertEquals("3", requests("/ba/money/actcoupon/list").get(lists).query.get("type"));
    }
}
