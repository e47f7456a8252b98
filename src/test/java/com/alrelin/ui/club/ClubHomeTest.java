package com.alrelin.ui.club;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.club.detail.ClubDetailActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.adapter.SimplePagerAdapter;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.kennyc.view.MultiStateView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static com.alrelin.Host.last;
import static com.alrelin.ui.club.ClubDiscoveryTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 20: the club's home: detail, activities, album, dynamics, notices. */
@RunWith(RobolectricTestRunner.class)
public class ClubHomeTest {

    static final String CLUB = "{\"clubID\":7,\"clubNo\":1007,\"title\":\"Hikers\",\"roleType\":3,\"memberCount\":5,\"slogan\":\"Up we go\"}";

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void forgetRequests() throws IOException {
        Host.server().http.clearRequests();
    }

    @Test
    public void clubHomeShowsTheClubItsActivitiesAlbumsDynamicsAndNotices() throws Exception {
        Host.answer("ba/club/notice/list", "{\"status\":1,\"more\":0,\"start\":\"\",\"notices\":[{\"noticeId\":1,\"content\":\"Meet at nine\"}]}");
        Host.answer("ba/club/detail/tab/act/list", "{\"status\":1,\"more\":0,\"start\":\"\",\"acts\":[{\"actID\":501,\"title\":\"Night hike\",\"flag\":1}]}");
        Host.answer("ba/club/detail/tab/album/list", "{\"status\":1,\"more\":0,\"start\":\"\",\"albums\":[{\"albumID\":61,\"title\":\"Summit photos\",\"photoCount\":3}]}");
        Host.answer("ba/club/detail/tab/sport/list", "{\"status\":1,\"more\":0,\"start\":\"\",\"sports\":[{\"sportID\":81,\"user\":{\"userID\":10002,\"nick\":\"Wang\"},\"sumRanges\":\"12500\",\"costTime\":3725000,\"type\":1}]}");
        Host.answer("ba/club/detail/tab/artical/list", "{\"status\":1,\"more\":0,\"start\":\"\",\"articals\":[]}");
        Activity detail = openClub(CLUB);
        Host.waitFor("club detail", () -> shows(detail, "成员:5") && shows(detail, "Up we go") && shows(detail, "Meet at nine"));
        Host.waitFor("club activities", () -> shows(detail, "Night hike"));

        SmartTabLayout tabs = detail.findViewById(R.id.smartTab);
        Host.click(tabs.getTabAt(2));
        Host.waitFor("club albums", () -> shows(detail, "Summit photos"));
        Host.click(tabs.getTabAt(4));
        RecyclerView dynamics = ((PullToRefreshRecyclerView) page(detail, 4).findViewById(R.id.lvRefresh)).getRecycleView();
        Host.waitFor("club dynamics", () -> dynamics.getAdapter().getItemCount() > 2);
        dynamics.scrollToPosition(1);
        Host.settle();
        assertTrue(shows(detail, "Wang"));
        assertEquals("7", last("/ba/club/detail/tab/sport/list").query.get("club_id"));
    }

    @Test
    public void managerPublishesANoticeFromTheNoticeBar() throws Exception {
        Host.answer("ba/club/notice/list", "{\"status\":1,\"more\":0,\"start\":\"\",\"notices\":[{\"noticeId\":1,\"content\":\"Meet at nine\"}]}");
        Host.answer("ba/club/notice/create", "{\"status\":1}");
        Activity detail = openClub(CLUB);
        Host.waitFor("notice bar", () -> shows(detail, "Meet at nine"));
        Host.click(ClubDiscoveryTest.find(detail.findViewById(R.id.noticeBar), "Meet at nine"));
        Activity notices = Host.follow();
        assertEquals(ClubNoticeListActivity.class, notices.getClass());
        Host.waitFor("notices", () -> shows(notices, "Meet at nine"));

        ListView list = notices.findViewById(R.id.listView);
        Host.click(ClubDiscoveryTest.showRow(list, list.getHeaderViewsCount() - 1));
        Activity create = Host.follow();
        assertEquals(ClubCreateNoticeActivity.class, create.getClass());
        ((EditText) create.findViewById(R.id.content)).setText("Bring water");
        Host.click(create.findViewById(R.id.right_btn));
        Host.waitFor("notice sent", create::isFinishing);
        RecordedRequest sent = last("/ba/club/notice/create");
        assertEquals("7", sent.fields.get("club_id"));
        assertEquals("Bring water", sent.fields.get("content"));

        Host.server().http.clearRequests();
        Host.result(notices, create);
        Host.waitFor("notices reloaded", () -> last("/ba/club/notice/list") != null);
    }

    @Test
    public void visitorFromDiscoveryJoinsAnOpenClub() throws Exception {
        String club = "{\"clubID\":8,\"title\":\"Runners\",\"roleType\":0,\"needJoinCheck\":0,\"memberCount\":12}";
        // the list's count is older than the detail's, so the home shows 12 once the detail has come back
        Host.answer("ba/club/recommend/list", "{\"status\":1,\"more\":0,\"start\":\"\",\"clubs\":[" + club.replace(":12", ":11") + "]}");
        Host.answer("ba/club/detail", "{\"status\":1,\"club\":" + club + "}");
        Host.answer("ba/club/memeber/join", "{\"status\":1}");
        Activity main = Host.startLoggedIn();
        LocalStore.shareInstance().getStoreOnlyFlag().setLBSCity("Hangzhou");
        UIHelper.startClubMain(main);
        Activity discovery = Host.follow();
        Host.waitFor("recommended clubs", () -> shows(discovery, "Runners"));
        Host.click(ClubDiscoveryTest.rowOf(ClubDiscoveryTest.find(discovery.getWindow().getDecorView(), "Runners")));
        Activity detail = Host.follow();
        assertEquals(ClubDetailActivity.class, detail.getClass());
        Host.waitFor("club detail", () -> last("/ba/club/detail") != null && shows(detail, "成员:12"));

        Host.click(detail.findViewById(R.id.ll_join_club));
        Host.waitFor("joined", () -> shows(detail, "成员:13"));
        RecordedRequest sent = last("/ba/club/memeber/join");
        assertEquals("8", sent.fields.get("club_id"));
        assertFalse(detail.findViewById(R.id.ll_join_club).isShown());
    }

    @Test
    public void activitiesPageShowsAnErrorUntilARetrySucceeds() throws Exception {
        Host.answer("ba/club/detail/tab/act/list", "{\"status\":0,\"code\":500,\"msg\":\"busy\"}");
        Activity detail = openClub(CLUB);
        MultiStateView state = page(detail, 1).findViewById(R.id.multistate);
        Host.waitFor("error view", () -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);

        Host.answer("ba/club/detail/tab/act/list", "{\"status\":1,\"more\":0,\"start\":\"\",\"acts\":[{\"actID\":501,\"title\":\"Night hike\",\"flag\":1}]}");
        Host.click(state.getErrorView());
        Host.waitFor("club activities", () -> shows(detail, "Night hike"));
    }

    /** The view of the club home's page at index (0 index, 1 activities, 2 albums, 3 articles, 4 dynamics). */
    static View page(Activity detail, int index) {
        ViewPager pager = detail.findViewById(R.id.viewPager);
        return (View) ((SimplePagerAdapter) pager.getAdapter()).getDataList().get(index);
    }

    /** Opens the club tab's row of club (JSON) as the user does; returns the club's home. */
    static Activity openClub(String club) throws Exception {
        Host.answer("ba/club/home/list", "{\"status\":1,\"clubs\":[" + club + "]}");
        Host.answer("ba/club/detail", "{\"status\":1,\"club\":" + club + "}");
        Activity main = Host.startLoggedIn();
        ListView clubs = ((PullToRefreshListView) main.findViewById(R.id.clubListView)).asListView();
        Host.waitFor("my clubs", () -> clubs.getCount() > clubs.getHeaderViewsCount() + clubs.getFooterViewsCount());
        View row = ClubDiscoveryTest.showRow(clubs, clubs.getHeaderViewsCount());
        Host.click(row.findViewById(R.id.club_item_root));
        Activity detail = Host.follow();
        assertEquals(ClubDetailActivity.class, detail.getClass());
        return detail;
    }
}
