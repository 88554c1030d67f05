/*
 * Collects a complaint or a repair report from the user, submits it, and then uploads any pictures
 * the user chose. The int extra under TYPE sets the mode, and the mode drives the title, the
 * fields, which request is built and the upload label. The presenter's initData sends the stored
 * user and home back through setInitData. A valid submit calls saveComplain or saveRepairs, and
 * the presenter's reply reaches imgUpdate, which either finishes or hands selectList to the
 * presenter for upload. selectList is shared by the picture grid, the gallery picker and the
 * upload request.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.complain_repairs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.service_record.ServiceRecordActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.GridImageAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.ComplainRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.ImgsUpdateRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.RepairsRequest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ComplainRepairsActivity extends BaseActivity<ComplainRepairsContract.View, ComplainRepairsPresenter> implements ComplainRepairsContract.View {

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private GridImageAdapter adapter;
    /**
     * Key of the int extra, which should be COMPLAIN or REPAIRS; any other value, including the
     * default 0, matches no case in the switches on showType.
     */
    public static final String TYPE = "ROOMID";
    public static final int COMPLAIN = 10002;
    public static final int REPAIRS = 10003;
    private int showType = 0;
    private UserBean userBean;
    private UserHomeBean.DataBean homeDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because setInitData, onClick and imgUpdate all switch on showType.
        showType = getIntent().getIntExtra(TYPE, 0);
        setView(R.layout.activity_complain_repairs);
        MobclickAgent.onEvent(getApplicationContext(),"baoshibaoxiu");
    }

    @Override
    protected ComplainRepairsPresenter createPresenter() {
        return new ComplainRepairsPresenter(ClassName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the picture library's cache files when the screen is destroyed.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setRightButtonText(R.string.service_record);
        // Four columns per row, the same count the gallery uses through imageSpanCount(4).
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // maxSelectNum and selectList are declared further down, but they are field initializers,
        // so they already hold 3 and an empty list when initViews runs.
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        // The presenter reads the stored user and the selected home and answers synchronously
        // through setInitData.
        mPresenter.initData();
    }

    @Override
    protected void initEvents() {
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the empty case, because position is used directly as an index into
                // selectList.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The cases map the result to 1 for image, 2 for video and 3 for audio; since
                    // the gallery opens with ofImage(), case 1 is the expected path.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ComplainRepairsActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ComplainRepairsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ComplainRepairsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        startActivity(ServiceRecordActivity.class);
    }

    /**
     * Keeps both beans for the request builders. A complaint has no date, so the time view is
     * hidden. For a repair, the time view is prefilled with the current time, for example 09:05
     * shown as "…09:05" after the date.
     */
    @Override
    public void setInitData(UserBean userBean, UserHomeBean.DataBean homeDetailBean) {
        this.userBean = userBean;
        this.homeDetailBean = homeDetailBean;
        switch (showType) {
            case COMPLAIN:
                setTopTitle("投诉举报");
                edtContent.setLines(6);
                tvTime.setVisibility(View.GONE);
                edtPhone.setText(userBean.getPhone());
                break;
            case REPAIRS:
                setTopTitle("报事报修");
                edtContent.setLines(4);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                tvTime.setText(format.format(new Date()));
                edtPhone.setText(userBean.getPhone());
                break;
        }
    }

    @Override
    public void saveComplain() {
        // Builds a complaint request from the trimmed input. It has no date, unlike saveRepairs.
        ComplainRequest complainRequest = new ComplainRequest();
        complainRequest.setContent(edtContent.getText().toString().trim());
        complainRequest.setYuyuePhone(edtPhone.getText().toString().trim());
        complainRequest.setHomeBean(homeDetailBean);
        complainRequest.setUserBean(userBean);

        mPresenter.saveComplain(complainRequest);
    }

    @Override
    public void saveRepairs() {
        RepairsRequest repairsRequest = new RepairsRequest();
        repairsRequest.setContent(edtContent.getText().toString().trim());
        repairsRequest.setYuyuePhone(edtPhone.getText().toString().trim());
        // Sends the time view's text, which holds either the prefilled time or the picker's choice
        // in the same "yyyy-MM-dd HH:mm" format.
        repairsRequest.setYuyueDate(tvTime.getText().toString().trim());
        repairsRequest.setHomeBean(homeDetailBean);
        repairsRequest.setUserBean(userBean);

        mPresenter.saveRepairs(repairsRequest);
    }

    /**
     * kefuId is whatever string the save reply returned that was neither "error" nor "false".
     */
    @Override
    public void imgUpdate(String kefuId) {
        ImgsUpdateRequest imgsUpdateRequest = new ImgsUpdateRequest();
        imgsUpdateRequest.setKefuId(kefuId);

        // With no pictures the report is already complete, so the screen shows success and closes
        // without an upload call.
        if (selectList == null || selectList.isEmpty()) {
            showMsg("提交成功");
            back();
        } else {
            imgsUpdateRequest.setImgsList(selectList);
            // These labels match the fuwuType values the model sends in saveComplain and
            // saveRepairs, which ties the pictures to the same kind of record.
            switch (showType) {
                case COMPLAIN:
                    imgsUpdateRequest.setType("投诉");
                    break;
                case REPAIRS:
                    imgsUpdateRequest.setType("报修");
                    break;
            }
            mPresenter.checkImgUpdate(imgsUpdateRequest);
        }
    }

    @OnClick({R.id.tv_time, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                showTimePickerView();
                break;
            case R.id.btn_submit:
                // Content is checked before the phone, so if both are empty only the content
                // message appears.
                if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                    showMsg("请填写您的问题");
                } else if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    showMsg("请填写您的手机号码");
                } else {
                    // The progress bar is shown before the request is sent; the save and upload
                    // steps end with a message or back().
                    showProgressBar();
                    switch (showType) {
                        case COMPLAIN:
                            saveComplain();
                            break;
                        case REPAIRS:
                            saveRepairs();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Opens a picker that starts at the current time and shows year through minute with seconds
     * hidden. It writes the choice in the same format that setInitData uses.
     */
    private void showTimePickerView() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                tvTime.setText(format.format(date));
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
                .setSubmitColor(getResources().getColor(R.color.themeGreen))
                .setCancelColor(getResources().getColor(R.color.themeGreen))
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /*
     * 图片选择
     * */
    private int maxSelectNum = 3;
    /**
     * Replaced rather than changed in place by each gallery result, so anything holding a list
     * reference, such as the adapter, must be given the new list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Opens the gallery with the current selection preselected, so the result replaces the
     * selection rather than adding to it. compress(true) is needed because uploads read each
     * image's compressPath. Request code PictureConfig.CHOOSE_REQUEST must match the check in onActivityResult.
     */
    private GridImageAdapter.OnAddPicClickListener onAddPicClickListener = new GridImageAdapter.OnAddPicClickListener() {
        // minSelectNum(1) means the user cannot confirm an empty selection in the gallery.
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(ComplainRepairsActivity.this)
                    .openGallery(PictureMimeType.ofImage())// 图片
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .compress(true)// 是否压缩 true or false
                    .previewImage(false)// 是否可预览图片 true or false
                    .selectionMedia(selectList)// 传入已选图片 List<LocalMedia> list
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result is handled; a cancelled picker leaves the
        // current selection unchanged.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // Because the old selection was preselected, this result is the whole new
                    // selection and not just the additions.
                    selectList = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // setList is needed because selectList now refers to a different list from the
                    // one the adapter was given in initViews.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
