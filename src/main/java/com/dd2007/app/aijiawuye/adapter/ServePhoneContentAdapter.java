/*
 * Lists service phone entries, each showing the unit name and the phone number with a phone icon
 * drawn to the left of the number. The number is registered as a child click, so the hosting
 * screen reacts to taps through the base adapter's item-child click listener.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ServePhoneContentBean;
import com.dd2007.app.aijiawuye.tools.BitmapUtils;

public class ServePhoneContentAdapter extends BaseQuickAdapter<ServePhoneContentBean.DataBean,BaseViewHolder> {

    /**
     * Needed to load the icon drawable and convert dp sizes to pixels.
     */
    private Context context;

    public ServePhoneContentAdapter(Context context) {
        super(R.layout.listitem_servephone,null);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ServePhoneContentBean.DataBean item) {
        bindPhone(helper,item);
    }

    protected void bindPhone(BaseViewHolder helper,ServePhoneContentBean.DataBean item){

        helper.setText(R.id.tv_name, item.getEmployingUnit());
        helper.setText(R.id.tv_phone,item.getTelephone());
        // The icon is set on every bind, so recycled rows always show it.
        setLeftDrawable(helper.getView(R.id.tv_phone), R.mipmap.phone);
        helper.addOnClickListener(R.id.tv_phone);
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so setBounds must run first or the icon
     * is drawn with empty bounds; here it is 22dp square with a 10dp gap. The view is cast to
     * TextView, so it must be one.
     */
    private void setLeftDrawable(View view, int res) {
        TextView tv = (TextView) view;
        Drawable drawable = context.getResources().getDrawable(res);
        drawable.setBounds(0, 0, BitmapUtils.dpToPx(context.getApplicationContext(), 22.0F), BitmapUtils.dpToPx(context.getApplicationContext(), 22.0F));
        tv.setCompoundDrawablePadding(BitmapUtils.dpToPx(context.getApplicationContext(), 10.0F));
        tv.setCompoundDrawables(drawable, null, null, null);
    }

}
