package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.QueryRecordActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempPayNew.TempPayNewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;

import platform.Devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J25: parking on the smart tab: cards, temporary parking fees, monthly cards, records. */
public class ParkingTest extends SmartTestBase {

    @Test
    public void temporaryParkingFeeIsQuotedPaidAndRecorded() throws Exception {
        Fragment page = smartPage("云停车");
        assertTrue(texts(page.getActivity()).toString(), texts(page.getActivity()).contains("苏A12345"));

        page.getView().findViewById(R.id.ll_park_temporary).performClick();
        Activity temp = follow(nextStarted());
        assertEquals(TempPayNewActivity.class, temp.getClass());
        ((TextView) temp.findViewById(R.id.tv_templateSmart_cardApplyProvince)).setText("苏");
        ((TextView) temp.findViewById(R.id.tv_smart_carApply_carNumber)).setText("A12345");
        temp.findViewById(R.id.btn_query_ltfee).performClick();
        settle();
        assertTrue(texts(temp).toString(), texts(temp).containsAll(Arrays.asList("15元", "2小时30分钟", "付款后请在15分钟内出场，否则需要补交超时费用！")));
        temp.findViewById(R.id.btn_temp_pay).performClick();
        Intent portal = startedForResult(temp);
        assertEquals(AppPayAndPayTypePortalActivity.class.getName(), portal.getComponent().getClassName());
        assertEquals("15", portal.getStringExtra("payMoney"));

        assertTrue(portalPays(portal, "7").get("state").getAsBoolean());
        JsonObject deal = lastRow("parkDeals");
        assertFalse(deal.get("paid").getAsBoolean());
        Devices.markParkDealPaid(server, deal.get("orderId").getAsString());
        portalReportsPaid("15", "payElectricCost");
        assertEquals(PayResultActivity.class.getName(), nextStarted().getComponent().getClassName());

        page.getView().findViewById(R.id.ll_parkRecord).performClick();
        Activity records = follow(nextStarted());
        assertEquals(QueryRecordActivity.class, records.getClass());
        assertTrue(texts(records).toString(), texts(records).containsAll(Arrays.asList("办理月卡", "临时停车")));
    }
}
