/*
 * Binds RecommendActivity's list, six text views and button from a source view, and routes button
 * clicks to the activity's onClick. The button view is kept in buttonView so unbind can remove its
 * listener after nulling each bound field. Each lookup fails if its id is missing or holds the
 * wrong view type. unbind works once; a second call throws.
 */
package com.dd2007.app.aijiawuye.MVP.activity.recommend;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity_ViewBinding;

public class RecommendActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RecommendActivity target;

    /**
     * Kept so unbind can still detach the click listener after target has been cleared.
     */
    private View buttonView;

    @UiThread
    public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
        target.tvRankingEmpty = Utils.findRequiredViewAsType(source, R.id.tv_ranking_empty, "field 'tvRankingEmpty'", TextView.class);
        target.tvUserRewards = Utils.findRequiredViewAsType(source, R.id.tv_user_rewards, "field 'tvUserRewards'", TextView.class);
        target.tvRecommendUser = Utils.findRequiredViewAsType(source, R.id.tv_recommend_user, "field 'tvRecommendUser'", TextView.class);
        target.tvShopRewards = Utils.findRequiredViewAsType(source, R.id.tv_shop_rewards, "field 'tvShopRewards'", TextView.class);
        target.tvRecommendShop = Utils.findRequiredViewAsType(source, R.id.tv_recommend_shop, "field 'tvRecommendShop'", TextView.class);
        // Looked up once and used both for the field and for the listener; the description names
        // both so a missing view is reported for each use.
        View view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'btnRecommend' and method 'onClick'");
        target.btnRecommend = Utils.castView(view, R.id.btn_recommend, "field 'btnRecommend'", Button.class);
        buttonView = view;
        // The debouncing listener drops a rapid repeat click, so quick double taps reach onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the final constructor parameter, not the this.target field, which
                // unbind sets to null.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        RecommendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvRanking = null;
        target.tvRankingEmpty = null;
        target.tvUserRewards = null;
        target.tvRecommendUser = null;
        target.tvShopRewards = null;
        target.tvRecommendShop = null;
        target.btnRecommend = null;

        // Removing the listener drops the reference that the anonymous listener holds to the
        // activity.
        buttonView.setOnClickListener(null);
        buttonView = null;

        super.unbind();
    }
}
