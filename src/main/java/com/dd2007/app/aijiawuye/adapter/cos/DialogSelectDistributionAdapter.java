/*
 * Shows delivery-mode codes as labelled chips with one highlighted selection. setSelect moves the
 * selection and redraws only the old and new rows.
 */
package com.dd2007.app.aijiawuye.adapter.cos;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;

public class DialogSelectDistributionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no position, so every chip draws unselected.
     */
    private int select = -1;    // 选中角标

    public DialogSelectDistributionAdapter() {
        super(R.layout.listitem_dialog_select_distribution, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Context context = helper.itemView.getContext();
        TextView tvDistributionType = helper.getView(R.id.tv_distributionType);
        String name = "";
        // Codes other than 1, 2 and 3 show an empty label.
        switch (item) {
            case "1":
                name = "快递";
                break;
            case "2":
                name = "到店";
                break;
            case "3":
                name = "上门";
                break;
        }
        tvDistributionType.setText(name);
        // The selected chip is solid green with white text; the others have a green outline with
        // green text.
        tvDistributionType.setBackgroundResource(select == helper.getAdapterPosition() ? R.drawable.shape_soild_greenradius4 : R.drawable.shape_stroke_green_soild_whiteradius4);
        tvDistributionType.setTextColor(select == helper.getAdapterPosition() ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.themeGreen));
    }

    /**
     * Redraws the old index first, then the new one. For example, moving from 1 to 3 redraws rows
     * 1 and 3, and passing the current index just redraws that row.
     */
    public void setSelect(int select) {

        if (this.select != -1) {
            notifyItemChanged(this.select);
        }
        this.select = select;
        notifyItemChanged(this.select);

    }
}
