package com.alrelin.ui.act;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.api.chat.store.ActNewApplyMsgStore;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.act.manager.ActApplyFormActivity;
import com.alrelin.ui.act.manager.ActInfoManagerActivity;
import com.alrelin.ui.act.manager.ActInsuranceFormActivity;
import com.alrelin.ui.act.manager.ActManagerActivity;
import com.alrelin.ui.act.manager.ActManagerSteps;
import com.alrelin.ui.act.manager.BatchAuditActivity;
import com.alrelin.ui.act.manager.BatchGroupingActivity;
import com.alrelin.ui.act.manager.SendMsgSelectUserActivity;
import com.alrelin.ui.chat.ChatSteps;
import com.alrelin.ui.sms.SmsPackageListActivity;
import com.alrelin.ui.sms.SmsSendActivity;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static com.alrelin.ui.act.ActSteps.count;
import static com.alrelin.ui.act.ActSteps.deliver;
import static com.alrelin.ui.act.ActSteps.forResult;
import static com.alrelin.ui.act.ActSteps.next;
import static com.alrelin.ui.act.ActSteps.popup;
import static com.alrelin.ui.act.ActSteps.text;
import static com.alrelin.ui.act.ActSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: manage an activity from the club tab's manage entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActSteps.CityGeocoder.class)
public class ActManageTest {

    static final String APPLY = "{\"applyID\":%d,\"applyStatus\":%d,\"refundStatus\":-1,\"user\":{\"userID\":%d,\"nick\":\"%s\",\"mobile\":\"1380000000%d\",\"sex\":1}}";

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    static String apply(int id, int status, String nick) {
        return String.format(APPLY, id, status, 20000 + id, nick, id % 10);
    }

    @Test
    public void pendingApplicantsArePassedInABatchAudit() throws Exception {
        Host.answer("ba/activity/admin/apply/list_all", "{\"status\":1,\"groups\":[],\"applys\":[" + apply(901, 0, "Ann") + "," + apply(903, 0, "Cid") + "]}");
        Host.answer("ba/activity/apply/check", "{\"status\":1}");
        Activity manage = openManage();
        ExpandableListView applicants = applicants(manage);
        View pending = row(applicants, R.id.tv_operate, manage.getString(R.string.batch_audit));
        Host.click(pending.findViewById(R.id.tv_operate));
        Activity audit = forResult(manage);
        assertEquals(BatchAuditActivity.class, audit.getClass());
        ListView members = audit.findViewById(R.id.listview);
        Host.waitFor("members", () -> members.findViewById(R.id.tv_name) != null);
        assertEquals("Ann", text(row(members, R.id.tv_name), R.id.tv_name));

        Host.click(audit.findViewById(R.id.tv_tongguo));
        assertEquals(audit.getString(R.string.please_select_audit_user), toast());
        Host.click(row(members, R.id.iv_select));
        int lists = count("/ba/activity/admin/apply/list_all");
        Host.click(audit.findViewById(R.id.tv_tongguo));
        RecordedRequest check = next("/ba/activity/apply/check", 0);
        assertEquals("1", check.fields.get("action"));
        assertEquals("901,903", check.fields.get("apply_ids"));
        Host.waitFor("success", () -> audit.getString(R.string.opera_success).equals(toast()));

        audit.finish();
        deliver(manage, audit);
        next("/ba/activity/admin/apply/list_all", lists + 1);
    }

    @Test
    public void applicantsGetAnSmsOnlyWithinTheBalance() throws Exception {
        Host.answer("ba/activity/admin/apply/list_all", "{\"status\":1,\"groups\":[],\"applys\":[" + apply(911, 1, "Dan") + "," + apply(912, 1, "Eve") + "]}");
        Host.answer("ba/sms/account", "{\"status\":1,\"result\":{\"balance\":1}}");
        Activity manage = openManage();
        applicants(manage);
        Host.click(manage.findViewById(R.id.rl_bottom_item).findViewById(R.id.tv_send_msg));
        Activity select = Host.follow();
        assertEquals(SendMsgSelectUserActivity.class, select.getClass());
        Host.waitFor("balance", () -> text(select, R.id.tv_top).contains("1"));
        ListView members = select.findViewById(R.id.select_memeber_list);
        Host.waitFor("members", () -> members.getAdapter() != null && members.getAdapter().getCount() > 2);

        Host.click(select.findViewById(R.id.tv_next_step));
        assertEquals(select.getString(R.string.select_member), toast());
        Host.click(select.findViewById(R.id.tv_select_all));
        Host.click(select.findViewById(R.id.tv_next_step));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        assertEquals(3840, shadowOf(select).getResultCode());
        assertEquals(SmsPackageListActivity.class, Host.follow().getClass());

        Host.answer("ba/sms/account", "{\"status\":1,\"result\":{\"balance\":5}}");
        Activity again = Host.launch(SendMsgSelectUserActivity.class, select.getIntent());
        Host.waitFor("balance", () -> text(again, R.id.tv_top).contains("5"));
        ListView list = again.findViewById(R.id.select_memeber_list);
        Host.waitFor("members", () -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        Host.click(again.findViewById(R.id.tv_select_all));
        Host.click(again.findViewById(R.id.tv_next_step));
        Activity send = Host.follow();
        assertEquals(SmsSendActivity.class, send.getClass());
        assertEquals("911,912", send.getIntent().getStringExtra("signupUserIds"));
        assertEquals(801, send.getIntent().getLongExtra("activityId", 0));
        Host.answer("ba/sms/send_act_sms", "{\"status\":1}");
        ((EditText) send.findViewById(R.id.et_context)).setText("Bring water");
        Host.click(send.findViewById(R.id.right_btn));
        Host.waitFor("confirmation", () -> popup().isShowing());
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        Host.result(again, send);
        assertTrue(again.isFinishing());
    }

    @Test
    public void ungroupedApplicantsGoIntoANewSubgroup() throws Exception {
        Host.answer("ba/activity/admin/apply/list_all", "{\"status\":1,\"groups\":[],\"applys\":[" + apply(921, 1, "Fay") + "]}");
        Host.answer("ba/activity/admin/group/move/create", "{\"status\":1}");
        Activity manage = openManage();
        ExpandableListView applicants = applicants(manage);
        Host.click(row(applicants, R.id.tv_operate, manage.getString(R.string.batch_sub_group)).findViewById(R.id.tv_operate));
        Activity grouping = forResult(manage);
        assertEquals(BatchGroupingActivity.class, grouping.getClass());
        ListView members = grouping.findViewById(R.id.grouping_memebers_list);
        Host.waitFor("members", () -> grouping.findViewById(R.id.tv_name) != null && "Fay".equals(text(grouping, R.id.tv_name)));

        Host.click(grouping.findViewById(R.id.tv_new_group));
        assertEquals(grouping.getString(R.string.msg_first_select_memeber), toast());
        Host.click(row(members, R.id.tv_name));
        Host.click(grouping.findViewById(R.id.tv_new_group));
        ((EditText) popup().getContentView().findViewById(R.id.popup_input_message)).setText("Team A");
        int lists = count("/ba/activity/admin/apply/list_all");
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        RecordedRequest create = next("/ba/activity/admin/group/move/create", 0);
        assertEquals("Team A", create.fields.get("new_group_name"));
        assertEquals("921", create.query.get("applyIds"));
        assertEquals("801", create.query.get("activity_id"));
        Host.waitFor("created", () -> grouping.getString(R.string.msg_create_group_success).equals(toast()));

        grouping.finish();
        deliver(manage, grouping);
        next("/ba/activity/admin/apply/list_all", lists + 1);
    }

    @Test
    public void theExportMenuOpensTheApplyFormAndTheInsuranceForm() throws Exception {
        Host.answer("ba/activity/admin/apply/list_all", "{\"status\":1,\"groups\":[],\"applys\":[" + apply(941, 1, "Hal") + "]}");
        Host.answer("ba/activity/admin/apply/export", "{\"status\":1,\"url\":\"http://127.0.0.1/form/801\"}");
        Activity manage = openManage();
        applicants(manage);
        Host.click(manage.findViewById(R.id.tv_export));
        int exports = count("/ba/activity/admin/apply/export");
        Host.click(popup().getContentView().findViewById(R.id.check_apply_table));
        assertEquals("1", next("/ba/activity/admin/apply/export", exports).query.get("type"));
        Host.waitFor("apply form", () -> !popup().isShowing());
        Activity form = Host.follow();
        assertEquals(ActApplyFormActivity.class, form.getClass());
        assertTrue(shadowOf((WebView) form.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("http://127.0.0.1/form/801"));

        Host.click(manage.findViewById(R.id.tv_export));
        Host.click(popup().getContentView().findViewById(R.id.create_insurance_table));
        assertEquals("2", next("/ba/activity/admin/apply/export", exports + 1).query.get("type"));
        Host.waitFor("insurance form", () -> !popup().isShowing());
        assertEquals(ActInsuranceFormActivity.class, Host.follow().getClass());
    }

    @Test
    public void aRefusedApplicantListShowsTheServersReason() throws Exception {
        Host.answer("ba/activity/admin/apply/list_all", "{\"status\":0,\"code\":500,\"msg\":\"Not your activity\"}");
        Activity manage = openManage();
        ViewPager pager = manage.findViewById(R.id.vp_list_view);
        pager.setCurrentItem(1);
        Host.waitFor("reason", () -> "Not your activity".equals(toast()));
        ExpandableListView applicants = manage.findViewById(R.id.elv_apply_manager);
        assertEquals(null, applicants.getExpandableListAdapter());
    }

    @Test
    public void aRefundRequestOpensTheRefundCheckWithNothingLeftToCheck() throws Exception {
        Host.answer("ba/activity/admin/apply/list_all", "{\"status\":1,\"isPayeeAccount\":1,\"groups\":[],\"applys\":[" + apply(951, 1, "Ivy").replace("\"refundStatus\":-1", "\"refundStatus\":0") + "]}");
        Host.answer("ba/activity/apply/cancel/list", "{\"status\":1,\"applyCacnels\":[]}");
        Activity manage = openManage("Paid run", 2);
        ExpandableListView applicants = applicants(manage);
        Host.click(row(applicants, R.id.tv_operate, manage.getString(R.string.do_it)).findViewById(R.id.tv_operate));
        Activity refund = Host.follow();
        Host.waitFor("no refund", () -> ActManagerSteps.shown(refund, refund.getString(R.string.msg_no_refund)) != null);
    }

    @Test
    public void newApplicantsOfAnActivityOnALaterPageKeepTheirBadge() throws Exception {
        StringBuilder page = new StringBuilder();
        for (int id = 801; id <= 830; id++) {
            page.append(id == 801 ? "" : ",").append("{\"activityID\":").append(id).append(",\"title\":\"Run ").append(id).append("\"}");
        }
        Host.answer("ba/activity/admin/manage_by_user", "{\"status\":1,\"more\":1,\"start\":\"30\",\"activities\":[" + page + "]}");
        Activity main = Host.startLoggedIn();
        ChatSteps.awaitChatLogin();
        Host.server().chat.send(21025, new JSONObject().put("activityID", 850).put("userID", 20005).put("userNick", "Fay")
                .put("createTime", System.currentTimeMillis()));
        Host.waitFor("new applicant stored", () -> {
            ChatSteps.pump();
            return ActNewApplyMsgStore.shareInstance().getApplyCountByActId(850) == 1;
        });
        Host.click(main.findViewById(R.id.btn_manage));
        Activity managed = Host.follow();
        PullToRefreshListView list = managed.findViewById(R.id.lvRefresh);
        Host.waitFor("first page", () -> list.getAdapter() != null && list.getAdapter().getCount() > 30);
        // The app checks its stored counts against the list on a thread of its own.
        Thread.sleep(300);
        Host.settle();

        Host.answer("ba/activity/admin/manage_by_user", "{\"status\":1,\"more\":0,\"start\":\"31\",\"activities\":[{\"activityID\":850,\"title\":\"Lake swim\"}]}");
        for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(300);
            Host.settle();
        }
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Host.waitFor("second page", () -> list.getAdapter().getCount() > 31);
        for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(300);
            Host.settle();
        }
        View swim = row(list, R.id.tv_act_name, "Lake swim");
        assertTrue(swim.findViewById(R.id.tv_red_number).isShown());
        assertEquals("1", text(swim, R.id.tv_red_number));
    }

    @Test
    public void theTeamFormLoadsWhenTheServerGivesNoTeamCode() throws Exception {
        Host.answer("ba/activity/admin/manage_by_user", "{\"status\":1,\"more\":0,\"start\":\"0\",\"activities\":[{\"activityID\":801,\"title\":\"Relay\",\"isGroupApply\":1}]}");
        Host.answer("ba/activity/admin/group/apply/list", "{\"status\":1}");
        Host.answer("ba/activity/group/num", "{\"status\":1,\"groupNum\":\"\"}");
        Host.answer("ba/activity/admin/apply/base/detail", "{\"status\":1,\"applyFields\":[]}");
        Activity main = Host.startLoggedIn();
        Host.click(main.findViewById(R.id.btn_manage));
        Activity managed = Host.follow();
        Host.waitFor("managed row", () -> managed.findViewById(R.id.tv_act_name) != null && "Relay".equals(text(managed, R.id.tv_act_name)));
        Host.click(row(managed.findViewById(R.id.lvRefresh), R.id.tv_act_name));
        Activity manage = Host.follow();
        ((ViewPager) manage.findViewById(R.id.vp_list_view)).setCurrentItem(1);
        Host.waitFor("no teams yet", () -> manage.findViewById(R.id.tv_add_signup_person).isShown());
        Host.click(manage.findViewById(R.id.tv_add_signup_person));
        Activity addTeam = forResult(manage);
        assertEquals(ManagerAddTeamActivity.class, addTeam.getClass());

        next("/ba/activity/admin/apply/base/detail", 0);
        Host.waitFor("the leader's form", () -> ((ViewGroup) addTeam.findViewById(R.id.ll_content)).getChildCount() == 1);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    static Activity openManage() throws Exception {
        return openManage("Night run", 1);
    }

    /** From the start: the club tab's manage entry, then the activity that I manage (its title and how it is paid). */
    static Activity openManage(String title, int howToPay) throws Exception {
        Host.answer("ba/activity/admin/manage_by_user", "{\"status\":1,\"more\":0,\"start\":\"0\",\"activities\":[{\"activityID\":801,\"title\":\"" + title + "\",\"applyCount\":2,\"cost\":20,\"howToPay\":" + howToPay + "}]}");
        Activity main = Host.startLoggedIn();
        Host.click(main.findViewById(R.id.btn_manage));
        Activity managed = Host.follow();
        assertEquals(ActManagerActivity.class, managed.getClass());
        ListView list = managed.findViewById(R.id.lvRefresh);
        Host.waitFor("managed row", () -> managed.findViewById(R.id.tv_act_name) != null && title.equals(text(managed, R.id.tv_act_name)));
        Host.click(row(list, R.id.tv_act_name));
        Activity manage = Host.follow();
        assertEquals(ActInfoManagerActivity.class, manage.getClass());
        return manage;
    }

    /** The applicants tab of the manage screen, once loaded. */
    static ExpandableListView applicants(Activity manage) {
        ViewPager pager = manage.findViewById(R.id.vp_list_view);
        pager.setCurrentItem(1);
        ExpandableListView list = manage.findViewById(R.id.elv_apply_manager);
        Host.waitFor("applicants", () -> list.getExpandableListAdapter() != null);
        Host.settle();
        return list;
    }

    /** The row of list whose view id shows text. */
    static View row(ListView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row showing " + text);
    }

    /** The row of list that holds a view with id. */
    static View row(ListView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + list.getResources().getResourceEntryName(id));
    }

}
