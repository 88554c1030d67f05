/*
 * Shows the details of one shop order and runs the actions a user can take on it. Data arrives in
 * one of three ways: as a serialized DataBean extra, or from a presenter query by record id or by
 * order number. All three paths end in setOrderInfoBean, which fills the price and address rows,
 * picks the status text and visible buttons from the order state, and builds the group-purchase
 * head lists from the first shop entry. Click handlers, dialog callbacks and refreshOrderList all
 * read the stored orderInfoBean, so it must be set before they run. A Handler ticks the group
 * countdown and shows a QR dialog, and EventBus delivers payment results between onCreate
 * registration and onDestroy unregistration.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.details_orders;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.blankj.utilcode.util.DeviceUtils;
import com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.aijiawuye.MVP.activity.DDShareBoard;
import com.dd2007.app.aijiawuye.MVP.activity.im.chat.ChatActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.applyRefund.ApplyRefundActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.applyRefund.SelectRefundTypesActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.consumerCode.ConsumerCodeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.cosPayResult.CosPayResultActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.logisticsList.LogisticsListActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.OrdersItemAdapter;
import com.dd2007.app.aijiawuye.adapter.cos.GridShowGroupHeadAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CustomMessageData;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.aijiawuye.tools.DateUtils;
import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.dd2007.app.aijiawuye.view.dialog.CosSelectCancelContentDialog;
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsContract.View, OrderDetailsPresenter> implements OrderDetailsContract.View, CosSelectCancelContentDialog.OnCancelContentListener, DDTextDialog.DialogTextClickListener {

    @BindView(R.id.iv_orderStatusLogo)
    ImageView ivOrderStatusLogo;
    @BindView(R.id.tv_orderStatus)
    TextView tvOrderStatus;

    @BindView(R.id.tv_receiveName)
    TextView tvReceiveName;
    @BindView(R.id.tv_receiveNumber)
    TextView tvReceiveNumber;
    @BindView(R.id.tv_receiveAddress)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_recordItemTotal)
    TextView tvRecordItemTotal;
    @BindView(R.id.tv_recordFreight)
    TextView tvRecordFreight;
    @BindView(R.id.tv_recordDiscountPrice)
    TextView tvRecordDiscountPrice;
    @BindView(R.id.tv_recordPayPrice)
    TextView tvRecordPayPrice;
    @BindView(R.id.tv_dealTime)
    TextView tvDealTime;
    @BindView(R.id.tv_payMethod)
    TextView tvPayMethod;
    @BindView(R.id.ordersView)
    RecyclerView ordersView;
    OrdersItemAdapter ordersItemAdapter;

    /**
     * The order record on screen. It is assigned in initViews from the intent extra, or by
     * setOrderInfoBean when the presenter answers. onResume, every click case, the dialog
     * callbacks and refreshOrderList dereference it without a null check, so they depend on data
     * having arrived first.
     */
    private CosOrderListResponse.DataBean orderInfoBean;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    @BindView(R.id.tv_wuliu)
    TextView tvWuliu;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_shouhuo)
    TextView tvShouhuo;
    @BindView(R.id.tv_dingdan)
    TextView tvDingdan;
    @BindView(R.id.tv_xiaofeima)
    TextView tvXiaofeima;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_fukuan)
    TextView tvFukuan;
    @BindView(R.id.ll_btn_home)
    LinearLayout llBtnHome;
    @BindView(R.id.ll_payMethod)
    LinearLayout llPayMethod;
    @BindView(R.id.rl_xiaofeima)
    LinearLayout rlXiaofeima;
    @BindView(R.id.tv_consumer_code)
    TextView tvConsumerCode;

    @BindView(R.id.ll_groupbooking)
    LinearLayout llGroupbooking;
    @BindView(R.id.rv_groupbooking)
    RecyclerView rvGroupbooking;
    @BindView(R.id.rl_groupbook_true)
    RelativeLayout rlGroupbookTrue;
    @BindView(R.id.rv_groupbook_true)
    RecyclerView rvGroupbookTrue;
    @BindView(R.id.tv_groupbooking_false)
    TextView tvGroupbookingFalse;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;

    @BindView(R.id.rl_order_type)
    RelativeLayout rlOrderType;
    @BindView(R.id.tv_groupNumber)
    TextView tvGroupNumber;

    /**
     * Open places left in a type-1 group order, computed in setOrderInfoBean from group size minus
     * joined heads. The share button reuses it in its text, and it stays 0 if no type-1 order was
     * rendered.
     */
    private int addSize;
    /**
     * End time of the group order, read again by the handler on every one-second tick to refresh
     * the countdown text.
     */
    private String groupEndTime;
    /**
     * Kept so the overlapping-head decoration from an earlier render can be removed before a new
     * one is added; without this, each reload would stack another set of offsets.
     */
    private RecyclerView.ItemDecoration groupHeadDecoration;

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(ClassName);
    }

    /**
     * Message code for the one-second countdown tick. The handler tells it apart from code 0,
     * which shows the QR dialog.
     */
    public static int time1S = 1001;
    /**
     * Looks up the platform dimension "navigation_bar_height" in the "android" package and returns
     * its pixel size. It returns 0 when hasNavBar is false or when the resource id is not found
     * (getIdentifier returns 0), and logs the result either way.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        LogUtils.e("虚拟键盘高度" + result);
        return result;
    }


    /**
     * 检查是否存在虚拟按键栏（仅对华为设备判断）
     */
    public static boolean hasNavBar (Context context) {
        // Only devices whose manufacturer string equals "HUAWEI" are measured; every other device
        // gets false without touching the display.
        final boolean isHuawei = TextUtils.equals(DeviceUtils.getManufacturer(), "HUAWEI");
        if(isHuawei){
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // Real size (physical size)
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            // getRealMetrics gives the full physical screen, while getMetrics gives the area left
            // after system decorations, so a positive difference means a bar takes space.
            display.getRealMetrics(realDisplayMetrics);
            int realWidth = realDisplayMetrics.widthPixels;
            int realHeight = realDisplayMetrics.heightPixels;
            // Size after SystemUI
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;

            // For example, real 1080x2340 against usable 1080x2208 gives a height difference of
            // 132, so the result is true; equal sizes give false.
            if ((realWidth - width) > 0|| (realHeight - height) > 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * When true, the next onResume reloads the order once and clears the flag, so later resumes do
     * not repeat the query.
     */
    boolean isRefrsh = false;
    @Override
    public void onResume() {
        super.onResume();
        if(isRefrsh){
            isRefrsh=false;
            // Reloads by the stored record id, which needs orderInfoBean to be non-null at this
            // point.
            mPresenter.queryOrderData(orderInfoBean.getRecordId());
        }
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("订单详情");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // The list and adapter are set up before any data exists, so setOrderInfoBean can push
        // rows whenever the data arrives.
        ordersView.setLayoutManager(new LinearLayoutManager(this));
        ordersItemAdapter = new OrdersItemAdapter(this);
        ordersView.setAdapter(ordersItemAdapter);
        // Order of precedence: a full bean extra wins over a recordId, which wins over an orderNo.
        // With none of the three, nothing is loaded and the screen stays empty.
        if (getIntent().hasExtra("orderInfoBean")) {
            orderInfoBean = (CosOrderListResponse.DataBean) getIntent().getSerializableExtra("orderInfoBean");
            setOrderInfoBean(orderInfoBean);
        } else if (getIntent().hasExtra("recordId")) {
            mPresenter.queryOrderData(getIntent().getStringExtra("recordId"));
        } else if (getIntent().hasExtra("orderNo")) {
            mPresenter.queryOrderDataByOrderNo(getIntent().getStringExtra("orderNo"));
        }

        // When the adapter reports completion, this screen closes and a broadcast with action
        // "finish" is sent.
        ordersItemAdapter.setFinish(new OrdersItemAdapter.onFinish() {
            @Override
            public void finishs() {
                finish();
                Intent intent = new Intent("finish");
                sendBroadcast(intent);
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a new recordId extra triggers a reload here; bean or orderNo extras on a reused
        // instance are ignored.
        if (intent.hasExtra("recordId")) {
            mPresenter.queryOrderData(intent.getStringExtra("recordId"));
        }
    }

    @Override
    public void setOrderInfoBean(CosOrderListResponse.DataBean data) {
        orderInfoBean = data;
        List<CosOrderInfoBean> list = data.getShopList();
        // Copies the record-level order state onto each shop entry, so each row bean carries it
        // before the list goes to the adapter.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setOrderState(data.getOrderState());
        }
        ordersItemAdapter.setNewData(list);

        tvReceiveAddress.setText(orderInfoBean.getAddress());
        tvReceiveName.setText(orderInfoBean.getUserName());
        tvReceiveNumber.setText(orderInfoBean.getYhMobile());

        tvRecordDiscountPrice.setText("¥" + orderInfoBean.getRecordDiscountPrice());
        tvRecordFreight.setText("¥" + orderInfoBean.getRecordFreight());
        // Points are shown only when the value is non-empty and not "0". For example, "200" with a
        // total of 15 gives "200积分+¥15"; otherwise the plain price is shown.
        if (!TextUtils.isEmpty(orderInfoBean.getExchangeIntegral()) && (!orderInfoBean.getExchangeIntegral().equals("0"))) {
            tvRecordItemTotal.setText(orderInfoBean.getExchangeIntegral() + "积分+¥" + orderInfoBean.getRecordItemTotal());
            tvRecordPayPrice.setText(orderInfoBean.getExchangeIntegral() + "积分+¥" + orderInfoBean.getRecordPayPrice());
        } else {
            tvRecordItemTotal.setText("¥" + orderInfoBean.getRecordItemTotal());
            tvRecordPayPrice.setText("¥" + orderInfoBean.getRecordPayPrice());
        }
        tvDealTime.setText(orderInfoBean.getCreateTime());

        // The first shop entry supplies the order number, service sub-state, consumer code and
        // group data. An empty shop list throws here.
        CosOrderInfoBean bean = orderInfoBean.getShopList().get(0);
        tvOrderNo.setText(bean.getOrderNo());

        // Every button is first reset to its default visibility, so a redraw after a state change
        // does not leave buttons from the previous state showing.
        String orderStatus = "";
        tvQuxiao.setVisibility(View.GONE);
        tvTuikuan.setVisibility(View.GONE);
        tvKefu.setVisibility(View.VISIBLE);
        tvWuliu.setVisibility(View.GONE);
        tvPingjia.setVisibility(View.GONE);
        tvShouhuo.setVisibility(View.GONE);
        tvDingdan.setVisibility(View.GONE);
        tvXiaofeima.setVisibility(View.GONE);
        rlXiaofeima.setVisibility(View.GONE);
        tvFukuan.setVisibility(View.GONE);
        llBtnHome.setVisibility(View.VISIBLE);
        // State 0 shows cancel and pay, and state 3 shows logistics and receive. State 4 shows
        // logistics only when distributionType is "1", and states 1, 5 and 6 change only the text.
        // A state outside 0–6 leaves the status text empty.
        switch (orderInfoBean.getOrderState()) {
            case 0:
                orderStatus = "待付款";
                tvDealTime.setText(orderInfoBean.getCreateTime());
                tvQuxiao.setVisibility(View.VISIBLE);
                tvFukuan.setVisibility(View.VISIBLE);
                break;
            case 1:
                orderStatus = "待发货";
                break;
            case 2:
                orderStatus = "待服务";
                // The sub-state whetherToOrder refines state 2. A value of 1 shows the
                // confirm-order button, 2 shows the consumer code row, and any value other than 0,
                // 1 or 2 keeps the default text.
                if (bean.getWhetherToOrder() == 0) {
                    orderStatus = "待接单";
                } else if (bean.getWhetherToOrder() == 1) {
                    orderStatus = "已接单";
                    tvDingdan.setVisibility(View.VISIBLE);
                } else if (bean.getWhetherToOrder() == 2) {
                    orderStatus = "待消费";
                    tvXiaofeima.setVisibility(View.VISIBLE);
                    rlXiaofeima.setVisibility(View.VISIBLE);
                    tvConsumerCode.setText("消费码：" + bean.getConsumerCode());
                }
                break;
            case 3:
                orderStatus = "待收货";
                tvWuliu.setVisibility(View.VISIBLE);
                tvShouhuo.setVisibility(View.VISIBLE);
                break;
            case 4:
                orderStatus = "交易成功";
                if (!TextUtils.isEmpty(bean.getDistributionType())) {
                    if (bean.getDistributionType().equals("1")) {
                        tvWuliu.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 5:
                orderStatus = "已关闭";
                break;
            case 6:
                orderStatus = "售后/退款";
                break;
        }
        tvOrderStatus.setText(orderStatus);

        String payMethod = "";
        // Payment codes 1, 2 and 3 map to balance, WeChat and Alipay labels. Any other code leaves
        // the label empty, which hides the row below.
        switch (orderInfoBean.getPayMethod()) {
            case 1:
                payMethod = "余额";
                break;
            case 2:
                payMethod = "微信";
                break;
            case 3:
                payMethod = "支付宝";
                break;
        }
        // An unpaid order (state 0) hides the payment-method row whatever the code is.
        if (orderInfoBean.getOrderState() == 0) {
            llPayMethod.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(payMethod)) {
                llPayMethod.setVisibility(View.GONE);
            } else {
                tvPayMethod.setText(payMethod);
            }
        }

        LinearLayoutManager linearLayoutManager = null;
        GridShowGroupHeadAdapter adapter = null;
        // The horizontal layout manager and adapter are built only for order types 1 and 2, the
        // only branches that use them.
        if (bean.getOrderType() == 1 || bean.getOrderType() == 2) {
            linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            adapter = new GridShowGroupHeadAdapter();
        }
        if (bean.getOrderType() == 1) {
            rlOrderType.setVisibility(View.GONE);
            llGroupbooking.setVisibility(View.VISIBLE);
            rlGroupbookTrue.setVisibility(View.GONE);

            rvGroupbooking.setLayoutManager(linearLayoutManager);
            rvGroupbooking.setAdapter(adapter);

            // 用空头像补足拼团剩余名额
            List<CosOrderInfoBean.UserHead> headUrls = bean.getUserHead();
            // The group size is parsed from a string, so a non-numeric value throws. For example,
            // a group of 5 with 2 joined heads gives addSize 3, and three empty-url heads are
            // appended to the bean's own list to make 5.
            addSize = Integer.valueOf(bean.getGroupNumber()) - headUrls.size();
            for (int i = 0; i < addSize; i++) {
                CosOrderInfoBean.UserHead userHead = new CosOrderInfoBean.UserHead();
                userHead.setHeadImgUrl("");
                headUrls.add(userHead);
            }
            adapter.setNewData(headUrls);

            // The HTML font tag colours only the count red inside the invitation text.
            String text = "再邀" + "<font color=\"#e41818\">" + addSize + "</font>人，立即成团";
            tvGroupNumber.setText(Html.fromHtml(text));

            groupEndTime = bean.getEndTime();
            String times = DateUtils.getFitTimeSpanByNow(groupEndTime);
            tvCountDown.setText("剩余时间：" + times);

            // Starts the countdown. Each tick re-posts itself one second later until onDestroy
            // clears the handler.
            mHandler.sendEmptyMessageDelayed(time1S, 1000);

        } else if (bean.getOrderType() == 2) {
            llGroupbooking.setVisibility(View.GONE);
            rlGroupbookTrue.setVisibility(View.VISIBLE);
            rvGroupbookTrue.setLayoutManager(linearLayoutManager);
            rvGroupbookTrue.setAdapter(adapter);
            // Removes the previous render's decoration before adding the new one.
            if (groupHeadDecoration != null) {
                rvGroupbookTrue.removeItemDecoration(groupHeadDecoration);
            }
            rvGroupbookTrue.addItemDecoration(groupHeadDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // 头像重叠显示
                    int index = parent.getChildPosition(view);
                    // A right offset of -60 pulls the next head 60 px left so the heads overlap.
                    // Position 4, the fifth and last head shown, keeps a zero offset so nothing
                    // follows it.
                    if (index != 4) {
                        outRect.right = -60;
                    }
                }
            });
            List<CosOrderInfoBean.UserHead> headUrls = bean.getUserHead();
            // At most the first five heads are shown, which matches the decoration's position-4
            // end.
            if (headUrls.size() > 5) {
                List<CosOrderInfoBean.UserHead> headUrls1 = new ArrayList<>();
                for (int j = 0; j < 5; j++) {
                    headUrls1.add(headUrls.get(j));
                }
                adapter.setNewData(headUrls1);
            } else {
                adapter.setNewData(headUrls);
            }
        } else if (bean.getOrderType() == 3) {
            // Type 3 shows only the group-failed text; any type other than 1, 2 or 3 falls to the
            // plain order-type row.
            tvGroupbookingFalse.setVisibility(View.VISIBLE);
            rlOrderType.setVisibility(View.GONE);
            llGroupbooking.setVisibility(View.GONE);
            rlGroupbookTrue.setVisibility(View.GONE);
        } else {
            rlOrderType.setVisibility(View.VISIBLE);
            llGroupbooking.setVisibility(View.GONE);
            rlGroupbookTrue.setVisibility(View.GONE);

        }
        // The refund button depends only on applyRefundState, and this check runs after the state
        // switch, so it overrides the earlier reset.
        if (orderInfoBean.getApplyRefundState() == 0) {
            tvTuikuan.setVisibility(View.VISIBLE);
        } else {
            tvTuikuan.setVisibility(View.GONE);
        }
    }

    /**
     * Created with no Looper argument while the activity is built on the main thread, so messages
     * run on the main thread. Code 0 shows the QR dialog from the static bitmap, and time1S
     * refreshes the countdown and schedules the next tick.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                initConsumerCode("确认消费码");
            } else if (msg.what == time1S) {
                String endtimeStr = DateUtils.getFitTimeSpanByNow(groupEndTime);
                tvCountDown.setText("剩余时间：" + endtimeStr);
                mHandler.sendEmptyMessageDelayed(time1S, 1000);
            }
        }
    };

    @OnClick({2131298405, 2131298211, 2131298614, 2131298568, 2131298253, 2131298382, 2131298475, 2131298156,
            2131298616, 2131297753, 2131298455})
    public void onViewClicked(View view) {
        // A shared bundle for the cases that open a screen through startActivity(Class, Bundle).
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_xiaofeima:
                // The consumer code row and the consumer code button both open the same screen
                // with the first shop entry's code and order number.
                bundle.putString("consumerCode", orderInfoBean.getShopList().get(0).getConsumerCode());
                bundle.putString("orderNo", orderInfoBean.getShopList().get(0).getOrderNo());
                startActivity(ConsumerCodeActivity.class, bundle);
                break;
            case R.id.tv_dingdan:
                // Confirming requires operationState 0, otherwise a toast is shown. The dialog's
                // confirm button calls onConfirmClick(), which sends confirmServiceOrder.
                if (orderInfoBean.getOperationState() == 0) {
                    new DDTextDialog.Builder(this).setContent("确认完成订单吗？").setClickListener(this).create().show();
                } else {
                    showLongToast("退款完成后才可确认订单");
                }
                break;
            case R.id.tv_fukuan:
                // Builds the payment request. When a home bean exists, its house, property and
                // company fields are added with userType "0"; otherwise only userType "1" is sent.
                PayMapBean payMapBean = new PayMapBean();
                payMapBean.setUrl(UrlStore.Cos.payMentOrder);
                HashMap<String, String> map = new HashMap<>();
                map.put("payScence", "2");
                map.put("typePay", "3");
                map.put("mainIds", orderInfoBean.getMainId());
                UserHomeBean.DataBean bean = BaseApplication.getHomeDetailBean();
                if (bean != null) {
                    map.put("houseId", bean.getHouseId());//房屋
                    map.put("houseName", bean.getHouseName());//房屋
                    map.put("propertyId", bean.getPropertyId());//项目id
                    map.put("propertyName", bean.getPropertyName());//项目名称
                    map.put("companyId", bean.getWycompanyId());//物业公司id
                    map.put("companyName", bean.getWycompanyName());//物业公司
                    map.put("userType", "0");
                    map.put("branchCompanyId", bean.getBranchCompanyId());
                } else {
                    map.put("userType", "1");
                }
                payMapBean.setMap(map);
                // The pay screen opens with request code 20001 and the record's pay price. Its
                // outcome reaches this screen through the AppPayResult event handler.
                startActivityForResult(new Intent(this, AppPayAndPayTypePortalActivity.class)
                        .putExtra("map_bean", payMapBean)
                        .putExtra("payMoney", orderInfoBean.getRecordPayPrice() + "")
                        .putExtra("payState", "payShopCost"),20001);
                break;
            case R.id.tv_kefu:
                CosOrderInfoBean bean1 = orderInfoBean.getShopList().get(0);
                // Asks the presenter for the shop's IM account. The answer arrives in
                // setImAccountResponse, which opens the chat.
                mPresenter.queryUserRelation(bean1.getShopId());
                break;
            case R.id.tv_quxiao:
                // Opens the cancel-reason dialog. The chosen reason comes back through
                // onCancelContentSelect.
                CosSelectCancelContentDialog.Builder cancelOrderDialog = new CosSelectCancelContentDialog.Builder(this);
                cancelOrderDialog.setListener(this);
                cancelOrderDialog.create().show();
                break;
            case R.id.tv_share_app:
                // The share title comes from the first item of the first shop entry, and the
                // remaining-places text uses addSize from the last type-1 render.
                CosOrderInfoBean.ItemsBean itemsBean = orderInfoBean.getShopList().get(0).getItems().get(0);
                Intent it = new Intent(this, DDShareBoard.class);
                it.putExtra("share_title", itemsBean.getItemInfo());
                it.putExtra("share_content", "仅剩" + addSize + "个名额，快来拼团吧");
                it.putExtra("share_url", "https://share.example/staticPage/goodLife.html?appType=ZXQ");
                startActivity(it);
                break;
            case R.id.tv_shouhuo:
                if (orderInfoBean.getOperationState() == 0) {
                    // Uses the same operationState check and the same dialog as confirming an
                    // order, so its confirm button also ends in onConfirmClick().
                    new DDTextDialog.Builder(this).setContent("确认收货吗？").setClickListener(this).create().show();
                } else {
                    showLongToast("退款完成后才可确认收货");
                }
                break;
            case R.id.tv_tuikuan:
                // State 3 (awaiting receipt) goes to refund-type selection, and every other state
                // goes straight to the refund application. Both paths stamp each item with the
                // first shop entry's order number, state and sub-state so the next screen receives
                // them with the items.
                if (orderInfoBean.getOrderState() == 3) {
                    Intent intent = new Intent(this, SelectRefundTypesActivity.class);
                    List<CosOrderInfoBean> shopList = orderInfoBean.getShopList();
                    List<CosOrderInfoBean.ItemsBean> itemsBeans = shopList.get(0).getItems();
                    for (int j = 0; j < itemsBeans.size(); j++) {
                        itemsBeans.get(j).setOrderNo(shopList.get(0).getOrderNo());
                        itemsBeans.get(j).setOrderState(shopList.get(0).getOrderState());
                        itemsBeans.get(j).setWhetherToOrder(shopList.get(0).getWhetherToOrder());
                    }
                    intent.putExtra("itemsBeans", (Serializable) itemsBeans);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, ApplyRefundActivity.class);
                    List<CosOrderInfoBean> shopList = orderInfoBean.getShopList();
                    List<CosOrderInfoBean.ItemsBean> itemsBeans = shopList.get(0).getItems();
                    for (int j = 0; j < itemsBeans.size(); j++) {
                        itemsBeans.get(j).setOrderNo(shopList.get(0).getOrderNo());
                        itemsBeans.get(j).setOrderState(shopList.get(0).getOrderState());
                        itemsBeans.get(j).setWhetherToOrder(shopList.get(0).getWhetherToOrder());
                    }
                    intent.putExtra("itemsBeans", (Serializable) itemsBeans);
                    startActivity(intent);
                }
                // After either refund path, this screen closes and a "finish" broadcast is sent.
                finish();
                Intent intent = new Intent("finish");
                sendBroadcast(intent);
                break;
            case R.id.tv_wuliu:
                // Stores the order number with putSerializable for the logistics list screen.
                bundle.putSerializable("orderNo", orderInfoBean.getShopList().get(0).getOrderNo());
                startActivity(LogisticsListActivity.class, bundle);
                break;
            case R.id.tv_xiaofeima:
                bundle.putString("consumerCode", orderInfoBean.getShopList().get(0).getConsumerCode());
                bundle.putString("orderNo", orderInfoBean.getShopList().get(0).getOrderNo());
                startActivity(ConsumerCodeActivity.class, bundle);
                break;

        }
    }


    @Override
    public void onCancelClick() {

    }

    /**
     * Cancels using the first shop entry's order number and the reason chosen in the dialog.
     */
    @Override
    public void onCancelContentSelect(String cancelContent) {
        mPresenter.cancelOrder(orderInfoBean.getShopList().get(0).getOrderNo(), cancelContent);
    }

    /**
     * This overload does nothing; the dialogs here lead to the no-argument onConfirmClick.
     */
    @Override
    public void onConfirmClick(int position) {

    }

    @Override
    public void onConfirmClick() {
        // Handles the confirm-order and confirm-receipt dialogs alike by sending the first shop
        // entry's order number.
        mPresenter.confirmServiceOrder(orderInfoBean.getShopList().get(0).getOrderNo());
    }

    @Override
    public void refreshOrderList() {
        EventBus.getDefault().post(orderInfoBean);
        mPresenter.queryOrderData(orderInfoBean.getRecordId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping every pending message stops the countdown chain and any queued QR message, so
        // the handler does not touch views after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_order_details);
        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setImAccountResponse(ImAccountResponse response) {
        // shopBean holds the first shop entry. The record-level price, state and time are read
        // through this.orderInfoBean.
        CosOrderInfoBean shopBean = this.orderInfoBean.getShopList().get(0);
        // Opens a one-to-one chat with the IM account from the response under a fixed display
        // name, and passes the shop id along.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(response.getData().getImAccount());
        chatInfo.setChatName("客服");
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("shopId", shopBean.getShopId());
        CosOrderInfoBean bean = shopBean;
        CustomMessageData customMessageData = new CustomMessageData();
        // 订单信息消息
        customMessageData.messgeType = 4;
        customMessageData.orderNo = bean.getOrderNo();
        customMessageData.itemInfo = bean.getItems().get(0).getItemInfo();
        customMessageData.imagePath = bean.getItems().get(0).getItemPath();
        customMessageData.recordPayPrice = this.orderInfoBean.getRecordPayPrice();
        customMessageData.orderState = this.orderInfoBean.getOrderState();
        customMessageData.createTime = this.orderInfoBean.getCreateTime();
        intent.putExtra("OrderInfo", customMessageData);
        // NEW_TASK is added because the start goes through getContext() rather than directly
        // through this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread. On success it opens the result page with the event's record id
     * and this order's pay price; on failure it shows the event's state as an error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent AppPayResultEvent) {
        if (AppPayResultEvent.isSuccess()) {

            startSuccessPage(AppPayResultEvent.isSuccess(), AppPayResultEvent.getRecordId(),
                    orderInfoBean.getRecordPayPrice() + "");

        } else {
            showErrorMsg(AppPayResultEvent.getState());

        }
    }

    private void startSuccessPage(boolean isSuccess, String recordId, String money) {
        // Posts an empty DataBean on EventBus, then opens the pay result page and closes this
        // screen.
        EventBus.getDefault().post(new CosOrderListResponse.DataBean());
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", isSuccess);
        bundle.putString("money", money);
        bundle.putString("recordId", recordId);
        startActivity(CosPayResultActivity.class, bundle);
        finish();
    }

    private AlertDialog mAlertDialog;
    private Thread mThread;
    /**
     * Static, so the bitmap is shared across instances. MRunable writes it off the main thread,
     * and the handler reads it after message 0.
     */
    private static Bitmap bitmap;

    private void initConsumerCode(String title) {
        // Hides the progress bar and clears the thread reference first. The dialog is shown only
        // when a bitmap exists; a null bitmap shows nothing.
        hideProgressBar();
        mThread = null;
        ImageView grcode = new ImageView(this);
        if (bitmap != null) {
            grcode.setImageBitmap(bitmap);
            initAlerDialog(title, grcode);
        }
    }

    private void initAlerDialog(String title, ImageView grcode) {
        // The dialog cannot be dismissed by back or by an outside tap, so only the positive button
        // closes it.
        mAlertDialog = new AlertDialog.Builder(this).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setTitle(title);
        mAlertDialog.setView(grcode);
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    /**
     * Encodes the given text into an 800-pixel QR bitmap on whatever thread runs it, stores it in
     * the static field, and then posts message 0 so the dialog is built on the handler's thread.
     */
    private class MRunable implements Runnable {
        private String erm;

        public MRunable(String erm) {
            this.erm = erm;
        }

        @Override
        public void run() {
            bitmap = QRCodeEncoder.syncEncodeQRCode(erm, 800);
            // Message 0 reaches handleMessage, which calls initConsumerCode with the confirm
            // title.
            mHandler.sendEmptyMessage(0 );
        }
    }
}
