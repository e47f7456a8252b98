package com.alrelin.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.ui.pay.insurance.MallInsurancePayActivity;
import com.alrelin.widget.discover.ExtraItemView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.alrelin.ui.login.LoginTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @After
    public void noMenu() throws IOException {
        // The constants answer would reach every later start in this JVM.
        Host.answer("ba/sys/constants", "{\"status\":0,\"code\":404,\"msg\":\"\"}");
    }

    static String loaded(Activity page, int webView) {
        return shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void sportMallOpensFromDiscoverAndHandsInsurancePaymentToTheApp() throws Exception {
        Host.answer("ba/sys/constants", "{\"status\":1,\"constants\":{\"DISCOVER_MENU\":["
                + "{\"id\":\"sportMall\",\"title\":\"Sport mall\",\"url\":\"http://127.0.0.1/mall/index.html\"}]}}");
        Activity main = Host.startLoggedIn();
        ViewPager pager = main.findViewById(R.id.view_pager);
        Host.click(((SmartTabLayout) main.findViewById(R.id.tabLayout)).getTabAt(pager.getAdapter().getCount() - 2));
        Host.waitFor("mall entry", () -> shown("Sport mall") != null);
        View entry = shown("Sport mall");
        while (!(entry instanceof ExtraItemView)) {
            entry = (View) entry.getParent();
        }
        Host.click(entry);
        SportMallWebBrowserActivity mall = (SportMallWebBrowserActivity) Host.follow();
        assertTrue(loaded(mall, R.id.webView), loaded(mall, R.id.webView).startsWith("http://127.0.0.1/mall/index.html?_key=k10001"));

        // The store page asks the app to pay for an insurance order (its JS bridge call).
        mall.goInsurPay("{\"payId\":12,\"myInsUrl\":\"http://127.0.0.1/mall/mine.html\"}");
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MallInsurancePayActivity.class.getName(), pay.getComponent().getClassName());
        // Without an order id the page gets nothing.
        mall.goInsurPay("{\"payId\":0}");
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void clubInviteAskedByTheMallPageShowsTheClubCard() throws Exception {
        Host.answer("ba/sys/constants", "{\"status\":1,\"constants\":{\"DISCOVER_MENU\":["
                + "{\"id\":\"sportMall\",\"title\":\"Sport mall\",\"url\":\"http://127.0.0.1/mall/index.html\"}]}}");
        Activity main = Host.startLoggedIn();
        ViewPager pager = main.findViewById(R.id.view_pager);
        Host.click(((SmartTabLayout) main.findViewById(R.id.tabLayout)).getTabAt(pager.getAdapter().getCount() - 2));
        Host.waitFor("mall entry", () -> shown("Sport mall") != null);
        View entry = shown("Sport mall");
        while (!(entry instanceof ExtraItemView)) {
            entry = (View) entry.getParent();
        }
        Host.click(entry);
        SportMallWebBrowserActivity mall = (SportMallWebBrowserActivity) Host.follow();

        Host.answer("ba/club/detail", "{\"status\":1,\"club\":{\"clubID\":7,\"title\":\"Night Runners\"}}");
        Host.answer("ba/club/share_info", "{\"status\":1,\"share\":{\"url\":\"http://club.example/7\",\"title\":\"Join us\"}}");
        // The store page asks the app to invite friends to a club (its JS bridge call).
        mall.onInviteJoinClub(7);
        Host.waitFor("the club card", () -> shown("Night Runners") != null);
    }

    @Test
    public void youzanStoreLoadsItsPage() throws Exception {
        Activity main = Host.startLoggedIn();
        YouzanShopActivity shop = Host.launch(YouzanShopActivity.class,
                YouzanShopActivityBundler.build().url("http://127.0.0.1/youzan/shop.html").intent(main));
        assertEquals("http://127.0.0.1/youzan/shop.html", loaded(shop, R.id.youzan));
        // The stand-in reports no page type, so the share button stays hidden.
        assertEquals(View.GONE, shop.findViewById(R.id.right_btn).getVisibility());
    }
}
