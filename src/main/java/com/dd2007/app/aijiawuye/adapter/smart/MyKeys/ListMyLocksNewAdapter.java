/*
 * Lists homes with keys in two layouts. Type 1 is the user's own key, showing the home name and
 * the names of its locks. Type 2 is a shared key, showing the validity period, an optional
 * password and a masked inviter phone. For type 1, at most seven lock names are joined twice,
 * comma-separated on one line and as a bulleted column, and tapping the list area toggles which of
 * the two is visible. Clicks on the share, home and shared-home areas are reported through the
 * adapter's child click listener.
 */
package com.dd2007.app.aijiawuye.adapter.smart.MyKeys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

import java.util.List;

/**
 * Desc   : 适配器
 */
public class ListMyLocksNewAdapter extends BaseMultiItemQuickAdapter<MyLocksNewBean,BaseViewHolder> {

    public ListMyLocksNewAdapter(List<MyLocksNewBean> data) {
        super(data);
        addItemType(1, R.layout.listitem_my_lock_new);
        addItemType(2, R.layout.listitem_my_share_lock_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLocksNewBean item) {

        switch (helper.getItemViewType()){
            case 1:
                setMyKeyData(helper,item);
                break;
            case 2:
                setShareKeyData(helper,item);
                break;
        }
    }

    private void setMyKeyData(BaseViewHolder helper, MyLocksNewBean item) {
        helper.setText(R.id.tv_home_name,item.getHouseName());

        // These ids are delivered to the OnItemChildClickListener set by the owner of this
        // adapter.
        helper.addOnClickListener(R.id.ll_click_key_share)
                .addOnClickListener(R.id.rl_keys_home);

         LinearLayout llClickKeyList = helper.getView(R.id.ll_click_key_list);
        final TextView tvKeyDatas = helper.getView(R.id.tv_key_datas);
         final TextView tvKeyDatasList = helper.getView(R.id.tv_key_datas_list);
         String guardNameNew = "";
         String guardNameNewList = "";

         List<MyLocksNewBean.GuardListBean> guardList = item.getGuardList();

         int size = guardList.size();
         int guardListSize = size;
         // Caps the shown names at seven. For example, ten locks give seven names and three give
         // three, and an empty list leaves both texts empty.
         if (size >= 7){
             guardListSize = 7;
         }else {
             guardListSize = guardList.size();
         }
         for (int i = 0; i < guardListSize; i++) {

             // Every name except the last gets a separator, so neither text ends with a comma or
             // newline. For example, names A, B, C give "A，B，C" and "·A\n·B\n·C".
             if (i < guardListSize -1) {
                 guardNameNew += guardList.get(i).getGuardName() + "，";

                 guardNameNewList += "·"+ guardList.get(i).getGuardName() + "\n";
             } else {
                 guardNameNew += guardList.get(i).getGuardName();

                 guardNameNewList += "·"+ guardList.get(i).getGuardName();
             }
         }
         tvKeyDatas.setText(guardNameNew);
         tvKeyDatasList.setText(guardNameNewList);


         // Toggles between the compact line and the full column. The starting visibility comes
         // from the layout.
         llClickKeyList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvKeyDatas.getVisibility() == View.VISIBLE){
                    tvKeyDatas.setVisibility(View.GONE);
                    tvKeyDatasList.setVisibility(View.VISIBLE);
                }else {
                    tvKeyDatas.setVisibility(View.VISIBLE);
                    tvKeyDatasList.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setShareKeyData(BaseViewHolder helper, MyLocksNewBean item) {

            helper.setText(R.id.tv_home_name,item.getHouseName())
                    .setText(R.id.tv_key_time,item.getStartTime()+"至"+item.getEndTime());

            helper.addOnClickListener(R.id.rl_keys_home_share);

            // isHaveOld 1 hides the password. Otherwise the password is set and the view is made
            // visible again, since a recycled row may have hidden it.
            if (item.getIsHaveOld() == 1){
                TextView tvDoorPassword = helper.getView(R.id.tv_door_password);
                tvDoorPassword.setVisibility(View.GONE);
            }else {
                helper.setText(R.id.tv_door_password,"密码："+item.getPassword())
                        .setVisible(R.id.tv_door_password, true);
            }

            String phone = item.getUserPhone();
            // Keeps characters 0 to 2 and everything from index 7 onward, replacing the four in
            // between with asterisks. An 11-character number therefore shows its first three and
            // last four characters.
            String newPhoneMiddle = phone.substring(0,3)+"****"+phone.substring(7,phone.length());
            helper.setText(R.id.tv_door_phone,"邀请人："+newPhoneMiddle);
    }
}
