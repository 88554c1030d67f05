/*
 * Shows a popup where the user picks one SKU of an item and a delivery method, then hands the
 * choice back through OnSkuSelectorListener. The selected SKU is shared state: updateSkuData may
 * preset it from the detail bean, the SKU view's listener replaces or clears it, and the close,
 * background and confirm handlers read it. Each time a SKU becomes selected (and the area string
 * is not the no-location text), volidItems sends a GET check for the user's area. The server's
 * answer turns the confirm button on or off and shows or hides a hint line. The constructor must
 * set the fields before init runs, because init reads them all.
 */
package com.dd2007.app.aijiawuye.view.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.cos.DialogSelectDistributionAdapter;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean.DataBean.SpecSkuBean;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.ui.KprogresshudUtils;
import com.dd2007.app.aijiawuye.view.sku_view.bean.SkuAttribute;
import com.dd2007.app.aijiawuye.view.sku_view.view.OnSkuListener;
import com.dd2007.app.aijiawuye.view.sku_view.view.SkuSelectScrollView;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 积分商城--规格选择
 */

public class IntegralSizePopup extends BasePopupWindow {

    /**
     * Set through setOnSkuSelectorLinstener; while it is null, none of the close or confirm
     * handlers report anything.
     */
    private OnSkuSelectorListener listener;
    /**
     * Null until updateSkuData presets a default or the SKU view reports a full selection;
     * onUnselected sets it back to null.
     */
    private SpecSkuBean selectedSku;
    /**
     * Sent as-is as the newPeople request parameter on every validation call.
     */
    private String newPeople = "6";
    private TextView confirm;
    private TextView tvShopHint;
    /**
     * The buyType from the constructor, passed to the listener only on confirm; closing always
     * passes 0.
     */
    private int buttonType = 0;
    /**
     * Stays empty until a delivery chip is tapped, and confirm refuses to proceed while it is
     * empty.
     */
    private String distributionType = "";
    /**
     * Sent as the address parameter only when the area string has at least two "-" parts.
     */
    String address = "";

    public void setOnSkuSelectorLinstener(OnSkuSelectorListener listener) {
        this.listener = listener;
    }

    private ShopDetailsBean.DataBean detailBean;
    private String userAreaId;

    /**
     * All fields are assigned before init() because init and the handlers it installs read
     * detailBean, userAreaId, address and buttonType.
     */
    public IntegralSizePopup(Context mContext, ShopDetailsBean.DataBean detailBean, int buyType,
                             String userAreaId, String address) {
        super(mContext);
        this.detailBean = detailBean;
        this.userAreaId = userAreaId;
        this.buttonType = buyType;
        this.address = address;
        init();
    }

    @SuppressLint("SetTextI18n")
    public void init() {

        // Called before any findViewById on mMenuView, so the lookups below search this layout.
        super.init(R.layout.popup_integral_specifications);

        confirm = (TextView) mMenuView.findViewById(R.id.tv_confirm_exchange);
        tvShopHint = (TextView) mMenuView.findViewById(R.id.tv_shop_hint);
        ImageView closeImage = (ImageView) mMenuView.findViewById(R.id.closeImage);
        ImageView shopPic = (ImageView) mMenuView.findViewById(R.id.shop_pic);
        TextView shopPrice = (TextView) mMenuView.findViewById(R.id.shopPrice);
        TextView shopRemain = (TextView) mMenuView.findViewById(R.id.shopRemain);

        SkuSelectScrollView skuSelectView = (SkuSelectScrollView) mMenuView.findViewById(R.id.skuList);

        // Runs before the price and image block so that a preset default SKU is already in
        // selectedSku when that block chooses what to show.
        updateSkuData(skuSelectView);

        RecyclerView rv_select_distribution = mMenuView.findViewById(R.id.rv_select_distribution);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_select_distribution.setLayoutManager(layoutManager);
        DialogSelectDistributionAdapter distributionAdapter = new DialogSelectDistributionAdapter();
        rv_select_distribution.setAdapter(distributionAdapter);

        // The item's comma-separated delivery types become one horizontal chip each, so "A,B"
        // gives two chips, and tapping position 1 stores "B".
        List<String> distributions = Arrays.asList(detailBean.getDistributionType().split(","));
        distributionAdapter.setNewData(distributions);
        distributionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                distributionType = distributions.get(position);
                distributionAdapter.setSelect(position);
            }
        });

        // With no default SKU, the item-level image and price are shown. With one, its own values
        // are shown and its quantity is reset to 1.
        if (selectedSku == null) {
            Glide.with(mContext).load(detailBean.getImagePath()).into(shopPic);
            shopPrice.setText(detailBean.getExchangeIntegral() + "积分+¥" + detailBean.getActivityPrice());
        } else {
            Glide.with(mContext).load(selectedSku.getImagePath()).into(shopPic);
            shopPrice.setText(selectedSku.getExchangeIntegral() + "积分+¥" + selectedSku.getActivityPrice());
            selectedSku.setItemNum(1);
        }

        // Reads selectedSku at click time, so the full-size image follows the SKU picked most
        // recently.
        shopPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ImageShowActivity.class);
                if (selectedSku == null) {
                    intent.putExtra("imageUrl", detailBean.getImagePath());
                } else {
                    intent.putExtra("imageUrl", selectedSku.getImagePath());
                }
                mContext.startActivity(intent);
            }
        });

        skuSelectView.setListener(new OnSkuListener() {
            @Override
            public void onSelect(SkuAttribute attribute) {

            }

            @Override
            public void onUnselected(SkuAttribute attribute) {
                ToastUtils.showShort("请选择");
                selectedSku = null;
            }

            @Override
            public void onSkuSelected(SpecSkuBean selectSku) {
                // Quantity is forced to 1 before validation, because volidItems sends
                // selectSku.getItemNum() as the item count.
                selectedSku = selectSku;
                selectedSku.setItemNum(1);
                // The area check is skipped when the area string equals the no-location text, so
                // the confirm button keeps its current enabled state.
                if (!TextUtils.equals("无法获取定位", userAreaId)) {
                    volidItems(userAreaId, selectedSku);
                }
                shopPrice.setText(selectedSku.getExchangeIntegral() + "积分+¥" + selectedSku.getActivityPrice());
                Glide.with(mContext).load(selectedSku.getImagePath()).into(shopPic);
            }
        });

        // The close icon and the background area both return the current SKU with buttonType 0 and
        // skip the delivery-method check. With nothing selected they only dismiss.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && selectedSku != null) {
                    listener.onSkuSelector(selectedSku, 1, 0);
                }
                dismiss();
            }
        });
        mMenuView.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && selectedSku != null) {
                    listener.onSkuSelector(selectedSku, 1, 0);
                }
                dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order of checks: a listener and a SKU are needed first, then a delivery method.
                // The method is stored on the SKU, and the popup is dismissed before the listener
                // is called.
                if (listener != null && selectedSku != null) {
                    if (TextUtils.isEmpty(distributionType)) {
                        ToastUtils.showShort("请选择配送方式");
                        return;
                    }
                    selectedSku.setSelectDistribution(distributionType);
                    dismiss();
                    listener.onSkuSelector(selectedSku, 1, buttonType);
                } else {
                    ToastUtils.showShort("请选择规格");
                }

            }
        });

        // Validates a preset default SKU once when the popup opens; SKUs picked later are
        // validated in onSkuSelected.
        if (userAreaId != null && selectedSku != null && !TextUtils.equals("无法获取定位", userAreaId)) {
            selectedSku.setItemNum(1);
            volidItems(userAreaId, selectedSku);
        }


    }

    /**
     * Picks a default SKU. A SKU already stored on the detail bean wins; otherwise the only SKU
     * is used when there is just one. The default is adopted only if its spec
     * count equals the number of spec groups. It is highlighted in the view only when its stock is
     * "有库存", but selectedSku is set either way.
     */
    private void updateSkuData(SkuSelectScrollView skuSelectView) {

        // The SKU list is loaded into the view first, so that setSelectedSku below can mark an
        // entry in a filled view.
        skuSelectView.setSkuList(detailBean.getSpecSku(), detailBean.getSpecList());

        if (detailBean.getSpecSku() != null && !detailBean.getSpecSku().isEmpty()) {
            SpecSkuBean defaultSku = null;
            if (detailBean.getSelectSku() != null) {
                defaultSku = detailBean.getSelectSku();
            } else if (detailBean.getSpecSku().size() == 1) {
                defaultSku = detailBean.getSpecSku().get(0);
            }
            if (defaultSku != null && defaultSku.getSpec().size() == detailBean.getSpecList().size()) {
                this.selectedSku = defaultSku;
                if (defaultSku.getStock().equalsIgnoreCase("有库存")) {
                    skuSelectView.setSelectedSku(defaultSku);
                }
            }
        }
    }

    /**
     * Validates one selected SKU for the user's area and updates the confirm button and hint from
     * the reply. The progress indicator shown here is dismissed in both callbacks.
     */
    private void volidItems(String areaString, SpecSkuBean selectSku) {

        List<AddOrderItemsBean> data = new ArrayList<>();
        AddOrderItemsBean orderItem = new AddOrderItemsBean();
        // The payload holds exactly one order item, with the SKU's quantity as a string, for
        // example 1 becomes "1".
        orderItem.setItemNum(selectSku.getItemNum() + "");
        orderItem.setItemId(selectSku.getSkuInfo());
        // Always sends the item's first listed delivery type, not the chip the user chose. For
        // "A,B" that is "A".
        orderItem.setDistributionType(detailBean.getDistributionType().split(",")[0]);
        data.add(orderItem);

        KprogresshudUtils.show(mContext);

        GetBuilder getBuilder = new GetBuilder();
        // The uid cookie is always sent. The two token headers are added only when a user object
        // is present, and both carry the same mobile token.
        getBuilder.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        if (BaseApplication.getUser_2() != null) {
            getBuilder.addHeader("mobileToken", BaseApplication.getUser_2().getMobileToken());
            getBuilder.addHeader("token", BaseApplication.getUser_2().getMobileToken());
        }
        getBuilder.url(UrlStore.Cos.volidItems);
        // areaString is "province-city", "province-city-county" or with a fourth "-town" part, so
        // "A-B-C-D" sends four area params plus the stored address. A string with no "-" is sent
        // whole as the address.
        String[] splitArea = areaString.split("-");
        if (splitArea.length > 1) {
            getBuilder
                    .addParams("province", splitArea[0])
                    .addParams("city", splitArea[1]);
            if (splitArea.length > 2) {
                getBuilder.addParams("county", splitArea[2]);
            }
            if (splitArea.length == 4) {
                getBuilder.addParams("town", splitArea[3]);
            }
            getBuilder.addParams("address", address);
        } else {
            getBuilder.addParams("address", areaString);
        }
        getBuilder.addParams("itemNums", GsonUtils.getInstance().toJson(data))
                .addParams("appType", "AJWY")
                .addParams("newPeople", newPeople)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        KprogresshudUtils.dismiss();
                        tvShopHint.setVisibility(View.VISIBLE);
                        tvShopHint.setText("网络异常");
                        confirm.setEnabled(false);
                    }

                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onResponse(String response, int id) {
                        KprogresshudUtils.dismiss();
                        BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                        // If the reply cannot be parsed, only the progress indicator is dismissed;
                        // the button and hint keep their previous state.
                        if (result == null) {
                            return;
                        }
                        // The state flag decides both things: true enables confirm and hides the
                        // hint; false disables confirm and shows the server message.
                        confirm.setEnabled(result.isState());
                        if (result.isState()) {
                            tvShopHint.setVisibility(View.GONE);
                        } else {
                            tvShopHint.setVisibility(View.VISIBLE);
                            tvShopHint.setText(result.getMsg());
                        }
                    }
                });
    }

    /**
     * In this popup, count is always 1. buttonType is 0 from the close paths, and the
     * constructor's buyType from confirm.
     */
    public interface OnSkuSelectorListener {
        void onSkuSelector(SpecSkuBean specSkuBean, int count, int buttonType);
    }

}
