/*
 * Hosts two record tabs, open records and call records, in one container and lets the user change
 * the room whose records are shown. initViews restores or creates the fragments, shows the call
 * tab first and then loads rooms from local storage. One second later it picks the stored selected
 * room and passes it to the call fragment. The right title button opens a room popup, and
 * selectHome forwards a picked room to that same fragment. Each fragment switch hides both
 * fragments and then shows the chosen one in a single transaction.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.QueryRecord;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.CallRecordsFrag.CallRecordsFragment;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag.OpenRecordsFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.TalkbackRoomBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.view.popupwindow.DouDuHousesPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询记录
 */
public class QueryRecordActivity extends BaseActivity<QueryRecordContract.View, QueryRecordPresenter> implements QueryRecordContract.View {

    @BindView(R.id.tv_open_records)
    TextView tvOpenRecords;
    @BindView(R.id.tv_call_records)
    TextView tvCallRecords;
    @BindView(R.id.container)
    FrameLayout mFrameLayout;
    private FragmentManager mFragmentManager;
    /**
     * Set to 1 when the open tab is shown and to 2 for the call tab.
     */
    private int mCurrentIndex = 1;
    private DouDuHousesPopup popup;
    private OpenRecordsFragment mOpenFragment;
    private CallRecordsFragment mCallFragment;
    /**
     * Rebuilt on every getRoomList call; the popup is only created once this list holds at least
     * one room.
     */
    List<TalkbackRoomBean> roomList = new ArrayList<>();
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper; its
     * pending work is cleared in onDestroy.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_talkback_query_record);
    }

    @Override
    protected QueryRecordPresenter createPresenter() {
        return new QueryRecordPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("呼叫记录");
        setRightButtonText("切换房间");
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        // Looking fragments up by tag first reuses the ones the FragmentManager restored after
        // recreation, so a second copy is not added to the container.
        if (mOpenFragment == null) {
            mOpenFragment = (OpenRecordsFragment) mFragmentManager.findFragmentByTag("open");
        }
        if (mCallFragment == null) {
            mCallFragment = (CallRecordsFragment) mFragmentManager.findFragmentByTag("share");
        }
        // The call fragment must exist before getRoomList runs, because the delayed selection
        // calls into mCallFragment without a null check.
        initCallFragment();
        getRoomList();
    }


    @Override
    protected void initEvents() {

    }

    @Override
    public void onRightButtonClick(View view) {
        // popup stays null when the home list was empty, so the user gets a message instead of an
        // empty picker.
        if (popup == null) {
            showErrorMsg("请联系物业认证房间");
        } else {
            // Anchored to the window's top-right corner, 6 pixels in from the right edge and the
            // button's height down from the top.
            popup.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 6, view.getHeight());
        }
    }

    @OnClick({R.id.tv_open_records, R.id.tv_call_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_records:
                selectPattern(tvOpenRecords, tvCallRecords);
                // selectPattern clears the other button's background, and then the chosen one gets
                // the green drawable for its side: left for open records, right for call records.
                tvOpenRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorleft));
                initOpenFragment();
                break;
            case R.id.tv_call_records:
                selectPattern(tvCallRecords, tvOpenRecords);
                tvCallRecords.setBackground(getResources().getDrawable(R.drawable.shape_solid_green_radius4_doorright));
                initCallFragment();
                break;
        }
    }

    //改变按钮状态
    private void selectPattern(TextView stv, TextView ntv) {
        stv.setTextColor(getResources().getColor(R.color.white));
        ntv.setTextColor(getResources().getColor(R.color.themeGreen));
        ntv.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    //初始化开门记录碎片
    private void initOpenFragment() {
        mCurrentIndex = 1;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mOpenFragment == null) {
            mOpenFragment = OpenRecordsFragment.newInstance("");
            // Only a newly made fragment is added; an existing one is just shown again and keeps
            // its state.
            transaction.add(R.id.container, mOpenFragment, "open");
        }
        hideAllFragmens(transaction);
        // Hiding both and then showing this one leaves exactly one fragment visible, because the
        // later show overrides the hide within the same transaction.
        transaction.show(mOpenFragment);
        // 提交
        transaction.commitAllowingStateLoss();
    }

    //初始化呼叫记录碎片
    private void initCallFragment() {
        mCurrentIndex = 2;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mCallFragment == null) {
            mCallFragment = CallRecordsFragment.newInstance();
            transaction.add(R.id.container, mCallFragment, "share");
        }
        hideAllFragmens(transaction);
        transaction.show(mCallFragment);
        // 提交
        transaction.commitAllowingStateLoss();
    }

    //隐藏所有碎片
    public void hideAllFragmens(FragmentTransaction transaction) {
        if (transaction != null) {
            if (mOpenFragment != null)
                transaction.hide(mOpenFragment);
            if (mCallFragment != null)
                transaction.hide(mCallFragment);
        }
    }

    @Override
    public void getRoomList() {
        List<UserHomeBean.DataBean> list = ORMUtils.getHomeList();
        roomList = new ArrayList<>();
        // Each home becomes a TalkbackRoomBean of room type 1 wrapping the home record, in the
        // same order, so positions match the stored selection index.
        for (int i = 0; i < list.size(); i++) {
            TalkbackRoomBean talkbackRoomBean = new TalkbackRoomBean();
            talkbackRoomBean.setRoomType(1);
            talkbackRoomBean.setZzwRoom(list.get(i));
            roomList.add(talkbackRoomBean);
        }

        // An empty stored selection defaults to "0", which means the first room.
        if (TextUtils.isEmpty(DDSP.getSelectDuoduHomeId())) {
            DDSP.setSelectDuoduHomeId("0");
        }
        if (popup == null && !roomList.isEmpty()) {
            popup = new DouDuHousesPopup(this, roomList, this);
        }
        // The selection is delayed by 1000 ms and only acts if roomList is non-empty when it runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(DDSP.getSelectDuoduHomeId())) {
                    if (!roomList.isEmpty()) {
                        TalkbackRoomBean zzwRoom = roomList.get(0);
                        mCallFragment.setSelectRoomId(zzwRoom);
                    }
                } else {
                    if (!roomList.isEmpty()) {
                        // The stored id is parsed as a position in roomList. For example, "0"
                        // selects the first room; a position past the current rooms also does.
                        int index = Integer.valueOf(DDSP.getSelectDuoduHomeId());
                        TalkbackRoomBean zzwRoom = roomList.get(index < roomList.size() ? index : 0);
                        mCallFragment.setSelectRoomId(zzwRoom);
                    }
                }
            }
        }, 1000);
    }

    @Override
    public void selectHome(TalkbackRoomBean talkbackRoomBean) {
        if (mCallFragment != null) {
            mCallFragment.setSelectRoomId(talkbackRoomBean);
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping pending callbacks keeps the delayed room selection from running after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
