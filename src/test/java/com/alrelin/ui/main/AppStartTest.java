package com.alrelin.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.data.sys.VersionInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.service.BackgroundDownloadService;
import com.alrelin.utils.MD5Tools;
import com.alrelin.widget.dialog.InstallAppDialog;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.login.LoginActivity;
import com.alrelin.ui.main.fragment.MainMeTabFragment;
import com.alrelin.ui.main.fragment.MainMsgTabFragment;
import com.alrelin.ui.settings.SettingsActivity;
import com.alrelin.widget.dialog.MainPermissionDeclareDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void forgetRequests() throws IOException {
        Host.server().http.clearRequests();
    }

    /** A first start: the declaration not yet agreed and nobody logged in. */
    static Intent firstStart() {
        LocalStore.shareInstance().setPureValue("privacy_declare", "");
        WJSession.sharedWJSession().logoutAndClearKey();
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @After
    public void forgetTheVersionAndReviewState() throws IOException {
        Host.answer("ba/sys/version/check", "{\"status\":0,\"code\":404,\"msg\":\"\"}");
        Host.answer("ba/sys/check_version", "{\"status\":1,\"result\":false}");
        Common.CHECKING = false;
        LocalStore.shareInstance().setHasNewVersion(false);
        LocalStore.shareInstance().saveDownloadedApk("");
    }

    @Test
    public void launcherShowsThePrivacyDeclarationThenLogin() throws Exception {
        Intent launcher = firstStart();
        assertEquals(AppStart.class.getName(), launcher.getComponent().getClassName());

        AppStart start = Host.launch(AppStart.class, launcher);
        DialogFragment declaration = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("permission_dialog");
        assertNotNull("privacy declaration shown", declaration);
        assertFalse("download progress hidden", start.findViewById(R.id.tv_downloading).isShown());

        Host.click(declaration.getView().findViewById(R.id.tv_agree));
        Activity next = Host.follow();
        assertEquals(LoginActivity.class, next.getClass());
        assertEquals("read", LocalStore.shareInstance().getPureValue("privacy_declare"));

        RecordedRequest startup = Host.server().http.awaitRequest("/ba/sys/startup", 5000);
        assertNotNull("the launcher reports its start", startup);
        assertNotNull(startup.fields.get("device_code"));
        assertNotNull(startup.fields.get("market_id"));
    }

    @Test
    public void refusingTheDeclarationExplainsAndCloses() {
        AppStart start = Host.launch(AppStart.class, firstStart());
        DialogFragment declaration = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("permission_dialog");

        Host.click(declaration.getView().findViewById(R.id.tv_refuse));
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();

        assertTrue(start.isFinishing());
        assertNull("no screen after the launcher", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", LocalStore.shareInstance().getPureValue("privacy_declare"));
    }

    @Test
    public void whileTheAppIsUnderReviewMainHasNoMessageTab() throws Exception {
        Host.answer("ba/sys/check_version", "{\"status\":1,\"result\":true}");
        LocalStore.shareInstance().setPureValue("privacy_declare", "read");
        WJSession.sharedWJSession().parserSessionInfo(new JSONObject("{\"_key\":\"k10001\",\"user\":{\"userID\":10001}}"));
        Application app = RuntimeEnvironment.getApplication();
        Host.launch(AppStart.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Host.waitFor("the review state", () -> Common.CHECKING);

        Activity main = Host.follow();
        FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter();
        assertEquals(4, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            assertFalse(adapter.getPage(i) instanceof MainMsgTabFragment);
        }
        assertTrue(adapter.getPage(3) instanceof MainMeTabFragment);
    }

    @Test
    public void theDeclarationsDocumentsOpenAndStepThrough() {
        AppStart start = Host.launch(AppStart.class, firstStart());
        DialogFragment declaration = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("permission_dialog");

        Host.click(declaration.getView().findViewById(R.id.tv_declare));
        UserDeclareAgeementActivity document = (UserDeclareAgeementActivity) Host.follow();
        WebView web = document.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://im.portal.example/declare/declare.html"));

        Host.click(document.findViewById(R.id.right_btn));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/declare/permission_declare.html"));
        Host.click(document.findViewById(R.id.right_btn));
        assertFalse(document.isFinishing());
        Host.click(document.findViewById(R.id.right_btn));
        assertTrue("closed after the last document", document.isFinishing());
        assertTrue("the declaration still waits for an answer", declaration.getDialog().isShowing());
    }

    @Test
    public void loggedInUserReachesMainAndSwitchesTabs() throws Exception {
        Activity main = Host.startLoggedIn();
        assertEquals(MainActivity.class, main.getClass());

        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager pager = main.findViewById(R.id.view_pager);
        FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) pager.getAdapter();
        assertEquals(5, adapter.getCount());
        assertEquals(main.getString(R.string.main_tab_label_me),
                ((TextView) tabs.getTabAt(4).findViewById(R.id.title)).getText().toString());

        Host.click(tabs.getTabAt(1));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(adapter.getPage(1) instanceof MainMsgTabFragment);
        assertTrue(((MainActivity) main).isMsgTab());

        Host.click(tabs.getTabAt(4));
        assertEquals(4, pager.getCurrentItem());
        assertTrue(adapter.getPage(4) instanceof MainMeTabFragment);
        assertTrue(adapter.getPage(4).getView().isShown());
    }

    @Test
    public void mainDeclaresItsPermissionsAndClosesTheDeclarationOnceGranted() throws Exception {
        MainActivity main = (MainActivity) Host.startLoggedIn();
        MainPermissionDeclareDialog declaration = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainPermissionDeclareDialog) {
                declaration = (MainPermissionDeclareDialog) fragment;
            }
        }
        assertNotNull("permission declaration shown", declaration);
        assertTrue(declaration.getDialog().isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Host.click(declaration.getView().findViewById(R.id.tv_agree));
        assertNull("closed", declaration.getDialog());
    }

    @Test
    public void startChecksTheVersionAndSettingsOffersTheUpdate() throws Exception {
        Activity main = Host.startLoggedIn();
        RecordedRequest check = Host.server().http.awaitRequest("/ba/sys/version/check", 5000);
        assertNotNull("the launcher checks the version", check);
        assertEquals("true", check.query.get("autoCheck"));

        Host.answer("ba/sys/version/check", "{\"status\":1,\"updateType\":1,\"newVersion\":\"3.7.0\","
                + "\"message\":\"Faster start\",\"address\":\"http://127.0.0.1:1/app.apk\"}");
        SettingsActivity settings = openSettings(main);
        Host.click(settings.findViewById(R.id.check_update));
        Host.waitFor("the update dialog", () -> shown("Faster start") != null);
        assertNotNull(shown(settings.getString(R.string.immed_update)));
        assertTrue(LocalStore.shareInstance().getHasNewVersion());
        RecordedRequest manual = Host.server().http.getRequests().stream()
                .filter(r -> r.path.equals("/ba/sys/version/check") && "false".equals(r.query.get("autoCheck")))
                .findFirst().orElse(null);
        assertNotNull("a manual check", manual);
        assertEquals("202401240", manual.query.get("versionCode"));

        Host.click(shown(settings.getString(R.string.late_said)));
        assertNull("dialog closed", shown("Faster start"));
    }

    @Test
    public void aNewVersionFoundEarlierIsDownloadedOnWifi() throws Exception {
        VersionInfo found = new VersionInfo();
        found.setNewVersion("3.7.0");
        found.setUpdateType(1);
        found.setAddress("http://127.0.0.1:1/app.apk");
        LocalStore.shareInstance().saveNewVersionInfo(found);
        LocalStore.shareInstance().setHasNewVersion(true);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        Host.startLoggedIn();
        Host.waitFor("the background download", () -> shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .anyMatch(i -> i.getComponent().getClassName().equals(BackgroundDownloadService.class.getName())));
    }

    @Test
    public void aDownloadedNewVersionIsOfferedForInstall() throws Exception {
        File apk = new File(FileUtils.getFileCachePath(), "SuperClub_3.7.0.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "apk".getBytes());
        VersionInfo found = new VersionInfo();
        found.setNewVersion("3.7.0");
        found.setUpdateType(1);
        found.md5 = MD5Tools.MD5(apk);
        LocalStore.shareInstance().saveNewVersionInfo(found);
        LocalStore.shareInstance().saveDownloadedApk("3.7.0");
        LocalStore.shareInstance().setHasNewVersion(true);

        Host.startLoggedIn();
        Host.waitFor("the install offer", () -> ShadowDialog.getLatestDialog() instanceof InstallAppDialog);
        InstallAppDialog offer = (InstallAppDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.tv_done).performClick();
        Host.settle();
        assertFalse(offer.isShowing());
        // This device has no package installer, which the app tells the user.
        Host.waitFor("no installer", () -> ShadowToast.getLatestToast() != null && toast().contains("官网"));
    }

    @Test
    public void manualCheckWithoutUpdateSaysSo() throws Exception {
        LocalStore.shareInstance().setHasNewVersion(false);
        SettingsActivity settings = openSettings(Host.startLoggedIn());
        assertFalse(settings.findViewById(R.id.tv_VersionTag).isShown());

        Host.click(settings.findViewById(R.id.check_update));
        Host.waitFor("no new version", () -> ShadowToast.getLatestToast() != null
                && settings.getString(R.string.msg_not_new_version).equals(toast()));
    }

    /** The Me tab's settings entry. */
    static SettingsActivity openSettings(Activity main) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        Host.click(((SmartTabLayout) main.findViewById(R.id.tabLayout)).getTabAt(4));
        View me = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(4).getView();
        Host.click(me.findViewById(R.id.rl_setting));
        return (SettingsActivity) Host.follow();
    }

    /** The shown TextView in any window whose text is text, or null. */
    static TextView shown(String text) {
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

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }
}
