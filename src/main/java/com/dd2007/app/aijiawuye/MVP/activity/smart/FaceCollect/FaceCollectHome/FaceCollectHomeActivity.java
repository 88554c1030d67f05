/*
 * Shows the current user's face-collection home screen. If a locally stored home list exists, it
 * reveals the scrolling content and asks the presenter for the user's own face record and for the
 * other members' records; otherwise it shows the no-home panel and requests nothing. Presenter
 * callbacks arrive in showFaceInfo, which fills the owner header and records whether a face is
 * present, and in showOtherFaceInfo, which fills the member list. Clicks then open the detail,
 * self-collection or member-collection screens, passing the latest response data as a serializable
 * "databean" extra, or a list item as "faceCollectHomeBean".
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.FaceCollectHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.CollectMember.CollectMemberActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.CollectOneself.CollectOneselfActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PeopleDetails.PeopleDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.FaceCollect.ListMemberAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.FaceCollectHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;
import com.dd2007.app.aijiawuye.tools.ORMUtils;

import java.util.ArrayList;
import java.util.List;

public class FaceCollectHomeActivity extends BaseActivity<FaceCollectHomeContract.View, FaceCollectHomePresenter> implements FaceCollectHomeContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_owner_face)
    ImageView ivOwnerFace;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_owner_phone)
    TextView tvOwnerPhone;
    @BindView(R.id.rl_nohaveHome)
    RelativeLayout rlNohaveHome;
    @BindView(R.id.scroll_haveHome)
    NestedScrollView scrollHaveHome;
    private ListMemberAdapter adapter;
    /**
     * Holds the last owner response. It stays null until showFaceInfo receives data with map0 or
     * map1 set, and while it is null the owner clicks do nothing.
     */
    private FaceCollectResponse.DataBean dataBean;
    /**
     * True only when the last owner response had at least one map1 entry; it decides between the
     * details screen and the self-collection screen.
     */
    boolean isHaveFace = false;
    /**
     * Holds the last member response. It stays null until showOtherFaceInfo runs and is passed on
     * as-is to the member screen.
     */
    private FaceCollectResponse.DataBean memberDatabean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_face_collect_home);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the owner query is rerun when the activity is reused, so the header refreshes while
        // the member list keeps its earlier data.
        mPresenter.queryAppFaceInfo();
    }

    @Override
    protected FaceCollectHomePresenter createPresenter() {
        return new FaceCollectHomePresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("人脸采集");
        setLeftButtonImage(R.mipmap.ic_back_black);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListMemberAdapter();
        mRecyclerView.setAdapter(adapter);
        // The stored home list decides the layout. When it is null or empty, neither query is
        // sent, so dataBean stays null.
        List<UserHomeBean.DataBean> homeList = ORMUtils.getHomeList();
        if (homeList != null && !homeList.isEmpty()) {
            rlNohaveHome.setVisibility(View.GONE);
            scrollHaveHome.setVisibility(View.VISIBLE);
            mPresenter.queryAppFaceInfo();
            mPresenter.queryAppOtherFaceInfo();
        } else {
            rlNohaveHome.setVisibility(View.VISIBLE);
            scrollHaveHome.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding FaceCollectHomeBean entries, which
                // showOtherFaceInfo supplies from map1.
                FaceCollectHomeBean entity = (FaceCollectHomeBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("faceCollectHomeBean", entity);
                startActivity(PeopleDetailsActivity.class, bundle);
            }
        });
    }


    @Override
    public void showFaceInfo(FaceCollectResponse.DataBean dataBean) {
        // A response with neither list set is ignored entirely, leaving the previous dataBean,
        // isHaveFace and header text unchanged.
        if (dataBean.getMap1() == null && dataBean.getMap0() == null) {
            return;
        }
        this.dataBean = dataBean;
        String mobile = null;
        StringBuilder stringBuilder = new StringBuilder();
        // For example, if map1 is [A], isHaveFace becomes true and the avatar, name and mobile
        // come from A. If map1 is empty and map0 is [B], isHaveFace becomes false, no image is
        // loaded, and the name and mobile come from B.
        if (dataBean.getMap1() != null && !dataBean.getMap1().isEmpty()) {
            isHaveFace = true;
            String url = "http://files.example/userplat/" + dataBean.getMap1().get(0).getFilepath();
            RequestOptions options = new RequestOptions();
            // The default head icon replaces the avatar if the image fails to load.
            options.error(R.mipmap.main_user_head);
            Glide.with(this).load(url).apply(options).into(ivOwnerFace);

            List<FaceCollectHomeBean> list = new ArrayList<>();
            list = dataBean.getMap1();
            stringBuilder.append(list.get(0).getName());
            mobile = list.get(0).getMobile();

        } else {
            isHaveFace = false;
            List<FaceCollectHomeBean> list = new ArrayList<>();
            list = dataBean.getMap0();
            if (list != null && !list.isEmpty()) {
                stringBuilder.append(list.get(0).getName());
                mobile = list.get(0).getMobile();
            }
        }
        // When neither list had entries, the name is cleared to an empty string and the phone text
        // is set from null.
        tvOwnerName.setText(stringBuilder.toString());
        tvOwnerPhone.setText(mobile);

    }

    @Override
    public void showOtherFaceInfo(FaceCollectResponse.DataBean memberDatabean) {
        this.memberDatabean = memberDatabean;
        // setNewData replaces the whole member list rather than appending to it.
        adapter.setNewData(memberDatabean.getMap1());
    }

    @OnClick({R.id.ll_oneself_details, R.id.tv_collect_member, R.id.iv_facecollectlogo})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The logo and the owner row share one branch, which does nothing until an owner
            // response has arrived.
            case R.id.iv_facecollectlogo:
            case R.id.ll_oneself_details:
                if (dataBean != null) {
                    // With a collected face the details screen opens; otherwise the
                    // self-collection screen opens. Both get the same "databean" extra.
                    if (isHaveFace) {
                        bundle.putSerializable("databean", dataBean);
                        startActivity(PeopleDetailsActivity.class, bundle);
                    } else {
                        bundle.putSerializable("databean", dataBean);
                        startActivity(CollectOneselfActivity.class, bundle);
                    }
                }
                break;
            case R.id.tv_collect_member:
                // memberDatabean is passed as received, so it is null if the member query has not
                // yet answered.
                bundle.putSerializable("databean", memberDatabean);
                startActivity(CollectMemberActivity.class, bundle);
                break;
        }
    }
}
