package com.alrelin.ui.group;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.ChatServer;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.chat.ChatSteps;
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

import java.io.IOException;
import java.util.Locale;

import static com.alrelin.ui.chat.ChatSteps.awaitPacket;
import static com.alrelin.ui.chat.ChatSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.alrelin.Host.first;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    static final long GROUP = 3001;
    private static ChatServer chat;

    @BeforeClass
    public static void server() throws IOException {
        chat = Host.server().chat;
    }

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        ChatSteps.freshProcess();
    }

    /** Contacts, their groups, then the group "Runners": its conversation. */
    static GroupConversationActivity openGroup() throws Exception {
        Host.answer("ba/contact/list", "{\"status\":1,\"users\":[]}");
        Host.answer("ba/group/list", "{\"status\":1,\"commonGroup\":[{\"GID\":" + GROUP + ",\"title\":\"Runners\",\"memberCount\":3}],"
                + "\"clubGroup\":[],\"actGroup\":[]}");
        Host.answer("ba/group/basic/info", "{\"status\":1,\"groups\":[{\"group\":{\"GID\":" + GROUP + ",\"title\":\"Runners\",\"ownerUID\":10001,"
                + "\"memberCount\":3,\"settings\":{\"MUTE_NOTIFICATION\":0,\"MANAGE_MODE\":0}},\"myRole\":1,\"ts\":1}]}");
        Activity main = Host.startLoggedIn();
        ChatSteps.awaitChatLogin();
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(1));
        View msgTab = ChatSteps.fragmentView(main, MainMsgTabFragment.class);
        Host.click(msgTab.findViewById(R.id.right_btn));
        Host.click(msgTab.findViewById(R.id.btn_menu_open_chat));
        Activity contacts = Host.follow();
        Host.click(contacts.findViewById(R.id.act_group));
        Activity groups = Host.follow();
        ListView list = groups.findViewById(R.id.lvRefresh);
        Host.waitFor("Runners", () -> row(list, "Runners") != null);
        ChatSteps.tap(list, row(list, "Runners"));
        return (GroupConversationActivity) Host.follow();
    }

    @Test
    public void textToTheGroupIsAcknowledgedAndAMembersMessageShows() throws Exception {
        GroupConversationActivity conversation = openGroup();
        MessageListView messages = conversation.findViewById(R.id.lvMessage);
        ((EditText) conversation.findViewById(R.id.etInput)).setText("Run at seven?");
        Host.click(conversation.findViewById(R.id.bt_send));
        ChatServer.Packet sent = awaitPacket(chat, 21003, p -> p.json.optJSONObject("content").optString("text").equals("Run at seven?"));
        assertEquals(GROUP, sent.json.optLong("rid"));
        assertEquals(2, sent.json.optInt("rtype"));
        long clientId = sent.json.optLong("msgid");
        MsgBaseData mine = messages.getMessagelist().getLast();
        Host.waitFor("acknowledged", () -> {
            ChatSteps.pump();
            return mine.getMsgid() != clientId;
        });
        assertEquals(0, mine.getStateResid());

        long now = System.currentTimeMillis();
        chat.send(21004, new JSONObject().put("msgid", now).put("sid", GROUP).put("rid", 10001).put("rtype", 2)
                .put("createtime", now).put("content", new JSONObject().put("mtype", 1).put("senderUserID", 20002).put("text", "Seven is fine")));
        Host.waitFor("the member's message", () -> row(messages, "Seven is fine") != null);

        Host.answer("upload/audio/chat", "{\"status\":1,\"data\":{\"url\":\"http://127.0.0.1/chat/v2.mp3\"}}");
        ChatSteps.recordVoice(conversation);
        ChatServer.Packet voice = awaitPacket(chat, 21003, p -> p.json.optJSONObject("content").optInt("mtype") == 5);
        assertEquals(GROUP, voice.json.optLong("rid"));
        assertEquals(1, Host.last("/upload/audio/chat").files.size());
    }

    @Test
    public void groupHistoryShowsOnADeviceWhoseLocaleWritesNativeDigits() throws Exception {
        GroupConversationActivity conversation = openGroup();
        MessageListView messages = conversation.findViewById(R.id.lvMessage);
        long now = System.currentTimeMillis();
        chat.send(21004, new JSONObject().put("msgid", now).put("sid", GROUP).put("rid", 10001).put("rtype", 2)
                .put("createtime", now).put("content", new JSONObject().put("mtype", 1).put("senderUserID", 20002).put("text", "Meet at the gate")));
        Host.waitFor("the member's message", () -> row(messages, "Meet at the gate") != null);
        conversation.finish();

        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("fa"));
        try {
            GroupConversationActivity again = Host.launch(GroupConversationActivity.class, conversation.getIntent());
            assertNotNull(row(again.findViewById(R.id.lvMessage), "Meet at the gate"));
        } finally {
            Locale.setDefault(before);
        }
    }

    static final String DETAIL = "{\"status\":1,\"group\":{\"GID\":" + GROUP + ",\"title\":\"Runners\",\"ownerUID\":10001,\"memberCount\":3,"
            + "\"groupType\":1,\"status\":1,\"settings\":{\"MUTE_NOTIFICATION\":0,\"MANAGE_MODE\":0},\"creator\":{\"userID\":10001,\"nick\":\"Tester\"}},"
            + "\"members\":[{\"userID\":10001,\"nick\":\"Tester\"},{\"userID\":20002,\"nick\":\"Bob\"},{\"userID\":20003,\"nick\":\"Anna\"}],"
            + "\"otherMembers\":[],\"otherMembersCount\":0,\"myRole\":1}";

    @Test
    public void groupSpaceShowsTheMembersAndOpensTheirGrid() throws Exception {
        Host.answer("ba/group/detail", DETAIL);
        Host.answer("ba/group/member/list", "{\"status\":1,\"start\":\"0\",\"more\":0,"
                + "\"managerMembers\":[{\"userID\":10001,\"nick\":\"Tester\",\"role\":3,\"roleName\":\"Owner\"}],"
                + "\"commonMembers\":[{\"userID\":20002,\"nick\":\"Bob\"},{\"userID\":20003,\"nick\":\"Anna\"}]}");
        GroupConversationActivity conversation = openGroup();
        Host.click(conversation.findViewById(R.id.right_btn));
        Activity space = Host.follow();
        assertEquals(GroupSpaceActivity.class, space.getClass());
        ListView body = space.findViewById(R.id.group_space_list);
        Host.waitFor("details", () -> row(body, "Bob") != null);
        Host.click(space.findViewById(R.id.groupMenmberLayout));
        Activity grid = Host.follow();
        assertEquals(GroupUsersGridActivity.class, grid.getClass());
        View members = grid.findViewById(R.id.recyclerView);
        Host.waitFor("members", () -> ChatSteps.shows(members, "Anna"));
        assertTrue(ChatSteps.shows(members, "Bob"));
        assertTrue(ChatSteps.shows(grid.findViewById(R.id.managerGrid), "Tester"));
    }

    @Test
    public void typingAtPicksAMemberWhoseIdGoesWithTheText() throws Exception {
        Host.answer("ba/group/reference/list", "{\"status\":1,\"start\":\"2\",\"more\":0,\"ts\":5,"
                + "\"commonMembers\":[{\"userID\":20002,\"nick\":\"Bob\"},{\"userID\":20003,\"nick\":\"Anna\"}]}");
        GroupConversationActivity conversation = openGroup();
        // "@" opens the picker only once the group's info is in: the title that comes with it
        Host.waitFor("the group's info", () -> "Runners".contentEquals(((TextView) conversation.findViewById(R.id.title)).getText()));
        EditText input = conversation.findViewById(R.id.etInput);
        input.setText("Ready ");
        input.setSelection(input.length());
        input.append("@");
        Host.settle();
        Activity pick = Host.follow();
        assertEquals(SelectAtPersonActivity.class, pick.getClass());
        ListView members = pick.findViewById(R.id.lvRefresh);
        Host.waitFor("members", () -> row(members, "Anna") != null);
        ChatSteps.tap(members, row(members, "Anna"));
        Host.result(conversation, pick);
        assertEquals("Ready @Anna ", input.getText().toString());

        input.append("?");
        Host.click(conversation.findViewById(R.id.bt_send));
        ChatServer.Packet sent = awaitPacket(chat, 21003, p -> p.json.optJSONObject("content").optString("text").equals("Ready @Anna ?"));
        assertEquals("20003", sent.json.optJSONObject("content").optString("uids"));
        // The acknowledgement is handled here, not during the next test's start.
        MsgBaseData mine = ((MessageListView) conversation.findViewById(R.id.lvMessage)).getMessagelist().getLast();
        Host.waitFor("acknowledged", () -> {
            ChatSteps.pump();
            return mine.getMsgid() != sent.json.optLong("msgid");
        });
    }

    @Test
    public void friendsPickedInTheGroupSpaceAreInvited() throws Exception {
        Host.answer("ba/group/detail", DETAIL);
        Host.answer("ba/group/common/member/invite/list", "{\"status\":1,\"friends\":[{\"userID\":20005,\"nick\":\"Carol\"},"
                + "{\"userID\":20006,\"nick\":\"Dan\"}]}");
        Host.answer("ba/group/common/member/add", "{\"status\":1,\"GID\":" + GROUP + "}");
        GroupConversationActivity conversation = openGroup();
        Host.click(conversation.findViewById(R.id.right_btn));
        Activity space = Host.follow();
        ListView body = space.findViewById(R.id.group_space_list);
        Host.waitFor("details", () -> row(body, "Bob") != null);
        Host.click(space.findViewById(R.id.viewInviteLayout));
        Activity invite = Host.follow();
        assertEquals(InvitePersonInGroupChatActivity.class, invite.getClass());
        ListView friends = invite.findViewById(R.id.lvRefresh);
        Host.waitFor("friends", () -> row(friends, "Dan") != null);

        TextView done = invite.findViewById(R.id.tv_done);
        ChatSteps.tap(friends, row(friends, "Carol"));
        ChatSteps.tap(friends, row(friends, "Dan"));
        assertEquals("Done(2)", done.getText().toString());
        Host.click(done);
        Host.waitFor("invited", () -> first("/ba/group/common/member/add") != null);
        RecordedRequest add = first("/ba/group/common/member/add");
        assertEquals(String.valueOf(GROUP), add.fields.get("group_id"));
        assertEquals("20005,20006", add.fields.get("user_ids"));
        Host.waitFor("closed", invite::isFinishing);
    }

    @Test
    public void groupChatStartedFromAChatNamesThePartnerOnceWhenDoneIsPressedAgain() throws Exception {
        Host.answer("ba/contact/list", "{\"status\":1,\"users\":[{\"userID\":20002,\"nick\":\"Bob\"}]}");
        Host.answer("ba/user/basic/info", "{\"status\":1,\"users\":[{\"userID\":20002,\"nick\":\"Bob\"}]}");
        Host.answer("ba/group/common/member/invite/list", "{\"status\":1,\"friends\":[{\"userID\":20005,\"nick\":\"Carol\"}]}");
        Host.answer("ba/group/common/member/add", "{\"status\":0,\"code\":500,\"msg\":\"Busy\"}");
        Activity main = Host.startLoggedIn();
        ChatSteps.awaitChatLogin();
        Host.click(((SmartTabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1));
        View msgTab = ChatSteps.fragmentView(main, MainMsgTabFragment.class);
        Host.click(msgTab.findViewById(R.id.right_btn));
        Host.click(msgTab.findViewById(R.id.btn_menu_open_chat));
        Activity contacts = Host.follow();
        ListView people = contacts.findViewById(R.id.linkman_list);
        Host.waitFor("Bob", () -> row(people, "Bob") != null);
        ChatSteps.tap(people, row(people, "Bob"));
        Activity conversation = Host.follow();
        // the option acts once Bob's profile has come
        Host.waitFor("the group chat option", () -> {
            if (!conversation.findViewById(R.id.vpMedia).isShown()) {
                Host.click(conversation.findViewById(R.id.ivMedia));
            }
            GridView options = (GridView) ((ViewGroup) conversation.findViewById(R.id.vpMedia)).getChildAt(0);
            for (int i = 0; i < options.getChildCount(); i++) {
                if (ChatSteps.shows(options.getChildAt(i), conversation.getString(R.string.chat_option_setup_group))) {
                    options.performItemClick(options.getChildAt(i), i, i);
                }
            }
            Host.settle();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Activity invite = Host.follow();
        assertEquals(InvitePersonInGroupChatActivity.class, invite.getClass());
        ListView friends = invite.findViewById(R.id.lvRefresh);
        Host.waitFor("friends", () -> row(friends, "Carol") != null);
        ChatSteps.tap(friends, row(friends, "Carol"));
        int since = Host.server().http.getRequests().size();
        Host.click(invite.findViewById(R.id.tv_done));
        Host.await("/ba/group/common/member/add", since);
        Host.settle();

        Host.answer("ba/group/common/member/add", "{\"status\":1,\"GID\":" + GROUP + "}");
        since = Host.server().http.getRequests().size();
        Host.click(invite.findViewById(R.id.tv_done));
        assertEquals("20005,20002", Host.await("/ba/group/common/member/add", since).fields.get("user_ids"));
    }
}
