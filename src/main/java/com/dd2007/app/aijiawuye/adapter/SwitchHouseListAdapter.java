/*
 * Lists the user's houses for switching. The name parts are joined into one label, an
 * audit-pending note is tinted orange, and a mark is shown on the row matching the id given to
 * setHouseId.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;

import java.util.List;

public class SwitchHouseListAdapter extends BaseQuickAdapter<UserHomeBean.DataBean,BaseViewHolder> {
    private String id ;
    
    public SwitchHouseListAdapter(@Nullable List<UserHomeBean.DataBean> data) {
        super(R.layout.switch_house_item, data);
    }
    
    public SwitchHouseListAdapter() {
        super(R.layout.switch_house_item , null);
    }
    
    public void setHouseId(String id){
        this.id = id ;
    }
    
    @Override protected void convert(BaseViewHolder helper, UserHomeBean.DataBean item) {
        int auditState = item.getAuditState();
        // Parts are appended with no separator in the order house, building, unit, property; empty
        // or null parts are skipped.
        StringBuilder houseNameSb = new StringBuilder();
        if(!TextUtils.isEmpty(item.getHouseName())){
            houseNameSb.append(item.getHouseName());
        }
        if(!TextUtils.isEmpty(item.getBuildingName())){
            houseNameSb.append(item.getBuildingName());
        }
        if(!TextUtils.isEmpty(item.getUnitName())){
            houseNameSb.append(item.getUnitName());
        }
        if(!TextUtils.isEmpty(item.getPropertyName())){
            houseNameSb.append(item.getPropertyName());
        }
    
        // The plain name's length is where the orange span starts.
        int length = houseNameSb.length();
        switch (auditState) {
        case 1:
            houseNameSb.append("(认证审核中)");
            break;
            
        }
        SpannableString ss = new SpannableString(houseNameSb);
        // The span covers only the appended note: a 6-character name in state 1 gets orange on
        // characters 6 to 13. Any other state gives an empty span and nothing coloured.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8600")),length, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.houseName , ss);
        
        // The mark shows only when the set id and the item's houseId are non-empty and the set id
        // equals the item's getId() ignoring case; setHouseId does not redraw, so drawn rows keep
        // their mark until rebound.
        if(!TextUtils.isEmpty(id) &&  !TextUtils.isEmpty(item.getHouseId())&&  id.equalsIgnoreCase(item.getId())){
            helper.setVisible(R.id.switchMark , true);
        }else{
            helper.setVisible(R.id.switchMark , false);
        }
    }
}
