/*
 * Drives the shop page, the property page and the bank cashier page through the JavaScript object
 * each one registers on its WebView as "DD2007". Each test calls bridge methods as the loaded web
 * page would, then checks the test server's tables, the last toast, the next started screen and
 * whether the page is finishing. shopPage gives the logged-in account a pay password and a balance
 * of 100, so the balance checks count down from 100. Payments that ask for a password go through
 * password(). Alipay outcomes are set beforehand with PayTask.setNextResultStatus.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.dd2007.app.aijiawuye.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.aijiawuye.MVP.activity.WebOrder.WebGDActivity;
import com.dd2007.app.aijiawuye.MVP.activity.WebShop.WebShop;
import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.aijiawuye.MVP.activity.pay.maidanPayResult.MaidanPayResultActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusWxpayState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop page's second payment and pay-at-store bills, and the bank's cashier page and its bridge. */
public class WebShopTest extends AppTestBase {

    /**
     * Robolectric's shadow of the WebView with that id, which exposes its registered JavaScript
     * objects, its client and the last loaded URL with its extra headers.
     */
    private static ShadowWebView web(Activity page, int id) {
        return shadowOf((WebView) page.findViewById(id));
    }

    /**
     * The cast throws if the shop page registered some other type under "DD2007".
     */
    private static WebShop.ShopInfo shop(WebShop page) {
        return (WebShop.ShopInfo) web(page, R.id.webView_content).getJavascriptInterface("DD2007");
    }

    /**
     * The shopId s1 in the page address matches the shop id the tests pass to the bridge, and the
     * pay password set here is the one later typed into the password screen.
     */
    private static WebShop shopPage(String payPassword) {
        login("13800000001", "password1");
        server.find("users", "phone", "13800000001").addProperty("payPassword", payPassword);
        // A 30 second payment leaves 70, and a 40 store bill leaves 60.
        server.find("users", "phone", "13800000001").addProperty("balance", 100.0);
        return launch(WebShop.class, new Intent(app(), WebShop.class).putExtra(WebShop.PLAY_URL, "http://shop.platform.example/h5/shop?shopId=s1"));
    }

    /** The page's second payment of an order; the page hands the order number with a trailing mark. */
    private static void payTwice(WebShop page, String payType, String orderNo) {
        // The third argument, 30, is what the balance tests see taken. The order number goes in
        // with a trailing comma: the Alipay test finds the pay request under that form (TP2001,)
        // but the paid record under the bare number (TP2001).
        shop(page).getTwopay(orderNo + ",", "1", "30", payType, "s1", "b1", "阳光超市", "bu1", "1", "op1", "0", "I" + orderNo,
                "", "", "", "", "阳光超市", "057188880003", "");
        settle();
    }

    /**
     * Expects the password screen to be the next one started and answers it with RESULT_OK and the
     * typed password in the "pwd" extra; if nothing was started, nextStarted gives null and the
     * call on it throws.
     */
    private static void password(Activity page, String pwd) {
        Intent ask = nextStarted();
        assertEquals(InputPwdActivity.class.getName(), ask.getComponent().getClassName());
        // Robolectric delivers this result to the page's onActivityResult with the request code
        // the page used for that intent.
        shadowOf(page).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("pwd", pwd));
        settle();
    }

    @Test
    public void secondPaymentFromTheBalanceSettlesTheOrderAndClosesThePage() {
        WebShop page = shopPage("123456");
        payTwice(page, "yuE", "TP1001");
        password(page, "123456");
        // 100 minus the 30 paid leaves 70, and the paid record stores the method as yuEpay
        // although the bridge was given yuE.
        assertEquals(70.0, server.find("users", "phone", "13800000001").get("balance").getAsDouble(), 0);
        assertEquals("yuEpay", server.find("misc_shopOrdersPaid", "orderId", "TP1001").get("payType").getAsString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSecondPaymentAfterAnUnpaidStoreBillPaysTheOrderAlone() {
        WebShop page = shopPage("123456");
        // A WeChat store bill of 25 stays unpaid here, because no WeChat result event is posted.
        shop(page).getMaidan("阳光超市", "wxPay", "25", "MD4001", "101", "s1", "", "1", "30", "25", "f1", "q1");
        settle();
        payTwice(page, "yuE", "TP4001");
        password(page, "123456");
        // The balance is still 70, not 45: the pending bill's 25 is not charged along with the 30
        // order.
        assertEquals(70.0, server.find("users", "phone", "13800000001").get("balance").getAsDouble(), 0);
        assertEquals("yuEpay", server.find("misc_shopOrdersPaid", "orderId", "TP4001").get("payType").getAsString());
    }

    @Test
    public void secondPaymentByAlipayIsSettledOnlyWhenAlipayTakesIt() {
        WebShop page = shopPage("123456");
        payTwice(page, "alipay", "TP2001");
        assertEquals("alipay", server.find("misc_shopPays", "orderId", "TP2001,").get("type").getAsString());
        // With no status set, the page shows 取消支付 (payment cancelled); with 6002 it shows 支付失败
        // (payment failed), and no paid record appears.
        assertEquals("取消支付", lastToast());
        PayTask.setNextResultStatus("6002");
        payTwice(page, "alipay", "TP2001");
        assertEquals("支付失败", lastToast());
        assertNull(server.find("misc_shopOrdersPaid", "orderId", "TP2001"));

        // The paid record, with method alipay, appears only in this case, where status 9000 is set
        // and the order is listed in misc_paidOrders; the page then closes.
        PayTask.setNextResultStatus("9000");
        server.table("misc_paidOrders").add("TP2001");
        payTwice(page, "alipay", "TP2001");
        assertEquals("支付成功", lastToast());
        assertEquals("alipay", server.find("misc_shopOrdersPaid", "orderId", "TP2001").get("payType").getAsString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void storeBillPaidByWechatShowsTheReceiptOnceWechatReportsIt() {
        WebShop page = shopPage("123456");
        shop(page).getMaidan("阳光超市", "wxPay", "25", "MD1001", "101", "s1", "", "1", "30", "25", "f1", "q1");
        settle();
        // The amount of 25 reaches the server, but no screen starts until the WeChat result event
        // arrives.
        assertEquals(25.0, server.find("misc_shopPays", "orderId", "MD1001").get("payMoney").getAsDouble(), 0);
        assertNull(nextStarted());
        EventBus.getDefault().post(new EventBusWxpayState(true, "0"));
        settle();
        Intent receipt = nextStarted();
        assertEquals(MaidanPayResultActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("MD1001", ((OrderCommitH5Bean) receipt.getSerializableExtra("maidanResult")).getIndentNo());
        assertTrue(page.isFinishing());
    }

    @Test
    public void storeBillPaidFromTheBalanceRecordsTheBillAndShowsTheReceipt() {
        WebShop page = shopPage("123456");
        shop(page).getMaidanYuE("yuE", "40", "1", "张三", "s1", "b1", "阳光超市", "bu1", "1", "op1", "1", "MD2001", "", "", "", "",
                "阳光超市", "057188880003", "", "13800000001", "50", "40", "f1", "q1", "p1", "101", "", "1");
        settle();
        password(page, "123456");
        // 100 minus the 40 bill leaves 60.
        assertEquals(60.0, server.find("users", "phone", "13800000001").get("balance").getAsDouble(), 0);
        // The paid record is keyed by the id the server gave the stored bill, not by the bill
        // number MD2001, so the test looks the id up first.
        String billId = server.find("misc_storeBills", "indentNo", "MD2001").get("id").getAsString();
        assertEquals("yuEpay", server.find("misc_storeBillsPaid", "orderId", billId).get("payMethod").getAsString());
        Intent receipt = nextStarted();
        assertEquals(MaidanPayResultActivity.class.getName(), receipt.getComponent().getClassName());
        // This receipt gets the string extra "0", not the bill bean that the WeChat and Alipay
        // receipts get.
        assertEquals("0", receipt.getStringExtra("data_string"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void bankCashierFromThePropertyPageLoadsWithTheBanksHeadersAndPaysAFee() throws Exception {
        login("13800000001", "password1");
        WebWYActivity property = launch(WebWYActivity.class, new Intent(app(), WebWYActivity.class)
                .putExtra(WebWYActivity.WY_URL, "http://wy.platform.example/wxOrApp/index.do?appType=AJWY"));
        // The JSON answer's data.url is the cashier address. The property page closes and the
        // cashier then loads that address with a fixed Referer header and user agent.
        String cashierUrl = "https://bank.platform.example/cashier?orderId=wy2001";
        ((WebWYActivity.JSHook) web(property, R.id.webview).getJavascriptInterface("DD2007")).startFeePayByType(
                "{\"state\":true,\"payAmount\":\"30\",\"data\":{\"url\":\"" + cashierUrl + "\"}}", "3", "r1");
        assertTrue(property.isFinishing());
        WebGDActivity cashier = (WebGDActivity) follow(nextStarted());
        assertEquals(cashierUrl, web(cashier, R.id.webview).getLastLoadedUrl());
        assertEquals("https://yaoyao.cebbank.com", web(cashier, R.id.webview).getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals("yunjiaofei", ((WebView) cashier.findViewById(R.id.webview)).getSettings().getUserAgentString());

        // An Alipay fee of 45 records the fee amount and a cashback row for house 101, and, unlike
        // the shop page, the cashier stays open.
        PayTask.setNextResultStatus("9000");
        server.table("misc_paidOrders").add("F4001");
        ((WebGDActivity.JSHook) web(cashier, R.id.webview).getJavascriptInterface("DD2007")).getFeeZFBPay("F4001", "45", "v", "m",
                "物业费", "物业费", "101", "b1", "p1", "101", "", "", "", "");
        settle();
        assertEquals("支付成功", lastToast());
        assertEquals(45.0, server.find("misc_feeOrders", "orderId", "F4001").get("payMoney").getAsDouble(), 0);
        assertEquals("101", server.find("misc_cashbacks", "orderId", "F4001").get("houseId").getAsString());
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void storeBillPaidByAlipayShowsTheReceiptWithoutWaitingForWechat() {
        WebShop page = shopPage("123456");
        // Status 9000 is enough here: nothing is added to misc_paidOrders, yet the receipt starts
        // at once without any WeChat event.
        PayTask.setNextResultStatus("9000");
        shop(page).getMaidan("阳光超市", "alipay", "25", "MD3001", "101", "s1", "", "1", "30", "25", "f1", "q1");
        settle();
        assertEquals("alipay", server.find("misc_shopPays", "orderId", "MD3001").get("type").getAsString());
        Intent receipt = nextStarted();
        assertEquals(MaidanPayResultActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals("MD3001", ((OrderCommitH5Bean) receipt.getSerializableExtra("maidanResult")).getIndentNo());
        assertTrue(page.isFinishing());
    }

    /**
     * The cashier is built through an ActivityController so that a test can pause and resume it;
     * setup() takes it through create, start and resume.
     */
    private static ActivityController<WebGDActivity> bankCashier(String url) {
        login("13800000001", "password1");
        ActivityController<WebGDActivity> cashier = Robolectric.buildActivity(WebGDActivity.class,
                new Intent(app(), WebGDActivity.class).putExtra(WebGDActivity.PLAY_URL, url)).setup();
        settle();
        return cashier;
    }

    @Test
    public void bankCashierFeeByWechatOpensItsPayPageAndAsksTheServerOnReturn() {
        ActivityController<WebGDActivity> cashier = bankCashier("https://bank.platform.example/cashier?orderId=wy3001");
        ((WebGDActivity.JSHook) web(cashier.get(), R.id.webview).getJavascriptInterface("DD2007")).getFeeWXPay("F5001", "60", "v", "m",
                "物业费", "物业费", "wxapp", "k", "101", "b1", "p1", "101", "http://wy.platform.example/", "", "", "", "");
        settle();
        // The WeChat fee opens a second cashier page at a pay address built from the order number
        // F5001 and records the fee as wxPay.
        Intent next = nextStarted();
        assertEquals(WebGDActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://pay.platform.example/wxpay/mweb?orderId=F5001", next.getStringExtra(WebGDActivity.PLAY_URL));
        assertEquals("wxPay", server.find("misc_feeOrders", "orderId", "F5001").get("type").getAsString());

        // Counts the requests seen so far, so that only the ones made after the resume are
        // searched.
        int asked = server.received.size();
        // Pausing and resuming the cashier makes it ask the server whether order F5001 is paid.
        cashier.pause().resume();
        settle();
        assertTrue(server.received.subList(asked, server.received.size()).stream()
                .anyMatch(r -> r.path.endsWith("queryOrderIsPay.dd") && "F5001".equals(r.param("orderNo"))));
    }

    @Test
    public void bankCashierHandsPayAppsTheirLinksKeepsTheBankHeaderDialsAndCloses() {
        WebGDActivity cashier = bankCashier("https://bank.platform.example/cashier?orderId=wy4001").get();
        WebView view = cashier.findViewById(R.id.webview);
        android.webkit.WebViewClient client = web(cashier, R.id.webview).getWebViewClient();
        // Links with the weixin and upwrp schemes are taken over and opened as ACTION_VIEW intents
        // that carry the link.
        for (String app : new String[] {"weixin://wap/pay?prepayid=1", "upwrp://pay?tn=1"}) {
            assertTrue(client.shouldOverrideUrlLoading(view, app));
            Intent open = nextStarted();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(app, open.getDataString());
        }
        // An Alipay https link loads in the same WebView, with the bank's Referer header sent
        // along.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://mclient.alipay.com/cashier?id=1"));
        assertEquals("https://mclient.alipay.com/cashier?id=1", web(cashier, R.id.webview).getLastLoadedUrl());
        assertEquals("https://yaoyao.cebbank.com", web(cashier, R.id.webview).getLastAdditionalHttpHeaders().get("Referer"));
        // A market link is taken over too, but nothing is started for it.
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=1"));
        assertNull(nextStarted());

        WebGDActivity.JSHook hook = (WebGDActivity.JSHook) web(cashier, R.id.webview).getJavascriptInterface("DD2007");
        // call() shows a dialog, and its negative button is the one that dials the number.
        hook.call("057188880002");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("tel:057188880002", nextStarted().getDataString());
        hook.topReturn("");
        assertTrue(cashier.isFinishing());
    }
}
