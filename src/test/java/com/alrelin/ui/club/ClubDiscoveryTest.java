package com.alrelin.ui.club;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.club.detail.ClubDetailActivity;
import com.alrelin.ui.club.discovery.ClubDiscoveryActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.kennyc.view.MultiStateView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.alrelin.Host.last;

/** Job 18: discover clubs from the club tab, and their rankings. */
@RunWith(RobolectricTestRunner.class)
public class ClubDiscoveryTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void forgetRequests() throws IOException {
        Host.server().http.clearRequests();
    }

    @Test
    public void clubTabLeadsToRecommendedClubsAndTheRankings() throws Exception {
        Host.answer("ba/club/home/list", "{\"status\":1,\"clubs\":[{\"clubID\":7,\"title\":\"Hikers\",\"roleType\":1}]}");
        Host.answer("ba/club/recommend/list", "{\"status\":1,\"more\":0,\"start\":\"\",\"clubs\":[{\"clubID\":8,\"title\":\"Runners\",\"memberCount\":12,\"slogan\":\"Go\"}]}");
        Host.answer("ba/activity/sport/hot/home", "{\"status\":1,\"RunList\":{\"risefirst\":\"R1\"},\"BikeList\":{\"risefirst\":\"B1\"},"
                + "\"HikeList\":{\"risefirst\":\"H1\"},\"ActivityList\":{\"risefirst\":\"A1\",\"risetwo\":\"A2\",\"risethree\":\"A3\"}}");
        Host.answer("ba/activity/sport/hot", "{\"status\":1,\"more\":0,\"start\":\"\",\"rankList\":[{\"clubID\":9,\"title\":\"Top club\",\"rise\":1,"
                + "\"CityName\":\"Hangzhou\",\"MemberCount\":\"30\"}],\"club\":{\"clubID\":7,\"title\":\"Hikers\",\"rise\":12}}");
        Activity main = Host.startLoggedIn();
        LocalStore.shareInstance().getStoreOnlyFlag().setLBSCity("Hangzhou");
        ListView clubs = ((PullToRefreshListView) main.findViewById(R.id.clubListView)).asListView();
        Host.waitFor("my clubs", () -> clubs.getCount() > clubs.getHeaderViewsCount() + clubs.getFooterViewsCount());
        showRow(clubs, clubs.getCount() - 1);
        Host.click(main.findViewById(R.id.moreLayout));

        Activity discovery = Host.follow();
        assertEquals(ClubDiscoveryActivity.class, discovery.getClass());
        Host.waitFor("recommended clubs", () -> shows(discovery, "Runners"));
        RecordedRequest recommend = last("/ba/club/recommend/list");
        assertEquals("1", recommend.query.get("type"));
        assertEquals("Hangzhou", recommend.fields.get("location"));

        Host.click(discovery.findViewById(R.id.ll_club_ranking));
        Activity rankIndex = Host.follow();
        assertEquals(ClubRankIndexActivity.class, rankIndex.getClass());
        Host.waitFor("ranking home", () -> "A1".contentEquals(((TextView) rankIndex.findViewById(R.id.tv_act_rank_first)).getText()));
        assertEquals("A3", ((TextView) rankIndex.findViewById(R.id.tv_act_rank_three)).getText().toString());

        Host.click(rankIndex.findViewById(R.id.ll_act_ranking));
        Activity rankList = Host.follow();
        assertEquals(ClubRankListActivity.class, rankList.getClass());
        Host.waitFor("activity ranking", () -> shows(rankList, "Top club"));
        RecordedRequest hot = last("/ba/activity/sport/hot");
        assertEquals("5", hot.query.get("sport_type"));
        assertEquals("3", hot.query.get("date_type"));
        assertEquals("排名12", ((TextView) rankList.findViewById(R.id.tv_club_ranking)).getText().toString());

        ListView ranks = ((PullToRefreshListView) rankList.findViewById(R.id.lvRefresh)).asListView();
        clickRow(ranks, ranks.getHeaderViewsCount());
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClubDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9, detail.getIntExtra("clubId", 0));
    }

    @Test
    public void cityWideTabLocatesTheDeviceWhenNoCityIsKnown() throws Exception {
        Host.answer("ba/club/recommend/list", "{\"status\":1,\"more\":0,\"start\":\"\",\"clubs\":[{\"clubID\":8,\"title\":\"Runners\"}]}");
        Host.answer("ba/club/geocode", "{\"status\":1,\"City\":\"Suzhou\"}");
        Activity main = Host.startLoggedIn();
        LocalStore.shareInstance().getStoreOnlyFlag().setLBSCity("");
        UIHelper.startClubMain(main);
        Activity discovery = Host.follow();
        assertNull("no list before a position", last("/ba/club/recommend/list"));

        feedLocation(discovery);
        Host.waitFor("recommended clubs", () -> shows(discovery, "Runners"));
        assertEquals("Suzhou", last("/ba/club/recommend/list").fields.get("location"));
        assertEquals("Suzhou", LocalStore.shareInstance().getStoreOnlyFlag().getLBSCity());
    }

    @Test
    public void rankingHomeShowsAnErrorUntilARetrySucceeds() throws Exception {
        Host.answer("ba/activity/sport/hot/home", "{\"status\":0,\"code\":500,\"msg\":\"busy\"}");
        Activity main = Host.startLoggedIn();
        UIHelper.startClubRankIndexActivity(main);
        Activity rankIndex = Host.follow();
        MultiStateView state = rankIndex.findViewById(R.id.multistate);
        Host.waitFor("error view", () -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);

        Host.answer("ba/activity/sport/hot/home", "{\"status\":1,\"RunList\":{\"risefirst\":\"R1\"},\"BikeList\":{},\"HikeList\":{},\"ActivityList\":{}}");
        Host.click(state.getErrorView());
        Host.waitFor("content", () -> state.getViewState() == MultiStateView.VIEW_STATE_CONTENT);
        assertEquals("R1", ((TextView) rankIndex.findViewById(R.id.tv_run_rank_first)).getText().toString());
    }

    @Test
    public void rankingHeaderShowsHowFarTheClubRoseSinceLastTime() throws Exception {
        Host.answer("ba/activity/sport/hot", "{\"status\":1,\"more\":0,\"start\":\"\",\"rankList\":[],\"club\":{\"clubID\":7,\"title\":\"Hikers\",\"rise\":12}}");
        Activity main = Host.startLoggedIn();
        LocalStore.shareInstance().setMyClubRanking(7, 1, 3, 15);
        UIHelper.startClubRankListActivity(main, 1);
        Activity rankList = Host.follow();
        TextView change = rankList.findViewById(R.id.tv_rank_statu);
        Host.waitFor("weekly ranking", () -> change.isShown());
        assertEquals("3", change.getText().toString());
        assertEquals(12, LocalStore.shareInstance().getMyClubRanking(7, 1, 3));
    }

    // -- helpers --

    /** The device reports a GPS fix. */
    static void feedLocation(Activity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.3);
        fix.setLongitude(120.6);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        Host.settle();
    }

    /** Whether a shown view of activity has exactly text. */
    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Waits until activity shows text; on timeout the failure lists what it shows. */
    static void waitShows(Activity activity, String text) {
        try {
            Host.waitFor(text, () -> shows(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError("timed out waiting for '" + text + "' in\n" + dumpTree(activity.getWindow().getDecorView(), ""), e);
        }
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (child of a RecyclerView or AdapterView) that holds view. */
    static View rowOf(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView
                || view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Scrolls list so that the row at position is laid out, as the user does. */
    static View showRow(ListView list, int position) {
        list.setSelection(position);
        Host.settle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + position + " not laid out", row);
        return row;
    }

    static String dumpTree(View v, String indent) {
        StringBuilder b = new StringBuilder(indent + v.getClass().getSimpleName() + (v.getId() > 0 ? " " + v.getResources().getResourceEntryName(v.getId()) : "") + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v.isShown() ? "" : " (hidden)") + " " + v.getHeight() + "\n");
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) b.append(dumpTree(g.getChildAt(i), indent + "  "));
        }
        return b.toString();
    }

    static void clickRow(ListView list, int position) {
        View row = showRow(list, position);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Host.settle();
    }
}
