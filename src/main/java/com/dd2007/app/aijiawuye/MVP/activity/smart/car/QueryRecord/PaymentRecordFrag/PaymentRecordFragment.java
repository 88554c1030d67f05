/*
 * Shows the paged payment-record list and loads it lazily: the first page is requested once the
 * view exists and the fragment is visible, and later pages when the list is scrolled to its end.
 * setUserVisibleHint and onViewCreated share isViewCreat so that only one of them starts the first
 * request. pageIndex and pageSize are kept here and passed to the presenter. Each reply arrives in
 * showHistoryData, which appends to the shared list and moves the load-more footer.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag;

import android.app.Activity;
import android.content.Context;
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
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarPayHistory;

import java.util.ArrayList;
import java.util.List;

public class PaymentRecordFragment extends BaseFragment<PaymentRecordContract.View, PaymentRecordPresenter>
        implements PaymentRecordContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static final String TYPE = "type";
    private Activity mActivity;
    private PaymentRecordAdapter adapter;
    private List<SmartCarPayHistory.DataBean> mDataBeanList;

    private View parentView;
    private boolean isFragmentVisiable;
    private boolean isViewCreat;

    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity or this cast throws; mActivity is used to inflate the
        // empty-data view.
        mActivity = (Activity) context;
    }

    public static PaymentRecordFragment newInstance(String type) {
        PaymentRecordFragment fragment = new PaymentRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.template_rv_no_refresh, container,false);
        ButterKnife.bind(this,parentView);
        initViews();
        initEvents();
        return parentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (parentView == null){
            return;
        }

        // Set once a visibility change is handled with the view present, so onViewCreated does not
        // start its own first load afterwards.
        isViewCreat = true;
        if (isVisibleToUser){
            onFragmentVisiableChange(true);
            isFragmentVisiable = true;
        }else {
            // Hiding only counts when the fragment was shown before; the hidden case leaves the
            // data untouched.
            if (isFragmentVisiable) {
                onFragmentVisiableChange(false);
                isFragmentVisiable = false;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVarible();
    }

    private void onFragmentVisiableChange(boolean isVisible){
        if (isVisible){
            // Requests only while the list is empty, so showing the fragment again does not
            // reload. pageIndex is then still 1, so an empty first page is asked for again on each
            // later show.
            if (adapter != null && adapter.getData().size() == 0){
                mPresenter.queryPayHistory(pageSize, pageIndex);
            }
        }
    }

    private void initVarible(){
        isFragmentVisiable = false;
        isViewCreat = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the view is built while the fragment is already visible, no later
        // setUserVisibleHint call may arrive, so the first page is requested here unless that
        // method already did it.
        if (isViewCreat == false && getUserVisibleHint()){
            onFragmentVisiableChange(true);
            isFragmentVisiable = true;
        }
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PaymentRecordAdapter();
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_data, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(this,recyclerView);
        recyclerView.setAdapter(adapter);

        // mDataBeanList gathers every page received and is the list the adapter starts with.
        mDataBeanList = new ArrayList<>();
        adapter.setNewData(mDataBeanList);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected PaymentRecordPresenter createPresenter() {
        return new PaymentRecordPresenter(ClassName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showHistoryData(List<SmartCarPayHistory.DataBean> dataBeanList) {
        // A null data list is taken as the end of the records and closes the load-more footer.
        if (dataBeanList == null){
            adapter.loadMoreEnd();
            return;
        }

        adapter.loadMoreComplete();
        // Fewer items than the page size marks the last page: with a size of 20, a reply of 7
        // records is shown and load-more is switched off.
        if (dataBeanList.size() < pageSize){
            adapter.setEnableLoadMore(false);
        }

        mDataBeanList.addAll(dataBeanList);
        adapter.replaceData(mDataBeanList);
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex moves forward before the reply is known, e.g. from 1 to 2 for records 21 to
        // 40.
        if(adapter.isLoadMoreEnable()){
            pageIndex++;
            mPresenter.queryPayHistory(pageSize, pageIndex);
        }
    }
}
