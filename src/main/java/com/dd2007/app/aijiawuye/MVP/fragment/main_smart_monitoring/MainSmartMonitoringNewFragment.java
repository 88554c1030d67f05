/*
 * Shows the camera list for the current home in a pull-to-refresh RecyclerView and opens playback
 * screens from its items. The list is loaded lazily: setUserVisibleHint and onViewCreated together
 * call onFragmentVisiableChange once the view exists and the fragment is visible. Becoming
 * invisible cancels requests tagged with ClassName and stops the refresh. Loads go through
 * MainSmartMonitoringPresenter, which answers with setMonitoringList or onRefreshError. Both load
 * paths first check that BaseApplication has home details; otherwise they end the refresh and show
 * a toast.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_monitoring;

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

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.DDEvent;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MonitoringDB.MonitoringDBActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MonitoringDB.MonitoringPlayAliActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListSmartMonitoringNewAdapter;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MonitoringBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class MainSmartMonitoringNewFragment extends BaseFragment<MainSmartMonitoringContract.View, MainSmartMonitoringPresenter> implements MainSmartMonitoringContract.View, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private Activity mActivity;
    private ListSmartMonitoringNewAdapter adapter;
    public static final String TYPE = "type";
    private View parentView;
    private boolean isFragmentVisible;   //Fragment可见状态标识
    /**
     * isFragmentVisible records the last visibility passed to onFragmentVisiableChange, so a hide
     * is acted on only after a show. isHaveCreatView becomes true once setUserVisibleHint runs
     * with a view present, which tells onViewCreated that the hint path already handles loading.
     */
    private boolean isHaveCreatView; //是否已创建视图

    /**
     * Creates the fragment with the type string stored in its arguments under TYPE.
     */
    public static MainSmartMonitoringNewFragment newInstance(String type) {
        MainSmartMonitoringNewFragment fragment = new MainSmartMonitoringNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hideProgressBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onCreateView has set parentView is ignored, because there are
        // no views to load into yet; onViewCreated checks the hint instead.
        if (parentView == null) {
            return;
        }
        isHaveCreatView = true;
        if (isVisibleToUser) {
            onFragmentVisiableChange(true);
            isFragmentVisible = true;
            return;
        }
        // A hide cancels work only if the fragment was shown before, so an initial false hint does
        // nothing.
        if (isFragmentVisible) {
            onFragmentVisiableChange(false);
            isFragmentVisible = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before initEvents, which uses mRecyclerView. mActivity is
        // already set at this point because onAttach runs before onCreateView.
        parentView = inflater.inflate(R.layout.activity_recyclerview_smartrefresh, container, false);
        ButterKnife.bind(this, parentView);
        initEvents();
        mSmartRefresh.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled, since setMonitoringList replaces the list as a whole.
        mSmartRefresh.setEnableLoadMore(false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState); // 视图创建完成后，若当前可见则加载数据
        // Covers a fragment that is already visible when its view is created, because
        // setUserVisibleHint returned early while parentView was still null.
        if (!isHaveCreatView && getUserVisibleHint()) {
            onFragmentVisiableChange(true);
            isFragmentVisible = true;
        }
    }

    /**
     * 可见状态变化时加载数据或取消请求
     *
     * @param isVisible 是否显示
     */
    private void onFragmentVisiableChange(boolean isVisible) {
        if (isVisible) {
            initViews(); // 可见，列表为空时加载数据
        } else {
            // OkHttpUtils cancels pending calls carrying this tag; ClassName is also the TAG given
            // to the presenter in createPresenter.
            OkHttpUtils.getInstance().cancelTag(ClassName); // 隐藏，取消网络访问
            mSmartRefresh.finishRefresh();
        }
    }


    @Override
    protected void initViews() {
        // Only an existing, empty adapter triggers a load, so showing the fragment again after the
        // list is filled does not fetch again. Pull-to-refresh in onRefresh skips this check.
        if (adapter != null && adapter.getData().size() == 0) {
            if (BaseApplication.getHomeDetailBean() != null) {
                mPresenter.getMonitoringList();
            }else {
                mSmartRefresh.finishRefresh();
                ToastUtils.showShort("暂无业主信息，无法获取摄像头");
            }
        }
    }

    @Override
    protected void initEvents() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is created here, so initViews does nothing until onCreateView has run.
        adapter = new ListSmartMonitoringNewAdapter(this);
        /* 设置无数据提示 */
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_data, null));
        mRecyclerView.setAdapter(adapter);
        /* 设置ListItem事件 */
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so this is the bean whose child
                // view was clicked.
                MonitoringBean monitoringBean = ((MonitoringBean) adapter.getData().get(position));
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.ll_goto_db:
                        // The ll_goto_db child opens MonitoringDBActivity with the camera's id and
                        // name and logs a videoBack analytics event.
                        bundle.putString("monitoring_id", monitoringBean.getId());
                        bundle.putString("monitoring_name", monitoringBean.getName());
                        MobclickAgent.onEvent(mActivity.getApplicationContext(), "videoBack");
                        startActivity(MonitoringDBActivity.class, bundle);
                        break;
                    case R.id.ll_goto_zb:
                        bundle.putString("monitoring_url", "http://" + monitoringBean.getDomainId() + "/" + monitoringBean.getAppName() + "/" + monitoringBean.getStreamName() + ".m3u8");
                        // 视频计数
                        DDEvent.getInstance().saveEvent(UrlStore.Smart.addLiveNum).addParams("id", monitoringBean.getId()).addParams("showType", "1").build();

                        MobclickAgent.onEvent(mActivity.getApplicationContext(), "videoLive");
                        startActivity(MonitoringPlayAliActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) { // 从fragment的父activity 来获取当前fragment的父activity
        super.onAttach(context);

        // The cast requires the host to be an Activity. mActivity serves as the context for the
        // layout manager, the empty-view inflation and the analytics calls.
        this.mActivity = (Activity) context;

    }

    @Override
    public void onRefreshError() {
        // Only stops the refresh indicator; the list content is left unchanged.
        mSmartRefresh.finishRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both visibility flags are reset on every onCreate, including when the fragment is
        // re-created.
        initVarible();
    }

    /**
     * 初始化变量
     */
    private void initVarible() {
        isFragmentVisible = false;
        isHaveCreatView = false;

    }

    @Override
    protected MainSmartMonitoringPresenter createPresenter() {
        return new MainSmartMonitoringPresenter(ClassName);
    }

    @Override
    public void setMonitoringList(List<MonitoringBean> monitoringList) {
        hideProgressBar();
        mSmartRefresh.finishRefresh();
        // setNewData replaces the whole list; an empty list makes the adapter show the empty_data
        // view set in initEvents.
        adapter.setNewData(monitoringList);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same home-details guard as initViews, but without the empty-adapter check, so a pull
        // always reloads.
        if (BaseApplication.getHomeDetailBean() != null) {
            mPresenter.getMonitoringList();
        }else {
            mSmartRefresh.finishRefresh();
            ToastUtils.showShort("暂无业主信息，无法获取摄像头");
        }
    }
}
