/*
 * Shows the user's door keys in a list built from a JSON lock response passed through the intent,
 * and opens the door screen for a tapped row. initViews parses the extra and hands a non-empty
 * lock list to setMyLocksNewData, which builds the adapter and its child-click handling. The
 * activity is subscribed to the EventBus from onCreate to onDestroy. On the main thread it
 * forwards open-record events tagged with this activity's name to the presenter. The other view
 * callbacks from the contract have empty bodies here.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.MyKeys.ListMyLocksNewAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyKeysListActivity extends BaseActivity<MyKeysListContract.View, MyKeysListPresenter> implements MyKeysListContract.View {

    /**
     * Intent extra key under which callers pass the lock response as a JSON string.
     */
    public static final String MyLocksNewBean = "MyLocksNewBean";

    @BindView(R.id.rv_mykeys)
    RecyclerView recyclerView;

    private ListMyLocksNewAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setView(R.layout.activity_my_keys);

        // Registers only when not yet subscribed; onDestroy removes the subscription before the
        // base teardown.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected MyKeysListPresenter createPresenter() {
        return new MyKeysListPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("我的钥匙");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A missing or empty extra shows the error message. An extra whose data list is null or
        // empty leaves the list with no adapter and shows no message.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(MyLocksNewBean))) {
            MyLocksNewResponse myLocksNewResponse = BaseResult.parseToT(getIntent().getStringExtra(MyLocksNewBean), MyLocksNewResponse.class);
            if (myLocksNewResponse.getData() != null && !myLocksNewResponse.getData().isEmpty()) {
                setMyLocksNewData(myLocksNewResponse.getData());
            }
        } else {
            showErrorMsg("未找到钥匙列表");
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void setMyLocksNewData(List<MyLocksNewBean> myLocksNewBeanList) {
        // Each call creates a new adapter that replaces any earlier one, and the click listener is
        // attached to that new adapter.
        adapter = new ListMyLocksNewAdapter(myLocksNewBeanList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyLocksNewBean myLocksNewBean = (MyLocksNewBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    // Both row targets wrap the tapped bean in a one-element response, so the door
                    // screen receives the same JSON shape as a full list. The activity_type string
                    // is the tag that addOpenRecord below matches.
                    case R.id.rl_keys_home:
                        MyLocksNewResponse response = new MyLocksNewResponse();
                        List<MyLocksNewBean> myLocksNewBeans = new ArrayList<>();
                        myLocksNewBeans.add(myLocksNewBean);
                        response.setData(myLocksNewBeans);
                        bundle.putString("OpenDoorBean", GsonUtils.getInstance().toJson(response));
                        bundle.putString("activity_type", "MyKeysListActivity");
                        startActivity(OpenDoor.class, bundle);
                        break;
                    case R.id.rl_keys_home_share:
                        MyLocksNewResponse response_share = new MyLocksNewResponse();
                        List<MyLocksNewBean> myLocksNewBeans_share = new ArrayList<>();
                        myLocksNewBeans_share.add(myLocksNewBean);
                        response_share.setData(myLocksNewBeans_share);
                        bundle.putString("OpenDoorBean", GsonUtils.getInstance().toJson(response_share));
                        bundle.putString("activity_type", "MyKeysListActivity");
                        startActivity(OpenDoor.class, bundle);
                        break;
                    // Taps on this child view are received but do nothing.
                    case R.id.ll_click_key_share:
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void openDoor(MyLocksNewBean.GuardListBean guardListBean) {

    }

    @Override
    public void openSuperGuardFloor(int result) {

    }

    @Override
    public void setwifiSelectFloor(String result) {

    }

    @Override
    public void wifiOpenState(boolean isOpen, String wifiName, MyLocksNewBean.GuardListBean guardListBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOpenRecord(MyLocksNewBean.GuardListBean guardListBean) {
        // Only beans tagged with this activity's name are recorded, so events for other screens
        // are ignored; a null activity type would throw here.
        if (guardListBean.getActivityType().equals("MyKeysListActivity")) {
            mPresenter.addOpenRecord(guardListBean);
        }
    }

}
