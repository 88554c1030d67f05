package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.secondary_classification_shop.SecondaryClassificationActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's shop groups, category lists, sorts, goods details with SKU choice and stock check. */
public class ShopBrowsingTest extends ShopTestBase {

    @Before
    public void logIn() {
        login("13800000001", "password1");
    }

    private static Activity details(String itemId) {
        return launch(ShopDetailsActivity.class, new Intent(app(), ShopDetailsActivity.class).putExtra("itemId", itemId));
    }

    /** A button of the bottom bar (the goods rows above hold views with the same ids). */
    private static View bottom(Activity details, int id) {
        return details.findViewById(R.id.button_bottom).findViewById(id);
    }

    /** The views of the SKU popup that show the text and are not hidden. */
    private static List<View> showing(PopupWindow popup, String text) {
        List<View> found = new java.util.ArrayList<>();
        popup.getContentView().findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** The value views of the SKU popup, by their text. */
    private static View value(PopupWindow popup, String text) {
        return showing(popup, text).get(0);
    }

    @Test
    public void theHomeTabListsItsCommunitysGroupsAndAChosenSkuGoesToTheCart() throws Exception {
        Activity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        assertTrue(shown(main).containsAll(java.util.Arrays.asList("今日推荐", "居家好物", "红富士苹果", "抽纸")));
        // The serve tab at the phone's size: the cart row shows, and a tapped category fills the goods beside it.
        click(main.findViewById(R.id.rb_serve));
        settle();
        assertTrue(main.findViewById(R.id.shoppingCart).getGlobalVisibleRect(new android.graphics.Rect()));
        tap(main.findViewById(R.id.topCategory), "日用百货");
        settle();
        List<String> serve = texts(main);
        assertTrue(serve.toString(), serve.containsAll(java.util.Arrays.asList("纸品", "抽纸")) && !serve.contains("水果"));

        row("shopGoods", "itemId", "i1").addProperty("activityType", "0");
        Activity details = details("i1");
        assertTrue(shown(details).containsAll(java.util.Arrays.asList("红富士苹果", "¥12.80", "满20减5", "请选择规格")));
        // Goods in no activity: the spec row's popup shows the cart and buy-now buttons with their words;
        // the cart button's popup shows 确定 alone.
        click(details, R.id.specificationsLayout);
        PopupWindow specs = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(showing(specs, "确定").isEmpty() && showing(specs, "null").isEmpty());
        assertEquals(1, showing(specs, "立即购买").size());
        specs.dismiss();
        bottom(details, R.id.addCart).performClick();
        settle();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(showing(popup, "购物车").isEmpty() && showing(popup, "null").isEmpty() && showing(popup, "立即购买").isEmpty());
        assertFalse("小果 has no SKU in stock", value(popup, "小果").isEnabled());
        value(popup, "10斤").performClick();
        value(popup, "大果").performClick();
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("添加购物车成功", lastToast());
        JsonObject line = server.table("shopCarts").get(0).getAsJsonObject();
        assertEquals("k2", line.get("itemId").getAsString());
        assertEquals(1, line.get("itemNum").getAsInt());

        // Buying now hands the chosen SKU, with its delivery, to the checkout.
        bottom(details, R.id.nowBuy).performClick();
        settle();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertTrue(shown(follow(nextStarted())).containsAll(java.util.Arrays.asList("¥22.80", "快递")));
    }

    @Test
    public void aCategoryListSortsByPriceBothWays() {
        Activity list = launch(SecondaryClassificationActivity.class, new Intent(app(), SecondaryClassificationActivity.class)
                .putExtra("categoryId", "c1").putExtra("categoryName", "生鲜果蔬"));
        List<String> shown = shown(list);
        assertTrue(shown.containsAll(java.util.Arrays.asList("红富士苹果", "香蕉", "有机青菜")));
        click(list, R.id.sortPrice);
        shown = shown(list);
        assertTrue(shown.indexOf("红富士苹果") < shown.indexOf("有机青菜"));
        click(list, R.id.sortPrice);
        shown = shown(list);
        assertTrue(shown.indexOf("有机青菜") < shown.indexOf("红富士苹果"));
    }

    @Test
    public void goodsNotDeliveredToTheDefaultAddressCannotBeBought() {
        JsonObject address = row("shopAddresses", "id", "a1");
        address.addProperty("areaId", "11-1101-110101");
        address.addProperty("detialAddress", "北京市-北京市-东城区-长安街1号");
        Activity details = details("i3");
        TextView hint = details.findViewById(R.id.tv_shop_hint);
        assertEquals("该地区暂不支持配送", hint.getText().toString());
        assertFalse(bottom(details, R.id.addCart).isEnabled());
        assertFalse(bottom(details, R.id.nowBuy).isEnabled());
    }
}
