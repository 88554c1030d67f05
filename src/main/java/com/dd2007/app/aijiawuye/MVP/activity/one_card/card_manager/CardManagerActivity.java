/*
 * Shows one card's enabled or disabled state and lets the user cancel the card's association.
 * initViews reads the card bean passed under "card_bean" and sets the sign field and the check
 * marks from its disable state. Tapping open or close updates sign and at once returns the bean,
 * sign and relationCancel flag to the caller through onLeftButtonClick. The cancel button asks for
 * confirmation in a SmartMeterSwitchDialog, then asks the presenter to cancel the association by
 * card number; the presenter's answer comes back through relationCancelStauts.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.card_manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventOneCardRefresh;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OneCardPassResponse;
import com.dd2007.app.aijiawuye.view.dialog.SmartMeterSwitchDialog;

import org.greenrobot.eventbus.EventBus;

public class CardManagerActivity extends BaseActivity<CardManagerContract.View, CardManagerPresenter> implements CardManagerContract.View {

    @BindView(R.id.SysStatusBar)
    View SysStatusBar;
    @BindView(R.id.btnLeft)
    Button btnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnLeft2)
    Button btnLeft2;
    @BindView(R.id.open_sign)
    ImageView openSign;
    @BindView(R.id.open)
    FrameLayout open;
    @BindView(R.id.close_sign)
    ImageView closeSign;
    @BindView(R.id.close)
    FrameLayout close;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;


    /**
     * 1 表示启用  -1 表示禁用
     */
    private int sign;

    /**
     * Card passed in by the caller. It goes back unchanged as "card_bean" in the result, and it
     * supplies the card number for the cancel request.
     */
    private OneCardPassResponse.DataBean dataBean;

    /*
    解除关联的标识，false表示此卡与别人存在关联
     */
    private boolean relationCancel = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setView(R.layout.activity_card_manager);
    }

    @Override
    protected CardManagerPresenter createPresenter() {
        return new CardManagerPresenter(ClassName);
    }

    @Override
    protected void initViews() {

        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("卡片管理");

        Intent intent = getIntent();
        // The caller must put a OneCardPassResponse.DataBean under "card_bean", because the checks
        // below read it straight away.
        dataBean = (OneCardPassResponse.DataBean) intent.getSerializableExtra("card_bean");

        // Disable state 1 shows the card as disabled and makes both status frames non-clickable,
        // so only the cancel button is meant to act. State 2 shows it as disabled but keeps the
        // frames clickable. Any other value shows it as enabled with sign 1.
        if (dataBean.getDisableState() == 1) {

            sign = -1;

            closeSign.setVisibility(View.VISIBLE);
            openSign.setVisibility(View.GONE);

            //说明此卡只能被取消关联，不能操作卡片状态
            open.setClickable(false);
            close.setClickable(false);

        } else if (dataBean.getDisableState() == 2) {

            sign = -1;

            closeSign.setVisibility(View.VISIBLE);
            openSign.setVisibility(View.GONE);

        } else {

            /*
            1表示 只开启权限，
             */
            sign = 1;
            closeSign.setVisibility(View.GONE);
            openSign.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.open, R.id.close, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open:

                closeSign.setVisibility(View.GONE);
                openSign.setVisibility(View.VISIBLE);
                sign = 1;
                // Choosing a state ends the screen at once. onLeftButtonClick is reused to send
                // the result, so the caller sees card_sign 1 without any network call here.
                onLeftButtonClick(null);

                break;

            case R.id.close:
                closeSign.setVisibility(View.VISIBLE);
                openSign.setVisibility(View.GONE);
                sign = -1;
                // Same as open, but the result reports card_sign -1.
                onLeftButtonClick(null);


                break;

            case R.id.btn_cancel:

                // The request is sent only when the dialog reports a positive choice (b true);
                // declining leaves everything as it was.
                SmartMeterSwitchDialog smartMeterSwitchDialog = new SmartMeterSwitchDialog.Builder(CardManagerActivity.this)
                        .setContent("取消关联后余额留存卡内，该卡可以重新关联其他人。").setmListener(new SmartMeterSwitchDialog.OnDialogSelectClickListener() {
                            @Override
                            public void dialogSelect(boolean b) {

                                if (b) {

                                    mPresenter.relationCancel(dataBean.getCardNo());

                                }

                            }
                        }).create();

                smartMeterSwitchDialog.show();
        }
    }

    /**
     * The back button and both state taps end here. The result always carries the card bean, the
     * current sign (1 or -1) and relationCancel, with RESULT_OK even when nothing changed.
     */
    @Override
    public void onLeftButtonClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("card_bean", dataBean);
        intent.putExtra("card_sign", sign);
        intent.putExtra("card_cancel", relationCancel);
        setResult(RESULT_OK, intent);
        finish();
    }

    //状态修改
    @Override
    public void relationCancelStauts(boolean state, String msg) {

        if (state) {

            // On success an EventOneCardRefresh is posted so listening card lists reload. The
            // screen then closes through finish() directly, so on this path no result intent is
            // set by onLeftButtonClick.
            relationCancel = true;

            //解除关联成功后通知列表刷新
            ToastUtils.showShort("取消关联成功");
            EventBus.getDefault().post(new EventOneCardRefresh());
            finish();


        } else {
            // On failure the screen stays open and shows the server's message.
            relationCancel = false;
            ToastUtils.showShort(msg);
        }

    }
}
