/*
 * Lets a user apply online for property authentication by entering a name, phone number, SMS code
 * and identity type, and optionally attaching up to nine photos. Fields are checked on the device
 * before the presenter is asked to send a code or to check the entries. The presenter reports back
 * through this view: it ticks the resend countdown through updateAuthenticationCodeButton and
 * calls handleCheckResult on success. handleCheckResult then passes the entered fields and
 * compressed photo paths to SelectProjectActivity. The identity type lives in sign, which only the
 * radio group sets.
 */
package com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_online;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.select_project.SelectProjectActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.GridImageAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：app 端房产在线认证
 */
public class AuthenticationOnlineActivity extends BaseActivity<AuthenticationOnlineContract.View, AuthenticationOnlinePresent> implements AuthenticationOnlineContract.View {

    /**
     * Used as a minimum length only, so a longer code still passes the local check.
     */
    private static final int CODE_LENGTH = 4;//验证码长度
    /**
     * Serves both as the elapsed-seconds value that ends the countdown and as the start of the
     * number shown on the button.
     */
    private static long TIME = 59; //验证码读秒时间

    @BindView(R.id.customerName)
    EditText customerName;
    @BindView(R.id.customerPhoneNumber)
    EditText customerPhoneNumber;
    @BindView(R.id.authenticationCode)
    EditText authenticationCode;
    @BindView(R.id.getAuthenticationCode)
    TextView getAuthenticationCode;
    @BindView(R.id.selectPhoto)
    RecyclerView selectPhoto;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.authenticationType)
    RadioGroup authenticationType;
    /**
     * name and mobile are read when a button is clicked and reused later in handleCheckResult to
     * build the next screen's bundle.
     */
    private String name; //客户名称
    private String mobile; //手机号码
    private String code; //短信验证码


    private GridImageAdapter adapter;
    /**
     * The same list is shared with the adapter and passed to the picker as the preselection. It is
     * replaced entirely on each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Created on the first picker result and rebuilt from scratch on every later one.
     */
    private ArrayList<String> imagePathList;
    private List<String> fileNameList;

    /**
     * Stays null until a radio button is checked, and submit is refused while it is empty.
     */
    private String sign;//身份标识
    private String authenCode;//验证码


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_authentication_online);
    }

    @Override
    protected AuthenticationOnlinePresent createPresenter() {
        return new AuthenticationOnlinePresent(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("在线认证");
        setLeftButtonImage(R.mipmap.ic_back_black);
       /* 添加图片 start*/
        GridLayoutManager manager = new GridLayoutManager(AuthenticationOnlineActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        selectPhoto.setLayoutManager(manager);
        adapter = new GridImageAdapter(AuthenticationOnlineActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        // The limit of 9 matches maxSelectNum in the picker call, so the grid and the picker agree
        // on the cap.
        adapter.setSelectMax(9);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectList, and the preview opens the compressed copy under the
                // key "imageUrl".
                LocalMedia media = selectList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", media.getCompressPath());
                startActivity(ImageShowActivity.class, bundle);
            }
        });
        selectPhoto.setAdapter(adapter);
         /* 添加图片 end*/

        //有传入的手机号时，预先填好姓名和手机号
        String mobile = getIntent().getStringExtra("mobile");
        if (!TextUtils.isEmpty(mobile)) {
            String name = getIntent().getStringExtra("name");
            customerName.setText(name);
            customerPhoneNumber.setText(mobile);
        }
    }

    @Override
    protected void initEvents() {
        authenticationType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                group.check(checkedId);
                // Turns the checked button into the peopleSign value sent to the server. Any other
                // id leaves the previous sign unchanged.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio1:
                        sign = "owner";
                        break;
                    case R.id.radio2:
                        sign = "ownerMember";
                        break;
                    case R.id.radio3:
                        sign = "tenant";
                        break;
                    case R.id.radio4:
                        sign = "tenantMember";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so the previous selection stays.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The picker was given the old selection, so its result is the full new set, and
                // the old set is replaced rather than added to.
                selectList = PictureSelector.obtainMultipleResult(data);
                if (imagePathList == null) {
                    imagePathList = new ArrayList<>();
                }
                if (fileNameList == null) {
                    fileNameList = new ArrayList<>();
                }
                fileNameList.clear();
                imagePathList.clear();
                for (LocalMedia media : selectList) {
                    imagePathList.add(media.getCompressPath());
                    // The file name is the text after the last '/', so "/a/cache/x.jpg" gives
                    // "x.jpg". A path with no slash yields the whole path.
                    String[] split = media.getCompressPath().split("/");
                    fileNameList.add(split[split.length - 1]);
                }
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 添加图片
     */
    private GridImageAdapter.OnAddPicClickListener onAddPicClickListener = new GridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // compress(true) is needed because the rest of this class reads only getCompressPath
            // from each picked item.
            PictureSelector.create(AuthenticationOnlineActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .compress(true)//是否压缩图片
                    .previewImage(false)// 是否可预览图片
                    .selectionMedia(selectList)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };


    @OnClick({R.id.getAuthenticationCode, R.id.submit})
    public void onViewClicked(View view) {
        // Read before the switch, so both buttons use the field's current text.
        mobile = customerPhoneNumber.getText().toString();
        switch (view.getId()) {
            //发送验证码
            case R.id.getAuthenticationCode:
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("手机号码不能为空");
                    return;
                }
                // Accepts exactly 11 characters starting with '1'. "13800000000" passes, while
                // "23800000000" and a 10-character number fail. Other characters are not checked
                // for being digits.
                if (mobile.length() != 11 || !mobile.substring(0, 1).equals("1")) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                mPresenter.getAuthenticationCode(mobile);
                break;
            case R.id.submit:
                //检查相关的信息
                name = customerName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("客户名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("手机号码不能为空");
                    return;
                }
                if (mobile.length() != 11 || !mobile.substring(0, 1).equals("1")) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                code = authenticationCode.getText().toString();
                // With CODE_LENGTH 4, "123" is refused and "12345" is accepted.
                if (TextUtils.isEmpty(code) || code.length() < CODE_LENGTH) {
                    ToastUtils.showShort("验证码有误,请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(sign)) {
                    ToastUtils.showShort("认证类型不能为空");
                    return;
                }
                // Photos are not required here. The model adds appType to this map and signs it.
                Map<String, String> params = new HashMap<>();
                params.put("name", name);
                params.put("mobile", mobile);
                params.put("code", code);
                params.put("peopleSign", sign);
                mPresenter.checkMessage(params);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the same presenter method the countdown uses when it ends, before the lists are
        // cleared.
        if (mPresenter != null)
            mPresenter.disposable();
        if (selectList != null) {
            selectList.clear();
        }
        selectList = null;
        if (imagePathList != null) {
            imagePathList.clear();
        }
        imagePathList = null;
        // Removes the picker's cached files, including compressed copies, when this screen is
        // destroyed.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    public void updateAuthenticationCodeButton(long elapsedSeconds) {
        // elapsedSeconds counts up from zero. At TIME (59) the button is reset; at 10 it shows
        // "49s后重新发送".
        if (elapsedSeconds == TIME) {
            // On the last tick, the presenter's countdown is stopped and the button is usable
            // again.
            mPresenter.disposable();
            getAuthenticationCode.setClickable(true);
            getAuthenticationCode.setText("获取验证码");
        } else {
            // Disabled on every earlier tick, so a new code cannot be requested while the
            // countdown runs.
            getAuthenticationCode.setClickable(false);
            getAuthenticationCode.setText((TIME - elapsedSeconds) + "s后重新发送");
        }
    }

    @Override
    public void setEmsCode(String code) {
        authenCode = code;
    }

    @Override
    public void handleCheckResult() {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("name", name);
        bundle.putString("sign", sign);
        // The paths come from the adapter's current list, which may be empty because photos are
        // optional.
        List<LocalMedia> medias = adapter.getList();
        ArrayList<String> imgLists = new ArrayList<>();
        for (LocalMedia media : medias) {
            imgLists.add(media.getCompressPath());
        }
        bundle.putStringArrayList("images", imgLists);
        startActivity(SelectProjectActivity.class, bundle);
    }

}
