package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the shop jobs' tests: rows of lists, typing, results handed back to a caller. */
public abstract class ShopTestBase extends AppTestBase {

    /** Each test starts from the shop's and marketing's seed data, with no carts, orders or refunds. */
    @Before
    public void freshShop() throws Exception {
        for (String file : new String[]{"data-shop.json", "data-marketing.json"}) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/platform/" + file)),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                server.data.add(e.getKey(), e.getValue());
            }
        }
        for (String table : new String[]{"shopCarts", "shopOrders", "shopRefunds", "shopPayments"}) {
            server.data.remove(table);
        }
    }

    /** The texts the screen shows once laid out (lists fill their rows in layout). */
    protected static List<String> shown(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        return texts(activity);
    }

    /** Taps row i of the screen's list with the given id, as a user would. */
    protected static void tapRow(Activity activity, int listId, int i) {
        shown(activity);
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        settle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Hands the result that `from` set back to `to`, which started it for a result. */
    protected static void handBack(Activity from, Activity to) {
        shadowOf(to).receiveResult(new Intent(from.getIntent()).setComponent(from.getComponentName()),
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    protected static JsonObject row(String table, String field, String value) {
        return server.find(table, field, value);
    }
}
