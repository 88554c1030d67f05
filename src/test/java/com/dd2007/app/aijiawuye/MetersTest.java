/*
 * Robolectric tests for the water and electricity meters, starting from the smart tab's page that
 * smartPage opens. From that page they go to the charge screen, the pay portal, the payment and
 * usage records, and their detail screens, checking texts and started intents at each step. An
 * order only counts as paid once the test marks it on the server with Devices.markMeterOrderPaid
 * and posts the WeChat success event. Without both steps, the water test shows, the order stays
 * unpaid.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployDetail.EmployDetailActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployRank.EmployRankActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployRank.EmployRankFragment;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayDetail.PayDetailActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayRank.PayRankActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayRank.PayRankFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.meterChargeElectric.MeterChargeElectricFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.meterChargeWater.MeterChargeWaterFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusWxpayState;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;

import java.util.List;

import platform.Devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Water and electricity meters on the smart tab, top-up and bill payment, records. */
public class MetersTest extends SmartTestBase {

    @Test
    public void topUpOfAnElectricMeterShowsOnTheMeterPageOncePaid() throws Exception {
        Fragment page = smartPage("水电表");
        List<String> shown = texts(page.getActivity());
        // The page shows the meter count, the balance in parentheses and a second amount, all from
        // the seeded meters.
        assertTrue(shown.toString(), shown.contains("共2块电表>>"));
        assertTrue(shown.contains("（68.5元）"));
        assertTrue(shown.contains("30.0元"));

        // rl_pay opens the charge screen, whose electric fragment lists the meter and its top-up
        // options.
        page.getView().findViewById(R.id.rl_pay).performClick();
        Activity charge = follow(nextStarted());
        assertTrue(texts(charge).toString(), texts(charge).containsAll(java.util.Arrays.asList("DB1001", "56.5元", "98元", "售价100元")));
        // The second option, sold at 100 and charged at 98, is picked, so the portal receives a
        // payMoney of "98".
        clickRow(inFragment(charge, MeterChargeElectricFragment.class, R.id.recycler_view), 1);
        inFragment(charge, MeterChargeElectricFragment.class, R.id.btn_pay).performClick();
        Intent pay = nextStarted();
        assertEquals(AppPayAndPayTypePortalActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("98", pay.getStringExtra("payMoney"));

        // The portal's WeChat order stays unpaid until the payment's notice (a test's call) comes.
        Activity portal = payByWeChat(pay);
        // The newest meterOrders row is the order the portal created. It stays unpaid until the
        // two steps below.
        JsonObject order = lastRow("meterOrders");
        assertFalse(order.get("paid").getAsBoolean());
        // The server is marked paid before the event is posted, so the records reached after the
        // event already list the top-up.
        Devices.markMeterOrderPaid(server, order.get("tradingNo").getAsString());
        EventBus.getDefault().post(new EventBusWxpayState(true, "支付成功"));
        settle();
        // The success event finishes both the portal and the charge screen.
        assertTrue(portal.isFinishing() && charge.isFinishing());
        // The result page opens above the records.
        assertEquals(PayResultActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Records open after the result page, so they are the next intent and are followed.
        Activity records = follow(nextStarted());
        assertEquals(PayRankActivity.class, records.getClass());
        // A record shows the meter number, the 100 credited and the 98.0 paid.
        assertTrue(texts(records).toString(), texts(records).containsAll(java.util.Arrays.asList("编号：DB1001", "+100", "98.0元")));
        clickRow(inFragment(records, PayRankFragment.class, R.id.recycler_view), 0);
        Activity payDetail = follow(nextStarted());
        assertEquals(PayDetailActivity.class, payDetail.getClass());
        assertTrue(texts(payDetail).containsAll(java.util.Arrays.asList("DB1001", "移动端", "微信", "张三", "100元", "98.0元")));

        ((com.scwang.smartrefresh.layout.listener.OnRefreshListener) page).onRefresh(null);
        settle();
        // After refresh, the balance has risen by the 100 credited, from 68.5 to 168.5.
        assertTrue(texts(page.getActivity()).contains("（168.5元）"));
    }

    @Test
    public void waterPaymentCoversOnlyTheTickedBillsAndStaysUnpaid() throws Exception {
        Fragment page = smartPage("水电表");
        page.getView().findViewById(R.id.rl_pay).performClick();
        Activity charge = follow(nextStarted());
        // All unpaid bills come ticked; unticking the first leaves the second to pay.
        clickRow(inFragment(charge, MeterChargeWaterFragment.class, R.id.recycler_view), 0);
        // With only the second bill ticked, the amount to pay is that bill's 35.5.
        assertTrue(texts(charge).contains("35.5元"));
        inFragment(charge, MeterChargeWaterFragment.class, R.id.btn_pay).performClick();
        // The charge screen starts the portal for a result, so the intent is read through
        // startedForResult instead of nextStarted.
        Intent portal = startedForResult(charge);
        PayMapBean bean = (PayMapBean) portal.getSerializableExtra("map_bean");
        // The portal's PayMapBean carries only the ticked bill's id, wb2, and its amount.
        assertEquals("wb2", bean.getMap().get("billingreceivablesId"));
        assertEquals("35.5", bean.getMap().get("payMoney"));

        JsonObject answer = portalPays(portal, "8");
        // With no paid notice, the portal reports failure with an "unpaid" message, and bill wb2
        // keeps paid false.
        assertFalse(answer.get("state").getAsBoolean());
        assertEquals("订单未支付", answer.get("msg").getAsString());
        assertFalse(server.find("meterBills", "billId", "wb2").get("paid").getAsBoolean());
    }

    @Test
    public void usageRecordsTotalTheMetersAndOpenTheirDays() throws Exception {
        Fragment page = smartPage("水电表");
        page.getView().findViewById(R.id.tv_employ_rank).performClick();
        Activity usage = follow(nextStarted());
        assertEquals(EmployRankActivity.class, usage.getClass());
        // The usage screen shows the period, totals per meter and a cost in parentheses.
        assertTrue(texts(usage).containsAll(java.util.Arrays.asList("2024-05-01至2024-05-31", "13.0度", "7.8元", "14.5度", "（8.7元）")));
        clickRow(inFragment(usage, EmployRankFragment.class, R.id.recycler_view), 0);
        Activity detail = follow(nextStarted());
        assertEquals(EmployDetailActivity.class, detail.getClass());
        // The first row opens that meter's daily detail, listing the dates with each day's cost
        // and usage.
        assertTrue(texts(detail).containsAll(java.util.Arrays.asList("2024-05-18", "2.4元", "4.0度", "2024-05-20")));
    }
}
