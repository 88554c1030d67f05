/*
 * Provides a multi-select list of homes with face photos. Selection state lives in the caller's
 * isCheck list, indexed by adapter position, with one entry per row. Clicking either the row or
 * its check box toggles that entry and the box together. setIsCheck swaps the list and rebinds
 * every row. A photo loads from a fixed prefix plus the file path, or a default no-face image is
 * shown when there is no path.
 */
package com.dd2007.app.aijiawuye.adapter.smart.FaceCollect;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.FaceCollectHomeBean;

import java.util.List;

public class ListSelectHomeAndPeopleAdapter extends BaseQuickAdapter<FaceCollectHomeBean, BaseViewHolder> {


    /**
     * The caller keeps this list by reference and reads selections from it. It must be at least as
     * long as the data, or get throws IndexOutOfBoundsException.
     */
    public List<Boolean> isCheck;

    public ListSelectHomeAndPeopleAdapter(List<Boolean> isCheck) {
        super(R.layout.listitem_select_home_and_people, null);
        this.isCheck = isCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FaceCollectHomeBean item) {
        final CheckBox cbSelectHome = helper.getView(R.id.cb_selectHome);
        String sign2= "";
        // Only the four listed signs get a label, and any other sign leaves the label empty.
        switch (item.getSign()){
            case "owner":
                sign2="业主";
                break;
            case "tenant":
                sign2="租户";
                break;
            case "ownerMember":
                sign2="业主成员";
                break;
            case "tenantMember":
                sign2="租户成员";
                break;
        }
        helper.setText(R.id.tv_home_name,item.getHouseName()+item.getBuildingName()+item.getUnitName()+item.getPropertyName())
                .setText(R.id.tv_user_sign,sign2);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time, so it matches the
                // row's current place.
                if (isCheck.get(helper.getAdapterPosition())) {
                    cbSelectHome.setChecked(false);
                    isCheck.set(helper.getAdapterPosition(), false);
                } else {
                    cbSelectHome.setChecked(true);
                    isCheck.set(helper.getAdapterPosition(), true);
                }
            }
        });
        // By the time this listener runs, the CheckBox has already toggled itself, and the
        // explicit setChecked makes it match the new list value.
        cbSelectHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck.get(helper.getAdapterPosition())) {
                    cbSelectHome.setChecked(false);
                    isCheck.set(helper.getAdapterPosition(), false);
                } else {
                    cbSelectHome.setChecked(true);
                    isCheck.set(helper.getAdapterPosition(), true);
                }
            }
        });
        // The box is restored from the list on every bind because views are recycled.
        cbSelectHome.setChecked(isCheck.get(helper.getAdapterPosition()));

        //加载图片
        ImageView imgFace = helper.getView(R.id.iv_face);
        if(!TextUtils.isEmpty(item.getFilepath())){
            String img = "http://user.example/userplat/" + item.getFilepath();
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.ic_noface);//加载失败显示的图片
            Glide.with(mContext).load(img).apply(options).into(imgFace);
        }else{
            // Clearing any pending Glide request stops a late load for a previous item from
            // overwriting the default image set next.
            Glide.with(mContext).clear(imgFace);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_noface);
            imgFace.setImageDrawable(drawable);
        }

    }

    /**
     * This replaces the selection list and redraws all rows, so the new list must match the data
     * size.
     */
    public void setIsCheck(List<Boolean> isCheck) {
        this.isCheck = isCheck;
        notifyDataSetChanged();
    }
}
