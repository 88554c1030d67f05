/*
 * Drives the integral shop screens against the test server, logged in as seeded users, and checks
 * both the texts on screen and the server tables for points, point history, coupons and orders.
 * User 1 starts with 500 points and user 2 with none, and each step's number is checked against
 * those. List rows are found by a text they hold, not by position, so the tests don't depend on
 * the order the server returns tasks or goods in. Popups and dialogs are taken from Robolectric's
 * latest popup window or dialog right after the click that opens them.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integral.IntegralShopActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConvert.IntegralCashCouponActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralDetail.IntegralDetailActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralInvite.IntegralInviteActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The integral shop: balance, sign-in, tasks, exchanging points for a coupon, history. */
public class IntegralShopTest extends ShopTestBase {

    /**
     * Casts the found view to TextView, so the id must name a TextView or a subclass.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row of a list whose texts hold the given one. */
    private static View row(Activity activity, int listId, String holding) {
        // Only children the RecyclerView has attached are searched, so a row scrolled out of view
        // is not found; the first matching row wins.
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            java.util.List<String> texts = new java.util.ArrayList<>();
            // A row matches on an exact text of one of its TextViews, not on a part of a longer
            // text.
            collectTexts(row, texts);
            if (texts.contains(holding)) {
                return row;
            }
        }
        // Failing here names the missing text, which is clearer than a null view failing later.
        throw new AssertionError("no row with " + holding);
    }

    /**
     * Walks the view tree depth first and gathers the text of every TextView, Buttons included, in
     * layout order.
     */
    private static void collectTexts(View view, java.util.List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The spec popup that the goods page's convert button opens. */
    private static View convertPopup(Activity goods) {
        click(goods.findViewById(R.id.tv_convert));
        // The popup is read as the application's most recent popup window, so this must run right
        // after the click that opened it.
        return org.robolectric.Shadows.shadowOf((android.app.Application) app()).getLatestPopupWindow().getContentView();
    }

    /** Picks the popup's first delivery method and confirms. */
    private static void confirmWithFirstDelivery(View popup) {
        RecyclerView delivery = popup.findViewById(R.id.rv_select_distribution);
        // Measuring and laying out the list by hand gives it a size so that its view holders
        // exist; an unlaid-out RecyclerView has none, and findViewHolderForAdapterPosition(0)
        // would return null.
        delivery.measure(0, 0);
        delivery.layout(0, 0, 1080, 200);
        click(delivery.findViewHolderForAdapterPosition(0).itemView);
        click(popup.findViewById(R.id.tv_confirm_exchange));
    }

    @Test
    public void signInClaimATaskAndExchangePointsForACoupon() throws Exception {
        login("13800000001", "password1");
        Activity shop = launch(IntegralShopActivity.class, new Intent());
        // User 1's seeded balance is 500; each later balance is built on it.
        assertEquals("500", text(shop, R.id.tv_integrl));
        TextView sign = shop.findViewById(R.id.tv_sign_button);
        assertEquals("签到+5", sign.getText().toString());

        sign.performClick();
        settle();
        assertEquals("积分领取成功", lastToast());
        // Signing in adds 5 points: 500 + 5 = 505, and the button then stays disabled for the rest
        // of the day.
        assertEquals("505", text(shop, R.id.tv_integrl));
        assertEquals("已签到", sign.getText().toString());
        assertFalse(sign.isEnabled());

        // The user has a house, so that task can be claimed once; the profile task was claimed before.
        assertTrue(texts(shop).contains("已完成"));
        // Looked up again by its title each time, so a list refresh after the claim can't make a
        // stale row be read.
        TextView claim = row(shop, R.id.rv_task_list, "绑定房产").findViewById(R.id.tv_to_complete);
        assertEquals("去领取", claim.getText().toString());
        claim.performClick();
        settle();
        // The claimed task adds 30 points: 505 + 30 = 535.
        assertEquals("535", text(shop, R.id.tv_integrl));
        assertEquals("已完成", ((TextView) row(shop, R.id.rv_task_list, "绑定房产").findViewById(R.id.tv_to_complete)).getText().toString());

        row(shop, R.id.rv_recyclerview, "10元现金券").performClick();
        // Caught as a started intent first so that the target screen's class can be checked before
        // it is launched.
        Intent next = nextStarted();
        assertEquals(IntegralCashCouponActivity.class.getName(), next.getComponent().getClassName());
        Activity coupon = follow(next);
        assertTrue(texts(coupon).contains("200积分"));
        coupon.findViewById(R.id.tv_exchange).performClick();
        settle();
        assertEquals("领取成功", lastToast());
        // The user's coupons come back as a list and the new one, id c3, is the third entry, at
        // index 2.
        assertEquals("c3", server.filter("marketUserCoupons", "userId", "1").get(2).getAsJsonObject().get("id").getAsString());

        shop.findViewById(R.id.ll_integrl).performClick();
        Activity details = follow(nextStarted());
        assertEquals(IntegralDetailActivity.class.getName(), details.getClass().getName());
        // Newest first: the exchange spent points, the task earned them.
        java.util.List<String> shown = texts(details);
        // indexOf gives -1 for a missing text, so requiring -200 above 0 proves it is shown, and
        // -200 before +30 proves the newest entry is listed first.
        assertTrue(shown.toString(), shown.indexOf("-200") < shown.indexOf("+30") && shown.indexOf("-200") > 0);
    }

    @Test
    public void signingTwiceAndUnfinishedTasksAndTooFewPointsAreRefused() throws Exception {
        login("13800000002", "password2");
        Activity shop = launch(IntegralShopActivity.class, new Intent());
        // User 2 has no points, so every spend below must be refused.
        assertEquals("0", text(shop, R.id.tv_integrl));
        // Without a house the task only leads to the house screen.
        TextView bind = row(shop, R.id.rv_task_list, "绑定房产").findViewById(R.id.tv_to_complete);
        assertEquals("去完成", bind.getText().toString());
        bind.performClick();
        // The click starts the next screen at once, with no settle needed, and the intent is read
        // without launching it.
        assertTrue(nextStarted().getComponent().getClassName().endsWith("MyHouseActivity"));

        row(shop, R.id.rv_recyclerview, "10元现金券").performClick();
        Activity coupon = follow(nextStarted());
        coupon.findViewById(R.id.tv_exchange).performClick();
        assertEquals("积分不足", lastToast());
        // The refusal must leave no coupon behind on the server for this user.
        assertEquals(0, server.filter("marketUserCoupons", "userId", "2").size());

        // A second sign-in the same day (from a second screen opened before the first signed) earns nothing.
        Activity stale = launch(IntegralShopActivity.class, new Intent());
        shop.findViewById(R.id.tv_sign_button).performClick();
        settle();
        stale.findViewById(R.id.tv_sign_button).performClick();
        settle();
        // Only one sign-in counted: 0 + 5 = 5 points and one history entry.
        assertEquals(5, server.find("marketIntegral", "userId", "2").get("integral").getAsInt());
        assertEquals(1, server.filter("marketIntegralDetails", "userId", "2").size());
    }

    @Test
    public void goodsBoughtWithPointsTakeThemOffOnceAndShortPointsAreRefused() throws Exception {
        login("13800000001", "password1");
        Activity shop = launch(IntegralShopActivity.class, new Intent());
        row(shop, R.id.rv_recyclerview, "积分兑换抽纸").performClick();
        Activity goods = follow(nextStarted());
        // The goods cost 300 points plus 9.90 in cash.
        assertTrue(texts(goods).contains("300积分 + 9.90元"));
        View popup = convertPopup(goods);
        confirmWithFirstDelivery(popup);
        Intent checkout = nextStarted();
        // activityType 6 is the checkout kind the points goods go through.
        assertEquals("6", checkout.getStringExtra("activityType"));
        Activity confirm = follow(checkout);
        // Express freight comes on top of the cash part; points goods take no coupon.
        assertTrue(shown(confirm).toString(), shown(confirm).containsAll(java.util.Arrays.asList("300积分+￥15.90", "积分兑换抽纸")));
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_DiscountsWay).getVisibility());

        click(confirm.findViewById(R.id.btn_pay));
        settle();
        assertTrue(nextStarted().getComponent().getClassName().endsWith("AppPayAndPayTypePortalActivity"));
        // The points are taken when the order is made, before payment: 500 - 300 = 200.
        assertEquals(200, server.find("marketIntegral", "userId", "1").get("integral").getAsInt());
        assertEquals("300", server.table("shopOrders").get(0).getAsJsonObject().get("exchangeIntegral").getAsString());

        // The 200 points left can't pay for a second one: no order and no points taken.
        click(confirm.findViewById(R.id.btn_pay));
        settle();
        assertEquals("积分不足", lastToast());
        assertEquals(1, server.table("shopOrders").size());
        assertEquals(200, server.find("marketIntegral", "userId", "1").get("integral").getAsInt());

        // Cancelling the unpaid order gives the points back, and the history shows them earned.
        String recordId = server.table("shopOrders").get(0).getAsJsonObject().get("recordId").getAsString();
        Activity order = launch(com.dd2007.app.aijiawuye.MVP.activity.shop.details_orders.OrderDetailsActivity.class, new Intent().putExtra("recordId", recordId));
        click(order.findViewById(R.id.tv_quxiao));
        android.app.Dialog reasons = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The cancel reason is picked in the latest dialog before the confirm button.
        tap(reasons.findViewById(R.id.recycler_view), "卖家缺货");
        click(reasons.findViewById(R.id.tv_confirm));
        settle();
        // Cancelling restores the points: 200 + 300 = 500.
        assertEquals(500, server.find("marketIntegral", "userId", "1").get("integral").getAsInt());
        shop.findViewById(R.id.ll_integrl).performClick();
        java.util.List<String> history = texts(follow(nextStarted()));
        // The refund, +300, must come before the spend, -300, because the newest entry is listed
        // first.
        assertTrue(history.toString(), history.indexOf("+300") >= 0 && history.indexOf("+300") < history.indexOf("-300"));
    }

    @Test
    public void aSpecRefusedOnceAndPickedAgainStillConvertsThePoints() throws Exception {
        login("13800000001", "password1");
        Activity shop = launch(IntegralShopActivity.class, new Intent());
        row(shop, R.id.rv_recyclerview, "积分兑换抽纸").performClick();
        Activity goods = follow(nextStarted());
        View popup = convertPopup(goods);
        com.google.gson.JsonObject sku = null;
        // Searches the specs of every goods record in the server table and keeps the last one with
        // skuInfo k601; if none matches, sku stays null and the next line fails.
        for (com.google.gson.JsonElement e : server.table("marketGoods")) {
            for (com.google.gson.JsonElement k : e.getAsJsonObject().getAsJsonArray("specSku")) {
                sku = "k601".equals(k.getAsJsonObject().get("skuInfo").getAsString()) ? k.getAsJsonObject() : sku;
            }
        }
        // The spec is picked again while the shop has none left, then once more when it has.
        sku.addProperty("stock", "无库存");
        tap(popup, "1提");
        tap(popup, "1提");
        settle();
        // With no stock the confirm button must stay disabled.
        assertFalse(popup.findViewById(R.id.tv_confirm_exchange).isEnabled());
        // Stock is put back on the same record, and picking again must enable the exchange and let
        // it reach checkout.
        sku.addProperty("stock", "有库存");
        tap(popup, "1提");
        tap(popup, "1提");
        settle();
        confirmWithFirstDelivery(popup);
        assertEquals("6", nextStarted().getStringExtra("activityType"));
    }

    @Test
    public void eachUnfinishedTaskOpensItsScreenAndACollectedFaceCanBeClaimed() throws Exception {
        login("13800000001", "password1");
        Activity shop = launch(IntegralShopActivity.class, new Intent());
        // Each pair is a task title and the simple name of the screen its button must open; class
        // names are compared by their ending.
        String[][] screens = {{"邀请好友", "IntegralInviteActivity"}, {"去购物", "MainActivity"}, {"人脸采集", "FaceCollectHomeActivity"}, {"缴纳物业费", "WebWYActivity"}};
        for (String[] task : screens) {
            row(shop, R.id.rv_task_list, task[0]).findViewById(R.id.tv_to_complete).performClick();
            Intent next = nextStarted();
            assertTrue(task[0], next.getComponent().getClassName().endsWith(task[1]));
            if (task[1].equals("MainActivity")) {
                // The shopping task opens the main screen with position 2 as a string extra.
                assertEquals("2", next.getStringExtra("position"));
            } else if (task[1].equals("WebWYActivity")) {
                // The property fee URL must carry user 1's id, phone and property id as query
                // parameters.
                assertTrue(next.getStringExtra("wy_url"), next.getStringExtra("wy_url").contains("userId=1&phone=13800000001&propertyId=p1"));
            }
        }

        // This row, with three strings, reads a server record and is not the list helper above;
        // giving the user's face record a photoId makes the face count as collected.
        row("facePeople", "customerId", "cu1").addProperty("photoId", "ph1");
        // A fresh screen is launched so that the task list is loaded again with the new face
        // state.
        shop = launch(IntegralShopActivity.class, new Intent());
        TextView face = row(shop, R.id.rv_task_list, "人脸采集").findViewById(R.id.tv_to_complete);
        assertEquals("去领取", face.getText().toString());
        click(face);
        settle();
        // Claiming the face task adds 10 points: 500 + 10 = 510.
        assertEquals("510", text(shop, R.id.tv_integrl));
    }

    @Test
    public void inviteChecksThePhoneNumber() {
        login("13800000001", "password1");
        Activity invite = launch(IntegralInviteActivity.class, new Intent());
        ((EditText) invite.findViewById(R.id.et_mobile)).setText("12345");
        invite.findViewById(R.id.tv_invite).performClick();
        assertEquals("请输入合法手机号", lastToast());
    }
}
