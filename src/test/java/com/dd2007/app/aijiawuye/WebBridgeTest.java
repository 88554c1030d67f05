package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.dd2007.app.aijiawuye.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.aijiawuye.MVP.activity.WebOrder.WebActivity;
import com.dd2007.app.aijiawuye.MVP.activity.WebShop.WebShop;
import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.aijiawuye.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.PayResultActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28: web pages and what their JavaScript bridge (DD2007) asks of the app. */
public class WebBridgeTest extends AppTestBase {

    private static final String FEE_PAGE = "http://shop.platform.example/h5/queryFee?userId=1&houseId=101";

    private static ShadowWebView web(Activity page) {
        return shadowOf((WebView) page.findViewById(page instanceof WebShop ? R.id.webView_content : R.id.webview));
    }

    private static <T> T bridge(Activity page, Class<T> type) {
        return type.cast(web(page).getJavascriptInterface("DD2007"));
    }

    private static WebActivity feePage() {
        login("13800000001", "password1");
        return launch(WebActivity.class, new Intent(app(), WebActivity.class).putExtra(WebActivity.PLAY_URL, FEE_PAGE));
    }

    private static WebWYActivity propertyPage() {
        login("13800000001", "password1");
        return launch(WebWYActivity.class, new Intent(app(), WebWYActivity.class)
                .putExtra(WebWYActivity.WY_URL, "http://wy.platform.example/wxOrApp/index.do?appType=AJWY"));
    }

    @Test
    public void feePaidByWechatOpensTheCashierPageForTheOrder() {
        WebActivity page = feePage();
        assertEquals(FEE_PAGE, web(page).getLastLoadedUrl());
        assertEquals("http://shop.example", web(page).getLastAdditionalHttpHeaders().get("Referer"));
        bridge(page, WebActivity.JSHook.class).getFeeWXPay("F1001", "120.5", "v", "m", "物业费", "物业费", "wxapp", "k",
                "101", "b1", "p1", "101", "http://wy.platform.example/", "", "", "", "");
        settle();
        Intent cashier = nextStarted();
        assertEquals(WebActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("http://pay.platform.example/wxpay/mweb?orderId=F1001", cashier.getStringExtra(WebActivity.PLAY_URL));
        JsonObject order = server.find("misc_feeOrders", "orderId", "F1001");
        assertEquals(120.5, order.get("payMoney").getAsDouble(), 0);
        assertEquals("wxPay", order.get("type").getAsString());
    }

    @Test
    public void feePaidByAlipayRecordsTheCashbackOnlyWhenPaid() {
        WebActivity page = feePage();
        WebActivity.JSHook hook = bridge(page, WebActivity.JSHook.class);
        hook.getFeeZFBPay("F2001", "80", "v", "m", "物业费", "物业费", "101", "b1", "p1", "101", "", "", "", "");
        settle();
        assertEquals("支付失败", lastToast());
        assertNull(server.find("misc_cashbacks", "orderId", "F2001"));

        // Alipay takes the payment and tells the server so.
        PayTask.setNextResultStatus("9000");
        server.table("misc_paidOrders").add("F2002");
        hook.getFeeZFBPay("F2002", "80", "v", "m", "物业费", "物业费", "101", "b1", "p1", "101", "", "", "", "");
        settle();
        assertEquals("支付成功", lastToast());
        assertEquals("101", server.find("misc_cashbacks", "orderId", "F2002").get("houseId").getAsString());
    }

    @Test
    public void feeWithABadAmountIsRefusedByTheServer() {
        WebActivity page = feePage();
        bridge(page, WebActivity.JSHook.class).getFeeZFBPay("F3001", "0", "v", "m", "物业费", "物业费", "101", "b1", "p1", "101", "", "", "", "");
        settle();
        assertEquals("支付金额有误", lastToast());
        assertNull(nextStarted());
    }

    @Test
    public void phoneFromThePageIsDialledAfterConfirming() {
        WebActivity page = feePage();
        WebActivity.JSHook hook = bridge(page, WebActivity.JSHook.class);
        hook.call("");
        assertEquals("未获取到卖家电话", lastToast());
        hook.call("057188880001");
        settle();
        AlertDialog dialog = null;
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()) {
                dialog = (AlertDialog) shown;
            }
        }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880001", dial.getData().toString());
        hook.topReturn("");
        assertTrue(page.isFinishing());
    }

    @Test
    public void propertyFeePaidFromTheBalanceWithThePayPassword() {
        WebWYActivity page = propertyPage();
        server.find("users", "phone", "13800000001").addProperty("payPassword", "123456");
        WebWYActivity.JSHook hook = bridge(page, WebWYActivity.JSHook.class);
        hook.startFeePayByType("30", "8");
        settle();
        Intent askPassword = nextStarted();
        assertEquals(InputPwdActivity.class.getName(), askPassword.getComponent().getClassName());

        shadowOf(page).receiveResult(askPassword, Activity.RESULT_OK, new Intent().putExtra("pwd", "000000"));
        settle();
        assertEquals("支付密码错误", lastToast());
        assertEquals("javascript:balancePayCallback('false')", web(page).getLastLoadedUrl());

        shadowOf(page).receiveResult(askPassword, Activity.RESULT_OK, new Intent().putExtra("pwd", "123456"));
        settle();
        assertEquals("javascript:balancePayCallback('true')", web(page).getLastLoadedUrl());
        assertEquals(70.0, server.find("users", "phone", "13800000001").get("balance").getAsDouble(), 0);
        Intent result = nextStarted();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("pay_result", false));
        assertEquals("30", result.getStringExtra("money"));
    }

    @Test
    public void balancePayWithoutAPayPasswordAsksToSetOne() {
        WebWYActivity page = propertyPage();
        bridge(page, WebWYActivity.JSHook.class).startFeePayByType("30", "8");
        settle();
        assertEquals("请设置支付密码", lastToast());
        Intent next = nextStarted();
        assertEquals(GetAuthcodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10005, next.getIntExtra("page_type", 0));
    }

    @Test
    public void propertyBillPaidByWechatOpensTheCashierAndAnUnknownBillIsRefused() {
        WebWYActivity page = propertyPage();
        WebWYActivity.JSHook hook = bridge(page, WebWYActivity.JSHook.class);
        hook.payFeeByWX("wy1001");
        settle();
        Intent cashier = nextStarted();
        assertEquals(WebActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("http://pay.platform.example/wxpay/mweb?orderId=wy1001", cashier.getStringExtra(WebActivity.PLAY_URL));
        hook.payFeeByWX("nope");
        settle();
        assertEquals("账单不存在", lastToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void shopPageLoadsTheAddressWithTheAppsParametersAndClosesFromThePage() {
        login("13800000001", "password1");
        WebShop shop = launch(WebShop.class, new Intent(app(), WebShop.class).putExtra(WebShop.PLAY_URL, "http://shop.platform.example/h5/shop?shopId=s1"));
        assertEquals("http://shop.platform.example/h5/shop?shopId=s1&xsSign=1&type=Android&types=Android&parms=dd&themeColor=f8f8f8",
                web(shop).getLastLoadedUrl());
        bridge(shop, WebShop.ShopInfo.class).topReturn("");
        assertTrue(shop.isFinishing());
    }
}
