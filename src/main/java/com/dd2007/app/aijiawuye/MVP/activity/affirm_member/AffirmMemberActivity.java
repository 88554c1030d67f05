/*
 * Verifies a house membership from a scanned QR payload. onCreate splits the "ewm_data" extra into
 * a house ID and a creation time. initView marks the code expired once that time is more than 30
 * minutes old. The confirm button checks expiry and the entered name before passing the house ID
 * and name to the presenter. A successful result posts EventHomesRefresh, opens MyHouseActivity
 * and finishes.
 */
package com.dd2007.app.aijiawuye.MVP.activity.affirm_member;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventHomesRefresh;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * @describe 认证房间页面
 *
 */
public class AffirmMemberActivity extends BaseActivity implements AffirmMemberContract.View {
    @BindView(R.id.edt_name)
    EditText edtName;
    /**
     * Both default to "" so later code never sees null when the extra is missing or has no comma.
     */
    String houseId = "";
    String qrCreateTime = "";
    private boolean qrExpired = false;
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String ewmData=this.getIntent().getStringExtra("ewm_data");
        if (!TextUtils.isEmpty(ewmData)){
            // Only the first two comma pieces are read; for "abc,123" houseId is "abc" and
            // qrCreateTime is "123".
            String [] strs=ewmData.split(",");
            houseId=strs[0];
            if (strs.length > 1) qrCreateTime=strs[1];
        }
        setView(R.layout.activity_affirm_member);
    }

    protected AffirmMemberPresenter newPresenter() {
        return new AffirmMemberPresenter(className);
    }

    @Override
    protected void initView() {
        bindActivity(this);
        setTopTitle("认证房间");
        setLeftButtonImage(R.mipmap.ic_back_black);
        long aLong;
        // An empty or non-numeric time falls back to 0, so the elapsed time counts from the epoch
        // and a payload without a timestamp is always treated as expired.
        try {
            aLong=Long.valueOf(qrCreateTime);
        } catch (NumberFormatException e) {
            aLong=0;
        }
        // Milliseconds become whole minutes; 2,700,000 ms gives 45, which is over 30, while
        // exactly 30 minutes still passes.
        int minates= (int) ((System.currentTimeMillis()-aLong)/ 1000 / 60);
        if(minates>30){//超过30分钟二维码失效
            qrExpired = true;
            showMsg("二维码失效");
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_affirm})
    public void onClick() {
        // Expiry is checked before the name; the blank check trims, but the untrimmed text is what
        // gets submitted.
        if (qrExpired) showMsg("二维码失效");
        else if (TextUtils.isEmpty(edtName.getText().toString().trim())) showMsg("姓名不能为空");
        else ((AffirmMemberPresenter) mPresenter).submitAffirm(houseId, edtName.getText().toString());
    }

    @Override
    public void onSubmitResult(DataStringBean stringData) {
        ToastUtils.showShort(stringData.getMsg());
        if (stringData.isState()) {
            //房屋认证成功页面刷新数据
            EventBus.getDefault().post(new EventHomesRefresh());
            openActivity(MyHouseActivity.class);
            finish();
        }
    }

    /**
     * Does the same refresh, navigation and finish as a successful onSubmitResult.
     */
    @Override
    public void showAffirmSuccess() {
        EventBus.getDefault().post(new EventHomesRefresh());
        openActivity(MyHouseActivity.class);
        finish();
    }
}
