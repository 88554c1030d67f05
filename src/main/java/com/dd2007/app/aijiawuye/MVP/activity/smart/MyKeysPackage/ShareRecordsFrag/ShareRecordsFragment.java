/*
 * Shows a paged list of shared door-key records, with a swipe delete action and a detail screen on
 * tap. Page 1 is requested in initViews and the load-more listener asks for the next page.
 * setShareRecordsList then replaces or appends rows by pageIndex. A delete stores the row, record
 * and menuType, confirms through a dialog, sends the update, and is applied locally in
 * notifyAdapter once the presenter reports success. A posted MyKayShareInfoBean event restarts the
 * list from page 1.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.myKeysShareInfo.MyKeysShareInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.MyKeys.ShareRecordAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.DoorShareRecordResponse;
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareRecordsFragment extends BaseFragment<ShareRecordsContract.View, ShareRecordsPresenter>
        implements ShareRecordsContract.View, DDTextDialog.DialogTextClickListener {

    private View parentView;
    public static final String TYPE = "type";
    /**
     * Page last requested. It starts at 1, is raised by the load-more listener and is reset to 1
     * by refreshData.
     */
    private int pageIndex = 1;
    private List<MyKayShareInfoBean> list = new ArrayList<>();
    private ShareRecordAdapter adapter;
    /**
     * Row picked from the swipe menu, read again by notifyAdapter after the server replies.
     */
    private int adapterPosition;
    private MyKayShareInfoBean dataBean;
    /**
     * Update type sent to the server and read back by notifyAdapter. The swipe menu here only sets
     * it to 2, which removes the row.
     */
    private int menuType;

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;


    public static ShareRecordsFragment newInstance(String type) {
        ShareRecordsFragment fragment = new ShareRecordsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_swipe_recyclerview, container, false);
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check stops a repeated onViewCreated from registering the fragment twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        initEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each MyKayShareInfoBean posted to the default bus and reloads
     * from page 1. The posted bean's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(MyKayShareInfoBean bean) {
        pageIndex = 1;
        // The adapter is given the same empty list so that it shows no rows until the page 1
        // response replaces them through setNewData.
        list = new ArrayList<>();
        adapter.setNewData(list);
        mPresenter.queryShareReocrd(pageIndex);
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int i) {
                // Each row gets one right-side item, so a click on it arrives as menu position 0.
                int width = getResources().getDimensionPixelSize(R.dimen.dimen_100dp);
                SwipeMenuItem finishItem = new SwipeMenuItem(getContext())
                        .setBackground(R.color.themeRed)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(finishItem);
            }
        };
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setLoadMoreListener(mLoadMoreListener);
        adapter = new ShareRecordAdapter(getContext());
        // The adapter shows this layout while its data list has no rows.
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_keyshare, null));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record comes from the adapter's own data, so the position matches the rows
                // on screen.
                MyKayShareInfoBean data = (MyKayShareInfoBean) adapter.getData().get(position);
                //点击跳转
                Bundle bundle = new Bundle();
                bundle.putSerializable("shareInfo", data);
                startActivity(MyKeysShareInfoActivity.class,bundle);
            }
        });
        list = new ArrayList<>();
        mPresenter.queryShareReocrd(pageIndex);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected ShareRecordsPresenter createPresenter() {
        return new ShareRecordsPresenter(ClassName);
    }

    @Override
    public void setShareRecordsFinish() {
        // Used after a failed or unreadable reply. It reports no data and no more pages, which
        // stops further load-more calls.
        recyclerView.loadMoreFinish(true, false);
    }

    @Override
    public void setShareRecordsList(DoorShareRecordResponse response) {
        List<MyKayShareInfoBean> data = response.getData();
        // Rows are taken only while pageIndex is within pageCount. With pageCount 3, pages 1 to 3
        // fill the list and a request for page 4 falls to the else branch and ends paging.
        if (pageIndex <= response.getParms().getPageCount()) {
            if (pageIndex == 1) {
                // list becomes the adapter's own list, so later appends here and removals in
                // notifyAdapter change the rows shown.
                list = data;
                adapter.setNewData(data);
            } else {
                list.addAll(data);
                adapter.notifyDataSetChanged();
            }
            // Reports data present and more pages possible, so reaching the end calls onLoadMore
            // again.
            recyclerView.loadMoreFinish(false, true);
        } else {
            // With no pages at all (pageCount 0 on page 1), the rows are cleared so the empty view
            // shows.
            if (pageIndex == 1) {
                list = new ArrayList<>();
                adapter.setNewData(list);
            }
            recyclerView.loadMoreFinish(true, false);
        }
    }

    @Override
    public void notifyAdapter() {
        // Runs only after the server accepts the update. Type 2 removes the stored row and redraws
        // everything. Any other type is written as that row's use state, and only that row is
        // redrawn.
        if (menuType == 2) {
            list.remove(adapterPosition);
            adapter.notifyDataSetChanged();
        } else {
            list.get(adapterPosition).setUseState(menuType);
            adapter.notifyItemChanged(adapterPosition);
        }
    }

    @Override
    public void onConfirmClick() {
        // Sends the record and type stored when the swipe menu opened this dialog.
        mPresenter.updateShareReocrd(dataBean, menuType);
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick(int position) {

    }
    /**
     * 菜单点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            adapterPosition = menuBridge.getAdapterPosition();
            if (menuBridge.getPosition() == 0) {
                if (list != null) {
                    DDTextDialog.Builder dialog = new DDTextDialog.Builder(getContext())
                            .setContent("删除后开门权限失效\n确认删除吗？")
                            .setClickListener(ShareRecordsFragment.this);
                    dialog.create().show();
                    // Stored for onConfirmClick, which runs only if the user confirms. Cancelling
                    // sends nothing.
                    dataBean = list.get(adapterPosition);
                    menuType = 2;
                }
            }
        }
    };

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The index is raised before the request, so setShareRecordsList reads the reply as
            // the next page.
            pageIndex++;
            mPresenter.queryShareReocrd(pageIndex);
        }
    };
}
