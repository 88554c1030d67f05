/*
 * Shows the signed-in user's cards in a swipeable pager, with the selected card's balance
 * underneath, or a "no card" panel when the list is empty or could not be loaded. The presenter
 * fetches the list from initEvents and hands it back through showOneCardList, which replaces the
 * list and resets the selection to the first card. currentDataBean holds the selected card and is
 * shared by the click handlers and startBlance. A refresh event only sets isRefresh, and the
 * reload happens on the next onResume. Results from the scan and card-manager screens come back
 * through onActivityResult, which either changes a card's status or reloads the list.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.MVP.activity.one_card.balance.BalanceActivity;
import com.dd2007.app.aijiawuye.MVP.activity.one_card.card_manager.CardManagerActivity;
import com.dd2007.app.aijiawuye.MVP.activity.one_card.swipe_record.SwipeRecordActivity;
import com.dd2007.app.aijiawuye.MVP.activity.scan.ScanActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.OneCardListPageAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventOneCardRefresh;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OneCardPassResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneCardActivity extends BaseActivity<OneCardContract.View, OneCardPresenter> implements OneCardContract.View {
    @BindView(R.id.withoutCard)
    CardView withoutCard;
    @BindView(R.id.oneCardList)
    ViewPager oneCardList;
    /**
     * The current card list, replaced wholesale by showOneCardList; the page listener reads this
     * field, so it always indexes the latest list.
     */
    private List<OneCardPassResponse.DataBean> data;
    private OneCardListPageAdapter oneCardListPageAdapter;

    /**
     * Shared by the scan screen and the card-manager screen, so onActivityResult handles results
     * from both the same way.
     */
    private static final int REQUEST_CODE_SIGN = 10001;

    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.withCard)
    LinearLayout withCard;
    @BindView(R.id.swipeRecord)
    FrameLayout swipeRecord;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.layout_balance)
    FrameLayout layoutBalance;
    @BindView(R.id.cardManager)
    FrameLayout cardManager;
    /**
     * The card on the visible page; set by showOneCardList and onPageSelected, and read by every
     * card-specific action.
     */
    private OneCardPassResponse.DataBean currentDataBean;

    /**
     * Set by refreshData and consumed by onResume, so a refresh requested while another screen is
     * in front runs once this screen is visible again.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_one_card);
        isRefresh = false;
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            // The flag is cleared after the request, so a second resume without a new event does
            // not reload.
            mPresenter.requesOneCardList();
            isRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; it only marks the list as stale and does not reload
     * immediately.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventOneCardRefresh event) {
        isRefresh = true;

    }

    @Override
    protected OneCardPresenter createPresenter() {
        return new OneCardPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("我的一卡通");
        setLeftButtonImage(R.mipmap.ic_back_black);

        data = new ArrayList<>();
        oneCardListPageAdapter = new OneCardListPageAdapter(this, data);
        oneCardList.setAdapter(oneCardListPageAdapter);
        // The margin is in pixels and separates adjacent card pages.
        oneCardList.setPageMargin(20);
        oneCardList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the selection in step with the pager, so the balance text and the actions
                // below always refer to the card on screen.
                currentDataBean = data.get(position);
                balance.setText(currentDataBean.getChargeBalance() + "元");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initEvents() {
        mPresenter.requesOneCardList();
    }

    @OnClick({R.id.withoutCard, R.id.btn_add, R.id.swipeRecord, R.id.layout_balance, R.id.cardManager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the empty-state card and the add button open the scanner to bind a new card.
            case R.id.withoutCard:
            case R.id.btn_add: {

                //扫码界面
                Intent intent = new Intent(this, ScanActivity.class);
                intent.putExtra("scan_type", "ykt");
                // The result is handled in onActivityResult; bind or cancel flags there trigger a
                // list reload.
                startActivityForResult(intent, REQUEST_CODE_SIGN);
                break;
            }
            case R.id.swipeRecord: {    //刷卡记录
                Bundle bundle = new Bundle();
                bundle.putString("card_no", currentDataBean.getCardNo());
                startActivity(SwipeRecordActivity.class, bundle);
                break;
            }
            case R.id.layout_balance: { //余额查询
                // The balance screen is not opened directly: the presenter first queries the card
                // and calls startBlance only when the card qualifies.
                mPresenter.queryCardInfoByNo(currentDataBean.getCardNo());
                break;
            }
            case R.id.cardManager: {    //一卡通卡管理
                Intent intent = new Intent(this, CardManagerActivity.class);
                intent.putExtra("card_bean",currentDataBean);
                // The selected card is passed in; card manager returns it with a sign and flags
                // that onActivityResult reads.
                startActivityForResult(intent, REQUEST_CODE_SIGN);
                break;
            }
        }
    }

    @Override
    public void showOneCardList(List<OneCardPassResponse.DataBean> data) {
        // A null list comes from the presenter's error path. Null and empty lists both show the
        // no-card panel.
        if (data != null) {
            if (data.size() > 0) {
                withoutCard.setVisibility(View.GONE);
                withCard.setVisibility(View.VISIBLE);
                this.data = data;
                // The selection is set directly here rather than left to the page listener,
                // because selecting page 0 when the pager is already on page 0 does not produce a
                // page-selected callback.
                currentDataBean = data.get(0);
                balance.setText(currentDataBean.getChargeBalance() + "元");
                oneCardListPageAdapter.updateData(data);
                // The jump to page 0 is not animated, so a reload always lands on the first card.
                oneCardList.setCurrentItem(0, false);
            } else {
                withoutCard.setVisibility(View.VISIBLE);
                withCard.setVisibility(View.GONE);
            }
        } else {
            withoutCard.setVisibility(View.VISIBLE);
            withCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateCardStatus(String cardNo, int sign) {
        // Updates only the first card whose number matches. sign -1 sets disable state 2, and any
        // other sign sets 0. For example, card A with sign -1 gets state 2. The adapter is then
        // refreshed from the same list.
        if (data != null && data.size() > 0) {
            for (OneCardPassResponse.DataBean dataBean : data) {
                if (dataBean.getCardNo().equals(cardNo)) {
                    if (sign == -1) {
                        dataBean.setDisableState(2);
                    } else {
                        dataBean.setDisableState(0);
                    }
                    break;
                }
            }
            oneCardListPageAdapter.updateData(data);
            return;
        }
    }

    @Override
    public void startBlance() {
        Intent intent = new Intent(this,BalanceActivity.class);
        // Hands the selected card's balance and identifiers to the balance screen.
        intent.putExtra("card_balance",currentDataBean.getChargeBalance());
        intent.putExtra("card_no",currentDataBean.getCardNo());
        intent.putExtra("house_id",currentDataBean.getHouseId());
        intent.putExtra("company_id",currentDataBean.getCompanyId());
        intent.putExtra("card_type","1");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Intent parameter named data shadows the card-list field inside this method.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SIGN) {
            OneCardPassResponse.DataBean dataBean = (OneCardPassResponse.DataBean) data.getSerializableExtra("card_bean");
            int sign = data.getIntExtra("card_sign", 0);
            boolean isBind = data.getBooleanExtra("card_bind", false);
            boolean isCancel = data.getBooleanExtra("card_cancel", false);
            // open is true only when the requested sign fits the card's current state: sign 1 with
            // state 1 or 2, or sign -1 with state 0. For example, state 0 with sign -1 sends a
            // status change, and on success updateCardStatus sets the state to 2.
            boolean open = false;
            if (sign == 1 && (dataBean.getDisableState() == 1 || dataBean.getDisableState() == 2)) {//开卡
                open = true;
            }
            if (sign == -1 && dataBean.getDisableState() == 0) {
                open = true;
            }
            if (open) {
                mPresenter.updateCardStatus(dataBean.getCardNo(), sign);
            } else {
                // When no status change applies, a bind or cancel still changes which cards exist,
                // so the list is fetched again.
                if (isCancel || isBind) {
                    mPresenter.requesOneCardList();
                }
            }
        }
    }
}
