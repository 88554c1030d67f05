/*
 * Confirms joining a house from a scanned QR code. The intent extra carries a URL and a timestamp
 * joined by a comma, the user enters a name, and the presenter submits both. On a successful
 * result, or when gotoMyHouseAty is called, it posts EventHomesRefresh, opens MyHouseActivity and
 * finishes. A code older than 30 minutes only triggers a message, and the confirm button still
 * works.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.affirm_member;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventHomesRefresh;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AddMemberEWMsResponse;

import org.greenrobot.eventbus.EventBus;

public class AffirmMemberActivity extends BaseActivity<AffirmMemberContract.View, AffirmMemberPresenter> implements AffirmMemberContract.View {
    public static final String EWM_DATA = "ewm_data";


    @BindView(R.id.edt_name)
    EditText edtName;

    private AddMemberEWMsResponse.DataBean ewmData;//二维码实体类
    String zhsqURL = "";
    String nowTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String value = getIntent().getStringExtra(EWM_DATA);
        if (!TextUtils.isEmpty(value)) {
            // The value is expected as "url,timestamp". Without a comma, split[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] split = value.split(",");
            zhsqURL = split[0];
            nowTime = split[1];
        }
        setView(R.layout.activity_affirm_member);

    }

    @Override
    protected AffirmMemberPresenter createPresenter() {
        return new AffirmMemberPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("认证房间");
        setLeftButtonImage(R.mipmap.ic_back_black);

        if (TextUtils.isEmpty(nowTime)) {
            return;
        }
        // nowTime must parse as a long of milliseconds, or Long.valueOf throws
        // NumberFormatException.
        long millis = System.currentTimeMillis()-Long.valueOf(nowTime);

        // For example, 1,860,000 ms elapsed / 1000 / 60 = 31 minutes, which is over 30, so the
        // message shows. Exactly 30 minutes does not show it.
        long minutes = millis / 1000 / 60;

        if (minutes>30){
            showMsg("二维码失效");
        }
    }

    @Override
    protected void initEvents() {

    }

    @OnClick(R.id.btn_affirm)
    public void onClick() {
        // The trimmed text is used only for the empty check; the untrimmed name is what gets sent.
        if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
            showMsg("姓名不能为空");
        } else {
            mPresenter.insertMemberByQrCode(zhsqURL, edtName.getText().toString());
        }
    }

    @Override
    public void getInsertResult(DataStringBean data) {
        // The server message is toasted whatever the state. Navigation happens only when the state
        // is true.
        ToastUtils.showShort(data.getMsg());
        if (data.isState()) {
            EventBus.getDefault().post(new EventHomesRefresh());
            startActivity(MyHouseActivity.class);
            finish();
        }

    }

    @Override
    public void gotoMyHouseAty() {
        EventBus.getDefault().post(new EventHomesRefresh());
        startActivity(MyHouseActivity.class);
        finish();
    }
}
