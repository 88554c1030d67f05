package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;

import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.secondary_classification_shop.SecondaryClassificationActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo.StoreInfoActivity;

import org.junit.Test;

/** J13: shop browsing. */
public class ShopBrowsingTest extends ShopTestBase {

    @Test
    public void explore() throws Exception {
        login("13800000001", "password1");
        Activity m = launch(com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity.class, new Intent(app(), com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity.class));
        System.out.println("MAIN " + shown(m));
        for (String u : new String[]{"/gateway.platform.example/itemselect/items/select/v2/itemDetail?itemId=i1&type=", "/gateway.platform.example/market/market/Coupon/queryPreferentialByItem?shopId=s1&spuId=spu1"}) {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + u).openConnection();
            System.out.println("GET " + c.getResponseCode() + " " + new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), "UTF-8"));
        }
        Activity d = launch(ShopDetailsActivity.class, new Intent(app(), ShopDetailsActivity.class).putExtra("itemId", "i1"));
        System.out.println("DETAIL " + shown(d) + " toast " + lastToast() + " out " + d.findViewById(R.id.ll_shop_out).getVisibility()+ " in " + d.findViewById(R.id.ll_shop_detail).getVisibility());
        Activity s = launch(SecondaryClassificationActivity.class, new Intent(app(), SecondaryClassificationActivity.class).putExtra("categoryId", "c11").putExtra("categoryName", "水果"));
        System.out.println("SECOND " + shown(s));
        for (platform.PlatformServer.Req r : server.received) System.out.println("REQ " + r.path + " " + r.params);
        com.dd2007.app.aijiawuye.base.BaseApplication.getInstance().setLatAndLng("32.05", "118.78");
        Activity st = launch(StoreInfoActivity.class, new Intent(app(), StoreInfoActivity.class).putExtra("shopId", "s1"));
        System.out.println("STORE " + shown(st));
        for (platform.PlatformServer.Req r : server.received) System.out.println("REQ " + r.path + " " + r.params);
    }
}
