package com.alrelin.ui.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.main.MainActivity;
import com.alrelin.ui.me.AccountActivity;
import com.alrelin.ui.settings.SettingsActivity;
import com.alrelin.utils.MD5Tools;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.alrelin.Host.last;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    public static final String SESSION = "{\"status\":1,\"_key\":\"k20002\",\"user\":{\"userID\":20002,\"nick\":\"Runner\"}}";

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void forgetRequests() throws IOException {
        Host.server().http.clearRequests();
        Host.answer("ba/account/phone/code/request", "{\"status\":1}");
    }

    @Test
    public void passwordLoginReachesMain() throws Exception {
        Host.answer("ba/account/phone/login/check", "{\"status\":1,\"checkStatus\":1}");
        Host.answer("ba/account/phone/login", SESSION);
        LoginActivity login = (LoginActivity) Host.startLoggedOut();

        LoginByPwdActivity byPwd = (LoginByPwdActivity) enterPhone(login, "13800138000");
        ((EditText) byPwd.findViewById(R.id.pwdEdt)).setText("secret1");
        Host.click(byPwd.findViewById(R.id.loginBtn));
        Host.waitFor("the login answer", byPwd::isFinishing);

        RecordedRequest sent = last("/ba/account/phone/login");
        assertEquals("13800138000", sent.fields.get("phone"));
        assertEquals("1", sent.fields.get("auth_str_type"));
        assertEquals(MD5Tools.MD5("secret1"), sent.fields.get("auth_str"));

        Host.result(login, byPwd);
        assertEquals(MainActivity.class, Host.follow().getClass());
        assertTrue(login.isFinishing());
        assertEquals("k20002", WJSession.sharedWJSession().getKey());
    }

    @Test
    public void codeLoginSendsTheCodeAndLogsInOnceFourDigitsAreTyped() throws Exception {
        Host.answer("ba/account/phone/login/check", "{\"status\":1,\"checkStatus\":0,\"isNewPhone\":0}");
        Host.answer("ba/account/phone/login", SESSION);
        LoginActivity login = (LoginActivity) Host.startLoggedOut();

        LoginByCodeActivity byCode = (LoginByCodeActivity) enterPhone(login, "13800138000");
        Host.waitFor("the code request", () -> last("/ba/account/phone/code/request") != null);
        assertEquals("13800138000", last("/ba/account/phone/code/request").fields.get("phone"));
        Host.waitFor("the code sent", () -> !byCode.findViewById(R.id.reSendTv).isEnabled());
        assertEquals(byCode.getString(R.string.msg_verifi_code), toast());

        ((EditText) byCode.findViewById(R.id.code)).setText("1234");
        Host.waitFor("the login answer", byCode::isFinishing);
        RecordedRequest sent = last("/ba/account/phone/login");
        assertEquals("2", sent.fields.get("auth_str_type"));
        assertEquals("1234", sent.fields.get("auth_str"));

        Host.result(login, byCode);
        assertEquals(MainActivity.class, Host.follow().getClass());
        assertEquals("k20002", WJSession.sharedWJSession().getKey());
    }

    @Test
    public void loginAsksForTheAgreementAndRejectsABadPhone() throws Exception {
        LoginActivity login = (LoginActivity) Host.startLoggedOut();
        CheckBox agreed = login.findViewById(R.id.cb_privacy_agreement);
        assertFalse(agreed.isChecked());

        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800138000");
        Host.click(login.findViewById(R.id.btn_login));
        DialogFragment agreement = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("permission_dialog");
        assertNotNull("the agreement is asked for first", agreement);
        Host.click(agreement.getView().findViewById(R.id.tv_agree));
        assertTrue(agreed.isChecked());
        assertNull("nothing sent before the agreement", last("/ba/account/phone/login/check"));

        ((EditText) login.findViewById(R.id.ed_phone)).setText("1380013");
        Host.click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.msg_not_phone_invalid), toast());
        assertNull(last("/ba/account/phone/login/check"));
    }

    @Test
    public void aWrongPasswordIsReportedAndLeavesTheUserLoggedOut() throws Exception {
        Host.answer("ba/account/phone/login/check", "{\"status\":1,\"checkStatus\":1}");
        Host.answer("ba/account/phone/login", "{\"status\":0,\"code\":30001,\"msg\":\"Wrong password\"}");
        LoginByPwdActivity byPwd = (LoginByPwdActivity) enterPhone((LoginActivity) Host.startLoggedOut(), "13800138000");

        ((EditText) byPwd.findViewById(R.id.pwdEdt)).setText("abc");
        Host.click(byPwd.findViewById(R.id.loginBtn));
        assertEquals(byPwd.getString(R.string.msg_pwd_min_length_error), toast());
        assertNull(last("/ba/account/phone/login"));

        ((EditText) byPwd.findViewById(R.id.pwdEdt)).setText("secret2");
        Host.click(byPwd.findViewById(R.id.loginBtn));
        Host.waitFor("the login answer", () -> last("/ba/account/phone/login") != null && "Wrong password".equals(toast()));
        assertFalse(byPwd.isFinishing());
        assertEquals("", WJSession.sharedWJSession().getKey());
    }

    @Test
    public void logoutFromSettingsReturnsToLogin() throws Exception {
        Activity main = Host.startLoggedIn();
        SettingsActivity settings = openSettings(main);

        Host.click(settings.findViewById(R.id.logout));
        Host.click(shown(R.id.btn_done));
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class, Host.follow().getClass());
        assertEquals("", WJSession.sharedWJSession().getKey());
    }

    @Test
    public void changePasswordFromTheAccountScreen() throws Exception {
        Host.answer("ba/account/bind/check", "{\"status\":1,\"bind\":{\"phone\":1,\"phoneNum\":\"13800138000\",\"wx\":1,\"qq\":1}}");
        Host.answer("ba/account/warning/check", "{\"status\":1,\"warning\":0}");
        Host.answer("ba/account/phone/pswd/modify", "{\"status\":1}");
        Activity main = Host.startLoggedIn();
        View me = meTab(main);
        Host.waitFor("the bind status", () -> me.findViewById(R.id.rl_manager).isShown());
        Host.click(me.findViewById(R.id.rl_manager));
        AccountActivity account = (AccountActivity) Host.follow();
        Host.waitFor("the account rows", () -> account.findViewById(R.id.rl_updatePwd).isShown());

        Host.click(account.findViewById(R.id.rl_updatePwd));
        ModifyPwdActivity modify = (ModifyPwdActivity) Host.follow();
        ((EditText) modify.findViewById(R.id.pwdEdt0)).setText("newpass1");
        ((EditText) modify.findViewById(R.id.pwdEdt)).setText("newpass2");
        Host.click(modify.findViewById(R.id.loginBtn));
        assertEquals(modify.getString(R.string.msg_pwd_not_comment), toast());
        assertNull(last("/ba/account/phone/pswd/modify"));

        ((EditText) modify.findViewById(R.id.pwdEdt)).setText("newpass1");
        Host.click(modify.findViewById(R.id.loginBtn));
        Host.waitFor("the change", modify::isFinishing);
        assertEquals(MD5Tools.MD5("newpass1"), last("/ba/account/phone/pswd/modify").fields.get("pswd"));
        assertEquals(modify.getString(R.string.msg_modify_success), toast());
        assertEquals(1, shadowOf(modify).getResultCode());
    }

    /** Types phone on the login screen, agrees and logs in; returns the screen that the check opens. */
    public static Activity enterPhone(LoginActivity login, String phone) {
        ((CheckBox) login.findViewById(R.id.cb_privacy_agreement)).setChecked(true);
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        Host.click(login.findViewById(R.id.btn_login));
        return next();
    }

    /** Waits for the app to start an activity, then starts it. */
    public static Activity next() {
        Host.waitFor("a new screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Host.follow();
    }

    public static View meTab(Activity main) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        Host.click(((SmartTabLayout) main.findViewById(R.id.tabLayout)).getTabAt(pager.getAdapter().getCount() - 1));
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(pager.getAdapter().getCount() - 1).getView();
    }

    public static SettingsActivity openSettings(Activity main) {
        Host.click(meTab(main).findViewById(R.id.rl_setting));
        return (SettingsActivity) Host.follow();
    }

    public static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    /** The shown view with id in the topmost window that has one, or null. */
    public static View shown(int id) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).findViewById(id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    /** The shown TextView in any window whose text is text, or null. */
    public static TextView shown(String text) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = find(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
