/*
 * Shows talkback entries grouped by department: each outer row shows the department name and hosts
 * a nested list of that group's doors driven by MyTalkBackDoorAdapter. Button taps in a door row
 * come back through the nested adapter's child-click listener and are passed on, with the tapped
 * MyTalkBackResponse, to the TalkBackClickListener given through setClickListener. The listener is
 * read only when a tap happens, so it may be set before or after rows are bound.
 */
package com.dd2007.app.aijiawuye.adapter.smart.talkback;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.TalkBackItemBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyTalkBackResponse;

import java.util.List;

public class MyTalkBackAdapter extends BaseQuickAdapter<TalkBackItemBean, BaseViewHolder> {

    /**
     * Context used to build the layout manager of each nested door list.
     */
    private Context        mContext;
    /**
     * Optional receiver of door-row taps; while it is null, taps are ignored.
     */
    private TalkBackClickListener clickListener;

    public MyTalkBackAdapter(Context context) {
        super(R.layout.listitem_talkback, null);
        this.mContext = context;
    }

    public void setClickListener(TalkBackClickListener listener) {
        clickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkBackItemBean item) {
        TextView tv_project_title = helper.getView(R.id.tv_project_title);
        RecyclerView rv_door = helper.getView(R.id.door_list);
        // A fresh layout manager and a fresh inner adapter are created on every bind, so a
        // recycled outer row drops the previous group's doors and shows only this item's list.
        rv_door.setLayoutManager(new LinearLayoutManager(mContext));

        tv_project_title.setText(item.getDepName());
        List<MyTalkBackResponse> mData = item.getTalkBackResponses();
        MyTalkBackDoorAdapter mAdapter = new MyTalkBackDoorAdapter();
        rv_door.setAdapter(mAdapter);
        mAdapter.setNewData(mData);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped door is read from the inner adapter's own data at the tap position,
                // so it always belongs to the group this row was last bound to.
                MyTalkBackResponse response = (MyTalkBackResponse) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_open_door:
                        // 打开门
                        if (clickListener != null) {
                            clickListener.clickOpenDoor(response);
                        }
                        break;
                    case R.id.btn_make_call:
                        // 拨打电话
                        if (clickListener != null) {
                            clickListener.clickMakeCall(response);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Callback the host implements to act on door-row buttons, with one method for each of the two
     * buttons.
     */
    public interface TalkBackClickListener {
        void clickOpenDoor(MyTalkBackResponse response);
        void clickMakeCall(MyTalkBackResponse response);
    }
}
