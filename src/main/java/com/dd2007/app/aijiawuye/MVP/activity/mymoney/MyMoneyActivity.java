/*
 * Shows the user's balance in a list header and a paged list of balance records, which a drop-down
 * popup can filter by category. Pull-to-refresh, later resumes, a category pick and a successful
 * WeChat payment event all set pageIndex back to 1 and ask the presenter for records with the
 * current cate. The adapter's load-more listener requests later pages until pageCount is passed.
 * The presenter answers through setMoneyAndScore and setOwnerDealRecordList, which store balance
 * and pageCount and finish the refresh spinner. pageIndex, pageCount and cate are shared by all
 * these paths, so each record result is placed according to whatever pageIndex holds when it
 * arrives.
 */
package com.dd2007.app.aijiawuye.MVP.activity.mymoney;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.Tixian.TiXianActivity;
import com.dd2007.app.aijiawuye.MVP.activity.recharge.RechargeActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListMyMoneyOwneyDealRecordAdapter;
import com.dd2007.app.aijiawuye.adapter.StringRecyclerAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MoneyType;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusWxpayState;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.MoneyAndScoreResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OwnerDealRecordResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：我的余额
 */
public class MyMoneyActivity extends BaseActivity<MyMoneyContract.View, MyMoneyPresenter> implements MyMoneyContract.View, View.OnClickListener, OnRefreshListener {

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnRight)
    Button btn_cate;
    /**
     * Not bound by id like the fields around it; addHeadView assigns it from the inflated header,
     * so it stays null until initViews has run.
     */
    TextView tvMyMoney;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * 1-based page of records last requested; the load-more listener advances it and every reload
     * sets it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Total pages reported with the last record response; load-more stops sending requests once
     * pageIndex passes it.
     */
    private int pageCount;
    private static final int PAGE_SIZE = 10;
    /**
     * Category code sent as the request's type; empty means all categories, and it is kept across
     * reloads until another popup item is chosen.
     */
    private String cate = "";  //类型

    private ListMyMoneyOwneyDealRecordAdapter mAdapter;
    private List<MoneyType> mMoneyTypeList;

    private PopupWindow mPopupWindow;
    /**
     * Balance text last shown in the header, handed to the withdraw screen as data_string; it is
     * null if that screen opens before the balance response arrives.
     */
    private String balance;
    /**
     * The first onRefresh clears this, so later onResume calls reload the first page themselves.
     */
    boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_money);
    }

    @Override
    protected MyMoneyPresenter createPresenter() {
        return new MyMoneyPresenter(ClassName);
    }

    /**
     * Load-more on the refresh layout is turned off because paging runs through the adapter's own
     * load-more listener set in initEvents. The header needs the adapter to exist, and autoRefresh
     * comes last so onRefresh fires with the views ready.
     */
    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("我的余额");
        setLeftButtonImage(R.mipmap.ic_back_black);
        setRightButtonText("全部");
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ListMyMoneyOwneyDealRecordAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        addHeadView();  // 添加头部
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with pageCount 3 and pageIndex 3, the next request makes pageIndex 4
                // and sends nothing; setOwnerDealRecordList already called loadMoreEnd when page 3
                // arrived.
                pageIndex++;
                if (pageIndex <= pageCount) {
                    mPresenter.queryOwnerDealRecord(pageIndex, cate);
                }
            }
        }, mRecyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is fetched on every resume, so coming back from recharge or withdraw shows
        // the current amount.
        mPresenter.queryUserMoneyAndScore();
        if (!isFirst) {
            // Reloads page 1 of the current category. The first resume skips this because
            // autoRefresh already loads page 1.
            pageIndex = 1;
            mPresenter.queryOwnerDealRecord(pageIndex, cate);
        }
    }

    //添加头部
    private void addHeadView() {
        // Inflated against the list's parent without attaching, so the header gets that parent's
        // layout params but is added only through the adapter.
        View headView = getLayoutInflater().inflate(R.layout.head_view_my_money, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv_recharge = (TextView) headView.findViewById(R.id.tv_recharge);
        TextView tv_withdraw = (TextView) headView.findViewById(R.id.tv_withdraw);
        tvMyMoney = (TextView) headView.findViewById(R.id.tv_my_money);
        tv_recharge.setOnClickListener(this);
        tv_withdraw.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        mAdapter.addHeaderView(headView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRight:  //选择类别
                initCateDialog();
                break;
            case R.id.tv_recharge:  //充值
                startActivity(RechargeActivity.class);
                break;
            case R.id.tv_withdraw:  //提现
                Intent intent = new Intent(this, TiXianActivity.class);
                intent.putExtra("data_string", balance);
                startActivity(intent);
                break;
        }
    }

    //选择类别
    private void initCateDialog() {
        // The popup and its category list are built once; later calls only show it again, so the
        // eight categories go into mMoneyTypeList a single time.
        if (mPopupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_money_cate, null);
            //初始化PopupWindow
            mPopupWindow = new PopupWindow(contentView, 280, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            if (mMoneyTypeList == null) {
                mMoneyTypeList = new ArrayList<>();
            }
            // The second field is the code sent as type; the empty code of the first entry asks
            // for every category.
            mMoneyTypeList.add(new MoneyType("全部", ""));
            mMoneyTypeList.add(new MoneyType("充值", "0"));
            mMoneyTypeList.add(new MoneyType("返现", "1"));
            mMoneyTypeList.add(new MoneyType("消费", "2"));
            mMoneyTypeList.add(new MoneyType("推荐奖励", "3"));
            mMoneyTypeList.add(new MoneyType("物业缴费", "4"));
            mMoneyTypeList.add(new MoneyType("订单定金", "5"));
            mMoneyTypeList.add(new MoneyType("议价尾款", "6"));
            StringRecyclerAdapter mCateAdapter = new StringRecyclerAdapter();
            mCateAdapter.setNewData(mMoneyTypeList);
            mCateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mMoneyTypeList != null) {
                        // Choosing a category restarts at page 1, so setOwnerDealRecordList
                        // replaces the list instead of appending to it.
                        cate = mMoneyTypeList.get(position).getCate();
                        pageIndex = 1;
                        mPresenter.queryOwnerDealRecord(pageIndex, cate);
                        btn_cate.setText(mMoneyTypeList.get(position).getType());
                        if (mPopupWindow != null && mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                        }
                    }
                }
            });
            recyclerView.setAdapter(mCateAdapter);
            // A background drawable together with outside-touchable lets a tap outside dismiss the
            // popup, and the dismiss listener then restores the window alpha.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f); //弹框消失恢复透明度
                }
            });
        }

        // 未显示时弹出
        if (!mPopupWindow.isShowing()) {
            // Dims the window to half opacity while the popup is open; onDismiss sets it back to
            // 1.
            backgroundAlpha(0.5f); //设置屏幕透明度
            mPopupWindow.showAsDropDown(btnRight, -20, 10);
        }
    }

    /**
     * 设置屏幕透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's whole window, so everything behind the popup fades,
        // not only the list.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 设置账户余额和积分
     */
    @Override
    public void setMoneyAndScore(MoneyAndScoreResponse.DataBean dataBean) {
        // Ends the refresh spinner here as well as in the record response.
        hideProgressBar();
        mSmartRefreshLayout.finishRefresh();
        balance = String.valueOf(dataBean.getMoney());
        tvMyMoney.setText("¥ " + balance);
    }

    /**
     * 设置列表数据
     */
    @Override
    public void setOwnerDealRecordList(List<OwnerDealRecordResponse.DataBean> dataBeanList, int count) {
        hideProgressBar();
        // Used here only to finish the refresh spinner.
        onRefreshError();
        pageCount = count;
        if (dataBeanList != null) {
            // Page 1 replaces the list and later pages append. Example with pageCount 3: page 2
            // appends and calls loadMoreComplete, page 3 appends and the check below calls
            // loadMoreEnd.
            if (pageIndex == 1) {
                mAdapter.setNewData(dataBeanList);
            } else {
                mAdapter.addData(dataBeanList);
                if (pageIndex != pageCount) {
                    mAdapter.loadMoreComplete();
                }
            }
        } else {
            // A null list ends load-more.
            mAdapter.loadMoreEnd(false);
        }
        // Also covers a single page: with pageCount 1, page 1 replaces the data and load-more ends
        // at once.
        if (pageIndex == pageCount) {
            mAdapter.loadMoreEnd(false);
        }
    }

    /**
     * 刷新出错
     */
    @Override
    public void onRefreshError() {
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * Delivered on the main thread; a failed payment only hides the progress bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(EventBusWxpayState event) {
        if (event.isSuccess()) {  //充值微信支付成功,刷新列表
            pageIndex = 1;
            mPresenter.queryOwnerDealRecord(pageIndex, cate);
        } else {
            hideProgressBar();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only the record list; the balance is fetched in onResume.
        pageIndex = 1;
        mPresenter.queryOwnerDealRecord(pageIndex, cate);
        isFirst = false;
    }
}
