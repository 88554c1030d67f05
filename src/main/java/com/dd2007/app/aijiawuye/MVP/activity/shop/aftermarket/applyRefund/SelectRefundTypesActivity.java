/*
 * Lets the user choose between two refund types and forwards the order item or items it was opened
 * with to ApplyRefundActivity. initViews reads either a single "itemsBean" or a list "itemsBeans"
 * from the launching intent. The click handler copies that extra under the same key and adds a
 * refundType of "0" or "1". It then starts the next screen and finishes this one, so going back
 * skips it.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.applyRefund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;

import java.util.ArrayList;

public class SelectRefundTypesActivity extends BaseActivity {

    @BindView(R.id.tv_only_refund)
    TextView tvOnlyRefund;
    @BindView(R.id.tv_returned_refund)
    TextView tvReturnedRefund;

    private CosOrderInfoBean.ItemsBean itemsBean;
    private ArrayList<CosOrderInfoBean.ItemsBean> itemsBeans;


    /**
     * This screen makes no requests, so an empty anonymous BasePresenter satisfies the base class.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter() {
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_select_refund_types);
    }


    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("选择退款类型");
        setLeftButtonImage(R.mipmap.ic_back_black);

        // The two extras are alternatives: if both are present only itemsBean is read, and if
        // neither is, both fields stay null.
        if (getIntent().hasExtra("itemsBean")) {
            itemsBean = (CosOrderInfoBean.ItemsBean) getIntent().getSerializableExtra("itemsBean");
        } else if (getIntent().hasExtra("itemsBeans")) {
            itemsBeans = (ArrayList<CosOrderInfoBean.ItemsBean>) getIntent().getSerializableExtra("itemsBeans");

        }
    }


    @Override
    protected void initEvents() {

    }


    @OnClick({R.id.tv_only_refund, R.id.tv_returned_refund})
    public void onViewClicked(View view) {
        Intent intent = new Intent(SelectRefundTypesActivity.this, ApplyRefundActivity.class);
        // Tests the intent again rather than the fields, so the forwarded key is the same one this
        // screen received.
        if (getIntent().hasExtra("itemsBean")) {
            intent.putExtra("itemsBean", itemsBean);
        } else if (getIntent().hasExtra("itemsBeans")) {
            intent.putExtra("itemsBeans", itemsBeans);
        }
        switch (view.getId()) {
            case R.id.tv_only_refund:
                // "0" for tv_only_refund and "1" for tv_returned_refund, put as a String rather
                // than an int.
                intent.putExtra("refundType", "0");
                startActivity(intent);
                finish();
                break;
            case R.id.tv_returned_refund:
                intent.putExtra("refundType", "1");
                startActivity(intent);
                finish();
                break;
        }
    }
}
