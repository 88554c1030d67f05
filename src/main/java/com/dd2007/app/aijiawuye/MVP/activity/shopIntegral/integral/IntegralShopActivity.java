/*
 * Shows the points home screen: the balance with an expiry note, a horizontal sign-in strip, a
 * task list and a two-column grid of redeemable items. initViews wires the three lists and fires
 * the four first requests. The presenter answers through the add… view methods, which fill the
 * adapters. A reward is claimed from a task row or the sign-in button through
 * addMarketIntegralDetail; on success, balance, sign-in and tasks are all requested again. The
 * pageNum field is shared by the load-more listener and the goods callback, and the callback
 * advances it only after a page has arrived.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integral;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main.MainActivity;
import com.dd2007.app.aijiawuye.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConvert.IntegralCashCouponActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralDetail.IntegralDetailActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralGoodsDetails.IntegralGoodsDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralInvite.IntegralInviteActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.FaceCollectHome.FaceCollectHomeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.user_info.UserInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.shopIntegral.IntegralGoodsListAdapter;
import com.dd2007.app.aijiawuye.adapter.shopIntegral.IntegralSignListAdapter;
import com.dd2007.app.aijiawuye.adapter.shopIntegral.IntegralTaskListAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralAueryItemsPreferentialBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralOverviewBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralSignInBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntehralTaskBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.view.popupwindow.NewUserPopup.AuthenticationPopups;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * 积分
 */
public class IntegralShopActivity extends BaseActivity<IntegralShopContract.View, IntegralShopPresenter> implements IntegralShopContract.View {

    @BindView(R.id.tv_integrl)
    TextView tvIntegrl;
    @BindView(R.id.tv_sign_button)
    TextView tvSignButton;
    @BindView(R.id.rv_sign_list)
    RecyclerView rvSignList;
    @BindView(R.id.rv_task_list)
    RecyclerView rvTaskList;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;
    @BindView(R.id.tv_integrl_expire_hint)
    TextView tvIntegrlExpireHint;

    /**
     * Each adapter is created in initViews, so initEvents, which attaches load-more to
     * goodsAdapter, must run after it.
     */
    private IntegralSignListAdapter signAdapter;
    private IntegralTaskListAdapter taskAdapter;
    private IntegralGoodsListAdapter goodsAdapter;

    /**
     * Next goods page to request. It starts at 1 for the first load and is raised only in
     * addAueryItemsPreferential when more pages remain.
     */
    private int pageNum = 1;

    IntegralOverviewBean integralOverviewBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_integral_shop);

    }

    /**
     * 实例化mPresenter
     */
    @Override
    protected IntegralShopPresenter createPresenter() {
        return new IntegralShopPresenter(ClassName);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("积分");
        setLeftButtonImage(R.mipmap.ic_back_white);
        setTitleColor(R.color.white);
        setRightButtonText("积分规则");
        setRightTextColor(R.color.white);
        rvHeader.setBackground(getResources().getDrawable(R.color.themeGreen));
        integralOverviewBean = (IntegralOverviewBean) getIntent().getSerializableExtra("userIntehralResponse");

        // Setting a solid status bar colour needs API 21; below that the window keeps its default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21版本才能设置
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.themeGreen));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = this.getWindow().getDecorView();
                if (decor != null) {
                    // The flag is OR-ed onto the current value so the fullscreen and stable layout
                    // flags set above are kept; the light flag needs API 23 and gives dark status
                    // bar icons.
                    decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
        //签到
        LinearLayoutManager signLayoutManager = new LinearLayoutManager(this);
        signLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSignList.setLayoutManager(signLayoutManager);
        signAdapter = new IntegralSignListAdapter();
        rvSignList.setAdapter(signAdapter);
        //任务
        rvTaskList.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new IntegralTaskListAdapter();
        rvTaskList.setAdapter(taskAdapter);
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both values come from the tapped row. A task state of -1 or 0 opens the screen
                // where the task is done, 1 claims its points, and any other state does nothing.
                int ruleType = taskAdapter.getData().get(position).getRuleType();
                int taskState = taskAdapter.getData().get(position).getTaskState();
                if (view.getId() == R.id.tv_to_complete) {
                    if (ruleType == 1) {//邀请好友
                        if (taskState == -1 || taskState == 0) {//去完成
                            startActivity(IntegralInviteActivity.class);
                        } else if (taskState == 1) {//领取
                            // The rule type is sent as text, so ruleType 1 becomes "1"; the reply
                            // arrives in addMarketIntegralDetail.
                            mPresenter.addMarketIntegralDetail(ruleType + "");
                        }
                    } else if (ruleType == 2) {//完善用户信息
                        if (taskState == -1 || taskState == 0) {//去完成
                            startActivity(UserInfoActivity.class);
                        } else if (taskState == 1) {//领取
                            mPresenter.addMarketIntegralDetail(ruleType + "");
                        }
                    } else if (ruleType == 3) {//邻居圈点赞任务
                        if (taskState == -1 || taskState == 0) {//去完成
                            Bundle bundle = new Bundle();
                            // Opens the main screen with "position" set to "2", which the main
                            // screen reads to pick its starting tab.
                            bundle.putString("position", "2");
                            startActivity(MainActivity.class, bundle);
                        } else if (taskState == 1) {//领取
                            mPresenter.addMarketIntegralDetail(ruleType + "");
                        }
                    } else if (ruleType == 4) {//人脸采集任务
                        if (taskState == -1 || taskState == 0) {//去完成
                            startActivity(FaceCollectHomeActivity.class);
                        } else if (taskState == 1) {//领取
                            mPresenter.addMarketIntegralDetail(ruleType + "");
                        }
                    } else if (ruleType == 6) {//绑定房产
                        if (taskState == -1 || taskState == 0) {//去完成
                            startActivity(MyHouseActivity.class);
                        } else if (taskState == 1) {//领取
                            mPresenter.addMarketIntegralDetail(ruleType + "");
                        }
                    } else if (ruleType == 7) {//去缴费
                        if (taskState == -1 || taskState == 0) {//去完成
                            //未选择房产时弹出选择住房提示
                            final UserHomeBean.DataBean home = ORMUtils.getSelectedHomeInfo();
                            if (home == null) {
                                attestation();
                            } else {
                                UserBean user = BaseApplication.getUser_2();

                                // The web page gets the user id, phone and the selected home's
                                // property id as query parameters, plus the app type and version
                                // name appended on the next line.
                                String wy_url = BaseApplication.getWYUrl() + "CrApp/index.do?userId=" + user.getUserId() + "&phone=" + user.getPhone() + "&propertyId=" + home.getPropertyId() + "&moduleType=3&typeForH5=Android";
                                wy_url += "&appType=AJWY&appVersionName=" + AppUtils.getAppVersionName();

                                Intent wy_H5 = new Intent(getContext(), WebWYActivity.class);
                                wy_H5.putExtra("wy_url", wy_url);
                                String url_right_title = "";
                                if (!TextUtils.isEmpty(url_right_title)) {
                                    wy_H5.putExtra("url_right_title", url_right_title);
                                    wy_H5.putExtra("right_title", "");
                                }
                                // With SINGLE_TOP, an instance of the web screen already on top of
                                // the stack is reused instead of a second one being stacked.
                                wy_H5.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(wy_H5);
                            }
                        } else if (taskState == 1) {//领取
                            mPresenter.addMarketIntegralDetail(ruleType + "");
                        }
                    }
                }


            }
        });
        //兑换商品
        rvRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        goodsAdapter = new IntegralGoodsListAdapter();
        rvRecyclerview.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntegralAueryItemsPreferentialBean.DataBean data = goodsAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("IntegralData", data);
                // Only activity types 7 and 6 open a screen; items of any other type ignore the
                // tap. The request codes 7 and 6 bring control back to onActivityResult.
                if (data.getActivityType()==7){
                    Intent intent = new Intent(IntegralShopActivity.this, IntegralCashCouponActivity.class);
                    intent.putExtra("IntegralData",data);
                    startActivityForResult(intent, 7);

                }else if (data.getActivityType()==6){
                    Intent intent = new Intent(IntegralShopActivity.this, IntegralGoodsDetailsActivity.class);
                    intent.putExtra("IntegralData",data);
                    startActivityForResult(intent, 6);

                }
            }
        });
        // Four independent requests fill the balance, sign-in strip, task list and first goods
        // page; each answers through its own view callback, so their order does not matter.
        mPresenter.getUserIntehralTask();
        mPresenter.getUserSignInData();
        mPresenter.getUserIntehral();
        mPresenter.appAueryItemsPreferential(pageNum + "");
    }

    @Override
    protected void initEvents() {
        // Load-more is attached to the goods list only. It asks for whatever page pageNum holds,
        // and the value is advanced in addAueryItemsPreferential.
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum已在上一页返回时递增
                mPresenter.appAueryItemsPreferential(pageNum + "");
            }
        }, rvRecyclerview);
    }

    @Override
    public void onRightButtonClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("wy_url", "https://cos.integral.example/commenPage/integrationRule.html?appType=AJWY");
        startActivity(WebWYActivity.class, bundle);
    }

    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.ll_integrl, R.id.tv_sign_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_integrl://点击明细
                startActivity(IntegralDetailActivity.class);
                break;
            case R.id.tv_sign_button://签到领积分
                // Sign-in uses the same claim request as tasks, with the fixed rule type "5", so
                // its success also refreshes the balance, the sign-in strip and the tasks.
                mPresenter.addMarketIntegralDetail("5");
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void addUserIntehral(IntegralOverviewBean response) {
        // The balance is shown as-is, and the expiry note row is hidden when the remark is empty.
        tvIntegrl.setText(response.getData().getIntegralSurvey() + "");
        if (TextUtils.isEmpty(response.getData().getRemark())) {
            tvIntegrlExpireHint.setVisibility(View.GONE);
        } else {
            tvIntegrlExpireHint.setVisibility(View.VISIBLE);
            tvIntegrlExpireHint.setText(response.getData().getRemark());
        }

    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void addUserSignInData(IntegralSignInBean response) {
        if (response != null) {
            signAdapter.setNewData(response.getData().getDataList());
            // An integral value of -1 marks today as already signed: the button turns grey and is
            // disabled. Any other value is shown as the reward, e.g. 5 gives "签到+5".
            if (response.getData().getIntegralData() == -1) {
                tvSignButton.setText("已签到");
                tvSignButton.setBackground(getResources().getDrawable(R.drawable.gray_btn_bg));
                tvSignButton.setEnabled(false);
            } else {
                tvSignButton.setText("签到+" + response.getData().getIntegralData());
            }
        }
    }

    @Override
    public void addUserIntehralTask(IntehralTaskBean response) {
        // On a failed state the current task list stays unchanged.
        if (response.isState()) {
            taskAdapter.setNewData(response.getData());
        }
    }

    @Override
    public void addAueryItemsPreferential(IntegralAueryItemsPreferentialBean response) {
        if (response.isState()) {
            // The page number reported by the response, not the field, decides whether to replace
            // or append, so a page-1 reply always resets the grid.
            if (response.getPageNum() == 1) {
                goodsAdapter.setNewData(response.getData());
            } else {
                goodsAdapter.addData(response.getData());
            }
            goodsAdapter.loadMoreComplete();
            // Paging stops when the returned page equals the page count. For example, with 3
            // pages, replies 1 and 2 raise pageNum to 2 and 3, and reply 3 ends loading.
            if (response.getPageNum() == response.getPageCount()) {
                //加载完毕
                goodsAdapter.loadMoreEnd();
            } else {
                pageNum++;
            }
        } else {
            // A failed reply leaves pageNum unchanged, so the next load-more retries the same
            // page.
            goodsAdapter.loadMoreFail();
        }
    }

    @Override
    public void addMarketIntegralDetail(BaseResult response) {
        // After a successful claim the balance, sign-in state and tasks are all requested again,
        // because a claim can change any of them; a failed claim shows nothing.
        if (response.isState()) {
            ToastUtil.toastLongMessage("积分领取成功");
            mPresenter.getUserIntehral();
            mPresenter.getUserSignInData();
            mPresenter.getUserIntehralTask();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The balance is refreshed on every return, whatever the request or result code, since
        // redeeming an item from code 6 or 7 may have spent points.
        mPresenter.getUserIntehral();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes back into view, the balance and tasks are requested again, so
        // a task finished on another screen shows its new state.
        mPresenter.getUserIntehral();
        mPresenter.getUserIntehralTask();
    }

    /**
     * 选择住房提示
     */
    private void attestation() {
        AuthenticationPopups popups = new AuthenticationPopups(getContext());
        // Clipping is turned off so the popup can extend over the status bar area, and it is
        // centred on the window's decor view.
        popups.setClippingEnabled(false);
        // 设置 PopupWindow 的显示位置
        popups.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
