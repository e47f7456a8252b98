package com.alrelin.ui.sign;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.act.manager.ActInfoManagerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import static com.alrelin.ui.act.manager.ActManagerSteps.awaitRequest;
import static com.alrelin.ui.act.manager.ActManagerSteps.openActManager;
import static com.alrelin.ui.act.manager.ActManagerSteps.popup;
import static com.alrelin.Host.requests;
import static com.alrelin.ui.act.manager.ActManagerSteps.shown;
import static com.alrelin.ui.act.manager.ActManagerSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 17: a manager launches a scan sign-in for an activity and scans the members' codes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SignTest {

    private static final String SIGN = "{\"signID\":61,\"actID\":31,\"applyCount\":2,\"signType\":2,\"status\":0,\"signCount\":0}";

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void members() throws IOException {
        Host.server().http.clearRequests();
        Host.answer("ba/activity/sign/list", "{\"status\":1,\"signs\":[],\"users\":[]}");
        Host.answer("ba/activity/admin/apply/list_all", "{\"status\":1,\"more\":0,\"canSendSms\":1,\"groups\":[],\"applys\":["
                + "{\"applyID\":71,\"applyStatus\":1,\"user\":{\"userID\":20002,\"nick\":\"Ann\"}},"
                + "{\"applyID\":72,\"applyStatus\":1,\"user\":{\"userID\":20003,\"nick\":\"Ben\"}}]}");
        Host.answer("ba/activity/sign/create", "{\"status\":1,\"sign\":" + SIGN + "}");
        Host.answer("ba/activity/sign/detail", "{\"status\":1,\"sign\":" + SIGN + "}");
    }

    /** The manager page's sign-in entry, "launch", scan sign-in, all members: the scanner. */
    private static ActSignScanActivity launchScanSignIn() throws Exception {
        ActInfoManagerActivity manager = openActManager();
        Host.click(manager.findViewById(R.id.btn_signup_activity));
        Activity launch = Host.follow();
        Host.waitFor("sign-in rounds", () -> launch.findViewById(R.id.btn_launch).isShown());
        Host.click(launch.findViewById(R.id.btn_launch));
        Host.click(launch.findViewById(R.id.scan_to_sign_layout));
        Activity select = Host.follow();
        Host.waitFor("members", () -> shown(select, "Ben") != null);
        Host.click(select.findViewById(R.id.right_btn));
        RecordedRequest create = awaitRequest("/ba/activity/sign/create");
        assertEquals("2", create.query.get("type"));
        assertEquals("31", create.query.get("activity_id"));
        assertEquals("71,72", create.fields.get("applies"));
        Host.waitFor("selection closed", select::isFinishing);
        return (ActSignScanActivity) Host.follow();
    }

    @Test
    public void scannedMemberCodesAreSignedAndTheRoundIsFinished() throws Exception {
        Host.answer("ba/activity/sign/scan_ack", "{\"status\":1,\"username\":\"Ann\"}");
        ActSignScanActivity scanner = launchScanSignIn();
        assertEquals("61", awaitRequest("/ba/activity/sign/detail").query.get("sign_id"));

        Host.answer("ba/activity/sign/detail", "{\"status\":1,\"sign\":{\"signID\":61,\"actID\":31,\"applyCount\":2,\"signCount\":1,\"status\":0,\"signType\":2}}");
        scanner.handleDecode(new Result("sign:20002", null, null, BarcodeFormat.QR_CODE), null);
        assertEquals("sign:20002", awaitRequest("/ba/activity/sign/scan_ack").fields.get("qr_content"));
        Host.waitFor("signed person", () -> shown(scanner, scanner.getString(R.string.label_sign_person_check, "Ann")) != null);
        Host.waitFor("counts", () -> "1".equals(((TextView) scanner.findViewById(R.id.txt_signed)).getText().toString()));
        assertEquals("2", ((TextView) scanner.findViewById(R.id.txt_total)).getText().toString());

        Host.answer("ba/activity/sign/detail", "{\"status\":1,\"refreshInterval\":5000,\"sign\":{\"signID\":61,\"actID\":31,"
                + "\"applyCount\":2,\"signCount\":1,\"status\":0,\"signType\":2},\"sets\":[{\"groupName\":\"Runners\",\"groupID\":1,"
                + "\"presentCount\":1,\"absentCount\":1}],\"groups\":[{\"groupName\":\"Runners\",\"total\":2,\"users\":["
                + "{\"userID\":20002,\"nick\":\"Ann\"},{\"userID\":20003,\"nick\":\"Ben\"}]}]}");
        Host.click(scanner.findViewById(R.id.rl_bottombar));
        Activity details = Host.follow();
        Host.waitFor("sign-in details", () -> shown(details, "Runners") != null);
        assertNotNull(shown(details, details.getString(R.string.label_sign_scanning)));
        assertNotNull(shown(details, String.format(java.util.Locale.getDefault(),
                details.getString(R.string.signup_header_group_detail), 1, 1, 0)));
        details.finish();

        Host.answer("ba/activity/sign/finish", "{\"status\":1}");
        Host.click(scanner.findViewById(R.id.right_btn));
        Host.waitFor("finish confirmation", () -> popup() != null && popup().isShowing());
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        assertEquals("61", awaitRequest("/ba/activity/sign/finish").query.get("sign_id"));
        Host.waitFor("back to the launch", scanner::isFinishing);
        assertEquals(ActSignLaunchActivity.class, Host.follow().getClass());
    }

    @Test
    public void theMembersOfAnActivityWithoutGroupsCanBeChosen() throws Exception {
        Host.answer("ba/activity/admin/apply/list_all", "{\"status\":1,\"more\":0,\"canSendSms\":1,\"applys\":["
                + "{\"applyID\":71,\"applyStatus\":1,\"user\":{\"userID\":20002,\"nick\":\"Ann\"}}]}");
        ActInfoManagerActivity manager = openActManager();
        Host.click(manager.findViewById(R.id.btn_signup_activity));
        Activity launch = Host.follow();
        Host.waitFor("sign-in rounds", () -> launch.findViewById(R.id.btn_launch).isShown());
        Host.click(launch.findViewById(R.id.btn_launch));
        Host.click(launch.findViewById(R.id.scan_to_sign_layout));
        Activity select = Host.follow();
        Host.waitFor("members", () -> shown(select, "Ann") != null);
    }

    @Test
    public void aRefusedCodeShowsTheServersMessageAndScanningGoesOn() throws Exception {
        Host.answer("ba/activity/sign/scan_ack", "{\"status\":0,\"code\":4001,\"msg\":\"不是本活动成员\"}");
        ActSignScanActivity scanner = launchScanSignIn();
        scanner.handleDecode(new Result("sign:99999", null, null, BarcodeFormat.QR_CODE), null);
        Host.waitFor("refusal", () -> "不是本活动成员".equals(toast()));
        assertTrue(!scanner.isPreviewing());
        scanner.handleDecode(new Result("", null, null, BarcodeFormat.QR_CODE), null);
        assertEquals("an empty code is not sent", 1, requests("/ba/activity/sign/scan_ack").size());
        assertNotNull(scanner.findViewById(R.id.txt_sign_person));
    }

    /** A group nobody is in yet comes without a users list: the sign-in details still list the other groups' members. */
    @Test
    public void aGroupAnsweredWithoutUsersLeavesTheDetailsListed() throws Exception {
        ActSignScanActivity scanner = launchScanSignIn();
        Host.answer("ba/activity/sign/detail", "{\"status\":1,\"refreshInterval\":5000,\"sign\":" + SIGN + ",\"groups\":["
                + "{\"groupName\":\"Runners\",\"total\":1,\"users\":[{\"userID\":20002,\"nick\":\"Ann\"}]},{\"groupName\":\"Walkers\",\"total\":0}]}");
        Host.click(scanner.findViewById(R.id.rl_bottombar));
        Activity details = Host.follow();
        Host.waitFor("the members", () -> shown(details, "Ann") != null);
    }

    /** The details' export menu sends the sign-in form to the mailbox the manager types. */
    @Test
    public void theSignInFormIsSentToAMailbox() throws Exception {
        Host.answer("ba/activity/sign/send_email", "{\"status\":1}");
        ActSignScanActivity scanner = launchScanSignIn();
        Host.answer("ba/activity/sign/detail", "{\"status\":1,\"refreshInterval\":5000,\"sign\":" + SIGN + "}");
        Host.click(scanner.findViewById(R.id.rl_bottombar));
        Activity details = Host.follow();
        Host.click(details.findViewById(R.id.right_btn));
        Host.click(popup().getContentView().findViewById(R.id.send_to_mail_box));
        ((EditText) popup().getContentView().findViewById(R.id.popup_input_message)).setText("lead@example.com");
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        RecordedRequest sent = awaitRequest("/ba/activity/sign/send_email");
        assertEquals("lead@example.com", sent.query.get("email"));
        assertEquals("61", sent.query.get("sign_id"));
    }
}
