/*
 * Builds a small centered loading dialog. The Builder collects an optional label and a dim amount.
 * create() inflates the layout, starts a one-second linear rotation on the spinner image, hides
 * the second image and applies the window settings. dpToPixel converts the fixed 75 dp content
 * size to pixels.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.R;

public class LoadingDialog extends Dialog {


    public static class Builder {
        private Context context;
        private String mLable;
        /**
         * Dim level behind the dialog; if never set it stays 0f, so the background is not dimmed.
         */
        private float mDimAmount;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLable(String lable) {
            this.mLable = lable;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.mDimAmount = dimAmount;
            return this;
        }

        /**
         * 创建dialog
         */
        public LoadingDialog create() {
            // The context is cast to Activity further down, so create() works only with an
            // Activity context.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final LoadingDialog loadingDialog = new LoadingDialog(context, R.style.loadingDialog);
            View layout = inflater.inflate(R.layout.layout_loading, null);
            ImageView loaded = layout.findViewById(R.id.loaded);
            ImageView loading = layout.findViewById(R.id.loading);

            // The interpolator and duration from the animation resource are replaced here, giving
            // constant speed at one second per cycle.
            Animation rotate = AnimationUtils.loadAnimation(context, R.anim.loading_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            rotate.setInterpolator(lin);
            rotate.setDuration(1000);//设置动画持续周期
            loading.setAnimation(rotate);
            loading.startAnimation(rotate);

            loaded.setVisibility(View.GONE);

            // The content is a fixed 75 dp square; at density 2.0 that is 150 by 150 pixels.
            loadingDialog.addContentView(layout, new ViewGroup.LayoutParams(LoadingDialog.dpToPixel(75, context), LoadingDialog.dpToPixel(75, context)));

            TextView mTextView = layout.findViewById(R.id.loading_tips);

            // An empty or null label hides the text view entirely instead of leaving a blank line
            // under the spinner.
            if (TextUtils.isEmpty(mLable)) {
                mTextView.setVisibility(View.GONE);
            } else {
                mTextView.setVisibility(View.VISIBLE);
                mTextView.setText(mLable);
            }

            Window dialogWindow = loadingDialog.getWindow();
            Activity activity = (Activity) context;
            WindowManager windowManager = activity.getWindowManager();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.dimAmount = mDimAmount;
            dialogWindow.setGravity(Gravity.CENTER);
            windowManager.getDefaultDisplay();
            // The changed dimAmount takes effect only once the attributes are written back to the
            // window here.
            dialogWindow.setAttributes(lp);
            //外部点击不能取消
            loadingDialog.setCanceledOnTouchOutside(false);
            return loadingDialog;
        }
    }

    /**
     * Multiplies by the screen density and truncates toward zero; for example, 75 dp at density
     * 2.75 is 206.25 and comes back as 206.
     */
    public static int dpToPixel(float dp, Context ctx) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density);
    }

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
