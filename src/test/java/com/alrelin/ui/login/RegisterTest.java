package com.alrelin.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.main.MainActivity;
import com.alrelin.utils.MD5Tools;
import com.alrelin.utils.UIHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import static com.alrelin.ui.login.LoginTest.enterPhone;
import static com.alrelin.Host.last;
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
public class RegisterTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void newPhone() throws IOException {
        Host.server().http.clearRequests();
        Host.answer("ba/account/phone/code/request", "{\"status\":1}");
        Host.answer("ba/account/phone/login/check", "{\"status\":1,\"checkStatus\":0,\"isNewPhone\":1,\"invitationCode\":0}");
        Host.answer("upload/ba/image/avatar", "{\"status\":1,\"url\":\"http://img.example/a1.jpg\"}");
    }

    @Test
    public void aNewPhoneRegistersWithItsCodeAndProfile() throws Exception {
        Host.answer("ba/account/phone/code/auth", "{\"status\":1,\"authResult\":1}");
        Host.answer("ba/account/phone/login", LoginTest.SESSION);
        LoginActivity login = (LoginActivity) Host.startLoggedOut();
        LoginByCodeActivity byCode = (LoginByCodeActivity) enterPhone(login, "13900139000");
        assertEquals(byCode.getString(R.string.next), ((TextView) byCode.findViewById(R.id.loginBtn)).getText().toString());

        ((EditText) byCode.findViewById(R.id.code)).setText("5678");
        RegisterActivity register = (RegisterActivity) next();
        assertEquals("5678", last("/ba/account/phone/code/auth").fields.get("auth_code"));

        ((EditText) register.findViewById(R.id.et_nick)).setText("Newbie");
        ((EditText) register.findViewById(R.id.et_password)).setText("secret3");
        Host.click(register.findViewById(R.id.tv_sex));
        shadowOf((ListView) shown(R.id.popup_dialog_list)).performItemClick(0);
        Host.settle();
        assertEquals(register.getString(R.string.data_gender_man), ((TextView) register.findViewById(R.id.tv_sex)).getText().toString());
        pickPicture(register, R.id.tv_upload_avatar);

        Host.click(register.findViewById(R.id.tv_enter));
        Host.waitFor("the registration", register::isFinishing);
        RecordedRequest upload = last("/upload/ba/image/avatar");
        assertEquals(1, upload.files.size());
        RecordedRequest sent = last("/ba/account/phone/login");
        assertEquals("13900139000", sent.fields.get("phone"));
        assertEquals("5678", sent.fields.get("auth_str"));
        assertEquals("Newbie", sent.fields.get("nick"));
        assertEquals("2", sent.fields.get("gender"));
        assertEquals(MD5Tools.MD5("secret3"), sent.fields.get("password"));
        assertEquals("http://img.example/a1.jpg", sent.fields.get("avatar"));

        Host.result(byCode, register);
        assertTrue(byCode.isFinishing());
        Host.result(login, byCode);
        assertEquals(MainActivity.class, Host.follow().getClass());
        assertEquals("k20002", WJSession.sharedWJSession().getKey());
    }

    @Test
    public void aWrongCodeKeepsTheUserOnTheCodeScreen() throws Exception {
        Host.answer("ba/account/phone/code/auth", "{\"status\":1,\"authResult\":0}");
        LoginByCodeActivity byCode = (LoginByCodeActivity) enterPhone((LoginActivity) Host.startLoggedOut(), "13900139000");

        ((EditText) byCode.findViewById(R.id.code)).setText("0000");
        Host.waitFor("the code check", () -> byCode.getString(R.string.smscode_input_error).equals(toast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(byCode.isFinishing());
    }

    @Test
    public void theRegistrationFormAsksForEachMissingField() throws Exception {
        Host.answer("ba/account/phone/code/auth", "{\"status\":1,\"authResult\":1}");
        LoginByCodeActivity byCode = (LoginByCodeActivity) enterPhone((LoginActivity) Host.startLoggedOut(), "13900139000");
        ((EditText) byCode.findViewById(R.id.code)).setText("5678");
        RegisterActivity register = (RegisterActivity) next();

        Host.click(register.findViewById(R.id.tv_enter));
        assertEquals(register.getString(R.string.please_input_nick), toast());
        ((EditText) register.findViewById(R.id.et_nick)).setText("Newbie");
        ((EditText) register.findViewById(R.id.et_password)).setText("12345");
        Host.click(register.findViewById(R.id.tv_enter));
        assertEquals(register.getString(R.string.set_password_tips), toast());
        ((EditText) register.findViewById(R.id.et_password)).setText("123456");
        Host.click(register.findViewById(R.id.tv_enter));
        assertEquals(register.getString(R.string.please_set_gender), toast());
        Host.click(register.findViewById(R.id.tv_sex));
        shadowOf((ListView) shown(R.id.popup_dialog_list)).performItemClick(1);
        Host.settle();
        Host.click(register.findViewById(R.id.tv_enter));
        assertEquals(register.getString(R.string.please_select_avatar), toast());
        assertNull(last("/ba/account/phone/login"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void aThirdPartyUserPerfectsTheProfileAndIsLoggedIn() throws Exception {
        Host.answer("ba/user/edit", "{\"status\":1}");
        LoginActivity login = (LoginActivity) Host.startLoggedOut();
        WJSession.sharedWJSession().parserSessionInfo(new org.json.JSONObject(LoginTest.SESSION));
        // What the third-party login's success answers with isAppinstalled 0 opens.
        UIHelper.startPerfectUserInfoActivity(login, "http://img.example/qq.jpg", "QQ friend", 1);
        PerfectUserInfoActivity perfect = (PerfectUserInfoActivity) Host.follow();
        assertEquals("QQ friend", ((EditText) perfect.findViewById(R.id.et_nick)).getText().toString());
        assertEquals(perfect.getString(R.string.data_gender_girl), ((TextView) perfect.findViewById(R.id.tv_sex)).getText().toString());

        Host.click(perfect.findViewById(R.id.tv_enter));
        assertEquals(perfect.getString(R.string.set_password_tips), toast());
        ((EditText) perfect.findViewById(R.id.et_password)).setText("secret4");
        ((EditText) perfect.findViewById(R.id.et_invite_code)).setText("777");
        Host.click(perfect.findViewById(R.id.tv_enter));
        Host.waitFor("the profile saved", perfect::isFinishing);
        RecordedRequest sent = last("/ba/user/edit");
        assertEquals("k20002", sent.query.get("_key"));
        assertEquals("QQ friend", sent.fields.get("nick"));
        assertEquals("http://img.example/qq.jpg", sent.fields.get("avatar"));
        assertEquals("1", sent.fields.get("gender"));
        assertEquals(MD5Tools.MD5("secret4"), sent.fields.get("password"));
        assertEquals("777", sent.fields.get("invitation_code"));

        Host.result(login, perfect);
        assertEquals(MainActivity.class, Host.follow().getClass());
    }

    @Test
    public void anAvatarPickedOnThePerfectScreenIsUploadedWithTheSessionKey() throws Exception {
        Host.answer("ba/user/edit", "{\"status\":1}");
        LoginActivity login = (LoginActivity) Host.startLoggedOut();
        WJSession.sharedWJSession().parserSessionInfo(new org.json.JSONObject(LoginTest.SESSION));
        UIHelper.startPerfectUserInfoActivity(login, "http://img.example/qq.jpg", "QQ friend", 1);
        PerfectUserInfoActivity perfect = (PerfectUserInfoActivity) Host.follow();
        pickPicture(perfect, R.id.tv_upload_avatar);
        ((EditText) perfect.findViewById(R.id.et_password)).setText("secret4");
        Host.click(perfect.findViewById(R.id.tv_enter));
        Host.waitFor("the profile saved", perfect::isFinishing);
        assertEquals("k20002", last("/upload/ba/image/avatar").fields.get("_key"));
        assertEquals("http://img.example/a1.jpg", last("/ba/user/edit").fields.get("avatar"));
    }

    @Test
    public void leavingThePerfectScreenAbandonsTheSignUp() throws Exception {
        LoginActivity login = (LoginActivity) Host.startLoggedOut();
        WJSession.sharedWJSession().parserSessionInfo(new org.json.JSONObject(LoginTest.SESSION));
        LocalStore.shareInstance().setThirdpartyID("qq-openid");
        UIHelper.startPerfectUserInfoActivity(login, "http://img.example/qq.jpg", "QQ friend", 1);
        PerfectUserInfoActivity perfect = (PerfectUserInfoActivity) Host.follow();

        perfect.onBackPressed();
        assertTrue(perfect.isFinishing());
        assertEquals("", WJSession.sharedWJSession().getKey());
        assertEquals("", LocalStore.shareInstance().getThirdpartyID());
    }

    /**
     * Clicks entry, which opens the picture picker, and answers it as the picker does once the
     * user picked and cropped a photo.
     */
    public static File pickPicture(Activity screen, int entry) throws IOException {
        File photo = File.createTempFile("photo", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Host.click(screen.findViewById(entry));
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the picture picker opened", picker);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setMimeType("image/jpeg");
        media.setCut(true);
        media.setCutPath(photo.getPath());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        Host.settle();
        return photo;
    }
}
