/*
 * Binds one saved receiving address per row: name, mobile, detailed address, a tag and a
 * default-address marker. The tag is shown either as an icon or as the first character of the
 * name. The edit button is registered as a child click, so the host handles it through the
 * adapter's child-click listener.
 */
package com.dd2007.app.aijiawuye.adapter.cos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

public class AddressesAdapter extends BaseQuickAdapter<UserAddressResponse.DataBean, BaseViewHolder> {


    public AddressesAdapter() {
        super(R.layout.item_receiving_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressResponse.DataBean item) {

        TextView defaultAddress = helper.getView(R.id.tv_defaultAddress);
        helper.addOnClickListener(R.id.edit);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_mobile, item.getMobile())
                .setText(R.id.tv_detialAddress, item.getDetialAddress());
        // Both tag views are hidden first so a recycled row never keeps the previous address's
        // tag; the switch then reveals at most one of them.
        ImageView imageViewLabel = helper.getView(R.id.imageLabel);
        imageViewLabel.setVisibility(View.GONE);
        TextView tvUserIcon = helper.getView(R.id.tv_user_icon);
        tvUserIcon.setVisibility(View.GONE);

        // 标签（0家 1公司 2学校 3用户名首字的 10其它）
        switch (item.getAddressTag()) {
            case 0:
                imageViewLabel.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.imageLabel, R.mipmap.ic_address_label_home);
                break;
            case 1:
                imageViewLabel.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.imageLabel, R.mipmap.ic_address_label_company);
                break;
            case 2:
                imageViewLabel.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.imageLabel, R.mipmap.ic_address_label_school);
                break;
            case 3:
                tvUserIcon.setVisibility(View.VISIBLE);
                // Tag 3 needs a non-empty name, because substring(0, 1) reads its first character.
                tvUserIcon.setText(item.getName().substring(0, 1));
                break;
            case 10:
                imageViewLabel.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.imageLabel, R.mipmap.ic_address_label_other);
                break;
        }


        //	是否默认地址（0否 1是）
        if (item.getDefaultAddress() == 1) {
            defaultAddress.setVisibility(View.VISIBLE);
        } else {
            defaultAddress.setVisibility(View.GONE);
        }
    }


}
