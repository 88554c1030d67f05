/*
 * Drives the community-event screens through the app's UI and checks both what they show and what
 * the test server stored. Small helpers find list rows, read their texts, open an event's detail
 * and sign-up screens, and tap the plus or minus button of a price spec row. The first test signs
 * up two people and follows the count and the apply button through the list and detail screens.
 * The second checks the empty-submit guard and the cap on the number of places.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent.WYEventActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community events, their details and signing up. */
public class EventsTest extends AppTestBase {

    /**
     * Scrolls to the position and lets the UI settle first, because
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, and
     * reading itemView would then throw.
     */
    private static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens an event of the list and its sign-up screen. */
    private static Activity[] openSignUp(Activity list, int position) throws Exception {
        // Both screens are returned because the detail screen must later receive the sign-up
        // screen's result. The sign-up screen comes from the detail screen's next activity started
        // for a result, not from the plain start queue.
        row(list, R.id.recyclerView, position).performClick();
        Activity info = follow(nextStarted());
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_apply).getVisibility());
        info.findViewById(R.id.btn_apply).performClick();
        return new Activity[]{info, follow(shadowOf(info).getNextStartedActivityForResult().intent)};
    }

    /**
     * spec is the adapter position in the spec list, and button is the plus or minus view of that
     * row.
     */
    private static void tap(Activity apply, int spec, int button) {
        row(apply, R.id.spec_recyclerView, spec).findViewById(button).performClick();
    }

    @Test
    public void signingUpCountsThePeopleAndHidesTheButton() throws Exception {
        login("13800000001", "password1");
        Activity list = HomeGrid.open(5);
        View first = row(list, R.id.recyclerView, 0);
        assertEquals("亲子运动会", text(first, R.id.tv_event_name));
        assertEquals("已有2人报名", text(first, R.id.tv_event_num));

        Activity[] screens = openSignUp(list, 0);
        Activity info = screens[0];
        Activity apply = screens[1];
        assertTrue(texts(info).contains("小区中心广场"));
        assertEquals("成人", text(row(apply, R.id.spec_recyclerView, 0), R.id.tv_spec_name));
        // One plus on spec 0, then plus, plus, minus on spec 1, leaves one person on each spec.
        // The total therefore reads 2 and the stored specinum is "1,1".
        tap(apply, 0, R.id.tv_applynum_add);
        tap(apply, 1, R.id.tv_applynum_add);
        tap(apply, 1, R.id.tv_applynum_add);
        tap(apply, 1, R.id.tv_applynum_minus);
        assertEquals("2", ((TextView) apply.findViewById(R.id.tv_apply_total_num)).getText().toString());
        assertEquals("¥30.0", ((TextView) apply.findViewById(R.id.tv_apply_total_money)).getText().toString());
        // The person list holds one row per counted person, here two, and each row needs a name
        // and an ID number before submit.
        for (int i = 0; i < 2; i++) {
            View person = row(apply, R.id.recyclerView, i);
            ((EditText) person.findViewById(R.id.edt_customer_name)).setText("张" + i);
            ((EditText) person.findViewById(R.id.edt_customer_idcard)).setText("33010619900101000" + i);
        }
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("提交成功", lastToast());
        assertTrue(apply.isFinishing());
        // The second signup record of event e1 is read as the one this submit added.
        JsonObject signup = server.find("community_events", "id", "e1").getAsJsonArray("signups").get(1).getAsJsonObject();
        assertEquals("1,1", signup.get("specinum").getAsString());
        assertEquals("张0,张1", signup.get("customerName").getAsString());

        // Hands the sign-up screen's intent back to the detail screen with result code 102 and no
        // data, after which the detail screen must hide its apply button.
        shadowOf(info).receiveResult(apply.getIntent(), 102, null);
        assertEquals(View.GONE, info.findViewById(R.id.btn_apply).getVisibility());
        // A fresh list launch reloads the count, and the two people added raise it from 2 to 4.
        list = launch(WYEventActivity.class, new Intent());
        assertEquals("已有4人报名", text(row(list, R.id.recyclerView, 0), R.id.tv_event_num));
        // Signed up once: the event offers no second sign-up.
        row(list, R.id.recyclerView, 0).performClick();
        assertEquals(View.GONE, follow(nextStarted()).findViewById(R.id.btn_apply).getVisibility());
    }

    @Test
    public void theCountStaysWithinThePlacesLeftAndNoOneIsNotSent() throws Exception {
        login("13800000001", "password1");
        // This test uses the event at position 1 and keeps only its sign-up screen.
        Activity apply = openSignUp(launch(WYEventActivity.class, new Intent()), 1)[1];
        // Counting the requests received before submit shows that the empty submit is rejected in
        // the app with no call to the server.
        int before = server.received.size();
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择被保险人", lastToast());
        assertEquals(before, server.received.size());

        // Two taps of plus leave the total at 1, so the count is held at the places this event has
        // left and the person list holds a single row.
        tap(apply, 0, R.id.tv_applynum_add);
        tap(apply, 0, R.id.tv_applynum_add);
        assertEquals("1", ((TextView) apply.findViewById(R.id.tv_apply_total_num)).getText().toString());
        assertEquals(1, ((RecyclerView) apply.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(apply.isFinishing());
    }
}
