/*
 * Robolectric tests for the marketing screens: coupons, group buying, flash sales, new-user offers
 * and the red packet. Each test logs in, launches one activity with the extras it needs and acts
 * on it by clicks. It then checks texts, the extras of the started intents, toasts and rows in the
 * fake server's tables. Several private helpers support this: a null-safe started, a depth-first
 * find by exact text, specPopup for the latest popup's content, and groupCheckout, which chains a
 * buy button, the spec confirm and the checkout screen. The group tests read shopOrders by index,
 * so they depend on orders being appended in the order they are paid.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.RedPachage.RedPackage;
import com.dd2007.app.aijiawuye.MVP.activity.mymoney.MyMoneyActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.couponShop.CouponShopActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.coupon.CouponActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuying.VieBuyingActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuyingSearch.VieBuyingSearchActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Coupons, group buying, flash sales, new-user offers and the red packet. */
public class MarketingTest extends ShopTestBase {

    /**
     * Returns null when no intent is pending, so a test can assert that nothing was started.
     */
    private static String started() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void couponCentreListsUsableAndSpentCouponsAndOpensTheGoods() throws Exception {
        login("13800000001", "password1");
        Activity coupons = launch(CouponActivity.class, new Intent());
        List<String> shown = texts(coupons);
        // The shown list is passed as the failure message, so a failing check prints every text on
        // the screen.
        assertTrue(shown.toString(), shown.contains("¥3") && shown.contains("商品优惠券") && shown.contains("领取后7天有效"));
        // The spent coupon's condition is not in the usable list. It only appears on the spent
        // screen opened below.
        assertFalse(shown.contains("满30可用"));

        RecyclerView list = coupons.findViewById(R.id.rv_usable_coupon);
        // The first usable row's go button opens that coupon's goods, and the coupon id travels as
        // preferentialId.
        list.getChildAt(0).findViewById(R.id.tv_goto).performClick();
        Intent goods = nextStarted();
        assertEquals(CouponShopActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("c2", goods.getStringExtra("preferentialId"));

        coupons.findViewById(R.id.tv_coupon_out).performClick();
        // The started intent is followed into a live activity so that its texts can be read.
        Activity spent = follow(nextStarted());
        assertTrue(texts(spent).contains("满30可用"));
    }

    @Test
    public void groupBuyingListsOnlyGroupGoodsAndOpensTheirDetails() {
        login("13800000001", "password1");
        Activity groups = launch(GroupBookingActivity.class, new Intent());
        List<String> shown = texts(groups);
        assertTrue(shown.toString(), shown.contains("拼团抽纸") && shown.contains("拼团大米"));
        // New-user goods are excluded, so only goods of the group type are listed.
        assertFalse(shown.contains("新人专享鸡蛋"));
        RecyclerView list = groups.findViewById(R.id.group_booking_recyclerview);
        list.getChildAt(0).performClick();
        Intent details = nextStarted();
        assertEquals(GroupBookingDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first row stands for item i401, the same item the group-details tests below launch.
        assertEquals("i401", details.getStringExtra("itemId"));
    }

    @Test
    public void flashSaleSessionsAreTabsAndUpcomingGoodsCanBeRemindedAndSearched() throws Exception {
        login("13800000001", "password1");
        Activity sale = launch(VieBuyingActivity.class, new Intent());
        List<String> shown = texts(sale);
        assertTrue(shown.toString(), shown.contains("￥3.90") && shown.contains("晚场橙子") && shown.contains("1人已关注"));
        android.support.design.widget.TabLayout tabs = sale.findViewById(R.id.vie_buying_tablayout);
        // The day has three sessions, and the selected tab at index 1 is the one currently on
        // sale. Index 2 is the upcoming session, which is why the remind button is found there.
        assertEquals(3, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(tabs.getTabAt(1).getText().toString().endsWith("抢购中"));
        assertTrue(tabs.getTabAt(2).getText().toString().endsWith("即将开抢"));

        // The button is found by its exact text, since it sits inside a list row with no fixed
        // position.
        TextView remind = find(sale, "提醒我");
        remind.performClick();
        settle();
        assertTrue(texts(sale).contains("取消提醒") && texts(sale).contains("2人已关注"));
        // spu503 starts with one reminder, so reminding raises the count to 2 and cancelling
        // brings it back to 1. The follower count on screen moves the same way.
        assertEquals(2, server.filter("marketFlashReminds", "spuId", "spu503").size());
        find(sale, "取消提醒").performClick();
        settle();
        assertEquals(1, server.filter("marketFlashReminds", "spuId", "spu503").size());

        // Search covers every session of the day.
        sale.findViewById(R.id.btnRight).performClick();
        // The search screen is followed from the toolbar's right button.
        Activity search = follow(nextStarted());
        ((EditText) search.findViewById(R.id.edt_search)).setText("橙");
        search.findViewById(R.id.btn_search).performClick();
        Intent result = nextStarted();
        assertEquals(VieBuyingSearchActivity.class.getName(), result.getComponent().getClassName());
        List<String> found = texts(follow(result));
        // Searching for the orange character finds the evening session's orange while on another
        // tab, and leaves out goods whose names don't contain it.
        assertTrue(found.toString(), found.contains("晚场橙子") && !found.contains("抢购香蕉"));
    }

    /**
     * Starts the search from the window's decor view, so it covers the whole screen.
     */
    private static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Walks the tree depth-first in child order and returns the first TextView whose whole text
     * equals the given text. A view that merely contains the text does not match. It returns null
     * when nothing matches, and a caller that clicks the result then fails with a
     * NullPointerException.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void newUserOffersOpenTheGoodsAndTheRedPacketOpensTheWallet() {
        login("13800000001", "password1");
        Activity offers = launch(NewExclusiveActivity.class, new Intent());
        assertTrue(texts(offers).contains("新人专享鸡蛋"));
        assertFalse(texts(offers).contains("拼团抽纸"));
        RecyclerView list = offers.findViewById(R.id.new_exclusive_recyclerview);
        list.getChildAt(0).performClick();
        Intent goods = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), goods.getComponent().getClassName());

        // The amount comes in the data_string extra and is shown with a space after the yuan sign,
        // as "¥ 5.00".
        Activity packet = launch(RedPackage.class, new Intent().putExtra("data_string", "5.00"));
        assertTrue(texts(packet).toString(), texts(packet).toString().contains("¥ 5.00"));
        packet.findViewById(R.id.img_showDetailed).performClick();
        assertEquals(MyMoneyActivity.class.getName(), started());
        // Opening the wallet also finishes the red packet screen.
        assertTrue(packet.isFinishing());
    }

    @Test
    public void theMainScreensRedPacketShowsOnceADayAndLeadsAnOldUserToTheCouponCentre() {
        login("13800000001", "password1");
        Activity main = launch(com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity.class, new Intent());
        // For this older user the packet leads to DiscountHomeActivity, while the new user in
        // MainTest is led to NewExclusiveActivity. After one click the packet hides, and a second
        // launch of the main screen does not show it again.
        assertTrue(main.findViewById(R.id.rl_newRed_bg).isShown());
        click(main.findViewById(R.id.iv_red_packet_bg));
        assertEquals(com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountHome.DiscountHomeActivity.class.getName(), started());
        assertFalse(main.findViewById(R.id.rl_newRed_bg).isShown());
        Activity again = launch(com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity.class, new Intent());
        assertFalse(again.findViewById(R.id.rl_newRed_bg).isShown());
    }

    private static View specPopup() {
        // app() is cast to Application so that Robolectric's shadowOf can return the application
        // shadow that tracks popups.
        return org.robolectric.Shadows.shadowOf((android.app.Application) app()).getLatestPopupWindow().getContentView();
    }

    /** Taps a buying button of group details, confirms the spec popup and opens the checkout. */
    private Activity groupCheckout(Activity details, int button) throws ClassNotFoundException {
        // The buy button opens the spec popup. Its confirm is what starts the checkout that is
        // followed and returned.
        click(details, button);
        click(specPopup().findViewById(R.id.tv_confirm));
        return follow(nextStarted());
    }

    @Test
    public void joiningOrStartingAGroupEndsInAnOrderOfThatGroup() throws Exception {
        login("13800000001", "password1");
        Activity details = launch(GroupBookingDetailsActivity.class, new Intent().putExtra("itemId", "i401"));
        List<String> shown = shown(details);
        // Group g1 is a three-person group with one member, so it needs two more. The item is
        // buyable, so the "not purchasable" text must be absent.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("拼团抽纸", "3人团", "王**", "还差2人成团"))
                && !shown.contains("商品暂不可购买"));
        click(details, R.id.GroupBookingDetails_attend);
        click(specPopup().findViewById(R.id.tv_confirm));
        Intent join = nextStarted();
        // Joining passes the existing group's id as JoinAssembleId, which ties the order to g1.
        assertEquals("g1", join.getStringExtra("JoinAssembleId"));
        Activity confirm = follow(join);
        click(confirm, R.id.btn_pay);
        // Paying adds the current user's id "1" after the existing member "9", and the order
        // records the group price of 19.90.
        assertEquals("[\"9\",\"1\"]", row("marketGroups", "id", "g1").getAsJsonArray("memberIds").toString());
        com.google.gson.JsonObject order = server.table("shopOrders").get(0).getAsJsonObject();
        assertEquals("g1", order.get("assembleId").getAsString());
        assertEquals("19.90", order.get("recordItemTotal").getAsString());
        // Nobody joins the same group twice.
        click(confirm, R.id.btn_pay);
        // A second payment for the same group is refused with a toast, and no second order is
        // written.
        assertEquals("您已参加该团", lastToast());
        assertEquals(1, server.table("shopOrders").size());

        // Starting a group creates a new marketGroups row whose only member is the buyer. The
        // second order's assembleId points at that new group.
        click(groupCheckout(details, R.id.GroupBookingDetails_startAlone), R.id.btn_pay);
        com.google.gson.JsonArray groups = server.table("marketGroups");
        com.google.gson.JsonObject started = groups.get(groups.size() - 1).getAsJsonObject();
        assertEquals("张三", started.get("originatorName").getAsString());
        assertEquals("[\"1\"]", started.getAsJsonArray("memberIds").toString());
        assertEquals(started.get("id").getAsString(), server.table("shopOrders").get(1).getAsJsonObject().get("assembleId").getAsString());
    }

    @Test
    public void buyingGroupGoodsAloneCostsTheSinglePriceAndMakesNoGroup() throws Exception {
        login("13800000001", "password1");
        Activity details = launch(GroupBookingDetailsActivity.class, new Intent().putExtra("itemId", "i401"));
        Activity confirm = groupCheckout(details, R.id.GroupBookingDetails_aloneBuy);
        assertTrue(shown(confirm).toString(), shown(confirm).contains("¥29.90"));
        click(confirm, R.id.btn_pay);
        com.google.gson.JsonObject order = server.table("shopOrders").get(0).getAsJsonObject();
        assertEquals("29.90", order.get("recordItemTotal").getAsString());
        // Buying alone leaves assembleId as an empty string and charges the single price of 29.90.
        // The group table stays at its seeded three rows.
        assertEquals("", order.get("assembleId").getAsString());
        assertEquals(3, server.table("marketGroups").size());
    }

    @Test
    public void withNoAddressTheGroupCheckoutLineHasNoRefundBadgeAndAnAddressIsAskedFor() throws Exception {
        login("13800000001", "password1");
        // Removing the first address row leaves checkout with no address to fill in.
        server.table("shopAddresses").remove(0);
        Activity details = launch(GroupBookingDetailsActivity.class, new Intent().putExtra("itemId", "i401"));
        Activity confirm = groupCheckout(details, R.id.GroupBookingDetails_startAlone);
        // With no address, the checkout line must not show the refund badge.
        assertFalse(shown(confirm).toString(), shown(confirm).contains("退款中"));
        click(confirm, R.id.btn_pay);
        assertEquals("请选择收货地址", lastToast());
        // Payment stops at the address check, so the orders table stays empty.
        assertEquals(0, server.table("shopOrders").size());
    }

    @Test
    public void aCouponClaimedPastItsLimitIsRefusedWithItsReason() {
        login("13800000001", "password1");
        // Giving coupon cp1 the spuIds spu401 makes it appear in the discounts list of item i401.
        row("shopCoupons", "id", "cp1").addProperty("spuIds", "spu401");
        Activity details = launch(GroupBookingDetailsActivity.class, new Intent().putExtra("itemId", "i401"));
        // The same coupon is claimed twice, reopening the popup each time. The first claim
        // succeeds and the second hits the claim limit.
        for (String answer : new String[]{"领取成功", "已达到领取上限"}) {
            click(details, R.id.GroupBookingDetails_discountLayout);
            RecyclerView discounts = specPopup().findViewById(R.id.discounts);
            // The popup's list is measured and laid out by hand so that RecyclerView binds its
            // rows. Without a layout, findViewHolderForAdapterPosition(0) returns null.
            discounts.measure(0, 0);
            discounts.layout(0, 0, 1080, 2000);
            click(discounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.receive));
            assertEquals(answer, lastToast());
        }
    }

    @Test
    public void aGroupThatFillsUpBeforeJoiningIsReported() {
        login("13800000001", "password1");
        Activity details = launch(GroupBookingDetailsActivity.class, new Intent().putExtra("itemId", "i401"));
        // The members are added after the details have loaded. With "9" plus these two, the
        // three-person group g1 is full when the join button is pressed, so the join is refused
        // and nothing is started.
        row("marketGroups", "id", "g1").getAsJsonArray("memberIds").add("8");
        row("marketGroups", "id", "g1").getAsJsonArray("memberIds").add("7");
        click(details, R.id.GroupBookingDetails_attend);
        assertEquals("该团已满员", lastToast());
        assertEquals(null, nextStarted());
    }
}
