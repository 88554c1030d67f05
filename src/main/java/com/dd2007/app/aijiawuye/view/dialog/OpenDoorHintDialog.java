/*
 * Shows a confirm/cancel prompt for door opening. For three specific OpenDoor target ids, it
 * counts down on the confirm button and answers by itself when the count reaches zero. The Builder
 * copies its settings into the dialog, which inflates and wires its views in init(), called from
 * onCreate. A Handler drives the countdown by posting message 1 one second apart. Both buttons,
 * the timeout and onStop remove any pending message, so no further tick runs after them.
 */
package com.dd2007.app.aijiawuye.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.aijiawuye.R;

/**
 * Describe:开门提示消息弹窗
 */

public class OpenDoorHintDialog extends Dialog {

    /**
     * Remaining seconds of the countdown; each handler tick decrements it and shows it in the
     * confirm label.
     */
    private int anewTime;
    private String hint;
    private String tvConfirmHint;
    private String title;
    private String tvCancelHint;
    private Context context;
    /**
     * Kept as a field because the handler rewrites its text on every tick.
     */
    private TextView tvConfirm;
    /**
     * Passed back in every listener call, and compared with the OpenDoor ids to decide whether a
     * countdown runs and which answer the timeout gives.
     */
    private int targetId;
    private AnDialogItemClick mAnDialogItemClick;

    public OpenDoorHintDialog(Builder builder) {
        super(builder.context, R.style.NPDialog);
        this.context = builder.context;
        this.targetId=builder.targetId;
        this.hint = builder.hint;
        this.title=builder.title;
        this.anewTime=builder.anewTime;
        this.tvConfirmHint = builder.tvConfirmHint;
        this.tvCancelHint = builder.tvCancelHint;
        this.mAnDialogItemClick = builder.mAnDialogItemClick;
    }

    public static final class Builder {
        private int targetId;
        private String hint;
        private String title;
        /**
         * Starting countdown in seconds; it is used only when the target id enables the countdown.
         */
        private int anewTime=3;//默认3秒
        private String tvConfirmHint;
        private String tvCancelHint;
        private AnDialogItemClick mAnDialogItemClick;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetId(int targetId) {
            this.targetId = targetId;
            return this;
        }
        /**
         * Returns nothing, unlike the other setters, so it has to be called as a separate
         * statement rather than in a chain.
         */
        public void setTitle(String title) {
            this.title = title;
        }
        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setTvConfirmHint(String tvConfirmHint) {
            this.tvConfirmHint = tvConfirmHint;
            return this;
        }

        public Builder setTvCancelHint(String tvCancelHint) {
            this.tvCancelHint = tvCancelHint;
            return this;
        }
        public Builder setAnewTime(int anewTime) {
            this.anewTime = anewTime;
            return this;
        }

        public Builder setItemClickListener(AnDialogItemClick anDialogItemClick) {
            this.mAnDialogItemClick = anDialogItemClick;
            return this;
        }

        public OpenDoorHintDialog build() {
            return new OpenDoorHintDialog(this);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        // Runs from onCreate, so the views and tvConfirm exist only after the dialog has been
        // created or shown.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_opendoorhint, null);
        setContentView(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_alertDialog_UI_TITLE);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_alertDialog_UI_CONTENT);
        tvConfirm = (TextView) view.findViewById(R.id.tv_alertDialog_UI_COMFIRM);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_alertDialog_UI_CANCLE);
        tvContent.setText(hint);

        // An empty title or cancel text keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(tvCancelHint)) {
            tvCancel.setText(tvCancelHint);
        }

        // Only these three ids start a countdown. With the default of 3 the label reads, for
        // example, "OK(3s)", and the first tick is posted one second later.
        if (targetId==OpenDoor.bleAnewTargetId||targetId==OpenDoor.wifiAnewTargetId
                ||targetId== OpenDoor.superTargetId){
            tvConfirm.setText(tvConfirmHint+"("+anewTime+"s"+")");
            handler.sendEmptyMessageDelayed(1,1000);
        }else{
            tvConfirm.setText(tvConfirmHint);
        }

        // Each button removes the pending tick before answering, so the countdown cannot send a
        // second answer after a click.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeMessages(1);
                mAnDialogItemClick.anDialogComfirm(targetId);
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeMessages(1);
                mAnDialogItemClick.anDialogCancle(targetId);
                dismiss();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the screen width in pixels, so 1080 becomes 864.
        lp.width =  (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8); //设置宽度
        window.setAttributes(lp);
        //外部点击不能取消
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A dialog closed any other way (the back key) stops its countdown too, so no late tick
        // answers for it.
        handler.removeMessages(1);
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs the dialog and runs the ticks there.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With a start of 3, ticks at 1 s, 2 s and 3 s show 2, 1 and 0; at 0 the timeout
            // answers instead of posting another tick.
            anewTime--;
            tvConfirm.setText(tvConfirmHint+"("+anewTime+"s"+")");
            if (anewTime==0){
                handler.removeMessages(1);
                // On timeout the super target is confirmed, while the two retry targets are
                // cancelled.
                if (targetId== OpenDoor.superTargetId){
                    mAnDialogItemClick.anDialogComfirm(targetId);
                }else{
                    mAnDialogItemClick.anDialogCancle(targetId);
                }
                dismiss();
            }else{
                handler.sendEmptyMessageDelayed(1,1000);

            }
        }
    };

    /**
     * Callbacks for the dialog's answers; this dialog never calls the two-argument confirm.
     */
    public interface AnDialogItemClick {
        void anDialogComfirm(int targetId);

        void anDialogComfirm(int targetId, String msg);

        void anDialogCancle(int targetId);

    }
}
