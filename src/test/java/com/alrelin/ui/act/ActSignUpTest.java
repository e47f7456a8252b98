package com.alrelin.ui.act;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.ui.pay.payorder.DaifuOrderDetailActivity;
import com.alrelin.utils.AndroidForJs;
import com.alrelin.widget.pulltorefresh.PullToRefreshExpandableListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import static com.alrelin.ui.act.ActSteps.count;
import static com.alrelin.Host.last;
import static com.alrelin.ui.act.ActSteps.next;
import static com.alrelin.ui.act.ActSteps.text;
import static com.alrelin.ui.act.ActSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: sign up for an activity and pay it; the sign-in sessions of my activities. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActSteps.CityGeocoder.class)
public class ActSignUpTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Test
    public void theDetailPagesSignUpPaysByAlipayWhichAnswersUnpaid() throws Exception {
        Activity detail = openDetail();
        WebView web = detail.findViewById(R.id.webView);
        AndroidForJs page = (AndroidForJs) shadowOf(web).getJavascriptInterface("iwejuba");

        page.mallToPay("{\"type\":1,\"payStr\":\"order=77\",\"redirect_url\":\"http://127.0.0.1/act/501/paid\"}");
        Host.waitFor("pay answer", () -> detail.getString(R.string.msg_pay_fail).equals(toast()));
        assertEquals("javascript:mallPayFailHandler()", shadowOf(web).getLastLoadedUrl());

        page.orderUnPay(77);
        Host.settle();
        Activity order = Host.follow();
        assertEquals(DaifuOrderDetailActivity.class, order.getClass());
        assertEquals("77", next("/ba/money/order/unpay/detail", 0).query.get("unpay_id"));
    }

    @Test
    public void theSignEntryListsMyActivitiesSignInsPageByPage() throws Exception {
        Host.answer("ba/activity/sign/index/list", "{\"status\":1,\"more\":1,\"start\":1,\"activities\":[" + signs(701, "Night run") + "]}");
        Activity main = Host.startLoggedIn();
        int before = count("/ba/activity/sign/index/list");
        Host.click(main.findViewById(R.id.btn_sign));
        Activity signs = Host.follow();
        assertEquals(ActSignUpActivity.class, signs.getClass());
        PullToRefreshExpandableListView list = signs.findViewById(R.id.lvRefresh);
        Host.waitFor("first page", () -> list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("0", next("/ba/activity/sign/index/list", before).query.get("start"));
        assertEquals("Night run", text(list.getExpandableListAdapter().getGroupView(0, false, null, list), R.id.item_sign_title));

        Host.answer("ba/activity/sign/index/list", "{\"status\":1,\"more\":0,\"start\":2,\"activities\":[" + signs(702, "Lake swim") + "]}");
        list.scrollListBy(5000);
        Host.settle();
        // The user's scroll stops at the end of the list.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Host.waitFor("second page", () -> list.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("1", last("/ba/activity/sign/index/list").query.get("start"));
        assertEquals("Lake swim", text(list.getExpandableListAdapter().getGroupView(1, false, null, list), R.id.item_sign_title));
    }

    static String signs(int id, String title) {
        return "{\"activity\":{\"activityID\":" + id + ",\"title\":\"" + title + "\",\"signCount\":1},"
                + "\"signs\":[{\"signID\":" + (id * 10) + ",\"activityID\":" + id + ",\"signType\":1,\"isFinished\":0}]}";
    }

    /** From the start: the activity tab's list, its first row. */
    static Activity openDetail() throws Exception {
        Host.answer("ba/activity/list/hot", "{\"status\":1,\"more\":0,\"activities\":["
                + "{\"activityID\":501,\"title\":\"Night run\",\"needToPay\":2,\"cost\":30,\"detailUrl\":\"http://127.0.0.1/act/501\"}]}");
        Host.answer("ba/activity/share_info", "{\"status\":1,\"share\":{\"title\":\"Night run\",\"url\":\"http://127.0.0.1/s/501\"}}");
        View page = ActBrowseTest.openActTab(1);
        androidx.recyclerview.widget.RecyclerView rows = ActBrowseTest.rows(page);
        Host.click(rows.getChildAt(0));
        Activity detail = Host.follow();
        assertEquals(ActDetailActivity.class, detail.getClass());
        return detail;
    }
}
