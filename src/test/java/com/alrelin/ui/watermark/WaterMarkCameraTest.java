package com.alrelin.ui.watermark;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.standin.StandIn;
import com.alrelin.ui.moments.PublishMomentsDynamicActivity;
import com.alrelin.ui.sport.SportMainActivity;
import com.alrelin.ui.watermark.view.WaterMarkDrawLayer;
import com.alrelin.service.sport.step.StepService;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 37: take a photo with a watermark on it and share it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WaterMarkCameraTest.CameraDevice.class)
public class WaterMarkCameraTest {

    /**
     * The camera is a device: this one keeps the picture callback of the app's shot, and the test
     * hands it the JPEG as the device would.
     */
    @Implements(Camera.class)
    public static class CameraDevice extends ShadowCamera {
        static Camera.PictureCallback shot;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            shot = jpeg;
        }
    }

    private static StandIn server;

    private static final String MARKS = "{\"status\":1,\"photos\":["
            + "{\"id\":1,\"name\":\"Plain\",\"lock\":0,\"contents\":[]},"
            + "{\"id\":2,\"name\":\"Finish line\",\"lock\":0,\"contents\":[{\"type\":1,\"dataOrigin\":1,"
            + "\"data\":\"Keep running\",\"x\":0.1,\"y\":0.8,\"font\":20,\"color\":\"#FFFFFF\"}]}]}";

    @BeforeClass
    public static void server() throws IOException {
        server = Host.server();
    }

    /** Each test's app is a new process: no marks loaded by an earlier one. */
    @Before
    public void freshProcess() {
        WaterMarkRepository.reset();
    }

    @Test
    public void photoIsTakenWithTheChosenWatermarkAndSharedToTheMoments() throws Exception {
        int mark = server.http.getRequests().size();
        Host.answer("ba/sys/watermark/list", MARKS);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        CameraDevice.shot = null;

        Activity camera = openCamera();
        WaterMarkDrawLayer drawLayer = camera.findViewById(R.id.drawLayer);
        ViewGroup marks = camera.findViewById(R.id.materialLayer);
        // a blank mark first, then the loaded ones; the second is chosen at first
        Host.waitFor("the watermarks", () -> marks.getChildCount() == 3);
        assertTrue(marks.getChildAt(1).isSelected());
        Host.click(marks.getChildAt(2));
        assertTrue(marks.getChildAt(2).isSelected());
        assertTrue(texts(drawLayer).contains("Keep running"));
        assertEquals("common", Host.last("/ba/sys/watermark/list", mark).query.get("type"));

        Host.click(camera.findViewById(R.id.btnConfirm));
        assertTrue("the shot was taken", CameraDevice.shot != null);
        CameraDevice.shot.onPictureTaken(jpeg(640, 480), null);
        Host.waitFor("the share screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity share = Host.follow();
        assertEquals(WaterMarkShareActivity.class, share.getClass());
        String path = share.getIntent().getExtras().getString(WaterMarkShareActivityBundler.Keys.WATER_MARK_PATH);
        assertTrue(new File(path).length() > 0);

        Host.answer("upload/ba/image/chat", "{\"status\":1,\"url\":\"http://img.example/w1\"}");
        Host.answer("ba/quan/dynamic/create", "{\"status\":1,\"dynamic\":{\"dynamicID\":505,\"user\":{\"userID\":10001},"
                + "\"content\":{\"ctype\":1,\"cContent\":{\"isOriginal\":1,\"text\":\"\",\"images\":[\"http://img.example/w1\"]}}}}");
        GridView targets = share.findViewById(R.id.shareLayer);
        int moments = -1;
        for (int i = 0; i < targets.getAdapter().getCount(); i++) {
            if (targets.getAdapter().getItem(i) == PopupShareDialog.SHARE_MOMENTS) {
                moments = i;
            }
        }
        targets.performItemClick(targets.getChildAt(moments), moments, moments);
        Activity publish = Host.follow();
        assertEquals(PublishMomentsDynamicActivity.class, publish.getClass());
        Host.click(publish.findViewById(R.id.right_btn));
        RecordedRequest upload = await(mark, "/upload/ba/image/chat");
        assertEquals(new File(path).length(), upload.files.get(0).data.length);
        assertTrue(await(mark, "/ba/quan/dynamic/create").fields.get("images").startsWith("http://img.example/w1"));
    }

    @Test
    public void pictureFromTheAlbumGetsTheChosenWatermark() throws Exception {
        Host.answer("ba/sys/watermark/list", MARKS);
        Activity camera = openCamera();
        ViewGroup marks = camera.findViewById(R.id.materialLayer);
        Host.waitFor("the watermarks", () -> marks.getChildCount() == 3);
        Host.click(marks.getChildAt(2));

        Host.click(camera.findViewById(R.id.btnAlbum));
        Activity join = Host.follow();
        assertEquals(WaterMarkJoinActivity.class, join.getClass());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        Files.write(picture.toPath(), jpeg(400, 400));
        Host.pick(join, picture);
        Host.waitFor("the chosen mark", () -> texts(join.findViewById(R.id.drawLayer)).contains("Keep running"));

        Host.click(join.findViewById(R.id.btnConfirm));
        Host.waitFor("the share screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity share = Host.follow();
        assertEquals(WaterMarkShareActivity.class, share.getClass());
        assertTrue(new File(share.getIntent().getExtras().getString(WaterMarkShareActivityBundler.Keys.WATER_MARK_PATH)).length() > 0);
    }

    @Test
    public void lockedSportWatermarkIsNotTakenWithoutTheRecordThatUnlocksIt() throws Exception {
        Host.answer("ba/sys/watermark/list", "{\"status\":1,\"photos\":["
                + "{\"id\":1,\"name\":\"Plain\",\"lock\":0,\"contents\":[]},"
                + "{\"id\":3,\"name\":\"Ten km medal\",\"lock\":1,\"sportType\":1,\"distance\":10000,\"contents\":[{\"type\":1,"
                + "\"dataOrigin\":1,\"data\":\"10 km done\",\"x\":0.1,\"y\":0.8,\"font\":20,\"color\":\"#000000\"}]}]}");
        Activity camera = openCamera();
        ViewGroup marks = camera.findViewById(R.id.materialLayer);
        Host.waitFor("the watermarks", () -> marks.getChildCount() == 3);

        Host.click(marks.getChildAt(2));
        assertFalse(marks.getChildAt(2).isSelected());
        assertTrue(marks.getChildAt(1).isSelected());
        assertFalse(texts(camera.findViewById(R.id.drawLayer)).contains("10 km done"));
        assertTrue(((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_message)).getText().toString().contains(camera.getString(R.string.run)));
    }

    /** From the discover tab's sport row to the sport screen, then its watermark camera button. */
    static Activity openCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Activity main = Host.startLoggedIn();
        Host.service(StepService.class);
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(3));
        Host.click(main.findViewById(R.id.rl_sport));
        Activity sport = Host.follow();
        assertEquals(SportMainActivity.class, sport.getClass());
        Host.click(sport.findViewById(R.id.btn_water_mark));
        Activity camera = Host.follow();
        assertEquals(WaterMarkCameraActivity.class, camera.getClass());
        return camera;
    }

    /** A JPEG as the camera delivers it. */
    static byte[] jpeg(int width, int height) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff336699);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static RecordedRequest await(int mark, String path) {
        return Host.await(path, mark);
    }
}
