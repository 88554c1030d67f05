/*
 * Lists household members with a name, a mobile number, an avatar and a relationship label.
 * showDetailRelationShip, true by default, picks between two label schemes. When it is true, the
 * numeric memberType is mapped by shouRelationShip. When it is false, the sign string is mapped by
 * showTenantRelationShip. The setter does not redraw, so a change affects only rows bound
 * afterwards.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;

import java.util.List;

/**
 * <p>户主选择适配器</p>
 */
public class ListHouseMemberAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    /**
     * True selects labels based on memberType; false selects labels based on tenant sign.
     */
    private boolean showDetailRelationShip = true;

    public ListHouseMemberAdapter() {
        super(R.layout.member_item,null);
    }

    public ListHouseMemberAdapter(@Nullable List<HomeBean> data) {
        super(R.layout.member_item, data);
    }

    public boolean isShowDetailRelationShip() {
        return showDetailRelationShip;
    }

    public void setShowDetailRelationShip(boolean showDetailRelationShip) {
        this.showDetailRelationShip = showDetailRelationShip;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        //姓名
        helper.setText(R.id.memberName, item.getName());
        //电话号码
        helper.setText(R.id.memberNumber, item.getMobile());
        //头像
        ImageView memberTitle = helper.getView(R.id.memberTitle);
        // The default avatar is shown while loading and on failure, and it is also what a null URL
        // ends up displaying.
        RequestOptions options=new RequestOptions();
        options.error(R.mipmap.main_user_head);
        options.placeholder(R.mipmap.main_user_head);
        Glide.with(BaseApplication.getContext()).load(item.getFacePhotoUrl()).apply(options).into(memberTitle);
        //关系,需要显示从属关系
        if (!showDetailRelationShip) {
            helper.setText(R.id.memberRelationship,showTenantRelationShip( item.getSign()));
        } else {
            // An empty memberType becomes 0, which is labelled "其他"; a non-numeric value makes
            // Integer.valueOf throw NumberFormatException.
            helper.setText(R.id.memberRelationship, shouRelationShip(
                    !TextUtils.isEmpty(item.getMemberType()) ? Integer.valueOf(item.getMemberType()) : 0));
        }
    }

    private String showTenantRelationShip( String memberSign){
        String type = "";
        // Switching on a null String throws, so null or empty input is turned into "" and falls to
        // the default.
        if(TextUtils.isEmpty(memberSign)){
            memberSign = "";
        }
        // Only "tenant" gives "租户"; every other value, including "tenantMember", gives "租户成员".
        switch (memberSign) {
            case "tenant":
                type = "租户";
                break;
            case "tenantMember":
                type = "租户成员";
                break;
            default:
                type = "租户成员";
                break;
        }
        return type;
    }

    /**
     * 根据memberType 判断成员是什么关系
     * @param memberType
     * @return
     */
    private String shouRelationShip(int memberType) {
        String relationship = "";
        // Each relation has two codes: 11 or 24 gives "夫妻", and 15 or 28 gives "子女". Any unlisted
        // code, such as 0, gives "其他".
        switch (memberType) {
            case 11:
            case 24:
                relationship = "夫妻";
                break;
            case 12:
            case 25:
                relationship = "亲友";
                break;
            case 13:
            case 26:
                relationship = "父母";
                break;
            case 14:
            case 27:
                relationship = "同事";
                break;
            case 15:
            case 28:
                relationship = "子女";
                break;
            default:
                relationship = "其他";
                break;
        }
        return relationship;
    }

}
