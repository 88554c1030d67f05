/*
 * Shows the points-rules screen, which has only a title and a back button over a fixed layout; it
 * has no presenter logic or events.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral;

import android.os.Bundle;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;

/**
 * @Description: 积分规则
 */
public class IntegralRuleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_integral_rule);
    }

    @Override
    protected BasePresenter createPresenter() {
        // An empty anonymous presenter fills the base class's presenter slot, because this screen
        // makes no requests.
        return new BasePresenter() {};
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("积分规则");
        setLeftButtonImage(R.mipmap.ic_back_black);

    }

    @Override
    protected void initEvents() {

    }

}
