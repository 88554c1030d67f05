/*
 * Shows a two-column grid of items for one group and loads six items per page through the
 * presenter. The group id comes from the TYPE argument set by newInstance. initViews requests page
 * one, and the load-more listener requests whatever pageNum currently holds. showShopsItem
 * replaces the list on page one and appends on later pages. It advances pageNum only while more
 * pages remain, so the next load-more asks for the following page. When the fragment becomes
 * hidden, it cancels OkHttp requests tagged with ClassName plus groupId.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_home_shops;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ShopItemRecyclerAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.aijiawuye.view.CustomLoadMoreView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class MainHomeShopsFragment extends BaseFragment<MainHomeShopsContract.View,MainHomeShopsPresenter> implements MainHomeShopsContract.View {
    /**
     * Argument key under which newInstance stores the group id that initViews reads back.
     */
    public final static String TYPE = "type";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View parentView;
    private boolean isHaveCreatView;
    /**
     * Remembers the last visibility that was reported, so a hide is only handled after a show.
     */
    private boolean isFragmentVisible;
    private ShopItemRecyclerAdapter adapter;
    /**
     * Next page to request; it starts at 1 and only showShopsItem moves it forward.
     */
    private int pageNum = 1;
    private String groupId;
    private Activity mActivity;

    public static MainHomeShopsFragment newInstance(String type) {
        MainHomeShopsFragment fragment = new MainHomeShopsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (parentView == null) {
            return;
        }
        isHaveCreatView = true;
        if (isVisibleToUser) {
            onFragmentVisiableChange(true);
            isFragmentVisible = true;
        } else {
            if (isFragmentVisible) {
                onFragmentVisiableChange(false);
                isFragmentVisible = false;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigning parentView here is what lets setUserVisibleHint start reacting.
        parentView = inflater.inflate(R.layout.activity_recyclerview, container, false);
        ButterKnife.bind(this, parentView);
        // initViews must run before initEvents because the listeners are attached to the adapter
        // that initViews creates.
        initViews();
        initEvents();
        return parentView;
    }

    @Override
    protected MainHomeShopsPresenter createPresenter() {
        // The presenter hands this string to its model as the request tag.
        return new MainHomeShopsPresenter(ClassName + groupId);
    }

    private void onFragmentVisiableChange(boolean isVisible){
        if (! isVisible){
            // Hiding the fragment drops in-flight requests with this tag, so no reply arrives for
            // a fragment that is off screen.
            OkHttpUtils.getInstance().cancelTag(ClassName + groupId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        adapter = new ShopItemRecyclerAdapter();
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_shop,null));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        pageNum = 1;
        // groupId is read here and reused by every load-more request.
        groupId = getArguments().getString(TYPE);
        Map<String,String> map = new HashMap<>();
        map.put("groupId",groupId);
        // Both requests use a page size of 6, so the size must change in both places together.
        map.put("pageSize","6");
        map.put("pageNum",""+pageNum);
        // The presenter's callback answers with showShopsItem.
        mPresenter.findItems(map);
    }

    @Override
    protected void initEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showProgressBar();
                ShopItem item = (ShopItem) adapter.getData().get(position);
                Intent intent = new Intent(mActivity, ShopDetailsActivity.class);
                Intent groupBookingIntent = new Intent(mActivity,GroupBookingDetailsActivity.class);
                intent.putExtra("itemId",item.getItemId());
                groupBookingIntent.putExtra("itemId",item.getItemId());
                // An activityType of 4 opens group-booking details, and any other value opens shop
                // details; both intents carry the same itemId.
                if (Integer.parseInt(item.getActivityType()) == 4){
                    mActivity.startActivity(groupBookingIntent);
                }else {
                    mActivity.startActivity(intent);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum was already advanced by the previous showShopsItem, so this request asks
                // for the next page.
                Map<String,String> map = new HashMap<>();
                map.put("groupId",groupId);
                map.put("pageSize","6");
                map.put("pageNum",""+pageNum);
                mPresenter.findItems(map);
            }
        }, recyclerView);
    }

    @Override
    public void showShopsItem(ShopsBean bean) {
        // Page one replaces the adapter data and later pages append to it. For example, with
        // pageCount 3: page 1 is set and pageNum becomes 2, page 2 is appended and pageNum becomes
        // 3, then page 3 is appended and loadMoreEnd runs.
        if (pageNum == 1) {
            adapter.setNewData(bean.getData());
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreComplete();
            adapter.addData(bean.getData());
        }
        // Once the last page has arrived, pageNum stays put and the footer switches to its end
        // state, so no further load-more request is made.
        if (pageNum >= bean.getPageCount()) {
            adapter.loadMoreEnd();
        } else {
            pageNum++;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the item click listener can start activities from the host activity.
        mActivity = (Activity) context;
    }
}
