package com.alrelin.ui.me;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.login.RegisterTest;
import com.alrelin.ui.space.UserDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static com.alrelin.Host.last;
import static com.alrelin.ui.login.LoginTest.meTab;
import static com.alrelin.ui.login.LoginTest.next;
import static com.alrelin.ui.login.LoginTest.shown;
import static com.alrelin.ui.login.LoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    static final long BIRTHDAY = new GregorianCalendar(1990, Calendar.JUNE, 1, 12, 0).getTimeInMillis();

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void me() throws IOException {
        Host.server().http.clearRequests();
        Host.answer("ba/user/detail", "{\"status\":1,\"completionRate\":60,\"articalCount\":2,"
                + "\"abstractInfo\":{\"actCount\":3,\"albumCount\":1,\"clubCount\":4},"
                + "\"userDetail\":{\"userID\":10001,\"num\":880001,\"nick\":\"Tester\",\"gender\":2,\"age\":30,"
                + "\"birthday\":" + BIRTHDAY + ",\"avatar\":\"http://img.example/me.jpg\",\"signature\":\"\"}}");
        Host.answer("ba/user/edit", "{\"status\":1}");
    }

    @Test
    public void editNicknameSexAgeAndSignatureThenSave() throws Exception {
        PersonalDataActivity data = openPersonalData();
        assertEquals("Tester", text(data, R.id.tx_nickname_edited));
        assertEquals(data.getString(R.string.data_gender_man), text(data, R.id.tx_sex_selected));

        Host.click(data.findViewById(R.id.tx_nickname));
        NicknameInputActivity nick = (NicknameInputActivity) Host.follow();
        assertEquals("Tester", ((EditText) nick.findViewById(R.id.ed_nickname)).getText().toString());
        ((EditText) nick.findViewById(R.id.ed_nickname)).setText("Speedy Runner");
        assertEquals("0", text(nick, R.id.tv_nickname_count));
        Host.click(nick.findViewById(R.id.left_btn));
        Host.result(data, nick);
        assertEquals("Speedy Run", text(data, R.id.tx_nickname_edited));

        Host.click(data.findViewById(R.id.tx_sex));
        SexSelectActivity sex = (SexSelectActivity) Host.follow();
        Host.click(sex.findViewById(R.id.sex_woman));
        Host.click(sex.findViewById(R.id.left_btn));
        Host.result(data, sex);
        assertEquals(data.getString(R.string.data_gender_girl), text(data, R.id.tx_sex_selected));

        Host.click(data.findViewById(R.id.tx_age));
        AgeSelectActivity age = (AgeSelectActivity) Host.follow();
        Host.click(age.findViewById(R.id.age_select_layout));
        Host.click(shown(R.id.btn_done));
        int years = Calendar.getInstance().get(Calendar.YEAR) - 1990;
        assertEquals(years + age.getString(R.string.data_year), text(age, R.id.age_selected));
        Host.click(age.findViewById(R.id.left_btn));
        Host.result(data, age);
        assertEquals(String.valueOf(years), text(data, R.id.tx_age_edited));

        Host.click(data.findViewById(R.id.sign_layout));
        SignInputActivity sign = (SignInputActivity) Host.follow();
        ((EditText) sign.findViewById(R.id.ed_sign)).setText("Run every day");
        assertEquals("87", text(sign, R.id.tv_sign_count));
        Host.click(sign.findViewById(R.id.left_btn));
        Host.result(data, sign);
        assertEquals("Run every day", text(data, R.id.tx_signature_edited));

        Host.click(data.findViewById(R.id.right_btn));
        Host.waitFor("the save", data::isFinishing);
        RecordedRequest sent = last("/ba/user/edit");
        assertEquals("Speedy Run", sent.fields.get("nick"));
        assertEquals("1", sent.fields.get("gender"));
        assertEquals("Run every day", sent.fields.get("signature"));
        Calendar birthday = Calendar.getInstance();
        birthday.setTimeInMillis(Long.parseLong(sent.fields.get("birthday")));
        assertEquals(1990, birthday.get(Calendar.YEAR));
        assertEquals(data.getString(R.string.msg_save_success), toast());
    }

    @Test
    public void aNewAvatarIsUploadedBeforeTheProfileIsSaved() throws Exception {
        Host.answer("upload/ba/image/activity", "{\"status\":1,\"url\":\"http://img.example/new.jpg\"}");
        PersonalDataActivity data = openPersonalData();

        RegisterTest.pickPicture(data, R.id.tx_head);
        Host.click(data.findViewById(R.id.right_btn));
        Host.waitFor("the save", data::isFinishing);
        assertEquals(1, last("/upload/ba/image/activity").files.size());
        assertEquals("http://img.example/new.jpg", last("/ba/user/edit").fields.get("avatar"));
    }

    @Test
    public void aForbiddenNicknameOrAFailedSaveKeepsTheScreenOpen() throws Exception {
        PersonalDataActivity data = openPersonalData();
        Host.click(data.findViewById(R.id.tx_nickname));
        NicknameInputActivity nick = (NicknameInputActivity) Host.follow();
        ((EditText) nick.findViewById(R.id.ed_nickname)).setText("");
        Host.click(nick.findViewById(R.id.left_btn));
        assertEquals(nick.getString(R.string.msg_fail_setnick), toast());
        assertFalse("an empty nickname is not taken", nick.isFinishing());
        ((EditText) nick.findViewById(R.id.ed_nickname)).setText("the admin");
        Host.click(nick.findViewById(R.id.left_btn));
        Host.result(data, nick);

        Host.click(data.findViewById(R.id.right_btn));
        assertEquals(String.format(data.getString(R.string.no_support_nick), "admin"), toast());
        assertNull(last("/ba/user/edit"));

        Host.click(data.findViewById(R.id.tx_nickname));
        nick = (NicknameInputActivity) Host.follow();
        ((EditText) nick.findViewById(R.id.ed_nickname)).setText("Runner");
        Host.click(nick.findViewById(R.id.left_btn));
        Host.result(data, nick);
        Host.answer("ba/user/edit", "{\"status\":0,\"code\":1,\"msg\":\"busy\"}");
        Host.click(data.findViewById(R.id.right_btn));
        Host.waitFor("the answer", () -> last("/ba/user/edit") != null
                && data.getString(R.string.msg_fail_upload).equals(toast()));
        assertFalse(data.isFinishing());
    }

    @Test
    public void aClearedSignatureShowsThePlaceholderAndReopensEmpty() throws Exception {
        PersonalDataActivity data = openPersonalData();
        Host.click(data.findViewById(R.id.sign_layout));
        SignInputActivity sign = (SignInputActivity) Host.follow();
        Host.click(sign.findViewById(R.id.left_btn));
        Host.result(data, sign);
        assertEquals(data.getString(R.string.club_unwrite_text), text(data, R.id.tx_signature_edited));

        Host.click(data.findViewById(R.id.sign_layout));
        sign = (SignInputActivity) Host.follow();
        EditText field = sign.findViewById(R.id.ed_sign);
        assertEquals("", field.getText().toString());
        assertEquals(sign.getString(R.string.data_sign_tip), field.getHint().toString());
    }

    @Test
    public void myQrCodeCarriesMyUserId() throws Exception {
        View me = meTab(Host.startLoggedIn());
        Host.click(me.findViewById(R.id.iv_avatar));
        UserDetailActivity space = (UserDetailActivity) Host.follow();
        Host.waitFor("my details", () -> space.findViewById(R.id.btn_mine_qrcode).isShown());

        Host.click(space.findViewById(R.id.btn_mine_qrcode));
        UserQRCodeActivity qr = (UserQRCodeActivity) Host.follow();
        assertEquals("Tester", text(qr, R.id.tv_name));
        ImageView code = qr.findViewById(R.id.iv_arcode);
        assertTrue("a QR code drawn", code.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() > 0);
    }

    @Test
    public void inviteFriendsOpensTheInvitePage() throws Exception {
        Host.answer("ba/sys/constants", "{\"status\":1,\"constants\":{\"USER_INVITE_PAGE_URL\":\"http://invite.example/page\"}}");
        View me = meTab(Host.startLoggedIn());
        Host.click(me.findViewById(R.id.tv_invite_friend));
        InviteFriendActivity invite = (InviteFriendActivity) next();
        assertEquals("USER_INVITE_PAGE_URL", last("/ba/sys/constants").query.get("names"));
        WebView web = invite.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://invite.example/page"));

        // The page hands the app what to share through its script bridge.
        invite.toAppShare("{\"isShow\":true,\"shareTitle\":\"Join me\",\"shareUrl\":\"http://invite.example/s\"}");
        Host.click(invite.findViewById(R.id.right_btn));
        assertNotNull("the share choices", shown(R.id.gridview));
    }

    static PersonalDataActivity openPersonalData() throws Exception {
        Activity main = Host.startLoggedIn();
        View me = meTab(main);
        Host.waitFor("the profile", () -> me.findViewById(R.id.container_complete_info).isShown());
        assertEquals("3", ((TextView) me.findViewById(R.id.tv_act_count)).getText().toString());
        Host.click(me.findViewById(R.id.container_complete_info));
        PersonalDataActivity data = (PersonalDataActivity) Host.follow();
        assertNotNull(data);
        return data;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
