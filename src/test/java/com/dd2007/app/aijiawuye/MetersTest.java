package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployDetail.EmployDetailActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployRank.EmployRankActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayRank.PayRankActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.charge.ChargeActivity;
import com.dd2007.app.aijiawuye.MVP.fragment.main_smart_meter.MainSmartMeterFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.meterChargeElectric.MeterChargeElectricFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.meterChargeWater.MeterChargeWaterFragment;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.List;

import platform.Devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J24: water and electricity meters on the smart tab, top-up and bill payment, records. */
public class MetersTest extends AppTestBase {

    /** Logs in and opens the smart tab's last page, the meters (shown as the house has meters). */
    private Fragment meterPage() {
        login("13800000001", "password1");
        Activity main = launch(MainActivity.class, new Intent());
        ((RadioButton) main.findViewById(R.id.rb_hardware)).performClick();
        settle();
        ViewPager pager = main.findViewById(R.id.view_pager_main_hw);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle();
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getAdapter().getCount() - 1);
    }

    static View inFragment(Activity activity, Class<? extends Fragment> cls, int id) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    static void clickRow(View recycler, int position) {
        ((RecyclerView) recycler).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** Sends what the payment portal sends for the chosen pay way; answers the server's reply. */
    static JsonObject portalPays(Intent portal, String userPayType) throws Exception {
        PayMapBean bean = (PayMapBean) portal.getSerializableExtra("map_bean");
        com.zhy.http.okhttp.builder.PostFormBuilder post = new BaseModel("test").initBaseOkHttpPOST().url(bean.getUrl());
        for (java.util.Map.Entry<String, String> e : bean.getMap().entrySet()) {
            post.addParams(e.getKey(), e.getValue());
        }
        final String[] body = new String[1];
        post.addParams("userPayType", userPayType).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                body[0] = "{}";
            }

            @Override
            public void onResponse(String response, int id) {
                body[0] = response;
            }
        });
        settle();
        return JsonParser.parseString(body[0]).getAsJsonObject();
    }

    static JsonObject lastRow(String table) {
        JsonArray rows = server.table(table);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    @Test
    public void topUpOfAnElectricMeterShowsOnTheMeterPageOncePaid() throws Exception {
        Fragment page = meterPage();
        List<String> shown = texts(page.getActivity());
        assertTrue(shown.toString(), shown.contains("共2块电表>>"));
        assertTrue(shown.contains("（68.5元）"));
        assertTrue(shown.contains("30.0元"));

        page.getView().findViewById(R.id.rl_pay).performClick();
        Activity charge = follow(nextStarted());
        assertTrue(texts(charge).toString(), texts(charge).containsAll(java.util.Arrays.asList("DB1001", "56.5元", "98元", "售价100元")));
        clickRow(inFragment(charge, MeterChargeElectricFragment.class, R.id.recycler_view), 1);
        inFragment(charge, MeterChargeElectricFragment.class, R.id.btn_pay).performClick();
        Intent portal = shadowOf(charge).getNextStartedActivityForResult().intent;
        assertEquals(AppPayAndPayTypePortalActivity.class.getName(), portal.getComponent().getClassName());
        assertEquals("98", portal.getStringExtra("payMoney"));

        // The portal's Alipay order stays unpaid until the payment's notice (a test's call) comes.
        JsonObject answer = portalPays(portal, "7");
        assertTrue(answer.toString(), answer.get("state").getAsBoolean());
        JsonObject order = lastRow("meterOrders");
        assertFalse(order.get("paid").getAsBoolean());
        Devices.markMeterOrderPaid(server, order.get("tradingNo").getAsString());
        AppPayResultEvent event = new AppPayResultEvent();
        event.setSuccess(true);
        event.setMoney("98");
        event.setPayType("1");
        event.setPayState("payElectricCost");
        EventBus.getDefault().post(event);
        // The result page opens above the records.
        assertEquals(PayResultActivity.class.getName(), nextStarted().getComponent().getClassName());
        Activity records = follow(nextStarted());
        assertEquals(PayRankActivity.class, records.getClass());
        assertTrue(texts(records).toString(), texts(records).containsAll(java.util.Arrays.asList("编号：DB1001", "+100", "98.0元")));

        ((com.scwang.smartrefresh.layout.listener.OnRefreshListener) page).onRefresh(null);
        settle();
        assertTrue(texts(page.getActivity()).contains("（168.5元）"));
    }

    private static org.robolectric.shadows.ShadowActivity shadowOf(Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity);
    }
}
