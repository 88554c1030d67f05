/*
 * Shows the outcome of a housing authentication from the intent's "result" code, where 0 is
 * submitted, 1 is success and 2 is failure. Each code sets a title and makes exactly one of three
 * panels visible. The name and mobile extras are kept so that the retry button can reopen the
 * online authentication screen with them. onNewIntent repeats the same mapping so that a reused
 * instance shows the new outcome. The left button opens MyHouseActivity before the base handling
 * runs.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_result;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_online.AuthenticationOnlineActivity;
import com.dd2007.app.aijiawuye.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListRelationHouseAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationResultActivity extends BaseActivity<AuthenticationResultContract.View, AuthenticationResultPresenter> implements AuthenticationResultContract.View {


    @BindView(R.id.examining)
    LinearLayout examining;
    @BindView(R.id.successTips)
    TextView successTips;
    @BindView(R.id.relationHouse)
    RecyclerView relationHouse;
    @BindView(R.id.examineSuccess)
    LinearLayout examineSuccess;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.examineFail)
    FrameLayout examineFail;
    private ListRelationHouseAdapter adapter;
    /**
     * Defaults to 0, so a missing extra shows the submitted panel.
     */
    private int result = 0;
    private String name;
    private String mobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-to-go-back is turned off for this screen.
        getSwipeBackLayout().setEnableGesture(false);
        setView(R.layout.activity_authentication_result);
    }

    @Override
    protected AuthenticationResultPresenter createPresenter() {
        return new AuthenticationResultPresenter();
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        result = getIntent().getIntExtra("result", 0);
        name = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");
        // Values other than 0, 1 or 2 match no branch, which leaves the panels as the layout sets
        // them and the title unset.
        if(result == 0){
            setTopTitle("提交成功");
            examining.setVisibility(View.VISIBLE);
            examineSuccess.setVisibility(View.GONE);
            examineFail.setVisibility(View.GONE);
        }else if(result == 1){
            setTopTitle("认证成功");
            examining.setVisibility(View.GONE);
            examineSuccess.setVisibility(View.VISIBLE);
            examineFail.setVisibility(View.GONE);

        }else if(result == 2){
            setTopTitle("审核结果");
            examining.setVisibility(View.GONE);
            examineSuccess.setVisibility(View.GONE);
            examineFail.setVisibility(View.VISIBLE);

        }
        relationHouse.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras are read from the passed intent because getIntent() still returns the old one
        // unless setIntent is called.
        result = intent.getIntExtra("result", 0);
        name = intent.getStringExtra("name");
        mobile = intent.getStringExtra("mobile");
        if(result == 0){
            setTopTitle("提交成功");
            examining.setVisibility(View.VISIBLE);
            examineSuccess.setVisibility(View.GONE);
            examineFail.setVisibility(View.GONE);
        }else if(result == 1){
            setTopTitle("认证成功");
            examining.setVisibility(View.GONE);
            examineSuccess.setVisibility(View.VISIBLE);
            examineFail.setVisibility(View.GONE);

        }else if(result == 2){
            setTopTitle("审核结果");
            examining.setVisibility(View.GONE);
            examineSuccess.setVisibility(View.GONE);
            examineFail.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void initEvents() {
        adapter = new ListRelationHouseAdapter();
        relationHouse.setAdapter(adapter);
        // Three identical entries, so the adapter shows three rows whatever the intent holds.
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        adapter.setNewData(list);
    }

    @Override
    public void onLeftButtonClick(View view) {
        // MyHouseActivity is started first, and then the base class handles the click.
        startActivity(MyHouseActivity.class);
        super.onLeftButtonClick(view);
    }


    @OnClick(R.id.retry)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Either value is null if the incoming intent lacked that extra.
        bundle.putString("name", name);
        bundle.putString("mobile", mobile);
        startActivity(AuthenticationOnlineActivity.class, bundle);
    }
}
