/*
 * Shows one service order's details and offers the actions that fit its current state. Order data
 * arrives either serialized in the launching intent or by a presenter lookup by relation id, and
 * in both cases it goes through setOrderInfo. updateOrderButtons then maps the refund, merchant
 * and user state codes to a status label and a set of visible buttons. Clicks on those buttons
 * call the presenter, and the presenter answers through callbacks such as onCancelSuccess,
 * onRefundChecked and onRefundSuccess, which chain cancel, refund check and refund. EventBus
 * events keep the refund and evaluation state in step with other screens.
 */
package com.dd2007.app.aijiawuye.MVP.activity.order.order_info;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.WebShop.WebShop;
import com.dd2007.app.aijiawuye.MVP.activity.order.order_evaluate.OrderEvaluateActivity;
import com.dd2007.app.aijiawuye.MVP.activity.order.order_refund.OrderRefundActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListOrderInfoViceAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.ApiConstants;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusEvaluate;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBus_Success;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.Eventbus_Order;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OrderInfoData;
import com.dd2007.app.aijiawuye.tools.BitmapUtils;
import com.dd2007.app.aijiawuye.view.ObservableScrollView;
import com.dd2007.app.aijiawuye.view.dialog.CommonDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles three kinds of clicks: ButterKnife-bound clicks go to onViewClick, the cancel dialog's
 * buttons go to onClick, and the call-confirmation dialog calls back into onConfirm.
 */
public class OrderInfoActivity extends BaseActivity implements View.OnClickListener, BaseView.DataView, CommonDialog.DialogCallback {
    @BindView(R.id.iv_shopIcon)
    CircleImageView ivShopIcon;
    @BindView(R.id.tv_order_service)
    TextView tvOrderService;
    @BindView(R.id.tv_customerName)
    TextView tvCustomerName;
    @BindView(R.id.tv_customerPhone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_payPattern)
    TextView tvPayPattern;
    @BindView(R.id.tv_PayMethod)
    TextView tvPayMethod;
    @BindView(R.id.tv_orderType)
    TextView tvOrderType;
    @BindView(R.id.tv_orderContent)
    TextView tvOrderContent;
    @BindView(R.id.tv_creatTime)
    TextView tvCreatTime;
    @BindView(R.id.tv_serviceTime)
    TextView tvServiceTime;
    @BindView(R.id.tv_bohao)
    TextView tvBohao;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.tv_fukuan)
    TextView tvFukuan;
    @BindView(R.id.tv_jiedan)
    TextView tvJiedan;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    @BindView(R.id.tv_erci)
    TextView tvErci;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_xiaofeima)
    TextView tvXiaofeima;
    @BindView(R.id.tv_service_address)
    TextView tvServiceAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_payMoney)
    TextView tvPayMoney;
    @BindView(R.id.ll_btns)
    LinearLayout llBtns;
    @BindView(R.id.call_shoper)
    TextView tv_callShhoper;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    /**
     * Lists the order's line items (vices); a tap on a row may open that product's page.
     */
    private ListOrderInfoViceAdapter viceAdapter;

    /**
     * Full height of the shop icon in pixels, read once in initViews; the scroll listener shrinks
     * the icon from this value.
     */
    private int iconSize;
    /**
     * Position of the order in the list screen that opened this one; -1 when the intent gives
     * none. It is passed on to the evaluation screen.
     */
    private int orderPos = -1;
    /**
     * The order currently shown; it stays null until setOrderInfo runs, which is why most click
     * handlers check it first.
     */
    private OrderInfoData orderData;
    /**
     * Row last tapped in the line-item list, kept so onItemInfoLoaded can open that product once
     * the presenter answers.
     */
    private OrderInfoData.VicesBean selectedVice;
    /**
     * Number chosen for the dial dialog, held here because onConfirm runs later and reads it to
     * build the tel: URI.
     */
    private String phone;
    /**
     * Order number copied in setOrderInfo and used by the cancel-then-refund callbacks.
     */
    private String indentNo;
    private AlertDialog cancelDialog;
    /**
     * Text typed into the cancel dialog, captured on commit and later sent as the refund reason.
     */
    private String cancelReason;
    private EditText cancelEditText;
    /**
     * Set only when the order came in the intent extra; the evaluation event updates its merchant
     * state.
     */
    private OrderInfoData evaluateOrderData;

    @Override
    protected BasePresenter initPresenter() {
        // Every presenter call in this class casts to OrderRefundListPresenter, so this must keep
        // returning that type.
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the intent is read, because setOrderInfo writes into the
        // bound views.
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_order_info);
        // Guarded so that a second registration of this subscriber does not throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A serialized order takes priority and is shown straight away, with no network call.
        if (getIntent().getSerializableExtra("order_bean") != null) {
            orderPos = getIntent().getIntExtra("order_pos", -1);
            evaluateOrderData = (OrderInfoData) getIntent().getSerializableExtra("order_bean");
            setOrderInfo(evaluateOrderData);
        } else if (getIntent().getStringExtra("relationId") != null) {
            // With only a relation id, the order is fetched and the presenter later calls
            // setOrderInfo with the result.
            orderPos = getIntent().getIntExtra("order_pos", -1);
            ((OrderRefundListPresenter) presenter).queryOrderInfo(getIntent().getStringExtra("relationId"));
        } else {
            showErrorMsg("数据异常，请重试");
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    protected OrderRefundListPresenter createPresenter() {
        return new OrderRefundListPresenter(tag);
    }

    @Override
    protected void initViews() {
        setStatusBarTranslucent(true);
        setStatusBar(this);
        // Read before any scrolling has changed the layout params, so it holds the full size that
        // scrolling back to the top restores.
        iconSize = ivShopIcon.getLayoutParams().height;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viceAdapter = new ListOrderInfoViceAdapter(this);
        recyclerView.setAdapter(viceAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRefundState(Eventbus_Order data) {
        // A successful refund request marks the order as refunding, and the redraw then shows the
        // "退款中" label; the refund button is also made unclickable.
        if (data.isSuccess() && orderData != null) {
            orderData.setIsRefund(1);
            updateOrderButtons(orderData);
            tvTuikuan.setClickable(false);
        }
    }

    @Override
    protected void initEvents() {
        scrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // shrink the shop icon while scrolling down
                int tempSize = 0;
                // At the top the icon has full size; it then shrinks by one pixel per pixel
                // scrolled and hides at or beyond its own height. Example: iconSize 120 and y 40
                // give 80.
                if (y <= 0)
                {
                    tempSize = iconSize;

                } else if (y < iconSize) {

                    tempSize = iconSize - y;
                } else {

                    tempSize = 0;
                }
                setIconSize(tempSize);
            }
        });

        viceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is kept because the product page opens later, in
                // onItemInfoLoaded.
                selectedVice = (OrderInfoData.VicesBean) adapter.getData().get(position);
                // Rows without a product id have no product page, so the tap does nothing for
                // them.
                if (!TextUtils.isEmpty(selectedVice.getProductId())) {
                    ((OrderRefundListPresenter) presenter).queryItemInfo();
                }
            }
        });
    }

    private void setIconSize(int tempSize) {
        // Width is set equal to height so the round icon keeps its aspect ratio while it shrinks.
        ViewGroup.LayoutParams params = ivShopIcon.getLayoutParams();
        params.height = tempSize;
        params.width = tempSize;
        ivShopIcon.setLayoutParams(params);
    }

    @Override
    public void setStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusBar = findViewById(R.id.OrderInfoSysStatusBar);
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = getStatusBarHeight(activity);
            statusBar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onSelected(int s) {
    }

    @Override
    public void setOrderInfo(OrderInfoData data) {
        // Serves as the callback for both load paths, and each call replaces the shown order
        // completely.
        indentNo = data.getIndentNo();
        this.orderData = data;
        tvCustomerName.setText(data.getCustomerName());
        tvCustomerPhone.setText(data.getCustomerPhone());
        tvShopName.setText(data.getShopName());
        tvServiceAddress.setText(data.getServiceAddress());
        tvOrderNo.setText("" + data.getIndentNo());
        tvCreatTime.setText(data.getIndentTime());
        tvServiceTime.setText(data.getArrivalTime());
        loadShopIcon(data.getShopPicture());

        // 0 means online payment and 1 means negotiated payment; any other value leaves the label
        // as it was.
        switch (data.getPayPattern()) {
            case 0:
                tvPayPattern.setText("线上支付");
                break;
            case 1:
                tvPayPattern.setText("议价支付");
                break;
            default:
                break;
        }
        // Codes 0 to 3 stand for balance, WeChat, Alipay and points; unknown codes leave the text
        // unchanged.
        switch (data.getPayMethod()) {
            case 0:
                tvPayMethod.setText("余额");
                break;
            case 1:
                tvPayMethod.setText("微信");
                break;
            case 2:
                tvPayMethod.setText("支付宝");
                break;
            case 3:
                tvPayMethod.setText("积分");
                break;
            default:
                break;
        }
        // The service mode shown is taken from the first line item, so the vices list must hold at
        // least one entry.
        switch (data.getVices().get(0).getServicePattern()) {
            case 0:
                tvOrderService.setText("上门服务");
                break;
            case 1:
                tvOrderService.setText("到店服务");
                break;
            default:
                break;
        }
        // Down payment is added to the amount paid now. Example: 50 paid plus 20 down payment
        // shows as "实付：¥" followed by 70 formatted by formatMoney.
        double realPayMoney = data.getRealPayMoney() + data.getDownPayment();
        tvPayMoney.setText("实付：¥" + BitmapUtils.formatMoney(realPayMoney));
        viceAdapter.setNewData(data.getVices());
        // Buttons are redrawn after the list is set, so each new order data reapplies the state
        // mapping.
        updateOrderButtons(data);
        hideProgressBar();
    }

    public void loadShopIcon(String icon) {
        RequestOptions options = new RequestOptions();
        options.b(R.mipmap.img_is_none);
        Glide.with(this).load(ApiConstants.ServerUrls.IMAGE_BASE_URL + icon).apply(options).into(ivShopIcon);
    }

    private void showCallDialog(String phone) {
        new CommonDialog.Builder(this).setMessage("是否立即拨打号码: " + phone).setCallback(this).create().show();
    }

    private void updateOrderButtons(OrderInfoData data) {
        // Each branch below shows only its own buttons. Buttons are only ever made visible here,
        // so ones shown by an earlier call stay visible; only the container and the label are
        // reset.
        int isRefund = data.getIsRefund();
        int sjState = data.getSjState();
        int yhState = data.getYhState();
        int payPattern = data.getPayPattern();//0线上支付、1议价支付
        int twoPayMoneyState = data.getTwoPayMoneyState();
        double bargainMoney = data.getBargainMoney();

        int isEvaluation = data.getIsEvaluation();

        // Default for any state combination that no branch below matches: label "交易关闭" and no
        // button bar.
        tvOrderType.setText("交易关闭");
        llBtns.setVisibility(View.GONE);
        // A refund in progress overrides every other state.
        if (isRefund == 1) {
            tvOrderType.setText("退款中");

        } else if (sjState == 0) {
            // User state 0 means not yet paid: cancel and pay are offered, and the pay button
            // shows the time left to pay.
            if (yhState == 0) {
                tvOrderType.setText("待付款");
                tvOrderContent.setVisibility(View.VISIBLE);
                llBtns.setVisibility(View.VISIBLE);
                tvQuxiao.setVisibility(View.VISIBLE);
                tvFukuan.setVisibility(View.VISIBLE);
                tvFukuan.setText(formatPaymentCountdown(data.getIndentTime()));
                tvFukuan.setTextColor(getResources().getColor(R.color.white));
                tvFukuan.setBackgroundResource(R.drawable.shape_solid_green_radius4);
            } else if (yhState == 1) {
                // Paid but not yet accepted by the merchant: cancel, the jiedan button and dialing
                // are offered.
                tvOrderType.setText("待接单");
                llBtns.setVisibility(View.VISIBLE);
                tvQuxiao.setVisibility(View.VISIBLE);
                tvJiedan.setVisibility(View.VISIBLE);
                tvBohao.setVisibility(View.VISIBLE);
                tvBohao.setTextColor(getResources().getColor(R.color.white));
                tvBohao.setBackgroundResource(R.drawable.shape_solid_green_radius4);
            }

        } else if (sjState == 1) {
            if (yhState == 1 && payPattern == 0) {
                tvOrderType.setText("待服务");
                llBtns.setVisibility(View.VISIBLE);
                tvBohao.setVisibility(View.VISIBLE);
                tvTuikuan.setVisibility(View.VISIBLE);
                tvXiaofeima.setVisibility(View.VISIBLE);
                tvXiaofeima.setTextColor(getResources().getColor(R.color.white));
                tvXiaofeima.setBackgroundResource(R.drawable.shape_solid_green_radius4);
            } else if (yhState == 1 && payPattern == 1 && twoPayMoneyState == 1) {
                // Negotiated payment whose second payment is done, treated like an online order
                // awaiting service.
                tvOrderType.setText("待服务");
                llBtns.setVisibility(View.VISIBLE);
                tvBohao.setVisibility(View.VISIBLE);
                tvTuikuan.setVisibility(View.VISIBLE);
                tvXiaofeima.setVisibility(View.VISIBLE);
                tvXiaofeima.setTextColor(getResources().getColor(R.color.white));
                tvXiaofeima.setBackgroundResource(R.drawable.shape_solid_green_radius4);
            } else if (yhState == 1 && payPattern == 1 && twoPayMoneyState == 0 && bargainMoney != 0) {
                // A price has been negotiated but not paid yet, so the second-payment button
                // replaces the consume code.
                tvOrderType.setText("待服务");
                llBtns.setVisibility(View.VISIBLE);
                tvBohao.setVisibility(View.VISIBLE);
                tvTuikuan.setVisibility(View.VISIBLE);
                tvErci.setVisibility(View.VISIBLE);
                tvErci.setTextColor(getResources().getColor(R.color.white));
                tvErci.setBackgroundResource(R.drawable.shape_solid_green_radius4);
            } else {
                // Every other combination under merchant state 1, including a negotiated order
                // with bargainMoney 0, waits for the merchant's price; refund is the highlighted
                // action here.
                tvOrderType.setText("等待商家议价");
                llBtns.setVisibility(View.VISIBLE);
                tvBohao.setVisibility(View.VISIBLE);
                tvTuikuan.setVisibility(View.VISIBLE);
                tvTuikuan.setTextColor(getResources().getColor(R.color.white));
                tvTuikuan.setBackgroundResource(R.drawable.shape_solid_green_radius4);
            }

        } else if (sjState == 2) {
            // Evaluation is offered only when both sides have finished, the order has not been
            // evaluated yet and its first line item has a product id.
            if (yhState == 2 && isEvaluation == 0 && data.getVices() != null && !data.getVices().isEmpty()) {
                if (!TextUtils.isEmpty(data.getVices().get(0).getProductId())) {
                    tvOrderType.setText("待评价");
                    llBtns.setVisibility(View.VISIBLE);
                    tvBohao.setVisibility(View.VISIBLE);
                    tvPingjia.setVisibility(View.VISIBLE);
                    tvPingjia.setTextColor(getResources().getColor(R.color.white));
                    tvPingjia.setBackgroundResource(R.drawable.shape_solid_green_radius4);
                } else {
                    tvOrderType.setText("交易成功");
                }
            } else {
                tvOrderType.setText("交易成功");
            }
        } else if (sjState == 5 && yhState == 5) {
            // Both states at 5 give their own label for a pay-at-shop order, with cancel and
            // consume code offered.
            tvOrderType.setText("待服务(买单)");
            llBtns.setVisibility(View.VISIBLE);
            tvBohao.setVisibility(View.VISIBLE);
            tvQuxiao.setVisibility(View.VISIBLE);
            tvXiaofeima.setVisibility(View.VISIBLE);
            tvXiaofeima.setTextColor(getResources().getColor(R.color.white));
            tvXiaofeima.setBackgroundResource(R.drawable.shape_solid_green_radius4);

        }
    }

    /**
     * 格式化支付倒计时
     */
    private String formatPaymentCountdown(String indentTime) {
        int hours;
        String result = "";
        // The order time must match this pattern; if parsing fails, the method returns an empty
        // label.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = simpleDateFormat.parse(indentTime);
            long orderMillis = parse.getTime();
            // two days in milliseconds
            long payWindow = 172800000L;
            // Deadline is the order time plus the 48-hour window; the remaining time is measured
            // against the device clock.
            long deadline = orderMillis + payWindow;
            long time = deadline - System.currentTimeMillis();
            // Integer division truncates, and the value is clamped at 0 once the deadline has
            // passed. Example: 29.9 hours left gives 29.
            hours = (int) Math.max(0L, time / 1000 / 60 / 60);

            // Above 24 hours the result is split into one day plus the remaining hours. Example:
            // 30 hours gives "付款(剩余1天6小时)".
            if (hours > 24) {
                result = "付款(剩余1天" + (hours - 24) + "小时)";
            } else if (hours == 24) {
                result = "付款(剩余1天)";
            } else {
                result = "付款(剩余" + hours + "小时)";
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    @OnClick({R.id.tv_bohao, R.id.tv_quxiao, R.id.tv_fukuan, R.id.tv_jiedan, R.id.tv_tuikuan, R.id.call_shoper, R.id.tv_erci, R.id.tv_pingjia, R.id.tv_xiaofeima, R.id.iv_back, R.id.tv_shop_name})
    public void onViewClick(View view) {
        // Each case acts on the order loaded last; payment and second payment pass orderData to
        // the presenter even when it is null.
        switch (view.getId()) {
            case R.id.tv_bohao://拨号
                if (orderData == null) {
                    ToastUtils.showShort("电话获取失败，请重新再试");
                    return;
                }
                // The contact phone is preferred, and the shop phone is the fallback when it is
                // empty.
                phone = orderData.getPhone();
                if (TextUtils.isEmpty(phone)) {
                    phone = orderData.getShopPhone();
                }
                showCallDialog(phone);
                break;
            case R.id.tv_quxiao://取消订单
                showCancelDialog();
                break;
            case R.id.tv_fukuan://付款
                ((OrderRefundListPresenter) presenter).payOrder(orderData);
                break;
            case R.id.tv_jiedan://接单

                // Accepting needs the shop id, order number and main id together, so it is skipped
                // until the order has loaded.
                if (orderData != null)
                    ((OrderRefundListPresenter) presenter).acceptOrder(orderData.getShopId(), orderData.getIndentNo(), orderData.getMainId());
                break;
            case R.id.tv_erci://二次付款

                ((OrderRefundListPresenter) presenter).secondPay(orderData);

                break;
            case R.id.tv_pingjia://评价
                if (orderData != null) {
                    Bundle bundle = new Bundle();
                    // The position is passed back so the list screen can update its row after the
                    // evaluation.
                    bundle.putInt("order_pos", orderPos);
                    bundle.putSerializable("order_info", orderData);
                    openActivity(OrderEvaluateActivity.class, bundle);
                }
                break;
            case R.id.tv_xiaofeima://消费码

                if (orderData != null) {
                    // Orders without a product id get a web consume-code page, built with
                    // cashMoney 0 and the user's identity; the rest go through the presenter.
                    if (TextUtils.isEmpty(orderData.getVices().get(0).getProductId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("play_url", ApiConstants.WebUrls.CONSUME_CODE_URL + "?indentNo=" + orderData.getIndentNo() + "&cashMoney=" + 0 + "&identity=" + BaseApplication.getIdentity());
                        openActivity(WebShop.class, bundle);
                        return;
                    }
                    ((OrderRefundListPresenter) presenter).queryConsumeCode(orderData);
                }

                break;
            case R.id.tv_tuikuan://退款
                // The whole order is handed over to the refund screen under "data_bean", inside a
                // bundle opened with the key "bundle_refund".
                if (orderData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data_bean", orderData);
                    openActivityWithKey(OrderRefundActivity.class, bundle, "bundle_refund");
                }
                break;
            case R.id.call_shoper:
                if (orderData == null) {
                    ToastUtils.showShort("电话获取失败，请重新再试");
                    return;
                }
                // Unlike the dial button, this one uses only the shop phone and shows a toast when
                // it is missing.
                if (TextUtils.isEmpty(orderData.getShopPhone())) {

                    ToastUtils.showShort("电话获取失败，请重新再试");
                    return;
                }
                phone = orderData.getShopPhone();
                showCallDialog(phone);
                break;
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.tv_shop_name:
                if (orderData != null) {
                    // Copies the shop and property identifiers into the bean that the web shop
                    // page opens with.
                    ShopH5Bean data = new ShopH5Bean();
                    data.setShopId(orderData.getShopId());
                    data.setMerchantsId(orderData.getBusinessId());
                    data.setHouseId(orderData.getHouseId());
                    data.setPropertyId(orderData.getPropertyId());
                    data.setContractNo(orderData.getContractNo());
                    data.setfCompanyId(orderData.getFCompanyId());
                    data.setqCompanyId(orderData.getQCompanyId());
                    data.setOperatorId(orderData.getOperatorId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data_bean", data);
                    openActivityWithKey(WebShop.class, bundle, "bundle_bean");
                }
                break;
        }
    }

    private void showCancelDialog() {

        // Built on first use and reused afterwards; the edit text reference is kept so that later
        // shows can clear it.
        if (cancelDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            View view = LayoutInflater.from(this).inflate(R.layout.cancle_orderlist_dailog, null);
            builder.setView(view);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(this);
            cancelEditText = view.findViewById(R.id.edtv_cancleContent);
            TextView tvCommit = view.findViewById(R.id.tv_commit);
            tvCommit.setOnClickListener(this);

            // Not cancelable, so only the two buttons, handled in onClick, close the dialog.
            builder.setCancelable(false);
            cancelDialog = builder.create();
        }
        if (!cancelDialog.isShowing()) {
            // Earlier input is cleared so each cancel starts with an empty reason.
            cancelEditText.setText("");
            cancelDialog.show();
        }
    }

    private void dismissCancelDialog() {
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
    }

    @Override
    public void openWebPage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", url);
        openActivity(WebShop.class, bundle);
    }

    @Override
    public void openPayPage(String url) {
        hideProgressBar();
        Bundle bundle = new Bundle();
        bundle.putString("play_url", url);
        openActivity(WebShop.class, bundle);
    }

    @Override
    public void onCancelSuccess() {
        // A cancel on a paid order that is not yet accepted also needs a refund, so the
        // check-then-refund chain starts here; other orders just notify the list and close.
        if (orderData.getSjState() == 0 && orderData.getYhState() == 1) {
            ((OrderRefundListPresenter) presenter).checkRefund(indentNo);
        } else {
            EventBus.getDefault().post(new EventBus_Success(true));
            finish();
        }
    }

    @Override
    public void onRefundChecked() {
        ((OrderRefundListPresenter) presenter).refundOrder(orderData.getMainId(), indentNo, orderData.getShopId(), "" + orderData.getRealPayMoney(), "" + cancelReason, "" + orderData.getIndentMoney(), "" + orderData.getPayMethod(), "" + orderData.getIsRefundDeposit(), "" + orderData.getDownPayment());
    }

    @Override
    public void onRefundSuccess() {
        // Tells listening screens that the order changed, then closes this one.
        EventBus.getDefault().post(new EventBus_Success(true));
        finish();
    }

    @Override
    public void onItemInfoLoaded(String url) {
        // Pay-at-shop orders with both states at 5 open no product page.
        if (orderData.getSjState() == 5 && orderData.getYhState() == 5) {
            return;
        }
        ((OrderRefundListPresenter) presenter).openProductPage(orderData, selectedVice, url);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClick(View view) {
        // Receives only the cancel dialog's buttons, which were wired to this listener in
        // showCancelDialog.
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            dismissCancelDialog();
        } else if (i == R.id.tv_commit) {
            if (cancelEditText != null) {
                // The reason is read before dismissing, and it stays set for the refund that may
                // follow the cancel.
                cancelReason = cancelEditText.getText().toString();
            }
            dismissCancelDialog();
            // The keyboard is hidden before the cancel request goes out; the reply arrives in
            // onCancelSuccess.
            if (orderData != null) {
                BitmapUtils.hideKeyboard(getApplicationContext(), cancelEditText);
                ((OrderRefundListPresenter) presenter).cancelOrder(orderData.getMainId());
            }
        }
    }

    @Override
    public void onConfirm() {
        //系统默认拨号
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EvaluateState(EventBusEvaluate event) {
        // Reacts to a finished evaluation by showing the success label and hiding the evaluate
        // button.
        tvPingjia.setVisibility(View.GONE);
        tvOrderType.setText("交易成功");
        // On the intent path this is the same object as orderData, so state 2 also reaches later
        // button redraws.
        if (evaluateOrderData != null)
            evaluateOrderData.setSjState(2);
    }
}
