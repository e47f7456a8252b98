package com.alrelin.ui.album;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.standin.StandIn;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.me.MeInfo;
import com.alrelin.ui.user.UserAlbumActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.picviwer.PictureDetailViewerActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    private static StandIn server;
    private static int mark;

    private static final String PHOTOS = "{\"status\":1,\"more\":0,\"start\":\"1\",\"clubID\":0,"
            + "\"privileges\":{\"canDeleteAlbum\":1,\"canEditAlbumName\":1,\"canCopyToMyAlbum\":1,\"canDeletePhoto\":1,\"canUploadPhoto\":1,\"canManager\":1},"
            + "\"photos\":[{\"photoID\":601,\"path\":\"http://img.example/p601.jpg\",\"createTime\":1700000000000,"
            + "\"uploadUserNick\":\"Tester\",\"uploadUserID\":10001,\"commentCount\":1}]}";

    @BeforeClass
    public static void server() throws IOException {
        server = Host.server();
    }

    @Before
    public void albums() throws IOException {
        mark = server.http.getRequests().size();
        Host.answer("ba/album/list", "{\"status\":1,\"more\":0,\"start\":\"2\",\"albums\":["
                + "{\"albumID\":41,\"title\":\"Summer trails\",\"photoCount\":1,\"albumType\":1,\"isDefault\":0},"
                + "{\"albumID\":42,\"title\":\"City rides\",\"photoCount\":0,\"albumType\":1,\"isDefault\":0}]}");
        Host.answer("ba/album/photo/list", PHOTOS);
    }

    /** The user's path to the own albums: the me tab, then its album button. */
    static Activity openMyAlbums() throws Exception {
        Activity main = Host.startLoggedIn();
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(4));
        Host.click(main.findViewById(R.id.btn_album));
        Activity albums = Host.follow();
        assertEquals(MyAlbumActivity.class, albums.getClass());
        ListView list = albums.findViewById(R.id.lvRefresh);
        Host.waitFor("the albums", () -> row(list, "City rides") != null);
        return albums;
    }

    @Test
    public void myAlbumOpensItsPhotosAndUploadsPickedPictures() throws Exception {
        Activity albums = openMyAlbums();
        ListView list = albums.findViewById(R.id.lvRefresh);
        tap(list, row(list, "Summer trails"));
        Activity photos = Host.follow();
        assertEquals(MyAlbumPhotosListActivityNew.class, photos.getClass());
        assertEquals("41", request("/ba/album/photo/list").query.get("album_id"));
        ListView grid = photos.findViewById(R.id.lvRefresh);
        Host.waitFor("the photos", () -> grid.getAdapter().getCount() > grid.getHeaderViewsCount() + grid.getFooterViewsCount());

        Host.answer("upload/ba/image/album", "{\"status\":1,\"url\":\"http://img.example/p602\",\"fid\":\"602\"}");
        Host.answer("ba/album/photo/create", "{\"status\":1}");
        Host.click(photos.findViewById(R.id.btn_uploading_photo));
        choose(photos.getString(R.string.selete_album_pictures));
        Host.pick(photos, photo());
        // on mobile data the app asks first, and uploads nothing until the user agrees
        assertEquals(photos.getString(R.string.msg_is_use_mobile_newwork_to_upload),
                ((TextView) popup().getContentView().findViewById(R.id.tv_message)).getText().toString());
        assertEquals(null, Host.last("/upload/ba/image/album", mark));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        RecordedRequest upload = request("/upload/ba/image/album");
        assertEquals(1, upload.files.size());
        RecordedRequest created = request("/ba/album/photo/create");
        assertEquals("41", created.query.get("album_id"));
        assertTrue(created.query.get("photos").startsWith("http://img.example/p602"));
    }

    @Test
    public void photosThatTheServerRefusedAreSentAgainWithTheNextPick() throws Exception {
        Activity albums = openMyAlbums();
        ListView list = albums.findViewById(R.id.lvRefresh);
        tap(list, row(list, "Summer trails"));
        Activity photos = Host.follow();
        ListView grid = photos.findViewById(R.id.lvRefresh);
        Host.waitFor("the photos", () -> grid.getAdapter().getCount() > grid.getHeaderViewsCount() + grid.getFooterViewsCount());
        String refused = "{\"status\":0,\"code\":500,\"msg\":\"busy\"}";
        int uploads = Host.requests("/upload/ba/image/album").size();
        int creates = Host.requests("/ba/album/photo/create").size();

        // a refused upload is tried 12 times in all, as a failed one is, and then left for later
        Host.answer("upload/ba/image/album", refused);
        uploadPicked(photos);
        Host.waitFor("the upload's tries", () -> Host.requests("/upload/ba/image/album").size() >= uploads + 12);
        idle(500);
        assertEquals(uploads + 12, Host.requests("/upload/ba/image/album").size());

        // so is a refused album record of an uploaded photo
        Host.answer("upload/ba/image/album", "{\"status\":1,\"url\":\"http://img.example/p603\",\"fid\":\"603\"}");
        Host.answer("ba/album/photo/create", refused);
        uploadPicked(photos);
        Host.waitFor("the album record's tries", () -> Host.requests("/ba/album/photo/create").size() >= creates + 12);
        idle(500);
        assertEquals(creates + 12, Host.requests("/ba/album/photo/create").size());

        // the next pick sends all three again, and each is recorded
        Host.answer("ba/album/photo/create", "{\"status\":1}");
        uploadPicked(photos);
        Host.waitFor("the three recorded", () -> Host.requests("/ba/album/photo/create").size() == creates + 15
                && !photos.findViewById(R.id.tv_uploading_tip).isShown());
    }

    /** Runs the main looper for ms, giving the app's requests and their answers time to come. */
    static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Host.settle();
            Thread.sleep(20);
        }
    }

    /** Picks a photo through the upload button and agrees to send it on mobile data. */
    private static void uploadPicked(Activity photos) throws IOException {
        Host.click(photos.findViewById(R.id.btn_uploading_photo));
        choose(photos.getString(R.string.selete_album_pictures));
        Host.pick(photos, photo());
        assertEquals(photos.getString(R.string.msg_is_use_mobile_newwork_to_upload),
                ((TextView) popup().getContentView().findViewById(R.id.tv_message)).getText().toString());
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
    }

    @Test
    public void newAlbumIsCreatedWithItsNameAndAnEmptyNameIsRefused() throws Exception {
        Activity albums = openMyAlbums();
        Host.answer("ba/album/create", "{\"status\":1}");

        Host.click(albums.findViewById(R.id.right_btn));
        ((EditText) popup().getContentView().findViewById(R.id.popup_input_message)).setText("   ");
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        assertEquals(albums.getString(R.string.msg_input_content), toast());
        assertEquals(null, Host.last("/ba/album/create", mark));

        Host.click(albums.findViewById(R.id.right_btn));
        ((EditText) popup().getContentView().findViewById(R.id.popup_input_message)).setText("Winter hikes");
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        RecordedRequest created = request("/ba/album/create");
        assertEquals("Winter hikes", created.fields.get("title"));
        assertEquals("1", created.query.get("album_type"));
        assertEquals("10001", created.query.get("ref_id"));
        Host.waitFor("the list loaded again", () -> server.http.getRequests().subList(mark, server.http.getRequests().size())
                .stream().filter(r -> r.path.equals("/ba/album/list")).count() >= 2);
    }

    @Test
    public void photoOpensInTheViewerAndItsDetailTakesAComment() throws Exception {
        Activity albums = openMyAlbums();
        Host.answer("ba/album/photo/detail", "{\"status\":1,\"photoDetail\":{\"isLike\":0,\"likeUsers\":[],"
                + "\"photoInfo\":{\"photo\":{\"photoID\":601,\"path\":\"http://img.example/p601.jpg\",\"commentCount\":1,"
                + "\"createTime\":1700000000000},\"uploadUser\":{\"userID\":10001,\"nick\":\"Tester\"}}}}");
        Host.answer("ba/album/photo/comment/list", "{\"status\":1,\"more\":0,\"start\":1,\"comments\":["
                + "{\"commentID\":81,\"text\":\"What a view\",\"user\":{\"userID\":10003,\"nick\":\"Walker\"}}]}");
        Host.answer("ba/album/photo/comment/create", "{\"status\":1}");
        ListView list = albums.findViewById(R.id.lvRefresh);
        tap(list, row(list, "Summer trails"));
        Activity photos = Host.follow();
        ListView grid = photos.findViewById(R.id.lvRefresh);
        Host.waitFor("the photos", () -> photoView(grid) != null);

        Host.click(photoView(grid));
        Activity viewer = Host.follow();
        assertEquals(PictureDetailViewerActivity.class, viewer.getClass());
        Host.click(viewer.findViewById(R.id.layout_comment));
        Activity detail = Host.follow();
        assertEquals(PhotoDetailActivity.class, detail.getClass());
        assertEquals("601", request("/ba/album/photo/detail").query.get("photo_id"));
        ListView comments = detail.findViewById(R.id.lvRefresh);
        Host.waitFor("the comments", () -> row(comments, "What a view") != null);

        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(detail.findViewById(R.id.input_layout).isShown());
        ((EditText) detail.findViewById(R.id.etInput)).setText("Agreed");
        Host.click(detail.findViewById(R.id.bt_send));
        RecordedRequest sent = request("/ba/album/photo/comment/create");
        assertEquals("Agreed", sent.fields.get("content"));
        assertEquals("601", sent.query.get("photo_id"));
        assertEquals("0", sent.query.get("refComment_id"));
    }

    @Test
    public void aPhotoDeletedInTheViewerGivesWayToTheNextOne() throws Exception {
        Host.answer("ba/album/photo/list", PHOTOS.replace("]}", ",{\"photoID\":602,\"path\":\"http://img.example/p602.jpg\","
                + "\"createTime\":1700000000000,\"uploadUserNick\":\"Tester\",\"uploadUserID\":10001,\"commentCount\":5}]}"));
        Host.answer("ba/album/photo/delete", "{\"status\":1}");
        Activity albums = openMyAlbums();
        ListView list = albums.findViewById(R.id.lvRefresh);
        tap(list, row(list, "Summer trails"));
        Activity photos = Host.follow();
        ListView grid = photos.findViewById(R.id.lvRefresh);
        Host.waitFor("the photos", () -> photoView(grid) != null);

        Host.click(photoView(grid));
        Activity viewer = Host.follow();
        TextView comments = viewer.findViewById(R.id.photo_comment_count);
        assertEquals("1", comments.getText().toString());
        Host.click(viewer.findViewById(R.id.right_btn));
        choose(viewer.getString(R.string.delete_photo));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        assertEquals("601", request("/ba/album/photo/delete").query.get("photo_ids"));
        Host.waitFor("the next photo's counts", () -> "5".equals(comments.getText().toString()));
    }

    @Test
    public void photosOfAnotherUsersAlbumAreCopiedToAnAlbumOfMine() throws Exception {
        Activity main = Host.startLoggedIn();
        Host.answer("ba/album/photo/copy", "{\"status\":1}");
        MeInfo runner = new MeInfo();
        runner.userID = 10002;
        runner.nickName = "Runner";
        // what the album button of the user's space does
        UIHelper.startMyAlbumActivity(main, 0, 1, 10002, runner);
        Activity theirs = Host.follow();
        assertEquals(UserAlbumActivity.class, theirs.getClass());
        ListView list = theirs.findViewById(R.id.album_other_list);
        Host.waitFor("their albums", () -> row(list, "Summer trails") != null);
        assertEquals("10002", request("/ba/album/list").query.get("ref_id"));

        tap(list, row(list, "Summer trails"));
        Activity photos = Host.follow();
        assertEquals(AlbumPhotosListActivity.class, photos.getClass());
        ListView grid = photos.findViewById(R.id.lvRefresh);
        Host.waitFor("the photos", () -> photoView(grid) != null);
        Host.click(photos.findViewById(R.id.right_btn));
        Host.click(photoView(grid));
        Host.click(photos.findViewById(R.id.layout_move));

        MyAlbumActivity mine = (MyAlbumActivity) Host.follow();
        ListView myList = mine.findViewById(R.id.lvRefresh);
        Host.waitFor("my albums", () -> row(myList, "City rides") != null);
        tap(myList, row(myList, "City rides"));
        Host.result(photos, mine);
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        RecordedRequest copy = request("/ba/album/photo/copy");
        assertEquals("42", copy.query.get("album_id"));
        assertEquals("601", copy.query.get("photo_ids"));
    }

    @Test
    public void clubAlbumWithoutUploadRightOffersNoUpload() throws Exception {
        Activity main = Host.startLoggedIn();
        Host.answer("ba/album/photo/list", PHOTOS.replace("\"canUploadPhoto\":1", "\"canUploadPhoto\":0")
                .replace("\"canManager\":1", "\"canManager\":0"));
        AlbumInfo album = new AlbumInfo();
        album.albumID = 43;
        album.title = "Club outings";
        album.albumType = MyAlbumActivity.ALBUM_TYPE_CLUB;
        // what an album row of the club's home does
        UIHelper.startMyAlbumPhotosListActivity(main, album, album.albumType, new ClubInfo());
        Activity photos = Host.follow();
        ListView grid = photos.findViewById(R.id.lvRefresh);
        Host.waitFor("the photos", () -> photoView(grid) != null);
        assertEquals("43", request("/ba/album/photo/list").query.get("album_id"));
        assertFalse(photos.findViewById(R.id.btn_uploading_photo).isEnabled());
        assertEquals(photos.getString(R.string.move), ((TextView) photos.findViewById(R.id.right_btn)).getText().toString());
    }

    /** The first photo of the album's photo grid, scrolled into view; null while none shows. */
    static View photoView(ListView grid) {
        for (int position = 0; position < grid.getCount(); position++) {
            grid.setSelection(position);
            Host.settle();
            for (int i = 0; i < grid.getChildCount(); i++) {
                View photo = grid.getChildAt(i).findViewById(R.id.iv_photo_0);
                if (photo != null && photo.isShown()) {
                    return photo;
                }
            }
        }
        return null;
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    /** The row of list that shows text, scrolled into view as the user does; null if none. */
    static View row(ListView list, String text) {
        for (int position = 0; position < list.getCount(); position++) {
            list.setSelection(position);
            Host.settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder out = new StringBuilder();
                collect(list.getChildAt(i), out);
                if (out.toString().contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Taps row, a shown row of list. */
    static void tap(ListView list, View row) {
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Host.settle();
    }

    static String shown(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The last request to path that this test's app sent, waiting for one while there is none. */
    static RecordedRequest request(String path) {
        return Host.await(path, mark);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row with this label in the list dialog that the screen shows. */
    static void choose(String label) {
        ListView list = popup().getContentView().findViewById(R.id.popup_dialog_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                Host.settle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** A small JPEG file, as the camera or the gallery holds it. */
    static File photo() throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }
}
