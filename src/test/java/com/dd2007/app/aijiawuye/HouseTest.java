package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.myhouse.MyHouseActivity;

import org.junit.Test;

import platform.House;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J12: certifying a house, my house with its members, adding members and switching houses. */
public class HouseTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** A row of a list, scrolled into view. */
    private static View row(View root, int listId, int position) {
        RecyclerView rv = root.findViewById(listId);
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pick(Activity activity, int listId, int position) {
        row(activity.getWindow().getDecorView(), listId, position).performClick();
        settle();
    }

    private static Activity next() throws Exception {
        return follow(nextStarted());
    }

    /** Fills in and checks name, phone, SMS code and role, as a user does on the first screen. */
    private static Activity identify(Activity online, String name, String phone, int role) throws Exception {
        type(online, R.id.customerName, name);
        type(online, R.id.customerPhoneNumber, phone);
        click(online, R.id.getAuthenticationCode);
        type(online, R.id.authenticationCode, server.find("house_sms", "mobile", phone).get("code").getAsString());
        online.findViewById(role).performClick();
        click(online, R.id.submit);
        return next();
    }

    @Test
    public void aNewOwnerCertifiesARoomAndSeesItOnceApproved() throws Exception {
        login("13800000002", "password2");
        Activity myHouse = launch(MyHouseActivity.class, new Intent());
        assertTrue(texts(myHouse).contains("去认证"));
        click(myHouse, R.id.authentication);

        Activity project = identify(next(), "李四", "13800000002", R.id.radio1);
        type(project, R.id.searchContent, "花园");
        click(project, R.id.search);
        assertEquals("阳光花园", ((TextView) row(project.getWindow().getDecorView(), R.id.projectResult, 0)
                .findViewById(R.id.projectName)).getText().toString());
        pick(project, R.id.projectResult, 0);

        Activity home = next();
        pick(home, R.id.homeBuilding, 0);
        pick(home, R.id.homeUnit, 0);
        pick(home, R.id.homeFloor, 1);
        pick(home, R.id.homeNumber, 0);
        click(home, R.id.next);
        Activity result = next();
        assertTrue(texts(result).contains("提交成功"));
        assertEquals("examining", server.find("house_applications", "propertyId", "r201").get("state").getAsString());

        myHouse = launch(MyHouseActivity.class, new Intent());
        assertTrue(texts(myHouse).contains("房屋认证审核中，请耐心等待"));

        House.review(server, server.find("house_applications", "propertyId", "r201").get("id").getAsString(), true);
        myHouse = launch(MyHouseActivity.class, new Intent());
        assertEquals("阳光花园", text(myHouse, R.id.house_name));
        assertEquals("1栋1单元201", text(myHouse, R.id.house_number));
        assertEquals("业主", text(myHouse, R.id.currentProperty));
        assertEquals(server.find("homes", "propertyId", "r201").get("id").getAsString(),
                com.dd2007.app.aijiawuye.tools.DDSP.getSelectHomeId());
    }
}
