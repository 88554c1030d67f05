/*
 * Shows one service record, passed in as JSON, and either collects a new rating for it or shows
 * the rating already stored. The record's hfState picks the mode. Any value other than "2" shows
 * an editable text box and a submit button; clicking it packs the five star ratings and the text
 * into a ServiceOpinionsBean for the presenter. With "2", the presenter fetches the stored rating
 * and calls back into showOpinions, which locks the bars. A successful save calls opinionsTrue,
 * which ends the screen with result code 101.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.service_record.service_opinions;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ServiceOpinionsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ServiceRecordResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;

public class ServiceOpinionsActivity extends BaseActivity<ServiceOpinionsContract.View, ServiceOpinionsPresenter> implements ServiceOpinionsContract.View {

    /**
     * Intent extra key; its value must be a JSON string that decodes to a ServiceRecordResponse.
     */
    public static final String CONTENT_BEAN = "content_bean";
    @BindView(R.id.tv_evaluate_no)
    TextView tvEvaluateNo;
    @BindView(R.id.tv_evaluate_contant)
    TextView tvEvaluateContant;
    @BindView(R.id.tv_evaluate_time)
    TextView tvEvaluateTime;
    @BindView(R.id.rat_satisfied)
    RatingBar ratSatisfied;
    @BindView(R.id.edt_evaluate)
    EditText edtEvaluate;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.rat_serviceAttitude)
    RatingBar ratServiceAttitude;
    @BindView(R.id.rat_maintenanceQuality)
    RatingBar ratMaintenanceQuality;
    @BindView(R.id.rat_cleaning)
    RatingBar ratCleaning;
    @BindView(R.id.rat_timelyManner)
    RatingBar ratTimelyManner;


    /**
     * The record this screen rates; its contentno identifies it in both the fetch and the save
     * requests.
     */
    ServiceRecordResponse bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The record is decoded before the layout is set, so it is in place for the view setup
        // that reads it.
        bean = GsonUtils.getInstance().fromJson(getIntent().getStringExtra(CONTENT_BEAN), ServiceRecordResponse.class);
        setView(R.layout.activity_service_opinions);
    }

    @Override
    protected ServiceOpinionsPresenter createPresenter() {
        return new ServiceOpinionsPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("服务评价");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // "2" selects read-only mode: the stored rating is requested and shown as plain text, and
        // no submit button is added.
        if (!bean.getHfState().equals("2")) {
            setRightButtonText("提交");
            tvEvaluate.setVisibility(View.GONE);
            edtEvaluate.setVisibility(View.VISIBLE);
        } else {
            // The fetch runs asynchronously; the bars and text are filled later by showOpinions.
            mPresenter.findOpinionId(bean.getContentno());
            tvEvaluate.setVisibility(View.VISIBLE);
            edtEvaluate.setVisibility(View.GONE);
        }

        tvEvaluateNo.setText("客服单号：" + bean.getContentno());
        tvEvaluateContant.setText("内容：" + bean.getContent());
        tvEvaluateTime.setText("时间：" + bean.getMakedDate());
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        if (!bean.getHfState().equals("2")) {  //该报修单是已回访 不可以评价
            ServiceOpinionsBean opinionsBean = new ServiceOpinionsBean();
            opinionsBean.setContentno(bean.getContentno());
            opinionsBean.setOpinion(edtEvaluate.getText().toString().trim());
            // getRating returns a float and the cast drops the fraction, so 3.5 stars is sent as
            // 3; an untouched bar gives 0, which the presenter rejects.
            opinionsBean.setCleaning((int) ratCleaning.getRating());
            opinionsBean.setMaintenanceQuality((int) ratMaintenanceQuality.getRating());
            opinionsBean.setSatisfied((int) ratSatisfied.getRating());
            opinionsBean.setServiceAttitude((int) ratServiceAttitude.getRating());
            opinionsBean.setTimelyManner((int) ratTimelyManner.getRating());
            // The total must be computed after all five ratings are set, because the model sends
            // getTotalScode as its own field.
            opinionsBean.calculateTotalScode();
            mPresenter.saveOpinions(opinionsBean);
        }
    }

    @Override
    public void showOpinions(ServiceOpinionsBean opinionsBean) {
        hideProgressBar();
        // Indicator mode stops the user from changing the displayed stored ratings.
        ratCleaning.setIsIndicator(true);
        ratMaintenanceQuality.setIsIndicator(true);
        ratSatisfied.setIsIndicator(true);
        ratServiceAttitude.setIsIndicator(true);
        ratTimelyManner.setIsIndicator(true);
        ratCleaning.setRating(opinionsBean.getCleaning());
        ratMaintenanceQuality.setRating(opinionsBean.getMaintenanceQuality());
        ratSatisfied.setRating(opinionsBean.getSatisfied());
        ratServiceAttitude.setRating(opinionsBean.getServiceAttitude());
        ratTimelyManner.setRating(opinionsBean.getTimelyManner());
        // TextUtils.isEmpty is true for both null and "", and in either case a single space is
        // shown in place of the opinion.
        if(TextUtils.isEmpty(opinionsBean.getOpinion()))       //工作人员服务态度的评价
        tvEvaluate.setText(" ");
        else
        tvEvaluate.setText(opinionsBean.getOpinion());
    }

    @Override
    public void opinionsTrue() {
        // Result code 101 tells the calling screen the rating was saved.
        setResult(101);
        finish();
    }
}
