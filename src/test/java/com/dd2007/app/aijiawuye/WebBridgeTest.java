/*
 * Exercises the app's web screens by calling the object registered as DD2007 on each page's
 * WebView directly, as page script would. Each test logs in, launches a page, calls bridge methods
 * and then checks the started Intents, toasts, dialogs, the URL loaded back into the WebView and
 * the server's tables. Payments follow a shared pattern: a balance payment first asks for the pay
 * password through an activity result, a WeChat payment opens a cashier page, and an order is
 * settled once the server's paid list holds it. Balance tests seed the payer's password and
 * balance through payer.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.dd2007.app.aijiawuye.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.aijiawuye.MVP.activity.WebOrder.WebActivity;
import com.dd2007.app.aijiawuye.MVP.activity.WebOrder.WebGDActivity;
import com.dd2007.app.aijiawuye.MVP.activity.WebShop.WebShop;
import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.aijiawuye.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.aijiawuye.view.dialog.MapSelectDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages and what their JavaScript bridge (DD2007) asks of the app. */
public class WebBridgeTest extends AppTestBase {

    /**
     * The fee page address passed to WebActivity and expected back as its last loaded URL.
     */
    private static final String FEE_PAGE = "http://shop.platform.example/h5/queryFee?userId=1&houseId=101";

    private static ShadowWebView web(Activity page) {
        // The shop screen keeps its WebView under a different id from the other pages.
        return shadowOf((WebView) page.findViewById(page instanceof WebShop ? R.id.webView_content : R.id.webview));
    }

    private static <T> T bridge(Activity page, Class<T> type) {
        // Casts the registered interface to the page's own hook class; a wrong class fails with
        // ClassCastException.
        return type.cast(web(page).getJavascriptInterface("DD2007"));
    }

    /** The stand-in's state outlives a test: each balance test sets the user's pay password and balance of 100 itself. */
    private static void payer(String payPassword) {
        // Rows are found by phone, the same account that login uses.
        server.find("users", "phone", "13800000001").addProperty("payPassword", payPassword);
        server.find("users", "phone", "13800000001").addProperty("balance", 100.0);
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
        // The page is also loaded with a Referer header.
        assertEquals("http://shop.example", web(page).getLastAdditionalHttpHeaders().get("Referer"));
        // Of the many positional arguments, this test checks only the order id, amount and pay
        // type that reach the server.
        bridge(page, WebActivity.JSHook.class).getFeeWXPay("F1001", "120.5", "v", "m", "物业费", "物业费", "wxapp", "k",
                "101", "b1", "p1", "101", "http://wy.platform.example/", "", "", "", "");
        settle();
        Intent cashier = nextStarted();
        assertEquals(WebActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier is another WebActivity whose URL names the same order id.
        assertEquals("http://pay.platform.example/wxpay/mweb?orderId=F1001", cashier.getStringExtra(WebActivity.PLAY_URL));
        JsonObject order = server.find("misc_feeOrders", "orderId", "F1001");
        // The amount string 120.5 is stored as a number.
        assertEquals(120.5, order.get("payMoney").getAsDouble(), 0);
        assertEquals("wxPay", order.get("type").getAsString());
    }

    @Test
    public void feePaidByAlipayRecordsTheCashbackOnlyWhenPaid() {
        WebActivity page = feePage();
        WebActivity.JSHook hook = bridge(page, WebActivity.JSHook.class);
        hook.getFeeZFBPay("F2001", "80", "v", "m", "物业费", "物业费", "101", "b1", "p1", "101", "", "", "", "");
        settle();
        // No Alipay result is set for this call, so it fails and no cashback row is written.
        assertEquals("支付失败", lastToast());
        assertNull(server.find("misc_cashbacks", "orderId", "F2001"));

        // Alipay takes the payment and tells the server so.
        PayTask.setNextResultStatus("9000");
        // The order must also be in the server's paid list; the cashback row then takes the
        // houseId passed to the bridge.
        server.table("misc_paidOrders").add("F2002");
        hook.getFeeZFBPay("F2002", "80", "v", "m", "物业费", "物业费", "101", "b1", "p1", "101", "", "", "", "");
        settle();
        assertEquals("支付成功", lastToast());
        assertEquals("101", server.find("misc_cashbacks", "orderId", "F2002").get("houseId").getAsString());
    }

    @Test
    public void feeWithABadAmountIsRefusedByTheServer() {
        WebActivity page = feePage();
        // An amount of 0 is refused by the server, so no cashier or payment screen starts.
        bridge(page, WebActivity.JSHook.class).getFeeZFBPay("F3001", "0", "v", "m", "物业费", "物业费", "101", "b1", "p1", "101", "", "", "", "");
        settle();
        assertEquals("支付金额有误", lastToast());
        assertNull(nextStarted());
    }

    @Test
    public void phoneFromThePageIsDialledAfterConfirming() {
        WebActivity page = feePage();
        WebActivity.JSHook hook = bridge(page, WebActivity.JSHook.class);
        // An empty number is refused with a toast before any dialog.
        hook.call("");
        assertEquals("未获取到卖家电话", lastToast());
        hook.call("057188880001");
        settle();
        AlertDialog dialog = null;
        // Keeps the last AlertDialog still showing, since earlier dialogs stay in the shown list.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()) {
                dialog = (AlertDialog) shown;
            }
        }
        // The negative button is the one that dials on this dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880001", dial.getData().toString());
        // topReturn closes the page.
        hook.topReturn("");
        assertTrue(page.isFinishing());
    }

    /** The text of the dialog shown last, in the message view of an alert or the content view of the app's own. */
    private static String shownText() {
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // AlertDialogs keep their text in the platform message view; the app's own dialog uses its
        // content view.
        android.widget.TextView text = shown.findViewById(shown instanceof AlertDialog ? android.R.id.message : R.id.tv_alertDialog_UI_CONTENT);
        return text.getText().toString();
    }

    @Test
    public void dialogsAskedForFromTheBridgeThreadAreShown() throws Exception {
        WebActivity fee = feePage();
        WebActivity.JSHook feeHook = bridge(fee, WebActivity.JSHook.class);
        // Each bridge call is made off the main thread, as page script calls arrive, and its
        // dialog must still show.
        offTheMainThread(() -> feeHook.call("057188880001"));
        assertEquals("057188880001", shownText());
        // Dismissed so the next call's dialog is the latest one.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // A later number from the page is the one shown.
        offTheMainThread(() -> feeHook.getCallPhone("057188880002"));
        assertEquals("057188880002", shownText());

        Activity cashier = launch(WebGDActivity.class, new Intent(app(), WebGDActivity.class).putExtra(WebGDActivity.PLAY_URL, FEE_PAGE));
        offTheMainThread(() -> bridge(cashier, WebGDActivity.JSHook.class).call("057188880003"));
        assertEquals("057188880003", shownText());

        WebShop shop = shopPage();
        WebShop.ShopInfo shopHook = bridge(shop, WebShop.ShopInfo.class);
        offTheMainThread(() -> shopHook.call("057188880004"));
        // The shop page adds its prompt text before the number.
        assertEquals("是否立即拨打号码: 057188880004", shownText());
        offTheMainThread(() -> shopHook.goMap("32.05", "118.79", "阳光超市"));
        // With no map app saved, goMap shows the map choice dialog rather than starting an app.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof MapSelectDialog);

        WebWYActivity property = propertyPage();
        offTheMainThread(() -> bridge(property, WebWYActivity.JSHook.class).call("057188880005"));
        assertEquals("057188880005", shownText());
    }

    @Test
    public void propertyFeePaidFromTheBalanceWithThePayPassword() {
        WebWYActivity page = propertyPage();
        // Seeds the password and a balance of 100 after launch, before the payment call.
        payer("123456");
        WebWYActivity.JSHook hook = bridge(page, WebWYActivity.JSHook.class);
        // The pay amount is 30.
        hook.startFeePayByType("30", "8");
        settle();
        Intent askPassword = nextStarted();
        assertEquals(InputPwdActivity.class.getName(), askPassword.getComponent().getClassName());

        // A wrong password fails and the page is told through balancePayCallback('false').
        shadowOf(page).receiveResult(askPassword, Activity.RESULT_OK, new Intent().putExtra("pwd", "000000"));
        settle();
        assertEquals("支付密码错误", lastToast());
        assertEquals("javascript:balancePayCallback('false')", web(page).getLastLoadedUrl());

        // The same password Intent is answered again, now with the right password.
        shadowOf(page).receiveResult(askPassword, Activity.RESULT_OK, new Intent().putExtra("pwd", "123456"));
        settle();
        payPasswordSentInABody();
        assertEquals("javascript:balancePayCallback('true')", web(page).getLastLoadedUrl());
        // 100 minus 30 leaves 70.
        assertEquals(70.0, server.find("users", "phone", "13800000001").get("balance").getAsDouble(), 0);
        Intent result = nextStarted();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("pay_result", false));
        // The result screen gets a success flag and the amount as a string.
        assertEquals("30", result.getStringExtra("money"));
    }

    @Test
    public void balancePayWithoutAPayPasswordAsksToSetOne() {
        WebWYActivity page = propertyPage();
        // payer clears the password, so the payment stops before any password screen.
        payer("");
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
        // An unknown bill id gets a toast and the page stays open.
        hook.payFeeByWX("nope");
        settle();
        assertEquals("账单不存在", lastToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void shopPageLoadsTheAddressWithTheAppsParametersAndClosesFromThePage() {
        login("13800000001", "password1");
        WebShop shop = launch(WebShop.class, new Intent(app(), WebShop.class).putExtra(WebShop.PLAY_URL, "http://shop.platform.example/h5/shop?shopId=s1"));
        // The app appends its own query parameters to the given address before loading it.
        assertEquals("http://shop.platform.example/h5/shop?shopId=s1&xsSign=1&type=Android&types=Android&parms=dd&themeColor=f8f8f8",
                web(shop).getLastLoadedUrl());
        bridge(shop, WebShop.ShopInfo.class).topReturn("");
        assertTrue(shop.isFinishing());
    }

    private static WebShop shopPage() {
        login("13800000001", "password1");
        return launch(WebShop.class, new Intent(app(), WebShop.class).putExtra(WebShop.PLAY_URL, "http://shop.platform.example/h5/shop?shopId=s1"));
    }

    /** The shop page's order paid by the given way. */
    private static void payShopOrder(WebShop shop, String payType, String money, String orderNo) {
        // The pay type is the first argument and the order number the twelfth; money fills several
        // amount slots. The second argument, b1, is what the WeChat test finds the pay record
        // under.
        bridge(shop, WebShop.ShopInfo.class).getWXpay(payType, "b1", "阳光超市", money, "1", "张三", "13800000001", "阳光超市", "057188880003", "",
                "0", orderNo, money, "", "", "", "s1", "p1", "101", "g1", money, money, "");
        settle();
    }

    @Test
    public void shopOrderPaidFromTheBalanceWithThePayPassword() {
        WebShop shop = shopPage();
        payer("123456");
        payShopOrder(shop, "yuE", "30", "SO1001");
        Intent askPassword = nextStarted();
        assertEquals(InputPwdActivity.class.getName(), askPassword.getComponent().getClassName());
        shadowOf(shop).receiveResult(askPassword, Activity.RESULT_OK, new Intent().putExtra("pwd", "000000"));
        settle();
        assertEquals("支付密码错误", lastToast());
        // No shop pay row exists after the wrong password.
        assertNull(server.find("misc_shopPays", "orderId", "SO1001"));

        shadowOf(shop).receiveResult(askPassword, Activity.RESULT_OK, new Intent().putExtra("pwd", "123456"));
        settle();
        // 100 minus 30 leaves 70; the paid record's type is yuEpay, not the yuE passed in.
        assertEquals(70.0, server.find("users", "phone", "13800000001").get("balance").getAsDouble(), 0);
        assertEquals("yuEpay", server.find("misc_shopOrdersPaid", "orderId", "SO1001").get("payType").getAsString());
        payPasswordSentInABody();
        assertEquals("2", server.find("misc_shopCashbacks", "orderId", "SO1001").get("kind").getAsString());
        assertTrue(shop.isFinishing());
    }

    @Test
    public void shopBalancePayStopsWithoutAPasswordOrEnoughMoney() {
        WebShop shop = shopPage();
        payer("");
        payShopOrder(shop, "yuE", "30", "SO2001");
        // Without a pay password the shop shows a DDialog fragment tagged normalDialog instead of
        // the password screen.
        com.dd2007.app.aijiawuye.view.dialog.DDialog ask = (com.dd2007.app.aijiawuye.view.dialog.DDialog) shop.getSupportFragmentManager().findFragmentByTag("normalDialog");
        assertEquals("您未设置支付密码,是否点击跳转到设置界面？", ask.getContent());

        payer("123456");
        payShopOrder(shop, "yuE", "500", "SO2002");
        // 500 is above the balance of 100, so after the right password the payment stops with a
        // toast, no pay row and the page still open.
        shadowOf(shop).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("pwd", "123456"));
        settle();
        assertEquals("您的余额不足，请选择其他支付方式", lastToast());
        assertNull(server.find("misc_shopPays", "orderId", "SO2002"));
        assertFalse(shop.isFinishing());
    }

    @Test
    public void shopOrderPaidByWechatIsSettledOnlyOnceWechatReportsIt() {
        WebShop shop = shopPage();
        payShopOrder(shop, "wxpay", "30", "SO3001");
        // The record made before payment is keyed by the second bridge argument, b1, not by the
        // order number.
        assertEquals("wxPay", server.find("misc_shopPays", "orderId", "b1").get("type").getAsString());
        // The order is put in the server's paid list before the event is posted.
        server.table("misc_paidOrders").add("SO3001");
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusWxpayState(true, "0"));
        settle();
        assertEquals("wxpay", server.find("misc_shopOrdersPaid", "orderId", "SO3001").get("payType").getAsString());
        assertTrue(shop.isFinishing());
    }

    @Test
    public void mapFromTheShopPageOpensTheChosenMapAppOrAsksToInstallIt() {
        WebShop shop = shopPage();
        // Saves the chosen map app so goMap opens it directly instead of asking.
        com.dd2007.app.aijiawuye.tools.DDSP.saveSelectMap("gaodemap");
        bridge(shop, WebShop.ShopInfo.class).goMap("30.28", "120.16", "阳光超市");
        assertEquals("请先安装高德地图客户端", lastToast());
        // Registers the map app's package with the shadow package manager so the second goMap
        // finds it installed.
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new android.content.pm.ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(app().getPackageManager()).installPackage(amap);
        bridge(shop, WebShop.ShopInfo.class).goMap("30.28", "120.16", "阳光超市");
        Intent route = nextStarted();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // Only the latitude's prefix is checked, since the route holds 30.27 rather than the
        // page's 30.28.
        assertTrue(route.getDataString(), route.getDataString().startsWith("androidamap://route?sourceApplication=amap&dlat=30.27"));
        assertTrue(route.getDataString().contains("&dname=阳光超市"));
    }
}
