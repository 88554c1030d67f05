/*
 * Shows one key-share record, passed in through the intent, as a read-only details page. initViews
 * reads the serialized record under the "data" extra and hides the follow-car and password rows.
 * It then fills each text view whose source value is non-empty. The visit-status text is chosen
 * from the use state and the visit state, and the valid-time row joins the start and end times.
 * The presenter has no logic, so all the work happens in initViews.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.shareRecordDetails;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;

/**
 * 分享记录 详情页面
 */
public class ShareRecordDetailsActivity extends BaseActivity<ShareRecordDetailsContract.View, ShareRecodeDetailsPresenter>
        implements ShareRecordDetailsContract.View {
    @BindView(R.id.house_name)
    TextView houseName;
    @BindView(R.id.ll_house_name)
    LinearLayout llHouseName;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.ll_phone_number)
    LinearLayout llPhoneNumber;
    @BindView(R.id.password)
    TextView password;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.visit_status)
    TextView visitStatus;
    @BindView(R.id.ll_visit_status)
    LinearLayout llVisitStatus;
    @BindView(R.id.follow_car)
    TextView followCar;
    @BindView(R.id.ll_follow_car)
    LinearLayout llFollowCar;
    @BindView(R.id.invite_time)
    TextView inviteTime;
    @BindView(R.id.ll_invite_time)
    LinearLayout llInviteTime;
    @BindView(R.id.valid_time)
    TextView validTime;
    @BindView(R.id.ll_valid_time)
    LinearLayout llValidTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView ids above refer to views in this layout, so each of them must exist in it.
        setView(R.layout.activity_share_record_details);
    }

    @Override
    protected ShareRecodeDetailsPresenter createPresenter() {
        return new ShareRecodeDetailsPresenter();
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("详情");
        setLeftButtonImage(R.mipmap.ic_back_black);

        // This is null when the caller passed no "data" extra, and the cast throws
        // ClassCastException if the extra is another Serializable type.
        MyKayShareInfoBean myKayShareInfoBean = (MyKayShareInfoBean) getIntent().getSerializableExtra("data");
        //隐藏随车钥匙
        llFollowCar.setVisibility(View.GONE);
        //隐藏密码
        llPassword.setVisibility(View.GONE);
        if(myKayShareInfoBean!=null){
            // Null or empty strings are skipped, which leaves the layout's own text in place
            // rather than blanking the field.
            if(!TextUtils.isEmpty(myKayShareInfoBean.getHouseName())){
                houseName.setText(myKayShareInfoBean.getHouseName());
            }
            //访客手机号码
            if(!TextUtils.isEmpty(myKayShareInfoBean.getVisiterPhone())){
                phoneNumber.setText(myKayShareInfoBean.getVisiterPhone());
            }
            // The text is still filled in although its row is hidden above, so showing the row
            // again needs no other change.
            if(!TextUtils.isEmpty(myKayShareInfoBean.getPassword())){
                password.setText(myKayShareInfoBean.getPassword());
            }
            //访问状态VisitState UseState == 0  状态有效
            if(myKayShareInfoBean.getUseState() == 0){
                // 0 maps to 未开门 (not opened), 1 to 已开门 (opened) and 2 to 已过期 (expired); any other
                // value leaves the text unchanged, since there is no default branch.
                switch (myKayShareInfoBean.getVisitState() ){
                    case 0:
                        visitStatus.setText("未开门");
                        break;
                    case 1:
                        visitStatus.setText("已开门");
                        break;
                    case 2:
                        visitStatus.setText("已过期");
                        break;
                }

            }else {
                visitStatus.setText("禁用");
            }

            //邀请时间
            if(!TextUtils.isEmpty(myKayShareInfoBean.getShareTime())){
                inviteTime.setText(myKayShareInfoBean.getShareTime());
            }
            // There is no emptiness check here: the two times are joined with " 至 " (to), and
            // string concatenation renders a null time as the text null.
            validTime.setText(myKayShareInfoBean.getStartTime() +" 至 "+myKayShareInfoBean.getEndTime());
        }
    }

    @Override
    protected void initEvents() {

    }
}
