/*
 * Drives the parking screens end to end against the in-process platform server: the smart page's
 * parking entry, temporary fee quotes from a typed plate or a scanned code, WeChat payment, paged
 * record lists, and monthly card application, payment and renewal. Each test clicks real views,
 * then waits with settle() before reading screen text, toasts or started intents. It also reads
 * and changes server rows directly, both to mark payments done and to set up odd data. Rows a test
 * adds to the shared static server are removed at its end, so the other tests see the tables as
 * seeded.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.ParkRecordFrag.ParkRecordFragment;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag.PaymentRecordFragment;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.QueryRecordActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempPayNew.TempPayNewActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.applyCard.ApplyCarCard;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.checkType.CheckTypeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.reApplyCard.ReApplyCard;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.vipCardList.VipCardList;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusWxpayState;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import platform.Devices;
import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Parking on the smart tab: cards, temporary parking fees, monthly cards, records. */
public class ParkingTest extends SmartTestBase {

    @Test
    public void temporaryParkingFeeIsQuotedPaidAndRecorded() throws Exception {
        // The plate seeded for this account is expected on the parking page before any query.
        Fragment page = smartPage("云停车");
        assertTrue(texts(page.getActivity()).toString(), texts(page.getActivity()).contains("苏A12345"));

        page.getView().findViewById(R.id.ll_park_temporary).performClick();
        // Each click that leaves a screen is checked through nextStarted(), and follow() brings
        // the started screen up so it can be driven in turn.
        Activity temp = follow(nextStarted());
        assertEquals(TempPayNewActivity.class, temp.getClass());
        ((TextView) temp.findViewById(R.id.tv_templateSmart_cardApplyProvince)).setText("苏");
        ((TextView) temp.findViewById(R.id.tv_smart_carApply_carNumber)).setText("A12345");
        temp.findViewById(R.id.btn_query_ltfee).performClick();
        settle();
        // The quote needs both halves of the plate, province and number, before the query button
        // is pressed.
        assertTrue(texts(temp).toString(), texts(temp).containsAll(Arrays.asList("15元", "2小时30分钟", "付款后请在15分钟内出场，否则需要补交超时费用！")));
        temp.findViewById(R.id.btn_temp_pay).performClick();
        Intent pay = nextStarted();
        // The fee goes to the pay portal as a string extra, "15", without the unit shown on
        // screen.
        assertEquals(AppPayAndPayTypePortalActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("15", pay.getStringExtra("payMoney"));

        // WeChat's order stays unpaid until the payment's notice (the test's call) comes.
        Activity portal = payByWeChat(pay);
        JsonObject deal = lastRow("parkDeals");
        // The deal row exists as soon as WeChat is chosen but stays unpaid; only the server-side
        // mark flips it.
        assertFalse(deal.get("paid").getAsBoolean());
        Devices.markParkDealPaid(server, deal.get("orderId").getAsString());
        // The server is marked paid before the event is posted, so the success path finds a paid
        // deal.
        EventBus.getDefault().post(new EventBusWxpayState(true, "支付成功"));
        settle();
        assertEquals("支付成功", lastToast());
        // Success closes both the portal and the quote screen, leaving the result screen on top.
        assertTrue(portal.isFinishing() && temp.isFinishing());
        Activity result = follow(nextStarted());
        assertEquals(PayResultActivity.class, result.getClass());
        assertTrue(texts(result).toString(), texts(result).containsAll(Arrays.asList("交易成功", "15元")));

        page.getView().findViewById(R.id.ll_parkRecord).performClick();
        Activity records = follow(nextStarted());
        assertEquals(QueryRecordActivity.class, records.getClass());
        // The record screen lists both kinds of row, the monthly card deal and the temporary stay
        // just paid.
        assertTrue(texts(records).toString(), texts(records).containsAll(Arrays.asList("办理月卡", "临时停车")));
    }

    @Test
    public void aScannedExitOrPrepayCodeQuotesTheWaitingCarsFeeAndPays() throws Exception {
        login("13800000001", "password1");
        // The exit code quotes the car at its exit at once, and its payment is an exit's.
        android.os.Bundle code = new android.os.Bundle();
        code.putString(TempPayNewActivity.CODE_ID, "pq2");
        code.putString(TempPayNewActivity.PAY_TYPE, "outpark");
        // The code id and pay type travel in a Bundle under BUNDLE_DATA, not as separate intent
        // extras.
        Activity exit = launch(TempPayNewActivity.class, new Intent().putExtra(TempPayNewActivity.BUNDLE_DATA, code));
        // No plate is typed here: the exit code alone yields the waiting car and its fee.
        assertTrue(texts(exit).toString(), texts(exit).containsAll(Arrays.asList("C88888", "16元")));
        exit.findViewById(R.id.btn_temp_pay).performClick();
        payByWeChat(nextStarted());
        // The plate, the amount and the deal sign are joined into one string, so a single
        // assertion checks all three fields of the new deal.
        assertEquals("苏C88888 16 3", lastRow("parkDeals").get("vehicleNo").getAsString() + " "
                + lastRow("parkDeals").get("dealMoney").getAsString() + " " + lastRow("parkDeals").get("dealSign").getAsInt());
        // The prepay code quotes the plate's stay in its own car park, not in the others.
        code.putString(TempPayNewActivity.CODE_ID, "pq1");
        code.putString(TempPayNewActivity.PAY_TYPE, "prepay");
        Activity prepay = launch(TempPayNewActivity.class, new Intent().putExtra(TempPayNewActivity.BUNDLE_DATA, code));
        ((TextView) prepay.findViewById(R.id.tv_templateSmart_cardApplyProvince)).setText("苏");
        ((TextView) prepay.findViewById(R.id.tv_smart_carApply_carNumber)).setText("B55555");
        prepay.findViewById(R.id.btn_query_ltfee).performClick();
        settle();
        // A prepay quote shows the stay so far: 5元 for 0 hours 20 minutes.
        assertTrue(texts(prepay).toString(), texts(prepay).containsAll(Arrays.asList("5元", "0小时20分钟")));
        prepay.findViewById(R.id.btn_temp_pay).performClick();
        assertEquals("5", nextStarted().getStringExtra("payMoney"));
        // An exit code with no car waiting quotes nothing, and its pay button asks for the fee.
        server.find("parkQrcodes", "codeId", "pq2").addProperty("out_channel_id", "ch9");
        code.putString(TempPayNewActivity.CODE_ID, "pq2");
        code.putString(TempPayNewActivity.PAY_TYPE, "outpark");
        launch(TempPayNewActivity.class, new Intent().putExtra(TempPayNewActivity.BUNDLE_DATA, code))
                .findViewById(R.id.btn_temp_pay).performClick();
        // With nothing quoted, pressing pay only shows a toast and starts no payment.
        assertEquals("请确认付款金额", lastToast());
    }

    @Test
    public void bothRecordListsLoadEachPageOnceAsTheUserScrollsToTheEnd() throws Exception {
        login("13800000001", "password1");
        // The seeded sizes are kept so the added rows can be found and removed by index
        // afterwards.
        int parks = server.table("parkRecords").size(), deals = server.table("parkDeals").size();
        // 43 copies are added to each table, enough to spread both lists over three pages.
        for (int i = 0; i < 43; i++) {
            JsonObject park = server.table("parkRecords").get(0).getAsJsonObject().deepCopy();
            // Each copied stay gets its own plate, 苏A20000 to 苏A20042.
            park.addProperty("vehicleNo", "苏A" + (20000 + i));
            server.table("parkRecords").add(park);
            server.table("parkDeals").add(server.table("parkDeals").get(0).deepCopy());
        }
        // Requests are counted from here, so only those made by the record screen are checked
        // below.
        int sent = server.received.size();
        Activity records = launch(QueryRecordActivity.class, new Intent());
        assertEquals(deals + 43, scrolledToEnd(records, PaymentRecordFragment.class));
        click(records.findViewById(R.id.tv_park_records));
        // The stay list sits in a second fragment that loads only after its tab is clicked.
        assertEquals(parks + 43, scrolledToEnd(records, ParkRecordFragment.class));
        for (String list : new String[]{"queryParkingDealRecords", "queryParkingRecords"}) {
            List<String> pages = new ArrayList<>();
            for (PlatformServer.Req req : server.received.subList(sent, server.received.size())) {
                if (req.path.endsWith(list)) {
                    pages.add(req.params.get("pageIndex"));
                }
            }
            // Each list must ask for pages 1, 2 and 3 once each and in order; a repeated or
            // skipped page fails here.
            assertEquals(list, Arrays.asList("1", "2", "3"), pages);
        }
        for (int i = 0; i < 43; i++) {
            // Removing at the index of the first added row 43 times drops exactly the added rows,
            // since each removal shifts the next one down to that index.
            server.table("parkRecords").remove(parks);
            server.table("parkDeals").remove(deals);
        }
    }

    @Test
    public void aParkRecordPageThatCannotBeReadIsAskedForAgain() throws Exception {
        login("13800000001", "password1");
        int parks = server.table("parkRecords").size();
        JsonObject mine = server.filter("parkRecords", "mobile", "13800000001").get(0).getAsJsonObject();
        // Copies are added until the account has 25 stays, so the list has a second page.
        for (int i = server.filter("parkRecords", "mobile", "13800000001").size(); i < 25; i++) {
            server.table("parkRecords").add(mine.deepCopy());
        }
        // A row of the second page that the app cannot read.
        JsonObject broken = server.filter("parkRecords", "mobile", "13800000001").get(20).getAsJsonObject();
        // An object where the plate string belongs makes the second page unreadable for the app.
        broken.add("vehicleNo", new JsonObject());
        Activity records = launch(QueryRecordActivity.class, new Intent());
        click(records.findViewById(R.id.tv_park_records));
        RecyclerView list = (RecyclerView) inFragment(records, ParkRecordFragment.class, R.id.recyclerView);
        // Scrolling to the last row asks for the second page, which fails to parse.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertEquals("数据解析错误", lastToast());
        // The row is repaired before the retry, so the page asked for again can be read.
        broken.addProperty("vehicleNo", "苏A30000");
        // The last row of the list, shown after the failed load, is clicked to ask for the page
        // again.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        settle();
        // 25 rows means the second page came in once, with no rows doubled or lost.
        assertEquals(25, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Added rows all follow the seeded ones, so removing at index parks clears only them.
        while (server.table("parkRecords").size() > parks) {
            server.table("parkRecords").remove(parks);
        }
    }

    /** Scrolls the fragment's list to its end until no more rows come; answers its row count. */
    private static int scrolledToEnd(Activity activity, Class<? extends Fragment> cls) {
        RecyclerView list = (RecyclerView) inFragment(activity, cls, R.id.recyclerView);
        // Four passes cover the first screen plus every page a list needs here; scrolls after the
        // last page should ask for nothing more.
        for (int i = 0; i < 4; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
        }
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Presses 确定 on the picker that shows: its first choice, or today. */
    private static void pickFirst() {
        // The latest dialog is taken, so this must run right after the picker opens.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        settle();
    }

    @Test
    public void aMonthlyCardAppliedForWaitsForThePropertysCheck() throws Exception {
        Fragment page = smartPage("云停车");
        page.getView().findViewById(R.id.ll_container_rechargeOnline).performClick();
        Activity list = follow(nextStarted());
        // The seeded card list holds a card of this account still waiting for payment.
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("苏B55555", "待付款")));
        list.findViewById(R.id.tv_smart_cardList_apply).performClick();
        Activity apply = follow(nextStarted());
        assertEquals(ApplyCarCard.class, apply.getClass());
        ((TextView) apply.findViewById(R.id.tv_templateSmart_cardApplyProvince)).setText("苏");
        ((TextView) apply.findViewById(R.id.tv_smart_carApply_carNumber)).setText("F66666");
        click(apply.findViewById(R.id.tv_smart_cardApply_apply));
        // Applying without a car park is refused with a toast, before any other field is checked.
        assertEquals("请选择车场", lastToast());
        apply.findViewById(R.id.ll_smart_applyCar_carPlace).performClick();
        settle();
        // Card types are offered only after a car park is chosen, so the two pickers are used in
        // this order.
        pickFirst();
        apply.findViewById(R.id.ll_smart_applyCar_carCardType).performClick();
        settle();
        pickFirst();
        ((EditText) apply.findViewById(R.id.edtv_smart_carApply_openNum)).setText("2");
        // The first card type, with 2 in the count field, is expected to total 300.00元.
        assertTrue(texts(apply).containsAll(Arrays.asList("地面月卡", "限地面车位停放", "300.00元")));
        click(apply.findViewById(R.id.ll_smart_applyCar_startTime));
        pickFirst();
        // Each of the two licence images is chosen through the picture picker: the click starts it
        // for a result, and the result carries a temp file as its compressed path.
        for (int id : new int[]{R.id.template_img_smart_carApply_img1, R.id.template_img_smart_carApply_img2}) {
            click(apply.findViewById(id));
            LocalMedia media = new LocalMedia();
            media.setCompressPath(File.createTempFile("licence", ".jpg").getPath());
            shadowOf(apply).receiveResult(startedForResult(apply), Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        }
        apply.findViewById(R.id.tv_smart_cardApply_apply).performClick();
        settle();
        Activity check = follow(nextStarted());
        assertEquals(CheckTypeActivity.class, check.getClass());
        JsonObject card = lastRow("parkCards");
        // A new application is stored with type 2, and the check screen shows it as under review.
        assertEquals(2, card.get("type").getAsInt());
        assertEquals("苏F66666", card.getAsJsonArray("carList").get(0).getAsJsonObject().get("carNo").getAsString());
        // photos counts the images uploaded with the application, one for each slot.
        assertEquals(2, card.get("photos").getAsInt());
        assertTrue(texts(check).toString(), texts(check).contains("审核中"));
    }

    @Test
    public void aWaitingCardIsPaidAndARenewalBillsItsMonths() throws Exception {
        login("13800000001", "password1");
        Activity list = launch(VipCardList.class, new Intent().putExtra("wyHouseURLArray", "http://wy.platform.example/"));
        // Row 1 is the card still waiting for payment; row 0 is the card in effect.
        clickRow(list.findViewById(R.id.rv_smart_cardList_apply), 1);
        Activity check = follow(nextStarted());
        // The waiting card's total is 900元, the amount reported paid below.
        assertTrue(texts(check).toString(), texts(check).contains("月卡总价:  900元"));
        click(check.findViewById(R.id.btn_pay));
        Intent portal = startedForResult(check);
        assertEquals("pb1", ((PayMapBean) portal.getSerializableExtra("map_bean")).getMap().get("billingreceivablesId"));
        // The portal accepts the order, yet the card keeps type 1 until the server marks bill pb1
        // paid.
        assertTrue(portalPays(portal, "7").get("state").getAsBoolean());
        assertEquals(1, server.find("parkCards", "id", "c2").get("type").getAsInt());
        Devices.markParkCardPaid(server, "pb1");
        portalReportsPaid("900", "payElectricCost");
        assertEquals(PayResultActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Once paid, the card's type drops from 1 to 0.
        assertEquals(0, server.find("parkCards", "id", "c2").get("type").getAsInt());

        // The card in effect renews from its end: two months at 150.
        clickRow(list.findViewById(R.id.rv_smart_cardList_apply), 0);
        Activity renew = follow(nextStarted());
        assertEquals(ReApplyCard.class, renew.getClass());
        // The renewal screen is for the card in effect, showing its plate, type and end date.
        assertTrue(texts(renew).toString(), texts(renew).containsAll(Arrays.asList("苏A12345", "地面月卡", "2099-12-31", "续费月数:", "申请")));
        ((EditText) renew.findViewById(R.id.edtv_smart_car_reApplyStartNum)).setText("2");
        settle();
        // Two months at 150 give 300, shown with one decimal here, unlike 300.00元 on the apply
        // screen.
        assertEquals("300.0元", ((TextView) renew.findViewById(R.id.tv_smart_car_reApplyCard_TotalPrice)).getText().toString());
        click(renew.findViewById(R.id.tv_smart_car_ReApply_apply));
        settle();
        JsonObject card = server.find("parkCards", "id", "c1");
        // Applying for a renewal puts the card back to type 1, waiting for payment.
        assertEquals(1, card.get("type").getAsInt());
        portal = startedForResult(renew);
        // The portal bills the bill id just stored on the card, for the same 300.0.
        assertEquals(card.get("billId").getAsString(), ((PayMapBean) portal.getSerializableExtra("map_bean")).getMap().get("billingreceivablesId"));
        assertEquals("300.0", portal.getStringExtra("payMoney"));
    }
}
