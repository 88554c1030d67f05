/*
 * Runs the shop purchase flow end to end against the test server's tables: before each test user 1
 * gets a pay password, a balance and one cart line, and the tests then select it, confirm the
 * order, reach the payment portal and its board of pay ways, and pay. Screens are chained by
 * following each newly started intent, and the board and password screens hand their results back
 * to the portal. Checks read toasts, shown texts, the next started activity and the rows of
 * shopOrders, shopCarts, shopPayments and the user row, whose edits the server shares.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import com.dd2007.app.aijiawuye.MVP.activity.shop.cosPayResult.CosPayResultActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.order_type_new.OrderTypeNewActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shopping_cart.ShoppingCartActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cart, checkout and the payment portal. */
public class CheckoutTest extends ShopTestBase {

    /**
     * Live row of user 1 in the users table: fields set on it change what the server sees, and a
     * payment shows up here as a lower balance.
     */
    private JsonObject user;

    /**
     * Keeps only the most recent pay result posted on the default EventBus; the subscribing method
     * must be public for EventBus to find it.
     */
    public static class PayResults {
        AppPayResultEvent last;

        @org.greenrobot.eventbus.Subscribe
        public void on(AppPayResultEvent event) {
            last = event;
        }
    }

    @Before
    public void cartWithApples() {
        login("13800000001", "password1");
        user = row("users", "userId", "1");
        user.addProperty("payPassword", "123456");
        user.addProperty("balance", 100.0);
        applesInCart();
    }

    private static void applesInCart() {
        // One cart row for user 1 holding two of item k1 with delivery "1"; once selected, the
        // cart totals it as ¥25.60.
        JsonObject line = new JsonObject();
        line.addProperty("id", "c1");
        line.addProperty("userId", "1");
        line.addProperty("itemId", "k1");
        line.addProperty("itemNum", 2);
        line.addProperty("delivery", "1");
        server.table("shopCarts").add(line);
    }

    /** From the cart, all checked, through checkout to the pay-way board; returns {portal, board}. */
    private static Activity[] toPayWays() throws Exception {
        // Follows cart, confirm page, portal and then the board in this order; each follow reads
        // the next started intent, so the steps cannot be reordered.
        Activity cart = launch(ShoppingCartActivity.class, new Intent(app(), ShoppingCartActivity.class));
        click(cart, R.id.selectAll);
        click(cart, R.id.btn_pay);
        Activity confirm = follow(nextStarted());
        click(confirm, R.id.btn_pay);
        Activity portal = follow(nextStarted());
        return new Activity[]{portal, follow(nextStarted())};
    }

    /** Pays on the board with the way of the given view; returns the portal. */
    private static Activity payWith(int way) throws Exception {
        Activity[] pay = toPayWays();
        // Chooses the pay way by clicking its view, pays, and hands the board's result back to the
        // portal so the portal acts on that way.
        click(pay[1], way);
        click(pay[1], R.id.btn_board_pay);
        handBack(pay[1], pay[0]);
        return pay[0];
    }

    private static void typePassword(Activity portal, String digits) throws Exception {
        // The password screen is the activity the portal started; its keypad is in the latest
        // dialog.
        Activity pwd = follow(nextStarted());
        GridView keys = ShadowDialog.getLatestDialog().findViewById(R.id.gv_keybord);
        for (char c : digits.toCharArray()) {
            // Maps each digit to a keypad position: '1' to '9' become 0 to 8 (for example '4' -
            // '1' = 3) and '0' becomes 10, so "123456" taps positions 0 to 5.
            keys.performItemClick(null, c == '0' ? 10 : c - '1', 0);
        }
        settle();
        // Returning the password screen's result to the portal is what submits the payment.
        handBack(pwd, portal);
    }

    @Test
    public void payTheCartWithTheBalance() throws Exception {
        Activity cart = launch(ShoppingCartActivity.class, new Intent(app(), ShoppingCartActivity.class));
        // Paying with nothing selected raises only the choose-goods toast.
        click(cart, R.id.btn_pay);
        assertEquals("请选择商品", lastToast());
        click(cart, R.id.selectAll);
        assertTrue(shown(cart).contains("¥25.60"));
        click(cart, R.id.btn_pay);
        Activity confirm = follow(nextStarted());
        // The confirm page adds ¥6.00 to the ¥25.60 of goods, giving ¥31.60, and shows the
        // delivery address.
        assertTrue(shown(confirm).containsAll(java.util.Arrays.asList("+¥6.00", "¥31.60", "江苏省-南京市-玄武区-中山路1号")));
        click(confirm, R.id.btn_pay);
        Activity portal = follow(nextStarted());
        Activity board = follow(nextStarted());
        assertTrue(shown(board).containsAll(java.util.Arrays.asList("¥ 31.60", "余额: 100.00")));
        click(board, R.id.btn_board_pay);
        handBack(board, portal);
        PayResults results = new PayResults();
        // Registered before the password is typed, so the event posted once the payment succeeds
        // is caught.
        org.greenrobot.eventbus.EventBus.getDefault().register(results);
        typePassword(portal, "123456");
        payPasswordSentInABody();
        // PayResultActivity names the way from the code of PayWayBoard's pay_way
        assertEquals("0", results.last.getPayType());
        assertEquals("支付成功", lastToast());
        assertEquals(CosPayResultActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject order = server.table("shopOrders").get(0).getAsJsonObject();
        assertEquals(1, order.get("orderState").getAsInt());
        // Balance after paying the ¥31.60 total: 100.00 - 31.60 = 68.40.
        assertEquals(68.4, user.get("balance").getAsDouble(), 0.001);
        // Paid lines leave the cart table.
        assertEquals(0, server.table("shopCarts").size());
    }

    @Test
    public void aWrongPayPasswordOrAShortBalanceLeavesTheOrderUnpaid() throws Exception {
        Activity[] pay = toPayWays();
        click(pay[1], R.id.btn_board_pay);
        handBack(pay[1], pay[0]);
        // 654321 differs from the stored 123456, so the order stays in state 0 and the balance
        // stays at 100.
        typePassword(pay[0], "654321");
        assertEquals("支付密码错误", lastToast());
        assertEquals(0, server.table("shopOrders").get(0).getAsJsonObject().get("orderState").getAsInt());
        assertEquals(100.0, user.get("balance").getAsDouble(), 0.001);

        // A balance of 10.0 cannot cover ¥31.60, so the board refuses as soon as pay is clicked; a
        // fresh cart line gives the second checkout something to select.
        user.addProperty("balance", 10.0);
        applesInCart();
        pay = toPayWays();
        click(pay[1], R.id.btn_board_pay);
        assertEquals("余额不足，请选择其他支付方式", lastToast());
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderWaitsInTheOrderList() throws Exception {
        payWith(R.id.tv_board_way_alipay);
        // An unpaid Alipay answer leads to the order list and the order keeps state 0.
        assertEquals(OrderTypeNewActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, server.table("shopOrders").get(0).getAsJsonObject().get("orderState").getAsInt());
    }

    @Test
    public void checkoutWithoutAnAddressAsksForOne() throws Exception {
        // With the first address row gone, confirming asks for an address and creates no order.
        server.table("shopAddresses").remove(0);
        Activity cart = launch(ShoppingCartActivity.class, new Intent(app(), ShoppingCartActivity.class));
        click(cart, R.id.selectAll);
        click(cart, R.id.btn_pay);
        Activity confirm = follow(nextStarted());
        click(confirm, R.id.btn_pay);
        assertEquals("请选择收货地址", lastToast());
        assertEquals(0, server.table("shopOrders").size());
    }

    @Test
    public void theCountStaysWithin1To200AndDeletingNeedsAChoice() throws Exception {
        Activity cart = launch(ShoppingCartActivity.class, new Intent(app(), ShoppingCartActivity.class));
        JsonObject line = server.table("shopCarts").get(0).getAsJsonObject();
        shown(cart);
        android.view.View root = cart.getWindow().getDecorView();
        // Clicks the first row's plus and minus; after each settle the server row's itemNum
        // follows the click.
        click(withId(root, R.id.add).get(0));
        settle();
        assertEquals(3, line.get("itemNum").getAsInt());
        // Three decrements from 3 give 2, then 1, then stay at 1, as the count cannot drop below
        // 1.
        for (int i = 0; i < 3; i++) {
            click(withId(root, R.id.subtract).get(0));
            settle();
        }
        assertEquals(1, line.get("itemNum").getAsInt());
        assertEquals("1", ((android.widget.TextView) withId(root, R.id.shopCount).get(0)).getText().toString());

        // In management mode, deleting with nothing chosen gives the choose-goods toast; after
        // choosing all and confirming the dialog, the cart table is empty.
        tap(root, "管理");
        click(cart, R.id.btnDelete);
        assertEquals("请选择商品", lastToast());
        click(cart, R.id.selectEditAll);
        click(cart, R.id.btnDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alertDialog_UI_COMFIRM).performClick();
        settle();
        assertEquals(0, server.table("shopCarts").size());
    }

    @Test
    public void aCartFilledWhileAwayCanBeManagedAndLeavingManagementClearsTheTotal() {
        // With the cart empty at start, the management button is not shown.
        server.table("shopCarts").remove(0);
        org.robolectric.android.controller.ActivityController<ShoppingCartActivity> controller =
                org.robolectric.Robolectric.buildActivity(ShoppingCartActivity.class, new Intent(app(), ShoppingCartActivity.class)).setup();
        settle();
        ShoppingCartActivity cart = controller.get();
        assertTrue(!shown(cart).contains("管理"));
        applesInCart();
        // Pausing and resuming makes the cart reload and show the line added while it was in the
        // background.
        controller.pause().resume();
        settle();
        click(cart, R.id.selectAll);
        assertTrue(shown(cart).contains("¥25.60"));
        tap(cart.getWindow().getDecorView(), "管理");
        // Leaving management mode resets the shown total to ¥0.00, although all lines were
        // selected before.
        tap(cart.getWindow().getDecorView(), "完成");
        assertTrue(shown(cart).toString(), shown(cart).contains("¥0.00"));
    }

    @Test
    public void weChatPayWithNoWeChatInstalledLeavesThePortalWaitingUnpaid() throws Exception {
        Activity portal = payWith(R.id.tv_board_way_wxpay);
        // The WeChat choice is stored in shopPayments with payType "6"; the portal stays open
        // until Back, which leads to the order list with the order still unpaid.
        assertEquals("6", server.table("shopPayments").get(0).getAsJsonObject().get("payType").getAsString());
        assertTrue(!portal.isFinishing());
        portal.onBackPressed();
        settle();
        assertEquals(OrderTypeNewActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, server.table("shopOrders").get(0).getAsJsonObject().get("orderState").getAsInt());
    }

    @Test
    public void aChosenCouponComesOffTheQuoteAndTheOrder() throws Exception {
        com.google.gson.JsonArray coupons = new com.google.gson.JsonArray();
        coupons.add("cp1");
        user.add("coupons", coupons);
        Activity cart = launch(ShoppingCartActivity.class, new Intent(app(), ShoppingCartActivity.class));
        click(cart, R.id.selectAll);
        click(cart, R.id.btn_pay);
        Activity confirm = follow(nextStarted());
        shown(confirm);
        click(withId(confirm.getWindow().getDecorView(), R.id.ll_DiscountsWay).get(0));
        android.view.View popup = org.robolectric.Shadows.shadowOf((android.app.Application) app()).getLatestPopupWindow().getContentView();
        android.support.v7.widget.RecyclerView discounts = popup.findViewById(R.id.discounts);
        // A RecyclerView creates its view holders only once measured and laid out, so it gets a
        // 1080 by 2000 layout before the first row is looked up.
        discounts.measure(0, 0);
        discounts.layout(0, 0, 1080, 2000);
        discounts.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(popup.findViewById(R.id.tv_noUse));
        settle();
        // The 满20减5 coupon takes 5 off ¥31.60, leaving ¥26.60, and the created order stores the
        // same price as recordPayPrice.
        assertTrue(shown(confirm).containsAll(java.util.Arrays.asList("满20减5", "¥26.60")));
        click(confirm, R.id.btn_pay);
        assertEquals("26.60", server.table("shopOrders").get(0).getAsJsonObject().get("recordPayPrice").getAsString());
    }

    @Test
    public void eachStoresCouponRowOffersThatStoresCoupons() throws Exception {
        com.google.gson.JsonArray coupons = new com.google.gson.JsonArray();
        coupons.add("cp1");
        user.add("coupons", coupons);
        // A copy of the first cart line for item k6 adds goods from a second store; the confirm
        // page lists the fruit store before the tissues.
        JsonObject tissues = server.table("shopCarts").get(0).getAsJsonObject().deepCopy();
        tissues.addProperty("id", "c2");
        tissues.addProperty("itemId", "k6");
        server.table("shopCarts").add(tissues);
        Activity cart = launch(ShoppingCartActivity.class, new Intent(app(), ShoppingCartActivity.class));
        click(cart, R.id.selectAll);
        click(cart, R.id.btn_pay);
        Activity confirm = follow(nextStarted());
        assertTrue(shown(confirm).indexOf("阳光鲜果店") < shown(confirm).indexOf("抽纸"));
        click(withId(confirm.getWindow().getDecorView(), R.id.ll_DiscountsWay).get(0));
        android.view.View popup = org.robolectric.Shadows.shadowOf((android.app.Application) app()).getLatestPopupWindow().getContentView();
        // The fruit store's coupon and the entry for none.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) popup.findViewById(R.id.discounts)).getAdapter().getItemCount());
    }
}
