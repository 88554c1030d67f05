/*
 * Shows the user's rooms and lets them switch to one, sending the chosen room to other screens
 * over EventBus. An optional type from the Intent is passed to the presenter's room query. The
 * same type also decides whether approved rooms are saved locally through ORMUtils. Every returned
 * room is listed, but only rooms with audit state 0 can be picked, while state 1 only shows a
 * pending-review toast.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.switch_house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.SwitchHouseListAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.ORMUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchHouseActivity extends BaseActivity<SwitchHouseContract.View, SwitchHousePresent> implements SwitchHouseContract.View {

    @BindView(R.id.houseList)
    RecyclerView houseList;

    private SwitchHouseListAdapter houseListAdapter;

    /**
     * Current house id, handed to the adapter through setHouseId.
     */
    private String id;
    /**
     * Stays empty unless the Intent carries a type; an empty type means the untyped query whose
     * result is cached locally.
     */
    private String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
        setView(R.layout.activity_switch_house);
    }

    @Override
    protected SwitchHousePresent createPresenter() {
        return new SwitchHousePresent(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("切换房间");
        setLeftButtonImage(R.mipmap.ic_back_black);
        houseListAdapter = new SwitchHouseListAdapter();
        houseListAdapter.setHouseId(id);
        houseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.shape_divider));
        houseList.addItemDecoration(dividerItemDecoration);
        houseList.setAdapter(houseListAdapter);
        houseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserHomeBean.DataBean dataBean = houseListAdapter.getData().get(position);
                // State 0 posts the bean to EventBus subscribers and closes the screen, state 1
                // shows a toast, and any other state does nothing on tap.
                if (dataBean.getAuditState() == 0) {
                    EventBus.getDefault().post(dataBean);
                    finish();
                } else if (dataBean.getAuditState() == 1) {
                    ToastUtils.showShort("资料审核中,请耐心等待");
                }
            }
        });
    }


    @Override
    protected void initEvents() {
        mPresenter.queryRoomList(type);
    }

    @Override
    public void showRoomList(UserHomeBean bean) {
        List<UserHomeBean.DataBean> data = bean.getData();

        // Only rooms with audit state 0 are kept for saving; for example, states 0, 1, 0 save the
        // first and third rooms.
        List<UserHomeBean.DataBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            UserHomeBean.DataBean dataBean = data.get(i);
            if (dataBean.getAuditState() == 0) {
                dataBeans.add(dataBean);
            }
        }

        // Saving happens only for the untyped query, so a filtered query never replaces the stored
        // list.
        if (TextUtils.isEmpty(type)) {
            ORMUtils.saveHomeList(dataBeans);
        }
        // The adapter still gets every room, including unapproved ones, so the tap handler checks
        // the state itself.
        houseListAdapter.setNewData(bean.getData());
    }
}
