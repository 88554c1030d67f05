/*
 * Shows groups of flash-sale items as rows of an outer list, switching presentation by row parity:
 * even rows hold a three-column grid and odd rows a vertical list. Each bind builds a fresh inner
 * adapter over the group at that position and attaches a tap handler to it. An inner tap looks up
 * data.get(outer position).get(inner position) and opens ShopDetailsActivity with that bean's
 * itemId under the "itemId" extra. getItemViewType, onCreateViewHolder and onBindViewHolder must
 * agree on the 0/1 type values for the casts to hold.
 */
package com.dd2007.app.aijiawuye.adapter.Marketing;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingListBean;

import java.util.ArrayList;
import java.util.List;

public class VieBuyingOpenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mConrext;
    /**
     * Each element is one group of items; its index alone decides whether it is drawn as a grid or
     * as a list.
     */
    private List<ArrayList<VieBuyingListBean.DataBean>> data;
    private OnItemClickListener listener;
    public VieBuyingOpenAdapter(Context mConrext, List<ArrayList<VieBuyingListBean.DataBean>> data) {
        this.mConrext = mConrext;
        this.data = data;
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }
    public void setOnItemClickListener(VieBuyingOpenAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both layouts are inflated on every call and only the one matching viewType is handed
        // back.
        View view = LayoutInflater.from(mConrext).inflate(R.layout.list_item_vie_buying_recycler_open_recycler,null);
        View view2 = LayoutInflater.from(mConrext).inflate(R.layout.list_item_vie_buying_recycler_open_horizontal_recycler,null);
        // viewType comes from getItemViewType: 0 pairs with the grid holder, 1 with the vertical
        // holder.
        switch (viewType){
            case 0:
                return new ViewHolderOpen(view2);
            case 1:
                return new ViewHolder(view);

        }

        // Reached only for a view type other than 0 or 1, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder,final int position) {
        // Re-derives the type from position with the same parity rule used to create the holder,
        // so the cast below matches the holder's class.
        int viewtype = getItemViewType(position);
        switch (viewtype){
            case 0:

                final ViewHolderOpen viewHolderHorizontol = (ViewHolderOpen) holder;
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(mConrext);
                layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                // Three columns, e.g. a group of 7 items fills rows of 3, 3 and 1.
                viewHolderHorizontol.recycle.setLayoutManager(new GridLayoutManager(mConrext,3));
                // A new inner adapter is created on each bind, so a recycled holder always shows
                // the group for its current position.
                final VieBuyingOpenHorizontalItemAdapter horizontalItemAdapter = new VieBuyingOpenHorizontalItemAdapter(mConrext,data.get(position));
                viewHolderHorizontol.recycle.setAdapter(horizontalItemAdapter);
                horizontalItemAdapter.notifyDataSetChanged();
                horizontalItemAdapter.setOnItemClickListener(new VieBuyingOpenHorizontalItemAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int innerPosition) {
                        // position is the outer row captured at bind time, e.g. outer row 2 and
                        // inner tap 4 open the item at data.get(2).get(4).
                        String itemId = data.get(position).get(innerPosition).getItemId();

                        Intent intent2 = new Intent(mConrext, ShopDetailsActivity.class);
                        intent2.putExtra("itemId",itemId);
                        mConrext.startActivity(intent2);
                    }
                });

                break;
            case 1:
                ViewHolder viewHolder = (ViewHolder) holder;
                // Odd rows stack the group's items top to bottom.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mConrext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                viewHolder.recycle.setLayoutManager(layoutManager);
                VieBuyingOpenItemAdapter adapter = new VieBuyingOpenItemAdapter(mConrext,data.get(position));
                viewHolder.recycle.setAdapter(adapter);
                adapter.notifyDataSetChanged();




                adapter.setOnItemClickListener(new VieBuyingOpenItemAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int innerPosition) {
                        // Same lookup as the grid branch: outer row from the bind, inner index
                        // from the tapped item.
                        String itemId = data.get(position).get(innerPosition).getItemId();

                        Intent intent2 = new Intent(mConrext, ShopDetailsActivity.class);
                        intent2.putExtra("itemId",itemId);
                        mConrext.startActivity(intent2);
                    }
                });


                break;
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0, so no group is fetched from a null list.
        if (data == null || data.size() == 0 ){
            return 0;
        }
        return data.size();
    }



    @Override
    public int getItemViewType(int position) {
        // even rows use the grid layout, odd rows the vertical list
        if (position % 2 == 0){
            // e.g. positions 0, 2 and 4 give 0 (grid) while 1 and 3 give 1 (list).
            return 0;
        }
        else {
            return 1;
        }
    }



    /**
     * Holder for odd rows; its inner RecyclerView gets a vertical LinearLayoutManager on each
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView recycle;
        public View view;
        public ViewHolder(@NonNull View view) {
            super(view);
            recycle = view.findViewById(R.id.VieBuying_list_item_open_recycler);
            this.view = view;
        }
    }


    /**
     * Holder for even rows; its inner RecyclerView gets a three-column GridLayoutManager on each
     * bind.
     */
    public class ViewHolderOpen extends RecyclerView.ViewHolder{
        private RecyclerView recycle;
        public View view;
        public ViewHolderOpen(@NonNull View view) {
            super(view);
            recycle = view.findViewById(R.id.VieBuying_list_item_open_crosswise_recycler);
            this.view = view;
        }
    }
}
