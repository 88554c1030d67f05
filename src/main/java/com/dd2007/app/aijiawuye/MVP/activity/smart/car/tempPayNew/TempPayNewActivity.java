/*
 * Runs the parking temporary-fee payment screen in one of two modes. In "prepay" the user types a
 * plate and queries its fee, and the screen keeps a plate history. In "outpark" a scanned exit
 * code fills in the fee and the plate can't be edited. The fee record that is shown, kept in
 * startCarPayParamBean, feeds the payment map sent to the pay portal. The outcome comes back as an
 * EventBus AppPayResultEvent, not through onActivityResult. The screen also rotates one home ad
 * slot, and every input change clears the fee shown so stale amounts can't be paid.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempPayNew;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempSelectPark.TempSelectParkActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.car.PlateNumberAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PlateNumberBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartCarQRCodeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.CarLTFeeNewResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.KeyboardUtil;
import com.dd2007.app.aijiawuye.tools.ORMUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 临停缴费
 */
public class TempPayNewActivity extends BaseActivity<TempPayNewContract.View, TempPayNewPresenter>
        implements TempPayNewContract.View, KeyboardUtil.KeyBoardListener {
    /**
     * Key of the Bundle extra that initViews reads; inside it, PAY_TYPE is switched on as "prepay"
     * or "outpark", and CODE_ID is passed to the presenter's getQrcodeData.
     */
    public static final String BUNDLE_DATA = "bundle_data";
    public static final String PAY_TYPE = "payType";
    public static final String CODE_ID = "codeId";//码Id
    @BindView(R.id.ll_carnum_record)
    LinearLayout llCarnumRecord;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_smart_carApply_carNumber)
    TextView tvCarNum;//车牌号
    @BindView(R.id.tv_templateSmart_cardApplyProvince)
    TextView tvCarProvince;//省份
    @BindView(R.id.btn_query_ltfee)
    TextView btnQueryLtfee;
    @BindView(R.id.btn_temp_pay)
    TextView btnTempPay;
    @BindView(R.id.iv_car_photo)
    ImageView ivCarPhoto;//照片
    @BindView(R.id.tv_car_LTFee)
    TextView tvCarLTFee;//当前费用
    @BindView(R.id.tv_temp_money)
    TextView tvTempMoney;//支付费用
    @BindView(R.id.tv_car_intotime)
    TextView tvCarIntotime;//入场时间
    @BindView(R.id.tv_car_stoptime)
    TextView tvCarStoptime;//停留时间
    @BindView(R.id.iv_arrows_carnum_record)
    ImageView ivArrowsCarnumRecord;
    @BindView(R.id.ll_query_carnum_record)
    LinearLayout llQueryCarnumRecord;
    @BindView(R.id.tv_free_out_hint)
    TextView tvFreeOutHint;
    @BindView(R.id.fl_adHome)
    FrameLayout flAdHome;
    @BindView(R.id.iv_adHome)
    ImageView ivAdHome;
    private KeyboardUtil keyboardUtil;
    private PlateNumberAdapter plateNumberAdapter;
    /**
     * Set in setAreaData; while non-null, fee queries go through the overload that carries the
     * scanned code, and outpark payments read out_channel_id from it.
     */
    private SmartCarQRCodeBean QRCodeBean;//二维码bean
    /**
     * Fee record last passed to showCarLTFee; the pay click refuses to proceed while it is null
     * and builds the whole payment map from it.
     */
    private CarLTFeeNewResponse.DataBean startCarPayParamBean;
    private AdListResponse.DataBean.AdsenseItemBean adsenseItemBean;
    /**
     * Created on each pay click and kept so AppPayResult can read "total" and "goodsDestial" for
     * the success page; it stays null until a payment has been started here.
     */
    HashMap<String, String> hashMap;
    /**
     * Province text followed by plate text, built on each fee query and saved to the plate
     * history.
     */
    String car_number = "";
    /**
     * Current mode, "prepay" or "outpark"; onRightButtonClick can switch it from outpark to
     * prepay.
     */
    String payType;

    //收到消息时清空费用显示
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            clearCarLTFee();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_car_temp_pay_new);

        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // repeated register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so a destroyed activity no longer receives pay
        // results.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected TempPayNewPresenter createPresenter() {
        return new TempPayNewPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("临停缴费");
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(BUNDLE_DATA);
        if (bundle != null) {
            payType = bundle.getString(PAY_TYPE);
            String codeId = bundle.getString(CODE_ID);
            // "outpark" locks both plate fields because the plate comes from the fee record that
            // the scanned code returns; "prepay" shows the query button and loads the stored plate
            // history.
            switch (payType) {
                case "prepay":
                    btnQueryLtfee.setVisibility(View.VISIBLE);
                    btnTempPay.setVisibility(View.GONE);
                    llQueryCarnumRecord.setVisibility(View.VISIBLE);
                    initPlateNumberList();
                    break;
                case "outpark":
                    btnQueryLtfee.setVisibility(View.GONE);
                    btnTempPay.setVisibility(View.VISIBLE);
                    llQueryCarnumRecord.setVisibility(View.GONE);
                    tvCarNum.setEnabled(false);
                    tvCarProvince.setEnabled(false);
                    break;
            }
            // Requested in both modes; only in outpark does setAreaData turn the result straight
            // into a fee query.
            mPresenter.getQrcodeData(codeId);
        } else {
            // With no bundle, the screen falls back to manual prepay entry and makes no code
            // request.
            payType = "prepay";
            btnQueryLtfee.setVisibility(View.VISIBLE);
            btnTempPay.setVisibility(View.GONE);
            llQueryCarnumRecord.setVisibility(View.VISIBLE);
            initPlateNumberList();
        }

        //首页广告位
        String homeAdsenseData = DDSP.getHomeAdsenseData();
        // Ad data is read from the cached home ad JSON; if there is no cache or no data, the ad
        // frame is hidden.
        if (!TextUtils.isEmpty(homeAdsenseData)) {
            AdListResponse adListResponse = BaseResult.parseToT(homeAdsenseData, AdListResponse.class);
            AdListResponse.DataBean data = adListResponse.getData();
            if (data != null) {
                List<AdListResponse.DataBean.AdsenseItemBean> adsensePositionDetailspage = data.getAdsensePositionDetailspage();
                if (adsensePositionDetailspage != null && !adsensePositionDetailspage.isEmpty()) {
                    // Advances the stored index and wraps it, so each visit shows the next ad. For
                    // example, stored index 2 with 3 ads gives 3, which is not below 3, so it
                    // becomes 0.
                    int detailspageIndex = data.getDetailspageIndex() + 1;
                    if (detailspageIndex >= adsensePositionDetailspage.size()) {
                        detailspageIndex = 0;
                    }

                    data.setDetailspageIndex(detailspageIndex);
                    adListResponse.setData(data);
                    // Writes the advanced index back to the cache; without this, every visit would
                    // show the same ad.
                    DDSP.saveHomeAdsenseData(GsonUtils.getInstance().toJson(adListResponse));

                    setBannerPath(adsensePositionDetailspage, detailspageIndex);
                }
            } else {
                flAdHome.setVisibility(View.GONE);
            }
        } else {
            flAdHome.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {

        // The adapter exists only in prepay mode, so in outpark mode no history click handler is
        // attached.
        if (plateNumberAdapter != null) {
            plateNumberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    PlateNumberBean plateNumberBean = (PlateNumberBean) adapter.getData().get(position);
                    tvCarNum.setText(plateNumberBean.getCarNum());
                    tvCarProvince.setText(plateNumberBean.getCarProvince());
                    llCarnumRecord.setVisibility(View.GONE);
                    ivArrowsCarnumRecord.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arrows_down));
                    // Choosing a history plate changes the input, so any fee already shown is
                    // cleared and the query button comes back.
                    clearCarLTFee();
                }
            });
        }

        tvCarNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the plate part, not the province character, is counted. "A1234" (5
                // characters) keeps the query disabled, while "A12345" (6) enables it.
                if (s.toString().length() > 5) {
                    btnQueryLtfee.setEnabled(true);
                } else {
                    btnQueryLtfee.setEnabled(false);
                }
            }
        });
    }

    //初始化车牌号
    private void initPlateNumberList() {
        // History plates are shown three per row from the local store.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        plateNumberAdapter = new PlateNumberAdapter();
        recyclerView.setAdapter(plateNumberAdapter);
        List<PlateNumberBean> plateNumberDatas = ORMUtils.getPlateNumber();
        plateNumberAdapter.setNewData(plateNumberDatas);
    }

    @Override
    public void setAreaData(SmartCarQRCodeBean bean) {
        this.QRCodeBean = bean;
        // In outpark mode the fee is queried at once with an empty plate, so the server finds the
        // car from the scanned code alone.
        if (payType.equals("outpark")) {
            mPresenter.getCarLTFee("", bean);
        }
    }

    /**
     * 获取停车场数据
     *
     * @param response
     */
    @Override
    public void setCarLTFee(CarLTFeeNewResponse response) {
        // Exactly one parking record is shown directly. Any other count, including zero, is sent
        // as JSON to the park picker, whose choice comes back under request code 10001.
        if (response.getData().size() == 1) {
            showCarLTFee(response.getData().get(0));
        } else {
            String jsonData = GsonUtils.getInstance().toJson(response.getData());
            Intent intent = new Intent(TempPayNewActivity.this, TempSelectParkActivity.class);
            intent.putExtra("parkDatas", jsonData);
            startActivityForResult(intent, 10001);
        }
    }

    @Override
    public void setBannerPath(List<AdListResponse.DataBean.AdsenseItemBean> data, int detailspageIndex) {

        if (data != null && !data.isEmpty()) {
            flAdHome.setVisibility(View.VISIBLE);

            // The caller must pass an index within range; initViews guarantees this by wrapping.
            adsenseItemBean = data.get(detailspageIndex);
            // Ads of up-type 3 report a display with action "2" here; a click is reported later
            // with "3".
            if (adsenseItemBean.getAdsenseUpType() == 3) {
                mPresenter.addPalyAndConsumptionByApp(adsenseItemBean.getPutofrecord(), "2");
            }

            RequestOptions options = new RequestOptions();
            Glide.with(this).load(adsenseItemBean.getUrl()).apply(options).into(ivAdHome);
        } else {
            flAdHome.setVisibility(View.GONE);
        }
    }

    /**
     * 展示查询结果信息
     *
     * @param response
     */
    private void showCarLTFee(CarLTFeeNewResponse.DataBean response) {
        startCarPayParamBean = response;

        // In outpark mode the plate is taken from the record, with the first character going to
        // the province field. For example, "P12345" gives province "P" and number "12345".
        if (payType.equals("outpark")) {
            String car_number = response.getCar_number();
            if (!TextUtils.isEmpty(car_number)) {
                tvCarNum.setText(car_number.substring(1));
                tvCarProvince.setText(car_number.substring(0, 1));
            }
        }
        // The total is parsed as a decimal string. Only a positive amount shows the price and the
        // free-exit hint and swaps the query button for the pay button; with zero the query button
        // stays.
        if (Double.valueOf(response.getTotal()) > 0) {
            tvCarLTFee.setText(response.getTotal() + "元");
            tvTempMoney.setText(response.getTotal() + "元");
            btnQueryLtfee.setVisibility(View.GONE);
            btnTempPay.setVisibility(View.VISIBLE);

            tvFreeOutHint.setVisibility(View.VISIBLE);
            tvFreeOutHint.setText("付款后请在" + response.getFree_out_time() + "分钟内出场，否则需要补交超时费用！");
        }
        // Entry time, parked time and photo are shown whatever the amount; the photo falls back to
        // the default image on load error.
        tvCarIntotime.setText(response.getInTime());
        tvCarStoptime.setText(response.getParkTime());
        RequestOptions option = new RequestOptions();
        option.error(R.mipmap.ic_temp_pay_top);
        option.placeholder(R.mipmap.ic_temp_pay_top);
        Glide.with(this).load(response.getPic()).apply(option).into(ivCarPhoto);//图片
    }

    /**
     * 输入框内容改变时清空费用显示
     */
    private void clearCarLTFee() {
        // Resets every fee field and the photo and returns to the query button, so a payment can
        // only follow a fresh query.
        tvCarLTFee.setText("");
        tvTempMoney.setText("");
        tvCarIntotime.setText("");
        tvCarStoptime.setText("");
        ivCarPhoto.setImageDrawable(getResources().getDrawable(R.mipmap.ic_temp_pay_top));
        btnQueryLtfee.setVisibility(View.VISIBLE);
        btnTempPay.setVisibility(View.GONE);
    }

    @Override
    public void onRightButtonClick(View v) {
        // Switches an outpark session to manual prepay: it unlocks the plate fields, builds the
        // history list and sets the scanned code's type to "0" so later queries reuse it in that
        // form.
        setRightButtonText("");
        if (payType.equals("outpark")) {
            payType = "prepay";
            btnQueryLtfee.setVisibility(View.VISIBLE);
            btnTempPay.setVisibility(View.GONE);
            initPlateNumberList();
            llQueryCarnumRecord.setVisibility(View.VISIBLE);
            tvCarNum.setEnabled(true);
            tvCarProvince.setEnabled(true);
            if (QRCodeBean != null) {
                QRCodeBean.getData().setType("0");
            }
        }
        // Run again so the adapter built by initPlateNumberList also gets its item click handler.
        initEvents();
    }

    @OnClick({R.id.btn_query_ltfee, R.id.tv_smart_carApply_carNumber, R.id.tv_templateSmart_cardApplyProvince, R.id.ll_query_carnum_record, R.id.ll_clear_carnum_record, R.id.btn_temp_pay, R.id.iv_adHome, R.id.iv_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_smart_carApply_carNumber://车牌号
                // The ternary sends keyTag 2 for the plate field and 1 for the province field;
                // keyBoardResult later uses that type to decide which field it fills.
                showKeyBord("1", view.getId() == R.id.tv_smart_carApply_carNumber ? 2 : 1, tvCarNum.getText().toString().trim());
                break;
            case R.id.tv_templateSmart_cardApplyProvince://省份
                showKeyBord("1", view.getId() == R.id.tv_smart_carApply_carNumber ? 2 : 1, "");
                break;
            case R.id.btn_query_ltfee:
                if (TextUtils.isEmpty(tvCarNum.getText().toString().trim())) {
                    showErrorMsg("请输入车牌");
                    return;
                }
                // The query always sends province plus plate, and the scanned code too when one
                // was read.
                car_number = tvCarProvince.getText().toString().trim() + tvCarNum.getText().toString().trim();
                if (QRCodeBean == null) {
                    mPresenter.getCarLTFee(car_number);
                } else {
                    mPresenter.getCarLTFee(car_number, QRCodeBean);
                }

                // History is saved only in prepay mode, where the adapter exists, and the list is
                // reloaded from storage so the new entry shows.
                if (plateNumberAdapter != null) {
                    PlateNumberBean plateNumberBean = new PlateNumberBean();
                    plateNumberBean.setPlateNumber(car_number);
                    plateNumberBean.setCarNum(tvCarNum.getText().toString().trim());
                    plateNumberBean.setCarProvince(tvCarProvince.getText().toString().trim());
                    ORMUtils.savePlateNumber(plateNumberBean);
                    List<PlateNumberBean> plateNumberDatas = ORMUtils.getPlateNumber();
                    plateNumberAdapter.setNewData(plateNumberDatas);
                }

                break;
            case R.id.ll_query_carnum_record://历史车牌号
                if (llCarnumRecord.getVisibility() == View.GONE) {
                    llCarnumRecord.setVisibility(View.VISIBLE);
                    ivArrowsCarnumRecord.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arrows_up));
                } else {
                    llCarnumRecord.setVisibility(View.GONE);
                    ivArrowsCarnumRecord.setImageDrawable(getResources().getDrawable(R.mipmap.icon_arrows_down));
                }
                break;
            case R.id.ll_clear_carnum_record://清空车牌号
                ORMUtils.deletePlateNumber();
                plateNumberAdapter.setNewData(new ArrayList<>());
                break;
            case R.id.btn_temp_pay://支付
                if (startCarPayParamBean == null) {
                    showErrorMsg("请确认付款金额");
                    break;
                }
                String total = startCarPayParamBean.getTotal();
                // A stale or missing amount is rejected. Only a positive total builds the payment
                // request, in the format the portal posts to the deal-record URL.
                if (Double.valueOf(total) > 0) {//大于0结果正确 小于0报错，直接弹出错误信息
                    PayMapBean payMapBean = new PayMapBean();
                    payMapBean.setUrl(UrlStore.Smart.Car.saveDealRecordAndPay);
                    hashMap = new HashMap<>();
                    UserBean user = BaseApplication.getUser_2();
                    hashMap.put("companyId", startCarPayParamBean.getWyCompanyId());
                    hashMap.put("payScence", "2");
                    hashMap.put("houseId", startCarPayParamBean.getHouseId());
                    hashMap.put("userId", user.getUserId());
                    hashMap.put("userName", user.getUserName());
                    hashMap.put("phone", user.getPhone());
                    // Prepay sends dataType "4", type "0" and the query time. Outpark sends
                    // dataType "5", type "1", pay_type "scancode" and the exit channel from the
                    // scanned code.
                    switch (payType) {
                        case "prepay":
                            hashMap.put("dataType", "4");
                            hashMap.put("type", "0");
                            hashMap.put("goodsDestial", "临停缴费");
                            hashMap.put("time", startCarPayParamBean.getTime());
                            break;
                        case "outpark":
                            hashMap.put("dataType", "5");
                            hashMap.put("type", "1");
                            hashMap.put("pay_type", "scancode");
                            hashMap.put("goodsDestial", "临停缴费");
                            hashMap.put("out_channel_id", QRCodeBean.getData().getOut_channel_id());
                            break;
                    }
                    hashMap.put("carNo", startCarPayParamBean.getCar_number());
                    hashMap.put("total", total);
                    hashMap.put("order_id", startCarPayParamBean.getOrder_id());
                    hashMap.put("query_order_no", startCarPayParamBean.getQuery_order_no());
                    hashMap.put("query_time", startCarPayParamBean.getQuery_time() + "");
                    hashMap.put("areaId", startCarPayParamBean.getAreaId());
                    hashMap.put("typePay", "5");
                    payMapBean.setMap(hashMap);
                    // Request code 20001 isn't handled in onActivityResult; the result arrives
                    // through AppPayResult.
                    startActivityForResult(new Intent(TempPayNewActivity.this, AppPayAndPayTypePortalActivity.class)
                            .putExtra("map_bean", payMapBean)
                            .putExtra("payMoney", total + "")
                            .putExtra("payState", "payElectricCost"), 20001);
                } else {
                    showErrorMsg("请确认付款金额");
                }
                break;
            case R.id.iv_adHome://广告跳转
                if (adsenseItemBean != null) {
                    // A click is reported with action "3" only for up-type 3 ads that have a link
                    // address or a link data id.
                    if (adsenseItemBean.getAdsenseUpType() == 3) {
                        if (!TextUtils.isEmpty(adsenseItemBean.getLinkAddress()) || !TextUtils.isEmpty(adsenseItemBean.getLinkDataId())) {
                            mPresenter.addPalyAndConsumptionByApp(adsenseItemBean.getPutofrecord(), "3");
                        }
                    }

                    // Link type 1 opens an item by id, 2 opens a shop by id, and 3 opens a web
                    // target by data id. Any other type opens the link address in the web view.
                    if (adsenseItemBean.getLinkType() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("itemId", adsenseItemBean.getLinkDataId());
                        startActivity(ShopDetailsActivity.class, bundle);
                    } else if (adsenseItemBean.getLinkType() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shopId", adsenseItemBean.getLinkDataId());
                        startActivity(StoreInfoActivity.class, bundle);
                    } else if (adsenseItemBean.getLinkType() == 3) {
                        if (!TextUtils.isEmpty(adsenseItemBean.getLinkDataId())) {
                            AppTools.appIntentForWeb(getContext(), adsenseItemBean.getLinkDataId());
                        }
                    } else {
                        if (!TextUtils.isEmpty(adsenseItemBean.getLinkAddress())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("wy_url", adsenseItemBean.getLinkAddress());
                            startActivity(WebWYActivity.class, bundle);
                        }
                    }
                }
                break;
            case R.id.iv_hide:// 广告关闭
                flAdHome.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 自定义键盘
     */
    private void showKeyBord(String tag, int keyTag, String text) {
        // The keyboard helper is created once, with the system soft input suppressed on first use;
        // later calls only show it with the new type and text.
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil(TempPayNewActivity.this);
            keyboardUtil.hideSoftInputMethod();
            keyboardUtil.showKeyboard(keyTag, tag, text);
        } else {
            keyboardUtil.showKeyboard(keyTag, tag, text);
        }
    }

    @Override
    public void keyBoardResult(String content, int type, String tag) {
        // Any keyboard entry invalidates the shown fee, so it is cleared before the field is
        // updated.
        clearCarLTFee();
        if (type == 1) {//省份
            tvCarProvince.setText(content);
        } else {
            tvCarNum.setText(content);
        }
    }

    /**
     * 接收App支付结果通知
     *
     * @param resultEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent resultEvent) {
        // The success page needs the amount and item name from the last request map; with no
        // request made here, only the finish below applies.
        if (hashMap != null) {
            if (resultEvent.isSuccess()) {
                startSuccessPage(resultEvent.isSuccess(), resultEvent.getPayType(), hashMap.get("total"), hashMap.get("goodsDestial"), TimeUtils.getNowString());
            } else {
                // A failed payment shows the returned state and clears the fee, so the user must
                // query again before paying.
                showErrorMsg(resultEvent.getState());
                clearCarLTFee();
            }
        }

        // Any successful payment event closes this screen, even one not started from it.
        if (resultEvent.isSuccess()) {
            finish();
        }
    }

    //跳转支付成功界面
    private void startSuccessPage(boolean success, String payType, String total, String goodsDestial, String time) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", success);
        bundle.putString("money", total);
        bundle.putString("time", time);
        bundle.putString("pay_type", payType);
        bundle.putString("project", goodsDestial);
        startActivity(PayResultActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001://停车场
                    if (data != null) {
                        // The picker returns the chosen parking record as a serializable extra
                        // under the same "parkDatas" key used for the JSON it was given.
                        CarLTFeeNewResponse.DataBean dataBean = (CarLTFeeNewResponse.DataBean) data.getSerializableExtra("parkDatas");
                        showCarLTFee(dataBean);
                    } else {
                        ToastUtils.showShort("data is null");
                    }
                    break;
            }
        }
    }
}
