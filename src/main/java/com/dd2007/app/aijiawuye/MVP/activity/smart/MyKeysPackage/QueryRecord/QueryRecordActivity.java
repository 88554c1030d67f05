/*
 * Shows either the door-open records or the share records inside one container, chosen first by an
 * intent extra and then by tapping one of two tabs. Each fragment is created on first use, added
 * with a tag and kept. Every switch builds one transaction that hides all known fragments and
 * shows the chosen one, so switching back reuses the earlier instance. initViews must set the
 * fragment manager before either init method runs. The contract's setRecordsList is empty here, so
 * this screen shows nothing the presenter sends.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.QueryRecord;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenRecordsFrag.OpenRecordsFragment;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.ShareRecordsFrag.ShareRecordsFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

/**
 * 功能描述：查询记录Activity
 */
public class QueryRecordActivity extends BaseActivity<QueryRecordContract.View, QueryRecordPresenter> implements QueryRecordContract.View {


    @BindView(R.id.tv_open_records)
    TextView tvOpenRecords;
    @BindView(R.id.tv_share_records)
    TextView tvShareRecords;
    @BindView(R.id.container)
    FrameLayout mFrameLayout;

    //开门和分享记录加载fragment
    private FragmentManager mFragmentManager;
    /**
     * Set to 1 or 2 by the matching init method each time it runs.
     */
    private int mCurrentIndex = 1;//1为开门记录fragmnent，2为分享记录fragment
    private OpenRecordsFragment mOpenFragment;
    private OpenRecordsFragment mSuperOpenFragment;
    private ShareRecordsFragment mShareFragment;

    /**
     * Intent extra key read in initViews: the value "open" starts on open records, and any other
     * value starts on share records.
     */
    public static final String QUERY_TYPE="queryType";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_keys_query_record);
    }

    @Override
    protected QueryRecordPresenter createPresenter() {
        // ClassName comes from BaseActivity and is passed through the presenter to
        // QueryRecordModel's BaseModel constructor.
        return new QueryRecordPresenter(ClassName);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initViews() {
        setStatusbar(this);//设置状态栏
        setLeftButtonImage(R.mipmap.ic_back_black);//设置左上角返回按钮图标
        // Kept if already set, so a repeated initViews reuses one manager; both init methods
        // dereference it.
        if (mFragmentManager == null) mFragmentManager = getSupportFragmentManager();
        // 根据查询类型显示对应fragment
        if (getIntent().getStringExtra(QUERY_TYPE).equals("open")){
            setTopTitle("开门记录");
            initOpenFragment();
        }else {
            // Any extra value other than "open" lands here.
            initShareFragment();
            setTopTitle("邀请记录");
        }

    }

    @OnClick({R.id.tv_open_records, R.id.tv_share_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_records://开门记录
                // selectPattern recolors both texts and clears the other tab's background, then
                // the tapped tab gets its green shape, so only one tab looks selected. Tapping the
                // already selected tab reapplies the same look and reshows the same fragment.
                selectPattern(tvOpenRecords, tvShareRecords);
                tvOpenRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorleft));
                initOpenFragment();
                break;
            case R.id.tv_share_records://分享记录
                selectPattern(tvShareRecords, tvOpenRecords);
                tvShareRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorright));
                initShareFragment();
                break;

        }
    }

    /**
     * Sets only the text colors and the other tab's background; the caller sets the current tab's
     * background afterwards.
     */
    private void selectPattern(TextView tvCurrent, TextView tvOther) {
        tvCurrent.setTextColor(getResources().getColor(R.color.white));
        tvOther.setTextColor(getResources().getColor(R.color.themeGreen));
        tvOther.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    //开门记录fragment
    private void initOpenFragment() {
        mCurrentIndex = 1;
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // Added once under the tag "open"; later calls only toggle visibility, so the same
        // instance is reused.
        if (mOpenFragment == null) {
            mOpenFragment = OpenRecordsFragment.newInstance("开门记录");
            mFragmentTransaction.add(R.id.container, mOpenFragment, "open");
        }

        // Operations apply in order, so hiding everything, including a fragment added in this same
        // transaction, and then showing the target leaves only that one visible.
        hideAllFragmens(mFragmentTransaction);
        mFragmentTransaction.show(mOpenFragment);
        // Unlike commit, this does not throw once the activity state is saved, but the change may
        // be lost if the activity is later restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    //分享记录fragment
    private void initShareFragment() {
        mCurrentIndex = 2;
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        if (mShareFragment == null) {
            mShareFragment = ShareRecordsFragment.newInstance("分享记录");
            mFragmentTransaction.add(R.id.container, mShareFragment, "share");
        }
        hideAllFragmens(mFragmentTransaction);
        mFragmentTransaction.show(mShareFragment);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    //隐藏所有fragment
    public void hideAllFragmens(FragmentTransaction transaction) {
        // A null transaction is ignored, and fragments not yet created are skipped.
        if (transaction != null) {
            if (mOpenFragment != null) {
                transaction.hide(mOpenFragment);
            }
            if (mShareFragment != null) {
                transaction.hide(mShareFragment);
            }
            if (mSuperOpenFragment != null) {
                transaction.hide(mSuperOpenFragment);
            }
        }
    }

    /**
     * Required by the contract; the body is empty, so record data passed here is discarded.
     */
    @Override
    public void setRecordsList(SuperOpenRecordResponse data) {
    }
}
