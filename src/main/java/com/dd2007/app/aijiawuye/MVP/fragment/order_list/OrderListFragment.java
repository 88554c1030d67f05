/*
 * Shows one tab of the user's order list and handles every action on its rows. Loading has two
 * steps. The presenter first returns all order ids for orderType. The fragment then cuts them into
 * pages of pageSize and asks for each page's orders as a comma-joined id string, replacing the
 * rows on page 1 and appending on later pages. Loading starts only when the tab is visible, and
 * requests still in flight are cancelled when it is hidden. Row buttons set selectedOrder, which
 * the dialogs, presenter callbacks and EventBus handlers then read, and finished actions or
 * outside events reload the id list.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.order_list;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.WebShop.WebShop;
import com.dd2007.app.aijiawuye.MVP.activity.order.order_evaluate.OrderEvaluateActivity;
import com.dd2007.app.aijiawuye.MVP.activity.order.order_info.OrderInfoActivity;
import com.dd2007.app.aijiawuye.MVP.activity.order.order_refund.OrderRefundActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListOrderAdapter;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.ApiConstants;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusEvaluate;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBus_Success;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.Eventbus_Order;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OrderInfoData;
import com.dd2007.app.aijiawuye.tools.BitmapUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment
    implements View.OnClickListener, OrderListContract.View2, OnRefreshListener {

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private View rootView;

    /**
     * Tab's order kind, read from the "type" argument; it is sent with every id query and is
     * joined to tag to form this tab's request tag.
     */
    private String orderType;
    private Activity activity;
    /**
     * isVisibleLoaded marks that a load was started for the current visible period; isInitialized
     * marks that setUserVisibleHint ran after the view existed, so onViewCreated does not start a
     * second load.
     */
    private boolean isVisibleLoaded, isInitialized;

    private AlertDialog cancelDialog, callDialog;
    private EditText cancelReasonEdit;
    /**
     * Order whose row button was last clicked; the dialogs and presenter callbacks act on it, and
     * onRequestError clears it.
     */
    private OrderInfoData selectedOrder;

    /**
     * phoneNumber is what the call dialog dials; cancelReason holds the text committed in the
     * cancel dialog and is reset to null on each row click.
     */
    private String phoneNumber, cancelReason;

    // 分页
    private ListOrderAdapter orderAdapter;
    /**
     * Every order id of this tab, in the order received; pages are cut from this list locally
     * instead of being requested by number.
     */
    private List<String> orderIds;

    int totalPages = 1; // 订单总页数
    int currentPage = 1; // 当前页数
    int pageSize = 3; // 每页请求数量
    /**
     * startIndex and endIndex are scratch values that every getPageIds call rewrites.
     */
    int startIndex = 0; // 开始的数据
    int endIndex = 0; // 结束的数据

    /**
     * isLoadingMore is true from a load-more request until onOrdersLoaded; isRefreshing is true
     * only during onRefresh's own query call.
     */
    private boolean isLoadingMore = false, isRefreshing = false;

    {
        // Starts as an empty list so the load-more check and getPageIds work before any ids
        // arrive.
        orderIds = new ArrayList<>();
    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Builds a tab for one order type; onCreateView reads the value back under the same "type"
     * key.
     */
    public static OrderListFragment newInstance(String type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists there is nothing to fill; onViewCreated handles a tab that was
        // already visible.
        if (rootView == null) {
            return;
        }
        // Marks that visibility is handled here from now on, so onViewCreated will not load again.
        isInitialized = true;
        if (isVisibleToUser) {
            toggleLoad(true);
            isVisibleLoaded = true;
        } else {
            if (isVisibleLoaded) {
                // Leaving a tab that had loaded cancels its pending requests; a tab that never
                // loaded has nothing to cancel.
                toggleLoad(false);
                isVisibleLoaded = false;
            }
        }
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations, so the layout is inflated once per
        // fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_my_money, container, false);
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);

        orderType = getArguments().getString("type");
        // initRecyclerView must run before setListeners, because setListeners attaches its
        // listeners to the adapter that initRecyclerView creates.
        initRecyclerView();
        setListeners();
        // The adapter's own load-more footer does the paging, so the refresh layout keeps only
        // pull-to-refresh.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handles a tab that was visible before its view existed: setUserVisibleHint returned
        // early then, so the first load happens here.
        if (!isInitialized && getUserVisibleHint()) {
            toggleLoad(true);
            isVisibleLoaded = true;
        }
    }

    private void initRecyclerView() {
        // Uses the Activity stored in onAttach, which runs before onCreateView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        orderAdapter = new ListOrderAdapter(activity);
        orderAdapter.openLoadAnimation(2);
        mRecyclerView.setAdapter(orderAdapter);
        // The adapter shows this view whenever its data list is empty, including after an empty id
        // list.
        orderAdapter.setEmptyView(
            LayoutInflater.from(activity).inflate(R.layout.empty_tuikuan, null));
    }

    /**
     * Returns the ids of page currPage joined by commas, with no trailing comma. With 7 ids and
     * pageSize 3, page 1 gives startIndex 0 and endIndex 2, so "id0,id1,id2". Page 3 gives
     * startIndex 6 and endIndex 8, clamped to 6, so just "id6". With no ids endIndex becomes -1
     * and the result is empty.
     */
    private String getPageIds(int currPage) {
        startIndex = (currPage - 1) * pageSize;
        endIndex = startIndex + pageSize - 1;
        if (endIndex > orderIds.size() - 1) {
            endIndex = orderIds.size() - 1;
        }
        String ids = "";
        for (int i = 0; i < orderIds.size(); i++) {
            // Ids before endIndex get a trailing comma, and the id at endIndex closes the string.
            if (i >= startIndex && i < endIndex) {
                ids += orderIds.get(i) + ",";
            } else if (i == endIndex) {
                ids += orderIds.get(i);
            }
        }
        return ids;
    }

    // 取消订单对话框
    private void showCancelDialog() {
        // Built once and reused; both of its buttons go to this fragment's onClick.
        if (cancelDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.cancle_orderlist_dailog,
                null);
            builder.setView(view);
            ((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(this);
            cancelReasonEdit = (EditText) view.findViewById(R.id.edtv_cancleContent);
            view.findViewById(R.id.tv_commit).setOnClickListener(this);
            // Not cancelable by the back key or an outside touch, so it closes only through its
            // buttons.
            builder.setCancelable(false);
            cancelDialog = builder.create();
        }

        if (!cancelDialog.isShowing()) {
            // Clears the previous reason so text typed for an earlier order is not shown again.
            cancelReasonEdit.setText("");
            cancelDialog.show();
        }
    }

    // 拨打电话对话框
    private void showCallDialog() {
        // Built only once, so the message set here is the number at first use; the tv_bohao case
        // updates it with setMessage on every later call.
        if (callDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("拨打电话");
            builder.setMessage(phoneNumber);
            builder.setNegativeButton(
                    "拨打",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (TextUtils.isEmpty(phoneNumber)) {
                                if (callDialog != null && callDialog.isShowing()) {
                                    callDialog.dismiss();
                                }
                                return;
                            }
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still has to place the call.
                            Intent intent =
                                new Intent(
                                    Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)); // 启动到拨号界面
                            startActivity(intent);
                        }
                    })
                .setPositiveButton(
                    "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callDialog != null && callDialog.isShowing()) {
                                callDialog.dismiss();
                            }
                        }
                    });
            callDialog = builder.create();
        }
        if (!callDialog.isShowing()) callDialog.show();
    }

    private void toggleLoad(boolean load) {
        // Hiding the tab cancels requests tagged with tag plus orderType, the same tag
        // createPresenter gives the presenter.
        if (load) loadData();
        else OkHttpUtils.getInstance().cancelTag(tag + orderType);
    }

    @Override
    protected void loadData() {
        if (orderAdapter != null) {
            // Clears the shown rows first so old orders are not left on screen while the ids
            // reload.
            orderAdapter.getData().clear();
            orderAdapter.notifyDataSetChanged();
        }
        // 非下拉刷新时显示加载动画
        ((OrderListPresenter) mPresenter).queryOrderIds(!isRefreshing, orderType);
    }

    @Override
    protected void setListeners() {
        orderAdapter.setOnLoadMoreListener(
            new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Nothing can be paged until the ids have loaded.
                    if (!orderIds.isEmpty()) {
                        // With 7 ids totalPages is 3, so the third scroll to the end requests page
                        // 3 and the next one ends load-more instead.
                        currentPage = currentPage + 1;
                        if (currentPage > totalPages) {
                            orderAdapter.loadMoreEnd(true);
                        } else {
                            // Set before the call so the first argument becomes false, which means
                            // no loading animation for a page appended at the bottom; it also
                            // tells onOrdersLoaded to complete the load-more footer.
                            isLoadingMore = true;
                            ((OrderListPresenter) mPresenter).queryOrders(!isLoadingMore, orderType,
                                getPageIds(currentPage));
                        }
                    }
                }
            },
            mRecyclerView);
        // Library call that turns off load-more when the rows do not fill the screen.
        orderAdapter.disableLoadMoreIfNotFullPage();

        orderAdapter.setOnItemChildClickListener(
            new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<OrderInfoData> data = ((ListOrderAdapter) adapter).getData();
                    // Each button first records its row's order and clears any earlier cancel
                    // reason, so requestPayment never sends a reason typed for another order.
                    selectedOrder = data.get(position);
                    cancelReason = null;

                    switch (view.getId()) {
                        case R.id.tv_shop_name:
                            if (selectedOrder != null) {
                                // Copies the order's shop, business, house, property, contract,
                                // company and operator ids for the shop page, passed under the key
                                // "bundle_bean".
                                ShopH5Bean bean = new ShopH5Bean();
                                bean.setShopId(selectedOrder.getShopId());
                                bean.setMerchantsId(selectedOrder.getBusinessId());
                                bean.setHouseId(selectedOrder.getHouseId());
                                bean.setPropertyId(selectedOrder.getPropertyId());
                                bean.setContractNo(selectedOrder.getContractNo());
                                bean.setfCompanyId(selectedOrder.getFCompanyId());
                                bean.setqCompanyId(selectedOrder.getQCompanyId());
                                bean.setOperatorId(selectedOrder.getOperatorId());

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data_bean", bean);
                                openActivityWithKey(WebShop.class, bundle, "bundle_bean");
                            }
                            break;

                        case R.id.tv_look:
                            if (selectedOrder != null) {
                                Intent intent =
                                    new Intent(activity, OrderInfoActivity.class);
                                intent.putExtra("order_pos", position); // 所点击的那条订单在集合中所对应的坐标
                                intent.putExtra("order_bean",
                                    selectedOrder); // 所点击的那条订单

                                startActivity(intent);
                            }
                            break;

                        case R.id.tv_fukuan:
                            if (selectedOrder != null) {
                                ((OrderListPresenter) mPresenter).payOrder(selectedOrder); // 付款操作
                            }
                            break;

                        case R.id.tv_quxiao:
                            showCancelDialog();
                            break;

                        case R.id.tv_pingjia:
                            if (selectedOrder != null) {
                                Bundle bundle = new Bundle();
                                // The row position goes along; OrderEvaluate later removes the row
                                // at its event's position, but only if that row is still
                                // selectedOrder.
                                bundle.putInt("order_pos", position);
                                bundle.putSerializable("order_list", selectedOrder);
                                openActivity(OrderEvaluateActivity.class, bundle);
                            }
                            break;

                        case R.id.tv_xiaofeima:
                            if (selectedOrder != null) {
                                // 无产品id时打开网页，否则请求消费码
                                String productID =
                                    selectedOrder.getVices().get(0).getProductId();
                                // Only the first entry of getVices is checked.
                                if (TextUtils.isEmpty(productID)) {
                                    Bundle bundle = new Bundle();
                                    // The consume page URL carries the order number, a cashMoney
                                    // of 0 and the user identity as query parameters.
                                    bundle.putString(
                                        "play_url",
                                        ApiConstants.WebUrls.consumeUrl
                                            + "?indentNo="
                                            + selectedOrder.getIndentNo()
                                            + "&cashMoney=0&identity="
                                            + BaseApplication.getIdentity());
                                    openActivity(WebShop.class, bundle);
                                } else {
                                    ((OrderListPresenter) mPresenter)
                                        .queryConsumeCode(selectedOrder); // 请求消费码
                                }
                            }
                            break;

                        case R.id.tv_erci:
                            ((OrderListPresenter) mPresenter)
                                .remindOrder(selectedOrder); // 二次催单
                            break;

                        case R.id.tv_tuikuan:
                            if (selectedOrder != null) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data_bean", selectedOrder);
                                openActivityWithKey(OrderRefundActivity.class, bundle, "bundle_refund");
                            }
                            break;

                        case R.id.tv_jiedan:
                            if (selectedOrder != null) {
                                ((OrderListPresenter) mPresenter)
                                    .acceptOrder(
                                        selectedOrder.getShopId(),
                                        selectedOrder.getIndentNo(),
                                        selectedOrder.getMainId());
                            }
                            break;

                        case R.id.tv_bohao:
                            // Shows a toast and opens no dialog when there is no order for the
                            // row.
                            if (selectedOrder == null) {
                                ToastUtils.showShort("电话获取失败，请重新再试");
                                return;
                            }
                            phoneNumber = selectedOrder.getPhone();
                            if (TextUtils.isEmpty(phoneNumber)) {
                                // Falls back to the shop's phone when the order has no phone of
                                // its own.
                                phoneNumber = selectedOrder.getShopPhone();
                            }
                            showCallDialog();
                            // Needed because the dialog keeps the message it was built with; this
                            // shows the current order's number.
                            callDialog.setMessage(phoneNumber);
                            break;

                        default:
                            break;
                    }
                }
            });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for building the list and the dialogs; the cast requires the host context to be
        // an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flags are cleared on each creation so that a recreated fragment loads again.
        resetFlags();
        // 注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // 当Fragment完成创建时，需要重置以下的标识状态。
    private void resetFlags() {
        isVisibleLoaded = false;
        isInitialized = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解绑eventbus
        EventBus.getDefault().unregister(this);
    }

    protected OrderListPresenter createPresenter() {
        // Requests are tagged with tag plus orderType so toggleLoad can cancel just this tab's
        // requests.
        return new OrderListPresenter(tag + orderType);
    }

    @Override
    public void onOrderIdsLoaded(List<String> ids) {
        // Replaces the whole id list; paging starts again from page 1 below.
        orderIds = ids;
        mSmartRefreshLayout.finishRefresh();
        if (!ids.isEmpty()) {
            // Rounds the page count up: 7 ids give 7 / 3 + 1 = 3 pages, while 6 ids give exactly
            // 2.
            if (orderIds.size() % pageSize != 0) {
                totalPages = orderIds.size() / pageSize + 1;
            } else {
                totalPages = orderIds.size() / pageSize;
            }

            // Reset before getPageIds so the first page is requested and onOrdersLoaded replaces
            // the rows instead of appending.
            currentPage = 1;
            ((OrderListPresenter) mPresenter).queryOrders(!isLoadingMore, orderType, getPageIds(currentPage));
        } else {
            hideLoading(); // 关闭加载动画
            // An empty list makes the adapter show its empty view.
            orderAdapter.setNewData(new ArrayList<OrderInfoData>());
        }
    }

    @Override
    public void onOrdersLoaded(List<OrderInfoData> list) {
        hideLoading(); // 关闭加载动画
        // Recreates the adapter if none exists, with the same empty view as initRecyclerView.
        if (orderAdapter == null) {
            orderAdapter = new ListOrderAdapter(activity);
            mRecyclerView.setAdapter(orderAdapter);
            orderAdapter.setEmptyView(
                LayoutInflater.from(activity).inflate(R.layout.empty_tuikuan, null));
        }

        // Page 1 replaces the rows and turns load-more back on after onRefresh turned it off;
        // later pages are appended.
        if (currentPage == 1) {
            orderAdapter.setNewData(list);
            orderAdapter.setEnableLoadMore(true);
        } else {
            orderAdapter.addData(list);
        }

        if (isLoadingMore) {
            // Only a load-more request leaves the footer loading, so only then is it completed; an
            // empty page also turns load-more off.
            orderAdapter.loadMoreComplete();

            if (list.size() == 0) {
                orderAdapter.setEnableLoadMore(false);
            }
        }
        // Cleared after every page so that the next id reload requests with the loading animation.
        isLoadingMore = false;
        mSmartRefreshLayout.finishRefresh();
    }

    // 订单操作完成：满足状态条件时按订单号继续请求，否则重新加载订单数据。
    @Override
    public void onOrderActionDone() {
        if (selectedOrder != null
            && selectedOrder.getSjState() == 0
            && selectedOrder.getYhState() == 1) {
            ((OrderListPresenter) mPresenter)
                .queryPaymentInfo(selectedOrder.getIndentNo());
        } else {
            ((OrderListPresenter) mPresenter).queryOrderIds(!isRefreshing, orderType);
        }
    }

    // 提交付款信息
    @Override
    public void requestPayment() {
        // String concatenation turns a null field into the text "null". cancelReason is null until
        // a cancel has been committed for the clicked order; until then an empty reason is sent.
        if (selectedOrder != null) {
            ((OrderListPresenter) mPresenter)
                .submitPayment(
                    selectedOrder.getMainId(),
                    selectedOrder.getIndentNo(),
                    selectedOrder.getShopId(),
                    "" + selectedOrder.getRealPayMoney(),
                    cancelReason == null ? "" : cancelReason,
                    "" + selectedOrder.getIndentMoney(),
                    "" + selectedOrder.getPayMethod(),
                    "" + selectedOrder.getIsRefundDeposit(),
                    "" + selectedOrder.getDownPayment());
        }
    }

    @Override
    public void onRequestError() {
        hideLoading(); // 关闭加载动画
        ((OrderListPresenter) mPresenter).queryOrderIds(!isRefreshing, orderType);
        // Cleared after the reload so no later callback acts on the order whose request failed.
        selectedOrder = null;
    }

    @Override
    public void openWebPage(String url) {
        // Opens the page under the same "play_url" key the consume-code case uses.
        Bundle bundle = new Bundle();
        bundle.putString("play_url", url);
        openActivity(WebShop.class, bundle);
    }

    @Override
    public void onNoMoreData() {
        mSmartRefreshLayout.finishRefresh();
        if (orderAdapter != null) {
            // Turns off the adapter's footer so no further pages are requested.
            orderAdapter.setEnableLoadMore(false);
        }
    }

    // 接收event事件，更新订单列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(EventBus_Success event) {
        // Reloads the ids on success; the loading animation shows, since isRefreshing is false
        // outside onRefresh.
        if (event.isSuccess()) {
            ((OrderListPresenter) mPresenter).queryOrderIds(!isRefreshing, orderType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderEvaluate(EventBusEvaluate evaluate) {
        if (evaluate.isSuccess()) {
            // Removes the evaluated row by the position passed when the evaluate screen opened,
            // if that row is still the order this tab opened it for. Otherwise the whole list is
            // reloaded with the loading animation.
            if (orderAdapter != null && evaluate.getPos() >= 0
                && evaluate.getPos() < orderAdapter.getData().size()
                && orderAdapter.getData().get(evaluate.getPos()) == selectedOrder) {
                orderAdapter.getData().remove(evaluate.getPos());
                // Refreshes the whole list because the row was removed from the adapter's data
                // directly.
                orderAdapter.notifyDataSetChanged();
            } else {
                ((OrderListPresenter) mPresenter).queryOrderIds(true, orderType);
            }
        }
    }

    // 接收event事件，更新订单列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOderinfo(Eventbus_Order event) {
        if (event.isSuccess()) {
            ((OrderListPresenter) mPresenter).queryOrderIds(!isRefreshing, orderType);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissCancelDialog();

                break;
            case R.id.tv_commit:
                if (cancelReasonEdit != null) {
                    // cancelOrder does not take the reason; it stays in cancelReason, which
                    // requestPayment sends.
                    cancelReason = cancelReasonEdit.getText().toString();
                }
                // The dialog closes before the order check, so it closes even when no order is
                // selected.
                dismissCancelDialog();
                if (selectedOrder != null) {
                    // 隐藏键盘
                    BitmapUtils.hideKeyboard(activity.getApplicationContext(), cancelReasonEdit);
                    ((OrderListPresenter) mPresenter)
                        .cancelOrder(selectedOrder.getMainId()); // 取消订单
                }
                break;
        }
    }

    private void dismissCancelDialog() {
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // isRefreshing is true only for the next call, so its first argument is false and the
        // pull-down header is the only indicator; it is reset right after.
        isRefreshing = true;
        // Clearing this makes the page-1 query that follows the returned ids show the loading
        // animation.
        isLoadingMore = false;
        // Off during the refresh; onOrdersLoaded turns it on again when page 1 arrives.
        orderAdapter.setEnableLoadMore(false);
        ((OrderListPresenter) mPresenter).queryOrderIds(!isRefreshing, orderType);
        isRefreshing = false;
    }
}
