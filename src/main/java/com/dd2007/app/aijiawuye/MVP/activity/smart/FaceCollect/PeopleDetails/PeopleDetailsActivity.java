/*
 * Shows the details of one face-collected person, or of a group of records for the same person:
 * their names, phone number, face image and the homes they are linked to. The record comes in
 * through intent extras, and a group (dataBean, whose map1 list holds the records) takes
 * precedence over a single faceCollectHomeBean. From here the user can edit houses, start
 * re-collection once camera and storage permissions are granted, or delete the face after a
 * confirm dialog. The delete goes through PeopleDetailsPresenter, which calls saveFaceIsTrue on
 * success.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PeopleDetails;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.aijiawuye.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.FaceCollectHome.FaceCollectHomeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PhotoCollect.PhotoCollect21Activity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.UpdateHouse.UpdateHouseActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.FaceCollect.ListSelectHomeAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.FaceCollectHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;
import com.dd2007.app.aijiawuye.view.dialog.OpenDoorHintDialog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PeopleDetailsActivity extends BaseActivity<PeopleDetailsContract.View, PeopleDetailsPresenter> implements PeopleDetailsContract.View, OpenDoorHintDialog.AnDialogItemClick, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_owner_face)
    ImageView ivOwnerFace;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_owner_phone)
    TextView tvOwnerPhone;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_revamp)
    LinearLayout llRevamp;

    /**
     * These are the intent extra keys, and a caller passes one of the two beans. The edit click
     * forwards dataBean under the same key, written there as a literal.
     */
    public static final String FACE_COLLECT_HOME_BEAN = "faceCollectHomeBean";
    public static final String DATABEAN = "databean";
    FaceCollectHomeBean faceCollectHomeBean;
    FaceCollectResponse.DataBean dataBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be absent, and initViews and initData branch on whether dataBean is
        // null.
        dataBean = (FaceCollectResponse.DataBean) getIntent().getSerializableExtra(DATABEAN);
        faceCollectHomeBean = (FaceCollectHomeBean) getIntent().getSerializableExtra(FACE_COLLECT_HOME_BEAN);
        setView(R.layout.activity_personnel_details);

    }


    @Override
    protected PeopleDetailsPresenter createPresenter() {
        return new PeopleDetailsPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("详情");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // For a group, the first map1 record replaces faceCollectHomeBean, so the phone number and
        // face image shown later come from it. The edit row is offered only for groups.
        if (dataBean != null) {
            llRevamp.setVisibility(View.VISIBLE);
            faceCollectHomeBean = dataBean.getMap1().get(0);
        } else {
            llRevamp.setVisibility(View.GONE);
        }
        initData();
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Fills the header and the home list from whichever bean was passed. For a group, names are
     * collected without repeats in first-seen order and joined with commas. For example, records
     * named A, B, A give "A,B" once the trailing comma is cut off.
     */
    public void initData() {
        List<String> list = new ArrayList<>();
        String names;
        if (dataBean == null) {
            names = faceCollectHomeBean.getName();
        } else {
            List<FaceCollectHomeBean> faceCollectHomeBeans = dataBean.getMap1();
            for (int i = 0; i < faceCollectHomeBeans.size(); i++) {
                if (!list.contains(faceCollectHomeBeans.get(i).getName())) {
                    list.add(faceCollectHomeBeans.get(i).getName());
                }
            }
            String content = "";
            for (int j = 0; j < list.size(); j++) {
                content = content + list.get(j) + ",";
            }
            names = content.substring(0, content.length() - 1);
        }
        tvOwnerName.setText(names);
        tvOwnerPhone.setText(faceCollectHomeBean.getMobile());
        // The image URL is the record's filepath appended to a fixed prefix. The enlarged-image
        // click builds the same URL, so the two must change together. If loading fails, Glide
        // shows ic_noface.
        String url = "http://user.facehost.example/userplat/" + faceCollectHomeBean.getFilepath();
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_noface);
        Glide.with(this).load(url).apply(options).into(ivOwnerFace);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ListSelectHomeAdapter listSelectHomeAdapter = new ListSelectHomeAdapter();
        mRecyclerView.setAdapter(listSelectHomeAdapter);
        // There is one row per record: every map1 entry for a group, or a one-item list wrapping
        // the single record.
        if (dataBean != null) {
            listSelectHomeAdapter.setNewData(dataBean.getMap1());
        } else {
            List<FaceCollectHomeBean> list1 = new ArrayList<>();
            list1.add(faceCollectHomeBean);
            listSelectHomeAdapter.setNewData(list1);
        }

    }


    /**
     * ButterKnife's binding routes clicks on all four views here, and the view ID picks the
     * action.
     */
    @OnClick({R.id.ll_revamp, R.id.btn_anew, R.id.btn_delete, R.id.iv_owner_face})
    public void onViewClicked(View v) {
        Bundle mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_revamp:
                // This is reachable only for groups, since ll_revamp is hidden otherwise, and the
                // whole group is forwarded.
                mBundle.putSerializable("databean", dataBean);
                startActivity(UpdateHouseActivity.class, mBundle);
                break;
            case R.id.btn_anew:
                // Both entries of perms are required. If any is missing, the outcome arrives later
                // in onPermissionsGranted or onPermissionsDenied rather than here.
                if (!EasyPermissions.hasPermissions(PeopleDetailsActivity.this, perms)) {
                    EasyPermissions.requestPermissions(PeopleDetailsActivity.this, "人脸采集需要相机等权限", 2003, perms);
                } else {
                    btnAnew();
                }
                break;
            // The dialog's confirm button calls anDialogComfirm(int) with target ID 0, and that
            // method issues the actual delete.
            case R.id.btn_delete:
                //删除人脸前先弹窗确认
                new OpenDoorHintDialog.Builder(this)
                        .setHint("您确认要删除人脸吗？").setTargetId(0)
                        .setItemClickListener(this).setTvConfirmHint("确认").build().show();
                break;
            case R.id.iv_owner_face:
                //头像放大Activity
                mBundle.putString("imageUrl", "http://user.facehost.example/userplat/" + faceCollectHomeBean.getFilepath());
                startActivity(ImageShowActivity.class, mBundle);
                break;
        }
    }

    /**
     * Builds the photo ID for re-collection. For a group it joins each distinct photoId with
     * commas, so p1, p2, p1 give "p1,p2"; for a single record it uses that record's own photoId.
     * The isEmpty check skips the trailing-comma cut when the join is empty.
     */
    private void btnAnew() {
        //重新采集
        Bundle mBundle = new Bundle();
        String photoId;
        if (dataBean != null) {
            List<String> list = new ArrayList<>();
            List<FaceCollectHomeBean> faceCollectHomeBeans = dataBean.getMap1();
            for (int i = 0; i < faceCollectHomeBeans.size(); i++) {
                if (!list.contains(faceCollectHomeBeans.get(i).getPhotoId())) {
                    list.add(faceCollectHomeBeans.get(i).getPhotoId());
                }
            }
            StringBuilder content = new StringBuilder();
            for (int j = 0; j < list.size(); j++) {
                content.append(list.get(j)).append(",");
            }
            photoId = content.toString();
            if (!TextUtils.isEmpty(photoId)) {
                photoId = content.substring(0, photoId.length() - 1);
            }
        } else {
            photoId = faceCollectHomeBean.getPhotoId();
        }
        mBundle.putString("photoId", photoId);
        startActivity(PhotoCollect21Activity.class, mBundle);
    }

    /**
     * The presenter calls this after a successful delete. CLEAR_TOP finishes every activity above
     * FaceCollectHomeActivity when it is already in the back stack, so this screen does not stay
     * open on a deleted record.
     */
    @Override
    public void saveFaceIsTrue() {
        //返回人脸采集首页
        Intent intent = new Intent(this, FaceCollectHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void anDialogCancle(int targetId) {

    }

    /**
     * Runs when the delete dialog is confirmed. It builds the same duplicate-free, comma-joined
     * photo ID string as btnAnew, so a group's distinct IDs go out in one request.
     */
    @Override
    public void anDialogComfirm(int targetId) {
        String photoId;
        if (dataBean != null) {
            List<String> list = new ArrayList<>();
            List<FaceCollectHomeBean> faceCollectHomeBeans = dataBean.getMap1();
            for (int i = 0; i < faceCollectHomeBeans.size(); i++) {
                if (!list.contains(faceCollectHomeBeans.get(i).getPhotoId())) {
                    list.add(faceCollectHomeBeans.get(i).getPhotoId());
                }
            }
            StringBuilder content = new StringBuilder();
            for (int j = 0; j < list.size(); j++) {
                content.append(list.get(j)).append(",");
            }
            photoId = content.toString();
            if (!TextUtils.isEmpty(photoId)) {
                photoId = content.substring(0, photoId.length() - 1);
            }
        } else {
            photoId = faceCollectHomeBean.getPhotoId();//照片ID
        }
        mPresenter.deleteFaceByApp(photoId);
    }

    @Override
    public void anDialogComfirm(int targetId, String param) {

    }

    /**
     * app的权限管理
     **/
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * requestCode is not checked, so any grant reaching here with the camera granted starts
     * re-collection.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //点击按钮开启相机等
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            btnAnew();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Opens the system settings page for this app once a permission is set to never ask again,
        // because a new request could no longer prompt. The toast below appears on every denial.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 权限被永久拒绝时跳转到应用设置页面
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, 2000);
        }
        ToastUtils.showLong("人脸采集需要相机等权限");
    }

}
