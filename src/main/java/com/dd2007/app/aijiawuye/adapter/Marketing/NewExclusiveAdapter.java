/*
 * Plain RecyclerView adapter for a new-user exclusive product list, showing image, name, current
 * price and struck-through original price per item. The list passed in is read on each bind and
 * count, so changes to it need a notify call from the host. Row taps go to an optional listener
 * that receives the row index.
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
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.NewExclusiveBean;

import java.util.List;

public class NewExclusiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mConrext;
    private List<NewExclusiveBean.DataBean> data;

    /**
     * The list is kept by reference, not copied.
     */
    public NewExclusiveAdapter(Context mConrext, List<NewExclusiveBean.DataBean> data) {
        this.mConrext = mConrext;
        this.data = data;
    }

    /**
     * setOnItemClickListener takes GroupBookingAdapter.OnItemClickListener rather than the
     * interface declared in this class, so callers must implement that one.
     */
    private GroupBookingAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(GroupBookingAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // A null parent means the row root's layout_* attributes are not applied.
        View view = LayoutInflater.from(mConrext).inflate(R.layout.list_item_new_exclusive_recycler, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {

        ViewHolder holder = (ViewHolder) viewHolder;
        String imagePath = data.get(i).getImagePath();
        //加载图片
        Glide.with(mConrext).load(imagePath).into(holder.img);
        holder.name.setText(data.get(i).getItemName());

        // Both prices use the full-width yuan sign, e.g. 59 gives "￥59".
        holder.price2.setText("￥" + data.get(i).getOriPrice());
        // setFlags replaces all paint flags with strike-through only.
        holder.price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.price.setText("￥" + data.get(i).getPrice());

        // The listener gets the index captured at bind time, and is skipped while no listener is
        // set.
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
        // Null or empty data counts as zero rows, so binding is never attempted without items.
        if (data == null || data.size() == 0) {
            return 0;
        }
        return data.size();
    }

    /**
     * Finds each view once per holder; view is the whole row used as the tap target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name, price, price2;
        public ImageView img;
        public View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.newexclusive_list_item_name);
            price = itemView.findViewById(R.id.newexclusive_list_item_price);
            price2 = itemView.findViewById(R.id.newexclusive_list_item_price_original);
            img = itemView.findViewById(R.id.newexclusive_list_item_img);
            view = itemView;
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
