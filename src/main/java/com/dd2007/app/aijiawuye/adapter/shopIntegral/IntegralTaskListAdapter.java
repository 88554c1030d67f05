/*
 * Binds points tasks to rows, showing the name, the explanation, an icon loaded with Glide, and an
 * action button whose label, enabled state and styling follow the task state. The button's
 * original enabled state, background and text colors are captured once per view in a tag and
 * restored at each bind before any state-specific change. Without that restore, a recycled row
 * that last showed a completed task would keep the gray disabled look. Button clicks are routed to
 * the adapter's child-click listener.
 */
package com.dd2007.app.aijiawuye.adapter.shopIntegral;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntehralTaskBean;

public class IntegralTaskListAdapter extends BaseQuickAdapter<IntehralTaskBean.DataBean, BaseViewHolder> {
    public IntegralTaskListAdapter() {
        super(R.layout.integral_task_list_item);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, IntehralTaskBean.DataBean item) {
        helper.setText(R.id.tv_task_name, item.getRuleName())
                .setText(R.id.tv_task_award, item.getExplain());
        ImageView view = (ImageView) helper.getView(R.id.img_task_imgae);
        Glide.with(BaseApplication.getContext())
                .load(item.getRuleIconUrl())
                .into(view);


        int taskState = item.getTaskState();
        TextView textView = helper.getView(R.id.tv_to_complete);
        // On the first bind of this view, its layout defaults are stored under its own id as the
        // tag key, and later binds reuse them.
        if (textView.getTag(R.id.tv_to_complete) == null) {
            textView.setTag(R.id.tv_to_complete, new Object[]{textView.isEnabled(), textView.getBackground(), textView.getTextColors()});
        }
        // The defaults are restored before branching, so only state 2 overrides them.
        Object[] defaults = (Object[]) textView.getTag(R.id.tv_to_complete);
        textView.setEnabled((Boolean) defaults[0]);
        textView.setBackground((Drawable) defaults[1]);
        textView.setTextColor((ColorStateList) defaults[2]);
        // States -1 and 0 share labels chosen by rule type: 3 gives "去购物", 7 gives "去缴费", and any
        // other type gives "去完成". States other than -1 to 2 change no text.
        if (taskState == -1 || taskState == 0) {
            //ruleType 3 购物  7 缴费
            if (item.getRuleType() == 3) {
                textView.setText("去购物");
            } else if (item.getRuleType() == 7) {
                textView.setText("去缴费");
            } else {
                textView.setText("去完成");
            }

        } else if (taskState == 1) {
            textView.setText("去领取");
        } else if (taskState == 2) {
            // State 2 disables the button and applies a gray stroke background, gray text and the
            // label "已完成".
            textView.setEnabled(false);
            textView.setBackground(BaseApplication.getContext().getResources().getDrawable(R.drawable.shape_dot_text_stroke_gray));
            textView.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.grayC3));
            textView.setText("已完成");
        }

        // Registering the id lets clicks on the button reach the adapter's child-click listener
        // along with the row position.
        helper.addOnClickListener(R.id.tv_to_complete);
    }
}
