/*
 * Shows one tab of the user's shop orders as a paged list, filtered by the type argument given to
 * newInstance. Building the view creates the adapter, which requests the first page. The presenter
 * answers through setOrderList, setJudgeGroupFinish, setImAccountResponse and refreshOrderList. A
 * tap on an item button stores that order in selectOrderInfoBean. The dialog callbacks and
 * presenter results that follow then read it, so it must be set before them. The isRefrsh flag is
 * shared by the EventBus handlers, tab visibility changes and onResume, and marks the list for a
 * reload from page 1.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.order_list_new;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.blankj.utilcode.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.aijiawuye.MVP.activity.im.chat.ChatActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.consumerCode.ConsumerCodeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.logisticsList.LogisticsListActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.cos.ListOrderNewAdapter;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CustomMessageData;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.JudgeGroupFinishBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.aijiawuye.view.dialog.CosSelectCancelContentDialog;
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrderListNewFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderListNewFragment extends BaseFragment<OrderListNewContract.View, OrderListNewPresenter> implements OrderListNewContract.View, OnRefreshListener, CosSelectCancelContentDialog.OnCancelContentListener, DDTextDialog.DialogTextClickListener {

    /**
     * The page that the next query asks for. Pull-to-refresh and pending reloads reset it to 1,
     * and load-more raises it by one. setOrderList decides between replacing and appending by the
     * page number in the response, not by this field.
     */
    int pageIndex = 1;
    /**
     * Set by EventBus events when orders may have changed elsewhere, and when the tab is hidden,
     * and cleared when a list arrives. While it is set, the list reloads from page 1 on resume or
     * when the tab becomes visible.
     */
    boolean isRefrsh = false;

    /**
     * Type codes a caller passes to newInstance. The chosen code is sent unchanged as orderType in
     * every list query for the tab.
     */
    public static final String ALL = "";
    public static final String ZHIFU = "0";
    public static final String FUWU = "2";
    public static final String SHOUHUO = "3";
    public static final String PINGJIA = "4";
    public static final String TUIKUAN = "6";

    /**
     * Bundle key under which newInstance stores the type code. onCreateView and createPresenter
     * read it back.
     */
    public static final String TYPE = "type";
    private String orderType;


    private String callPhone;
    /**
     * Holds the last state passed to onFragmentVisiableChange, so a hide is only handled after a
     * show.
     */
    private boolean isFragmentVisible;
    /**
     * Set once setUserVisibleHint runs with a view present. This stops onViewCreated from
     * reporting the first visible change a second time.
     */
    private boolean isHaveCreatView;
    private Activity mActivity;
    /**
     * The view is inflated once and kept for the life of the instance. Later onCreateView calls
     * reuse it, so list contents survive the pager destroying the view.
     */
    private View parentView;
    private ListOrderNewAdapter mAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The order whose button was tapped last. Cancel, confirm, pay and chat all act on its first
     * shop entry.
     */
    CosOrderListResponse.DataBean selectOrderInfoBean;


    /**
     * Stores the type in the arguments, so it survives the fragment being recreated by the system.
     */
    public static OrderListNewFragment newInstance(String type) {
        OrderListNewFragment fragment = new OrderListNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (parentView == null) {
            return;
        }
        // A tab that became stale while hidden reloads from page 1 as soon as it is shown.
        if (isVisibleToUser && isRefrsh) {
            pageIndex = 1;
            mPresenter.queryOrderData(pageIndex, orderType);
        }

        isHaveCreatView = true;
        if (isVisibleToUser) {
            onFragmentVisiableChange(true);
            isFragmentVisible = true;
            return;
        }
        // A hide is only reported if a show was reported first. This prevents a request cancel for
        // a tab that was never visible.
        if (isFragmentVisible) {
            onFragmentVisiableChange(false);
            isFragmentVisible = false;
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (parentView == null) {
            parentView = inflater.inflate(R.layout.activity_recyclerview_smartrefresh, container, false);
        }
        // Because the view is reused, it may still be attached to its old container. Adding a view
        // that already has a parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) parentView.getParent();
        if (parent != null) {
            parent.removeView(parentView);
        }
        // Binding runs on every call, so the bound fields always point into parentView.
        ButterKnife.bind(this, parentView);
        orderType = getArguments().getString(TYPE);
        initAdapter();
        initEvents();
        // The refresh layout only handles pull-to-refresh. Paging is done by the adapter's
        // load-more listener set in initEvents.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);

        // onCreateView can run many times on one instance, but unregistering only happens in
        // onDestroy. EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return parentView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a tab that is already visible when its view is first created and has not yet had
        // setUserVisibleHint called with a view present.
        if (!isHaveCreatView && getUserVisibleHint()) {
            onFragmentVisiableChange(true);
            isFragmentVisible = true;
        }
    }

    private void initAdapter() {
        // mActivity comes from onAttach, which always runs before onCreateView.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ListOrderNewAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_tuikuan, null));
        // Each onCreateView therefore issues a query with the current pageIndex, even when the
        // view is reused.
        mPresenter.queryOrderData(pageIndex, orderType);
    }


    private void onFragmentVisiableChange(boolean visible) {
        if (visible) {
            initViews();
        } else {
            // Drops in-flight requests carrying this tab's tag, the same tag the presenter gets in
            // createPresenter. Requests from other order tabs are left alone. The list reloads
            // when the tab is shown again.
            OkHttpUtils.getInstance().cancelTag(ClassName + orderType);
            isRefrsh = true;
        }
    }


    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more raises the page and queries it. setOrderList appends the result when
                // the response page is above 1.
                pageIndex++;
                mPresenter.queryOrderData(pageIndex, orderType);
            }
        }, mRecyclerView);
        // Hides the load-more footer when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch so the dialogs and presenter callbacks that follow act
                // on this order.
                selectOrderInfoBean = (CosOrderListResponse.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.tv_quxiao://取消订单
                        CosSelectCancelContentDialog.Builder builder = new CosSelectCancelContentDialog.Builder(getContext());
                        builder.setListener(OrderListNewFragment.this);
                        builder.create().show();
                        break;
                    case R.id.tv_xiaofeima://消费码
                        String consumerCode = selectOrderInfoBean.getShopList().get(0).getConsumerCode();

                        Bundle codeBundle = new Bundle();
                        codeBundle.putString("consumerCode",consumerCode);
                        codeBundle.putString("orderNo",selectOrderInfoBean.getShopList().get(0).getOrderNo());

                        startActivity(ConsumerCodeActivity.class,codeBundle);


                        break;
                    case R.id.tv_kefu://联系客服
                        CosOrderInfoBean bean = selectOrderInfoBean.getShopList().get(0);
                        // The reply arrives in setImAccountResponse, which opens the chat for this
                        // same stored order.
                        mPresenter.queryUserRelation(bean.getShopId());
                        break;
                    case R.id.tv_fukuan:
                        int orderState = selectOrderInfoBean.getOrderState();
                        String assembleId = selectOrderInfoBean.getAssembleId();
                        String orderNo = selectOrderInfoBean.getShopList().get(0).getOrderNo();
                        // 拼团订单待付款时先确认拼团状态
                        if(!assembleId.isEmpty() && orderState == 0){
                            mPresenter.getJudgeGroupFinish(assembleId,orderNo);
                        }else{
                            // Paying directly builds the same parameter map as
                            // setJudgeGroupFinish. The two must stay identical so both paths pay
                            // the same way.
                            PayMapBean mapBean = new PayMapBean();
                            mapBean.setUrl(UrlStore.Cos.payMentOrder);
                            HashMap<String, String> params = new HashMap<>();
                            params.put("payScence", "2");
                            params.put("typePay", "3");
                            params.put("mainIds", selectOrderInfoBean.getMainId());

                            // With a home record, the house, property and company fields are sent
                            // with userType "0". Without one, only userType "1" is added to the
                            // three payment keys.
                            UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
                            if (homeDetailBean != null) {
                                params.put("houseId", homeDetailBean.getHouseId());
                                params.put("houseName", homeDetailBean.getHouseName());
                                params.put("propertyId", homeDetailBean.getPropertyId());
                                params.put("propertyName", homeDetailBean.getPropertyName());
                                params.put("companyId", homeDetailBean.getWycompanyId());
                                params.put("companyName", homeDetailBean.getWycompanyName());
                                params.put("userType", "0");
                                params.put("branchCompanyId", homeDetailBean.getBranchCompanyId());
                            } else {
                                params.put("userType", "1");
                            }

                            mapBean.setMap(params);
                            // Request code 20001. A successful payment also reaches AppPayResult,
                            // which marks the list for reload.
                            startActivityForResult(new Intent(getActivity(), AppPayAndPayTypePortalActivity.class)
                                    .putExtra("map_bean", mapBean)
                                    .putExtra("payMoney", selectOrderInfoBean.getRecordPayPrice() + "")
                                    .putExtra("payState", "payShopCost"), 20001);
                        }
                        break;
                    case R.id.tv_shouhuo://确认收货
                        // The tv_shouhuo and tv_dingdan buttons both use this fragment as the
                        // listener. Confirming either one leads to onConfirmClick and then
                        // confirmServiceOrder.
                        DDTextDialog.Builder textDialog = new DDTextDialog.Builder(getContext())
                                .setContent("确认收货吗？")
                                .setClickListener(OrderListNewFragment.this);

                        textDialog.create().show();
                        break;
                    case R.id.tv_wuliu://物流详情
                        bundle.putSerializable("orderNo", selectOrderInfoBean.getShopList().get(0).getOrderNo());
                        startActivity(LogisticsListActivity.class, bundle);
                        break;
                    case R.id.tv_dingdan:
                        textDialog = new DDTextDialog.Builder(getContext())
                                .setContent("确认完成订单吗？")
                                .setClickListener(OrderListNewFragment.this);

                        textDialog.create().show();
                        break;
                }
            }
        });

        // A tap on the row itself, rather than on a button, opens the details screen with the
        // whole order bean and leaves selectOrderInfoBean unchanged.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CosOrderListResponse.DataBean bean = (CosOrderListResponse.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("orderInfoBean", bean);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is assumed to be an Activity. The adapter's layout manager and empty view
        // are built from it.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVarible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on return to this screen, for example after payment or details, only when
        // something marked the list stale.
        if (isRefrsh) {
            pageIndex = 1;
            mPresenter.queryOrderData(pageIndex, orderType);
        }
    }

    /**
     * 初始化变量
     */
    private void initVarible() {
        isFragmentVisible = false;
        isHaveCreatView = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected OrderListNewPresenter createPresenter() {
        // ClassName plus the tab's type argument gives each tab its own request tag. orderType is
        // read only in onCreateView, so the argument is read here. onFragmentVisiableChange
        // cancels by the same string.
        return new OrderListNewPresenter(ClassName + getArguments().getString(TYPE));
    }

    /**
     * Created on first use and then reused. The message text is fixed to callPhone at creation,
     * while the dial button reads callPhone when it is clicked.
     */
    private AlertDialog dialog_call;

    private void initCallphoneDailog() {
        if (dialog_call == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("拨打电话");
            builder.setMessage(callPhone);
            builder.setNegativeButton("拨打", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // With no number, the dial button only closes the dialog.
                    if (TextUtils.isEmpty(callPhone)) {
                        if (dialog_call != null && dialog_call.isShowing()) {
                            dialog_call.dismiss();
                        }
                        return;
                    }
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + callPhone));
                    startActivity(intent);
                }
            });
            // The positive slot carries the cancel label and only dismisses the dialog.
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog_call != null && dialog_call.isShowing()) {
                        dialog_call.dismiss();
                    }
                }
            });
            dialog_call = builder.create();
        }
        if (!dialog_call.isShowing()) {
            dialog_call.show();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 1. setOrderList then replaces the data and
        // ends the refresh animation.
        pageIndex = 1;
        mPresenter.queryOrderData(pageIndex, orderType);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomes(CosOrderInfoBean bean) {
        isRefrsh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomes(CosOrderListResponse.DataBean bean) {
        isRefrsh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        // Failed payments leave the list as it is.
        if (event.isSuccess()) {
            isRefrsh = true;
        }
    }

    @Override
    public void setOrderList(CosOrderListResponse response) {
        // Clearing the flag here stops onResume or a later visibility change from querying again
        // for data that just arrived.
        isRefrsh = false;
        mSmartRefreshLayout.finishRefresh();
        // Page 0 clears the list. Page 1 replaces it. Any higher page, say 2, is appended to the
        // rows already shown.
        if(response.getPageNum() == 0){
            mAdapter.setNewData(new ArrayList<>());
        }else if (response.getPageNum() == 1) {
            mAdapter.setNewData(response.getData());
        } else {
            mAdapter.addData(response.getData());
        }

        mAdapter.loadMoreComplete();
        // Load-more stops when the last page arrives. For example, pageNum 3 with pageCount 3 ends
        // it, and passing true hides the end footer.
        if (response.getPageNum() == response.getPageCount()) {
            mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void refreshOrderList() {
        // Posting the selected order marks every registered order tab stale. This tab's own flag
        // is cleared again when the reload below reaches setOrderList.
        EventBus.getDefault().post(selectOrderInfoBean);
        pageIndex = 1;
        mPresenter.queryOrderData(pageIndex, orderType);
    }

    @Override
    public void setJudgeGroupFinish(JudgeGroupFinishBean bean) {
        // A true state goes on to payment with the order stored when the pay button was tapped.
        // Otherwise the server's message is shown and no payment screen opens.
        if(bean.getData().isState()){
            PayMapBean mapBean = new PayMapBean();
            mapBean.setUrl(UrlStore.Cos.payMentOrder);
            HashMap<String, String> params = new HashMap<>();
            params.put("payScence", "2");
            params.put("typePay", "3");
            params.put("mainIds", selectOrderInfoBean.getMainId());

            UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
            if (homeDetailBean != null) {
                params.put("houseId", homeDetailBean.getHouseId());
                params.put("houseName", homeDetailBean.getHouseName());
                params.put("propertyId", homeDetailBean.getPropertyId());
                params.put("propertyName", homeDetailBean.getPropertyName());
                params.put("companyId", homeDetailBean.getWycompanyId());
                params.put("companyName", homeDetailBean.getWycompanyName());
                params.put("userType", "0");
                params.put("branchCompanyId", homeDetailBean.getBranchCompanyId());
            } else {
                params.put("userType", "1");
            }

            mapBean.setMap(params);
            startActivityForResult(new Intent(getActivity(), AppPayAndPayTypePortalActivity.class)
                    .putExtra("map_bean", mapBean)
                    .putExtra("payMoney", selectOrderInfoBean.getRecordPayPrice() + "")
                    .putExtra("payState", "payShopCost"), 20001);
        }else{
            showMsg(bean.getMsg());
        }
    }

    @Override
    public void setImAccountResponse(ImAccountResponse response) {

        // The chat is opened for the first shop of the stored order, using the IM account the
        // server returned.
        CosOrderInfoBean bean = selectOrderInfoBean.getShopList().get(0);

        final ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(response.getData().getImAccount());
        info.setChatName("客服");
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.putExtra("shopId", bean.getShopId());

        CosOrderInfoBean orderShop = selectOrderInfoBean.getShopList().get(0);
        // The order card sent to the chat takes the number, the first item's info and image, the
        // price, the state and the creation time, with message type 4.
        CustomMessageData data = new CustomMessageData();
        data.messgeType = 4;
        data.orderNo =  orderShop.getOrderNo();
        data.itemInfo =  orderShop.getItems().get(0).getItemInfo();
        data.imagePath = orderShop.getItems().get(0).getItemPath();
        data.recordPayPrice = selectOrderInfoBean.getRecordPayPrice();
        data.orderState = selectOrderInfoBean.getOrderState();
        data.createTime =selectOrderInfoBean.getCreateTime();
        intent.putExtra("OrderInfo",data);

        // The flag lets the chat start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Reloads page 1 directly and clears the pending flag. If the presenter does not exist yet,
     * only the fields are reset and no query is sent.
     */
    public void refreshOrdersList() {
        this.isRefrsh = false;
        pageIndex = 1;
        if(mPresenter != null){
            mPresenter.queryOrderData(pageIndex, orderType);
        }

    }

    @Override
    public void onCancelContentSelect(String cancelContent) {
        // The reason the user chose in the dialog is sent with the first shop's order number.
        mPresenter.cancelOrder(selectOrderInfoBean.getShopList().get(0).getOrderNo(),cancelContent);

    }

    /**
     * 判断是否有底部导航栏
     */
    public static boolean hasNavBar(Context context) {
        boolean hasBar = false;
        if (TextUtils.equals(DeviceUtils.getManufacturer(), "HUAWEI")) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = windowManager.getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;
            hasBar = (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
        } else {
            hasBar = false;
        }
        return hasBar;
    }

    /**
     * 获取底部导航高度
     */
    public static int getNavigationBarHeight(Context context) {
        return 0;
    }

    @Override
    public void onConfirmClick() {
        // Both confirm dialogs end here, so receipt and completion send the same
        // confirmServiceOrder request.
        mPresenter.confirmServiceOrder(selectOrderInfoBean.getShopList().get(0).getOrderNo());
    }

    @Override
    public void onConfirmClick(int i) {

    }

    @Override
    public void onCancelClick() {

    }

    /**
     * Created along with the fragment, so it runs on that thread's looper. Any message shows the
     * QR dialog from the shared bitmap.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            initConsumerCode("确认消费码");
        }
    };


    private Thread mThread;
    private AlertDialog mAlertDialog;
    /**
     * Static, so it is shared by all instances. It is written on a worker thread by MRunable and
     * read on the handler's thread.
     */
    private static Bitmap bitmap;
    private void initConsumerCode(String title) {
        // Hides the progress bar and drops the worker reference. The dialog is only shown when
        // encoding produced a bitmap.
        hideProgressBar();
        mThread = null;
        ImageView view = new ImageView(getContext());
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            initAlerDialog(title, view);
        }
    }

    private void initAlerDialog(String title, ImageView view) {
        // A new dialog is built on each call. It cannot be cancelled, so only the OK button closes
        // it.
        mAlertDialog = new AlertDialog.Builder(getContext())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setTitle(title);
        mAlertDialog.setView(view);
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    private class MRunable implements Runnable {

        private String qrContent;

        public MRunable(String qrContent) {
            this.qrContent = qrContent;
        }

        @Override
        public void run() {
            // Encodes the content as an 800 px QR image off the main thread. It then messages the
            // handler so the dialog is built on the handler's thread.
            bitmap = QRCodeEncoder.syncEncodeQRCode(qrContent, 800);
            mHandler.sendEmptyMessage(0);
        }
    }
}
