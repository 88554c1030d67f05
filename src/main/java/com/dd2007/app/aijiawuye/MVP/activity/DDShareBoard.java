/*
 * Shows a bottom-sheet activity for sharing to WeChat, WeChat Moments, QQ or QZone through JShare.
 * The intent supplies a title, a URL, content text and an optional bundle of extra form
 * parameters. A click on a platform shares the URL as a webpage when one is given. Without a URL,
 * it posts a share-record request made of house, unit and the extra parameters, then shares a link
 * built from the returned record id. Share results come back through the PlatActionListener
 * callbacks as toasts, and a successful share closes the board. The board slides in and out, and
 * onAnimationEnd toggles its visibility and finishes the activity once it is hidden.
 */
package com.dd2007.app.aijiawuye.MVP.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SerMap;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

/**
 * description: 分享
 */

public class DDShareBoard extends AppCompatActivity implements Animation.AnimationListener, PlatActionListener {


    /**
     * The three layouts are assigned by DDShareBoard_ViewBinding when ButterKnife.bind runs in
     * onCreate.
     */
    @BindView(R.id.ll_share_qq)
    LinearLayout mLlShareQq;
    @BindView(R.id.ll_share_wechat)
    LinearLayout mLlShareWechat;
    @BindView(R.id.ll_share_container)
    LinearLayout mLlShareContainer;


    /**
     * Set on each platform click and read later in the asynchronous record response, so the key is
     * shared to the platform that was tapped.
     */
    private String currShareType;
    /**
     * When this is empty, a click goes through the share-record request instead of webpage
     * sharing.
     */
    private String currWebShare;
    private String currWebContent;
    private String currShareTitle;
    private SerMap mSerMap;
    /**
     * This key names both the bundle extra and the SerMap entry inside that bundle.
     */
    public final static String ADD_SHARE_RECORD = "add_share_record";
    public final static String SHARE_CONTENT = "share_content";
    public final static String SHARE_TITLE = "share_title";
    public final static String SHARE_URL = "share_url";
    private HashMap<String, Object> httpParamslMap;
    /**
     * Tags the share-record request so that onDestroy can cancel it.
     */
    private static final String TAG = "SHARE_BOARD";
    private final String SHARE_NAME = "爱家心享手机钥匙";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_bottom_hide, R.anim.activity_bottom_show);
        setContentView(R.layout.share_layout_board);
        ButterKnife.bind(this);
        showBoardAnim(mLlShareContainer);

        // handleIntent runs again from onNewIntent, so the share data can be replaced while the
        // board is open.
        handleIntent(getIntent());

    }


    /**
     * The 400 ms duration overrides the one loaded from the resource, and fillAfter keeps the view
     * at the end position. The activity listens so that onAnimationEnd sees the animation finish.
     */
    private void showBoardAnim(View view) {
        Animation anim = AnimationUtils.loadAnimation(DDShareBoard.this, R.anim.activity_bottom_view_show);

        anim.setAnimationListener(this);
        anim.setFillAfter(true);
        anim.setDuration(400);
        view.setAnimation(anim);
    }

    /**
     * 初始化
     */
    private void handleIntent(Intent intent) {
        if (intent == null)
            throw new NullPointerException("the intent is null");
        currShareTitle = intent.getStringExtra(SHARE_TITLE);
        currWebShare = intent.getStringExtra(SHARE_URL);
        currWebContent = intent.getStringExtra(SHARE_CONTENT);

        // The bundle is optional; without it, mSerMap stays null and addShareRecord only closes
        // the board.
        Bundle bundle = intent.getBundleExtra(ADD_SHARE_RECORD);
        if (bundle != null) {
            mSerMap = (SerMap) bundle.get(ADD_SHARE_RECORD);
            httpParamslMap = mSerMap.getMap();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any share-record request still in flight; its onError sees isCanceled() and
        // shows no toast.
        OkHttpUtils.getInstance().cancelTag(TAG);
    }

    @OnClick({R.id.ll_share_qq, R.id.ll_share_qzone, R.id.fl_share_close, R.id.ll_share_wechat, R.id.ll_share_wxcircle})
    public void onViewClicked(View view) {
        // Every platform case shows a launch toast, records the platform name, and then picks
        // webpage sharing or the share-record path depending on currWebShare.
        switch (view.getId()) {
            case R.id.ll_share_wxcircle:
                ToastUtils.showShort("启动微信中");
                currShareType = WechatMoments.Name;
                if (TextUtils.isEmpty(currWebShare)) {
                    addShareRecord();
                } else {
                    //网页分享
                    webShare(WechatMoments.Name, currWebShare, currWebContent);
                }
                break;
            case R.id.ll_share_wechat:
                ToastUtils.showShort("启动微信中");
                currShareType = Wechat.Name;
                if (TextUtils.isEmpty(currWebShare)) {
                    addShareRecord();
                } else {
                    //网页分享
                    webShare(Wechat.Name, currWebShare, currWebContent);
                }
                break;
            case R.id.ll_share_qq:
                ToastUtils.showShort("启动QQ中");
                currShareType = QQ.Name;
                if (TextUtils.isEmpty(currWebShare)) {
                    addShareRecord();
                } else {
                    //网页分享
                    webShare(QQ.Name, currWebShare, currWebContent);
                }
                break;
            case R.id.ll_share_qzone:
                ToastUtils.showShort("启动QQ中");
                currShareType = QZone.Name;
                if (TextUtils.isEmpty(currWebShare)) {
                    addShareRecord();
                } else {
                    //网页分享
                    webShare(QZone.Name, currWebShare, currWebContent);
                }
                break;
            case R.id.fl_share_close:
                dismissBoardAnim(mLlShareContainer);
                break;
        }
    }

    /**
     * 添加分享记录
     */
    private void addShareRecord() {
        // When there is no map or the map is empty, the board only closes and nothing is shared.
        if (mSerMap == null || httpParamslMap == null) {
            dismissBoardAnim(mLlShareContainer);
            return;
        }
        if (httpParamslMap.size() == 0) {
            dismissBoardAnim(mLlShareContainer);
            return;
        }
        PostFormBuilder postFormBuilder = BaseApplication.getInstance().getOkHttpInstance();
        // The house and unit of the currently selected home are always sent along with the extra
        // parameters.
        UserHomeBean.DataBean selectedHomeInfo = ORMUtils.getSelectedHomeInfo();
        postFormBuilder.url(UrlStore.Smart.DoorNew.addShareRecord())
                .addParams("houseId", selectedHomeInfo.getHouseId())
                .addParams("unitId", selectedHomeInfo.getUnintId());
        Iterator<Map.Entry<String, Object>> iterator = httpParamslMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            // Each value is cast to String, so the map must hold strings; a null key or value
            // becomes the text "null".
            postFormBuilder.addParams("" + next.getKey(), "" + (String) next.getValue());
        }
        postFormBuilder.tag(TAG).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (call.isCanceled()) return;
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void onResponse(String response, int id) {
                DataStringBean bean = BaseResult.parseToT(response, DataStringBean.class);
                // A response that does not parse is dropped without any toast, and the board stays
                // open.
                if (bean == null) return;
                if (!bean.isState()) {
                    ToastUtils.showShort(bean.getMsg());
                    return;
                }
                // The returned record id becomes the recordId query parameter of the shared link.
                shareKey(currShareType, UrlStore.Smart.shareFRTCView + "?recordId=" + bean.getData());


            }
        });

    }


    /**
     * 网页分享
     */
    private void webShare(String shareType, String url, String content) {
        // Example: a 40-character title becomes its first 26 characters plus "...", which is 29 in
        // total, while a title of 30 characters is kept as is. The shortened title stays in the
        // field for later shares.
        if (currShareTitle.length() > 30)
            currShareTitle = currShareTitle.substring(0, 26) + "...";
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        shareParams.setTitle(currShareTitle);
        shareParams.setText(content);
        shareParams.setUrl(url);
        JShareInterface.share(shareType, shareParams, this);
    }

    /**
     * 关闭动画
     */
    private void dismissBoardAnim(View view) {
        // Stops the running animation first, so the hide animation starts from the current
        // position.
        view.clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.activity_bottom_view_hide);

        anim.setAnimationListener(this);
        anim.setFillAfter(true);
        anim.setDuration(400);
        view.setAnimation(anim);
    }


    /**
     * 智能门禁 校验码分享
     */
    private void shareKey(String shareType, String url) {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        // The title gets the prefix here, and it is shortened only if webShare ran before.
        shareParams.setTitle("爱家心享" + currShareTitle);
        shareParams.setText(SHARE_NAME);
        shareParams.setUrl(url);
        JShareInterface.share(shareType, shareParams, DDShareBoard.this);
    }


    @Override
    public void onBackPressed() {
        // Back press plays the hide animation, and the activity then finishes in onAnimationEnd
        // instead of at once.
        dismissBoardAnim(mLlShareContainer);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * 可以用动画属性判断隐藏显示
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Both the show and the hide animations end here. An INVISIBLE container is revealed, and
        // a VISIBLE one is hidden and the activity finished, so which branch runs depends on the
        // container's visibility at that moment.
        if (mLlShareContainer.getVisibility() == View.INVISIBLE) {
            mLlShareContainer.setVisibility(View.VISIBLE);
        } else if (mLlShareContainer.getVisibility() == View.VISIBLE) {
            mLlShareContainer.setVisibility(View.INVISIBLE);
            finish();
            // The transition pair is the reverse of the one used in onCreate.
            overridePendingTransition(R.anim.activity_bottom_show, R.anim.activity_bottom_hide);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Success closes the board through the hide animation; the activity finishes when that
        // animation ends.
        finishActivity();
        ToastUtils.showShort("分享成功");
    }


    private void finishActivity() {
        dismissBoardAnim(mLlShareContainer);
    }

    @Override
    public void onError(Platform platform, int i, int errorCode, Throwable throwable) {
        // Listed codes show a fixed message, and any other code shows the code with the
        // throwable's message.
        switch (errorCode) {
            case 50008:
                ToastUtils.showShort("发生未知的内部错误");
                break;

            case 50001:
                ToastUtils.showShort("获取access token 错误");
                break;
            case 50004:
                ToastUtils.showShort("授权失败");
                break;
            case 40009:
                ToastUtils.showShort("没有安装客户端");
                break;
            case 41003:
                ToastUtils.showShort("图片大小超过限制");
                break;
            default:
                ToastUtils.showShort("分享失败" + errorCode + "  " + throwable.getMessage());
                break;
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Cancelling shows a toast but leaves the board open for another choice.
        ToastUtils.showShort("取消分享");
    }

    public static class ShareType {
        public static final int MINI_APP = 1;
        public static final int NORMAL = 2;
    }
}
