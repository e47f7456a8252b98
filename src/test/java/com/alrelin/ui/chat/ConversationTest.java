package com.alrelin.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.chat.MessageState;
import com.alrelin.api.chat.protocol.ContentMessage;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.standin.ChatServer;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.main.fragment.MainMsgTabFragment;
import com.alrelin.widget.msglistview.MessageListView;
import com.alrelin.widget.msglistview.data.MsgBaseData;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageIO;

import static com.alrelin.ui.chat.ChatSteps.awaitPacket;
import static com.alrelin.ui.chat.ChatSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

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

    /** Message tab, its menu's "chat", a friend from the contacts: the conversation with Bob. */
    private static ConversationActivity openChatWithBob() throws Exception {
        Host.answer("ba/contact/list", "{\"status\":1,\"users\":[{\"userID\":" + BOB + ",\"nick\":\"Bob\"}]}");
        Activity main = Host.startLoggedIn();
        ChatSteps.awaitChatLogin();
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(1));
        View msgTab = ChatSteps.fragmentView(main, MainMsgTabFragment.class);
        Host.click(msgTab.findViewById(R.id.right_btn));
        Host.click(msgTab.findViewById(R.id.btn_menu_open_chat));
        Activity contacts = Host.follow();
        ListView friends = contacts.findViewById(R.id.linkman_list);
        Host.waitFor("Bob in the contacts", () -> row(friends, "Bob") != null);
        ChatSteps.tap(friends, row(friends, "Bob"));
        return (ConversationActivity) Host.follow();
    }

    @Test
    public void textSentIsAcknowledgedAndBobsReplyShows() throws Exception {
        ConversationActivity conversation = openChatWithBob();
        MessageListView messages = conversation.findViewById(R.id.lvMessage);
        EditText input = conversation.findViewById(R.id.etInput);
        input.setText("Hello Bob");
        Host.click(conversation.findViewById(R.id.bt_send));
        assertEquals("", input.getText().toString());
        assertNotNull(row(messages, "Hello Bob"));

        ChatServer.Packet sent = awaitPacket(chat, 21003, p -> p.json.optJSONObject("content").optString("text").equals("Hello Bob"));
        assertEquals(BOB, sent.json.optLong("rid"));
        assertEquals(10001, sent.json.optLong("sid"));
        // the stand-in's 22003 gives the message the server's id and ends the sending state
        long clientId = sent.json.optLong("msgid");
        MsgBaseData mine = messages.getMessagelist().getLast();
        Host.waitFor("acknowledged", () -> {
            ChatSteps.pump();
            return mine.getMsgid() != clientId;
        });
        assertEquals(0, mine.getStateResid());
        assertEquals(View.GONE, row(messages, "Hello Bob").findViewById(R.id.meMsgStatus).getVisibility());

        // Bob's read receipt marks it read, and the app confirms the receipt
        long serverId = mine.getMsgid();
        chat.send(21010, new JSONObject().put("sid", BOB).put("rid", 10001).put("msgid", serverId));
        awaitPacket(chat, 22010, p -> p.json.optLong("msgid") == serverId);
        Host.waitFor("read", () -> ((ContentMessage) mine.getTag()).getStatus() == MessageState.MSG_SEND_READ.ordinal());

        long now = System.currentTimeMillis();
        chat.send(21004, new JSONObject().put("msgid", now).put("sid", BOB).put("rid", 10001).put("rtype", 1)
                .put("createtime", now).put("content", new JSONObject().put("mtype", 1).put("text", "Hi Tester")));
        Host.waitFor("Bob's reply", () -> row(messages, "Hi Tester") != null);
        awaitPacket(chat, 22004, p -> p.json.optLong("msgid") == now);
        chat.send(21004, new JSONObject().put("msgid", now + 1).put("sid", BOB).put("rid", 10001).put("rtype", 1)
                .put("createtime", now + 1).put("content", new JSONObject().put("mtype", 5).put("audioHTTP", "http://127.0.0.1/v1.amr").put("time", 3)));
        Host.waitFor("Bob's voice message", () -> row(messages, "3\"") != null);

        // the stored history shows both when the conversation is opened again
        conversation.finish();
        ConversationActivity again = Host.launch(ConversationActivity.class, conversation.getIntent());
        MessageListView history = again.findViewById(R.id.lvMessage);
        assertNotNull(row(history, "Hello Bob"));
        assertNotNull(row(history, "Hi Tester"));
        assertNotNull(row(history, "3\""));
    }

    @Test
    public void historyShowsOnADeviceWhoseLocaleWritesNativeDigits() throws Exception {
        ConversationActivity conversation = openChatWithBob();
        MessageListView messages = conversation.findViewById(R.id.lvMessage);
        long now = System.currentTimeMillis();
        chat.send(21004, new JSONObject().put("msgid", now).put("sid", BOB).put("rid", 10001).put("rtype", 1)
                .put("createtime", now).put("content", new JSONObject().put("mtype", 1).put("text", "See you there")));
        Host.waitFor("Bob's message", () -> row(messages, "See you there") != null);
        conversation.finish();

        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("fa"));
        try {
            ConversationActivity again = Host.launch(ConversationActivity.class, conversation.getIntent());
            assertNotNull(row(again.findViewById(R.id.lvMessage), "See you there"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void pickedImageAndRecordedVoiceAreUploadedThenSentWithTheirUrls() throws Exception {
        Host.answer("upload/ba/image/chat", "{\"status\":1,\"data\":{\"url\":\"http://127.0.0.1/chat/p1.jpg\",\"fid\":\"f1\"}}");
        Host.answer("upload/audio/chat", "{\"status\":1,\"data\":{\"url\":\"http://127.0.0.1/chat/v1.mp3\"}}");
        ConversationActivity conversation = openChatWithBob();
        Host.click(conversation.findViewById(R.id.ivMedia));
        GridView options = (GridView) ((ViewGroup) conversation.findViewById(R.id.vpMedia)).getChildAt(0);
        String album = conversation.getString(R.string.chat_option_image);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (ChatSteps.shows(options.getChildAt(i), album)) {
                options.performItemClick(options.getChildAt(i), i, i);
            }
        }
        Host.settle();
        File photo = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Host.pick(conversation, photo);

        ChatServer.Packet sent = awaitPacket(chat, 21003, p -> p.json.optJSONObject("content").optInt("mtype") == 2);
        // the URL carries the picture's size, read from the file before upload
        assertEquals("http://127.0.0.1/chat/p1.jpg_16x12.jpeg", sent.json.optJSONObject("content").optString("image"));
        assertEquals(BOB, sent.json.optLong("rid"));
        RecordedRequest upload = Host.last("/upload/ba/image/chat");
        assertNotNull(upload);
        assertEquals(1, upload.files.size());

        ChatSteps.recordVoice(conversation);
        ChatServer.Packet voice = awaitPacket(chat, 21003, p -> p.json.optJSONObject("content").optInt("mtype") == 5);
        assertEquals("http://127.0.0.1/chat/v1.mp3", voice.json.optJSONObject("content").optString("audioHTTP"));
        assertEquals(1, Host.last("/upload/audio/chat").files.size());
    }

    @Test
    public void voiceRecordingStopsAndIsDroppedWhenItsTouchIsCancelled() throws Exception {
        ConversationActivity conversation = openChatWithBob();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Host.click(conversation.findViewById(R.id.bt_voice));
        TextView record = conversation.findViewById(R.id.bt_record);
        int before = voiceFiles();
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Host.waitFor("the recording", () -> voiceFiles() > before);
        // the system takes the touch from the button before the finger is lifted
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        Host.settle();
        assertEquals(conversation.getString(R.string.pressvoice), record.getText().toString());
        assertEquals(before, voiceFiles());
    }

    private static int voiceFiles() {
        File[] files = new File(FileUtils.getVoiceCachePath()).listFiles(File::isFile);
        return files == null ? 0 : files.length;
    }
}
