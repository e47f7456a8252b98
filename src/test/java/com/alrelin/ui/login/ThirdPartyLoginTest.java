package com.alrelin.ui.login;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.ui.me.AccountActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.alrelin.Host.last;
import static com.alrelin.ui.login.LoginTest.meTab;
import static com.alrelin.ui.login.LoginTest.next;
import static com.alrelin.ui.login.LoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat and QQ sign-in through their stand-ins, which answer "not installed" and failure, and the
 * account screen's bindings.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void forgetRequests() throws IOException {
        Host.server().http.clearRequests();
        Host.answer("ba/account/phone/code/request", "{\"status\":1}");
        Host.answer("ba/account/warning/check", "{\"status\":1,\"warning\":0}");
        Host.answer("ba/account/bind/check", "{\"status\":1,\"bind\":{\"phone\":0,\"wx\":0,\"qq\":0}}");
    }

    @Test
    public void weChatLoginWithoutWeChatSaysSoAndStaysOnLogin() {
        LoginActivity login = (LoginActivity) Host.startLoggedOut();
        ((CheckBox) login.findViewById(R.id.cb_privacy_agreement)).setChecked(true);

        Host.click(login.findViewById(R.id.btn_weixin));
        assertEquals("未安装微信", toast());
        assertFalse(login.isFinishing());
        assertNull(last("/ba/account/thirdparty/login"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void qqLoginFailureIsReported() {
        LoginActivity login = (LoginActivity) Host.startLoggedOut();
        ((CheckBox) login.findViewById(R.id.cb_privacy_agreement)).setChecked(true);

        Host.click(login.findViewById(R.id.btn_qq));
        assertTrue(toast(), toast().startsWith("QQ登录失败"));
        assertFalse(login.isFinishing());
        assertNull(last("/ba/account/thirdparty/login"));
    }

    @Test
    public void theAccountScreenBindsAPhone() throws Exception {
        Host.answer("ba/account/phone/bind/check", "{\"status\":1,\"checkStatus\":0}");
        Host.answer("ba/account/phone/bind", "{\"status\":1}");
        AccountActivity account = openAccount();
        assertEquals(account.getString(R.string.bind), text(account, R.id.tv_bind_phone));

        Host.click(account.findViewById(R.id.rl_phone));
        PhoneRegLoginActivity phone = (PhoneRegLoginActivity) Host.follow();
        assertEquals(phone.getString(R.string.phone_send_check_code), text(phone, R.id.loginBtn));
        ((EditText) phone.findViewById(R.id.phone)).setText("13700137000");
        Host.click(phone.findViewById(R.id.loginBtn));
        LoginByCodeActivity byCode = (LoginByCodeActivity) next();
        assertEquals("13700137000", last("/ba/account/phone/bind/check").fields.get("phone"));

        Host.answer("ba/account/bind/check", "{\"status\":1,\"bind\":{\"phone\":1,\"phoneNum\":\"13700137000\",\"wx\":0,\"qq\":0}}");
        ((EditText) byCode.findViewById(R.id.code)).setText("4321");
        Host.waitFor("the binding", byCode::isFinishing);
        assertEquals("4321", last("/ba/account/phone/bind").fields.get("auth_code"));
        Host.result(phone, byCode);
        assertTrue(phone.isFinishing());
        Host.result(account, phone);
        Host.waitFor("the new bindings", () -> text(account, R.id.tv_phone).contains("13700137000"));
        assertEquals(account.getString(R.string.replace), text(account, R.id.tv_bind_phone));
    }

    @Test
    public void aPhoneBoundToAnotherUserIsRefused() throws Exception {
        Host.answer("ba/account/phone/bind/check", "{\"status\":1,\"checkStatus\":1}");
        AccountActivity account = openAccount();
        Host.click(account.findViewById(R.id.rl_phone));
        PhoneRegLoginActivity phone = (PhoneRegLoginActivity) Host.follow();

        ((EditText) phone.findViewById(R.id.phone)).setText("13700137000");
        Host.click(phone.findViewById(R.id.loginBtn));
        Host.waitFor("the check", () -> phone.getString(R.string.has_bind_with_other_user).equals(toast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void bindingWeChatOrQqWithoutTheirAppsFails() throws Exception {
        AccountActivity account = openAccount();

        Host.click(account.findViewById(R.id.rl_wx));
        assertEquals("未安装微信", toast());
        Host.click(account.findViewById(R.id.rl_qq));
        assertTrue(toast(), toast().startsWith("QQ登录失败"));
        assertNull(last("/ba/account/thirdparty/bind"));
        assertEquals(account.getString(R.string.bind), text(account, R.id.tv_bind_wechat));
    }

    /** Me tab, then the row that offers to bind accounts. */
    static AccountActivity openAccount() throws Exception {
        Activity main = Host.startLoggedIn();
        View me = meTab(main);
        Host.waitFor("the bind status", () -> me.findViewById(R.id.rl_merge).isShown());
        Host.click(me.findViewById(R.id.rl_merge));
        AccountActivity account = (AccountActivity) Host.follow();
        Host.waitFor("the account's bindings", () -> account.getString(R.string.phone).equals(text(account, R.id.tv_phone)));
        return account;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
