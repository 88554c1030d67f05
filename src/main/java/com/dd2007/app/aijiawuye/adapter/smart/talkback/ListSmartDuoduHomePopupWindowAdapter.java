/*
 * Lists talkback rooms in a popup, filling the house detail text for rooms whose type is non-zero
 * and showing a check icon on the selected row. The selected row is found by comparing the row's
 * adapter position, as text, with the value returned by DDSP.getSelectDuoduHomeId, so that stored
 * value must be a position for the icon to appear.
 */
package com.dd2007.app.aijiawuye.adapter.smart.talkback;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.TalkbackRoomBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.DDSP;

public class ListSmartDuoduHomePopupWindowAdapter extends BaseQuickAdapter<TalkbackRoomBean, BaseViewHolder> {

    public ListSmartDuoduHomePopupWindowAdapter() {
        super(R.layout.listitem_main_home_popup_house, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, TalkbackRoomBean item) {
        // Rooms of type 0 get no detail text here; the other types join house, building, unit and
        // property names with no separator between them.
        if (item.getRoomType() != 0){
            UserHomeBean.DataBean zzwRoom = item.getZzwRoom();
            StringBuilder sb = new StringBuilder();
            sb.append(zzwRoom.getHouseName()).append(zzwRoom.getBuildingName()).append(zzwRoom.getUnitName()).append(zzwRoom.getPropertyName());
            holder.setText(R.id.tv_house_detail, sb.toString());
        }

        ImageView view = holder.getView(R.id.iv_house_select);

        // The position becomes text by appending "", e.g. position 2 must match a stored "2";
        // INVISIBLE keeps the icon's space so rows keep the same layout either way.
        if (DDSP.getSelectDuoduHomeId().equals(holder.getAdapterPosition()+"")){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.INVISIBLE);
        }

    }
}
