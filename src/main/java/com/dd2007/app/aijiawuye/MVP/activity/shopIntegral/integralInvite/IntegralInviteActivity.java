/*
 * Shows the invite-a-neighbour screen, which has a points label and a mobile number field, and
 * checks the entered number when the invite button is tapped. If the number does not match the
 * mobile pattern, a long toast asks for a valid number.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralInvite;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class IntegralInviteActivity extends BaseActivity<IntegralInviteContract.View, IntegralInvitePresenter> implements IntegralInviteContract.View {

    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.et_mobile)
    EditText etMobile;

    /**
     * 生命周期：onCreate
     *
     * @param savedInstanceState 保存实例
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_integral_invite);
    }

    @Override
    protected IntegralInvitePresenter createPresenter() {
        return new IntegralInvitePresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("邀请邻居");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick(R.id.tv_invite)
    public void onViewClicked() {
        // String.matches must match the whole input, so only 11 digits pass: a 1, then a digit
        // 3–9, then nine more. For example "13812345678" passes, while "12812345678" or a 10-digit
        // entry shows the toast.
        if (!etMobile.getText().toString().matches("1[3-9]\\d{9}$")){
            ToastUtil.toastLongMessage("请输入合法手机号");
        }

    }
}
