/*
 * Binds door-open records into the same row layout as the call records and loads each record's
 * snapshot in the background. Each bind first cancels any download Subscription stored on the
 * image view's tag. It then wraps the SDK's callback download in a Flowable that runs on the io
 * scheduler and delivers on the main thread, and stores the new Subscription on the tag so a later
 * rebind of this recycled row can cancel it. A downloaded bitmap goes through
 * BitmapUtils.processBitmap before it is shown, and a failure clears the image.
 */
package com.dd2007.app.aijiawuye.adapter.smart.talkback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;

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

import org.reactivestreams.Subscription;

public class OpenRecordAdapter extends BaseQuickAdapter<VisitorsInfo, BaseViewHolder> {
    public OpenRecordAdapter() {
        super(R.layout.listitem_talkback_callrecord, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, VisitorsInfo item) {
        bindOpenRecord(helper, item);
    }

    protected void bindOpenRecord(BaseViewHolder helper, final VisitorsInfo info){
        helper.setText(R.id.tv_home_name, info.getDoor_name());
        helper.setText(R.id.tv_call_data,info.getOpen_type_info()+" "+info.getDate()+" "+info.getTime());
        // Lets the adapter's item-child click listener receive taps on the snapshot image.
        helper.addOnClickListener(R.id.iv_visitor);
        final ImageView ivVisitor = helper.getView(R.id.iv_visitor);
        // The tag, keyed by the view's own id, holds the Subscription from this row's previous
        // bind; cancelling it keeps an older download from filling the view with another record's
        // image.
        Object previous = ivVisitor.getTag(R.id.iv_visitor);
        if (previous instanceof Subscription) {
            ((Subscription) previous).cancel();
        }

        //***异步下载图片显示
        Flowable.create(new FlowableOnSubscribe<Bitmap>() {
            // Runs on an io thread because of subscribeOn. A success emits one bitmap, which fits
            // the single request made in onSubscribe under the ERROR backpressure strategy.
            @Override
            public void subscribe(final FlowableEmitter<Bitmap> emitter) throws Exception {
                // Goes through the application-wide JalneLix API instance, so this needs
                // BaseApplication.sJalnelixApi to be set before the list binds.
                BaseApplication.sJalnelixApi.dowloadImage(info.getImg_url(), new JalnelixAPICallBack<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        emitBitmap(response);
                    }

                    // Emits the processed bitmap and then completes, ending the stream after one
                    // item.
                    public void emitBitmap(Bitmap response) {
                        Log.e("jdoe", "------HuHuTonWaitFragment-------dowloadImage success.");
                        emitter.onNext(BitmapUtils.processBitmap(response));
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(CustomerThrowable throwable) {
                        Log.e("jdoe", "------HuHuTonWaitFragment-------dowloadImage error.");
                        // Skips the error once the row's subscription has been cancelled, which
                        // happens when the view is rebound to another record.
                        if (!emitter.isCancelled()) {
                            emitter.onError(throwable);
                            emitter.onComplete();
                        }
                    }
                });
            }
        }, io.reactivex.BackpressureStrategy.ERROR)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<Bitmap>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Stored before requesting, so the next bind of this view finds it and can
                        // cancel the download.
                        ivVisitor.setTag(R.id.iv_visitor, s);
                        s.request(1L);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        showBitmap(bitmap);
                    }

                    public void showBitmap(Bitmap bitmap){
                        ivVisitor.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Clears the picture so a failed download does not leave an earlier
                        // record's image showing in this recycled view.
                        ivVisitor.setImageDrawable(null);
                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }


}
