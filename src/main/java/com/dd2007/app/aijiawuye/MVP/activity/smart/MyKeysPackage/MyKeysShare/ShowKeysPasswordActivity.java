/*
 * Shows the password and validity range of a shared key, both read from intent extras. This screen
 * creates the presenter that BaseActivity requires but sends no requests. Its setShareResponser
 * implementation is empty.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;

public class ShowKeysPasswordActivity extends BaseActivity<MyKeysShareContract.View,MyKeysSharePresenter>
        implements MyKeysShareContract.View{

    /**
     * These are the extra keys for the password and the time-range text; the starting intent must
     * put both.
     */
    public static final String PASSWORD = "password";
    public static final String TIME_SCOPE = "timeScope";
    @BindView(R.id.tv_share_password)
    TextView tvSharePassword;
    @BindView(R.id.tv_time_scope)
    TextView tvTimeScope;

    @Override
    protected MyKeysSharePresenter createPresenter() {
        return new MyKeysSharePresenter(ClassName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, so the bound views exist only after this call.
        setView(R.layout.activity_my_keys_password_show);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("提交成功");
        // The password is shown between "*" and "#", so "1234" becomes "*1234#". If the extra is
        // missing, the text reads "*null#".
        tvSharePassword.setText("*"+getIntent().getStringExtra(PASSWORD)+"#");
        tvTimeScope.setText(getIntent().getStringExtra(TIME_SCOPE));
    }

    @Override
    protected void initEvents() {

    }


    @Override
    public void setShareResponser(boolean state, MyKayShareInfoBean data, String msg) {

    }
}
