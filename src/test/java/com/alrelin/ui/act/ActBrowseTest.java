package com.alrelin.ui.act;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.standin.StandIn;
import com.alrelin.ui.act.fragment.RxActListFragment;
import com.alrelin.ui.chat.ChatSteps;
import com.alrelin.ui.settings.OutSideWarningActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.kennyc.view.MultiStateView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import static com.alrelin.ui.act.ActSteps.deliver;
import static com.alrelin.ui.act.ActSteps.feedLocation;
import static com.alrelin.ui.act.ActSteps.forResult;
import static com.alrelin.Host.last;
import static com.alrelin.ui.act.ActSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: browse activities from the activity tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActSteps.CityGeocoder.class)
public class ActBrowseTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    /** A new process of the app knows no city yet: it keeps the located one in memory only. */
    @Before
    public void newProcess() {
        LocalStore.shareInstance().getStoreOnlyFlag().setLBSCity("");
    }

    @Test
    public void actTabListsTheActivitiesOfTheUsersCityAndOpensOne() throws Exception {
        Host.answer("ba/activity/list/hot", "{\"status\":1,\"more\":0,\"start\":\"\",\"activities\":["
                + "{\"activityID\":501,\"title\":\"Night run\",\"begin\":1700000000000,\"needToPay\":1,\"detailUrl\":\"http://127.0.0.1/act/501\"},"
                + "{\"activityID\":502,\"title\":\"Hill hike\",\"begin\":1700000000000,\"needToPay\":2,\"cost\":30,\"ticketCount\":2}]}");
        Host.answer("ba/activity/share_info", "{\"status\":1,\"share\":{\"title\":\"Night run\",\"url\":\"http://127.0.0.1/s/501\"}}");
        View page = openActTab(0);

        assertEquals("no location yet", View.VISIBLE, page.findViewById(R.id.tv_club_no_location).getVisibility());
        feedLocation("Hangzhou");
        RecyclerView list = rows(page);
        RecordedRequest request = last("/ba/activity/list/hot");
        assertEquals("2", request.query.get("type"));
        assertEquals("Hangzhou", request.fields.get("location"));
        assertEquals(View.GONE, page.findViewById(R.id.tv_club_no_location).getVisibility());
        assertEquals("Night run", text(list.getChildAt(0), R.id.txt_act_name));
        assertEquals("免费", text(list.getChildAt(0), R.id.tv_cost));
        list.scrollToPosition(1);
        Host.settle();
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Hill hike", text(second, R.id.txt_act_name));
        assertEquals("¥30起", text(second, R.id.tv_cost));

        list.scrollToPosition(0);
        Host.settle();
        Host.click(list.getLayoutManager().findViewByPosition(0));
        Activity detail = Host.follow();
        assertEquals(ActDetailActivity.class, detail.getClass());
        WebView web = detail.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1/act/501?_key=k10001"));
        Host.waitFor("share info", () -> last("/ba/activity/share_info") != null);
        assertEquals("501", last("/ba/activity/share_info").query.get("activity_id"));
    }

    @Test
    public void anEmptyListOfTheCityOffersToPublishOne() throws Exception {
        Host.answer("ba/activity/list/hot", "{\"status\":1,\"more\":0,\"activities\":[]}");
        View page = openActTab(0);
        feedLocation("Hangzhou");
        Host.waitFor("no data view", () -> page.findViewById(R.id.rl_no_data_view).isShown());
        assertEquals(View.GONE, page.findViewById(R.id.multistate).getVisibility());

        Host.click(page.findViewById(R.id.btn_create));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActPublishActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedListShowsTheErrorViewWhichRetries() throws Exception {
        Host.answer("ba/activity/list/new", "{\"status\":0,\"code\":500,\"msg\":\"busy\"}");
        View page = openActTab(2);
        MultiStateView state = page.findViewById(R.id.multistate);
        Host.waitFor("error view", () -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);
        assertTrue(state.getErrorView().isShown());

        Host.answer("ba/activity/list/new", "{\"status\":1,\"more\":0,\"activities\":[{\"activityID\":503,\"title\":\"Lake swim\",\"needToPay\":1}]}");
        Host.click(state.getErrorView());
        RecyclerView list = rows(page);
        assertEquals("3", last("/ba/activity/list/new").query.get("type"));
        assertEquals("Lake swim", text(list.getChildAt(0), R.id.txt_act_name));
        assertEquals("one first load, one retry", 2, Host.requests("/ba/activity/list/new").size());
    }

    @Test
    public void aLinkInTheDetailToAnotherSiteOpensTheWarningNotTheDetailsView() throws Exception {
        Host.answer("ba/activity/list/hot", "{\"status\":1,\"more\":0,\"start\":\"\",\"activities\":["
                + "{\"activityID\":501,\"title\":\"Night run\",\"begin\":1700000000000,\"needToPay\":1,\"detailUrl\":\"http://127.0.0.1/act/501\"},"
                + "{\"activityID\":502,\"title\":\"Hill hike\",\"begin\":1700000000000,\"needToPay\":2,\"cost\":30,\"ticketCount\":2}]}");
        Host.click(rows(openActTab(1)).getChildAt(0));
        WebView web = Host.follow().findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String own = System.getProperty(StandIn.SERVER_PROPERTY) + "/act/507";
        client.shouldOverrideUrlLoading(web, link(own));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());

        client.shouldOverrideUrlLoading(web, link("http://news.example/story"));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OutSideWarningActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://news.example/story", next.getStringExtra("url"));
    }

    /** What the WebView hands its client when the user taps a link to url in the page. */
    public static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void hotScreenListsTheLocatedCitysActivitiesByTypeAndWeekendDay() throws Exception {
        LocalStore.shareInstance().setActLocationCity("");
        LocalStore.shareInstance().setActRequestCity("");
        Host.answer("ba/activity/list", "{\"status\":1,\"more\":0,\"activities\":[{\"activityID\":504,\"title\":\"City walk\",\"howToPay\":1}]}");
        int mark = Host.server().http.getRequests().size();
        Activity main = Host.startLoggedIn();
        UIHelper.startActHotActivity(main);
        Activity hot = Host.follow();
        assertEquals(ActHotActivity.class, hot.getClass());
        feedLocation("Ningbo市");
        Host.waitFor("list of the city", () -> last("/ba/activity/list", mark) != null);
        RecordedRequest request = last("/ba/activity/list", mark);
        assertEquals("Ningbo", request.fields.get("city"));
        assertEquals("0", request.query.get("type"));
        ViewPager pager = hot.findViewById(R.id.vp_list_view);
        View recommend = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        Host.waitFor("row", () -> recommend.findViewById(R.id.tv_act_name) != null);
        assertEquals("City walk", text(recommend, R.id.tv_act_name));

        pager.setCurrentItem(3);
        Host.settle();
        View weekend = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
        Host.waitFor("weekend list", () -> last("/ba/activity/list").query.get("type").equals("3")
                && !((PullToRefreshListView) weekend.findViewById(R.id.lvRefresh)).isRefreshing());
        assertTrue(weekend.findViewById(R.id.ll_screening).isShown());
        Host.click(weekend.findViewById(R.id.tv_screening));
        Host.click(weekend.findViewById(R.id.tv_act_next_Sunday));
        Host.waitFor("next Sunday", () -> "4".equals(last("/ba/activity/list").query.get("keyword")));
        assertEquals(hot.getString(R.string.next_Sunday), text(weekend, R.id.tv_weekend));

        Host.answer("ba/sys/city/list", "{\"status\":1,\"ts\":1,\"provinces\":[{\"province\":\"Jiangsu\",\"cities\":"
                + "[{\"city\":\"Changzhou\"},{\"city\":\"Nantong\"},{\"city\":\"Wuxi\"}]}]}");
        Host.click(hot.findViewById(R.id.right_btn));
        Activity picker = forResult(hot);
        ListView cities = picker.findViewById(R.id.lv_city);
        Host.waitFor("cities", () -> cities.getAdapter().getCount() > cities.getHeaderViewsCount() + cities.getFooterViewsCount());
        View nantong = ChatSteps.row(cities, "Nantong");
        assertTrue("no city shown", nantong != null && nantong.getTop() < cities.getHeight());
        ChatSteps.tap(cities, nantong);
        assertEquals("Nantong", LocalStore.shareInstance().getActLocationCity());
        deliver(hot, picker);
        Host.waitFor("list of the picked city", () -> "Nantong".equals(last("/ba/activity/list").fields.get("city")));
    }

    /**
     * A city stored by an earlier run: the hot screen asks its lists for a refresh 500 ms after it
     * opens, on top of each list's own refresh after its cache. A refresh asked for while one
     * loads starts no second load, whose answer the list would append to the first.
     */
    @Test
    public void hotListRefreshedWhileItLoadsRequestsOnce() throws Exception {
        Host.answer("ba/activity/list", "{\"status\":1,\"more\":0,\"activities\":[{\"activityID\":505,\"title\":\"Canal ride\",\"howToPay\":1}]}");
        Activity main = Host.startLoggedIn();
        LocalStore.shareInstance().setActLocationCity("Suzhou");
        LocalStore.shareInstance().setActRequestCity("Suzhou");
        UIHelper.startActHotActivity(main);
        ViewPager pager = Host.follow().findViewById(R.id.vp_list_view);
        RxActListFragment first = (RxActListFragment) pager.getAdapter().instantiateItem(pager, 0);
        Host.waitFor("row", () -> first.getView().findViewById(R.id.tv_act_name) != null);
        Host.waitFor("first load", () -> !((PullToRefreshListView) first.getView().findViewById(R.id.lvRefresh)).isRefreshing());
        int before = Host.requests("/ba/activity/list").size();
        first.refresh();
        first.refresh();
        Host.waitFor("refreshed", () -> !((PullToRefreshListView) first.getView().findViewById(R.id.lvRefresh)).isRefreshing());
        Thread.sleep(300);
        assertEquals("one request", before + 1, Host.requests("/ba/activity/list").size());
    }

    /** The hot screen's city button shows the stored city, cut to four characters. */
    @Test
    public void hotScreenShowsTheStoredCityOnItsButton() throws Exception {
        Activity main = Host.startLoggedIn();
        LocalStore.shareInstance().setActLocationCity("Shanghai");
        UIHelper.startActHotActivity(main);
        assertEquals("Shan", text(Host.follow(), R.id.right_btn));
    }

    /** The city search of the city picker searches the text typed last, even if typed at once. */
    @Test
    public void citySearchFindsTheTextTypedLast() throws Exception {
        Host.answer("ba/sys/city/list", "{\"status\":1,\"ts\":1,\"provinces\":[{\"province\":\"江苏\",\"cities\":"
                + "[{\"city\":\"南京\"},{\"city\":\"南通\"}]}]}");
        Activity main = Host.startLoggedIn();
        LocalStore.shareInstance().setActLocationCity("Suzhou");
        UIHelper.startActHotActivity(main);
        Activity hot = Host.follow();
        Host.click(hot.findViewById(R.id.right_btn));
        Activity picker = forResult(hot);
        ListView cities = picker.findViewById(R.id.lv_city);
        Host.waitFor("cities", () -> cities.getAdapter().getCount() > cities.getHeaderViewsCount() + cities.getFooterViewsCount());
        Host.click(picker.findViewById(R.id.click_layout));
        Activity search = forResult(picker);
        EditText input = search.findViewById(R.id.input_location);
        input.setText("南");
        input.setText("南通");
        ListView found = search.findViewById(R.id.listView);
        Host.waitFor("matches", () -> found.getAdapter().getCount() > 0);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("南通,江苏", text(found.getChildAt(0), R.id.tv_city_name));
    }

    /** The city search puts the keyboard on its input shortly after it opens. */
    @Test
    public void citySearchOpensWithTheKeyboardOnItsInput() throws Exception {
        Host.answer("ba/sys/city/list", "{\"status\":1,\"ts\":1,\"provinces\":[{\"province\":\"江苏\",\"cities\":"
                + "[{\"city\":\"南京\"}]}]}");
        Activity main = Host.startLoggedIn();
        LocalStore.shareInstance().setActLocationCity("Suzhou");
        UIHelper.startActHotActivity(main);
        Activity hot = Host.follow();
        Host.click(hot.findViewById(R.id.right_btn));
        Activity picker = forResult(hot);
        ListView cities = picker.findViewById(R.id.lv_city);
        Host.waitFor("cities", () -> cities.getAdapter().getCount() > cities.getHeaderViewsCount() + cities.getFooterViewsCount());
        Host.click(picker.findViewById(R.id.click_layout));
        Activity search = forResult(picker);
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(search.findViewById(R.id.input_location).isFocused());
        assertTrue(shadowOf(search.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    /** Starts logged in, opens the activity tab and there the page of the given inner tab. */
    static View openActTab(int inner) throws Exception {
        Activity main = Host.startLoggedIn();
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(2));
        SmartTabLayout innerTabs = main.findViewById(R.id.smartTab);
        ViewPager pager = main.findViewById(R.id.viewPager);
        if (inner != 0) {
            Host.click(innerTabs.getTabAt(inner));
        }
        assertEquals(inner, pager.getCurrentItem());
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(inner).getView();
    }

    /** The rows of page's list, once the server's answer has filled it. */
    static RecyclerView rows(View page) {
        ViewGroup refresh = page.findViewById(R.id.lvRefresh);
        RecyclerView[] list = new RecyclerView[1];
        Host.waitFor("rows", () -> {
            list[0] = find(refresh, RecyclerView.class);
            return list[0] != null && list[0].getChildCount() > 0 && list[0].getChildAt(0).findViewById(R.id.txt_act_name) != null;
        });
        return list[0];
    }

    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
