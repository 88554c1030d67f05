/*
 * Collects a recipient name, mobile, region, detail address, tag and default flag, checks them in
 * order, then asks the presenter to insert, update or delete a shop receiving address. The "label"
 * intent extra picks add or edit mode, and in edit mode a serialized DataBean fills the form and
 * supplies the record id and the fallback region. The region comes back from
 * SelectReceivingAreaActivity under request code 10. The contact picker returns under request code
 * 1 and fills name and phone after a background lookup. On success the presenter calls
 * operationTrue, which posts EventAddressRefresh and closes the page.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.edit_address;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.select_receiving_area.SelectReceivingAreaActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AreaDataBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventAddressRefresh;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.SaveAddressRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;
import com.dd2007.app.aijiawuye.tools.ContactUtil;
import com.dd2007.app.aijiawuye.view.dialog.DDDeleteAddressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 编辑收货地址的页面
 */
public class EditAddressActivity extends BaseActivity<EditAddressContract.View, EditAddressPresenter> implements EditAddressContract.View {
    @BindView(R.id.telephoneBook)
    ImageView telephoneBook;
    @BindView(R.id.areaLayout)
    LinearLayout areaLayout;
    @BindView(R.id.labelLayout)
    LinearLayout labelLayout;
    @BindView(R.id.deleteAddress)
    LinearLayout deleteAddress;
    @BindView(R.id.btn_save)
    TextView btnSave;
    /**
     * Replaced in onCreate by the "label" extra; initViews matches "add"/"edit" ignoring case,
     * while the save branch tests exactly "add" and treats anything else as an edit.
     */
    private String label = "add";
    /**
     * Request code for the contacts permission request, distinct from 1 (contact pick), 10 (area
     * pick) and 2000 (settings page).
     */
    private static final int REQUEST_CODE = 1001;
    private String[] perms = {Manifest.permission.READ_CONTACTS};//读取联系人权限
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_areaName)
    TextView tvAreaName;
    @BindView(R.id.edt_detailsAddress)
    EditText edtDetailsAddress;
    @BindView(R.id.tv_addressTag)
    TextView tvAddressTag;
    @BindView(R.id.switch_defaultAddress)
    Switch switchDefaultAddress;
    /**
     * Region path returned by the area picker; the last element is the most specific area, whose
     * id and full name are sent and shown. Stays null until a region is picked.
     */
    List<AreaDataBean> selectAreaBeans;
    /**
     * Address being edited, set only in edit mode; supplies the id for update and delete and the
     * region when none was picked.
     */
    UserAddressResponse.DataBean dataBean;

    private String[] addressTag = new String[]{"家", "公司", "学校", "其他"};//地址标签
    private String addressTagStr = "";//地址标签
    /**
     * Index into addressTag, sent to the server as the tag code; the default 3 means an untouched
     * picker saves as "其他".
     */
    private int addressTagPosition = 3;//地址标签

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initViews runs, because that method branches on it to build the page.
        label = getIntent().getStringExtra("label");
        setView(R.layout.activity_edit_address);
    }

    @Override
    protected EditAddressPresenter createPresenter() {
        return new EditAddressPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);

        if ("add".equalsIgnoreCase(label)) {
            setTopTitle("添加收货地址");
            deleteAddress.setVisibility(View.GONE);
            btnSave.setText("保存");
        } else if ("edit".equalsIgnoreCase(label)) {
            setTopTitle("编辑收货地址");
            deleteAddress.setVisibility(View.VISIBLE);
            btnSave.setText("保存");

            // The edited address arrives as a Serializable extra; if it is absent the form stays
            // empty in edit mode.
            dataBean = (UserAddressResponse.DataBean) getIntent().getSerializableExtra("dataBean");
            if (dataBean != null) {
                setDataBean(dataBean);
            }
        }
    }

    /**
     * 设置地址数据
     */
    private void setDataBean(UserAddressResponse.DataBean bean) {
        edtName.setText(bean.getName());
        edtMobile.setText(bean.getMobile());

        // The stored full address is the area name followed by one separator character and the
        // detail text, so splitting on the area name and dropping the first character of the
        // second piece leaves the detail. Example: area "A区", stored "A区 B路1号" gives ["", "
        // B路1号"], then "B路1号". The area name is used as a regex, and if it does not occur there is
        // no second piece to read.
        String[] split = bean.getDetialAddress().split(bean.getAreaName());
        String detailsAddress = split[1].substring(1);
        edtDetailsAddress.setText(detailsAddress);

        tvAreaName.setText(bean.getAreaName());

        String tagName = "";
        // Codes 0 to 3 follow the same order as the addressTag array; any other code leaves the
        // tag text empty but is still kept as the position.
        switch (bean.getAddressTag()) {
            case 0:
                tagName = "家";
                break;
            case 1:
                tagName = "公司";
                break;
            case 2:
                tagName = "学校";
                break;
            case 3:
                tagName = "其他";
                break;
        }

        addressTagPosition = bean.getAddressTag();
        tvAddressTag.setText(tagName);

        // Only 1 counts as default; save sends "1" for on and "2" for off.
        if (bean.getDefaultAddress() == 1) {
            switchDefaultAddress.setChecked(true);
        } else {
            switchDefaultAddress.setChecked(false);
        }
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.areaLayout, R.id.labelLayout, R.id.deleteAddress, R.id.btn_save, R.id.telephoneBook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.areaLayout:
                // The picked region comes back in onActivityResult under request code 10.
                startActivityForResult(new Intent(this, SelectReceivingAreaActivity.class), 10);
                break;
            case R.id.labelLayout:
                showCustomPickerView();
                break;
            case R.id.deleteAddress:
                // The delete row is visible only in edit mode, so dataBean is the record whose id
                // is sent once the dialog is confirmed.
                new DDDeleteAddressDialog.Builder(this).setClickListener(new DDDeleteAddressDialog.DialogTextClickListener() {
                    @Override
                    public void onConfirmClick() {
                        mPresenter.deleteUserAddress(dataBean.getId());
                    }

                    @Override
                    public void onCancelClick() {
                    }
                }).create().show();
                break;

            case R.id.btn_save://保存的按钮
                String detialAddress = edtDetailsAddress.getText().toString().trim();//详细地址
                String mobileText = edtMobile.getText().toString().trim();//手机号
                String nameText = edtName.getText().toString().trim();//联系人姓名

                // Checks run in this order, and the first one that fails shows its message and
                // stops the save.
                if (TextUtils.isEmpty(nameText)) {
                    showMsg("请输入收货人");
                    return;
                }
                if (TextUtils.isEmpty(mobileText)) {
                    showMsg("请输入手机号");
                    return;
                }

                // Accepts any 11-character string whose first character is "1"; the other
                // characters are not checked to be digits.
                if (mobileText.length() != 11 || !mobileText.substring(0, 1).equals("1")) {
                    showMsg("请输入正确的手机号");
                    return;
                }

                // A region is required only when nothing was picked and there is no edited record,
                // because in edit mode the stored area is reused.
                if (selectAreaBeans == null && dataBean == null) {
                    showMsg("请选择所在地区");
                    return;
                }

                if (TextUtils.isEmpty(detialAddress)) {
                    showMsg("请输入详细地址");
                    return;
                }

                if (addressTagPosition == -1) {
                    showMsg("请选择地址标签");
                    return;
                }

                SaveAddressRequest saveAddressRequest = new SaveAddressRequest();
                // The tag is sent as the string form of its index, for example "2" for "学校".
                saveAddressRequest.setAddressTag("" + addressTagPosition);
                saveAddressRequest.setName(nameText);
                saveAddressRequest.setMobile(mobileText);
                saveAddressRequest.setDetialAddress(detialAddress);
                if (switchDefaultAddress.isChecked()) {
                    saveAddressRequest.setDefaultAddress("1");
                } else {
                    saveAddressRequest.setDefaultAddress("2");
                }

                if ("add".equals(label)) {//保存新的地址
                    // A non-null but empty selection sends nothing and shows no message.
                    if (selectAreaBeans != null && !selectAreaBeans.isEmpty()) {
                        AreaDataBean areaDataBean = selectAreaBeans.get(selectAreaBeans.size() - 1);
                        saveAddressRequest.setAreaId(areaDataBean.getId());
                        saveAddressRequest.setAreaName(areaDataBean.getFullName());

                        mPresenter.insertUserAddress(saveAddressRequest);
                    }

                } else {//编辑修改地址
                    // With no new pick, the stored area id and name are sent unchanged; otherwise
                    // the last picked area replaces them.
                    if (selectAreaBeans == null) {
                        saveAddressRequest.setAreaId(dataBean.getAreaId());
                        saveAddressRequest.setAreaName(dataBean.getAreaName());
                    } else {
                        AreaDataBean areaDataBean = selectAreaBeans.get(selectAreaBeans.size() - 1);
                        saveAddressRequest.setAreaId(areaDataBean.getId());
                        saveAddressRequest.setAreaName(areaDataBean.getFullName());
                    }

                    saveAddressRequest.setId(dataBean.getId());
                    mPresenter.updateUserAddress(saveAddressRequest);
                }
                break;
            case R.id.telephoneBook:
                // Without READ_CONTACTS this click only requests the permission and does not open
                // the picker.
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.contacts_permiss), REQUEST_CODE, perms);
                } else {
                    startContacts();
                }
                break;
        }
    }

    private void startContacts() {
        // Opens the system contact picker; the chosen contact URI comes back under request code 1.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 1);
    }

    /**
     * 地址标签
     */
    private void showCustomPickerView() {
        // A selection stores both the index (sent on save) and the text shown in the tag row.
        OptionsPickerView pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                addressTagStr = addressTag[options1];
                addressTagPosition = options1;

                tvAddressTag.setText(addressTagStr);
            }
        })
                .setTitleText("选择地址标签")
                .build();

        // The array order fixes the codes sent to the server: 家=0, 公司=1, 学校=2, 其他=3, matching the
        // switch in setDataBean.
        List<String> typeList = Arrays.asList(addressTag);
        pvCustomOptions.setPicker(typeList, null, null);
        pvCustomOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return other result codes and are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://选择了联系人界面
                    Uri contactData = data.getData();
                    //开启线程去取号码
                    Observable.create(new ObservableOnSubscribe<String[]>() {
                        @Override
                        public void subscribe(ObservableEmitter<String[]> e) throws Exception {
                            String[] contacts = ContactUtil.getContactInfo(contactData, EditAddressActivity.this);
                            e.onNext(contacts);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String[]>() {
                        @Override
                        public void accept(String[] contacts) throws Exception {
                            // Element 0 is the name and element 1 the number; spaces and hyphens
                            // are removed, so "138-1234 5678" becomes "13812345678".
                            edtName.setText(contacts[0]);
                            String number = contacts[1].replaceAll(" ", "");
                            number = number.replaceAll("-", "");
                            edtMobile.setText(number);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any error in the lookup opens this app's system settings page, under
                            // request code 2000, which this method does not handle.
                            startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", getPackageName(), null)), 2000);

                            showMsg("请检查是否提供权限");
                        }
                    });

                    break;
                case 10:
                    // The area picker returns the whole path; its last element's full name is
                    // shown.
                    selectAreaBeans = (List<AreaDataBean>) data.getSerializableExtra("selectAreaBeans");
                    tvAreaName.setText(selectAreaBeans.get(selectAreaBeans.size() - 1).getFullName());
                    break;
            }
        }
    }

    @Override
    public void operationTrue() {
        // Used after a successful insert, update or delete alike, so the address list is refreshed
        // before this page closes.
        EventBus.getDefault().post(new EventAddressRefresh());
        finish();
    }
}
