/*
 * Shows the user's refund orders in a vertical list whose rows link either to the order detail
 * screen or to the shop's web page. The base activity drives setup. onCreate sets the layout, and
 * initView then configures the title bar, the list and its click handling. newPresenter supplies
 * an OrderRefundListPresenter built with the base tag. Row clicks read the tapped item from the
 * adapter's data by position and pass it on through an Intent or a Bundle.
 */
package com.dd2007.app.aijiawuye.MVP.activity.order.order_refundlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.WebShop.WebShop;
import com.dd2007.app.aijiawuye.MVP.activity.order.order_info.OrderInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListOrderAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OrderInfoData;

public class OrderRefundListActivity extends BaseActivity implements OrderRefundListContract.IView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initView; it holds the rows that the click handler reads by position.
     */
    private ListOrderAdapter adapter;//列表适配器

    @Override
    protected BasePresenter newPresenter() {
        // Delegates to createPresenter, which declares the narrower OrderRefundListPresenter
        // return type.
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recyclerview);
    }

    protected OrderRefundListPresenter createPresenter() {
        return new OrderRefundListPresenter(tag);
    }

    @Override
    protected void initView() {
        initTitleBar(this);
        setTopTitle("我的退款");
        setLeftButtonImage(R.mipmap.ic_back_black);

        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ListOrderAdapter(this);

        // The adapter shows this view in place of rows while its data list is empty. It is
        // inflated without a parent, so layout params on the layout root are not applied.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_tuikuan, null));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row through the adapter passed to the callback; position indexes that
                // adapter's current data list.
                OrderInfoData orderBean = ((ListOrderAdapter) adapter).getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_look://查看订单详情
                        if (orderBean != null) {
                            Intent orderIntent = new Intent(OrderRefundListActivity.this, OrderInfoActivity.class);
                            // The detail screen receives both the list position and the row
                            // object, under these two keys.
                            orderIntent.putExtra("order_pos", position);
                            orderIntent.putExtra("order_bean", orderBean);
                            OrderRefundListActivity.this.startActivity(orderIntent);
                        }
                        break;
                    case R.id.tv_shop_name:
                        if (orderBean != null) {
                            // Copies the shop, merchant, house, property, contract, company and
                            // operator identifiers from the order into the bean the web shop page
                            // receives.
                            ShopH5Bean shopH5Bean = new ShopH5Bean();
                            shopH5Bean.setShopId(orderBean.getShopId());
                            shopH5Bean.setMerchantsId(orderBean.getBusinessId());
                            shopH5Bean.setHouseId(orderBean.getHouseId());
                            shopH5Bean.setPropertyId(orderBean.getPropertyId());
                            shopH5Bean.setContractNo(orderBean.getContractNo());
                            shopH5Bean.setfCompanyId(orderBean.getFCompanyId());
                            shopH5Bean.setqCompanyId(orderBean.getQCompanyId());
                            shopH5Bean.setOperatorId(orderBean.getOperatorId());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data_bean", shopH5Bean);
                            // The bean goes into a Bundle under "data_bean", and that Bundle is
                            // handed to openActivity with the key "bundle_bean".
                            openActivity(WebShop.class, bundle, "bundle_bean");
                        }
                        break;
                }

            }
        });

        // Attached only after the empty view and click listener are configured on the adapter.
        mRecyclerView.setAdapter(adapter);


    }

    @Override
    protected void initEvent() {

    }
}
