/*
 * Shows a pull-to-refresh, paged list of messages of one type, which is passed in through the
 * fragment arguments. Loads go through the presenter, and results come back through setMessages,
 * emptyMessage or onRefreshError. The shared field pageIndex drives paging: refresh sets it to 1
 * and load-more increments it before querying. setMessages reads it to decide whether to replace
 * or append. Tapping a message marks it read if it was unread, then may open the house screen, a
 * web page or an app path.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.aijiawuye.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListMessagesAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserMessagesResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MessageTypeFragment extends BaseFragment<MessageTypeContract.View, MessageTypePresenter> implements MessageTypeContract.View, OnRefreshListener {


    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Current page, starting at 1. It must be set before each query, because setMessages uses it
     * to decide between replacing and appending the list.
     */
    private int pageIndex = 1;

    private ListMessagesAdapter mAdapter;

    private Activity mActivity;

    private View parentView;

    /**
     * Must equal the "pageSize" the model sends, which is 10; a page shorter than this is treated
     * as the last one.
     */
    private static final int PAGE_SIZE = 10;

    public static final String TYPE = "type";

    String messgeType;

    /**
     * The type is stored in the arguments bundle and read back in onViewCreated, so the fragment
     * needs no constructor parameters.
     */
    public static MessageTypeFragment newInstance(String type) {
        MessageTypeFragment fragment = new MessageTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields stay null until ButterKnife.bind runs on the inflated view.
        parentView = inflater.inflate(R.layout.activity_my_money, container, false);
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before initViews because the first query and the click handler both use it.
        messgeType = getArguments().getString(TYPE);

        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {

        // mActivity was set in onAttach, which runs before the view is created.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getContext().getDrawable(R.drawable.shape_divider));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new ListMessagesAdapter(mActivity);
        // The adapter shows this view whenever its data list is empty.
        mAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_data, null));
        mRecyclerView.setAdapter(mAdapter);


        // First load of page 1; later pages come from the adapter's load-more listener.
        mPresenter.queryUserMessages(messgeType, pageIndex);

        //不使用SmartRefreshLayout自带的加载 改用适配器自带的
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With pageIndex at 2 or more, setMessages appends the results. For example, after
                // page 1 a scroll to the bottom requests page 2, which is then added below the
                // existing items.
                pageIndex++;
                mPresenter.queryUserMessages(messgeType, pageIndex);
            }
        }, mRecyclerView);

        //条目点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserMessagesResponse.DataBean bean = (UserMessagesResponse.DataBean) adapter.getData().get(position);
                // A read state of 0 means unread. The item is flipped to 1 and redrawn at once
                // without waiting for the server, so later taps send no more read requests.
                if (bean.getReadState() == 0) {
                    bean.setReadState(1);
                    mPresenter.setIsRead(bean.getId());
                    adapter.notifyItemChanged(position);
                }
                // Only the message list with type "3" navigates here. Items of type "fjrz" open
                // MyHouseActivity, and other items open the web page only when they carry a
                // non-empty wyJumpPath.
                if (messgeType.equals("3")) {
                    if (bean.getType().equals("fjrz")) {
                        startActivity(MyHouseActivity.class);
                    } else {
                        String wyJumpPath = bean.getWyJumpPath();
                        if (!TextUtils.isEmpty(wyJumpPath)) {
                            Intent intent = new Intent(getActivity(), WebWYActivity.class);
                            intent.putExtra("wy_url", UrlStore.returnWyUrl(wyJumpPath));
                            // SINGLE_TOP reuses the web activity if it is already on top instead
                            // of stacking another copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                }
                // This check is separate from the type "3" branch, so one tap can start two
                // navigations.
                if (bean.getJumpJson() != null) {
                    UserMessagesResponse.DataBean.JumpJsonBean.AndroidAppBean androidAppPath = bean.getJumpJson().getAndroidAppPath();
                    if (androidAppPath != null) {
                        AppTools.appIntentForWeb(getContext(), androidAppPath.getPath(), androidAppPath.getParameter());
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException.
        this.mActivity = (Activity) context;
    }

    @Override
    protected MessageTypePresenter createPresenter() {
        // The model's tag is built from the base class name plus the message type.
        return new MessageTypePresenter(ClassName + messgeType);
    }

    @Override
    public void setMessages(List<UserMessagesResponse.DataBean> result) {
        hideProgressBar();
        mSmartRefreshLayout.finishRefresh();
        int dataSize = result == null ? 0 : result.size();
        if (result != null) {
            // Page 1 replaces the whole list and turns load-more back on, since onRefresh turned
            // it off.
            if (pageIndex == 1) {
                mAdapter.setNewData(result);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(result);
            }
            mAdapter.loadMoreComplete();

            // For a 10-item page, load-more stays open. A 4-item page ends loading without the end
            // view. A 0-item page ends loading and shows the end view.
            if (dataSize == 0) {
                //全部加载完成 没有更多数据
                mAdapter.loadMoreEnd(false);
            } else if (dataSize < PAGE_SIZE) {
                //没有更多数据，不显示加载结束视图
                mAdapter.loadMoreEnd(true);
            }
        } else {
            // A null list also ends loading and shows the end view; the list keeps its current
            // items.
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefreshError() {
        // Only stops the refresh spinner; the list and pageIndex are left as they are.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void emptyMessage() {
        mAdapter.loadMoreEnd(false);
        // The toast appears only when the first page is empty, not when a later page runs out.
        if (pageIndex == 1) {
            ToastUtils.showShort("没有消息");
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Load-more is turned off while page 1 loads so that a scroll cannot request another page
        // at the same time; setMessages turns it back on.
        pageIndex = 1;
        mAdapter.setEnableLoadMore(false);
        mPresenter.queryUserMessages( messgeType, pageIndex);
    }

}
