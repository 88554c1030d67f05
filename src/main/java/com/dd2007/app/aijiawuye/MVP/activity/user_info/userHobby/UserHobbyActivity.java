/*
 * Shows hobby tags in a four-column grid, lets the user toggle them or add a custom one, and
 * submits the selection. The list comes either from a serialized "HobbyList" intent extra or from
 * UserHobbyPresenter.queryHobbyList. In both cases showUserHobbyList appends a "自定义" entry, and
 * the click handler and addUserHobby both rely on that entry staying last. The "完成" button joins
 * the ids of the selected tags and hands them to the presenter.
 */
package com.dd2007.app.aijiawuye.MVP.activity.user_info.userHobby;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.GridUserHobbyAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHobbyBean;
import com.dd2007.app.aijiawuye.view.dialog.CustomHobbyDialog;

import java.util.List;

public class UserHobbyActivity extends BaseActivity<UserHobbyContract.View, UserHobbyPresenter> implements UserHobbyContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GridUserHobbyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recyclerview);
    }

    @Override
    protected UserHobbyPresenter createPresenter() {
        return new UserHobbyPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("兴趣标签");
        setLeftButtonImage(R.mipmap.ic_back_black);
        setRightButtonText("完成");


        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new GridUserHobbyAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<UserHobbyBean> data = UserHobbyActivity.this.adapter.getData();
                UserHobbyBean bean = UserHobbyActivity.this.adapter.getData().get(position);
                // The last position holds the custom entry added by showUserHobbyList, so tapping
                // it opens the dialog, which is given the presenter, instead of toggling a tag.
                // With 6 tags plus that entry, position 6 opens the dialog and positions 0 to 5
                // toggle.
                if (data.size() == position + 1) {
                    new CustomHobbyDialog.Builder(UserHobbyActivity.this, 1)
                            .setmPresenter(mPresenter)
                            .create()
                            .show();
                } else {
                    bean.setHave(!bean.isHave());
                    UserHobbyActivity.this.adapter.notifyItemChanged(position);
                }
            }
        });

        // A list from the intent is shown without a network call; it must be mutable, because
        // showUserHobbyList appends to it.
        if (getIntent().hasExtra("HobbyList")) {
            showUserHobbyList((List<UserHobbyBean>) getIntent().getSerializableExtra("HobbyList"));
        } else {
            mPresenter.queryHobbyList();
        }


    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        List<UserHobbyBean> data = adapter.getData();
        // Joins the ids of the selected tags with commas. For example, ids 3 and 7 give "3,7,",
        // and the trailing comma is cut to leave "3,7". An empty string means nothing was
        // selected, so no request is sent.
        String ids = "";
        for (int i = 0; i < data.size(); i++) {
            UserHobbyBean bean = data.get(i);
            if (bean.isHave()) {
                ids = ids + bean.getId() + ",";
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            mPresenter.addUserhobby(ids.substring(0, ids.length() - 1));
        } else {
            showMsg("请选择标签");
        }
    }

    @Override
    public void showUserHobbyList(List<UserHobbyBean> list) {
        // The appended bean carries only a name and no id. It has to stay at the end, because
        // clicks and inserts treat the last index as this entry.
        UserHobbyBean bean = new UserHobbyBean();
        bean.setHobbyName("自定义");
        list.add(bean);
        adapter.setNewData(list);
    }

    @Override
    public void addUserHobby(UserHobbyBean hobby) {
        hobby.setHave(true);
        List<UserHobbyBean> list = adapter.getData();
        // Inserts before the custom entry so that it stays last. With 4 items (custom entry at 3),
        // the new hobby goes to index 3 and the entry moves to 4. The hobby is marked selected so
        // "完成" submits it.
        list.add(list.size() - 1, hobby);
        adapter.notifyDataSetChanged();
    }
}
