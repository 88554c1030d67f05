/*
 * Splash screen that decides between the login screen and the main screen. With a network and a
 * saved "phone_password", it asks WelcomePresenter to log in with the device IMEI, and the
 * presenter answers through startLogin or startMain. With no saved value it opens login after 2 s;
 * offline, it uses startLocalityMain, which checks the age of the stored token. startLogin and
 * startMain set isLoginOrMain and call startLoginOrMain, which shows an ad if one is given, starts
 * the skip countdown and schedules LOGINORMAIN for 3 s later. The handler's LOGINORMAIN case does
 * the actual navigation and finish, passing a tapped ad's link data on to the main screen.
 */
package com.dd2007.app.aijiawuye.MVP.activity.welcome;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.aijiawuye.MVP.activity.login.LoginActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.ORMUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity<WelcomeContract.View, WelcomePresenter> implements WelcomeContract.View {

    @BindView(R.id.iv_adHome)
    ImageView ivAdHome;
    @BindView(R.id.fl_adHome)
    FrameLayout flAdHome;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    private String userPwd;
    /**
     * Set only when the ad image is tapped. A non-empty value makes LOGINORMAIN pass the ad's link
     * data to MainActivity.
     */
    private String linkAddress;
    /**
     * Seconds shown on the skip text, counted down by TIME_1S.
     */
    private int times = 3;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOGINORMAIN:
                    // Clears the remaining countdown ticks and any other pending LOGINORMAIN, such
                    // as the scheduled one after skip has already sent one, so navigation happens
                    // once.
                    handler.removeCallbacksAndMessages(null);
                    Bundle bundle = new Bundle();
                    // When isLoginOrMain is true (its initial value, or set by startLogin), stored
                    // user info is cleared and login opens.
                    if (isLoginOrMain) {
                        ORMUtils.clearUserInfo();
                        startActivity(LoginActivity.class);
                    } else {
                        // The extra depends on the link type: item, shop and article ids go under
                        // different keys, and any other type passes the link address. An ad whose
                        // getAdsenseUpType() is 3 also adds its putofrecord value. Without a
                        // tapped ad the bundle stays empty.
                        if (!TextUtils.isEmpty(linkAddress)) {
                            if (adsenseItemBean.getAdsenseUpType() == 3) {
                                bundle.putString("putofrecord", adsenseItemBean.getPutofrecord());
                            }
                            if (adsenseItemBean.getLinkType() == 1) {//商品
                                bundle.putString("itemId", adsenseItemBean.getLinkDataId());
                            } else if (adsenseItemBean.getLinkType() == 2) {//商家
                                bundle.putString("shopId", adsenseItemBean.getLinkDataId());
                            } else if (adsenseItemBean.getLinkType() == 3) {//文章
                                bundle.putString("IntentParameter", adsenseItemBean.getLinkDataId());
                            } else {//外链
                                bundle.putString("linkAddress", adsenseItemBean.getLinkAddress());
                            }
                        }
                        startActivity(MainActivity.class, bundle);
                    }
                    finish();
                    break;
                case TIME_1S:
                    // Traced from times = 3: the ticks at 1 s and 2 s show "2s跳过" and "1s跳过". The
                    // tick at 3 s brings times to 0, shows "跳过" and schedules no further tick.
                    // LOGINORMAIN, also due at 3 s, removes any ticks still pending.
                    times--;
                    if (times > 0) {
                        tvSkip.setText(times + "s跳过");
                        handler.sendEmptyMessageDelayed(TIME_1S, 1000);
                    } else {
                        tvSkip.setText("跳过");
                    }
                    break;
            }
        }
    };
    private static final int LOGINORMAIN = 101;
    private static final int TIME_1S = 1004;
    /**
     * True makes LOGINORMAIN open the login screen and false the main screen. The default of true
     * covers the path where the phone-state permission is missing.
     */
    boolean isLoginOrMain = true;
    /**
     * Set by showAd only for a non-empty list; the countdown starts only when it is true.
     */
    boolean hasAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPwd = DDSP.getSPStringValue("phone_password");
        setView(R.layout.activity_welcome);
        mSwipeBackLayout.setEnableGesture(false);
    }

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter(ClassName, false);
    }

    @Override
    protected void initViews() {
        hideTopBar(true);
        // startLocalityMain removes this message again by its what value before it navigates.
        handler.sendEmptyMessageDelayed(5000, 5000);
        if (NetworkUtils.isConnected()) {
            if (TextUtils.isEmpty(userPwd)) {//没有手机号，直接登录
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }, 2000);
            } else {//有手机号，判断权限imei
                // Without READ_PHONE_STATE the IMEI is not read and no login request is made.
                // startLoginOrMain then runs with isLoginOrMain still true, which leads to the
                // login screen.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    startLoginOrMain();
                    return;
                }
                String imei;
                // A null or empty IMEI is sent to login as an empty string.
                if (!TextUtils.isEmpty(PhoneUtils.getIMEI())) {
                    imei = PhoneUtils.getIMEI();
                } else {
                    imei = "";
                }

                mPresenter.login(imei);
            }
        } else {//没有网络直接首页或登录
            // Offline, no login request is made. After 2 s a missing saved value opens login;
            // otherwise startLocalityMain decides by the token's age.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(userPwd)) {
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        startLocalityMain();
                    }
                }
            }, 2000);
        }
    }

    @Override
    protected void initEvents() {
        // Sets the stored location flag to true if it is not already set.
        if (!DDSP.getIsLocation()) {
            DDSP.setIsLocation(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops the delayed Runnables and messages, so none of them navigates after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void startLogin() {
        isLoginOrMain = true;
        startLoginOrMain();
    }

    @Override
    public void startMain() {
        isLoginOrMain = false;
        startLoginOrMain();
    }

    @Override
    public void startLocalityMain() {
        handler.removeMessages(5000);
        //上次登录距今时间（分钟）
        long timeSpanByNow = TimeUtils.getTimeSpan(TimeUtils.getNowMills(), DDSP.getTokenTimestamp(), TimeConstants.MIN);
        if (timeSpanByNow > 14400) {//过期
            ORMUtils.clearUserInfo();
            startActivity(LoginActivity.class);
            finish();
        } else {//没过期
            startActivity(MainActivity.class);
            finish();
        }
    }

    AdListResponse.DataBean.AdsenseItemBean adsenseItemBean;

    @Override
    public void showAd(List<AdListResponse.DataBean.AdsenseItemBean> beans, int index) {
        if (beans != null && !beans.isEmpty()) {
            hasAd = true;
            flAdHome.setVisibility(View.VISIBLE);
            // index must be a valid position in beans. The shown ad is kept in adsenseItemBean for
            // the click and navigation handling.
            adsenseItemBean = beans.get(index);
            // Such ads are passed to addPalyAndConsumptionByApp with their putofrecord value and
            // "2".
            if (adsenseItemBean.getAdsenseUpType() == 3) {
                mPresenter.addPalyAndConsumptionByApp(adsenseItemBean.getPutofrecord(), "2");
            }
            RequestOptions options = new RequestOptions();
            Glide.with(this).load(adsenseItemBean.getUrl()).apply(options).into(ivAdHome);
        } else {
            // An empty or null list hides the ad frame but keeps its space, because it uses
            // INVISIBLE.
            flAdHome.setVisibility(View.INVISIBLE);
        }
    }

    private void startLoginOrMain() {
        // Ad data is read from this local string, and only a non-empty value is parsed.
        String adData = "";
        if (!TextUtils.isEmpty(adData)) {
            AdListResponse adListResponse = BaseResult.parseToT(adData, AdListResponse.class);
            AdListResponse.DataBean data = adListResponse.getData();
            if (data != null) {
                List<AdListResponse.DataBean.AdsenseItemBean> datas = data.getAdsensePositionStartPage();
                int startPageIndex = data.getStartPageIndex();
                // Moves to the next start-page ad and saves the new index. With 3 ads and a stored
                // index of 2, index becomes 3 and wraps to 0.
                int index = startPageIndex + 1;
                if (index >= datas.size()) {
                    index = 0;
                }
                data.setStartPageIndex(index);
                adListResponse.setData(data);
                DDSP.saveHomeAdsenseData(GsonUtils.getInstance().toJson(adListResponse));
                showAd(datas, index);
            } else {
                showAd(new ArrayList<>(), 0);
            }
        } else {
            showAd(new ArrayList<>(), 0);
        }
        // The countdown runs only when an ad is showing. LOGINORMAIN is scheduled either way, so
        // navigation follows 3 s later unless skip sends it sooner.
        if (hasAd) {
            tvSkip.setText(times + "s跳过");
            handler.sendEmptyMessageDelayed(TIME_1S, 1000);
        }
        handler.sendEmptyMessageDelayed(LOGINORMAIN, 3000);
    }

    @OnClick({R.id.iv_adHome, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_adHome://广告栏
                // Tapping the ad does not navigate; it only records linkAddress, which LOGINORMAIN
                // checks later. For an external link with an empty address, linkAddress stays
                // unset and no extra is passed.
                if (adsenseItemBean != null) {
                    if (adsenseItemBean.getLinkType() == 1) {//商品
                        linkAddress = adsenseItemBean.getLinkDataId();
                    } else if (adsenseItemBean.getLinkType() == 2) {//商家
                        linkAddress = adsenseItemBean.getLinkDataId();
                    } else if (adsenseItemBean.getLinkType() == 3) {//文章
                        linkAddress = adsenseItemBean.getLinkDataId();
                    } else {//外链
                        if (!TextUtils.isEmpty(adsenseItemBean.getLinkAddress())) {
                            linkAddress = adsenseItemBean.getLinkAddress();
                        }
                    }
                }
                break;
            case R.id.tv_skip://跳过
                // Sends LOGINORMAIN at once; its handler then removes the still-scheduled one, so
                // navigation runs once.
                handler.sendEmptyMessage(LOGINORMAIN);
                break;
        }
    }
}
