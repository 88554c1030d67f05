/*
 * Collects a refund request for one or more order items. It shows the items, loads the refund
 * amount and the list of reasons through the presenter, and lets the user pick a reason from a
 * popup and up to three photos. Server replies come back through the ApplyRefundContract.View
 * callbacks, which fill refundAmount, reasonData and refundImgageBeans. Submitting takes two
 * steps: onViewClicked uploads each selected image, and setFileUpload sends applyOrderRefund only
 * after the number of upload replies equals the number of selected images. Editing the items in
 * CompileActivity rebuilds itemIds and fetches the amount again.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.applyRefund;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundCompile.CompileActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.order_refundlist.OrderRefundListActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.GridImageAdapter;
import com.dd2007.app.aijiawuye.adapter.RefundGoodsAdapter;
import com.dd2007.app.aijiawuye.adapter.SelectRefundCauseAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PutImageBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundCauseBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundCountMoneyBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundImgageBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundQueryGoodsBean;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends BaseActivity<ApplyRefundContract.View, ApplyRefundPresenter> implements ApplyRefundContract.View {

    @BindView(R.id.rv_goods_recyclerView)
    RecyclerView rvGoodsRecyclerView;
    @BindView(R.id.img_recyclerView)
    RecyclerView imgRecyclerView;
    @BindView(R.id.tv_refund_cause)
    TextView tvRefundCause;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.et_refund_explain)
    EditText etRefundExplain;

    /**
     * Shows the items being refunded. After an edit it holds the rebuilt list, while itemsBeans
     * keeps the items that came from the launching intent.
     */
    private RefundGoodsAdapter refundGoodsAdapter;

    /**
     * Images chosen in the gallery. Each picker result replaces the whole list, and the list is
     * handed back to the picker so earlier picks stay ticked. Its size is the number of uploads
     * one submit starts.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private GridImageAdapter mImageAdapter;

    /**
     * Sent as a string in applyOrderRefund.
     */
    private int refundType = 0;

    /**
     * Set only by choosing a row in the reason popup; submitting is refused while it is empty.
     */
    private String refundReason;

    /**
     * Reasons from appQueryRefundReason; null until that request succeeds.
     */
    private List<RefundCauseBean.DataBean> reasonData;

    /**
     * Amount text from calculateRefundMoney. It is cleared after an item edit so that submitting
     * waits for the new value.
     */
    private String refundAmount;

    //商品ID 逗号隔开
    private String itemIds = "";

    /**
     * RecyclerViews  adapter  data
     */
    private ArrayList<CosOrderInfoBean.ItemsBean> itemsBeans = new ArrayList<>();

    /**
     * Upload replies gathered for the current submit; serialized with Gson and sent as the
     * refundCredentials parameter.
     */
    ArrayList<RefundImgageBean> refundImgageBeans = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_apply_refund);
    }

    @Override
    protected ApplyRefundPresenter createPresenter() {
        return new ApplyRefundPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("申请退款");
        setLeftButtonImage(R.mipmap.ic_back_black);
        setRightButtonText("编辑");
        // Passes the first item's order number and the current itemIds to CompileActivity; its
        // result comes back in onActivityResult under request code 101.
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplyRefundActivity.this, CompileActivity.class);
                intent.putExtra("orderNo", itemsBeans.get(0).getOrderNo());
                intent.putExtra("itemIds", itemIds);
                startActivityForResult(intent, 101);
            }
        });
        if (getIntent().hasExtra("refundType")) {
            // The extra has to be a numeric String. getStringExtra gives null for an extra of
            // another type, and Integer.parseInt then throws NumberFormatException, as it also
            // does for non-digit text.
            refundType = Integer.parseInt(getIntent().getStringExtra("refundType"));
        } else {
            refundType = 0;
        }
        if (getIntent().hasExtra("itemsBean")) {
            CosOrderInfoBean.ItemsBean itemsBean = (CosOrderInfoBean.ItemsBean) getIntent().getSerializableExtra("itemsBean");
            // A single item is accepted only when its refund state is -1. Otherwise the list stays
            // empty, so no amount or reason request is made.
            if (itemsBean.getRefundState() == -1) {
                itemsBeans.add(itemsBean);
            }
        }
        else if (getIntent().hasExtra("itemsBeans")) {
            // A list extra is taken whole, without the refund-state check.
            ArrayList<CosOrderInfoBean.ItemsBean> itemsBeans = (ArrayList<CosOrderInfoBean.ItemsBean>) getIntent().getSerializableExtra("itemsBeans");
            this.itemsBeans.addAll(itemsBeans);
        }
        rvGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(ApplyRefundActivity.this));
        refundGoodsAdapter = new RefundGoodsAdapter();
        rvGoodsRecyclerView.setAdapter(refundGoodsAdapter);
        refundGoodsAdapter.setNewData(itemsBeans);

        imgRecyclerView.setLayoutManager(new GridLayoutManager(ApplyRefundActivity.this, 4, GridLayoutManager.VERTICAL, false));
        mImageAdapter = new GridImageAdapter(ApplyRefundActivity.this, new GridImageAdapter.OnAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the gallery for one to three compressed images; the result arrives in
                // onActivityResult with request code 188.
                PictureSelector.create(ApplyRefundActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .compress(true)
                        .previewImage(false)
                        .selectionMedia(selectList)
                        .forResult(188);
            }
        });
        mImageAdapter.setList(selectList);
        mImageAdapter.setSelectMax(3);
        mImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The preview shows the compressed file, while ApplyRefundModel.fileUpload sends
                // the file at getPath.
                LocalMedia media = selectList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", media.getCompressPath());
                startActivity(ImageShowActivity.class, bundle);
            }
        });
        imgRecyclerView.setAdapter(mImageAdapter);
        // Builds a comma-joined id list; items 12 and 15 give "12,15," and the trim below makes
        // "12,15". With no items the trim and the requests below are skipped.
        for (int i = 0; i < itemsBeans.size(); i++) {
            itemIds += itemsBeans.get(i).getItemId() + ",";
        }
        if (!itemsBeans.isEmpty()) {
            itemIds = itemIds.substring(0, itemIds.length() - 1);
            // Both the amount and the reason requests are keyed on the first item's order, so all
            // items are treated as one order.
            mPresenter.calculateRefundMoney(itemsBeans.get(0).getOrderNo(), itemIds);
            mPresenter.appQueryRefundReason(itemsBeans.get(0).getOrderState() + "");
        }

        tvRefundCause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_select_refund_cause, null);
                PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // Setting a background together with outside-touchable lets a tap outside the
                // popup dismiss it.
                popupWindow.setOutsideTouchable(true);
                //控制界面背景变暗
                Window window = getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // Dims the screen to 0.9 alpha while the popup is open; the dismiss listener
                // restores it to 1.
                params.alpha = 0.9f;
                window.setAttributes(params);
                popupWindow.showAtLocation(tvRefundCause, Gravity.BOTTOM, 0, 0);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //控制界面背景恢复正常
                        Window window = getWindow();
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.alpha = 1f;
                        window.setAttributes(params);
                    }
                });
                RecyclerView popRecyclerView = view.findViewById(R.id.recyclerView);
                popRecyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.getContext()));
                SelectRefundCauseAdapter selectRefundCauseAdapter = new SelectRefundCauseAdapter();
                popRecyclerView.setAdapter(selectRefundCauseAdapter);
                selectRefundCauseAdapter.setNewData(reasonData);

                selectRefundCauseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<RefundCauseBean.DataBean> data = selectRefundCauseAdapter.getData();
                        RefundCauseBean.DataBean dataBean = data.get(position);
                        // Picking a row shows and stores its reason text, marks only that row as
                        // selected and closes the popup, which brings the alpha back.
                        tvRefundCause.setText(dataBean.getRefundReason());
                        refundReason = dataBean.getRefundReason();
                        for (int j = 0; j < selectRefundCauseAdapter.getData().size(); j++) {
                            selectRefundCauseAdapter.getData().get(j).setSelect(false);
                            dataBean.setSelect(true);
                        }
                        popupWindow.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or editor returns null data, so nothing changes.
        if (data != null) {
            switch (requestCode) {
                case 188:
                    // The picker returns a new list object, so the adapter is given the new
                    // reference below; otherwise it would keep showing the old list.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList
                    ) {
                        Log.i("图片-----》", media.getPath());
                    }
                    mImageAdapter.setList(selectList);
                    mImageAdapter.notifyDataSetChanged();
                    break;
                case 101:
                    // Converts the edited rows into ItemsBean, copying the display fields and
                    // turning price, subtotal and discount into strings.
                    ArrayList<CosOrderInfoBean.ItemsBean> goodsBeans = new ArrayList<>();
                    ArrayList<RefundQueryGoodsBean.DataBean> datas = (ArrayList<RefundQueryGoodsBean.DataBean>) data.getSerializableExtra("datas");
                    for (int i = 0; i < datas.size(); i++) {
                        RefundQueryGoodsBean.DataBean dataBean = datas.get(i);
                        CosOrderInfoBean.ItemsBean itemsBean = new CosOrderInfoBean.ItemsBean();
                        itemsBean.setItemInfo(dataBean.getItemInfo());
                        itemsBean.setItemNum(dataBean.getItemNum());
                        itemsBean.setItemPath(dataBean.getItemPath());
                        itemsBean.setItemPrice(dataBean.getItemPrice() + "");
                        itemsBean.setItemId(dataBean.getItemId());
                        itemsBean.setItemSubtotal(dataBean.getItemSubtotal() + "");
                        itemsBean.setItemType(dataBean.getItemType());
                        itemsBean.setItemDiscount(dataBean.getItemDiscount() + "");
                        goodsBeans.add(itemsBean);
                    }
                    refundGoodsAdapter.setNewData(goodsBeans);
                    // Only itemIds and the goods adapter change here; itemsBeans still supplies
                    // the order number for the request below.
                    itemIds = "";
                    for (int i = 0; i < goodsBeans.size(); i++) {
                        itemIds += goodsBeans.get(i).getItemId() + ",";
                    }
                    itemIds = itemIds.substring(0, itemIds.length() - 1);
                    // While this is null, submitting stops at "退款金额未获取" until calculateRefundMoney
                    // answers for the new ids.
                    refundAmount = null;
                    mPresenter.calculateRefundMoney(itemsBeans.get(0).getOrderNo(), itemIds);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setFileUpload(PutImageBean data) {
        RefundImgageBean bean = new RefundImgageBean();
        String id = data.getData().getId();
        String filepath = data.getData().getFilepath();
        bean.setCredentialsId(id);
        bean.setCredentialsPath(filepath);
        refundImgageBeans.add(bean);
        // Submits only when the count of replies reaches selectList's size. With three images, the
        // first two replies only add to the list, and the third runs the checks and sends the
        // request. The checks repeat those in onViewClicked because state can change while uploads
        // are running.
        if (refundImgageBeans.size() == selectList.size()) {
            if (itemsBeans.size() == 0 | itemsBeans == null) {
                showLongToast("商品信息为空");
                return;
            }
            if (TextUtils.isEmpty(refundReason)) {
                showLongToast("请选择退款原因");
                return;
            }
            if (refundImgageBeans == null | refundImgageBeans.size() == 0) {
                showLongToast("至少上传一张图片哦");
                return;
            }
            if (TextUtils.isEmpty(refundAmount)) {
                showLongToast("退款金额未获取");
                return;
            }
            // The free text is sent as refundInstructions.
            String content = etRefundExplain.getText().toString();
            mPresenter.applyOrderRefund(itemsBeans.get(0).getOrderNo() + "", itemIds + "", refundType + "", refundReason + "",
                    refundAmount + "", content + "", new Gson().toJson(refundImgageBeans) + "");
        }

    }

    @Override
    public void setApplyOrderRefund(BaseResult baseResult) {
        // On success it opens the refund list and closes this screen; a failed result leaves the
        // screen as it is.
        if (baseResult.isState()) {
            startActivity(OrderRefundListActivity.class);
            finish();
        }
    }

    @Override
    public void calculateRefundMoney(RefundCountMoneyBean data) {
        // Only a successful reply updates the amount, which is shown after a yuan sign.
        if (data.isState()) {
            refundAmount = data.getData().getRefundAmount();
            tvRefundMoney.setText("￥" + refundAmount);
        }
    }

    @Override
    public void appQueryRefundReason(RefundCauseBean data) {
        // The stored reasons are used the next time the popup opens.
        if (data.isState()) {
            reasonData = data.getData();
        }
    }

    @Override
    protected void initEvents() {
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // The checks run in order: items, reason, at least one image, amount. The first one that
        // fails shows a toast and stops the submit.
        if (itemsBeans.size() == 0 | itemsBeans == null) {
            showLongToast("商品信息为空");
            return;
        }
        if (TextUtils.isEmpty(refundReason)) {
            showLongToast("请选择退款原因");
            return;
        }
        if (selectList == null | selectList.size() == 0) {
            showLongToast("至少上传一张图片哦");
            return;
        }
        if (TextUtils.isEmpty(refundAmount)) {
            showLongToast("退款金额未获取");
            return;
        }
        // 重新提交时丢弃上一次上传的凭证
        refundImgageBeans.clear();
        // Starts one upload per image with type "1"; the replies are handled in setFileUpload.
        for (int i = 0; i < selectList.size(); i++) {
            mPresenter.fileUpload(selectList.get(i), "1");
        }
    }
}
