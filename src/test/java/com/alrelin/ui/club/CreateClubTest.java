package com.alrelin.ui.club;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.club.detail.ClubTagActivity;
import com.alrelin.ui.club.detail.EditClubProfileActivity;
import com.alrelin.utils.UIHelper;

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

import static com.alrelin.ui.club.ClubDiscoveryTest.clickRow;
import static com.alrelin.Host.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: create a club, and edit its profile, tags and payee. */
@RunWith(RobolectricTestRunner.class)
public class CreateClubTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void forgetRequests() throws IOException {
        Host.server().http.clearRequests();
        Host.answer("ba/club/create/check", "{\"status\":1,\"check\":1}");
        Host.answer("ba/club/title/check", "{\"status\":1}");
        Host.answer("ba/city/list", "{\"status\":1,\"datas\":[{\"id\":1,\"name\":\"Zhejiang\",\"childs\":[{\"id\":571,\"name\":\"Hangzhou\"}]}]}");
        Host.answer("ba/club/attr/list", "{\"status\":1,\"data\":[{\"id\":3,\"name\":\"Hiking\"},{\"id\":4,\"name\":\"Running\"}]}");
        Host.answer("upload/ba/image/activity", "{\"status\":1,\"url\":\"http://img.example/logo\",\"fid\":\"f1\"}");
        Host.answer("ba/club/create", "{\"status\":1}");
        Host.answer("ba/club/edit", "{\"status\":1}");
    }

    @Test
    public void discoveryCreatesAClubFromTheFilledForm() throws Exception {
        Activity create = openCreate();
        fillForm(create, "13800000000");
        Host.click(create.findViewById(R.id.btn_submit));
        Host.waitFor("club created", () -> last("/ba/club/create") != null);
        RecordedRequest sent = last("/ba/club/create");
        assertEquals("Hikers", sent.fields.get("title"));
        assertTrue(sent.fields.get("logo").startsWith("http://img.example/logo"));
        assertEquals("571", sent.fields.get("city_id"));
        assertEquals("3", sent.fields.get("feature"));
        assertEquals("Up we go", sent.fields.get("slogan"));
        assertEquals("Weekend hikes", sent.fields.get("description"));
        assertEquals("Li", sent.fields.get("contact_name"));
        assertEquals("13800000000", sent.fields.get("contact_tel"));

        Host.waitFor("submitted notice", () -> popup() != null && popup().isShowing());
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        assertTrue(create.isFinishing());
        assertEquals(101, shadowOf(create).getResultCode());
    }

    @Test
    public void formIsCheckedBeforeAnythingIsSent() throws Exception {
        Activity create = openCreate();
        Host.click(create.findViewById(R.id.btn_submit));
        assertEquals(create.getString(R.string.must_input_club_name), toast());

        fillForm(create, "1380000000");
        Host.click(create.findViewById(R.id.btn_submit));
        assertEquals(create.getString(R.string.must_input_club_increct_phone), toast());
        assertNull(last("/upload/ba/image/activity"));
        assertNull(last("/ba/club/create"));
    }

    @Test
    public void refusedCreationShowsTheServersReason() throws Exception {
        Host.answer("ba/club/create/check", "{\"status\":1,\"check\":0,\"msg\":\"One club per user\"}");
        Activity main = Host.startLoggedIn();
        UIHelper.startClubMain(main);
        Activity discovery = Host.follow();
        Host.click(discovery.findViewById(R.id.ll_create_club));
        Host.waitFor("refusal", () -> ShadowToast.getLatestToast() != null && "One club per user".equals(toast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void masterEditsTheClubsNameTagsAndPayee() throws Exception {
        Host.answer("ba/club/memeber/list", ClubMembersTest.MEMBERS);
        Host.answer("ba/club/payeeType/update", "{\"status\":1}");
        Activity manager = ClubMembersTest.openManager();

        Host.click(manager.findViewById(R.id.rl_club_name));
        Activity name = Host.follow();
        assertEquals(EditClubProfileActivity.class, name.getClass());
        ((EditText) name.findViewById(R.id.tv_tag)).setText("Hill Hikers");
        Host.click(name.findViewById(R.id.right_btn));
        Host.waitFor("name saved", name::isFinishing);
        assertEquals("Hill Hikers", last("/ba/club/title/check").fields.get("title"));
        assertEquals("Hill Hikers", last("/ba/club/edit").fields.get("title"));
        Host.result(manager, name);
        assertEquals("Hill Hikers", ((TextView) manager.findViewById(R.id.tv_club_detail_club_name)).getText().toString());

        Host.server().http.clearRequests();
        Host.click(manager.findViewById(R.id.rl_club_major));
        Activity tags = Host.follow();
        ListView tagList = tags.findViewById(R.id.list_sport);
        Host.waitFor("tags", () -> tagList.getCount() > 1);
        clickRow(tagList, 1);
        Host.click(tags.findViewById(R.id.right_btn));
        Host.waitFor("tags saved", tags::isFinishing);
        assertEquals("4", last("/ba/club/edit").fields.get("features"));
        Host.result(manager, tags);

        Host.click(manager.findViewById(R.id.rl_club_account));
        Activity payee = Host.follow();
        assertEquals(ClubPayeeTypeSelectActivity.class, payee.getClass());
        int toasts = ShadowToast.shownToastCount();
        Host.click(payee.findViewById(R.id.rl_manager_account));
        Host.waitFor("payee saved", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("2", last("/ba/club/payeeType/update").fields.get("payee_type"));
        payee.onBackPressed();
        Host.result(manager, payee);
        assertEquals(manager.getString(R.string.manager_account), ((TextView) manager.findViewById(R.id.tv_club_account_type)).getText().toString());
    }

    @Test
    public void takenNameIsRefusedAndNotSaved() throws Exception {
        Host.answer("ba/club/memeber/list", ClubMembersTest.MEMBERS);
        Host.answer("ba/club/title/check", "{\"status\":0,\"code\":1,\"msg\":\"Name taken\"}");
        Activity manager = ClubMembersTest.openManager();
        Host.click(manager.findViewById(R.id.rl_club_name));
        Activity name = Host.follow();
        ((EditText) name.findViewById(R.id.tv_tag)).setText("Runners");
        Host.click(name.findViewById(R.id.right_btn));
        Host.waitFor("refusal", () -> ShadowToast.getLatestToast() != null && "Name taken".equals(toast()));
        assertFalse(name.isFinishing());
        assertNull(last("/ba/club/edit"));
    }

    // -- helpers --

    /** From the club discovery screen, as the user starts creating a club. */
    static Activity openCreate() throws Exception {
        Activity main = Host.startLoggedIn();
        UIHelper.startClubMain(main);
        Activity discovery = Host.follow();
        Host.click(discovery.findViewById(R.id.ll_create_club));
        Host.waitFor("create screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity create = Host.follow();
        assertEquals(CreateClubActivity.class, create.getClass());
        return create;
    }

    /** Fills every field of the create form through its pickers and editors. */
    static void fillForm(Activity create, String tel) throws Exception {
        Host.click(create.findViewById(R.id.logoLayout));
        Host.pick(create, photo());

        edit(create, R.id.nameLayout, "Hikers");

        Host.click(create.findViewById(R.id.localLayout));
        Activity city = Host.follow();
        ListView cities = city.findViewById(R.id.lv_province);
        Host.waitFor("provinces", () -> cities.getAdapter() != null && cities.getCount() > 0);
        Host.click(ClubDiscoveryTest.showRow(cities, 0));
        Host.click(ClubDiscoveryTest.showRow(cities, 0));
        Host.result(create, city);

        Host.click(create.findViewById(R.id.rl_club_major));
        Activity tags = Host.follow();
        assertEquals(ClubTagActivity.class, tags.getClass());
        ListView tagList = tags.findViewById(R.id.list_sport);
        Host.waitFor("tags", () -> tagList.getCount() > 0);
        clickRow(tagList, 0);
        Host.click(tags.findViewById(R.id.right_btn));
        Host.result(create, tags);

        edit(create, R.id.rl_club_detail_slogan, "Up we go");
        edit(create, R.id.rl_club_detail_description, "Weekend hikes");
        ((EditText) create.findViewById(R.id.contact_name)).setText("Li");
        ((EditText) create.findViewById(R.id.contact_tel)).setText(tel);
    }

    /** Opens the profile editor of row, types text and saves it back to create. */
    static void edit(Activity create, int row, String text) {
        Host.click(create.findViewById(row));
        Activity editor = Host.follow();
        assertEquals(CreateClubProfileActivity.class, editor.getClass());
        ((EditText) editor.findViewById(R.id.tv_tag)).setText(text);
        Host.click(editor.findViewById(R.id.right_btn));
        Host.waitFor("saved " + text, editor::isFinishing);
        Host.result(create, editor);
    }

    static File photo() throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
