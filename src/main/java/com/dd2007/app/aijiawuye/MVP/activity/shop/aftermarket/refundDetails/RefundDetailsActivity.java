/*
 * Shows the details of one after-sale refund and offers the actions that fit its current state.
 * initViews reads the refund and order identifiers from the launching Intent and asks the
 * presenter to load the record. The presenter answers through setOrderList, which keeps the first
 * returned record in the data field and fills the status, progress, goods, reason and
 * credential-image views. The visible buttons then drive onViewClicked, which either opens another
 * screen built from that record or calls the presenter again, whose replies arrive in
 * setCancelRequest or setImAccountResponse. Every click handler reads data, so it needs a
 * successful setOrderList call first.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundDetails;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.aijiawuye.MVP.activity.im.chat.ChatActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.applyRefund.ApplyRefundActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.applyRefund.SelectRefundTypesActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundFaHuo.SendBackGoodsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundLogistics.LogisticsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.order_refundlist.OrderRefundListActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.AloneImgAdapter;
import com.dd2007.app.aijiawuye.adapter.ListOrderRefundViceNewAdapter;
import com.dd2007.app.aijiawuye.adapter.RefundScheduleAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CustomMessageData;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderRefundListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundImgageBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * View half of the refund-details MVP pair: the presenter loads and cancels refunds and looks up
 * the customer-service account, and this class renders the results and turns taps into new screens
 * or presenter calls.
 */
public class RefundDetailsActivity extends BaseActivity<RefundDetailsConteract.View, RefundDetailsPresenter>
implements RefundDetailsConteract.View{

    @BindView(R.id.tv_orderStatus)
    TextView tvOrderStatus;
    @BindView(R.id.img_sign_type)
    ImageView ImgSignType;
    @BindView(R.id.tv_sign_type)
    TextView tvSignType;
    @BindView(R.id.tv_sign_type_time)
    TextView tvSignTypeTime;
    @BindView(R.id.rl_sign_for_type)
    RelativeLayout rlSignForType;
    @BindView(R.id.iv_orderStatusLogo)
    ImageView ivOrderStatusLogo;
    @BindView(R.id.rl_refund_schedule)
    RecyclerView rlRefundSchedule;
    @BindView(R.id.tv_refund_plan)
    TextView tvRefundPlan;
    @BindView(R.id.ll_refuse_cause)
    LinearLayout llRefuseCause;
    @BindView(R.id.tv_refuse_cause)
    TextView tvRefuseCause;
    @BindView(R.id.ll_refund_money)
    LinearLayout llRefundMoney;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.ll_refund_account)
    LinearLayout llRefundAccount;
    @BindView(R.id.tv_refund_account)
    TextView tvRefundAccount;
    @BindView(R.id.ll_Account_time)
    LinearLayout llAccountTime;
    @BindView(R.id.tv_Account_time)
    TextView tvAccountTime;
    @BindView(R.id.rl_refund_info)
    RecyclerView rlRefundInfo;
    @BindView(R.id.tv_refund_types)
    TextView tvRefundTypes;
    @BindView(R.id.tv_refund_number)
    TextView tvRefundNumber;
    @BindView(R.id.tv_application_time)
    TextView tvApplicationTime;
    @BindView(R.id.tv_refund_cause)
    TextView tvRefundCause;
    @BindView(R.id.tv_refund_explain)
    TextView tvRefundExplain;
    @BindView(R.id.rv_refund_explain)
    RecyclerView rvRefundExplain;
    @BindView(R.id.tv_pingtai)
    TextView tvPingTai;
    @BindView(R.id.tv_fahuo)
    TextView tvFahuo;
    @BindView(R.id.tv_tuikuan2)
    TextView tvTuikuan;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.rl_order_type)
    RelativeLayout rlOrderType;
    @BindView(R.id.ll_btn_home)
    LinearLayout llBtnHome;
    @BindView(R.id.tv_wuliu)
    TextView tvWuliu;
    /**
     * First record of the last successful load; null until setOrderList succeeds, and read by
     * every click handler and by setImAccountResponse.
     */
    private OrderRefundListBean.DataBean data;
    /**
     * Set when the customer-service button is tapped, so setImAccountResponse can pass it on to
     * the chat screen once the account lookup returns.
     */
    private String shopId;
    /**
     * Collects the goods that can be refunded again; filled only in the re-apply branch, which
     * finishes the activity right after, so it is not cleared between uses.
     */
    private ArrayList<CosOrderInfoBean.ItemsBean> itemsBeans=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_refund_details);
    }

    @Override
    protected RefundDetailsPresenter createPresenter() {
        return new RefundDetailsPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        // Two key spellings are accepted: lower-case refundId/orderNo with an optional itemId, or
        // capitalised OrderNo/RefundId without one; an item id that is absent is sent to the
        // presenter as an empty string.
        setStatusbar(this);
        setTopTitle("退款详情");
        setLeftButtonImage(R.mipmap.ic_back_black);
        //判断数据来源
        if(getIntent().hasExtra("refundId") && getIntent().hasExtra("orderNo") && getIntent().hasExtra("itemId")){
            // Branch for a launch that names one goods item: refund id, order number and item id
            // are all forwarded.
            String refundId = getIntent().getStringExtra("refundId");
            String orderNo = getIntent().getStringExtra("orderNo");
            String itemId = getIntent().getStringExtra("itemId");
            mPresenter.queryOrderData(refundId,orderNo,itemId);
        }else if(getIntent().hasExtra("OrderNo") && getIntent().hasExtra("RefundId")){
            // Capitalised keys carry no item id, so an empty one is sent.
            String orderNo = getIntent().getStringExtra("OrderNo");
            String refundId = getIntent().getStringExtra("RefundId");
            mPresenter.queryOrderData(refundId,orderNo,"");
        }
        // Runs only for the lower-case refundId and orderNo when no itemId accompanies them; the
        // itemId case is handled above.
        if(getIntent().hasExtra("refundId") && getIntent().hasExtra("orderNo") && !getIntent().hasExtra("itemId")){
            // Lower-case keys without an item id also query with an empty item id.
            String orderNo = getIntent().getStringExtra("orderNo");
            String  refundId= getIntent().getStringExtra("refundId");
            mPresenter.queryOrderData(refundId,orderNo,"");
        }

    }

    @Override
    protected void initEvents() {

        // Opens the logistics screen for this refund; the tap uses data, so it only works after
        // the record has loaded.
        ImgSignType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RefundDetailsActivity.this, LogisticsActivity.class);
                intent.putExtra("RefundId",data.getRefundId());
                startActivity(intent);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setOrderList(OrderRefundListBean bean) {
       // A failed response leaves every view untouched; only the first element of the returned
       // list is used.
       if(bean.isState()){
           List<OrderRefundListBean.DataBean> data = bean.getData();
           this.data=data.get(0);
           // The sign-for row exists only for refund type 1; for other types it is always hidden.
           if(this.data.getRefundType()==1){
               //退货退款
               if(this.data.getRefundState()==1){
                   //退款成功
                   rlSignForType.setVisibility(View.VISIBLE);
               }else if(this.data.getRefundState()==2){
                   //退款关闭
                   rlSignForType.setVisibility(View.VISIBLE);
               }else if(this.data.getRefundState()==5){
                   //买家发货
                   rlSignForType.setVisibility(View.VISIBLE);
               }else {
                   // The state-based visibility set above is replaced just below: the row ends
                   // visible exactly when both sign status and sign time are non-empty, whatever
                   // the refund state.
                   rlSignForType.setVisibility(View.GONE);
               }
               tvSignType.setText(this.data.getSignStatus());
               tvSignTypeTime.setText(this.data.getSignTime());
               if(TextUtils.isEmpty(this.data.getSignStatus())||TextUtils.isEmpty(this.data.getSignTime())){
                   rlSignForType.setVisibility(View.GONE);
               }else {
                   rlSignForType.setVisibility(View.VISIBLE);
               }
           }else {
               //仅退款
               rlSignForType.setVisibility(View.GONE);
           }
           // Each state from 1 to 5 sets the status title and the full set of detail rows and
           // buttons; state 0 and any other value change none of them and keep whatever they
           // showed before.
           if(this.data.getRefundState()==0){

           }else if(this.data.getRefundState()==1){
               //退款成功
               tvOrderStatus.setText("退款成功");
               // Success is the only state that shows the refund account and arrival-time rows;
               // every state hides the platform button.
               llRefundMoney.setVisibility(View.VISIBLE);
               llRefundAccount.setVisibility(View.VISIBLE);
               llAccountTime.setVisibility(View.VISIBLE);
               tvPingTai.setVisibility(View.GONE);
               tvFahuo.setVisibility(View.GONE);
               tvKefu.setVisibility(View.VISIBLE);
               tvTuikuan.setVisibility(View.GONE);
               tvQuxiao.setVisibility(View.GONE);
           }else if(this.data.getRefundState()==2){
               //退款关闭
               tvOrderStatus.setText("退款关闭");
               llRefundMoney.setVisibility(View.VISIBLE);
               llRefundAccount.setVisibility(View.GONE);
               llAccountTime.setVisibility(View.GONE);
               tvPingTai.setVisibility(View.GONE);
               tvFahuo.setVisibility(View.GONE);
               tvKefu.setVisibility(View.VISIBLE);
               tvQuxiao.setVisibility(View.GONE);
               // Re-applying is offered only when the whole refund carries againApplyRefund 0;
               // onViewClicked then filters the items by their own flag.
               if(this.data.getAgainApplyRefund()==0){
                   //商家拒绝后，订单可继续申请退货退款
                   tvTuikuan.setVisibility(View.VISIBLE);
               }else {
                   tvTuikuan.setVisibility(View.GONE);
               }
           }else if(this.data.getRefundState()==3){
               //等待商家处理
               tvOrderStatus.setText("等待商家处理");
               llRefundMoney.setVisibility(View.VISIBLE);
               llRefundAccount.setVisibility(View.GONE);
               llAccountTime.setVisibility(View.GONE);
               tvPingTai.setVisibility(View.GONE);
               tvFahuo.setVisibility(View.GONE);
               tvKefu.setVisibility(View.VISIBLE);
               tvTuikuan.setVisibility(View.GONE);
               tvQuxiao.setVisibility(View.VISIBLE);
           }else if(this.data.getRefundState()==4){
               //等待买家发货
               tvOrderStatus.setText("等待买家发货");
               llRefundMoney.setVisibility(View.VISIBLE);
               llRefundAccount.setVisibility(View.GONE);
               llAccountTime.setVisibility(View.GONE);
               tvPingTai.setVisibility(View.GONE);
               tvFahuo.setVisibility(View.VISIBLE);
               tvKefu.setVisibility(View.VISIBLE);
               tvTuikuan.setVisibility(View.GONE);
               tvQuxiao.setVisibility(View.VISIBLE);
           }else if(this.data.getRefundState()==5){
               //买家已发货
               tvOrderStatus.setText("买家已发货");
               llRefundMoney.setVisibility(View.VISIBLE);
               llRefundAccount.setVisibility(View.GONE);
               llAccountTime.setVisibility(View.GONE);
               tvPingTai.setVisibility(View.GONE);
               tvFahuo.setVisibility(View.GONE);
               tvKefu.setVisibility(View.VISIBLE);
               tvTuikuan.setVisibility(View.GONE);
               tvQuxiao.setVisibility(View.VISIBLE);
           }
           //退款进度
           LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
           // The progress list gets a new adapter on each load, and its first entry is marked
           // newest, so the server list must hold at least one entry and is taken to be
           // newest-first.
           rlRefundSchedule.setLayoutManager(linearLayoutManager);
           RefundScheduleAdapter adapter = new RefundScheduleAdapter();
           rlRefundSchedule.setAdapter(adapter);
           this.data.getRefunds().get(0).setNewest(true);
           adapter.setNewData(this.data.getRefunds());
           //拒绝原因
           if(this.data.getRefundState()==2){
               if(TextUtils.isEmpty(this.data.getRefundFailReason())){
                   llRefuseCause.setVisibility(View.GONE);
               }else {
                   llRefuseCause.setVisibility(View.VISIBLE);
                   tvRefuseCause.setText(this.data.getRefundFailReason());
               }
           }else {
               llRefuseCause.setVisibility(View.GONE);
           }
           //退款金额
           tvRefundMoney.setText("￥"+this.data.getRefundAmount());
           // Amount shown as the currency sign plus the raw value, for example 12.5 becomes ￥12.5;
           // the account text is fixed, so refunds always read as going to the original payment
           // account.
           tvRefundAccount.setText("原支付账户");
           tvAccountTime.setText(this.data.getRefundSuccessTime());
           //退款商品信息
           rlRefundInfo.setLayoutManager(new LinearLayoutManager(this));
           // Goods list adapter created in its mode 1 and fed the record's items.
           ListOrderRefundViceNewAdapter itemsAdapter = new ListOrderRefundViceNewAdapter(this,1);
           rlRefundInfo.setAdapter(itemsAdapter);
           itemsAdapter.setNewData(this.data.getItems());
           //退款细节
           tvRefundNumber.setText("退款编号: "+this.data.getRefundNo());
           // Type 0 and type 1 each set both the type label and the progress heading; any other
           // type leaves both unchanged.
           tvApplicationTime.setText("申请时间: "+this.data.getCreateTime());
           if(this.data.getRefundType()==0){
               //仅退款
               tvRefundTypes.setText("退款类型: "+"仅退款");
               tvRefundPlan.setText("退款进度:");
           }else if(this.data.getRefundType()==1){
               //退货退款
               tvRefundTypes.setText("退款类型: "+"退货退款");
               tvRefundPlan.setText("退货退款进度:");
           }
           tvRefundCause.setText("退款原因: "+this.data.getRefundRemark());
           tvRefundExplain.setText("退款说明: "+this.data.getRefundInstructions());

           // The credential list is filled only when credential info is present; otherwise the
           // horizontal image row keeps no adapter.
           if(TextUtils.isEmpty(this.data.getRefundCredentialsInfo())){
               //无图片
           }else {
               //有图片
               LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
               gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
               rvRefundExplain.setLayoutManager(gridLayoutManager);
               // Credential info is a JSON array of objects; Gson maps it to RefundImgageBean and
               // only each credentialsPath is kept, in array order.
               String refundCredentialsInfo = this.data.getRefundCredentialsInfo();
               Gson gson = new Gson();
               RefundImgageBean [] imgImageBean = gson.fromJson(refundCredentialsInfo,RefundImgageBean[].class);
               ArrayList<String>list=new ArrayList<>();
               for (RefundImgageBean image: imgImageBean) {
                   list.add(image.getCredentialsPath());
               }
               AloneImgAdapter aloneImgAdapter = new AloneImgAdapter();
               rvRefundExplain.setAdapter(aloneImgAdapter);
               aloneImgAdapter.setNewData(list);
               // Tapping an image opens the full-screen viewer at that image's index.
               aloneImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                   @Override
                   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                       // Image paths are rebuilt into PathsBean objects because ImageShowActivity
                       // takes that type; the list order matches the adapter, so the tapped
                       // position points at the same image.
                       List<String> imageData = aloneImgAdapter.getData();
                       List<ShopDetailsBean.DataBean.PathsBean> pathList = new ArrayList<>();
                       for (int i=0;i<imageData.size();i++){
                           ShopDetailsBean.DataBean.PathsBean pathsBean = new ShopDetailsBean.DataBean.PathsBean();
                           pathsBean.setPath(imageData.get(i));
                           pathList.add(pathsBean);
                       }
                       Bundle bundle = new Bundle();
                       // The cast to Serializable relies on the concrete list being an ArrayList.
                       bundle.putSerializable("images", (Serializable) pathList);
                       bundle.putInt("position", position);
                       bundle.putString("image_list", "image");
                       startActivity(ImageShowActivity.class, bundle);
                   }
               });
           }

       }
    }

    @Override
    public void setCancelRequest(OrderRefundListBean bean) {
        // On success the user is told, this screen closes, and the refund list opens; a failed
        // response does nothing here.
        if(bean.isState()){
            Toast.makeText(this,"取消成功",Toast.LENGTH_LONG).show();
            finish();
            startActivity(OrderRefundListActivity.class);
        }
    }

    @Override
    public void setImAccountResponse(ImAccountResponse response) {
        //服务器返回咨询人的imAccount，然后跳转到对应的客服界面聊天
        ChatInfo chatInfo = new ChatInfo();
        // One-to-one chat with the account returned for the shop; the response must carry data
        // with an imAccount.
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(response.getData().getImAccount()); //服务器返回的客服帐号
        chatInfo.setChatName("客服");
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // shopId was stored by the customer-service click just before the lookup that led here.
        intent.putExtra("shopId",shopId);
        // The order card sent into the chat describes only the first goods item, plus the order
        // number, refund amount and creation time of the refund record.
        OrderRefundListBean.DataBean.ItemsBean itemsBean = data.getItems().get(0);
        CustomMessageData customMessage = new CustomMessageData();
        // The message type and order state are fixed values that the chat side reads.
        customMessage.messgeType = 4;
        customMessage.orderNo = data.getOrderNo();
        customMessage.itemInfo = itemsBean.getItemInfo();
        customMessage.imagePath = itemsBean.getItemPath();
        customMessage.recordPayPrice = data.getRefundAmount() + "";
        customMessage.orderState = 6;
        customMessage.createTime = data.getCreateTime();
        intent.putExtra("OrderInfo", customMessage);
        // A new-task flag is added because the Intent is started from the context returned by
        // getContext.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Handles taps on the action buttons bound by these resource ids; each case below matches one
     * R.id constant.
     */
    @OnClick({2131298383, 2131298405, 2131298568, 2131298569, 2131298253, 2131298199, 2131298614})
    public void onViewClicked(View view) {
        // All cases read data, so a tap before the record has loaded has nothing to work with.
        switch (view.getId()) {
            case R.id.tv_fahuo:
                // Hands the refunded items and the refund id to the send-back screen, then closes
                // this one, so the updated state is seen by opening details again.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) data.getItems());
                bundle.putString("refundId", data.getRefundId());
                startActivity(SendBackGoodsActivity.class, bundle);
                finish();
                break;
            case R.id.tv_kefu:
                // Only records the shop id and asks the presenter for the customer-service
                // account; the chat opens later in setImAccountResponse.
                shopId = data.getShopId();
                mPresenter.queryUserRelation(shopId);
                break;
            case R.id.tv_quxiao:
                // Cancelling needs confirmation; only the positive button calls the presenter,
                // whose result arrives in setCancelRequest.
                new AlertDialog.Builder(RefundDetailsActivity.this)
                        .setMessage("确认取消退款吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.setCancelRequest(data.getRefundId());
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // The negative button only lets the dialog close.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
                break;
            case R.id.tv_tuikuan2:
                // Each refund item is copied into the order-item type the apply screens take, with
                // the order number and order state copied from the record.
                List<OrderRefundListBean.DataBean.ItemsBean> items = data.getItems();
                for (int i = 0; i < items.size(); i++) {
                    CosOrderInfoBean.ItemsBean itemsBean = new CosOrderInfoBean.ItemsBean();
                    itemsBean.setItemId(items.get(i).getItemId());
                    itemsBean.setItemInfo(items.get(i).getItemInfo());
                    // Item count arrives as a string; Integer.parseInt throws
                    // NumberFormatException if it is not a whole number.
                    itemsBean.setItemNum(Integer.parseInt(items.get(i).getItemNum()));
                    itemsBean.setItemPath(items.get(i).getItemPath());
                    itemsBean.setItemPrice(items.get(i).getItemPrice());
                    itemsBean.setItemDiscount(items.get(i).getItemDiscount());
                    itemsBean.setItemType(items.get(i).getItemType());
                    itemsBean.setOrderNo(data.getOrderNo());
                    itemsBean.setOrderState(data.getOrderState());
                    // Only items whose own againApplyRefund is 0 are passed on, so the apply
                    // screen can receive an empty list.
                    if(items.get(i).getAgainApplyRefund()==0){
                        itemsBeans.add(itemsBean);
                    }
                }
                //待发货状态下的订单 可申请仅退款 也可申请退货退款
                if(data.getOrderState()==3){
                    // Order state 3 opens the type chooser, where the user picks a refund-only or
                    // a return-and-refund request.
                    Intent intent = new Intent(this, SelectRefundTypesActivity.class);
                    intent.putExtra("itemsBeans",itemsBeans);
                    startActivity(intent);
                }else {
                    //其他状态 只能申请退款
                    Intent intent = new Intent(this, ApplyRefundActivity.class);
                    // Every other order state goes straight to the refund application screen.
                    intent.putExtra("itemsBeans",itemsBeans);
                    startActivity(intent);
                }
                // This screen closes after either choice, which ensures the collected itemsBeans
                // list is used only once.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
