/*
 * Shows hobby choices in a grid where each bean's own isHave flag decides whether its cell is
 * highlighted. The selection state lives in the beans, not in the adapter, so a change to isHave
 * appears only after the cell is bound again.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHobbyBean;

/*
 *用户兴趣爱好 适配器（九宫格）
 * */
public class GridUserHobbyAdapter extends BaseQuickAdapter<UserHobbyBean,BaseViewHolder> {

    public GridUserHobbyAdapter() {
        super(R.layout.griditem_user_hobby, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserHobbyBean item) {
        // The context comes from the row itself, so the constructor needs none.
        Context context = helper.itemView.getContext();
        TextView tv_material_name = helper.getView(R.id.tv_hobby);
        tv_material_name.setText(item.getHobbyName());
        // Both branches set the background and the text colour, because grid cells are reused.
        if (item.isHave()){
            //点中时背景和字体改变
            helper.setBackgroundRes(R.id.rl_item_bg,R.drawable.shape_solid_green_radius4);
            tv_material_name.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            //无中时背景和字体改不变
            helper.setBackgroundRes(R.id.rl_item_bg,R.drawable.shape_soild_white_storkecolor_green);
            tv_material_name.setTextColor(context.getResources().getColor(R.color.themeGreen));
        }


    }
}
