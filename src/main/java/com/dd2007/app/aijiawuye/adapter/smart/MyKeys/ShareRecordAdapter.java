/*
 * Binds share records of a key. Each row shows the visitor's phone, or a face-recognition label
 * when no phone is set, plus the allowed open count and the validity period. It also shows the
 * door password when the record has one, a cancelled or expired tag, and a visit state colored
 * orange or green.
 */
package com.dd2007.app.aijiawuye.adapter.smart.MyKeys;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ShareRecordAdapter extends BaseQuickAdapter<MyKayShareInfoBean, BaseViewHolder> {

    private List<MyKayShareInfoBean> list;
    /**
     * Context passed in by the caller, used to resolve the visit-state text colors.
     */
    private Context context;

    public ShareRecordAdapter(Context context) {
        super(R.layout.listitem_mykeys_share_record);
        list = new ArrayList<>();
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyKayShareInfoBean item) {
        if (TextUtils.isEmpty(item.getVisiterPhone())){
            helper.setText(R.id.tv_userName,"人脸识别");
        }else {
            helper.setText(R.id.tv_userName,item.getVisiterPhone());
        }
        // An open count of exactly 1000 is shown as unlimited. Any other value is printed as the
        // number.
        if (item.getOpenNum() == 1000){
            helper.setText(R.id.tv_share_num,"开门次数:不限");//不限次数
        }else {
            helper.setText(R.id.tv_share_num,"开门次数:" + item.getOpenNum());
        }
        helper.setText(R.id.tv_share_start_time,"有效期:"+ item.getStartTime() +" 至 "+item.getEndTime());
        // isHaveOld 0 shows the password, colored green through an HTML font tag. Any other value
        // hides the row.
        if (item.getIsHaveOld() == 0){
            helper.setVisible(R.id.tv_share_password,true);
            helper.setText(R.id.tv_share_password, Html.fromHtml("开门密码:<font color='#34ba63'>"+item.getPassword()+"</font>"));

        }else {
            helper.setVisible(R.id.tv_share_password,false);
        }



        // Use state 0 hides the tag, 1 marks it cancelled and 2 marks it expired. Other values
        // leave the tag as the recycled view last had it.
        if (item.getUseState() == 0){
            helper.setVisible(R.id.tv_useState,false);
        }else if (item.getUseState() == 1){
            helper.setText(R.id.tv_useState,"已取消");
            helper.setVisible(R.id.tv_useState,true);
        }else if (item.getUseState() == 2){
            helper.setText(R.id.tv_useState,"已过期");
            helper.setVisible(R.id.tv_useState,true);
        }

        // Visit state 0 shows not visited in orange and 1 shows visited in green. Other values
        // keep the previous text and color.
        switch (item.getVisitState()){
            case 0:
                //未到访
                helper.setText(R.id.tv_visitState,"未到访");
                helper.setTextColor(R.id.tv_visitState,context.getResources().getColor(R.color.themeOrange));
                break;
            case 1:
                //已到访
                helper.setText(R.id.tv_visitState,"已到访");
                helper.setTextColor(R.id.tv_visitState,context.getResources().getColor(R.color.themeGreen));
                break;
        }
    }
}
