package com.alrelin.ui.space;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.widget.ComplaintReasonView;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.search.SearchActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;

import static com.alrelin.ui.act.manager.ActManagerSteps.awaitRequest;
import static com.alrelin.ui.act.manager.ActManagerSteps.popup;
import static com.alrelin.Host.requests;
import static com.alrelin.ui.act.manager.ActManagerSteps.shown;
import static com.alrelin.ui.act.manager.ActManagerSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 33: another user's space, reached by searching for them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class UserSpaceTest {

    static final long ANN = 20002;

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void clear() throws IOException {
        Host.server().http.clearRequests();
    }

    static String detail(int isFriend) {
        return "{\"status\":1,\"userDetail\":{\"userID\":20002,\"nick\":\"Ann\",\"num\":8800,\"gender\":1,\"signature\":\"Runs at dawn\","
                + "\"sports\":[{\"id\":3,\"name\":\"Trail running\"}],\"footprints\":[{\"id\":9,\"name\":\"Tibet\"}]},"
                + "\"abstractInfo\":{\"actCount\":2,\"albumCount\":1,\"clubCount\":1},\"articalCount\":0,\"isFriend\":" + isFriend + "}";
    }

    /** Club tab search for "Ann", her row: her space, loaded. */
    static UserDetailActivity openAnnsSpace(int isFriend) throws Exception {
        Host.answer("ba/search", "{\"status\":1,\"users\":[{\"userID\":20002,\"nick\":\"Ann\"}]}");
        Host.answer("ba/user/detail", detail(isFriend));
        Activity main = Host.startLoggedIn();
        Host.waitFor("search box", () -> main.findViewById(R.id.searchLayout).isShown());
        Host.click(main.findViewById(R.id.searchLayout));
        SearchActivity search = (SearchActivity) Host.follow();
        android.widget.EditText input = search.findViewById(R.id.searchText);
        input.setText("Ann");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Host.waitFor("Ann found", () -> shown(search, "Ann") != null);
        Host.click(com.alrelin.ui.act.manager.ActManagerSteps.row(shown(search, "Ann")));
        UserDetailActivity space = (UserDetailActivity) Host.follow();
        Host.waitFor("profile", () -> shown(space, "Runs at dawn") != null);
        // the cached profile of an earlier visit shows first; the server's one decides the relation
        String relation = space.getString(isFriend == 1 ? R.string.chat : R.string.add_friend);
        Host.waitFor("relation", () -> relation.contentEquals(((android.widget.TextView) space.findViewById(R.id.tv_bottom_text)).getText()));
        return space;
    }

    @Test
    public void spaceShowsTheProfileAndOpensTheUsersActivitiesClubsAndAlbums() throws Exception {
        Host.answer("ba/activity/list/user_all", "{\"status\":1,\"more\":0,\"activities\":[{\"activityID\":31,\"title\":\"Lake run\",\"begin\":1700000000000}]}");
        Host.answer("ba/club/home/list", "{\"status\":1,\"more\":0,\"clubs\":[{\"clubID\":7,\"title\":\"City runners\"}]}");
        Host.answer("ba/album/list", "{\"status\":1,\"more\":0,\"albums\":[{\"albumID\":12,\"title\":\"Dawn runs\",\"photoCount\":3}]}");
        UserDetailActivity space = openAnnsSpace(0);
        assertEquals(String.valueOf(ANN), awaitRequest("/ba/user/detail").query.get("user_id"));
        assertNotNull(shown(space, "Trail running"));
        assertNotNull(shown(space, "Tibet"));
        assertEquals("2", ((android.widget.TextView) space.findViewById(R.id.tv_act_count)).getText().toString());

        Host.click(space.findViewById(R.id.btn_activity));
        Activity acts = Host.follow();
        Host.waitFor("activities", () -> shown(acts, "Lake run") != null);
        assertEquals(String.valueOf(ANN), awaitRequest("/ba/activity/list/user_all").fields.get("user_id"));

        Host.click(space.findViewById(R.id.btn_club));
        Activity clubs = Host.follow();
        Host.waitFor("clubs", () -> shown(clubs, "City runners") != null);

        Host.click(space.findViewById(R.id.btn_album));
        Activity albums = Host.follow();
        Host.waitFor("albums", () -> shown(albums, "Dawn runs") != null);
        assertEquals(String.valueOf(ANN), awaitRequest("/ba/album/list").query.get("ref_id"));
    }

    /** The title bar's "more": the popup list of what may be done with Ann; taps item. */
    static void moreAction(UserDetailActivity space, String item) {
        Host.click(space.findViewById(R.id.right_btn));
        android.widget.ListView list = popup().getContentView().findViewById(R.id.popup_dialog_list);
        View row = com.alrelin.ui.act.manager.ActManagerSteps.row(shown(list, item));
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Host.settle();
    }

    @Test
    public void aFriendGetsARemarkAndTheSpaceReloads() throws Exception {
        Host.answer("ba/user/remark", "{\"status\":1}");
        UserDetailActivity space = openAnnsSpace(1);
        moreAction(space, space.getString(R.string.set_remark));
        Activity remark = Host.follow();
        Host.click(remark.findViewById(R.id.right_btn));
        assertEquals(remark.getString(R.string.msg_set_remark), toast());

        ((EditText) remark.findViewById(R.id.et_remark)).setText("Ann from the lake run");
        assertEquals("Ann from t", ((EditText) remark.findViewById(R.id.et_remark)).getText().toString());
        int loads = requests("/ba/user/detail").size();
        Host.click(remark.findViewById(R.id.right_btn));
        RecordedRequest request = awaitRequest("/ba/user/remark");
        assertEquals(String.valueOf(ANN), request.query.get("user_id"));
        assertEquals("Ann from t", request.fields.get("remark"));
        Host.waitFor("saved", remark::isFinishing);
        Host.result(space, remark);
        Host.waitFor("reloaded", () -> requests("/ba/user/detail").size() > loads);
    }

    @Test
    public void aComplaintNeedsAReasonAndPictureProofThenIsSent() throws Exception {
        Host.answer("ba/sys/complaint/reason/list", "{\"status\":1,\"complaintType\":[{\"compTypeID\":4,\"compTypeName\":\"Spam\"},"
                + "{\"compTypeID\":5,\"compTypeName\":\"Fraud\"}]}");
        Host.answer("upload/ba/image/chat", "{\"status\":1,\"data\":{\"url\":\"http://127.0.0.1/img/p1\",\"fid\":\"p1\"}}");
        Host.answer("ba/sys/complaint/create", "{\"status\":1}");
        UserDetailActivity space = openAnnsSpace(0);
        moreAction(space, space.getString(R.string.complaint));
        Activity complaint = Host.follow();
        assertEquals(ComplaintFromUserDetailActivity.class, complaint.getClass());
        Host.click(complaint.findViewById(R.id.right_btn));
        assertEquals(complaint.getString(R.string.please_select_complaint_reason), toast());

        Host.waitFor("reasons", () -> shown(complaint, "Fraud") != null);
        Host.click(reasonRow(complaint, "Fraud"));
        Host.click(complaint.findViewById(R.id.right_btn));
        assertEquals(complaint.getString(R.string.please_provide_picture_proof), toast());

        android.widget.GridView proof = complaint.findViewById(R.id.gv_picture_proof);
        Host.click(proof.getChildAt(0));
        android.content.Intent picker = org.robolectric.Shadows.shadowOf(complaint).getNextStartedActivity();
        File photo = File.createTempFile("proof", ".jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setMimeType("image/jpeg");
        org.robolectric.Shadows.shadowOf(complaint).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        Host.settle();
        assertEquals(complaint.getString(R.string.can_upload_num_zhang, 8),
                ((android.widget.TextView) complaint.findViewById(R.id.tv_can_upload)).getText().toString());

        Host.click(complaint.findViewById(R.id.right_btn));
        RecordedRequest upload = awaitRequest("/upload/ba/image/chat");
        assertEquals(1, upload.files.size());
        RecordedRequest sent = awaitRequest("/ba/sys/complaint/create");
        assertEquals("5", sent.fields.get("comp_type"));
        assertEquals(String.valueOf(ANN), sent.fields.get("comp_user_id"));
        assertEquals("http://127.0.0.1/img/p1_8x8.jpeg", sent.fields.get("photos"));
        Host.waitFor("sent", complaint::isFinishing);
        assertEquals(ComplaintFinishActivity.class, Host.follow().getClass());
    }

    private static View reasonRow(Activity complaint, String reason) {
        View view = shown(complaint, reason);
        while (!(view instanceof ComplaintReasonView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void ownTagsMissingFromTheServersListStayListed() throws Exception {
        Host.answer("ba/user/detail", "{\"status\":1,\"userDetail\":{\"userID\":10001,\"nick\":\"Tester\","
                + "\"sports\":[{\"id\":3,\"name\":\"Trail running\"},{\"id\":88,\"name\":\"Rowing\"}]},\"abstractInfo\":{\"actCount\":7}}");
        Host.answer("ba/user/attr/list", "{\"status\":1,\"data\":[{\"id\":3,\"name\":\"Trail running\"}]}");
        Activity main = Host.startLoggedIn();
        com.ogaclejapan.smarttablayout.SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        int meTab = ((android.view.ViewGroup) tabs.getChildAt(0)).getChildCount() - 1;
        Host.click(tabs.getTabAt(meTab));
        Host.waitFor("own profile", () -> "7".contentEquals(((android.widget.TextView) main.findViewById(R.id.tv_act_count)).getText()));
        Host.click(main.findViewById(R.id.container_complete_info));
        Activity profile = Host.follow();
        assertNotNull(shown(profile, "Rowing"));
        Host.click(profile.findViewById(R.id.btn_sport_love));
        Activity tagList = Host.follow();
        Host.waitFor("tags", () -> shown(tagList, "Trail running") != null);
        assertNotNull(shown(tagList, "Rowing"));
    }

    @Test
    public void ownSportTagsArePickedAndAnOwnTagIsCreated() throws Exception {
        Host.answer("ba/user/attr/list", "{\"status\":1,\"data\":[{\"id\":3,\"name\":\"Trail running\"},{\"id\":4,\"name\":\"Cycling\"}]}");
        Host.answer("ba/user/attr/create", "{\"status\":1,\"attr\":{\"id\":77,\"name\":\"Kayak\"}}");
        Activity main = Host.startLoggedIn();
        com.ogaclejapan.smarttablayout.SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        int meTab = ((android.view.ViewGroup) tabs.getChildAt(0)).getChildCount() - 1;
        Host.click(tabs.getTabAt(meTab));
        Host.waitFor("profile entry", () -> main.findViewById(R.id.container_complete_info).isShown());
        Host.click(main.findViewById(R.id.container_complete_info));
        Activity profile = Host.follow();
        Host.click(profile.findViewById(R.id.btn_sport_love));
        Activity tagList = Host.follow();
        assertEquals(TagListActivity.class, tagList.getClass());
        assertEquals("2", awaitRequest("/ba/user/attr/list").query.get("type"));
        Host.waitFor("tags", () -> shown(tagList, "Cycling") != null);
        android.widget.ListView list = tagList.findViewById(R.id.list_sport);
        View cycling = com.alrelin.ui.act.manager.ActManagerSteps.row(shown(tagList, "Cycling"));
        list.performItemClick(cycling, list.getPositionForView(cycling), 0);
        Host.settle();

        Host.click(tagList.findViewById(R.id.btn_add_tag));
        Activity addTag = Host.follow();
        ((EditText) addTag.findViewById(R.id.tv_tag)).setText(" Kayak ");
        Host.click(addTag.findViewById(R.id.left_btn));
        Host.result(tagList, addTag);
        RecordedRequest created = awaitRequest("/ba/user/attr/create");
        assertEquals("2", created.fields.get("type"));
        assertEquals("Kayak", created.fields.get("name"));
        Host.waitFor("own tag listed", () -> shown(tagList, "Kayak") != null);

        tagList.onBackPressed();
        Host.result(profile, tagList);
        assertNotNull(shown(profile, "Kayak"));
        assertNotNull(shown(profile, "Cycling"));
    }
}
