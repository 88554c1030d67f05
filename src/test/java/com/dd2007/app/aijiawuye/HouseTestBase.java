package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Predicate;

/** What the house tests share: fresh seed houses for each test and the steps a user takes. */
public abstract class HouseTestBase extends AppTestBase {

    /** The platform stand-in lives for the whole class: each test starts from the seed houses. */
    @Before
    public void seedHouses() throws Exception {
        for (String file : new String[]{"platform-data.json", "data-house.json"}) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/platform/" + file)),
                    "UTF-8")).getAsJsonObject();
            for (String key : new String[]{"homes", "house_projects", "house_members"}) {
                if (seed.has(key)) {
                    server.data.add(key, seed.get(key));
                }
            }
        }
        server.data.remove("house_applications");
        server.data.remove("house_codes");
        // The device's location, as the location SDK reports it: the project search is sent with it.
        com.dd2007.app.aijiawuye.base.BaseApplication.getInstance().setLatAndLng("31.23", "121.47");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** A row of a list, scrolled into view. */
    static View row(View root, int listId, int position) {
        RecyclerView rv = root.findViewById(listId);
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void pick(Activity activity, int listId, int position) {
        row(activity.getWindow().getDecorView(), listId, position).performClick();
        settle();
    }

    static Activity next() throws Exception {
        return follow(nextStarted());
    }

    /** Fills in and checks name, phone, SMS code and role, as a user does on the first screen. */
    static Activity identify(Activity online, int role) throws Exception {
        type(online, R.id.customerName, "李四");
        type(online, R.id.customerPhoneNumber, "13800000002");
        click(online, R.id.getAuthenticationCode);
        type(online, R.id.authenticationCode, server.find("house_sms", "mobile", "13800000002").get("code").getAsString());
        online.findViewById(role).performClick();
        click(online, R.id.submit);
        return next();
    }

    /** Chooses project, building, unit, floor and room by their positions. */
    static Activity choose(Activity project, int floor, int room) throws Exception {
        type(project, R.id.searchContent, "花园");
        click(project, R.id.search);
        pick(project, R.id.projectResult, 0);
        Activity home = next();
        pick(home, R.id.homeBuilding, 0);
        pick(home, R.id.homeUnit, 0);
        pick(home, R.id.homeFloor, floor);
        pick(home, R.id.homeNumber, room);
        return home;
    }

    /** The texts of the member rows of a My house group. */
    static String group(Activity myHouse, int position) {
        View group = row(myHouse.getWindow().getDecorView(), R.id.m_recycler_view, position);
        // The group's own title, not the avatar of the same id in its member rows.
        String out = ((TextView) ((ViewGroup) group).getChildAt(2)).getText().toString();
        for (int i = 0; i < ((RecyclerView) group.findViewById(R.id.memberList)).getAdapter().getItemCount(); i++) {
            View member = row(group, R.id.memberList, i);
            out += "[" + ((TextView) member.findViewById(R.id.memberName)).getText() + ", "
                    + ((TextView) member.findViewById(R.id.memberRelationship)).getText() + "]";
        }
        return out;
    }

    /** Clicks the view showing the text in the latest dialog, after choosing a wheel position. */
    static void answerDialog(int wheel, String button) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (wheel >= 0) {
            ((NumberPicker) find(root, v -> v instanceof NumberPicker)).setValue(wheel);
        }
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(button)) {
                v.performClick();
            }
        }
        settle();
    }

    static View find(View root, Predicate<View> which) {
        if (which.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), which);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static JsonObject member(String name) {
        return server.find("house_members", "name", name);
    }
}
