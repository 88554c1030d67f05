/*
 * Shows a centred list of HomeBean entries and reports the one the user taps. The builder holds
 * the context, the list and an optional listener. create inflates the layout and fills a vertical
 * RecyclerView through a SelectTenantWhileAddMemberAdapter. The dialog closes either on an item
 * tap or on the close control. The window width is set to 80% of the Activity's display width.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.SelectTenantWhileAddMemberAdapter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;

import java.util.List;

public class DDListDialog extends Dialog {
    public DDListDialog(@NonNull Context context) {
        super(context);


    }

    public DDListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    protected DDListDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public interface DialogListClickListener {
        void onSelectOver(HomeBean homeBean);

    }

    public static class Builder {
        private Context context;

        private DialogListClickListener listener;
        /**
         * Handed to the adapter only when create runs, so setHomeBeans must be called before
         * create for the entries to appear.
         */
        private List<HomeBean> homeBeans;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHomeBeans(List<HomeBean> homeBeans) {
            this.homeBeans = homeBeans;
            return this;
        }

        public Builder setListener(DialogListClickListener listener) {
            this.listener = listener;
            return this;
        }

        public DDListDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final DDListDialog dialog = new DDListDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_dd_list, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            RecyclerView recyclerView = layout.findViewById(R.id.dialogContent);

            LinearLayout close = layout.findViewById(R.id.close);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // A LinearLayoutManager lays the entries out in a single vertical column.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            SelectTenantWhileAddMemberAdapter adapter = new SelectTenantWhileAddMemberAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(homeBeans);
            // Item clicks look the entry up in the adapter's data by its position, so the HomeBean
            // reported is the one shown in that row.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener is optional; the dialog is dismissed after a tap whether or not
                    // one is set.
                    if (listener != null)
                        listener.onSelectOver((HomeBean) adapter.getData().get(position));
                    dialog.dismiss();
                }
            });

            Window window = dialog.getWindow();
            // Needs an Activity context to reach its WindowManager; the cast throws for any other
            // Context.
            WindowManager windowManager = ((Activity) context).getWindowManager();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // Width is 80% of the display width, truncated to whole pixels: 1440 gives 1152.
            attributes.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
            window.setAttributes(attributes);

            return dialog;
        }
    }
}
