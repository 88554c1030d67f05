/*
 * Shows one paged list of door records in a single RecyclerView, with the list chosen by the type
 * argument. initViews reads the type, builds the matching adapter and asks the presenter for page
 * 1. initEvents then hooks load-more on that adapter, so each scroll to the end requests the
 * current pageIndex. The presenter answers through the View methods, which fill or extend the
 * list, advance pageIndex and end load-more once the server's page count is passed.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag;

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
import com.dd2007.app.aijiawuye.adapter.smart.MyKeys.OpenRecordAdapter;
import com.dd2007.app.aijiawuye.adapter.smart.MyKeys.OpenSuperRecordAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.DoorOpenRecordResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

import java.util.List;

public class OpenRecordsFragment extends BaseFragment<OpenRecordsContract.View, OpenRecordsPresenter> implements OpenRecordsContract.View {
    public static final String TYPE = "type";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View parentView;
    /**
     * This is the 1-based page to request next. The load-more listeners send it, and the list
     * setters advance it after each delivered page.
     */
    private int pageIndex = 1;
    private OpenRecordAdapter adapter;
    private OpenSuperRecordAdapter adapterSuper;
    private boolean isFirst = true;
    String type;

    public static OpenRecordsFragment newInstance(String type) {
        OpenRecordsFragment fragment = new OpenRecordsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.recyclerview_single, container, false);
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getArguments() and the type string are dereferenced without checks, so the fragment has
        // to be created through newInstance with a non-null type.
        type = getArguments().getString(TYPE);
        // Each branch sends the first page request and creates only one adapter. Any type other
        // than the two matched strings falls through to the plain open-record query.
        if (type.equals("超级屏开门记录")) {
            mPresenter.querySuperScreenAllOpenRecord(pageIndex);
            adapterSuper = new OpenSuperRecordAdapter();
            adapterSuper.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data, null));
            recyclerView.setAdapter(adapterSuper);
        } else if (type.equals("对讲记录")) {
            mPresenter.queryCallRecord(pageIndex);
            adapterSuper = new OpenSuperRecordAdapter();
            adapterSuper.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data, null));
            recyclerView.setAdapter(adapterSuper);
        } else {
            mPresenter.appQueryOpenRecord(pageIndex);
            adapter = new OpenRecordAdapter();
            adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data, null));
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    protected void initEvents() {
        // Only the adapter built in initViews is non-null, so one load-more listener is attached.
        // This relies on initViews running first, as onViewCreated does.
        if (adapter != null) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.appQueryOpenRecord(pageIndex);
                }
            }, recyclerView);
        }
        if (adapterSuper != null) {
            adapterSuper.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The super adapter serves two record types, so the stored type picks which
                    // query fetches the next page.
                    if (type.equals("超级屏开门记录")) {
                        mPresenter.querySuperScreenAllOpenRecord(pageIndex);
                    } else if (type.equals("对讲记录")) {
                        mPresenter.queryCallRecord(pageIndex);
                    }
                }
            }, recyclerView);
        }
    }

    @Override
    protected OpenRecordsPresenter createPresenter() {
        return new OpenRecordsPresenter(ClassName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setOpenRecordsList(DoorOpenRecordResponse doorOpenRecordResponse) {
        List<DoorOpenRecordResponse.DataBean> list = doorOpenRecordResponse.getData();
        // Page 1 replaces the adapter data. Later pages end the running load-more and append.
        if (pageIndex == 1) {
            adapter.setNewData(list);
            isFirst = false;
        } else {
            adapter.loadMoreComplete();
            adapter.addData(list);
        }
        // Example: with pageIndex 1 and a page count of 1, pageIndex becomes 2, and 2 > 1 ends
        // loading. With a count of 3, loading stays open until the third page arrives.
        pageIndex++;
        if (pageIndex > doorOpenRecordResponse.getParms().getPageCount()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void setSuperRecordsList(SuperOpenRecordResponse superOpenRecordResponse) {
        List<SuperOpenRecordResponse.DataBean> list = superOpenRecordResponse.getData();
        if (pageIndex == 1) {
            adapterSuper.setNewData(list);
            isFirst = false;
        } else {
            adapterSuper.loadMoreComplete();
            adapterSuper.addData(list);
        }
        pageIndex++;
        // Same paging as setOpenRecordsList, but the page count is read directly from the response
        // rather than from getParms().
        if (pageIndex > superOpenRecordResponse.getPageCount()) {
            adapterSuper.loadMoreEnd();
        }
    }

    @Override
    public void setOpenRecordsListEnd() {
        // The presenter calls this on failed or unparsable replies. It ends load-more on whichever
        // adapter exists and leaves pageIndex unchanged.
        if (adapter != null) {
            adapter.loadMoreEnd();
        }
        if (adapterSuper != null) {
            adapterSuper.loadMoreEnd();
        }
    }

}
