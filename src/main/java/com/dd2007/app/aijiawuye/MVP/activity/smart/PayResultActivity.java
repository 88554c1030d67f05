/*
 * Shows the outcome of a payment, built only from Intent extras. The result flag picks the status
 * text and icon, and the amount gets a yuan suffix. The time row is made visible only when a time
 * is given, and the pay-type code becomes a label. No request is made: createPresenter returns an
 * empty anonymous BasePresenter.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;

public class PayResultActivity extends BaseActivity {
    /**
     * Intent extra keys that callers use to pass the project, time, amount, pay-type code and
     * result flag.
     */
    public static final String PROJECT = "project";
    public static final String TIME = "time";
    public static final String MONEY = "money";
    public static final String PAY_TYPE = "pay_type";
    public static final String PAY_RESULT = "pay_result";

    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;

    private boolean payResult;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_pay_result);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter() {

        };
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("交易状态");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // A missing PAY_RESULT extra defaults to false, so the failure text and icon are shown.
        payResult = getIntent().getBooleanExtra(PAY_RESULT, false);
        if (payResult) {
            tvPayResult.setText("交易成功");
            ivPayResult.setImageDrawable(getResources().getDrawable(R.mipmap.ic_pay_success));
        } else {
            tvPayResult.setText("交易失败");
            ivPayResult.setImageDrawable(getResources().getDrawable(R.mipmap.ic_pay_fail));
        }
        // String concatenation turns a missing MONEY extra into "null元".
        tvMoney.setText(getIntent().getStringExtra(MONEY) + "元");
        // The time row is only ever made visible here. When no time is given, it keeps whatever
        // visibility the layout sets.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(TIME))) {
            mRlTime.setVisibility(View.VISIBLE);
            tvTime.setText(getIntent().getStringExtra(TIME));
        }
        tvProject.setText(getIntent().getStringExtra(PROJECT));
        String payTypeStr = "";
        // PAY_TYPE must be present, because switching on a null String throws
        // NullPointerException. Codes 0, 1, 2 and 4 map to balance, Alipay, WeChat and membership
        // card. Any other code, such as "3", leaves the label empty.
        switch (getIntent().getStringExtra(PAY_TYPE)) {
            case "0":
                payTypeStr = "余额";
                break;
            case "1":
                payTypeStr = "支付宝";
                break;
            case "2":
                payTypeStr = "微信";
                break;
            case "4":
                payTypeStr = "会员卡";
                break;
            default:
                break;

        }
        tvPayType.setText(payTypeStr);
    }

    @Override
    protected void initEvents() {
    }
}
