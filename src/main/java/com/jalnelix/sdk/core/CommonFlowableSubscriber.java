/*
 * Base RxJava subscriber that asks for unbounded demand, resets the shared RequestCounter.count to
 * 0 on subscribe and on completion, and then hands off to the subclass's onStart. A raw error is
 * logged with its cause message and converted by ExceptionHandler into a CustomerThrowable for the
 * subclass's onError. onComplete is then called so the counter reset also happens on failure.
 */
package com.jalnelix.sdk.core;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

import com.jalnelix.log.Logger;
import com.jalnelix.sdk.core.net.request.RequestCounter;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.core.exception.ExceptionHandler;

/**
 * 默认Flowable订阅
 */
public abstract class CommonFlowableSubscriber<T> implements FlowableSubscriber<T> {

    private final static String TAG = "CommonFlowableSubscriber";

    private Subscription mSubscription;

    public Subscription getSubscription() {
        return mSubscription;
    }

    /**
     * Does nothing before onSubscribe has stored a subscription.
     */
    public void cancel() {
        if (mSubscription != null) {
            mSubscription.cancel();
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        mSubscription = s;
        // Long.MAX_VALUE is unbounded demand, so the upstream may emit without waiting for further
        // requests.
        mSubscription.request(Long.MAX_VALUE);
        RequestCounter.count = 0;
        onStart();
    }

    @Override
    public final void onError(Throwable e) {
        if (e != null && e.getMessage() != null) {
            Logger.error(TAG, e.getMessage());
        } else {
            Logger.error(TAG, "Throwable  || Message == Null");
        }

        String causeMessage = "";
        if (e.getCause() != null) {
            causeMessage = e.getCause().getMessage();
        }
        Logger.info( TAG, "--> " + causeMessage);
        // Subclasses overriding onComplete must call super, or the counter reset here and after
        // errors is lost.
        onError(ExceptionHandler.handleException(e));
        onComplete();
    }

    @Override
    public void onComplete() {
        RequestCounter.count = 0;
    }

    /**
     * 相当于onSubscribe()，在这里，可以做一些准备操作，如显示正在加载对话框
     */
    public abstract void onStart();

    /**
     * 错误回调
     */
    public abstract void onError(CustomerThrowable e);
}
