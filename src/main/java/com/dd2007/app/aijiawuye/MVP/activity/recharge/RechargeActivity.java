/*
 * Lets the user pick a balance top-up amount and opens the shared payment screen with an order for
 * it. Six grid items are built: five preset amounts plus a last item that shows a free-entry
 * field. The item click handler, the field's text watcher and the recharge button coordinate
 * through three pieces of state: rechargeMoney, oldPosition and the button's tag. The button
 * checks the amount according to the tag, then builds a PayMapBean of order parameters. It starts
 * AppPayAndPayTypePortalActivity for a result.
 */
package com.dd2007.app.aijiawuye.MVP.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListRechargeMoneyItemAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.RechargeMoneyItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RechargeActivity extends BaseActivity<RechargeContract.View, RechargePresenter> implements RechargeContract.View {


    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.rv_money_item)
    RecyclerView rvMoneyItem;
    @BindView(R.id.edt_input_money)
    EditText edtInputMoney;
    @BindView(R.id.ll_customRecharge)
    LinearLayout mLlCustomRecharge;
    @BindView(R.id.btn_recharge)
    Button mBtnRecharge;
    @BindView(R.id.rbtn_wx)
    RadioButton mRbtnWx;
    @BindView(R.id.ll_wxpay)
    LinearLayout mLlWxpay;
    @BindView(R.id.rbtn_alipay)
    RadioButton mRbtnAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    /**
     * The adapter reads and changes this list's choose flags directly. The custom-entry item must
     * stay last, because the click handler and the tag rely on it.
     */
    List<RechargeMoneyItemBean> moneyItems = new ArrayList<>();
    private ListRechargeMoneyItemAdapter moneyItemAdapter;
    /**
     * The amount that will be paid, as text. It is null when the custom item is chosen and its
     * field is empty.
     */
    private String rechargeMoney;
    private String payType = "wxPay";
    /**
     * Index of the item whose choose flag is set. It starts at 0 because the first preset is
     * created already chosen.
     */
    private int oldPosition = 0;

    /**
     * Values stored as the recharge button's tag, so the click handler knows which kind of amount
     * to validate.
     */
    private static class Fileds {
        public static final int MONEY_ITEM = 0;
        public static final int MONEY_CUSTOM = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recharge);
        // The check avoids registering twice, because EventBus throws if the same subscriber
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // WeChat is checked by default to match the initial value of payType.
        mRbtnWx.setChecked(true);
    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter(ClassName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("余额充值");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // The tag and amount start in step with the preselected first item, so tapping recharge
        // right away pays 10.
        mBtnRecharge.setTag(Fileds.MONEY_ITEM);
        moneyItems.add(new RechargeMoneyItemBean("10", true));
        rechargeMoney = "10";
        moneyItems.add(new RechargeMoneyItemBean("20"));
        moneyItems.add(new RechargeMoneyItemBean("30"));
        moneyItems.add(new RechargeMoneyItemBean("50"));
        moneyItems.add(new RechargeMoneyItemBean("100"));
        moneyItems.add(new RechargeMoneyItemBean("其他金额"));
        // Three columns lay the six items out as two rows of three.
        rvMoneyItem.setLayoutManager(new GridLayoutManager(this, 3));
        moneyItemAdapter = new ListRechargeMoneyItemAdapter(moneyItems, this);
        rvMoneyItem.setAdapter(moneyItemAdapter);

    }

    @Override
    protected void initEvents() {
        moneyItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListRechargeMoneyItemAdapter itemAdapter = (ListRechargeMoneyItemAdapter) adapter;
                List<RechargeMoneyItemBean> moneyItemBeans = itemAdapter.getData();
                // Choose flags change only when a different item is tapped; tapping the current
                // one again just recomputes the amount and tag.
                if (position != oldPosition) {
                    moneyItemBeans.get(oldPosition).setChoose(false);
                    moneyItemBeans.get(position).setChoose(true);
                }

                if (position == moneyItemBeans.size() - 1) {
                    mLlCustomRecharge.setVisibility(View.VISIBLE);
                    // Choosing the custom item takes the amount from the field, which is empty
                    // until text is typed, so an earlier preset is not carried over.
                    String typedMoney = edtInputMoney.getText().toString();
                    rechargeMoney = TextUtils.isEmpty(typedMoney) ? null : typedMoney;
                } else {
                    // Clearing the field fires the text watcher, which sets rechargeMoney to null.
                    // The next line must run after it, or a chosen preset would be left as null.
                    edtInputMoney.setText("");
                    rechargeMoney = moneyItemBeans.get(position).getItemMoney();
                    mLlCustomRecharge.setVisibility(View.GONE);
                }
                oldPosition = position;
                // The tag is MONEY_CUSTOM only for the last item. For example, position 5 of 6
                // gives MONEY_CUSTOM and position 2 gives MONEY_ITEM.
                mBtnRecharge.setTag(position == moneyItemBeans.size() - 1 ? Fileds.MONEY_CUSTOM : Fileds.MONEY_ITEM);
                itemAdapter.notifyDataSetChanged();
            }
        });
        edtInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit copies the field into rechargeMoney. For example, typing "25" gives
                // "25", and deleting it gives null.
                if (!TextUtils.isEmpty(editable.toString())) {
                    rechargeMoney = editable.toString();
                } else {
                    rechargeMoney = null;
                }
            }

        });


    }

    @OnClick({R.id.btn_recharge, R.id.ll_wxpay, R.id.ll_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                // The tag is always set to one of the two Fileds values before a click can happen,
                // so the unboxing cast finds an Integer.
                int rechargeType = (int) mBtnRecharge.getTag();
                if (rechargeType == Fileds.MONEY_ITEM) {
                    if (TextUtils.isEmpty(rechargeMoney)) {
                        ToastUtils.showLong("没有选择充值金额");
                        return;
                    }
                } else if (rechargeType == Fileds.MONEY_CUSTOM) {
                    // For a custom amount the field text itself is checked, not rechargeMoney. The
                    // two agree because the watcher mirrors the field.
                    if (TextUtils.isEmpty(edtInputMoney.getText().toString())) {
                        ToastUtils.showLong("自定义金额不能为空");
                        return;
                    }
                }
                UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
                PayMapBean map = new PayMapBean();
                map.setUrl(UrlStore.payNew.unifiedorder);
                Map<String, String> mapParams = new HashMap<>();
                // Company and house ids are sent only when home details are loaded; otherwise
                // those keys are left out.
                if (homeDetailBean != null) {
                    mapParams.put("companyId", homeDetailBean.getWycompanyId());
                    mapParams.put("houseId", homeDetailBean.getHouseId());
                }
                mapParams.put("payScence", "2");
                mapParams.put("typePay", "6");
                UserBean user = BaseApplication.getUser_2();
                // The same amount text goes into both payMoney and originalMoney, and yhMoney is
                // fixed at "0".
                mapParams.put("payMoney", rechargeMoney);
                mapParams.put("goodsDestial", "余额充值");
                mapParams.put("originalMoney", rechargeMoney);
                mapParams.put("yhMoney", "0");
                // User fields are added only when a user object exists.
                if (user != null) {
                    mapParams.put("userId", user.getUserId());
                    mapParams.put("userAccount", user.getPhone());
                    mapParams.put("userName", user.getUserName());
                }
                mapParams.put("tradeType", "6");
                mapParams.put("payUse", "5");
                mapParams.put("appType", "AJWY");
                map.setMap(mapParams);
                Intent intent = new Intent(this, AppPayAndPayTypePortalActivity.class)
                        .putExtra("map_bean", map)
                        .putExtra("payMoney", rechargeMoney + "")//应收金额
                        .putExtra("payState", "payElectricCost");
                // The payment screen's result comes back to this activity under request code
                // 20001.
                startActivityForResult(intent, 20001);
                break;

            case R.id.ll_wxpay:
                payType = "wxPay";
                mRbtnAlipay.setChecked(false);
                // Both radio buttons are set explicitly, so only the one matching payType stays
                // checked.
                mRbtnWx.setChecked(true);
                break;

            case R.id.ll_alipay:
                payType = "alipay";
                mRbtnWx.setChecked(false);
                mRbtnAlipay.setChecked(true);
                break;
            default:
                break;
        }
    }

}
