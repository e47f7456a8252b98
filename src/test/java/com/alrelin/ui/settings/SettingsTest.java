package com.alrelin.ui.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.login.LoginActivity;
import com.alrelin.ui.pay.DrawCashApplyActivity;
import com.alrelin.ui.pay.MyWalletActivity;
import com.alrelin.ui.pay.WalletTest;
import com.alrelin.utils.klog.KLog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import androidx.fragment.app.DialogFragment;

import static com.alrelin.Host.last;
import static com.alrelin.ui.login.LoginTest.openSettings;
import static com.alrelin.ui.login.LoginTest.shown;
import static com.alrelin.ui.login.LoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Test
    public void notificationSwitchIsSavedOnTheServerOrTurnedBack() throws Exception {
        Host.answer("ba/user/settings/get", "{\"status\":1,\"settings\":{\"GLOBAL_NOTIFY\":true,\"SPORT_NOTIFY\":true}}");
        Host.answer("ba/user/settings/update", "{\"status\":1}");
        SettingsActivity settings = openSettings(Host.startLoggedIn());
        // stored off here, so the box is checked only once the server's state has come back
        LocalStore.shareInstance().setNotifiSet(10001, 0);
        Host.click(settings.findViewById(R.id.notification_setting));
        NotifySettingActivity notify = (NotifySettingActivity) Host.follow();
        CompoundButton global = notify.findViewById(R.id.cb_notify);
        Host.waitFor("state", () -> last("/ba/user/settings/get") != null && global.isChecked());

        Host.click(global);
        Host.waitFor("saved", () -> notify.getString(R.string.setting_succ).equals(toast()));
        assertEquals("0", last("/ba/user/settings/update").fields.get("global_notify"));
        assertFalse(global.isChecked());

        // The server refuses: the switch goes back to where it was.
        Host.answer("ba/user/settings/update", "{\"status\":0,\"code\":500,\"msg\":\"busy\"}");
        Host.click(global);
        Host.waitFor("refused", () -> notify.getString(R.string.setting_fail).equals(toast()));
        assertFalse(global.isChecked());
    }

    @Test
    public void soundSwitchedOffStaysOffAfterALanguageWithOtherDigitsIsChosen() throws Exception {
        Host.answer("ba/user/settings/get", "{\"status\":1,\"settings\":{\"GLOBAL_NOTIFY\":true,\"SPORT_NOTIFY\":true}}");
        SettingsActivity settings = openSettings(Host.startLoggedIn());
        Host.click(settings.findViewById(R.id.notification_setting));
        NotifySettingActivity notify = (NotifySettingActivity) Host.follow();
        Host.click(notify.findViewById(R.id.cb_sound));
        assertFalse(((CompoundButton) notify.findViewById(R.id.cb_sound)).isChecked());
        notify.finish();

        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(new java.util.Locale("fa"));
        try {
            Host.click(settings.findViewById(R.id.notification_setting));
            NotifySettingActivity again = (NotifySettingActivity) Host.follow();
            assertFalse(((CompoundButton) again.findViewById(R.id.cb_sound)).isChecked());
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    @Test
    public void feedbackNeedsTextAndContactThenIsSent() throws Exception {
        Host.answer("ba/sys/feedback", "{\"status\":1}");
        SettingsActivity settings = openSettings(Host.startLoggedIn());
        Host.click(settings.findViewById(R.id.feedback));
        FeedbackActivity feedback = (FeedbackActivity) Host.follow();
        ((EditText) feedback.findViewById(R.id.feedback_article)).setText("The map is slow");
        Host.click(feedback.findViewById(R.id.right_btn));
        assertEquals(feedback.getString(R.string.input_illegal), toast());

        ((EditText) feedback.findViewById(R.id.feedback_contact)).setText("13800000000");
        Host.click(feedback.findViewById(R.id.right_btn));
        Host.waitFor("sent", feedback::isFinishing);
        assertEquals("The map is slow", last("/ba/sys/feedback").fields.get("content"));
        assertEquals("13800000000", last("/ba/sys/feedback").fields.get("contact"));
        assertEquals("3.6.1", last("/ba/sys/feedback").query.get("app_version"));
    }

    @Test
    public void developerOptionsAskForTheDayPasswordOrOpenInADebugBuild() throws Exception {
        SettingsActivity settings = openSettings(Host.startLoggedIn());
        assertEquals("v 3.6.1", ((TextView) settings.findViewById(R.id.app_version)).getText().toString());
        Host.click(settings.findViewById(R.id.about_super_club));
        AboutActivity about = (AboutActivity) Host.follow();
        assertEquals("v 3.6.1", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
        for (int i = 0; i < 10; i++) {
            Host.click(about.findViewById(R.id.app_ico));
        }
        EditText password = (EditText) shown(R.id.popup_input_message);
        password.setText("guess");
        Host.click(shown(R.id.btn_done));
        assertEquals("just go die!", toast());
        assertEquals(null, shadowOf(about).getNextStartedActivity());

        WJApplication.DEBUG = true;
        try {
            Host.click(settings.findViewById(R.id.ico_and_name_and_version));
            DeveloperActivity developer = (DeveloperActivity) Host.follow();
            boolean log = KLog.IS_SHOW_LOG;
            Host.click(developer.findViewById(R.id.cb_log));
            assertEquals(!log, KLog.IS_SHOW_LOG);
            KLog.IS_SHOW_LOG = log;
        } finally {
            WJApplication.DEBUG = false;
        }
    }

    @Test
    public void accountIsCancelledAfterAgreeingAndConfirmingTwice() throws Exception {
        Host.answer("ba/sys/user/destory/info", "{\"status\":1,\"result\":{\"nickName\":\"Tester\",\"num\":10001,\"balance\":12345,\"phone\":\"138\",\"wechat\":\"\",\"qq\":\"\"}}");
        Host.answer("ba/sys/user/destory", "{\"status\":1,\"result\":true}");
        Host.wakeEventBus();
        SettingsActivity settings = openSettings(Host.startLoggedIn());
        Host.click(settings.findViewById(R.id.destory));
        DestoryActivity destory = (DestoryActivity) Host.follow();
        Host.click(destory.findViewById(R.id.tv_save));
        assertEquals("请先勾选“同意注销我的账户”", toast());

        Host.click(destory.findViewById(R.id.cb_agreement));
        Host.click(destory.findViewById(R.id.tv_save));
        Host.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Host.waitFor("account summary", () -> destory.getSupportFragmentManager().findFragmentByTag("") != null);
        DialogFragment summary = (DialogFragment) destory.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(((android.widget.TextView) summary.getView().findViewById(R.id.tv_content)).getText().toString().contains("123.45"));
        Host.click(summary.getView().findViewById(R.id.tv_right));
        Host.waitFor("cancelled", () -> last("/ba/sys/user/destory") != null && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Host.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Host.waitFor("logged out", () -> "".equals(WJSession.sharedWJSession().getKey()));
        assertTrue(destory.isFinishing());
        assertEquals(LoginActivity.class, com.alrelin.ui.login.LoginTest.next().getClass());
    }

    @Test
    public void accountSummaryOutlivesARotationAndStillCancels() throws Exception {
        Host.answer("ba/sys/user/destory/info", "{\"status\":1,\"result\":{\"nickName\":\"Tester\",\"num\":10001,\"balance\":12345,\"phone\":\"138\",\"wechat\":\"\",\"qq\":\"\"}}");
        Host.answer("ba/sys/user/destory", "{\"status\":1,\"result\":true}");
        Host.wakeEventBus();
        SettingsActivity settings = openSettings(Host.startLoggedIn());
        Host.click(settings.findViewById(R.id.destory));
        DestoryActivity destory = (DestoryActivity) Host.follow();
        Host.click(destory.findViewById(R.id.cb_agreement));
        Host.click(destory.findViewById(R.id.tv_save));
        Host.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Host.waitFor("account summary", () -> destory.getSupportFragmentManager().findFragmentByTag("") != null);

        int since = Host.requests("/ba/sys/user/destory").size();
        destory.recreate();
        Host.settle();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().contains("123.45"));
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        Host.await("/ba/sys/user/destory", since);
    }

    @Test
    public void pageLinkOpensInTheAppsBrowserWithTheSession() throws Exception {
        Host.answer("ba/money/gatheraccount/list", "{\"status\":1,\"idverify\":0,\"withdrawRoleURL\":\"http://127.0.0.1/rules.html\",\"bind\":[],\"unbind\":[]}");
        MyWalletActivity wallet = WalletTest.openWallet(3);
        Host.click(wallet.findViewById(R.id.rl_my_withdrawals));
        DrawCashApplyActivity draw = (DrawCashApplyActivity) Host.follow();
        Host.waitFor("rules", () -> last("/ba/money/gatheraccount/list") != null && draw.findViewById(R.id.set_account_layout).isEnabled());
        Host.click(draw.findViewById(R.id.rules));
        WebBrowserActivity page = (WebBrowserActivity) Host.follow();
        String loaded = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1/rules.html?_key=k10001"));
    }
}
