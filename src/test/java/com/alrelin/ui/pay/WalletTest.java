package com.alrelin.ui.pay;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import static com.alrelin.Host.last;
import static com.alrelin.ui.chat.ChatSteps.row;
import static com.alrelin.ui.login.LoginTest.meTab;
import static com.alrelin.ui.login.LoginTest.next;
import static com.alrelin.ui.login.LoginTest.shown;
import static com.alrelin.ui.login.LoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    public static MyWalletActivity openWallet(int identityStatus) throws Exception {
        Host.answer("ba/money/account", "{\"status\":1,\"moneyAccount\":{\"money\":\"120.50\",\"identityStatus\":" + identityStatus + "}}");
        Host.click(meTab(Host.startLoggedIn()).findViewById(R.id.rl_my_wallet));
        MyWalletActivity wallet = (MyWalletActivity) Host.follow();
        Host.waitFor("balance", () -> "120.50".contentEquals(((TextView) wallet.findViewById(R.id.tVmoney)).getText()));
        return wallet;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void cashIsDrawnToANewlyAddedAlipayAccount() throws Exception {
        Host.answer("ba/money/gatheraccount/list", "{\"status\":1,\"limitMoney\":100,\"idverify\":0,\"realName\":\"Li Lei\","
                + "\"bind\":[],\"unbind\":[{\"type\":0,\"accountType\":2,\"accountName\":\"Alipay\"}]}");
        Host.answer("ba/money/gatheraccount/submit", "{\"status\":1,\"accountInfo\":{\"accountID\":8,\"accountType\":2,\"accountName\":\"Alipay\",\"accountNo\":\"li@example.com\"}}");
        Host.answer("ba/money/withdraw/submit", "{\"status\":1,\"applyAmount\":\"50.00\",\"actuallyAmount\":\"49.50\",\"charges\":\"0.50\",\"accountName\":\"Alipay\",\"accountNo\":\"li@example.com\"}");
        MyWalletActivity wallet = openWallet(3);

        DrawCashApplyActivity draw = openDraw(wallet);
        ((EditText) draw.findViewById(R.id.input_money)).setText("50");
        Host.click(draw.findViewById(R.id.ok));
        assertEquals(draw.getString(R.string.please_select_a_account), toast());

        Host.click(draw.findViewById(R.id.set_account_layout));
        SetDrawCashAccountActivity accounts = (SetDrawCashAccountActivity) Host.follow();
        ListView list = accounts.findViewById(R.id.account_list);
        Host.click(list.getChildAt(0));
        InputAliPayAccountActivity alipay = (InputAliPayAccountActivity) Host.follow();
        assertEquals("Li Lei", text(alipay, R.id.person_name));
        ((EditText) alipay.findViewById(R.id.input_alipay_account)).setText("li@example.com");
        Host.click(alipay.findViewById(R.id.right_btn));
        Host.waitFor("account saved", alipay::isFinishing);
        assertEquals("li@example.com", last("/ba/money/gatheraccount/submit").fields.get("account_no"));
        Host.result(accounts, alipay);
        Host.result(draw, accounts);
        assertEquals("li@example.com", text(draw, R.id.bank_account));

        Host.click(draw.findViewById(R.id.ok));
        Host.waitFor("draw applied", () -> last("/ba/money/withdraw/submit") != null);
        RecordedRequest sent = last("/ba/money/withdraw/submit");
        assertEquals("8", sent.fields.get("account_id"));
        assertEquals("50.0", sent.fields.get("amount"));
        Activity done = next();
        assertEquals(DrawCashApplySuccessActivity.class, done.getClass());
        assertEquals("49.50", text(done, R.id.cash_real));
    }

    @Test
    public void aOneDigitBankCardNumberIsRefusedAndAFullOneAccepted() throws Exception {
        Host.answer("ba/money/gatheraccount/list", "{\"status\":1,\"limitMoney\":100,\"idverify\":0,\"realName\":\"Li Lei\","
                + "\"bind\":[],\"unbind\":[{\"type\":1,\"accountType\":1,\"accountName\":\"Bank card\"}]}");
        MyWalletActivity wallet = openWallet(3);
        DrawCashApplyActivity draw = openDraw(wallet);
        Host.click(draw.findViewById(R.id.set_account_layout));
        SetDrawCashAccountActivity accounts = (SetDrawCashAccountActivity) Host.follow();
        Host.click(((ListView) accounts.findViewById(R.id.account_list)).getChildAt(0));
        InputBankAccountActivity bank = (InputBankAccountActivity) Host.follow();
        EditText number = bank.findViewById(R.id.input_bank_account);
        number.setText("6");
        Host.click(bank.findViewById(R.id.right_btn));
        assertEquals("银行卡号校验错误，请重新输入", toast());
        number.setText("4111111111111111");
        Host.click(bank.findViewById(R.id.right_btn));
        assertEquals(bank.getString(R.string.please_select_city), toast());
    }

    @Test
    public void unverifiedUserAppliesForIdentityWithThreePhotos() throws Exception {
        Host.answer("upload/ba/image/common", "{\"status\":1,\"url\":\"http://127.0.0.1/id.jpg\"}");
        Host.answer("ba/money/idverify/submit", "{\"status\":1}");
        MyWalletActivity wallet = openWallet(1);
        Host.click(wallet.findViewById(R.id.rl_identification));
        IdentifyApplyActivity identify = (IdentifyApplyActivity) Host.follow();

        Host.click(identify.ok);
        assertEquals(identify.getString(R.string.please_input_your_name), toast());
        identify.inputName.setText("Li Lei");
        Host.click(identify.ok);
        assertEquals(identify.getString(R.string.please_take_front_img), toast());

        Host.click(identify.certificateFrontLayout);
        Host.pick(identify, photo());
        // The picker ignores a second start within 800 ms, as a double tap.
        Thread.sleep(850);
        Host.click(identify.certificateBackLayout);
        Host.pick(identify, photo());
        Thread.sleep(850);
        Host.click(identify.certificatePersonLayout);
        Host.click(shown(R.id.upload));
        Host.pick(identify, photo());
        Host.click(identify.ok);
        Host.waitFor("identity sent", identify::isFinishing);
        RecordedRequest sent = last("/ba/money/idverify/submit");
        assertEquals("Li Lei", sent.fields.get("real_name"));
        assertEquals("http://127.0.0.1/id.jpg", sent.fields.get("idcard_withperson"));
        assertEquals(3, Host.requests("/upload/ba/image/common").size());
    }

    /** The draw screen of a user who must verify, with name, three photos, an account and 50 filled in. */
    static DrawCashApplyActivity verifiedDraw() throws Exception {
        Host.answer("ba/money/gatheraccount/list", "{\"status\":1,\"limitMoney\":100,\"idverify\":1,"
                + "\"bind\":[],\"unbind\":[{\"type\":0,\"accountType\":2,\"accountName\":\"Alipay\"}]}");
        Host.answer("ba/money/gatheraccount/submit", "{\"status\":1,\"accountInfo\":{\"accountID\":8,\"accountType\":2,\"accountName\":\"Alipay\",\"accountNo\":\"li@example.com\"}}");
        MyWalletActivity wallet = openWallet(3);
        DrawCashApplyActivity draw = openDraw(wallet);
        ((EditText) draw.findViewById(R.id.input_name)).setText("Li Lei");
        Host.click(draw.findViewById(R.id.certificate_front_layout));
        Host.pick(draw, photo());
        Thread.sleep(850);
        Host.click(draw.findViewById(R.id.certificate_back_layout));
        Host.pick(draw, photo());
        Thread.sleep(850);
        Host.click(draw.findViewById(R.id.certificate_person_layout));
        Host.click(shown(R.id.upload));
        Host.pick(draw, photo());
        Host.click(draw.findViewById(R.id.set_account_layout));
        SetDrawCashAccountActivity accounts = (SetDrawCashAccountActivity) Host.follow();
        Host.click(((ListView) accounts.findViewById(R.id.account_list)).getChildAt(0));
        InputAliPayAccountActivity alipay = (InputAliPayAccountActivity) Host.follow();
        ((EditText) alipay.findViewById(R.id.input_alipay_account)).setText("li@example.com");
        Host.click(alipay.findViewById(R.id.right_btn));
        Host.waitFor("account saved", alipay::isFinishing);
        Host.result(accounts, alipay);
        Host.result(draw, accounts);
        ((EditText) draw.findViewById(R.id.input_money)).setText("50");
        return draw;
    }

    /** The account list with one bound Alipay account, 8. */
    static final String BOUND_ALIPAY = "{\"status\":1,\"limitMoney\":100,\"idverify\":0,\"bind\":[{\"accountID\":8,"
            + "\"accountType\":2,\"accountName\":\"Alipay\",\"accountNo\":\"li@example.com\"}],\"unbind\":[]}";

    /** Opens the draw screen from the wallet and waits until the account list it asked for has come. */
    static DrawCashApplyActivity openDraw(MyWalletActivity wallet) {
        int listed = Host.requests("/ba/money/gatheraccount/list").size();
        Host.click(wallet.findViewById(R.id.rl_my_withdrawals));
        DrawCashApplyActivity draw = (DrawCashApplyActivity) Host.follow();
        Host.waitFor("accounts", () -> Host.requests("/ba/money/gatheraccount/list").size() > listed && draw.findViewById(R.id.set_account_layout).isEnabled());
        return draw;
    }

    /** Chooses the first bound account on the account screen and hands it back to the draw screen. */
    static void chooseBoundAccount(DrawCashApplyActivity draw) {
        Host.click(draw.findViewById(R.id.set_account_layout));
        SetDrawCashAccountActivity accounts = (SetDrawCashAccountActivity) Host.follow();
        Host.click(((ListView) accounts.findViewById(R.id.account_list)).getChildAt(1));
        Host.result(draw, accounts);
    }

    static final String DRAWN = "{\"status\":1,\"applyAmount\":\"50.00\",\"actuallyAmount\":\"49.50\",\"charges\":\"0.50\"}";

    @Test
    public void aVerifiedDrawIsSentAgainAfterItsSubmitFailedOnTheNetwork() throws Exception {
        Host.answer("upload/ba/image/common", "{\"status\":1,\"url\":\"http://127.0.0.1/id.jpg\"}");
        Host.answer("ba/money/withdraw/submit", "<html>502 Bad Gateway</html>");
        DrawCashApplyActivity draw = verifiedDraw();
        int sent = Host.requests("/ba/money/withdraw/submit").size();
        Host.click(draw.findViewById(R.id.ok));
        Host.waitFor("the failed submit", () -> Host.requests("/ba/money/withdraw/submit").size() > sent && !ShadowDialog.getLatestDialog().isShowing());
        Host.answer("ba/money/withdraw/submit", DRAWN);
        Host.click(draw.findViewById(R.id.ok));
        Host.waitFor("the draw sent again", () -> Host.requests("/ba/money/withdraw/submit").size() == sent + 2);
        assertEquals("http://127.0.0.1/id.jpg", last("/ba/money/withdraw/submit").fields.get("idcard_withperson"));
    }

    @Test
    public void aVerifiedDrawIsSentAfterAPhotoUploadWasRefused() throws Exception {
        Host.answer("upload/ba/image/common", "{\"status\":0,\"code\":500,\"msg\":\"busy\"}");
        Host.answer("ba/money/withdraw/submit", DRAWN);
        DrawCashApplyActivity draw = verifiedDraw();
        int sent = Host.requests("/ba/money/withdraw/submit").size();
        Host.click(draw.findViewById(R.id.ok));
        Host.waitFor("the refusal", () -> draw.getString(R.string.msg_fail_uploadimg).equals(toast()));
        Host.answer("upload/ba/image/common", "{\"status\":1,\"url\":\"http://127.0.0.1/id.jpg\"}");
        Host.click(draw.findViewById(R.id.ok));
        Host.waitFor("the draw sent", () -> Host.requests("/ba/money/withdraw/submit").size() == sent + 1);
    }

    @Test
    public void aDrawIsSentAgainAfterTheServerRefusedIt() throws Exception {
        Host.answer("ba/money/gatheraccount/list", BOUND_ALIPAY);
        Host.answer("ba/money/withdraw/submit", "{\"status\":0,\"code\":500,\"msg\":\"Over the limit\"}");
        MyWalletActivity wallet = openWallet(3);
        DrawCashApplyActivity draw = openDraw(wallet);
        chooseBoundAccount(draw);
        ((EditText) draw.findViewById(R.id.input_money)).setText("500");
        int sent = Host.requests("/ba/money/withdraw/submit").size();
        Host.click(draw.findViewById(R.id.ok));
        Host.waitFor("the refusal", () -> "Over the limit".equals(toast()));
        Host.answer("ba/money/withdraw/submit", DRAWN);
        ((EditText) draw.findViewById(R.id.input_money)).setText("50");
        Host.click(draw.findViewById(R.id.ok));
        Host.waitFor("the draw sent again", () -> Host.requests("/ba/money/withdraw/submit").size() == sent + 2);
    }

    @Test
    public void aDrawAsksForAnAccountAfterTheChosenOneWasDeleted() throws Exception {
        Host.answer("ba/money/gatheraccount/list", BOUND_ALIPAY);
        Host.answer("ba/money/gatheraccount/delete", "{\"status\":1}");
        Host.answer("ba/money/withdraw/submit", DRAWN);
        MyWalletActivity wallet = openWallet(3);
        DrawCashApplyActivity draw = openDraw(wallet);
        chooseBoundAccount(draw);
        Host.click(draw.findViewById(R.id.set_account_layout));
        SetDrawCashAccountActivity again = (SetDrawCashAccountActivity) Host.follow();
        ((ListView) again.findViewById(R.id.account_list)).getChildAt(1).performLongClick();
        Host.settle();
        ListView menu = (ListView) shown(R.id.popup_dialog_list);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        Host.settle();
        Host.click(shown(R.id.btn_done));
        Host.waitFor("the deletion", () -> again.getString(R.string.msg_delete_success).equals(toast()));
        again.onBackPressed();
        Host.result(draw, again);
        ((EditText) draw.findViewById(R.id.input_money)).setText("50");
        int sent = Host.requests("/ba/money/withdraw/submit").size();
        Host.click(draw.findViewById(R.id.ok));
        assertEquals(draw.getString(R.string.please_select_a_account), toast());
        Host.settle();
        assertEquals(sent, Host.requests("/ba/money/withdraw/submit").size());
    }

    @Test
    public void aDrawGoesToTheShownAccountWhenTheLastChosenOneIsNoLongerBound() throws Exception {
        Host.answer("ba/money/gatheraccount/list", BOUND_ALIPAY);
        Host.answer("ba/money/withdraw/submit", DRAWN);
        MyWalletActivity wallet = openWallet(3);
        DrawCashApplyActivity draw = openDraw(wallet);
        chooseBoundAccount(draw);
        draw.onBackPressed();

        // the chosen account was unbound elsewhere, and another one bound
        Host.answer("ba/money/gatheraccount/list", "{\"status\":1,\"limitMoney\":100,\"idverify\":0,\"bind\":[{\"accountID\":9,"
                + "\"accountType\":1,\"accountName\":\"Bank card\",\"accountNo\":\"4111111111111111\"}],\"unbind\":[]}");
        DrawCashApplyActivity next = openDraw(wallet);
        assertEquals("4111111111111111", text(next, R.id.bank_account));
        ((EditText) next.findViewById(R.id.input_money)).setText("50");
        int sent = Host.requests("/ba/money/withdraw/submit").size();
        Host.click(next.findViewById(R.id.ok));
        Host.waitFor("the draw sent", () -> Host.requests("/ba/money/withdraw/submit").size() > sent);
        assertEquals("9", last("/ba/money/withdraw/submit").fields.get("account_id"));
    }

    @Test
    public void anAccountCanBeChosenAfterTheAccountListFailedOnTheNetwork() throws Exception {
        Host.answer("ba/money/gatheraccount/list", BOUND_ALIPAY);
        MyWalletActivity wallet = openWallet(3);
        DrawCashApplyActivity draw = openDraw(wallet);
        draw.onBackPressed();

        Host.answer("ba/money/gatheraccount/list", "<html>502 Bad Gateway</html>");
        int listed = Host.requests("/ba/money/gatheraccount/list").size();
        Host.click(wallet.findViewById(R.id.rl_my_withdrawals));
        DrawCashApplyActivity next = (DrawCashApplyActivity) Host.follow();
        Host.waitFor("the failed list", () -> Host.requests("/ba/money/gatheraccount/list").size() > listed && !ShadowDialog.getLatestDialog().isShowing());
        View selector = next.findViewById(R.id.set_account_layout);
        long now = android.os.SystemClock.uptimeMillis();
        selector.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        selector.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Host.settle();
        assertEquals(SetDrawCashAccountActivity.class, Host.follow().getClass());
    }

    @Test
    public void transactionRecordsListTheWalletsTrades() throws Exception {
        Host.answer("ba/money/trade/record/list", "{\"status\":1,\"more\":0,\"start\":\"1\",\"tradeRecords\":["
                + "{\"tradeID\":\"t1\",\"tradeType\":4,\"tradeTypeName\":\"Draw cash\",\"tradeMoney\":\"-50.00\",\"balance\":\"70.50\"}]}");
        MyWalletActivity wallet = openWallet(3);
        Host.click(wallet.findViewById(R.id.right_btn));
        TransactionRecordActivity records = (TransactionRecordActivity) Host.follow();
        ListView list = records.findViewById(R.id.lvRefresh);
        int first = list.getHeaderViewsCount();
        Host.waitFor("records", () -> list.getChildCount() > first);
        assertEquals("Draw cash", ((TextView) list.getChildAt(first).findViewById(R.id.item_title)).getText().toString());
        assertEquals("-50.00", ((TextView) list.getChildAt(first).findViewById(R.id.item_moneyNum)).getText().toString());
    }

    @Test
    public void withdrawalDetailListsEachStepOnceAfterAPullToRefresh() throws Exception {
        String detail = "{\"status\":1,\"tradeRecord\":{\"tradeID\":5,\"tradeType\":5,\"tradeMoney\":\"-50.00\","
                + "\"createTime\":1700000000000,\"tradeDetailInfo\":{\"withdrawInfo\":{\"applyStatus\":STATUS,"
                + "\"accountName\":\"Alipay\",\"accountNo\":\"li@example.com\",\"apply\":[STEPS]}}}}";
        String applied = "{\"time\":1700000000000,\"name\":\"Applied\",\"status\":1}";
        String audited = "{\"time\":1700000100000,\"name\":\"Audited\",\"status\":4}";
        String paid = "{\"time\":1700000200000,\"name\":\"Paid\",\"status\":2}";
        Host.answer("ba/money/trade/record/list", "{\"status\":1,\"more\":0,\"start\":\"1\",\"tradeRecords\":["
                + "{\"tradeID\":\"t5\",\"tradeType\":5,\"tradeTypeName\":\"Draw cash\",\"tradeMoney\":\"-50.00\"}]}");
        Host.answer("ba/money/trade/record/detail", detail.replace("STATUS", "1").replace("STEPS", applied + "," + audited));
        MyWalletActivity wallet = openWallet(3);
        Host.click(wallet.findViewById(R.id.right_btn));
        TransactionRecordActivity records = (TransactionRecordActivity) Host.follow();
        ListView list = records.findViewById(R.id.lvRefresh);
        int first = list.getHeaderViewsCount();
        Host.waitFor("records", () -> list.getChildCount() > first);
        list.performItemClick(list.getChildAt(first), first, list.getItemIdAtPosition(first));
        ListView steps = Host.follow().findViewById(R.id.lvRefresh);
        Host.waitFor("the steps", () -> steps.findViewById(R.id.action_line) != null);
        assertEquals(2, ((ViewGroup) steps.findViewById(R.id.action_line)).getChildCount());

        // the withdrawal is paid meanwhile, and the user pulls the list down to see it
        Host.answer("ba/money/trade/record/detail", detail.replace("STATUS", "2").replace("STEPS", applied + "," + audited + "," + paid));
        long now = android.os.SystemClock.uptimeMillis();
        steps.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 5, 0));
        steps.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 900, 0));
        steps.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 900, 0));
        Host.waitFor("the paid step", () -> "Paid".contentEquals(lastStep(steps).getText()));
        assertEquals(3, ((ViewGroup) steps.findViewById(R.id.action_line)).getChildCount());
    }

    @Test
    public void paymentDetailShowsACouponWithAFractionalAmountRounded() throws Exception {
        Host.answer("ba/money/trade/record/list", "{\"status\":1,\"more\":0,\"start\":\"1\",\"tradeRecords\":["
                + "{\"tradeID\":\"t2\",\"tradeType\":1,\"tradeTypeName\":\"Payment\",\"tradeMoney\":\"-30.00\"}]}");
        Host.answer("ba/money/trade/record/detail", "{\"status\":1,\"tradeRecord\":{\"tradeID\":2,\"tradeType\":1,\"tradeMoney\":\"-30.00\","
                + "\"createTime\":1700000000000,\"tradeDetailInfo\":{\"orderForms\":[{\"orderID\":77,\"orderMoney\":\"30.00\","
                + "\"couponPrice\":1250.7,\"payWayName\":\"Alipay\",\"payee\":{\"nick\":\"Hikers\",\"userNum\":\"123\"}}]}}}");
        MyWalletActivity wallet = openWallet(3);
        Host.click(wallet.findViewById(R.id.right_btn));
        TransactionRecordActivity records = (TransactionRecordActivity) Host.follow();
        ListView list = records.findViewById(R.id.lvRefresh);
        int first = list.getHeaderViewsCount();
        Host.waitFor("records", () -> list.getChildCount() > first);
        list.performItemClick(list.getChildAt(first), first, list.getItemIdAtPosition(first));
        ListView detail = Host.follow().findViewById(R.id.lvRefresh);
        Host.waitFor("the order", () -> row(detail, "Alipay") != null);
        assertEquals("12.51", ((TextView) row(detail, "Alipay").findViewById(R.id.tv_coupon_price)).getText().toString());
    }

    static TextView lastStep(ListView steps) {
        ViewGroup line = steps.findViewById(R.id.action_line);
        return line.getChildAt(line.getChildCount() - 1).findViewById(R.id.tx_action);
    }

    static File photo() throws IOException {
        File file = File.createTempFile("identity", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 12, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }
}
