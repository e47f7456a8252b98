package com.alrelin.ui.sport;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.manager.WeixinService;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.chat.ChatSteps;
import com.alrelin.ui.main.fragment.MainMsgTabFragment;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.ui.sport.stats.SportStatsActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.ui.sport.record.SportRecordActivity;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SportRecordsTest {

    /** 2024-05-02 08:00 and 2024-04-20 08:00, China time. */
    private static final long MAY = 1714608000000L, APRIL = 1713571200000L;

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void clear() throws IOException {
        Host.server().http.clearRequests();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list rows that the user sees, headers and records. */
    private static View row(ListView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(index + list.getHeaderViewsCount());
    }

    /** Taps the list row at index (headers not counted). */
    static void clickRow(ListView list, int index) {
        int position = index + list.getHeaderViewsCount();
        assertTrue(list.performItemClick(row(list, index), position, list.getItemIdAtPosition(position)));
        Host.settle();
    }

    @Test
    public void theHistoryListsRecordsByMonthAndOpensARecord() throws Exception {
        Host.answer("ba/sport/record/list", "{\"status\":1,\"more\":0,\"user\":{\"userID\":10001},"
                + "\"monthDistances\":{\"2024年05月\":5230,\"2024年04月\":3000},\"sportRecords\":["
                + "{\"sportRecordID\":71,\"sportType\":1,\"distance\":5230,\"totalTime\":1800,\"averagePace\":344,\"endTime\":" + MAY + "},"
                + "{\"sportRecordID\":70,\"sportType\":3,\"distance\":3000,\"totalTime\":900,\"averageSpeed\":3.3,\"endTime\":" + APRIL + "}]}");
        Host.answer("ba/sport/record/detail", "{\"status\":1,\"sportRecord\":{\"sportRecordID\":71,\"sportType\":1,"
                + "\"distance\":5230,\"totalTime\":1800000,\"startTime\":" + (MAY - 1800000) + ",\"endTime\":" + MAY + ",\"energy\":310,"
                + "\"points\":[{\"latitude\":30.0,\"longitude\":120.0,\"toStartDistance\":0,\"toStartCostTime\":0,\"pointFlag\":1},"
                + "{\"latitude\":30.02,\"longitude\":120.02,\"toStartDistance\":5230,\"toStartCostTime\":1800000,\"toPreviousDistance\":5230,\"toPreviousCostTime\":1800000}]}}");
        SportMainActivity sport = SportGoalTest.openSport();
        Host.click(sport.findViewById(R.id.tv_historic_records));
        SportHistoryRecordActivity history = (SportHistoryRecordActivity) Host.follow();
        ListView list = history.listView;
        Host.waitFor("the records", () -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 4);

        assertEquals("5.23km", text(row(list, 0), R.id.tv_total_distance));
        assertEquals("5.23", text(row(list, 1), R.id.tv_record_run_kilo));
        assertEquals("3.00km", text(row(list, 2), R.id.tv_total_distance));
        clickRow(list, 1);
        SportRecordActivity record = (SportRecordActivity) Host.follow();
        Host.waitFor("the record", () -> text(record.getWindow().getDecorView(), R.id.tv_mileage).startsWith("5.23"));

        // its track goes to the moments as a picture with a word
        Host.answer("upload/ba/image/common", "{\"status\":1,\"url\":\"http://img/track\"}");
        Host.answer("ba/quan/dynamic/create", "{\"status\":1,\"data\":\"\"}");
        Host.click(record.findViewById(R.id.right_btn));
        pickShareItem(R.id.share_moments);
        Host.settle();
        SportShareActivity share = (SportShareActivity) Host.follow();
        ((EditText) share.findViewById(R.id.edit_input)).setText("Morning run");
        Host.click(share.findViewById(R.id.btn_share));
        // the picture is taken once the screen has drawn, 1.5 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecordedRequest moment = SportRunTest.request("/ba/quan/dynamic/create");
        assertEquals("Morning run", moment.fields.get("text"));
        assertEquals("http://img/track", moment.fields.get("images"));
        assertEquals(1, SportRunTest.request("/upload/ba/image/common").files.size());
    }

    @Test
    public void aRecordSharedWithNoPlatformTappedGoesToWeChatMoments() throws Exception {
        Host.answer("ba/sport/record/list", "{\"status\":1,\"monthDistances\":{},\"sportRecords\":[{\"sportRecordID\":71,\"sportType\":1,"
                + "\"distance\":5230,\"totalTime\":1800,\"endTime\":" + MAY + "}]}");
        Host.answer("ba/sport/record/detail", "{\"status\":1,\"sportRecord\":{\"sportRecordID\":71,\"sportType\":1,\"distance\":5230,"
                + "\"totalTime\":1800000,\"startTime\":" + (MAY - 1800000) + ",\"endTime\":" + MAY + ",\"points\":["
                + "{\"latitude\":30.0,\"longitude\":120.0,\"pointFlag\":1},{\"latitude\":30.02,\"longitude\":120.02,\"toStartDistance\":5230}]}}");
        Host.answer("upload/ba/image/common", "{\"status\":1,\"url\":\"http://img/track\"}");
        Host.answer("ba/quan/dynamic/create", "{\"status\":1,\"data\":\"\"}");
        SportRecordActivity record = openRecord("5.23");
        Host.click(record.findViewById(R.id.right_btn));
        pickShareItem(R.id.share_moments);
        Host.settle();
        SportShareActivity share = (SportShareActivity) Host.follow();
        WeixinService.setOptState(0);
        Host.click(share.findViewById(R.id.btn_share));
        // the moment's picture, then the WeChat one, are each taken 1.5 s after they are asked for
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SportRunTest.request("/ba/quan/dynamic/create");
        Host.waitFor("the WeChat share", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return WeixinService.getOptState() == 2;
        });
    }

    @Test
    public void aRunsPaceGoesToTheMomentsAsAPicture() throws Exception {
        Host.answer("ba/sport/record/list", "{\"status\":1,\"monthDistances\":{},\"sportRecords\":[{\"sportRecordID\":71,\"sportType\":1,"
                + "\"distance\":5230,\"totalTime\":1800,\"endTime\":" + MAY + "}]}");
        Host.answer("ba/sport/record/detail", "{\"status\":1,\"sportRecord\":{\"sportRecordID\":71,\"sportType\":1,\"distance\":5230,"
                + "\"totalTime\":1800000,\"startTime\":" + (MAY - 1800000) + ",\"endTime\":" + MAY + ",\"points\":["
                + "{\"latitude\":30.0,\"longitude\":120.0,\"toStartDistance\":0,\"toStartCostTime\":0,\"pointFlag\":1},"
                + "{\"latitude\":30.02,\"longitude\":120.02,\"toStartDistance\":5230,\"toStartCostTime\":1800000,\"toPreviousDistance\":5230,\"toPreviousCostTime\":1800000}]}}");
        SportRecordActivity record = openRecord("5.23");

        // the pace tab shares its own picture
        Host.click((View) ((PagerSlidingTabStrip) record.findViewById(R.id.top_tabs)).getTab(2).getParent());
        Host.click(record.findViewById(R.id.right_btn));
        pickShareItem(R.id.share_moments);
        // the picture is taken 1.5 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity publish = Host.follow();
        String[] photos = publish.getIntent().getStringArrayExtra("photos");
        assertEquals(1, photos.length);
        assertTrue("the pace picture is made", photos[0] != null && new File(photos[0]).length() > 0);
    }

    /** The sport screen's history, then its only record, shown once its mileage reads as given. */
    private static SportRecordActivity openRecord(String mileage) throws Exception {
        SportMainActivity sport = SportGoalTest.openSport();
        Host.click(sport.findViewById(R.id.tv_historic_records));
        SportHistoryRecordActivity history = (SportHistoryRecordActivity) Host.follow();
        Host.waitFor("the record", () -> history.listView.getAdapter().getCount() - history.listView.getHeaderViewsCount() - history.listView.getFooterViewsCount() == 2);
        clickRow(history.listView, 1);
        SportRecordActivity record = (SportRecordActivity) Host.follow();
        Host.waitFor("the record", () -> text(record.getWindow().getDecorView(), R.id.tv_mileage).startsWith(mileage));
        return record;
    }

    /** Taps the item with this id in the share popup that is showing. */
    private static void pickShareItem(int id) {
        GridView items = SportRunTest.popup().getContentView().findViewById(R.id.gridview);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((PopupShareDialog.ShareItemRes) items.getAdapter().getItem(i)).id == id) {
                items.performItemClick(null, i, i);
            }
        }
    }

    private static Bitmap drawn(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 400);
        Bitmap bitmap = Bitmap.createBitmap(480, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRecordsChartDrawsTheSameEachTime() throws Exception {
        Host.answer("ba/sport/record/list", "{\"status\":1,\"monthDistances\":{},\"sportRecords\":[{\"sportRecordID\":71,\"sportType\":1,"
                + "\"distance\":5230,\"totalTime\":1800,\"endTime\":" + MAY + "}]}");
        Host.answer("ba/sport/record/detail", "{\"status\":1,\"sportRecord\":{\"sportRecordID\":71,\"sportType\":1,\"distance\":5230,"
                + "\"totalTime\":1800000,\"startTime\":" + (MAY - 1800000) + ",\"endTime\":" + MAY + ",\"points\":["
                + "{\"latitude\":30.0,\"longitude\":120.0,\"altitude\":20,\"pointFlag\":1},"
                + "{\"latitude\":30.02,\"longitude\":120.02,\"altitude\":45,\"toStartDistance\":5230,\"toStartCostTime\":1800000}]}}");
        SportRecordActivity record = openRecord("5.23");

        // the steps' and altitude's chart: its axis labels stay grey after the coloured unit labels
        View chart = ((ViewGroup) record.findViewById(R.id.area_view)).getChildAt(0);
        assertTrue(drawn(chart).sameAs(drawn(chart)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRidesChartDrawsTheSameEachTime() throws Exception {
        Host.answer("ba/sport/record/list", "{\"status\":1,\"monthDistances\":{},\"sportRecords\":[{\"sportRecordID\":70,\"sportType\":3,"
                + "\"distance\":3000,\"totalTime\":900,\"averageSpeed\":3.3,\"endTime\":" + APRIL + "}]}");
        Host.answer("ba/sport/record/detail", "{\"status\":1,\"sportRecord\":{\"sportRecordID\":70,\"sportType\":3,\"distance\":3000,"
                + "\"totalTime\":900000,\"startTime\":" + (APRIL - 900000) + ",\"endTime\":" + APRIL + ",\"points\":["
                + "{\"latitude\":30.0,\"longitude\":120.0,\"altitude\":20,\"pointFlag\":1},"
                + "{\"latitude\":30.02,\"longitude\":120.0,\"altitude\":45,\"toStartDistance\":3000,\"toStartCostTime\":900000,\"toPreviousDistance\":3000,\"toPreviousCostTime\":900000}]}}");
        SportRecordActivity record = openRecord("3.00");

        // the speed's and altitude's chart: its axis labels stay grey after the coloured unit labels
        View chart = ((ViewGroup) record.findViewById(R.id.area_view)).getChildAt(0);
        assertTrue(drawn(chart).sameAs(drawn(chart)));
    }

    @Test
    public void theStatisticsShowTheWeekOfTheDefaultSport() throws Exception {
        Host.answer("ba/sport/record/list", "{\"status\":1,\"sportRecords\":[]}");
        Host.answer("ba/sport/history/options", "{\"status\":1,\"options\":[{\"type\":1,\"isDefault\":0,\"value\":\"跑步\"},"
                + "{\"type\":3,\"isDefault\":1,\"value\":\"骑行\"}]}");
        Host.answer("ba/sport/history", "{\"status\":1,\"sportType\":3,\"dateType\":1,\"dateFlag\":0,\"year\":2024,\"weekOrMonth\":18,"
                + "\"ts\":" + MAY + ",\"distinct\":42195,\"time\":7200,\"times\":3,\"calories\":1200,\"speedAvg\":21.1,\"maxDistinct\":30000,"
                + "\"sports\":[{\"date\":\"05-01\",\"distinct\":30000},{\"date\":\"05-02\",\"distinct\":12195}]}");
        SportMainActivity sport = SportGoalTest.openSport();
        Host.click(sport.findViewById(R.id.tv_historic_records));
        Activity history = Host.follow();
        Host.click(history.findViewById(R.id.right_btn));
        SportStatsActivity stats = (SportStatsActivity) Host.follow();

        View week = SportGoalTest.shownPage(stats.findViewById(R.id.view_pager));
        Host.waitFor("the week", () -> "42.20".equals(text(week, R.id.tv_distance)));
        RecordedRequest request = SportRunTest.request("/ba/sport/history");
        assertEquals("3", request.query.get("sport_type"));
        assertEquals("02:00:00", text(week, R.id.tv_duration));
        assertEquals("3", text(week, R.id.tv_sport_times));
        assertEquals(stats.getString(R.string.bike_stats), ((TextView) stats.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aWeekWithOneRunDrawsItsChart() throws Exception {
        Host.answer("ba/sport/record/list", "{\"status\":1,\"sportRecords\":[]}");
        Host.answer("ba/sport/history/options", "{\"status\":1,\"options\":[{\"type\":1,\"isDefault\":1,\"value\":\"跑步\"}]}");
        Host.answer("ba/sport/history", "{\"status\":1,\"sportType\":1,\"dateType\":1,\"dateFlag\":0,\"year\":2024,\"weekOrMonth\":18,"
                + "\"ts\":" + MAY + ",\"distinct\":5000,\"times\":1,\"maxValue\":5000,\"sports\":[{\"index\":4,\"distinct\":5000}]}");
        SportMainActivity sport = SportGoalTest.openSport();
        Host.click(sport.findViewById(R.id.tv_historic_records));
        Activity history = Host.follow();
        Host.click(history.findViewById(R.id.right_btn));
        SportStatsActivity stats = (SportStatsActivity) Host.follow();

        View week = SportGoalTest.shownPage(stats.findViewById(R.id.view_pager));
        Host.waitFor("the week", () -> "5.00".equals(text(week, R.id.tv_distance)));
        // the screen draws the week's chart
        week.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        week.layout(0, 0, 480, 800);
        week.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aClubsRankingListsItsMembersWhoArePraised() throws Exception {
        Host.answer("ba/sport/person/rank", "{\"status\":1,\"sumRanges\":8000,\"rankList\":[{\"ranked\":2,"
                + "\"club\":{\"clubID\":501,\"title\":\"Runners\"},\"user\":{\"userID\":20002,\"nick\":\"Fast\"}}]}");
        Host.answer("ba/sport/rank/list/time", "{\"status\":1}");
        Host.answer("ba/sport/rank/list", "{\"status\":1,\"ranked\":2,\"sumRanges\":8000,\"likeCount\":1,"
                + "\"user\":{\"nick\":\"Tester\"},\"rankList\":["
                + "{\"ranked\":1,\"sumRanges\":12000,\"likeCount\":4,\"isLike\":0,\"user\":{\"userID\":20002,\"nick\":\"Fast\"}},"
                + "{\"ranked\":2,\"sumRanges\":8000,\"likeCount\":1,\"isLike\":0,\"user\":{\"userID\":10001,\"nick\":\"Tester\"}}]}");
        Host.answer("ba/sport/rank/like", "{\"status\":1}");
        SportMainActivity sport = SportGoalTest.openSport();
        Host.click(sport.findViewById(R.id.tv_ranking));
        SportRankingActivity ranking = (SportRankingActivity) Host.follow();
        ListView clubs = ranking.findViewById(R.id.lv_ranking_list);
        Host.waitFor("the clubs", () -> clubs.getAdapter().getCount() > clubs.getHeaderViewsCount() + clubs.getFooterViewsCount());
        assertEquals("8.00", text(ranking.getWindow().getDecorView(), R.id.tv_number_ranking));
        assertEquals("Runners", text(row(clubs, 0), R.id.tv_club_title));
        assertEquals("Fast", text(row(clubs, 0), R.id.tv_user_name));

        Host.click(row(clubs, 0));
        RankingInClubActivity club = (RankingInClubActivity) Host.follow();
        ListView members = SportGoalTest.shownPage(club.findViewById(R.id.vp)).findViewById(R.id.ll);
        Host.waitFor("the members", () -> members.getAdapter().getCount() > members.getHeaderViewsCount() + members.getFooterViewsCount());
        View first = row(members, 0);
        assertEquals("Fast", text(first, R.id.tv_rank_nanme));
        assertEquals("12.00", text(first, R.id.tv_rank_distances));

        Host.click(first.findViewById(R.id.ll_like));
        RecordedRequest like = SportRunTest.request("/ba/sport/rank/like");
        assertEquals("20002", like.query.get("user_id"));
        assertEquals("501", like.query.get("club_id"));
        assertEquals("1", like.query.get("flag"));
        Host.waitFor("the praise", () -> "5".equals(text(row(members, 0), R.id.tv_rank_like_count)));

        // the praise of one's own row lists who gave it
        Host.answer("ba/sport/rank/like/user/list", "{\"status\":1,\"users\":[{\"nick\":\"Fast\",\"useId\":20002,\"createtime\":" + MAY + "}]}");
        Host.click(row(members, 1).findViewById(R.id.ll_like));
        SportPraiseListActivity praise = (SportPraiseListActivity) Host.follow();
        ListView praisers = praise.findViewById(R.id.lvRefresh);
        Host.waitFor("the praisers", () -> praisers.getAdapter().getCount() > praisers.getHeaderViewsCount() + praisers.getFooterViewsCount());
        assertEquals("Fast", text(row(praisers, 0), R.id.nick));
    }

    @Test
    public void aSportNoticesClubRankingGoesToTheMomentsAsAPicture() throws Exception {
        ChatSteps.freshProcess();
        Host.answer("ba/sport/rank/list", "{\"status\":1,\"ranked\":2,\"sumRanges\":8000,\"likeCount\":1,\"club\":{\"clubID\":501,\"title\":\"Runners\"},"
                + "\"user\":{\"nick\":\"Tester\"},\"rankList\":["
                + "{\"ranked\":1,\"sumRanges\":12000,\"likeCount\":4,\"isLike\":0,\"user\":{\"userID\":20002,\"nick\":\"Fast\"}},"
                + "{\"ranked\":2,\"sumRanges\":8000,\"likeCount\":1,\"isLike\":0,\"user\":{\"userID\":10001,\"nick\":\"Tester\"}}]}");
        Activity main = Host.startLoggedIn();
        ChatSteps.awaitChatLogin();
        long now = System.currentTimeMillis();
        Host.server().chat.send(21080, new JSONObject().put("msgid", now).put("sid", 30).put("rid", 10001).put("rtype", 1)
                .put("createtime", now).put("content", new JSONObject().put("mtype", 1).put("title", "Runners today")
                        .put("detail", "Fast praised your run").put("userID", 20002).put("sportType", 1).put("clubID", 501).put("dateType", 1)));

        // the messages tab's sport notices, then the notice's ranking
        Host.click(((SmartTabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1));
        ListView recent = ChatSteps.fragmentView(main, MainMsgTabFragment.class).findViewById(R.id.lvRefresh);
        String sportNotify = main.getString(R.string.title_sport_notify);
        Host.waitFor("the sport notices", () -> {
            ChatSteps.pump();
            return ChatSteps.row(recent, sportNotify) != null;
        });
        ChatSteps.tap(recent, ChatSteps.row(recent, sportNotify));
        Activity notices = Host.follow();
        View notice = ChatSteps.row(notices.findViewById(R.id.lvRefresh), "Fast praised your run");
        Host.click(notice.findViewById(R.id.ll_goto_praise));
        SportRankFromNoticeActivity rank = (SportRankFromNoticeActivity) Host.follow();
        Host.waitFor("the ranking", () -> rank.findViewById(R.id.right_btn).isShown());
        assertEquals("Runners", text(rank.getWindow().getDecorView(), R.id.tv_club_title_rank));

        // its share button sends the ranking's picture to the moments
        Host.click(rank.findViewById(R.id.right_btn));
        GridView items = SportRunTest.popup().getContentView().findViewById(R.id.gridview);
        assertEquals(PopupShareDialog.SHARE_MOMENTS, items.getAdapter().getItem(2));
        items.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity publish = Host.follow();
        String[] photos = publish.getIntent().getStringArrayExtra("photos");
        assertTrue("the ranking picture is made", photos[0] != null && new File(photos[0]).length() > 0);
    }

    private static String bucket(String name, String date, String time) {
        return "\"" + name + "\":{\"name\":\"" + name + "\",\"createTime\":\"" + date + "\",\"costTime\":\"" + time + "\"}";
    }

    @Test
    public void theBestRecordsShowTheRunsBestDistanceAndTimes() throws Exception {
        String open = "未完成", none = "--:--:--";
        Host.answer("ba/sport/bestrange/detail", "{\"status\":1,\"bestInfo\":{"
                + "\"run\":{\"most\":{\"range\":21.3,\"costTime\":2.5},\"score\":{" + bucket("3km", "2024-05-02", "00:14:10") + ","
                + bucket("5km", open, none) + "," + bucket("10km", open, none) + "," + bucket("halfMarathon", open, none) + ","
                + bucket("fullMarathon", open, none) + "}},"
                + "\"hike\":{\"most\":{\"range\":8.0,\"costTime\":2.0}},\"bike\":{\"most\":{\"range\":60.5,\"costTime\":3.0},\"score\":{}}}}");
        Activity main = Host.startLoggedIn();
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(4));
        Host.click(main.findViewById(R.id.rl_best_record));
        SportBestRecordActivity best = (SportBestRecordActivity) Host.follow();
        View screen = best.getWindow().getDecorView();
        Host.waitFor("the records", () -> "21.3".equals(text(screen, R.id.tv_far_distance)));
        assertEquals("2.5", text(screen, R.id.tv_total_time));
        assertEquals("3公里", text(screen, R.id.tv_name1));
        assertEquals("00:14:10", text(screen, R.id.tv_time1));
        assertTrue(screen.findViewById(R.id.rl_record1).hasOnClickListeners());
        assertEquals(open, text(screen, R.id.tv_data2));
        assertFalse("an open distance has nothing to delete", screen.findViewById(R.id.rl_record2).hasOnClickListeners());
        assertEquals("8.0", text(screen, R.id.tv_top1_record));
        assertEquals("60.5", text(screen, R.id.tv_top2_record));
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    private static void longPressRow(ListView list, int index) {
        int position = index + list.getHeaderViewsCount();
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, index), position, position);
        Host.settle();
    }

    @Test
    public void aRecordIsDeletedFromTheHistoryOnlyWhenTheServerAgrees() throws Exception {
        Host.answer("ba/sport/record/list", "{\"status\":1,\"monthDistances\":{},\"sportRecords\":[{\"sportRecordID\":71,\"sportType\":1,"
                + "\"distance\":5230,\"totalTime\":1800,\"endTime\":" + MAY + "}]}");
        Host.answer("ba/sport/record/delete", "{\"status\":0,\"code\":500,\"msg\":\"busy\"}");
        SportMainActivity sport = SportGoalTest.openSport();
        Host.click(sport.findViewById(R.id.tv_historic_records));
        SportHistoryRecordActivity history = (SportHistoryRecordActivity) Host.follow();
        ListView list = history.listView;
        Host.waitFor("the record", () -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);

        longPressRow(list, 1);
        Host.click(SportRunTest.popup().getContentView().findViewById(R.id.btn_done));
        assertEquals("71", SportRunTest.request("/ba/sport/record/delete").query.get("sport_record_id"));
        Host.waitFor("the refusal", () -> ShadowToast.getLatestToast() != null && "busy".equals(toast()));
        assertEquals("5.23", text(row(list, 1), R.id.tv_record_run_kilo));

        Host.answer("ba/sport/record/delete", "{\"status\":1}");
        longPressRow(list, 1);
        Host.click(SportRunTest.popup().getContentView().findViewById(R.id.btn_done));
        Host.waitFor("the deletion", () -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
    }
}
