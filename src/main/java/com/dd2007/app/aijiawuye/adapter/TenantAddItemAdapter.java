/*
 * Lists tenants with masked names and phone numbers and a radio-style mark for single selection,
 * tracked by a parallel isClicks list. setNewData resets every flag to false, and updateClicks
 * selects one position and redraws. convert reads the flag by layout position.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

public class TenantAddItemAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    private List<Boolean> isClicks = new ArrayList<>();
    private Context mContext;
    
    public TenantAddItemAdapter(Context context) {
        super(R.layout.item_tenant, null);
        mContext = context;
    }
    
    @Override protected void convert(BaseViewHolder helper, HomeBean item) {
        int layoutPosition = helper.getLayoutPosition();
        String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            // Only the first character is kept, followed by "**", whatever the name's length.
            if (name.length() > 0) name = name.charAt(0) + "**";
        }
        String mobile = item.getMobile();
        // 遮挡手机号第 4~6 位
        if (mobile.length() == 11) mobile = mobile.substring(0, 3) + "***" + mobile.substring(6);
        helper.setText(R.id.tenantName, name);
        helper.setText(R.id.tenantNumber, mobile);
        // The flag is indexed by layout position and is built by setNewData or updateClicks.
        if (isClicks.get(layoutPosition)) {
            helper.setBackgroundRes(R.id.selectBg, R.mipmap.radiobtn_selected_green);
        } else {
            helper.setBackgroundRes(R.id.selectBg, R.mipmap.face_detail_normal);
        }
        
    }
    
    @Override public void setNewData(@Nullable List<HomeBean> data) {
        super.setNewData(data);
        // The flags start unselected and replace the existing list.
        isClicks.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                isClicks.add(false);
            }
        }
    }
    
    public void updateClicks(int pos) {
        isClicks.clear();
        // Example: with 3 rows, updateClicks(0) gives [true, false, false]; an out-of-range pos
        // selects none.
        for (int i = 0; i < getData().size(); i++) {
            if (pos == i) {
                isClicks.add(i, true);
            } else {
                isClicks.add(i, false);
            }
        }
        notifyDataSetChanged();
    }
}
