package com.dd2007.app.aijiawuye.adapter.smart.talkback;

import a.a.a.b.a_2;
import a.a.d_2;
import a.a.e_2;
import a.a.f_2;
import a.a.g_2;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.tools.BitmapUtils;
import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.VisitorsInfo;

import org.b.d;

/**
 * Lists visitor door-open records in the same row layout as the call records.
 */
public class OpenRecordAdapter extends BaseQuickAdapter<VisitorsInfo, BaseViewHolder> {
    public OpenRecordAdapter() {
        super(R.layout.listitem_talkback_callrecord, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, VisitorsInfo item) {
        bindOpenRecord(helper, item);
    }

    /**
     * info and ivVisitor are final because the download and display callbacks below capture them.
     */
    protected void bindOpenRecord(BaseViewHolder helper, final VisitorsInfo info){
        helper.setText(R.id.tv_home_name, info.getDoor_name());
        helper.setText(R.id.tv_call_data,info.getOpen_type_info()+" "+info.getDate()+" "+info.getTime());
        // Registers the snapshot image as a child click target, so the adapter's item-child click
        // listener receives taps on it.
        helper.addOnClickListener(R.id.iv_visitor);
        final ImageView ivVisitor = helper.getView(R.id.iv_visitor);

        //***异步下载图片显示
        d_2.a(new f_2<Bitmap>() {
            @Override
            public void subscribe(final e_2<Bitmap> emitter) throws Exception {
                // Goes through the application-wide JalneLix API instance, so this needs
                // BaseApplication.sJalnelixApi to be set before the list binds.
                BaseApplication.sJalnelixApi.dowloadImage(info.getImg_url(), new JalnelixAPICallBack<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        emitBitmap(response);
                    }

                    // The downloaded bitmap is run through BitmapUtils.processBitmap before it is
                    // handed on, so the view never gets the raw image.
                    public void emitBitmap(Bitmap response) {
                        Log.e("jdoe", "------HuHuTonWaitFragment-------dowloadImage success.");
                        emitter.a(BitmapUtils.processBitmap(response));
                        emitter.v_();
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        Log.e("jdoe", "------HuHuTonWaitFragment-------dowloadImage error.");
                        emitter.a(throwable);
                        emitter.v_();
                    }
                });
            }
        }, a.a.a_2.ERROR)
                .b(a.a.i.a_2.a())
                .a(a_2.a())
                .a(new g_2<Bitmap>() {
                    @Override
                    public void onSubscribe(d s) {
                        s.a(1L);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        showBitmap(bitmap);
                    }

                    // Sets the image on the view captured in this bind.
                    public void showBitmap(Bitmap bitmap){
                        ivVisitor.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }


}
