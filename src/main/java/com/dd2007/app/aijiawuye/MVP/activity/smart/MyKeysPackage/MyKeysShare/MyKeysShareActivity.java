/*
 * Runs the visitor invitation screen, which collects the visitor's phone number, visit start time,
 * validity in hours, visit reason and optional plate rows. It builds an AddShareRecordRequest and
 * hands it to the presenter, whose answer returns through setShareResponser and opens the
 * share-info screen. The address and owner id come from infoBean when the intent carries one,
 * otherwise from homeDetailBean. The start time lives in startTimeL, which the time picker
 * updates. Plate rows are tracked in carNumArray under tag strings, and the click handlers, the
 * custom keyboard callback and getCarNum all use that map. initViews must have run before
 * addShareRecord, because the owner id comes from the bean it sets.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.myKeysShareInfo.MyKeysShareInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.AddShareRecordRequest;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.KeyboardUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class MyKeysShareActivity extends BaseActivity<MyKeysShareContract.View, MyKeysSharePresenter> implements MyKeysShareContract.View, EasyPermissions.PermissionCallbacks, KeyboardUtil.KeyBoardListener, View.OnClickListener {
    /**
     * Intent extra key for a MyKayShareInfoBean; when present it prefills the phone, reason and
     * address, and supplies the owner id for the request.
     */
    public static final String SHARE_INFO = "myKeysShareInfo";
    @BindView(R.id.tv_old_key_share)
    TextView tvOldKeyShare;
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.tv_key_share_date)
    TextView tvKeyShareDate;
    @BindView(R.id.edtv_ble_share_phone)
    EditText edtvBleSharePhone;
    @BindView(R.id.edt_valid_time)
    EditText edtValidTime;
    @BindView(R.id.edt_visitor_explain)
    EditText edtVisitorExplain;
    @BindView(R.id.ll_select_date)
    LinearLayout llSelectDate;
    private String homeAddress;
    private KeyboardUtil keyboardUtil;
    /**
     * Maps a tag string (a row's hashCode) to its plate row view; each row also stores the same
     * string as its view tag, so handlers go from a clicked child to its row's entry.
     */
    private Map<String, View> carNumArray;
    @BindView(R.id.ll_smartApplyCarNum_Add)
    LinearLayout mLlSmartApplyCarNumAdd;
    @BindView(R.id.tv_templateSmart_cardApplyProvince)
    TextView mTvTemplateSmartCardApplyProvince;
    @BindView(R.id.tv_templateSmart_carType)
    TextView mTvTemplateSmart_carType;
    @BindView(R.id.ll_templateSmart_carApply_carNum)
    LinearLayout mLlTemplateSmartCarApplyCarNum;
    private MyKayShareInfoBean infoBean;
    private boolean isDebug = true;

    /**
     * Request code for the contacts permission request; onActivityResult also routes this code
     * straight to startContacts.
     */
    private static final int REQUEST_CODE = 1001;

    /**
     * Province text shown by default in plate rows created by AddOrDelCarNumLayout.
     */
    private String province = "京";


    private String[] perms = {Manifest.permission.READ_CONTACTS};
    /**
     * Set only when no infoBean arrived; addShareRecord then takes the owner id from it.
     */
    private UserHomeBean.DataBean homeDetailBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_keys_share);
    }

    @Override
    protected MyKeysSharePresenter createPresenter() {
        return new MyKeysSharePresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setRightButtonText("邀请记录");
        setTopTitle("访客邀约");
        Calendar calendar = Calendar.getInstance();
        // The displayed default time is "now" at minute precision, while startTimeL keeps the
        // millisecond value taken when the activity object was built.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = dateFormat.format(new Date());
        tvKeyShareDate.setText(date);
        infoBean = (MyKayShareInfoBean) getIntent().getSerializableExtra(SHARE_INFO);

        // With an infoBean the form is prefilled from that earlier invitation; otherwise the
        // address is built from the currently selected home.
        if (infoBean != null) {
            homeAddress = infoBean.getHomeAddress();
            tvHomeName.setText(homeAddress);
            edtvBleSharePhone.setText(infoBean.getVisiterPhone());
            edtVisitorExplain.setText(infoBean.getVisitReason());
        } else {
            //使用当前选中房屋的信息
            homeDetailBean = BaseApplication.getHomeDetailBean();
            // The address is the concatenation of house, building, unit and property names in that
            // order, with no separators.
            homeAddress = homeDetailBean.getHouseName() + homeDetailBean.getBuildingName() + homeDetailBean.getUnitName() + homeDetailBean.getPropertyName();
            tvHomeName.setText(homeAddress);

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Repeats the prefill of initViews for a reused activity instance, but leaves the
        // displayed date and startTimeL unchanged.
        infoBean = (MyKayShareInfoBean) intent.getSerializableExtra(SHARE_INFO);
        if (infoBean != null) {
            homeAddress = infoBean.getHomeAddress();
            tvHomeName.setText(homeAddress);
            edtvBleSharePhone.setText(infoBean.getVisiterPhone());
            edtVisitorExplain.setText(infoBean.getVisitReason());
        } else {
            //使用当前选中房屋的信息
            homeDetailBean = BaseApplication.getHomeDetailBean();
            homeAddress = homeDetailBean.getHouseName() + homeDetailBean.getBuildingName() + homeDetailBean.getUnitName() + homeDetailBean.getPropertyName();
            tvHomeName.setText(homeAddress);
        }
    }

    @Override
    protected void initEvents() {
        // Registers the plate row declared in the layout under the same hashCode tag scheme used
        // for added rows, so every row is looked up the same way; the null check keeps the map
        // from being rebuilt.
        if (carNumArray == null) {
            carNumArray = new HashMap<>();
            carNumArray.put(String.valueOf(mLlTemplateSmartCarApplyCarNum.hashCode()), mLlTemplateSmartCarApplyCarNum);
        }
        mLlTemplateSmartCarApplyCarNum.setTag(
                String.valueOf(mLlTemplateSmartCarApplyCarNum.hashCode()));

        // Puts the down-arrow drawable, 15dp in size, on the province field.
        AppTools.setTextDrawable(this, 1,
                0, AppTools.dp2px(this, 15),
                mTvTemplateSmartCardApplyProvince,
                R.mipmap.white_down);
        mTvTemplateSmart_carType.setVisibility(View.GONE);
    }


    @Override
    public void onRightButtonClick(View v) {
        // Opens the record list filtered to invitations through the "share" queryType.
        Bundle bundle = new Bundle();
        bundle.putString("queryType", "share");
        startActivity(QueryRecordActivity.class, bundle);
    }

    @OnClick({R.id.tv_smart_carApply_carNumber,R.id.ll_select_date, R.id.tv_old_key_share, R.id.tv_templateSmart_cardApplyProvince, R.id.tv_templateSmart_carNum_add,R.id.iv_phone_book})
    public void onViewClicked(View view) {
        // The plate keyboard is dismissed for every click except the province and number fields,
        // which reuse the open keyboard.
        if (R.id.tv_templateSmart_cardApplyProvince != view.getId()&&view.getId()!=R.id.tv_smart_carApply_carNumber) dismissKeyBord();

        switch (view.getId()) {
            case R.id.iv_phone_book:
                // Without permission, EasyPermissions asks first, and onPermissionsGranted then
                // opens the contacts picker.
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.contacts_permiss), REQUEST_CODE, perms);
                } else {
                    startContacts();
                }
                break;
            case R.id.ll_select_date:
                hideSoftInput(MyKeysShareActivity.this, edtvBleSharePhone);
                showTimePickerView();
                break;
            case R.id.tv_smart_carApply_carNumber:
                case R.id.tv_templateSmart_cardApplyProvince:
            case R.id.tv_templateSmart_carNum_add:
                // The add button's third ancestor is the container of rows; when it already holds
                // three children, no row is added.
                if (view.getId() == R.id.tv_templateSmart_carNum_add) {
                    LinearLayout parentCarNum = (LinearLayout) view.getParent().getParent().getParent();
                    if (parentCarNum.getChildCount() >= 3) {
                        ToastUtils.showShort("最多添加三个车牌信息");
                        return;
                    }
                    AddOrDelCarNumLayout(null, null);
                } else {
                    // A province or number field's grandparent is the row carrying the tag;
                    // keyType 2 is used for the number field and 1 for the province, and the
                    // current plate number is passed as the starting content.
                    LinearLayout parent = (LinearLayout) view.getParent().getParent();
                    showKeyBord((String) parent.getTag(),
                            view.getId() == R.id.tv_smart_carApply_carNumber ? 2 : 1,
                            getCarNum((String) parent.getTag()));
                }
                break;
            case R.id.tv_old_key_share:
                addShareRecord();
                break;
        }
    }

    private void startContacts() {
        // The picked contact comes back to onActivityResult under request code 1.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 1);
    }

    /**
     * 新增钥匙分享
     */

    private long startTimeL = System.currentTimeMillis();

    private void addShareRecord() {
        AddShareRecordRequest addShareRecordRequest = new AddShareRecordRequest();
        String vaildTime = edtValidTime.getText().toString().trim();
        String phone = edtvBleSharePhone.getText().toString().trim();
        String edtVisitorExplainStr = edtVisitorExplain.getText().toString().trim();
        // Validation runs in this order and stops at the first failure: phone present, phone
        // format, validity present, validity range.
        if (TextUtils.isEmpty(phone)) {
            showErrorMsg("请输入访客手机号");
            return;
        }
        // Accepts exactly 11 characters starting with "1"; the other characters are not checked to
        // be digits.
        if (phone.length() != 11 || !phone.substring(0, 1).equals("1")) {
            showErrorMsg("请输入正确的访客手机号");
            return;
        }

        if (TextUtils.isEmpty(vaildTime)) {
            showErrorMsg("请输入有效时间");
            return;
        }
        Integer validTimeI;
        // Non-numeric text makes Integer.valueOf throw NumberFormatException here.
        validTimeI = Integer.valueOf(vaildTime);
        // Only 1 to 24 hours pass; zero or negative values are also rejected, though the message
        // mentions only the upper limit.
        if (validTimeI <= 0 || validTimeI > 24) {
            showErrorMsg("有效时间不能超过24小时");
            return;
        }

        // End time is the start plus the hours in milliseconds, computed as long; for example, 3
        // hours adds 3 × 3,600,000 = 10,800,000 ms.
        long endTime = Long.valueOf(vaildTime) * 60 * 60 * 1000 + startTimeL;
        // The request uses second precision, while the screen shows minutes only.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = dateFormat.format(new Date(startTimeL));
        addShareRecordRequest.setEndTime(dateFormat.format(new Date(endTime)));
        addShareRecordRequest.setStartTime(date);
        addShareRecordRequest.setVisiterPhone(phone);
        // A re-share keeps the earlier record's owner id; a fresh share uses the selected home's
        // id.
        if (infoBean != null) {
            addShareRecordRequest.setOwnerId(infoBean.getOwnerId());
        } else {
            addShareRecordRequest.setOwnerId(homeDetailBean.getId());
        }

        addShareRecordRequest.setVisitReason(edtVisitorExplainStr);
        addShareRecordRequest.setHomeAddress(homeAddress);
        mPresenter.addShareRecord(addShareRecordRequest);
    }

    private void showTimePickerView() {
        // startDate holds the upper bound (now + 24h) and endDate the lower bound (now − 1
        // minute), both fixed when the picker opens; for example, opened at 10:00, 09:58 is
        // rejected and 10:00 the next day is accepted.
        Calendar selectedDate = Calendar.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        selectedDate.setTimeInMillis(currentTimeMillis);
        Calendar startDate = Calendar.getInstance();
        // 1000 × 24 × 60 × 60 = 86,400,000 fits in an int, so the int product does not overflow
        // before being added to the long.
        startDate.setTimeInMillis(currentTimeMillis + 1000 * 24 * 60 * 60);
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(currentTimeMillis - 1000 * 60);

        TimePickerView.OnTimeSelectListener listener = new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String format = dateFormat.format(date);
                // Only a time inside the window updates startTimeL and the label; any other choice
                // leaves both unchanged and shows a toast.
                if (endDate.getTimeInMillis() <= date.getTime() && startDate.getTimeInMillis() >= date.getTime()) {
                    startTimeL = date.getTime();
                    tvKeyShareDate.setText(format);
                } else {
                    ToastUtils.showShort("请选择24小时以内来访时间");
                }

            }
        };
        // Shows year, month, day, hour and minute columns, and hides seconds.
        TimePickerView pvTime = new TimePickerView.Builder(this, listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setSubmitColor(getResources().getColor(R.color.themeGreen))
                .setCancelColor(getResources().getColor(R.color.CancleColor)).build();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    @Override
    public void setShareResponser(boolean isSuccess, MyKayShareInfoBean infoBean, String msg) {
        // On success, the new record id and start time go to the info screen. On failure, a
        // returned bean with a share time means this phone was already invited, so that record is
        // opened instead. Failure without a bean shows the server message. A failure whose bean
        // lacks a share time shows nothing.
        if (isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("shareId",infoBean.getRecordId());
            bundle.putSerializable("startTime",infoBean.getStartTime());
            startActivity(MyKeysShareInfoActivity.class, bundle);
            finish();
        } else {
            if (infoBean != null) {
                if (!TextUtils.isEmpty(infoBean.getShareTime())) {
                    //当前手机号已经邀约过了

                    showMsg("此手机号已经邀请过，快去分享吧！");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shareInfo", infoBean);
                    startActivity(MyKeysShareInfoActivity.class, bundle);
                    finish();
                }

            } else {
                showMsg(msg);
            }

        }


    }

    /**
     * Code 1 is the contact pick; REQUEST_CODE reopens the contacts picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Uri result = data.getData();
                    // managedQuery returns an activity-managed cursor; moveToFirst places it on
                    // the picked contact's row before it is read.
                    Cursor cursor = managedQuery(result, null, null, null, null);
                    cursor.moveToFirst();
                    String phone = "";
                    // Any exception while reading the number sends the user to this app's system
                    // settings page with code 2000, which the switch does not handle, and shows a
                    // permission hint.
                    try {
                        phone = getContactPhone(cursor);
                        // Spaces inside stored numbers are removed before the number fills the
                        // field.
                        phone = phone.replaceAll(" ", "");
                        edtvBleSharePhone.setText(phone);
                    } catch (Exception e) {
                        startActivityForResult(
                                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        .setData(Uri.fromParts("package",
                                                getPackageName(), null)),
                                2000);

                        showMsg("请检查是否提供权限");
                    }
                }
                break;
            case REQUEST_CODE:
                startContacts();
                break;
        }
    }

    /**
     * 读取联系人
     *
     * @param cursor
     */
    private String getContactPhone(Cursor cursor) {
        // A contact whose HAS_PHONE_NUMBER is 0 yields "" without querying phone rows.
        int phoneColumn = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
        int phoneNum = cursor.getInt(phoneColumn);
        String result = "";
        if (phoneNum > 0) {
            // 获得联系人的ID号
            int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            String contactId = cursor.getString(idColumn);
            // 获得联系人电话的cursor
            Cursor phone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                    new String[]{contactId}, null);
            if (phone.moveToFirst()) {
                // Every phone row of the contact is visited and each overwrites result, so the
                // last number returned by the query wins.
                for (; !phone.isAfterLast(); phone.moveToNext()) {
                    int index = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phone.getColumnIndex(ContactsContract
                            .CommonDataKinds.Phone.TYPE);
                    int phone_type = phone.getInt(typeindex);
                    String phoneNumber = phone.getString(index);
                    result = phoneNumber;
                }
            }
            // The phone cursor is opened here, so it is closed here; the contact cursor belongs to
            // managedQuery.
            if (!phone.isClosed()) {
                phone.close();
            }
        }
        return result;
    }

    /**
     * Inflates a plate row whose province and number clicks go to this activity's onClick.
     * Non-empty arguments override the default province and the empty number. The row's hashCode
     * string serves as both its view tag and its carNumArray key, so the "-" button can find and
     * remove it.
     */
    private void AddOrDelCarNumLayout(String carType, String carNum) {

        View view = LayoutInflater.from(this).inflate(R.layout.template_smart_apply_carnum, null);
        TextView tv_templateSmart_cardApplyProvince = view.findViewById(R.id.tv_templateSmart_cardApplyProvince);
        TextView tv_smart_carApply_carNumber = view.findViewById(R.id.tv_smart_carApply_carNumber);
        tv_templateSmart_cardApplyProvince.setOnClickListener(this);
        tv_templateSmart_cardApplyProvince.setText(province);
        tv_smart_carApply_carNumber.setOnClickListener(this);

        TextView tv_templateSmart_carType = view.findViewById(R.id.tv_templateSmart_carType);
        tv_templateSmart_carType.setVisibility(View.GONE);
        tv_templateSmart_carType.setText("副车");
        TextView tv_templateSmart_carNum_add = view.findViewById(R.id.tv_templateSmart_carNum_add);


        AppTools.setTextDrawable(this, 1,
                0, AppTools.dp2px(this, 15),
                tv_templateSmart_cardApplyProvince,
                R.mipmap.white_down);

        tv_templateSmart_carNum_add.setText("-");
        if (!TextUtils.isEmpty(carType)) tv_templateSmart_cardApplyProvince.setText(carType);
        if (!TextUtils.isEmpty(carNum)) tv_smart_carApply_carNumber.setText(carNum);
        String tag = view.hashCode() + "";
        view.setTag(tag);

        tv_templateSmart_carNum_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remove button's grandparent is the row, and its tag is the map key; removing
                // both the view and the entry keeps later lookups from reaching a detached row.
                LinearLayout parent = (LinearLayout) v.getParent().getParent();
                String key = (String) parent.getTag();

                View viewParent = carNumArray.get(key);
                if (viewParent != null) {
                    mLlSmartApplyCarNumAdd.removeView(viewParent);
                    carNumArray.remove(key);
                }
            }
        });
        carNumArray.put(tag, view);
        mLlSmartApplyCarNumAdd.addView(view);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        startContacts();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showMsg("请检查是否提供权限");
    }


    @Override
    public void keyBoardResult(String content, int type, String tag) {
        // Custom keyboard callback: the tag selects the row, type 1 writes the province, and any
        // other type writes the number.
        if (carNumArray == null || carNumArray.size() == 0) return;
        View row = carNumArray.get(tag);
        if (row != null) {
            TextView tv_templateSmart_cardApplyProvince = row.findViewById(R.id.tv_templateSmart_cardApplyProvince);
            TextView tv_smart_carApply_carNumber = row.findViewById(R.id.tv_smart_carApply_carNumber);
            if (type == 1) {
                tv_templateSmart_cardApplyProvince.setText(content);
            } else {
                // Numbers are cut to 7 characters; an 8-character input keeps its first 7.
                if (content.length() > 7) {
                    content = content.substring(0, 7);
                }
                tv_smart_carApply_carNumber.setText(content);
            }
        }

    }

    /**
     * Click handler for rows added at runtime, which mirrors the province and number handling in
     * onViewClicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_smart_carApply_carNumber:
            case R.id.tv_templateSmart_cardApplyProvince:
                if (v.getId() == R.id.tv_templateSmart_carNum_add) {
                    LinearLayout parentCarNum = (LinearLayout) v.getParent().getParent().getParent();
                    if (parentCarNum.getChildCount() >= 3) {
                        ToastUtils.showShort("最多添加三个车牌信息");
                        return;
                    }
                    AddOrDelCarNumLayout(null, null);
                } else {
                    // As in onViewClicked, the row's tag picks the keyboard target, and the
                    // current plate number becomes its starting content.
                    LinearLayout parent = (LinearLayout) v.getParent().getParent();
                    showKeyBord((String) parent.getTag(),
                            v.getId() == R.id.tv_smart_carApply_carNumber ? 2 : 1,
                            getCarNum((String) parent.getTag()));
                }
                break;

        }
    }

    /**
     * The KeyboardUtil is created on demand, and the system soft input is hidden only when a new
     * instance is made.
     */
    private void showKeyBord(String tarTag, int keyType, String oldContent) {
        //tarTag 车牌布局的tag     keyType 1 省份   2 车牌号
        Log.e("qqqqqqq", "tarTag: " + tarTag + "   oldContent:  " + oldContent);
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(this);
            keyboardUtil.hideSoftInputMethod();
            keyboardUtil.showKeyboard(keyType, tarTag, oldContent);
        } else {
            keyboardUtil.showKeyboard(keyType, tarTag, oldContent);
        }

    }

    /**
     * Returns the number text of the row under tarTag, or "" when the map is empty or the tag is
     * unknown.
     */
    private String getCarNum(String tarTag) {
        if (carNumArray == null || carNumArray.size() == 0) return "";
        View valuesView = carNumArray.get(tarTag);
        if (valuesView != null) {
            TextView tv_smart_carApply_carNumber = valuesView.findViewById(R.id.tv_smart_carApply_carNumber);
            return tv_smart_carApply_carNumber.getText().toString();
        }
        return "";
    }

    /**
     * Dropping the instance after hiding means the next showKeyBord builds a fresh keyboard and
     * hides the system input again.
     */
    private void dismissKeyBord() {
        // 车牌键盘显示时将其隐藏
        if (keyboardUtil != null && keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
            keyboardUtil = null;
        }
    }
}
