/*
 * Covers the wallet across several screens: the balance screen with its record filter, the
 * recharge screen that hands a PayMapBean to the payment portal, and the withdrawal screen that
 * asks for the pay password through an activity result. Tests seed the logged-in user's row in the
 * server's users table with a pay password and balance, then check toasts and that row to see
 * whether money moved. A recharge is credited only after the server marks the order paid; the
 * WeChat success event alone ends in a failure toast. Two helpers at the end gather the texts of a
 * dialog's views.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.aijiawuye.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.aijiawuye.MVP.activity.Tixian.TiXianActivity;
import com.dd2007.app.aijiawuye.MVP.activity.mymoney.MyMoneyActivity;
import com.dd2007.app.aijiawuye.MVP.activity.recharge.RechargeActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusWxpayState;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.List;

import platform.Marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The balance and its records, recharge through the payment portal, withdrawal. */
public class WalletTest extends AppTestBase {

    /**
     * Fills the account and amount fields and taps withdraw; the checks run on that tap, so each
     * call in the rules test yields one toast.
     */
    private static void typeAndWithdraw(Activity withdraw, String account, String money) {
        ((EditText) withdraw.findViewById(R.id.edtv_account)).setText(account);
        ((EditText) withdraw.findViewById(R.id.edtv_tixianMoney)).setText(money);
        withdraw.findViewById(R.id.tv_tixian).performClick();
    }

    @Test
    public void rechargeOnceItIsPaidThenWithdrawWithThePayPassword() throws Exception {
        login("13800000001", "password1");
        JsonObject user = server.find("users", "userId", "1");
        // Seeds a pay password and a balance of 100 on the user's row so the screens below start
        // from known values.
        user.addProperty("payPassword", "123456");
        user.addProperty("balance", 100);
        // Built through a controller rather than launch, so the same screen can be paused and
        // resumed later to reload the balance.
        ActivityController<MyMoneyActivity> controller = Robolectric.buildActivity(MyMoneyActivity.class, new Intent()).setup();
        settle();
        MyMoneyActivity wallet = controller.get();
        List<String> shown = texts(wallet);
        // The shown texts go in the failure message, so a mismatch prints the whole screen.
        assertTrue(shown.toString(), shown.contains("¥ 100.00") && shown.contains("+100.00"));
        // The record filter lists its kinds by name and asks for a kind by its code.
        wallet.findViewById(R.id.btnRight).performClick();
        // The filter opens as a popup window; its content view is measured and laid out by hand at
        // 280 px wide so its rows have a size before tap looks one up by text.
        android.view.View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.measure(android.view.View.MeasureSpec.makeMeasureSpec(280, android.view.View.MeasureSpec.EXACTLY), 0);
        filter.layout(0, 0, 280, filter.getMeasuredHeight());
        tap(filter, "充值");
        settle();
        // After a choice the right button shows the chosen kind's name.
        assertEquals("充值", ((android.widget.TextView) wallet.findViewById(R.id.btnRight)).getText().toString());
        assertTrue(texts(wallet).contains("+100.00"));

        wallet.findViewById(R.id.tv_recharge).performClick();
        Activity recharge = follow(nextStarted());
        RecyclerView amounts = recharge.findViewById(R.id.rv_money_item);
        // Child 5 is the custom-amount tile; its typed value, not a preset, becomes payMoney.
        amounts.getChildAt(5).performClick();
        ((EditText) recharge.findViewById(R.id.edt_input_money)).setText("500");
        recharge.findViewById(R.id.btn_recharge).performClick();
        Intent pay = nextStarted();
        assertEquals(AppPayAndPayTypePortalActivity.class.getName(), pay.getComponent().getClassName());
        PayMapBean bean = (PayMapBean) pay.getSerializableExtra("map_bean");
        // The typed 500 is passed as a string in the bean's map.
        assertEquals("500", bean.getMap().get("payMoney"));
        assertEquals("5", bean.getMap().get("payUse"));

        // WeChat's order stays unpaid until the payment's notice (the test's call) comes.
        Activity portal = payByWeChat(pay);
        com.google.gson.JsonArray orders = server.table("walletRecharges");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("500", order.get("money").getAsString());
        // Creating the order alone leaves the balance at 100.
        assertEquals(0, new BigDecimal("100").compareTo(user.get("balance").getAsBigDecimal()));
        // The server marks the order paid by its prepayid before the success event is posted;
        // without this the portal reports failure, as the WeChat-only test shows.
        Marketing.markRechargePaid(server, order.get("prepayid").getAsString());
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusWxpayState(true, "支付成功"));
        settle();
        assertEquals("支付成功", lastToast());
        assertTrue(portal.isFinishing());
        // Pausing and resuming the same screen makes it show the new balance: 100 plus 500 gives
        // 600.00.
        controller.pause().resume();
        settle();
        assertTrue(texts(wallet).contains("¥ 600.00"));

        wallet.findViewById(R.id.tv_withdraw).performClick();
        Intent next = nextStarted();
        // The balance screen passes its shown balance as text; the withdrawal screen parses it and
        // shows 600.0.
        assertEquals("600.00", next.getStringExtra("data_string"));
        Activity withdraw = follow(next);
        assertTrue(texts(withdraw).contains("可提现金额:600.0元"));
        typeAndWithdraw(withdraw, "13800000001", "300");
        Intent password = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        assertEquals(InputPwdActivity.class.getName(), password.getComponent().getClassName());
        // The password screen's result carries the typed password under pwd.
        shadowOf(withdraw).receiveResult(password, Activity.RESULT_OK, new Intent().putExtra("pwd", "123456"));
        settle();
        assertEquals("提现申请已提交", lastToast());
        payPasswordSentInABody();
        assertTrue(withdraw.isFinishing());
        // 600 minus the 300 withdrawn leaves 300.
        assertEquals(0, new BigDecimal("300").compareTo(user.get("balance").getAsBigDecimal()));
    }

    @Test
    public void withdrawalRulesAndAWrongPayPassword() throws Exception {
        login("13800000001", "password1");
        JsonObject user = server.find("users", "userId", "1");
        user.addProperty("payPassword", "123456");
        user.addProperty("balance", 400);
        Activity withdraw = launch(TiXianActivity.class, new Intent().putExtra("data_string", "400"));
        // Each input fails one check: a phone number with a different first digit, an empty
        // amount, a lone dot, 500 above the 400 passed in data_string, then 200 below the 300
        // minimum.
        typeAndWithdraw(withdraw, "23800000001", "300");
        assertEquals("请确认手机号是否正确", lastToast());
        typeAndWithdraw(withdraw, "13800000001", "");
        assertEquals("提现金额不能为空", lastToast());
        typeAndWithdraw(withdraw, "13800000001", ".");
        assertEquals("请输入正确的提现金额", lastToast());
        typeAndWithdraw(withdraw, "13800000001", "500");
        assertEquals("可提现金额不足", lastToast());
        typeAndWithdraw(withdraw, "13800000001", "200");
        assertEquals("提现金额不能小于300", lastToast());

        // 350 passes every check, so the password screen is started; the wrong password then
        // leaves the balance at 400.
        typeAndWithdraw(withdraw, "13800000001", "350");
        Intent password = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        shadowOf(withdraw).receiveResult(password, Activity.RESULT_OK, new Intent().putExtra("pwd", "654321"));
        assertEquals("支付密码错误", lastToast());
        assertEquals(0, new BigDecimal("400").compareTo(user.get("balance").getAsBigDecimal()));
    }

    @Test
    public void withoutAPayPasswordWithdrawalAsksToSetOne() {
        // The second account has no pay password, so opening withdrawal shows the prompt dialog at
        // once.
        login("13800000002", "password2");
        launch(TiXianActivity.class, new Intent().putExtra("data_string", "0"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog).contains("您未设置支付密码，是否跳转到设置支付密码界面"));
    }

    @Test
    public void weChatsWordAloneCreditsNoRecharge() throws Exception {
        login("13800000001", "password1");
        JsonObject user = server.find("users", "userId", "1");
        String before = user.get("balance").getAsString();
        Activity recharge = launch(RechargeActivity.class, new Intent());
        // Commits with whatever amount is preselected; this order is never marked paid on the
        // server.
        click(recharge.findViewById(R.id.btn_recharge));
        Activity portal = payByWeChat(nextStarted());
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusWxpayState(true, "支付成功"));
        settle();
        // The event reports success, but the portal shows failure and the balance string stays as
        // it was.
        assertEquals("支付失败", lastToast());
        assertTrue(portal.isFinishing());
        assertEquals(before, user.get("balance").getAsString());
    }

    @Test
    public void rechargeWithAnEmptyCustomAmountIsRefused() {
        login("13800000001", "password1");
        Activity recharge = launch(RechargeActivity.class, new Intent());
        ((RecyclerView) recharge.findViewById(R.id.rv_money_item)).getChildAt(5).performClick();
        recharge.findViewById(R.id.btn_recharge).performClick();
        assertEquals("自定义金额不能为空", lastToast());
        // No Intent was started, so the portal never opened.
        assertEquals(null, nextStarted());
    }

    @Test
    public void tappingTheCustomAmountAgainKeepsTheTypedAmount() {
        login("13800000001", "password1");
        Activity recharge = launch(RechargeActivity.class, new Intent());
        RecyclerView amounts = recharge.findViewById(R.id.rv_money_item);
        amounts.getChildAt(5).performClick();
        ((EditText) recharge.findViewById(R.id.edt_input_money)).setText("30");
        // A second tap on the same tile keeps the typed 30 rather than clearing it.
        amounts.getChildAt(5).performClick();
        recharge.findViewById(R.id.btn_recharge).performClick();
        assertEquals("30", ((PayMapBean) nextStarted().getSerializableExtra("map_bean")).getMap().get("payMoney"));
    }

    /**
     * Collects the text of every TextView under the dialog's decor view, in depth-first order.
     */
    private static List<String> texts(Dialog dialog) {
        List<String> out = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(android.view.View view, List<String> out) {
        // A TextView, including subclasses such as Button or EditText, is taken as a leaf; groups
        // are walked child by child and any other view is skipped.
        if (view instanceof android.widget.TextView) {
            out.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
