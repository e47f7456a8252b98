package com.alrelin.ui.act.manager;

import android.app.Activity;
import android.view.View;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import static com.alrelin.ui.act.manager.ActManagerSteps.awaitRequest;
import static com.alrelin.ui.act.manager.ActManagerSteps.openActManager;
import static com.alrelin.ui.act.manager.ActManagerSteps.popup;
import static com.alrelin.Host.requests;
import static com.alrelin.ui.act.manager.ActManagerSteps.row;
import static com.alrelin.ui.act.manager.ActManagerSteps.shown;
import static com.alrelin.ui.act.manager.ActManagerSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 16: an activity's comments, praises and shares, as its manager sees them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ActCommentTest {

    private static final String COMMENTS = "{\"status\":1,\"more\":0,\"comments\":["
            + "{\"commentID\":81,\"content\":\"Great route\",\"createTime\":1700000000000,\"user\":{\"userID\":10001,\"nick\":\"Tester\"}},"
            + "{\"commentID\":82,\"content\":\"See you there\",\"createTime\":1700000100000,\"user\":{\"userID\":20002,\"nick\":\"Ann\"}}]}";

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void clear() throws IOException {
        Host.server().http.clearRequests();
    }

    @Test
    public void managerReadsCommentsAndDeletesOnlyOwnComment() throws Exception {
        Host.answer("ba/activity/admin/comment/list", COMMENTS);
        Host.answer("ba/activity/admin/comment/delete", "{\"status\":1}");
        ActInfoManagerActivity manager = openActManager();
        Host.click(manager.findViewById(R.id.ll_comment));
        Activity comments = Host.follow();
        Host.waitFor("comments", () -> shown(comments, "See you there") != null);
        RecordedRequest list = requests("/ba/activity/admin/comment/list").get(0);
        assertEquals("31", list.query.get("activity_id"));
        assertEquals("0", list.query.get("start"));
        assertEquals("8", list.query.get("count"));
        assertNotNull(shown(comments, "Ann"));

        Host.click(row(shown(comments, "See you there")));
        assertNull("no delete offered for another's comment", popup());

        Host.click(row(shown(comments, "Great route")));
        Host.answer("ba/activity/admin/comment/list", "{\"status\":1,\"more\":0,\"comments\":[]}");
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        RecordedRequest delete = awaitRequest("/ba/activity/admin/comment/delete");
        assertEquals("81", delete.query.get("comment_id"));
        assertEquals("31", delete.query.get("activity_id"));
        Host.waitFor("list reloaded", () -> requests("/ba/activity/admin/comment/list").size() > 1);
        Host.waitFor("no comment left", () -> comments.findViewById(R.id.tv_tips).isShown());
        assertEquals(View.GONE, comments.findViewById(R.id.lvRefresh).getVisibility());
        assertEquals(comments.getString(R.string.msg_delete_success), toast());
    }

    @Test
    public void failedDeleteShowsTheServersMessage() throws Exception {
        Host.answer("ba/activity/admin/comment/list", COMMENTS);
        Host.answer("ba/activity/admin/comment/delete", "{\"status\":0,\"code\":3002,\"msg\":\"评论已删除\"}");
        ActInfoManagerActivity manager = openActManager();
        Host.click(manager.findViewById(R.id.ll_comment));
        Activity comments = Host.follow();
        Host.waitFor("comments", () -> shown(comments, "Great route") != null);
        Host.click(row(shown(comments, "Great route")));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        Host.waitFor("failure shown", () -> "评论已删除".equals(toast()));
    }

    @Test
    public void praisesAndSharesAreListedAndAnEmptyListSaysSo() throws Exception {
        Host.answer("ba/activity/admin/like/list", "{\"status\":1,\"more\":0,\"likes\":["
                + "{\"createTime\":1700000000000,\"user\":{\"userID\":20002,\"nick\":\"Ann\"}}]}");
        Host.answer("ba/activity/admin/share/list", "{\"status\":1,\"more\":0,\"shares\":[]}");
        ActInfoManagerActivity manager = openActManager();

        Host.click(manager.findViewById(R.id.ll_praise));
        Activity praises = Host.follow();
        Host.waitFor("praises", () -> shown(praises, "Ann") != null);
        assertEquals("31", requests("/ba/activity/admin/like/list").get(0).query.get("activity_id"));
        assertTrue(shown(praises, praises.getString(R.string.title_praise)) != null);

        Host.click(manager.findViewById(R.id.ll_share));
        Activity shares = Host.follow();
        Host.waitFor("shares", () -> !requests("/ba/activity/admin/share/list").isEmpty());
        Host.waitFor("empty tip", () -> shown(shares, shares.getString(R.string.no_share)) != null);
    }

    /** An activity nobody has praised or shared yet: the answers carry no list, and each screen says so. */
    @Test
    public void praisesAndSharesAnsweredWithoutAListSayNone() throws Exception {
        Host.answer("ba/activity/admin/like/list", "{\"status\":1,\"more\":0}");
        Host.answer("ba/activity/admin/share/list", "{\"status\":1,\"more\":0}");
        ActInfoManagerActivity manager = openActManager();

        Host.click(manager.findViewById(R.id.ll_praise));
        Activity praises = Host.follow();
        Host.waitFor("no praise tip", () -> shown(praises, praises.getString(R.string.no_like)) != null);

        Host.click(manager.findViewById(R.id.ll_share));
        Activity shares = Host.follow();
        Host.waitFor("no share tip", () -> shown(shares, shares.getString(R.string.no_share)) != null);
    }
}
