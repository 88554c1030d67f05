/*
 * Shows a receipt for a completed in-store payment, built from an order bean passed in the
 * launching Intent. When an optional "data_string" extra holds a positive number, the screen first
 * starts the RedPackage screen with that value. It then fills the six bound text views from the
 * bean and maps the payment-type code to a label. Its presenter has no behaviour of its own.
 */
package com.dd2007.app.aijiawuye.MVP.activity.pay.maidanPayResult;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.aijiawuye.MVP.activity.RedPachage.RedPackage;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitH5Bean;

public class MaidanPayResultActivity extends BaseActivity {


    /**
     * Intent extra key under which the caller must put a serializable OrderCommitH5Bean.
     */
    public static final String MAIDAN_RESULT = "maidanResult";
    @BindView(R.id.tv_pay_shopname)
    TextView tvPayShopname;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_realmoney)
    TextView tvPayRealmoney;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_indentno)
    TextView tvPayIndentno;


    public MaidanPayResultActivity() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setView(R.layout.activity_pay_result_maidan);
    }

    @Override
    protected BasePresenter createPresenter() {
        // An anonymous subclass with no overrides; the screen makes no requests of its own.
        return new BasePresenter() {
        };
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("买单凭证");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // The bean is used below without a null check, so any launch without this extra fails when
        // the first field is read.
        OrderCommitH5Bean orderCommitH5Bean = (OrderCommitH5Bean) getIntent().getSerializableExtra(MAIDAN_RESULT);
        String returnData = getIntent().getStringExtra("data_string");
        if (!TextUtils.isEmpty(returnData)) {
            // parseDouble throws NumberFormatException on non-numeric text. For example, "0" skips
            // the red-packet screen and "1.5" opens it with "1.5".
            if (Double.parseDouble(returnData) > 0) {
                Intent intent = new Intent(this, RedPackage.class);
                intent.putExtra("data_string", returnData);
                startActivity(intent);
            }
        }

        tvPayShopname.setText(orderCommitH5Bean.getShopName());
        tvPayMoney.setText(orderCommitH5Bean.getAllMoney());
        tvPayRealmoney.setText(orderCommitH5Bean.getRealPayMoney());
        // The time shown is the device's current time when the receipt is drawn, not a time
        // carried by the bean.
        tvPayTime.setText(TimeUtils.getNowString());
        tvPayIndentno.setText(orderCommitH5Bean.getIndentNo());
        // A switch on a String throws NullPointerException when the value is null. An unrecognised
        // code leaves the type view with its layout text.
        switch (orderCommitH5Bean.getPayType()) {
            case "yuE":
                tvPayType.setText("余额支付");
                break;
            case "alipay":
                tvPayType.setText("支付宝支付");
                break;
            case "wxPay":
                tvPayType.setText("微信支付");
                break;
            default:
                break;
        }

    }

    @Override
    protected void initEvents() {

    }

}
