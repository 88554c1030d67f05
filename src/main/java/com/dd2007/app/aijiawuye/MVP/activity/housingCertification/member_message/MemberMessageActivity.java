/*
 * Shows the details of one household member, or of the signed-in user, from a HomeBean passed in
 * the launching Intent, and lets the user change a member's relationship or delete that member.
 * onCreate reads the extras before setView, and initViews then picks the self or member layout
 * from the isSelf flag. A picker choice is turned into a member-type code and sent through the
 * presenter. The presenter answers through updateRelationResult or deleteMemberResult, which set
 * flags. When the user leaves through onLeftButtonClick, the screen posts true on EventBus if
 * either flag is set.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.member_message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.aijiawuye.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class MemberMessageActivity extends BaseActivity<MemberMessageContract.View, MemberMessagePresent> implements MemberMessageContract.View, DDTextDialog.DialogTextClickListener {

    @BindView(R.id.memberTitle)
    ImageView memberTitle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.deleteMember)
    TextView deleteMember;
    @BindView(R.id.house)
    TextView house;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.relationship)
    TextView relationshipView;
    @BindView(R.id.layout_relationship)
    LinearLayout layoutRelationship;
    @BindView(R.id.addTime)
    TextView addTime;
    @BindView(R.id.otherMember)
    LinearLayout otherMember;
    @BindView(R.id.identity)
    TextView identity;
    @BindView(R.id.identityNumber)
    TextView identityNumber;
    @BindView(R.id.checkInTime)
    TextView checkInTime;
    @BindView(R.id.selfMember)
    LinearLayout selfMember;
    @BindView(R.id.moreLogo)
    ImageView moreLogo;
    private HomeBean homeBean;
    private boolean isSelf;
    private int selfIdentity;
    // member type codes, in the same order as relationShips
    private int[] ownerArray = {11, 12, 13, 14, 15};
    /**
     * Tenant-member codes line up with relationShips the same way as ownerArray, so picker index 2
     * gives 13 for an owner member and 26 for a tenant member.
     */
    private int[] tenantArray = {24, 25, 26, 27, 28};
    /**
     * The order of these labels sets the picker indices, and changeRelationShip and the arrays
     * above depend on it.
     */
    private String[] relationShips = {"夫妻", "亲友", "父母", "同事","子女"};
    /**
     * Holds the picked label until the server confirms, so that updateRelationResult can display
     * it.
     */
    private String selectedRelationShip;
    /**
     * Set only after a successful update or delete; onLeftButtonClick reads these flags to decide
     * whether to notify other screens.
     */
    private boolean isUpdateRelation = false;
    private boolean isDeleteMember = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // initViews calls this bean without a null check, so the launching screen must supply
        // "current_house".
        homeBean = (HomeBean) intent.getSerializableExtra("current_house");
        isSelf = intent.getBooleanExtra("my_message", false);
        // Defaults to 0 when the extra is absent; showRelationShip treats 0 together with a tenant
        // sign as read-only.
        selfIdentity = intent.getIntExtra("self_identity", 0);
        setView(R.layout.activity_member_message);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        if (isSelf) {
            showMyselfMessage();
        } else {
            showMemberMessage();
        }
        name.setText(homeBean.getName());
        phoneNumber.setText(homeBean.getMobile());
        // The four address parts are joined with no separator between them.
        house.setText(homeBean.getHouseName()+homeBean.getBuildingName()+homeBean.getUnitName()+homeBean.getPropertyName());
        RequestOptions requestOptions = new RequestOptions();
        // The default head image is shown while loading and also when the photo URL fails or is
        // empty.
        requestOptions.error(R.mipmap.main_user_head);
        requestOptions.placeholder(R.mipmap.main_user_head);
        Glide.with(this).load(homeBean.getFacePhotoUrl()).apply(requestOptions).into(memberTitle);
        sex.setText(homeBean.getSex());
    }

    @Override
    protected MemberMessagePresent createPresenter() {
        return new MemberMessagePresent(ClassName);
    }


    @OnClick({R.id.layout_relationship, R.id.deleteMember,R.id.memberTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_relationship:
                selectRelectionShip();
                break;
            case R.id.deleteMember:
                new DDTextDialog.Builder(this)
                        .setContent("确定要删除该成员吗？")
                        .setClickListener(this)
                        .create().show();
                break;
            case R.id.memberTitle:
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl",homeBean.getFacePhotoUrl());
                startActivity(ImageShowActivity.class,bundle);
                break;
        }
    }

    private void selectRelectionShip() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 is the row index in relationShips, because the picker is filled
                        // from that array.
                        selectedRelationShip = relationShips[options1];
                        // For an ownerMember whose memberType is "12", picking index 1 gives 12,
                        // which equals the current type, so no request is sent. For any sign other
                        // than the two member signs, changeRelationShip returns 0.
                        int relationShip = changeRelationShip(options1);
                        // An empty memberType counts as 0, so any nonzero code picked for such a
                        // member sends an update.
                        int memberType = TextUtils.isEmpty(homeBean.getMemberType()) ? 0 : Integer.valueOf(homeBean.getMemberType());
                        if (relationShip != memberType){
                            mPresenter.updateRelationShip(relationShip, homeBean.getId());
                        }
                    }
                }).setTitleText("选择关系")
                .build();

        pvOptions.setPicker(Arrays.asList(relationShips), null, null);
        pvOptions.show();
    }

    private void showRelationShip() {
        // The row is read-only only when selfIdentity is 0 and the viewed person is a tenant or
        // tenant member.
        boolean isUnEdit = selfIdentity == 0 && ("tenant".equals(homeBean.getSign()) || "tenantMember".equals(homeBean.getSign()));
        if (isUnEdit) {
            if ("tenant".equals(homeBean.getSign())) {
                relationshipView.setText("租户");
            }
            if ("tenantMember".equals(homeBean.getSign())) {
                relationshipView.setText("租户成员");
            }
            // Hides the arrow and disables the click, so onViewClicked never opens the picker for
            // a read-only row.
            moreLogo.setVisibility(View.INVISIBLE);
            layoutRelationship.setClickable(false);
        } else {
            // Turns the stored code back into a label through the int overload of
            // showRelationShip.
            int memberType = TextUtils.isEmpty(homeBean.getMemberType()) ? 0 : Integer.valueOf(homeBean.getMemberType());
            String relationShip = showRelationShip(memberType);
            relationshipView.setText(relationShip);
            layoutRelationship.setClickable(true);
        }
    }

    private int changeRelationShip(int options) {
        // Any other sign, null included, falls through and returns 0.
        if ("tenantMember".equalsIgnoreCase(homeBean.getSign())) {
            return tenantArray[options];
        } else if ("ownerMember".equalsIgnoreCase(homeBean.getSign())) {
            return ownerArray[options];
        }
        return 0;
    }


    @Override
    public void showMyselfMessage() {
        setTopTitle("我的信息");
        deleteMember.setVisibility(View.GONE);
        otherMember.setVisibility(View.GONE);
        selfMember.setVisibility(View.VISIBLE);
        // This label stays for a null or unknown sign.
        String relationShip = "其他";
        String sign = homeBean.getSign();
        if ("owner".equals(sign)) {
            relationShip = "业主";
        } else if ("tenant".equals(sign)) {
            relationShip = "租户";
        } else if ("ownerMember".equals(sign)) {
            relationShip = "业主成员";
        } else if ("tenantMember".equals(sign)) {
            relationShip = "租户成员";
        }
        identity.setText(relationShip);
        identityNumber.setText(homeBean.getIdCard());
        checkInTime.setText(homeBean.getRoomInTime());
    }

    @Override
    public void showMemberMessage() {
        setTopTitle("成员信息");
        deleteMember.setVisibility(View.VISIBLE);
        otherMember.setVisibility(View.VISIBLE);
        selfMember.setVisibility(View.GONE);
        showRelationShip();
    }

    @Override
    public void updateRelationResult(BaseResult baseResult) {
        ToastUtils.showShort(baseResult.getMsg());
        // The server message is toasted in every case, but the label and flag change only when
        // isState is true.
        if (baseResult.isState()) {
            relationshipView.setText(selectedRelationShip);
            isUpdateRelation = true;
        }
    }

    @Override
    public void deleteMemberResult(BaseResult baseResult) {
        ToastUtils.showShort(baseResult.getMsg());
        if (baseResult.isState()) {
            isDeleteMember = true;
            // Goes through the back handler so the EventBus post happens before the screen closes.
            onLeftButtonClick(null);
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick() {
        // Runs only after the user confirms the DDTextDialog opened from the delete button.
        mPresenter.deleteMember(homeBean.getId());
    }

    @Override
    public void onConfirmClick(int clickPosition) {

    }

    @Override
    public void onLeftButtonClick(View v) {
        if (isUpdateRelation || isDeleteMember) {
            // Posts a plain Boolean true, so only subscribers of Boolean events receive it.
            EventBus.getDefault().post(true);
        }
        super.onLeftButtonClick(v);
    }

    /**
     * Reverses changeRelationShip: owner codes 11–15 and tenant codes 24–28 map to the same
     * labels, and 0 or any other code gives the default label.
     */
    private String showRelationShip(int memberType){
        String relationShip = "其他";
        switch (memberType) {
            case 11:
            case 24:
                relationShip = "夫妻";
                break;
            case 12:
            case 25:
                relationShip = "亲友";
                break;
            case 13:
            case 26:
                relationShip = "父母";
                break;
            case 14:
            case 27:
                relationShip = "同事";
                break;
            case 15:
            case 28:
                relationShip = "子女";
                break;
            default:
                break;
        }

        return relationShip;
    }
}
