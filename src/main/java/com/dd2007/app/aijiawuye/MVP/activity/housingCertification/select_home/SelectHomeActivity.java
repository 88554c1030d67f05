/*
 * Lets the user pick a home in four steps (building, unit, floor, room) and then submit a property
 * authentication for it. The person's details, the project and any image paths arrive as intent
 * extras. Each tap clears the levels below it and asks the presenter for the next list, which
 * comes back through showBuildingList with a level code from 0 to 3. Tapping a room sends
 * confirmRoom, and confirmRoomResult stores the service address and any tenants and enables next.
 * Next uploads the images first if there are any, then either opens tenant selection or
 * authenticates directly; startResultActivity ends the flow.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_home;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_result.AuthenticationResultActivity;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_tenant.SelectTenantActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.CommodityRecyclerAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.BuildingBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ProjectBean;
import com.dd2007.app.aijiawuye.view.MyToast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectHomeActivity extends BaseActivity<SelectHomeContract.View, SelectHomePresenter> implements SelectHomeContract.View {
    @BindView(R.id.homeBuilding)
    RecyclerView homeBuilding;
    @BindView(R.id.homeUnit)
    RecyclerView homeUnit;
    @BindView(R.id.homeFloor)
    RecyclerView homeFloor;
    @BindView(R.id.homeNumber)
    RecyclerView homeNumber;
    /**
     * Made unclickable in initViews and again by every list tap, and made clickable only in
     * confirmRoomResult, so it is usable just between a room confirmation and the next tap.
     */
    @BindView(R.id.next)
    TextView next;
    /**
     * 楼栋适配器
     */
    private CommodityRecyclerAdapter buildingAdapter;
    /**
     * 单元适配器
     */
    private CommodityRecyclerAdapter unitAdapter;
    /**
     * 楼层适配器
     */
    private CommodityRecyclerAdapter floorAdapter;
    /**
     * 房间号适配器
     */
    private CommodityRecyclerAdapter roomAdapter;

    /**
     * 上一个界面传过来的项目
     */
    private ProjectBean.DataBean projectBean;
    /**
     * 选中的楼栋
     */
    private BuildingBean.DataBean buildingBean;
    /**
     * 选中的单元
     */
    private BuildingBean.DataBean unitBean;
    /**
     * 选中的楼层
     */
    private BuildingBean.DataBean floorBean;
    /**
     * 选中的房间号
     */
    private BuildingBean.DataBean roomBean;
    /**
     * 项目Id
     */
    private String houseId;
    /**
     * 租客列表
     */
    private List<HomeBean> tenants;
    /**
     * 是否需要选择租客
     */
    private boolean isNeedSelectTenant;
    /**
     * 上传图片返回的字符串
     */
    private String ptAttachmentIds;
    /**
     * 上一个页面 传过来的 名字
     */
    private String name;
    /**
     * 上一个页面 传过来的 电话
     */
    private String mobile;
    /**
     * 上一个页面 传过来的 身份证
     */
    private String sign;
    /**
     * 上一个页面 传过来的 图片
     */
    private List<String> images;
    /**
     * 确认房间返回的微服务地址
     */
    private String wyUrl;

    /**
     * 使用EventBus事件
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus事件
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The extras are read here because initEvents needs projectBean to load buildings and both
        // parameter builders use name, mobile and sign; images may be null, which onViewClicked
        // treats the same as an empty list.
        projectBean = (ProjectBean.DataBean) getIntent().getSerializableExtra("project");
        name = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");
        sign = getIntent().getStringExtra("sign");
        images = getIntent().getStringArrayListExtra("images");
        setView(R.layout.activity_select_home);
    }

    @Override
    protected SelectHomePresenter createPresenter() {
        return new SelectHomePresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("认证房间");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Each level gets its own vertical list and adapter; all four adapters start empty and are
        // filled only through showBuildingList.
        homeBuilding.setLayoutManager(new LinearLayoutManager(this));
        homeUnit.setLayoutManager(new LinearLayoutManager(this));
        homeFloor.setLayoutManager(new LinearLayoutManager(this));
        homeNumber.setLayoutManager(new LinearLayoutManager(this));
        buildingAdapter = new CommodityRecyclerAdapter(this);
        unitAdapter = new CommodityRecyclerAdapter(this);
        floorAdapter = new CommodityRecyclerAdapter(this);
        roomAdapter = new CommodityRecyclerAdapter(this);
        homeBuilding.setAdapter(buildingAdapter);
        homeUnit.setAdapter(unitAdapter);
        homeFloor.setAdapter(floorAdapter);
        homeNumber.setAdapter(roomAdapter);
        next.setClickable(false);
    }

    @Override
    protected void initEvents() {
        // Without a project or a house id no buildings are requested, so there are no rows to tap
        // and the lower lists are never requested either.
        if (projectBean != null && !TextUtils.isEmpty(projectBean.getHouseId())) {
            houseId = projectBean.getHouseId();
            mPresenter.getBuildingList(houseId);
        } else {
            MyToast.show(this, "无效的项目", 0).show();
        }

        buildingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                buildingAdapter.updateClicks(position);
                next.setClickable(false);
                // Integer.MAX_VALUE is a position no row can have, so this clears the unit
                // highlight. Unit, floor and room lists are emptied at once; the unit list is
                // refilled when getUnitList answers.
                unitAdapter.updateClicks(Integer.MAX_VALUE);
                unitAdapter.setNewData(null);
                // The tapped row object is kept so that its id drives the unit request and later
                // the confirm parameters; for example, tapping the third building sends
                // getUnitList with houseId and that building's id.
                buildingBean = (BuildingBean.DataBean) adapter.getData().get(position);
                mPresenter.getUnitList(houseId, buildingBean.getId());
                floorAdapter.setNewData(null);
                roomAdapter.setNewData(null);
            }
        });
        unitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                unitAdapter.updateClicks(position);
                next.setClickable(false);
                // Clears the floor highlight. Floor and room lists are emptied because they belong
                // to the previous unit; the floor list is refilled when getFloorList answers.
                floorAdapter.updateClicks(Integer.MAX_VALUE);
                floorAdapter.setNewData(null);
                // The stored unit supplies the unitId and unitName for the confirm parameters and
                // the id for the floor request.
                unitBean = (BuildingBean.DataBean) adapter.getData().get(position);
                mPresenter.getFloorList(houseId, unitBean.getId());
                roomAdapter.setNewData(null);
            }
        });
        floorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                floorAdapter.updateClicks(position);
                next.setClickable(false);
                roomAdapter.updateClicks(Integer.MAX_VALUE);
                floorBean = (BuildingBean.DataBean) adapter.getData().get(position);
                // The room rows come back through showBuildingList with type 3 and replace
                // whatever the room list held.
                mPresenter.getRomeList(houseId, floorBean.getId());
            }
        });
        roomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                roomAdapter.updateClicks(position);
                next.setClickable(false);
                // Room rows appear only after a floor tap, which in turn needs a building tap and
                // a unit tap, so buildingBean and unitBean are set when this map is built.
                roomBean = (BuildingBean.DataBean) adapter.getData().get(position);
                mPresenter.confirmRoom(generateConfirmRoomParamsMap());
            }
        });
    }

    @OnClick(R.id.next)
    public void onViewClicked() {
        // With images, authentication waits for the upload, which needs the wyUrl returned by
        // confirmRoomResult; the flow then continues in getUploadImageResult with the same branch
        // as below. Without images, ptAttachmentIds is still null.
        if (images != null && images.size() > 0) {
            mPresenter.uploadImages(wyUrl, this.images);
        } else {
            if (isNeedSelectTenant) {
                Bundle bundle = new Bundle();
                // Bundle needs Serializable values; HashMap is one, and the tenants cast succeeds
                // only if the list object the presenter handed over implements it.
                bundle.putSerializable("tenants", (Serializable) tenants);
                bundle.putSerializable("params", (Serializable) generateAuthenRoomParamsMap());
                startActivity(SelectTenantActivity.class, bundle);
            } else {
                mPresenter.authentication(generateAuthenRoomParamsMap());
            }
        }
    }

    @Override
    public void startResultActivity() {
        // finish removes this screen from the back stack, so pressing back on the result page does
        // not return to the selection.
        startActivity(new Intent(this, AuthenticationResultActivity.class));
        //更新房产认证的积分
        mPresenter.updateMarketIntegralSurvey();
        finish();
    }

    @Override
    public void showBuildingList(List<BuildingBean.DataBean> buildingList, int type) {
        // The code tells the presenter's reply which level it fills: 0 building, 1 unit, 2 floor,
        // 3 room; any other value is ignored.
        switch (type) {
            case 0:
                buildingAdapter.setNewData(buildingList);
                break;
            case 1:
                unitAdapter.setNewData(buildingList);
                break;
            case 2:
                floorAdapter.setNewData(buildingList);
                break;
            case 3:
                roomAdapter.setNewData(buildingList);
                break;
        }
    }

    @Override
    public void confirmRoomResult(List<HomeBean> tenantsList, String url) {
        // wyUrl is kept for both the image upload and the authentication parameters.
        next.setClickable(true);
        wyUrl = url;
        // A non-empty tenant list sends next to SelectTenantActivity; a null or empty one means
        // authenticating directly. The old tenants value is kept when the list is empty, but it is
        // read only when isNeedSelectTenant is true.
        if (tenantsList != null && tenantsList.size() > 0) {
            isNeedSelectTenant = true;
            tenants = tenantsList;
        } else {
            isNeedSelectTenant = false;
        }

    }

    @Override
    public void getUploadImageResult(String ptAttachmentIdsStr) {
        // The upload result must be stored before generateAuthenRoomParamsMap runs, because that
        // map reads ptAttachmentIds.
        ptAttachmentIds = ptAttachmentIdsStr;
        if (isNeedSelectTenant) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("tenants", (Serializable) tenants);
            bundle.putSerializable("params", (Serializable) generateAuthenRoomParamsMap());
            startActivity(SelectTenantActivity.class, bundle);
        } else {
            mPresenter.authentication(generateAuthenRoomParamsMap());
        }
    }

    /**
     * 房间认证
     *
     * @return
     */
    private Map<String, String> generateConfirmRoomParamsMap() {
        // A new map is built on every call from the stored beans and extras, so the callee may add
        // keys to it without affecting later requests. Null values such as a missing extra are
        // still put into the map.
        Map<String, String> params = new HashMap<>();
        /**
         * 名字 手机号 身份证号
         */
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("peopleSign", sign);
        /**
         * 项目id
         */
        params.put("houseId", houseId);
        /**
         * 项目名
         */
        params.put("houseName", projectBean.getHouseName());
        /**
         * 楼栋
         */
        params.put("buildingId", buildingBean.getId());
        /**
         * 楼栋名
         */
        params.put("buildingName", buildingBean.getName());
        /**
         * 单元
         */
        params.put("unintId", unitBean.getId());
        /**
         * 单元名
         */
        params.put("unitName", unitBean.getName());
        /**
         * 房源id
         */
        params.put("propertyId", roomBean.getId());
        /**
         * 房源名
         */
        params.put("propertyName", roomBean.getName());
        return params;
    }

    /**
     * 房源认证
     *
     * @return
     */
    private Map<String, String> generateAuthenRoomParamsMap() {
        // Starts from the confirm parameters and adds the attachment ids and service address, so
        // authentication repeats every field that confirmRoom sent.
        Map<String, String> params = generateConfirmRoomParamsMap();
        params.put("ptAttachmentIds", ptAttachmentIds);
        //微服务地址
        params.put("wyUrl", wyUrl);
        return params;
    }
}
