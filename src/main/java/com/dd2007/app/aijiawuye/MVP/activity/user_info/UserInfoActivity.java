/*
 * Shows and edits the signed-in user's profile (avatar, name, sex, birth date, phone, hobby tags)
 * and opens the address, password, hobby and logout flows. At screen open the presenter's
 * queryUserInfo and queryUserPrivateHobby calls answer through setUserInfo and
 * showUserPrivateHobby. setUserInfo stores the response in userInfo, and every row except logout
 * does nothing until that field is set. Edits made in dialogs and pickers go back through
 * presenter update calls, and a "userHobby" string on the EventBus triggers a reload. Logout
 * passes through a confirmation dialog and the presenter, then startLogin ends the sessions and
 * returns to the login screen.
 */
package com.dd2007.app.aijiawuye.MVP.activity.user_info;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.aijiawuye.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.login.LoginActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.ReceivingAddressActivity;
import com.dd2007.app.aijiawuye.MVP.activity.user_info.userHobby.UserHobbyActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHobbyBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventFinishActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserInfoResponse;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;
import com.dd2007.app.aijiawuye.view.dialog.InputUserNameDialog;
import com.dd2007.app.aijiawuye.view.dialog.SelectImageDialog;
import com.dd2007.app.aijiawuye.view.dialog.SelectSexDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the contract's View for UserInfoPresenter and as the button listener for the logout
 * DDTextDialog.
 */
public class UserInfoActivity extends BaseActivity<UserInfoContract.View, UserInfoPresenter> implements UserInfoContract.View, DDTextDialog.DialogTextClickListener {

    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_birthdate)
    TextView tvBirthdate;
    @BindView(R.id.tv_userPrivateHobby)
    TextView tvUserPrivateHobby;


    /**
     * Matched in onActivityResult to read a returned "sex" extra.
     */
    private static final int REQUEST_CODE = 10000;
    private static final int RESULT_CODE = 10001;
    /**
     * Latest profile from setUserInfo; null until the first non-null response arrives, and it is
     * replaced on each reload.
     */
    private UserInfoResponse.DataBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so the check avoids that;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setView(R.layout.activity_user_info);
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("个人资料");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Both queries start when the screen opens; their results arrive in setUserInfo and
        // showUserPrivateHobby.
        mPresenter.queryUserInfo();
        mPresenter.queryUserPrivateHobby();
    }

    /**
     * Receives every String posted on the default bus, on the main thread; only "userHobby"
     * reloads the profile and the hobby count, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(String msg) {
        if (msg.equals("userHobby")) {
            mPresenter.queryUserInfo();
            mPresenter.queryUserPrivateHobby();
        }
    }


    /**
     * Sex code used by the sex dialog, 1 for man and 0 for woman, seeded from userInfo each time
     * the dialog opens and sent to the presenter as a string.
     */
    int select = 1;

    @OnClick({R.id.ll_head, R.id.ll_username, R.id.ll_sex, R.id.ll_place, R.id.ll_update_pay_password,
                    R.id.ll_update_login_password, R.id.ll_quit, R.id.ll_select_date, R.id.ll_hobby})
    public void onClick(View v) {
        // The logout row works without a profile; every other row reads userInfo, so those taps
        // are ignored until setUserInfo has stored one.
        if (v.getId() != R.id.ll_quit && userInfo == null) return;

        // One bundle per click carries extras for whichever screen the row opens; rows that show
        // dialogs leave it empty.
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.ll_head:
                SelectImageDialog.Builder builder = new SelectImageDialog.Builder(this);
                builder.create().show();
                break;

            case R.id.ll_username:
                inputUsernameDialog();
                break;

            case R.id.ll_sex:
                selectSexDialog();
                break;

            case R.id.ll_place:
                bundle.putString("isUser","isUser");
                startActivity(ReceivingAddressActivity.class, bundle);
                break;

            case R.id.ll_select_date:
                showTimePickerView();
                break;

            case R.id.ll_update_pay_password:
                // The pay-password and login-password rows differ only in page_type, 10003 here
                // and 10004 below; both pass the account as phone_number.
                bundle.putInt("page_type", 10003);
                bundle.putString("phone_number", userInfo.getAccount());
                startActivity(GetAuthcodeActivity.class, bundle);
                break;

            case R.id.ll_update_login_password:
                bundle.putInt("page_type", 10004);
                bundle.putString("phone_number", userInfo.getAccount());
                startActivity(GetAuthcodeActivity.class, bundle);
                break;

            case R.id.ll_quit:
                logoutDialog();
                break;

            case R.id.ll_hobby:
                List<UserHobbyBean> hobbyList = userInfo.getHobbyList();
                // Only a non-empty list is attached, so with a null or empty list the hobby screen
                // opens without a "HobbyList" extra.
                if (hobbyList != null && !hobbyList.isEmpty()) {
                    bundle.putSerializable("HobbyList", (Serializable) hobbyList);
                }
                startActivity(UserHobbyActivity.class, bundle);
                break;


        }
    }

    /**
     * The dialog receives the profile and the presenter so it can submit the new name itself.
     */
    private void inputUsernameDialog() {
        InputUserNameDialog.Builder builder = new InputUserNameDialog.Builder(this);
        builder.setUserInfoBean(userInfo).setmPresenter(mPresenter).create().show();
    }

    private void selectSexDialog() {
        // Seeding from the current sex makes the dialog highlight it; a value other than 0 or 1
        // leaves both icons as the layout sets them.
        select = userInfo.getSex();
        SelectSexDialog dialog = new SelectSexDialog(this, R.style.NPDialog);
        dialog.setCanceledOnTouchOutside(false);
        // Gravity and width are written into the window attributes before show(), so the dialog
        // first appears at this size and position.
        Window window = dialog.getWindow();

        WindowManager windowManager = getWindowManager();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM); // dialog显示在底部
        attributes.width = windowManager.getDefaultDisplay().getWidth(); // 宽度为屏幕宽度
        window.setAttributes(attributes);
        dialog.show();

        // Both icons are final so the click listeners below can repaint them.
        final ImageView ivSelectMan = (ImageView) dialog.findViewById(R.id.iv_select_man);
        final ImageView ivSelectWoman = (ImageView) dialog.findViewById(R.id.iv_select_woman);

        if (select == 0){
            ivSelectWoman.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_select));
            ivSelectMan.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_noselect));
        }else if (select == 1){
            ivSelectWoman.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_noselect));
            ivSelectMan.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_select));
        }



        // A tap sets select, repaints both icons, sends the change and closes the dialog; for
        // example, tapping woman sends updatePersonInfo("2", "0") and tapping man sends ("2",
        // "1").
        ivSelectMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 1;
                ivSelectWoman.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_noselect));
                ivSelectMan.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_select));
                mPresenter.updatePersonInfo("2", select + "");
                dialog.dismiss();
            }
        });

        ivSelectWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 0;
                ivSelectWoman.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woman_select));
                ivSelectMan.setImageDrawable(getResources().getDrawable(R.mipmap.ic_man_noselect));
                mPresenter.updatePersonInfo("2", select + "");
                dialog.dismiss();
            }
        });


    }


    private void showTimePickerView() {
        // On confirm the date is formatted as yyyy-MM-dd, for example 1990-06-16, and that string
        // is both shown in black and sent to updateBirthdate.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                tvBirthdate.setTextColor(getResources().getColor(R.color.black));
                tvBirthdate.setText(formatDate(date));
                mPresenter.updateBirthdate(formatDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.themeGreen)) //将确定按钮的颜色变成绿色
                .setCancelColor(Color.parseColor("#8a8a8a"))  //将取消按钮的颜色变成深灰色
                .setTitleBgColor(getResources().getColor(R.color.dividerLine_color)) //将标题背景颜色变成浅灰色
                .build();

        // The fixed start date is used while the field shows the "请选择" placeholder from
        // setUserInfo; otherwise the shown yyyy-MM-dd text gets " 00:00:00" appended so it matches
        // the full pattern, for example "1985-03-02" becomes "1985-03-02 00:00:00".
        String startDate = "1990-06-16 00:00:00";
        String time = tvBirthdate.getText().toString();
        if (!time.equals("请选择")) {
            startDate = time + " 00:00:00";
        }
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date = format.parse(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);
        pvTime.setDate(calendar);
        pvTime.show(); //弹出时间选择器
    }

    /**
     * The activity is the click listener, so confirming reaches onConfirmClick and the presenter's
     * logout.
     */
    private void logoutDialog() {
        new DDTextDialog.Builder(this)
                .setTitle("提示")
                .setContent("您确认要退出登录吗？")
                .showConfirm(true).showCancel(true).setConfirmText("确认").setCancelText("取消")
                .setClickListener(this)
                .create().show();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onConfirmClick() {
        // Only asks the presenter; leaving the screen happens in startLogin, the View callback.
        mPresenter.logout();
    }

    @Override
    public void onCancelClick() {

    }

    /**
     * Logs out of the IM SDK, signs off analytics, posts EventFinishActivity(true) for other
     * subscribed screens, clears the DDSP first-go flag, then opens login and finishes this
     * screen.
     */
    @Override
    public void startLogin() {
        // The callbacks are empty and nothing waits for them, so navigation goes ahead whether the
        // IM logout succeeds or fails.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess() {
            }
        });
        MobclickAgent.onProfileSignOff();
        EventBus.getDefault().post(new EventFinishActivity(true));
        DDSP.setIsFirstGo(false);
        Intent intent = new Intent(UserInfoActivity.this, LoginActivity.class);
        // CLEAR_TOP removes any activities above an existing LoginActivity in the task instead of
        // stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void setUserInfo(UserInfoResponse.DataBean dataBean) {
        hideProgressBar();
        if (dataBean == null) return;
        UserBean userBean = BaseApplication.getUser_2();
        userBean.setSex(dataBean.getSex() + "");
        userBean.setUserName(dataBean.getName());
        userBean.setBirthdate(dataBean.getBirthdate());
        BaseApplication.setUser(userBean);

        ORMUtils.saveUserInfo(userBean);

        userInfo = dataBean;
        tvUsername.setText(userInfo.getName());

        // Only 1 shows 男; every other value, including 0, shows 女.
        if (userInfo.getSex() == 1) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }

        tvPhoneNumber.setText(userInfo.getAccount());

        // An empty birth date or the literal text "null" shows the "请选择" placeholder, which
        // showTimePickerView checks for.
        if (TextUtils.isEmpty(userInfo.getBirthdate()) || TextUtils.equals("null", userInfo.getBirthdate())) {
            tvBirthdate.setText("请选择");
        } else {
            tvBirthdate.setTextColor(getResources().getColor(R.color.black));
            tvBirthdate.setText(userInfo.getBirthdate());
        }

        // The stored head image path is appended to a fixed base address; if loading fails, Glide
        // shows main_user_head.
        String headUrl = "http://user.userhub.example/userplat/" + userInfo.getHeadImgUrl();
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.main_user_head);
        Glide.with(this).load(headUrl).apply(options).into(ivUserIcon);
    }

    @Override
    public void setUserHead(String headImgUrl) {
        hideProgressBar();

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.main_user_head);
        Glide.with(this).load("http://user.userhub.example/userplat/" + headImgUrl)
                        .apply(options).into(ivUserIcon);
    }

    @Override
    public void myRecommendCodeDialog(String recommendCode) {
        hideProgressBar();
        new DDTextDialog.Builder(this)
                        .setTitle("点生活")
                        .setContent("您的推荐码为：" + recommendCode)
                        .setConfirmText("确认")
                        .showConfirm(true)
                        .showCancel(false)
                        .create().show();
    }

    /**
     * Produces the yyyy-MM-dd text used both for display and for updateBirthdate; a new
     * SimpleDateFormat is made per call because that class is not thread-safe.
     */
    private String formatDate(Date gpsDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(gpsDate);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    // A missing extra reads as 0; an update is sent only when the value differs
                    // from the loaded sex.
                    int sex = data.getIntExtra("sex", 0);
                    if (sex != userInfo.getSex()) {
                        mPresenter.updatePersonInfo("2", sex + "");
                    }
                    break;

                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first selected item is used, and it is uploaded only if it was
                    // compressed and the profile is loaded, since the upload needs the user id and
                    // the compressed file path.
                    List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectMedia.get(0);
                    if (localMedia.isCompressed() && userInfo != null) {
                        mPresenter.uploadPerionPhoto(userInfo.getId(), localMedia.getCompressPath());
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscription made in onCreate, then asks the presenter for
        // updateMarketIntegralSurvey as the screen closes.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mPresenter.updateMarketIntegralSurvey();
    }


    /**
     * Required by DDTextDialog.DialogTextClickListener; this screen takes no action on it.
     */
    @Override
    public void onConfirmClick(int position) {

    }


    @Override
    public void showUserPrivateHobby(List<UserHobbyBean> hobbyBeans) {
        // Shows the count only, for example three tags gives "已选择3个标签".
        tvUserPrivateHobby.setText("已选择" + hobbyBeans.size() + "个标签");
    }



    /**
     * Builds a WeChat mini program launch request whose page path carries a datas parameter, a
     * JSON object string with id 101 and a payUrl, appended to the path as is.
     */
    public void startGDWeb() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/pay/pay?datas=" + "{\"id\":\"" + 101 + "\",\"payUrl\":\"" + "http://paydemo.example/demo/demo11" + "\"}";                 //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

}
