/*
 * Shows the details of one house taken from the "house" intent extra and lets the user cancel its
 * certification. The extra fills the header fields in initViews, and initEvents then asks the
 * presenter for more details. The raw JSON reply comes back through showHouseMessage and fills the
 * area, coefficient, contact and meter fields. Tapping the cancel view opens a confirmation
 * dialog, and confirming sends the same id parameters to the presenter's delete call.
 * deleteHouseResult then posts an EventBus_Success event and closes the screen.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.house_message;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBus_Success;
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HouseMessageActivity extends BaseActivity<HouseMessageContract.View, HouseMessagePresent> implements HouseMessageContract.View, DDTextDialog.DialogTextClickListener {

    @BindView(R.id.cancelAuthentication)
    TextView cancelAuthentication;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.houseName)
    TextView houseName;
    @BindView(R.id.wyCompany)
    TextView wyCompany;
    @BindView(R.id.projectAddress)
    TextView projectAddress;
    @BindView(R.id.buildArea)
    TextView buildArea;
    @BindView(R.id.contractArea)
    TextView contractArea;
    @BindView(R.id.propertyRightsArea)
    TextView propertyRightsArea;
    @BindView(R.id.sharedArea)
    TextView sharedArea;
    @BindView(R.id.functionCoefficient)
    TextView functionCoefficient;
    @BindView(R.id.sharedCoefficient)
    TextView sharedCoefficient;
    @BindView(R.id.housekeeperName)
    TextView housekeeperName;
    @BindView(R.id.housekeeperMobile)
    TextView housekeeperMobile;
    @BindView(R.id.waterMeterNumber)
    TextView waterMeterNumber;
    @BindView(R.id.wattHourMeter)
    TextView wattHourMeter;
    @BindView(R.id.gasMeter)
    TextView gasMeter;
    @BindView(R.id.handoverDate)
    TextView handoverDate;
    /**
     * House passed in by the caller; it is null when no "house" extra was sent, so every use
     * checks it first.
     */
    private HomeBean homeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setView, ahead of the view and request setup that both use it.
        homeBean = (HomeBean) getIntent().getSerializableExtra("house");
        setView(R.layout.activity_house_message);
    }

    @Override
    protected HouseMessagePresent createPresenter() {
        return new HouseMessagePresent(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("房产信息");
        // Without a house only the status bar, back button and title are set, and the fields are
        // left untouched.
        if (homeBean != null) {
            projectName.setText(homeBean.getHouseName());
            // Joins building, unit and property names with no separator and skips empty parts, so
            // "B", "" and "301" give "B301".
            StringBuilder name = new StringBuilder();
            if (!TextUtils.isEmpty(homeBean.getBuildingName())) {
                name.append(homeBean.getBuildingName());
            }
            if (!TextUtils.isEmpty(homeBean.getUnitName())) {
                name.append(homeBean.getUnitName());
            }
            if (!TextUtils.isEmpty(homeBean.getPropertyName())) {
                name.append(homeBean.getPropertyName());
            }
            houseName.setText(name.toString());
            wyCompany.setText(homeBean.getWycompanyName());
            // A missing address, or the literal text "null" in any letter case, leaves the address
            // field untouched.
            if (!TextUtils.isEmpty(homeBean.getHouseAddress()) && !"null".equalsIgnoreCase(homeBean.getHouseAddress())) {
                projectAddress.setText(homeBean.getHouseAddress());
            }
        }
    }

    @Override
    protected void initEvents() {
        // Requests the extra details as soon as events are set up; the reply arrives later in
        // showHouseMessage.
        mPresenter.getMoreHouseMessage(generareParamsMap());
    }

    @OnClick(R.id.cancelAuthentication)
    public void onViewClicked() {
        // The activity is the dialog's listener, so a confirm lands in onConfirmClick() and starts
        // the delete.
        DDTextDialog.Builder builder = new DDTextDialog.Builder(this);
        builder.setContent("取消认证后将清空该房间信息,您确定取消认证吗?").setClickListener(this).create().show();
    }

    /**
     * Builds a new map on each call, which matters because the model adds appType to the map it is
     * given. With no house the map is empty.
     */
    private Map<String, String> generareParamsMap() {
        Map<String, String> params = new HashMap<>();
        if (homeBean != null) {
            params.put("id", homeBean.getId());
            params.put("houseId", homeBean.getHouseId());
            params.put("buildingId", homeBean.getBuildingId());
            params.put("unintId", homeBean.getUnintId());
            params.put("propertyId", homeBean.getPropertyId());
        }
        return params;
    }

    @Override
    public void showHouseMessage(String result) {
        try {
            // The presenter passes the whole response, so the "data" object is picked out here.
            // With no "data" object nothing changes.
            JSONObject json = new JSONObject(result);
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                // Each field is set only when its key is present, so absent keys keep the previous
                // text. Areas are printed as doubles followed by ㎡, so 89.5 shows as "89.5㎡" and
                // 90 as "90.0㎡".
                if (data.has("jzmj")) {
                    buildArea.setText(data.optDouble("jzmj") + "㎡");
                }
                if (data.has("htmj")) {
                    contractArea.setText(data.optDouble("htmj") + "㎡");
                }
                if (data.has("cqmj")) {
                    propertyRightsArea.setText(data.optDouble("cqmj") + "㎡");
                }
                if (data.has("gtmj")) {
                    sharedArea.setText(data.optDouble("gtmj") + "㎡");
                }
                if (data.has("gnxs")) {
                    // Coefficients are formatted as doubles, so 0.95 shows as "0.95".
                    functionCoefficient.setText(data.optDouble("gnxs") + "");
                }
                if (data.has("ftxs")) {
                    sharedCoefficient.setText(data.optDouble("ftxs") + "");
                }
                // Dates, names, phone and meter numbers are shown exactly as the server sends
                // them, with no formatting.
                if (data.has("jfrq")) {
                    handoverDate.setText(data.optString("jfrq"));
                }
                if (data.has("steward")) {
                    housekeeperName.setText(data.optString("steward"));
                }
                if (data.has("stewardPhone")) {
                    housekeeperMobile.setText(data.optString("stewardPhone"));
                }
                if (data.has("waterMeterNO")) {
                    waterMeterNumber.setText(data.optString("waterMeterNO"));
                }
                if (data.has("ammeterNo")) {
                    wattHourMeter.setText(data.optString("ammeterNo"));
                }
                if (data.has("gasometer")) {
                    gasMeter.setText(data.optString("gasometer"));
                }

            }
        } catch (JSONException e) {
            // Bad JSON is only printed, and fields already set stay as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void deleteHouseResult(boolean result) {
        // Posts a success event for other screens to react to, then leaves this one.
        EventBus.getDefault().post(new EventBus_Success(true));
        onBackPressed();
    }

    /**
     * Cancel and the typed confirm do nothing here.
     */
    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick(int type) {

    }

    @Override
    public void onConfirmClick() {
        // Sends the same id fields that loaded the details, so the delete targets the house shown.
        mPresenter.deleteHouse(generareParamsMap());
    }


}
