/*
 * Hosts the app's main screen, where a bottom radio group switches among four tab fragments in one
 * container, creating each on first use. The current tab index is kept in mCurrentIndex and saved
 * under "currentPosition"; on re-creation the fragments are found again by their tags and the same
 * tab is shown. onCreate starts the permission prompts, update check, new-user check and IM
 * account query through the presenter, and routes push or link extras to web, product or shop
 * screens. Presenter results come back through the MainContract.View callbacks. A new-user result
 * chains a sex dialog, a date picker and a hobby popup whose answers go back in one update, after
 * which a red packet banner may appear at most once a day.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.priverio.bledoor.sdk.DDBluetooth;
import com.dd2007.app.aijiawuye.MVP.activity.UpdateTranparentBg;
import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountHome.DiscountHomeActivity;
import com.dd2007.app.aijiawuye.MVP.fragment.main_home_new.NewMainHomeFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.main_serve_new.NewMainServeFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.main_smart.MainSmartFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.main_user.MainUserFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CheckIsNewUserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UpdateIsNewUserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHobbyBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventFinishActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventHomesRefresh;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.MyLocksResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.dd2007.app.aijiawuye.tools.NotificationAccess;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.tools.WindowPermissionCheck;
import com.dd2007.app.aijiawuye.view.dialog.DDNotificationLimitsDialog;
import com.dd2007.app.aijiawuye.view.dialog.GuidePermsDialog;
import com.dd2007.app.aijiawuye.view.dialog.SelectSexDialog;
import com.dd2007.app.aijiawuye.view.popupwindow.NewUserPopup.AuthenticationPopups;
import com.dd2007.app.aijiawuye.view.popupwindow.NewUserPopup.TallyPopup;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the MainPresenter's view and also receives runtime permission results, button choices
 * from the notification-limits dialog, and overlay-window permission results.
 */
public class MainActivity extends BaseActivity<MainContract.View, MainPresenter> implements MainContract.View, EasyPermissions.PermissionCallbacks, DDNotificationLimitsDialog.DialogLimitsClickListener, WindowPermissionCheck.OnWindowPermissionListener {


    @BindView(R.id.container)
    FrameLayout mFrameLayout;

    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_hardware)
    RadioButton rbHardware;
    @BindView(R.id.rb_serve)
    RadioButton rbServe;
    @BindView(R.id.rb_user)
    RadioButton rbUser;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.iv_red_packet_bg)
    ImageView ivRedPacketBg;
    @BindView(R.id.rl_newRed_bg)
    RelativeLayout rlNewRedBg;
    /**
     * Created in regToWx and reused by the broadcast receiver registered there, which registers
     * the app again each time that broadcast arrives.
     */
    private IWXAPI api;

    /**
     * After the first location fix the listener stops and unregisters itself from this client and
     * sets both fields to null, so any later use must check for null.
     */
    public LocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();

    private NewMainHomeFragment mHomeFragment;
    private MainSmartFragment mSmartFragment;
    private NewMainServeFragment mServeFragment;
    private MainUserFragment mUserFragment;


    private FragmentManager mFragmentManager;
    /**
     * Tab index used by setBottomIconPressed: 1 home, 2 serve, 3 smart, 4 user. It starts at 1, so
     * a fresh launch shows home, and onSaveInstanceState writes it out.
     */
    private int mCurrentIndex = 1;

    /**
     * All three permissions are checked as one set, so the guide dialog stays up until location
     * and storage are all granted.
     */
    private String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Time of the last back press that showed the exit hint. Its start value of 0 means the first
     * press always shows the hint.
     */
    private long exitTime = 0;
    /**
     * Result of the new-user check, stored in getCheckIsNewUser. The update callback and the red
     * packet click both read it, so they depend on that callback having run first.
     */
    CheckIsNewUserBean isNewUserBean;
    /**
     * Chosen sex sent to the server as text: 1 for male (the default) and 0 for female, set by the
     * taps in the sex dialog.
     */
    int select=1;
    /**
     * Birthday in yyyy-MM-dd form. The date picker presets it when it opens and overwrites it when
     * a date is selected.
     */
    String time;
    /**
     * Tag id returned by TallyPopup. An empty id means no tag was chosen, and then no update is
     * sent.
     */
    String hobbyId;


    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(ClassName, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A "position" extra of "1" checks the home button and any other value checks serve.
        // Checking the button fires the radio group listener, which performs the actual fragment
        // switch.
        if (intent.hasExtra("position")) {
            if (intent.getStringExtra("position").equals("1")) {
                rbHome.setChecked(true);
            } else {
                rbServe.setChecked(true);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration done in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_main);
        // Turns off the swipe-back gesture so this root screen cannot be swiped away.
        mSwipeBackLayout.setEnableGesture(false);
        // Runs after setView so the container exists. On a fresh start it shows tab 1; when
        // recreated, it reattaches the tagged fragments instead of adding new ones.
        RestorFragmentInstanceState(savedInstanceState);
        // This either sends the system request or, if the permissions are already granted, runs
        // the dialog check. The next line then shows or dismisses the guide dialog according to
        // the current grant state.
        checkLbsPermiss();
        checkAppPermssion();
        // EventBus throws if a subscriber is registered twice, so the check keeps a repeated
        // onCreate path safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        String packageName = AppUtils.getAppPackageName();
        String versionCode = String.valueOf(AppUtils.getAppVersionCode());
        // Sends the installed version code and package name. A reply carrying a download URL opens
        // the update screen in getUpdateUrl.
        mPresenter.checkUpdate(versionCode, packageName, "Android");
        mPresenter.appQueryGuard();
        // Clears the picture selector's cache directory each time the main screen is created.
        PictureFileUtils.deleteCacheDirFile(this);

        // The reply lands in getCheckIsNewUser, which starts either the profile dialogs or the red
        // packet banner.
        mPresenter.setCheckIsNewUser();
        Intent intent = getIntent();
        // Each extra is tested on its own, so an intent carrying several of them opens several
        // screens, one after another.
        if (intent.hasExtra("putofrecord")) {
            String putofrecord = intent.getStringExtra("putofrecord");
            //推送消息跳转
            mPresenter.addPalyAndConsumptionByApp(putofrecord, "3");
        }
        if (intent.hasExtra("linkAddress")) {
            //网页跳转
            Intent webIntent = new Intent(this, WebWYActivity.class);
            webIntent.putExtra("wy_url", intent.getStringExtra("linkAddress"));
            startActivity(webIntent);
        }

        if (intent.hasExtra("itemId")) {
            //商品跳转
            Bundle bundle = new Bundle();
            bundle.putString("itemId",  intent.getStringExtra("itemId"));
            startActivity(ShopDetailsActivity.class,bundle);
        }

        if (intent.hasExtra("shopId")) {
            //商家跳转
            Bundle bundle = new Bundle();
            bundle.putString("shopId",  intent.getStringExtra("shopId"));
            startActivity(StoreInfoActivity.class,bundle);
        }

        if (intent.hasExtra("IntentParameter")) {
            //消息推送H5页面
            AppTools.appIntentForWeb(getContext(),intent.getStringExtra("IntentParameter"));
        }
        // Only the account is fetched here; the IM login itself happens in setImAccountResponse
        // once the reply arrives.
        mPresenter.queryUserImAccount();
        regToWx();
    }




    @Override
    protected void initViews() {
        // Also checks the home button so the bar matches the tab that was shown by default; the
        // null check guards against a view that was not bound.
        hideTopBar(true);
        if (rbHome != null)
            rbHome.setChecked(true);
    }

    @Override
    protected void initEvents() {
        // Maps each button id to the index setBottomIconPressed expects. Serve is 2 and the
        // hardware button opens the smart tab as 3, which differs from the order of the field
        // declarations.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        //首页
                        setBottomIconPressed(1);
                        break;
                    case R.id.rb_serve:
                        //服务
                        setBottomIconPressed(2);
                        break;
                    case R.id.rb_hardware:
                        //智能
                        setBottomIconPressed(3);
                        break;
                    case R.id.rb_user:
                        //用户
                        setBottomIconPressed(4);
                        break;
                }
            }
        });
    }

    /**
     * Any index outside 1 to 4 falls back to home. For example, a bundle without "currentPosition"
     * gives 0 from getInt and ends up on home.
     */
    private void setBottomIconPressed(int position) {
        switch (position) {
            case 1:
                initHomeFragment();
                break;
            case 2:
                initServeFragment();
                break;
            case 3:
                initSmartFragment();
                break;
            case 4:
                initUserFragment();
                break;
            default:
                initHomeFragment();
                break;
        }
    }

    /**
     * All four init methods follow one pattern: record the index, add the fragment under a fixed
     * tag on first use, hide every fragment, then show this one. The tags must match the ones
     * looked up in RestorFragmentInstanceState.
     */
    private void initHomeFragment() {
        mCurrentIndex = 1;
        FragmentTransaction beginTransaction = mFragmentManager.beginTransaction();
        if (mHomeFragment == null) {
            mHomeFragment = NewMainHomeFragment.newInstance("首页");
            // The add goes into the same transaction as the hide and show that follow, so a
            // fragment just created is hidden by hideAllFragmens and then shown again in one
            // commit.
            beginTransaction.add(R.id.container, mHomeFragment, "home");
        }
        hideAllFragmens(beginTransaction);
        beginTransaction.show(mHomeFragment);
        // commitAllowingStateLoss lets the switch go through even when it runs after state has
        // been saved, as can happen from onNewIntent. A change made that late may be lost if the
        // activity is recreated.
        beginTransaction.commitAllowingStateLoss();
    }

    private void initServeFragment() {
        mCurrentIndex = 2;
        FragmentTransaction beginTransaction = mFragmentManager.beginTransaction();
        if (mServeFragment == null) {
            mServeFragment = NewMainServeFragment.newInstance("服务");
            // Uses the "serve" tag, which must match the lookup done on restore.
            beginTransaction.add(R.id.container, mServeFragment, "serve");
        }
        hideAllFragmens(beginTransaction);
        beginTransaction.show(mServeFragment);
        beginTransaction.commitAllowingStateLoss();
    }


    private void initSmartFragment() {
        mCurrentIndex = 3;
        FragmentTransaction beginTransaction = mFragmentManager.beginTransaction();
        if (mSmartFragment == null) {
            mSmartFragment = MainSmartFragment.newInstance("智能");
            // Uses the "smart" tag, which must match the lookup done on restore.
            beginTransaction.add(R.id.container, mSmartFragment, "smart");
        }
        hideAllFragmens(beginTransaction);
        beginTransaction.show(mSmartFragment);
        beginTransaction.commitAllowingStateLoss();
    }

    private void initUserFragment() {
        mCurrentIndex = 4;
        FragmentTransaction beginTransaction = mFragmentManager.beginTransaction();
        if (mUserFragment == null) {
            mUserFragment = MainUserFragment.newInstance("我的");
            // Uses the "user" tag, which must match the lookup done on restore.
            beginTransaction.add(R.id.container, mUserFragment, "user");
        }

        hideAllFragmens(beginTransaction);
        beginTransaction.show(mUserFragment);
        beginTransaction.commitAllowingStateLoss();
    }


    /**
     * Hides only the fragments created so far; a null field means that tab has not been opened
     * yet. The caller's show then reveals exactly one fragment.
     */
    public void hideAllFragmens(FragmentTransaction beginTransaction) {
        if (beginTransaction != null) {
            if (mHomeFragment != null)
                beginTransaction.hide(mHomeFragment);
            if (mServeFragment != null)
                beginTransaction.hide(mServeFragment);
            if (mSmartFragment != null)
                beginTransaction.hide(mSmartFragment);
            if (mUserFragment != null)
                beginTransaction.hide(mUserFragment);

        }
    }

    @Override
    public void onBackPressed() {
        // A video player that handles the back press, for example by leaving full screen, consumes
        // it before the exit logic runs.
        if (Jzvd.backPress()) {
            return;
        }
        // Example: a press at time t with exitTime 0 shows the hint and stores t. A second press
        // at t+1500 ms is within 2000 ms and exits, while one at t+2500 ms only shows the hint
        // again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showMsg("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            AppUtils.exitApp();
            // After the app exit helper runs, the process is also killed, so nothing stays alive
            // in the background.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every video player whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A door-open record stored in DDSP as JSON is parsed into a map and passed to the
        // presenter on each resume while it is non-empty.
        if (!TextUtils.isEmpty(DDSP.getBleDoorOpenRecord())) {
            Map map = GsonUtils.getInstance().fromJson(DDSP.getBleDoorOpenRecord(), Map.class);
            mPresenter.addOpenRecord(map);
        }
    }



    /**
     * With no saved state it gets the fragment manager and shows tab 1. With saved state the
     * system has already recreated the fragments, so the fields are pointed back at them by tag; a
     * missing tag leaves its field null and that tab is created when first opened.
     */
    private void RestorFragmentInstanceState(Bundle instance) {
        if (instance == null) {

            if (mFragmentManager == null) {
                mFragmentManager = this.getSupportFragmentManager();
            }
            setBottomIconPressed(mCurrentIndex);
        } else {

            mFragmentManager = this.getSupportFragmentManager();
            mHomeFragment = (NewMainHomeFragment) mFragmentManager.findFragmentByTag("home");
            mServeFragment = (NewMainServeFragment) mFragmentManager.findFragmentByTag("serve");
            mSmartFragment = (MainSmartFragment) mFragmentManager.findFragmentByTag("smart");
            mUserFragment = (MainUserFragment) mFragmentManager.findFragmentByTag("user");
            // onRestoreInstanceState later reads the same key and shows the same tab a second
            // time.
            setBottomIconPressed(instance.getInt("currentPosition"));
        }

    }

    /**
     * If the permissions are already held it goes straight to the dialog check. Otherwise it asks
     * the system with request code 2001, and the answer reaches onPermissionsGranted or
     * onPermissionsDenied through onRequestPermissionsResult.
     */
    private void checkLbsPermiss() {
        boolean hasPerms = EasyPermissions.hasPermissions(this, perms);
        if (hasPerms) {
            checkAppPermssion();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.lbs_permiss), 2001, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        checkAppPermssion();
    }

    /**
     * Shows the guide dialog while any permission in perms is missing and dismisses it once all of
     * them are granted. Several callbacks reuse it as a single point of truth.
     */
    private void checkAppPermssion() {
        boolean hasPerms = EasyPermissions.hasPermissions(this, perms);

        if (!hasPerms) {
            initPermsDialog();
        } else {
            dismissPermisDialog();
        }
    }

    private void initPermsDialog() {
        // The lookup by tag reuses a dialog that is already showing, so repeated calls never stack
        // copies of it.
        GuidePermsDialog guidePerms = (GuidePermsDialog) getSupportFragmentManager().findFragmentByTag("guide_prems");
        if (guidePerms == null) {
            guidePerms = GuidePermsDialog.getInstance("perms_lbs", "perms_store");
            // Cannot be cancelled, so the only way forward is its next button, which asks for the
            // permissions again.
            guidePerms.setCancelable(false);
            guidePerms.setListener(new GuidePermsDialog.Onclick() {
                @Override
                public void onCLickNext() {
                    EasyPermissions.requestPermissions(MainActivity.this, getResources().getString(R.string.lbs_permiss), 2001, perms);
                }
            });
        }

        // The isAdded test prevents show from adding the same fragment a second time.
        if (!guidePerms.isAdded())
            guidePerms.show(getSupportFragmentManager(), "guide_prems");
    }

    private void dismissPermisDialog() {
        GuidePermsDialog guidePerms = (GuidePermsDialog) getSupportFragmentManager().findFragmentByTag("guide_prems");
        if (guidePerms != null)
            guidePerms.dismiss();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        initPermsDialog();
        // When a permission is permanently denied the system prompt no longer appears, so the app
        // settings page opens instead. Coming back lands in onActivityResult, which checks the
        // permissions again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getPackageName(), null)), 2001);
        }
        ToastUtils.showLong(getResources().getString(R.string.lbs_permiss));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate has already shown the saved tab through
        // RestorFragmentInstanceState, so the same tab is selected twice.
        mCurrentIndex = savedInstanceState.getInt("currentPosition");
        setBottomIconPressed(mCurrentIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomes(EventHomesRefresh event) {
        // Forwards the refresh to the home fragment, which is created the first time the home tab
        // is shown.
        mHomeFragment.refreshHomes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventFinishActivity finishActivity) {
        // The activity finishes only when the event carries the finish flag; other events are
        // ignored.
        if (finishActivity.isFinish())
            finish();
    }

    @Override
    public void onFailure() {

    }


    @Override
    public void onSuccess() {

    }


    /**
     * Stores the fix in the application object as latitude and longitude strings, then stops and
     * unregisters itself so only the first fix is used.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            BaseApplication.getInstance().setLatAndLng(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
            location.getAddrStr();

            // Both fields are checked because they are set to null right after this block, so a
            // later callback would find nothing to stop.
            if (mLocationClient != null && myListener != null) {
                mLocationClient.stop();
                mLocationClient.unRegisterLocationListener(myListener);
            }

            mLocationClient = null;
            myListener = null;
        }
    }

    @Override
    public void showUserHobbyList(List<UserHobbyBean> hobbyList) {
        // A null list shows nothing. Each pick with a non-empty id sends the user id, sex,
        // birthday and tag id in one update.
        if (hobbyList != null) {
            TallyPopup tallyPopup = new TallyPopup(this,hobbyList);
            tallyPopup.setClippingEnabled(false);
            tallyPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            tallyPopup.setListener(new TallyPopup.SelectTallyListener() {
                @Override
                public void onSelectedTally(String id) {
                    hobbyId = id;
                    // An empty id only shows a toast asking for a tag and sends nothing, so the
                    // user can pick again.
                    if (TextUtils.isEmpty(hobbyId)){
                        Toast.makeText(BaseApplication.getContext(),"请选择兴趣标签",Toast.LENGTH_LONG).show();
                    }else {
                        mPresenter.setUpdateIsNewUser(BaseApplication.getUserId_2(), select + "",time + "",hobbyId);

                    }
                }
            });
        }

    }



    @Override
    public void getUpdateUrl(UpdateContentBean updateContentBean) {
        // A missing download URL means there is nothing to install, so the method returns without
        // opening the update screen.
        hideProgressBar();
        String content = updateContentBean.getContent();
        String downloadUrl = updateContentBean.getDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl))
            return;
        // The whole bean is passed to the transparent update screen, which shows the content and
        // the download link.
        Intent intent = new Intent(this, UpdateTranparentBg.class)
                .putExtra("type_dialog", 1000)
                .putExtra("data_bean", updateContentBean);
        startActivity(intent);
    }

    @Override
    public void getCheckIsNewUser(CheckIsNewUserBean checkIsNewUserBean) {
        // Stored before branching so getUpdateIsNewUser and the banner click can read the same
        // result later.
        isNewUserBean =checkIsNewUserBean;
       // Nothing happens unless the reply's state is true. An isnewlogin of 1 starts the profile
       // flow; any other value goes straight to the banner, with the data's state choosing which
       // image it shows.
       if (checkIsNewUserBean.isState()){
           if (checkIsNewUserBean.getData().getIsnewlogin()==1){
               //新用户需完善个人信息：性别、生日、兴趣标签
               selectSexDialog();
           }else {
               showNewsRedPacket(checkIsNewUserBean.getData().isState());
           }
       }
    }

    @Override
    public void getUpdateIsNewUser(UpdateIsNewUserBean updateIsNewUserBean) {
        //更新成功
        Toast.makeText(this,"保存成功",Toast.LENGTH_LONG).show();
        // Once the profile has been saved, the banner is offered using the state stored from the
        // earlier check.
        showNewsRedPacket(isNewUserBean.getData().isState());
    }

    @Override
    public void setImAccountResponse(ImAccountResponse imAccountResponse) {

        imAccountResponse.getData().getLoginState();

        //设置用户状态变化的监听器
        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                        startLogin();
                    }

                    @Override
                    public void onUserSigExpired() {
                    }
                });
        // The status listener is installed before login so that being forced offline sends the
        // user to startLogin; offline push is switched on next, and then login uses the account
        // and signature from the reply.
        TIMManager.getInstance().setUserConfig(userConfig);
        //设置离线消息的推送
        TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
        settings.setEnabled(true);
        TIMManager.getInstance().setOfflinePushSettings(settings);
        //登录
        TUIKit.login(imAccountResponse.getData().getImAccount(),
                imAccountResponse.getData().getImsign(), new IUIKitCallBack() {
                    @Override
                    public void onError(String module, final int code, final String desc) {
                        // The callback may arrive off the main thread, so the toast is posted to
                        // the UI thread, while the log call runs where the callback arrived.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.toastLongMessage("登录失败, errCode = " + code + ", errInfo = " + desc);
                            }
                        });
                        LogUtils.i("imLogin errorCode = " + code + ", errorInfo = " + desc);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        LogUtils.i("imLogin onSuccess = ");
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both restore paths read this key back to pick the tab.
        outState.putInt("currentPosition", mCurrentIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Overlay permission results go to WindowPermissionCheck, which reports back through
        // OnWindowPermissionListener. The recheck then closes the guide dialog if the user granted
        // the permissions in settings.
        WindowPermissionCheck.onActivityResult(this, requestCode, resultCode, data, this);

        checkAppPermssion();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,

                MainActivity.this);
    }

    /**
     * Opens the Bluetooth door screen only when locks are stored locally; a null list and an empty
     * list get the same toast.
     */
    private void startBleActivity() {
        List<MyLocksResponse.DataBean> myLocks = ORMUtils.getUserLock();
        if (myLocks == null) {
            ToastUtils.showShort("用户没有锁信息，请重新登录尝试");
            return;
        }
        if (myLocks.isEmpty()) {
            ToastUtils.showShort("用户没有锁信息，请重新登录尝试");
            return;
        }

        startActivity(new Intent(MainActivity.this, DDBluetooth.class).putExtra("open_type", "open_door_byaotu"));
    }


    @Override
    public void onSelectOver(String btnText) {
        // The button text from the limits dialog picks a settings screen: notification access,
        // autostart settings, or the overlay permission check. Any other text does nothing.
        switch (btnText) {
            case "Notification":
                NotificationAccess.toOpenNotificationListenAccessManually(this);
                break;
            case "SelfStarting":
                startActivity(AppTools.getAutostartSettingIntent(this));
                break;
            case "Suspend":
                WindowPermissionCheck.checkPermission(this);
                break;
        }
    }



    @OnClick({R.id.rl_newRed_bg, R.id.iv_red_packet_back, R.id.iv_red_packet_bg})
    public void onViewClicked(View view) {
        // Tapping the dimmed background or the back icon just hides the banner. Tapping the image
        // opens a screen first and then hides the banner.
        switch (view.getId()) {
            case R.id.rl_newRed_bg:
                rlNewRedBg.setVisibility(View.GONE);
                break;

            case R.id.iv_red_packet_back:
                rlNewRedBg.setVisibility(View.GONE);
                break;
            case R.id.iv_red_packet_bg:
                // The same state flag that chose the banner image decides whether the exclusive
                // offer screen or the discount home opens.
                if (isNewUserBean.getData().isState()){
                    startActivity(NewExclusiveActivity.class);
                }else {
                    startActivity(DiscountHomeActivity.class);
                }
                rlNewRedBg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the popup centred over the window's decor view; clipping is disabled so it can extend
     * over the whole window.
     */
    private void attestation() {
        AuthenticationPopups authenticationPopups = new AuthenticationPopups(this);
        authenticationPopups.setClippingEnabled(false);
        authenticationPopups.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        authenticationPopups.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * First step of the new-user profile flow. Its dismiss listener opens the date picker, so the
     * flow goes on with the default male choice even if the dialog is closed with back instead of
     * a tap.
     */
    private void selectSexDialog() {
        //选择性别
        SelectSexDialog selectSexDialog = new SelectSexDialog(MainActivity.this, R.style.NPDialog);

        selectSexDialog.setCanceledOnTouchOutside(false);
        Window window = selectSexDialog.getWindow();
        WindowManager windowManager = getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Setting the width to the display width together with bottom gravity makes the dialog a
        // full-width bottom sheet.
        params.width= windowManager.getDefaultDisplay().getWidth();
        window.setAttributes(params);
        selectSexDialog.show();
        ImageView ivSelectMan = (ImageView) selectSexDialog.findViewById(R.id.iv_select_man);
        ImageView ivSelectWoman = (ImageView) selectSexDialog.findViewById(R.id.iv_select_woman);
       // The icons start out matching the current value of select, so a reopened dialog shows the
       // previous choice.
       if (select==0){
           //选择女
           ivSelectWoman.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_select));
           ivSelectMan.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_noselect));
       }else if (select==1){
           //选择男
           ivSelectWoman.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_noselect));
           ivSelectMan.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_select));
       }
        ivSelectMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select=1;
                ivSelectWoman.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_noselect));
                ivSelectMan.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_select));
                selectSexDialog.dismiss();
            }
        });
        ivSelectWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select=0;
                ivSelectWoman.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_select));
                ivSelectMan.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_noselect));
                selectSexDialog.dismiss();
            }
        });
        // Whichever way the dialog closes, the next step, the birthday picker, always follows.
        selectSexDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showTimePickerView();

            }
        });
    }

    /**
     * Second step: a picker showing only year, month and day. time is preset to the same default
     * the picker opens on, so closing it without a selection still sends a birthday.
     */
    private void showTimePickerView() {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same yyyy-MM-dd pattern as the preset, so the server receives one
                // format in either case.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                time = dateFormat.format(date.getTime());
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setSubmitColor(getResources().getColor(R.color.themeGreen))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#8a8a8a"))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.dividerLine_color))//标题背景颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();

        //设置默认选中时间
        time = "1990-06-16";
        // The calendar is built from the same fixed default stored in time, so the picker wheels
        // open on the value that would be sent.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse("1990-06-16 00:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);
        pvTime.setDate(calendar);
        pvTime.show();


        //dialog设置监听器
        pvTime.setOnDismissListener(new OnDismissListener() {
            // Closing the picker, whether confirmed or cancelled, moves on to the tag step.
            @Override
            public void onDismiss(Object o) {
              selectTallyDialog();
            }
        });
    }

    private void selectTallyDialog() {
        //选择兴趣标签
        mPresenter.queryHobbyList();

    }

    /**
     * Shows the banner at most once per calendar day. For example, if it was last shown yesterday,
     * it is shown now and the current time is saved; a second call later the same day hides it.
     */
    private void showNewsRedPacket(boolean isRed) {
        boolean today = TimeUtils.isToday(DDSP.getNewsRedPacketTime());
        // The current time is saved before showing, so a later check on the same day takes the
        // hide branch.
        if (!today) {
            DDSP.setNewsRedPacketTime(TimeUtils.getNowMills());
            rlNewRedBg.setVisibility(View.VISIBLE);
            if (isRed){
                ivRedPacketBg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_new_exclusive_back));
            }else {
                ivRedPacketBg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_red_packet_bg));
            }

        } else {
            rlNewRedBg.setVisibility(View.GONE);
        }

    }

    /**
     * Registers the app with the WeChat SDK using the app id from resources, and registers it
     * again whenever WeChat sends its refresh broadcast.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        final String APP_ID = getResources().getString(R.string.Wechat_APPID);

        // The true flag asks the SDK to check the app's signature when it is created.
        api = WXAPIFactory.createWXAPI(MainActivity.this, APP_ID, true);

        // 将该app注册到微信
        api.registerApp(APP_ID);

        //动态监听微信启动广播进行注册到微信
        this.registerReceiver(new BroadcastReceiver() {

            // The receiver re-registers the app with the same id each time the broadcast arrives.
            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
}
