/*
 * Builds a full-width dialog at the bottom of the screen that lets the user pick one of four fixed
 * cancellation reasons and hands the chosen text to a listener. Builder stores the listener.
 * create() fills the list, records the tapped row in the select field, and on confirm passes the
 * matching string back and dismisses. The close icon, the cancel text and the rl_bg view each just
 * dismiss. The context given to the builder must be an Activity.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.cos.ListSelectCancelContentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择取消原因弹窗
 * **/
public class CosSelectCancelContentDialog extends Dialog{
    public CosSelectCancelContentDialog(@NonNull Context context) {
        super(context);
    }

    public CosSelectCancelContentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        /**
         * Index into stringList of the chosen reason, or -1 while none is chosen. It is a Builder
         * field rather than a local because the anonymous listeners in create() must both write
         * and read it.
         */
        int select = -1;
        private Context context;
        private OnCancelContentListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(OnCancelContentListener listener){
            this.listener = listener;
            return this;
        }
        public CosSelectCancelContentDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CosSelectCancelContentDialog dialog = new CosSelectCancelContentDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.layout_popup_select_cancel_content,null);
            dialog.addContentView(layout,new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // These lookups go through the dialog, which only finds the views because
            // addContentView has already attached the inflated layout.
            ImageView closeImage = dialog.findViewById(R.id.closeImage);
            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
            TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);

            RecyclerView rvPayType = dialog.findViewById(R.id.recycler_view);
            rvPayType.setLayoutManager(new LinearLayoutManager(context));
            ListSelectCancelContentAdapter selectCancelContentAdapter = new ListSelectCancelContentAdapter();
            rvPayType.setAdapter(selectCancelContentAdapter);
            // The order of these strings fixes the row positions: tapping the third row sets
            // select to 2, and confirm then delivers the third string.
            List<String> stringList = new ArrayList<>();
            stringList.add("我不想买了");
            stringList.add("信息填写错误，重新拍");
            stringList.add("卖家缺货");
            stringList.add("其他原因");
            selectCancelContentAdapter.setNewData(stringList);
            selectCancelContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Both the builder field and the adapter's highlight are updated, so the mark
                    // the user sees matches the index that confirm reads.
                    select = position;
                    selectCancelContentAdapter.setSelect(position);
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, confirm does nothing, not even the prompt. With a
                    // listener but no choice, a short toast asks for a reason and the dialog stays
                    // open.
                    if (listener!=null){
                        if (select == -1){
                            ToastUtils.showShort("请选择取消原因");
                        }else {
                            listener.onCancelContentSelect(stringList.get(select));
                            dialog.dismiss();
                        }
                    }
                }
            });

            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Bottom gravity with the full display width pins the dialog to the screen's lower
            // edge. A context that is not an Activity makes the cast throw ClassCastException.
            Window window = dialog.getWindow();
            Activity activityFromContext = (Activity)context;
            WindowManager windowManager = activityFromContext.getWindowManager();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            // 宽度为屏幕宽度
            layoutParams.width = windowManager.getDefaultDisplay().getWidth();
            window.setAttributes(layoutParams);

            return dialog;
        }
    }

    /**
     * Receives the reason text itself, not its index. It is called once for each successful
     * confirm tap, just before the dialog is dismissed.
     */
    public interface OnCancelContentListener{
        void onCancelContentSelect(String content);
    }
}
