/*
 * Base activity for landscape MVP screens: onCreate locks the orientation to landscape, installs
 * the activity_base shell with its top bar and content container, records ClassName and attaches
 * the presenter from createPresenter. A subclass then calls setView with its own layout, which
 * inflates it into the container, binds ButterKnife fields and clicks, and only then runs
 * initViews and initEvents. Top-bar clicks reach onTopMenuClick and dispatch to overridable hooks,
 * the left one finishing the activity by default. onDestroy dismisses the progress HUD and cancels
 * OkHttpUtils requests tagged with ClassName.
 */
package com.dd2007.app.aijiawuye.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.login.LoginActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventFinishActivity;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.tools.ui.KprogresshudUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

public abstract class BaseLandscapeActivity<V extends BaseView, T extends BasePresenter<V>> extends AppCompatActivity implements BaseView {
    /**
     * Simple name of the concrete subclass, used as the request tag cancelled in onDestroy.
     */
    public String ClassName;
    /**
     * Root of the subclass layout inflated by setView; null until setView runs with a container
     * present, and read by setStatusColor and setTitleColor to resolve colors.
     */
    protected ViewGroup content;
    /**
     * Container inside activity_base that holds the subclass layout.
     */
    protected LinearLayout layout_content;

    /**
     * btnLeft and tvTitle are filled by ButterKnife.bind inside setView, so they are null before
     * it runs.
     */
    @BindView(R.id.btnLeft)
    Button btnLeft;
    /**
     * Looked up directly in onCreate, so it is usable before setView.
     */
    public Button btnRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Included top bar that hideTopBar shows or hides.
     */
    protected View top_bar;

    protected T mPresenter;

    protected abstract T createPresenter();

    protected abstract void initViews();

    protected abstract void initEvents();

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forces landscape regardless of device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_base);

        ClassName = getClass().getSimpleName();
        layout_content = findViewById(R.id.content_container);
        btnRight = findViewById(R.id.btnRight);
        top_bar = findViewById(R.id.included_top_bar);
        mPresenter = createPresenter();
        // No null check here, so createPresenter must return a non-null presenter.
        mPresenter.attachView((V) this);
    }

    private void initProgressDailog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this, 0);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) mProgressDialog.show();
    }

    private void destoryProgressDailog() {
        KprogresshudUtils.dismiss();
    }


    @Override
    protected void onDestroy() {
        // super.onDestroy runs first; then the HUD is dismissed, tagged requests are cancelled,
        // and hideProgressBar dismisses the HUD once more.
        super.onDestroy();
        destoryProgressDailog();
        OkHttpUtils.getInstance().cancelTag(ClassName);
        hideProgressBar();
    }

    protected void setView(int layoutResID) {
        // Without the container the layout is not inflated, but binding and both init hooks still
        // run.
        if (layout_content != null) {
            // Inflated with no parent, so the root's own layout params are replaced by
            // MATCH_PARENT in both directions when it is added.
            content = (ViewGroup) View.inflate(this, layoutResID, null);
            layout_content.removeAllViews();
            layout_content.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        }
        // Binding after the subclass layout is in place lets ButterKnife find views in both the
        // shell and the subclass layout.
        ButterKnife.bind(this);
        // initViews runs before initEvents, so listeners can rely on views already set up.
        initViews();
        initEvents();
    }

    protected void hideTopBar(boolean flag) {
        // flag true hides the bar with GONE so it takes no space; false shows it.
        if (!flag) {
            top_bar.setVisibility(View.VISIBLE);
        } else {
            top_bar.setVisibility(View.GONE);
        }
    }

    protected void showShortToast(int msgId) {
        // Resolves the string resource id before showing the toast.
        String str = getString(msgId);
        ToastUtils.showShort(str);
    }


    protected void showShortToast(String str) {
        ToastUtils.showShort(str);
    }

    public void showLongToast(int msgId) {
        String str = getString(msgId);
        ToastUtils.showLong(str);
    }


    public void showLongToast(String str) {
        ToastUtils.showLong(str);
    }

    protected void startActivity(Class<?> activityName) {
        startActivity(activityName, null);
    }

    protected void startActivity(Class<?> activityName, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, activityName);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void startActivity(Class<?> activityName, @NonNull Bundle bundle, @NonNull String key) {
        Intent intent = new Intent();
        intent.setClass(this, activityName);
        // The bundle is nested as one extra under key rather than copied as top-level extras.
        if (bundle != null) {
            intent.putExtra(key, bundle);
        }
        startActivity(intent);
    }

    protected void startActivity(String action) {
        startActivity(action, null);
    }

    protected void startActivity(String action, Bundle bundle) {
        Intent intent = new Intent();
        // Only the action is set, so the target is resolved from intent filters.
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 设置顶部左边按钮图片
     *
     * @param leftImage
     */
    public void setLeftButtonImage(int leftImage) {
        Drawable left = getResources().getDrawable(leftImage);
        // setCompoundDrawables draws nothing for a drawable with empty bounds, so bounds are set
        // to the drawable's minimum size first.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());

        // Puts the image at the left of the button text and clears the top, right and bottom
        // drawables.
        btnLeft.setCompoundDrawables(left, null, null, null);
    }

    /**
     * 设置顶部左边按钮文字
     *
     * @param leftText
     */
    public void setLeftButtonText(String leftText) {
        // Concatenating with an empty string shows a null argument as the text null.
        btnLeft.setText("" + leftText);
    }

    public void setLeftButtonText(int leftText) {
        // leftText is a string resource id.
        btnLeft.setText(leftText);
    }

    /**
     * 设置顶部右边按钮图片
     *
     * @param rightImage
     */
    public void setRightButtonImage(int rightImage) {
        Drawable right = getResources().getDrawable(rightImage);
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());

        // Puts the image after the button text and clears the other compound drawables.
        btnRight.setCompoundDrawables(null, null, right, null);
    }

    /**
     * 设置顶部右边按钮文字
     *
     * @param rightText
     */
    public void setRightButtonText(String rightText) {
        btnRight.setText("" + rightText);
    }

    public void setRightButtonText(int rightText) {
        btnRight.setText(rightText);
    }

    /**
     * 设置顶部标题
     *
     * @param title
     */
    public void setTopTitle(String title) {
        // Guards for tvTitle being null before setView binds it.
        if (tvTitle != null)
            tvTitle.setText("" + title);
    }

    public void setTopTitle(int title) {
        // No null check, so this overload needs setView to have run.
        tvTitle.setText(title);
    }

    /**
     * 设置顶部标题图片
     *
     * @param titleImage
     */
    public void setTopTitleImage(int titleImage) {
        if (tvTitle != null) {
            Drawable title = getResources().getDrawable(titleImage);
            title.setBounds(0, 0, title.getMinimumWidth(), title.getMinimumHeight());

            // Title image is shown to the right of the title text.
            tvTitle.setCompoundDrawables(null, null, title, null);
        }

    }

    // 获取状态栏高度
    public int getStatusHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Top of the visible frame is the status bar height once the window is laid out, 0 before.
        int statusBarHeight = frame.top;

        // Fallback: reads the framework's status_bar_height dimension by reflection and converts
        // it to pixels; any failure prints the trace and leaves 0.
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(o).toString());
                statusBarHeight = activity.getResources().getDimensionPixelSize(x);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | IllegalArgumentException | SecurityException | NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    public void setStatusbar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Looked up in this activity's layout; the activity argument only supplies the height.
            View v = this.findViewById(R.id.SysStatusBar);
            ViewGroup.LayoutParams p = v.getLayoutParams();
            // Width is forced to 0 px, so only the height reserves space.
            p.width = 0;
            p.height = getStatusHeight(activity);
            v.setLayoutParams(p);
        }
    }

    public void setStatusColor(int color) {
        // color is a color resource id resolved through content's resources, so setView must have
        // inflated content first.
        top_bar.setBackgroundColor(content.getResources().getColor(color));
    }

    @Override
    public void setTitleColor(int color) {
        if (tvTitle != null) {
            // Same resource lookup through content as setStatusColor, with tvTitle checked for
            // null.
            tvTitle.setTextColor(content.getResources().getColor(color));
        }
    }

    @OnClick({R.id.btnLeft, R.id.btnRight, R.id.tvTitle})
    public void onTopMenuClick(View v) {
        // Dispatches by view id; the three ids match those bound to this method.
        switch (v.getId()) {
            case R.id.btnLeft:
                onLeftButtonClick(v);
                break;
            case R.id.tvTitle:
                onTitleClick(v);
                break;
            case R.id.btnRight:
                onRightButtonClick(v);
                break;
            default:
                break;
        }

    }

    /**
     * 顶部右边按钮点击事件,需要重写才想监听点击事件
     */
    public void onRightButtonClick(View v) {

    }

    /**
     * 顶部标题点击事件,需要重写才想监听点击事件
     */
    public void onTitleClick(View v) {

    }

    /**
     * 顶部左边按钮点击事件,子类需要自己处理点击事件时，重写且不调用 super.onLeftButtonClick即可
     */
    public void onLeftButtonClick(View v) {
        // Default behaviour closes the screen.
        finish();
    }

    @Override
    public void showProgressBar() {
        KprogresshudUtils.show(this);
    }

    @Override
    public void showProgressBar(String msg) {
        KprogresshudUtils.show(this, msg);
    }

    /**
     * @param isSuccessful open the door is successful or failure
     */
    @Override
    public void hideOpenDoorProgressBar(boolean isSuccessful) {

    }

    @Override
    public void showOpenDoorProgressBar(int flag) {

    }

    @Override
    public void hideProgressBar() {
        destoryProgressDailog();
    }

    @Override
    public void showMsg(String msg) {
        hideProgressBar();
        // Hides the HUD first; the message goes to the toast as is.
        ToastUtils.showShort(msg);
    }

    @Override
    public void showMsg(int msg) {
        hideProgressBar();
        ToastUtils.showShort(msg);
    }

    @Override
    public void showErrorMsg(String msg) {
        hideProgressBar();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onRefreshError() {

    }

    @Override
    public void back() {
        // Closes this screen.
        finish();
    }

    @Override
    public Context getContext() {
        // The activity is its own context.
        return this;
    }

    @Override
    public void startLogin() {
        // Same sign-out sequence as the fragment's startLogin, except the first-go flag is not
        // changed.
        BaseApplication.getUser_2();
        ORMUtils.clearUserInfo();
        MobclickAgent.onProfileSignOff();
        EventBus.getDefault().post(new EventFinishActivity(true));
        Intent intent = new Intent(this, LoginActivity.class);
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
