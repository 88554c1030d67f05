/*
 * Routes a tapped push notification to a screen and then closes itself. onMessage parses the JSON
 * body twice: once with Gson into UMTransmitPushBean for the url and activity fields, and once
 * with JSONObject to copy every entry of the "extra" object into a string map. A non-empty url
 * goes to appOpenWeb; otherwise a non-empty activity code goes to appOpenActivity; otherwise
 * MainActivity opens. Both helpers launch MainActivity first and the target on top of it, so
 * backing out of the target lands on the main screen.
 */
package com.dd2007.app.aijiawuye.MVP.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.service_record.ServiceRecordActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.vote.VoteActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent.WYEventActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.wynotice.WYNoticeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundDetails.RefundDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.callSuper.CallSuperActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.callZZW.CallZZWActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayRank.PayRankActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.charge.ChargeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.applyCard.ApplyCarCard;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.checkType.CheckTypeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.reApplyCard.ReApplyCard;
import com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.recharge_history.RechargeHistoryActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UMTransmitPushBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UMpushTransmitActivity extends UmengNotifyClickActivity {
    private EditText edPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        edPush = (EditText) findViewById(R.id.tv_push);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The notification payload arrives as a JSON string under the "body" extra, and the same
        // string feeds both parsers below.
        String message = intent.getStringExtra("body");
        Log.i("uPush", message);
        UMTransmitPushBean pushBean = GsonUtils.getInstance().fromJson(message, UMTransmitPushBean.class);
        UMTransmitPushBean.BodyBean body = pushBean.getBody();
        //解析推送消息 对应的 key/value
        Map<String, String> extraMap = new HashMap<>();
        // If parsing fails, the map keeps whatever entries were added before the exception (none
        // if the constructor itself fails), and the routing below still runs.
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.has("extra")) {
                JSONObject extra = jsonObject.getJSONObject("extra");
                Iterator it = extra.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    String value = extra.getString(key);
                    extraMap.put(key, value);
                    Log.i("uPush", "key:" + key + " value:" + value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The url takes precedence, so a message with both a url and an activity code opens the
        // web page.
        if (!TextUtils.isEmpty(body.getUrl())) {
            appOpenWeb(body.getUrl(), extraMap);
        } else if (!TextUtils.isEmpty(body.getActivity())) {
            appOpenActivity(body.getActivity(), extraMap);
        } else {
            Intent mIntent = new Intent(this, MainActivity.class);
            startActivity(mIntent);
        }
        // Finishing after whichever launch ran means this activity is not left in the back stack
        // behind the opened screens.
        finish();
    }

    /**
     * 打开网页
     */
    private void appOpenWeb(String url, Map<String, String> extraMap) {
        // An "url" entry in the extras overrides the body url: body url "a" with extra url "b"
        // opens "b", while an empty or missing extra url keeps "a".
        String web_url = TextUtils.isEmpty(extraMap.get("url")) ? url : extraMap.get("url");
        Intent homeIntent = new Intent();
        homeIntent.setClass(this, MainActivity.class);
        // SINGLE_TOP reuses a MainActivity already at the top of the task instead of stacking a
        // copy.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!TextUtils.isEmpty(web_url)) {
            Intent h5Intent = new Intent();
            h5Intent.setClass(this, WebWYActivity.class);
            UserBean user = BaseApplication.getUser_2();
            // With no logged-in user the URL is passed on unchanged; otherwise the user id (twice,
            // as userId and uid), phone and name are appended as "&" parameters.
            if (user != null) {
                //将跳转网页的必要参数 加入到h5的链接上
                web_url += "&userId=" + user.getUserId() + "&uid=" + user.getUserId()
                        + "&typeForH5=Android" + "&phone=" + user.getPhone() + "&nickname=" + user.getUserName();
            }
            h5Intent.putExtra("wy_url", web_url);
            h5Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            //封装成多个intent启动，让回退按钮显示主界面
            startActivities(new Intent[]{homeIntent, h5Intent});
        } else {
            // An empty resolved URL falls back to the main screen alone.
            startActivity(homeIntent);
        }
    }

    /**
     * 打开App页面
     */
    private void appOpenActivity(String activity, Map<String, String> extraMap) {
        Intent mIntent = new Intent();
        //根据推送消息 跳转到后台指定的页面
        if (TextUtils.equals("zdtk", activity) || TextUtils.equals("tkcg", activity)
                || TextUtils.equals("tksb", activity) || TextUtils.equals("sjjd", activity)
                || TextUtils.equals("qxdd", activity) || TextUtils.equals("ddwc", activity)
                || TextUtils.equals("txzf", activity) || TextUtils.equals("sjfh", activity)
                || TextUtils.equals("yhqrsh", activity)
        ) {
            mIntent.setClass(this, OrderDetailsActivity.class);
        } else if (TextUtils.equals("tk", activity)) {
            mIntent.setClass(this, RefundDetailsActivity.class);
        } else if (TextUtils.equals("tcshtg", activity) || TextUtils.equals("tcfktx", activity)) {
            mIntent.setClass(this, CheckTypeActivity.class);
            // The destination reads this type extra, but an extra entry named "type" copied below
            // would overwrite it, because putExtra replaces an existing key.
            mIntent.putExtra("type", "waitPayment");
        } else if (TextUtils.equals("tcgqtx", activity)) {
            mIntent.setClass(this, ReApplyCard.class);
            mIntent.putExtra("type", "续费");
        } else if (TextUtils.equals("tcshjj", activity)) {
            mIntent.setClass(this, ApplyCarCard.class);
        } else if (TextUtils.equals("gdgj17", activity)) {
            mIntent.setClass(this, ServiceRecordActivity.class);
        } else if (TextUtils.equals("ggtz17", activity)) {
            mIntent.setClass(this, WYNoticeActivity.class);
        } else if (TextUtils.equals("xqhd17", activity)) {
            mIntent.setClass(this, WYEventActivity.class);
        } else if (TextUtils.equals("tpbj17", activity)) {
            mIntent.setClass(this, VoteActivity.class);
        } else if (TextUtils.equals("fkkm", activity)) {
            mIntent.setClass(this, QueryRecordActivity.class);

        } else if (TextUtils.equals("cdwc", activity)) {
            mIntent.setClass(this, RechargeHistoryActivity.class);
        } else if (TextUtils.equals("sdbjfcg", activity)) {
            mIntent.setClass(this, PayRankActivity.class);
        } else if (TextUtils.equals("sdbyeyj", activity)) {
            mIntent.setClass(this, ChargeActivity.class);
        } else if (TextUtils.equals("ldtx", activity)) {
            mIntent.setClass(this, CallZZWActivity.class);
        } else if (TextUtils.equals("ldtxsuper", activity)) {
            mIntent.setClass(this, CallSuperActivity.class);
        }else if (TextUtils.equals("native", activity)) {
            //落地页面
            try {
                // For the native code the extras name a fully qualified class through pagePath,
                // which is loaded by reflection; an empty pagePath, or a name that cannot be
                // found, opens MainActivity instead.
                String pagePath = extraMap.get("pagePath");
                if (!TextUtils.isEmpty(pagePath)) {
                    Class<?> name = Class.forName(pagePath);
                    mIntent.setClass(this, name);
                } else {
                    mIntent.setClass(this, MainActivity.class);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                mIntent.setClass(this, MainActivity.class);
            }
        } else {
            mIntent.setClass(this, MainActivity.class);
        }

        // All extras are forwarded to whichever screen was chosen, so destinations read their
        // parameters straight from the push's extra object.
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                mIntent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // For ldtxsuper the target intent carries CLEAR_TOP alone, so an existing instance in the
        // task is brought forward with the activities above it removed; every other target uses
        // NEW_TASK with SINGLE_TOP.
        if (TextUtils.equals("ldtxsuper", activity)) {
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent mainIntent=new Intent();
            mainIntent.setClass(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // MainActivity is listed first, so it sits below the target and is shown when the user
            // goes back.
            startActivities(new Intent[]{ mainIntent, mIntent});
        } else {
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Intent mainIntent=new Intent();
            mainIntent.setClass(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivities(new Intent[]{ mainIntent, mIntent});
        }
    }
}
