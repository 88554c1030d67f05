/*
 * Renders each home with its locks: the home name, an optional door password and a nested vertical
 * list of lock entries built by ListMyLocksItemAdapter. Item types 1 and 2 use the same layout and
 * the same binding. When a child button in the nested list is clicked, the tapped lock entry is
 * stamped with the parent home's id and user flag. It is then passed to the view's openDoor.
 */
package com.dd2007.app.aijiawuye.adapter.smart.MyKeys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysList.MyKeysListContract;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

import java.util.List;

/**
 * Desc   : 适配器
 */
public class ListMyLocksAdapter extends BaseMultiItemQuickAdapter<MyLocksNewBean, BaseViewHolder> {

    /**
     * Receives the open-door requests raised from the nested rows.
     */
    private final MyKeysListContract.View mView;

    public ListMyLocksAdapter(List<MyLocksNewBean> data, MyKeysListContract.View view) {
        super(data);
        addItemType(1, R.layout.listitem_my_lock_new2);
        addItemType(2, R.layout.listitem_my_lock_new2);
        mView = view;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyLocksNewBean item) {

        switch (helper.getItemViewType()) {
            case 1:
                setMyKeyData(helper, item);
                break;
            case 2:
                setMyKeyData(helper, item);
                break;
        }
    }

    private void setMyKeyData(BaseViewHolder helper, final MyLocksNewBean item) {
        helper.setText(R.id.tv_home_name, item.getHouseName());

        // The password row appears only when the user flag is not 1, isHaveOld is not 1 and a
        // password exists. The password is wrapped as "*" + password + "#", e.g. "1234" becomes
        // "*1234#".
        if (item.getIsUser() == 1) {
            helper.setVisible(R.id.passportLayout, false);
        } else {
            if (item.getIsHaveOld() == 1 || TextUtils.isEmpty(item.getPassword())) {
                helper.setVisible(R.id.passportLayout, false);
            } else {
                helper.setText(R.id.password, "*" + item.getPassword() + "#");
                helper.setVisible(R.id.passportLayout, true);
            }
        }

        RecyclerView rvLockItem = helper.getView(R.id.rv_lock_item);
        rvLockItem.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        rvLockItem.setHasFixedSize(true);

        // 创建适配器
        ListMyLocksItemAdapter adapter = new ListMyLocksItemAdapter(item.getIsUser());
        rvLockItem.setAdapter(adapter);
        adapter.setNewData(item.getGuardList());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyLocksNewBean.GuardListBean guardListBean = (MyLocksNewBean.GuardListBean) adapter.getData().get(position);
                // The parent's house id and user flag are written into the lock entry itself
                // before handing it on, because openDoor receives only that entry.
                guardListBean.setHouseId(item.getHouseId());
                guardListBean.setIsUser(item.getIsUser());

                mView.openDoor(guardListBean);
            }
        });

    }
}
