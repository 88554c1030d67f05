/*
 * Renders one month card per row. It shows the first plate number, the card type name, a status
 * text and colour chosen from the numeric type, a date line, and an optional label from the car
 * and parking-space counts. The activity receives long-presses on each row through the child
 * listener registered here.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.vipCardList;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarCardList;

/**
 * Starts with no data; rows arrive through setNewData.
 */
public class VipCardListAdapter extends BaseQuickAdapter<SmartCarCardList.DataBean, BaseViewHolder> {

    private Context mContext;

    public VipCardListAdapter(Context mContext) {
        // Each row uses the smart_item_car_cardlist layout, and the initial data list is null.
        super(R.layout.smart_item_car_cardlist, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SmartCarCardList.DataBean entity) {
        // Only the first comma-separated plate is shown; for example, "A1,B2" displays "A1".
        String[] carNo = entity.getCarNo().split(",");
        baseViewHolder
                .setText(R.id.tv_smart_item_cardListNumber, carNo[0])
                .setText(R.id.tv_smart_item_cardListType, entity.getType() == 4 ? entity.getCardTypeName() + "(已过期)" : entity.getCardTypeName());
        TextView state = baseViewHolder.getView(R.id.tv_smart_item_cardListState);
        TextView time = baseViewHolder.getView(R.id.tv_smart_item_cardListTime);
        // Type 5 is grey, type 3 is the theme red, and every other type is the theme green.
        int color = entity.getType() == 5 ? Color.parseColor("#999999") : (entity.getType() == 3 ? mContext.getResources().getColor(R.color.themeRed) : mContext.getResources().getColor(R.color.themeGreen));
        state.setTextColor(color);

        String stateTxt = null;
        String timeTxt = null;
        // Type 7, and any type not listed, leaves both texts null, so both views show empty text
        // for that row.
        if (entity.getType() == 1) {//type=1待付款；type=2审核中，type=3已拒绝，type=0正常，type=4审核通过已过期
            stateTxt = "待付款";
            timeTxt = "申请时间: " + entity.getCreateTime();
        } else if (entity.getType() == 2) {
            stateTxt = "审核中";
            timeTxt = "申请时间: " + entity.getCreateTime();
        } else if (entity.getType() == 3) {
            stateTxt = "已拒绝";
            timeTxt = "申请时间: " + entity.getCreateTime();
        } else if (entity.getType() == 4) {
            // For a card with freeType 2, types 4 and 0 show status text different from the renew
            // wording; VipCardList's tap handler also ignores such cards.
            stateTxt = entity.getFreeType() == 2 ? "已失效" : "重新办理";
            timeTxt = "过期时间: " + entity.getEndDate();
        } else if (entity.getType() == 5) {
            stateTxt = "已失效";
            timeTxt = "申请时间: " + entity.getCreateTime();
        } else if (entity.getType() == 6) {
            stateTxt = "退卡";
            timeTxt = "过期时间: " + entity.getEndDate();
        } else if (entity.getType() == 0) {
            stateTxt = entity.getFreeType() == 2 ? "生效中" : "续费";
            timeTxt = "过期时间: " + entity.getEndDate();
        }
        state.setText(stateTxt);
        time.setText(timeTxt);
        // Makes the row's ll_card_home a long-click target so VipCardList's
        // OnItemChildLongClickListener receives it.
        baseViewHolder.addOnLongClickListener(R.id.ll_card_home);
        // 初始化显示的label，默认隐藏
        String labelTxt = "";
        //对车位/车辆进行分类，多车多位/多车一位/一车一位
        int carNum = entity.getCarNum();
        // The two counts give three outcomes: parkNum 2 with carNum 3 gives the first label,
        // parkNum 1 with carNum 2 gives the second, and carNum 1 gives no label at any parkNum.
        int parkNum = entity.getParkNum();
        if (parkNum > 1) {
            if (carNum > 1) {
                labelTxt = "多位多车";
            }
        } else {
            if (carNum > 1) {
                labelTxt = "一位多车";
            }
        }
        TextView labelTv = baseViewHolder.getView(R.id.tv_smart_item_cardListLabel);
        // Visibility is set in both branches because rows are recycled; a label left visible from
        // an earlier card would otherwise show.
        if (TextUtils.isEmpty(labelTxt)) {
            labelTv.setVisibility(View.GONE);
        } else {
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText(labelTxt);
        }
    }


}
