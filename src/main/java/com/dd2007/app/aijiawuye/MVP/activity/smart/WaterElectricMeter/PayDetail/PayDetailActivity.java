/*
 * Shows one meter payment record passed in through the launching Intent, with no network request.
 * initViews reads the record, sets the left-hand captions for electricity or water, and fills each
 * value field from it; water records also list their cycles in the RecyclerView. The presenter and
 * model add no behaviour.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.meter.ListPayDetailAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterRechargeRecordResponse;

public class PayDetailActivity extends BaseActivity<PayDetailContract.View, PayDetailPresenter> implements PayDetailContract.View {

    @BindView(R.id.tv_left_noname)
    TextView tvLeftNoname;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.tv_left_money)
    TextView tvLeftMoney;
    @BindView(R.id.tv_tradingNo)
    TextView tvTradingNo;
    @BindView(R.id.tv_meterNo)
    TextView tvMeterNo;
    @BindView(R.id.tv_payScence)
    TextView tvPayScence;
    @BindView(R.id.tv_payTypeName)
    TextView tvPayTypeName;
    @BindView(R.id.tv_payPeople)
    TextView tvPayPeople;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_trueMoney)
    TextView tvTrueMoney;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Intent extra key for the serializable record. PayRankFragment writes it on item click and
     * initViews reads it, so both must use this constant.
     */
    public static final String PAY_DETAIL_BEAN = "payDetailBean";

    @Override
    protected PayDetailPresenter createPresenter() {
        return new PayDetailPresenter(ClassName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id bound in PayDetailActivity_ViewBinding, because each
        // lookup there is required.
        setView(R.layout.activity_meter_pay_detail);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("费用明细");
        // Precondition: the launcher must put a DataListBean under PAY_DETAIL_BEAN, as
        // PayRankFragment does.
        MeterRechargeRecordResponse.DataBean.DataListBean payDetailBean = (MeterRechargeRecordResponse.DataBean.DataListBean) getIntent().getSerializableExtra(PAY_DETAIL_BEAN);
        // Type 0 is treated as electricity and any other value as water. The captions switch
        // between recharge wording (recharger, recharge time, recharge amount) and payment wording
        // (payer, payment time, payment amount).
        if (payDetailBean.getType() == 0) {
            tvLeftNoname.setText("电表编号");
            tvLeftName.setText("充值人");
            tvLeftTime.setText("充值时间");
            tvLeftMoney.setText("充值金额");
        } else {
            tvLeftNoname.setText("水表编号");
            tvLeftName.setText("缴费人");
            tvLeftTime.setText("缴费时间");
            tvLeftMoney.setText("缴费金额");
            // Only water records get the cycle list. For electricity the RecyclerView gets no
            // adapter, so it stays empty.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            ListPayDetailAdapter detailMeterAdapter = new ListPayDetailAdapter();
            recyclerView.setAdapter(detailMeterAdapter);
            detailMeterAdapter.setNewData(payDetailBean.getCycles());
        }
        tvTradingNo.setText(payDetailBean.getTradingNo());
        tvMeterNo.setText(payDetailBean.getMeterNo());
        // Pay scene 0 maps to the property PC client and 1 to the mobile client. Any other value
        // leaves the field blank.
        String payScence = "";
        if (payDetailBean.getPayScence() == 0) {
            payScence = "物业pc端";
        } else if (payDetailBean.getPayScence() == 1) {
            payScence = "移动端";
        }
        tvPayScence.setText(payScence);
        tvPayTypeName.setText(payDetailBean.getPayTypeName());
        tvPayPeople.setText(payDetailBean.getPayPeople());
        tvCreateTime.setText(payDetailBean.getCreateTime());
        // Both amounts appear in their default string form followed by the yuan character, with no
        // rounding.
        tvMoney.setText(payDetailBean.getMoney() + "元");
        tvTrueMoney.setText(payDetailBean.getTrueMoney() + "元");
    }

    @Override
    protected void initEvents() {

    }
}
