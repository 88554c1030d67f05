/*
 * Shows the result screen after a payment. initViews fills the amount label from the MONEY extra
 * and keeps the RECORDID extra for later. One button shows progress and, after two seconds, opens
 * MainActivity with position "1", then closes this screen. The other button opens
 * OrderDetailsActivity with the kept record id and closes at once. onDestroy clears the handler so
 * that a pending delayed return does not run after the screen is gone.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.cosPayResult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;

public class CosPayResultActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Intent extra keys that callers use when starting this screen; initViews reads both.
     */
    public static final String MONEY = "money";
    public static final String RECORDID = "recordId";

    private String recordId;
    /**
     * Shared by the delayed navigation and onDestroy, so the pending runnable can be cancelled.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_cos_pay_result);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including the two-second return
        // posted from tv_start_main.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter() {};
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("交易状态");
        setLeftButtonImage(R.mipmap.ic_back_black);

        recordId = getIntent().getStringExtra(RECORDID);
        tvMoney.setText(getIntent().getStringExtra(MONEY));
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.tv_start_main, R.id.tv_look_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_main:
                showProgressBar();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        // The target screen receives the position as the string "1", not as an
                        // int.
                        bundle.putString("position","1");
                        startActivity(MainActivity.class,bundle);
                        finish();
                    }
                }, 2000);
                break;
            case R.id.tv_look_order:
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                // The literal key "recordId" has the same value as RECORDID.
                intent.putExtra("recordId",recordId);
                startActivity(intent);
                finish();
                break;
        }
    }
}
