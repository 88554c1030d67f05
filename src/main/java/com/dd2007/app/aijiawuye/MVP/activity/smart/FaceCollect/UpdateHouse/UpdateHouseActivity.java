/*
 * Lets the user choose which of the rows handed over in the launching intent to include, then
 * sends the choice as one update request and, on success, returns to FaceCollectHomeActivity. The
 * rows live in map and their tick states in isCheck; the two are parallel lists where index i of
 * one always belongs to index i of the other. The adapter shares the isCheck list, so select-all
 * edits it in place and then pushes it back. The button handler turns the ticked rows into
 * comma-joined strings and passes them to the presenter, which calls saveFaceIsTrue once the
 * server reports success.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.UpdateHouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.FaceCollectHome.FaceCollectHomeActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.FaceCollect.ListSelectHomeAndPeopleNoFaceAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.FaceCollectHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SaveFaceRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.FaceCollectResponse;

import java.util.ArrayList;
import java.util.List;

public class UpdateHouseActivity extends BaseActivity<UpdateHouseContract.View, UpdateHousePresenter>
        implements UpdateHouseContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_all)
    TextView tvAll;
    /**
     * Tells what the next tap on tv_all will do: true means tick every row, false means untick
     * them all; it flips after every tap.
     */
    boolean isAll = true;
    List<FaceCollectHomeBean> map;
    List<Boolean> isCheck;
    private ListSelectHomeAndPeopleNoFaceAdapter adapter;
    /**
     * Set from the intent extra under DATABEAN in onCreate; initViews dereferences it, so the
     * intent must carry a FaceCollectResponse.DataBean.
     */
    FaceCollectResponse.DataBean dataBean;
    public static final String DATABEAN = "databean";

        @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            dataBean = (FaceCollectResponse.DataBean) getIntent().getSerializableExtra(DATABEAN);
        setView(R.layout.activity_modification_house);
    }

    @Override
    protected UpdateHousePresenter createPresenter() {
        return new UpdateHousePresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("修改");
        setLeftButtonImage(R.mipmap.ic_back_black);

        isCheck = new ArrayList<>();

        // Copying a null list throws, so getMap1() must be non-null; its rows come first in map
        // and the getMap0() rows follow.
        map = new ArrayList<>(dataBean.getMap1());

        // With no map0 rows, the label becomes the deselect-all text and isAll becomes false, so
        // the first tap on tv_all unticks everything.
        if(dataBean.getMap0()== null || dataBean.getMap0().isEmpty()){
            tvAll.setText(isAll ? "取消全选" : "全选");
            isAll = ! isAll;
        }

        if (dataBean.getMap0() != null) {
            map.addAll(dataBean.getMap0());
        }

        isCheck = new ArrayList<>();
        // A row starts ticked only when getIsrelation() is exactly 1; any other value leaves it
        // unticked.
        for (int i = 0;i < map.size(); i++){
            if(map.get(i).getIsrelation() == 1){
                isCheck.add(true);
            }else{
                isCheck.add(false);
            }

        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListSelectHomeAndPeopleNoFaceAdapter(isCheck);
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(map);
    }

    @Override
    protected void initEvents() {

    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing FaceCollectHomeActivity in
     * the task, including this one, so the user does not come back to this screen.
     */
    @Override
    public void saveFaceIsTrue() {
        Intent intent = new Intent(this, FaceCollectHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick({R.id.tv_all, R.id.btn_start_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_collect:

                SaveFaceRequest request = new SaveFaceRequest();
                String names = "";
                String mobiles = "";
                String unitIds = "";
                String houseIds = "";
                String houseNames = "";
                String wyCompanyIds = "";
                String homeNames = "";
                String relationIds = "";
                String personsigns = "";

                // Each field gets value plus comma for every ticked row and keeps its trailing
                // comma; for example, ticked rows named A and B give names "A,B,".
                for (int i = 0; i < isCheck.size(); i++) {
                    if (isCheck.get(i)) {
                        FaceCollectHomeBean bean = map.get(i);
                        // Building, unit and property names are joined with no separator between
                        // them.
                        String homeName = bean.getBuildingName() + bean.getUnitName() + bean.getPropertyName();
                        names = names + bean.getName() + ",";
                        mobiles = mobiles + bean.getMobile() + ",";
                        unitIds = unitIds + bean.getUnintId() + ",";
                        houseIds = houseIds + bean.getHouseId() + ",";
                        houseNames = houseNames + bean.getHouseName() + ",";
                        wyCompanyIds = wyCompanyIds + bean.getWycompanyId() + ",";
                        homeNames = homeNames + homeName + ",";
                        relationIds = relationIds + bean.getCustomerId() + ",";
                        personsigns = personsigns + bean.getSign() + ",";
                    }
                }

                // Every ticked row adds at least a comma to names, so names is empty only when no
                // row is ticked.
                if (TextUtils.isEmpty(names)) {
                    showMsg("请选择房间");
                    return;
                }
                request.setNames(names);
                request.setMobiles(mobiles);
                request.setUnitIds(unitIds);
                request.setHouseIds(houseIds);
                request.setHouseNames(houseNames);
                request.setWyCompanyIds(wyCompanyIds);
                request.setHomeNames(homeNames);
                request.setRelationIds(relationIds);
                request.setPersonsigns(personsigns);

                List<String> photoList = new ArrayList<>();

                // Photo ids are taken from the getMap1() rows only, whether or not they are
                // ticked; empty ids are skipped and repeats are kept once, in first-seen order, so
                // "p1", "", "p1", "p2" become "p1,p2".
                List<FaceCollectHomeBean> faceCollectHomeBeans = dataBean.getMap1();
                for (int i = 0; i < faceCollectHomeBeans.size(); i++){
                    if (!TextUtils.isEmpty(faceCollectHomeBeans.get(i).getPhotoId())){
                        if(!photoList.contains(faceCollectHomeBeans.get(i).getPhotoId())){
                            photoList.add(faceCollectHomeBeans.get(i).getPhotoId());
                        }
                    }
                }

                String photo = "";

                for (int i = 0; i < photoList.size(); i++){
                    photo = photo + photoList.get(i) + ",";
                }
                // drop the trailing comma
                if (photo.length() > 0) {
                    photo = photo.substring(0, photo.length() - 1);
                }

                request.setPicture_file(photo);

                mPresenter.updatePowerByApp(request);

                break;
            case R.id.tv_all:

                // The label is set from isAll before the flip below: with isAll true, every row is
                // ticked and the label switches to the deselect-all text.
                tvAll.setText(isAll ? "取消全选" : "全选");

                for (int i = 0; i < isCheck.size(); i++) {
                    isCheck.set(i, isAll);
                }
                adapter.setIsCheck(isCheck);
                isAll = !isAll;
                break;
        }
    }


}
