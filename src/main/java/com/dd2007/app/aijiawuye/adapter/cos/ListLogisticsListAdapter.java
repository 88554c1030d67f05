package com.dd2007.app.aijiawuye.adapter.cos;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.activity.shop.logisticsInfo.LogisticsInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosLogisticsListResponse;

import java.util.ArrayList;
import java.util.List;

//物流列表
public class ListLogisticsListAdapter extends BaseQuickAdapter<CosLogisticsListResponse.DataBean, BaseViewHolder> {

    public ListLogisticsListAdapter() {
        super(R.layout.listitem_logistics_list, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper,final CosLogisticsListResponse.DataBean item) {
        // Kept final so the click listeners below can capture it.
        final Context mContext = helper.itemView.getContext();
        RecyclerView rv_logistics = helper.getView(R.id.rv_logistics);
        rv_logistics.setLayoutManager(new LinearLayoutManager(mContext));
        // A non-empty JD order id selects this branch. It needs at least one waybill code and a
        // non-null track list.
        if (!TextUtils.isEmpty(item.getJdOrderId())) {  //判断 jd
            helper.setText(R.id.tv_logistics_no, "京东配送"
                    + item.getWaybillCode().get(0).getDeliveryOrderId());
            List<CosLogisticsListResponse.DataBean.OrderTrackBean> orderTrack = item.getOrderTrack();
            List<CosLogisticsListResponse.DataBean.OrderTrackBean> newList = new ArrayList<>();
            // The preview shows at most two steps taken from the end of the track list, last
            // first. For entries a, b, c, d, e it shows e then d.
            if (orderTrack.size() > 0) {
                newList.add(orderTrack.get(orderTrack.size() - 1));
            }
            if (orderTrack.size() >= 2) {
                newList.add(orderTrack.get(orderTrack.size() - 2));
            }
            // A new child adapter is made on every bind. Tapping either preview row opens the full
            // logistics page for this package.
            ListLogisticsInfoJDAdapter logisticsInfoAdapter = new ListLogisticsInfoJDAdapter();
            rv_logistics.setAdapter(logisticsInfoAdapter);
            logisticsInfoAdapter.setNewData(newList);
            logisticsInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, LogisticsInfoActivity.class);
                    intent.putExtra("logisticsInfoBean", item);
                    mContext.startActivity(intent);
                }
            });
        } else {    //原配送方式
            helper.setText(R.id.tv_logistics_no, item.getDeliveryTypeName() + item.getExpressNo());
            List<CosLogisticsListResponse.DataBean.ListBean> list = item.getList();
            List<CosLogisticsListResponse.DataBean.ListBean> newList = new ArrayList<>();
            // The standard list is previewed from the front: its first two entries, in order.
            if (list.size() > 0) {
                newList.add(list.get(0));
            }
            if (list.size() >= 2) {
                newList.add(list.get(1));
            }
            ListLogisticsInfoAdapter logisticsInfoAdapter = new ListLogisticsInfoAdapter();
            rv_logistics.setAdapter(logisticsInfoAdapter);
            logisticsInfoAdapter.setNewData(newList);
            logisticsInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, LogisticsInfoActivity.class);
                    intent.putExtra("logisticsInfoBean", item);
                    mContext.startActivity(intent);
                }
            });
        }
        RecyclerView rv_shopImgs = helper.getView(R.id.rv_shopimgs);
        rv_shopImgs.setLayoutManager(new GridLayoutManager(mContext, 5));
        GridShowImageAdapter showAdapter = new GridShowImageAdapter();
        rv_shopImgs.setAdapter(showAdapter);
        // Items are reduced to their image paths for a five-column grid, and every item is shown.
        List<CosLogisticsListResponse.DataBean.ItemBean> imgList = item.getItem();
        List<String> imgNewList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            imgNewList.add(imgList.get(i).getItemPath());
        }
        showAdapter.setNewData(imgNewList);
        // The copy button reports through the outer adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_copy);
    }
}
