/*
 * Shows a checkable list of homes and keeps each row's checked state in a Boolean list that runs
 * parallel to the adapter data. Each row's label joins the house, building, unit and property
 * names. Tapping either the row or its checkbox flips the entry at the holder's current adapter
 * position and updates the box, so the list must hold one entry per data item. setIsCheck swaps in
 * a new list and redraws every row.
 */
package com.dd2007.app.aijiawuye.adapter.smart.FaceCollect;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.FaceCollectHomeBean;

import java.util.List;

public class ListSelectHomeAndPeopleNoFaceAdapter extends BaseQuickAdapter<FaceCollectHomeBean,BaseViewHolder>{

    /**
     * Indexed by adapter position. It is read in convert and written in both click handlers, and
     * the caller's list object is modified directly.
     */
    public List<Boolean> isCheck;

    public ListSelectHomeAndPeopleNoFaceAdapter(List<Boolean> isCheck) {
        super(R.layout.listitem_select_home_and_people_noface,null);
        this.isCheck = isCheck;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FaceCollectHomeBean item) {

        final CheckBox cbSelectHome = helper.getView(R.id.cb_selectHome);

        helper.setText(R.id.tv_home_name,item.getHouseName()+item.getBuildingName()+item.getUnitName()+item.getPropertyName());

       helper.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (isCheck.get(helper.getAdapterPosition())){
                   cbSelectHome.setChecked(false);
                   isCheck.set(helper.getAdapterPosition(),false);
               }else {
                   cbSelectHome.setChecked(true);
                   isCheck.set(helper.getAdapterPosition(),true);
               }
           }
       });

        cbSelectHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isCheck.get(helper.getAdapterPosition())){
                    cbSelectHome.setChecked(false);
                    isCheck.set(helper.getAdapterPosition(),false);
                }else {
                    cbSelectHome.setChecked(true);
                    isCheck.set(helper.getAdapterPosition(),true);
                }
            }
        });

        // Runs on every bind, so a recycled row shows the stored state for its new item rather
        // than the box state left from its previous item.
        cbSelectHome.setChecked(isCheck.get(helper.getAdapterPosition()));
    }

    public void setIsCheck(List<Boolean> isCheck) {
        this.isCheck = isCheck;
        notifyDataSetChanged();
    }
}
