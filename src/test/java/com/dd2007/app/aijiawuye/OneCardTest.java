/*
 * Checks the one-card screens for the owner: the card list and balance, transfers between cards
 * and the checks on them, and a WeChat top-up that is credited only once paid. It also covers
 * disabling, enabling and unbinding in the card manager, swipe records, binding by scanning, and
 * paged transfer records. The server lives for the whole class, so before each test the smartCards
 * table is reloaded from the seed file and the owner logs in again. Tests edit card rows through
 * card() to stage refusals and read the results back from the same rows. Robolectric does not
 * carry results between activities, so the tests hand each activity result back with
 * receiveResult.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dd2007.app.aijiawuye.MVP.activity.one_card.OneCardActivity;
import com.dd2007.app.aijiawuye.MVP.activity.one_card.balance.BalanceActivity;
import com.dd2007.app.aijiawuye.MVP.activity.one_card.balance_detailed.BalanceRecordListCommonActivity;
import com.dd2007.app.aijiawuye.MVP.activity.one_card.balance_turn_out.BalanceTurnOutActivity;
import com.dd2007.app.aijiawuye.MVP.activity.one_card.card_manager.CardManagerActivity;
import com.dd2007.app.aijiawuye.MVP.activity.one_card.swipe_record.SwipeRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one card (list, balance, transfer, enable/disable, unbind, swipe records). */
public class OneCardTest extends AppTestBase {

    /** The platform stand-in lives for the whole class: each test starts from the seed cards. */
    @Before
    public void signIn() throws Exception {
        // JsonObject.add replaces any existing smartCards entry, so edits left by an earlier test
        // are undone. The path is relative to the working directory.
        String seed = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/platform/data-smart.json")), "UTF-8");
        server.data.add("smartCards", com.google.gson.JsonParser.parseString(seed).getAsJsonObject().get("smartCards"));
        login("13800000001", "password1");
    }

    /**
     * Looks a card row up by its card number; the userId, chargeBalance and disableState read from
     * it are the server's live values.
     */
    private JsonObject card(String no) {
        return server.find("smartCards", "cardNo", no);
    }

    @Test
    public void aTransferRecordPageThatFailsIsAskedForAgain() {
        // The transfer table is replaced with an empty one, so only the twelve rows below exist.
        server.data.add("smartCardTransfers", new com.google.gson.JsonArray());
        // Twelve records make two pages: the first holds ten, as asserted, and the second holds
        // the remaining two.
        for (int i = 0; i < 12; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("cardNo", "YKT0001");
            record.addProperty("cardno", "YKT0001");
            record.addProperty("cardno2", "YKT0002");
            record.addProperty("transmoney", "1");
            record.addProperty("optTime", "2024-05-01 10:" + (10 + i) + ":00");
            server.table("smartCardTransfers").add(record);
        }
        Activity records = launch(BalanceRecordListCommonActivity.class, new Intent(app(), BalanceRecordListCommonActivity.class)
                .putExtra("type", "turn_out_record").putExtra("card_no", "YKT0001"));
        android.support.v7.widget.RecyclerView rows = records.findViewById(R.id.recyclerView);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter();
        assertEquals(10, adapter.getData().size());
        // The card leaves the account before the next page, so that page is refused.
        card("YKT0001").addProperty("userId", "2");
        // Scrolling to the last position asks for the next page.
        rows.scrollToPosition(adapter.getItemCount() - 1);
        settle();
        assertEquals("该卡未关联到您的账号", lastToast());
        // Back on the account, a tap on the failed row asks for the second page again.
        card("YKT0001").addProperty("userId", "1");
        // The last row is the failed load-more row, and tapping it loads the second page again: 10
        // + 2 = 12.
        rows.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.performClick();
        settle();
        assertEquals(12, adapter.getData().size());
    }

    @Test
    public void balanceIsShownAndMovedToAnotherCard() throws Exception {
        Activity list = launch(OneCardActivity.class, new Intent());
        assertTrue(texts(list).contains("YKT0001"));
        assertTrue(texts(list).contains("50.0元"));
        list.findViewById(R.id.layout_balance).performClick();
        settle();
        Intent balanceIntent = nextStarted();
        assertEquals(BalanceActivity.class.getName(), balanceIntent.getComponent().getClassName());
        Activity balance = follow(balanceIntent);
        assertTrue(texts(balance).contains("50.0元"));
        balance.findViewById(R.id.btn_turn_out).performClick();
        Activity turnOut = follow(shadowOf(balance).getNextStartedActivity());
        ((EditText) turnOut.findViewById(R.id.turn_out_money)).setText("49.9");
        turnOut.findViewById(R.id.btn_turn_out).performClick();
        assertEquals("转出成功", lastToast());
        // Money is summed exactly: the cards read 0.1 and 59.9.
        assertTrue(texts(launch(OneCardActivity.class, new Intent())).contains("0.1元"));
        // The target card held 10.0 and receives 49.9, so its balance must read exactly 59.9 as a
        // string, with no extra decimal digits.
        assertEquals("59.9", card("YKT0002").get("chargeBalance").getAsString());
    }

    @Test
    public void aTopUpIsCreditedOnceItsPaymentIsPaidAndListedInTheBalanceRecords() throws Exception {
        // The controller is kept so the list can be paused and resumed later, which reloads the
        // balance.
        org.robolectric.android.controller.ActivityController<OneCardActivity> controller =
                org.robolectric.Robolectric.buildActivity(OneCardActivity.class, new Intent()).setup();
        settle();
        click(controller.get().findViewById(R.id.layout_balance));
        settle();
        Activity balance = follow(nextStarted());
        tap(balance.getWindow().getDecorView(), "10元");
        Activity portal = payByWeChat(nextStarted());
        com.google.gson.JsonArray orders = server.table("smartCardOrders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        // Before the order is marked paid the balance is still 50.0, so nothing is credited when
        // the payment is merely started.
        assertEquals(50.0, card("YKT0001").get("chargeBalance").getAsDouble(), 0.001);
        platform.Smart.markTopUpPaid(server, order.get("prepayid").getAsString());
        // The server marks the order paid first, and then the WeChat success event is posted that
        // the screens react to.
        org.greenrobot.eventbus.EventBus.getDefault().post(
                new com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusWxpayState(true, "支付成功"));
        settle();
        assertTrue(portal.isFinishing() && balance.isFinishing());
        assertEquals(com.dd2007.app.aijiawuye.MVP.activity.smart.PayResultActivity.class.getName(),
                nextStarted().getComponent().getClassName());
        // Resuming the list reloads it, and 50.0 + 10 shows as 60.0.
        controller.pause().resume();
        settle();
        assertTrue(texts(controller.get()).contains("60.0元"));
        // The records page is opened from the finished balance activity's still-attached views,
        // and it lists the top-up as +10.0.
        tap(balance.getWindow().getDecorView(), "余额明细");
        assertTrue(texts(follow(nextStarted())).contains("+10.0"));
    }

    @Test
    public void transferBeyondTheBalanceOrOfZeroIsNotSent() throws Exception {
        Intent intent = new Intent(app(), BalanceTurnOutActivity.class);
        intent.putExtra("card_no", "YKT0001");
        // The balance comes from the intent, and each refused attempt leaves the server balance at
        // 50.0.
        intent.putExtra("card_balance", 50.0);
        intent.putExtra("card_list", new java.util.ArrayList<>(java.util.Collections.singletonList(
                new com.google.gson.Gson().fromJson("{\"type\":1,\"cardNo\":\"YKT0002\",\"cardMoney\":\"10\"}",
                        com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse.DataBean.class))));
        Activity turnOut = launch(BalanceTurnOutActivity.class, intent);
        EditText money = turnOut.findViewById(R.id.turn_out_money);
        // The amount is checked against the balance first: 50.01 is above 50.0, and then 0 is
        // refused as not greater than zero.
        money.setText("50.01");
        turnOut.findViewById(R.id.btn_turn_out).performClick();
        assertEquals("转出账户余额不足", lastToast());
        money.setText("0");
        turnOut.findViewById(R.id.btn_turn_out).performClick();
        assertEquals("请输入大于0的金额", lastToast());
        assertEquals(50.0, card("YKT0001").get("chargeBalance").getAsDouble(), 0.001);
    }

    @Test
    public void leavingTheCardPickerWithoutAChoiceKeepsTheTargetCard() throws Exception {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Class<com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse.DataBean> bean =
                com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse.DataBean.class;
        Intent intent = new Intent(app(), BalanceTurnOutActivity.class).putExtra("card_no", "YKT0001").putExtra("card_balance", 50.0)
                .putExtra("card_list", new java.util.ArrayList<>(java.util.Arrays.asList(
                        gson.fromJson("{\"type\":1,\"cardNo\":\"YKT0002\",\"cardMoney\":\"10\"}", bean),
                        gson.fromJson("{\"type\":1,\"cardNo\":\"YKT0003\",\"cardMoney\":\"0\"}", bean))));
        Activity turnOut = launch(BalanceTurnOutActivity.class, intent);
        turnOut.findViewById(R.id.layout_turn_out_card).performClick();
        // The picker is started for a result. Backing out returns no choice, so after the result
        // is handed back the transfer still goes to YKT0002, and 10 + 10 = 20.
        Intent pick = shadowOf(turnOut).getNextStartedActivityForResult().intent;
        Activity picker = follow(pick);
        picker.onBackPressed();
        shadowOf(turnOut).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((EditText) turnOut.findViewById(R.id.turn_out_money)).setText("10");
        turnOut.findViewById(R.id.btn_turn_out).performClick();
        assertEquals("转出成功", lastToast());
        assertEquals(20.0, card("YKT0002").get("chargeBalance").getAsDouble(), 0.001);
    }

    @Test
    public void disablingInTheCardManagerChangesTheCardOnTheServer() throws Exception {
        OneCardActivity list = launch(OneCardActivity.class, new Intent());
        list.findViewById(R.id.cardManager).performClick();
        Intent managerIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        CardManagerActivity manager = (CardManagerActivity) follow(managerIntent);
        manager.findViewById(R.id.close).performClick();
        // The manager's result is handed to the list, which sends the change to the server;
        // disableState becomes 2.
        shadowOf(list).receiveResult(managerIntent, Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        settle();
        assertEquals(2, card("YKT0001").get("disableState").getAsInt());
        // A card that the property disabled cannot be enabled by its user.
        card("YKT0001").addProperty("disableState", 1);
        Intent enable = new Intent().putExtra("card_bean", (java.io.Serializable) new com.google.gson.Gson().fromJson(
                card("YKT0001"), com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OneCardPassResponse.DataBean.class))
                .putExtra("card_sign", 1);
        // A second result asks to enable the card (card_sign 1) while disableState is 1, and the
        // server refuses it and leaves the state at 1.
        shadowOf(list).receiveResult(managerIntent, Activity.RESULT_OK, enable);
        assertEquals("该卡已被物业禁用", lastToast());
        assertEquals(1, card("YKT0001").get("disableState").getAsInt());
    }

    @Test
    public void unbindingReleasesTheCardAndSwipeRecordsListTheCardsPasses() throws Exception {
        Activity records = launch(SwipeRecordActivity.class, new Intent().putExtra("card_no", "YKT0001"));
        assertTrue(texts(records).contains("1栋1单元门禁"));
        Intent intent = new Intent().putExtra("card_bean", (java.io.Serializable) new com.google.gson.Gson().fromJson(
                card("YKT0002"), com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OneCardPassResponse.DataBean.class));
        CardManagerActivity manager = launch(CardManagerActivity.class, intent);
        manager.findViewById(R.id.btn_cancel).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The unbind is sent only after the dialog's confirm button is tapped.
        dialog.findViewById(R.id.tv_alertDialog_ui_comfirm).performClick();
        assertEquals("取消关联成功", lastToast());
        // Unbinding clears the card's userId to an empty string.
        assertEquals("", card("YKT0002").get("userId").getAsString());
        assertTrue(manager.isFinishing());
    }

    @Test
    public void scanningACardsCodeBindsItAndTheListShowsIt() throws Exception {
        OneCardActivity list = launch(OneCardActivity.class, new Intent());
        list.findViewById(R.id.btn_add).performClick();
        Intent scanIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        com.dd2007.app.aijiawuye.MVP.activity.scan.ScanActivity scan =
                (com.dd2007.app.aijiawuye.MVP.activity.scan.ScanActivity) follow(scanIntent);
        cn.bingoogolapple.qrcode.core.QRCodeView camera = scan.findViewById(R.id.zxingview);
        // The scanned code carries codeId c3, which binds card YKT0003 to user 1.
        camera.deliverScanResult("http://card.platform.example/ykt?codeId=c3&type=ykt");
        settle();
        assertEquals("关联成功", lastToast());
        assertEquals("1", card("YKT0003").get("userId").getAsString());
        assertTrue(scan.isFinishing());
        // Handing the scan result back reloads the list, which now holds three cards.
        shadowOf(list).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        settle();
        android.support.v4.view.ViewPager cards = list.findViewById(R.id.oneCardList);
        assertEquals(3, cards.getAdapter().getCount());
        cards.setCurrentItem(2);
        settle();
        assertTrue(texts(list).contains("YKT0003"));
        // A reload shows the first card again, the one that the balance and card actions use.
        shadowOf(list).receiveResult(scanIntent, Activity.RESULT_OK, new Intent().putExtra("card_bind", true));
        settle();
        assertEquals(0, cards.getCurrentItem());
        // A card that is bound already is refused and the scanner stays open.
        scan = launch(com.dd2007.app.aijiawuye.MVP.activity.scan.ScanActivity.class, scanIntent);
        ((cn.bingoogolapple.qrcode.core.QRCodeView) scan.findViewById(R.id.zxingview))
                .deliverScanResult("http://card.platform.example/ykt?codeId=c2&type=ykt");
        settle();
        assertEquals("该卡已被关联", lastToast());
        assertTrue(!scan.isFinishing());
    }
}
