/*
 * Shows the user's selected house and the people attached to it, and turns invite data from the
 * presenter into QR code dialogs. Loading goes through mPresenter.queryPropetyList with the id of
 * the globally selected house (or an empty id). The presenter answers through the view callbacks,
 * which swap between the withValidHouse layout and a status view inside withoutValidHouse.
 * EventBus events re-run the query, and showHouseMessage writes the chosen house back to DDSP and
 * BaseApplication. A worker thread encodes each QR code into the static bitmap, then a static
 * handler posts a what code of 0, 1 or 2 to the main thread to show the dialog; onStop parks that
 * code and onResume replays it.
 */
package com.dd2007.app.aijiawuye.MVP.activity.myhouse;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.add_member.AddMemberActivity;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.authentication_online.AuthenticationOnlineActivity;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.house_message.HouseMessageActivity;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.member_message.MemberMessageActivity;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.switch_house.SwitchHouseActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListMyHouseAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.HomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MemberBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.NewUserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBus_Success;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.view.dialog.DDListDialog;
import com.dd2007.app.aijiawuye.view.dialog.UserHomeErrorDialog;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的房屋
 */

public class MyHouseActivity extends BaseActivity<MyHouseContract.View, MyHousePresenter> implements MyHouseContract.View, UserHomeErrorDialog.DialogClickListener, DDListDialog.DialogListClickListener {

    @BindView(R.id.house_pic)
    ImageView housePic;
    @BindView(R.id.house_name)
    TextView houseName;
    @BindView(R.id.house_number)
    TextView houseNumber;
    @BindView(R.id.propertyCompanyName)
    TextView propertyCompanyName;
    @BindView(R.id.projectAddress)
    TextView projectAddress;
    @BindView(R.id.memberTitle)
    ImageView memberTitle;
    @BindView(R.id.memberName)
    TextView memberName;
    @BindView(R.id.memberNumber)
    TextView memberNumber;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.addTenant)
    TextView addTenant;

    /**
     * Holds the status view that was inflated last (no house, under review, review failed or no
     * network). It is emptied before each inflate so only one is shown, and it is always toggled
     * opposite to withData.
     */
    @BindView(R.id.withoutValidHouse)
    LinearLayout linearLayout;  //没有房屋的布局
    @BindView(R.id.withValidHouse)
    LinearLayout withData;
    /**
     * 设置为业主 还是租户
     */
    String sign = "";
    @BindView(R.id.viewMore)
    TextView viewMore;
    @BindView(R.id.switchHouse)
    LinearLayout switchHouse;
    @BindView(R.id.addMember)
    TextView addMember;
    /**
     * Each row is one MemberBean group built in showHouseMessage. Its child views tv_add_family
     * and tv_add_tenant start QR generation in initEvents.
     */
    private ListMyHouseAdapter adapter;
    @BindView(R.id.currentProperty)
    TextView currentProperty;
    private HomeBean currentHouse;//当前房间信息
    /**
     * Set by setHomeList; no other method in this class reads it.
     */
    private List<UserHomeBean.DataBean> homeList;
    //是否正在生成二维码
    private boolean isDecodeErcode = false;

    /**
     * Rebuilt for every QR result, so each dialog is a new instance.
     */
    private AlertDialog mAlertDialog;
    /**
     * Written by the worker thread in MRunable and read on the main thread in initNewHouse. If it
     * is still null there, no dialog appears.
     */
    private static Bitmap bitmap;
    /**
     * Only one encoding thread is tracked; showAddMemberEWM decides when it is replaced.
     */
    private Thread mThread;
    /**
     * -1 means nothing is parked. Otherwise it holds the what code (0 to 2) that onStop saved for
     * onResume to resend.
     */
    private int pendingErcodeWhat = -1;
    /**
     * Static so the static MRunable can post to it. It is created in onCreate only when null and
     * cleared in onDestroy, after which a finished encoding posts nothing.
     */
    private static MHandler mHandler;
    /**
     * Static so MRunable reads it when it runs. It is true after a family request and false after
     * a tenant request, and for the ownerMember sign it picks what 0 or 2.
     */
    static boolean addType = true;//需要去请求二位码的类型



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created only when none exists. Registration is guarded because EventBus
        // rejects a second register of the same subscriber.
        setView(R.layout.activity_my_house);
        //Handler通过WeakReference持有Activity
        if (mHandler == null) mHandler = new MHandler(this);
        //注册自己
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Reports a "myhouse" custom event to Umeng analytics.
        MobclickAgent.onEvent(getApplicationContext(), "myhouse");
    }

    @Override
    protected MyHousePresenter createPresenter() {
        return new MyHousePresenter(ClassName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mThread != null) mThread.interrupt();
        mThread = null;
        // With the handler cleared, a worker that finishes after this point finds null in MRunable
        // and sends nothing.
        mHandler = null;
        //注销自己
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("我的房产");
        setLeftButtonImage(R.mipmap.ic_back_black);
        setRightButtonText("认证房间");


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new ListMyHouseAdapter(this);
        mRecyclerView.setAdapter(adapter);

        // ///////////////////////////////////选中的houseId不为空,则查询选中房间信息/////////////////////////////////////////////

        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        // With no selected house the presenter is asked with an empty id. onNewIntent and
        // deleteHouseMessage make the same choice.
        if (homeDetailBean!=null){
            mPresenter.queryPropetyList(homeDetailBean.getId());
        } else{
            mPresenter.queryPropetyList("");
        }


        //切换房间
        switchHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until a house has loaded, since the id comes from currentHouse.
                if (currentHouse == null) return;
                Intent intent = new Intent(MyHouseActivity.this, SwitchHouseActivity.class);
                intent.putExtra("id", currentHouse.getId());
                startActivity(intent);
            }
        });

        viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // currentHouse is passed as it is; before the first load it is still null.
                bundle.putSerializable("house", currentHouse);
                startActivity(HouseMessageActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the global selection, which another screen may have changed, and reloads the
        // house.
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        if (homeDetailBean!=null){
            mPresenter.queryPropetyList(homeDetailBean.getId());
        } else{
            mPresenter.queryPropetyList("");
        }
    }

    @Override
    protected void initEvents() {

        // Row clicks themselves do nothing; only the child views below react.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The code is for the house on screen, whose members the rows list.
                UserHomeBean.DataBean dataBean = BaseApplication.getHomeDetailBean();
                // Cleared first so the result of this request is not mixed up with the previous
                // code.
                bitmap = null;
                switch (view.getId()) {
                    // The sign field is captured by MRunable when showAddMemberEWM builds the
                    // thread. addType is read later on the worker thread, so it only has to be set
                    // before encoding runs.
                    case R.id.tv_add_family:
                        sign = "ownerMember"; // 业主 成员
                        mPresenter.getAddFamilyEWM(dataBean);
                        addType = true;
                        break;
                    case R.id.tv_add_tenant:
                        sign = "tenant";
                        mPresenter.getAddTenantEWM(dataBean);
                        addType = false;
                        break;
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // While a QR code is being generated, back presses are ignored; otherwise the activity
        // finishes.
        if (isDecodeErcode) {

        } else {
            finish();
        }
    }

    @Override
    public void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        startActivity(new Intent(this, AuthenticationOnlineActivity.class));
    }

    @Override
    public void dialogReload() {
        // The error dialog's reload button asks the presenter for the house list again through
        // findHome.
        mPresenter.findHome();
    }

    // //////////////////////////////////////////////////////处理显示结果
    private void initNewHouse(String ercodeTitle) {
        // Runs on the main thread through MHandler. mThread is cleared so the next request builds
        // a new thread. With no bitmap, only the progress bar is hidden.
        hideProgressBar();//隐藏进度条
        mThread = null;
        ImageView imageView = new ImageView(this);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            initAlerDialog(ercodeTitle, imageView);
        }

    }

    /**
     * 显示对话框
     */
    private void initAlerDialog(String ercodeTitle, ImageView imageView) {
        // Back presses and outside touches are turned off below, so the positive button is the
        // only way to close the dialog.
        mAlertDialog = new AlertDialog.Builder(this).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                isDecodeErcode = false;
                dialogInterface.dismiss();
            }
        }).create();
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setTitle(ercodeTitle);
        mAlertDialog.setView(imageView);

        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
        // Cleared here as well as in the button, so generation counts as over as soon as the
        // dialog is up.
        isDecodeErcode = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays a result parked in onStop. For example, what 1 saved while stopped is sent now
        // and shows the tenant dialog, and the reset to -1 makes sure it is sent once.
        if (pendingErcodeWhat >= 0 && mHandler != null) {
            mHandler.sendEmptyMessage(pendingErcodeWhat);
            pendingErcodeWhat = -1;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops pending QR results while the screen is stopped, so no dialog is shown over a
        // hidden activity. A dropped result is sent again in onResume.
        if (mHandler != null) {
            // If several codes are queued, the loop keeps the highest. With 0 and 2 pending, 2 is
            // kept, so only one dialog is replayed.
            for (int w = 0; w <= 2; w++) {
                if (mHandler.hasMessages(w)) pendingErcodeWhat = w;
            }
        }
        if (mHandler != null) mHandler.removeMessages(0);
        if (mHandler != null) mHandler.removeMessages(1);
        if (mHandler != null) mHandler.removeMessages(2);
    }

    /**
     * Static, with a weak reference, so a queued message does not keep a destroyed activity alive.
     * mActivity is refreshed from the reference on every message.
     */
    private static class MHandler extends Handler {
        private MyHouseActivity mActivity;
        private WeakReference<Activity> mReference;

        public MHandler(Activity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            mActivity = (MyHouseActivity) mReference.get();
            // A message that arrives after the activity has been collected is dropped.
            if (mActivity == null) return;
            // The codes match MRunable: 0 is the family code, 1 the tenant member code and 2 the
            // tenant code. Other values are ignored.
            switch (msg.what) {
                case 0:
                    mActivity.initNewHouse("当前为[添加家庭成员]二维码");
                    break;
                case 1:
                    mActivity.initNewHouse("当前为[添加租户成员]二维码");
                    break;
                case 2:
                    mActivity.initNewHouse("当前为[添加租户]二维码");
                    break;
            }
        }
    }

    @Override
    public void userHomeInfoError() {
        // Shows a non-cancelable error dialog whose reload button calls dialogReload.
        hideProgressBar();
        showUserHomeErrorDialog();
    }

    @Override
    public void setHomeList(List<UserHomeBean.DataBean> homeList) {
        hideProgressBar();
        this.homeList = homeList;
        // A successful list closes any error dialog that is still open.
        dismissUserHomeErrorDialog();
    }

    @Override
    public void showAddMemberEWM(DataStringBean data) {
        long time = System.currentTimeMillis();// 当前时间
        // For example, data "X" at time 1000 gives the content "AddMember:X,1000".
        String s = "AddMember:" + data.getData() + "," + time;// 二维码内容
        // A new thread is built unless the current one has not been started yet. initNewHouse
        // clears mThread after showing the result, so each later request gets a fresh thread.
        // The content is "AddMember:" + data + "," + current millis, so two requests for the
        // same data still produce different codes.
        if (mThread == null || mThread.getState() != Thread.State.NEW) {
            mThread = new Thread(new MRunable(s, sign));
        }
        // Set before starting, so back presses during encoding are ignored.
        isDecodeErcode = true;
        mThread.start();
    }

    /**
     * 没有任何的房屋信息
     */
    @Override
    public void showNoHouseView() {
        // Every status view follows the same steps: show the status container, hide the house
        // layout, clear old children, and inflate a new layout into the container.
        linearLayout.setVisibility(View.VISIBLE);
        withData.setVisibility(View.GONE);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        linearLayout.removeAllViews();
        // Inflating with a root attaches the layout and returns that root, so findViewById
        // searches the container.
        View emptyView = layoutInflater.inflate(R.layout.my_house_empty_view, linearLayout);
        // 用以点击在线认证
        TextView authentication = (TextView) emptyView.findViewById(R.id.authentication);
        // The text is underlined to mark it as clickable.
        authentication.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        authentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyHouseActivity.this, AuthenticationOnlineActivity.class));
            }
        });
    }

    /**
     * 房屋信息审核中
     */
    @Override
    public void showExaminingView() {
        linearLayout.setVisibility(View.VISIBLE);
        withData.setVisibility(View.GONE);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        linearLayout.removeAllViews();
        layoutInflater.inflate(R.layout.my_house_examining_view, linearLayout);
    }

    /**
     * 审核失败
     */
    @Override
    public void showExaminedFailedView(final NewUserHomeBean newUserHomeBean) {
        linearLayout.setVisibility(View.VISIBLE);
        withData.setVisibility(View.GONE);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        linearLayout.removeAllViews();
        View tempView = layoutInflater.inflate(R.layout.layout_examined_failed, linearLayout);
        TextView retry = (TextView) tempView.findViewById(R.id.retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getHomeDetailBean();
                // The authentication screen receives the mobile and name from the failed
                // application in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("mobile", newUserHomeBean.getData().getMobile());
                bundle.putString("name", newUserHomeBean.getData().getName());
                startActivity(AuthenticationOnlineActivity.class, bundle);
            }
        });
    }

    /**
     * 显示房间信息
     *
     * @param bean
     */
    @Override
    public void showHouseMessage(NewUserHomeBean bean) {
        linearLayout.setVisibility(View.GONE);
        withData.setVisibility(View.VISIBLE);

        //保存当前选中的房间
        updateGlobalHomeData(bean);

        currentHouse = bean.getData();


        // Nothing below runs without house data. Note that the global selection above is updated
        // only when house data exists.
        if (currentHouse == null) return;
        /**
         * 1.加载房屋信息
         */

        //1.1房屋名称
        if (!TextUtils.isEmpty(currentHouse.getHouseName())) {
            // An empty field leaves the previous text in place rather than clearing it; the
            // company and address fields below behave the same way.
            houseName.setText(currentHouse.getHouseName());
        }
        // Building, unit and property names are joined without a separator and empty ones are
        // skipped, so "A", "" and "C" give "AC".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(currentHouse.getBuildingName())) {
            stringBuilder.append(currentHouse.getBuildingName());
        }
        if (!TextUtils.isEmpty(currentHouse.getUnitName())) {
            stringBuilder.append(currentHouse.getUnitName());
        }
        if (!TextUtils.isEmpty(currentHouse.getPropertyName())) {
            stringBuilder.append(currentHouse.getPropertyName());
        }
        houseNumber.setText(stringBuilder.toString());

        //判断是否有切换房间
        if ("less".equals(currentHouse.getRoomNum())) {
            switchHouse.setVisibility(View.GONE);
        } else {
            switchHouse.setVisibility(View.VISIBLE);
        }


        //公司名称
        if (!TextUtils.isEmpty(currentHouse.getWycompanyName())) {
            propertyCompanyName.setText(currentHouse.getWycompanyName());
        }

        //类型可能为空或者为null 这块需要判断
        if (!TextUtils.isEmpty(currentHouse.getHouseAddress()) && !"null".equalsIgnoreCase(currentHouse.getHouseAddress())) {
            projectAddress.setText(currentHouse.getHouseAddress());
        }


        /**
         * 2.加载成员信息
         */
        currentSign = currentHouse.getSign();
        // currentSign is also what onViewClicked uses to choose add_mark.
        showCurrentMember(currentSign);

        // The default head image is shown while loading and when loading fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.main_user_head);
        requestOptions.placeholder(R.mipmap.main_user_head);
        Glide.with(this).load(currentHouse.getFacePhotoUrl()).apply(requestOptions).into(memberTitle);
        memberName.setText(currentHouse.getName());
        memberNumber.setText(currentHouse.getMobile());

        // Owner members form the first group (sign 0) and tenant members the second (sign 1);
        // empty groups are left out. Three owner members and no tenants give a single row with
        // count 3.
        List<MemberBean> list = new ArrayList<>();
        if (currentHouse.getOwnerMember() != null && currentHouse.getOwnerMember().size() > 0) {
            MemberBean memberBean = new MemberBean();
            memberBean.setSign(0);
            memberBean.setMemberCount(currentHouse.getOwnerMember().size());
            memberBean.setDataBeanList(currentHouse.getOwnerMember());
            list.add(memberBean);
        }

        if (currentHouse.getTenantMember() != null && currentHouse.getTenantMember().size() > 0) {
            MemberBean memberBean = new MemberBean();
            memberBean.setSign(1);
            memberBean.setMemberCount(currentHouse.getTenantMember().size());
            memberBean.setDataBeanList(currentHouse.getTenantMember());
            list.add(memberBean);
        }
        // Replaces all earlier rows with the new groups.
        adapter.setNewData(list);
    }

    /**
     * 添加租户逻辑选择
     *
     * @param houseBeanList
     */
    @Override
    public void showTenements(List<HomeBean> houseBeanList) {

        // There are three outcomes. One house opens AddMemberActivity for it with add_mark 2.
        // Several houses open a picker. A null or empty list uses currentHouse with add_mark 1.
        if (houseBeanList != null && houseBeanList.size() > 0) {
            if (houseBeanList.size() == 1) {
                Intent intent = new Intent(this, AddMemberActivity.class);
                intent.putExtra("current_house", houseBeanList.get(0));
                intent.putExtra("add_mark", 2);
                startActivity(intent);
            } else {
                // The house picked in this dialog comes back through onSelectOver.
                new DDListDialog.Builder(this).
                        setHomeBeans(houseBeanList).
                        setListener(this).
                        create().show();
            }
        } else {
            Intent intent = new Intent(this, AddMemberActivity.class);
            intent.putExtra("current_house", currentHouse);
            intent.putExtra("add_mark", 1);
            startActivity(intent);
        }
    }


    /**
     * 如果无网络连接或者请求数据产生网络请求异常
     */
    @Override
    public void showNoNetwork() {
        linearLayout.setVisibility(View.VISIBLE);
        withData.setVisibility(View.GONE);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        linearLayout.removeAllViews();
        View tempView = layoutInflater.inflate(R.layout.layout_no_network, linearLayout);
        TextView retryTv = (TextView) tempView.findViewById(R.id.retry_web);
        retryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches back to the house layout before querying. Without a selected id, the
                // no-network view is inflated again.
                linearLayout.setVisibility(View.GONE);
                withData.setVisibility(View.VISIBLE);
                UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
                if (homeDetailBean!=null&&!TextUtils.isEmpty(homeDetailBean.getId())){
                    mPresenter.queryPropetyList(homeDetailBean.getId());
                }else{
                    showNoNetwork();
                }
            }
        });
    }

    /**
     * 用户当前身份
     */
    private String currentSign = "";

    /**
     * 增加与服务端数据同步的逻辑
     *
     * @param bean
     */
    private void updateGlobalHomeData(NewUserHomeBean bean) {
        // The ids are stored first, then the selected home is read back from ORMUtils, so
        // BaseApplication holds the stored record that later reloads use.
        if (bean.getData() == null) return;
        DDSP.setSelectHomeId(bean.getData().getId());
        DDSP.setSelectHouseId(bean.getData().getHouseId());
        UserHomeBean.DataBean selectedHomeInfo = ORMUtils.getSelectedHomeInfo();
        BaseApplication.setHomeDetailBean(selectedHomeInfo);
    }

    /**
     * 查询选中的房间
     *
     * @param dataBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSelectHouseMessage(UserHomeBean.DataBean dataBean) {
        // Runs on the main thread for each posted DataBean; an event with a blank id is ignored.
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getId())) {
            mPresenter.queryPropetyList(dataBean.getId());
        }
    }

    /**
     * 刷新当前房间信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHouseMessage(Boolean aBoolean) {
        // Any Boolean event triggers a reload, and its value is not read. This local is the global
        // selection and hides the currentHouse field.
        UserHomeBean.DataBean currentHouse = BaseApplication.getHomeDetailBean();
        if (currentHouse != null && !TextUtils.isEmpty(currentHouse.getId())) {
            mPresenter.queryPropetyList(currentHouse.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteHouseMessage(EventBus_Success eventBus_success) {
        // Deletes the stored record of the current selection and clears the saved ids. It then
        // reloads with whatever ORMUtils now reports as selected, which may be null, so the query
        // uses that id or an empty one.
        UserHomeBean.DataBean old = BaseApplication.getHomeDetailBean();
        ORMUtils.getInstance().delete(old);
        DDSP.removeSelectHomeId();
        DDSP.removeSelectHouseId();
        UserHomeBean.DataBean selectedHomeInfo = ORMUtils.getSelectedHomeInfo();
        BaseApplication.setHomeDetailBean(selectedHomeInfo);
        if (selectedHomeInfo != null) {
            mPresenter.queryPropetyList(selectedHomeInfo.getId());
        } else {
            mPresenter.queryPropetyList("");
        }
    }

    private void dismissUserHomeErrorDialog() {
        // Looked up by tag so a dialog the fragment manager restored is still found.
        // dismissAllowingStateLoss lets this run after state has been saved.
        UserHomeErrorDialog userHomeErrorDialog = (UserHomeErrorDialog) getSupportFragmentManager().findFragmentByTag("USER_HOME_ERROR_DIALOG");
        if (userHomeErrorDialog != null) {
            userHomeErrorDialog.dismissAllowingStateLoss();
        }
    }

    private void showUserHomeErrorDialog() {
        UserHomeErrorDialog userHomeErrorDialog = (UserHomeErrorDialog) getSupportFragmentManager().findFragmentByTag("USER_HOME_ERROR_DIALOG");
        // A new instance is set up only when none exists, and the isAdded check keeps the same
        // fragment from being shown twice.
        if (userHomeErrorDialog == null) {
            userHomeErrorDialog = UserHomeErrorDialog.getInstance();
            userHomeErrorDialog.setCancelable(false);
            userHomeErrorDialog.setClickListener(this);
        }
        if (!userHomeErrorDialog.isAdded()) {
            userHomeErrorDialog.show(getSupportFragmentManager(), "USER_HOME_ERROR_DIALOG");
        }
    }

    private void showCurrentMember(String sign) {
        // Null is turned into an empty string because a switch on a null String throws.
        if (TextUtils.isEmpty(sign)) {
            sign = "";
        }
        // Both add buttons are hidden first, and only owner and tenant reveal any. For the member
        // signs and unknown values the adapter identity stays as it was; an unknown value also
        // leaves the label text unchanged.
        addMember.setVisibility(View.GONE);
        addTenant.setVisibility(View.GONE);
        switch (sign) {
            case "owner": // 业主
                currentProperty.setText("业主");
                addMember.setVisibility(View.VISIBLE);
                addTenant.setVisibility(View.VISIBLE);
                adapter.setPersonalIdentity(0);
                break;
            case "ownerMember": // 业主 成员
                currentProperty.setText("业主成员");
                break;
            case "tenant": // 租户
                currentProperty.setText("租户");
                addTenant.setVisibility(View.GONE);
                addMember.setVisibility(View.VISIBLE);
                adapter.setPersonalIdentity(1);
                break;

            case "tenantMember": // 租户 成员
                currentProperty.setText("租户成员");
                break;
        }
    }

    @OnClick({R.id.currentIdentity, R.id.addMember, R.id.addTenant})
    public void onViewClicked(View view) {
        // current_house is set for all three cases, but only the first two start an activity with
        // this intent.
        Intent intent = new Intent();
        intent.putExtra("current_house", currentHouse);
        switch (view.getId()) {
            case R.id.currentIdentity: // 跳转到当前房屋的个人信息页面
                intent.setClass(this, MemberMessageActivity.class);
                intent.putExtra("my_message", true);
                startActivity(intent);
                break;

            case R.id.addMember: // 跳转到添加成员页面
                intent.setClass(this, AddMemberActivity.class);
                // The match here ignores case, while showCurrentMember matches exact case. Any
                // other sign sends no add_mark.
                if ("owner".equalsIgnoreCase(currentSign)) {
                    intent.putExtra("add_mark", 0);
                } else if ("tenant".equalsIgnoreCase(currentSign)) {
                    intent.putExtra("add_mark", 2);
                }
                startActivity(intent);
                break;

            case R.id.addTenant: // 添加租户

                // The current house's ids go to getTenements under these keys, spelled as the code
                // has them.
                Map<String, String> maps = new HashMap<>();
                maps.put("houseId", currentHouse.getHouseId());
                maps.put("buildingId", currentHouse.getBuildingId());
                maps.put("unintId", currentHouse.getUnintId());
                maps.put("propertyId", currentHouse.getPropertyId());

                mPresenter.getTenements(maps);
                break;
        }
    }

    @Override
    public void onSelectOver(HomeBean houseBean) {
        // Receives the house chosen in the DDListDialog opened by showTenements and uses the same
        // add_mark 2 as the single-house case.
        Intent intent = new Intent(this, AddMemberActivity.class);
        intent.putExtra("current_house", houseBean);
        intent.putExtra("add_mark", 2);
        startActivity(intent);
    }


    /**
     * 生成二维码
     */
    private static class MRunable implements Runnable {
        private String erm;
        private String sign;  //身份标识


        public MRunable(String erm, String sign) {
            this.erm = erm;
            this.sign = sign;
        }

        @Override
        public void run() {
            // Encodes erm into an 800-pixel QR bitmap and stores it in the shared static field for
            // initNewHouse.
            bitmap = QRCodeEncoder.syncEncodeQRCode(erm, 800);
            // what stays 0 for any sign other than the two cases below. sign was fixed when the
            // runnable was built, while addType is read now.
            int what = 0;
            switch (sign) {
                case "ownerMember": // 业主 成员
                    if (addType) {
                        what = 0;
                    } else {
                        what = 2;
                    }
                    break;
                case "tenant": // 租户
                    what = 1;
                    break;
            }
            // The static handler is copied into a local so that if onDestroy clears it between the
            // check and the send, the send does not fail.
            MHandler handler = mHandler;
            if (handler != null) handler.sendEmptyMessage(what);
        }
    }

}
