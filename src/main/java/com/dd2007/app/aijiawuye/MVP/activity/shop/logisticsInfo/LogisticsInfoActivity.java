/*
 * Shows the delivery details of one order: the first item's price, text, count, spec and picture,
 * a courier label with a number, and a list of tracking steps. The data arrives as a serialized
 * bean in the launching intent. The jdOrderId value decides whether the waybill and orderTrack
 * fields or the delivery type and express fields are used, both for display and for the copy
 * button. Nothing here calls the presenter; the screen is filled only from the intent.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.logisticsInfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.cos.ListLogisticsInfoAdapter;
import com.dd2007.app.aijiawuye.adapter.cos.ListLogisticsInfoJDAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosLogisticsListResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;

import java.util.ArrayList;
import java.util.List;

public class LogisticsInfoActivity extends BaseActivity<LogisticsInfoContract.View, LogisticsInfoPresenter> implements LogisticsInfoContract.View {
    @BindView(R.id.iv_shopPic)
    ImageView ivShopPic;
    @BindView(R.id.tv_shopIntro)
    TextView tvShopIntro;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_logistics_no)
    TextView tvLogisticsNo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Stays null when the intent lacks the "logisticsInfoBean" extra; onViewClicked reads it
     * without a check.
     */
    private CosLogisticsListResponse.DataBean infoBean;

    @Override
    protected LogisticsInfoPresenter createPresenter() {
        return new LogisticsInfoPresenter(ClassName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_logistics_info);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("物流信息");
        setLeftButtonImage(R.mipmap.ic_back_black);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Without this extra nothing is filled in, and infoBean stays null.
        if (getIntent().hasExtra("logisticsInfoBean")) {
            infoBean = (CosLogisticsListResponse.DataBean) getIntent().getSerializableExtra("logisticsInfoBean");
            setOrderInfoBean(infoBean);
        }
    }

    private void setOrderInfoBean(CosLogisticsListResponse.DataBean dataBean) {
        List<CosLogisticsListResponse.DataBean.ItemBean> item = dataBean.getItem();
        // Only the first item is shown; the item list must hold at least one entry or get(0)
        // throws.
        CosLogisticsListResponse.DataBean.ItemBean itemBean = item.get(0);
        // Values are joined as text; for example, a price of 12.5 shows as "¥12.5" and a count of
        // 2 as "x2".
        tvPrice.setText("¥" + itemBean.getItemPrice());
        tvShopIntro.setText(itemBean.getItemInfo());
        tvCount.setText("x" + itemBean.getItemNum());
        tvSpecifications.setText(itemBean.getItemType());
        RequestOptions requestOptions = new RequestOptions();
        // The same image stands in while the picture loads and when the load fails.
        requestOptions.placeholder(R.mipmap.site);
        requestOptions.error(R.mipmap.site);
        Glide.with(this)
                .load(itemBean.getItemPath())
                .apply(requestOptions)
                .into(ivShopPic);
        // A non-empty jdOrderId selects the first waybill's delivery order id and the orderTrack
        // list. Otherwise the delivery type name and express number are joined with no separator,
        // and the list field fills the adapter.
        if (!TextUtils.isEmpty(dataBean.getJdOrderId())) {
            tvLogisticsNo.setText("京东配送" + dataBean.getWaybillCode().get(0).getDeliveryOrderId());
            List beans = dataBean.getOrderTrack();
            ListLogisticsInfoJDAdapter listLogisticsInfoJDAdapter = new ListLogisticsInfoJDAdapter();
            // show the tracking entries in reverse order
            List reversedBeans = new ArrayList<>();
            // Index i maps to size-1-i, so for three entries the new list holds positions 2, 1, 0.
            for (int i = 0; i < beans.size(); i++) {
                reversedBeans.add(beans.get(beans.size() - i - 1));
            }
            recyclerView.setAdapter(listLogisticsInfoJDAdapter);
            listLogisticsInfoJDAdapter.setNewData(reversedBeans);
        } else {
            tvLogisticsNo.setText(dataBean.getDeliveryTypeName() + dataBean.getExpressNo());
            List<CosLogisticsListResponse.DataBean.ListBean> listBeans = dataBean.getList();
            ListLogisticsInfoAdapter listLogisticsInfoAdapter = new ListLogisticsInfoAdapter();
            recyclerView.setAdapter(listLogisticsInfoAdapter);
            listLogisticsInfoAdapter.setNewData(listBeans);
        }
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Copies the same number shown in the logistics label, chosen by the same jdOrderId test, and
     * reports success or failure with a message. It needs infoBean, so it works only after the
     * intent has supplied it.
     */
    @OnClick(R.id.tv_copy)
    public void onViewClicked() {
        boolean isCopy;
        if (!TextUtils.isEmpty(infoBean.getJdOrderId())) {
            isCopy = AppTools.copy(infoBean.getWaybillCode().get(0).getDeliveryOrderId());
        } else {
            isCopy = AppTools.copy(infoBean.getExpressNo());
        }
        if (isCopy) {
            showMsg("复制成功");
        } else {
            showMsg("复制失败");
        }
    }

}
