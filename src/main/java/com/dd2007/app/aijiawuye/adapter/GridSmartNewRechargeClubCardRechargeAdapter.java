/*
 * Shows recharge package choices in a grid and highlights one chosen cell. selectIndex starts at
 * -1, so no cell is highlighted. setSelectIndex stores an adapter position and redraws the whole
 * grid, and convert compares each cell's adapter position with it.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ChargeSetMenuResponse;

public class GridSmartNewRechargeClubCardRechargeAdapter extends BaseQuickAdapter<ChargeSetMenuResponse.DataBean, BaseViewHolder> {
    private  Context mContext;
    /**
     * -1 matches no adapter position, so every cell starts unselected.
     */
    private int selectIndex=-1;

    public GridSmartNewRechargeClubCardRechargeAdapter(Context mContext) {
        super(R.layout.griditem_new_recharge_clubcard_recharge, null);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeSetMenuResponse.DataBean item) {
        TextView tv_now_price = helper.getView(R.id.tv_now_price);
        TextView tv_discounts = helper.getView(R.id.tv_discounts);

        // Both branches set the background and both text colours, so a recycled cell never keeps
        // the previous highlight.
        if (helper.getAdapterPosition()==selectIndex) {
            //点中时背景和字体改变
            helper.setBackgroundRes(R.id.rl_item_bg, R.drawable.shape_solid_green_radius4);
            tv_now_price.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_discounts.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        else {//无中时背景和字体改不变
            helper.setBackgroundRes(R.id.rl_item_bg, R.drawable.shape_soild_white_storkecolor_green);
            tv_now_price.setTextColor(mContext.getResources().getColor(R.color.themeGreen));
            tv_discounts.setTextColor(mContext.getResources().getColor(R.color.themeGreen));
        }
        double packageMoney=item.getPackageMoney();//售价
        String number=item.getNumber();//价格
        String unit=item.getUnit();//单位
        // For number "100", unit "元" and packageMoney 98.0, the cell shows "100元" and "售价98.0元";
        // the double is appended with its ".0".
        helper.setText(R.id.tv_now_price,number+unit)
                .setText(R.id.tv_discounts,"售价" +packageMoney+unit);

    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // The whole grid is redrawn, because the previously highlighted cell also has to be
        // repainted.
        notifyDataSetChanged();
    }


}
