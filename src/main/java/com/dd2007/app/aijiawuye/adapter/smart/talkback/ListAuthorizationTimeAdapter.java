/*
 * Displays a list of strings as single-choice buttons and tracks one selected position. convert
 * draws the row at that position green-filled with white text and every other row white with a
 * green border and green text. setSelect moves the choice and refreshes only the old and the new
 * rows.
 */
package com.dd2007.app.aijiawuye.adapter.smart.talkback;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;

public class ListAuthorizationTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row; starting at 0 means the first item shows as
     * selected before setSelect is ever called.
     */
    private int select = 0;

    public ListAuthorizationTimeAdapter() {
        super(R.layout.listitem_recharge_money, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Context context =  helper.itemView.getContext();
        // The holder's current adapter position is what gets compared with select, so styling
        // follows list position rather than the item's value.
        final int pos = helper.getAdapterPosition();

        TextView textView = helper.getView(R.id.tv_money_item);

        textView.setText(item);
        textView.setBackgroundResource(select == pos ? R.drawable.shape_soild_greenradius4 : R.drawable.shape_stroke_green_soild_whiteradius4);
        textView.setTextColor(select == pos ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.themeGreen));
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        // The old position is notified before select is overwritten so that row is re-bound in the
        // unselected style; e.g. moving from 0 to 3 redraws rows 0 and 3 only.
        notifyItemChanged(this.select);
        this.select = select;
        notifyItemChanged(this.select);
    }

}
