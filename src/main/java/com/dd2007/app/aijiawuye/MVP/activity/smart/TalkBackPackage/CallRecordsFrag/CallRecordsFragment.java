/*
 * Lists talk-back call records for a chosen room in a paged RecyclerView. setSelectRoomId stores
 * the room and restarts at page 1. getData asks the presenter for the current page, and the
 * presenter answers through setCallRecordsList, which replaces or appends the data and advances
 * start_page. Scrolling to the end fires the adapter's load-more listener, which fetches the next
 * page by the same path. No request is made when there is no room or the room is of type 0.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.CallRecordsFrag;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.talkback.CallRecordZZWAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.TalkbackRoomBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.CallRecordsResponse;

import java.util.ArrayList;

public class CallRecordsFragment extends BaseFragment<CallRecordsContract.View, CallRecordsPresenter> implements CallRecordsContract.View {
    public static final String ROOMID = "roomId";
    private View parentView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CallRecordZZWAdapter adapterZZW;
    private TalkbackRoomBean roomBean;
    /**
     * This is the 1-based page to fetch next; it goes up after each page that loads and is reset
     * to 1 when a new room is selected.
     */
    private int start_page = 1;

    /**
     * The arguments bundle is empty; the room is supplied later through setSelectRoomId.
     */
    public static CallRecordsFragment newInstance() {
        Bundle args = new Bundle();
        CallRecordsFragment fragment = new CallRecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.recyclerview_single, container, false);
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapterZZW = new CallRecordZZWAdapter();
        // The adapter shows this when its list is empty, including after a first page that failed
        // and was cleared.
        adapterZZW.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data, null));
        recyclerView.setAdapter(adapterZZW);
    }

    @Override
    protected void initEvents() {
        // The listener fires near the end of the list and reuses start_page, which
        // setCallRecordsList has already moved past the last loaded page.
        adapterZZW.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, recyclerView);

    }

    @Override
    protected CallRecordsPresenter createPresenter() {
        return new CallRecordsPresenter(ClassName);
    }

    private void getData() {
        // Without a room there is nothing to query, so load-more requests made before
        // setSelectRoomId are ignored.
        if (roomBean == null) {
            return;
        }
        // Type 0 rooms make no request; other types read their property id from getZzwRoom.
        if (roomBean.getRoomType() == 0) {
            return;
        }
        String propertyId = roomBean.getZzwRoom().getPropertyId();
        mPresenter.queryCallRecord(propertyId, start_page);
    }

    public void setSelectRoomId(TalkbackRoomBean roomBean) {
        this.roomBean = roomBean;
        // Resetting the page makes the next response replace the previous room's records instead
        // of being appended to them.
        start_page = 1;
        getData();
    }

    @Override
    public void setCallRecordsList(CallRecordsResponse callRecordsList) {
        // On page 1 clears the list; on later pages keeps the loaded pages and marks the load-more as failed.
        if (callRecordsList == null) {
            if (start_page > 1) {
                adapterZZW.loadMoreFail();
                return;
            }
            adapterZZW.setNewData(new ArrayList<>());
            return;
        }

        CallRecordsResponse.ParmsBean parms = callRecordsList.getParms();
        // Example: with pageCount 3, pages 1, 2 and 3 load in turn. Page 1 replaces the data and
        // turns load-more back on, and pages 2 and 3 append.
        if (start_page == 1) {
            adapterZZW.setNewData(callRecordsList.getData());
            adapterZZW.setEnableLoadMore(true);
        } else {
            adapterZZW.addData(callRecordsList.getData());
        }
        start_page++;
        // When the returned pageIndex equals pageCount, the last page has arrived and load-more is
        // ended, so scrolling fires no further requests; with pageCount 3, the response for page 3
        // ends it.
        if (parms.getPageCount() == parms.getPageIndex()) {
            //最后一页
            adapterZZW.loadMoreEnd(true);
        } else {
            adapterZZW.loadMoreComplete();
        }
    }

}
