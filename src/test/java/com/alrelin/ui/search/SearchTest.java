package com.alrelin.ui.search;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.main.MoreSearchActivity;
import com.alrelin.ui.space.UserDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import static com.alrelin.ui.act.manager.ActManagerSteps.awaitRequest;
import static com.alrelin.Host.requests;
import static com.alrelin.ui.act.manager.ActManagerSteps.row;
import static com.alrelin.ui.act.manager.ActManagerSteps.shown;
import static com.alrelin.ui.act.manager.ActManagerSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 34: search users, clubs, activities and articles from the club tab's search box. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void clear() throws IOException {
        Host.server().http.clearRequests();
    }

    /** The club tab's search box: the search screen. */
    static SearchActivity openSearch() throws Exception {
        Activity main = Host.startLoggedIn();
        Host.waitFor("search box", () -> main.findViewById(R.id.searchLayout).isShown());
        Host.click(main.findViewById(R.id.searchLayout));
        return (SearchActivity) Host.follow();
    }

    /** Types text into the search field and presses the keyboard's search key. */
    static void search(Activity screen, String text) {
        EditText input = screen.findViewById(R.id.searchText);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
    }

    @Test
    public void resultsShowEachKindAndAUserOpensTheirSpace() throws Exception {
        Host.answer("ba/search", "{\"status\":1,\"users\":[{\"userID\":20002,\"nick\":\"Ann runs\"}],"
                + "\"clubs\":[{\"clubID\":7,\"title\":\"City runners\",\"slogan\":\"Every morning\"}],"
                + "\"acts\":[{\"activityID\":31,\"title\":\"Lake run\",\"begin\":1700000000000,\"cost\":25,\"applyNum\":4}],"
                + "\"articles\":[{\"articalID\":51,\"title\":\"My first run\",\"intro\":\"How it went\",\"username\":\"Ann\"}]}");
        SearchActivity search = openSearch();
        search(search, " run ");
        RecordedRequest request = awaitRequest("/ba/search");
        assertEquals("run", request.fields.get("keywords"));
        Host.waitFor("results", () -> shown(search, "Ann runs") != null);
        for (String text : new String[]{"联系人", "俱乐部", "City runners", "活动", "Lake run", "¥25", "游记", "My first run"}) {
            assertNotNull(text, shown(search, text));
        }
        assertTrue("search tip hidden", !search.findViewById(R.id.searchContTip).isShown());

        Host.click(row(shown(search, "Ann runs")));
        Activity space = Host.follow();
        assertEquals(UserDetailActivity.class, space.getClass());
        assertEquals(20002, space.getIntent().getLongExtra("userID", 0));
    }

    @Test
    public void moreActivitiesAreListedOnTheirOwnScreen() throws Exception {
        Host.answer("ba/search", "{\"status\":1,\"acts\":[{\"activityID\":31,\"title\":\"Lake run\",\"begin\":1700000000000}]}");
        Host.answer("ba/search/activity", "{\"status\":1,\"more\":0,\"start\":\"2\",\"acts\":["
                + "{\"activityID\":31,\"title\":\"Lake run\",\"begin\":1700000000000},"
                + "{\"activityID\":32,\"title\":\"Hill run\",\"begin\":1700000000000}]}");
        SearchActivity search = openSearch();
        search(search, "run");
        Host.waitFor("more row", () -> shown(search, "查看更多") != null);
        Host.click(row(shown(search, "查看更多")));
        Activity more = Host.follow();
        assertEquals(MoreSearchActivity.class, more.getClass());
        RecordedRequest page = awaitRequest("/ba/search/activity");
        assertEquals("run", page.fields.get("keywords"));
        assertEquals("0", page.fields.get("start"));
        assertEquals("15", page.fields.get("count"));
        Host.waitFor("activities", () -> shown(more, "Hill run") != null);
        assertNotNull(shown(more, "活动"));
    }

    @Test
    public void emptyKeywordIsRefusedAndNoResultSaysSo() throws Exception {
        Host.answer("ba/search", "{\"status\":1,\"users\":[],\"clubs\":null}");
        SearchActivity search = openSearch();
        search(search, "   ");
        assertEquals("搜索关键字不能为空", toast());
        assertTrue(requests("/ba/search").isEmpty());

        search(search, "zzz");
        Host.waitFor("nothing found", () -> shown(search, "没有找到zzz的相关结果") != null);
    }
}
