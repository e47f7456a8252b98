package com.alrelin.ui.linkman;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.standin.ChatServer;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.chat.ChatSteps;
import com.alrelin.ui.main.fragment.MainMsgTabFragment;
import com.alrelin.ui.space.UserDetailActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

import static com.alrelin.ui.chat.ChatSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.alrelin.Host.first;
import static com.alrelin.ui.login.LoginTest.toast;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private static ChatServer chat;

    @BeforeClass
    public static void server() throws IOException {
        chat = Host.server().chat;
    }

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        ChatSteps.freshProcess();
    }

    /** The message tab's menu, then one of its entries (R.id.btn_menu_...). */
    private static Activity fromMessageMenu(int entry) throws Exception {
        Activity main = Host.startLoggedIn();
        ChatSteps.awaitChatLogin();
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(1));
        View msgTab = ChatSteps.fragmentView(main, MainMsgTabFragment.class);
        Host.click(msgTab.findViewById(R.id.right_btn));
        Host.click(msgTab.findViewById(entry));
        return Host.follow();
    }

    /** The user closes the contacts before the phone has read their stored list (a slow disk). */
    @Test
    public void contactsClosedBeforeTheStoredListIsReadCloseQuietly() throws Exception {
        Host.answer("ba/contact/list", "{\"status\":1,\"users\":[]}");
        Activity main = Host.startLoggedIn();
        Host.click(((SmartTabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1));
        View msgTab = ChatSteps.fragmentView(main, MainMsgTabFragment.class);
        Host.click(msgTab.findViewById(R.id.right_btn));
        PausedExecutorService disk = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(disk);
        Host.click(msgTab.findViewById(R.id.btn_menu_open_chat));
        ActivityController<ContactsActivity> contacts = Robolectric.buildActivity(ContactsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Host.click(contacts.get().findViewById(R.id.left_btn));
        contacts.pause().stop().destroy();
        disk.runAll();
        Host.settle();
        assertTrue(contacts.get().isDestroyed());
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void friendsShowUnderTheirLettersWithTheirCount() throws Exception {
        Host.answer("ba/contact/list", "{\"status\":1,\"users\":[{\"userID\":20002,\"nick\":\"Bob\"},"
                + "{\"userID\":20003,\"nick\":\"Anna\"},{\"userID\":20004,\"nick\":\"Ben\"}]}");
        Activity contacts = fromMessageMenu(R.id.btn_menu_open_chat);
        ListView list = contacts.findViewById(R.id.linkman_list);
        Host.waitFor("friends", () -> row(list, "Ben") != null);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof LinkmanInfo) {
                shown.append(((LinkmanInfo) item).nick).append(((LinkmanInfo) item).isLetter ? ":" : ",");
            }
        }
        assertEquals("A:Anna,B:Ben,Bob,", shown.toString());
        assertNotNull(row(list, "Anna"));
        assertNotNull(row(list, "3位联系人"));
    }

    @Test
    public void blacklistedUserIsRemovedOnceTheServerAgrees() throws Exception {
        Host.answer("ba/contact/list", "{\"status\":1,\"users\":[]}");
        Host.answer("ba/contact/blacklist/list", "{\"status\":1,\"users\":[{\"userID\":20009,\"nick\":\"Spammer\"}],\"start\":\"0\"}");
        Host.answer("ba/contact/blacklist/delete", "{\"status\":0,\"msg\":\"try again later\"}");
        Activity contacts = fromMessageMenu(R.id.btn_menu_open_chat);
        Host.click(contacts.findViewById(R.id.act_black_list));
        Activity blacklist = Host.follow();
        assertEquals(BlackListActivity.class, blacklist.getClass());
        ListView list = blacklist.findViewById(R.id.linkman_list);
        Host.waitFor("blacklist", () -> row(list, "Spammer") != null);

        // a long press asks first; the server's refusal keeps the user listed
        longPress(list, row(list, "Spammer"));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        Host.waitFor("refused", () -> "try again later".equals(toast()));
        assertEquals("20009", first("/ba/contact/blacklist/delete").query.get("user_ids"));
        assertNotNull(row(list, "Spammer"));

        Host.answer("ba/contact/blacklist/delete", "{\"status\":1}");
        longPress(list, row(list, "Spammer"));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        Host.waitFor("removed", () -> row(list, "Spammer") == null);
    }

    private static void longPress(ListView list, View row) {
        int position = list.getPositionForView(row);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
        Host.settle();
    }

    @Test
    public void friendRequestFromTheChatServerIsShownAndAccepted() throws Exception {
        Host.answer("ba/contact/list", "{\"status\":1,\"users\":[]}");
        Host.answer("ba/contact/friend/check", "{\"status\":1}");
        Activity contacts = fromMessageMenu(R.id.btn_menu_open_chat);
        long id = System.currentTimeMillis();
        chat.send(21004, new JSONObject().put("msgid", id - 1).put("sid", 22).put("rid", 10001).put("rtype", 1)
                .put("createTime", id - 1).put("content", new JSONObject().put("type", 1)
                        .put("user", new JSONObject().put("userID", 20006).put("nick", "Dave"))
                        .put("info", new JSONObject().put("msg_1", "You may know Dave").put("optText", "Add").put("optType", 1))));
        chat.send(21004, new JSONObject().put("msgid", id).put("sid", 22).put("rid", 10001).put("rtype", 1)
                .put("createTime", id).put("content", new JSONObject().put("type", 2)
                        .put("user", new JSONObject().put("userID", 20005).put("nick", "Carol"))
                        .put("info", new JSONObject().put("msg_1", "I'm Carol from the run").put("msg_2", "from the club")
                                .put("optText", "Accept").put("optRef", "r1").put("optType", 1))));
        View tip = contacts.findViewById(R.id.rl_new_friend_tip);
        Host.waitFor("new friend tip", () -> tip.isShown());
        assertEquals("Carol", ((TextView) tip.findViewById(R.id.new_friend_name)).getText().toString());

        Host.click(tip);
        Activity newFriends = Host.follow();
        assertEquals(NewFriendActivity.class, newFriends.getClass());
        ListView list = newFriends.findViewById(R.id.list);
        View carol = row(list, "Carol");
        assertNotNull(carol);
        Host.click(carol.findViewById(R.id.tv_agree));
        Host.waitFor("accepted", () -> first("/ba/contact/friend/check") != null);
        RecordedRequest check = first("/ba/contact/friend/check");
        assertEquals("20005", check.query.get("user_ids"));
        assertEquals("1", check.query.get("action"));
        Host.waitFor("done label", () -> !row(list, "Carol").findViewById(R.id.tv_agree).isShown());
        assertTrue(row(list, "Carol").findViewById(R.id.tv_agreed).isShown());

        // "Add" on a suggested friend asks for a greeting, then sends the friend request.
        Host.answer("ba/contact/friend/add", "{\"status\":1}");
        Host.click(row(list, "Dave").findViewById(R.id.tv_agree));
        ((EditText) popup().getContentView().findViewById(R.id.popup_input_message)).setText("Hi Dave");
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        Host.waitFor("friend request", () -> first("/ba/contact/friend/add") != null);
        assertEquals("20006", first("/ba/contact/friend/add").fields.get("user_ids"));
        assertEquals("Hi Dave", first("/ba/contact/friend/add").fields.get("info"));
    }

    @Test
    public void addFriendFindsAUserByMemberNumber() throws Exception {
        Host.answer("ba/user/search", "{\"status\":1,\"userID\":20006}");
        Activity search = fromMessageMenu(R.id.btn_menu_add_friend);
        assertEquals(NewFriendActivity.class, search.getClass());
        EditText number = search.findViewById(R.id.et_search);
        assertTrue(number.isShown());

        number.setText("12345678901");
        Host.click(search.findViewById(R.id.btn_search1));
        assertNull(first("/ba/user/search"));

        number.setText(" 1234 ");
        Host.click(search.findViewById(R.id.btn_search1));
        Host.waitFor("search", () -> first("/ba/user/search") != null);
        assertEquals("1234", first("/ba/user/search").query.get("num"));
        Host.waitFor("user page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        android.content.Intent space = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), space.getComponent().getClassName());
        assertEquals(20006, space.getLongExtra("userID", 0));
    }

    @Test
    public void memberNumberIsSentInPlainDigitsOnAnArabicPhone() throws Exception {
        Host.answer("ba/user/search", "{\"status\":1,\"userID\":20006}");
        Activity search = fromMessageMenu(R.id.btn_menu_add_friend);
        ((EditText) search.findViewById(R.id.et_search)).setText("1234");
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(new java.util.Locale("ar"));
        try {
            Host.click(search.findViewById(R.id.btn_search1));
            Host.waitFor("search", () -> first("/ba/user/search") != null);
        } finally {
            java.util.Locale.setDefault(locale);
        }
        assertEquals("1234", first("/ba/user/search").query.get("num"));
    }

    /** The phone's address book (a device's part): one contact. */
    public static class PhoneContacts extends ContentProvider {
        static String mumsNumber = "138-0000 0001";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection
                    : new String[] {ContactsContract.Contacts.DISPLAY_NAME});
            if (projection != null && projection.length == 2) {
                cursor.addRow(new Object[] {"Mum", mumsNumber});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void phoneContactsAreUploadedAndTheOnesOnTheAppCanBeFollowed() throws Exception {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Host.answer("ba/contact/list", "{\"status\":1,\"users\":[]}");
        Host.answer("ba/contact/addressbook/upload", "{\"status\":1}");
        Host.answer("ba/contact/addressbook/list", "{\"status\":1,\"addressbook\":[{\"userID\":20007,\"nick\":\"Mum\",\"info\":\"Mum\",\"statusType\":2},"
                + "{\"userID\":0,\"nick\":\"Uncle\",\"phone\":\"13800000002\",\"statusType\":3}]}");
        Host.answer("ba/contact/follow", "{\"status\":1}");
        Activity contacts = fromMessageMenu(R.id.btn_menu_open_chat);
        Host.click(contacts.findViewById(R.id.tv_phone_contact_friend));
        Host.waitFor("uploaded", () -> first("/ba/contact/addressbook/upload") != null);
        assertEquals("[{\"name\":\"Mum\",\"phone\":\"13800000001\"}]", first("/ba/contact/addressbook/upload").fields.get("content"));

        Host.waitFor("address book opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity book = Host.follow();
        assertEquals(ContactAddressbookActivity.class, book.getClass());
        ListView list = book.findViewById(R.id.lvRefresh);
        Host.waitFor("Mum listed", () -> row(list, "Uncle") != null);
        View mum = row(list, "Mum");
        assertEquals("Add", ((TextView) mum.findViewById(R.id.tv_add_or_invite)).getText().toString());
        Host.click(mum.findViewById(R.id.tv_add_or_invite));
        Host.waitFor("followed", () -> first("/ba/contact/follow") != null);
        assertEquals("20007", first("/ba/contact/follow").query.get("user_id"));
        Host.waitFor("Mum shown as added", () -> row(list, "Mum").findViewById(R.id.tv_added).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, "Mum").findViewById(R.id.tv_add_or_invite).getVisibility());
    }

    @Test
    public void refusedPhoneContactsAreUploadedAgainOnTheNextVisit() throws Exception {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        PhoneContacts.mumsNumber = "139-0000 0009";
        try {
            Host.answer("ba/contact/list", "{\"status\":1,\"users\":[]}");
            Host.answer("ba/contact/addressbook/upload", "{\"status\":0,\"msg\":\"busy\"}");
            Host.answer("ba/contact/addressbook/list", "{\"status\":1,\"addressbook\":[]}");
            Activity contacts = fromMessageMenu(R.id.btn_menu_open_chat);
            int before = Host.requests("/ba/contact/addressbook/upload").size();
            Host.click(contacts.findViewById(R.id.tv_phone_contact_friend));
            Host.waitFor("refused upload", () -> Host.requests("/ba/contact/addressbook/upload").size() == before + 1);
            Host.waitFor("address book opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Host.follow().finish();

            Host.answer("ba/contact/addressbook/upload", "{\"status\":1}");
            Host.click(contacts.findViewById(R.id.tv_phone_contact_friend));
            Host.waitFor("upload sent again", () -> Host.requests("/ba/contact/addressbook/upload").size() == before + 2);
            assertEquals("[{\"name\":\"Mum\",\"phone\":\"13900000009\"}]", Host.last("/ba/contact/addressbook/upload").fields.get("content"));
        } finally {
            PhoneContacts.mumsNumber = "138-0000 0001";
        }
    }
}
