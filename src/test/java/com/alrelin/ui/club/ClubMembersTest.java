package com.alrelin.ui.club;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;


import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.club.detail.ClubMemberStatsActivity;
import com.alrelin.ui.space.UserDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static com.alrelin.Host.last;
import static com.alrelin.ui.club.ClubDiscoveryTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 21: a club's members: list, choose, grant roles, remove, statistics. */
@RunWith(RobolectricTestRunner.class)
public class ClubMembersTest {

    /** The members grouped by role, as both member list requests read them. */
    static final String MEMBERS = "{\"status\":1,\"more\":0,\"start\":\"\",\"limitDelNum\":20,\"members\":["
            + "{\"roleType\":2,\"roleName\":\"Master\",\"users\":[{\"userID\":10001,\"nick\":\"Tester\"}]},"
            + "{\"roleType\":4,\"roleName\":\"Manager\",\"users\":[{\"userID\":10002,\"nick\":\"Wang\"}]},"
            + "{\"roleType\":1,\"roleName\":\"Member\",\"users\":[{\"userID\":10003,\"nick\":\"Zhao\"},{\"userID\":10004,\"nick\":\"Qian\"}]}]}";

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void forgetRequests() throws IOException {
        Host.server().http.clearRequests();
    }

    @Test
    public void memberSeesTheClubsMembersByRole() throws Exception {
        Host.answer("ba/club/memeber/list", MEMBERS);
        Activity detail = ClubHomeTest.openClub("{\"clubID\":7,\"title\":\"Hikers\",\"roleType\":1,\"memberCount\":4}");
        Host.click(detail.findViewById(R.id.memberCount));
        Activity members = Host.follow();
        assertEquals(ClubMemberListActivity.class, members.getClass());
        Host.waitFor("members", () -> shows(members, "成员(2)"));
        assertEquals("7", last("/ba/club/memeber/list").query.get("club_id"));
        Host.click(ClubDiscoveryTest.rowOf(ClubDiscoveryTest.find(members.getWindow().getDecorView(), "成员(2)")));
        ClubDiscoveryTest.waitShows(members, "Zhao");
    }

    @Test
    public void aMembersRowOpensTheirSpace() throws Exception {
        Host.answer("ba/club/memeber/list", MEMBERS);
        Activity detail = ClubHomeTest.openClub("{\"clubID\":7,\"title\":\"Hikers\",\"roleType\":1,\"memberCount\":4}");
        Host.click(detail.findViewById(R.id.memberCount));
        Activity members = Host.follow();
        Host.waitFor("members", () -> shows(members, "成员(2)"));
        Host.click(ClubDiscoveryTest.rowOf(ClubDiscoveryTest.find(members.getWindow().getDecorView(), "成员(2)")));
        ClubDiscoveryTest.waitShows(members, "Zhao");
        Host.click(ClubDiscoveryTest.rowOf(ClubDiscoveryTest.find(members.getWindow().getDecorView(), "Zhao")));
        android.content.Intent space = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no space opened", space);
        assertEquals(UserDetailActivity.class.getName(), space.getComponent().getClassName());
        assertEquals(10003L, space.getLongExtra("userID", 0));
    }

    @Test
    public void masterGrantsAMemberTheManagerRole() throws Exception {
        Host.answer("ba/club/memeber/list", MEMBERS);
        Host.answer("ba/club/member/role/change", "{\"status\":1}");
        Activity manager = openManager();
        Host.click(manager.findViewById(R.id.managerLayout));
        Activity grant = Host.follow();
        assertEquals(ClubGrantMemberActivity.class, grant.getClass());
        GridView holders = grant.findViewById(R.id.userGrid);
        Host.waitFor("role holders", () -> holders.getAdapter() != null && holders.getCount() == 2);
        assertTrue(shows(grant, "Wang"));

        Host.click(holders.getChildAt(1));
        Activity choose = Host.follow();
        assertEquals(ClubChooseMemberOrderByPYActivity.class, choose.getClass());
        ListView candidates = choose.findViewById(R.id.linkman_list);
        Host.waitFor("candidates", () -> candidates.getCount() > 2);
        assertNull("holders of the role are no candidates", rowOrNull(candidates, "Wang"));
        Host.click(row(candidates, "Zhao").findViewById(R.id.cb));
        Host.click(choose.findViewById(R.id.right_btn));
        Host.waitFor("role granted", choose::isFinishing);
        RecordedRequest sent = last("/ba/club/member/role/change");
        assertEquals("10003", sent.fields.get("user_ids"));
        assertEquals("4", sent.fields.get("role_type"));

        Host.server().http.clearRequests();
        Host.result(grant, choose);
        Host.waitFor("holders reloaded", () -> last("/ba/club/memeber/list") != null);
    }

    @Test
    public void masterRemovesAMember() throws Exception {
        Host.answer("ba/club/memeber/list", MEMBERS);
        Host.answer("ba/club/member/remove", "{\"status\":1}");
        Activity manager = openManager();
        Host.click(manager.findViewById(R.id.delLayout));
        Activity remove = Host.follow();
        assertEquals(ClubMemberRemoveActivity.class, remove.getClass());
        ListView removable = remove.findViewById(R.id.listview);
        Host.waitFor("removable members", () -> removable.getCount() > 4);
        assertNull("the master is not removable", rowOrNull(removable, "Tester"));
        Host.click(row(removable, "Qian"));
        Host.click(remove.findViewById(R.id.right_btn));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Host.click(confirm.getContentView().findViewById(R.id.btn_done));
        Host.waitFor("member removed", () -> last("/ba/club/member/remove") != null);
        assertEquals("10004", last("/ba/club/member/remove").fields.get("user_ids"));
    }

    @Test
    public void onlyOneVicePresidentIsGrantedAtATime() throws Exception {
        Host.answer("ba/club/memeber/list", MEMBERS);
        Activity manager = openManager();
        Host.click(manager.findViewById(R.id.vpLayout));
        Activity grant = Host.follow();
        GridView holders = grant.findViewById(R.id.userGrid);
        Host.waitFor("no vice president yet", () -> holders.getAdapter() != null && holders.getCount() == 1);
        Host.click(holders.getChildAt(0));
        Activity choose = Host.follow();
        ListView candidates = choose.findViewById(R.id.linkman_list);
        Host.waitFor("candidates", () -> candidates.getCount() > 2);
        Host.click(row(candidates, "Zhao").findViewById(R.id.cb));
        Host.click(row(candidates, "Qian").findViewById(R.id.cb));
        Host.click(choose.findViewById(R.id.right_btn));
        assertEquals(choose.getString(R.string.ex_club_max_vp_count), CreateClubTest.toast());
        assertNull(last("/ba/club/member/role/change"));
        assertFalse(choose.isFinishing());
    }

    @Test
    public void removingNobodyAsksToChooseMembers() throws Exception {
        Host.answer("ba/club/memeber/list", MEMBERS);
        Activity manager = openManager();
        Host.click(manager.findViewById(R.id.delLayout));
        Activity remove = Host.follow();
        ListView removable = remove.findViewById(R.id.listview);
        Host.waitFor("removable members", () -> removable.getCount() > 4);
        Host.click(remove.findViewById(R.id.right_btn));
        assertEquals(remove.getString(R.string.please_select_the_member_what_need_removed), CreateClubTest.toast());
        assertNull(last("/ba/club/member/remove"));
    }

    @Test
    public void managerSeesTheMembersStatistics() throws Exception {
        Host.answer("ba/club/member/list/admin", "{\"status\":1,\"more\":0,\"start\":\"\",\"members\":["
                + "{\"userID\":10003,\"nick\":\"Zhao\",\"clubScore\":88,\"rank\":1,\"roleType\":1}]}");
        Activity detail = ClubHomeTest.openClub("{\"clubID\":7,\"title\":\"Hikers\",\"roleType\":4,\"memberCount\":4}");
        Host.click(detail.findViewById(R.id.memberCount));
        Activity stats = Host.follow();
        assertEquals(ClubMemberStatsActivity.class, stats.getClass());
        Host.waitFor("statistics", () -> shows(stats, "Zhao"));
        RecordedRequest sent = last("/ba/club/member/list/admin");
        assertEquals("7", sent.query.get("club_id"));
        assertEquals("0", sent.query.get("query_type"));
    }

    @Test
    public void aRoleWithoutUsersLeavesTheOtherMembersListed() throws Exception {
        Host.answer("ba/club/memeber/list", "{\"status\":1,\"more\":0,\"start\":\"\",\"limitDelNum\":20,\"members\":["
                + "{\"roleType\":2,\"roleName\":\"Master\",\"users\":[{\"userID\":10001,\"nick\":\"Tester\"}]},"
                + "{\"roleType\":3,\"roleName\":\"Vice\"},"
                + "{\"roleType\":1,\"roleName\":\"Member\",\"users\":[{\"userID\":10003,\"nick\":\"Zhao\"}]}]}");
        Activity manager = openManager();
        Host.click(manager.findViewById(R.id.delLayout));
        Activity remove = Host.follow();
        ListView removable = remove.findViewById(R.id.listview);
        Host.waitFor("removable members", () -> rowOrNull(removable, "Zhao") != null);
    }

    @Test
    public void managerMailsTheStatisticsToAnAddressWithAPlus() throws Exception {
        Host.answer("ba/club/member/list/admin", "{\"status\":1,\"more\":0,\"start\":\"\",\"members\":["
                + "{\"userID\":10003,\"nick\":\"Zhao\",\"clubScore\":88,\"rank\":1,\"roleType\":1}]}");
        Host.answer("ba/club/member/mail", "{\"status\":1}");
        Activity detail = ClubHomeTest.openClub("{\"clubID\":7,\"title\":\"Hikers\",\"roleType\":4,\"memberCount\":4}");
        Host.click(detail.findViewById(R.id.memberCount));
        Activity stats = Host.follow();
        Host.waitFor("statistics", () -> shows(stats, "Zhao"));
        Host.click(stats.findViewById(R.id.right_btn));
        ListView export = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_dialog_list);
        export.performItemClick(null, 1, 1);
        Host.settle();
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.popup_input_message)).setText("ann+club@example.com");
        Host.click(input.findViewById(R.id.btn_done));
        Host.waitFor("mail request", () -> last("/ba/club/member/mail") != null);
        assertEquals("ann+club@example.com", last("/ba/club/member/mail").query.get("mail"));
    }

    /** Opens the management screen of a club that the user is master of. */
    static Activity openManager() throws Exception {
        Activity detail = ClubHomeTest.openClub("{\"clubID\":7,\"title\":\"Hikers\",\"roleType\":2,\"memberCount\":4}");
        Host.waitFor("manager button", () -> detail.findViewById(R.id.right_btn).isShown());
        Host.click(detail.findViewById(R.id.right_btn));
        return Host.follow();
    }

    /** The shown row of list that holds text, scrolled to. */
    static View row(ListView list, String text) {
        View row = rowOrNull(list, text);
        assertNotNull("no row shows " + text, row);
        return row;
    }

    static View rowOrNull(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            Host.settle();
            View row = list.getChildAt(i - list.getFirstVisiblePosition());
            if (row != null && ClubDiscoveryTest.find(row, text) != null) {
                return row;
            }
        }
        return null;
    }
}
