/*
 * Runs the home tab of the main screen. It binds the layout and builds a fixed ten-entry
 * property-service grid, a six-entry promotion grid, two ad banners, a scrolling notice line and a
 * tab strip with a pager of shop categories, then routes taps to other screens or to the
 * presenter. Data comes back through the NewMainHomeContract.View callbacks, which render houses,
 * ads, categories, messages and phone numbers. The selected house is shared through
 * BaseApplication, DDSP and ORMUtils, and oldHomeID records which house the screen last loaded, so
 * a full reload happens only when the selection changes. Views must be bound before initViews and
 * initEvents run, because both use the bound widgets, and initEvents also uses the adapters that
 * initViews creates.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_home_new;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.WebOrder.WebActivity;
import com.dd2007.app.aijiawuye.MVP.activity.WebShop.WebShop;
import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main.MainContract;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.complain_repairs.ComplainRepairsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.vote.VoteActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.wyevent.WYEventActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.wynotice.WYNoticeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.scan.ScanActivity;
import com.dd2007.app.aijiawuye.MVP.activity.search.SearchActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.housekeeping.HousekeepingActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.local_Live.LocalLiveActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountHome.DiscountHomeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuying.VieBuyingActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.aijiawuye.MVP.fragment.main_home_shops.MainHomeShopsFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListMainHomeActivityModuleAdapter;
import com.dd2007.app.aijiawuye.adapter.ListMainHomeTypeAdapter;
import com.dd2007.app.aijiawuye.adapter.PagerHasTitleFragmentAdapter;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MainHomeTypeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.SelectHomeEvent;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.LikeInfoResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.MyLocksResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserMessagesResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.CostomTwoOrThreeItemDecoration;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.tools.ui.BannerGlideImageLoader;
import com.dd2007.app.aijiawuye.view.dialog.CallPropertyDialog;
import com.dd2007.app.aijiawuye.view.dialog.DDialog;
import com.dd2007.app.aijiawuye.view.dialog.UserHomeErrorDialog;
import com.dd2007.app.aijiawuye.view.popupwindow.MainHomeHousesPopup;
import com.dd2007.app.aijiawuye.view.popupwindow.NewUserPopup.AuthenticationPopups;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DepthPageTransformer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 首页
 */

public class NewMainHomeFragment extends BaseFragment<NewMainHomeContract.View, NewMainHomePresenter>
        implements NewMainHomeContract.View, DDialog.OnClickListener, UserHomeErrorDialog.DialogClickListener {

    //参数 key
    public static final String TYPE = "type";

    // 最大缩放
    private float maxScale = 1.3f;
    // 最小缩放
    private float minScale = 1.0f;
    private String address;
    /**
     * Host activity captured in onAttach; it serves as the context for the grid layout managers,
     * the analytics event, the house popup and the window-dimming calls, so it must be set before
     * onCreateView runs.
     */
    private Activity mActivity;
    /**
     * Items behind the top banner, kept so that a click position indexes the same list that
     * setBannerPath rendered; while it is null or empty the banner shows placeholders and clicks
     * are ignored.
     */
    private List<AdListResponse.DataBean.AdsenseItemBean> bannerList;
    /**
     * Same role as bannerList, but for the second banner, and it is filled by setBanner2Path.
     */
    private List<AdListResponse.DataBean.AdsenseItemBean> bannerList2;
    /**
     * Reusable buffer of placeholder drawable ids for the top banner; setBannerPath clears it
     * before each fill, so repeated calls do not pile up placeholders.
     */
    List<Integer> imagesBanner = new ArrayList<>();
    /**
     * Host activity seen through MainContract.View; onAttach casts the context to it, so a host
     * that does not implement that interface fails with a ClassCastException on attach.
     */
    MainContract.View mainView;

    /**
     * Root view inflated in onCreateView; ButterKnife binds against it and setStatusbar looks up
     * the status-bar spacer in it.
     */
    private View parentView;
    @BindView(R.id.ll_home_content)
    LinearLayout mLlHomeContent;

    @BindView(R.id.SysStatusBar)
    View mSysStatusBar;
    @BindView(R.id.iv_search)
    FrameLayout mIvSearch;
    @BindView(R.id.iv_scan)
    FrameLayout mIvScan;
    @BindView(R.id.rl_login_house)
    FrameLayout mRlLoginHouse;
    @BindView(R.id.tv_login_house)
    TextView tvLoginHouse;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    //轮播图
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner2)
    Banner banner2;
    @BindView(R.id.news_banner)
    TextBannerView textBannerView;
    @BindView(R.id.type_recyclerview)
    RecyclerView typeRecyclerview;
    @BindView(R.id.activityModule)
    RecyclerView activityModule;
    //tab
    @BindView(R.id.shopsClassification)
    SlidingTabLayout shopsClassification;
    @BindView(R.id.shopsViewPage)
    ViewPager shopsViewPage;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * House picker, built lazily on the first tap of the house title and then reused; its dismiss
     * listener is where a new selection takes effect.
     */
    private MainHomeHousesPopup housesPopup;
    /**
     * Phone dialog, looked up by the tag "DDIALOG" so that an instance the fragment manager
     * already holds is reused; onDDialogOnClick reads its content as the number to dial.
     */
    private DDialog mDDialog;

    /**
     * Id of the house the screen last loaded data for; it is compared with DDSP.getSelectHomeId()
     * when the tab is shown again and with getId() of a house picked in the popup, and only a
     * difference triggers findHome.
     */
    private String oldHomeID; //之前的房屋
    private ListMainHomeTypeAdapter typeAdapter;
    // 首页活动
    private ListMainHomeActivityModuleAdapter activityModuleAdapter;
    /**
     * Category tab titles, kept index-for-index parallel with fragments; both are cleared and
     * refilled together in initShopsViewPage.
     */
    private List<String> titles;
    /**
     * Pager adapter for the category pages, replaced by a new instance on every initShopsViewPage
     * call.
     */
    PagerHasTitleFragmentAdapter pagerHasTitlePhoneAdapter;
    /**
     * Entries of the service grid. Their order matters because both click switches in initEvents
     * map positions 0 to 9 to fixed actions.
     */
    List<MainHomeTypeBean> typeBeans = new ArrayList<>();

    // 延迟任务
    Handler handler = new Handler();
    /**
     * One MainHomeShopsFragment per category, in the same order as titles; the old ones are
     * removed from the child fragment manager before the list is rebuilt.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the category title that is currently styled as selected, or -1 when none is;
     * setTabTitle uses it to restore the previous title before it highlights the new one.
     */
    private int oldSelect = -1; //上次选中的分类
    /**
     * Selected house read fresh from the local store just before the community-news case passes it
     * to the presenter.
     */
    private UserHomeBean.DataBean mHomeDetailBean;

    public NewMainHomeFragment() {
    }

    /**
     * Puts the type into the arguments bundle under TYPE, so the value survives when the framework
     * recreates the fragment through the empty constructor.
     */
    public static NewMainHomeFragment newInstance(String type) {
        NewMainHomeFragment mainHomeFragment = new NewMainHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        mainHomeFragment.setArguments(bundle);
        return mainHomeFragment;
    }

    /**
     * Serves as resume and pause for a tab that is shown and hidden rather than replaced. On show,
     * a changed or never-recorded house id triggers a full reload; otherwise the cached house list
     * is re-applied, and then either the local house data is cleared (no cached detail) or the
     * operator id is requested for the cached house. On hide, both banners stop auto-playing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) { // 不在最前端显示 相当于Activity的OnResume
            // The view can be missing when visibility changes before onCreateView has run; banner2
            // is bound in the same pass as banner, so checking one covers both.
            if (null != banner) {
                banner.startAutoPlay();
                banner2.startAutoPlay();
            }
            // Example: oldHomeID "A" and the stored selection "B" takes the first branch, which
            // records "B", refreshes the title from the cached detail, reloads ads and categories,
            // and calls findHome.
            String nowHomeID = DDSP.getSelectHomeId();
            if (TextUtils.isEmpty(oldHomeID) || !oldHomeID.equals(nowHomeID)) {
                oldHomeID = nowHomeID;
                setHomeBean(null);
                setHomeBeanid("");
                mPresenter.findHome();
            } else {
                if (TextUtils.isEmpty(oldHomeID)) {
                    setHomeBeanid("");
                }
                // Re-applying the stored list dismisses the missing-house error dialog when there
                // are houses and refreshes the title from the cached detail.
                setHomeList(ORMUtils.getHomeList());// 读取库里的数据
                if (BaseApplication.getHomeDetailBean() == null) {
                    userHouseInfoEmpty();
                } else {
                    // The cached detail from BaseApplication is the house whose operator id gets
                    // requested.
                    String houseId = BaseApplication.getHomeDetailBean().getHouseId();
                    mPresenter.getOperatorId(houseId);
                }
            }
        } else { // 相当于Fragment的onPause
            if (null != banner) {
                banner.stopAutoPlay();
                banner2.stopAutoPlay();
            }
        }

    }

    /**
     * Order matters: inflate, bind, then seed oldHomeID from the stored selection, so that a first
     * onHiddenChanged for the same house takes the light path instead of reloading everything.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_main_home_new, container, false);
        ButterKnife.bind(this, parentView);
        if (!TextUtils.isEmpty(DDSP.getSelectHomeId())) {
            oldHomeID = DDSP.getSelectHomeId();
        }

        initContentHeight();
        // initViews has to run before initEvents, because initEvents attaches listeners to
        // typeAdapter and activityModuleAdapter, which initViews creates.
        initViews();
        initEvents();
        return parentView;
    }

    //读取轮播图高度
    private void initContentHeight() {
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = banner.getHeight();
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        banner2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = banner2.getHeight();
                banner2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void initViews() {
        // Relies on mActivity, which onAttach sets before the view is created.
        setStatusbar(parentView, mActivity);
        // titles must exist before any category data arrives in initShopsViewPage, which clears it
        // and fills it again.
        titles = new ArrayList<>();
        initTypeRecyclerview();
        initActivityModule();
        initShopClassificationTablayout();
        List<UserHomeBean.DataBean> userHouses = ORMUtils.getHomeList();
        // Meter data is only requested when the local store already holds houses; an empty list
        // skips the call.
        if (!userHouses.isEmpty()) mPresenter.queryMeterViewData(userHouses);
        // An empty id makes setHomeBeanid fall back to the cached house's id, or to "" when there
        // is none, and start loading ads and categories.
        setHomeBeanid("");
        mPresenter.queryUserMessages();
    }

    /**
     * 设置statusBar高度
     */
    @Override
    public void setStatusbar(View parentView, Activity mActivity) {
        // 内容页 设置状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sizes the spacer view to the status bar height from getStatusHeight and paints it in
            // the theme color, so the content starts below the status bar; before KitKat the
            // spacer keeps its layout size.
            View statusView = parentView.findViewById(R.id.SysStatusBar);
            statusView.setBackgroundColor(getResources().getColor(R.color.themeColor));
            ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
            layoutParams.height = getStatusHeight(mActivity);
            statusView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void initEvents() {
        textBannerView.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
            }
        });
        // The grid has two routing tables chosen by the selected house's biaoshi value: "2018"
        // opens H5 pages built from BaseApplication.getWYUrl(), while any other value opens native
        // screens. Both tables use the same positions as typeBeans.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selected house is read from the local store on every tap; with no house
                // selected, the authentication popup appears and nothing else happens.
                final UserHomeBean.DataBean homeBean = ORMUtils.getSelectedHomeInfo();
                if (homeBean == null) {
                    attestation();
                    return;
                }
                //如果详情不为空的情况
                if (homeBean.getBiaoshi().equals("2018")) {
                    //2018版
                    UserBean user2018 = BaseApplication.getUser_2();
                    // wy_url stays empty for the call and visitor cases (3 and 9), which go
                    // through the presenter, so the empty check below keeps them from opening a
                    // blank web page.
                    String wy_url = "";
                    String wyH5Base_url = BaseApplication.getWYUrl();
                    // Only the complaint and repair cases (1 and 2) fill the right-title pair,
                    // which gives the web page a header action that opens the service-record URL.
                    String url_right_title = "";
                    String right_title = "";
                    switch (position) {
                        case 0://物业通知
                            // Every H5 URL carries the user id, the house's property id and a
                            // moduleType that picks the page on the server; the notice, activity,
                            // news, vote and survey cases use one entry path, and the complaint,
                            // repair and fee cases use another.
                            wy_url = wyH5Base_url + "wxOrApp/index.do?userId=" + user2018.getUserId() +
                                    "&type=2&pid=" + homeBean.getPropertyId() +
                                    "&moduleType=" + 4 +
                                    "&typeForH5=" + "Android";
                            break;
                        case 1://物业投诉
                            right_title = "服务记录";
                            wy_url = wyH5Base_url + "CrApp/index.do?userId=" + user2018.getUserId() +
                                    "&phone=" + user2018.getPhone() +
                                    "&propertyId=" + homeBean.getPropertyId() +
                                    "&moduleType=" + 1 +
                                    "&typeForH5=" + "Android";
                            url_right_title = wyH5Base_url + "cr/app/service/serviceIndex.do?appUserId=" + user2018.getUserId()
                                    + "&pid=" + homeBean.getPropertyId()
                                    + "&typeForH5=" + "Android"
                                    + "&phone=" + user2018.getPhone()
                                    + "&isWxOrApp=2";
                            break;
                        case 2://物业报修
                            right_title = "服务记录";
                            wy_url = wyH5Base_url + "CrApp/index.do?userId=" + user2018.getUserId() +
                                    "&phone=" + user2018.getPhone() +
                                    "&propertyId=" + homeBean.getPropertyId() +
                                    "&moduleType=" + 2 +
                                    "&typeForH5=" + "Android";
                            url_right_title = wyH5Base_url + "cr/app/service/serviceIndex.do?appUserId=" + user2018.getUserId()
                                    + "&pid=" + homeBean.getPropertyId()
                                    + "&typeForH5=" + "Android"
                                    + "&phone=" + user2018.getPhone()
                                    + "&isWxOrApp=2";

                            break;
                        case 3://物业呼叫
                            mPresenter.queryHousePhone(homeBean.getPropertyId());
                            break;
                        case 4://费用欠缴
                            wy_url = wyH5Base_url + "CrApp/index.do?userId=" + user2018.getUserId() +
                                    "&phone=" + user2018.getPhone() +
                                    "&propertyId=" + homeBean.getPropertyId() +
                                    "&moduleType=" + 3 +
                                    "&typeForH5=" + "Android";
                            break;
                        case 5://小区活动
                            wy_url = wyH5Base_url + "wxOrApp/index.do?userId=" + user2018.getUserId() +
                                    "&type=2&pid=" + homeBean.getPropertyId() +
                                    "&moduleType=" + 1 +
                                    "&typeForH5=" + "Android";
                            break;
                        case 6://小区动态
                            wy_url = wyH5Base_url + "wxOrApp/index.do?userId=" + user2018.getUserId() +
                                    "&type=2&pid=" + homeBean.getPropertyId() +
                                    "&moduleType=" + 5 +
                                    "&typeForH5=" + "Android";
                            break;
                        case 7://投票表决
                            // The vote and survey pages also receive the user's phone and name,
                            // which the other entry-path pages do not get.
                            wy_url = wyH5Base_url + "wxOrApp/index.do?userId=" + user2018.getUserId() +
                                    "&type=2&pid=" + homeBean.getPropertyId() +
                                    "&moduleType=" + 2 +
                                    "&typeForH5=" + "Android" +
                                    "&phone=" + user2018.getPhone() +
                                    "&nickname=" + user2018.getUserName();
                            break;
                        case 8://问卷调查
                            wy_url = wyH5Base_url + "wxOrApp/index.do?userId=" + user2018.getUserId() +
                                    "&type=2&pid=" + homeBean.getPropertyId() +
                                    "&moduleType=" + 3 +
                                    "&typeForH5=" + "Android" +
                                    "&phone=" + user2018.getPhone() +
                                    "&nickname=" + user2018.getUserName();
                            break;
                        case 9://访客邀约
                            mPresenter.checkVisiter();
                            break;
                    }
                    if (!TextUtils.isEmpty(wy_url)) {
                        // The app type and version name are appended after the switch, so every H5
                        // URL gets them without each case repeating them.
                        wy_url = wy_url + "&appType=AJWY&appVersionName=" + AppUtils.getAppVersionName();
                        Intent intent = new Intent(getActivity(), WebWYActivity.class);
                        intent.putExtra("wy_url", wy_url);
                        if (!TextUtils.isEmpty(url_right_title)) {
                            intent.putExtra("url_right_title", url_right_title);
                            intent.putExtra("right_title", right_title);
                        }
                        // SINGLE_TOP reuses a WebWYActivity that is already on top instead of
                        // stacking a second copy when the user taps quickly twice.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                } else {

                    switch (position) {
                        case 0://公告通知
                            // Native branch: positions match the typeBeans order, just as in the
                            // 2018 branch.
                            startActivity(WYNoticeActivity.class);
                            break;
                        case 1://投诉举报
                            // Complaints and repairs share ComplainRepairsActivity; the only
                            // difference between cases 1 and 2 is the ROOMID value they put in the
                            // bundle.
                            Bundle bundle_complain = new Bundle();
                            //房屋ID
                            bundle_complain.putInt("ROOMID", 10002);
                            startActivity(ComplainRepairsActivity.class, bundle_complain);
                            break;
                        case 2://报事报修
                            Bundle bundle = new Bundle();
                            //房屋ID
                            bundle.putInt("ROOMID", 10003);
                            startActivity(ComplainRepairsActivity.class, bundle);
                            break;
                        case 3://呼叫物业
                            mPresenter.queryHousePhone(homeBean.getPropertyId());
                            break;
                        case 4://费用查缴
                            // The analytics event is recorded before the fee page opens, so every
                            // tap is counted even if the page then fails to load.
                            MobclickAgent.onEvent(mActivity.getApplicationContext(), "feiyongchajiao");
                            Bundle bundlepay = new Bundle();
                            // The presenter builds the fee URL, and WebActivity receives it under
                            // the key "play_url"; the survey case below passes its URL the same
                            // way.
                            String wyFeePay = mPresenter.returnWYFeePayUrl();
                            bundlepay.putString("play_url", wyFeePay);
                            startActivity(WebActivity.class, bundlepay);
                            break;
                        case 5://小区活动
                            startActivity(WYEventActivity.class);
                            break;
                        case 6://小区动态
                            // The detail is re-read at tap time instead of using mHomeDetailBean
                            // from an earlier tap, so the presenter always gets the current
                            // selection.
                            mHomeDetailBean = ORMUtils.getSelectedHomeInfo();
                            mPresenter.findHousesPhone(mHomeDetailBean);
                            break;
                        case 7://投票表决
                            startActivity(VoteActivity.class);
                            break;
                        case 8://问卷调查
                            String questionUrl = mPresenter.returnQuesUrl();
                            Bundle bundleQues = new Bundle();
                            bundleQues.putString("play_url", questionUrl);
                            startActivity(WebActivity.class, bundleQues);
                            break;
                        case 9://访客邀约
                            mPresenter.checkVisiter();
                            break;
                    }
                }
            }
        });
        // The click position indexes bannerList. Ads with link type 1 open a product, type 2 a
        // store, and type 3 go through AppTools.appIntentForWeb with the linked data id; any other
        // type opens linkAddress in WebWYActivity when it is set. Example: linkType 2 with
        // linkDataId "s1" starts StoreInfoActivity with shopId "s1".
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // While placeholders are shown, bannerList is null or empty, so taps on
                // placeholder images do nothing.
                if (null == bannerList || bannerList.isEmpty()) return;
                AdListResponse.DataBean.AdsenseItemBean itemBean = bannerList.get(position);
                // A tap is reported with the ad's putofrecord and code "3" only for adsense type 3
                // ads that have some link target; impressions are reported separately, with code
                // "2", in setBannerPath.
                if (itemBean.getAdsenseUpType() == 3 && (!TextUtils.isEmpty(itemBean.getLinkAddress()) || !TextUtils.isEmpty(itemBean.getLinkDataId()))) {
                    mPresenter.addPalyAndConsumptionByApp(itemBean.getPutofrecord(), "3");
                }
                if (itemBean.getLinkType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("itemId", itemBean.getLinkDataId());
                    startActivity(ShopDetailsActivity.class, bundle);
                } else if (itemBean.getLinkType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", itemBean.getLinkDataId());
                    startActivity(StoreInfoActivity.class, bundle);
                } else if (itemBean.getLinkType() == 3) {
                    if (!TextUtils.isEmpty(itemBean.getLinkDataId())) {
                        AppTools.appIntentForWeb(getContext(),itemBean.getLinkDataId());
                    }
                } else if (!TextUtils.isEmpty(itemBean.getLinkAddress())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("wy_url", itemBean.getLinkAddress());
                    startActivity(WebWYActivity.class, bundle);
                }
            }
        });
        //第二个轮播
        banner2.setOnBannerListener(new OnBannerListener() {
            // Same routing as the top banner, but indexed into bannerList2, so the two banners
            // stay independent when their lists differ in length.
            @Override
            public void OnBannerClick(int position) {
                if (null == bannerList2 || bannerList2.isEmpty()) return;
                AdListResponse.DataBean.AdsenseItemBean itemBean = bannerList2.get(position);
                if (itemBean.getAdsenseUpType() == 3 && (!TextUtils.isEmpty(itemBean.getLinkAddress()) || !TextUtils.isEmpty(itemBean.getLinkDataId()))) {
                    mPresenter.addPalyAndConsumptionByApp(itemBean.getPutofrecord(), "3");
                }
                if (itemBean.getLinkType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("itemId", itemBean.getLinkDataId());
                    startActivity(ShopDetailsActivity.class, bundle);
                } else if (itemBean.getLinkType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", itemBean.getLinkDataId());
                    startActivity(StoreInfoActivity.class, bundle);
                } else if (itemBean.getLinkType() == 3) {
                    if (!TextUtils.isEmpty(itemBean.getLinkDataId())) {
                        AppTools.appIntentForWeb(getContext(),itemBean.getLinkDataId());
                    }
                } else if (!TextUtils.isEmpty(itemBean.getLinkAddress())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("wy_url", itemBean.getLinkAddress());
                    startActivity(WebWYActivity.class, bundle);
                }
            }
        });
        // 活动
        activityModuleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Positions follow the order of the drawables added in initActivityModule, 0 to 5; any
            // other position only shows a coming-soon message.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0://抢购
                        startActivity(VieBuyingActivity.class);
                        break;
                    case 1://专享
                        startActivity(NewExclusiveActivity.class);
                        break;
                    case 2://团购
                        startActivity(GroupBookingActivity.class);
                        break;
                    case 3://必买
                        startActivity(DiscountHomeActivity.class);
                        break;
                    case 4://家政
                        startActivity(HousekeepingActivity.class);
                        break;
                    case 5://本地
                        startActivity(LocalLiveActivity.class);
                        break;
                    default:
                        showMsg("即将上线 敬请期待");
                        break;
                }
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = ((Activity) context);
        if (context != null) {
            mainView = (MainContract.View) context;
        }
    }

    @Override
    protected NewMainHomePresenter createPresenter() {
        // ClassName comes from BaseFragment and is handed to the presenter along with the flag.
        return new NewMainHomePresenter(ClassName, false);
    }

    /**
     * 初始化顶部类型
     */
    public void initTypeRecyclerview() {
        // Appends ten fixed entries. It runs once from initViews; the click switches depend on
        // this exact order, so changing it means changing both switches in initEvents too.
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_gonggao, "公告通知"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_tousu, "投诉举报"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_baoxiu, "报事报修"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_hujiao, "呼叫物业"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_feiyong, "费用查缴"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_xiaoqu, "小区活动"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_dongtai, "小区动态"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_toupiao, "投票表决"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_wenjuan, "问卷调查"));
        typeBeans.add(new MainHomeTypeBean(R.mipmap.main_home_fangke, "访客邀约"));
        // Five columns turn the ten entries into two rows of five; nested scrolling is disabled so
        // that the enclosing CoordinatorLayout handles scrolling.
        typeRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 5));
        typeRecyclerview.setNestedScrollingEnabled(false);
        typeAdapter = new ListMainHomeTypeAdapter(typeBeans);
        typeRecyclerview.setAdapter(typeAdapter);
    }

    private void initActivityModule() {
        // Two columns lay out the six promotion images in three rows; nested scrolling is disabled
        // for the same reason as in the service grid.
        activityModule.setLayoutManager(new GridLayoutManager(mActivity, 2));
        activityModuleAdapter = new ListMainHomeActivityModuleAdapter(getContext());
        CostomTwoOrThreeItemDecoration twoOrThreeItemDecoration =
                new CostomTwoOrThreeItemDecoration(4, 8, 2);
        activityModule.addItemDecoration(twoOrThreeItemDecoration);
        activityModule.setNestedScrollingEnabled(false);
        activityModule.setAdapter(activityModuleAdapter);
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.ic_module_rush_buy);
        data.add(R.mipmap.ic_module_zhuanxiang);
        data.add(R.mipmap.ic_module_pintuan);
        data.add(R.mipmap.ic_module_bimai);
        data.add(R.mipmap.ic_module_jiazheng);
        data.add(R.mipmap.ic_module_bendi);
        // Each image position matches a case in the activity-module click switch in initEvents.
        activityModuleAdapter.setNewData(data);
    }


    //初始化 分类view
    @Override
    public void initShopsViewPage(List<CosMainItemsGroupResponse.DataBean> typeItems) {
        // A null category list is treated as empty, which leaves no tabs and no pages but still
        // rebuilds the pager.
        if (null == typeItems) {
            typeItems = new ArrayList<>();
        }
        // The previous category fragments are removed in one transaction that commits immediately,
        // so they are gone before the new adapter attaches. Allowing state loss keeps this from
        // throwing after state has been saved, and any exception is printed and ignored so the
        // rebuild still goes ahead.
        try {
            //移除旧的Fragment
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            int size = fragments.size();
            for (int i = 0; i < size; i++) {
                Fragment fragment = fragments.get(i);
                transaction.remove(fragment);
            }
            transaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Titles and fragments are rebuilt side by side, one per category, with each category id
        // passed to MainHomeShopsFragment.newInstance.
        titles.clear();
        fragments.clear();
        for (int i = 0; i < typeItems.size(); i++) {
            CosMainItemsGroupResponse.DataBean dataBean = typeItems.get(i);
            titles.add(dataBean.getGroupName());
            MainHomeShopsFragment fragment = MainHomeShopsFragment.newInstance(dataBean.getId());
            fragments.add(fragment);
        }
        // 分类多于5个时不均分
        if (typeItems.size() > 5) {
            // With more than five categories, each tab takes its own text width so the strip can
            // scroll; with five or fewer, the tabs share the width equally. Example: six
            // categories give false, five give true.
            shopsClassification.setTabSpaceEqual(false);
        } else {
            shopsClassification.setTabSpaceEqual(true);
        }
        //对应适配器
        pagerHasTitlePhoneAdapter = new PagerHasTitleFragmentAdapter(getChildFragmentManager(), fragments, titles);
        // A fresh adapter instance is used on every rebuild instead of updating the old one.
        shopsViewPage.setAdapter(pagerHasTitlePhoneAdapter);
        // Clearing drops the page listeners left by the previous build before the tab layout is
        // attached and the selection listener is added again, so earlier listeners do not also run
        // on page changes.
        shopsViewPage.clearOnPageChangeListeners();
        shopsClassification.setViewPager(shopsViewPage);
        // Swiping between pages restyles the titles the same way tapping a tab does.
        shopsViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTabTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // After a rebuild with categories, page 0 is shown and its title is styled as selected
        // (15sp, theme green), with oldSelect set to 0.
        if (!titles.isEmpty()) {
            oldSelect = -1;
            //现在Item的位置
            shopsViewPage.setCurrentItem(0);
            //旧的Item
            if (oldSelect != -1) {
                TextView textView = shopsClassification.getTitleView(oldSelect);
                textView.setTextSize(13);
                textView.setTextColor(getResources().getColor(R.color.black));
            }
            TextView textView = shopsClassification.getTitleView(0);
            textView.setTextSize(15);
            textView.setTextColor(getResources().getColor(R.color.themeGreen));
            oldSelect = 0;
        }
        // 延迟1秒后允许拖动AppBarLayout
        handler.postDelayed(new Runnable() {
            // After 1000 ms, the AppBarLayout gets a drag callback that always allows dragging by
            // touching the bar itself. The casts assume the bar's layout behavior is an
            // AppBarLayout.Behavior, and each rebuild posts another such task.
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)
                        appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout mAppBarLayout) {
                        return true;
                    }
                });

            }
        }, 1000);

    }

    // 禁止滑动
    @Override
    public void banAppBarScroll(boolean ban) {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams();
        // Both branches reset the bar's own scroll offset to the origin; they differ only in the
        // minimum height, 0 px when banned and 800 px otherwise.
        if (ban) {
            appBarLayout.scrollTo(0, 0);
            appBarLayout.setMinimumHeight(0);
        } else {
            appBarLayout.scrollTo(0, 0);
            appBarLayout.setMinimumHeight(800);
        }
    }

    /**
     * 設置滑塊
     *
     * @param position 下標
     */
    private void setTabTitle(int position) {
        // old
        if (oldSelect != -1) {
            // Restores the previous title to 13sp black, then styles the new one at 15sp in theme
            // green and records it. Example: oldSelect 0 and position 2 leave tab 0 black, make
            // tab 2 green, and set oldSelect to 2.
            TextView textView = shopsClassification.getTitleView(oldSelect);
            textView.setTextSize(13);
            textView.setTextColor(getResources().getColor(R.color.black));
        }

        // new
        TextView textView = shopsClassification.getTitleView(position);
        textView.setTextSize(15);
        textView.setTextColor(getResources().getColor(R.color.themeGreen));
        oldSelect = position;
    }

    /**
     * 设置消息
     *
     * @param messages
     */
    @Override
    public void setMessages(List<UserMessagesResponse.DataBean> messages) {
        //更新通知
        List<String> notifications = new ArrayList<>();
        // Each message's content becomes one line of the text banner, in the same order; the list
        // must not be null, because its size is read directly.
        for (int i = 0; i < messages.size(); i++) {
            String message = messages.get(i).getContent();
            notifications.add(message);
        }
        textBannerView.setDatas(notifications);
    }

    /**
     * 初始化分类选中监听
     */
    private void initShopClassificationTablayout() {
        final int size = titles.size();
        // Tab taps restyle the titles through setTabTitle; tapping the tab that is already
        // selected changes nothing.
        shopsClassification.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setTabTitle(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }


    private View getTabView(int position) {
        View tab = LayoutInflater.from(getActivity()).inflate(R.layout.shop_tab_layout_view, null);
        TextView mTvTabItem = (TextView) tab.findViewById(R.id.classificationName);
        mTvTabItem.setText(titles.get(position));
        if (position == 0) {
            tab.setScaleX(maxScale);
            tab.setScaleY(maxScale);
        }


        return tab;
    }

    /**
     * 改变tab状态
     *
     * @param rlTab
     * @param isSelect 是否选中
     */
    private void changeTabStatus(TabLayout.Tab rlTab, boolean isSelect) {
        View rlTabView = rlTab.getCustomView();
        ObjectAnimator scaleXAnimator;
        ObjectAnimator scaleYAnimator;
        if (isSelect) {//选中-》放大
            scaleXAnimator = ObjectAnimator.ofFloat(rlTabView, "scaleX", minScale, maxScale);
            scaleYAnimator = ObjectAnimator.ofFloat(rlTabView, "scaleY", minScale, maxScale);
        } else {//取消选中-》缩小
            scaleXAnimator = ObjectAnimator.ofFloat(rlTabView, "scaleX", maxScale, minScale);
            scaleYAnimator = ObjectAnimator.ofFloat(rlTabView, "scaleY", maxScale, minScale);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * 进入商铺
     */
    private void startWebShop(LikeInfoResponse.DataBean bean) {
        if (bean == null) {
            ToastUtils.showShort("数据异常，请刷新");
            return;
        }
        String houseId = "";
        String contractNo = "";
        String propertyId = "";
        String fCompanyId = "";
        UserHomeBean.DataBean userHouse = ORMUtils.getSelectedHomeInfo();
        if (userHouse != null) {
            houseId = userHouse.getHouseId();
            contractNo = userHouse.getContractNo();
            propertyId = userHouse.getPropertyId();
            fCompanyId = userHouse.getBranchCompanyId();
        }

        ShopH5Bean shopH5Bean = new ShopH5Bean();
        shopH5Bean.setShopId(bean.getShopId());
        shopH5Bean.setMerchantsId(bean.getMerchantsId());
        shopH5Bean.setHouseId(houseId);
        shopH5Bean.setPropertyId(propertyId);
        shopH5Bean.setContractNo(contractNo);
        shopH5Bean.setfCompanyId(fCompanyId);
        shopH5Bean.setqCompanyId("");
        shopH5Bean.setAddress(address);
        shopH5Bean.setOperatorId(DDSP.getOperatorId());
        Bundle data = new Bundle();
        data.putSerializable("data_bean", shopH5Bean);
        startActivity(WebShop.class, data, "bundle_bean");
    }

    @OnClick({R.id.iv_search, R.id.rl_login_house, R.id.iv_scan})
    public void onClick(View view) {
        // The house title asks the presenter for houses when none are stored locally, and
        // otherwise opens the picker popup.
        switch (view.getId()) {
            case R.id.rl_login_house:
                List<UserHomeBean.DataBean> homeList = ORMUtils.getHomeList();
                if (homeList.size() == 0) {
                    mPresenter.findHome();
                } else {
                    initTopChoosePopWindow();
                }
                break;
            case R.id.iv_search:
                Bundle bundle = new Bundle();
                // Search opens only when the application has a location; index 0 is passed as the
                // latitude and index 1 as the longitude, both as strings. Without a location the
                // tap does nothing.
                String[] latAndLng = BaseApplication.getInstance().getLatAndLng();
                if (null != latAndLng) {
                    bundle.putString("latitude", "" + latAndLng[0]);
                    bundle.putString("longitude", "" + latAndLng[1]);
                    bundle.putString("address", address);
                    startActivity(SearchActivity.class, bundle);
                }
                break;
            case R.id.iv_scan:
                startActivity(ScanActivity.class);
                break;
        }
    }

    private void showUserHomeErrorDialog() {
        String tag = "USER_HOME_ERROR_DIALOG";
        UserHomeErrorDialog dialog = (UserHomeErrorDialog) getChildFragmentManager().findFragmentByTag(tag);
        if (dialog == null) {
            dialog = UserHomeErrorDialog.getInstance();
            dialog.setCancelable(false);
            dialog.setClickListener(this);
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (!dialog.isAdded()) {
            dialog.show(ft, tag);
        }
    }

    private void initTopChoosePopWindow() {
        // The popup is created once with the stored house list; setHomesData runs before every
        // showing.
        if (housesPopup == null) {
            housesPopup = new MainHomeHousesPopup(mActivity, ORMUtils.getHomeList());
            housesPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The check flag means a house was picked before dismissal. The picked detail
                    // becomes the cached house, ads and categories reload for its house id, and
                    // only a different id from oldHomeID triggers findHome and posts a
                    // SelectHomeEvent for other subscribers.
                    if (housesPopup.isCheck()) {
                        UserHomeBean.DataBean homeDetailBean = housesPopup.getHomeDetailBean();
                        setHomeBean(homeDetailBean);
                        setHomeBeanid(homeDetailBean.getHouseId());
                        // 切换了房屋
                        if (!homeDetailBean.getId().equals(oldHomeID)) {
                            oldHomeID = homeDetailBean.getId();

                            mPresenter.findHome();

                            EventBus.getDefault().post(new SelectHomeEvent());
                        }
                    }
                    // Brightness is restored and the check flag cleared on every dismissal, so a
                    // later dismissal without a pick does not re-apply an old selection.
                    AppTools.setWindowAttributes(mActivity, 1f);
                    housesPopup.setCheck(false);
                }
            });
        }
        housesPopup.setHomesData();
        // The popup drops below the title bar, shifted up 10 px, and the window is dimmed to half
        // brightness until the dismiss listener restores it.
        housesPopup.showAsDropDown(llTitle, 0, -10);
        setWindowAttributes(0.5f);
    }

    public void setWindowAttributes(float alpha) {
        // Changes the alpha of the whole activity window, so 0.5 dims everything behind the popup
        // and 1 restores it.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    @Override
    public void setHomeList(List<UserHomeBean.DataBean> homeList) {
        // A non-empty list dismisses the missing-house error dialog; an empty list leaves it as it
        // is. The title is then refreshed from the cached detail in both cases.
        if (!homeList.isEmpty()) {
            dismissUserHomeErrorDialog();
        }
        setHomeBean(null);
    }

    private void dismissUserHomeErrorDialog() {
        String tag = "USER_HOME_ERROR_DIALOG";
        // Finds the dialog by the same tag that is used when showing it; if it was never shown,
        // nothing happens.
        UserHomeErrorDialog dialog = (UserHomeErrorDialog) getChildFragmentManager().findFragmentByTag(tag);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 更新数据
     */
    public void refreshHomes() {
        // Lets code outside this fragment ask the presenter to load the house list again.
        mPresenter.findHome();
    }

    /**
     * 设置房屋信息详情
     *
     * @param data
     */
    @Override
    public void setHomeBean(UserHomeBean.DataBean data) {
        // A null argument falls back to the cached detail. Whichever house is used is stored back
        // into BaseApplication, its name goes into the title, and its biaoshi value goes to the
        // grid adapter, the same value the grid click listener tests. If both are null, the title
        // keeps its previous text.
        UserHomeBean.DataBean homeBean = data;
        if (null == homeBean) {
            homeBean = BaseApplication.getHomeDetailBean();
        }
        if (null != homeBean) {
            BaseApplication.setHomeDetailBean(homeBean);
            String houseName = homeBean.getHouseName();
            tvLoginHouse.setText(houseName);
            typeAdapter.setTitle(homeBean.getBiaoshi());
        }
    }

    /**
     * 设置住户Id
     *
     * @param houseId 住户Id
     */
    @Override
    public void setHomeBeanid(String houseId) {
        // An empty id falls back to the cached house's id, or to "" when no house is cached. Ads
        // are always reloaded, then categories for the resolved id. Example: "" with a cached
        // house id "H1" calls findItemsGroup("H1").
        String selectedHouseId = houseId;
        if (TextUtils.isEmpty(selectedHouseId)) {
            UserHomeBean.DataBean homeBean = BaseApplication.getHomeDetailBean();
            if (homeBean == null) selectedHouseId = "";
            else selectedHouseId = BaseApplication.getHomeDetailBean().getHouseId();
        }
        mPresenter.getHomeAdPicture();
        mPresenter.findItemsGroup(selectedHouseId);
    }


    /**
     * 显示物业电话
     */
    @Override
    public void showPhoneDialog(String value) {
        // Expects a JSON array whose first element is itself an array holding a community name and
        // then a phone. Example: [["Garden","123"]] gives "123". Any parse error leaves the phone
        // empty, and the user sees a toast instead of the dialog.
        String propertyPhone = ""; //物业电话
        try {
            //获取房屋信息
            JSONArray houseAry = new JSONArray(value);
            JSONArray array = houseAry.getJSONArray(0);
            //小区名称
            String houseName = array.getString(0);
            propertyPhone = array.getString(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(propertyPhone)) {
            initDDialog("物业电话", propertyPhone);
        } else {
            ToastUtils.showShort("该物业未设置手机号");
        }
    }

    private void initDDialog(String title, String content) {
        String tag = "DDIALOG";
        // Reuses a dialog that the child fragment manager already holds under the tag, shows it
        // only if it is not yet added, and always updates its text, so a reused dialog shows the
        // latest number.
        mDDialog = (DDialog) getChildFragmentManager().findFragmentByTag(tag);
        if (mDDialog == null) {
            mDDialog = DDialog.getInstance(title, content, 111);
            mDDialog.setOnClickListener(this);
        }
        if (!mDDialog.isAdded()) {
            mDDialog.show(getChildFragmentManager(), tag);
        }
        mDDialog.setContentAndTitle(title, content);
    }

    /**
     * @param listBean 房屋广告轮播图
     */
    @Override
    public void saveHomeAd(AdListResponse.DataBean listBean) {
        // A single ad response feeds both banners: one list goes to the top banner and the other
        // to the second banner.
        setBannerPath(listBean.getSyadsensePositionRotaryPlantingMap());
        setBanner2Path(listBean.getXqadsensePositionRotaryPlantingMap());
    }

    /**
     * 设置上方轮播图
     *
     * @param bannerLists
     */
    @Override
    public void setBannerPath(List<AdListResponse.DataBean.AdsenseItemBean> bannerLists) {
        // Stores the list for click lookups. An empty or null list shows eight placeholders (four
        // drawables, each twice); otherwise the item URLs are shown, and the putofrecord values of
        // type 3 items are joined with commas and reported once with code "2". Example: items r1
        // (type 3), r2 (type 1) and r3 (type 3) report "r1,r3".
        bannerList = bannerLists;
        imagesBanner.clear();
        // Removing the background keeps the layout's placeholder background from showing behind
        // the loaded images.
        banner.setBackground(null);
        String path = "";//投放记录
        if (bannerLists == null || bannerLists.isEmpty()) {
            imagesBanner.add(R.mipmap.index_slider1);
            imagesBanner.add(R.mipmap.index_slider2);
            imagesBanner.add(R.mipmap.index_slider3);
            imagesBanner.add(R.mipmap.index_slider4);
            imagesBanner.add(R.mipmap.index_slider1);
            imagesBanner.add(R.mipmap.index_slider2);
            imagesBanner.add(R.mipmap.index_slider3);
            imagesBanner.add(R.mipmap.index_slider4);
            banner.setImages(imagesBanner);
        } else {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < bannerLists.size(); i++) {
                AdListResponse.DataBean.AdsenseItemBean itemBean = bannerLists.get(i);
                String imageUrl = itemBean.getUrl();
                images.add(imageUrl);
                if (itemBean.getAdsenseUpType() == 3)
                    path = path + bannerLists.get(i).getPutofrecord() + ",";
            }
            banner.setImages(images);
            if (!TextUtils.isEmpty(path)) {
                // Cuts off the trailing comma that the loop leaves after the last record.
                path = path.substring(0, path.length() - 1);
                mPresenter.addPalyAndConsumptionByApp(path, "2");
            }
        }
        // 图片加载器
        banner.setImageLoader(new BannerGlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(4000);
        banner.setPageTransformer(true, new DepthPageTransformer());
        //开始轮播
        banner.start();
    }

    /**
     * 设置第二个轮播图
     *
     * @param bannerLists
     */
    @Override
    public void setBanner2Path(List<AdListResponse.DataBean.AdsenseItemBean> bannerLists) {
        // Same flow as setBannerPath but for the second banner: it uses four placeholder drawables
        // in a fresh list, reports impressions of type 3 items with code "2", and stores the list
        // in bannerList2 for clicks.
        bannerList2 = bannerLists;
        banner2.setBackground(null);
        String path = "";//投放记录
        if (bannerLists == null || bannerLists.isEmpty()) {
            List<Integer> image2s = new ArrayList<>();
            image2s.add(R.mipmap.shop_slider1);
            image2s.add(R.mipmap.shop_slider2);
            image2s.add(R.mipmap.shop_slider3);
            image2s.add(R.mipmap.shop_slider4);
            banner2.setImages(image2s);
        } else {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < bannerLists.size(); i++) {
                AdListResponse.DataBean.AdsenseItemBean itemBean = bannerLists.get(i);
                String imageUrl = itemBean.getUrl();
                images.add(imageUrl);
                if (itemBean.getAdsenseUpType() == 3)
                    path = path + bannerLists.get(i).getPutofrecord() + ",";
            }
            banner2.setImages(images);
            if (!TextUtils.isEmpty(path)) {
                // Cuts off the trailing comma before the impressions are reported.
                path = path.substring(0, path.length() - 1);
                mPresenter.addPalyAndConsumptionByApp(path, "2");
            }
        }
        // 图片加载器
        banner2.setImageLoader(new BannerGlideImageLoader());
        //设置轮播时间
        banner2.setDelayTime(4000);
        banner2.setPageTransformer(true, new DepthPageTransformer());
        //开始轮播
        banner2.start();
    }


    @Override
    public void userHouseInfoEmpty() {
        // Puts the authentication prompt in the title and deletes all locally stored house rows
        // and key details, so the screen state matches an account with no house.
        tvLoginHouse.setText("请认证房间");
        //清空数据库信息
        ORMUtils.getInstance().deleteAll(UserHomeBean.DataBean.class); // 删除房屋信息
        ORMUtils.getInstance().delete(MyLocksResponse.DataBean.class);// 删除钥匙的详细信息

    }

    @Override
    public void showCallPropertyResult(final CallPropertyResultBean.DataBean dataBean) {
        // The dialog appears when at least one of the property and housekeeper phones is set, and
        // receives both; when both are empty, only a toast appears.
        final String propertyPhone = dataBean.getpMobile();
        final String carePhone = dataBean.gethMobile();
        if (TextUtils.isEmpty(propertyPhone) && TextUtils.isEmpty(carePhone)) {
            ToastUtils.showShort("物业暂未设置");
        } else {
            CallPropertyDialog dialog = new CallPropertyDialog.Builder(getContext())
                    .setPropertyPhone(propertyPhone)
                    .setKeeperPhone(carePhone)
                    .create();
            dialog.show();
        }
    }

    @Override
    public void startMyKeyShare() {
        // Presenter callback that opens the key-sharing screen.
        startActivity(MyKeysShareActivity.class);
    }

    @Override
    public void onDDialogOnClick() {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call; an empty
        // dialog content skips it.
        if (mDDialog != null) {
            String telNum = mDDialog.getContent();
            if (!TextUtils.isEmpty(telNum)) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNum));
                startActivity(dialIntent);
            }
        }
    }

    @Override
    public void dialogReload() {
        // The reload action of the missing-house error dialog retries loading the house list.
        mPresenter.findHome();
    }


    public static class MHandler extends Handler {

        WeakReference<Fragment> mReference;

        public MHandler(Fragment fragment) {
            mReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            NewMainHomeFragment mainHomeFragment = (NewMainHomeFragment) mReference.get();
            if (mainHomeFragment == null) return;
        }
    }

    /**
     * 认证操作
     */
    private void attestation() {
        // Shown when a grid tap finds no selected house; it is centered over the activity's decor
        // view, and clipping is turned off so it can extend past the screen bounds.
        AuthenticationPopups popups = new AuthenticationPopups(getContext());
        // 允许弹窗超出屏幕边界
        popups.setClippingEnabled(false);
        // 居中显示
        popups.showAtLocation(getActivity().getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
        popups.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

    }

}
