/*
 * Shows one row per project: the project name with the current search text highlighted in red,
 * plus its address and distance. The caller stores the search text with setCondition; convert
 * reads it each time a row is bound. After changing the text, rows only show the new highlight
 * once they are bound again.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ProjectBean;

/**
 * 选择项目
 */
public class ListProjectAdapter extends BaseQuickAdapter<ProjectBean.DataBean, BaseViewHolder> {

    /**
     * Search text to highlight. It starts empty, so no call to setCondition is needed before the
     * first bind.
     */
    private String condition = "";

    public ListProjectAdapter() {
        super(R.layout.select_project_item);
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getHouseName())) {
            // Only the first match is highlighted. For example, name "Green Park" with condition
            // "Park" gives i = 6 and i1 = 10, so characters 6 to 9 turn red.
            int i = item.getHouseName().indexOf(condition);
            int i1 = condition.length() + i;

            SpannableString spannableString = new SpannableString(item.getHouseName());
            // Highlight the search condition only when it occurs in the name
            if (i >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), i, i1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            helper.setText(R.id.projectName, spannableString);
        } else {
            helper.setText(R.id.projectName, "");
        }
        // An address that is the literal text "null", in any letter case, is shown blank, the same
        // as an empty address.
        if (!TextUtils.isEmpty(item.getAddress()) && !item.getAddress().equalsIgnoreCase("null")) {
            helper.setText(R.id.projectAddress, item.getAddress());
        } else {
            helper.setText(R.id.projectAddress, "");
        }
        helper.setText(R.id.projectDistance, item.getDistance());
    }
}
