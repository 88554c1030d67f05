/*
 * Fills a search result row for flash-sale products: name, image, price, struck-through original
 * price, and either a bought count or a follower count depending on whether the sale has started.
 * The action button's caption reflects sale and reminder state, and its taps are reported through
 * the base adapter's child click callback so the host acts on them.
 */
package com.dd2007.app.aijiawuye.adapter.Marketing;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingListBean;

public class ListVieBuyingSearchAdapter extends BaseQuickAdapter<VieBuyingListBean.DataBean,BaseViewHolder> {
    public ListVieBuyingSearchAdapter() {
        super(R.layout.listitem_viebuying_search,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VieBuyingListBean.DataBean item) {

        Context context = helper.itemView.getContext();
        ImageView iv_imagePath = helper.getView(R.id.iv_imagePath);
        TextView tv_buyNum = helper.getView(R.id.tv_buyNum);
        TextView tv_followNum = helper.getView(R.id.tv_followNum);
        TextView tv_button = helper.getView(R.id.tv_button);
        TextView tv_oriPrice = helper.getView(R.id.tv_oriPrice);
        // setFlags replaces the whole paint flag set with strike-through alone; it runs on every
        // bind since the view may be recycled.
        tv_oriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // isStart 1 means the sale is running: show bought count and original price, hide
        // followers, caption "马上抢". Any other value means not started: show followers, hide bought
        // count and original price, and caption by reminder state.
        if (item.getIsStart() == 1) {
            //进行中 文本已抢
            tv_buyNum.setVisibility(View.VISIBLE);
            tv_followNum.setVisibility(View.GONE);
            tv_oriPrice.setVisibility(View.VISIBLE);
            //按钮状态  文本
            tv_button.setText("马上抢");
        } else {//未开始
            tv_buyNum.setVisibility(View.GONE);
            tv_followNum.setVisibility(View.VISIBLE);
            tv_oriPrice.setVisibility(View.GONE);
            // isRemind 0 offers to set a reminder; any other value offers to cancel it.
            if (item.getIsRemind()==0){
                tv_button.setText("提醒我");
            }else {
                tv_button.setText("取消提醒");
            }
        }
        //标题
        helper.setText(R.id.tv_itemName,item.getItemName());
        // All counts are set whatever their visibility, e.g. buyNum 12 gives "已抢12件" and followNum
        // 40 gives "40人关注".
        helper.setText(R.id.tv_buyNum,"已抢"+item.getBuyNum()+"件");
        helper.setText(R.id.tv_followNum,item.getFollowNum()+"人关注");
        helper.setText(R.id.tv_price,"¥"+item.getPrice());
        helper.setText(R.id.tv_oriPrice,"¥"+item.getOriPrice());
        //图片
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.img_is_none);//图片加载失败
        options.placeholder(R.mipmap.img_is_none);
        Glide.with(context).load(item.getImagePath()).apply(options).into(iv_imagePath);

        // The host gets the position and must read isStart and isRemind to know which action the
        // caption offered.
        helper.addOnClickListener(R.id.tv_button);

    }
}
