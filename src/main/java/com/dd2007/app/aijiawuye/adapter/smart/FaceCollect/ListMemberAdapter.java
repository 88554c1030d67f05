/*
 * Lists household members with an avatar, a name, a relationship label and a mobile number. The
 * avatar URL is a fixed prefix joined to the member's file path, and a failed load shows the
 * default head image. The relationship label comes from parsing memberType as an integer and
 * passing it to shouRelationShip, with an empty type treated as 0.
 */
package com.dd2007.app.aijiawuye.adapter.smart.FaceCollect;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.FaceCollectHomeBean;

public class ListMemberAdapter extends BaseQuickAdapter<FaceCollectHomeBean, BaseViewHolder> {


    public ListMemberAdapter() {
        // The adapter is passed null data, so it starts with no rows.
        super(R.layout.listitem_member, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceCollectHomeBean item) {
        //加载头像
        ImageView imgHeard = helper.getView(R.id.iv_member);
        String img = "http://user.example/userplat/" + item.getFilepath();
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.main_user_head);//加载失败显示的图片
        Glide.with(helper.itemView.getContext()).load(img).apply(options).into(imgHeard);

        // Every sign value, including unlisted ones, falls through to the same branch, so the
        // output does not depend on the sign. A null sign makes the String switch throw
        // NullPointerException.
        switch (item.getSign()){
            case "owner":
            case "tenant":
            case "ownerMember":
            case "tenantMember":
            default:
                String sign = "";
                // An empty or null memberType becomes 0, which maps to "其他". A non-numeric value
                // makes Integer.valueOf throw NumberFormatException.
                if(TextUtils.isEmpty(item.getMemberType())){
                   sign= shouRelationShip(Integer.valueOf(0).intValue());
                }else{
                    sign= shouRelationShip(Integer.valueOf(item.getMemberType()).intValue());
                }

                helper
                        .setText(R.id.tv_member_name,item.getName())
                        .setText(R.id.tv_member_sign,sign)
                        .setText(R.id.tv_member_phone,item.getMobile());

                break;

        }
    }

    /**
     * Two code ranges, 11–15 and 24–28, yield the same five labels in the same order. For example,
     * 26 gives "父母", while 0 or 16 gives "其他".
     */
    private String shouRelationShip(int relation){
        //11/24 夫妻 12/25 亲友 13/26 父母 14/27 同事 15/28 子女，其余为其他
        String relationShip="";
        switch (relation){
            case 11:
                relationShip = "夫妻";
                break;
            case 12:
                relationShip="亲友";
                break;
            case 13:
                relationShip="父母";
                break;
            case 14:
                relationShip="同事";
                break;
            case 15:
                relationShip="子女";
                break;
            case 24:
                relationShip="夫妻";
                break;
            case 25:
                relationShip="亲友";
                break;
            case 26:
                relationShip="父母";
                break;
            case 27:
                relationShip="同事";
                break;
            case 28:
                relationShip="子女";
                break;
            default:
                relationShip="其他";
                break;
        }
        return relationShip;
    }
}
