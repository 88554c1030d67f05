/*
 * Shows the paged parking-record list and loads it lazily: the first page is requested only once
 * the view exists and the fragment is visible, and later pages when the list is scrolled to its
 * end. setUserVisibleHint and onViewCreated share the isViewCreat flag so that only one of them
 * starts the first request. pageIndex and pageSize live here and are passed to the presenter.
 * Replies come back through showParkHisotry or showErrorMsg, which drive the adapter's load-more
 * footer.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.ParkRecordFrag;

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
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarParkHistory;

import java.util.ArrayList;
import java.util.List;

public class ParkRecordFragment extends BaseFragment<ParkRecordContract.View, ParkRecordPresenter>
        implements ParkRecordContract.View,BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static final String TYPE = "type";

    private Activity mActivity;
    private ParkRecordAdapter adapter;
    private List<SmartCarParkHistory.DataBean> parklist;
    private View parentView;

    private boolean isFragmentVisiable = false;
    /*是否视图已被初始化*/
    private boolean isViewCreat;

    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity or this cast throws; mActivity is later used to inflate the
        // empty-data view.
        mActivity = (Activity)context;
    }

    public static ParkRecordFragment newInstance(String type) {
        ParkRecordFragment fragment = new ParkRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFiled();
    }

    private void initFiled(){
        isFragmentVisiable = false;
        isViewCreat = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //setUserVisibleHint是比onCreateView()、onActivityCreated()、onStart()、onResume()更早被调用的
        if (parentView == null) {
            return;
        }
        // Reaching here means a visibility change was handled with the view present, which keeps
        // the check in onViewCreated from starting a second first load.
        isViewCreat = true;
        if (isVisibleToUser) {
            FragmentVisiable(true);
            isFragmentVisiable = true;
        } else {
            // Hiding only counts as a change when the fragment was shown before;
            // FragmentVisiable(false) leaves the data as it is.
            if (isFragmentVisiable) {
                FragmentVisiable(false);
                isFragmentVisiable = false;
            }
        }
    }

    private void FragmentVisiable(boolean isVisiable){
        if (isVisiable){
            // Requests only while the list is empty, so showing the fragment again does not
            // reload. pageIndex is then still 1, so an empty first page is asked for again on each
            // later show.
            if (adapter != null && adapter.getData().size() == 0)
                mPresenter.queryParkHistory(pageSize, pageIndex);
        }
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //由于不会进入setUserVisibleHint方法，所以直接用getUserVisibleHint判断Fragment可见性
        if (!isViewCreat && getUserVisibleHint()) {
            FragmentVisiable(true);
            isFragmentVisiable = true;
        }
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ParkRecordAdapter();
        View emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_data, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(this,recyclerView);
        recyclerView.setAdapter(adapter);

        // parklist collects every page received so far and is the list the adapter starts with;
        // showParkHisotry appends to it.
        parklist = new ArrayList<>();
        adapter.setNewData(parklist);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected ParkRecordPresenter createPresenter() {
        return new ParkRecordPresenter(ClassName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // The index moves forward before the request, e.g. from 1 to 2 to fetch records 21 to 40
        // with a page size of 20.
        if (adapter.isLoadMoreEnable()){
            pageIndex++;
            mPresenter.queryParkHistory(pageSize, pageIndex);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // A failed later page goes back to the last loaded one, so the next load-more asks for it
        // again.
        if (pageIndex > 1) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showParkHisotry(List<SmartCarParkHistory.DataBean> list) {
        // A null data list is taken as the end of the records and closes the load-more footer.
        if (list == null){
            adapter.loadMoreEnd();
            return;
        }

        adapter.loadMoreComplete();
        // Fewer items than the page size marks the last page: with a size of 20, a reply of 7
        // records is shown and load-more is switched off, while 20 records keep it on.
        if (list.size() < pageSize){
            adapter.setEnableLoadMore(false);
        }
        parklist.addAll(list);
        adapter.replaceData(parklist);
    }

}
