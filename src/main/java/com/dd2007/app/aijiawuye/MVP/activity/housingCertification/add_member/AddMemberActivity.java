/*
 * Screen for adding a member or tenant to a house, either by typing a name and mobile number or by
 * showing a QR code for another user to scan. The add_mark extra selects the mode, and the mode
 * fixes the peopleSign value and starting member type sent with both requests. initEvents asks the
 * presenter for QR-code data at start, and each relation change asks again; showQRCode turns the
 * reply into a bitmap off the main thread. Saving validates the input and calls insterMember, and
 * showInsterResult either reports the error or closes this screen and opens the success screen.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.add_member;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.add_member_success.AddMemberSuccessActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddMemberActivity extends BaseActivity<AddMemberContract.View, AddMemberPresenter> implements AddMemberContract.View {

    /**
     * Member type used before any relation is picked. It equals ownerRelations[1], which lines up
     * with the preselected label 亲友 at index 1 of relationShips.
     */
    private static final String DEFAULT_OWNER_MEMBER_TYPE = "12";
    /**
     * Same rule for tenant members: this equals tenantRelations[1].
     */
    private static final String DEFAULT_TENANT_MEMBER_TYPE = "25";

    @BindView(R.id.add_member_tab)
    TabLayout addMemberTab;
    @BindView(R.id.houseName)
    TextView houseName;
    @BindView(R.id.relationShip)
    TextView relationShip;
    @BindView(R.id.layout_select_relation)
    LinearLayout layoutSelectRelation;
    @BindView(R.id.memberName)
    EditText memberName;
    @BindView(R.id.memberNumber)
    EditText memberNumber;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.manual_layout)
    LinearLayout manualLayout;
    @BindView(R.id.qrCode)
    ImageView qrCode;
    @BindView(R.id.qrCode_layout)
    FrameLayout qrCodeLayout;
    @BindView(R.id.nameByType)
    TextView nameByType;
    private HomeBean homeBean;
    /**
     * ownerRelations and tenantRelations run parallel to relationShips. One picker index chooses
     * the label from relationShips and the member type from one of these arrays.
     */
    private String[] ownerRelations = {"11","12","13","14","15"};
    private String[] tenantRelations = {"24","25","26","27","28"};
    private String[] relationShips = { "夫妻","亲友", "父母",  "同事", "子女" };
    /**
     * 0 adds an owner's member, 1 adds a tenant and 2 adds a tenant's member. The value comes from
     * the add_mark extra and defaults to 0.
     */
    private int addMark;
    /**
     * Fixed member type for mode 1, where the relation row is hidden and nothing can be picked.
     */
    private String tenantType="23";
    /**
     * memberType and sign are set in initEvents and sent with both the QR-code request and the
     * insert request.
     */
    private String memberType;
    private String sign;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        addMark = intent.getIntExtra("add_mark", 0);
        homeBean = (HomeBean) intent.getSerializableExtra("current_house");
        setView(R.layout.activity_add_member);
        // The check keeps the same subscriber from being registered twice; onDestroy unregisters
        // it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected AddMemberPresenter createPresenter() {
        return new AddMemberPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("添加成员");
        setLeftButtonImage(R.mipmap.ic_back_black);

        addMemberTab.addTab(addMemberTab.newTab().setText("手动添加"));
        addMemberTab.addTab(addMemberTab.newTab().setText("扫码添加"));

        manualLayout.setVisibility(View.VISIBLE);
        qrCodeLayout.setVisibility(View.GONE);


        // Joins the house, building, unit and property names in that order with no separator,
        // skipping empty ones. Without a current_house extra the label stays empty.
        StringBuilder builder = new StringBuilder();
        if (homeBean != null) {
            if (!TextUtils.isEmpty(homeBean.getHouseName())) {
                builder.append(homeBean.getHouseName());
            }
            if (!TextUtils.isEmpty(homeBean.getBuildingName())) {
                builder.append(homeBean.getBuildingName());
            }
            if (!TextUtils.isEmpty(homeBean.getUnitName())) {
                builder.append(homeBean.getUnitName());
            }
            if (!TextUtils.isEmpty(homeBean.getPropertyName())) {
                builder.append(homeBean.getPropertyName());
            }
        }
        houseName.setText(builder.toString());


        addMemberTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are told apart by their text, so this string must match the text given to
                // addTab above.
                if (tab.getText().equals("手动添加")) {
                    manualLayout.setVisibility(View.VISIBLE);
                    qrCodeLayout.setVisibility(View.GONE);
                } else {
                    manualLayout.setVisibility(View.GONE);
                    qrCodeLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    protected void initEvents() {
        Map<String,String> map=new HashMap<>(3);

        // Requires the current_house extra, because its id is read without a null check.
        map.put("id", homeBean.getId());
        // Each mode sets sign and the starting memberType. Mode 1 also hides the relation row and
        // makes it unclickable, so memberType stays at tenantType for the whole screen.
        if(addMark == 0){
            sign="ownerMember";
            memberType= DEFAULT_OWNER_MEMBER_TYPE;
            relationShip.setText("亲友");
        }else if(addMark == 1){
            setTopTitle("添加租户");
            sign="tenant";
            memberType=tenantType;
            relationShip.setText("租户");
            layoutSelectRelation.setClickable(false);
            layoutSelectRelation.setVisibility(View.GONE);
            nameByType.setText("租户名称:");
            memberName.setHint("请输入租户名称");
        }else if(addMark==2){
            setTopTitle("添加租户");
            sign="tenantMember";
            memberType= DEFAULT_TENANT_MEMBER_TYPE;
            nameByType.setText("租户名称:");
            memberName.setHint("请输入租户名称");
            relationShip.setText("亲友");
        }

        map.put("memberType",memberType);
        map.put("peopleSign",sign);
        // Requests QR-code data for the starting member type; the reply comes back through
        // showQRCode.
        mPresenter.getAddMemberEWM(map);

    }

    @OnClick({R.id.layout_select_relation, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_select_relation:
                selectRelectionShip();
                break;
            case R.id.save:
                // Sends the same id, memberType and peopleSign as the QR-code request, plus name
                // and mobile once they pass validation.
                Map<String,String> map=new HashMap<>(5);
                map.put("id",homeBean.getId());
                map.put("memberType",memberType);
                map.put("peopleSign",sign);
                String name = memberName.getText().toString();
                String mobile = memberNumber.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    if(addMark==1){
                        ToastUtils.showShort("租户名称不能为空");
                    }else{
                        ToastUtils.showShort("成员名称不能为空");
                    }
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("请输入手机号码");
                    return;
                }
                // Only the length and first character are checked. 12345678901 passes, while a
                // 10-character number or one starting with 2 is rejected, and the characters after
                // the first are not checked to be digits.
                if (mobile.length() != 11 || !mobile.substring(0,1).equals("1")) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                map.put("name", name);
                map.put("mobile", mobile);

                mPresenter.insterMember(map);
                break;
        }
    }



    private void selectRelectionShip() {
        final List<String> list = Arrays.asList(relationShips);
        OptionsPickerView relationShipPickerview = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                relationShip.setText(list.get(options1));
                // For example, picking 父母 at index 2 sets memberType to 13 in mode 0 and to 26 in
                // mode 2. Mode 1 leaves memberType unchanged.
                if (addMark == 0) {
                    memberType = ownerRelations[options1];
                } else if(addMark==2){
                    memberType = tenantRelations[options1];
                }
                // The QR code is requested again so that it carries the newly picked member type.
                Map<String,String> map=new HashMap<>();
                map.put("id",homeBean.getId());
                map.put("memberType",memberType);
                map.put("peopleSign",sign);
            mPresenter.getAddMemberEWM(map);
            }
        }).setTitleText("选择关系").build();
        relationShipPickerview.setPicker(list, null, null);
        relationShipPickerview.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showQRCode(DataStringBean bean) {
        // The current time is appended so two codes for the same data still differ. The content
        // has the form AddMember:<data>,<millis>.
        long currentTime = System.currentTimeMillis();
        final String qrContent = "AddMember:"+bean.getData()+","+currentTime ;
            // The 800-pixel code is encoded on an io thread, and the bitmap is set on the
            // ImageView on the main thread.
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        //zxing方法生成，耗时操作
                        Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(qrContent, 800);
                        // A null bitmap is reported as an error so the failure toast shows instead
                        // of an empty image.
                        if (qrBitmap == null) {
                            emitter.onError(new Throwable());
                            return;
                        }
                        emitter.onNext(qrBitmap);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            qrCode.setImageBitmap(bitmap);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtils.showShort("二维码生成失败!");
                        }
                    });

    }

    @Override
    public void showInsterResult(BaseResult result) {
        // A null result means nothing could be parsed, and state false shows the server's message.
        // Only a successful result leaves this screen.
        if (result == null) {
            ToastUtils.showShort("添加失败");
        } else if (!result.isState()) {
            ToastUtils.showShort(result.getMsg());
        } else {
            // finish is called before the success screen starts, so going back from there does not
            // return to this form.
            AddMemberActivity.this.finish();
            Bundle bundle = new Bundle();
            if (addMark == 2) {//如果是租户添加的成员
                bundle.putString("relationShip", "租户成员");
            } else {
                // Otherwise the label currently shown is passed on, such as 租户 in mode 1 or the
                // relation that was picked.
                bundle.putString("relationShip", relationShip.getText().toString());
            }
            startActivity(AddMemberSuccessActivity.class, bundle);
        }
    }
}
