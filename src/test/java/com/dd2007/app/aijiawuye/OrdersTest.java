/*
 * Checks the shop order screens against one shipped order that is added to shopOrders before each
 * test. The tests cover the list and details, confirming receipt, and cancelling an unpaid order
 * with a reason. They also cover a return with a reason and a photo, a refund in progress that
 * blocks receipt until it is cancelled, and waybill tracking. Tests read the server's changes
 * straight from the order field, and they also edit that field to stage other order states.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;

import com.dd2007.app.aijiawuye.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.order_refundlist.OrderRefundListActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.order_type_new.OrderTypeNewActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The order list, order details, confirming receipt, refunds. */
public class OrdersTest extends ShopTestBase {

    /**
     * Holds the order seeded for the current test; it is replaced before each test.
     */
    private JsonObject order;

    /** A paid order of two pounds of apples that the store has shipped (state 3). */
    @Before
    public void shippedOrder() {
        login("13800000001", "password1");
        // Gson's parser accepts the single-quoted form. The totals agree: 2 × 12.80 = 25.60 for
        // the items, plus 6.00 freight, minus 0.00 discount, gives 31.60 paid.
        order = JsonParser.parseString("{recordId:'r1',mainId:'m1',userId:'1',orderState:3,payMethod:1,applyRefundState:0,"
                + "operationState:0,assembleId:'',orderType:0,recordItemTotal:'25.60',recordFreight:'6.00',recordDiscountPrice:'0.00',"
                + "recordPayPrice:'31.60',exchangeIntegral:'0',userName:'张三',mobile:'13800000001',address:'江苏省-南京市-玄武区-中山路1号',"
                + "createTime:'2024-06-01 10:00:00',logistics:{deliveryTypeName:'顺丰速运',expressNo:'SF100',list:[{status:'已发货',timeX:'2024-06-01 12:00:00'}]},"
                + "shopList:[{shopId:'s1',shopName:'阳光鲜果店',orderNo:'NO1',orderState:3,whetherToOrder:0,distributionType:'1',"
                + "items:[{id:'l1',itemId:'k1',itemNum:2,itemPrice:'12.80',itemInfo:'红富士苹果',itemType:'重量:5斤,规格:大果',itemPath:'',"
                + "activityType:'1',orderNo:'NO1',refundState:-1,delivery:'1'}]}]}").getAsJsonObject();
        server.table("shopOrders").add(order);
    }

    /**
     * Opens the details of the seeded order by its recordId.
     */
    private static Activity details() {
        return launch(OrderDetailsActivity.class, new Intent(app(), OrderDetailsActivity.class).putExtra("recordId", "r1"));
    }

    /**
     * Settling after the confirm lets the request finish before the caller asserts.
     */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alertDialog_UI_COMFIRM).performClick();
        settle();
    }

    @Test
    public void theListShowsTheOrderAndItsDetailsConfirmReceipt() throws Exception {
        Activity list = launch(OrderTypeNewActivity.class, new Intent(app(), OrderTypeNewActivity.class).putExtra("show_num", 0));
        assertTrue(shown(list).containsAll(java.util.Arrays.asList("阳光鲜果店", "待收货", "红富士苹果", "合计：¥31.60")));
        tapRow(list, R.id.recyclerView, 0);
        Activity details = follow(nextStarted());
        List<String> shown = shown(details);
        assertTrue(shown.containsAll(java.util.Arrays.asList("待收货", "张三", "¥31.60")) && !shown.contains("拼团失败"));
        tap(details.getWindow().getDecorView(), "红富士苹果");
        assertTrue(shown(follow(nextStarted())).containsAll(java.util.Arrays.asList("红富士苹果", "¥12.80")));
        click(details, R.id.tv_shouhuo);
        confirmDialog();
        // Confirming receipt moves the order from state 3 to state 4.
        assertEquals(4, order.get("orderState").getAsInt());
    }

    @Test
    public void aRefundUnderWayHoldsTheOrderUntilItIsCancelled() throws Exception {
        JsonObject item = order.getAsJsonArray("shopList").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
        // the refund as the app applies for it: the whole line, for what it cost
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url()
                + "/gateway.platform.example/order/order/refund/applyOrderRefund").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("mobileToken", row("users", "userId", "1").get("mobileToken").getAsString());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write("orderNo=NO1&itemIds=k1&refundType=1&refundReason=%E4%B8%8D%E6%83%B3%E8%A6%81%E4%BA%86&refundAmount=25.60".getBytes());
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
        // Applying sets the line's refundState to 0 and gives it a refundId, which is used below
        // to find the refund row.
        assertEquals(0, item.get("refundState").getAsInt());
        String refundId = item.get("refundId").getAsString();

        Activity details = details();
        click(details, R.id.tv_shouhuo);
        // While the refund is under way, confirming receipt is refused with a toast.
        assertEquals("退款完成后才可确认收货", lastToast());

        Activity refunds = launch(OrderRefundListActivity.class, new Intent(app(), OrderRefundListActivity.class));
        List<String> rows = shown(refunds);
        assertTrue(rows.containsAll(java.util.Arrays.asList("阳光鲜果店", "评价", "详情")));
        // A row shows only the buttons that the list handles.
        for (String button : new String[]{"联系客服", "查看物流", "确认收货", "订单详情", "消费码", "付款"}) {
            assertFalse(button, rows.contains(button));
        }
        tap(refunds.getWindow().getDecorView(), "红富士苹果");
        assertTrue(shown(follow(nextStarted())).containsAll(java.util.Arrays.asList("红富士苹果", "¥12.80")));
        tapRow(refunds, R.id.recyclerView, 0);
        Activity refund = follow(nextStarted());
        assertTrue(shown(refund).containsAll(java.util.Arrays.asList("等待商家处理", "退款原因: 不想要了")));
        click(refund, R.id.tv_quxiao);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("取消成功", lastToast());
        // Cancelling sets the refund row to state 2 and returns the order's operationState to 0.
        assertEquals(2, row("shopRefunds", "refundId", refundId).get("refundState").getAsInt());
        assertEquals(0, order.get("operationState").getAsInt());
    }

    @Test
    public void anUnpaidOrderIsCancelledWithAReason() throws Exception {
        // The order and its shop entry are both set to 0, so the details show the actions of an
        // unpaid order.
        order.addProperty("orderState", 0);
        order.getAsJsonArray("shopList").get(0).getAsJsonObject().addProperty("orderState", 0);
        Activity details = details();
        click(details, R.id.tv_quxiao);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming before picking a reason is refused; once a reason is picked, the order moves
        // to state 5 and stores that reason.
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请选择取消原因", lastToast());
        tap(dialog.findViewById(R.id.recycler_view), "卖家缺货");
        click(dialog.findViewById(R.id.tv_confirm));
        settle();
        assertEquals(5, order.get("orderState").getAsInt());
        assertEquals("卖家缺货", order.get("cancelCause").getAsString());
    }

    @Test
    public void aReturnIsAppliedForWithAReasonAndAPhoto() throws Exception {
        Activity details = details();
        click(details, R.id.tv_tuikuan);
        Activity types = follow(nextStarted());
        click(types, R.id.tv_returned_refund);
        Activity apply = follow(nextStarted());
        // The amount offered is the line's 25.60, without the 6.00 freight.
        assertTrue(shown(apply).contains("￥25.60"));
        click(apply, R.id.tv_commit);
        assertEquals("请选择退款原因", lastToast());
        click(apply, R.id.tv_refund_cause);
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf((android.app.Application) app()).getLatestPopupWindow();
        shown(apply);
        android.support.v7.widget.RecyclerView reasons = popup.getContentView().findViewById(R.id.recyclerView);
        // The popup's list has not been laid out, so it is measured and laid out by hand to create
        // view holders before the first reason is tapped.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 2000);
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(apply, R.id.tv_commit);
        assertEquals("至少上传一张图片哦", lastToast());

        java.io.File photo = java.io.File.createTempFile("refund", ".jpg");
        // Only the upload of the file is checked here, so three bytes are enough.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        withId(apply.findViewById(R.id.img_recyclerView), R.id.iv_grid_image).get(0).performClick();
        Intent pick = nextStarted();
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        // The chosen media is handed back as the picker's result, marked as compressed and
        // pointing at the temp file for both paths.
        org.robolectric.Shadows.shadowOf(apply).receiveResult(pick, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(java.util.Collections.singletonList(media)));
        click(apply, R.id.tv_commit);
        assertEquals(OrderRefundListActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject refund = server.table("shopRefunds").get(0).getAsJsonObject();
        // The stored refund is a return of type 1 for 25.6, and its credentials hold the address
        // of the uploaded image.
        assertEquals(1, refund.get("refundType").getAsInt());
        assertEquals(25.6, refund.get("refundAmount").getAsDouble(), 0.001);
        assertTrue(refund.get("refundCredentialsInfo").getAsString().contains("http://img.platform.example/upload/"));
    }

    @Test
    public void theShippedOrderIsTrackedFromItsWaybill() throws Exception {
        Activity details = details();
        click(details, R.id.tv_wuliu);
        Activity waybills = follow(nextStarted());
        tapRow(waybills, R.id.recyclerView, 0);
        Activity track = follow(nextStarted());
        // The track screen shows the carrier name joined to the waybill number, the latest status
        // and the item.
        assertTrue(shown(track).containsAll(java.util.Arrays.asList("顺丰速运SF100", "已发货", "红富士苹果")));
    }
}
