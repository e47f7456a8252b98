package com.alrelin.ui.moments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.standin.StandIn;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.store.MomentsDynamicMsgStore;
import com.alrelin.api.chat.tcpclient.SocketService;
import com.alrelin.ui.doc.ArticlePublishSuccessActivity;
import com.alrelin.ui.main.fragment.MainDiscoverTabFragment;
import com.alrelin.utils.UIHelper;
import com.alrelin.ui.moments.views.MultiBaseBean;
import com.alrelin.widget.pulltorefresh.PullToRefreshListViewNew;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MomentsTest {

    private static StandIn server;
    /** How many requests the stand-in had seen when this test began. */
    private static int mark;

    private static final String TEXT_MOMENT = "{\"dynamicID\":501,\"createTime\":1700000000000,\"canDeleteDynamic\":0,"
            + "\"user\":{\"userID\":10002,\"nick\":\"Runner\"},\"likeUsers\":[],\"comments\":[],"
            + "\"content\":{\"ctype\":1,\"cContent\":{\"isOriginal\":1,\"text\":\"Morning run by the river\"}}}";

    @BeforeClass
    public static void server() throws IOException {
        server = Host.server();
    }

    @Before
    public void feed() throws IOException {
        mark = server.http.getRequests().size();
        Host.answer("ba/quan/dynamic/list", "{\"status\":1,\"start\":1,\"more\":0,\"wallPaperCus\":\"\","
                + "\"user\":{\"medal\":\"\"},\"dynamics\":[" + TEXT_MOMENT + "]}");
        Host.answer("ba/album/list", "{\"status\":1,\"start\":0,\"more\":0,\"albums\":[]}");
    }

    /** The user's path to the moments: the discover tab, then its friends' moments row. */
    static MomentsActivity openMoments() throws Exception {
        Activity main = Host.startLoggedIn();
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(3));
        View discover = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainDiscoverTabFragment) {
                discover = f.getView();
            }
        }
        Host.click(discover.findViewById(R.id.rl_friends));
        MomentsActivity moments = (MomentsActivity) Host.follow();
        PullToRefreshListViewNew feed = moments.findViewById(R.id.lvRefresh);
        // the feed shows the copy that an earlier answer left in the cache at once; the refresh
        // that the request started ends when the answer has replaced it
        Host.waitFor("the feed", () -> Host.last("/ba/quan/dynamic/list", mark) != null
                && feed.getCurrentMode() == PullToRefreshListViewNew.Mode.BOTH
                && moments.adapter.getCount() > 0 && moments.adapter.getItem(0) instanceof MultiBaseBean
                && ((MultiBaseBean) moments.adapter.getItem(0)).dynamicID == 501);
        scrollToFeed(moments);
        assertTrue(shown(moments).contains("Morning run by the river"));
        return moments;
    }

    /** Scrolls the feed past its cover header, as the user does, to its first moment. */
    static void scrollToFeed(MomentsActivity moments) {
        ListView list = ((PullToRefreshListViewNew) moments.findViewById(R.id.lvRefresh)).getListView();
        scrollTo(list, list.getHeaderViewsCount());
    }

    static void scrollTo(ListView list, int position) {
        list.setSelection(position);
        Host.settle();
    }

    /** The text of every shown TextView under root, one per line. */
    static String shown(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The last request to path that this test's app sent, waiting for one while there is none. */
    static RecordedRequest request(String path) {
        return Host.await(path, mark);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void feedShowsMomentsAndATextMomentIsPublishedToIt() throws Exception {
        MomentsActivity moments = openMoments();
        assertTrue(shown(moments).contains("Runner"));

        Host.answer("ba/quan/dynamic/create", "{\"status\":1,\"dynamic\":{\"dynamicID\":502,\"createTime\":1700000100000,"
                + "\"canDeleteDynamic\":1,\"user\":{\"userID\":10001,\"nick\":\"Tester\"},"
                + "\"content\":{\"ctype\":1,\"cContent\":{\"isOriginal\":1,\"text\":\"Evening ride\"}}}}");
        moments.findViewById(R.id.right_btn).performLongClick();
        Host.settle();
        Activity publish = Host.follow();
        assertEquals(PublishTextMomentsDynamicActivity.class, publish.getClass());
        ((EditText) publish.findViewById(R.id.et_content)).setText("  Evening ride ");
        Host.click(publish.findViewById(R.id.right_btn));

        RecordedRequest sent = request("/ba/quan/dynamic/create");
        assertEquals("Evening ride", sent.fields.get("text"));
        Host.waitFor("the publish screen to close", publish::isFinishing);
        Host.waitFor("the new moment on top", () -> ((MultiBaseBean) moments.adapter.getItem(0)).dynamicID == 502);
        scrollToFeed(moments);
        assertTrue(shown(moments).contains("Evening ride"));
    }

    @Test
    public void praiseAndCommentFromTheFeedReachTheServerAndShow() throws Exception {
        MomentsActivity moments = openMoments();
        Host.answer("ba/quan/dynamic/like", "{\"status\":1}");
        Host.answer("ba/quan/dynamic/comment/create", "{\"status\":1,\"comment\":{\"commentID\":91,\"text\":\"Nice pace\","
                + "\"canDelete\":1,\"user\":{\"userID\":10001,\"nick\":\"Tester\"}}}");

        Host.click(moments.findViewById(R.id.moment_more));
        Host.click(popup().getContentView().findViewById(R.id.popup_moment_more_praise));
        RecordedRequest like = request("/ba/quan/dynamic/like");
        assertEquals("501", like.query.get("dynamic_id"));
        assertEquals("1", like.query.get("flag"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Host.click(moments.findViewById(R.id.moment_more));
        Host.click(popup().getContentView().findViewById(R.id.popup_moment_more_comment));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(moments.findViewById(R.id.moments_input_layout).isShown());
        ((EditText) moments.findViewById(R.id.etInput)).setText("Nice pace");
        Host.click(moments.findViewById(R.id.bt_send));

        RecordedRequest comment = request("/ba/quan/dynamic/comment/create");
        assertEquals("Nice pace", comment.fields.get("text"));
        assertEquals("501", comment.fields.get("dynamic_id"));
        assertEquals("0", comment.fields.get("ref_comment_id"));
        Host.waitFor("the comment under the moment", () -> shown(moments).contains("Nice pace"));
    }

    @Test
    public void repostSendsTheTextForTheMoment() throws Exception {
        MomentsActivity moments = openMoments();
        Host.answer("ba/quan/dynamic/transfer", "{\"status\":1,\"dynamic\":{\"dynamicID\":503,\"createTime\":1700000200000,"
                + "\"canDeleteDynamic\":1,\"user\":{\"userID\":10001,\"nick\":\"Tester\"},"
                + "\"content\":{\"ctype\":1,\"cContent\":{\"isOriginal\":0,\"repostText\":\"Join us\",\"text\":\"Morning run by the river\","
                + "\"repostedUser\":{\"userID\":10002,\"nick\":\"Runner\"}}}}}");

        Host.click(moments.findViewById(R.id.moment_more));
        Host.click(popup().getContentView().findViewById(R.id.popup_moment_more_share));
        Activity repost = Host.follow();
        assertEquals(RepostMomentsDynamicActivity.class, repost.getClass());
        ((EditText) repost.findViewById(R.id.et_relay_content)).setText("Join us");
        Host.click(repost.findViewById(R.id.right_btn));

        RecordedRequest sent = request("/ba/quan/dynamic/transfer");
        assertEquals("501", sent.query.get("transfer_id"));
        assertEquals("Join us", sent.fields.get("text"));
        Host.waitFor("the repost screen to close", repost::isFinishing);
        Host.waitFor("the repost in the feed", () -> shown(moments).contains("Join us"));
    }

    @Test
    public void detailShowsTheMomentWithItsCommentsAndSendsAComment() throws Exception {
        MomentsActivity moments = openMoments();
        Host.answer("ba/quan/dynamic/detail", "{\"status\":1,\"dynamic\":" + TEXT_MOMENT + "}");
        Host.answer("ba/quan/dynamic/comment/list", "{\"status\":1,\"more\":0,\"start\":\"1\",\"dynamicComments\":["
                + "{\"commentID\":90,\"text\":\"See you there\",\"user\":{\"userID\":10003,\"nick\":\"Walker\"}}]}");
        Host.answer("ba/quan/dynamic/comment/create", "{\"status\":1,\"comment\":{\"commentID\":92,\"text\":\"On my way\","
                + "\"canDelete\":1,\"user\":{\"userID\":10001,\"nick\":\"Tester\"}}}");

        Host.click(moments.findViewById(R.id.moment_content));
        Activity detail = Host.follow();
        assertEquals(MomentsDynamicDetailActivity.class, detail.getClass());
        ListView comments = detail.findViewById(R.id.lvRefresh);
        Host.waitFor("the comments", () -> comments.getAdapter().getCount() > comments.getHeaderViewsCount() + comments.getFooterViewsCount());
        scrollTo(comments, comments.getHeaderViewsCount() - 1);
        assertTrue(shown(detail).contains("Morning run by the river"));
        scrollTo(comments, comments.getHeaderViewsCount());
        assertTrue(shown(detail).contains("See you there"));
        assertEquals("501", request("/ba/quan/dynamic/detail").query.get("dynamic_id"));

        ((EditText) detail.findViewById(R.id.etInput)).setText("On my way");
        Host.click(detail.findViewById(R.id.bt_send));
        RecordedRequest sent = request("/ba/quan/dynamic/comment/create");
        assertEquals("On my way", sent.fields.get("text"));
        assertEquals("501", sent.fields.get("dynamic_id"));
        Host.waitFor("the new comment", () -> comments.getAdapter().getCount() > comments.getHeaderViewsCount() + comments.getFooterViewsCount() + 1);
        scrollTo(comments, comments.getHeaderViewsCount() + 1);
        assertTrue(shown(detail).contains("On my way"));
    }

    @Test
    public void photoMomentUploadsItsPicturesThenPublishesThem() throws Exception {
        MomentsActivity moments = openMoments();
        Host.answer("upload/ba/image/chat", "{\"status\":1,\"url\":\"http://img.example/m1\",\"fid\":\"f1\"}");
        Host.answer("ba/quan/dynamic/create", "{\"status\":1,\"dynamic\":{\"dynamicID\":504,\"createTime\":1700000300000,"
                + "\"canDeleteDynamic\":1,\"user\":{\"userID\":10001,\"nick\":\"Tester\"},"
                + "\"content\":{\"ctype\":1,\"cContent\":{\"isOriginal\":1,\"text\":\"Summit\",\"images\":[\"http://img.example/m1\"]}}}}");

        Host.click(moments.findViewById(R.id.right_btn));
        choose(moments.getString(R.string.selete_from_album_pictures));
        Activity publish = Host.follow();
        assertEquals(PublishMomentsDynamicActivity.class, publish.getClass());
        Host.pick(publish, photo());
        ((EditText) publish.findViewById(R.id.et_content)).setText("Summit");
        Host.click(publish.findViewById(R.id.right_btn));

        RecordedRequest sent = request("/ba/quan/dynamic/create");
        RecordedRequest upload = request("/upload/ba/image/chat");
        assertEquals(1, upload.files.size());
        assertEquals("Summit", sent.fields.get("text"));
        assertTrue(sent.fields.get("images").startsWith("http://img.example/m1"));
        assertEquals("0", sent.query.get("activity_id"));
        Host.waitFor("the publish screen to close", publish::isFinishing);
        Host.waitFor("the photo moment on top", () -> ((MultiBaseBean) moments.adapter.getItem(0)).dynamicID == 504);
    }

    @Test
    public void photoMomentRefusedThenSentAgainLeavesOutARemovedPicture() throws Exception {
        MomentsActivity moments = openMoments();
        Host.answer("upload/ba/image/chat", "{\"status\":1,\"url\":\"http://img.example/m1\",\"fid\":\"f1\"}");
        Host.answer("ba/quan/dynamic/create", "{\"status\":0,\"code\":500,\"msg\":\"Try again later\"}");
        Host.click(moments.findViewById(R.id.right_btn));
        choose(moments.getString(R.string.selete_from_album_pictures));
        Activity publish = Host.follow();
        Host.pick(publish, photo(), photo());
        ShadowToast.reset();
        Host.click(publish.findViewById(R.id.right_btn));
        assertEquals(2, request("/ba/quan/dynamic/create").fields.get("images").split(",").length);
        Host.waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);

        GridView pictures = publish.findViewById(R.id.gv_picture);
        pictures.getChildAt(0).performLongClick();
        Host.settle();
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        int since = server.http.getRequests().size();
        Host.click(publish.findViewById(R.id.right_btn));
        assertEquals(1, Host.await("/ba/quan/dynamic/create", since).fields.get("images").split(",").length);
    }

    @Test
    public void photoMomentWithoutAPictureIsNotPublished() throws Exception {
        MomentsActivity moments = openMoments();
        Host.click(moments.findViewById(R.id.right_btn));
        choose(moments.getString(R.string.selete_from_album_pictures));
        Activity publish = Host.follow();
        Host.pick(publish);
        int before = server.http.getRequests().size();
        ((EditText) publish.findViewById(R.id.et_content)).setText("No picture");
        Host.click(publish.findViewById(R.id.right_btn));

        assertEquals(publish.getString(R.string.please_choose_picture_first), toast());
        assertFalse(publish.isFinishing());
        assertNull(Host.last("/upload/ba/image/chat", before));
        assertNull(Host.last("/ba/quan/dynamic/create", before));
    }

    @Test
    public void collectionListsFavouritesOpensAnArticleAndDeletesTheChosenOnes() throws Exception {
        Host.answer("ba/favourite/list", "{\"status\":1,\"more\":0,\"start\":\"2\",\"articals\":["
                + "{\"favID\":71,\"favType\":3,\"typeID\":801,\"title\":\"Ten tips for hill runs\",\"nick\":\"Coach\","
                + "\"articalUrl\":\"http://web.example/a/801\",\"createTime\":1700000000000},"
                + "{\"favID\":72,\"favType\":3,\"typeID\":802,\"title\":\"Stretching after a ride\",\"nick\":\"Coach\","
                + "\"articalUrl\":\"http://web.example/a/802\",\"createTime\":1700000000000}]}");
        Host.answer("ba/favourite/delete", "{\"status\":1}");
        Activity main = Host.startLoggedIn();
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(4));
        Host.click(main.findViewById(R.id.rl_my_collection));
        Activity collection = Host.follow();
        assertEquals(CollectionActivity.class, collection.getClass());
        ListView list = collection.findViewById(R.id.lv_iooc);
        Host.waitFor("the favourites", () -> shown(collection).contains("Stretching after a ride"));
        assertTrue(shown(collection).contains("Ten tips for hill runs"));

        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(first - list.getFirstVisiblePosition()), first, first);
        Activity article = Host.follow();
        assertEquals(ArticlePublishSuccessActivity.class, article.getClass());
        assertEquals(801, article.getIntent().getLongExtra("article_id", 0));

        collection.findViewById(R.id.right_btn).performClick();
        Host.settle();
        list.performItemClick(list.getChildAt(first + 1 - list.getFirstVisiblePosition()), first + 1, first + 1);
        Host.click(collection.findViewById(R.id.llDelect));
        assertEquals("72", request("/ba/favourite/delete").query.get("favourite_ids"));
        Host.waitFor("the list loaded again", () -> server.http.getRequests().stream().skip(mark)
                .filter(r -> r.path.equals("/ba/favourite/list")).count() == 2);
    }

    @Test
    public void momentMessageFromTheChatServerShowsInTheHeaderAndItsListOpensTheMoment() throws Exception {
        Activity main = Host.startLoggedIn();
        Host.waitFor("chat login", () -> {
            Host.deliver(SocketService.class);
            return WJChatManager.shareInstance().isConnected;
        });
        long now = System.currentTimeMillis();
        server.chat.send(21037, new JSONObject().put("msgid", now).put("sid", 10003).put("rid", 10001).put("rtype", 1)
                .put("createtime", now).put("content", new JSONObject().put("type", 1).put("replyID", 93)
                        .put("text", "Great photo").put("user", new JSONObject().put("userID", 10003).put("nick", "Walker"))
                        .put("dynamic", new JSONObject().put("dynamicID", 501).put("text", "Morning run by the river"))));
        Host.waitFor("the message stored", () -> {
            Host.deliver(SocketService.class);
            return MomentsDynamicMsgStore.shareInstance().getUnreadCount() == 1;
        });
        Host.answer("ba/quan/dynamic/detail", "{\"status\":1,\"dynamic\":" + TEXT_MOMENT + "}");
        Host.answer("ba/quan/dynamic/comment/list", "{\"status\":1,\"more\":0,\"start\":\"0\",\"dynamicComments\":[]}");

        UIHelper.startMomentsActivity(main);
        MomentsActivity moments = (MomentsActivity) Host.follow();
        View unread = moments.findViewById(R.id.team_header_msg_layout);
        assertTrue(unread.isShown());
        assertEquals(String.format(moments.getString(R.string.count_of_unread), 1),
                ((TextView) moments.findViewById(R.id.team_header_msg_msg)).getText().toString());

        Host.click(unread);
        Activity messages = Host.follow();
        assertEquals(MomentsMsgListActivity.class, messages.getClass());
        assertTrue(shown(messages).contains("Great photo"));
        assertEquals(0, MomentsDynamicMsgStore.shareInstance().getUnreadCount());
        ListView list = messages.findViewById(R.id.msgList);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Host.waitFor("the moment's detail", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MomentsDynamicDetailActivity.class.getName());
        });
        assertEquals(501, Host.follow().getIntent().getLongExtra("dynamicId", 0));
    }

    /** Taps the row with this label in the list dialog that the screen shows. */
    static void choose(String label) {
        ListView list = popup().getContentView().findViewById(R.id.popup_dialog_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                Host.settle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    /** A small JPEG file, as the camera or the gallery holds it. */
    static File photo() throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }
}
