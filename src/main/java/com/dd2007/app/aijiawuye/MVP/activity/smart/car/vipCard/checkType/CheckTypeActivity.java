/*
 * Shows one parking monthly-card application and lets the user either cancel it or pay for it.
 * handleIntent reads the card id, the property base URL and the state type, then asks the
 * presenter for the card detail. queryCardDetailData fills the page, and in the
 * waiting-for-payment state it starts a countdown of the remaining pay window that updates once a
 * minute. Pay builds a parameter map and opens the payment portal, and the outcome comes back as
 * an EventBus event. Cancelling goes through a confirm dialog to the presenter's cancel request,
 * and the type string decides which buttons and which title are shown.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.checkType;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity stays registered with EventBus for its whole life, and it is also the listener of
 * the confirm dialog it opens.
 */
public class CheckTypeActivity extends BaseActivity<CheckTypeContract.View, CheckTypePresenter> implements CheckTypeContract.View, DDTextDialog.DialogTextClickListener {

    @BindView(R.id.tv_check_type_explain)
    TextView mTvCheckTypeExplain;
    @BindView(R.id.smart_car_checkType_CarNumber)
    TextView mSmartCarCheckTypeCarNumber;
    @BindView(R.id.smart_car_checkType_CarPlace)
    TextView mSmartCarCheckTypeCarPlace;
    @BindView(R.id.smart_car_checkType_CardType)
    TextView mSmartCarCheckTypeCardType;
    @BindView(R.id.smart_car_checkType_startEndTime)
    TextView mSmartCarCheckTypeStartEndTime;
    @BindView(R.id.smart_car_checkType_priceTotal)
    TextView mSmartCarCheckTypePriceTotal;
    @BindView(R.id.btn_pay)
    TextView mBtnPay;
    @BindView(R.id.btn_cancle)
    TextView mBtnCancle;
    @BindView(R.id.btn_cancel_check)
    TextView mBtnCancelCheck;
    /**
     * Overwritten by the "type" extra in handleIntent when one is given. Only WAIT_PAYMENT starts
     * the countdown and shows the pay and cancel buttons.
     */
    private String checkType = EMUE.CHECKING;
    /**
     * Hours and minutes left in the pay window. Both queryCardDetailData and each timer tick write
     * them, and notifyDate then shows them.
     */
    private int hour;
    private int minute;
    /**
     * Null until the first detail arrives, and saveApplyInfo refuses to pay while it is null.
     */
    private SmartCarCardDetail mSmartCarCardDetail;
    /**
     * At most one live timer is kept here. It is cancelled before a new one starts and again in
     * onDestroy.
     */
    private DDCountDownTimer mDownTimer;
    /**
     * Card id and property base URL taken from the intent. handleIntent makes sure the URL ends
     * with a slash, so endpoint paths can be appended directly.
     */
    private String wyURL, ID;
    /**
     * Payment parameters of the last pay attempt. They are kept so AppPayResult can read the paid
     * amount, and the map stays null until Pay has been pressed once.
     */
    private HashMap<String, String> hashMap;
    @BindView(R.id.img_daojishi)
    ImageView mImgDaojishi;
    @BindView(R.id.tv_smart_car_checkType_permission)
    TextView mTvSmartCarCheckTypePermission;

    /**
     * Intent extra keys, plus the two state values that the type extra may carry.
     */
    public static final class EMUE {
        public static final String TYPE = "type";
        public static final String ID = "cardid";
        public static final String WY_URL = "wyUrl";
        public static final String WAIT_PAYMENT = "waitPayment";
        public static final String CHECKING = "checking";
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_car_check_type);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //接收传参
        handleIntent(getIntent());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent reloads the screen for whatever card it names. If it has no type extra, the
        // previous state is kept.
        super.onNewIntent(intent);
        //接收传参
        handleIntent(intent);
    }

    /**
     * Counts down the pay window at the interval it is given, here once a minute. Each tick
     * updates the same hour and minute fields that the first load set.
     */
    private class DDCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public DDCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Converts to whole seconds first. For example, 5,400,000 ms gives 5400 s, which is
            // hour 1 and minute 30; any seconds below a full minute are dropped.
            millisUntilFinished = millisUntilFinished / 1000;
            hour = (int) (millisUntilFinished / 60 / 60);
            minute = (int) (millisUntilFinished % 3600 / 60);
            Log.e("eeeeeeee", "hour:  " + hour + "    min:  " + minute);
            notifyDate(hour, minute);
        }

        @Override
        public void onFinish() {
            // Once the window ends, no action button stays visible, so an expired order can no
            // longer be paid or cancelled from this screen.
            ToastUtils.showShort("此订单已失效");
            mBtnCancelCheck.setVisibility(View.GONE);
            mBtnCancle.setVisibility(View.GONE);
            mBtnPay.setVisibility(View.GONE);
        }

    }


    @Override
    protected CheckTypePresenter createPresenter() {
        // ClassName comes from the base activity and is passed on to the model.
        return new CheckTypePresenter(ClassName);
    }


    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void queryCardDetailData(long leftTime, SmartCarCardDetail smartCarCardDetail) {
        // A type of 0 is treated as an already paid card: a message is shown and the screen closes
        // before anything else is drawn.
        if (smartCarCardDetail.getData().getType() == 0) {
            showErrorMsg("该订单已支付");
            finish();
            return;
        }
        // leftTime is in seconds here, which matches the *1000 given to the timer. For example,
        // 77400 gives 21 hours and 30 minutes.
        hour = (int) (leftTime / 60 / 60);

        mSmartCarCardDetail = smartCarCardDetail;
        minute = (int) (leftTime % 3600 / 60);
        notifyDate(hour, minute);

        setPageData(mSmartCarCardDetail);

        // Any earlier timer is cancelled first, so two countdowns never run.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // Only the waiting-for-payment state counts down, with one tick per minute. If leftTime is
        // zero or less, the platform timer finishes at once and hides the buttons, while
        // notifyDate has already shown the expired text.
        if (checkType.equals(EMUE.WAIT_PAYMENT)) {
            mDownTimer = new DDCountDownTimer(leftTime * 1000, 1000 * 60);
            mDownTimer.start();

        } else {
            // Any other state replaces the countdown text with the under-review message.
            mTvCheckTypeExplain.setText("正在审核中，请耐心等待！");
        }
    }

    @Override
    public void cancleApplyState(boolean isState) {
        showErrorMsg(isState ? "取消成功" : "取消失败");
        if (isState) {
            finish();
        }
    }


    /**
     * Fills the labels from the detail and picks the buttons by state. Checking shows only the
     * cancel-review button, waiting-for-payment shows cancel and pay, and any other type hides all
     * three.
     */
    private void setPageData(SmartCarCardDetail smartCarCardDetail) {
        List<SmartCarCardDetail.DataBean.CarListBean> carList = smartCarCardDetail.getData().getCarList();
        StringBuilder stringBuilder = new StringBuilder();
        // Each plate number is followed by a comma, and the last comma is cut off afterwards. A1
        // and B2 give "A1,B2", and an empty list gives an empty string.
        for (SmartCarCardDetail.DataBean.CarListBean carListBean : carList) {
            stringBuilder.append(carListBean.getCarNo());
            stringBuilder.append(",");
        }
        // 去掉末尾的逗号
        String carNumber = stringBuilder.length() > 0 ? stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1) : "";
        mSmartCarCheckTypeCarNumber.setText(carNumber);
        mSmartCarCheckTypeCarPlace.setText("车场名称:  " + smartCarCardDetail.getData().getHouseName() + "-" + smartCarCardDetail.getData().getYardName());
        mSmartCarCheckTypeStartEndTime.setText("有效日期:  " + smartCarCardDetail.getData().getTakeTime() + " 至 " + smartCarCardDetail.getData().getLoseTime());
        mSmartCarCheckTypePriceTotal.setText("月卡总价:  " + smartCarCardDetail.getData().getTotalamount() + "元");
        mSmartCarCheckTypeCardType.setText(smartCarCardDetail.getData().getCardTypeName());
        mTvSmartCarCheckTypePermission.setText(smartCarCardDetail.getData().getExplains());
        //添加判断，如果是审核中则显示删除按钮，如果是待支付则显示支付按钮和取消按钮
        mBtnCancelCheck.setVisibility(checkType.equals(EMUE.CHECKING) ? View.VISIBLE : View.GONE);
        mBtnCancle.setVisibility(checkType.equals(EMUE.WAIT_PAYMENT) ? View.VISIBLE : View.GONE);
        mBtnPay.setVisibility(checkType.equals(EMUE.WAIT_PAYMENT) ? View.VISIBLE : View.GONE);
    }

    /**
     * Both cancel buttons open the same confirm dialog. The cancel request itself is only sent
     * from onConfirmClick.
     */
    @OnClick({R.id.btn_cancel_check, R.id.btn_cancle, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                saveApplyInfo();
                break;

            case R.id.btn_cancle:
            case R.id.btn_cancel_check:

                new DDTextDialog.Builder(this)
                        .setContent("删除后，您将无法办理月卡")
                        .setClickListener(this)
                        .create().show();
                break;
        }

    }

    /**
     * Builds the request for the payment portal from the loaded detail and the logged-in user. The
     * total goes in as both the paid money and the original money, with a discount of zero.
     */
    private void saveApplyInfo() {

        if (mSmartCarCardDetail == null) {
            ToastUtils.showShort("信息获取错误，请重新打开");
            return;
        }
        UserBean user = BaseApplication.getUser_2();
        PayMapBean payMapBean = new PayMapBean();
        // wyURL already ends with a slash at this point, because handleIntent added it.
        payMapBean.setUrl(wyURL + UrlStore.Smart.Car.wyMobilePay);

        // Each press creates a fresh map that replaces the last one, so AppPayResult reports the
        // amount of the latest attempt.
        hashMap = new HashMap<>();
        SmartCarCardDetail.DataBean data = mSmartCarCardDetail.getData();
        hashMap.put("companyId", data.getWyCompanyId());
        hashMap.put("payScence", "2");
        hashMap.put("houseId", data.getHouseId());
        hashMap.put("typePay", "5");
        hashMap.put("appType", "AJWY");
        hashMap.put("hid", data.getHouseId());
        hashMap.put("propertyId", data.getPropertyId());
        hashMap.put("goodsDestial", "办理月卡");
        hashMap.put("type", "5");
        hashMap.put("payMoney", data.getTotalamount() + "");
        hashMap.put("originalMoney", data.getTotalamount() + "");
        hashMap.put("yhMoney", "0");
        hashMap.put("userId", user.getUserId());
        hashMap.put("userName", user.getUserName());
        hashMap.put("billingreceivablesId", data.getBillId() + "");

        hashMap.put("sign", "1");
        payMapBean.setMap(hashMap);


        // The portal receives the whole map inside the PayMapBean, and the amount again as a
        // separate extra.
        Intent intent = new Intent(this, AppPayAndPayTypePortalActivity.class)
                .putExtra("map_bean", payMapBean)
                .putExtra("payMoney", data.getTotalamount() + "")
                .putExtra("payState", "payElectricCost");

        startActivityForResult(intent, 20001);
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick() {
        // 取消审核
        mPresenter.cancleApply(wyURL, ID);
    }

    @Override
    public void onConfirmClick(int closeType) {

    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops payment events from reaching a destroyed screen. The timer is
        // then cancelled so later ticks never touch the released views.
        EventBus.getDefault().unregister(this);
        if (mDownTimer != null) {

            mDownTimer.cancel();
        }

        mDownTimer = null;
        // The image's animation is cancelled and removed from the view before the base class tears
        // the screen down.
        Animation animation = mImgDaojishi.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        mImgDaojishi.clearAnimation();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. A failed payment whose state is the cancel-payment string
     * closes the screen without a result page. A success closes the screen and opens the result
     * page, and any other failure keeps the screen and still opens the result page. The result
     * page opens only if hashMap exists, that is, after Pay was pressed on this instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent appPayResultEvent) {

        if (!appPayResultEvent.isSuccess() && appPayResultEvent.getState().equals("取消支付")) {
            finish();
            return;
        }

        if (appPayResultEvent.isSuccess()) {
            finish();
        }
        if (hashMap != null)
            startSuccessPage(appPayResultEvent.isSuccess(), appPayResultEvent.getPayType(), hashMap.get("payMoney"), "办理月卡费用", appPayResultEvent.getTime());

    }


    /**
     * Opens the result page, passing the outcome, amount, time, pay type and project label in a
     * bundle.
     */
    private void startSuccessPage(boolean state,String payType, String chargeMoney, String project, String time) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", state);
        bundle.putString("money", chargeMoney);
        bundle.putString("time", time);
        bundle.putString("pay_type",payType);
        bundle.putString("project", project);
        startActivity(PayResultActivity.class, bundle);
    }


    /**
     * Shows the expired text only when both parts are zero or less. Otherwise it fills the string
     * resource with hour and then minute, so 0 and 5 give zero hours and five minutes.
     */
    private void notifyDate(int hour, int minute) {
        if (hour <= 0 && minute <= 0) {
            mTvCheckTypeExplain.setText("支付已失效，请重新发起");
        } else {
            String data = getResources().getString(R.string.smart_car_cardPayDaiZhifu);
            mTvCheckTypeExplain.setText(String.format(data, hour + "", minute + ""));
        }
    }

    /**
     * Reads and checks the extras, then starts the detail request. A missing id or URL shows a
     * toast and closes the screen before any request is made.
     */
    private void handleIntent(Intent intent) {
        String type = intent.getStringExtra(EMUE.TYPE);
        // A type is only overwritten when one is present, so an intent without a type keeps the
        // last state.
        if (type != null) {
            checkType = type;
        }
        ID = intent.getStringExtra(EMUE.ID);
        wyURL = intent.getStringExtra(EMUE.WY_URL);

        if (TextUtils.isEmpty(ID)) {
            ToastUtils.showShort("月卡ID为null");
            finish();
            return;
        }

        if (TextUtils.isEmpty(wyURL)) {
            ToastUtils.showShort("物业地址为null");
            finish();
            return;
        }


        // The trailing slash lets saveApplyInfo join endpoint paths without adding one itself.
        if (!wyURL.endsWith("/")) {
            wyURL += "/";
        }


        // Any type other than checking gets the waiting-for-payment title.
        setTopTitle(checkType.equals(EMUE.CHECKING) ? "审核中" : "等待付款");
        //获取数据
        mPresenter.queryCardDetaild(wyURL, ID);
    }
}
