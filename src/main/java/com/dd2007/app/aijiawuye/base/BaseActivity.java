/*
 * Supplies a common base for screens that share one frame layout with a top bar, a network-tip
 * label and a content container, and ties each screen to a presenter. onCreate installs that
 * frame, creates and attaches the presenter, enables left-edge swipe-back and registers with the
 * event bus. Subclasses then call setView to inflate their own layout, which binds annotated views
 * and runs initViews and initEvents. Top-bar clicks reach overridable hooks through
 * onTopMenuClick, and onDestroy unregisters, dismisses the progress HUD and may cancel this
 * screen's HTTP requests.
 */
package com.dd2007.app.aijiawuye.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.UpdateTranparentBg;
import com.dd2007.app.aijiawuye.MVP.activity.login.LoginActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.DownloadService;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventFinishActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.NetworkChangeEvent;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.tools.ui.KprogresshudUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:Activity基类
 */
public abstract class BaseActivity<V extends BaseView, T extends BasePresenter<V>> extends SwipeBackActivity implements BaseView {

    /**
     * Set in onCreate to the runtime simple class name, so each subclass gets its own value;
     * onDestroy uses it as the cancel tag, so only requests tagged with the same name are
     * cancelled.
     */
    public String ClassName;

    /**
     * Defaults to true; setBackNet(false) stops onDestroy from cancelling tagged requests.
     */
    private boolean isBackNet = true;

    public SwipeBackLayout mSwipeBackLayout;
    protected ViewGroup content;
    protected LinearLayout layout_content;
    public RelativeLayout rvHeader;
    /**
     * These four fields are filled only when setView binds views; until then they are null, which
     * is why some setters below check for null.
     */
    @BindView(R.id.tv_network_tip)
    TextView tvNetworkTip;
    @BindView(R.id.btnLeft)
    Button btnLeft;
    @BindView(R.id.btnLeft2)
    Button btnLeft2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Found with findViewById in onCreate, so it is usable before setView, unlike the bound header
     * views.
     */
    public Button btnRight;
    protected View top_bar;
    private ProgressDialog mProgressDialog;
    /**
     * Static, so one value is shared by all activity instances and records the last download event
     * handled.
     */
    private static DownloadService sHandledDownload;
    protected T mPresenter;
    /**
     * When false, network-change events leave the tip label unchanged.
     */
    protected boolean mCheckNetWork = true;

    WindowManager mWindowManager;
    WindowManager.LayoutParams mLayoutParams;

    public void setBackNet(boolean backNet) {
        isBackNet = backNet;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.app_enter, R.anim.app_enter_finish);

        //Android8.0版本适配，否则8.0以上会抛出一个异常
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isTranslucentOrFloating()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //设置字体颜色
        setStateBarTextColor(0);
        // The base layout must be installed before the findViewById lookups below and before
        // setView inflates into content_container.
        setContentView(R.layout.activity_base);
        ClassName = this.getClass().getSimpleName();
        layout_content = findViewById(R.id.content_container);
        btnRight = findViewById(R.id.btnRight);
        top_bar = findViewById(R.id.included_top_bar);
        rvHeader = findViewById(R.id.rv_header);

        // createPresenter must not return null because attachView is called at once; the unchecked
        // cast requires the subclass to implement V.
        mPresenter = createPresenter();
        mPresenter.attachView((V) this);
        setSwipLayoutParams();
        // The guard avoids the bus error for registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    protected abstract T createPresenter();

    private void setSwipLayoutParams() {
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no further bus events reach this screen while it is torn down.
        EventBus.getDefault().unregister(this);
        destoryProgressDailog();
        //Activity销毁时，取消网络请求
        if (isBackNet) {
            OkHttpUtils.getInstance().cancelTag(ClassName);
        }
        hideProgressBar();
        super.onDestroy();
    }

    private void destoryProgressDailog() {
        KprogresshudUtils.dismiss();
    }

    /**
     * 接收服务
     *
     * @param service
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadService(DownloadService service) {
        // Every registered activity receives the same event object; only the first one handles it.
        if (service == sHandledDownload) {
            return;
        }
        // Recording the event before acting makes every other registered screen return early for
        // the same object, so only one install dialog opens; a new event object is handled afresh.
        sHandledDownload = service;
        String path = service.getFilePath();
        // A failed download is still marked handled but opens nothing.
        if (service.isSuccess()) {
            startActivity(new Intent(this, UpdateTranparentBg.class).putExtra("file_path", path).putExtra("type_dialog", 20000));
        }
    }

    /**
     * 启动无参Activity
     *
     * @param clazz
     */
    protected void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    /**
     * 启动有参Activity
     *
     * @param clazz
     * @param bundle
     */
    protected void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        // A null bundle adds no extras; a non-null bundle is merged into the intent's top-level
        // extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 方法描述：设置布局<br>
     *
     * @param resId 布局文件的资源id
     */
    protected void setView(int resId) {
        // If content_container was not found, nothing is inflated, but binding and the init hooks
        // still run.
        if (layout_content != null) {
            content = (ViewGroup) View.inflate(this, resId, null);
            // Clearing first makes a second setView replace the earlier layout instead of stacking
            // both; MATCH_PARENT params make the inflated view fill the container.
            layout_content.removeAllViews();
            layout_content.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Binding happens here rather than in onCreate, so @BindView fields and @OnClick routing
        // work only after setView; initViews and initEvents then run with views bound.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    /**
     * 隐藏头布局条
     */
    protected void hideTopBar(boolean flag) {
        // true hides the bar with GONE so it takes no space; false shows it.
        if (!flag) {
            top_bar.setVisibility(View.VISIBLE);
        } else {
            top_bar.setVisibility(View.GONE);
        }
    }

    protected void showShortToast(int res) {
        ToastUtils.showShort(getString(res));
    }

    protected void showShortToast(String str) {
        ToastUtils.showShort(str);
    }

    public void showLongToast(int str) {
        ToastUtils.showLong(getString(str));
    }

    public void showLongToast(String str) {
        ToastUtils.showLong(str);
    }

    /**
     * 方法描述：启动<br>
     *
     * @param cls    启动跳转的activity
     * @param bundle bundle
     * @param key    键值
     */
    protected void startActivity(Class<?> cls, @NonNull Bundle bundle, @NonNull String key) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // Unlike the two-argument overload, the bundle is nested under key rather than merged, so
        // the receiver must read it back with that key.
        intent.putExtra(key, bundle);
        startActivity(intent);
    }

    /**
     * 带隐士Mode启动无参Activity
     *
     * @param action
     */
    protected void startActivity(String action) {
        startActivity(action, null);
    }

    /**
     * 带隐士Mode启动带参Activity
     *
     * @param action
     * @param bundle
     */
    protected void startActivity(String action, Bundle bundle) {

        Intent intent = new Intent();
        // The target is resolved by action alone, with no explicit class.
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 设置左按钮显示的图标
     *
     * @param resId
     */
    public void setLeftButtonImage(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; otherwise the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnLeft.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 设置左按钮2显示的图标
     *
     * @param resId
     */
    public void setLeftButton2Image(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnLeft2.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 设置左按钮显示的标题
     *
     * @param text
     */
    public void setLeftButtonText(String text) {
        // Concatenating with an empty string makes a null argument display as the text "null".
        btnLeft.setText("" + text);
    }

    /**
     * 设置左按钮显示的标题
     *
     * @param resId
     */
    public void setLeftButtonText(int resId) {
        btnLeft.setText(resId);
        ;
    }

    /**
     * 设置右按钮显示的图标
     *
     * @param resId
     */
    public void setRightButtonImage(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The drawable goes in the right slot, so it appears after the button text.
        btnRight.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 设置右按钮显示的标题
     *
     * @param text
     */
    public void setRightButtonText(String text) {
        btnRight.setText("" + text);
    }

    public void setRightTextColor(int color) {
        if (btnRight != null) {
            // color is a resource id resolved through content, so setView must have run first.
            btnRight.setTextColor(content.getResources().getColor(color));
        }

    }

    /**
     * 设置右按钮显示的标题
     *
     * @param resId
     */
    public void setRightButtonText(int resId) {
        btnRight.setText(resId);
    }

    /**
     * 设置头布局中间显示的标题
     *
     * @param text
     */
    public void setTopTitle(String text) {
        if (tvTitle != null) {
            tvTitle.setText("" + text);
        }
    }

    /**
     *
     * 设置头布局中间显示的标题
     * @param resId
     */
    public void setTopTitle(int resId) {
        tvTitle.setText(resId);
    }

    /**
     * 设置头布局中间显示的图标
     *
     * @param resId
     */
    public void setTopTitleImage(int resId) {
        if (null != tvTitle) {
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * 设置状态栏的高度，非沉浸式设计需要
     */
    public void setStatusbar(Activity activity) {
        View statusbar = findViewById(R.id.SysStatusBar);
        // Width 0 with a height equal to the status bar makes this view act as a vertical spacer
        // under the status bar.
        android.view.ViewGroup.LayoutParams params = statusbar.getLayoutParams();
        params.width = 0;
        params.height = getStatusHeight(activity);
        statusbar.setLayoutParams(params);
    }

    /**
     * 设置状态栏字体颜色
     */
    private void setStateBarTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            if (color == R.color.white) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                // LIGHT_STATUS_BAR asks for dark status-bar icons, and LAYOUT_FULLSCREEN lets the
                // layout extend under the status bar.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            }
        } else if (isFlymeV4OrAbove()) {
            setFlymeUI(true);
        }
    }

    /**
     * flyme 4 以上
     *
     * @return
     */
    private static boolean isFlymeV4OrAbove() {
        String displayId = Build.DISPLAY;
        if (!TextUtils.isEmpty(displayId) && displayId.contains("Flyme")) {
            String[] displays = displayId.split(" ");
            for (String display : displays) {
                if (display.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
     * 设置魅族状态栏字体图标颜色
     */
    public void setFlymeUI(boolean isDark) {
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both fields are read by reflection; if either is missing, the exception is caught
            // and the window attributes are left unchanged.
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // OR sets the dark-icon bit; AND with its complement clears it, leaving other bits as
            // they were.
            if (isDark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Changes to lp take effect only when the params are written back to the window.
            window.setAttributes(lp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 用反射方法获取状态栏高度
     *
     * @param activity
     * @return
     */
    public int getStatusHeight(Activity activity) {
        int statusBarHeight = 0;
        Rect frame = new Rect();
        // frame.top is the status-bar height only after the window is laid out; before that it is
        // 0, which triggers the fallback below.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;
        /**获取状态栏高度**/
        if (0 == statusBarHeight) {
            try {
                // The fallback reads the platform's internal dimen id by reflection and converts
                // it to pixels; if it fails, 0 is returned.
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                statusBarHeight = activity.getResources().getDimensionPixelSize(height);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | IllegalArgumentException | SecurityException | NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }


    /**
     * 设置状态栏背景色
     */
    public void setStatusColor(int color) {
        // This colors the top bar view, not the system status bar, and resolves color through
        // content, so setView must have run first.
        top_bar.setBackgroundColor(content.getResources().getColor(color));
    }

    /**
     * 设置头布局中间显示的标题颜色
     */
    @Override
    public void setTitleColor(int color) {
        if (null != tvTitle) {
            tvTitle.setTextColor(content.getResources().getColor(color));
        }
    }

    /**
     * 点击事件监听处理
     *
     * @param view
     */
    @OnClick({R.id.btnLeft, R.id.btnLeft2, R.id.tvTitle, R.id.btnRight})
    public void onTopMenuClick(View view) {
        // Ids not listed do nothing; btnRight reaches here through the listener set at binding,
        // even though its field comes from findViewById.
        switch (view.getId()) {
            case R.id.btnRight:
                //右按钮按下
                onRightButtonClick(view);
                break;
            case R.id.btnLeft:
                onLeftButtonClick(view);
                break;
            case R.id.btnLeft2:
                onLeftButton2Click(view);
                break;
            case R.id.tvTitle:
                onTitleClick(view);
                break;
        }
    }

    // 点击中间按钮事件

    public void onTitleClick(View view) {

    }

    /**
     * 点击右按钮事件
     *
     * @param view
     */
    public void onRightButtonClick(View view) {

    }

    /**
     * 点击左按钮事件
     *
     * @param view
     */
    public void onLeftButtonClick(View view) {
        // After finish the exit animation is replaced; subclasses override this to intercept both
        // the back button and the system back key.
        this.finish();
        overridePendingTransition(0, R.anim.app_exit_finish);
    }

    /**
     * 点击左按钮事件
     *
     * @param view
     */
    public void onLeftButton2Click(View view) {
        this.finish();
        overridePendingTransition(0, R.anim.app_exit_finish);
    }

    /**
     * 点击系统后退按钮
     */
    @Override
    public void onBackPressed() {
        // The view argument is null here, so overrides of onLeftButtonClick must not depend on it.
        onLeftButtonClick(null);
    }

    protected abstract void initViews();

    /**
     * 初始化事件监听
     */
    protected abstract void initEvents();

    public void onPause() {
        // This pause hook pairs with the analytics call in onResume for per-screen time tracking.
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPause(this);
    }

    public void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 网络请求错误 调用的方法
     */
    @Override
    public void onRefreshError() {

    }

    @Override
    public void showProgressBar() {
        KprogresshudUtils.show(this);
    }

    private void initProgressDailog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this, 0);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void showProgressBar(String message) {
        KprogresshudUtils.show(this, message);
    }

    private void initProgressDailog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this, 0);
            mProgressDialog.setMessage(TextUtils.isEmpty(message) ? "加载中，请稍后" : message);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgressBar() {
        destoryProgressDailog();
    }

    @Override
    public void showMsg(String msg) {
        this.hideProgressBar();
        // Changing the default toast maker's gravity affects every later ToastUtils toast, not
        // just this one; a null or empty msg only hides the progress bar.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void showMsg(int msgId) {
        this.hideProgressBar();
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        // Unlike the String overload, there is no empty check; msgId must be a valid string
        // resource.
        ToastUtils.showShort(msgId);
    }

    @Override
    public void showErrorMsg(String msg) {
        this.hideProgressBar();
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void back() {
        this.finish();
    }

    // 跳转到登录
    @Override
    public void startLogin() {
        BaseApplication.getUser_2();
        // Local user data and the analytics profile are cleared, then EventFinishActivity(true) is
        // posted so other subscribed screens can react before the login screen opens.
        ORMUtils.clearUserInfo();
        MobclickAgent.onProfileSignOff();
        EventBus.getDefault().post(new EventFinishActivity(true));
        DDSP.setIsFirstGo(false);
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP finishes any activities above an existing LoginActivity in the task rather
        // than stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    // 解绑推送
    private void unRegisterPushAlias() {
        PushAgent.getInstance(BaseApplication.getContext()).deleteAlias(BaseApplication.getUser_2().getUserId(), "userId",
                new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                    }
                });

    }

    public static void hideSoftInput(BaseActivity activity, EditText editText) {
        try {
            // Any exception, such as a null editText, is caught and printed, so a failure leaves
            // the keyboard as it was.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听网络变化
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        hasNetWork(event.isConnected);
    }

    /**
     * 网络状态{true:有网络，false：无网络}
     *
     * @param flag
     */
    private void hasNetWork(boolean flag) {
        // tvNetworkTip is bound in setView, so a network event arriving before setView would find
        // it null.
        if (isCheckNetWork()) {
            if (flag) {
                tvNetworkTip.setVisibility(View.GONE);
            } else {
                tvNetworkTip.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 设置BaseActivity的网络请求
     *
     * @param flag
     */
    public void setCheckNetWork(boolean flag) {
        this.mCheckNetWork = flag;
    }

    /**
     * 返回BaseActivity中的网络请求状态
     *
     * @return
     */
    public boolean isCheckNetWork() {
        return mCheckNetWork;
    }

    @Override
    public Resources getResources() {
        // Forcing fontScale to 1.0 keeps layouts at design size whatever the system font setting;
        // for example, 1.3 is reset to 1.0 and the configuration is updated, while a scale already
        // at 1.0 skips the update.
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null && config.fontScale != 1.0f) {
                config.fontScale = 1.0f;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    public void showOpenDoorProgressBar(int status) {
        KprogresshudUtils.showOpeningDoor(this, status);
    }

    @Override
    public void hideOpenDoorProgressBar(boolean status) {
        KprogresshudUtils.dismissOpenDooeDialog(status);
    }

    /**
     * 检查当前的Activity是否为透明或浮动
     *
     * @return true if translucent or floating, false otherwise
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // This reads the hidden Window styleable array, obtains the theme's values and calls
            // the hidden static ActivityInfo.isTranslucentOrFloating; any reflective failure is
            // caught and false is returned, so onCreate then locks portrait.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window")
                    .get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return isTranslucentOrFloating;
    }
}
