/*
 * Shows the rooms carried in the launching intent's DataBean as a single-choice list and lets the
 * user pick one. Once camera and storage permissions are held, it packs that one row into a
 * SaveFaceRequest for the photo-capture screen. onCreate reads the extra before setView, and
 * initViews then fills the adapter from map0. startCollect later indexes map0 by the adapter's
 * checked position. The start button either asks for permissions or calls startCollect directly,
 * and the granted callback also calls startCollect, so both routes end there. The add-member row
 * opens a separate screen instead.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.CollectMember;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PhotoCollect.PhotoCollect21Activity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.addMemberAndCollect.AddMemberAndCollectActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.FaceCollect.ListSelectHomeAndPeopleDanAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.FaceCollectHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SaveFaceRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 *采集成员-选择房间
 */

public class CollectMemberActivity extends BaseActivity<CollectMemberContract.View, CollectMemberPresenter> implements CollectMemberContract.View, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Intent extra key under which callers pass the FaceCollectResponse.DataBean; it is read back
     * with getSerializableExtra and cast, so the value must be that Serializable type.
     */
    public static final String DATABEAN = "databean";
    private FaceCollectResponse.DataBean dataBean;
    /**
     * Room rows shown in the list. startCollect indexes it with the adapter's checked position, so
     * the adapter and this field must hold the same rows in the same order.
     */
    List<FaceCollectHomeBean> map0;

    private ListSelectHomeAndPeopleDanAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the extra is absent; initViews then gives the adapter no rows and the empty
        // view is shown.
        dataBean = (FaceCollectResponse.DataBean) getIntent().getSerializableExtra(DATABEAN);
        setView(R.layout.activity_collect_member);


    }

    @Override
    protected CollectMemberPresenter createPresenter() {
        return new CollectMemberPresenter(ClassName);
    }

    @Override
    protected void initViews() {

        setStatusbar(this);
        setTopTitle("采集成员");
        setLeftButtonImage(R.mipmap.ic_back_black);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListSelectHomeAndPeopleDanAdapter();
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_data, null);
        // Shown by the adapter while it has no rows, for example when no DataBean was passed.
        adapter.setEmptyView(emptyView);


        mRecyclerView.setAdapter(adapter);


        if (dataBean != null) {
            map0 = dataBean.getMap0();
            adapter.setNewData(map0);

        }

    }

    @Override
    protected void initEvents() {


    }



    @OnClick({R.id.btn_start_collect, R.id.ll_addmember})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_collect:

                //没有权限就申请权限
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    // 2003 is the request code for this request. The outcome arrives through
                    // onPermissionsGranted or onPermissionsDenied below, not here, and the granted
                    // path calls startCollect.
                    EasyPermissions.requestPermissions(this, "人脸采集需要相机等权限", 2003, perms);
                } else {
                    startCollect();
                }
                break;
            case R.id.ll_addmember:
                startActivity(AddMemberAndCollectActivity.class);
                break;
        }
    }

    /**
     * 开始采集
     */
    private void startCollect() {
        // -1 means no room is chosen, and the method stops with a prompt; any other value is used
        // directly as an index into map0.
        int itemPosition = adapter.returnChackPosition();
        if (itemPosition == -1) {
            showMsg("请选择房间");
            return;
        }

        //开始采集
        FaceCollectHomeBean faceCollectHomeBean = map0.get(itemPosition);

        // Joins building, unit and property names with no separator, e.g. "B1", "U2" and "301"
        // give "B1U2301", which is sent as the home name.
        String homeName = faceCollectHomeBean.getBuildingName() + faceCollectHomeBean.getUnitName() + faceCollectHomeBean.getPropertyName();

        SaveFaceRequest saveFaceRequest = new SaveFaceRequest();

        // Each setter gets the single chosen row's value, whereas the oneself screen fills the
        // same fields with comma-joined lists.
        saveFaceRequest.setNames(faceCollectHomeBean.getName());
        saveFaceRequest.setMobiles(faceCollectHomeBean.getMobile());
        saveFaceRequest.setUnitIds(faceCollectHomeBean.getUnintId());
        saveFaceRequest.setHouseIds(faceCollectHomeBean.getHouseId());
        saveFaceRequest.setHouseNames(faceCollectHomeBean.getHouseName());
        saveFaceRequest.setWyCompanyIds(faceCollectHomeBean.getWycompanyId());
        saveFaceRequest.setHomeNames(homeName);
        saveFaceRequest.setRelationIds(faceCollectHomeBean.getCustomerId());
        saveFaceRequest.setPersonsigns(faceCollectHomeBean.getSign());


        Bundle bundle = new Bundle();
        // The photo screen receives the request under the key "selectHomeBean", the same key the
        // oneself screen uses.
        bundle.putSerializable("selectHomeBean", saveFaceRequest);

        startActivity(PhotoCollect21Activity.class, bundle);
    }

    /**
     * 申请的权限
     */
    private String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        // Called with the permissions just granted, so it re-checks the camera alone; if the
        // camera is still missing, nothing starts.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            startCollect();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // A permanently denied permission cannot be requested with a dialog again, so this
            // app's system settings page is opened (request code 2000). The toast below shows in
            // either case.
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null)), 2000);
        }
        ToastUtils.showLong("人脸采集需要相机等权限");

    }


}
