/*
 * Lets the user move money from one card to another card chosen from a list. The source card
 * number, its balance and the card list arrive as intent extras, and the first list entry is
 * preselected as the destination. The destination can be swapped through a picker screen, whose
 * choice comes back in onActivityResult. The submit click checks the typed amount locally, then
 * hands both card numbers and the amount text to the presenter, which calls turnOutIsTrue on
 * success. That method posts a refresh event and, after a delay, opens the transfer record list
 * and closes this screen.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.balance_turn_out;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.MVP.activity.one_card.balance_detailed.BalanceRecordListCommonActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventOneCardRefresh;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BalanceTurnOutActivity extends BaseActivity<BalanceTurnOutContract.View, BalanceTurnOutPresenter> implements BalanceTurnOutContract.View {

    /**
     * Request code for the card picker; onActivityResult acts only on an OK result that carries
     * this code.
     */
    private final static int REQUEST_SELECT_CARD = 10001;

    @BindView(R.id.card_number)
    TextView cardNumber;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.layout_turn_out_card)
    FrameLayout layoutTurnOutCard;
    @BindView(R.id.turn_out_money)
    EditText turnOutMoney;
    @BindView(R.id.btn_turn_out)
    TextView btnTurnOut;
    @BindView(R.id.iv_array_right)
    ImageView ivArrayRight;

    private List<AllChargeCardResponse.DataBean> dataBeanList;
    /**
     * Number of the card money is taken from; it is sent as cardNo and is also used to open the
     * transfer records.
     */
    private String cardNo;
    /**
     * Upper limit for the amount check; when the extra is missing it is 0.0, so any amount above
     * zero is refused as insufficient.
     */
    private double cardBalance;
    /**
     * Destination card, whose number is sent as transferCardNo; it stays null when the card list
     * is null or empty.
     */
    AllChargeCardResponse.DataBean selectBean;

    /**
     * Created with the activity on the main thread, so the delayed navigation after success also
     * runs on the main thread.
     */
    Handler handler = new Handler();

    @Override
    protected BalanceTurnOutPresenter createPresenter() {
        return new BalanceTurnOutPresenter(ClassName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        dataBeanList = (List<AllChargeCardResponse.DataBean>) intent.getSerializableExtra("card_list");
        cardNo = intent.getStringExtra("card_no");
        cardBalance = intent.getDoubleExtra("card_balance", 0.0);
        setView(R.layout.activity_balance_turn_out);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("余额转出");
        setLeftButtonImage(R.mipmap.ic_back_black);
        setRightButtonText("转出记录");

        // The arrow is shown only when there is more than one card, matching the row click, which
        // opens the picker only in that case.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            selectBean = dataBeanList.get(0);

            cardNumber.setText(selectBean.getCardNo());
            balance.setText(String.valueOf(selectBean.getCardMoney()));
            if (dataBeanList.size() > 1) {
                ivArrayRight.setVisibility(View.VISIBLE);
            } else {
                ivArrayRight.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_SELECT_CARD:
                        //回传选择的卡，更新卡号和余额
                        // Leaving the picker without a choice returns no card and keeps the current one.
                        AllChargeCardResponse.DataBean picked = (AllChargeCardResponse.DataBean) data.getSerializableExtra("card_bean");
                        if (picked != null) {
                            selectBean = picked;
                            cardNumber.setText(selectBean.getCardNo());
                            balance.setText(String.valueOf(selectBean.getCardMoney()));
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        // Opens the record list for the source card, not for the selected destination.
        Bundle bundle = new Bundle();
        bundle.putString("type", "turn_out_record");
        bundle.putString("card_no", cardNo);
        startActivity(BalanceRecordListCommonActivity.class, bundle);
    }

    @OnClick({R.id.layout_turn_out_card, R.id.btn_turn_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_turn_out_card:
                // The current list goes to the picker, and the choice is read back from the
                // card_bean extra in onActivityResult.
                if (dataBeanList != null && dataBeanList.size() > 1) {
                    Intent intent = new Intent(this, BalanceRecordListCommonActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "selectCard");
                    bundle.putString("card_no", cardNo);
                    bundle.putSerializable("card_list", (Serializable) dataBeanList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_SELECT_CARD);
                }
                break;
            case R.id.btn_turn_out:
                String money = turnOutMoney.getText().toString().trim();
                double amount;
                // Unparseable text, including an empty string, counts as 0, so "abc" gets the
                // greater-than-zero message, while empty input gets the enter-amount message
                // because that check runs first.
                try {
                    amount = Double.valueOf(money);
                } catch (NumberFormatException e) {
                    amount = 0.00d;
                }
                if (TextUtils.isEmpty(money)) {
                    showMsg("请输入转出金额");
                } else if (amount == 0.00d) {
                    showMsg("请输入大于0的金额");
                } else if (amount > cardBalance) {
                    showMsg("转出账户余额不足");
                } else {
                    // The trimmed text is sent as typed, not the parsed number, so "1.50" goes out
                    // as "1.50".
                    mPresenter.balanceTurnOut(cardNo, selectBean.getCardNo(), money);
                }
                break;
        }
    }

    //转出状态：转出成功
    @Override
    public void turnOutIsTrue() {
        showMsg("转出成功");
        //余额转出成功，同步更新会籍卡信息
        EventBus.getDefault().post(new EventOneCardRefresh());
        // After 1500 ms the record list for the source card opens and this screen finishes, so
        // going back does not return to the filled-in form.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("type", "turn_out_record");
                bundle.putString("card_no", cardNo);
                startActivity(BalanceRecordListCommonActivity.class, bundle);
                finish();
            }
        }, 1500);
    }
}
