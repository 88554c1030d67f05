/*
 * Builds the user tab directly in onCreateView. It finds the head views, routes all entry rows to
 * one click handler, and fills a four-column grid of order states. refresh() runs at creation and
 * whenever the tab is shown again, and the presenter's answers come back through showUserInfo and
 * showNotReadCount. Clicks open other screens, with order entries passing a tab index and message
 * entries passing a type code and title.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.TextActivity;
import com.dd2007.app.aijiawuye.MVP.activity.message.message_inform.Message_InformActivity;
import com.dd2007.app.aijiawuye.MVP.activity.my.suggestions.SuggestionsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.myhouse.MyHouseActivity;
import com.dd2007.app.aijiawuye.MVP.activity.mymoney.MyMoneyActivity;
import com.dd2007.app.aijiawuye.MVP.activity.one_card.OneCardActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.order_type_new.OrderTypeNewActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.ReceivingAddressActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integral.IntegralShopActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.coupon.CouponActivity;
import com.dd2007.app.aijiawuye.MVP.activity.user_info.UserInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.MainUserOrderState;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MainHomeTypeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserInfoResponse;
import com.dd2007.app.aijiawuye.view.dialog.DDNotificationLimitsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The "我的" tab: the user's own head and the entries to the user's screens. MainActivity shows and
 * hides it, so it refreshes whenever it becomes visible.
 */
public class MainUserFragment extends BaseFragment<MainUserContract.View, MainUserPresenter> implements MainUserContract.View, View.OnClickListener {

    /**
     * Bundle key under which newInstance stores its type argument.
     */
    public static final String TYPE = "type";

    private Activity mActivity;
    private ImageView ivUserIcon;
    private TextView tvUserName;
    private TextView tvUserPhone;
    private TextView tvMessageCount;

    /**
     * Android recreates fragments through a public no-argument constructor, so arguments travel in
     * the Bundle instead.
     */
    public MainUserFragment() {
    }

    /**
     * Arguments set here survive recreation of the fragment.
     */
    public static MainUserFragment newInstance(String type) {
        MainUserFragment fragment = new MainUserFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity. The settings entry further requires it to implement
        // DDNotificationLimitsDialog.DialogLimitsClickListener, or the cast in onClick fails.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_main_user, container, false);
        setStatusbar(parentView, mActivity);
        ivUserIcon = parentView.findViewById(R.id.iv_user_icon);
        tvUserName = parentView.findViewById(R.id.tv_user_name);
        tvUserPhone = parentView.findViewById(R.id.tv_user_phone);
        tvMessageCount = parentView.findViewById(R.id.tv_message_count);
        // Every id here must exist in fragment_main_user, because a missing one makes findViewById
        // return null and the listener call throw.
        int[] rows = {R.id.ll_user_head, R.id.tv_all_order, R.id.tv_my_house, R.id.tv_my_money, R.id.tv_my_coupon,
                R.id.tv_integral, R.id.tv_one_card, R.id.tv_address, R.id.tv_message_order, R.id.tv_message_activity,
                R.id.tv_message_system, R.id.tv_message_wy, R.id.tv_suggestions, R.id.tv_setting, R.id.tv_agreement};
        for (int row : rows) {
            parentView.findViewById(row).setOnClickListener(this);
        }
        RecyclerView rvOrderState = parentView.findViewById(R.id.rv_order_state);
        // Four columns, one per order state.
        rvOrderState.setLayoutManager(new GridLayoutManager(mActivity, 4));
        List<MainHomeTypeBean> states = new ArrayList<>();
        states.add(new MainHomeTypeBean(R.drawable.shape_dot_orange_bg, "待付款"));
        states.add(new MainHomeTypeBean(R.drawable.shape_dot_green_big_bg, "待收货"));
        states.add(new MainHomeTypeBean(R.drawable.shape_solid_green_radius4, "待服务"));
        states.add(new MainHomeTypeBean(R.drawable.shape_stroke_red_radius4, "待评价"));
        // List order fixes the mapping: position 0 (待付款) opens tab 1 and position 3 (待评价) opens
        // tab 4.
        MainUserOrderState orderStateAdapter = new MainUserOrderState(states);
        orderStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tab 0 of the order screen is "全部", so the states start at 1.
                startOrders(position + 1);
            }
        });
        rvOrderState.setAdapter(orderStateAdapter);
        // Called here because refresh() writes into the views that were just found.
        initViews();
        initEvents();
        return parentView;
    }

    @Override
    protected MainUserPresenter createPresenter() {
        return new MainUserPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        // The first refresh happens when the view is created, and later ones happen in
        // onHiddenChanged.
        refresh();
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a reload, and hiding the tab does nothing.
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Shows the stored user at once, then asks the server for the current profile and unread count.
     */
    private void refresh() {
        UserBean user = BaseApplication.getUser_2();
        // Without a stored user nothing is shown and no request is sent.
        if (user == null) {
            return;
        }
        tvUserName.setText(user.getUserName());
        tvUserPhone.setText(user.getPhone());
        mPresenter.queryUserInfo();
        mPresenter.queryNotReadCount();
    }

    @Override
    public void showUserInfo(UserInfoResponse.DataBean userInfo) {
        // The server's name and account replace the stored values that refresh() showed.
        tvUserName.setText(userInfo.getName());
        tvUserPhone.setText(userInfo.getAccount());
        // The server's relative image path is appended to a fixed base address. If loading fails,
        // main_user_head is shown instead.
        Glide.with(this).load("http://user.userhub.example/userplat/" + userInfo.getHeadImgUrl())
                .apply(new RequestOptions().error(R.mipmap.main_user_head))
                .into(ivUserIcon);
    }

    @Override
    public void showNotReadCount(String count) {
        // An empty count or "0" shows the plain label. A count of "5" shows "消息中心（5条未读）".
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            tvMessageCount.setText("消息中心");
        } else {
            tvMessageCount.setText("消息中心（" + count + "条未读）");
        }
    }

    /**
     * showNum selects the order screen's tab, with 0 for all orders and 1 to 4 for the states in
     * the grid.
     */
    private void startOrders(int showNum) {
        Bundle bundle = new Bundle();
        bundle.putInt(OrderTypeNewActivity.SHOW_NUM, showNum);
        startActivity(OrderTypeNewActivity.class, bundle);
    }

    /**
     * The type code selects the message category, "0" to "3" in onClick, and the title labels the
     * screen.
     */
    private void startMessages(String type, String title) {
        startActivity(new Intent(mActivity, Message_InformActivity.class)
                .putExtra("type", type)
                .putExtra("titles", title));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_user_head:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.tv_all_order:
                startOrders(0);
                break;
            case R.id.tv_my_house:
                startActivity(MyHouseActivity.class);
                break;
            case R.id.tv_my_money:
                startActivity(MyMoneyActivity.class);
                break;
            case R.id.tv_my_coupon:
                startActivity(CouponActivity.class);
                break;
            case R.id.tv_integral:
                startActivity(IntegralShopActivity.class);
                break;
            case R.id.tv_one_card:
                startActivity(OneCardActivity.class);
                break;
            case R.id.tv_address:
                // The isUser extra opens the address screen from the user tab.
                startActivity(new Intent(mActivity, ReceivingAddressActivity.class).putExtra("isUser", "isUser"));
                break;
            case R.id.tv_message_order:
                startMessages("0", "订单消息");
                break;
            case R.id.tv_message_activity:
                startMessages("1", "活动消息");
                break;
            case R.id.tv_message_system:
                startMessages("2", "系统消息");
                break;
            case R.id.tv_message_wy:
                startMessages("3", "物业消息");
                break;
            case R.id.tv_suggestions:
                startActivity(SuggestionsActivity.class);
                break;
            case R.id.tv_setting:
                // MainActivity answers the dialog's choices (notification, self-start, suspend).
                new DDNotificationLimitsDialog.Builder(mActivity)
                        .setListener((DDNotificationLimitsDialog.DialogLimitsClickListener) mActivity)
                        .create()
                        .show();
                break;
            case R.id.tv_agreement:
                startActivity(TextActivity.class);
                break;
            // Ids not listed above do nothing.
            default:
                break;
        }
    }
}
