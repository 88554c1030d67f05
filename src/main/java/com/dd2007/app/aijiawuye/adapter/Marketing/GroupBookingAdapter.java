/*
 * Plain RecyclerView adapter for a group-buying list, showing image, name, group size,
 * single-buyer price and group price per item. The list is handed in at construction and read on
 * every bind and count, so the host must notify the adapter after changing it. Row taps go to an
 * optional listener set with setOnItemClickListener, which gets the row index.
 */
package com.dd2007.app.aijiawuye.adapter.Marketing;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.NewExclusiveBean;

import java.util.List;

/**
 * 拼团列表的adapter
 *
 */

public class GroupBookingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows and as the Glide load context.
     */
    private Context mConrext;
    /**
     * Kept by reference; getItemCount reads its size directly, so it must be non-null.
     */
    private List<NewExclusiveBean.DataBean> data;

    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public GroupBookingAdapter(Context mConrext, List<NewExclusiveBean.DataBean> data) {
        this.mConrext = mConrext;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the root's layout_* attributes in the row layout are
        // not applied.
        View view = LayoutInflater.from(mConrext).inflate(R.layout.list_item_group_booking, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {

        ViewHolder holder = (ViewHolder) viewHolder;
        String imagePath = data.get(i).getImagePath();
        //加载图片
        Glide.with(mConrext).load(imagePath).into(holder.img);
        holder.name.setText(data.get(i).getItemName());
        // Group size is shown as a count, e.g. 3 gives "3人团"; the next line prefixes the
        // single-buyer price, e.g. 29.9 gives "单人价￥29.9".
        holder.activityType.setText(data.get(i).getGroupNumber() + "人团");
        holder.price2.setText("单人价￥" + data.get(i).getSinglePrice());
        holder.price.setText("￥" + data.get(i).getPrice());

        // The click handler captures the index i from bind time; a new listener replaces the old
        // one each time the holder is rebound.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return data.size();
    }

    /**
     * Looks up each view once when the holder is created so binds only set content; view keeps the
     * whole row as the tap target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name, price, price2, activityType;
        public ImageView img;
        public View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.group_booking_list_item_name);
            activityType = itemView.findViewById(R.id.group_booking_list_item_activityType);
            price = itemView.findViewById(R.id.group_booking_list_item_price);
            price2 = itemView.findViewById(R.id.group_booking_list_item_oriprice);
            img = itemView.findViewById(R.id.group_booking_list_item_img);
            view = itemView;
        }
    }

    /**
     * Receives the adapter index of the tapped row.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
