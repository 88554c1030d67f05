/*
 * A classic BaseAdapter over a list of permission-guide beans, showing each bean as an icon and a
 * name in item_guide_perms. It uses the view-holder pattern: a newly inflated row keeps its found
 * views in its tag, and a reused convertView gets them back. The constructor keeps a reference to
 * the caller's list, so later changes to that list appear after notifyDataSetChanged.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.GuidePermsBean;

import java.util.List;

public class GuidePermsAdapter extends BaseAdapter {
    private List<GuidePermsBean> mGuidePermsBeanList;
    private Context mContext;

    public GuidePermsAdapter(List<GuidePermsBean> mGuidePermsBeanList, Context mContext) {
        this.mGuidePermsBeanList = mGuidePermsBeanList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView are not called for it.
        return mGuidePermsBeanList==null? 0:mGuidePermsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mGuidePermsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            // Inflating with a null parent means the layout_ attributes on the row's root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_guide_perms, null);
            viewHolder = new ViewHolder();
            viewHolder.img = convertView.findViewById(R.id.img_perms);
            viewHolder.name = convertView.findViewById(R.id.tv_perms);
            // The holder is stored on the view so that reuse skips findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getImg supplies a drawable resource id, not a URL.
        viewHolder.img.setImageResource(mGuidePermsBeanList.get(position).getImg());
        viewHolder.name.setText(mGuidePermsBeanList.get(position).getName());
        return convertView;
    }

    private static class ViewHolder{
        private ImageView img;
        private TextView name;
    }
}
