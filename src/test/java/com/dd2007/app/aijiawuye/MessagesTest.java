/*
 * Robolectric tests for the message lists. Each test opens Message_InformActivity with a type
 * extra: "0" for orders, "1" for activity notices, "2" for system messages and "3" for property
 * messages, as used here. It taps rows by their text, then checks the screen that opens and the
 * readState of the matching row in the server's messages table.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dd2007.app.aijiawuye.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.aijiawuye.MVP.activity.message.activity_inform.activityInformGoods.ActivityInformGoodsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.message.message_inform.Message_InformActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The message lists of each kind, marking read and opening what a message points to. */
public class MessagesTest extends AppTestBase {

    /**
     * Logs in before launching, then passes the message type and the screen title as extras.
     */
    private static Activity open(String type) {
        login("13800000001", "password1");
        return launch(Message_InformActivity.class, new Intent().putExtra("type", type).putExtra("titles", "消息"));
    }

    /**
     * Reads readState straight from the server row. A value of 1 means the tap marked that message
     * read.
     */
    private static int readState(String id) {
        return server.find("messages", "id", id).get("readState").getAsInt();
    }

    @Test
    public void systemMessagesPageAndATapMarksOneRead() {
        Activity list = open("2");
        RecyclerView rows = list.findViewById(R.id.m_recycler_view);
        // The first row's title is the third text on the screen, so this check depends on the
        // number of texts above the list.
        assertEquals("系统消息12", texts(list).get(2));
        // Scrolling to the end loads the second page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
        // Scrolling to the last row loads the second page. The adapter's data then holds both
        // pages, 12 items in all.
        assertEquals(12, ((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getData().size());
        // Scrolling back to the top makes child 0 the row of s12 again, so the dot checked below
        // belongs to the tapped message.
        rows.scrollToPosition(0);
        settle();
        View dot = rows.getChildAt(0).findViewById(R.id.iv_dot_not_read);
        assertEquals(View.VISIBLE, dot.getVisibility());
        tap(list.getWindow().getDecorView(), "系统消息12");
        settle();
        assertEquals(1, readState("s12"));
        assertTrue(rows.getChildAt(0).findViewById(R.id.iv_dot_not_read).getVisibility() != View.VISIBLE);
    }

    @Test
    public void propertyMessagesOpenTheHouseOrThePropertyPage() {
        Activity list = open("3");
        tap(list.getWindow().getDecorView(), "房间认证通过");
        assertEquals(MyHouseActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The mark-read request completes after the house screen starts, so the test settles
        // before reading readState.
        settle();
        assertEquals(1, readState("m2"));
        tap(list.getWindow().getDecorView(), "停水通知");
        Intent web = nextStarted();
        assertEquals(WebWYActivity.class.getName(), web.getComponent().getClassName());
        // The property notice opens the web screen with a wy_url that carries the notice id and
        // the user id as query parameters.
        assertTrue(web.getStringExtra("wy_url").startsWith("http://wy.platform.example/wx/notice/detail.do?id=n1&userId=1"));
    }

    @Test
    public void anOrderMessageOpensTheOrder() {
        Activity list = open("0");
        tap(list.getWindow().getDecorView(), "阳光便利店");
        Intent order = nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        // The order message passes its order number as the orderNo extra.
        assertEquals("O1001", order.getStringExtra("orderNo"));
        settle();
        assertEquals(1, readState("m1"));
    }

    @Test
    public void anActivityNoticeOpensItsGoods() throws Exception {
        Activity list = open("1");
        tap(list.getWindow().getDecorView(), "五一满减");
        Intent intent = nextStarted();
        assertEquals(ActivityInformGoodsActivity.class.getName(), intent.getComponent().getClassName());
        Activity goods = follow(intent);
        // The activity-goods screen shows the activity's name together with its goods. Tapping a
        // goods row opens its details with itemId.
        assertTrue(texts(goods).containsAll(java.util.Arrays.asList("五一满减", "矿泉水")));
        tap(goods.getWindow().getDecorView(), "矿泉水");
        Intent details = nextStarted();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("i1", details.getStringExtra("itemId"));
    }
}
