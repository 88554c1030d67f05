/*
 * Shows a card's swipe records in four tabs of a ViewPager, each a RecyclerView with its own
 * adapter and page counter. initViews builds the tabs in the order door, super screen, elevator
 * control, charging. The adapters are keyed by record type: 0 door, 1 control, 2 charge, 3 super.
 * initEvents requests the first page of all four lists. Reaching the end of a list increments that
 * list's counter and asks the presenter for the next page, which comes back through one update
 * method per list. Door and control lists page by the server's pageIndex and pageCount, while
 * charging and super screen stop when a page comes back empty.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.swipe_record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListRecordForCardAdapter;
import com.dd2007.app.aijiawuye.adapter.PagerHasTitleAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CardRecordResponse;

import java.util.ArrayList;
import java.util.List;

public class SwipeRecordActivity extends BaseActivity<SwipeRecordContract.View, SwipeRecordPresenter> implements SwipeRecordContract.View {

    @BindView(R.id.tab_swipe_type)
    TabLayout tabSwipeType;
    @BindView(R.id.record)
    ViewPager record;

    private int pageSize = 15;
    /**
     * Page counters start at 1, one per list, and are pre-incremented before each load-more
     * request.
     */
    private int doorPageIndex = 1;
    private int controlPageIndex = 1;
    private int chargePageIndex = 1;
    private int superPageIndex = 1;
    /**
     * Card number from the "card_no" intent extra. It is sent with the door, control and charge
     * requests; the super screen request does not take it.
     */
    private String cardNo;

    /*
    分别是一卡通刷卡记录适配器，远云控梯记录适配器，云充电适配器，超级屏记录适配器
     */
    private ListRecordForCardAdapter doorAdapter;
    private ListRecordForCardAdapter controlAdapter;
    private ListRecordForCardAdapter chargeAdapter;
    private ListRecordForCardAdapter superAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setView(R.layout.activity_swipe_record);

    }

    @Override
    protected SwipeRecordPresenter createPresenter() {
        return new SwipeRecordPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("刷卡记录");
        setLeftButtonImage(R.mipmap.ic_back_black);

        List<String> mTitles = new ArrayList<>();
        mTitles.add("云门禁");
        mTitles.add("超级屏");
        mTitles.add("云梯控");
        mTitles.add("云充电");

        // 记录类型：0 门禁，1 梯控，2 充电，3 超级屏
        doorAdapter = new ListRecordForCardAdapter(0, this);
        doorAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));

        superAdapter = new ListRecordForCardAdapter(3, this);
        superAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));

        controlAdapter = new ListRecordForCardAdapter(1, this);
        controlAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));

        chargeAdapter = new ListRecordForCardAdapter(2, this);
        chargeAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));

        View doorView = initRecordView(doorAdapter, 0);
        View screenView = initRecordView(superAdapter, 3);
        View controlView = initRecordView(controlAdapter, 1);
        View chargeView = initRecordView(chargeAdapter, 2);

        // This list must stay in the same order as mTitles, since the pager adapter pairs views
        // and titles by position: the first tab is door, the second super screen.
        List<View> views = new ArrayList<>();
        views.add(doorView);
        views.add(screenView);
        views.add(controlView);
        views.add(chargeView);

        cardNo = getIntent().getStringExtra("card_no");

        PagerHasTitleAdapter titleAdapter = new PagerHasTitleAdapter(views, mTitles);
        record.setAdapter(titleAdapter);
        tabSwipeType.setupWithViewPager(record);
    }

    /*
    这个地方初始化请求数据，暂时用一卡通唯一标识为0，先来显示
     */
    @Override
    protected void initEvents() {
        // All four first-page requests go out together. The view contract has one update method
        // per list, so the order in which the answers arrive does not matter.
        mPresenter.requestCardRecord(0, doorPageIndex, cardNo);

        mPresenter.requestCardRecord(1, controlPageIndex, cardNo);

        mPresenter.queryAppChargeRecord(chargePageIndex, cardNo);

        mPresenter.querySuperScreenCardRecord(superPageIndex);
    }

    /**
     * Inflates one page holding a RecyclerView and wires the adapter's load-more callback to the
     * page counter for cardType. It then applies a vertical list layout with a divider. cardType
     * must be 0 to 3; any other value makes load-more send nothing.
     */
    private View initRecordView(ListRecordForCardAdapter adapter, int cardType) {
        View view = getLayoutInflater().inflate(R.layout.activity_recyclerview, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // cardType is captured by the anonymous listener, so each list advances only its own
        // counter. For example, the third load-more on the door list asks for page 4.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.e("SwipeRecordActivity", "----------" + cardType);
                if (cardType == 0) {
                    mPresenter.requestCardRecord(0, ++doorPageIndex, cardNo);
                } else if (cardType == 1) {
                    mPresenter.requestCardRecord(1, ++controlPageIndex, cardNo);
                } else if (cardType == 2) {
                    mPresenter.queryAppChargeRecord(++chargePageIndex, cardNo);
                } else if (cardType == 3) {
                    mPresenter.querySuperScreenCardRecord(++superPageIndex);
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getDrawable(R.drawable.shape_divider));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(divider);
        return view;
    }

    @Override
    public void updateDoorRecordData(CardRecordResponse mData) {
        // The counter is overwritten with the page the server says it returned. Traced with
        // pageCount 3: page 1 replaces the data; page 2 appends and re-arms load-more; page 3
        // calls loadMoreEnd(true) and then appends, so no further request is made.
        List<CardRecordResponse.DataBean> data = mData.getData();
        CardRecordResponse.ParmsBean parms = mData.getParms();
        doorPageIndex = parms.getPageIndex();
        if (doorPageIndex == parms.getPageCount()) {
            doorAdapter.loadMoreEnd(true);
        }
        if (parms.getPageIndex() == 1) {
            doorAdapter.setNewData(data);
            // disableLoadMoreIfNotFullPage turns load-more off when the first page does not fill
            // the screen, so a short list never asks for page 2.
            doorAdapter.disableLoadMoreIfNotFullPage();
        } else {
            doorAdapter.addData(data);
            if (doorPageIndex != parms.getPageCount()) {
                doorAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void updateControlRecordData(CardRecordResponse mData) {
        // Same paging rules as the door list, applied to the control adapter and its counter.
        List<CardRecordResponse.DataBean> data = mData.getData();
        CardRecordResponse.ParmsBean parms = mData.getParms();
        controlPageIndex = parms.getPageIndex();
        if (controlPageIndex == parms.getPageCount()) {
            controlAdapter.loadMoreEnd(true);
        }
        if (parms.getPageIndex() == 1) {
            controlAdapter.setNewData(data);
            controlAdapter.disableLoadMoreIfNotFullPage();
        } else {
            controlAdapter.addData(data);
            if (controlPageIndex != parms.getPageCount()) {
                controlAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void updateChargeRecordData(CardRecordResponse mData) {
        // Paging here ignores the response's parms: an empty or null page is the end signal. The
        // counter is only read to tell the first page from later ones.
        List<CardRecordResponse.DataBean> data = mData.getData();
        //判断是否有下一页使用data.isEmpty();
        if (data == null || data.isEmpty()) {
            chargeAdapter.loadMoreEnd(true);
            return;
        }
        // A counter of 1 means this is the first page, so the list is replaced. After two
        // load-mores the counter is 3, and the page is appended.
        if (chargePageIndex == 1) {
            chargeAdapter.setNewData(data);
            chargeAdapter.disableLoadMoreIfNotFullPage();
        } else {
            chargeAdapter.addData(data);
            chargeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void updateSuperRecordData(CardRecordResponse mData) {
        // Same empty-page rule as the charging list, using superPageIndex to choose between
        // replacing and appending.
        List<CardRecordResponse.DataBean> data = mData.getData();
        if (data == null || data.isEmpty()) {
            superAdapter.loadMoreEnd(true);
            return;
        }
        if (superPageIndex == 1) {
            superAdapter.setNewData(data);
            superAdapter.disableLoadMoreIfNotFullPage();
        } else {
            superAdapter.addData(data);
            superAdapter.loadMoreComplete();
        }
    }
}
