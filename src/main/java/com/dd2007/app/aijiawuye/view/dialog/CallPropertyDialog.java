/*
 * Builds a centred dialog that shows the property office number and one or more butler numbers,
 * and opens the system dialer for the one the user taps. Builder collects the two phone strings.
 * create() then inflates the layout, hides any section whose string is empty, fills the butler
 * list from the comma-separated string and sizes the window. makeCall turns a number into a dial
 * intent. The builder's context must be an Activity, because create() casts it to read the screen
 * width.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListWyPhoneAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 拨打物业和管家电话弹窗
 * **/
public class CallPropertyDialog extends Dialog {
    public CallPropertyDialog(@NonNull Context context) {
        super(context);
    }

    public CallPropertyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CallPropertyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * Holds the context and phone strings until create() runs. The setters return the builder so
     * calls can be chained, and a string never set stays null, which create() treats as empty.
     */
    public static class Builder {
        private Context context;
        private String propertyPhone,keeperPhone;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPropertyPhone(String propertyPhone) {
            this.propertyPhone = propertyPhone;
            return this;
        }

        public Builder setKeeperPhone(String keeperPhone) {
            this.keeperPhone = keeperPhone;
            return this;
        }

        public CallPropertyDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The NPDialog style comes in through the theme constructor. The content view is added
            // at full width here, and the window width set at the end of create() narrows it.
            final CallPropertyDialog dialog = new CallPropertyDialog(context, R.style.NPDialog);
            View layout = inflater.inflate(R.layout.dialog_call_property, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout callPropertyLayout = layout.findViewById(R.id.callPropertyLayout);
            TextView propertyPhoneTv = layout.findViewById(R.id.propertyPhone);
            LinearLayout callKeeperLayout = layout.findViewById(R.id.callKeeperLayout);
            RecyclerView rvKeeperPhone = layout.findViewById(R.id.rv_keeperPhone);
            LinearLayout close = layout.findViewById(R.id.close);

            // A null or empty property number hides the whole row with GONE, so its click listener
            // below can never run without a number.
            if (TextUtils.isEmpty(propertyPhone)){
                callPropertyLayout.setVisibility(View.GONE);
            }else {
                propertyPhoneTv.setText(propertyPhone);
            }
            if (TextUtils.isEmpty(keeperPhone)){
                callKeeperLayout.setVisibility(View.GONE);
            }else {
                // 管家电话以逗号分隔
                String[] split = keeperPhone.split(",");
                // Each comma-separated piece becomes one row: "111,222" gives two rows, and since
                // String.split drops trailing empty pieces, "111," gives one.
                rvKeeperPhone.setLayoutManager(new LinearLayoutManager(context));
                ListWyPhoneAdapter wyPhoneAdapter = new ListWyPhoneAdapter();
                rvKeeperPhone.setAdapter(wyPhoneAdapter);
                // Arrays.asList returns a fixed-size view of the array, so it is copied into an
                // ArrayList before it goes to the adapter.
                List<String> list = new ArrayList<>(Arrays.asList(split));
                wyPhoneAdapter.setNewData(list);
                wyPhoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A list row dials the number at its position in the adapter's data.
                        // Unlike the two section clicks, it leaves the dialog open.
                        List<String> data = adapter.getData();
                        makeCall(data.get(position));
                    }
                });
            }

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //物业电话
            callPropertyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   makeCall(propertyPhone);
                   dialog.dismiss();
                }
            });
            //管家电话
            callKeeperLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This passes the first number of keeperPhone to the dialer.
                    makeCall(keeperPhone.split(",", 2)[0]);
                    dialog.dismiss();
                }
            });

            // The cast needs the builder's context to be an Activity; any other Context throws
            // ClassCastException here. The width is 0.8 of the display width, truncated to int, so
            // a 1080 px display gives 864.
            Window window = dialog.getWindow();
            Activity activityFromContext = (Activity) context;
            WindowManager windowManager = activityFromContext.getWindowManager();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // 宽度为屏幕宽度的 0.8
            layoutParams.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
            window.setAttributes(layoutParams);

            return dialog;
        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in, so the user still has to
         * confirm the call there.
         */
        private void makeCall(String phone) {
            //用intent启动拨号界面
            Uri uri = Uri.parse("tel:" + phone);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            context.startActivity(intent);
        }
    }
}
