/*
 * Shows a success screen after a member is added, with tip text filled from the relationship
 * passed in the starting intent. It also lets the user share a download link to QQ or WeChat
 * through JShare. The activity itself is the share listener, so completion, failure and cancel
 * each come back as a toast. Pressing the back button posts a Boolean true on the default EventBus
 * before the base class handles the click. The presenter adds no logic of its own.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.add_member_success;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddMemberSuccessActivity extends BaseActivity<AddMemberSuccessContract.View, AddMemberSuccessPresenter> implements AddMemberSuccessContract.View, PlatActionListener {

    @BindView(R.id.share_wechat)
    LinearLayout shareWechat;
    @BindView(R.id.share_qq)
    LinearLayout shareQq;
    @BindView(R.id.tv_tips)
    TextView tipsView;

    private static final String DOWNLOAD_URL = "http://user.portal.example/userplat/static/js/userPlat/card/downloadApp.html";
    private String relationShip;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // relationShip comes from the starting intent and is used only as the argument when
        // formatting the tips text.
        relationShip = getIntent().getStringExtra("relationShip");
        setView(R.layout.activity_add_member_success);
    }

    @Override
    protected AddMemberSuccessPresenter createPresenter() {
        return new AddMemberSuccessPresenter();
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("添加成功");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // The string resource is a format pattern, and relationShip is its single argument.
        String tipsStr = String.format(getResources().getString(R.string.add_member_success_tips),
                relationShip);
        tipsView.setText(tipsStr);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.share_wechat, R.id.share_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_qq:
                // Both buttons call webShare with an empty text argument. webShare ignores that
                // argument and sets a fixed share text of its own.
                webShare(QQ.Name, "");
                break;
            case R.id.share_wechat:
                webShare(Wechat.Name, "");
                break;
        }
    }

    private void webShare(String name, String text) {
        //设置分享参数
        ShareParams params = new ShareParams();
        // setShareType is given 3 together with a title, a fixed text and the download URL. The
        // platform is picked only by the name passed to JShareInterface.share.
        params.setShareType(3);
        params.setTitle("点生活");
        params.setText("房间认证成功，快下载APP体验吧");
        params.setUrl(DOWNLOAD_URL);
        // Passing this routes the outcome to this activity's onComplete, onError or onCancel.
        JShareInterface.share(name, params, this);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> arg2) {
        //分享成功的回调
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, int errorCode, Throwable error) {
        //分享失败的回调
        switch (errorCode) {
            // Known error codes map to fixed messages. Any other code shows the number and the
            // throwable's message.
            case 40009:
                ToastUtils.showShort("没有安装客户端");
                break;
            case 41003:
                ToastUtils.showShort("图片大小超过限制");
                break;
            case 50001:
                ToastUtils.showShort("获取access token 错误");
                break;
            case 50004:
                ToastUtils.showShort("授权失败");
                break;
            case 50008:
                ToastUtils.showShort("发生未知的内部错误");
                break;
            default:
                ToastUtils.showShort("分享失败" + errorCode + "  " + error.getMessage());
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        //分享取消的回调
        ToastUtils.showShort("取消分享");
    }

    @Override
    public void onLeftButtonClick(View view) {
        // The Boolean event is posted before super handles the click, so subscribers receive it
        // before the base class acts on the back press.
        EventBus.getDefault().post(true);
        super.onLeftButtonClick(view);
    }
}
