/*
 * Shows the details of one event handed in by intent and decides whether the apply button may
 * appear. onCreate reads the event bean and an applicant count from the extras; initViews fills
 * the labels, HTML content and banner, then keeps the button hidden unless the event still has
 * room, has not passed its deadline and is flagged "1", in which case the presenter asks the
 * server whether the user has applied. setIsApply reveals the button on code "0". Tapping it opens
 * WYEventApplyActivity for a result, and result code 102 hides the button again.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent_into;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent_apply.WYEventApplyActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.WYEventResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.HtmlFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class WYEventInfoActivity extends BaseActivity<WYEventInfoContract.View, WYEventInfoPresenter>
        implements WYEventInfoContract.View {
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_event_fanwei)
    TextView tvEventFanwei;
    @BindView(R.id.tv_event_starttime)
    TextView tvEventStarttime;
    @BindView(R.id.tv_event_endtime)
    TextView tvEventEndtime;
    @BindView(R.id.tv_event_QJtime)
    TextView tvEventJHtime;
    @BindView(R.id.tv_event_phone)
    TextView tvEventPhone;
    @BindView(R.id.tv_event_didian)
    TextView tvEventDidian;
    @BindView(R.id.web_event_content)
    WebView webEventContent;
    @BindView(R.id.btn_apply)
    Button btnApply;
    /**
     * The same extra keys are used to pass the bean and count on to WYEventApplyActivity.
     */
    public final static String WYEVENT_BEAN = "eyeventbean";
    public final static String WYEVENT_NUM = "eyeventnum";
    private WYEventResponse wyEventBean;
    /**
     * Compared against the event's getPeopleNumber limit; it is 0 when the extra is absent.
     */
    private int numPeople;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews dereferences wyEventBean without a null check, so this extra must be present.
        wyEventBean = (WYEventResponse) getIntent().getSerializableExtra(WYEVENT_BEAN);
        numPeople = getIntent().getIntExtra(WYEVENT_NUM,0);
        setView(R.layout.activity_wyevent_info);
    }

    @Override
    protected WYEventInfoPresenter createPresenter() {
        return new WYEventInfoPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle(wyEventBean.getTitil());
        setLeftButtonImage(R.mipmap.ic_back_black);
        // A fixed suffix is appended to the house name.
        tvEventFanwei.setText(wyEventBean.getHouse()+"小区");
        tvEventStarttime.setText(wyEventBean.getQJtime());
        // getTime is shown here and also parsed below as the deadline that controls the button.
        tvEventEndtime.setText(wyEventBean.getTime());
        tvEventJHtime.setText(wyEventBean.getGathersj());
        // Short addresses (fewer than 14 characters, e.g. 10) are right-aligned; longer ones keep
        // the layout's gravity.
        if (wyEventBean.getGatherdd().length() < 14) {
            tvEventDidian.setGravity(Gravity.RIGHT);
        }
        tvEventDidian.setText(wyEventBean.getGatherdd());
        tvEventPhone.setText(wyEventBean.getPhone());
        webEventContent.loadDataWithBaseURL(null, HtmlFormat.getNewContent(wyEventBean.getContent()),"text/html", "utf-8", null);
        // Double slashes in the image path are collapsed, e.g. "img//a.jpg" becomes "img/a.jpg",
        // before it is appended to the WY base URL.
        String imgName = wyEventBean.getImgname().replaceAll("//", "/");
        Glide.with(this).load(BaseApplication.getWYUrl()+imgName).apply(AppTools.getOptions()).into(ivBanner);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // If the deadline fails to parse, both values stay 0, so nowTime < stopTime is false and
        // the server is never asked, leaving the button hidden.
        long stopTime = 0, nowTime = 0;
        try {
            stopTime = format.parse(wyEventBean.getTime()).getTime();
            nowTime = System.currentTimeMillis();
        } catch (ParseException e) {

        }
        // The button starts hidden; setIsApply is the only path that shows it.
        btnApply.setVisibility(View.GONE);
        // All three must hold: e.g. with a limit of 20 and 20 already applied, no request is made.
        if (numPeople < wyEventBean.getPeopleNumber()) {
            if (nowTime < stopTime) {
                if (TextUtils.equals(wyEventBean.getIsornot(),"1")) {
                    mPresenter.userIsApply(wyEventBean.getId());
                }
            }
        }
    }

    @OnClick(R.id.btn_apply)
    public void onClick() {
        Intent wyEventApply = new Intent(this, WYEventApplyActivity.class);
        wyEventApply.putExtra(WYEVENT_BEAN, wyEventBean);
        wyEventApply.putExtra(WYEVENT_NUM,numPeople);
        // Request code 101 is matched in onActivityResult.
        startActivityForResult(wyEventApply,101);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void setIsApply(String code) {
        // Only the exact code "0" shows the button; any other code leaves it hidden.
        if (TextUtils.equals(code,"0")) {
            btnApply.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 102 from the apply screen hides the button so the user cannot apply twice from
        // this page.
        if (requestCode == 101 && resultCode == 102) {
            btnApply.setVisibility(View.GONE);
        }
    }
}
