/*
 * Shows lock entries in a popup list using the shared single-text row layout, with each row
 * displaying only the lock's name. The constructor passes no list, so data is supplied later.
 */
package com.dd2007.app.aijiawuye.adapter.smart.MyKeys;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

public class ListSmartMyKayNewPopupWindowAdapter extends BaseQuickAdapter<MyLocksNewBean.GuardListBean, BaseViewHolder> {
    public ListSmartMyKayNewPopupWindowAdapter() {
        super(R.layout.listitem_string_36, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLocksNewBean.GuardListBean item) {

        helper.setText(R.id.tv_plateNumber,item.getGuardName());
    }
}
