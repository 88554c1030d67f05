/*
 * Drives the screen for renewing or re-opening a parking monthly card and paying for it.
 * handleIntent reads the mode, card id and base URL, adjusts the layout and asks the presenter for
 * card details. queryCardDetailData fills in the views and, in renew mode, takes the start and
 * count-from dates from the card. Each edit of the month count recomputes the total and asks the
 * server for the end date, which comes back through showEndTime. Submitting saves the application;
 * the returned bill id builds the payment request, and an EventBus payment event closes the screen
 * and opens the result page.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.reApplyCard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarCardDetail;
import com.dd2007.app.aijiawuye.tools.Arith;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 月卡续费与重新办理
 */

public class ReApplyCard extends BaseActivity<ReApplyCardContract.View, ReApplyCardPresenter> implements ReApplyCardContract.View {
    /**
     * Card detail from the server; null until queryCardDetailData runs, and while null the month
     * watcher computes no price.
     */
    private SmartCarCardDetail mSmartCarCardDetail;
    /**
     * Total amount last computed from the month count; reset to 0 when the field is emptied, and
     * sent as a string both to the save call and to payment.
     */
    private double price;
    /**
     * startTime and endTime are sent as takeTime and loseTime when saving; endTime is replaced by
     * the server's answer in showEndTime. Any type other than EMUE.RENEW is handled as re-apply.
     */
    private String startTime, endTime, type;
    /**
     * Intent extra keys read in handleIntent.
     */
    public static final String TYPE = "type", WYURL = "wyUrl", CARDID = "cardid";
    private String cardId;
    /**
     * Picked start date in seconds (milliseconds divided by 1000).
     */
    private long startTimeStamp;
    @BindView(R.id.tv_smart_car_reApplyCard_carNum)
    TextView mTvSmartCarReApplyCardCarNum;
    @BindView(R.id.tv_smart_car_reApplyCard_ScrollView)
    NestedScrollView carReApplyCardScrollView;
    @BindView(R.id.tv_smart_car_reApplyCard_carNums)
    TextView mTvSmartCarReApplyCardCarNums;
    @BindView(R.id.tv_smart_car_reApplyCard_cardType)
    TextView mTvSmartCarReApplyCardCardType;
    @BindView(R.id.tv_smart_car_reApplyCard_parkNum)
    TextView mTvSmartCarReApplyCardParkNum;
    @BindView(R.id.tv_smart_car_reApplyCard_endTime)
    TextView mTvSmartCarReApplyCardEndTime;
    @BindView(R.id.edtv_smart_car_reApplyStartNum)
    EditText mEdtvSmartCarReApplyStartNum;
    @BindView(R.id.tv_smart_car_reApplyCard_TotalPrice)
    TextView mTvSmartCarReApplyCardTotalPrice;
    @BindView(R.id.ll_smart_car_reApplyEndTime)
    LinearLayout mLlSmartCarReApplyEndTime;
    @BindView(R.id.ll_smart_car_reapplyCard_startTime)
    LinearLayout mLlSmartCarReapplyCardStartTime;
    @BindView(R.id.tv_smart_car_reapplyCard_startTime)
    TextView mTvSmartCarReapplyCardStartTime;
    @BindView(R.id.tv_smart_car_ReApply_apply)
    TextView mTvSmartCarReApplyApply;
    @BindView(R.id.tv_smart_car_reApply_EdtvNumTitle)
    TextView mTvSmartCarReApplyEdtvNumTitle;//续费/开通
    /**
     * wyUrl is the normalized base URL for every request and for the payment URL; placeId holds
     * the card's yard id.
     */
    private String wyUrl, placeId;
    /**
     * loseTime is the date the end-date query counts months from: today or the picked date when
     * re-applying, the card's current expiry when renewing.
     */
    private String loseTime, reNewEndTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.smart_car_card_reapply);
        // Checking isRegistered first keeps EventBus from throwing when this instance is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reconfigures the layout and reloads the card for the new extras.
        handleIntent(intent);
    }

    /**
     * Payment parameters built in saveApplyInfoSuccess; while it is null, a payment event closes
     * or finishes the screen but opens no result page.
     */
    private HashMap<String, String> hashMap;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent appPayResultEvent) {
        // A cancelled payment only closes the screen. Any other failure falls through to the
        // result page with isSuccess false; a success finishes this screen and still opens the
        // result page.
        if (!appPayResultEvent.isSuccess() && appPayResultEvent.getState().equals("取消支付")) {
            finish();
            return;
        }
        if (appPayResultEvent.isSuccess()) finish();
        if (hashMap != null)
            startSuccessPage(appPayResultEvent.isSuccess(), appPayResultEvent.getPayType(),
                    hashMap.get("payMoney"), "续费月卡费用", appPayResultEvent.getTime());
    }

    /**
     * description: 缴费成功界面
     */
    private void startSuccessPage(boolean isSuccess, String type, String money, String project, String time) {
        // Passes the outcome, amount, time, pay type and item name to PayResultActivity in a
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", isSuccess);
        bundle.putString("money", money);
        bundle.putString("time", time);
        bundle.putString("pay_type", type);
        bundle.putString("project", project);
        startActivity(PayResultActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void handleIntent(Intent intent) {
        type = intent.getStringExtra(TYPE);//续费/重新办理
        // Renew mode shows the current expiry rows and hides the start date picker; re-apply mode
        // does the reverse.
        mTvSmartCarReApplyCardEndTime.setVisibility(EMUE.RENEW.equals(type) ? View.VISIBLE : View.GONE);
        mEdtvSmartCarReApplyStartNum.setHint(EMUE.RENEW.equals(type) ? "请输入续费月数" : "请输入开通月数");
        mTvSmartCarReApplyEdtvNumTitle.setText(EMUE.RENEW.equals(type) ? "续费月数:" : "开通月数:");
        mLlSmartCarReApplyEndTime.setVisibility(EMUE.RENEW.equals(type) ? View.VISIBLE : View.GONE);
        mLlSmartCarReapplyCardStartTime.setVisibility(EMUE.RENEW.equals(type) ? View.GONE : View.VISIBLE);
        cardId = intent.getStringExtra(CARDID);
        wyUrl = intent.getStringExtra(WYURL);
        setTopTitle(EMUE.RENEW.equals(type) ? "月卡续费" : "月卡重新办理");
        // The trailing slash matters here because saveApplyInfoSuccess appends the pay path to
        // wyUrl directly.
        wyUrl = wyUrl.endsWith("/") ? wyUrl : wyUrl + "/";
        // The answer arrives in queryCardDetailData.
        mPresenter.queryCardDetail(wyUrl, cardId);
    }

    @Override
    protected ReApplyCardPresenter createPresenter() {
        return new ReApplyCardPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        Date date = new Date();
        // All three dates start as today in yyyy-MM-dd. In renew mode queryCardDetailData
        // overwrites them; in re-apply mode they stay today until a date is picked.
        startTime = loseTime = endTime = formatDate(date);
        mTvSmartCarReapplyCardStartTime.setText(startTime);
        mEdtvSmartCarReApplyStartNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field, or a card not loaded yet, clears the total. An empty total then
                // blocks saveApplyInfo.
                if (s.toString().length() != 0 && mSmartCarCardDetail != null) {
                    int num = Integer.parseInt(s.toString());
                    // Total is months times unit price times parking spaces, rounded to 2 places
                    // by Arith.round. For example, 3 months at 150.5 for 2 spaces gives 903.0,
                    // shown as "903.0元".
                    price = num * mSmartCarCardDetail.getData().getPrice() * mSmartCarCardDetail.getData().getParkNum();
                    price = Arith.round(price, 2);
                    mTvSmartCarReApplyCardTotalPrice.setText(price + "元");
                    // Every non-empty edit sends a new end-date query.
                    getSystemEndTime();
                } else {
                    price = 0;
                    mTvSmartCarReApplyCardTotalPrice.setText("");
                }
            }
        });
    }

    @Override
    public void queryCardDetailData(SmartCarCardDetail smartCarCardDetail) {
        this.mSmartCarCardDetail = smartCarCardDetail;
        placeId = smartCarCardDetail.getData().getYardId();
        StringBuilder stringBuilder = new StringBuilder();
        List<SmartCarCardDetail.DataBean.CarListBean> carList = smartCarCardDetail.getData().getCarList();
        // Each car is listed with " (副车)" when its type is 1. With more than one car, a newline
        // follows every entry, including the last: two cars give "A\nB (副车)\n".
        for (SmartCarCardDetail.DataBean.CarListBean datum : carList) {
            stringBuilder.
                    append(datum.getCarNo()).
                    append(datum.getType() == 1 ? " (副车)" : "");
            if (carList.size() > 1) stringBuilder.append("\n");
        }
        mTvSmartCarReApplyCardEndTime.setText(smartCarCardDetail.getData().getLoseTime());
        // Renewal extends from the current expiry: the start is the card's take time, and both
        // endTime and the count-from date are its lose time.
        if (EMUE.RENEW.equals(type)) {
            startTime = smartCarCardDetail.getData().getTakeTime();
            endTime = smartCarCardDetail.getData().getLoseTime();
            loseTime = smartCarCardDetail.getData().getLoseTime();
        }
        // More than 9 cars go into the scrolling view; otherwise the single text view is used.
        if (carList.size() > 9) {
            carReApplyCardScrollView.setVisibility(View.VISIBLE);
            mTvSmartCarReApplyCardCarNum.setVisibility(View.GONE);
            mTvSmartCarReApplyCardCarNums.setText(stringBuilder.toString());
        } else {
            carReApplyCardScrollView.setVisibility(View.GONE);
            mTvSmartCarReApplyCardCarNum.setVisibility(View.VISIBLE);
            mTvSmartCarReApplyCardCarNum.setText(stringBuilder.toString());
        }
        mTvSmartCarReApplyCardCardType.setText(smartCarCardDetail.getData().getCardTypeName());
        mTvSmartCarReApplyCardParkNum.setText("" + smartCarCardDetail.getData().getParkNum());
    }

    @Override
    public void showEndTime(String endTime) {
        // Receives null when the end-date query fails or cannot be parsed.
        this.endTime = endTime;
    }

    @Override
    public void saveApplyInfoSuccess(String billId) {
        // Without a bill id no payment can be started, so the flow stops here.
        if (TextUtils.isEmpty(billId)) {
            ToastUtils.showShort("支付ID获取失败");
            return;
        }
        PayMapBean payMapBean = new PayMapBean();
        payMapBean.setUrl(wyUrl + UrlStore.Smart.Car.wyMobilePay);
        hashMap = new HashMap<>();
        UserBean user = BaseApplication.getUser_2();
        SmartCarCardDetail.DataBean detailData = mSmartCarCardDetail.getData();
        hashMap.put("companyId", detailData.getWyCompanyId());
        hashMap.put("payScence", "2");
        hashMap.put("houseId", detailData.getHouseId());
        hashMap.put("typePay", "5");
        hashMap.put("appType", "AJWY");
        hashMap.put("hid", detailData.getHouseId());
        hashMap.put("propertyId", detailData.getPropertyId());
        hashMap.put("goodsDestial", "续费月卡");
        hashMap.put("type", "5");
        // payMoney and originalMoney are both the computed total, with a discount of 0.
        hashMap.put("payMoney", price + "");
        hashMap.put("originalMoney", price + "");
        hashMap.put("yhMoney", "0");
        hashMap.put("userId", user.getUserId());
        hashMap.put("userName", user.getUserName());
        hashMap.put("billingreceivablesId", billId);
        hashMap.put("sign", "1");
        payMapBean.setMap(hashMap);
        Intent intent = new Intent(this, AppPayAndPayTypePortalActivity.class);
        // The payment outcome comes back to this screen through the AppPayResult subscriber.
        startActivityForResult(intent.putExtra("map_bean", payMapBean).putExtra("payMoney", "" + price).putExtra("payState", "payElectricCost"), 20001);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.ll_smart_car_reapplyCard_startTime, R.id.tv_smart_car_ReApply_apply})
    public void onViewClicked(View view) {
        // The start date row opens the picker; the apply button submits.
        switch (view.getId()) {
            case R.id.ll_smart_car_reapplyCard_startTime: //月卡开始时间
                showTimePickerView();
                break;
            case R.id.tv_smart_car_ReApply_apply: //续费/开通
                saveApplyInfo();
                break;
        }
    }

    /**
     * description: 续费/开通
     */
    private void saveApplyInfo() {
        // Checks run in order: month count present, month count above zero, card id present, total
        // shown. The first failure shows a toast and stops the submit.
        if (mEdtvSmartCarReApplyStartNum.getText().toString().length() == 0) {
            ToastUtils.showShort("请输入开通月数");
            return;
        }
        if (Integer.valueOf(mEdtvSmartCarReApplyStartNum.getText().toString()) <= 0) {
            ToastUtils.showShort("请输入正确的开通月数");
            return;
        }
        if (TextUtils.isEmpty(cardId)) {
            ToastUtils.showShort("月卡ID获取有误，请重新打开");
            return;
        }
        if (TextUtils.isEmpty(mTvSmartCarReApplyCardTotalPrice.getText().toString())) {
            ToastUtils.showShort("月卡金额获取有误,请重新输入月份");
            return;
        }
        // On success the presenter passes the bill id to saveApplyInfoSuccess.
        mPresenter.saveReApplyInfo(wyUrl, cardId, startTime, endTime, "" + price, mEdtvSmartCarReApplyStartNum.getText().toString());
    }

    /**
     * 格式化时间
     */
    private String formatDate(Date date) {
        // A new formatter is built on every call, with no time part, so the dates sent to the
        // server are calendar days.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * description: 月卡开始时间限制范围,只能选择今天起2年内的时间
     */
    private void showTimePickerView() {
        //时间选择器
        TimePickerView pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // The picked date becomes both the start date and the count-from date, then the end
            // date is requested again.
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateText = formatDate(date);
                mTvSmartCarReapplyCardStartTime.setText(dateText);
                startTime = dateText;
                loseTime = dateText;
                startTimeStamp = date.getTime() / 1000;//当前开始的时间戳
                getSystemEndTime();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setSubmitColor(getResources().getColor(R.color.themeGreen))
                .setCancelColor(getResources().getColor(R.color.themeGreen))
                .setRange(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR) + 2)
                .setCancelColor(Color.parseColor("#8a8a8a"))
                .setTitleBgColor(getResources().getColor(R.color.dividerLine_color))
                .setRangDate(Calendar.getInstance(), null)
                .build();
        // The picker opens on today.
        pvCustomTime.setDate(Calendar.getInstance());
        pvCustomTime.show();
    }

    /**
     * 按开始时间和月数查询到期时间
     */
    private void getSystemEndTime() {
        // The picker can call this with the month field empty; the toast then replaces the query.
        if (mEdtvSmartCarReApplyStartNum.getText().toString().length() == 0) {
            ToastUtils.showShort("请输入开通月数");
            return;
        }
        // The reply arrives in showEndTime.
        mPresenter.queryEndTime(wyUrl, loseTime, mEdtvSmartCarReApplyStartNum.getText().toString());
    }

    /**
     * Values of the TYPE extra; only RENEW is compared against in this class.
     */
    public static class EMUE {
        public static final String RENEW = "续费";
        public static final String REAPPLY = "重新办理";
    }
}
