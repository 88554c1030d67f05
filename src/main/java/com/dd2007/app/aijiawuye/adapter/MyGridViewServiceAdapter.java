/*
 * Feeds a grid of service entries. getView inflates gridview_item_service only for new cells,
 * keeps a ViewHolder in the view's tag for reuse, then sets the title from getValue and the icon.
 * The icon comes from the network through Glide when getFilePath is non-empty. Otherwise it is a
 * local resource that AppTools resolves from the entry id. setNewData swaps the list and makes the
 * grid redraw.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ServiceCate;
import com.dd2007.app.aijiawuye.tools.AppTools;

import java.util.List;

/**
 * Describe:物业服务
 */
public class MyGridViewServiceAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Backing list, held by reference and possibly null; getCount reports 0 for null.
     */
    private List<ServiceCate.DataBean> dataList;

    public MyGridViewServiceAdapter(Context mContext, List<ServiceCate.DataBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;

    }

    @Override
    public int getCount() {
        if (null == dataList) {
            return 0;
        }
        return dataList.size();
    }

    public List<ServiceCate.DataBean> getData() {
        return dataList;
    }

    /**
     * 跟新数据源
     */
    public void setNewData(List<ServiceCate.DataBean> dataList) {
        this.dataList = dataList;
        // The grid calls getCount and getView again with the new list.
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with a null parent, so layout_ attributes on the item's root are not
            // applied from the grid.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gridview_item_service, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_title.setText(dataList.get(position).getValue());



        if (TextUtils.isEmpty(dataList.get(position).getFilePath())){
            // Clearing Glide first stops a pending network load from an earlier position from
            // replacing the local icon in this reused cell.
            Glide.with(mContext).clear(viewHolder.img_enter);
            viewHolder.img_enter.setImageResource(AppTools.getResource(mContext,AppTools.getMipmapName(dataList.get(position).getId())));
        }else {
            // The address is basePath followed directly by the file path, with no separator added.
            Glide.with(mContext).load(UrlStore.operator.basePath+dataList.get(position).getFilePath()).into(viewHolder.img_enter);
        }


        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.img_icon)
        ImageView img_enter;

        /**
         * Fills tv_title and img_enter from the row view through ButterKnife.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
