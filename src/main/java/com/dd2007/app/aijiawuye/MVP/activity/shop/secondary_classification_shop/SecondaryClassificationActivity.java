/*
 * Shows a paged list of shop items for a category id or a search keyword, optionally limited to
 * one store, with sort buttons, a list/grid toggle and a switch to a list of matching stores.
 * Setup reads the intent extras and builds the shared params map, which the presenter receives
 * through findItems. The presenter answers through showShopsItem, showItemDetail or
 * showCosStoreList. Every later request (sorting, load-more, a new intent) edits that same map
 * together with pageIndex, sortKey and defaultSort, so keys set by one action stay in place for
 * the next request unless removed.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.secondary_classification_shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.search.SearchActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shopping_cart.ShoppingCartActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.SecondaryClassificationAdapter;
import com.dd2007.app.aijiawuye.adapter.cos.ListSearchStoreAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosStoreListResponse;
import com.dd2007.app.aijiawuye.view.CustomLoadMoreView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondaryClassificationActivity
        extends BaseActivity<SecondaryClassificationContract.View, SecondaryClassificationPresenter>
        implements SecondaryClassificationContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = SecondaryClassificationActivity.class.getSimpleName();
    /**
     * Keys of the request map passed to findItems; the sort field constants double as keys whose
     * value is DESCENDING_ORDER or ASCENDING_ORDER.
     */
    private static final String CATEGORY_ID = "categoryId";
    private static final String KEY_WORD = "keyWord";
    private static final String PAGE_SIZE = "pageSize";
    private static final String PAGE_NUM = "pageNum";
    private static final String ITEM_TIME = "itemTime";//创建时间
    private static final String SALES = "sales";//销量
    private static final String GRADE = "grade";//评分
    private static final String PRICE = "price";//价格
    private static final String STORE = "store";
    private static final String DESCENDING_ORDER = "1";//降序
    private static final String ASCENDING_ORDER = "0";//升序

    @BindView(R.id.iv_back)
    Button ivBack;
    @BindView(R.id.tv_categoryName)
    TextView tvCategoryName;
    @BindView(R.id.switchType)
    ImageView switchType;
    @BindView(R.id.sortSales)
    TextView sortSales;
    @BindView(R.id.sortPrice)
    TextView sortPrice;
    @BindView(R.id.sortNew)
    TextView sortNew;
    @BindView(R.id.sortScore)
    TextView sortScore;
    @BindView(R.id.sortPriceLogo)
    ImageView sortPriceImage;
    @BindView(R.id.shopsRecycleView)
    RecyclerView shopsRecycleView;
    @BindView(R.id.SecondarySysStatusBar)
    View SecondarySysStatusBar;
    @BindView(R.id.ll_empty_shop)
    LinearLayout llEmptyShop;
    @BindView(R.id.tv_store)
    TextView tvStore;

    /**
     * True while the list uses a one-column LinearLayoutManager, false while it uses the
     * two-column grid.
     */
    private boolean isHorizontal = true;
    private SecondaryClassificationAdapter secondaryClassificationAdapter;
    private ListSearchStoreAdapter storeAdapter;
    /**
     * Per-field directions, each replaced by the value changeSort gets back from changeParamsMap.
     */
    private String priceSort = DESCENDING_ORDER;
    private String gradeSort = DESCENDING_ORDER;
    private String salesSort = DESCENDING_ORDER;
    private String itemTimeSort = DESCENDING_ORDER;
    /**
     * Direction value ("1" or "0") sent for the field currently in sortKey by changeSortType.
     */
    private String defaultSort = DESCENDING_ORDER;
    /**
     * 1-based page number; showShopsItem treats 1 as a fresh result that replaces the list, and
     * any higher value as a page to append.
     */
    private int pageIndex = 1;
    private String categoryId;
    private String categoryName;
    /**
     * The one request map reused by every query, so the page number, sort key and shopId already
     * in it carry over from call to call.
     */
    private Map<String, String> params;
    /**
     * Name of the sort field currently stored in params; the empty string means none, and removing
     * it from the map before any sort has been chosen removes nothing.
     */
    private String sortKey = "";
    /**
     * All five header text views, recoloured together so only the tapped one shows the theme
     * colour.
     */
    private TextView[] sortButtonIds;
    /**
     * Item last tapped in the product list, read later by showItemDetail once the spec info comes
     * back.
     */
    private ShopItem selectShopItem;
    private String shopId; //店铺id
    private String searchName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getIntent().getStringExtra(CATEGORY_ID);
        // When present, this id limits every item query to one store and hides the store-search
        // button.
        if (getIntent().hasExtra("shopId")) {
            shopId = getIntent().getStringExtra("shopId");
        }
        setView(R.layout.activity_secondary_classification);
    }

    @Override
    protected SecondaryClassificationPresenter createPresenter() {
        return new SecondaryClassificationPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        hideTopBar(true);
        this.setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        categoryName = getIntent().getStringExtra("categoryName");
        searchName = getIntent().getStringExtra("searchName");
        tvCategoryName.setText(categoryName);
        // The store button is shown only for a keyword search made outside a single store:
        // searchName set and shopId empty.
        if (!TextUtils.isEmpty(searchName)) {
            if (TextUtils.isEmpty(shopId)) {
                tvStore.setVisibility(View.VISIBLE);
            } else {
                tvStore.setVisibility(View.GONE);
            }
        } else {
            tvStore.setVisibility(View.GONE);
        }
        secondaryClassificationAdapter = new SecondaryClassificationAdapter(SecondaryClassificationActivity.this);
        // Shown by the adapter itself when it holds no data; separate from llEmptyShop, which this
        // activity toggles against the RecyclerView.
        View emptyView = LayoutInflater.from(SecondaryClassificationActivity.this).inflate(R.layout.empty_shop, null);
        secondaryClassificationAdapter.setEmptyView(emptyView);
        shopsRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Scrolling to the end calls onLoadMoreRequested; CustomLoadMoreView draws the footer
        // while the next page loads.
        secondaryClassificationAdapter.setOnLoadMoreListener(this, shopsRecycleView);
        secondaryClassificationAdapter.setLoadMoreView(new CustomLoadMoreView());
        shopsRecycleView.setAdapter(secondaryClassificationAdapter);
        // Store adapter used only after the store button is tapped; a tap on a row or on a child
        // view of a row opens that store's info page by its id.
        storeAdapter = new ListSearchStoreAdapter();
        storeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CosStoreListResponse.DataBean dataBean = (CosStoreListResponse.DataBean) adapter.getData().get(position);
                showProgressBar();
                Bundle bundle = new Bundle();
                bundle.putString("shopId", dataBean.getId());
                startActivity(StoreInfoActivity.class, bundle);
            }
        });
        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CosStoreListResponse.DataBean dataBean = (CosStoreListResponse.DataBean) adapter.getData().get(position);
                showProgressBar();
                Bundle bundle = new Bundle();
                bundle.putString("shopId", dataBean.getId());
                startActivity(StoreInfoActivity.class, bundle);
            }
        });
        // Fills the header array only after ButterKnife has bound these views.
        sortButtonIds = new TextView[]{sortSales, sortPrice, sortNew, sortScore, tvStore};
        params = new HashMap<>();
        // With no category id, the category name is sent as a search keyword instead, so only one
        // of the two keys is ever set here.
        if (TextUtils.isEmpty(categoryId)) {
            params.put(KEY_WORD, categoryName);
        } else {
            params.put(CATEGORY_ID, categoryId);
        }
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        // Six items per page, starting at page 1.
        params.put(PAGE_SIZE, "6");
        params.put(PAGE_NUM, String.valueOf(pageIndex));
        mPresenter.findItems(params);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses this activity for a new category or keyword; shopId is not read again, so the
        // store filter from the first launch stays in effect.
        categoryName = intent.getStringExtra("categoryName");
        tvCategoryName.setText(categoryName);
        if (intent.hasExtra("categoryId")) {
            categoryId = intent.getStringExtra("categoryId");
        } else {
            // An empty id makes the check below send categoryName as the keyword.
            categoryId = "";
        }

        sortButtonIds = new TextView[]{sortSales, sortPrice, sortNew, sortScore, tvStore};
        // A new map drops any sort key from the previous query, while sortKey and defaultSort keep
        // their values, so a later tap on the same sort button counts as a repeat tap.
        params = new HashMap<>();
        if (TextUtils.isEmpty(categoryId)) {
            params.put(KEY_WORD, categoryName);
        } else {
            params.put(CATEGORY_ID, categoryId);
        }
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        params.put(PAGE_SIZE, "6");
        pageIndex = 1;
        params.put(PAGE_NUM, String.valueOf(pageIndex));
        // Shows the empty layout until showShopsItem gets the first page and decides what to
        // display.
        llEmptyShop.setVisibility(View.VISIBLE);
        shopsRecycleView.setVisibility(View.GONE);
        showProgressBar();
        mPresenter.findItems(params);
    }


    @Override
    protected void initEvents() {
        // A tap on a child view of a row fetches the item's spec info first; showItemDetail then
        // either adds it to the cart or opens its detail page.
        secondaryClassificationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectShopItem = (ShopItem) adapter.getData().get(position);
                mPresenter.findSpecInfoByItemId(selectShopItem.getItemId());

            }
        });

        secondaryClassificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showProgressBar();
                selectShopItem = (ShopItem) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("itemId", selectShopItem.getItemId());
                // activityType must hold a numeric string, or parseInt throws; type 4 opens the
                // group-booking page, every other type opens the normal detail page.
                if (Integer.parseInt(selectShopItem.getActivityType()) == 4) {
                    startActivity(GroupBookingDetailsActivity.class, bundle);
                } else {
                    startActivity(ShopDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 将状态栏占位视图的高度设为状态栏高度
     */
    @Override
    public void setStatusbar(Activity activity) {
        // 设置沉浸 style
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The height is set only on API 19 and above; below that the placeholder keeps its
            // layout size.
            View statusBar = findViewById(R.id.SecondarySysStatusBar);
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.height = getStatusHeight(activity);
            statusBar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setLeftButtonImage(int resourceId) {
        Drawable drawable = getResources().getDrawable(resourceId);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ivBack.setCompoundDrawables(drawable, null, null, null);
    }

    @OnClick({R.id.iv_back, R.id.shoppingCart, R.id.sortSales, R.id.sortNew, R.id.sortScore, R.id.sortPrice, R.id.switchType, R.id.tv_categoryName, R.id.tv_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.shoppingCart:
                startActivity(ShoppingCartActivity.class);
                break;
            case R.id.sortSales:
                changeSortType(sortSales, SALES);
                break;
            case R.id.sortNew:
                changeSortType(sortNew, ITEM_TIME);
                break;
            case R.id.sortScore:
                changeSortType(sortScore, GRADE);
                break;
            case R.id.sortPrice:
                changeSortType(sortPrice, PRICE);
                break;
            case R.id.switchType:
                // Going from list to grid sets adapter type 0 and two columns; going back sets
                // type 1 and one column. The adapter is attached again so rows are built anew for
                // the new layout.
                if (isHorizontal) {
                    secondaryClassificationAdapter.setType(0);
                    switchType.setBackground(getDrawable(R.mipmap.ic_type_vertical));
                    shopsRecycleView.setLayoutManager(new GridLayoutManager(SecondaryClassificationActivity.this, 2));
                    shopsRecycleView.setAdapter(secondaryClassificationAdapter);
                    isHorizontal = false;
                } else {
                    secondaryClassificationAdapter.setType(1);
                    switchType.setBackground(getDrawable(R.mipmap.ic_type_horizontal));
                    shopsRecycleView.setLayoutManager(new LinearLayoutManager(SecondaryClassificationActivity.this));
                    shopsRecycleView.setAdapter(secondaryClassificationAdapter);
                    isHorizontal = true;
                }
                break;
            case R.id.tv_categoryName:
                startActivity(SearchActivity.class);
                break;
            case R.id.tv_store:
                changeSortTypeStore(tvStore, STORE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showShopsItem(ShopsBean shopsBean) {
        // On page 1 an empty or null result shows the empty layout and ends load-more with the
        // footer hidden; any other page 1 result replaces the adapter data.
        if (pageIndex == 1) {
            if (shopsBean.getData() == null || shopsBean.getData().isEmpty()) {
                llEmptyShop.setVisibility(View.VISIBLE);
                shopsRecycleView.setVisibility(View.GONE);
                secondaryClassificationAdapter.loadMoreEnd(true);
            } else {
                llEmptyShop.setVisibility(View.GONE);
                shopsRecycleView.setVisibility(View.VISIBLE);
                secondaryClassificationAdapter.setNewData(shopsBean.getData());
            }
        } else {
            // Pages after the first are appended to what is already shown.
            secondaryClassificationAdapter.addData(shopsBean.getData());
        }
        secondaryClassificationAdapter.loadMoreComplete();
        // For example, with a page count of 3 the footer keeps loading after pages 1 and 2 and
        // shows its end state once page 3 arrives.
        if (shopsBean.getPageNum() == shopsBean.getPageCount()) {
            secondaryClassificationAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showItemDetail(ShopDetailsBean.DataBean dataBean) {
        // With exactly one SKU, one unit is added to the cart directly, using that SKU's info as
        // the item id; with more SKUs the user picks one on the detail page.
        if (dataBean.getSpecSku().size() == 1) {
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            addOrderItemsBean.setItemNum("1");
            addOrderItemsBean.setItemId(dataBean.getSpecSku().get(0).getSkuInfo());
            mPresenter.addToCart(addOrderItemsBean);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("itemId", selectShopItem.getItemId());
            if (Integer.parseInt(selectShopItem.getActivityType()) == 4) {
                startActivity(GroupBookingDetailsActivity.class, bundle);
            } else {
                startActivity(ShopDetailsActivity.class, bundle);
            }
        }
    }

    /**
     * Fills the store adapter, which changeSortTypeStore has already attached to the RecyclerView.
     */
    @Override
    public void showCosStoreList(List<CosStoreListResponse.DataBean> data) {
        if (data == null || data.isEmpty()) {
            shopsRecycleView.setVisibility(View.GONE);
            llEmptyShop.setVisibility(View.VISIBLE);

        } else {
            shopsRecycleView.setVisibility(View.VISIBLE);
            llEmptyShop.setVisibility(View.GONE);
            storeAdapter.setNewData(data);
        }
    }

    /**
     * Handles the four item sort buttons. Tapping a new field highlights it and sorts descending
     * ("1"). Tapping the same field again flips the direction only for price. Example: price tap
     * sets price=1, a second price tap sets price=0 with the ascending icon, then a sales tap
     * removes price and sets sales=1. A repeated sales tap leaves sales=1 and sends the same query
     * again.
     */
    private void changeSortType(View view, String sortKey) {
        // Puts the item adapter back in case the store list was showing.
        shopsRecycleView.setAdapter(secondaryClassificationAdapter);
        // Only one sort field sits in params at a time: the old key is removed before the new one
        // is recorded.
        if (!this.sortKey.equalsIgnoreCase(sortKey)) {
            params.remove(this.sortKey);
            this.sortKey = sortKey;
            for (TextView button : sortButtonIds) {
                if (button.getId() == view.getId()) {
                    button.setTextColor(getResources().getColor(R.color.themeGreen));
                    if (view.getId() == R.id.sortPrice) {
                        sortPriceImage.setBackground(getDrawable(R.mipmap.ic_price_sort_des));
                    } else {
                        sortPriceImage.setBackground(getDrawable(R.mipmap.ic_price_sort));
                    }
                } else {
                    button.setTextColor(getResources().getColor(R.color.black));
                }
            }
            defaultSort = "1";
        } else {
            if (view.getId() == R.id.sortPrice) {
                if (defaultSort.equals("1")) {
                    defaultSort = "0";
                    sortPriceImage.setBackground(getDrawable(R.mipmap.ic_price_sort_asc));
                } else {
                    defaultSort = "1";
                    sortPriceImage.setBackground(getDrawable(R.mipmap.ic_price_sort_des));
                }
            }
        }
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        params.put(this.sortKey, defaultSort);
        Log.e(TAG, "change " + sortKey + "__" + defaultSort);
        // Any sort change restarts from page 1, so showShopsItem replaces the list rather than
        // appending.
        pageIndex = 1;
        params.put(PAGE_NUM, String.valueOf(pageIndex));
        mPresenter.findItems(params);
    }

    /**
     * Switches the list to store results. It highlights the store button and records STORE as the
     * sort key, then asks for stores matching categoryName. Neither params nor pageIndex is used
     * or changed for this query.
     */
    private void changeSortTypeStore(View view, String sortKey) {
        shopsRecycleView.setAdapter(storeAdapter);
        if (!this.sortKey.equalsIgnoreCase(sortKey)) {
            params.remove(this.sortKey);
            this.sortKey = sortKey;
            for (TextView button : sortButtonIds) {
                if (button.getId() == view.getId()) {
                    button.setTextColor(getResources().getColor(R.color.themeGreen));
                    if (view.getId() == R.id.sortPrice) {
                        sortPriceImage.setBackground(getDrawable(R.mipmap.ic_price_sort_des));
                    } else {
                        sortPriceImage.setBackground(getDrawable(R.mipmap.ic_price_sort));
                    }
                } else {
                    button.setTextColor(getResources().getColor(R.color.black));
                }
            }
            defaultSort = "1";
        }
        mPresenter.queryShopInfo(categoryName);
    }

    /**
     * Maps a sort field to its own direction field and stores the new direction changeParamsMap
     * returns.
     */
    private void changeSort(String sort) {
        switch (sort) {
            case ITEM_TIME:
                itemTimeSort = changeParamsMap(ITEM_TIME, itemTimeSort);
                break;
            case SALES:
                salesSort = changeParamsMap(SALES, salesSort);
                break;
            case GRADE:
                gradeSort = changeParamsMap(GRADE, gradeSort);
                break;
            case PRICE:
                priceSort = changeParamsMap(PRICE, priceSort);
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the next direction for key. A new field starts at "1". The current field flips: "0"
     * becomes "1", and any other value becomes "0". Example: priceSort starts at "1", the first
     * price call while another key is active gives "1", and the next price call gives "0". The
     * chosen value is then sent as a fresh page 1 query.
     */
    private String changeParamsMap(String key, String data) {
        String tempValue;
        if (!this.sortKey.equalsIgnoreCase(key)) {
            params.remove(this.sortKey);
            this.sortKey = key;
            tempValue = DESCENDING_ORDER;
        } else if (data.equals(ASCENDING_ORDER)) {
            tempValue = DESCENDING_ORDER;
        } else {
            tempValue = ASCENDING_ORDER;
        }
        params.put(this.sortKey, tempValue);
        Log.e(TAG, "change " + key + "__" + tempValue);
        pageIndex = 1;
        params.put(PAGE_NUM, String.valueOf(pageIndex));
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        mPresenter.findItems(params);
        return tempValue;
    }

    /**
     * Asks for the next page with the current keyword or category, sort key and store filter still
     * in params; showShopsItem appends the result because pageIndex is now above 1.
     */
    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        params.put(PAGE_NUM, String.valueOf(pageIndex));
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        mPresenter.findItems(params);
    }
}
