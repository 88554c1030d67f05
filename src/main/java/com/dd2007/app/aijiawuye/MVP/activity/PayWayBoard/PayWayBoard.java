/*
 * Shows a bottom sheet where the user picks how to pay (balance, wxpay or alipay) for an amount
 * passed in the intent, and returns the choice to the caller as an activity result. onCreate binds
 * the views, starts the slide-in animation and hands the intent to handleIntent, which decides
 * which rows are visible and what is preselected. When the balance row is offered, it fires two
 * independent async requests: one for the balance and one for whether a payment password exists.
 * Their callbacks share isUserSetPwd, isPwdQueried, money_balance and ResultPayWay, so whichever
 * answers last settles the pay button's colour. Every exit path runs the dismiss animation, and
 * onAnimationEnd calls finish().
 */
package com.dd2007.app.aijiawuye.MVP.activity.PayWayBoard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.login.LoginActivity;
import com.dd2007.app.aijiawuye.MVP.activity.recharge.RechargeActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventFinishActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventSetPassword;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.MoneyAndScoreResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.OtherPlatAccountResponse;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.tools.SignUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：支付页面支付方式选择
 */

public class PayWayBoard extends AppCompatActivity implements Animation.AnimationListener{

    /**
     * Intent extra keys; BOARD_MONEY, BOARD_BALANCE and BOARD_WAY are also written back into the
     * result intent by setChooseResult.
     */
    public static final String BOARD_MONEY = "board_money";
    public static final String BOARD_BALANCE = "board_balance";
    public static final String BOARD_BALANCE_VISIABLE = "board_balaance_visiable";
    public static final String BOARD_WAY = "pay_way";
    /**
     * Holds a JSON string in the OtherPlatAccountResponse shape; when present it replaces the
     * default visibility rules in handleIntent.
     */
    public static final String OTHER_PLAT_ACCOUNT = "otherPlatAccount";

    //标识用户是否设置了支付密码
    private boolean isUserSetPwd = false;
    //标识是否已获取到支付密码状态
    private boolean isPwdQueried = false;
    //标识是否显示余额支付
    private boolean isShowBlance ;

    //应该支付的钱
    private String money_board ;
    //余额有的钱
    private String money_balance ;
    private String otherPlatAccount ;
    /**
     * The radio icon currently chosen; radioButtonState compares its id against the clicked icon
     * to ignore a repeat click.
     */
    private ImageView nowImage;
    /**
     * One of the PayType codes ("0", "1", "2"), or null until something is preselected or clicked;
     * the pay button refuses to continue while it is empty.
     */
    private String ResultPayWay;
    @BindView(R.id.tv_transparentView)
    View mTvTransparentView;
    @BindView(R.id.ll_close_boardPay)
    LinearLayout mLlCloseBoardPay;
    @BindView(R.id.tv_title_boardPay)
    TextView mTvTitleBoardPay;
    @BindView(R.id.tv_board_pay_money)
    TextView mTvBoardPayMoney;
    @BindView(R.id.ll_board_way_balance)
    LinearLayout mTvBoardWayBalance;
    @BindView(R.id.tv_board_way_wxpay)
    LinearLayout mTvBoardWayWxpay;
    @BindView(R.id.tv_board_way_alipay)
    LinearLayout mTvBoardWayAlipay;
    @BindView(R.id.btn_board_pay)
    TextView mBtnBoardPay;
    @BindView(R.id.board_pay_container)
    LinearLayout mBoardPayContainer;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.iv_radiobtn_balance)
    ImageView mIvRadiobtnBalance;
    @BindView(R.id.iv_radiobtn_wxpay)
    ImageView mIvRadiobtnWxpay;
    @BindView(R.id.iv_radiobtn_alipay)
    ImageView mIvRadiobtnAlipay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //页面进入退出动画
        overridePendingTransition(R.anim.activity_bottom_hide,R.anim.activity_bottom_show);
        // overridePendingTransition here sets the entering window transition; the sheet itself
        // slides separately through showBoardAnim.
        setContentView(R.layout.board_pay_view);

        // The guard keeps EventBus from throwing on a second register of the same subscriber.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Views must be bound before showBoardAnim and handleIntent, because both touch bound
        // fields.
        ButterKnife.bind(this);

        //显示动画
        showBoardAnim();

        handleIntent(getIntent());
    }
    /**
     * setAnimation (not startAnimation) makes the animation start when the container is next
     * drawn. The 400 ms duration overrides whatever the XML declares. fillAfter keeps the final
     * frame, and the listener routes the end to onAnimationEnd.
     */
    private void showBoardAnim(){
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.activity_bottom_view_show);
        animation.setAnimationListener(this);
        animation.setFillAfter(true);
        animation.setDuration(400);
        mBoardPayContainer.setAnimation(animation);
    }
    private void handleIntent(Intent intent) {
        // Precondition: a non-null intent; both onCreate and onNewIntent pass theirs here.
        if(intent == null)
            throw new NullPointerException("intent is null");
        money_board = intent.getStringExtra(BOARD_MONEY);
        money_balance = intent.getStringExtra(BOARD_BALANCE);
        // If the caller omits this extra, it defaults to true, so the balance row shows.
        isShowBlance = intent.getBooleanExtra(BOARD_BALANCE_VISIABLE,true);
        otherPlatAccount = intent.getStringExtra(OTHER_PLAT_ACCOUNT);
        //余额支付不显示的话隐藏
        mTvBoardWayBalance.setVisibility( isShowBlance?View.VISIBLE:View.GONE);
        //默认选择情况下选择余额还是微信支付
        if(TextUtils.isEmpty(otherPlatAccount)){
            // 不显示余额支付时默认选择的是wx支付方式
            if (!isShowBlance){
                // With the balance row hidden, wxpay is preselected. radioButtonState paints its
                // icon and flips its tag to "1".
                ResultPayWay = PayType.WX_PAY;
                radioButtonState(mIvRadiobtnWxpay);
            }else {
                // The balance branch preselects without calling radioButtonState, so the balance
                // icon keeps the image and tag it already has. The two queries run in parallel and
                // either may answer first.
                ResultPayWay = PayType.Balance;
                //请求网络获取数据
                queryUserMoneyAndScore();
                queryUserIsSetPwd();
            }
            nowImage = !isShowBlance?mIvRadiobtnWxpay:mIvRadiobtnBalance;
        }
         // 其他平台商户跳转过来的时候，需要动态控制支付方式是否显示
        else {
            // Other-platform mode starts with every row hidden and re-shows only the rows whose
            // userPayType appears in the list: 6 shows wxpay, 7 shows alipay and 8 shows balance.
            List<OtherPlatAccountResponse.DataBean> otherPlatAccountList = BaseResult.parseToT(otherPlatAccount, OtherPlatAccountResponse.class).getData();
            mTvBoardWayBalance.setVisibility(View.GONE);
            mTvBoardWayWxpay.setVisibility(View.GONE);
            mTvBoardWayAlipay.setVisibility(View.GONE);
            // The balance flag is reset so that only an entry of type 8 turns it back on.
            // Duplicate entries just set the same row visible again.
            isShowBlance = false;
            for (int i = 0; i < otherPlatAccountList.size(); i++) {
                OtherPlatAccountResponse.DataBean dataBean = otherPlatAccountList.get(i);
                if(dataBean.getUserPayType() == 6)
                    mTvBoardWayWxpay.setVisibility(View.VISIBLE);
                if(dataBean.getUserPayType() == 7)
                    mTvBoardWayAlipay.setVisibility(View.VISIBLE);
                if(dataBean.getUserPayType() == 8){
                    mTvBoardWayBalance.setVisibility(View.VISIBLE);
                    isShowBlance = true;
                }
            }
            //默认选择余额支付
            if(isShowBlance){
                // Without a type 8 entry, ResultPayWay and nowImage are left as they were, so on a
                // first launch the user must tap a row before paying.
                ResultPayWay = PayType.Balance;
                nowImage = mIvRadiobtnBalance;
                //请求网络获取数据
                queryUserMoneyAndScore();
                queryUserIsSetPwd();
            }
        }
        // Runs in every branch, so the amount label is set even when no row is visible.
        initBoardPayMoney(money_board);
    }

    //页面UI控件的显示状态
    private void radioButtonState(ImageView currentClick) {
        // A click on the already-selected icon is a no-op; otherwise all three icons reset to
        // normal before the new one is drawn.
        if (nowImage != null && nowImage.getId() == currentClick.getId())
            return;
        mBtnBoardPay.setBackgroundColor(getResources().getColor(R.color.themeGreen));
        mIvRadiobtnBalance.setImageResource(R.mipmap.radiobtn_normal_green);
        mIvRadiobtnAlipay.setImageResource(R.mipmap.radiobtn_normal_green);
        mIvRadiobtnWxpay.setImageResource(R.mipmap.radiobtn_normal_green);
        nowImage = currentClick;
        String selectImageTag;
        // The tag records the clicked icon's state: "1" means selected. Example: the user taps
        // alipay while balance is chosen, and alipay's tag is "0", so alipay is drawn selected and
        // tagged "1" while the others become "0".
        if(((String) nowImage.getTag()).equals("1")){
            selectImageTag = "0";
            nowImage.setImageResource(R.mipmap.radiobtn_normal_green);
        }else {
            selectImageTag = "1";
            nowImage.setImageResource(R.mipmap.radiobtn_selected_green);
        }
        // All tags are cleared first and the chosen one is then re-tagged, so at most one icon
        // carries "1".
        mIvRadiobtnBalance.setTag("0");
        mIvRadiobtnAlipay.setTag("0");
        mIvRadiobtnWxpay.setTag("0");
        nowImage.setTag(selectImageTag);
    }

    /**
     * 获取用户的余额(如果有余额支付的话，如果没有余额支付的话，这里不需要调用)
     */
    private void queryUserMoneyAndScore() {
        PostFormBuilder formBuilder = OkHttpUtils.post().url(UrlStore.payNew.queryAppBalance);
        //封装请求的map
        Map<String, String> map = SignUtils.getMapParams();
        // The form combines the common signed parameters from SignUtils with userId and appType.
        // Every entry is sent both as a form field and as input to the "sign" header.
        map.put("userId", BaseApplication.getUser_2().getUserId());
        map.put("appType", "AJWY");
        //先添加map
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Appending "" turns a null key or value into the text "null" instead of failing in
            // addParams.
            String key = entry.getKey() + "";
            String value = entry.getValue() + "";
            formBuilder.addParams(key, value);
        }
        //添加Header
        formBuilder.addHeader("sign",SignUtils.generateSignature(map, "SIGN_KEY_PLACEHOLDER"));
        formBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On a network error the balance is treated as unknown, so the label shows the
                // fetch-error string and checkBalanceIsEnough refuses balance payment.
                money_balance = null;
                initBoardBalanceMoney(money_balance);
            }

            @Override
            public void onResponse(String response, int id) {
                MoneyAndScoreResponse moneyAndScore = BaseResult.parseToT(response, MoneyAndScoreResponse.class);
                // An unparseable body or a false state leaves money_balance as it was (null on
                // first load), so the label keeps its layout text.
                if (moneyAndScore == null) {
                    return;
                }
                if(!moneyAndScore.isState()){
                    ToastUtils.showShort(""+moneyAndScore.getMsg());
                    return;
                }
                // The numeric balance is stored as text, because initBoardBalanceMoney and
                // checkBalanceIsEnough both re-parse it.
                money_balance = String.valueOf(moneyAndScore.getData().getMoney());
                initBoardBalanceMoney(money_balance);
            }
        });
    }
    /**
     * 获取用户是否设置了支付密码
     */
    private void queryUserIsSetPwd() {
        // Result drives the pay button: state true means a payment password exists.
        BaseApplication.getInstance().getOkHttpGet()
                .url(UrlStore.UserCenter.isPayPassword)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error is matched on its text, and a message containing "401"
                        // triggers a full logout through startLogin.
                        if (e.toString().contains("401")) {
                            ToastUtils.showShort("您的账号在别处登录，请重新登录");
                            startLogin();
                        } else {
                            ToastUtils.showShort("支付密码状态获取失败，请重试");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseResult result = BaseResult.parseToT(response,BaseResult.class);
                        // An unparseable reply leaves isPwdQueried false, so pressing pay with
                        // balance selected asks again instead of opening the set-password screen.
                        if(result == null )
                            return;
                        // The field is set before isUserSetPwd(...) repaints, so a balance
                        // callback arriving afterwards computes the same colour.
                        isUserSetPwd = result.isState();
                        isPwdQueried = true;
                        isUserSetPwd(result.isState());
                    }
                });
    }

    private void initBoardPayMoney(String money_board) {
        if(TextUtils.isEmpty(money_board))
            mTvBoardPayMoney.setText("支付金额有误");
        else {
            // The amount must be numeric or parseDouble throws. Example: "12.5" is formatted to
            // "12.50" and shown as "¥ 12.50".
            String money = doubleToString(Double.parseDouble(money_board));
            if(money.startsWith("¥"))
                mTvBoardPayMoney.setText(money);
            else
                mTvBoardPayMoney.setText("¥ "+money);
        }
    }
    private void initBoardBalanceMoney(String balance) {
        // An empty balance (null after an error) only changes the label. Button clickability and
        // colour are left untouched.
        if(TextUtils.isEmpty(balance)){
            mTvBalance.setText(getResources().getString(R.string.balance_pay_geterror));
        }else {
            mBtnBoardPay.setClickable(true);
            // The button turns red only when the password query has answered "not set" and balance
            // is the chosen way. If that query has not answered yet, the button stays green and
            // the later password callback repaints it.
            mBtnBoardPay.setBackgroundColor(getResources().getColor(isPwdQueried && !isUserSetPwd && PayType.Balance.equals(ResultPayWay) ? R.color.themeRed : R.color.themeGreen));
            String moneyBalance = doubleToString(Double.parseDouble(balance));
            if(moneyBalance.startsWith("余额")){
                mTvBalance.setText(moneyBalance);
            }else {
                double moneyBanlanceDou = Double.parseDouble(balance);
                double moneyBoardDou = boardMoney();
                // A short balance makes the label a red, clickable recharge link (tv_balance opens
                // RechargeActivity). Example: balance "5" and amount "12.5" gives "余额: 5.00 去充值".
                if(moneyBanlanceDou <= 0 || moneyBanlanceDou < moneyBoardDou){
                    mTvBalance.setText("余额: "+moneyBalance+" 去充值");
                    mTvBalance.setTextColor(getResources().getColor(R.color.themeRed));
                    mTvBalance.setClickable(true);
                }else {
                    mTvBalance.setText("余额: "+moneyBalance);
                    mTvBalance.setClickable(false);
                }
            }
        }
    }
    /*
     * 设置按钮显示状态
     */
    private void isUserSetPwd(boolean isUserSetPwd) {
        // Shared by the password callback and the row clicks. wxpay and alipay pass true so that a
        // red "set password" state left from balance is cleared.
        if(!isUserSetPwd)
            ToastUtils.showShort("当前用户未设置支付密码");
        // The same button text doubles as the prompt; onViewClicked decides the action from the
        // flags, not from this text.
        mBtnBoardPay.setBackgroundColor(getResources().getColor(isUserSetPwd?R.color.themeGreen:R.color.themeRed));
        mBtnBoardPay.setText(isUserSetPwd?"立即支付":"未设置支付密码，点击设置");
    }

    /**
     * 保留两位小数
     * @param value
     * @return
     */
    private String doubleToString(double value){
        // Uses DecimalFormat's default HALF_EVEN rounding. For example, 3 gives "3.00".
        return new DecimalFormat("0.00").format(value);
    }

    /** The amount due; an empty money_board counts as 0, any other text must be numeric. */
    private double boardMoney() {
        return TextUtils.isEmpty(money_board) ? 0 : Double.parseDouble(money_board);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; otherwise the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BalanceToRecharge(EventSetPassword set){
        // Another screen posts this after a password is set; re-querying flips the button back to
        // "立即支付" when the server confirms.
        if(set.isState())
            queryUserIsSetPwd();
    }

    @OnClick({R.id.tv_balance, R.id.tv_transparentView, R.id.ll_close_boardPay, R.id.ll_board_way_balance, R.id.tv_board_way_wxpay, R.id.tv_board_way_alipay, R.id.btn_board_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_board_way_balance:
                radioButtonState(mIvRadiobtnBalance);
                // Repaints from the last known flag, which stays false until the password query
                // answers, so the "not set" toast can appear before that answer arrives.
                isUserSetPwd(isUserSetPwd);
                ResultPayWay = PayType.Balance;
                break;
            case R.id.tv_board_way_wxpay:
                isUserSetPwd(true);
                radioButtonState(mIvRadiobtnWxpay);
                ResultPayWay = PayType.WX_PAY;
                break;
            case R.id.tv_board_way_alipay:
                isUserSetPwd(true);
                radioButtonState(mIvRadiobtnAlipay);
                ResultPayWay = PayType.ALI_PAY;
                break;
            case R.id.btn_board_pay:
                // Balance needs three outcomes. With a password, the balance is checked against
                // the amount. With the status not yet known, it is re-queried. With no password,
                // GetAuthcodeActivity opens with page_type 10005. The other ways return
                // immediately.
                if(TextUtils.isEmpty(ResultPayWay)){
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }
                if (ResultPayWay.equals(PayType.Balance)) {
                    if (isUserSetPwd)
                        checkBalanceIsEnough();
                    else if (!isPwdQueried)
                        queryUserIsSetPwd();
                    else
                        startActivity(new Intent(PayWayBoard.this, GetAuthcodeActivity.class)
                                .putExtra("page_type", 10005));
                } else
                    setChooseResult();
                break;
            case R.id.tv_balance:
                startActivity(new Intent(this,RechargeActivity.class));
                break;
            case R.id.ll_close_boardPay:
                dismissBoardAnim();
                break;
        }
    }

    private void dismissBoardAnim(){
        // Clearing the current animation first lets the hide animation replace the entrance
        // animation even if the entrance has not finished.
        mBoardPayContainer.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(this,R.anim.activity_bottom_view_hide);
        animation.setAnimationListener(this);
        animation.setFillAfter(true);
        animation.setDuration(400);
        mBoardPayContainer.setAnimation(animation);
    }
    /**
     * 设置支付结果,并返回结果
     */
    private void setChooseResult() {
        // The caller receives the amount, the balance text (possibly null) and the PayType code.
        // setResult must precede finish(), which happens only at the end of the dismiss animation.
        Intent intent = new Intent();
        intent.putExtra(PayWayBoard.BOARD_MONEY,money_board);
        intent.putExtra(PayWayBoard.BOARD_BALANCE,money_balance);
        intent.putExtra(PayWayBoard.BOARD_WAY,ResultPayWay);
        setResult(RESULT_OK,intent);
        dismissBoardAnim();
    }
    /**
     * 校验余额是否可以支付
     */
    private void checkBalanceIsEnough(){
        // A null balance (error or not yet loaded) blocks payment. Example: balance "10" and
        // amount "12.5" gives the not-enough toast, while "20" returns the result.
        if(TextUtils.isEmpty(money_balance)) {
            ToastUtils.showLong(getResources().getString(R.string.balance_pay_geterror));
        }
        else if(Double.parseDouble(money_balance) < boardMoney())
            ToastUtils.showLong(getResources().getString(R.string.balance_pay_notenough));
        else {
            setChooseResult();
        }
    }


    //=======================================动画消失后finish(),不然动画还没展示完activity就返回了
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Container visibility doubles as state: an INVISIBLE container is revealed, while a
        // VISIBLE one is hidden and the activity finishes. So whether the entrance or the dismiss
        // animation finishes the activity depends on the visibility the container has when that
        // animation ends.
        if(mBoardPayContainer.getVisibility() == View.INVISIBLE){
            mBoardPayContainer.setVisibility(View.VISIBLE);
        }else if( mBoardPayContainer.getVisibility() == View.VISIBLE){
            mBoardPayContainer.setVisibility(View.INVISIBLE);
            // finish() runs only here, after the slide-out, so the sheet is not cut off
            // mid-animation. The transition override must follow finish() to apply to the exit.
            finish();
            //退出动画
            overridePendingTransition(R.anim.activity_bottom_show,R.anim.activity_bottom_hide);
        }
    }
    @Override
    public void onAnimationRepeat(Animation animation) {

    }
    @Override
    public void onBackPressed() {
        // Back is routed through the same slide-out, so it closes with the animation instead of
        // finishing at once.
        dismissBoardAnim();
    }
    @Override
    public void onPause() {
        super.onPause();
        // MobclickAgent session tracking needs onPause and onResume paired for every screen.
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent re-runs the whole setup, including both network queries when balance is
        // offered. Visibility, selection and labels are recomputed from the new extras.
        handleIntent(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    /**
     * 启动登录页面
     */
    public void startLogin() {
        // Clears the stored user and the analytics profile, tells other screens to close through
        // EventFinishActivity, and then opens LoginActivity with CLEAR_TOP before finishing this
        // one.
        ORMUtils.clearUserInfo();
        MobclickAgent.onProfileSignOff();//清除已登录的用户信息
        //通知其他页面结束
        EventBus.getDefault().post(new EventFinishActivity(true));
        DDSP.setIsFirstGo(false);
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(loginIntent);
        finish();
    }

    /**
     * The string codes sent back in BOARD_WAY and compared against ResultPayWay: "0" for balance,
     * "1" for alipay, "2" for wxpay.
     */
    private static class PayType {
        public static final String BTN_NO_MONEY_TAG = "notHaveMoney";
        public static final String BTN_HAVE_MONEY_TAG = "haveMoney";
        public static String Balance = "0";
        public static String ALI_PAY = "1";
        public static String WX_PAY = "2";
    }
}
