/*
 * Shows payment records and parking records in one container and switches between them from either
 * a tab bar or two text buttons. Every switch goes through initPaymentFragment or
 * initParkFragment. Each creates and tags its fragment once, then hides both fragments and shows
 * the chosen one in a single transaction. The two fragment fields are shared state, seeded by tag
 * lookup when the views are set up.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.ParkRecordFrag.ParkRecordFragment;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.PaymentRecordFrag.PaymentRecordFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;

public class QueryRecordActivity extends BaseActivity<QueryRecordContract.View, QueryRecordPresenter> implements QueryRecordContract.View {

    @BindView(R.id.records_park)
    TabLayout recordsPark;
    @BindView(R.id.tv_payment_records)
    TextView tvPaymentRecords;
    @BindView(R.id.tv_park_records)
    TextView tvParkRecords;
    @BindView(R.id.container)
    FrameLayout mFrameLayout;
    private FragmentManager mFragmentManager;
    /**
     * Set to 1 when payments are shown and 2 when parking is shown.
     */
    private int mCurrentIndex = 1;//表明标识

    private PaymentRecordFragment mPaymentFragment;//缴费记录碎片
    private ParkRecordFragment mParkFragment;//停车记录碎片

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_car_query_record);
    }

    @Override
    protected QueryRecordPresenter createPresenter() {
        return new QueryRecordPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("查询记录");
        mFragmentManager = getSupportFragmentManager();
        // Fragments added before the activity was recreated are restored by the FragmentManager;
        // picking them up by tag keeps the null checks below from adding a second copy.
        mPaymentFragment = (PaymentRecordFragment) mFragmentManager.findFragmentByTag("payment");
        mParkFragment = (ParkRecordFragment) mFragmentManager.findFragmentByTag("park");
        recordsPark.addTab(recordsPark.newTab().setText("缴费记录"));
        recordsPark.addTab(recordsPark.newTab().setText("停车记录"));
        // The listener is registered after the tabs are added, so the first tab's automatic
        // selection does not reach it; the call at the end of this method shows payments instead.
        recordsPark.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are told apart by label text; any label other than "缴费记录" shows parking.
                if (tab.getText().equals("缴费记录")) {
                    initPaymentFragment();
                } else {
                    initParkFragment();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initPaymentFragment();
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Changes only the fragment and the two buttons' styling; the TabLayout's selected tab is left
     * as it is.
     */
    @OnClick({R.id.tv_payment_records, R.id.tv_park_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_payment_records:
                selectPattern(tvPaymentRecords,tvParkRecords);
                // The left and right buttons use different rounded shapes, so each case sets the
                // selected background itself.
                tvPaymentRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorleft));
                initPaymentFragment();
                break;
            case R.id.tv_park_records:
                selectPattern(tvParkRecords,tvPaymentRecords);
                tvParkRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorright));
                initParkFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Gives tv1 selected white text and tv2 unselected theme-green text on a transparent
     * background; the caller sets tv1's background.
     */
    private void selectPattern(TextView tv1, TextView tv2) {
        tv1.setTextColor(getResources().getColor(R.color.white));
        tv2.setTextColor(getResources().getColor(R.color.themeGreen));
        tv2.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /*缴费记录碎片*/
    private void initPaymentFragment() {
        mCurrentIndex = 1;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Created and added only once; later calls reuse the same instance.
        if (mPaymentFragment == null) {
            mPaymentFragment = PaymentRecordFragment.newInstance("缴费记录");
            transaction.add(R.id.container , mPaymentFragment, "payment");
        }
        // Hiding both and then showing one in the same transaction leaves only the chosen fragment
        // visible, including a freshly added one.
        hideAllFragmens(transaction);
        transaction.show(mPaymentFragment);
        // Commits without throwing even after the state has been saved, though such a change can
        // be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /*停车记录碎片*/
    private void initParkFragment() {
        mCurrentIndex = 2;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mParkFragment == null) {
            mParkFragment = ParkRecordFragment.newInstance("停车记录");
            // Uses the "park" tag that initViews looks up.
            transaction.add(R.id.container , mParkFragment, "park");
        }
        hideAllFragmens(transaction);
        transaction.show(mParkFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Null checks let this run before either fragment exists.
     */
    public void hideAllFragmens(FragmentTransaction transaction) {
        if (transaction != null) {
            if (mPaymentFragment != null)
                transaction.hide(mPaymentFragment);
            if (mParkFragment != null)
                transaction.hide(mParkFragment);
        }
    }
}
