/*
 * Shows a paged list of flash-sale items for a search name and time window taken from the
 * launching Intent, and lets the user open an item or change its start reminder. onCreate copies
 * the extras into fields, and every list request reuses those fields. initViews sets up the list
 * and asks the presenter for page 1. The presenter answers through setVieBuyingListBean and
 * setVieBuyingRemind. A successful reminder change reloads from page 1.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuyingSearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.Marketing.ListVieBuyingSearchAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingRemindBean;

import java.util.ArrayList;

public class VieBuyingSearchActivity extends BaseActivity<VieBuyingSearchContract.View, VieBuyingSearchPresenter> implements VieBuyingSearchContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ListVieBuyingSearchAdapter adapter;

    /**
     * Page number sent as pageNum with each list request. The reminder callback resets it to 1
     * before reloading.
     */
    int pageIndex = 1;

    /**
     * Search keyword and time-window bounds. Each stays an empty string when its extra is absent.
     * The model then leaves out the keyword but still sends empty startTime and endTime.
     */
    String searchName = "";
    String start = "";
    String end = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hasExtra checks keep the empty-string defaults, instead of null, when the caller
        // leaves an extra out.
        if (getIntent().hasExtra("searchName")) {
            searchName = getIntent().getStringExtra("searchName");
        }
        if (getIntent().hasExtra("start")) {
            start = getIntent().getStringExtra("start");
        }
        if (getIntent().hasExtra("end")) {
            end = getIntent().getStringExtra("end");
        }
        setView(R.layout.activity_recyclerview);
    }

    @Override
    protected VieBuyingSearchPresenter createPresenter() {
        return new VieBuyingSearchPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("限时抢购");
        setTitleColor(R.color.white);
        setStatusColor(R.color.red_F9526C);
        setLeftButtonImage(R.mipmap.ic_back_white);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListVieBuyingSearchAdapter();
        recyclerView.setAdapter(adapter);
        // First load always asks for page 1, using the values read in onCreate.
        mPresenter.getVieBuyingList(start, end, pageIndex, searchName);
    }

    @Override
    protected void initEvents() {
        // Child-view taps split on isStart. A started item (isStart == 1) opens its details by
        // itemId. Any other item sends its spuId and its current isRemind value, as a string, to
        // the reminder request.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the activity's adapter field and cast to DataBean, so the
                // list must hold only DataBean items.
                VieBuyingListBean.DataBean bean = (VieBuyingListBean.DataBean) VieBuyingSearchActivity.this.adapter.getData().get(position);
                if (bean.getIsStart() == 1) {
                    Intent intent = new Intent(getContext(), ShopDetailsActivity.class);
                    intent.putExtra("itemId", bean.getItemId());
                    startActivity(intent);
                } else {
                    mPresenter.getVieBuyingRemind(bean.getSpuId(), bean.getIsRemind() + "");
                }
            }
        });
        // Tapping the row itself opens the details for every item, whether or not it has started.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VieBuyingListBean.DataBean bean = (VieBuyingListBean.DataBean) VieBuyingSearchActivity.this.adapter.getData().get(position);
                Intent intent = new Intent(getContext(), ShopDetailsActivity.class);
                intent.putExtra("itemId", bean.getItemId());
                startActivity(intent);
            }
        });
    }

    /**
     * A pageNum of 0 clears the list, 1 replaces it and any other value appends, so page 2 adds to
     * page 1. Load-more is then marked complete, and when pageNum equals pageCount (for example 3
     * of 3, or 0 of 0) it is marked ended.
     */
    @Override
    public void setVieBuyingListBean(VieBuyingListBean bean) {
        if (bean.getPageNum() == 0) {
            adapter.setNewData(new ArrayList<>());
        } else if (bean.getPageNum() == 1) {
            adapter.setNewData(bean.getData());
        } else {
            adapter.addData(bean.getData());
        }
        adapter.loadMoreComplete();
        if (bean.getPageNum() == bean.getPageCount()) {
            adapter.loadMoreEnd(true);
        }
    }

    /**
     * On success the list is fetched again from page 1, so the changed reminder state shows. On
     * failure only the server message is shown.
     */
    @Override
    public void setVieBuyingRemind(VieBuyingRemindBean bean) {
        if (bean.isState()) {
            pageIndex = 1;
            mPresenter.getVieBuyingList(start, end, pageIndex, searchName);
        } else {
            showMsg(bean.getMsg());
        }
    }
}
