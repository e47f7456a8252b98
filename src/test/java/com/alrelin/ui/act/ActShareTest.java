package com.alrelin.ui.act;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.ChatServer;
import com.alrelin.ui.act.manager.ActInfoManagerActivity;
import com.alrelin.ui.chat.ChatSteps;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static com.alrelin.ui.act.manager.ActManagerSteps.awaitRequest;
import static com.alrelin.ui.act.manager.ActManagerSteps.openActManager;
import static com.alrelin.ui.act.manager.ActManagerSteps.popup;
import static com.alrelin.Host.requests;
import static com.alrelin.ui.act.manager.ActManagerSteps.shown;
import static com.alrelin.ui.act.manager.ActManagerSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 16: share an activity with a friend, to QQ, and invite with an invitation card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ActShareTest {

    private static final long BOB = 20002;

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void shareInfo() throws IOException {
        Host.server().http.clearRequests();
        Host.answer("ba/activity/share_info", "{\"status\":1,\"share\":{\"title\":\"Run with us\",\"desc\":\"Sunday at the lake\","
                + "\"url\":\"http://127.0.0.1/s/31\",\"urlApp\":\"http://127.0.0.1/s/31\"}}");
        Host.answer("ba/activity/share", "{\"status\":1}");
    }

    /** The manager page's "view the activity": its detail page with its share info loaded. */
    private static ActDetailActivity openDetail() throws Exception {
        ActInfoManagerActivity manager = openActManager();
        Host.click(manager.findViewById(R.id.tv_look_act_info));
        ActDetailActivity detail = (ActDetailActivity) Host.follow();
        java.lang.reflect.Field shareInfo = ActDetailActivity.class.getDeclaredField("shareInfo");
        shareInfo.setAccessible(true);
        Host.waitFor("share info", () -> {
            try {
                return shareInfo.get(detail) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return detail;
    }

    /** The detail page's share button: the share dialog. */
    private static Dialog openShareDialog(ActDetailActivity detail) {
        Host.click(detail.findViewById(R.id.right_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void tapTarget(Dialog dialog, int textRes) {
        GridView grid = dialog.findViewById(R.id.gridview);
        View item = shown(grid, grid.getContext().getString(textRes));
        while (item.getParent() != grid) {
            item = (View) item.getParent();
        }
        int position = grid.getPositionForView(item);
        grid.performItemClick(item, position, grid.getItemIdAtPosition(position));
        Host.settle();
    }

    @Test
    public void activityIsSentToAFriendChosenFromRecentChats() throws Exception {
        ChatServer chat = Host.server().chat;
        ActDetailActivity detail = openDetail();
        ChatSteps.awaitChatLogin();
        long now = System.currentTimeMillis();
        chat.send(21004, new JSONObject().put("msgid", now).put("sid", BOB).put("rid", 10001).put("rtype", 1)
                .put("createtime", now).put("nick", "Bob")
                .put("content", new JSONObject().put("mtype", 1).put("text", "Are you coming?")));
        ChatSteps.awaitPacket(chat, 22004, p -> p.json.optLong("msgid") == now);

        Dialog dialog = openShareDialog(detail);
        tapTarget(dialog, R.string.send_to_my_friends);
        assertTrue(!dialog.isShowing());
        Activity choose = Host.follow();
        ListView recent = choose.findViewById(R.id.recent_contact_list);
        Host.waitFor("Bob among recent chats", () -> recent.getAdapter() != null && recent.getAdapter().getCount() > 1);
        int position = recent.getHeaderViewsCount() + 1;
        recent.performItemClick(recent.getChildAt(position), position, recent.getItemIdAtPosition(position));
        Host.result(detail, choose);

        assertNotNull(shown(popup().getContentView(), "Run with us"));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        ChatServer.Packet sent = ChatSteps.awaitPacket(chat, 21003, p -> p.json.optLong("rid") == BOB);
        JSONObject content = sent.json.optJSONObject("content");
        assertEquals(31, content.optLong("actID"));
        assertEquals("Run with us", content.optString("title"));
        assertEquals("0", awaitRequest("/ba/activity/share").query.get("type"));
    }

    @Test
    public void qqShareGoesToTheSignInStandInWhichReportsFailure() throws Exception {
        ActDetailActivity detail = openDetail();
        Dialog dialog = openShareDialog(detail);
        tapTarget(dialog, R.string.qq_friend);
        Host.waitFor("failure shown", () -> detail.getString(R.string.share_failure).equals(toast()));
        assertEquals("3", awaitRequest("/ba/activity/share").query.get("type"));
        assertEquals("31", requests("/ba/activity/share").get(0).query.get("activity_id"));
    }

    @Test
    public void invitationCardIsChosenSavedAndOfferedForSharing() throws Exception {
        Host.answer("ba/sys/invitation/list", "{\"status\":1,\"datas\":[{\"id\":5,\"templateUrl\":\"\",\"thumbnailUrl\":\"\","
                + "\"contents\":[{\"type\":1,\"text\":\"Morning run\",\"x\":0.1,\"y\":0.1,\"width\":0.8,\"height\":0.1,\"fontSize\":14,\"color\":\"#333333\"}]},"
                + "{\"id\":6,\"templateUrl\":\"\",\"thumbnailUrl\":\"\",\"contents\":[]}]}");
        ActDetailActivity detail = openDetail();
        Dialog dialog = openShareDialog(detail);
        Host.click(dialog.findViewById(R.id.ll_invitation));
        Activity invitation = Host.follow();
        assertEquals("31", awaitRequest("/ba/sys/invitation/list").query.get("actid"));
        Host.waitFor("card shows the text", () -> shown(invitation, "Morning run") != null);

        Host.click(invitation.findViewById(R.id.tv_right));
        Host.waitFor("saved", () -> invitation.getString(R.string.was_save_in_album).equals(toast()));
        assertEquals(invitation.getString(R.string.finished), ((android.widget.TextView) invitation.findViewById(R.id.tv_right)).getText().toString());
    }

    /** Showing the styles changes the card's height after the style is set; the QR code follows it. */
    @Test
    public void invitationCardSizesItsQrCodeByTheCard() throws Exception {
        Host.answer("ba/sys/invitation/list", "{\"status\":1,\"datas\":[{\"id\":7,\"templateUrl\":\"\",\"thumbnailUrl\":\"\","
                + "\"contents\":[{\"type\":3,\"text\":\"http://127.0.0.1/s/31\",\"x\":0.1,\"y\":0.5,\"width\":0.5,\"height\":0.25}]}]}");
        ActDetailActivity detail = openDetail();
        Host.click(openShareDialog(detail).findViewById(R.id.ll_invitation));
        ViewGroup card = Host.follow().findViewById(R.id.act_invitation_view);
        Host.waitFor("qr code", () -> card.getChildCount() > 1 && card.getChildAt(1).isShown());
        Host.settle();
        assertEquals((int) (card.getHeight() * 0.25), card.getChildAt(1).getHeight());
    }

    @Test
    public void invitationCardTextWithAPercentSignIsLaidOut() throws Exception {
        Host.answer("ba/sys/invitation/list", "{\"status\":1,\"datas\":[{\"id\":5,\"templateUrl\":\"\",\"thumbnailUrl\":\"\","
                + "\"contents\":[{\"type\":1,\"text\":\"Save 50%\",\"x\":0.1,\"y\":0.1,\"width\":0.8,\"height\":0.1,\"fontSize\":14,\"color\":\"#333333\"}]}]}");
        ActDetailActivity detail = openDetail();
        Host.click(openShareDialog(detail).findViewById(R.id.ll_invitation));
        Activity invitation = Host.follow();
        Host.waitFor("card shows the text", () -> shown(invitation, "Save 50%") != null);
    }
}
