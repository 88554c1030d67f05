/*
 * Lists the options for an event sign-up with name, price and the chosen quantity for each. The
 * quantity comes from a separate list, matched to the options by position. The add and minus
 * buttons are reported to the owner as child clicks, and the owner changes the quantities.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.WYEventSpecResponse;

import java.util.List;

public class ListWYEventApplySpecAdapter extends BaseQuickAdapter<WYEventSpecResponse, BaseViewHolder> {

    /**
     * Quantities matched to the data by adapter position; it must have at least as many entries as
     * there are rows.
     */
    private final List<Integer> specNums;

    public ListWYEventApplySpecAdapter(@Nullable List<WYEventSpecResponse> data, List<Integer> specNums) {
        super(R.layout.listitem_wy_event_apply_spec, data);
        this.specNums = specNums;
    }

    @Override
    protected void convert(BaseViewHolder helper, WYEventSpecResponse item) {
        helper.setText(R.id.tv_spec_name, item.getSpeciName())
                .setText(R.id.tv_spec_money, "¥" + item.getPrice())
                .setText(R.id.tv_spec_num,""+ specNums.get(helper.getAdapterPosition()));

        // This adapter never changes specNums itself. The owner's child-click handler must update
        // the list and refresh the row.
        helper.addOnClickListener(R.id.tv_applynum_add)
                .addOnClickListener(R.id.tv_applynum_minus);
    }
}
