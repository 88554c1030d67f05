/*
 * Lists the votes for the current home and opens a detail screen when one is tapped. On every
 * resume it asks VotePresenter for the list. The presenter answers through setVoteList with the
 * vote beans and a list of integer type codes indexed the same way. Both go to the adapter, and
 * the codes are also kept here, so a tap at position i sends the vote and code i to
 * VoteInfoActivity.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.vote;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.vote_info.VoteInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListVoteAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.VoteResponse;

import java.util.List;

public class VoteActivity extends BaseActivity<VoteContract.View,VotePresenter> implements VoteContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ListVoteAdapter adapter;
    /**
     * Type codes indexed like the adapter's data. Null until the first setVoteList call assigns
     * them.
     */
    private List<Integer> types;

    @Override
    protected VotePresenter createPresenter() {
        return new VotePresenter(ClassName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recyclerview);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("投票表决");
        setLeftButtonImage(R.mipmap.ic_back_black);
        adapter = new ListVoteAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data,null));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VoteResponse bean = (VoteResponse) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("vote_bean", bean);
                // These keys are the same strings as VoteInfoActivity.VOTE_BEAN and VOTE_TYPE,
                // which that screen reads back; the code becomes its voteState.
                bundle.putInt("vote_type", types.get(position));
                startActivity(VoteInfoActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, including a return from the detail screen, so the list is requested
        // again every time the screen comes back.
        mPresenter.getVoteList();
    }

    @Override
    public void setVoteList(List<VoteResponse> voteBeans,List<Integer> typeList) {
        hideProgressBar();
        // Replaced together with the adapter data so that a position picks the matching code in
        // the click handler.
        this.types = typeList;
        adapter.setTypes(typeList);
        adapter.setNewData(voteBeans);
    }

    @Override
    protected void initEvents() {
    }
}
