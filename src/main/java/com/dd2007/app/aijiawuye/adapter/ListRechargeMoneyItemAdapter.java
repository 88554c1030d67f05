/*
 * Shows recharge amount options as a list of buttons. Each item's own isChoose flag picks its
 * filled or outlined look. Selection is therefore changed by updating the items and re-binding,
 * not by any state in this adapter.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.RechargeMoneyItemBean;

import java.util.List;

/**
 * 充值金额栏
 */
public class ListRechargeMoneyItemAdapter extends BaseQuickAdapter<RechargeMoneyItemBean, BaseViewHolder> {

    private int select = -1;
    private Context context;

    public ListRechargeMoneyItemAdapter(@Nullable List<RechargeMoneyItemBean> data, Context context) {
        super(R.layout.listitem_recharge_money, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeMoneyItemBean item) {
        TextView tvMoneyItem = helper.getView(R.id.tv_money_item);
        // The row at adapter position 5 shows its text as given, while every other row gets "元"
        // added. For example, item money "50" shows as "50元" at position 0.
        tvMoneyItem.setText(helper.getAdapterPosition() != 5 ? item.getItemMoney()+"元":item.getItemMoney());
        // A chosen item gets a solid green background with white text. Any other item gets a green
        // outline on white with theme-green text.
        tvMoneyItem.setBackgroundResource(item.isChoose() ? R.drawable.shape_soild_greenradius4 : R.drawable.shape_stroke_green_soild_whiteradius4);
        Resources resources = context.getResources();
        tvMoneyItem.setTextColor(item.isChoose() ? resources.getColor(R.color.white) : resources.getColor(R.color.themeGreen));
    }
}
