/*
 * Shows an order's consumption code both as text and as a QR image. initViews reads the code and
 * the order number from the launching intent and wraps them in a CodeBean. GsonUtils turns that
 * bean into JSON, and a background thread encodes the JSON into an 800-pixel QR bitmap. The thread
 * stores the bitmap in a static field and then sends an empty message. The handler, running on the
 * thread that created it, puts that bitmap into the image view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.consumerCode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CodeBean;
import com.dd2007.app.aijiawuye.tools.GsonUtils;

public class ConsumerCodeActivity extends BaseActivity {
    @BindView(R.id.tv_consumer_code)
    TextView tvConsumerCode;
    @BindView(R.id.iv_consumer_code)
    ImageView ivConsumerCode;

    /**
     * Written by the worker thread and read by the handler; the message is sent only after the
     * assignment, so handleMessage sees the finished bitmap.
     */
    private static Bitmap bitmap;
    private Thread mThread;
    /**
     * Built without a Looper argument, so it is bound to the thread that constructs the activity,
     * and handleMessage runs there; the message's what-value is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //显示二维码
            ivConsumerCode.setImageBitmap(bitmap);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_consumer_code);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter() {};
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("消费码");
        setLeftButtonImage(R.mipmap.ic_back_black);

        // Missing extras come back as null, and string concatenation then shows the label text
        // ending in "null".
        String consumerCode = getIntent().getStringExtra("consumerCode");
        String orderNo = getIntent().getStringExtra("orderNo");

        CodeBean erm = new CodeBean();
        CodeBean.DshPayNoBean dshPayNoBean = new CodeBean.DshPayNoBean();
        dshPayNoBean.setDsdconsumerCode(consumerCode);
        dshPayNoBean.setDshorderNo(orderNo);
        erm.setDshPayNo(dshPayNoBean);

        tvConsumerCode.setText("消费码："+consumerCode);
        //生成二维码
        if (mThread == null) {
            // A thread is created only when none exists yet; start then runs MRunable once to
            // encode the JSON and signal the handler.
            mThread = new Thread(new MRunable(GsonUtils.getInstance().toJson(erm)));
        }
        mThread.start();
    }

    @Override
    protected void initEvents() {

    }

    // 线程，生成二维码
    private class MRunable implements Runnable {
        private String erm;

        public MRunable(String erm) {
            this.erm = erm;
        }

        @Override
        public void run() {
            bitmap = QRCodeEncoder.syncEncodeQRCode(erm, 800);
            mHandler.sendEmptyMessage(0);
        }
    }
}
