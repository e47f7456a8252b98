package com.alrelin.ui.sms;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.ui.act.manager.SendMsgSelectUserActivity;
import com.alrelin.standin.RecordedRequest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static com.alrelin.Host.last;
import static com.alrelin.ui.act.manager.ActManagerSteps.popup;
import static com.alrelin.ui.login.LoginTest.shown;
import static com.alrelin.ui.login.LoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @After
    public void unpaid() {
        PayTask.setResultForTest(null);
    }

    /** The group SMS screen, opened from the home tab, listing one activity. */
    static SmsIndexActivity openSms() throws Exception {
        Host.answer("ba/sms/account", "{\"status\":1,\"result\":{\"balance\":5}}");
        Host.answer("ba/sms/activity/publish_by_user", "{\"status\":1,\"more\":0,\"list\":[{\"actId\":7,\"title\":\"Morning run\",\"applyCount\":2}]}");
        Activity main = Host.startLoggedIn();
        Host.click(main.findViewById(R.id.btn_sms));
        SmsIndexActivity sms = (SmsIndexActivity) Host.follow();
        Host.waitFor("activities", () -> shownText("Morning run") != null);
        return sms;
    }

    /** Lets the screens draw a frame (layout waits for one), then finds the shown text. */
    static TextView shownText(String text) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return shown(text);
    }

    @Test
    public void packageIsBoughtThroughAlipay() throws Exception {
        Host.answer("ba/sms/packageList", "{\"status\":1,\"more\":0,\"result\":[{\"id\":2,\"name\":\"100 messages\",\"price\":1000,\"number\":100}]}");
        Host.answer("ba/sms/buy", "{\"status\":1,\"unPayID\":66}");
        Host.answer("ba/sms/unpay_detail", "{\"status\":1,\"result\":{\"unpayID\":66,\"needPayMoney\":1000,\"smsPackageEntity\":{\"id\":2,\"name\":\"100 messages\",\"number\":100}}}");
        Host.answer("ba/sms/pay", "{\"status\":1,\"payCode\":\"sms=66\"}");
        Host.answer("ba/sms/paycheck", "{\"status\":1,\"result\":{\"payStatus\":2,\"desc\":\"Paid\",\"message\":\"100 messages added\"}}");
        openSms();
        Host.click(shown(R.id.btn_buy_sms));
        SmsPackageListActivity packages = (SmsPackageListActivity) Host.follow();
        Host.waitFor("packages", () -> shownText("100 messages") != null);
        Host.click(rowOf(shownText("100 messages")));
        Host.waitFor("order", () -> last("/ba/sms/buy") != null);
        assertEquals("2", last("/ba/sms/buy").fields.get("packageId"));
        SmsPayActivity pay = (SmsPayActivity) com.alrelin.ui.login.LoginTest.next();
        Host.waitFor("order detail", () -> "100 messages".contentEquals(pay.tvName.getText()));
        // The back key asks before leaving the unpaid order; "continue" stays.
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.waitFor("leave warning", () -> popup() != null && popup().isShowing());
        Host.click(popup().getContentView().findViewById(R.id.btn_cancel));

        Host.click(pay.rlAliPay);
        Host.click(pay.btnPay);
        Host.waitFor("alipay answer", () -> pay.getString(R.string.msg_pay_fail).equals(toast()));
        RecordedRequest sent = last("/ba/sms/pay");
        assertEquals("66", sent.fields.get("unpay_id"));
        assertEquals("1", sent.fields.get("type"));
        assertEquals("1000", sent.fields.get("pay_money"));

        PayTask.setResultForTest("9000");
        Host.click(pay.btnPay);
        Host.waitFor("paid", pay::isFinishing);
        SmsPayResultActivity result = (SmsPayResultActivity) Host.follow();
        Host.waitFor("pay check", () -> "100 messages added".contentEquals(((TextView) result.findViewById(R.id.tv_tip)).getText()));
    }

    @Test
    public void groupSmsIsSentToTheChosenApplicants() throws Exception {
        Host.answer("ba/activity/admin/apply/list_all", "{\"status\":1,\"more\":0,\"freeSmsCount\":0,\"groups\":[],\"applys\":["
                + "{\"applyID\":31,\"applyStatus\":1,\"user\":{\"userID\":3,\"nick\":\"Ann\",\"mobile\":\"13800000003\"}},"
                + "{\"applyID\":32,\"applyStatus\":1,\"user\":{\"userID\":4,\"nick\":\"Bob\",\"mobile\":\"13800000004\"}}]}");
        Host.answer("ba/sms/send_act_sms", "{\"status\":1}");
        openSms();
        Host.click(rowOf(shownText("Morning run")));
        SendMsgSelectUserActivity select = (SendMsgSelectUserActivity) Host.follow();
        Host.click(select.findViewById(R.id.tv_next_step));
        assertEquals(select.getString(R.string.select_member), toast());
        Host.waitFor("applicants", () -> shownText("Ann") != null);
        Host.click(select.findViewById(R.id.tv_select_all));
        Host.click(select.findViewById(R.id.tv_next_step));
        SmsSendActivity send = (SmsSendActivity) Host.follow();

        Host.click(send.findViewById(R.id.right_btn));
        assertEquals("请输入要发送的短信内容。", toast());
        ((EditText) send.findViewById(R.id.et_context)).setText("Meet at 7\nat the gate");
        Host.click(send.findViewById(R.id.right_btn));
        Host.waitFor("sent", () -> last("/ba/sms/send_act_sms") != null);
        RecordedRequest sent = last("/ba/sms/send_act_sms");
        assertEquals("Meet at 7 at the gate", sent.fields.get("content"));
        assertEquals("31,32", sent.fields.get("apply_ids"));
        assertEquals("7", sent.fields.get("activity_id"));
        // The send is confirmed; the confirmation closes the screen with its result.
        Host.waitFor("confirmation", () -> popup() != null && popup().isShowing());
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        Host.result(select, send);
        assertEquals(true, select.isFinishing());
    }

    @Test
    public void tradeRecordsListPurchasesAndSends() throws Exception {
        Host.answer("ba/sms/sms_trade_record", "{\"status\":1,\"more\":0,\"list\":["
                + "{\"id\":1,\"createTime\":0,\"tradeType\":1,\"money\":1000,\"smscount\":100,\"tradeInfo\":\"{\\\"name\\\":\\\"100 messages\\\"}\"},"
                + "{\"id\":2,\"createTime\":0,\"tradeType\":2,\"smscount\":2,\"actTitle\":\"Morning run\",\"tradeInfo\":\"Meet at 7\"}]}");
        SmsIndexActivity sms = openSms();
        Host.click(sms.findViewById(R.id.right_btn));
        SmsTradeRecordActivity records = (SmsTradeRecordActivity) Host.follow();
        Host.waitFor("records", () -> shownText("购买：100 messages") != null);
        assertEquals("增加了100条短信", ((TextView) rowOf(shownText("购买：100 messages")).findViewById(R.id.item_textContext)).getText().toString());
        // A send shows its text when tapped.
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) rowOf(shownText("购买：100 messages")).getParent();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.click(rowOf(shownText("活动群发：Morning run")));
        assertEquals("短信内容为:Meet at 7", toast());
    }

    @Test
    public void aRefusedRecordListShowsTheReasonForItsCode() throws Exception {
        // an error answer that names no msg
        Host.answer("ba/sms/sms_trade_record", "{\"status\":0,\"code\":1002}");
        SmsIndexActivity sms = openSms();
        Host.click(sms.findViewById(R.id.right_btn));
        Activity records = Host.follow();
        Host.waitFor("load failed", () -> records.getString(R.string.load_failed).equals(toast()));
        String reason = records.getResources().getStringArray(R.array.error_utils)[5];
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> reason.equals(((TextView) t.getView().findViewById(R.id.toast_msg)).getText().toString())));
    }

    /** The list row (a direct child of a list) that holds view. */
    static View rowOf(View view) {
        while (!(view.getParent() instanceof android.widget.AdapterView || view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
