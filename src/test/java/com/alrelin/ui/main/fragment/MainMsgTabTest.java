package com.alrelin.ui.main.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.chat.protocol.BaseMessage;
import com.alrelin.standin.ChatServer;
import com.alrelin.ui.chat.ChatSteps;
import com.alrelin.ui.chat.ConversationActivity;
import com.alrelin.ui.chat.SystemMsgListActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Locale;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import static com.alrelin.ui.chat.ChatSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMsgTabTest {

    private static final long BOB = 20002;
    private static ChatServer chat;

    @BeforeClass
    public static void server() throws IOException {
        chat = Host.server().chat;
    }

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        ChatSteps.freshProcess();
    }

    private static Activity main;
    private static SmartTabLayout tabs;

    /** Logged in, chat connected, on the message tab; returns its list. */
    private static ListView openMsgTab() throws Exception {
        main = Host.startLoggedIn();
        ChatSteps.awaitChatLogin();
        tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(1));
        return ChatSteps.fragmentView(main, MainMsgTabFragment.class).findViewById(R.id.lvRefresh);
    }

    private static void fromBob(String text) throws Exception {
        long id = System.currentTimeMillis();
        chat.send(21004, new JSONObject().put("msgid", id).put("sid", BOB).put("rid", 10001).put("rtype", 1)
                .put("createtime", id).put("content", new JSONObject().put("mtype", 1).put("text", text)));
        Thread.sleep(5);
    }


    @Test
    public void messagesFromBobShowAsOneRecentContactWithTheirUnreadCount() throws Exception {
        Host.answer("ba/user/basic/info", "{\"status\":1,\"users\":[{\"userID\":" + BOB + ",\"nick\":\"Bob\"}]}");
        ListView list = openMsgTab();
        fromBob("Are you coming?");
        fromBob("We start at nine");
        Host.waitFor("Bob's row", () -> row(list, "We start at nine") != null
                && ChatSteps.shows(row(list, "We start at nine"), "2"));
        View bob = row(list, "We start at nine");
        assertNotNull(bob);
        Host.waitFor("Bob's nick", () -> ChatSteps.shows(row(list, "We start at nine"), "Bob"));
        BGABadgeLinearLayout badge = tabs.getTabAt(1).findViewById(R.id.badge);
        assertEquals("2", badge.getBadgeViewHelper().getBadgeText());

        ChatSteps.tap(list, row(list, "We start at nine"));
        Activity conversation = Host.follow();
        assertEquals(ConversationActivity.class, conversation.getClass());
        assertEquals(BOB, conversation.getIntent().getLongExtra("uid", 0));
        conversation.finish();
        Host.waitFor("read", () -> !badge.isShowBadge());
        TextView unread = row(list, "We start at nine").findViewById(R.id.msg_unread_count);
        assertFalse(unread.isShown());
    }

    @Test
    public void bobsRowIsKeptWhenTheAppStartsAgainInALanguageWithOtherDigits() throws Exception {
        ListView before = openMsgTab();
        fromBob("Bring a torch");
        Host.waitFor("Bob's row", () -> row(before, "Bring a torch") != null);
        main.finish();

        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("fa"));
        try {
            ChatSteps.freshProcess();
            ListView list = openMsgTab();
            Host.waitFor("Bob's row again", () -> row(list, "Bring a torch") != null);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void tappingTheBannerRowAboveTheListOpensNoConversation() throws Exception {
        ListView list = openMsgTab();
        list.setSelection(0);
        Host.settle();
        ChatSteps.tap(list, list.getChildAt(0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** One 21004 packet from Bob, as the server encodes it. */
    private static byte[] packetFromBob(long id, String text) throws Exception {
        JSONObject body = new JSONObject().put("msgid", id).put("sid", BOB).put("rid", 10001).put("rtype", 1)
                .put("createtime", id).put("content", new JSONObject().put("mtype", 1).put("text", text));
        return packet(21004, body);
    }

    /** A packet of protocolId with body, as the server encodes it. */
    private static byte[] packet(int protocolId, JSONObject body) {
        BaseMessage message = new BaseMessage() {
            @Override
            public JSONObject getContentDictionary() {
                return body;
            }
        };
        message.setProtocolId(protocolId);
        return message.getMessageData();
    }

    /** An offline batch (22030) holding the two packets. */
    private static byte[] batch(byte[] first, byte[] second) {
        byte[] batch = new byte[12 + first.length + second.length];
        BaseMessage.intToBytes(first.length + second.length, batch, 0);
        BaseMessage.intToBytes(22030, batch, 4);
        System.arraycopy(first, 0, batch, 12, first.length);
        System.arraycopy(second, 0, batch, 12 + first.length, second.length);
        return batch;
    }

    @Test
    public void offlineBatchIsUnpackedIntoBobsRowAndConfirmed() throws Exception {
        Host.answer("ba/user/basic/info", "{\"status\":1,\"users\":[{\"userID\":" + BOB + ",\"nick\":\"Bob\"}]}");
        ListView list = openMsgTab();
        long id = System.currentTimeMillis();
        int confirmed = (int) chat.getReceived().stream().filter(p -> p.protocolId == 21030).count();
        chat.send(batch(packetFromBob(id, "Sent while you were away"), packetFromBob(id + 1, "Still there?")));

        Host.waitFor("Bob's row", () -> row(list, "Still there?") != null && ChatSteps.shows(row(list, "Still there?"), "2"));
        ChatSteps.awaitPacket(chat, 22004, p -> p.json.optLong("msgid") == id);
        Host.waitFor("the batch confirmed", () -> chat.getReceived().stream().filter(p -> p.protocolId == 21030).count() > confirmed);
    }

    @Test
    public void offlineBatchWithAMomentNoticeWithoutContentStillBringsBobsMessage() throws Exception {
        ListView list = openMsgTab();
        long id = System.currentTimeMillis();
        JSONObject notice = new JSONObject().put("msgid", id).put("sid", 10003).put("rid", 10001).put("rtype", 1)
                .put("createtime", id);
        chat.send(batch(packet(21037, notice), packetFromBob(id + 1, "Back online?")));

        Host.waitFor("Bob's row", () -> row(list, "Back online?") != null);
    }

    @Test
    public void noticesOfEachKindGetTheirOwnRowAndAddUpOnTheTab() throws Exception {
        ListView list = openMsgTab();
        long now = System.currentTimeMillis();
        chat.send(21029, new JSONObject().put("msgid", now).put("sid", 16).put("rid", 10001).put("createtime", now)
                .put("content", new JSONObject().put("infoType", 1).put("infoIntro", "Your article got a reply")
                        .put("info", new JSONObject().put("title", "Reply").put("content", "Nice route!"))));
        chat.send(21080, new JSONObject().put("msgid", now + 1).put("sid", 30).put("rid", 10001).put("createtime", now + 1)
                .put("content", new JSONObject().put("mtype", 1).put("detail", "You ran 5 km today")));
        chat.send(21042, new JSONObject().put("msgid", now + 2).put("sid", 32).put("rid", 10001).put("createtime", now + 2)
                .put("content", new JSONObject().put("type", 1).put("msgContent", new JSONObject().put("desc", "Your match starts tomorrow"))));
        Host.waitFor("three rows", () -> row(list, "Your article got a reply") != null
                && row(list, "You ran 5 km today") != null && row(list, "Your match starts tomorrow") != null);
        BGABadgeLinearLayout badge = tabs.getTabAt(1).findViewById(R.id.badge);
        Host.waitFor("the badge", () -> "3".equals(badge.getBadgeViewHelper().getBadgeText()));

        ChatSteps.tap(list, row(list, "Your article got a reply"));
        Activity system = Host.follow();
        assertEquals(SystemMsgListActivity.class, system.getClass());
        ListView notices = system.findViewById(R.id.lvRefresh);
        Host.waitFor("the notice listed", () -> row(notices, "Nice route!") != null);
        system.finish();
        Host.waitFor("read", () -> "2".equals(badge.getBadgeViewHelper().getBadgeText()));

        chat.send(21020, new JSONObject().put("msgid", now + 3).put("sid", 258).put("rid", 10001).put("createtime", now + 3)
                .put("content", new JSONObject().put("cType", 1).put("pannelText", "Ann joined Hikers")
                        .put("club", new JSONObject().put("clubID", 7).put("title", "Hikers"))
                        .put("user", new JSONObject().put("userID", 20001).put("nick", "Ann"))));
        Host.waitFor("the club row", () -> row(list, "Ann joined Hikers") != null);
        ChatSteps.tap(list, row(list, "Ann joined Hikers"));
        ListView clubNotices = Host.follow().findViewById(R.id.lvRefresh);
        Host.waitFor("the club notice listed", () -> row(clubNotices, "Ann") != null);
    }

    @Test
    public void activityNoticeWithAPercentSignIsListedWithItsActivity() throws Exception {
        ListView list = openMsgTab();
        long now = System.currentTimeMillis();
        chat.send(21027, new JSONObject().put("msgid", now).put("sid", 259).put("rid", 10001).put("createtime", now)
                .put("content", new JSONObject().put("type", 2).put("id", 9).put("status", 0)
                        .put("pannelText", "Roll call: 100% signed").put("act", new JSONObject().put("title", "Night run"))));
        Host.waitFor("the activity row", () -> row(list, "[Roll call: 100% signed] Night run") != null);
    }
}
