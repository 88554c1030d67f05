/*
 * Base fragment for MVP screens: onCreate takes the subclass's presenter from createPresenter and
 * attaches this fragment as its view, and onDestroy dismisses the progress HUD and, unless
 * setBackNet(false) was called, cancels every OkHttpUtils request tagged with ClassName. BaseModel
 * tags its request builders with the class name it is constructed with, so requests built with
 * this fragment's simple name are the ones cancelled. The BaseView callbacks send loading
 * indicators to KprogresshudUtils and messages to short toasts, closing the HUD first. startLogin
 * clears the stored user, posts an EventFinishActivity and opens LoginActivity.
 */
package com.dd2007.app.aijiawuye.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.login.LoginActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventFinishActivity;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.tools.ui.KprogresshudUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

public abstract class BaseFragment<V extends BaseView, T extends BasePresenter<V>> extends Fragment implements BaseView {

    /**
     * Simple class name of the concrete subclass, set in onCreate and used as the cancel tag in
     * onDestroy; null before onCreate runs.
     */
    public String ClassName;

    private ProgressDialog mProgressDialog;
    /**
     * True by default, so onDestroy cancels pending requests tagged with ClassName;
     * setBackNet(false) lets those requests outlive the fragment.
     */
    private boolean isBackNet = true;
    private Activity mActivity;  //核心变量Activity
    protected T mPresenter;

    protected abstract T createPresenter();

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 初始化监听器
     */
    protected abstract void initEvents();

    /**
     * @param activity onAttach() 中 activity 是当前Fragment所在的Activity
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast requires the host context to be an Activity; this stored reference is the
        // source context for the startActivity helpers below.
        mActivity = (Activity) activity;
    }

    /**
     * @param activityName 要跳转的Activity类
     *                     该方法同startActivity()
     * @see Activity#startActivity(Intent)
     */
    protected void startActivity(Class<?> activityName) {
        // Delegates with a null bundle, so the Intent carries no extras.
        startActivity(activityName, null);
    }

    /**
     * @param activityName 要跳转的Activity类
     * @param bundle       数据
     *                     该方法同startActivity(Intent)
     * @see Activity#startActivity(Intent)
     */
    protected void startActivity(Class<?> activityName, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mActivity, activityName);
        // A null bundle leaves the Intent without extras; otherwise each entry is copied as a
        // top-level extra.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 该方法同startActivity(Intent)
     *
     * @param activityName 要跳转的Activity类
     * @param bundle       要传递的数据
     * @param key          数据对应的key
     */
    protected void startActivity(Class<?> activityName, Bundle bundle, String key) {
        Intent intent = new Intent();
        intent.setClass(mActivity, activityName);
        // Unlike the two-argument overload, the whole bundle is nested under key, so the target
        // reads it with getBundleExtra(key).
        if (bundle != null)
            intent.putExtra(key, bundle);
        startActivity(intent);
    }

    /**
     * 该方法同 场startActivity(Intent)
     *
     * @param action 要被跳转Activity的所设定的Action(在清单文件中设置)
     */
    protected void startActivity(String action) {
        startActivity(action, null);
    }

    /**
     * 该方法同 场startActivity(Intent)
     *
     * @param action 要被跳转Activity的所设定的Action(在清单文件中设置)
     * @param bundle 要传递的数据
     */
    protected void startActivity(String action, Bundle bundle) {
        Intent intent = new Intent();
        // Only the action is set, so the system picks the target from intent filters declared for
        // that action.
        intent.setAction(action);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * @param rootView 该 Fragment绑定的视图
     * @param activity 当前Fragment所在的Activity
     */
    public void setStatusbar(View rootView, Activity activity) {
        // Below KitKat the placeholder keeps the height from its layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // rootView must contain a view with id SysStatusBar, otherwise getLayoutParams is
            // called on null.
            View view = rootView.findViewById(R.id.SysStatusBar);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = getStatusHeight(activity);
            view.setLayoutParams(params);
        }
    }

    /**
     * @param activity 当前Fragment所在的Activity
     * @return 状态栏的高度
     */
    public int getStatusHeight(Activity activity) {
        // 获取状态栏高度
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Once the window is laid out, the top of the visible display frame equals the status bar
        // height; before layout it is 0.
        int statusBarHeight = frame.top;

        // Fallback for an unmeasured window: reads the framework's status_bar_height dimension id
        // by reflection and converts it to pixels for the current density.
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int dimenId = Integer.parseInt(field.get(o).toString());
                statusBarHeight = activity.getResources().getDimensionPixelSize(dimenId);
            } catch (ClassNotFoundException | IllegalAccessException | java.lang.InstantiationException | IllegalArgumentException | SecurityException | NoSuchFieldException e) {
                // On any reflection failure the stack trace is printed and the height stays 0.
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }


    @Override
    public void showProgressBar() {
        Context context = getContext();
        // getContext is null while the fragment is detached, so the HUD is shown only while
        // attached.
        if (context != null) {
            KprogresshudUtils.show(context);
        }
    }

    private void initProgressDailog() {
        if (getActivity() != null) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(mActivity, 0);
                mProgressDialog.setMessage("加载中..");
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            if (!mProgressDialog.isShowing()) mProgressDialog.show();
        }
    }

    @Override
    public void showProgressBar(String message) {
        Context context = getContext();
        if (context != null) {
            KprogresshudUtils.show(context, message);
        }
    }

    @Override
    public void hideProgressBar() {
        // Closes the same KprogresshudUtils HUD that both showProgressBar overloads open.
        destoryProgressDailog();
    }

    @Override
    public void showMsg(String message) {
        // The HUD is closed before the toast; a null or empty message only closes it.
        hideProgressBar();
        if (!TextUtils.isEmpty(message))
            ToastUtils.showShort(message);
    }

    @Override
    public void showMsg(int message) {
        hideProgressBar();
        // message is a string resource id.
        ToastUtils.showShort(message);
    }

    @Override
    public void showErrorMsg(String message) {
        hideProgressBar();
        if (!TextUtils.isEmpty(message))
            ToastUtils.showShort(message);
    }

    @Override
    public void onRefreshError() {

    }

    @Override
    public void back() {

    }

    @Override
    public Context getContext() {
        // Returns the fragment's context, which is null while detached; showProgressBar relies on
        // that to skip the HUD.
        return super.getContext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassName = getClass().getSimpleName();
        // createPresenter may return null; then no view is attached and mPresenter stays null for
        // the subclass.
        mPresenter = createPresenter();
        if (mPresenter != null)
            mPresenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        // HUD is dismissed before requests are cancelled and before super.onDestroy runs.
        destoryProgressDailog();
        if (isBackNet) {
            // Cancels requests tagged with this fragment's simple class name, so their callbacks
            // do not reach a destroyed fragment.
            OkHttpUtils.getInstance().cancelTag(ClassName);
        }
        super.onDestroy();
    }

    private void destoryProgressDailog() {
        KprogresshudUtils.dismiss();
    }



    /**
     * 开门动画相关
     *
     * @param doorId
     */
    @Override
    public void showOpenDoorProgressBar(int doorId) {
        // doorId is passed with the current context to KprogresshudUtils.showOpeningDoor.
        KprogresshudUtils.showOpeningDoor(getContext(), doorId);
    }

    @Override
    public void hideOpenDoorProgressBar(boolean isSuccessful) {
        // isSuccessful is forwarded to KprogresshudUtils when closing the door dialog.
        KprogresshudUtils.dismissOpenDooeDialog(isSuccessful);
    }

    public void setBackNet(boolean backNet) {
        isBackNet = backNet;
    }

    @Override
    public void startLogin() {
        BaseApplication.getUser_2();
        // Sign-out order: stored user info is cleared and the analytics profile signed off, then
        // EventFinishActivity(true) is posted on the default EventBus, the first-go flag is reset,
        // and LoginActivity is started last.
        ORMUtils.clearUserInfo();
        MobclickAgent.onProfileSignOff();
        EventBus.getDefault().post(new EventFinishActivity(true));
        DDSP.setIsFirstGo(false);
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // CLEAR_TOP finishes the activities above an existing LoginActivity in the task instead of
        // stacking a new one on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void unRegisterPushAlias() {
        PushAgent.getInstance(BaseApplication.getContext()).deleteAlias(BaseApplication.getUser_2().getUserId(), "userId", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccessful, String message) {

            }
        });
    }

}
