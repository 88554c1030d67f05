/*
 * Fills the vertical rows used in the odd rows of VieBuyingOpenAdapter: each row shows an image
 * loaded with Glide, the name, a struck-through original price, the current price and how many
 * units have been bought. A tap on a row passes the row's position to the registered listener,
 * which the outer adapter maps to an item in its group. getItemCount reads the list size directly,
 * so a null list cannot be shown.
 */
package com.dd2007.app.aijiawuye.adapter.Marketing;

import android.annotation.SuppressLint;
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

public class VieBuyingOpenItemAdapter extends RecyclerView.Adapter<VieBuyingOpenItemAdapter.ViewHolder> {

    private Context mConrext;
    /**
     * The group list from the outer adapter, kept by reference.
     */
    private List<VieBuyingListBean.DataBean> data;
    /**
     * Set by the outer adapter after this adapter is attached; taps are ignored while it is unset.
     */
    private VieBuyingOpenItemAdapter.OnItemClickListener listener;
    public VieBuyingOpenItemAdapter(Context mConrext, List<VieBuyingListBean.DataBean> data) {
        this.mConrext = mConrext;
        this.data = data;
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }
    public void setOnItemClickListener(VieBuyingOpenItemAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public VieBuyingOpenItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with a null root, so the row's root layout_* attributes are not applied against
        // the parent list.
        View view = LayoutInflater.from(mConrext).inflate(R.layout.list_item_vie_buying_recycler_open_item,null);
            return new VieBuyingOpenItemAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder( @NonNull VieBuyingOpenItemAdapter.ViewHolder holder, final int position) {

        String imagePath = data.get(position).getImagePath();
        Glide.with(mConrext).load(imagePath).into(holder.img);
        holder.name.setText(data.get(position).getItemName());

        //设置TextVie的字体中间划线
        holder.price2.setText("￥" + data.get(position).getOriPrice()+"" + "");
        holder.price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.price.setText("￥" + data.get(position).getPrice()+"");
        // Bought count wrapped in fixed text, e.g. 15 gives "已抢15件".
        holder.progressBar.setText("已抢"+data.get(position).getBuyNum()+"件");



        // The whole row is the tap target.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at tap time, so a listener set after binding still works.
                if (listener!=null){
                    listener.onClick(position);

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // No null check, so data must be a list, even if empty.
        return data.size();
    }

        /**
         * Looks up the row's views once per holder so binds only set text and images.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView name, progressBar, price, price2, remind;
        public ImageView img;
            public View view;
            public ViewHolder(@NonNull View view) {
                super(view);
                name = view.findViewById(R.id.VieBuying_list_item_name_open);
                progressBar = view.findViewById(R.id.tv_buyNum);
                price = view.findViewById(R.id.VieBuying_list_item_price_open);
                price2 = view.findViewById(R.id.VieBuying_list_item_price_original_open);
                remind = view.findViewById(R.id.VieBuying_list_item_Remind_open);
                img = view.findViewById(R.id.VieBuying_list_item_img_open);
                this.view = view;
            }
        }

}
