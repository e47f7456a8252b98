package com.alrelin.api.chat;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.standin.ApiServer;
import com.alrelin.standin.ChatServer;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.chat.ChatSteps;
import com.alrelin.ui.main.MainActivity;
import com.alrelin.ui.main.fragment.MainMsgTabFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageNotificationTest {

    private static final long BOB = 20002;
    private static ChatServer chat;
    private static ApiServer http;

    @BeforeClass
    public static void server() throws IOException {
        chat = Host.server().chat;
        http = Host.server().http;
    }

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        ChatSteps.freshProcess();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification shown() {
        return shadowOf(notifications()).getNotification(0);
    }

    private static String text(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static void fromBob(String text) throws Exception {
        long id = System.currentTimeMillis();
        chat.send(21004, new JSONObject().put("msgid", id).put("sid", BOB).put("rid", 10001).put("rtype", 1)
                .put("createtime", id).put("content", new JSONObject().put("mtype", 1).put("text", text)));
        Thread.sleep(5);
    }

    @Test
    public void chatMessagePostsANotificationThatOpensTheMessageTab() throws Exception {
        Host.answer("ba/user/basic/info", "{\"status\":1,\"users\":[{\"userID\":" + BOB + ",\"nick\":\"Bob\"}]}");
        Application app = RuntimeEnvironment.getApplication();
        Activity main = Host.startLoggedIn();
        ChatSteps.awaitChatLogin();
        notifications().cancelAll();

        fromBob("Are you coming?");
        Host.waitFor("a notification", () -> shown() != null);
        String first = text(shown());
        // Bob's name is known once the message tab has shown his row
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(1));
        ListView recent = ChatSteps.fragmentView(main, MainMsgTabFragment.class).findViewById(R.id.lvRefresh);
        Host.waitFor("Bob's name", () -> ChatSteps.row(recent, "Bob") != null);
        fromBob("We start at nine");
        Host.waitFor("the next notification", () -> !text(shown()).equals(first));
        Notification notification = shown();
        assertEquals(app.getString(R.string.app_market), String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Bob" + app.getString(R.string.msg_notif_news) + " (2)", text(notification));

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("curTab", 0));

        // Tapped while MainActivity runs on the home tab: the running one shows the message tab
        Host.click(tabs.getTabAt(0));
        notification.contentIntent.send();
        Host.follow();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void aRedeliveredMessageRaisesNoSecondNotification() throws Exception {
        Host.startLoggedIn();
        ChatSteps.awaitChatLogin();
        notifications().cancelAll();
        long id = System.currentTimeMillis();
        JSONObject message = new JSONObject().put("msgid", id).put("sid", BOB).put("rid", 10001).put("rtype", 1)
                .put("createtime", id).put("content", new JSONObject().put("mtype", 1).put("text", "Are you coming?"));
        chat.send(21004, message);
        Host.waitFor("a notification", () -> shown() != null);

        // the server sends it again, as after a lost receipt; the app confirms it once more
        notifications().cancelAll();
        int receipts = (int) chat.getReceived().stream().filter(p -> p.protocolId == 22004).count();
        chat.send(21004, message);
        Host.waitFor("the second receipt", () -> chat.getReceived().stream().filter(p -> p.protocolId == 22004).count() > receipts);
        Thread.sleep(300);
        Host.settle();
        assertNull(shown());
    }

    @Test
    public void noNotificationWhenTheUserTurnedThemOff() throws Exception {
        LocalStore.shareInstance().setNotifiSet(10001, 0);
        Host.startLoggedIn();
        ChatSteps.awaitChatLogin();
        notifications().cancelAll();
        fromBob("Anyone there?");
        ChatSteps.awaitPacket(chat, 22004, p -> true);
        Thread.sleep(300);
        Host.settle();
        assertNull(shown());
        assertEquals(10001, WJSession.sharedWJSession().getUserid());
    }
}
