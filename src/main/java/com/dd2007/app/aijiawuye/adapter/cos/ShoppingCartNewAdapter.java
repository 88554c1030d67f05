/*
 * Binds one cart row per shop: the shop name, a shop-level checkbox and a nested vertical list of
 * that shop's items built with ShoppingCartShopItemsAdapter. Status 0 shows the edit-mode check
 * flag, and any other value shows the normal check flag. setStatus rebinds every row, so each
 * nested adapter is recreated with the new status. The view passed in is shared with the nested
 * adapters and receives all check and quantity callbacks.
 */
package com.dd2007.app.aijiawuye.adapter.cos;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shopping_cart.ShoppingCartContract;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopBean;

public class ShoppingCartNewAdapter extends BaseQuickAdapter<CosOrderShopBean, BaseViewHolder> {

    /**
     * Defaults to 1, so a new adapter starts in normal (non-edit) mode.
     */
    int status = 1;

    private ShoppingCartContract.View mView;

    public ShoppingCartNewAdapter(ShoppingCartContract.View mView) {
        super(R.layout.item_shopping_cart2_shop);
        this.mView = mView;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CosOrderShopBean item) {
        Context context = helper.itemView.getContext();
        helper.setText(R.id.tv_shopname, item.getShopName());

        CheckBox cbShopName = helper.getView(R.id.cb_shopname);
        initCheckbox(cbShopName, item);
        cbShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCheck = cbShopName.isChecked();
                // The adapter does not change any bean here; it passes only the shop id and the
                // new checked state to the view.
                mView.adapterShopChack(item.getShopId(), isCheck);
            }
        });

        RecyclerView rvCart = helper.getView(R.id.rv_delivery);
        rvCart.setLayoutManager(new LinearLayoutManager(context));
        // A fresh nested adapter is built on every bind. Its status is set before its data, so its
        // first bind already uses the current mode.
        ShoppingCartShopItemsAdapter adapter = new ShoppingCartShopItemsAdapter(mView);
        adapter.setStatus(status);
        rvCart.setAdapter(adapter);
        adapter.setNewData(item.getItems());
    }

    private void initCheckbox(CheckBox box, CosOrderShopBean item) {
        if (status == 0) {
            box.setChecked(item.isEditedChecked());
        } else {
            box.setChecked(item.isChecked());
        }
    }
}
