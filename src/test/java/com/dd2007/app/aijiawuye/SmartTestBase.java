/*
 * Helpers for tests of the smart tab. smartPage logs in, opens the main screen, switches to the
 * hardware tab and moves its pager to the page with a given title. Other helpers find views inside
 * shown fragments, click list rows and read the intent started for a result. portalPays replays
 * the payment portal's form post to the server, and portalReportsPaid posts the paid event over
 * EventBus for the screens to pick up. lastRow reads the last row a server table holds.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/** Steps shared by the tests of the smart tab's pages (meters, parking, charging). */
public abstract class SmartTestBase extends AppTestBase {

    /** Logs in as the owner of the seed houses and opens the smart tab's page with the given title. */
    protected static Fragment smartPage(String title) {
        login("13800000001", "password1");
        Activity main = launch(MainActivity.class, new Intent());
        ((RadioButton) main.findViewById(R.id.rb_hardware)).performClick();
        settle();
        ViewPager pager = main.findViewById(R.id.view_pager_main_hw);
        // Titles are compared with the adapter's page titles one by one, and the first match wins.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (title.equals(pager.getAdapter().getPageTitle(i))) {
                pager.setCurrentItem(i);
                settle();
                // Returns what the adapter's getItem gives for that index, after the pager has
                // moved there and settled.
                return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            }
        }
        // A title with no page fails the test at once instead of returning null.
        throw new AssertionError("no page " + title);
    }

    protected static View inFragment(Activity activity, Class<? extends Fragment> cls, int id) {
        // The first fragment of the class among the activity's support fragments is used, and its
        // view must already exist.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    protected static void clickRow(View recycler, int position) {
        ((RecyclerView) recycler).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** The intent the activity started for a result last. */
    protected static Intent startedForResult(Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Sends what the payment portal sends for the chosen pay way; answers the server's reply. */
    protected static JsonObject portalPays(Intent portal, String userPayType) {
        PayMapBean bean = (PayMapBean) portal.getSerializableExtra("map_bean");
        // The post goes to the URL the portal was given, with every form field from the PayMapBean
        // plus the chosen pay way.
        PostFormBuilder post = new BaseModel("test").initBaseOkHttpPOST().url(bean.getUrl());
        for (Map.Entry<String, String> e : bean.getMap().entrySet()) {
            post.addParams(e.getKey(), e.getValue());
        }
        // Starts as "{}" so that, if onError fires instead, parsing yields an empty object rather
        // than failing on null.
        final String[] body = {"{}"};
        post.addParams("userPayType", userPayType).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                body[0] = response;
            }
        });
        // settle runs the queued callback so body holds the reply before it is parsed.
        settle();
        return JsonParser.parseString(body[0]).getAsJsonObject();
    }

    /** What the portal posts once a payment went through. */
    protected static void portalReportsPaid(String money, String payState) {
        AppPayResultEvent event = new AppPayResultEvent();
        event.setSuccess(true);
        event.setMoney(money);
        // The pay type is fixed at "1"; only money and pay state vary by caller.
        event.setPayType("1");
        event.setPayState(payState);
        EventBus.getDefault().post(event);
        settle();
    }

    protected static JsonObject lastRow(String table) {
        JsonArray rows = server.table(table);
        // The table must hold at least one row, since size() - 1 is -1 on an empty array.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }
}
