/*
 * Lets the user enter a phone number, pass a sliding captcha and receive an SMS code before moving
 * on to SetPasswordActivity to register or to change or set a password. A tap on the get-code
 * button creates setPswRequest and asks the presenter for captcha data. setShowSwipeCaptcha stores
 * that data on the request and shows the captcha, and a correct swipe requests the SMS code for
 * the current page type. MHandler drives a 60-second countdown on the get-code button through
 * checkNowVerifyCodeState, and the next button compares the typed code with the one stored by
 * setAuthcode.
 */
package com.dd2007.app.aijiawuye.MVP.activity.get_authcode;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dd2007.app.aijiawuye.MVP.activity.update_password.SetPasswordActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SetPswRequest;
import com.dd2007.app.aijiawuye.tools.ErrorBean;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.view.RxSwipeCaptcha;

import java.lang.ref.WeakReference;

public class GetAuthcodeActivity extends BaseActivity<GetAuthcodeContract.View, GetAuthcodePresenter> implements GetAuthcodeContract.View {

    @BindView(R.id.tv_get_authcode)
    TextView tvGetAuthcode;
    @BindView(R.id.edt_phone_num)
    EditText edtPhoneNum;
    @BindView(R.id.edt_authcode)
    EditText edtAuthcode;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.cv_swipe_home)
    RelativeLayout cvSwipeHome;
    @BindView(R.id.swipeCaptchaView)
    RxSwipeCaptcha mRxSwipeCaptcha;
    @BindView(R.id.dragBar)
    SeekBar mSeekBar;

    // 页面类型
    public final static String PAGE_TYPE = "page_type";
    /**
     * Values for the PAGE_TYPE extra; a missing extra leaves pageType at 0, which matches no case
     * in initViews, so no title or hint is set.
     */
    public final static int REGISTER = 10001;
    public final static int FORGET_PASSWORD = 10002;
    public final static int PAY_PASSWORD = 10003;
    public final static int UPDATE_PASSWORD = 10004;
    public final static int FIRST_SETPWD = 10005;
    /**
     * timer holds the seconds left in the countdown and goes back to 60 each time the countdown
     * runs out.
     */
    private int pageType = 0, timer = 60;
    private MHandler mHandler;
    /**
     * Message code for the countdown tick, not its delay; the 1000 ms delay is passed separately
     * in checkNowVerifyCodeState.
     */
    public final static int TIMER_60S = 1000;

    /**
     * Created anew on every get-code tap, so the phone and captcha values from an earlier attempt
     * are dropped; it stays null until the first tap.
     */
    private SetPswRequest setPswRequest; // 注册或者换绑需要参数

    public final static String PHONE_NUMBER = "phone_number";
    /**
     * Filled by setAuthcode; while it is empty no typed code can match, because the next button
     * also rejects empty input.
     */
    private String authcode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getIntent().getIntExtra(PAGE_TYPE, 0);
        setView(R.layout.activity_get_authcode);
        if (mHandler == null) {
            mHandler = new MHandler(this);
        }
    }

    @Override
    protected GetAuthcodePresenter createPresenter() {
        return new GetAuthcodePresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setStatusColor(R.color.themeColor);
        setTitleColor(R.color.labelText282828);
        setLeftButtonImage(R.mipmap.ic_back_black);
        switch (pageType) {
            case REGISTER: // 注册
                setTopTitle(R.string.register);
                edtPhoneNum.setHint("您的手机号码是？");
                break;
            case FORGET_PASSWORD: //忘记密码
                setTopTitle(R.string.forget_password);
                edtPhoneNum.setHint("请输入您注册的手机号码");
                break;
            case PAY_PASSWORD: // 支付密码
                setTopTitle(R.string.update_pay_password);
                edtPhoneNum.setText(getIntent().getStringExtra(PHONE_NUMBER));
                edtPhoneNum.setEnabled(false);
                break;
            case UPDATE_PASSWORD: // 修改密码
                setTopTitle(R.string.update_password);
                edtPhoneNum.setText(getIntent().getStringExtra(PHONE_NUMBER));
                edtPhoneNum.setEnabled(false);
                break;
            case FIRST_SETPWD: // 第一次登录设置支付密码，需要直接获取验证码，不用填写手机号
                setTopTitle(R.string.set_pwd);
                // The phone comes from the stored user record and stays editable; with no stored
                // user the field is left blank.
                UserBean userBean = ORMUtils.getUserInfo();
                if (userBean != null) {
                    edtPhoneNum.setText(userBean.getPhone());
                    edtAuthcode.setFocusable(true);
                }

                break;
        }


        mRxSwipeCaptcha.setOnCaptchaMatchCallback(new RxSwipeCaptcha.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(RxSwipeCaptcha rxSwipeCaptcha) {
                showMsg("验证通过！");
                mSeekBar.setEnabled(false);
                cvSwipeHome.setVisibility(View.GONE);
                tvGetAuthcode.setEnabled(false);
                if (pageType == REGISTER) { // 注册
                    mPresenter.getRegisterAuthcode(setPswRequest);
                } else { // 更改支付密码,修改账户密码，找回绑定手机号
                    mPresenter.getLostAuthcode(setPswRequest);
                }
            }

            @Override
            public void matchFailed(RxSwipeCaptcha rxSwipeCaptcha) {
                Log.d("zxt", "matchFailed() called with: rxSwipeCaptcha = [" + rxSwipeCaptcha + "]");
                showMsg("验证失败:拖动滑块将悬浮头像正确拼合");
                // Resetting both the captcha and the bar lets the user try again without new
                // captcha data.
                rxSwipeCaptcha.resetCaptcha();
                mSeekBar.setProgress(0);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mRxSwipeCaptcha.setCurrentSwipeValue(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The bar's maximum is set to the captcha's swipe range at the start of each drag,
                // so progress values map one to one to swipe values.
                mSeekBar.setMax(mRxSwipeCaptcha.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("zxt", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // Matching runs only when the finger is lifted, not on each progress change.
                mRxSwipeCaptcha.matchCaptcha();
            }
        });
        mRxSwipeCaptcha.createCaptcha();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the countdown from running after the screen is destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(TIMER_60S);
        }
        mHandler = null;
    }

    @Override
    protected void initEvents() {
        edtPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The length test runs first, so an empty field shows the hint without calling
                    // substring; a 10-digit value shows it, and an 11-digit value starting with 1
                    // hides it.
                    if (getPhoneNum().length() != 11
                            || !getPhoneNum().substring(0, 1).
                            equals("1")) {
                        tvHint.setVisibility(View.VISIBLE);
                    } else {
                        tvHint.setVisibility(View.GONE);
                    }
                }
            }
        });

        edtAuthcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button changes only while the phone number is valid, and with an invalid
                // number it keeps its state. With a valid number exactly 4 characters enable it,
                // and any other length disables it.
                if (getPhoneNum().length() == 11
                        && getPhoneNum().substring(0, 1).
                        equals("1")) {
                    if (s.length() == 4) {
                        btnNext.setEnabled(true);
                    } else {
                        btnNext.setEnabled(false);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_get_authcode, R.id.btn_next, R.id.closeImage, R.id.cv_swipe_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_authcode: // 获取验证码
                setPswRequest = new SetPswRequest();
                setPswRequest.setPhone(getPhoneNum());
                String phone = getPhoneNum();
                // Only an 11-character number starting with 1 passes; the keyboard is hidden
                // before asking for captcha data.
                if (phone.length() == 11
                        && phone.substring(0, 1).
                        equals("1")) {
                    KeyboardUtils.hideSoftInput(this);
                    mPresenter.getCode();
                } else {
                    showMsg("请输入正确手机号");
                }


                break;
            case R.id.closeImage:
            case R.id.cv_swipe_home:
                cvSwipeHome.setVisibility(View.GONE);
                break;
            case R.id.btn_next:

                // setPswRequest stays null until the get-code button has been tapped at least
                // once.
                if(setPswRequest == null){
                    showMsg("请确认是否获取验证码");
                    return;
                }
                // The input must be non-empty and equal to the stored code; for example, if
                // setAuthcode was never called, authcode is "" and every typed code fails.
                if (!TextUtils.isEmpty(getAuthcode()) && authcode.equals(getAuthcode())) {
                    setPswRequest.setDmessage(getAuthcode());
                    Bundle bundle = new Bundle();
                    bundle.putInt(PAGE_TYPE, pageType);
                    // SetPasswordActivity receives the page type and the request holding phone,
                    // captcha values and typed code; this screen then finishes, so going back does
                    // not return here.
                    bundle.putSerializable("setPswBean", setPswRequest);
                    startActivity(SetPasswordActivity.class, bundle);
                    finish();
                } else {
                    showMsg(ErrorBean.AUTHCODE_UNLIKE);
                }

                break;
        }
    }

    @Override
    public String getPhoneNum() {
        return edtPhoneNum.getText().toString().trim();
    }

    @Override
    public String getAuthcode() {
        return edtAuthcode.getText().toString().trim();
    }

    @Override
    public void startTimer() {
        // Starts the countdown at once, and each tick schedules the next one itself.
        mHandler.sendEmptyMessage(TIMER_60S);

    }

    @Override
    public void stopTimer() {
        // Setting timer to 0 first makes checkNowVerifyCodeState take its reset branch, which
        // restores the label, enables the button and sets timer back to 60.
        timer = 0;
        mHandler.removeMessages(TIMER_60S);
        checkNowVerifyCodeState();
    }

    @Override
    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    /**
     * Needs setPswRequest from an earlier get-code tap; it stores the captcha values there for the
     * later code request and shows a fresh captcha with the bar at 0.
     */
    @Override
    public void setShowSwipeCaptcha(String randomStr, String code) {
        mSeekBar.setProgress(0);
        mSeekBar.setEnabled(true);
        mRxSwipeCaptcha.createCaptcha();
        cvSwipeHome.setVisibility(View.VISIBLE);
        setPswRequest.setCode(code);
        setPswRequest.setRandomstr(randomStr);
    }


    // 防止内存泄漏
    private static class MHandler extends Handler {

        /**
         * Only a weak reference to the activity is kept, so pending messages do not keep it alive;
         * handleMessage returns once it has been collected.
         */
        private WeakReference<Activity> mReference;
        private GetAuthcodeActivity mActivity;

        public MHandler(Activity activity) {
            this.mReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            mActivity = (GetAuthcodeActivity) mReference.get();
            if (mActivity == null) {
                return;
            }
            switch (msg.what) {
                case TIMER_60S:
                    mActivity.checkNowVerifyCodeState();
                    break;
            }
        }
    }

    private void checkNowVerifyCodeState() {
        // Example: starting at 60 the label shows 60, then 59 and so on down to 1, one second
        // apart. The tick after 1 finds timer at 0, resets it to 60 and enables the button, so a
        // full run makes 61 calls.
        if (timer > 0) {
            tvGetAuthcode.setText("重新获取(" + timer + ")");
            mHandler.sendEmptyMessageDelayed(TIMER_60S, 1000);
            timer--;

        } else {
            timer = 60;
            tvGetAuthcode.setText("获取验证码");
            tvGetAuthcode.setEnabled(true);
        }
    }
}
