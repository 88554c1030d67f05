/*
 * Shows a popup for choosing a product SKU and quantity, then hands the choice to an
 * OnSkuSelectorListener together with an action code. A constructor stores the product data,
 * starting count, button mode and area id, then calls init. init builds the views, shows one
 * button group for the mode, preselects a SKU through updateSkuData and wires the click handlers.
 * Each SKU or quantity change calls volidItems, which sends the item and area to the server and
 * enables or disables the buy buttons from the reply. The handlers share selectedSku and the text
 * of the count view.
 */
package com.dd2007.app.aijiawuye.view.popupwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dd2007.app.aijiawuye.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.ui.KprogresshudUtils;
import com.dd2007.app.aijiawuye.view.sku_view.bean.SkuAttribute;
import com.dd2007.app.aijiawuye.view.sku_view.view.OnSkuListener;
import com.dd2007.app.aijiawuye.view.sku_view.view.SkuSelectScrollView;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Description: 选择商品规格
 */
public class CosSelectShopSpecificationsPopup extends BasePopupWindow {
    /**
     * Set through setOnSkuSelectorLinstener. When null, every buy button only shows a toast, and
     * closing the popup reports nothing.
     */
    private OnSkuSelectorListener listener;
    /**
     * The chosen SKU, or null until a full combination is chosen. updateSkuData or onSkuSelected
     * sets it and onUnselected clears it. Its item number is overwritten with the shown count
     * before each validation.
     */
    private ShopDetailsBean.DataBean.SpecSkuBean selectedSku;
    /**
     * Product data. init reads it before any null check.
     */
    private ShopDetailsBean.DataBean detailBean;
    /**
     * Starting quantity, written once into the count view. Handlers read the view's text
     * afterwards, not this field.
     */
    private int count;
    /**
     * Button mode: 0 shows the cart and buy-now row, 4 the activity confirm, 5 the alone and group
     * buy row, and any other value the plain confirm. 3, 6 and 7 also pick which price is shown.
     */
    private int buttonType = 0;
    /**
     * Either a dashed area string or a plain address. Null or "无法获取定位" makes volidItems return
     * without a request.
     */
    private String userAreaId;
    /**
     * Sent as the newPeople request parameter. Any non-null value leaves the plus and minus
     * buttons without listeners.
     */
    private String newPeople;
    TextView confirm;
    TextView activityConfirm;
    TextView tvAddCart;
    TextView tvNowBuy;
    LinearLayout llAloneBuy;
    TextView tvAloneBuyP;
    LinearLayout llGroupBuy;
    TextView tvGroupBuyP;
    TextView tvShopHint;
    /**
     * Sent as the address parameter only when the area id contains a dash.
     */
    String address;
    /**
     * Backgrounds captured in init. volidItems replaces them with a flat color on failure and
     * restores these on success.
     */
    private Drawable activityConfirmBg;
    private Drawable groupBuyBg;

    /**
     * Only the context is given, so detailBean, count and buttonType keep their defaults (null, 0,
     * 0) when init runs.
     */
    public CosSelectShopSpecificationsPopup(Context activityContext) {
        super(activityContext);
        init();
    }

    /**
     * Handlers read the field when tapped, so setting it after construction still takes effect.
     */
    public void setOnSkuSelectorLinstener(OnSkuSelectorListener listener){
        this.listener = listener;
    }

    /**
     * Fields are stored before init because init reads them to choose the layout, prices and
     * validation. newPeople stays null, so quantity buttons work.
     */
    public CosSelectShopSpecificationsPopup(Context activityContext, String address, ShopDetailsBean.DataBean dataBean, int count, int buttonType, String userAreaId) {
        super(activityContext);
        this.detailBean = dataBean;
        this.count = count;
        this.buttonType = buttonType;
        this.userAreaId = userAreaId;
        this.address=address;
        init();

    }

    /**
     * Same as the previous constructor, plus newPeople. It is sent with every validation and, when
     * non-null, disables quantity changes.
     */
    public CosSelectShopSpecificationsPopup(Context activityContext, String address, ShopDetailsBean.DataBean dataBean, int count, int buttonType, String userAreaId, String newPeople) {
        super(activityContext);
        this.detailBean = dataBean;
        this.count = count;
        this.buttonType = buttonType;
        this.userAreaId = userAreaId;
        this.newPeople = newPeople;
        this.address=address;
        init();

    }


    @SuppressLint("SetTextI18n")
    public void init() {
        // The lookups below read from mMenuView, so the layout is loaded first.
        super.init(R.layout.popup_select_shop_specifications);
        LinearLayout linearLayout = mMenuView.findViewById(R.id.ll_btnHome);
        LinearLayout llGroupBtnHome = mMenuView.findViewById(R.id.ll_group_btnHome);
        confirm = mMenuView.findViewById(R.id.tv_confirm);
        activityConfirm = mMenuView.findViewById(R.id.tv_activity_confirm);
        tvAddCart = mMenuView.findViewById(R.id.tv_addCart);
        tvNowBuy = mMenuView.findViewById(R.id.tv_nowBuy);
        llAloneBuy = mMenuView.findViewById(R.id.ll_aloneBuy);
        tvAloneBuyP = mMenuView.findViewById(R.id.tv_aloneBuyP);
        llGroupBuy = mMenuView.findViewById(R.id.ll_groupBuy);
        tvGroupBuyP = mMenuView.findViewById(R.id.tv_groupBuyP);
        tvShopHint = mMenuView.findViewById(R.id.tv_shop_hint);
        // Captured before any validation can replace them with a flat color.
        activityConfirmBg = activityConfirm.getBackground();
        groupBuyBg = llGroupBuy.getBackground();
        // Example: buttonType 3 falls to the last branch, so only the plain confirm shows, and its
        // tap reports code 3.
        if (buttonType == 0) {
            linearLayout.setVisibility(View.VISIBLE);
            llGroupBtnHome.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            activityConfirm.setVisibility(View.GONE);
        } else if (buttonType == 4) {
            linearLayout.setVisibility(View.GONE);
            llGroupBtnHome.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            activityConfirm.setVisibility(View.VISIBLE);
        } else if (buttonType == 5) {
            llGroupBtnHome.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            activityConfirm.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.GONE);
            llGroupBtnHome.setVisibility(View.GONE);
            confirm.setVisibility(View.VISIBLE);
            activityConfirm.setVisibility(View.GONE);

        }
        ImageView imPopDismiss = (ImageView) mMenuView.findViewById(R.id.closeImage);
        ImageView ivSkuImg = (ImageView) mMenuView.findViewById(R.id.shop_pic);
        TextView ldPrice = (TextView) mMenuView.findViewById(R.id.shopPrice);
        TextView remain = (TextView) mMenuView.findViewById(R.id.shopRemain);
        TextView subtract = (TextView) mMenuView.findViewById(R.id.subtract);
        TextView add = (TextView) mMenuView.findViewById(R.id.add);
        final SkuSelectScrollView skuSelectScrollView = (SkuSelectScrollView) mMenuView.findViewById(R.id.skuList);

        // This may set selectedSku, so it runs before the price branch below reads that field.
        updateSkuData(skuSelectScrollView);

        // Price rule, repeated in onSkuSelected: mode 3 shows the single price, 6 and 7 the
        // activity price, others the regular price plus the alone and group labels. Product-level
        // values are used until a SKU is chosen.
        if (selectedSku == null) {
            Glide.with(mContext).load(detailBean.getImagePath()).into(ivSkuImg);
            if (buttonType == 3) {
                ldPrice.setText("¥" + detailBean.getSinglePrice());
            } else if (buttonType == 6) {
                ldPrice.setText("¥" + detailBean.getActivityPrice());
            } else if (buttonType == 7) {
                ldPrice.setText("¥" + detailBean.getActivityPrice());
            } else {
                ldPrice.setText("¥" + detailBean.getPrice());
                tvAloneBuyP.setText("" + detailBean.getSinglePrice());
                tvGroupBuyP.setText("" + detailBean.getActivityPrice());
            }

        } else {
            Glide.with(mContext).load(selectedSku.getImagePath()).into(ivSkuImg);
            if (buttonType == 3) {
                ldPrice.setText("¥" + selectedSku.getSinglePrice());
            } else if (buttonType == 6) {
                ldPrice.setText("¥" + selectedSku.getActivityPrice());
            } else if (buttonType == 7) {
                ldPrice.setText("¥" + selectedSku.getActivityPrice());
            } else {
                ldPrice.setText("¥" + selectedSku.getPrice());
                tvAloneBuyP.setText("" + selectedSku.getSinglePrice());
                tvGroupBuyP.setText("" + selectedSku.getActivityPrice());
            }
            // A preselected SKU starts at quantity 1. Lines further down set it to the shown count
            // and validate it.
            selectedSku.setItemNum(1);
        }
        // The image is chosen at tap time, so the viewer shows the current SKU's image once one is
        // selected.
        ivSkuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ImageShowActivity.class);
                if (selectedSku == null) {
                    intent.putExtra("imageUrl", detailBean.getImagePath());
                } else {
                    intent.putExtra("imageUrl", selectedSku.getImagePath());
                }
                mContext.startActivity(intent);
            }
        });
        final TextView counts = (TextView) mMenuView.findViewById(R.id.count);
        // Every handler parses this text with Integer.valueOf, so the view text is where the
        // quantity lives.
        counts.setText("" + count);


        // A completed selection copies the shown count into the new SKU and validates it before
        // refreshing the price and image. This way the server check uses the current quantity.
        skuSelectScrollView.setListener(new OnSkuListener() {
            @Override
            public void onSkuSelected(ShopDetailsBean.DataBean.SpecSkuBean sku) {
                selectedSku = sku;//{实时 获取选中sku}
                selectedSku.setItemNum(Integer.valueOf(counts.getText().toString()));
                volidItems(userAreaId, selectedSku);
                if (buttonType == 3) {
                    ldPrice.setText("¥" + selectedSku.getSinglePrice());
                } else if (buttonType == 6) {
                    ldPrice.setText("￥" + selectedSku.getActivityPrice());
                } else if (buttonType == 7) {
                    ldPrice.setText("￥" + selectedSku.getActivityPrice());
                } else {
                    ldPrice.setText("¥" + selectedSku.getPrice());
                    tvAloneBuyP.setText("" + selectedSku.getSinglePrice());
                    tvGroupBuyP.setText("" + selectedSku.getActivityPrice());
                }
                Glide.with(mContext).load(selectedSku.getImagePath()).into(ivSkuImg);
            }

            @Override
            public void onUnselected(SkuAttribute sku) {
                // Clearing the selection makes every buy button show the choose-specification
                // toast instead of reporting.
                selectedSku = null;
            }

            @Override
            public void onSelect(SkuAttribute item) {
            }
        });
        // 数量加减只在 newPeople 为空时可用
        if (!"2".equals(newPeople) && newPeople == null) {
            subtract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedSku != null) {
                        // The count never goes below 1. At 1 a tap does nothing and sends no
                        // request.
                        int count = Integer.valueOf(counts.getText().toString());
                        if (count > 1) {
                            counts.setText("" + --count);
                            selectedSku.setItemNum(count);
                            volidItems(userAreaId, selectedSku);
                        }
                    } else {
                        ToastUtils.showShort("请选择规格");
                    }
                }
            });
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedSku != null) {
                        // No upper bound is checked here. The volidItems reply enables or disables
                        // the buttons for the new count.
                        int count = Integer.valueOf(counts.getText().toString()) + 1;
                        counts.setText("" + count);
                        selectedSku.setItemNum(count);
                        volidItems(userAreaId, selectedSku);
                    } else {
                        ToastUtils.showShort("请选择规格");
                    }
                }
            });
        }
        // Closing with the X reports the current SKU and count with code -1, so the caller can
        // keep the choice without buying.
        imPopDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && selectedSku != null) {
                    listener.onSkuSelector(selectedSku, Integer.valueOf(counts.getText().toString()),-1);
                }
                dismiss();
            }
        });
        // A backdrop tap behaves exactly like the close icon.
        mMenuView.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && selectedSku != null) {
                    listener.onSkuSelector(selectedSku, Integer.valueOf(counts.getText().toString()),-1);
                }
                dismiss();
            }
        });
        // With no listener or no SKU, the early return keeps the popup open. Otherwise the choice
        // is reported with code -1.
        activityConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null || selectedSku == null) {
                    ToastUtils.showShort("请选择规格");
                    return;

                } else {
                    dismiss();
                    listener.onSkuSelector(selectedSku, Integer.valueOf(counts.getText().toString()),-1);
                }

                dismiss();

            }
        });
        // Reports buttonType itself as the action code, so the caller sees the mode it opened the
        // popup with.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null || selectedSku == null) {
                    ToastUtils.showShort("请选择规格");

                } else {
                    dismiss();
                    listener.onSkuSelector(selectedSku, Integer.valueOf(counts.getText().toString()), buttonType);
                }
            }
        });
        // Action code 1 for add to cart.
        tvAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null || selectedSku == null) {
                    ToastUtils.showShort("请选择规格");
                } else {
                    dismiss();
                    listener.onSkuSelector(selectedSku, Integer.valueOf(counts.getText().toString()), 1);
                }
            }
        });
        // Action code 2 for buy now.
        tvNowBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null || selectedSku == null) {
                    ToastUtils.showShort("请选择规格");
                } else {
                    dismiss();
                    listener.onSkuSelector(selectedSku, Integer.valueOf(counts.getText().toString()), 2);
                }
            }
        });
        // Fills the alone and group buy labels with the selected SKU's prices, or product-level
        // ones when none is selected.
        tvAloneBuyP.setText("" + (selectedSku == null ? detailBean.getSinglePrice() : selectedSku.getSinglePrice()));
        // Action code 3 for buying alone.
        llAloneBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null || selectedSku == null) {
                    ToastUtils.showShort("请选择规格");
                } else {
                    dismiss();
                    listener.onSkuSelector(selectedSku, Integer.valueOf(counts.getText().toString()), 3);
                }
            }
        });
        tvGroupBuyP.setText("" + (selectedSku == null ? detailBean.getActivityPrice() : selectedSku.getActivityPrice()));
        // Action code 6 for group buying.
        llGroupBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null || selectedSku == null) {
                    ToastUtils.showShort("请选择规格");
                } else {
                    dismiss();
                    listener.onSkuSelector(selectedSku, Integer.valueOf(counts.getText().toString()), 6);
                }
            }
        });
        // Syncs the preselected SKU with the shown count before validating. A null area id, or
        // the location-unavailable marker, skips the check and the buttons keep their state.
        if (userAreaId != null && selectedSku != null) {
            int count = Integer.valueOf(counts.getText().toString());
            selectedSku.setItemNum(count);
            volidItems(userAreaId, selectedSku);
        }
    }

    // 商品sku数据获取等
    private void updateSkuData(SkuSelectScrollView skuSelectScrollView) {
        // The view receives every SKU and the spec groups and builds the selectable attribute rows
        // from them.
        skuSelectScrollView.setSkuList(detailBean.getSpecSku(), detailBean.getSpecList());

        List<ShopDetailsBean.DataBean.SpecSkuBean> specSku = detailBean.getSpecSku();

        if (specSku != null && !specSku.isEmpty()) {
            ShopDetailsBean.DataBean.SpecSkuBean selectSku = null;
            // 如果有初始选中项，就设置默认选中，否则只有一种组合也设置默认选中
            if (detailBean.getSelectSku() != null) {
                selectSku = detailBean.getSelectSku();
            } else {
                // 如果只有种sku的数据，直接选中
                if (detailBean.getSpecSku().size() == 1) {
                    selectSku = detailBean.getSpecSku().get(0);
                }
            }
            // A SKU is preselected only when it names one value per spec group. For example, with
            // color and size groups it needs two spec entries. It is stored even when out of
            // stock, but only marked in the view when stock reads "有库存".
            if (selectSku != null && selectSku.getSpec().size() == detailBean.getSpecList().size()) {
                this.selectedSku = selectSku;
                if (selectedSku.getStock().equalsIgnoreCase("有库存")) {
                    skuSelectScrollView.setSelectedSku(selectedSku);
                }
            }
        }
    }

    /**
     * 订单校验数据
     */
    private void volidItems(String userAreaId, ShopDetailsBean.DataBean.SpecSkuBean specSkuBean) {
        if (userAreaId == null || TextUtils.equals("无法获取定位", userAreaId)) {
            return;
        }
        AddOrderItemsBean item = new AddOrderItemsBean();
        // Builds one order item from the SKU's current item number and skuInfo id. Only the first
        // comma-separated distribution type is sent: "a,b" sends "a".
        item.setItemNum(specSkuBean.getItemNum() + "");
        item.setItemId(specSkuBean.getSkuInfo());
        item.setDistributionType(detailBean.getDistributionType().split(",")[0]);
        List<AddOrderItemsBean> itemsBeans = new ArrayList<>();
        itemsBeans.add(item);
        // The progress indicator is dismissed at the start of both callbacks.
        KprogresshudUtils.show(mContext);
        GetBuilder getBuilder = new GetBuilder();
        // The uid cookie is always sent. Token headers are added only when a user_2 object exists.
        getBuilder.addHeader("Cookie", "uid=" + BaseApplication.getUid());
        if (BaseApplication.getUser_2() != null) {
            getBuilder.addHeader("mobileToken", BaseApplication.getUser_2().getMobileToken())
                    .addHeader("token", BaseApplication.getUser_2().getMobileToken());
        }
        getBuilder.url(UrlStore.Cos.volidItems);
        // A dashed area id holds province and city, then an optional county and town. For
        // example "A-B-C-D" sends town D. An undashed value is sent as the address itself.
        String[] addressArr = userAreaId.split("-");
        if (addressArr.length > 1) {
            getBuilder.addParams("province", addressArr[0])
                    .addParams("city", addressArr[1]);
            if (addressArr.length > 2) {
                getBuilder.addParams("county", addressArr[2]);
            }
            if (addressArr.length==4){
                getBuilder.addParams("town", addressArr[3]);
            }
            getBuilder.addParams("address", address);
        } else {
            getBuilder.addParams("address", userAreaId);
        }
        // itemNums carries a JSON array holding the single item built above.
        getBuilder.addParams("itemNums", GsonUtils.getInstance().toJson(itemsBeans))
                .addParams("appType", "AJWY").addParams("newPeople", newPeople)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows a hint and disables group buy, cart, buy now and both
                // confirm buttons, whatever the mode.
                KprogresshudUtils.dismiss();
                tvShopHint.setVisibility(View.VISIBLE);
                tvShopHint.setText("网络异常");
                llGroupBuy.setEnabled(false);
                tvAddCart.setEnabled(false);
                tvNowBuy.setEnabled(false);
                confirm.setEnabled(false);
                activityConfirm.setEnabled(false);
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onResponse(String response, int id) {
                KprogresshudUtils.dismiss();
                BaseResult result = BaseResult.parseToT(response, BaseResult.class);
                // An unparseable reply returns early, leaving the hint and buttons as the previous
                // check left them.
                if (result == null) {
                    return;
                }
                // A rejected item shows the server message, except in mode 3, where the hint stays
                // hidden.
                if (!result.isState()) {
                    tvShopHint.setVisibility(View.VISIBLE);
                    if (buttonType == 3) {
                        tvShopHint.setVisibility(View.GONE);
                    } else {
                        tvShopHint.setText(result.getMsg());
                    }
                } else {
                    tvShopHint.setVisibility(View.GONE);
                }
                tvAddCart.setEnabled(result.isState());
                tvNowBuy.setEnabled(result.isState());
                // In mode 3 the confirm and alone-buy buttons are enabled whatever the result.
                // Other modes follow the server state.
                if (buttonType == 3) {
                    confirm.setEnabled(true);
                    llAloneBuy.setEnabled(true);
                } else {
                    llGroupBuy.setEnabled(result.isState());
                    confirm.setEnabled(result.isState());
                }
                activityConfirm.setEnabled(result.isState());
                // Failure paints a flat color and success restores the captured drawables, so
                // repeated checks switch the look back and forth correctly.
                if (!result.isState()) {
                    activityConfirm.setBackgroundColor(mContext.getResources().getColor(R.color.CancleColor));
                    llGroupBuy.setBackgroundColor(mContext.getResources().getColor(R.color.CancleColor));
                } else {
                    activityConfirm.setBackground(activityConfirmBg);
                    llGroupBuy.setBackground(groupBuyBg);
                }
            }
        });
    }



    /**
     * Receives the chosen SKU, the shown count and an action code: -1 on close or activity
     * confirm, 1 cart, 2 buy now, 3 alone, 6 group, or the popup's buttonType from the plain
     * confirm.
     */
    public interface OnSkuSelectorListener {
        void onSkuSelector(ShopDetailsBean.DataBean.SpecSkuBean specSkuBean, int count, int buttonType);
    }
}
