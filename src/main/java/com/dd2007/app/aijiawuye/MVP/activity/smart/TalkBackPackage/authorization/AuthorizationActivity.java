/*
 * Lets the user grant a visitor, shown by a face photo passed in the launching intent, door access
 * for a chosen period. initViews reads the photo URL and device id from the intent, loads the
 * photo with Glide and fills a three-column grid with six fixed duration labels, and the adapter
 * remembers the tapped position. The confirm button turns that position into minutes, builds start
 * and end timestamps from the current time and adds the current home address. It then hands the
 * request to the presenter, which sends it and reports back through the view.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.authorization;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.talkback.ListAuthorizationTimeAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.AddShareRecordRequest;

import java.util.ArrayList;
import java.util.List;

public class AuthorizationActivity extends BaseActivity<AuthorizationContract.View, AuthorizationPresenter> implements AuthorizationContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_visitorFace)
    ImageView ivVisitorFace;

    /**
     * Both values come from the intent extras and go into the request unchanged; getStringExtra
     * gives null for an extra the launcher did not supply.
     */
    private String visitorFaceUrl;
    private String deviceId;

    private ListAuthorizationTimeAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_authorization);
    }

    @Override
    protected AuthorizationPresenter createPresenter() {
        return new AuthorizationPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("访客授权");

        visitorFaceUrl = getIntent().getStringExtra("visitorFaceUrl");
        deviceId = getIntent().getStringExtra("deviceId");
        Glide.with(this).load(visitorFaceUrl).into(ivVisitorFace);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ListAuthorizationTimeAdapter();
        recyclerView.setAdapter(adapter);

        // The order of these labels must match the cases in onViewClicked, from position 0 at 30
        // minutes to position 5 at 720 minutes; inserting or reordering a label without changing
        // the switch sends the wrong duration.
        List<String> list = new ArrayList<>();
        list.add("30分钟");
        list.add("1小时");
        list.add("3小时");
        list.add("6小时");
        list.add("9小时");
        list.add("12小时");
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the activity's adapter field rather than the callback parameter of the same
                // name, and records the tapped position that onViewClicked reads later.
                AuthorizationActivity.this.adapter.setSelect(position);
            }
        });
    }

    @Override
    protected void initEvents() {

    }


    @OnClick(R.id.btn_affirm)
    public void onViewClicked() {
        int minute = 0;
        // Any index outside 0 to 5 falls back to the same 30 minutes as position 0.
        switch (adapter.getSelect()){
            case 0:
                minute = 30;
                break;
            case 1:
                minute = 60;
                break;
            case 2:
                minute = 180;
                break;
            case 3:
                minute = 360;
                break;
            case 4:
                minute = 540;
                break;
            case 5:
                minute = 720;
                break;
            default:
                minute = 30;
                break;
        }

        // One timestamp feeds both ends, so the period is exact; for example 3小时 adds 180 × 60 ×
        // 1000 = 10,800,000 ms, and the largest choice, 720 minutes, adds 43,200,000 ms, which
        // still fits in int arithmetic.
        long currentTimeMillis = TimeUtils.getNowMills();

        //开始时间
        String startTime =TimeUtils.millis2String(currentTimeMillis);
        //失效时间
        String endTime = TimeUtils.millis2String(currentTimeMillis + minute * 60 * 1000);
        //当前小区地址
        UserHomeBean.DataBean detailBean = BaseApplication.getHomeDetailBean();
        // The address is the house, building, unit and property names joined with no separator,
        // and it stays empty when no home detail is stored.
        String homeAddress = "";
        if (null != detailBean){
            homeAddress = detailBean.getHouseName() + detailBean.getBuildingName() + detailBean.getUnitName() + detailBean.getPropertyName();
        }
        AddShareRecordRequest requestBody = new AddShareRecordRequest();
        requestBody.setStartTime(startTime);
        requestBody.setEndTime(endTime);
        requestBody.setHomeAddress(homeAddress);
        requestBody.setVisitorFaceUrl(visitorFaceUrl);
        requestBody.setDeviceId(deviceId);
        mPresenter.addInvite(requestBody);
    }
}
