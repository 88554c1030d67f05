/*
 * Shows a recharge screen with an electric tab, a water tab or both, built in initViews from the
 * launching intent. A single meter arrives as separate extras and is packed into a one-item JSON
 * list. A group of meters arrives as ready JSON strings under "electricMeters" and "waterMeters".
 * The activity registers with EventBus in onCreate and unregisters in onDestroy. When a payment
 * result event arrives, it opens the recharge record list with the data needed to refresh it, then
 * opens the payment result page, and finishes. Meters picked in screens started with the
 * ELECTRIC_TYPE or WATER_TYPE request codes are handed to the matching fragment.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.charge;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayRank.PayRankActivity;
import com.dd2007.app.aijiawuye.MVP.fragment.meterChargeElectric.MeterChargeElectricFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.meterChargeWater.MeterChargeWaterFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.PagerHasTitleFragmentAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeActivity extends BaseActivity<ChargeContract.View, ChargePresenter> implements ChargeContract.View {

    @BindView(R.id.enhance_tab_layout)
    EnhanceTabLayout mEnhanceTabLayout;
    @BindView(R.id.view_pager_meter)
    ViewPager viewPagerMeter;


    private List<Fragment> fragments;
    private List<String> titles;
    private MeterChargeElectricFragment electricFragment;
    private MeterChargeWaterFragment waterFragment;


    /**
     * ELECTRIC_TYPE and WATER_TYPE are the request codes that onActivityResult matches to pick the
     * fragment that receives the chosen meter.
     */
    public static final int ELECTRIC_TYPE = 10001, ELECTRIC_PAY = 20001;
    public static final int WATER_TYPE = 10002, WATER_PAY = 20002;

    private String meterId;
    /**
     * These are intent extra keys. If METERTYPE is present, the screen is in single-meter mode.
     */
    public final static String METERTYPE = "meterType";
    public final static String METERID = "meterId";
    public final static String PROPERTYID = "propertyId";
    public final static String HOUSEID = "houseId";
    public static final String DEVICEBALANCE = "deviceBalance";
    public static final String METERNO = "meterNo";
    /**
     * This is the product text shown on the result page. It is set through setGoodsDestial and
     * falls back to a fixed default in AppPayResult when it is empty.
     */
    private String goodsDestial;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_meter_tab_viewpager);
        // The guard stops a second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ChargePresenter createPresenter() {
        return new ChargePresenter(ClassName);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {

        //变成亮色状态栏
        setStatusbar(this);
        //设置标题、返回键图标
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("充值");

        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        if (getIntent().hasExtra(METERTYPE)) {//单个水电表，meterType为数字字符串
            // Builds one MeterDetailBean from the extras and wraps it in a list, so the fragment
            // gets the same JSON list shape as in the multi-meter branch.
            List<MeterDetailBean> meterDetailBeans = new ArrayList<>();
            MeterDetailBean meterDetailBean = new MeterDetailBean();
            String meterId1 = getIntent().getStringExtra(METERID);
            String meterNo = getIntent().getStringExtra(METERNO);
            String propertyId = getIntent().getStringExtra(PROPERTYID);
            String houseId = getIntent().getStringExtra(HOUSEID);
            String meterType = getIntent().getStringExtra(METERTYPE);
            String deviceBalance = getIntent().getStringExtra(DEVICEBALANCE);
            // houseId must contain "==", or houseIdParts[1] throws. The part after the first "==" is
            // appended to propertyId, e.g. houseId "h==x" and propertyId "p" give "p==x".
            String[] houseIdParts = houseId.split("==");
            meterDetailBean.setMeterId(meterId1);
            meterDetailBean.setMeterNo(meterNo);
            meterDetailBean.setPropertyId(propertyId + "==" + houseIdParts[1]);
            // meterType must be a numeric string. "1" gives 1, while a non-numeric value makes
            // Integer.valueOf throw.
            meterDetailBean.setMeterType(Integer.valueOf(meterType));
            // The balance is optional. When it is empty or absent, the bean's balance is left
            // unset.
            if (!TextUtils.isEmpty(deviceBalance)) {
                meterDetailBean.setDeviceBalance(Double.valueOf(deviceBalance));
            }
            meterDetailBeans.add(meterDetailBean);
            String json = GsonUtils.getInstance().toJson(meterDetailBeans);
            // "0" selects the electric fragment. Any other value, such as "1", selects the water
            // fragment.
            if (meterType.equals("0")) {//电
                electricFragment = MeterChargeElectricFragment.newInstance(json);
                titles.add("电表");
                fragments.add(electricFragment);
            } else {//水
                waterFragment = MeterChargeWaterFragment.newInstance(json);
                titles.add("水表");
                fragments.add(waterFragment);
            }
        } else {//电表、水表列表分别以json传入
            // Either extra, both, or neither may be present. Adding electric before water fixes
            // the tab order.
            if (getIntent().hasExtra("electricMeters")) {
                electricFragment = MeterChargeElectricFragment.newInstance(getIntent().getStringExtra("electricMeters"));
                titles.add("电表");
                fragments.add(electricFragment);
            }

            if (getIntent().hasExtra("waterMeters")) {
                waterFragment = MeterChargeWaterFragment.newInstance(getIntent().getStringExtra("waterMeters"));
                titles.add("水表");
                fragments.add(waterFragment);
            }

        }

        // With one fragment the tab bar is hidden because there is nothing to switch to. With
        // none, the pager is also empty.
        if (fragments.size() < 2) {
            mEnhanceTabLayout.setVisibility(View.GONE);

        } else {
            mEnhanceTabLayout.setVisibility(View.VISIBLE);
        }

        // titles and fragments are filled in step, so title i labels fragment i.
        PagerHasTitleFragmentAdapter mPagerFragAdapter = new PagerHasTitleFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPagerMeter.setAdapter(mPagerFragAdapter);
        //添加标题
        for (int i = 0; i < titles.size(); i++) {
            mEnhanceTabLayout.addTab(titles.get(i));
        }
        mEnhanceTabLayout.setupWithViewPager(viewPagerMeter);
        // Moves the inner TabLayout's selection as the pager is swiped.
        viewPagerMeter.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mEnhanceTabLayout.getTabLayout()));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        Bundle bundle = new Bundle();

        // An absent or empty meter id marks entry from a meter list rather than a single meter.
        if (TextUtils.isEmpty(getIntent().getStringExtra(METERID))) {
            //部分表水电表列表跳转进入充值，做刷新用的数据的传递
            if (getIntent().hasExtra("electricMeters")) {
                bundle.putString("electricMeters", getIntent().getStringExtra("electricMeters"));
            }
            if (getIntent().hasExtra("waterMeters")) {
                bundle.putString("waterMeters", getIntent().getStringExtra("waterMeters"));
            }
            // The pay state is forwarded only in the list branch. The single-meter branch passes
            // only the meter id and type.
            bundle.putString("payState", event.getPayState());
        } else {//单点充值，做刷新用的数据的传递
            bundle.putString("meterId", getIntent().getStringExtra(METERID));
            bundle.putString("meterType", getIntent().getStringExtra(METERTYPE));

        }
        // The record list is started before the result page, so the result page opens on top of
        // it.
        startActivity(PayRankActivity.class, bundle);

        if (TextUtils.isEmpty(goodsDestial)) {
            goodsDestial = "水电表缴费";
        }
        startSuccessPage(event.isSuccess(), event.getPayType(), event.getMoney(), goodsDestial, event.getTime());
        // Finishing removes the recharge screen, so going back from the result page leads to the
        // record list.
        finish();
    }

    private void startSuccessPage(boolean pay_result, String pay_type, String money, String project, String time) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", pay_result);
        bundle.putString("money", money);
        bundle.putString("time", time);
        bundle.putString("pay_type", pay_type);
        bundle.putString("project", project);
        startActivity(PayResultActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case ELECTRIC_TYPE:
                    // This case relies on electricFragment having been created in initViews. The
                    // same holds for waterFragment below.
                    electricFragment.setData((MeterDetailBean) data.getSerializableExtra("data"));
                    break;
                case WATER_TYPE:
                    waterFragment.setData((MeterDetailBean) data.getSerializableExtra("data"));
                    break;
            }
        }
    }

    /**
     * Sets the description shown on the result page. A null or empty value is replaced by the
     * default when the payment event arrives.
     */
    public void setGoodsDestial(String goodsDestial) {
        this.goodsDestial = goodsDestial;
    }
}
