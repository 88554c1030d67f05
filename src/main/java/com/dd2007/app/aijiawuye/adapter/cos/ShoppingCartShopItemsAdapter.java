/*
 * Binds one cart item inside a shop group: the image, price, spec, first delivery method, quantity
 * stepper, checkbox, and a name with an optional source badge. The status field is set by the
 * parent adapter before the data arrives; it picks the edit-mode check flag (0) or the normal flag
 * (any other value). The checkbox and quantity handlers change the bound CosOrderShopItemsBean
 * directly and then notify the shared view. updateCartItemNum runs on every quantity change, and
 * adapterShopItemChack runs after a check click or after a quantity change of a checked item.
 */
package com.dd2007.app.aijiawuye.adapter.cos;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shopping_cart.ShoppingCartContract;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopItemsBean;
import com.dd2007.app.aijiawuye.tools.RoundBackgroundColorSpan;

public class ShoppingCartShopItemsAdapter extends BaseQuickAdapter<CosOrderShopItemsBean, BaseViewHolder> {

    int status = 1;

    private ShoppingCartContract.View mView;

    public ShoppingCartShopItemsAdapter(ShoppingCartContract.View mView) {
        super(R.layout.item_shopping_cart2_shopitems);
        this.mView = mView;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, CosOrderShopItemsBean item) {
        Context context = helper.itemView.getContext();
        //商品图片
        ImageView imgPath = helper.getView(R.id.shopImage);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.site);
        options.error(R.mipmap.site);
        Glide.with(context).load(item.getItemPath()).apply(options).into(imgPath);
        //添加子View的点击事件
        helper.addOnClickListener(R.id.ll_click_home);

        /**商品现价*/
        helper.setText(R.id.unitPrice, "¥" + item.getItemPrice())
                .setText(R.id.tv_product_size, item.getItemType());
        //商品配送方式
        String sendWay = "";
        // Delivery may list several comma-separated codes, and only the first is shown: "2,1"
        // becomes "2" and the in-store label. A null, empty or unknown value leaves the label
        // blank.
        String delivery = item.getDelivery();
        if (!TextUtils.isEmpty(delivery)) {
            if (delivery.contains(",")) {
                String[] delieries = delivery.split(",");
                delivery = delieries[0];
            }
            switch (delivery) {
                case "1":
                    sendWay = "快递";
                    break;
                case "2":
                    sendWay = "到店";
                    break;
                case "3":
                    sendWay = "上门";
                    break;
            }
        }
        helper.setText(R.id.tv_distribution, sendWay);
        //减少按钮
        TextView btnSubtract = helper.getView(R.id.subtract);
        /**-----购买数量----*/
        TextView tvShopCount = helper.getView(R.id.shopCount);
        tvShopCount.setText(String.valueOf(item.getItemNum()));
        //增加按钮
        TextView btnAdd = helper.getView(R.id.add);

        final CheckBox checkBox = helper.getView(R.id.shopCheckMark);
        initCheckbox(checkBox, item);

        TextView tvHint = helper.getView(R.id.tv_hint);
        TextView tvPrice = helper.getView(R.id.unitPrice);
        // Invalid state 1 hides the price and shows the hint text instead; every other state shows
        // the price and hides the hint.
        if (item.getInvalidState() == 1) {
            tvPrice.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.GONE);
        }

        /**商品名称*/
        String source = item.getSource() == null ? "" : item.getSource();
        TextView tvHspName = helper.getView(R.id.shopName);
        // Same badge rule as elsewhere: "02" shows the plain item info, and other sources get a
        // prefix. The prefix is empty for unknown sources, so the spans cover nothing.
        if (!"02".equals(source) || TextUtils.isEmpty(source)) {
            String resource = "";
            if ("01".equals(source)) {
                resource = "京东优选";
            } else if ("03".equals(source)) {
                resource = "淘宝优选";
            }
            SpannableString ss = new SpannableString(resource + item.getItemInfo());
            ss.setSpan(new RoundBackgroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.themeRed), BaseApplication.getContext().getResources().getColor(R.color.white)), 0, resource.length(), ss.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(30), 0, resource.length(), ss.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvHspName.setText(ss);
        } else {
            tvHspName.setText(item.getItemInfo());
        }

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCheck = checkBox.isChecked();
                // In edit mode (0) any item can be marked, invalid ones included. In normal mode a
                // click on an invalid item is undone and its checked flag stays unchanged. The
                // view is notified either way.
                if (status == 0) {
                    item.setEditedChecked(isCheck);
                } else {
                    if (item.getInvalidState() != 1) {
                        item.setChecked(isCheck);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
                mView.adapterShopItemChack();
            }
        });


        btnSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read back from the text view, which the handlers keep in step with
                // the bean. The count never drops below 1: at 1 a click does nothing and sends no
                // update.
                int oldNum = Integer.parseInt(tvShopCount.getText().toString());
                int num = oldNum;
                if (num > 1) {
                    num--;
                    tvShopCount.setText(String.valueOf(num));
                    item.setItemNum(num);
                    mView.updateCartItemNum(item.getId(), item.getItemNum());
                    // The check callback runs only for a checked item; unchecked items send only
                    // updateCartItemNum.
                    if (checkBox.isChecked()) {
                        mView.adapterShopItemChack();
                    }
                }
            }
        });


        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int oldNum = Integer.parseInt(tvShopCount.getText().toString());
                int num = oldNum;
                // Quantity is capped at 200: 199 becomes 200, and at 200 a click does nothing and
                // sends no update.
                if (num < 200) {
                    num++;
                    tvShopCount.setText(String.valueOf(num));
                    item.setItemNum(num);
                    mView.updateCartItemNum(item.getId(), item.getItemNum());
                    if (checkBox.isChecked()) {
                        mView.adapterShopItemChack();
                    }
                }
            }
        });

    }

    /**
     * Mirrors the bean flag for the current mode; setChecked does not fire the click listener
     * attached later in convert.
     */
    private void initCheckbox(CheckBox box, CosOrderShopItemsBean item) {
        if (status == 0) {
            box.setChecked(item.isEditedChecked());
        } else {
            box.setChecked(item.isChecked());
        }
    }
}
