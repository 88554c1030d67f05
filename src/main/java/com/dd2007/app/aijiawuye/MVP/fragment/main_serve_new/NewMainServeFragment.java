/*
 * Shows a vertical list of top-level categories beside a frame that holds one child fragment per
 * category. initViews requests level-1 categories with an empty parent id. showCategory fills the
 * list, builds a MainServeShopsFragment for each category id in list order, and puts the first one
 * into the frame. Tapping a category replaces the frame content with the fragment at the same
 * index, so rightFragments and the adapter data must stay in the same order. The search and
 * shopping-cart layouts open their activities through onViewClicked.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_serve_new;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.search.SearchActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shopping_cart.ShoppingCartActivity;
import com.dd2007.app.aijiawuye.MVP.fragment.main_serve_shops.MainServeShopsFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ShopsSecondCategoryAdapter;
import com.dd2007.app.aijiawuye.adapter.SingleTextAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;

import java.util.ArrayList;
import java.util.List;

public class NewMainServeFragment extends BaseFragment<NewMainServeContract.View, NewMainServePresenter> implements NewMainServeContract.View {

    public final static String TAG = "MainServeFragment";
    public final static String TAG1 = "MainServeFragmentSERVICE";
    public final static String TAG2 = "MainServeFragmentQUERYPHONE";
    public final static String TYPE = "type";

    @BindView(R.id.search)
    LinearLayout searchLayout;
    @BindView(R.id.shoppingCart)
    LinearLayout shoppingCart;
    @BindView(R.id.topCategory)
    RecyclerView topCategory;

    private View parentView;
    private Activity mActivity;
    /**
     * Index of the last tapped top category, which is also the index into rightFragments.
     */
    private int leftPosition = 0;
    FragmentManager manager;
    FragmentTransaction fragmentTransaction;
    /**
     * One fragment per top category, in the same order as topCategoryAdapter's data.
     */
    List<MainServeShopsFragment> rightFragments = new ArrayList<>();
    private ShopsSecondCategoryAdapter secondCategoryAdapter;
    private ShopItem selectShopItem;
    private SingleTextAdapter topCategoryAdapter;

    /**
     * Recorded by smoothMoveToPosition when the target lies past the last visible row.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    Handler handler = new Handler();

    public static NewMainServeFragment newInstance(String type) {
        NewMainServeFragment fragment = new NewMainServeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_new_main_server, container, false);
        ButterKnife.bind(this, parentView);
        // mActivity is already set here because onAttach runs before onCreateView.
        setStatusbar(parentView, mActivity);

        initViews();
        initEvents();

        return parentView;
    }

    @Override
    protected void initViews() {
        topCategoryAdapter = new SingleTextAdapter(R.layout.shop_top_category_layout, getContext());
        topCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        topCategoryAdapter.setType(1);
        topCategory.setAdapter(topCategoryAdapter);

        // The child manager makes the category fragments belong to this fragment rather than to
        // the activity.
        manager = getChildFragmentManager();
        // An empty parent id with level 1 asks for the top categories; the reply arrives in
        // showCategory.
        mPresenter.getCategory("",1);
    }

    @Override
    protected void initEvents() {
        topCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                leftPosition = position;
                topCategoryAdapter.updateClicks(position);
                fragmentTransaction = manager.beginTransaction();
                // Whatever is in fl_shop_home is swapped for the fragment whose index matches the
                // tapped row.
                fragmentTransaction.replace(R.id.fl_shop_home,rightFragments.get(leftPosition));
                fragmentTransaction.commit();
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected NewMainServePresenter createPresenter() {
        return new NewMainServePresenter(ClassName, false);
    }

    @OnClick({R.id.search, R.id.shoppingCart})
    public void onViewClicked(View view) {
        // A single handler serves both bound layouts, told apart by view id.
        switch (view.getId()) {
            case R.id.search:
                startActivity(SearchActivity.class);
                break;
            case R.id.shoppingCart:
                startActivity(ShoppingCartActivity.class);
                break;
        }
    }

    @Override
    public void showCategory(ShopCategoryBean bean, int level) {
        List<ShopCategoryBean.DataBean> data = (bean).getData();
        // Only level-1 replies are handled, and other levels are ignored.
        if (level == 1) {
            topCategoryAdapter.setNewData(data);
            fragmentTransaction = manager.beginTransaction();
            for (int i = 0; i < data.size(); i++) {
                // Each child fragment is created with its category id, and list order is kept so
                // indexes match.
                MainServeShopsFragment mainServeShopsFragment = MainServeShopsFragment.newInstance(data.get(i).getCategory_id());
                rightFragments.add(mainServeShopsFragment);
                fragmentTransaction.add(R.id.fl_shop_home,mainServeShopsFragment);
            }
            fragmentTransaction = manager.beginTransaction();
            // The first category's fragment is shown initially, so this expects at least one
            // category in the reply.
            fragmentTransaction.replace(R.id.fl_shop_home,rightFragments.get(0));
            fragmentTransaction.commit();
        }
    }

    @Override
    public void showShops(ShopsBean bean, int position) {
        // Stores the item reply on the row at position, then redraws the list so that row shows
        // it.
        secondCategoryAdapter.getData().get(position).setShopsBean(bean);
        secondCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Uses one transaction to show the fragment with a matching category id and hide all others;
     * the match is by id, not by reference.
     */
    private void hideOthersFragment(MainServeShopsFragment mainServeShopsFragment) {
        fragmentTransaction = manager.beginTransaction();
        for (MainServeShopsFragment rightFragment : rightFragments) {
            if (mainServeShopsFragment.getCategoryId().equals(rightFragment.getCategoryId())) {
                fragmentTransaction.show(rightFragment);
            } else {
                fragmentTransaction.hide(rightFragment);
            }
        }
        fragmentTransaction.commit();
    }

    /**
     * Visible range comes from the layout positions of the first and last attached child views.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 如果跳转位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在第一个可见项之后，最后一个可见项之前
            // smoothScrollToPosition根本不会动，此时调用smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItem;
            // Guards against an index outside the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    private void move(final int position){
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }
}
