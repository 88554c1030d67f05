/*
 * Lists the people carried in the launching intent's DataBean, all checked at first, and lets the
 * user toggle every row at once. It packs every checked row into one SaveFaceRequest whose fields
 * are comma-joined lists in row order. isCheck runs parallel to map0, index for index; it is
 * handed to the adapter, and startCollect reads it to choose rows. Starting collection passes the
 * same permission gate as the member screen. The button calls startCollect directly when camera
 * and storage are held; otherwise the granted callback calls it.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.CollectOneself;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PhotoCollect.PhotoCollect21Activity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.FaceCollect.ListSelectHomeAndPeopleAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.FaceCollectHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SaveFaceRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 *采集自己-选择人员页面
 */

public class CollectOneselfActivity extends BaseActivity<CollectOneselfContract.View, CollectOneselfPresenter> implements CollectOneselfContract.View, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_all)
    TextView tvAll;

    public static final String DATABEAN = "databean";
    private FaceCollectResponse.DataBean dataBean;
    List<FaceCollectHomeBean> map0;
    /**
     * One flag per row of map0 at the same index; startCollect includes row i only when flag i is
     * true.
     */
    List<Boolean> isCheck;

    private ListSelectHomeAndPeopleAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataBean = (FaceCollectResponse.DataBean) getIntent().getSerializableExtra(DATABEAN);
        setView(R.layout.activity_collect_oneself);




    }

    @Override
    protected CollectOneselfPresenter createPresenter() {
        return new CollectOneselfPresenter(ClassName);
    }

    @Override
    protected void initViews() {

        setStatusbar(this);
        setTopTitle("采集自己");
        setLeftButtonImage(R.mipmap.ic_back_black);


        // The DataBean extra must be present here, since map0 is read from it directly.
        map0 = dataBean.getMap0();


        isCheck = new ArrayList<>();
        for (int i = 0; i < map0.size(); i++) {
            // Every row starts selected, which matches isAll starting false, so the first tap on
            // tv_all clears them.
            isCheck.add(true);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the flag list at construction, and again through setIsCheck after each
        // toggle.
        adapter = new ListSelectHomeAndPeopleAdapter(isCheck);

        mRecyclerView.setAdapter(adapter);

        adapter.setNewData(map0);


    }

    @Override
    protected void initEvents() {


    }



    @OnClick({R.id.tv_all, R.id.btn_start_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // isAll holds the value the next tap applies. Starting false, the first tap sets
                // the label "全选", sets every flag false and flips isAll to true. The second tap
                // sets "取消全选", sets every flag true and flips it back.
                tvAll.setText(isAll ? "取消全选" : "全选");
                for (int i = 0; i < isCheck.size(); i++) {
                    isCheck.set(i, isAll);
                }
                adapter.setIsCheck(isCheck);
                isAll = !isAll;

                break;
            case R.id.btn_start_collect:
                //没有权限就申请权限
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    EasyPermissions.requestPermissions(this, "人脸采集需要相机等权限", 2003, perms);
                } else {
                    startCollect();
                }

                break;
        }
    }
    /**
     * False at start because every row starts checked, so the first toggle clears the selection.
     */
    boolean isAll = false;

    /**
     * 开始采集
     */
    private void startCollect() {

        SaveFaceRequest saveFaceRequest = new SaveFaceRequest();

        // Each checked row appends its value plus a comma to every accumulator, so all the lists
        // stay aligned by position.
        String homeNames = "";
        String unitIds = "";
        String mobiles = "";
        String sign = "";
        String relationIds = "";
        String wyCompanyIds = "";
        String houseNames = "";
        String houseIds = "";
        String names = "";

        //开始采集
        for (int i = 0; i < isCheck.size(); i++) {
            // Rows whose flag is false are skipped. Indexing map0 by i assumes isCheck and map0
            // have the same length, as initViews builds them.
            if (isCheck.get(i)) {
                FaceCollectHomeBean faceCollectHomeBean = map0.get(i);
                // Same run-together home name as the member screen: building, unit and property
                // names with no separator.
                String homeName = faceCollectHomeBean.getBuildingName() + faceCollectHomeBean.getUnitName() + faceCollectHomeBean.getPropertyName();
                names = names + faceCollectHomeBean.getName() + ",";
                mobiles = mobiles + faceCollectHomeBean.getMobile() + ",";
                unitIds = unitIds + faceCollectHomeBean.getUnintId() + ",";
                houseIds = houseIds + faceCollectHomeBean.getHouseId() + ",";
                houseNames = houseNames + faceCollectHomeBean.getHouseName() + ",";
                wyCompanyIds = wyCompanyIds + faceCollectHomeBean.getWycompanyId() + ",";
                homeNames = homeNames + homeName + ",";
                relationIds = relationIds + faceCollectHomeBean.getCustomerId() + ",";
                sign += faceCollectHomeBean.getSign() + ",";


            }

        }
        // names is empty only when no row was checked, since each checked row appends at least a
        // comma. The trimming below depends on this, because it removes exactly one character.
        if (TextUtils.isEmpty(names)) {
            showMsg("请选择房间");
            return;
        }



        //去掉末尾的逗号
        saveFaceRequest.setNames(names.subSequence(0, names.length() - 1).toString());
        saveFaceRequest.setMobiles(mobiles.subSequence(0, mobiles.length() - 1).toString());
        saveFaceRequest.setUnitIds(unitIds.subSequence(0, unitIds.length() - 1).toString());
        saveFaceRequest.setHouseIds(houseIds.subSequence(0, houseIds.length() - 1).toString());
        saveFaceRequest.setHouseNames(houseNames.subSequence(0, houseNames.length() - 1).toString());
        saveFaceRequest.setWyCompanyIds(wyCompanyIds.subSequence(0, wyCompanyIds.length() - 1).toString());
        saveFaceRequest.setHomeNames(homeNames.subSequence(0, homeNames.length() - 1).toString());
        saveFaceRequest.setRelationIds(relationIds.subSequence(0, relationIds.length() - 1).toString());
        saveFaceRequest.setPersonsigns(sign.subSequence(0, sign.length() - 1).toString());


        Bundle bundle = new Bundle();
        // Same key and target screen as the member screen, so the photo screen receives either
        // single values or comma-joined lists in the same fields.
        bundle.putSerializable("selectHomeBean", saveFaceRequest);

        startActivity(PhotoCollect21Activity.class, bundle);
    }

    /**
     * 申请的权限
     */
    private String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Re-checks only the camera, so startCollect runs once the camera is held even if storage
        // was refused.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            startCollect();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // A permanently denied permission cannot be requested with a dialog again, so this
            // app's system settings page is opened (request code 2000). The toast shows either
            // way.
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null)), 2000);
        }
        ToastUtils.showLong("人脸采集需要相机等权限");

    }



}
