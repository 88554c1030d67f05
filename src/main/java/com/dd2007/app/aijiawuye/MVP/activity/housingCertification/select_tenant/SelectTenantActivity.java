/*
 * Lets the user pick one tenant from a list passed in the launching Intent and submit it for house
 * authentication. The Intent supplies both the tenant list and a form map. Tapping a row moves the
 * adapter's highlight to it and remembers it. The confirm button adds that tenant's id to the map
 * and hands the map to SelectTenantPresenter. When the presenter reports success through
 * getAuthorResult, the screen leaves and opens AuthenticationResultActivity.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_tenant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_result.AuthenticationResultActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.TenantAddItemAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;

import java.util.List;
import java.util.Map;

public class SelectTenantActivity extends BaseActivity<SelectTenantContract.View, SelectTenantPresenter> implements SelectTenantContract.View {
    private static final String TAG = "SelectTenantActivity";
    @BindView(R.id.tenantList)
    RecyclerView tenantList;
    @BindView(R.id.confirm)
    TextView confirm;

    private List<HomeBean> tenants;
    private TenantAddItemAdapter addItemAdapter;
    private Map<String, String> params;
    /**
     * Row last tapped; stays null until the user picks one, and the confirm handler checks it
     * before submitting.
     */
    private HomeBean clickItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tenants is handed to the adapter in initEvents and params is written to on confirm, so
        // both come from the Intent here; a missing extra leaves the field null.
        tenants = (List<HomeBean>) getIntent().getSerializableExtra("tenants");
        params = (Map<String, String>) getIntent().getSerializableExtra("params");
        setView(R.layout.activity_select_tenant);
    }

    @Override
    protected SelectTenantPresenter createPresenter() {
        return new SelectTenantPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("选择租户");
        setLeftButtonImage(R.mipmap.ic_back_black);
        tenantList.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initEvents() {
        addItemAdapter = new TenantAddItemAdapter(this);
        tenantList.setAdapter(addItemAdapter);
        addItemAdapter.setNewData(tenants);
        addItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // updateClicks moves the highlight to the tapped row; the bean is read from the
                // adapter's own data so it matches what is shown.
                addItemAdapter.updateClicks(position);
                clickItem = (HomeBean) adapter.getData().get(position);
            }
        });
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        // Without a selection no request is sent and a toast asks the user to choose a tenant.
        if (clickItem != null) {
            // Writes into the map received from the Intent, so a second confirm overwrites the
            // same key instead of adding one.
            params.put("tenantId", clickItem.getId());
            mPresenter.authentication(params);
        }else{
            ToastUtils.showShort("请选择租户");
        }
    }

    @Override
    public void getAuthorResult() {
        // Leaves this screen through onBackPressed, then opens the result page.
        onBackPressed();
        startActivity(AuthenticationResultActivity.class);
    }
}
