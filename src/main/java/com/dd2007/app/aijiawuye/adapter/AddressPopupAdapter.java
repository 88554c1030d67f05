/*
 * Fills each row of an address popup list from a user-address entry, putting the name, the mobile
 * number and the detailed address into three text views of item_popup_address; this adapter sets
 * no click handling of its own.
 */
package com.dd2007.app.aijiawuye.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

/*
 * 地址列表适配器
 * */
public class AddressPopupAdapter extends BaseQuickAdapter<UserAddressResponse.DataBean,BaseViewHolder> {


    public AddressPopupAdapter() {
        super(R.layout.item_popup_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressResponse.DataBean item) {
        helper.setText(R.id.addressTitle,item.getName());
        helper.setText(R.id.phone,item.getMobile());
        helper.setText(R.id.address,item.getDetialAddress());
    }
}
