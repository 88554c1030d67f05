/*
 * Shows a store's address, introduction and business hours from a data bean that the host
 * supplies, and dials the store's service number when the phone icon is tapped. setStoreMerchant
 * must be called before onCreateView, because initViews reads dataBean once while the view is
 * built and a later call does not refresh the text. The presenter and model add no behaviour for
 * this screen.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeMerchant;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosStoreInfoResponse;

public class StoreMerchantFragment extends BaseFragment<StoreMerchantContract.View,StoreMerchantPresenter> implements StoreMerchantContract.View {

    /**
     * Key under which newInstance stores the type argument in the fragment's arguments bundle.
     */
    public static final String TYPE = "type";
    private View parentView;
    private CosStoreInfoResponse.DataBean dataBean;
    @BindView(R.id.tv_shopAddress)
    TextView tvShopAddress;
    @BindView(R.id.tv_shopIntroduce)
    TextView tvShopIntroduce;
    @BindView(R.id.tv_businessTime)
    TextView tvBusinessTime;


    public StoreMerchantFragment() {

    }

    /**
     * type is put into the arguments under TYPE.
     */
    public static StoreMerchantFragment newInstance(String type) {
        StoreMerchantFragment fragment = new StoreMerchantFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (parentView == null) {
            return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_store_merchant, container, false);
        // Binding must run right after inflation so the TextViews are set before initViews writes
        // to them.
        ButterKnife.bind(this, parentView);
        initViews();
        initEvents();
        return parentView;
    }

    @Override
    protected void initViews() {
        // With no bean set, the TextViews keep whatever the layout gives them.
        if (dataBean != null) {
            tvShopAddress.setText(dataBean.getShopAddress());
            tvShopIntroduce.setText(dataBean.getShopIntroduce());
            // Week and hours are joined by a newline so the TextView shows them on two lines.
            String businessTime = dataBean.getBusinessWeek()+'\n'+ dataBean.getBusinessHours();
            tvBusinessTime.setText(businessTime);
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected StoreMerchantPresenter createPresenter() {
        return new StoreMerchantPresenter(ClassName);
    }

    /**
     * Only stores the bean; it appears on screen only if this runs before the view is created.
     */
    public void setStoreMerchant(CosStoreInfoResponse.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    @OnClick(R.id.iv_serviceMobile)
    public void onViewClicked() {
        // An empty or null number shows a message instead of dialing; otherwise ACTION_DIAL opens
        // the dialer with the number filled in, which needs no call permission.
        if (TextUtils.isEmpty(dataBean.getServiceMobile())){
            showMsg("该店铺暂无联系方式");
        }else{
            Uri uri = Uri.parse("tel:"+dataBean.getServiceMobile());
            Intent intent = new Intent(Intent.ACTION_DIAL,uri);
            startActivity(intent);
        }
    }
}
