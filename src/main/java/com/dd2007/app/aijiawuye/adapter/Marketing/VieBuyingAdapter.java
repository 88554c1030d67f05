/*
 * Binds a list of flash-sale item beans to rows showing an image loaded with Glide, the name, the
 * current price, a follower count and a remind button whose label follows the bean's isRemind
 * value. Row taps and remind-button taps go to two separately registered callbacks as the adapter
 * position, and a tap is ignored while its callback is unset. The original price is written and
 * struck through but then hidden. ViewHolder can flip the remind label between its two texts
 * without touching the bean.
 */
package com.dd2007.app.aijiawuye.adapter.Marketing;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingListBean;

import java.util.List;

public class VieBuyingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mConrext;
    /**
     * Kept by reference, so changes to the caller's list show up once the caller notifies the
     * adapter, because getItemCount reads the size on every call.
     */
    private List<VieBuyingListBean.DataBean> data;
    private OnItemClickListener listener;
    /**
     * A second callback, fired only by the remind button, so the screen can follow or unfollow an
     * item separately from opening it.
     */
    private OnItemClickListenerremind remindlistener;

    public VieBuyingAdapter(Context mConrext, List<VieBuyingListBean.DataBean> data) {
        this.mConrext = mConrext;
        this.data = data;
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }
    public void setOnItemClickListener(VieBuyingAdapter.OnItemClickListener listener){
        this.listener = listener;
    }
    public interface OnItemClickListenerremind{
        void onClick(int position);
    }
    public void setOnItemClickListenerremind(VieBuyingAdapter.OnItemClickListenerremind remindlistener){
        this.remindlistener = remindlistener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout_* attributes on the item layout's root are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(mConrext).inflate(R.layout.list_item_vie_buying_recycler,null);
        return new VieBuyingAdapter.ViewHolder(view);
    }

    public void Refresh(){
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;

        String imagePath = data.get(position).getImagePath();
        Glide.with(mConrext).load(imagePath).into(viewHolder.img);
        viewHolder.name.setText(data.get(position).getItemName());

        // Concatenation turns the value into text, e.g. an original price of 99 shows as ￥99.
        viewHolder.price2.setText("￥" + data.get(position).getOriPrice() + "");

        //设置TextVie的字体中间划线
        viewHolder.price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The view is hidden right after being filled, so neither the text nor the strike-through
        // is visible in this list.
        viewHolder.price2.setVisibility(View.GONE);

        viewHolder.price.setText("￥" + data.get(position).getPrice());
        // The follower count and the suffix are joined, e.g. 12 followers gives "12人已关注".
        viewHolder.concern.setText(data.get(position).getFollowNum() + "人" + "已关注");

        // Only 0 ("remind me") and 1 ("cancel reminder") are mapped; any other value leaves the
        // label as it was, which for a recycled holder is the text from the row it last showed.
        int isRemind = data.get(position).getIsRemind();
        if (isRemind == 0){
            viewHolder.remind.setText("提醒我");
        }
        else if(isRemind == 1){
            viewHolder.remind.setText("取消提醒");
        }


        // The listener field is read at tap time, so a callback set after binding still receives
        // taps.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onClick(position);
                }
            }
        });


        viewHolder.remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (remindlistener!=null){
                    remindlistener.onClick(position);

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows, so onBindViewHolder is never called
        // while data is null.
        if (data == null || data.size() == 0 ){
            return 0;
        }
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView name, concern, price, price2, remind;
        public ImageView img;
        public View view;
        public ViewHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.VieBuying_list_item_name);
            concern = view.findViewById(R.id.VieBuying_list_item_Concern);
            price = view.findViewById(R.id.VieBuying_list_item_price);
            price2 = view.findViewById(R.id.VieBuying_list_item_price_original);
            remind = view.findViewById(R.id.VieBuying_list_item_Remind);
            img = view.findViewById(R.id.VieBuying_list_item_img);
            this.view = view;

        }
        /**
         * Compares the current label rather than the bean: "cancel reminder" becomes "remind me"
         * and the reverse, any other text is left alone, and the next bind resets the label from
         * isRemind.
         */
        public void toggleRemindText(){
            CharSequence txt = remind.getText();
            if ("取消提醒".contentEquals(txt)){
                remind.setText("提醒我");
            }
            else if ("提醒我".contentEquals(txt)){
                remind.setText("取消提醒");
            }
        }
    }
}
