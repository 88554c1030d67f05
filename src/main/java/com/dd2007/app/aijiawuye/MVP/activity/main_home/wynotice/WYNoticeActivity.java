/*
 * Shows the notice list for the selected home and opens a detail screen when a notice is tapped.
 * initViews sets up the RecyclerView and adapter, then asks the presenter to load. The presenter
 * calls back into setNotices, which replaces the adapter's data. A click turns the tapped
 * NoticeBean into JSON and passes it in a Bundle under WYNoticeInfoActivity.NOTICE_BEAN, and the
 * detail screen parses it back from there.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.wynotice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListWYNoticeAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.FindAllggResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;

import java.util.List;

public class WYNoticeActivity extends BaseActivity<WYNoticeContract.View, WYNoticePresenter> implements WYNoticeContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initViews; initEvents and setNotices both use it, so neither can run before
     * initViews.
     */
    private ListWYNoticeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recyclerview);
    }

    @Override
    protected WYNoticePresenter createPresenter() {
        return new WYNoticePresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(WYNoticeActivity.this);
        setTopTitle("公告通知");
        setLeftButtonImage(R.mipmap.ic_back_black);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(WYNoticeActivity.this));
        adapter = new ListWYNoticeAdapter(WYNoticeActivity.this);
        mRecyclerView.setAdapter(adapter);
        // The adapter shows this view whenever its data list is empty, including before the first
        // response arrives or when no home is selected.
        adapter.setEmptyView(LayoutInflater.from(WYNoticeActivity.this).inflate(R.layout.empty_data, null));

        // Runs after the adapter is set, because the response path ends in setNotices, which calls
        // adapter.setNewData.
        mPresenter.initSelectHome();
    }

    @Override
    protected void initEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setNotices fills the adapter with NoticeBean lists, so this cast matches the
                // stored items.
                FindAllggResponse.NoticeBean bean = (FindAllggResponse.NoticeBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString(WYNoticeInfoActivity.NOTICE_BEAN, GsonUtils.getInstance().toJson(bean));
                startActivity(WYNoticeInfoActivity.class, bundle);
            }
        });
    }

    @Override
    public void setNotices(List<FindAllggResponse.NoticeBean> data) {
        // The progress bar is hidden before the new list replaces the old one, even when the list
        // is empty.
        hideProgressBar();
        adapter.setNewData(data);
    }
}
