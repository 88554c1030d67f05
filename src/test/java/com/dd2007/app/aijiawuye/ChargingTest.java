/*
 * Covers EV charging from the charging card on the smart tab. The tests tap the card's containers,
 * follow the screens it starts, feed QR text straight into ScanActivity and check the rows the
 * server records in chargeCommands, chargeTopUpOrders and chargeCards. The tests read commands
 * back with lastRow, so each check applies to the latest command the app sent.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dd2007.app.aijiawuye.MVP.activity.scan.ScanActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.recharge_home.RechargeHomeNewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import platform.Devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** EV charging: the card on the smart tab, scanning a socket, starting and ending a charge. */
public class ChargingTest extends SmartTestBase {

    @Test
    public void scanningASocketStartsAChargeThatTheTabEnds() throws Exception {
        // Before any charge, the card shows the balance 20.0 and the start label.
        Fragment page = smartPage("云充电");
        assertTrue(texts(page.getActivity()).containsAll(Arrays.asList("20.0", "开始充电")));
        page.getView().findViewById(R.id.ll_container_recharge).performClick();
        Intent scanIntent = nextStarted();
        assertEquals("recharge", scanIntent.getStringExtra("scan_type"));
        ScanActivity scan = (ScanActivity) follow(scanIntent);
        // The QR text goes straight to the scan callback instead of a camera scan; cq1 is a free
        // socket, unlike cq2 in the next test.
        scan.onScanQRCodeSuccess("http://charge.platform.example/qr?codeId=cq1");
        settle();
        Activity home = follow(nextStarted());
        assertEquals(RechargeHomeNewActivity.class, home.getClass());
        assertTrue(texts(home).containsAll(Arrays.asList("电站编号：ST001", "插座编号：01", "余额：20.0元")));
        // Index 1 is the second text on the socket screen, the billing rules.
        assertTrue(texts(home).get(1).startsWith("1、按秒计费，最低计费一块钱充电4小时。"));

        home.findViewById(R.id.btn_recharge).performClick();
        settle();
        // Starting must send a command with operation "1", close the socket screen and switch the
        // card to the end label.
        assertEquals("1", lastRow("chargeCommands").get("operation").getAsString());
        assertTrue(home.isFinishing());
        assertTrue(texts(page.getActivity()).contains("结束充电"));

        page.getView().findViewById(R.id.ll_container_recharge).performClick();
        // Tapping the card during a charge opens a confirm dialog; confirming sends operation "-1"
        // for socket 01, and the balance drops from 20.0 to 19.0.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alertDialog_UI_COMFIRM).performClick();
        settle();
        JsonObject command = lastRow("chargeCommands");
        assertEquals("-1", command.get("operation").getAsString());
        assertEquals("01", command.get("macid").getAsString());
        assertTrue(texts(page.getActivity()).containsAll(Arrays.asList("19.0", "开始充电")));
    }

    @Test
    public void aBusySocketIsRefusedAndNoChargeStarts() throws Exception {
        login("13800000001", "password1");
        ScanActivity scan = launch(ScanActivity.class, new Intent().putExtra("scan_type", "recharge"));
        // The row count is taken before the scan so the last check proves that a refused socket
        // sends no command.
        int commands = server.table("chargeCommands").size();
        scan.onScanQRCodeSuccess("http://charge.platform.example/qr?codeId=cq2");
        assertEquals("该插座已被占用", lastToast());
        assertTrue(scan.isFinishing());
        assertEquals(null, nextStarted());
        assertEquals(commands, server.table("chargeCommands").size());
    }

    @Test
    public void aTopUpPaidThroughThePortalRaisesTheBalanceAndIsListed() throws Exception {
        Fragment page = smartPage("云充电");
        page.getView().findViewById(R.id.ll_rechargeHistory).performClick();
        assertTrue(texts(follow(nextStarted())).contains("阳光花园1号充电桩"));
        page.getView().findViewById(R.id.ll_blance).performClick();
        Activity balance = follow(nextStarted());
        // Because before is a double, the expected label is its string plus 元; for example, 20.0
        // gives "20.0元".
        double before = Double.parseDouble(server.find("chargeCards", "cardno", "CC0001").get("accmoney").getAsString());
        assertTrue(texts(balance).toString(), texts(balance).contains(before + "元"));
        tap(balance.getWindow().getDecorView(), "50元");
        Intent portal = startedForResult(balance);
        // Picking 50元 opens the portal for a result with payMoney 45.0, while the balance later
        // rises by the full 50.
        assertEquals("45.0", portal.getStringExtra("payMoney"));
        assertTrue(portalPays(portal, "7").get("state").getAsBoolean());
        JsonObject order = lastRow("chargeTopUpOrders");
        // The balance is still unchanged after the portal accepts payment; it only rises once the
        // order is marked paid and the portal reports success.
        assertEquals(before + "", server.find("chargeCards", "cardno", "CC0001").get("accmoney").getAsString());
        Devices.markChargeTopUpPaid(server, order.get("orderNo").getAsString());
        portalReportsPaid("45.0", "payElectricCost");
        assertEquals(PayResultActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With a before of 20.0, the expected text is 20.0 + 50 = 70.0, shown as "70.0".
        assertTrue(texts(page.getActivity()).contains((before + 50) + ""));
        page.getView().findViewById(R.id.ll_recharge).performClick();
        // The top-up list must show the new 50.0元 row next to a 20.0元 one.
        assertTrue(texts(follow(nextStarted())).containsAll(Arrays.asList("50.0元", "20.0元")));
    }
}
