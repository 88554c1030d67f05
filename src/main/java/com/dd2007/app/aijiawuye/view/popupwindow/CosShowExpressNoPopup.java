/*
 * Shows an express tracking number and its type in a popup built on BasePopupWindow, with a copy
 * button and two ways to close it. The constructor calls init, which has the superclass inflate
 * the layout, fills the two text views and wires the click listeners. init reads mMenuView and
 * mContext from the superclass, so super.init must run before any findViewById call.
 */
package com.dd2007.app.aijiawuye.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.tools.AppTools;

public class CosShowExpressNoPopup extends BasePopupWindow {

    public CosShowExpressNoPopup(Context context, String expressno, String expressType) {
        super(context);
        init(expressno, expressType);
    }

    public void init(final String expressno, final String expressType) {
        super.init(R.layout.layout_popup_expressno);
        //取得当前界面的宽度
        AppTools.getDisplayWidth(mContext);
        // 设置弹窗的View
        this.setContentView(mMenuView);

        // 取消按钮
        ImageView iv_popup_dissmiss = (ImageView) mMenuView.findViewById(R.id.iv_popup_dissmiss);

        TextView tv_expressno = (TextView) mMenuView.findViewById(R.id.tv_expressno);
        // The three leading spaces only change what is displayed; the copy action below uses the
        // raw expressno without them.
        tv_expressno.setText("   " + expressno);

        TextView tv_express_type = (TextView) mMenuView.findViewById(R.id.tv_express_type);
        tv_express_type.setText(expressType);

        ImageView iv_copy = mMenuView.findViewById(R.id.iv_copy);

        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("已复制");
                // The copied text is the expressno captured by the final parameter, not the text
                // view's content.
                AppTools.copy(expressno);
            }
        });

        // 取消按钮 销毁弹出框
        iv_popup_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Taps on the outer rl_bg area close the popup, while the ll_popup listener below takes
        // taps inside the content so they do not close it.
        mMenuView.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 拦截内容区域点击，避免触发背景关闭
        mMenuView.findViewById(R.id.ll_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    // 选择
    public interface OnDistributionSelectListener {
        public void onDistributionSelect(String distribution);

    }

}
