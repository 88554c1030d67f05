/*
 * Checks the property notice screens opened from the first home-grid entry. Only notices for the
 * selected house's building are listed, with the latest sendTime first, each showing its scope,
 * its start date and its remark. A notice that begins with an image shows the image in place of
 * its text. With no selected house, the list shows its empty text and sends no notice request to
 * the server.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dd2007.app.aijiawuye.MVP.activity.main_home.wynotice.WYNoticeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.wynotice.WYNoticeInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The property notices of the selected house's building. */
public class NoticesTest extends AppTestBase {

    @Test
    public void homeGridOpensTheBuildingsNoticesAndOneNotice() throws Exception {
        login("13800000001", "password1");
        // A notice sent later than those stored before it is listed first.
        JsonObject newest = server.find("community_notices", "id", "n1").deepCopy();
        newest.addProperty("ggname", "燃气检查");
        newest.addProperty("sendTime", "2024-05-09 09:00:00");
        newest.addProperty("remark_txt", "燃气检查请留人在家。");
        server.table("community_notices").add(newest);
        Activity list = HomeGrid.open(0);
        assertTrue(list instanceof WYNoticeActivity);
        List<String> shown = texts(list);
        // If the new notice were missing, indexOf would give -1 and this check would still pass,
        // so the next lines check presence as well.
        assertTrue(shown.indexOf("燃气检查") < shown.indexOf("停水通知"));
        assertTrue(shown.contains("停水通知"));
        assertTrue(shown.contains("公告范围：阳光花园1栋所有业主"));
        assertTrue(shown.contains("发起时间：2024-05-06"));
        assertTrue(shown.contains("5月8日上午停水，请提前储水。"));
        // A remark without a paragraph tag is shown whole.
        assertTrue(shown.contains("燃气检查请留人在家。"));
        assertFalse("another building's notice", shown.contains("2栋消防演练"));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // A notice that opens with an image shows the image instead of its text.
        assertEquals(View.VISIBLE, rv.getChildAt(2).findViewById(R.id.img_web).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(2).findViewById(R.id.tv_content).getVisibility());

        // Child 1 is the older water notice, which now sits second.
        rv.getChildAt(1).performClick();
        Activity info = follow(nextStarted());
        assertTrue(info instanceof WYNoticeInfoActivity);
        assertEquals("[返回, 停水通知, 公告范围：阳光花园1栋所有业主, 发起时间：2024-05-06, 阳光花园管理中心, 2024-05-06]",
                texts(info).toString());
    }

    @Test
    public void withoutASelectedHouseNothingIsAskedAndTheListStaysEmpty() {
        login("13800000002", "password2");
        // Counting requests first limits the check to requests made after this screen launches.
        int before = server.received.size();
        Activity list = launch(WYNoticeActivity.class, new Intent());
        assertTrue(texts(list).contains("暂无数据"));
        for (int i = before; i < server.received.size(); i++) {
            assertFalse(server.received.get(i).path.endsWith("findAllgg.dd"));
        }
    }
}
