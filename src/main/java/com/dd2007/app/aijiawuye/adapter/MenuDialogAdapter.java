/*
 * Shows each menu entry's content text in tv_menu_dialog_content. It also stores the entry's tag
 * on that same view, so code holding the view can read the entry back with getTag().
 */
package com.dd2007.app.aijiawuye.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.MenuDialogBean;

/**
 * @describe : 侧滑
 */
public class MenuDialogAdapter extends BaseQuickAdapter<MenuDialogBean.MenuDialogBeanData, BaseViewHolder> {

    public MenuDialogAdapter() {
        super(R.layout.dialog_menu_fragment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuDialogBean.MenuDialogBeanData item) {

        TextView tv_menu_dialog_content = helper.getView(R.id.tv_menu_dialog_content);
        tv_menu_dialog_content.setTag(item.getTag());
        tv_menu_dialog_content.setText(item.getContent());
    }
}
