/*
 * Lists the user's saved delivery addresses and lets them be added, edited or, in picking mode,
 * chosen. The presenter loads the list in initViews and again whenever an EventAddressRefresh
 * event arrives, and setUserAddress hands each result to the adapter. Adding and editing both open
 * EditAddressActivity, told apart by the "label" extra. When launched without an "isUser" extra,
 * tapping a row returns that address and the full list to the caller; the back button returns the
 * current list in either mode.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.edit_address.EditAddressActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.cos.AddressesAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventAddressRefresh;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceivingAddressActivity extends BaseActivity<ReceivingAddressContract.View,ReceivingAddressPresenter> implements ReceivingAddressContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private AddressesAdapter addressesAdapter;
    /**
     * Holds the "isUser" intent extra. When it is null or empty the screen acts as a picker and
     * rows become selectable.
     */
    private String isUser;
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_receiver_address);
        // This registration lets EventAddressRefresh events posted elsewhere reload the list;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAddress(EventAddressRefresh addressRefresh) {
        mPresenter.getUserAddress();
    }

    @Override
    protected ReceivingAddressPresenter createPresenter() {
        // ClassName goes to the presenter, which passes it on to its model's constructor.
        return new ReceivingAddressPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("我的收货地址");
        isUser = getIntent().getStringExtra("isUser");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressesAdapter = new AddressesAdapter();
        DividerItemDecoration decoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        // The getDrawable(int) call on Context needs API level 21 or higher.
        decoration.setDrawable(getDrawable(R.drawable.shape_divider));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(addressesAdapter);
        mPresenter.getUserAddress();
    }

    @Override
    protected void initEvents() {
        addressesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on a child view, not on the whole row, open the editor in "edit" mode
                // with the clicked bean. The bean must be Serializable to go into the Bundle.
                UserAddressResponse.DataBean bean = (UserAddressResponse.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("label", "edit");
                bundle.putSerializable("dataBean", bean);
                startActivity(EditAddressActivity.class, bundle);
            }
        });
        // The row click listener is attached only in picker mode, so when "isUser" is set, tapping
        // a row does nothing.
        if(TextUtils.isEmpty(isUser)){
            addressesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    UserAddressResponse.DataBean bean = (UserAddressResponse.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("userAddress",bean);
                    // Sends the whole current list along with the selection, cast to Serializable
                    // for the Intent extra, so the caller sees the addresses as they stand now.
                    intent.putExtra("addresses", (Serializable) adapter.getData());
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.addNewAddress)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // Opens the editor with label "add" and no bean, which is how the editor tells a new
        // address from an edit.
        bundle.putString("label", "add");
        startActivity(EditAddressActivity.class, bundle);
    }

    @Override
    public void setUserAddress(List<UserAddressResponse.DataBean> data) {
        addressesAdapter.setNewData(data);
    }

    @Override
    public void onLeftButtonClick(View v) {
        Intent intent = new Intent();
        // Returning RESULT_OK with the list on back lets the caller pick up additions or edits
        // even when nothing was selected. The result is set before the base class handles the
        // click.
        intent.putExtra("addresses", (Serializable) addressesAdapter.getData());
        setResult(Activity.RESULT_OK,intent);
        super.onLeftButtonClick(v);
    }
}
