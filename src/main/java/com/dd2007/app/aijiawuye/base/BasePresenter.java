/*
 * Base presenter that keeps a weak reference to its view and supplies an OkHttp string callback,
 * MyStringCallBack, that every request can share. attachView must run before any request, because
 * getView dereferences mView and attachView is what creates it. If the presenter itself implements
 * DDStringCallBack, attachView also registers it as the listener that receives responses and
 * errors. The callback reads ismShowDialog and progressDialogTitle in onBefore, so those settings
 * apply to requests started after they are changed. On failure it maps the exception to a user
 * message and, on a 401, sends the view to login.
 */
package com.dd2007.app.aijiawuye.base;

import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 描述：控制层基类
 */
@SuppressWarnings("unchecked")
public abstract class BasePresenter<V extends BaseView> {

    /**
     * Stays null until attachView runs, so getView must not be called before then. Being weak, it
     * does not keep the view alive.
     */
    private WeakReference<V> mView = null;

    /**
     * Text passed to showProgressBar in onBefore; it changes only through the two-argument
     * setDialogShow.
     */
    private String progressDialogTitle = "加载中...";

    //统一请求的简化类名，用于调试Log查找
    private String simpleClassname;

    //是否加载对话框
    private boolean ismShowDialog;

    //DDStringCallBack
    private DDStringCallBack mDDStringCallBack;


    /**
     * The progress dialog is on by default; the other constructor lets a subclass turn it off.
     */
    protected BasePresenter() {
        ismShowDialog = true;
    }


    /**
     * With false, onBefore never shows a progress bar, though onError still calls hideProgressBar.
     */
    protected BasePresenter(boolean ismShowDialog) {
        this.ismShowDialog = ismShowDialog;
    }

    public void attachView(V view) {
        // Only presenters that implement DDStringCallBack get the listener and the class name used
        // in logs; for others both stay null, and onResponse only logs.
        if (this instanceof DDStringCallBack) {
            setListenr();
            simpleClassname = getClass().getSimpleName();
        }
        mView = new WeakReference<V>(view);
    }


    /**
     * 初始化 DDStringCallBack
     */
    public void setListenr() {
        // The cast needs this presenter to implement DDStringCallBack; otherwise it throws
        // ClassCastException.
        mDDStringCallBack = (DDStringCallBack) this;
    }

    /**
     * 是否显示对话框
     *
     * @param ismShowDialog
     */
    public void setDialogShow(boolean ismShowDialog) {
        this.ismShowDialog = ismShowDialog;
    }

    /**
     * 是否显示对话框
     *
     * @param ismShowDialog
     */
    public void setDialogShow(boolean ismShowDialog, String progressDialogTitle) {
        this.ismShowDialog = ismShowDialog;
        this.progressDialogTitle = progressDialogTitle;
    }


    /**
     * 格式化错误返回信息
     */
    private String formatResponseString(Exception e, String url) {
        //将错误日志提交到友盟后台
        MobclickAgent.reportError(BaseApplication.getInstance().getApplicationContext(), "错误：" + e.toString() + "  请求URL: " + url);
        // Order matters: ConnectException, UnknownHostException and SocketTimeoutException are all
        // IOException subclasses, so they must be tested before the general IOException branch or
        // they would get its text.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            //网络中断
            return "网络未连接，请检查网络设置";
        } else if (e instanceof SocketTimeoutException) {
            //网络超时
            return "连接超时，请重试";
        } else if (e instanceof IOException) {
            // Status codes are found by substring search in the exception text. For example, a
            // message containing "401" yields the re-login text.
            String temp = e.toString();
            if (temp.contains("404")) {
                // A 404 gets the same generic text as the final fallback of this branch.
                return "网络异常";
            } else if (temp.contains("429")) {
                return "连接失败，请重新再试";
            } else if (temp.contains("401")) {
                return "您的账号在别处登录，请重新登录";
            } else {
                return "网络异常";
            }
        } else {
            // An exception that is not an IOException is shown to the user as its raw toString
            // text.
            return e.toString();
        }
    }

    /**
     * Returns null once the view has been garbage-collected, which is why every callback step
     * checks for null first.
     */
    protected V getView() {
        return mView.get();
    }


    /**
     * 自定义StringCallBack
     */
    public class MyStringCallBack extends StringCallback {

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            // The progress bar is shown only when the view still exists and dialogs are enabled.
            if (getView() != null && ismShowDialog) {
                getView().showProgressBar(progressDialogTitle);
            }
            LogUtils.i("DD2007onBefore", "okhttp: before" + simpleClassname + "-----\nRequestInfoBefore:  requestURL:  " + request.url().toString() + "   requestID:  " + id);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtils.i("DD2007onError", simpleClassname + "----\nRequestInfo:  requestURL:  " + call.request().url().toString() + "    Exception:  " + e.toString() + "   requestID:  " + id);
            // If the view is gone, the error is only logged and is not passed on to the
            // presenter's listener.
            if (getView() != null) {
                getView().hideProgressBar();
                getView().showErrorMsg(formatResponseString(e, call.request().url().toString()));
                if (mDDStringCallBack != null) {
                    // The listener gets the raw request details, not the friendly text, and its
                    // type argument is always 0 here.
                    mDDStringCallBack.onError("RequestInfo:  requestURL:  " + call.request().url().toString() + "    Exception:  " + e.toString() + "   requestID:  " + id, id, 0);
                }

                // This tests the raw exception text, separately from formatResponseString. A 401
                // therefore both shows the message and sends the user to login, then closes the
                // current screen.
                if (e.toString().contains("401")) {
                    getView().startLogin();
                    getView().back();
                }
            } else {
                LogUtils.i("DD2007onError", "okhttp: onError  " + simpleClassname + "-----\nmDDStringCallBack:  null   requestID:  " + id);
            }
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.i("DD2007onResponse", "okhttp: onResponse " + simpleClassname + "---\n" + response + "   requestID:  " + id);
            // The mView test checks that the reference exists, not that the view is still alive.
            // This callback never hides the progress bar after a success.
            if (mDDStringCallBack != null&&mView!=null) {
                mDDStringCallBack.onResponse(response, id);
            } else {
                LogUtils.i("DD2007onResponse", "okhttp: onResponse " + simpleClassname + "-----\nmDDStringCallBack:  null   requestID:  " + id);
            }
        }
    }

    /**
     * StringCallBack 的再次封装
     */
    public interface DDStringCallBack {
        /**
         * onResponse
         *
         * @param response  服务器返回的response
         * @param requestID 请求唯一标识
         */
        void onResponse(String response, int requestID);

        /**
         * onError
         *
         * @param e         错误信息
         * @param requestID 请求唯一标识
         */
        void onError(String e, int requestID, int Type);
    }
}
