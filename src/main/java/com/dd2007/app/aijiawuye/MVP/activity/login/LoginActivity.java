/*
 * Drives the login screen: it restores saved credentials into the form, asks for a fixed set of
 * runtime permissions through a guide dialog, starts a location client once they are all granted,
 * and hands the typed account, password and device IMEI to the presenter. The presenter answers
 * through startMain, which saves the credentials and opens the main screen, or showCouponPopup.
 * The permission flow cycles through initLbsInfo, the guide dialog, the permission callbacks and
 * the settings screen until every permission is held. The location client and the layout listener
 * are registered during creation and released in onDestroy, and a first-run flag shows a privacy
 * notice overlay once.
 */
package com.dd2007.app.aijiawuye.MVP.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.LBS.BaiduLBS;
import com.dd2007.app.aijiawuye.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CouponWYResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.WindowPermissionCheck;
import com.dd2007.app.aijiawuye.view.dialog.GuidePermsDialog;
import com.dd2007.app.aijiawuye.view.popupwindow.WYFeePayCouponPopup;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the presenter's view and also as its own permission, location, layout and
 * window-permission listener, so all of these callbacks share the fields below.
 */
public class LoginActivity extends BaseActivity<LoginContract.View, LoginPresenter>
        implements LoginContract.View, EasyPermissions.PermissionCallbacks,
        BDLocationListener,ViewTreeObserver.OnGlobalLayoutListener,WindowPermissionCheck.OnWindowPermissionListener{

    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.container)
    NestedScrollView mContainer;
    @BindView(R.id.rl_xieyibg)
    RelativeLayout rlXieyibg;
    @BindView(R.id.tv_xieyiContent)
    TextView tvXieyiContent;
    @BindView(R.id.ll_btn)
    LinearLayout mLlBtn;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.iv_is_hide)
    ImageView ivIsHide;

    /**
     * When true, the next pwdShow call reveals the password; each call flips it.
     */
    private Boolean showPassword = true;
    /**
     * Tags the runtime permission request; the settings screen opened from onPermissionsDenied
     * uses the literal 1001 as well, which onActivityResult checks.
     */
    private static final int REQUEST_CODE = 1001;
    /**
     * Every one of these must be granted before initLbsInfo starts location; if any is missing the
     * guide dialog is shown instead.
     */
    private String[] perms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Created lazily by initLbsInfo only after all permissions are granted, and set back to null
     * in onDestroy.
     */
    private LocationClient mBDLocation;
    private WYFeePayCouponPopup popup;

    /**
     * Time of the back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0;
    private int displayHeight = 0;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(ClassName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Views from this layout are used right after this call, so it has to come first.
        setView(R.layout.activity_login);
        mSwipeBackLayout.setEnableGesture(false);

        displayHeight = AppTools.getDisplayWidth(this)[0];
        // onGlobalLayout now runs on every layout pass of the container's tree; the listener is
        // removed again in onDestroy.
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);

        initLbsInfo();
    }

    /**
     * Called from onCreate, onPermissionsGranted and after returning from the settings screen, so
     * repeated calls must be harmless: the client is built and its listener registered only once,
     * while start runs on each call.
     */
    private void initLbsInfo() {
        if (!TextUtils.isEmpty(DDSP.getUserAccount())) {
            // The stored value has the form account-dash-password written by startMain; the limit
            // of 2 splits only at the first dash, so "user-pa-ss" gives account "user" and
            // password "pa-ss".
            String[] split = DDSP.getUserAccount().split("-", 2);
            edtAccount.setText(split[0]);
            edtPassword.setText(split[1]);
        }
        // With any permission missing, location is not started and the guide dialog waits for the
        // user.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            initPermsDialog();
            return;
        }
        // Closes the guide dialog once all permissions are held.
        dismissPermisDialog();
        if (mBDLocation == null) {
            mBDLocation = BaiduLBS.getInstance(this).initLBSClient();
            // Registering only when the client is first built avoids adding the same listener
            // again on later calls.
            mBDLocation.registerLocationListener(this);
        }
        // onReceiveLocation stops the client after the first fix, so each call here yields at most
        // one location update.
        mBDLocation.start();
    }

    private void initPermsDialog() {
        // Looking the dialog up by tag reuses one that is already in the fragment manager instead
        // of stacking a second copy.
        GuidePermsDialog dialog = (GuidePermsDialog) getSupportFragmentManager().findFragmentByTag("guide_prems");
        if (dialog == null){
            dialog = GuidePermsDialog.getInstance("perms_lbs","perms_store","perms_camera");
            // Not cancelable, so the user can leave it only through the next button.
            dialog.setCancelable(false);
            dialog.setListener(new GuidePermsDialog.Onclick() {
                @Override
                public void onCLickNext() {
                    // Results come back through onRequestPermissionsResult, which forwards them to
                    // EasyPermissions and on to onPermissionsGranted or onPermissionsDenied.
                    EasyPermissions.requestPermissions(LoginActivity.this,
                            getResources().getString(R.string.lbs_permiss), REQUEST_CODE,
                            perms);
                }
            });
        }
        // Avoids adding the same fragment instance to the manager a second time.
        if (!dialog.isAdded()){
            dialog.show(getSupportFragmentManager(),"guide_prems");
        }
    }

    private void dismissPermisDialog() {
        GuidePermsDialog dialog = (GuidePermsDialog) getSupportFragmentManager().findFragmentByTag("guide_prems");
        if (dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        //Hint : 设置的监听需要销毁
        mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The client exists only if permissions were granted at some point in this activity's
        // life.
        if (mBDLocation != null){
            mBDLocation.unRegisterLocationListener(this);
            mBDLocation.stop();
        }
        mBDLocation = null;
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        mContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping empty space in the form hides the soft keyboard; returning true consumes
                // the touch so the container's own touch handling does not run.
                AppTools.hideInputWindow(LoginActivity.this, mContainer);
                return true;
            }
        });
        hideTopBar(true);
        //            判断是否是首次使用APP
        if (DDSP.getIsFirstGo()) {
            // The flag is cleared before the notice is shown, so it appears only on the first
            // launch even if the user leaves without confirming.
            DDSP.setIsFirstGo(false);
            String xieyiContent = "隐私政策\n" +
                    "本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，" +
                    "本应用会按照本隐私权政策的规定使用和披露您的个人信息。但本应用将以高度的勤勉、审慎义务对待这些信息。" +
                    "除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 " +
                    "您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本应用服务使用协议不可分割的一部分。\n" +
                    "1.适用范围:\n" +
                    "(a) 在您注册本应用帐号时，您根据本应用要求提供的个人注册信息； \n" +
                    "(b) 在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据； \n" +
                    "(c) 本应用通过合法途径从商业伙伴处取得的用户个人数据。\n" +
                    "2.您了解并同意，以下信息不适用本隐私权政策:\n" +
                    "(a) 您在使用本应用平台提供的搜索服务时输入的关键字信息； \n" +
                    "(b) 本应用收集到的您在本应用发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情； \n" +
                    "(c) 违反法律规定或违反本应用规则行为及本应用已对您采取的措施。\n" +
                    "3.信息使用:\n" +
                    "(a)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本应用（含本应用关联公司）单独或共同为您提供服务，" +
                    "且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。 \n" +
                    "(b) 本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。 \n" +
                    "(c)为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。 \n" +
                    "4.信息披露,在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息:\n" +
                    "\n" +
                    "(a) 经您事先同意，向第三方披露； \n" +
                    "(b)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息； \n" +
                    "(c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露； \n" +
                    "(d) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露； \n" +
                    "(e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷； \n" +
                    "(f) 在本应用平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，本应用有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。 \n" +
                    "(g) 其它本应用根据法律、法规或者网站政策认为合适的披露。\n" +
                    "5.信息存储和交换:\n" +
                    "本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。 \n" +
                    "Cookie的使用 \n" +
                    "(a) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。 \n" +
                    "(b) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。 \n" +
                    "(c) 通过本应用所设cookies所取得的有关信息，将适用本政策。 \n" +
                    "6.信息安全:\n" +
                    "\n" +
                    "(a) 本应用帐号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。 \n" +
                    "(b) 在使用本应用网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，请您立即联络本软件客服，以便本软件采取相应措施。\n" +
                    "7.本隐私政策的更改:\n" +
                    "(a)如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。 \n" +
                    "(b)本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。 \n" +
                    "\n" +
                    "请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。 \n" +
                    "\n" +
                    "本协议最终解释权归示例开发方所有。 ";
            tvXieyiContent.setText(xieyiContent);
            // Tapping the overlay background or the confirm text hides it again in onClick.
            rlXieyibg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit: a press at 10000 ms shows the toast, one at 11500 ms
        // exits, while one at 12500 ms would show the toast again and reset the timer.
        if ((System.currentTimeMillis() - exitTime) > 2000) {

            ToastUtils.showShort("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            AppUtils.exitApp();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // After a partial grant hasPermissions still fails, so initLbsInfo falls back to the guide
        // dialog.
        initLbsInfo();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        initPermsDialog();
        // Once a permission is permanently denied the system dialog no longer appears, so the app
        // settings page is opened; returning from it reruns initLbsInfo through onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getPackageName(), null)), 1001);
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Coordinates are kept as strings on the application object for other screens to read.
        BaseApplication.getInstance().setLatAndLng(String.valueOf(bdLocation.getLatitude()),
                String.valueOf(bdLocation.getLongitude()));
        // Stopping after the first callback limits location to a single fix per start.
        mBDLocation.stop();
    }

    @OnClick({R.id.btn_login, R.id.tv_sign_in, R.id.tv_alter_password, R.id.rl_xieyibg, R.id.tv_xieyiConfirm,R.id.iv_is_hide})
    public void onClick(View view) {
        // Only the sign-in and change-password cases put anything in this bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_is_hide:
                 pwdShow();
                break;
            case R.id.btn_login: {
                String account = getAccount();
                String password = getPassword();

                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showShort("请输入账号");
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }

                // Without phone-state permission the click ends silently, since the IMEI read
                // below depends on it.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                // An empty string is sent when no IMEI is available.
                String imei = "";
                if (!TextUtils.isEmpty(PhoneUtils.getIMEI())) {
                    imei = PhoneUtils.getIMEI();
                }

                mPresenter.login(account, password, imei);
                break;
            }
            case R.id.tv_sign_in: {
                // Sign-in and change-password open the same activity and differ only in this
                // page_type value.
                bundle.putInt("page_type", 10001);
                startActivity(GetAuthcodeActivity.class, bundle);
                break;
            }
            case R.id.tv_alter_password: {
                bundle.putInt("page_type", 10002);
                startActivity(GetAuthcodeActivity.class, bundle);
                break;
            }
            case R.id.rl_xieyibg: {
                rlXieyibg.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_xieyiConfirm: {
                rlXieyibg.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public String getAccount() {
        // Trimmed, so leading and trailing spaces are dropped from the account; getPassword trims
        // the same way.
        return edtAccount.getText().toString().trim();
    }

    public void pwdShow() {
        if (showPassword) {
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Keeps the cursor at the end of the text after the transformation changes.
            edtPassword.setSelection(edtPassword.getText().length());
            ivIsHide.setImageDrawable(getResources().getDrawable(R.mipmap.ic_show_pwd));
            showPassword = !showPassword;
        } else {
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edtPassword.setSelection(edtPassword.getText().length());
            ivIsHide.setImageDrawable(getResources().getDrawable(R.mipmap.ic_hide_pwd));

            showPassword = !showPassword;
        }
    }

    @Override
    public String getPassword() {
        return edtPassword.getText().toString().trim();
    }

    @Override
    public void startMain() {
        // Saved in the account-dash-password form that initLbsInfo splits back on the next launch.
        DDSP.saveUserAccount(getAccount() + "-" + getPassword());

        DDSP.savePhonePassword(getAccount() + "-" + getPassword());

        Bundle bundle = new Bundle();
        bundle.putString("state", "login");
        startActivity(MainActivity.class, bundle);
        // Finishing removes the login screen from the back stack, so back from the main screen
        // does not return here.
        finish();
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void showCouponPopup(List<CouponWYResponse.DataBean> data) {
        // An empty list shows nothing; the account field only anchors the popup to this window,
        // which centres it.
        if (!data.isEmpty()) {
            popup = new WYFeePayCouponPopup(this, data);
            popup.showAtLocation(edtAccount, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are first forwarded to the window permission helper with this activity as its
        // listener, then the settings return is handled.
        WindowPermissionCheck.onActivityResult(this, requestCode, resultCode, data, this);
        if (requestCode == 1001) {
            initLbsInfo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding EasyPermissions never calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onGlobalLayout() {
        Rect localRect = new Rect();
        //获取窗口的可见区域
        mLlBtn.getWindowVisibleDisplayFrame(localRect);
        //按钮区域的高度
        int visibleHeight = mLlBtn.getHeight();
        // Scrolls to the button bar height minus the top of the visible frame: a 300 px bar with
        // the frame top at 60 px scrolls to y = 240.
        mContainer.smoothScrollTo(0,visibleHeight-localRect.top);

    }
}
