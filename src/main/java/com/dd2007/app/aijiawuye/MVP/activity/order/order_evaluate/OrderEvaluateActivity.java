/*
 * Collects a rating and per-item reviews for an order, then submits them. The order comes from a
 * serialized "order_list" or "order_info" extra, or is fetched by "relationId" and delivered later
 * through showOrderInfo. The star bar writes its value into orderInfo, and the submit button sends
 * that same object to the presenter. The adapter reports which row is picking images through
 * setSelectedPosition, and onActivityResult attaches the picked media to that row. On success an
 * EventBusEvaluate carrying orderPos is posted and the screen closes.
 */
package com.dd2007.app.aijiawuye.MVP.activity.order.order_evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListOrderEvaluateViceAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusEvaluate;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OrderInfoData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 *
 * @describe 订单评价
 *
 */

public class OrderEvaluateActivity extends BaseActivity implements OrderEvaluateContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rat_shop)
    RatingBar ratShop;
    private OrderInfoData orderInfo;

    private ListOrderEvaluateViceAdapter viceAdapter;

    /**
     * Row index given by the adapter, which receives this activity as its View, before it opens
     * the picture picker; it starts at 0.
     */
    private int selectedPos;
    /*当前选中订单下标*/
    private int orderPos = -1;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays -1 when the caller gives no position; it is only passed back in the success event.
        orderPos = this.getIntent().getIntExtra("order_pos", -1);
        setView(R.layout.activity_order_evaluate);
    }

    protected OrderEvaluatePresenter newPresenter() {
        return new OrderEvaluatePresenter(className);
    }

    @Override
    protected void initView() {
        bindActivity(this);
        setTopTitle("发布评价");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Vertical scrolling is turned off for the list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(OrderEvaluateActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        viceAdapter = new ListOrderEvaluateViceAdapter(OrderEvaluateActivity.this, this);
        mRecyclerView.setAdapter(viceAdapter);
        // The sources are tried in order order_list, order_info, then relationId; the relationId
        // path is async and fills the screen through showOrderInfo.
        if (this.getIntent().getSerializableExtra("order_list") != null) {
            orderInfo = (OrderInfoData) (this.getIntent().getSerializableExtra("order_list"));
        } else if (this.getIntent().getSerializableExtra("order_info") != null) {
            orderInfo = (OrderInfoData) this.getIntent().getSerializableExtra("order_info");
        } else if (!TextUtils.isEmpty(this.getIntent().getStringExtra("relationId"))) {
            ((OrderEvaluatePresenter) mPresenter).queryOrderInfo(this.getIntent().getStringExtra("relationId"));
        }
        // Covers only the two intent paths; with none of the three extras the screen stays empty
        // and orderInfo stays null.
        if (orderInfo != null) showOrderInfo(orderInfo);

    }


    @Override
    protected void initListener() {
        /*星级点击事件*/
        ratShop.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is truncated before being stored as text, so 3.5 becomes "3"; a
                // change made before orderInfo arrives is dropped.
                if (orderInfo != null) orderInfo.setWfpj((int) rating + "");
            }
        });
    }

    /*评价订单*/
    @OnClick(R.id.btn_submit)

    public void onClick() {
        ((OrderEvaluatePresenter) mPresenter).submitEvaluate(orderInfo);
    }

    @Override
    public void setSelectedPosition(int position) {
        selectedPos = position;
    }

    /*显示订单信息*/
    @Override
    public void showOrderInfo(OrderInfoData bean) {
        // Replacing orderInfo here means later rating changes and the submit use the fetched or
        // passed order.
        orderInfo = bean;
        tvShopName.setText(bean.getShopName());
        viceAdapter.setNewData(bean.getVices());
    }

    @Override
    public void onEvaluateSuccess() {
        // orderPos lets the listener find which order in its list was rated.
        EventBus.getDefault().post(new EventBusEvaluate(true, orderPos));
        showMsg("评价成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                /*选择图片*/
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Replaces, not appends to, the image list of the row at selectedPos and
                    // redraws only that row.
                    viceAdapter.getData().get(selectedPos).setSelectList(selectList);
                    viceAdapter.notifyItemChanged(selectedPos);
                    break;
            }
        }
    }
}
