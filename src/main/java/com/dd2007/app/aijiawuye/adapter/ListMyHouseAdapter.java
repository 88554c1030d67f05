/*
 * Binds the groups of people attached to a house, each row holding a count, a title and a nested
 * vertical list of members. The title depends on the group's sign and on personalIdentity, which
 * the owner sets through setPersonalIdentity before rows bind. Tapping a member opens
 * MemberMessageActivity with that member and personalIdentity. The add-family and add-tenant
 * buttons report through the base adapter's child click listener.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.member_message.MemberMessageActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MemberBean;

import java.util.List;

public class ListMyHouseAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    /**
     * Read in convert and sent on as self_identity; 0 hides relationship details in tenant groups.
     */
    private int personalIdentity;

    private Context mContext;

    /**
     * With this constructor mContext starts null and is taken from the first bound row's view.
     */
    public ListMyHouseAdapter(@Nullable List<MemberBean> data) {
        super(R.layout.listitem_my_house, data);
    }

    public ListMyHouseAdapter(Context context) {
        super(R.layout.listitem_my_house, null);
        mContext = context;
    }

    public void setPersonalIdentity(int personalIdentity) {
        this.personalIdentity = personalIdentity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {

        if (mContext == null) {
            mContext = helper.itemView.getContext();
        }
        RecyclerView recyclerView = helper.getView(R.id.memberList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        recyclerView.setHasFixedSize(true);
        // The divider is stored as a tag on the nested list, so a recycled row whose list already
        // has one does not get another divider added on each bind.
        if (recyclerView.getTag(R.id.memberList) == null) {
            DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            divider.setDrawable(mContext.getDrawable(R.drawable.shape_divider));
            recyclerView.addItemDecoration(divider);
            recyclerView.setTag(R.id.memberList, divider);
        }

        helper.setText(R.id.memberPropertyOrNum, item.getMemberCount() + "人");
        helper.addOnClickListener(R.id.tv_add_family).addOnClickListener(R.id.tv_add_tenant);

        ListHouseMemberAdapter adapter = new ListHouseMemberAdapter();

        switch (item.getSign()) {
            case 0:
                helper.setText(R.id.memberTitle, "家庭成员");
                break;
            case 1:
                helper.setText(R.id.memberTitle, "租户信息");
                // For sign 1, identity 0 keeps the tenant title and hides relationship details;
                // any other identity relabels the group as family members.
                if (personalIdentity == 0) {
                    adapter.setShowDetailRelationShip(false);
                }else {
                    helper.setText(R.id.memberTitle, "家庭成员");
                }
                break;
        }

        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getDataBeanList());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped member is cast to HomeBean. personalIdentity is read at tap time, so
                // a later setPersonalIdentity call changes what is sent.
                mContext.startActivity(new Intent(mContext, MemberMessageActivity.class)
                        .putExtra("current_house", (HomeBean) adapter.getData().get(position))
                        .putExtra("self_identity", personalIdentity));
            }
        });
    }
}
