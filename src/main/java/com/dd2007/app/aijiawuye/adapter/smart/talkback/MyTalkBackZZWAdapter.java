/*
 * Shows talkback doors grouped by house: each outer row shows the house name and builds a nested
 * MyTalkBackDoorZZWAdapter over that house's door list. An open-door tap in a nested row is
 * handled here directly by passing that door's id to the presenter given at construction, rather
 * than through a host listener.
 */
package com.dd2007.app.aijiawuye.adapter.smart.talkback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.MyTalkBack.MyTalkBackContract;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;

import java.util.List;

public class MyTalkBackZZWAdapter extends BaseQuickAdapter<MyTalkBackZZWResponse, BaseViewHolder> {


    /**
     * Receives openDoor calls; it is set once and called without a null check, so the constructor
     * must get a non-null presenter.
     */
    private final MyTalkBackContract.Presenter mPresenter;

    public MyTalkBackZZWAdapter(MyTalkBackContract.Presenter presenter) {
        super(R.layout.listitem_talkback, null);
        mPresenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTalkBackZZWResponse item) {
        helper.setText(R.id.tv_project_title, item.getHouseName());
        RecyclerView rv_door = helper.getView(R.id.door_list);
        // A new layout manager and inner adapter are created on each bind, replacing whatever door
        // list a recycled row showed before.
        rv_door.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));


        List<MyTalkBackZZWResponse.DataBean> mData = item.getData();
        MyTalkBackDoorZZWAdapter mAdapter = new MyTalkBackDoorZZWAdapter();
        rv_door.setAdapter(mAdapter);
        mAdapter.setNewData(mData);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the inner adapter's data, so the door comes from the house
                // this row was bound to.
                MyTalkBackZZWResponse.DataBean response = (MyTalkBackZZWResponse.DataBean) adapter.getData().get(position);
                // Only btn_open_door is handled; openDoor gets the door's id and an empty string
                // as its second argument.
                switch (view.getId()) {
                    case R.id.btn_open_door:
                        // 打开门
                        mPresenter.openDoor(response.getId(),"");
                        break;
                }
            }
        });


        // Also registers the open-door id as a child-click target on the outer row itself, so a
        // view with that id in the outer layout reports to this adapter's own child-click
        // listener, apart from the nested one above.
        helper.addOnClickListener(R.id.btn_open_door);
    }
}
