/*
 * Collects a monthly car-card application and submits it through ApplyCarCardPresenter. The car
 * park and card type lists come from the server and are shown in pickers, and picking a new park
 * clears the chosen type. The price and the server-computed end date are redone whenever the
 * months or the start date change. apply() checks the fields in a fixed order and builds one
 * ApplyCarCardBean whose photo map is keyed by plate. The presenter's upLoadImageState answer then
 * opens CheckTypeActivity. For a re-application, queryCardDetailData prefills the plates.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.applyCard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.checkType.CheckTypeActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ApplyCarCardBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarCardDetail;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarCardType;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarPlaceBean;
import com.dd2007.app.aijiawuye.tools.KeyboardUtil;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 办理月卡: plates, car park, card type, months and start date, plus the two licence photos. The
 * text is saved first; the photos then go up car by car. Optional extras cardid and wyUrl re-apply
 * a refused card; without them the selected home's property server is used.
 */
public class ApplyCarCard extends BaseActivity<ApplyCarCardContract.View, ApplyCarCardPresenter> implements ApplyCarCardContract.View, KeyboardUtil.KeyBoardListener {

    /**
     * Request codes for the gallery, so onActivityResult knows which of the two licence photos
     * came back.
     */
    private static final int REQUEST_IMG1 = 1001;
    private static final int REQUEST_IMG2 = 1002;
    /**
     * Caps the plate rows, counting the layout's own first row. Both the "+" click and the prefill
     * from a card's detail respect this limit.
     */
    private static final int MAX_CARS = 3;

    TextView mTvTemplateSmartCardApplyProvince;
    TextView mTvTemplateSmartCarType;
    TextView mTvTemplateSmartCarNumAdd;
    LinearLayout mLlTemplateSmartCarApplyNumAdd;
    LinearLayout mLlTemplateSmartCarApplyCarNum;
    /**
     * Container that addPlateRow inflates extra rows into. The first plate row lives outside it
     * and can never be removed.
     */
    LinearLayout mLlSmartApplyCarNumAdd;
    TextView mTvSmartApplyCarPlace;
    LinearLayout mLlSmartApplyCarCarPlace;
    TextView mTvSmartApplyCarCardType;
    LinearLayout mLlSmartApplyCarCarCardType;
    TextView mTvSmartApplyPermission;
    LinearLayout mLlSmartApplyCarPermission;
    EditText mEdtvSmartCarApplyOpenNum;
    TextView mTvSmartCarApplyTotalPrice;
    TextView mTvSmartApplyStartTime;
    LinearLayout mLlSmartApplyCarStartTime;
    TextView mTvSmartCarApplyEndTime;
    TextView mTvSmartCarApplyCarNumber;
    TextView mTemplateTvSmartCarApplyTitle1;
    TextView mTemplateSmartCarApplyTitle2;
    ImageView mTemplateImgSmartCarApplyImg1;
    ImageView mTemplateImgSmartCarApplyImg2;
    LinearLayout mTemplateLlSmartCarApplyCardPhoto;
    LinearLayout mLlSmartApplyPhotoLayout;
    TextView mTvSmartCardApplyApply;

    /**
     * cardId is null or empty for a new card; apply() then sends "". wyUrl is the property server
     * base used for every query and for the upload.
     */
    private String cardId;
    private String wyUrl;
    private UserHomeBean.DataBean home;
    private List<SmartCarPlaceBean.DataBean> places;
    private SmartCarPlaceBean.DataBean place;
    private List<SmartCarCardType.DataBean> cardTypes;
    private SmartCarCardType.DataBean cardType;
    /**
     * startTime is a yyyy-MM-dd string from the picker. endTime is set only by the server's answer
     * in showEndTime. totalPrice is null whenever the months or the card type are missing. apply()
     * refuses to submit while any of them is null.
     */
    private String startTime;
    private String endTime;
    private String totalPrice;
    /**
     * Compressed local paths of the two licence photos. Both are required, and every plate is sent
     * with this same pair.
     */
    private String imagePath1;
    private String imagePath2;
    /**
     * Plate rows: the first from the layout, then up to two added ones.
     */
    private final List<View> plateRows = new ArrayList<>();
    /**
     * The row the custom keyboard is editing. keyBoardResult writes into it, so the most recent
     * showKeyboard call decides where typed text lands.
     */
    private View editingRow;
    /**
     * Created on first use, which also hides the system soft input.
     */
    private KeyboardUtil keyboardUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardId = getIntent().getStringExtra("cardid");
        wyUrl = getIntent().getStringExtra("wyUrl");
        home = ORMUtils.getSelectedHomeInfo();
        // The extra takes precedence, and the selected home's URL is only a fallback. Both may
        // still be missing, and initViews then closes the screen.
        if (TextUtils.isEmpty(wyUrl) && home != null) {
            wyUrl = home.getWycompanyUrl();
        }
        setView(R.layout.activity_apply_car_card);
    }

    @Override
    protected ApplyCarCardPresenter createPresenter() {
        return new ApplyCarCardPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("办理月卡");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // The card-type description row stays hidden until showCarCardType selects a type.
        mLlSmartApplyCarPermission.setVisibility(View.GONE);
        // Registering the layout's own row first keeps it at index 0, so apply() lists it before
        // any added plate.
        plateRows.add(mLlTemplateSmartCarApplyCarNum);
        // Without a server URL or a home nothing can be queried, so the activity finishes at once.
        if (TextUtils.isEmpty(wyUrl) || home == null) {
            showMsg("当前物业地址获取异常，请刷新此列表");
            finish();
            return;
        }
        // Only a re-application loads an existing card, and its plates arrive in
        // queryCardDetailData.
        if (!TextUtils.isEmpty(cardId)) {
            mPresenter.queryCardDetail(wyUrl, cardId);
        }
    }

    @Override
    protected void initEvents() {
        mEdtvSmartCarApplyOpenNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the months recomputes the price. The end date is asked for again
                // only after a start date has been picked.
                countPrice();
                if (startTime != null) {
                    queryEndTime();
                }
            }
        });
    }

    /**
     * Click handler for the form rows. The first plate row's province and number fields open the
     * keyboard on that row, with type 1 for the province and 2 for the number.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_templateSmart_cardApplyProvince:
                showKeyboard(mLlTemplateSmartCarApplyCarNum, 1);
                break;
            case R.id.tv_smart_carApply_carNumber:
                showKeyboard(mLlTemplateSmartCarApplyCarNum, 2);
                break;
            case R.id.tv_templateSmart_carNum_add:
                // The count includes the first row, so at most two further rows can be added.
                if (plateRows.size() >= MAX_CARS) {
                    showMsg("最多添加三个车牌信息");
                    return;
                }
                addPlateRow();
                break;
            case R.id.ll_smart_applyCar_carPlace:
                // Car parks are listed for the selected home's house, and the answer arrives in
                // showCarPlace.
                mPresenter.queryCarPlace(home.getHouseId());
                break;
            case R.id.ll_smart_applyCar_carCardType:
                // Card types are fetched per yard id, so a car park has to be chosen first.
                if (place == null) {
                    showMsg("请选择车场");
                    return;
                }
                mPresenter.queryCarCardType(wyUrl, place.getYardId());
                break;
            case R.id.ll_smart_applyCar_startTime:
            // Tapping the end date also opens the start picker, because the end date is derived
            // from the start date and months.
            case R.id.tv_smart_carApply_endTime:
                showStartTimePicker();
                break;
            case R.id.tv_smart_cardApply_apply:
                apply();
                break;
        }
    }

    /**
     * Opens the gallery for one compressed image. The first photo view maps to REQUEST_IMG1, and
     * any other view to REQUEST_IMG2.
     */
    public void PhotoViewClick(View view) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .compress(true)
                .forResult(view.getId() == R.id.template_img_smart_carApply_img1 ? REQUEST_IMG1 : REQUEST_IMG2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick leaves the previous photo and path unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        if (media == null || media.isEmpty()) {
            return;
        }
        // The compressed path is kept, matching compress(true) in PhotoViewClick, and this path is
        // the one sent in apply().
        String path = media.get(0).getCompressPath();
        if (requestCode == REQUEST_IMG1) {
            imagePath1 = path;
            Glide.with(this).load(path).into(mTemplateImgSmartCarApplyImg1);
        } else if (requestCode == REQUEST_IMG2) {
            imagePath2 = path;
            Glide.with(this).load(path).into(mTemplateImgSmartCarApplyImg2);
        }
    }

    /**
     * A further plate row (副车), removed again by its "-".
     */
    private View addPlateRow() {
        // The row is inflated without being attached, so it can be configured before addView puts
        // it in the container.
        final View row = LayoutInflater.from(this).inflate(R.layout.template_smart_apply_carnum, mLlSmartApplyCarNumAdd, false);
        ((TextView) row.findViewById(R.id.tv_templateSmart_cardApplyProvince)).setText(mTvTemplateSmartCardApplyProvince.getText());
        ((TextView) row.findViewById(R.id.tv_templateSmart_carType)).setText("副车");
        // The row's "+" view is reused as its remove button.
        TextView remove = row.findViewById(R.id.tv_templateSmart_carNum_add);
        remove.setText("-");
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlSmartApplyCarNumAdd.removeView(row);
                // Removing the row from plateRows as well frees a slot for the MAX_CARS check and
                // drops its plate from apply().
                plateRows.remove(row);
            }
        });
        // These listeners capture this row, so the keyboard edits the added row and not the first
        // one.
        row.findViewById(R.id.tv_templateSmart_cardApplyProvince).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(row, 1);
            }
        });
        row.findViewById(R.id.tv_smart_carApply_carNumber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(row, 2);
            }
        });
        plateRows.add(row);
        mLlSmartApplyCarNumAdd.addView(row);
        // The row is returned so queryCardDetailData can write a prefilled plate into it.
        return row;
    }

    private void showKeyboard(View row, int type) {
        editingRow = row;
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(this);
            keyboardUtil.hideSoftInputMethod();
        }
        // Type 1 edits the province field and type 2 edits the number field, and the keyboard
        // starts from that field's current text.
        TextView target = row.findViewById(type == 1 ? R.id.tv_templateSmart_cardApplyProvince : R.id.tv_smart_carApply_carNumber);
        // The row's hashCode is passed as the tag, but keyBoardResult locates the row through
        // editingRow instead.
        keyboardUtil.showKeyboard(type, String.valueOf(row.hashCode()), target.getText().toString());
    }

    @Override
    public void keyBoardResult(String content, int type, String tag) {
        // Input arriving before any row was chosen is dropped.
        if (editingRow == null) {
            return;
        }
        // Province text is written as typed. A number longer than 7 characters is cut to its first
        // 7, so "AB123456" becomes "AB12345".
        if (type == 1) {
            ((TextView) editingRow.findViewById(R.id.tv_templateSmart_cardApplyProvince)).setText(content);
        } else {
            ((TextView) editingRow.findViewById(R.id.tv_smart_carApply_carNumber)).setText(content.length() > 7 ? content.substring(0, 7) : content);
        }
    }

    /**
     * Returns province text plus number, for example "X" and "AB1234" give "XAB1234". A row with
     * no number counts as empty even when a province is set.
     */
    private String plateOf(View row) {
        String number = ((TextView) row.findViewById(R.id.tv_smart_carApply_carNumber)).getText().toString();
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        return ((TextView) row.findViewById(R.id.tv_templateSmart_cardApplyProvince)).getText() + number;
    }

    /**
     * total = months × card price. For example, 3 months at a price of 150 gives "450.00", shown
     * as "450.00元". Without a card type or months, the price is cleared.
     */
    private void countPrice() {
        String months = mEdtvSmartCarApplyOpenNum.getText().toString();
        if (cardType == null || TextUtils.isEmpty(months)) {
            totalPrice = null;
            mTvSmartCarApplyTotalPrice.setText("");
            return;
        }
        // The price is read through string concatenation and parsed as a double, and the months
        // are parsed as an int.
        double total = Integer.parseInt(months) * Double.parseDouble("" + cardType.getPrice());
        // Locale.CHINA with "%.2f" yields a two-decimal string with a dot, and this same string is
        // sent as both amounts in apply().
        totalPrice = String.format(Locale.CHINA, "%.2f", total);
        mTvSmartCarApplyTotalPrice.setText(totalPrice + "元");
    }

    /**
     * The end date is computed by the server from the start date and months, and the answer
     * arrives in showEndTime. Nothing is sent while the months field is empty.
     */
    private void queryEndTime() {
        String months = mEdtvSmartCarApplyOpenNum.getText().toString();
        if (!TextUtils.isEmpty(months)) {
            mPresenter.queryEndTime(wyUrl, startTime, months);
        }
    }

    private void showStartTimePicker() {
        // A date-only picker (year, month, day) whose earliest choice is the current day, with no
        // upper limit.
        TimePickerView picker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formatted as yyyy-MM-dd, for example 2 March gives "…-03-02", and that string is
                // what the server receives.
                startTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                mTvSmartApplyStartTime.setText(startTime);
                queryEndTime();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(Calendar.getInstance(), null)
                .build();
        picker.setDate(Calendar.getInstance());
        picker.show();
    }

    /**
     * A single-column picker, with the second and third option lists left null.
     */
    private void showPicker(List<String> names, OptionsPickerView.OnOptionsSelectListener listener) {
        OptionsPickerView picker = new OptionsPickerView.Builder(this, listener).build();
        picker.setPicker(names, null, null);
        picker.show();
    }

    @Override
    public void showCarPlace(final List<SmartCarPlaceBean.DataBean> carPlaces) {
        // The list is kept so the picked index maps back to the car park.
        places = carPlaces;
        List<String> names = new ArrayList<>();
        for (SmartCarPlaceBean.DataBean bean : carPlaces) {
            names.add(bean.getYardName());
        }
        showPicker(names, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                place = places.get(options1);
                mTvSmartApplyCarPlace.setText(place.getYardName());
                // Card types belong to a car park.
                cardType = null;
                mTvSmartApplyCarCardType.setText("");
                mLlSmartApplyCarPermission.setVisibility(View.GONE);
                // With cardType now null, countPrice clears totalPrice, so apply() again asks for
                // a card type.
                countPrice();
            }
        });
    }

    @Override
    public void showCarCardType(List<SmartCarCardType.DataBean> types) {
        // Kept so the picked index maps back to the card type.
        cardTypes = types;
        List<String> names = new ArrayList<>();
        for (SmartCarCardType.DataBean bean : types) {
            names.add(bean.getCardTypeName());
        }
        showPicker(names, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                cardType = cardTypes.get(options1);
                mTvSmartApplyCarCardType.setText(cardType.getCardTypeName());
                // The type's description fills the row that initViews hid.
                mTvSmartApplyPermission.setText(cardType.getExplains());
                mLlSmartApplyCarPermission.setVisibility(View.VISIBLE);
                countPrice();
            }
        });
    }

    @Override
    public void showEndTime(String endDate) {
        // A null answer clears the end date, which blocks apply() until a start date is picked
        // again.
        endTime = endDate;
        mTvSmartCarApplyEndTime.setText(endDate == null ? "" : endDate);
    }

    @Override
    public void queryCardDetailData(SmartCarCardDetail detail) {
        // A refused card comes back with its plates; park and type are chosen again.
        List<SmartCarCardDetail.DataBean.CarListBean> cars = detail.getData().getCarList();
        // At most MAX_CARS plates are taken. The first fills the layout's row and each further one
        // gets a new row.
        for (int i = 0; cars != null && i < cars.size() && i < MAX_CARS; i++) {
            // The first character becomes the province and the rest the number, so "XAB1234" is
            // split into "X" and "AB1234".
            String plate = "" + cars.get(i).getCarNo();
            View row = i == 0 ? mLlTemplateSmartCarApplyCarNum : addPlateRow();
            ((TextView) row.findViewById(R.id.tv_templateSmart_cardApplyProvince)).setText(plate.substring(0, 1));
            ((TextView) row.findViewById(R.id.tv_smart_carApply_carNumber)).setText(plate.substring(1));
        }
    }

    private void apply() {
        List<String> plates = new ArrayList<>();
        // Rows without a number are skipped, so blank added rows do not block submission.
        for (View row : plateRows) {
            if (!TextUtils.isEmpty(plateOf(row))) {
                plates.add(plateOf(row));
            }
        }
        // The checks run in this order, and only the first missing field is reported.
        if (plates.isEmpty()) {
            showMsg("请输入车牌");
        } else if (place == null) {
            showMsg("请选择车场");
        } else if (cardType == null) {
            showMsg("请选择月卡类型");
        } else if (totalPrice == null) {
            showMsg("请输入开通月数");
        } else if (endTime == null) {
            showMsg("请选择开始日期");
        } else if (imagePath1 == null || imagePath2 == null) {
            showMsg("请上传行驶证照片");
        } else {
            // Each car is sent with the two licence photos taken here.
            Map<String, List<ApplyCarCardBean.Photo>> photos = new LinkedHashMap<>();
            // The LinkedHashMap keeps plate order. A plate entered twice keeps one map entry but
            // appears twice in carNo.
            for (String plate : plates) {
                List<ApplyCarCardBean.Photo> pair = new ArrayList<>();
                // Photo names are built from the plate, for example "XAB1234_1.jpg" and
                // "XAB1234_2.jpg".
                pair.add(new ApplyCarCardBean.Photo(plate, plate + "_1.jpg", imagePath1));
                pair.add(new ApplyCarCardBean.Photo(plate, plate + "_2.jpg", imagePath2));
                photos.put(plate, pair);
            }
            ApplyCarCardBean bean = new ApplyCarCardBean();
            bean.setMapBean(photos);
            bean.setWyUrl(wyUrl);
            // A new card is sent with an empty card id, and a re-application sends its original
            // id.
            bean.setCardId(cardId == null ? "" : cardId);
            bean.setYardId(place.getYardId());
            bean.setYardName(place.getYardName());
            bean.setTcyYardId(place.getTcyYardId());
            bean.setCardTypeId(cardType.getId());
            bean.setCardTypeName(cardType.getCardTypeName());
            bean.setTakeTime(startTime);
            bean.setLoseTime(endTime);
            bean.setPropertyId(home.getPropertyId());
            bean.setPropertyName(home.getPropertyName());
            // Both amounts carry the locally computed price.
            bean.setTotalamount(totalPrice);
            bean.setReal(totalPrice);
            // Plates are joined with commas, for example "XAB1234,XCD5678".
            bean.setCarNo(TextUtils.join(",", plates));
            bean.setNumber(mEdtvSmartCarApplyOpenNum.getText().toString());
            // Only this call is made here, and the outcome comes back through upLoadImageState.
            mPresenter.uploadText(wyUrl, bean);
        }
    }

    @Override
    public void upLoadImageState(boolean isOk, String newCardId, int type) {
        // The progress bar is hidden on both outcomes.
        hideProgressBar();
        // On failure the form stays filled so the user can submit again.
        if (!isOk) {
            showMsg("图片上传失败");
            return;
        }
        showMsg("提交成功");
        // Type 1 waits for payment, any other for the property's check.
        startActivity(new Intent(this, CheckTypeActivity.class)
                .putExtra("cardid", newCardId)
                .putExtra("wyUrl", wyUrl)
                .putExtra("type", type == 1 ? "waitPayment" : "checking"));
        // The form closes, so going back skips the submitted application.
        finish();
    }
}
