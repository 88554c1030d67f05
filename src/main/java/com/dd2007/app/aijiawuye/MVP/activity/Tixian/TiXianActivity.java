/*
 * Lets the user withdraw part of an available balance to an 11-digit account. onCreate reads the
 * balance, shows it rounded, and asks the presenter whether a payment password exists; if none
 * exists, a dialog offers to leave for password setup. A tap on the withdraw button checks the
 * account and amount locally, then opens InputPwdActivity for a result. The returned password goes
 * to the presenter, and on checkPwdSuccess the account and amount saved at tap time are sent on
 * for signing and withdrawal. tixianSuccess shows the server's message and closes the screen.
 */
package com.dd2007.app.aijiawuye.MVP.activity.Tixian;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.aijiawuye.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;

import java.math.BigDecimal;

/**
 * 余额提现
 */
public class TiXianActivity extends BaseActivity<TiXianContact.View, TiXianPresenter> implements TiXianContact.View, DDTextDialog.DialogTextClickListener {

    /**
     * Request code matched in onActivityResult to pick out the password screen's reply.
     */
    public static final int REQUEST_PWD = 1001;
    public static final String DATA_STRING = "data_string";
    @BindView(R.id.edtv_account)
    EditText mEdtvAccount;
    @BindView(R.id.edtv_tixianMoney)
    EditText mEdtvTixianMoney;
    @BindView(R.id.tv_tixian)
    TextView mTvTixian;
    @BindView(R.id.tv_canTixianMoney)
    TextView mTvCanTixianMoney;

    /**
     * Balance string from the intent, kept so that each tap compares against it again.
     */
    private String canUseMoney;
    /**
     * Set on each tap and read later in checkPwdSuccess, so they hold the values from the tap that
     * opened the password screen.
     */
    private String tixianMoney;
    private String account;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.tixian);
        // An empty or absent extra ends the screen before any network call is made.
        canUseMoney = getIntent().getStringExtra(DATA_STRING);
        if (TextUtils.isEmpty(canUseMoney)) {
            showErrorMsg("数据异常，请重试");
            finish();
            return;
        }
        mPresenter.checkIsSetpwd();
        Double usableMoney = Double.valueOf(canUseMoney);
        // Rounds half up to two decimals for display only. For example, "99.999" becomes 100.0 and
        // is shown as "可提现金额:100.0元", because double's toString drops trailing zeros. The check at
        // tap time uses the unrounded value.
        double roundedMoney = new BigDecimal(usableMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mTvCanTixianMoney.setText("可提现金额:" + roundedMoney + "元");
    }

    @Override
    protected TiXianPresenter createPresenter() {
        return new TiXianPresenter(ClassName);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("余额提现");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }

    @OnClick(R.id.tv_tixian)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tixian:
                tixianMoney = mEdtvTixianMoney.getText().toString();
                account = mEdtvAccount.getText().toString();
                // The account must be 11 characters and start with "1"; for example, "13800000000"
                // passes and "23800000000" fails.
                if (account.length() != 11 || !account.substring(0, 1).equals("1")) {
                    showErrorMsg("请确认手机号是否正确");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    showErrorMsg("支付账户不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tixianMoney)) {
                    showErrorMsg("提现金额不能为空");
                    return;
                }
                double amount;
                try {
                    amount = Double.parseDouble(tixianMoney);
                } catch (NumberFormatException e) {
                    showErrorMsg("请输入正确的提现金额");
                    return;
                }
                // Over-balance is checked before the 300 minimum. For example, 350 against a
                // balance of 320 reports insufficient funds, while 250 against 500 reports the
                // minimum.
                double usableMoney = Double.parseDouble(canUseMoney);
                if (amount > usableMoney) {
                    showErrorMsg("可提现金额不足");
                    return;
                }
                if (amount < 300) {
                    showErrorMsg("提现金额不能小于300");
                    return;
                }
                // The password screen opens only after every check passes, and nothing is sent to
                // the server until it returns.
                startActivityForResult(new Intent(this, InputPwdActivity.class), REQUEST_PWD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled password screen, or one that returns no data, sends nothing; the password is
        // read from the "pwd" extra.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_PWD) {
                    String pwd = data.getStringExtra("pwd");
                    mPresenter.checkPwd(pwd);
                }
            }
        }
    }

    @Override
    public void checkPwdSuccess() {
        // Uses the account and amount captured in onViewClicked rather than reading the fields
        // again.
        mPresenter.tokenSwitchSign(account, tixianMoney);
    }

    @Override
    public void tixianSuccess(String msg) {
        showErrorMsg(msg);
        finish();
    }

    @Override
    public void onConfirmClick(int position) {
    }

    @Override
    public void isSetPwdFailed() {
        initSetPwdDialog();
    }

    /**
     * Hides the progress bar before prompting; the dialog's confirm and cancel callbacks below
     * both finish this screen.
     */
    private void initSetPwdDialog() {
        hideProgressBar();
        new DDTextDialog.Builder(this).
                setContent("您未设置支付密码，是否跳转到设置支付密码界面").
                setClickListener(this).
                create().show();
    }

    @Override
    public void onConfirmClick() {
        // Confirm leaves for GetAuthcodeActivity with page_type 10005 and closes this screen, so
        // withdrawal must be started again afterwards.
        Intent intent = new Intent(this, GetAuthcodeActivity.class);
        intent.putExtra("page_type", 10005);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCancelClick() {
        // Declining to set a password also closes the screen, since the withdrawal flow needs one.
        finish();
    }
}
