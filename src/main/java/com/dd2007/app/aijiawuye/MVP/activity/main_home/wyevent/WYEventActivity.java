/*
 * Lists the community's events for the currently selected home and opens a detail screen on tap.
 * initViews checks that a home is selected, then asks WYEventPresenter to load. The presenter
 * calls setWYEvents with the events and a parallel list of per-event counts. This activity stores
 * the counts and passes each one along by position.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent_into.WYEventInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListWYEventAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.WYEventResponse;

import java.util.List;

public class WYEventActivity extends BaseActivity<WYEventContract.View, WYEventPresenter> implements WYEventContract.View{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ListWYEventAdapter adapter;
    /**
     * Indexed like the adapter's data: numList.get(position) belongs to the event at the same
     * position.
     */
    private List<Integer> numList;

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recyclerview);
    }

    @Override
    protected WYEventPresenter createPresenter() {
        return new WYEventPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("小区活动");
        setLeftButtonImage(R.mipmap.ic_back_black);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        UserHomeBean.DataBean homeBean = BaseApplication.getHomeDetailBean();
        // Without a selected home there is no house id to request, and WYEventModel reads the same
        // home record, so the screen closes before any request is made.
        if (homeBean == null){
            showErrorMsg("数据异常，请重新选择认证房间");
            finish();
            return;
        }
        mPresenter.getWYEvents(homeBean.getWyHouseId());
    }

    @Override
    public void setWYEvents(List<WYEventResponse> response, final List<Integer> numList) {

        hideProgressBar();
        this.numList = numList;
        // A fresh adapter is built on each call and takes the counts as well as the event list.
        adapter = new ListWYEventAdapter(numList, this);
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(response);
        // Shown by the adapter when the response list is empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position){
                WYEventResponse response = (WYEventResponse) baseQuickAdapter.getData().get(position);
                Bundle bundle=new Bundle();
                // The keys "eyeventbean" and "eyeventnum" are the same strings as
                // WYEventApplyActivity's WYEVENT_BEAN and WYEVENT_NUM constants.
                bundle.putSerializable("eyeventbean",response);//对象
                bundle.putInt("eyeventnum",numList.get(position));
                startActivity(WYEventInfoActivity.class,bundle);
            }
        });

    }

}
