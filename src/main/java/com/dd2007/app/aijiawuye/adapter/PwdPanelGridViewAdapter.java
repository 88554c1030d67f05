/*
 * Feeds a GridView of password-panel keys from a list of maps, showing each map's "name" value on
 * a text key. The last position shows an image instead of text. Views are reused through a
 * ViewHolder kept in the view tag.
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

import java.util.ArrayList;
import java.util.Map;

public class PwdPanelGridViewAdapter extends BaseAdapter {

    private ArrayList<Map<String, String>> valueList;
    private Context mContext;

    public PwdPanelGridViewAdapter(ArrayList<Map<String, String>> valueList, Context mContext) {
        this.valueList = valueList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return valueList.size();
    }

    @Override
    public Object getItem(int position) {
        return valueList.get(position);
    }

    /**
     * 获取当前选项的id
     */
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they stay stable only while the list does not change.
        return position;
    }

    /**
     * @param position    当前的位置
     * @param convertView View   当前view对象
     * @param parent      ViewGroup  父容器，当前view添加到父容器中
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated only when none is offered for reuse; reused views return the holder
        // stored by setTag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.password_item_gride, null);
            holder = new ViewHolder();
            //数字键
            holder.btnKey = (TextView) convertView.findViewById(R.id.btn_keys);
            //右下角按钮的显示与隐藏
            holder.passworld_img = (ImageView) convertView.findViewById(R.id.passworld_img);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //最后一项显示图片按钮
        if (position == valueList.size() - 1) {
            holder.passworld_img.setVisibility(View.VISIBLE);
            holder.btnKey.setVisibility(View.GONE);
        } else {
            holder.btnKey.setVisibility(View.VISIBLE);
            holder.passworld_img.setVisibility(View.GONE);
//            添加键盘上显示的数字
            holder.btnKey.setText(valueList.get(position).get("name"));
        }

        // Position 9 gets the selector_key_del background and is disabled, so it takes no presses.
        if (position == 9) {
            holder.btnKey.setBackgroundResource(R.drawable.selector_key_del);
            holder.btnKey.setEnabled(false);
        }
        // Position 11 gets the same background but stays enabled; when the list holds 12 entries
        // it is the image position, so its text key is hidden.
        if (position == 11) {
            holder.btnKey.setBackgroundResource(R.drawable.selector_key_del);
        }


        return convertView;
    }

    private static class ViewHolder {
        //        数字键盘
        TextView btnKey;
        //        右下角按钮的显示与隐藏
        ImageView passworld_img;
    }

}
