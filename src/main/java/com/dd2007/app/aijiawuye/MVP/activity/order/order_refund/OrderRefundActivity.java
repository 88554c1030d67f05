/*
 * Lets the user apply for a refund on an order. It reads the order from the launching intent,
 * shows the amount paid and asks the presenter for the cash-back amount; the refund cap is set
 * when that callback arrives. On submit it checks the reason, the amount, the cap, the cash-back
 * floor and that at least one photo is chosen, then asks the presenter to upload the compressed
 * images. The presenter's submitRefund callback then sends the refund application along with the
 * upload result.
 */
package com.dd2007.app.aijiawuye.MVP.activity.order.order_refund;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.PhotoGridAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.Eventbus_Order;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OrderInfoData;
import com.dd2007.app.aijiawuye.tools.NumberUtils;
import com.dd2007.app.aijiawuye.tools.ui.FullyGridLayoutManager;
import com.dd2007.app.aijiawuye.view.MyRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款
 */
public class OrderRefundActivity extends BaseActivity implements RefundContract.RefundView {

    @BindView(R.id.edtv_refund_cause)
    EditText edtv_cause;
    @BindView(R.id.edtv_refund_shifuMoney)
    EditText edtv_shifuMoney;
    @BindView(R.id.edtv_refund_money)
    EditText edtv_refundMoney;
    @BindView(R.id.tv_refund_money)
    TextView tv_refundMoney;
    @BindView(R.id.recyclerView_photo)
    MyRecyclerView mMyRecyclerView;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Set only when the intent carries the bundle and the serialized order, yet the callbacks
     * below read it without checking.
     */
    private OrderInfoData orderInfo;
    /**
     * Stays null until onCashBackLoaded fills it, so a submit before the lookup returns is
     * refused.
     */
    private String maxRefund;
    /**
     * Defaults to 0, and 0 means there is no lower bound on the refund amount.
     */
    private double cashBack;
    private PhotoGridAdapter photoAdapter;
    private List<String> compressPaths;//多张照片的地址集合
    private List<String> fileNames;
    /**
     * This list is shared with the photo adapter and used as the picker's preselection;
     * onActivityResult replaces it with the picker's result.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Real payment plus down payment, both read from the order, passed through NumberUtils.round
     * with precision 2, and later used as the refund cap for orders without a refundable deposit.
     */
    double payMoney;

    @Override
    protected BasePresenter providePresenter() {
        // The base class keeps this presenter; later calls cast it back to RefundPresenter to
        // reach the refund methods.
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.refund_info);
    }

    @Override
    protected void initListener() {

    }


    protected RefundPresenter createPresenter() {
        return new RefundPresenter(tag);
    }

    @Override
    protected void initData() {
        initActivity(this);
        setTopTitle("申请退款");
        setLeftButtonImage(R.mipmap.ic_back_black);

        // The grid is set up before the order is read, so the add-photo cell appears even when the
        // intent has no bundle.
        initPhotoGrid();

        Bundle bundle = getIntent().getBundleExtra("bundle_refund");
        if (bundle != null) {
            orderInfo = (OrderInfoData) bundle.getSerializable("data_bean");
            if (orderInfo != null) {
                // For example, a real payment of 80 and a down payment of 20 give 100.0, which
                // String.valueOf shows as "100.0".
                payMoney = orderInfo.getRealPayMoney() + orderInfo.getDownPayment();
                payMoney = NumberUtils.round(payMoney, 2);
                edtv_shifuMoney.setText(String.valueOf(payMoney));
                // The paid amount is shown for reference only, so the field is disabled.
                edtv_shifuMoney.setEnabled(false);
                //联网获取当前商品的返现金额
                ((RefundPresenter) presenter).queryCashBack(orderInfo.getMainId());
            }
        }
    }

    /** 设置图片选择的 grid */
    private void initPhotoGrid() {
        // Three columns with vertical scrolling turned off, so the grid does not scroll on its own
        // inside the page.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mMyRecyclerView.setLayoutManager(manager);

        photoAdapter = new PhotoGridAdapter(this, photoListener);
        photoAdapter.setList(selectedMedia);
        // The cap of 3 matches maxSelectNum in the picker below.
        photoAdapter.setSelectMax(3);
        mMyRecyclerView.setAdapter(photoAdapter);
    }

    /**
     * The picker opens with request code 101, which onActivityResult handles. It preselects the
     * current choices so that reopening it keeps earlier picks, and compress(true) supplies the
     * compressed paths that submit uses.
     */
    private PhotoGridAdapter.OnAddClickListener photoListener = new PhotoGridAdapter.OnAddClickListener() {
        @Override
        public void onAddPicClick() {
            //打开相册选择图片
            PictureSelector.create(OrderRefundActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(3)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .compress(true)
                    .previewImage(false)
                    .selectionMedia(selectedMedia)
                    .forResult(101);
        }
    };

    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        // The checks run in order and each one stops at the first failure with a toast.
        switch (view.getId()) {
            case R.id.tv_commit:
                //判断 退款金额 为必填项
                if (TextUtils.isEmpty(edtv_cause.getText().toString())) {
                    ToastUtils.showShort("退款原因不能为空");
                    return;
                }
                if (TextUtils.isEmpty(edtv_refundMoney.getText().toString())) {
                    ToastUtils.showShort("退款金额不能为空");
                    return;
                }
                try {
                    // Text that is not a number, such as "abc", throws NumberFormatException; the
                    // catch at the end shows the invalid-amount toast.
                    double refundMoney = Double.parseDouble(edtv_refundMoney.getText().toString());
                    if (refundMoney <= 0) {
                        ToastUtils.showShort("请输入有效的退款金额");
                        return;
                    }

                    if (maxRefund == null) {
                        ToastUtils.showShort("数据获取有误，请重新打开");
                        return;
                    }

                    // For example, with maxRefund "100.0" an input of 120 is rejected, while 100
                    // passes.
                    if (refundMoney > Double.parseDouble(maxRefund)) {
                        ToastUtils.showShort("退款金额不能大于" + maxRefund + " 元");
                        return;
                    }

                    // For example, with a cash back of 10 an input of 5 is rejected; a cash back
                    // of 0 skips this check.
                    if (cashBack > 0 && refundMoney < cashBack) {
                        ToastUtils.showShort("退款金额不能小于返现金额" + cashBack + " 元");
                        return;
                    }

                    if (selectedMedia == null || selectedMedia.isEmpty()) {
                        ToastUtils.showShort("图片不能为空");
                        return;
                    }

                    // The lists are rebuilt on every submit, so a retry after a failure does not
                    // send stale paths.
                    compressPaths = new ArrayList<>();
                    fileNames = new ArrayList<>();
                    for (LocalMedia localMedia : selectedMedia) {
                        compressPaths.add(localMedia.getCompressPath());
                        // The file name is the last path segment, so "/x/y/img.jpg" becomes
                        // "img.jpg".
                        String[] split = localMedia.getCompressPath().split("/");
                        fileNames.add(split[split.length - 1]);
                    }
                    String[] filePath = compressPaths.toArray(new String[compressPaths.size()]);
                    String[] fileName = fileNames.toArray(new String[fileNames.size()]);

                    ((RefundPresenter) presenter).uploadImages(orderInfo.getMainId(), filePath, fileName);

                } catch (NumberFormatException e) {
                    ToastUtils.showShort("请输入有效的退款金额");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so cancelling the picker keeps the earlier
        // selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The picker returns a new list, so the adapter is pointed at it to stay in
                    // step with selectedMedia.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    photoAdapter.setList(selectedMedia);
                    break;
            }
        }
    }

    @Override
    public void onCashBackLoaded(String cashBack) {
        hideProgressDialog();
        // An empty answer leaves maxRefund null, which keeps submit blocked.
        if (TextUtils.isEmpty(cashBack)) {
            ToastUtils.showShort("数据获取有误，请重新打开");
            return;
        }
        this.cashBack = Double.parseDouble(cashBack);

        // When the deposit cannot be refunded, the cap is the bargain money if the second-payment
        // state is 1, and "0" otherwise. A cap of "0" rejects every positive amount.
        if (orderInfo.getIsRefundDeposit() == 1) {
            if (orderInfo.getTwoPayMoneyState() == 1) {
                maxRefund = String.valueOf(orderInfo.getBargainMoney());
                tv_refundMoney.setText("退款金额（最多退 " + maxRefund + " 元,该定金不可退）");
            } else {
                maxRefund = "0";
                tv_refundMoney.setText("退款金额（最多退 " + maxRefund + " 元,该定金不可退）");
            }
        } else {
            // Both branches set the same cap: real pay plus down payment, rounded to 2 places
            // as payMoney.
            if (orderInfo.getTwoPayMoneyState() == 1) {
                maxRefund = String.valueOf(payMoney);
                //返现金额
                if (this.cashBack > 0) {
                    // If there is cash back, the label warns that the cash back is deducted from
                    // the account; the floor for this case is enforced in onClick.
                    tv_refundMoney.setText("退款金额（最多退 "+maxRefund+" 元,返现金额 " + this.cashBack + " 元将从账户扣除）");
                } else {
                    tv_refundMoney.setText("退款金额（最多退" + maxRefund + " 元）");
                }
            } else {
                maxRefund = String.valueOf(payMoney);
                //返现金额
                if (this.cashBack > 0) {
                    tv_refundMoney.setText("退款金额（最多退 "+maxRefund+" 元,返现金额 " + this.cashBack + " 元将从账户扣除）");
                } else {
                    tv_refundMoney.setText("退款金额（最多退" + maxRefund + " 元）");
                }
            }
        }
    }

    @Override
    public void submitRefund(String uploadResult) {
        String phone = orderInfo.getPhone();
        // Falls back to the shop's phone when the order has no phone of its own.
        if (TextUtils.isEmpty(phone)) {
            phone = orderInfo.getShopPhone();
        }
        ((RefundPresenter) presenter).applyRefund(orderInfo.getMainId(),
                orderInfo.getIndentNo(),
                orderInfo.getShopId(),
                String.valueOf(orderInfo.getIndentMoney()),
                edtv_refundMoney.getText().toString(),
                edtv_cause.getText().toString(),
                uploadResult,
                phone);
    }

    @Override
    public void onRefundSuccess() {
        // The success message is shown and the order event is posted before finish() closes the
        // screen.
        showMsg("退款申请成功");
        org.greenrobot.eventbus.c.a().d(new Eventbus_Order(true,1));
        finish();
    }
}
