/*
 * Shows the user's recommendation rewards: a ranking list plus the user's rank and reward totals
 * for recommended users and recommended shops. initView sets up the title bar with a right-hand
 * detail button, attaches the list adapter and asks the presenter to query. showRecommendRewards,
 * the view callback from the contract, fills the screen from the response. The right button opens
 * the rewards detail screen.
 */
package com.dd2007.app.aijiawuye.MVP.activity.recommend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.MVP.activity.recommend.rewards_info.RewardsInfoAvtivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListRecommendRankingAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.RecommendRewardsResponse;

import java.util.List;

public class RecommendActivity extends BaseActivity implements RecommendContract.IView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_ranking_empty)
    TextView tvRankingEmpty;
    @BindView(R.id.tv_user_rewards)
    TextView tvUserRewards;
    @BindView(R.id.tv_recommend_user)
    TextView tvRecommendUser;
    @BindView(R.id.tv_shop_rewards)
    TextView tvShopRewards;
    @BindView(R.id.tv_recommend_shop)
    TextView tvRecommendShop;
    @BindView(R.id.btn_recommend)
    Button btnRecommend;
    private ListRecommendRankingAdapter adapter;//列表适配器

    @Override
    protected BasePresenter newPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recommend);

    }

    protected RecommendPresenter createPresenter() {
        return new RecommendPresenter(tag);
    }

    @Override
    protected void initView() {
        initTitleBar(this);
        setTopTitle("推荐奖励");
        setLeftButtonImage(R.mipmap.ic_back_black);
        setRightButtonText("明细");

        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ListRecommendRankingAdapter();
        mRecyclerView.setAdapter(adapter);

        ((RecommendPresenter) mPresenter).queryRecommendRewards();
    }

    @Override
    protected void initEvent() {
    }

    @OnClick(R.id.btn_recommend)
    public void onClick() {
    }

    @Override
    public void showRecommendRewards(RecommendRewardsResponse data) {
        // Hides the loading indicator first; data and its DataBean must be non-null for the reads
        // below.
        hideLoading();
        RecommendRewardsResponse.DataBean dataX = data.getData();
        List<RecommendRewardsResponse.DataBean.ListBean> list = dataX.getList();

        // A null or empty list leaves the adapter's existing rows as they are.
        if( list != null && !list.isEmpty()){
            adapter.setNewData(list);
        }

        // A rank of 0 means no ranking, so the label changes and the number is hidden. Any other
        // rank, e.g. 5, shows the label and "5".
        if (dataX.getRank() == 0) {
            tvRankingEmpty.setText("暂无排名");
            tvRanking.setVisibility(View.GONE);
        }else {
            tvRankingEmpty.setText("排名");
            tvRanking.setVisibility(View.VISIBLE);
            tvRanking.setText(dataX.getRank()+"");
        }
        // Amounts print with two decimals, e.g. 12.5 becomes "¥12.50". String.format uses the
        // default locale, so the decimal separator follows it.
        tvUserRewards.setText("¥" + String.format("%.2f", dataX.getRewards1()));
        tvRecommendUser.setText("推荐用户：" + dataX.getRecommendNum1() + "人");
        tvShopRewards.setText("¥" + String.format("%.2f", dataX.getRewards2()));
        tvRecommendShop.setText("推荐商家：" + dataX.getRecommendNum2() + "人");


    }
    @Override
    public void onRightButtonClick(View view) {
        // Runs the base handling first, then opens the rewards detail screen.
        super.onRightButtonClick(view);
        openActivity(RewardsInfoAvtivity.class);
    }
}
