/*
 * Shows the referral ranking, with the rank taken from the row position, a masked referrer name,
 * the referral count suffixed with 人, and the reward money formatted to two decimals.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.RecommendRewardsResponse;

public class ListRecommendRankingAdapter extends BaseQuickAdapter<RecommendRewardsResponse.DataBean.ListBean, BaseViewHolder> {

    public ListRecommendRankingAdapter() {
        super(R.layout.listitem_recommend_ranking, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendRewardsResponse.DataBean.ListBean item) {
        bindRanking(helper, item);
    }

    protected void bindRanking(BaseViewHolder helper, RecommendRewardsResponse.DataBean.ListBean ranking) {
        // Rank is one-based, so adapter position 0 shows 1.
        int rank = helper.getAdapterPosition() + 1;

        // 隐藏部分推荐人名称
        String name = ranking.getRecommendName();
        // Masking follows the same 4-character rule as the reward details list, but an empty name
        // shows "***" instead of "*"; for example "ABCDEF" becomes "**CDEF".
        if (TextUtils.isEmpty(name))
            name = "***";
        else
            name = name.length() > 0 && name.length() <= 4 ? "*" + name.substring(1, name.length()) : "**" + name.substring(name.length() - 4, name.length());

        // %.2f rounds to two places using the default locale, so 12.5 shows ¥12.50.
        helper.setText(R.id.tv_rank, rank + "")
                .setText(R.id.tv_name, name)
                .setText(R.id.tv_recommend_num, ranking.getRecommendNum() + "人")
                .setText(R.id.tv_recommend_money, "¥" + String.format("%.2f", ranking.getRewardMoney()));
    }
}
