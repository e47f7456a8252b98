package com.alrelin.ui.pay.insurance;

import android.app.Activity;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import in.workarounds.bundler.Bundler;

import static com.alrelin.ui.act.manager.ActManagerSteps.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class InsurancePayTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @After
    public void unpaid() {
        PayTask.setResultForTest(null);
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    /** The screen that ActInsuranceActivity opens once the server has made the unpaid insurance order. */
    static InsurancePayActivity open(String unpay) throws Exception {
        Host.answer("ba/money/insurance/unpay/detail", "{\"status\":1,\"unpay\":" + unpay + "}");
        Activity main = Host.startLoggedIn();
        InsurancePayActivity pay = Host.launch(InsurancePayActivity.class, Bundler.insurancePayActivity(31, 7).intent(main));
        Host.waitFor("insurance order", () -> "Accident cover".contentEquals(pay.tvTitle.getText()));
        return pay;
    }

    @Test
    public void insuranceIsPaidByAlipayAfterAnUnpaidAttempt() throws Exception {
        Host.answer("ba/money/insurance/pay", "{\"status\":1,\"payCode\":\"insurance=31\"}");
        Host.answer("ba/money/insurance/pay/check", "{\"status\":1,\"result\":{\"desc\":\"Paid 50.00\",\"message\":\"Policy on its way\",\"actId\":7}}");
        InsurancePayActivity pay = open("{\"unpayID\":31,\"sumUnpayMoney\":5000,\"sumNeedPayMoney\":5000,\"insuranceName\":\"Accident cover\"}");
        assertEquals("50.00", pay.tvNeedPay.getText().toString());

        // Insurance can't be paid through WeChat: the row picks Alipay and says so.
        Host.click(pay.flWechatPay);
        assertEquals(InsurancePayActivity.ALIPAY, pay.payType);
        Host.click(pay.btnSubmit);
        Host.waitFor("alipay answer", () -> toast().equals(pay.getString(R.string.msg_pay_fail)));
        RecordedRequest sent = Host.server().http.awaitRequest("/ba/money/insurance/pay", 1000);
        assertEquals("31", sent.query.get("unpay_id"));
        assertEquals("1", sent.query.get("type"));
        assertEquals("5000", sent.query.get("pay_money"));
        // The unpaid answer offers a retry; closing it reloads the order's amounts.
        Host.answer("ba/money/insurance/unpay/detail", "{\"status\":1,\"unpay\":{\"unpayID\":31,\"sumUnpayMoney\":4500,\"sumNeedPayMoney\":4500,\"insuranceName\":\"Accident cover\"}}");
        Host.waitFor("retry popup", () -> popup() != null && popup().isShowing());
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        Host.waitFor("reloaded amounts", () -> "45.00".contentEquals(pay.tvNeedPay.getText()));

        PayTask.setResultForTest("9000");
        Host.click(pay.flAlipay);
        Host.click(pay.btnSubmit);
        Host.waitFor("result page", pay::isFinishing);
        InsurancePayResultActivity result = (InsurancePayResultActivity) Host.follow();
        Host.waitFor("result", () -> result.tvPayMsg.getText().length() > 0);
        assertEquals("Paid 50.00", result.tvPayMsg.getText().toString());
    }

    @Test
    public void anOrderPaidMeanwhileIsReportedAsPaid() throws Exception {
        Host.answer("ba/money/insurance/pay", "{\"status\":0,\"code\":-7101,\"msg\":\"paid\"}");
        InsurancePayActivity pay = open("{\"unpayID\":31,\"sumUnpayMoney\":5000,\"sumNeedPayMoney\":5000,\"insuranceName\":\"Accident cover\"}");
        Host.click(pay.flAlipay);
        Host.click(pay.btnSubmit);
        Host.waitFor("answer", () -> ShadowToast.getLatestToast() != null && toast().equals(pay.getString(R.string.order_has_pay)));
        assertEquals(false, pay.isFinishing());
    }

    @Test
    public void anOrderLoadedAsPaidIsNotPaidAgain() throws Exception {
        InsurancePayActivity pay = open("{\"unpayID\":31,\"sumUnpayMoney\":5000,\"sumNeedPayMoney\":5000,\"insuranceName\":\"Accident cover\",\"payStatus\":2}");
        Host.server().http.clearRequests();
        Host.click(pay.flAlipay);
        Host.click(pay.btnSubmit);
        assertEquals(pay.getString(R.string.order_has_pay), toast());
        assertNull(Host.server().http.awaitRequest("/ba/money/insurance/pay", 1000));
    }
}
