/*
 * Screen for entering and confirming a password in one of five modes chosen by the page_type
 * intent extra: register, forgotten password, change pay password, change password and set pay
 * password. onCreate reads the mode and a SetPswRequest from the intent before setView, and
 * initViews then sets the title and hints, plus a six-digit masked numeric input for the two pay
 * modes. The confirm click checks both fields, fills the request and hands it to the presenter
 * method for the mode. The presenter answers through showHint, isTrue or isLoginTrue, and the two
 * eye icons toggle masking of their own field.
 */
package com.dd2007.app.aijiawuye.MVP.activity.update_password;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.MVP.activity.login.LoginActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventSetPassword;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SetPswRequest;
import com.dd2007.app.aijiawuye.tools.ErrorBean;

import org.greenrobot.eventbus.EventBus;

public class SetPasswordActivity extends BaseActivity<SetPasswordContract.View, SetPasswordPresenter>
        implements SetPasswordContract.View {

    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.iv_is_hide)
    ImageView ivIsHide;
    @BindView(R.id.edt_password2)
    EditText edtPassword2;
    @BindView(R.id.iv_is_hide2)
    ImageView ivIsHide2;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.edt_recommendCode)
    EditText edtRecommendCode;
    @BindView(R.id.rl_recommendCode)
    RelativeLayout rlRecommendCode;

    /**
     * Intent extra key under which callers pass the SetPswRequest that confirm fills in and sends.
     */
    public static final String SET_PSW_BEAN = "setPswBean";
    /**
     * Stays 0 if the extra is missing; then no case matches, the default title and hints stay, and
     * confirm checks login-password rules but calls no presenter method.
     */
    private int pageType = 0;
    private SetPswRequest setPswRequest;

    @Override
    protected SetPasswordPresenter createPresenter() {
        return new SetPasswordPresenter(ClassName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getIntent().getIntExtra("page_type", 0);
        // The request comes from the caller; onClick only adds the passwords and recommend code to
        // it.
        setPswRequest = (SetPswRequest) getIntent().getSerializableExtra(SET_PSW_BEAN);
        setView(R.layout.activity_set_password);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setStatusColor(R.color.white);
        setTitleColor(R.color.labelText282828);
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Modes 10001, 10002 and 10004 differ only in title and hints; 10003 and 10005 share the
        // same pay-password setup.
        switch (pageType) {
            case 10001: // 注册
                setTopTitle(R.string.register);
                edtPassword.setHint("请输入您的密码");
                edtPassword2.setHint("请确认您的密码");
                break;
            case 10002: // 忘记密码
                setTopTitle(R.string.forget_password);
                edtPassword.setHint("请输入您的新密码");
                edtPassword2.setHint("请确认您的新密码");
                break;
            case 10003: // 修改支付密码
                setTopTitle(R.string.update_pay_password);
                edtPassword.setHint("请输入您的支付密码");
                // The filter caps input at six characters, which pairs with the exact-length check
                // on confirm.
                edtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                edtPassword2.setHint("请确认您的支付密码");
                edtPassword2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                edtPassword2.setInputType(InputType.TYPE_CLASS_NUMBER);
                // The transformation is set after the input type, so the numeric field still shows
                // dots.
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                edtPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case 10004: // 修改密码
                setTopTitle(R.string.update_password);
                edtPassword.setHint("请输入您的新密码");
                edtPassword2.setHint("请确认您的新密码");
                break;
            case 10005: // 设置支付密码
                setTopTitle(R.string.set_pwd);
                edtPassword.setHint("请输入您的支付密码");
                edtPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                edtPassword2.setHint("请确认您的支付密码");
                edtPassword2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                edtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                edtPassword2.setInputType(InputType.TYPE_CLASS_NUMBER);
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                edtPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
        }
    }

    @Override
    protected void initEvents() {

    }

    /**
     * One flag serves both eye icons; each click first reads it from the tapped field's current
     * masking, then flips it.
     */
    private Boolean showPassword = true;//标记下次点击是否显示密码

    /**
     * Dispatches by view id to the matching eye toggle or to confirm validation.
     */
    @OnClick({R.id.iv_is_hide, R.id.iv_is_hide2, R.id.btn_confirm})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_is_hide:
                pwdShow(edtPassword, ivIsHide);
                break;
            case R.id.iv_is_hide2:
                pwdShow(edtPassword2, ivIsHide2);
                break;
            case R.id.btn_confirm:
                // Pay-password modes need exactly six characters after trimming: 12345 shows the
                // illegal pay-password hint, while 123456 in both fields is sent. These modes
                // return early and never set the recommend code.
                if(pageType==10003||pageType==10005){
                    if(getPsw().length()==6){
                        if (getPsw().equals(getPsw2())) {
                            tvHint.setVisibility(View.GONE);
                            setPswRequest.setPwd(getPsw());
                            setPswRequest.setPwds(getPsw2());
                            mPresenter.updataPayPassword(setPswRequest);
                        } else {
                            //密码不相等
                            showHint(ErrorBean.PSW_UNLIKE);
                        }
                    }else{
                        showHint(ErrorBean.PAY_PSW_ILLEGAL);
                    }
                    return;
                }
                // Login passwords must be 8 to 15 characters after trimming: 8 passes, 7 or 16
                // shows the illegal-password hint. Length is checked before the two fields are
                // compared.
                if (getPsw().length() > 7 && getPsw().length() < 16) {
                    if (getPsw().equals(getPsw2())) {

                        // The hint is hidden only once both checks pass, so an earlier error stays
                        // visible until a valid submit.
                        tvHint.setVisibility(View.GONE);
                        setPswRequest.setPwd(getPsw());
                        setPswRequest.setPwds(getPsw2());
                        // The trimmed recommend code, possibly empty, is sent in every login mode.
                        setPswRequest.setRecommendCode(edtRecommendCode.getText().toString().trim());
                        switch (pageType) {
                            case 10001:
                                mPresenter.register(setPswRequest);
                                break;
                            // Forgotten and changed passwords go to the same presenter call.
                            case 10002:
                                mPresenter.updataPassword(setPswRequest);
                                break;
                            case 10004:
                                mPresenter.updataPassword(setPswRequest);
                                break;
                        }
                    } else {
                        showHint(ErrorBean.PSW_UNLIKE);
                    }
                } else {
                    showHint(ErrorBean.PSW_ILLEGAL);
                }
                break;
        }
    }

    @Override
    public void pwdShow(EditText edtPassword, ImageView ivIsHide) {
        // For example, a masked field turns to plain text with the show icon, and a plain one is
        // masked again with the hide icon.
        showPassword = edtPassword.getTransformationMethod() instanceof PasswordTransformationMethod;
        if (showPassword) {    //设置密码显示的方式（以明文方式展示）
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());    //设置光标的位置
            // Puts the cursor back at the end of the text after the display changes.
            edtPassword.setSelection(edtPassword.getText().length());
            ivIsHide.setImageDrawable(getResources().getDrawable(R.mipmap.ic_show_pwd));
            showPassword = !showPassword;
        } else {
            //设置密码隐藏的方式（以密码方式展示）
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());    // 设置光标的位置
            edtPassword.setSelection(edtPassword.getText().length());
            ivIsHide.setImageDrawable(getResources().getDrawable(R.mipmap.ic_hide_pwd));
            showPassword = !showPassword;
        }
    }

    @Override
    public void showHint(String hint) {
        // The confirm checks write their error text here and make the line visible.
        tvHint.setText(hint);
        tvHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void isTrue(String msg) {
        // Posts EventSetPassword(true) on the default bus before closing, so subscribers learn the
        // password was set.
        EventBus.getDefault().post(new EventSetPassword(true));
        showMsg(msg);
        finish();
    }

    @Override
    public void isLoginTrue(String msg) {
        // The toast text is fixed; msg is not shown but forwarded as the userId extra.
        showMsg("注册成功");
        Intent intent = new Intent(this, LoginActivity.class);
        // With CLEAR_TOP, if LoginActivity is already in the task, the activities above it are
        // finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("userId", msg);
        startActivity(intent);
        finish();
    }

    @Override
    public String getPsw() {
        // Both getters trim, so leading or trailing spaces neither count toward the length rules
        // nor affect the match.
        return edtPassword.getText().toString().trim();
    }

    @Override
    public String getPsw2() {
        return edtPassword2.getText().toString().trim();
    }

}
