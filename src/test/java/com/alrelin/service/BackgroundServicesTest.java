package com.alrelin.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.KeepLiveActivity;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.emoInput.FaceListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.alrelin.Host.last;
import static com.alrelin.ui.login.LoginTest.meTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    static final String NO_DATA = "{\"status\":0,\"code\":404,\"msg\":\"\"}";

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @After
    public void noUpdate() throws IOException {
        // The announced version would reach every later start in this JVM.
        Host.answer("ba/sys/version/check", NO_DATA);
    }

    static void network(int type) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void facePackageIsDownloadedUnzippedAndAdded() throws Exception {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(Host.served("face/cats.zip")))) {
            zip.putNextEntry(new ZipEntry("cats/1.png"));
            zip.write("cat".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        Host.answer("ba/face/store/list", "{\"status\":1,\"banners\":[],\"faces\":[{\"packageID\":\"p1\",\"name\":\"Cats\",\"isAllowDownload\":1,"
                + "\"url\":\"" + Host.server().http.getUrl() + "/face/cats.zip\",\"illustration\":{\"content\":\"12 cats\"}}]}");
        Host.answer("ba/face/my/add", "{\"status\":1}");
        Activity main = Host.startLoggedIn();
        // The app starts the face service at launch; the system creates it.
        Host.service(DownFaceService.class);
        Host.click(meTab(main).findViewById(R.id.rl_faceshop));
        FaceListActivity faces = (FaceListActivity) Host.follow();
        ListView list = faces.findViewById(R.id.faceList);
        Host.waitFor("face list", () -> list.getChildCount() > list.getHeaderViewsCount());
        View row = list.getChildAt(list.getHeaderViewsCount());

        Host.click(row.findViewById(R.id.dlBtn));
        Host.waitFor("package added", () -> last("/ba/face/my/add") != null);
        assertEquals("p1", last("/ba/face/my/add").query.get("packageID"));
        assertEquals(1, LocalStore.shareInstance().getPackageIsDown("p1"));
        Host.waitFor("installed mark", () -> row.findViewById(R.id.status).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row.findViewById(R.id.pro).getVisibility());
    }

    @Test
    public void faceShopClosesItsProgressWhenTheListIsRefused() throws Exception {
        Host.answer("ba/face/store/list", NO_DATA);
        Activity main = Host.startLoggedIn();
        int since = Host.requests("/ba/face/store/list").size();
        Host.click(meTab(main).findViewById(R.id.rl_faceshop));
        Host.follow();
        Host.await("/ba/face/store/list", since);
        Host.waitFor("progress closed", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof WJProgressDialog && d.isShowing()));
    }

    @Test
    public void updateIsDownloadedInTheBackgroundOnWifi() throws Exception {
        Files.write(Host.served("update/app-3.7.0.apk").toPath(), new byte[20000]);
        Host.answer("ba/sys/version/check", "{\"status\":1,\"updateType\":1,\"newVersion\":\"3.7.0\",\"message\":\"New\","
                + "\"address\":\"" + Host.server().http.getUrl() + "/update/app-3.7.0.apk\"}");
        network(ConnectivityManager.TYPE_WIFI);
        // The first start learns of the new version; the next one finds no downloaded package.
        Host.startLoggedIn();
        Host.waitFor("version saved", () -> LocalStore.shareInstance().getHasNewVersion());
        Host.startLoggedIn();
        Host.waitFor("download service", () -> Host.deliver(BackgroundDownloadService.class) != null);
        Host.waitFor("downloaded", () -> "3.7.0".equals(LocalStore.shareInstance().getDownloadedApk()));
        File apk = new File(LocalStore.shareInstance().getNewVersionInfo().getApkDir(), LocalStore.shareInstance().getNewVersionInfo().getApkName());
        assertEquals(20000, apk.length());
    }

    @Test
    public void updateWaitsForWifi() throws Exception {
        Host.answer("ba/sys/version/check", "{\"status\":1,\"updateType\":1,\"newVersion\":\"3.7.1\",\"message\":\"New\",\"address\":\"http://127.0.0.1/x.apk\"}");
        network(ConnectivityManager.TYPE_MOBILE);
        Host.startLoggedIn();
        Host.waitFor("version saved", () -> LocalStore.shareInstance().getHasNewVersion());
        Host.startLoggedIn();
        assertNull(Host.deliver(BackgroundDownloadService.class));
    }

    @Test
    public void networkChangeStartsTheRecordUploadOncePerChange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.startLoggedIn();
        while (shadowOf(app).getNextStartedService() != null) {
            // services that the start itself asked for
        }
        network(ConnectivityManager.TYPE_WIFI);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.settle();
        Intent upload = shadowOf(app).getNextStartedService();
        assertNotNull(upload);
        assertEquals(SportRecordUploadService.class.getName(), upload.getComponent().getClassName());
        // The same network again is no change.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.settle();
        assertNull(shadowOf(app).getNextStartedService());
        network(ConnectivityManager.TYPE_MOBILE);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.settle();
        assertEquals(SportRecordUploadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void screenOffShowsTheKeepAlivePageUntilUnlock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.startLoggedIn();
        Host.service(DownFaceService.class);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Host.settle();
        KeepLiveActivity keepLive = (KeepLiveActivity) Host.follow();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        Host.settle();
        assertTrue(keepLive.isFinishing());
    }
}
