/*
 * Binds the user's houses for a popup list. Each row joins the house's name parts with a role
 * suffix. A check image marks the one house whose id equals the selected id saved in DDSP.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.DDSP;

public class ListMainHomePopupWindowAdapter extends BaseQuickAdapter<UserHomeBean.DataBean, BaseViewHolder> {

    public ListMainHomePopupWindowAdapter() {
        super(R.layout.listitem_main_home_popup_house, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHomeBean.DataBean item) {

        String status = "";
        // A null sign becomes "" so the string switch cannot throw. It and any unknown sign fall
        // to default and add no suffix, while "tenant" appends "（租户）".
        String sign = item.getSign() == null ? "" : item.getSign();
        switch (sign) {
            case "owner":
                status = "（业主）";
                break;
            case "ownerMember":
                status = "（家庭成员）";
                break;
            case "tenant":
                status = "（租户）";
                break;
            case "tenantMember":
                status = "（租户家庭成员）";
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_house_detail, item.getHouseName() + item.getBuildingName() + item.getUnitName() + item.getPropertyName() + status);

        ImageView image = helper.getView(R.id.iv_house_select);
        if (DDSP.getSelectHomeId().equals(item.getId())) {
            image.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the text keeps the same
            // layout whether or not the row is selected.
            image.setVisibility(View.INVISIBLE);
        }

    }
}
