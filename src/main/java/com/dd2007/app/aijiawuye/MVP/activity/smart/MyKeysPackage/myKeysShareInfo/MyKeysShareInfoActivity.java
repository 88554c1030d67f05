/*
 * Shows one visitor invitation for a door key share: address, visitor phone, reason, door
 * password, start time and valid duration. From this screen the user can resend it by SMS or as a
 * WeChat mini program card, reissue it, or cancel it. The data comes either as a serialized bean
 * in the launch intent or, when that is absent, from the presenter's queryInvite, which calls back
 * setMyKayShareInfoBean. setMyKayShareInfoBean stores infoBean and shareScope, which the share,
 * reissue and cancel paths read, so it must run before those clicks are handled. Cancelling goes
 * through a confirmation dialog, then updateShareReocrd, then notifyAdapter, which queries again
 * and redraws the page.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.myKeysShareInfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

public class MyKeysShareInfoActivity extends BaseActivity<MyKeysShareInfoContract.View,MyKeysShareInfoPresenter> implements MyKeysShareInfoContract.View, DDTextDialog.DialogTextClickListener {


    @BindView(R.id.tv_homeaddress)
    TextView tvHomeaddress;
    @BindView(R.id.tv_visiterPhone)
    TextView tvVisiterPhone;
    @BindView(R.id.tv_visitReason)
    TextView tvVisitReason;
    @BindView(R.id.tv_openPassword)
    TextView tvOpenPassword;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_validTime)
    TextView tvValidTime;
    @BindView(R.id.ll_share_home)
    LinearLayout llShareHome;
    @BindView(R.id.btn_anew_share)
    Button btnAnewShare;
    @BindView(R.id.iv_pastdue)
    ImageView ivPastdue;

    /**
     * 拼接短信字符串
     */
    private String shareScope;

    /**
     * Current invitation, replaced each time setMyKayShareInfoBean runs. It is passed on to the
     * reissue screen, the cancel request and the EventBus post.
     */
    private MyKayShareInfoBean infoBean;
    /**
     * 传入的分享数据，可以为空（为空时用 startTime 和 shareId 查询）
     */
    public static final String SHARE_INFO = "shareInfo";
    /**
     * Start time and share id extras, read only when SHARE_INFO is absent and passed to
     * queryInvite in that order.
     */
    public static final String START_TIME = "startTime";
    public static final String SHARE_ID = "shareId";


    /**
     * 小程序页面路径
     */
    private static final String MINIAPP_PATH = "pages/login/login";

    /**
     * WeChat API handle created in initViews with the app id from resources; shareWX sends its
     * request through it.
     */
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_keys_share_info);
    }

    @Override
    protected MyKeysShareInfoPresenter createPresenter() {
        return new MyKeysShareInfoPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setRightButtonText("取消邀请");
        btnRight.setTextColor(getResources().getColor(R.color.themeRed));
        setTopTitle("访客邀约");

        iwxapi = WXAPIFactory.createWXAPI(this,getResources().getString(R.string.Wechat_APPID),true);

        // A missing SHARE_INFO extra gives null here, which selects the network query below.
        infoBean = (MyKayShareInfoBean) getIntent().getSerializableExtra(SHARE_INFO);

        if (null==infoBean){
            //没有数据时调用接口查询，成功后再展示数据
            mPresenter.queryInvite(getIntent().getStringExtra(START_TIME),getIntent().getStringExtra(SHARE_ID));
        }else {
            setMyKayShareInfoBean(infoBean);
        }
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Only opens the confirmation dialog. The cancel request itself is sent from onConfirmClick,
     * which this activity receives because it is registered as the dialog's listener.
     */
    @Override
    public void onRightButtonClick(View v) {
        //取消邀请
        new DDTextDialog.Builder(this)
                .setContent("取消邀请后开门权限失效\n确认取消吗？")
                .setClickListener(this)
                .create().show();
    }

    @Override
    public void setMyKayShareInfoBean(MyKayShareInfoBean data) {
        infoBean = data;
        tvHomeaddress.setText(data.getHomeAddress());

        // An empty password shows "-"; otherwise it is wrapped as *password#, so 1234 shows
        // *1234#, the same form the SMS text uses.
        if (TextUtils.isEmpty(data.getPassword())){
            tvOpenPassword.setText("-");
        }else {
            tvOpenPassword.setText("*" + data.getPassword() + "#");
        }

        tvStartTime.setText(data.getStartTime());
        tvVisiterPhone.setText(data.getVisiterPhone());
        if (TextUtils.isEmpty( data.getVisitReason())) {
            tvVisitReason.setText("-");
        }else{
            tvVisitReason.setText(data.getVisitReason());
        }
        //有效时长
        //先比较时差
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Both times are parsed with the yyyy-MM-dd HH:mm pattern. Spans of 60 minutes or more are
        // shown in whole hours, so a 90-minute invite shows 1小时 while a 45-minute one shows 45分钟.
        long minutes = TimeUtils.getTimeSpan(data.getEndTime(), data.getStartTime(), simpleDateFormat, TimeConstants.MIN);
        String validTime;
        if(minutes > 59){
            long hours = TimeUtils.getTimeSpan(data.getEndTime(), data.getStartTime(), simpleDateFormat, TimeConstants.HOUR);
            validTime = hours + "小时";
        }else {
            validTime = minutes + "分钟";
        }
        //总有效
        tvValidTime.setText(validTime);

        // Kept for the SMS body, as the start time and end time joined by 至.
        shareScope=data.getStartTime()+"至"+data.getEndTime();




        //设置失效的状态页
        if (data.getUseState()==2){
            //已过期
            ivPastdue.setVisibility(View.VISIBLE);
            ivPastdue.setImageDrawable(getResources().getDrawable(R.mipmap.ic_keyshare_pastdue));
            llShareHome.setVisibility(View.GONE);
            btnAnewShare.setVisibility(View.VISIBLE);
            setRightButtonText("");
        }else if (data.getUseState()==1){
            ivPastdue.setVisibility(View.VISIBLE);
            ivPastdue.setImageDrawable(getResources().getDrawable(R.mipmap.ic_keyshare_cancel));
            llShareHome.setVisibility(View.GONE);
            btnAnewShare.setVisibility(View.VISIBLE);
            setRightButtonText("");
        }else {
            ivPastdue.setVisibility(View.GONE);
            llShareHome.setVisibility(View.VISIBLE);
            btnAnewShare.setVisibility(View.GONE);
        }

        //只有在访客电话不为空时展示  “重新发送按钮”
        if (TextUtils.isEmpty(data.getVisiterPhone())){
            btnAnewShare.setVisibility(View.GONE);
            return;
        }
    }

    @OnClick({R.id.btn_anew_share,  R.id.ll_sms_share, R.id.ll_wx_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reissue hands the current bean to MyKeysShareActivity under the "myKeysShareInfo"
            // key and then closes this screen.
            case R.id.btn_anew_share:
                Intent intent =new Intent(this,MyKeysShareActivity.class);
                intent.putExtra("myKeysShareInfo",infoBean);
                startActivity(intent);
                finish();
                break;
            // The SMS text reuses infoBean and shareScope from setMyKayShareInfoBean. The smsto
            // URI addresses the visitor phone and sms_body prefills the message, leaving the
            // actual sending to the SMS app.
            case R.id.ll_sms_share:
                //短信邀请
                String  smsBody="【邻里通】您被邀请到"+ infoBean.getHomeAddress()+"拜访，开门密码为["+"*"+infoBean.getPassword()+"#]，有效时间："+ shareScope +"。微信搜索“智能门禁”小程序，一键开门。www.smartdoor.example";
                Uri smsto = Uri.parse("smsto:"+infoBean.getVisiterPhone());
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsto);
                sendIntent.putExtra("sms_body",smsBody);
                startActivity(sendIntent);
                break;
            case R.id.ll_wx_share:
                // The progress bar shown here is hidden inside shareWX just before the request is
                // handed to WeChat.
                showProgressBar();
                shareWX();
                break;
        }
    }

    /**
     * 触发微信分享
     */
    private void shareWX(){
        //初始化一个WXMiniProgramObject
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // Builds a mini program card that opens MINIAPP_PATH, titled with the invite address and
        // carrying a thumbnail from the miniapp_share image. webpageUrl is the fallback page for
        // clients that cannot show mini programs.
        miniProgramObj.webpageUrl = UrlStore.Smart.noOPenDoor; // 低版本微信无法显示小程序，兼容做跳转
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "gh_000000000000";     // 小程序原始id
        miniProgramObj.path = MINIAPP_PATH;//小程序页面路径

        // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "邀请您到\"" + infoBean.getHomeAddress() + "\"";
        msg.description = "";
        // 小程序消息封面图片
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.miniapp_share);
        msg.thumbData = AppTools.bmpToByteArray(bmp, true);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current milliseconds plus "webpage" gives each request its own transaction id,
        // unless two shares are sent within the same millisecond.
        req.transaction = String.valueOf(System.currentTimeMillis()+"webpage"); //transaction字段用于唯一标识一个请求（必填）
        req.message = msg;
        // The card is sent to a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;  //目前支持会话

        hideProgressBar();
        //调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }

    /**
     * Called after a successful cancel. It posts the bean as it was before the update on EventBus,
     * then queries this invite again by start time and id, so the page redraws with the server's
     * new state.
     */
    @Override
    public void notifyAdapter() {
        //通知列表刷新
        EventBus.getDefault().post(infoBean);
        //查询一下数据
        mPresenter.queryInvite(infoBean.getStartTime(),infoBean.getId());
    }

    /**
     * 取消邀请
     */
    @Override
    public void onConfirmClick() {
        // Sends the cancel with type 1 for the current invite; the result reaches notifyAdapter
        // only when the server reports success.
        mPresenter.updateShareReocrd(infoBean,1);
    }

    /**
     * The other dialog callbacks do nothing on this screen.
     */
    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick(int btnType) {

    }
}
