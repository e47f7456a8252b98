package com.alrelin.ui.settings;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.data.moments.SettingClubInfo;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.standin.StandIn;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MomentsSettingTest {

    private static StandIn server;

    @BeforeClass
    public static void server() throws IOException {
        server = Host.server();
    }

    @Test
    public void clubSubscriptionsAreSwitchedOneByOneAndAllOff() throws Exception {
        Host.answer("ba/quan/dynamic/subscription/list", "{\"status\":1,\"subscriptionSwitch\":2,\"clubs\":["
                + "{\"clubID\":301,\"title\":\"River Runners\",\"hasSubscribed\":2},"
                + "{\"clubID\":302,\"title\":\"Hill Riders\",\"hasSubscribed\":1}]}");
        Host.answer("ba/quan/dynamic/subscription", "{\"status\":1}");
        int mark = server.http.getRequests().size();

        Activity main = Host.startLoggedIn();
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(4));
        Host.click(main.findViewById(R.id.rl_setting));
        Activity settings = Host.follow();
        Host.click(settings.findViewById(R.id.moments_setting));
        MomentsSettingActivity moments = (MomentsSettingActivity) Host.follow();
        ListView clubs = moments.findViewById(R.id.lv_club_list);
        Host.waitFor("the clubs", () -> clubs.getAdapter().getCount() == clubs.getHeaderViewsCount() + clubs.getFooterViewsCount() + 2);
        assertEquals(moments.getString(R.string.moments_setting_tip1), ((TextView) moments.findViewById(R.id.tv_tips)).getText().toString());

        int second = clubs.getHeaderViewsCount() + 1;
        clubs.setSelection(second);
        Host.settle();
        clubs.performItemClick(clubs.getChildAt(second - clubs.getFirstVisiblePosition()), second, second);
        RecordedRequest club = await(mark, 1);
        assertEquals("302", club.fields.get("club_id"));
        assertEquals("1", club.fields.get("flag"));
        // the screen takes no other tap until the answer has switched the club on
        Host.waitFor("the club switched on", () -> ((SettingClubInfo) clubs.getItemAtPosition(second)).hasSubscribed);

        clubs.setSelection(0);
        Host.settle();
        Host.click(moments.findViewById(R.id.rl_master_switch));
        RecordedRequest all = await(mark, 2);
        assertEquals("-1", all.fields.get("club_id"));
        assertEquals("2", all.fields.get("flag"));
        Host.waitFor("the list emptied", () -> clubs.getAdapter().getCount() == clubs.getHeaderViewsCount() + clubs.getFooterViewsCount());
        assertEquals(moments.getString(R.string.moments_setting_tip2), ((TextView) moments.findViewById(R.id.tv_tips)).getText().toString());
    }

    @Test
    public void aClubThatTheServerRefusedIsSwitchedAtTheNextTap() throws Exception {
        Host.answer("ba/quan/dynamic/subscription/list", "{\"status\":1,\"subscriptionSwitch\":2,\"clubs\":["
                + "{\"clubID\":301,\"title\":\"River Runners\",\"hasSubscribed\":2},"
                + "{\"clubID\":302,\"title\":\"Hill Riders\",\"hasSubscribed\":1}]}");
        Host.answer("ba/quan/dynamic/subscription", "{\"status\":0,\"code\":500,\"msg\":\"busy\"}");
        int mark = server.http.getRequests().size();

        Activity main = Host.startLoggedIn();
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(4));
        Host.click(main.findViewById(R.id.rl_setting));
        Host.click(Host.follow().findViewById(R.id.moments_setting));
        MomentsSettingActivity moments = (MomentsSettingActivity) Host.follow();
        ListView clubs = moments.findViewById(R.id.lv_club_list);
        Host.waitFor("the clubs", () -> clubs.getAdapter().getCount() == clubs.getHeaderViewsCount() + clubs.getFooterViewsCount() + 2);

        int first = clubs.getHeaderViewsCount();
        clubs.performItemClick(clubs.getChildAt(first - clubs.getFirstVisiblePosition()), first, first);
        assertEquals("301", await(mark, 1).fields.get("club_id"));
        Host.waitFor("the refusal", () -> !moments.progressDialog.isShowing());

        Host.answer("ba/quan/dynamic/subscription", "{\"status\":1}");
        clubs.performItemClick(clubs.getChildAt(first - clubs.getFirstVisiblePosition()), first, first);
        assertEquals("301", await(mark, 2).fields.get("club_id"));
        Host.waitFor("the club switched off", () -> !((SettingClubInfo) clubs.getItemAtPosition(first)).hasSubscribed);
    }

    /** The n-th subscription request since mark, waiting for it. */
    private static RecordedRequest await(int mark, int n) {
        Host.waitFor("subscription request " + n, () -> sent(mark).size() >= n);
        return sent(mark).get(n - 1);
    }

    private static List<RecordedRequest> sent(int mark) {
        List<RecordedRequest> all = server.http.getRequests();
        return all.subList(mark, all.size()).stream().filter(r -> r.path.equals("/ba/quan/dynamic/subscription"))
                .collect(java.util.stream.Collectors.toList());
    }
}
