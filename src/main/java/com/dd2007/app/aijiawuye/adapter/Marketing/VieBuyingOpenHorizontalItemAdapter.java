/*
 * Fills the grid cells used in the even rows of VieBuyingOpenAdapter: each cell shows an image
 * loaded with Glide, the current price and a struck-through original price. A tap on a cell passes
 * the cell's position to the registered listener, which the outer adapter turns into an item
 * lookup in its own group. getItemCount reads the list size directly, so the list given to the
 * constructor must not be null.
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

public class VieBuyingOpenHorizontalItemAdapter extends RecyclerView.Adapter<VieBuyingOpenHorizontalItemAdapter.ViewHolderHorizontol> {

    private Context mConrext;
    /**
     * The group list handed in by the outer adapter, kept by reference.
     */
    private List<VieBuyingListBean.DataBean> data;
    /**
     * Set by the outer adapter right after this adapter is attached; taps before that are ignored.
     */
    private VieBuyingOpenHorizontalItemAdapter.OnItemClickListener listener;
    public VieBuyingOpenHorizontalItemAdapter(Context mConrext, List<VieBuyingListBean.DataBean> data) {
        this.mConrext = mConrext;
        this.data = data;
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }
    public void setOnItemClickListener(VieBuyingOpenHorizontalItemAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public VieBuyingOpenHorizontalItemAdapter.ViewHolderHorizontol onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the cell's root layout_* attributes are not applied
        // against the grid.
        View view = LayoutInflater.from(mConrext).inflate(R.layout.list_item_vie_buying_recycler_open_horizontal_item,null);
        return new VieBuyingOpenHorizontalItemAdapter.ViewHolderHorizontol(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VieBuyingOpenHorizontalItemAdapter.ViewHolderHorizontol holder, final int position) {
        String imagePath = data.get(position).getImagePath();
        Glide.with(mConrext).load(imagePath).into(holder.img);
        // e.g. a price of 49 shows as ￥49.
        holder.price.setText("￥" + data.get(position).getPrice()+"");
        // Shown alongside the current price, e.g. ￥99 struck through next to ￥49.
        holder.price_original.setText("￥" + data.get(position).getOriPrice()+"");
        //设置TextVie的字体中间划线
        holder.price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The whole cell is the tap target, not only the image.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at tap time, so a listener set after binding still receives the tap.
                if (listener!=null){
                    listener.onClick(position);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // No null check here, unlike the outer adapter.
        return data.size();
    }

        /**
         * Holds the cell's two price views and image; the root view is kept for the click handler.
         */
        public class ViewHolderHorizontol extends RecyclerView.ViewHolder{
        public TextView price,price_original;
        public ImageView img;
            public View view;
            public ViewHolderHorizontol(@NonNull View view) {
                super(view);
                price_original = view.findViewById(R.id.VieBuying_list_item_open_horizontal_price_original);
                price = view.findViewById(R.id.VieBuying_list_item_open_horizontal_price);
                img = view.findViewById(R.id.VieBuying_list_item_open_horizontal_img);
                this.view = view;
            }
        }


}
