/*
 * Shows one flash-sale session as a paged list. onCreateView reads the session's arguments,
 * initViews picks the adapter and loads page 1, and a scroll listener asks for the next page when
 * the list reaches the bottom. Each page arrives in setVieBuyingListBean, which adds it to goods
 * and rebuilds groups from goods, so both adapters read the same data. Setting a remind on an
 * upcoming item reloads from page 1 once the server accepts it.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.marketing.vie_buying_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuyingSearch.VieBuyingSearchContract;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuyingSearch.VieBuyingSearchPresenter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.Marketing.VieBuyingAdapter;
import com.dd2007.app.aijiawuye.adapter.Marketing.VieBuyingOpenAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingRemindBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one flash-sale session of VieBuyingActivity. Arguments: Start, End (the session's
 * times) and State (0 started, 1 running, 2 upcoming). The session list is the search screen's
 * request without a keyword, so it shares that presenter.
 */
public class VieBuyingListFragment extends BaseFragment<VieBuyingSearchContract.View, VieBuyingSearchPresenter> implements VieBuyingSearchContract.View {

    /**
     * Goods per row group on a running session: even groups show as a grid, odd ones as a list.
     */
    private static final int GROUP_SIZE = 3;

    private String start;
    private String end;
    private int state;
    /**
     * These hold the last page received and the server's page total; the next request is for
     * pageIndex + 1 while pageIndex < pageCount.
     */
    private int pageIndex = 1;
    private int pageCount = 1;
    private final List<VieBuyingListBean.DataBean> goods = new ArrayList<>();
    private final List<ArrayList<VieBuyingListBean.DataBean>> groups = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;

    public VieBuyingListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview, container, false);
        // The fragment must be created with an arguments bundle; without one getArguments()
        // returns null and this line throws.
        start = getArguments().getString("Start");
        end = getArguments().getString("End");
        state = getArguments().getInt("State");
        recyclerView = view.findViewById(R.id.recyclerview);
        initViews();
        initEvents();
        return view;
    }

    @Override
    protected VieBuyingSearchPresenter createPresenter() {
        return new VieBuyingSearchPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only upcoming sessions get the flat list with remind buttons, fed by goods; started and
        // running ones get the grouped adapter, fed by groups.
        if (state == 2) {
            VieBuyingAdapter remindAdapter = new VieBuyingAdapter(getContext(), goods);
            remindAdapter.setOnItemClickListener(new VieBuyingAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    startActivity(new Intent(getContext(), ShopDetailsActivity.class)
                            .putExtra("itemId", goods.get(position).getItemId()));
                }
            });
            remindAdapter.setOnItemClickListenerremind(new VieBuyingAdapter.OnItemClickListenerremind() {
                @Override
                public void onClick(int position) {
                    VieBuyingListBean.DataBean bean = goods.get(position);
                    // Sends the item's spu id and its current remind flag as text, so a flag of 1
                    // is sent as "1".
                    mPresenter.getVieBuyingRemind(bean.getSpuId(), bean.getIsRemind() + "");
                }
            });
            adapter = remindAdapter;
        } else {
            // The open adapter starts the goods screen itself.
            adapter = new VieBuyingOpenAdapter(getContext(), groups);
        }
        recyclerView.setAdapter(adapter);
        mPresenter.getVieBuyingList(start, end, pageIndex, "");
    }

    @Override
    protected void initEvents() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Fires when scrolling stops and the list cannot move further down. With pageIndex
                // 2 and pageCount 3 it asks for page 3; with 3 and 3 it asks for nothing.
                // pageIndex itself only moves when the page arrives.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1) && pageIndex < pageCount) {
                    mPresenter.getVieBuyingList(start, end, pageIndex + 1, "");
                }
            }
        });
    }

    @Override
    public void setVieBuyingListBean(VieBuyingListBean bean) {
        // Page 1, or a reported page of 0, replaces the goods; any later page is appended to them.
        if (bean.getPageNum() <= 1) {
            goods.clear();
        }
        if (bean.getData() != null) {
            goods.addAll(bean.getData());
        }
        // A page number below 1 is stored as 1, so the next scroll request is for page 2.
        pageIndex = Math.max(bean.getPageNum(), 1);
        pageCount = bean.getPageCount();
        groups.clear();
        for (int i = 0; i < goods.size(); i += GROUP_SIZE) {
            // Cuts goods into runs of GROUP_SIZE, with a shorter last run: 7 goods give groups of
            // 3, 3 and 1. Each run is copied, so groups holds no sublist views into goods that a
            // later clear() would break.
            groups.add(new ArrayList<>(goods.subList(i, Math.min(i + GROUP_SIZE, goods.size()))));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setVieBuyingRemind(VieBuyingRemindBean bean) {
        if (bean.isState()) {
            // Reloading page 1 clears goods, so the list shows fresh remind flags but drops any
            // pages loaded after the first.
            pageIndex = 1;
            mPresenter.getVieBuyingList(start, end, pageIndex, "");
        } else {
            showMsg(bean.getMsg());
        }
    }
}
