package com.alrelin.ui.sport.online_match;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.chat.store.MatchAssistantMsgStore;
import com.alrelin.api.chat.tcpclient.SocketService;
import com.alrelin.api.chat.tcpclient.TcpClientSocket;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.events.BusProvider;
import com.alrelin.standin.ChatServer;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.main.fragment.MainMsgTabFragment;
import com.alrelin.ui.sport.online_match.assistant.MatchAssistantActivity;
import com.alrelin.ui.sport.online_match.medal.MedalDetailActivity;
import com.alrelin.ui.sport.online_match.medal.MyMedalActivity;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.alrelin.ui.settings.WebBrowserActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.alrelin.ui.chat.ChatSteps.shows;
import static com.alrelin.ui.sport.SportRunTest.request;

@RunWith(RobolectricTestRunner.class)
public class OnlineMatchTest {

    private static ChatServer chat;

    @BeforeClass
    public static void server() throws IOException {
        chat = Host.server().chat;
    }

    @Before
    public void clear() throws IOException {
        Host.server().http.clearRequests();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list row at index (headers not counted), laid out as the user sees it. */
    static View row(ListView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(index + list.getHeaderViewsCount());
    }

    static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static void clickRow(ListView list, int index) {
        int position = index + list.getHeaderViewsCount();
        assertTrue(list.performItemClick(row(list, index), position, list.getItemIdAtPosition(position)));
        Host.settle();
    }

    private static final String MATCH = "{\"status\":1,\"applyStatus\":%d,\"matchStatus\":1,\"matchType\":1,\"matchTitle\":\"Spring 10K\","
            + "\"remainDays\":12,\"haveApplyNum\":%d,\"totalDistance\":10000,\"items\":[{\"itemId\":31,\"itemName\":\"10K\"}]}";

    /** The discover tab's online-match row, which shows while the server's MATCH_STATUS is 1. */
    static OfficialMatchActivity openOfficialMatches() throws Exception {
        Host.answer("ba/sys/constants", "{\"status\":1,\"constants\":{\"MATCH_STATUS\":1}}");
        Activity main = Host.startLoggedIn();
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(3));
        Host.waitFor("the match entry", () -> main.findViewById(R.id.rl_online_match).isShown());
        Host.click(main.findViewById(R.id.rl_online_match));
        return (OfficialMatchActivity) Host.follow();
    }

    @Test
    public void aRunnerAppliesForAnOfficialMatch() throws Exception {
        Host.answer("ba/match/official", "{\"status\":1,\"more\":0,\"matchs\":[{\"matchId\":9,\"matchTitle\":\"Spring 10K\","
                + "\"beginStatus\":1,\"beginTime\":1714608000000,\"endTime\":1999999999000,\"nowDate\":1714608000000,\"viewCount\":5}]}");
        Host.answer("ba/match/home", String.format(MATCH, 0, 40));
        Host.answer("ba/match/applies", "{\"status\":1,\"infos\":[]}");
        Host.answer("ba/match/apply/base/info", "{\"status\":1,\"data\":{\"matchTitle\":\"Spring 10K\",\"userInfo\":{\"nick\":\"Tester\",\"mobile\":\"13800000000\",\"gender\":0},"
                + "\"matchItems\":[{\"matchItemID\":31,\"matchItemName\":\"10K\"},{\"matchItemID\":32,\"matchItemName\":\"5K\"}]}}");
        Host.answer("ba/match/apply", "{\"status\":1,\"url\":\"http://match.example/ticket/9\"}");
        OfficialMatchActivity list = openOfficialMatches();
        ListView matches = list.findViewById(R.id.listView);
        Host.waitFor("the matches", () -> rows(matches) == 1);
        assertEquals("Spring 10K", text(row(matches, 0), R.id.tv_match_name));

        clickRow(matches, 0);
        MatchMainActivity match = (MatchMainActivity) Host.follow();
        Host.waitFor("the match", () -> match.findViewById(R.id.tv_apply_count) != null);
        assertEquals("40", text(match.getWindow().getDecorView(), R.id.tv_apply_count));
        Host.click(match.findViewById(R.id.btn_match_status));
        OnlineMatchApplyActivity apply = (OnlineMatchApplyActivity) Host.follow();
        View form = apply.getWindow().getDecorView();
        Host.waitFor("the form", () -> "Tester".equals(text(form, R.id.et_nick)));
        ViewGroup items = apply.findViewById(R.id.ll_match_option);
        assertEquals(2, items.getChildCount());
        Host.click(items.getChildAt(1));
        Host.click(apply.findViewById(R.id.tv_nv));
        Host.click(apply.findViewById(R.id.cb_read_explain));
        Host.click(apply.findViewById(R.id.btn_sure));

        RecordedRequest sent = request("/ba/match/apply");
        assertEquals("9", sent.fields.get("match_id"));
        assertEquals("32", sent.fields.get("match_item_id"));
        assertEquals("1", sent.fields.get("gender"));
        assertEquals("13800000000", sent.fields.get("mobile"));
        Host.answer("ba/match/home", String.format(MATCH, 1, 41));
        Host.waitFor("the ticket page", apply::isFinishing);
        WebBrowserActivity ticket = (WebBrowserActivity) Host.follow();
        assertEquals("http://match.example/ticket/9", ticket.getIntent().getStringExtra("url"));
        // the match screen reloads as applied
        Host.waitFor("the applied match", () -> Host.requests("/ba/match/home").size() >= 2);

        // the ticket page's edit link
        Host.answer("ba/match/apply/info", "{\"status\":1,\"result\":{\"appInfo\":{\"applyItemID\":32,\"nick\":\"Tess\",\"mobile\":\"13800000000\"}}}");
        Host.answer("ba/match/update", "{\"status\":1,\"url\":\"\"}");
        ticket.editMatchApplyInfo("{\"applyType\":3,\"matchId\":9}");
        OnlineMatchEditActivity edit = (OnlineMatchEditActivity) Host.follow();
        View editForm = edit.getWindow().getDecorView();
        Host.waitFor("the entry", () -> "Tess".equals(text(editForm, R.id.et_nick)));
        ViewGroup editItems = edit.findViewById(R.id.ll_match_option);
        assertTrue(((CheckboxItemView) editItems.getChildAt(1)).isChecked());
        Host.click(editItems.getChildAt(0));
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13900000000");
        Host.click(edit.findViewById(R.id.btn_sure));
        RecordedRequest update = request("/ba/match/update");
        assertEquals("31", update.fields.get("match_item_id"));
        assertEquals("13900000000", update.fields.get("mobile"));
        Host.waitFor("the saved entry", edit::isFinishing);
    }

    @Test
    public void aRunnerWhoseDetailsTheServerLacksTypesThemAndApplies() throws Exception {
        Host.answer("ba/match/official", "{\"status\":1,\"more\":0,\"matchs\":[{\"matchId\":9,\"matchTitle\":\"Spring 10K\","
                + "\"beginStatus\":1,\"beginTime\":1714608000000,\"endTime\":1999999999000,\"nowDate\":1714608000000}]}");
        Host.answer("ba/match/home", String.format(MATCH, 0, 40));
        Host.answer("ba/match/applies", "{\"status\":1,\"infos\":[]}");
        Host.answer("ba/match/apply/base/info", "{\"status\":1,\"data\":{\"matchTitle\":\"Spring 10K\","
                + "\"matchItems\":[{\"matchItemID\":31,\"matchItemName\":\"10K\"}]}}");
        Host.answer("ba/match/apply", "{\"status\":1,\"url\":\"http://match.example/ticket/9\"}");
        OfficialMatchActivity list = openOfficialMatches();
        ListView matches = list.findViewById(R.id.listView);
        Host.waitFor("the matches", () -> rows(matches) == 1);
        clickRow(matches, 0);
        MatchMainActivity match = (MatchMainActivity) Host.follow();
        Host.waitFor("the match", () -> match.findViewById(R.id.btn_match_status) != null);
        Host.click(match.findViewById(R.id.btn_match_status));
        OnlineMatchApplyActivity apply = (OnlineMatchApplyActivity) Host.follow();
        Host.waitFor("the form", () -> apply.findViewById(R.id.tv_select_match).getVisibility() == View.GONE);
        ((EditText) apply.findViewById(R.id.et_nick)).setText("Tess");
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13800000000");
        Host.click(apply.findViewById(R.id.tv_nv));
        Host.click(apply.findViewById(R.id.cb_read_explain));
        Host.click(apply.findViewById(R.id.btn_sure));

        RecordedRequest sent = request("/ba/match/apply");
        assertEquals("Tess", sent.fields.get("nick"));
        assertEquals("1", sent.fields.get("gender"));
    }

    @Test
    public void aMemberWithoutAClubInAGroupMatchJoinsOneAndAppliesWithIt() throws Exception {
        Host.answer("ba/match/official", "{\"status\":1,\"matchs\":[{\"matchId\":12,\"matchTitle\":\"Club Cup\",\"beginStatus\":1,"
                + "\"endTime\":1999999999000,\"nowDate\":1714608000000}]}");
        Host.answer("ba/match/home", "{\"status\":1,\"applyStatus\":0,\"matchStatus\":1,\"matchType\":4,\"roleType\":0,\"items\":[]}");
        Host.answer("ba/match/apply/base/info", "{\"status\":1,\"data\":{\"matchTitle\":\"Club Cup\",\"applyClubs\":[]}}");
        Host.answer("ba/match/apply/club/list", "{\"status\":1,\"applyClubs\":[]}");
        Host.answer("ba/club/memeber/join", "{\"status\":1,\"data\":{}}");
        OfficialMatchActivity list = openOfficialMatches();
        ListView matches = list.findViewById(R.id.listView);
        Host.waitFor("the matches", () -> rows(matches) == 1);
        clickRow(matches, 0);
        MatchMainActivity match = (MatchMainActivity) Host.follow();
        Host.waitFor("the match", () -> match.findViewById(R.id.btn_match_status) != null);
        Host.click(match.findViewById(R.id.btn_match_status));
        OnlineMatchApplyActivity noClub = (OnlineMatchApplyActivity) Host.follow();
        Host.waitFor("the club check", noClub::isFinishing);

        JoinMatchClubActivity join = (JoinMatchClubActivity) Host.follow();
        // No club has applied yet: the screen says so; a pull then lists the one that has.
        Host.waitFor("no club", () -> shows(join.getWindow().getDecorView(), join.getString(R.string.no_club_match)));
        Host.answer("ba/match/apply/club/list", "{\"status\":1,\"applyClubs\":[{\"clubID\":501,\"title\":\"Runners\",\"needCheck\":0}]}");
        ((PullToRefreshRecyclerView) join.findViewById(R.id.prv)).onRefresh();
        Host.waitFor("the club listed", () -> !shows(join.getWindow().getDecorView(), join.getString(R.string.no_club_match)));
        RecyclerView clubs = ((PullToRefreshRecyclerView) join.findViewById(R.id.prv)).getRecycleView();
        Host.waitFor("the clubs", () -> clubs.getAdapter() != null && clubs.getAdapter().getItemCount() > 0);
        clubs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        clubs.layout(0, 0, 480, 2000);
        View club = null;
        for (int i = 0; i < clubs.getChildCount() && club == null; i++) {
            if (clubs.getChildAt(i).findViewById(R.id.tv_join) != null) {
                club = clubs.getChildAt(i);
            }
        }
        assertEquals("Runners", text(club, R.id.tv_title));
        Host.answer("ba/match/apply/base/info", "{\"status\":1,\"data\":{\"matchTitle\":\"Club Cup\",\"userInfo\":{\"nick\":\"Tester\","
                + "\"mobile\":\"13800000000\",\"gender\":-1},\"applyClubs\":[{\"clubID\":501,\"title\":\"Runners\"}]}}");
        Host.answer("ba/match/apply", "{\"status\":1,\"url\":\"http://match.example/ticket/12\"}");
        Host.click(club.findViewById(R.id.tv_join));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        assertEquals("501", request("/ba/club/memeber/join").query.get("club_id"));

        Host.waitFor("the joined club", join::isFinishing);
        OnlineMatchApplyActivity apply = (OnlineMatchApplyActivity) Host.follow();
        ViewGroup options = apply.findViewById(R.id.ll_match_option);
        Host.waitFor("the club to apply with", () -> options.getChildCount() == 1);
        Host.click(options.getChildAt(0));
        Host.click(apply.findViewById(R.id.cb_read_explain));
        Host.click(apply.findViewById(R.id.btn_sure));
        RecordedRequest sent = request("/ba/match/apply");
        assertEquals("501", sent.fields.get("club_id"));
        assertEquals(null, sent.fields.get("gender"));
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The index of the row of list that shows text, -1 if none. */
    static int rowShowing(ListView list, String text) {
        for (int i = 0; i < rows(list); i++) {
            if (shows(row(list, i), text)) {
                return i;
            }
        }
        return -1;
    }

    /** The view of the message tab's fragment. */
    static View msgTab(Activity main) {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainMsgTabFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no message tab");
    }

    /** The service that keeps the app's chat connection while a test runs with it (startWithChat). */
    private static SocketService service;

    /** Hands SocketService the app's commands, as ChatSteps.pump does, and keeps it in service. */
    private static void pump() {
        service = Host.deliver(SocketService.class);
    }

    /** Whether the service's connect runs, which closes the app's connection before it opens the next. */
    private static boolean connecting() {
        try {
            Field lock = SocketService.class.getDeclaredField("cLock");
            lock.setAccessible(true);
            return ((AtomicBoolean) lock.get(service)).get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The logged-in start, connected to the chat server as a new process of the app is. */
    static Activity startWithChat() throws Exception {
        // what a new process starts with: the bus delivers to the main thread, no chat connection
        // and the chat database closed
        Host.wakeEventBus();
        WJChatManager.shareInstance().isConnected = false;
        ChatMsgStore.shareInstance().CloseDataBase();
        chat.clearReceived();
        Activity main = Host.startLoggedIn();
        // The app may connect more than once as it starts (a request that fails makes it connect
        // again), each time closing the connection that it logged in on, while isConnected stays
        // true: a message reaches it once it has logged in, no connect runs and its socket is open.
        // (One that comes before that socket's login waits for the app's offline confirm after it,
        // which the waits for messages hand to the service.)
        Host.waitFor("chat login", () -> {
            pump();
            return service != null && WJChatManager.shareInstance().isConnected && !connecting()
                    && TcpClientSocket.shareInstance().isConnected();
        });
        return main;
    }

    /**
     * The app logs out of the chat server as its process ends, so nothing of the chat outlives the
     * test: the service, which the JVM's bus keeps, hears no later test's events (it would connect
     * on them, and on its own exit packet's failing when the close overtakes it), and the logout's
     * packet and close, which wait on the app's thread pool, have run.
     */
    @After
    public void endChat() {
        if (service == null) {
            return;
        }
        BusProvider.getDefault().unregister(service);
        if (WJChatManager.shareInstance().isConnected) {
            WJChatManager.shareInstance().loginout();
            Host.waitFor("chat logout", () -> {
                pump();
                return !TcpClientSocket.shareInstance().isConnected() && ((ThreadPoolExecutor) ThreadPool.io()).getActiveCount() == 0;
            });
        }
        service = null;
    }

    @Test
    public void aFinishedMatchLightsItsMedal() throws Exception {
        startWithChat();
        long now = System.currentTimeMillis();
        chat.send(21042, new JSONObject("{\"msgid\":" + now + ",\"sid\":32,\"rid\":10001,\"rtype\":1,\"createtime\":" + now
                + ",\"content\":{\"type\":5,\"msgContent\":{\"matchID\":9,\"medalTitle\":\"Spring 10K finisher\",\"desc\":\"10K in 50 minutes\","
                + "\"url\":\"http://cert.example/9\"}}}"));
        Host.waitFor("the lit medal", () -> {
            pump();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        LightMedalActivity medal = (LightMedalActivity) Host.follow();
        View screen = medal.getWindow().getDecorView();
        assertEquals("Spring 10K finisher", text(screen, R.id.text_match_name));
        assertEquals("10K in 50 minutes", text(screen, R.id.text_match_content));
        Host.click(medal.findViewById(R.id.btn_certificate));
        assertEquals("http://cert.example/9", Host.follow().getIntent().getStringExtra("url"));
        Host.waitFor("the message consumed", () -> MatchAssistantMsgStore.shareInstance().getMatchComplete() == null);
    }

    @Test
    public void theMatchAssistantsMessageShowsUnderMessagesAndLeadsToItsMatch() throws Exception {
        Host.answer("ba/match/home", String.format(MATCH, 1, 40));
        Activity main = startWithChat();
        long now = System.currentTimeMillis();
        chat.send(21042, new JSONObject("{\"msgid\":" + now + ",\"sid\":32,\"rid\":10001,\"rtype\":1,\"createtime\":" + now
                + ",\"content\":{\"type\":2,\"msgContent\":{\"matchID\":9,\"title\":\"Spring 10K has started\",\"desc\":\"Run your 10K this week\"}}}"));

        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(1));
        ListView messages = msgTab(main).findViewById(R.id.lvRefresh);
        Host.waitFor("the assistant's message", () -> {
            pump();
            return rowShowing(messages, "Run your 10K this week") >= 0;
        });
        clickRow(messages, rowShowing(messages, "Run your 10K this week"));
        MatchAssistantActivity assistant = (MatchAssistantActivity) Host.follow();
        ListView said = assistant.findViewById(R.id.lvRefresh);
        assertEquals("Spring 10K has started", text(row(said, 0), R.id.tv_title));

        Host.click(row(said, 0));
        MatchMainActivity match = (MatchMainActivity) Host.follow();
        assertEquals(9, match.matchID);
    }

    @Test
    public void myMedalsOpenAMedalsDetailWithItsCertificate() throws Exception {
        Host.answer("ba/match/medal/list", "{\"status\":1,\"datas\":[{\"title\":\"Matches\",\"type\":1,\"medals\":["
                + "{\"id\":1,\"matchID\":9,\"title\":\"Spring 10K\",\"desc\":\"Finished the 10K\\nIn 50 minutes\",\"url\":\"http://cert.example/1\"},"
                + "{\"id\":2,\"matchID\":12,\"title\":\"Club Cup\"}]}]}");
        Activity main = Host.startLoggedIn();
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(4));
        Host.click(main.findViewById(R.id.fl_my_medal));
        MyMedalActivity medals = (MyMedalActivity) Host.follow();
        Host.waitFor("the medals", () -> medals.findViewById(R.id.rv) != null
                && ((RecyclerView) medals.findViewById(R.id.rv)).getAdapter() != null);
        RecyclerView grid = medals.findViewById(R.id.rv);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 480, 2000);
        assertEquals("Spring 10K", text(grid.getChildAt(0), R.id.tv_medal_title));

        Host.click(grid.getChildAt(0));
        MedalDetailActivity detail = (MedalDetailActivity) Host.follow();
        View screen = detail.getWindow().getDecorView();
        assertEquals("Spring 10K", text(screen, R.id.tv_title));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.ll_medal_desc)).getChildCount());
        Host.click(detail.findViewById(R.id.btn_bottom));
        assertEquals("http://cert.example/1", Host.follow().getIntent().getStringExtra("url"));

        Host.click(detail.findViewById(R.id.iv_right_scroll));
        assertEquals("Club Cup", text(screen, R.id.tv_title));
        assertFalse("no certificate", detail.findViewById(R.id.btn_bottom).isShown());
    }

    @Test
    public void myMatchesShowTheirProgressAndOpenTheAppliedMatch() throws Exception {
        Host.answer("ba/match/official", "{\"status\":1,\"matchs\":[]}");
        Host.answer("ba/match/person", "{\"status\":1,\"matchs\":[{\"matchId\":9,\"matchTitle\":\"Spring 10K\",\"matchType\":1,"
                + "\"userMatchStatus\":1,\"complete\":0.456,\"finshDistance\":4560,\"endTime\":5}]}");
        Host.answer("ba/match/home", "{\"status\":1,\"applyStatus\":1,\"matchStatus\":1,\"matchType\":1,\"matchTitle\":\"Spring 10K\","
                + "\"myRank\":7,\"haveApplyNum\":41,\"totalDistance\":4560,\"targetDistance\":10000,\"items\":[{\"itemId\":31,\"itemName\":\"10K\"}]}");
        Host.answer("ba/match/applies", "{\"status\":1,\"infos\":[]}");
        OfficialMatchActivity official = openOfficialMatches();
        Host.click(official.findViewById(R.id.right_btn));
        MyMatchActivity mine = (MyMatchActivity) Host.follow();
        ListView matches = mine.findViewById(R.id.listView);
        Host.waitFor("my matches", () -> rows(matches) == 1);
        assertEquals("Spring 10K", text(row(matches, 0), R.id.tv_match_name));
        assertTrue(text(row(matches, 0), R.id.tv_match_progress), text(row(matches, 0), R.id.tv_match_progress).endsWith("45%"));

        clickRow(matches, 0);
        MatchMainActivity match = (MatchMainActivity) Host.follow();
        Host.waitFor("the applied match", () -> match.findViewById(R.id.tv_match_rank) != null);
        assertEquals("7", text(match.getWindow().getDecorView(), R.id.tv_match_rank));
        assertEquals("名 / 41", text(match.getWindow().getDecorView(), R.id.tv_match_number));
    }

    @Test
    public void theApplyFormSendsNothingWithoutAnItemOrWithAWrongPhone() throws Exception {
        Host.answer("ba/match/official", "{\"status\":1,\"matchs\":[{\"matchId\":9,\"matchTitle\":\"Spring 10K\",\"beginStatus\":1,"
                + "\"endTime\":1999999999000,\"nowDate\":1714608000000}]}");
        Host.answer("ba/match/home", String.format(MATCH, 0, 40));
        Host.answer("ba/match/applies", "{\"status\":1,\"infos\":[]}");
        Host.answer("ba/match/apply/base/info", "{\"status\":1,\"data\":{\"matchTitle\":\"Spring 10K\",\"userInfo\":{\"nick\":\"Tester\",\"mobile\":\"1380000\",\"gender\":-1},"
                + "\"matchItems\":[{\"matchItemID\":31,\"matchItemName\":\"10K\"},{\"matchItemID\":32,\"matchItemName\":\"5K\"}]}}");
        OfficialMatchActivity list = openOfficialMatches();
        ListView matches = list.findViewById(R.id.listView);
        Host.waitFor("the matches", () -> rows(matches) == 1);
        clickRow(matches, 0);
        MatchMainActivity match = (MatchMainActivity) Host.follow();
        Host.waitFor("the match", () -> match.findViewById(R.id.btn_match_status) != null);
        Host.click(match.findViewById(R.id.btn_match_status));
        OnlineMatchApplyActivity apply = (OnlineMatchApplyActivity) Host.follow();
        Host.waitFor("the form", () -> "Tester".equals(text(apply.getWindow().getDecorView(), R.id.et_nick)));
        Host.click(apply.findViewById(R.id.cb_read_explain));

        Host.click(apply.findViewById(R.id.btn_sure));
        assertEquals(apply.getString(R.string.please_select_match), toast());
        Host.click(((ViewGroup) apply.findViewById(R.id.ll_match_option)).getChildAt(0));
        Host.click(apply.findViewById(R.id.btn_sure));
        assertEquals(apply.getString(R.string.msg_not_phone_invalid), toast());
        Host.settle();
        assertEquals(null, Host.first("/ba/match/apply"));
        assertFalse(apply.isFinishing());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }
}
