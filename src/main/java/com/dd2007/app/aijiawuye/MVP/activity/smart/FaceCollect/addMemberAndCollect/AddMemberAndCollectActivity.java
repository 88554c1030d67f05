/*
 * Collects a home, a relationship, a name and a mobile number, submits them to add a household
 * member, and on success opens the face photo step with the identity data the server returns. The
 * home comes either from the application's current home in initViews, or from a
 * UserHomeBean.DataBean delivered over EventBus while the activity is registered. memberType is
 * always derived from two things: the home's sign, where "owner" reads ownerRelations and any
 * other sign reads tenantRelations, and relationIndex, the same position in relationShips. The
 * start button sends the form through the presenter, which answers in showInsterResult.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.addMemberAndCollect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.switch_house.SwitchHouseActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.FaceCollect.PhotoCollect.PhotoCollect21Activity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.NewUserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SaveFaceRequest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class AddMemberAndCollectActivity extends BaseActivity<AddMemberAndCollectContract.View, AddMemberAndCollectPresenter> implements AddMemberAndCollectContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.tv_memberType)
    TextView tvMemberType;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;

    /**
     * The chosen home. It stays null until initViews or the EventBus handler sets it, and the
     * start click refuses to submit while it is null.
     */
    private UserHomeBean.DataBean homeDetailBean;
    /**
     * Stays empty until a home is known, so the start click stops at the relation prompt rather
     * than sending an empty code.
     */
    private String memberType = "";
    /**
     * Codes for owner homes, matched to relationShips by position.
     */
    private String[] ownerRelations = new String[]{"11", "12", "13", "14", "15"};
    /**
     * Codes used for every home whose sign is not "owner", at the same positions as relationShips.
     */
    private String[] tenantRelations = new String[]{"24", "25", "26", "27", "28"};

    /**
     * Labels shown in the picker. Their index selects the code from one of the two arrays above.
     */
    private String[] relationShips = new String[]{"夫妻", "亲友", "父母", "同事", "子女"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_add_member_collect);
        // The guard avoids registering the same subscriber twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);


    }

    /**
     * Runs on the main thread because it updates views. A null item or one without an id is
     * ignored, and the previous home is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSelectHouseMessage(UserHomeBean.DataBean item) {
        if (item == null || TextUtils.isEmpty(item.getId())) {
            return;
        }
        homeDetailBean = item;
        // The label joins house, building, unit and property names in that order with no
        // separator. initViews and showInsterResult build it the same way.
        String homeName = homeDetailBean.getHouseName() + homeDetailBean.getBuildingName() + homeDetailBean.getUnitName() + homeDetailBean.getPropertyName();
        tvHomeName.setText(homeName);
        // The code is recomputed from the current relationIndex, so changing homes keeps the
        // picked relation but may switch code sets. For example, index 2 gives "13" for an owner
        // home and "26" otherwise.
        if (homeDetailBean.getSign().equals("owner")) {
            memberType = ownerRelations[relationIndex];
        } else {
            memberType = tenantRelations[relationIndex];
        }
    }


    @Override
    protected AddMemberAndCollectPresenter createPresenter() {
        return new AddMemberAndCollectPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("添加新成员");
        setLeftButtonImage(R.mipmap.ic_back_black);

        // Only owner or tenant homes are prefilled. For any other sign, homeDetailBean stays null
        // and the start click asks for a room.
        UserHomeBean.DataBean currentHome = BaseApplication.getHomeDetailBean();
        if (currentHome.getSign().equals("owner") || currentHome.getSign().equals("tenant")) {
            homeDetailBean = BaseApplication.getHomeDetailBean();
            String homeName = homeDetailBean.getHouseName()
                    + homeDetailBean.getBuildingName() + homeDetailBean.getUnitName() + homeDetailBean.getPropertyName();
            tvHomeName.setText(homeName);
            if (currentHome.getSign().equals("owner")) {
                // relationIndex starts at 1, so if the picker is never opened the member type is the
                // second code, e.g. "12" for an owner.
                memberType = ownerRelations[relationIndex];
            } else {
                memberType = tenantRelations[relationIndex];
            }
        }
    }

    @Override
    protected void initEvents() {

    }

    /**
     * One handler serves all three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_home_name, R.id.btn_start_collect, R.id.ll_memberType})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_memberType://编辑成员关系
                selectRelectionShip();
                break;
            case R.id.ll_home_name:
                // An empty id is passed when no home has been chosen yet.
                String id = "";
                if (homeDetailBean != null) {
                    id = homeDetailBean.getId();
                }
                Intent intent = new Intent(this, SwitchHouseActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", "type");
                startActivity(intent);
                break;
            case R.id.btn_start_collect://开始录入
                // Both inputs are trimmed before validation, so surrounding spaces do not count
                // toward the length check.
                String mobile = edtMobile.getText().toString().trim();
                String name = edtName.getText().toString().trim();
                // Checks run in the order home, relation, name, mobile, and the first one that
                // fails shows its message and returns.
                if (homeDetailBean == null) {
                    showMsg("请选择房间");
                    return;
                }
                if (TextUtils.isEmpty(memberType)) {
                    showMsg("请输入成员关系");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    showMsg("请输入成员名称");
                    return;
                }
                // The length test runs first, so substring is never called on an empty string. For
                // example, "13812345678" passes, while "23812345678" or a 10-digit number shows
                // the prompt.
                if (mobile.length() != 11 || !mobile.substring(0, 1).equals("1")) {
                    showMsg("请输入正确手机号");
                    return;
                }

                // Sized for the five entries below. The model later adds appType to this same map.
                Map<String, String> request = new HashMap<>(5);
                request.put("id", homeDetailBean.getId());
                request.put("memberType", memberType);
                // For example, the sign "owner" becomes "ownerMember".
                request.put("peopleSign", homeDetailBean.getSign() + "Member");
                request.put("name", name);
                request.put("mobile", mobile);

                // The presenter's reply arrives in showInsterResult, or as a message if the reply
                // cannot be parsed.
                mPresenter.insterMember(request);

        }
    }


    /**
     * Defaults to 1 and is shared by the picker callback and both home handlers, which read it to
     * pick a code.
     */
    private int relationIndex = 1;//当前关系下标

    private void selectRelectionShip() {
        OptionsPickerView pv;
        // The picker's returned position indexes this list and both code arrays alike.
        List<String> list = Arrays.asList(relationShips);
        //条件选择器

        pv = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int arg0, int arg1, int arg2, View v) {
                //返回的分别是三个级别的选中位置
                relationIndex = arg0;
                // The label updates even with no home chosen. arg1 and arg2 are unused because the
                // picker has a single level.
                tvMemberType.setText(list.get(arg0));
                // Same owner/other split as when a home is selected, applied to the newly picked
                // position. Without a home the code is derived once a home is selected.
                if (homeDetailBean == null) {
                    return;
                }
                if (homeDetailBean.getSign().equals("owner")) {
                    memberType = ownerRelations[arg0];
                } else {
                    memberType = tenantRelations[arg0];
                }
            }
        })
                .setTitleText("选择关系")
                .build();
        // A single level of options, so the second and third lists are null.
        pv.setPicker(list, null, null);
        pv.show();
    }

    /**
     * When the state is true, the home label is rebuilt from homeDetailBean and every other field
     * is copied from the returned HomeBean. The request is then passed as a Serializable under
     * "selectHomeBean" to PhotoCollect21Activity. Otherwise the server's message is shown.
     */
    @Override
    public void showInsterResult(NewUserHomeBean result) {
        if (result.isState()) {
            SaveFaceRequest request = new SaveFaceRequest();
            String homeName = homeDetailBean.getHouseName() +
                    homeDetailBean.getBuildingName() +
                    homeDetailBean.getUnitName() +
                    homeDetailBean.getPropertyName();
            HomeBean data = result.getData();
            request.setNames(data.getName());
            request.setMobiles(data.getMobile());
            request.setUnitIds(data.getUnintId());
            request.setHouseIds(data.getHouseId());
            request.setHouseNames(data.getHouseName());
            request.setWyCompanyIds(data.getWycompanyId());
            request.setHomeNames(homeName);
            request.setRelationIds(data.getCustomerId());
            request.setPersonsigns(data.getSign());

            Bundle bundle = new Bundle();
            bundle.putSerializable("selectHomeBean", request);
            startActivity(PhotoCollect21Activity.class, bundle);
        } else {
            showMsg(result.getMsg());
        }

    }


    /**
     * Both permission callbacks are empty, so a grant or denial changes nothing here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
