/*
 * Tests the store screens against the shop seed data. The user is logged in and placed at a fixed
 * latitude and longitude, so distances and distance filters give fixed results. Each test launches
 * a screen and lays it out with shown() so lists bind their rows. It then taps rows, tabs or popup
 * entries and checks the texts shown, the intents started, the toasts, or rows the server
 * recorded. store() opens a store page by id; popup() and pick() work on the latest popup window,
 * which the grouping and distance filters open.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;

import com.dd2007.app.aijiawuye.MVP.activity.im.chat.ChatActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.couponShop.CouponShopActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.housekeeping.HousekeepingActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.local_Live.LocalLiveActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.secondary_classification_shop.SecondaryClassificationActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stores (the store page, store search, local life, housekeeping) and a coupon's goods. */
public class StoresTest extends ShopTestBase {

    /**
     * Runs before each test, and every test relies on this user and this position.
     */
    @Before
    public void logInNearTheFruitStore() {
        login("13800000001", "password1");
        // Distances in these tests are measured from this point; for example, the fruit store
        // shows as 943.0 m away.
        BaseApplication.getInstance().setLatAndLng("32.06", "118.78");
    }

    private static Activity store(String shopId) {
        return launch(StoreInfoActivity.class, new Intent(app(), StoreInfoActivity.class).putExtra("shopId", shopId));
    }

    private static PopupWindow popup() {
        // Robolectric keeps the last popup the application showed, and each call reads it again,
        // so it follows the newest filter opened.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row showing the text in the latest popup, once the popup's list is laid out. */
    private static void pick(String text) {
        android.view.View content = popup().getContentView();
        // Width is exactly 1080 px while height may grow up to 2000 px, so the popup's list sizes
        // its rows at their own height before the tap looks for text.
        content.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.AT_MOST));
        // Laying out to the measured height gives the rows their positions, which tap needs to
        // find them.
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        tap(content, text);
        settle();
    }

    @Test
    public void aStoreReachedFromLocalLifeShowsItsGoodsAndGivesItsCouponOnce() throws Exception {
        Activity live = launch(LocalLiveActivity.class, new Intent(app(), LocalLiveActivity.class));
        // Row 0 of the local life list is the store the rest of the test checks.
        tapRow(live, R.id.recyclerView, 0);
        Activity store = follow(nextStarted());
        assertTrue(shown(store).containsAll(Arrays.asList("阳光鲜果店", "距离您943.0M", "红富士苹果", "满20减5", "领取后7天有效")));
        click(store, R.id.tv_get);
        assertEquals("领取成功", lastToast());
        // The claim must reach the server, so the user row's coupons array must now hold cp1.
        assertTrue(row("users", "userId", "1").getAsJsonArray("coupons").toString().contains("cp1"));
        // The store is laid out again before the second tap, which must be refused because the
        // claim limit is reached.
        shown(store);
        click(store, R.id.tv_get);
        assertEquals("已达到领取上限", lastToast());
    }

    @Test
    public void callAndChatFollowTheStoresContacts() {
        Activity store = store("s1");
        click(store, R.id.iv_serviceMobile);
        // Calling goes through a confirmation dialog, and only its confirm button starts the dial
        // intent.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_alertDialog_UI_COMFIRM).performClick();
        assertEquals("tel:02588880001", nextStarted().getDataString());
        click(store, R.id.iv_IM);
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with an id built from the store id, shop_s1_service.
        assertEquals("shop_s1_service", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());

        // Store s2 has no phone and no service account, so both buttons answer with toasts and
        // start nothing.
        Activity bare = store("s2");
        click(bare, R.id.iv_serviceMobile);
        assertEquals("该店铺暂无联系方式", lastToast());
        click(bare, R.id.iv_IM);
        assertEquals("该店铺未设置客服", lastToast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void theStoresGoodsTabNarrowsToAGroupAndItsShopTabShowsTheDetails() {
        Activity store = store("s1");
        ((ViewPager) store.findViewById(R.id.viewPage)).setCurrentItem(1);
        settle();
        click(store, R.id.ll_grouping);
        // Choosing a group narrows the list in the goods fragment.
        pick("蔬菜");
        android.view.View goods = ((android.support.v4.app.FragmentActivity) store).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dd2007.app.aijiawuye.MVP.fragment.cos.storeGoodsSort.StoreGoodsSortFragment)
                .findFirst().get().getView();
        shown(store);
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        goods.findViewsWithText(found, "有机青菜", android.view.View.FIND_VIEWS_WITH_TEXT);
        goods.findViewsWithText(found, "香蕉", android.view.View.FIND_VIEWS_WITH_TEXT);
        // Both names are searched in the goods fragment only. Exactly one hit, the vegetable,
        // shows the fruit was filtered out.
        assertEquals(1, found.size());
        assertEquals("有机青菜", ((android.widget.TextView) found.get(0)).getText().toString());

        ((ViewPager) store.findViewById(R.id.viewPage)).setCurrentItem(2);
        settle();
        assertTrue(shown(store).containsAll(Arrays.asList("南京市玄武区中山路2号", "新鲜水果每日到店", "周一至周日\n9")));
    }

    @Test
    public void aLocalLifeIconOpensItsOwnCategoryWhenOneBeforeItHasNoImage() {
        // Clearing c71's image path sets up the case the test name gives. Row 0 must still open
        // the category named in the expected extra.
        row("shopCategories", "category_id", "c71").addProperty("imagePath", "");
        Activity live = launch(LocalLiveActivity.class, new Intent(app(), LocalLiveActivity.class));
        tapRow(live, R.id.type_recyclerview, 0);
        Intent opened = nextStarted();
        assertEquals(SecondaryClassificationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("家政", opened.getStringExtra("categoryName"));
    }

    @Test
    public void localLifeKeepsStoresWithinTheChosenDistance() {
        Activity live = launch(LocalLiveActivity.class, new Intent(app(), LocalLiveActivity.class));
        click(live, R.id.ll_nearby);
        // The 1 km filter keeps the store 943 m away and drops the other one.
        pick("1km");
        List<String> shown = shown(live);
        assertTrue(shown.contains("阳光鲜果店"));
        assertFalse(shown.contains("家家百货"));
    }

    @Test
    public void housekeepingSortsBySalesBothWays() {
        Activity house = launch(HousekeepingActivity.class, new Intent(app(), HousekeepingActivity.class));
        // The first tap on the sales sort puts the other store first, and the second tap reverses
        // the order.
        click(house, R.id.ll_sales);
        List<String> shown = shown(house);
        assertTrue(shown.indexOf("家家百货") < shown.indexOf("阳光鲜果店"));
        click(house, R.id.ll_sales);
        shown = shown(house);
        assertTrue(shown.indexOf("阳光鲜果店") < shown.indexOf("家家百货"));
    }

    @Test
    public void aStoreSearchListsTheMatchingStores() throws Exception {
        Activity list = launch(SecondaryClassificationActivity.class, new Intent(app(), SecondaryClassificationActivity.class)
                .putExtra("categoryName", "鲜果").putExtra("searchName", "鲜果"));
        // The store tab switches the results from goods to stores matching the search name.
        click(list, R.id.tv_store);
        List<String> shown = shown(list);
        assertTrue(shown.contains("阳光鲜果店"));
        assertFalse(shown.contains("家家百货"));
    }

    @Test
    public void aCouponListsTheGoodsItAppliesToAndAnUnknownOneIsRefused() {
        Activity goods = launch(CouponShopActivity.class, new Intent(app(), CouponShopActivity.class).putExtra("preferentialId", "c2"));
        // Row 0 of coupon c2's goods opens the group booking details for item i401.
        tapRow(goods, R.id.recyclerView, 0);
        Intent next = nextStarted();
        assertEquals(GroupBookingDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("i401", next.getStringExtra("itemId"));
        // An unknown coupon id yields a toast rather than a list of goods.
        launch(CouponShopActivity.class, new Intent(app(), CouponShopActivity.class).putExtra("preferentialId", "x"));
        assertEquals("优惠券不存在", lastToast());
    }
}
