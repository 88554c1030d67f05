/*
 * Shows one shop's goods as a paged list that can be filtered by goods group and reordered by the
 * sort bar. onCreateView reads the shop id from the arguments and binds the views. initViews asks
 * the presenter for the shop's groups, and initShopsGroups then picks either a dropdown or a side
 * list and requests page 1. Every later request (load-more, a group change, a sort change)
 * rebuilds the same parameter map from the shared state in pageNum, groupBean, priceSort and
 * salesSort. showShopsItem replaces or appends rows and advances pageNum. Add-to-cart fetches spec
 * info first, and showItemDetail then either adds the item directly or opens its detail page.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeGoodsSort;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ShopItemListAdapter;
import com.dd2007.app.aijiawuye.adapter.cos.SingleGroupTextAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.view.CustomLoadMoreView;
import com.dd2007.app.aijiawuye.view.popupwindow.CosStoreGoodsGroupPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreGoodsSortFragment extends BaseFragment<StoreGoodsSortContract.View, StoreGoodsSortPresenter> implements StoreGoodsSortContract.View {
    /**
     * Argument key that newInstance writes and onCreateView reads back as the shop id.
     */
    public static final String TYPE = "type";
    Unbinder unbinder;

    @BindView(R.id.goods_sort_recy)
    RecyclerView goodsSortRecy;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;
    @BindView(R.id.iv_inventory)
    ImageView ivInventory;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_sales)
    ImageView ivSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.ll_grouping)
    LinearLayout llGrouping;
    @BindView(R.id.tv_grouping)
    TextView tvGrouping;

    private View parentView;
    private SingleGroupTextAdapter groupAdapter;
    private String shopId;
    /**
     * The synthetic "全部" entry first, followed by the server's groups; stays null until
     * initShopsGroups runs.
     */
    private List<CosMainItemsGroupResponse.DataBean> groups;
    /**
     * Currently selected group, whose id is sent as groupId. It is null until a group is chosen or
     * the side list is built, so early requests carry no group filter.
     */
    private CosMainItemsGroupResponse.DataBean groupBean;

    private ShopItemListAdapter itemListAdapter;
    /**
     * Item whose child view was tapped last; showItemDetail reads it later, after the spec-info
     * reply, to open the right detail page.
     */
    ShopItem selectShopItem;
    /**
     * Created lazily on the first tap of the grouping bar and reused afterwards.
     */
    private CosStoreGoodsGroupPopup groupPopup;
    private final static String ASCENDING_ORDER = "0";//升序(库存、销量、价格)
    private final static String DESCENDING_ORDER = "1";//降序(库存、销量、价格)
    private final static String MOREN_ORDER = "-1";//默认(库存、销量、价格)
    /**
     * Sort states hold one of the three constants above; changeSortType keeps at most one of them
     * non-default.
     */
    private String inventorySort = MOREN_ORDER;
    private String salesSort = MOREN_ORDER;
    private String priceSort = MOREN_ORDER;
    /**
     * Next page to request. It is reset to 1 before every first-page request, and showShopsItem
     * advances it after each page that is not the last.
     */
    private int pageNum = 1;

    /**
     * The value passed in is the shop id, stored under TYPE.
     */
    public static StoreGoodsSortFragment newInstance(String type) {

        StoreGoodsSortFragment fragment = new StoreGoodsSortFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be present, so the fragment has to be created through newInstance,
        // otherwise getArguments() returns null here and this throws.
        shopId = getArguments().getString(TYPE);
        parentView = inflater.inflate(R.layout.fragment_store_goods_sort, container, false);
        // Binding must come before initViews, which uses recyclerView and the other bound views.
        unbinder = ButterKnife.bind(this, parentView);
        initViews();
        // Must run after initViews, because it attaches listeners to the itemListAdapter created
        // there.
        initEvents();
        return parentView;
    }

    /**
     * The group request's reply arrives in initShopsGroups, which issues the first goods request,
     * so the list stays empty until the groups are known.
     */
    @Override
    protected void initViews() {
        /**
         * 获取该店铺商品分类
         */
        mPresenter.findItemsGroup(shopId);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemListAdapter = new ShopItemListAdapter();
        // Shown by the adapter whenever its data list is empty, for example when a shop or group
        // has no goods.
        itemListAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_shop, null));
        itemListAdapter.setLoadMoreView(new CustomLoadMoreView());

        recyclerView.setAdapter(itemListAdapter);
    }

    @Override
    protected void initEvents() {
        itemListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch so that the asynchronous add-to-cart path can still
                // reach this item in showItemDetail.
                selectShopItem = (ShopItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_click_home:
                    case R.id.shopImage:
                        Bundle bundle = new Bundle();
                        bundle.putString("itemId", selectShopItem.getItemId());
                        // activityType is parsed as an int, and a value of 4 routes to the
                        // group-booking page; a non-numeric value throws NumberFormatException.
                        if (Integer.parseInt(selectShopItem.getActivityType()) == 4) {
                            startActivity(GroupBookingDetailsActivity.class, bundle);
                        } else {
                            startActivity(ShopDetailsActivity.class, bundle);
                        }
                        break;
                    case R.id.addCart:
                        /**
                         * 加入购物车
                         */
                        mPresenter.findSpecInfoByItemId(selectShopItem.getItemId());
                        break;
                }
            }
        });

        // Requests pageNum, which showShopsItem has already advanced. For example, after page 1 of
        // a result with pageCount 3, pageNum is 2, so this call fetches page 2.
        itemListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Map<String, String> params = new HashMap<>();
                params.put("pageSize", "6");
                params.put("shopId", shopId);
                params.put("pageNum", pageNum + "");

                //按价格排序
                if (!priceSort.equals(MOREN_ORDER))
                    params.put("price", priceSort);
                //按销量排序
                if (!salesSort.equals(MOREN_ORDER))
                    params.put("sales", salesSort);

                // groupId is sent only once a group is selected.
                if (groupBean != null)
                    params.put("groupId", groupBean.getId());
                mPresenter.findItems(params);
            }
        }, recyclerView);
    }

    @Override
    protected StoreGoodsSortPresenter createPresenter() {
        return new StoreGoodsSortPresenter(ClassName);
    }

    @OnClick({R.id.ll_inventory, R.id.ll_sales, R.id.ll_price, R.id.ll_grouping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_inventory://排序->库存
                changeSortType(ivInventory);
                break;
            case R.id.ll_sales://排序->销量
                changeSortType(ivSales);
                break;
            case R.id.ll_price://排序->价格
                changeSortType(ivPrice);
                break;
            case R.id.ll_grouping:
                // After initShopsGroups, groups always holds at least the "全部" entry, so this
                // check only blocks taps made before the groups have loaded.
                if (groups != null && !groups.isEmpty()) {
                    if (groupPopup == null) {
                        // Built once. The dismiss listener restores the window alpha to 1 after
                        // the 0.5 dimming applied below each time the popup opens.
                        groupPopup = new CosStoreGoodsGroupPopup(getContext(), groups, this);
                        groupPopup.setOnDismissListener(() -> {
                            AppTools.setWindowAttributes(getActivity(), 1f);
                        });
                    }
                    groupPopup.showAsDropDown(llGrouping, 0, 0);
                    AppTools.setWindowAttributes(getActivity(), 0.5f);
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and detaches the click listeners added by the binding.
        unbinder.unbind();
    }

    /**
     * The threshold counts only the server's groups, not "全部". With 2 groups, groups has 3 entries
     * and the dropdown is used; with 5, the side list shows 6 entries.
     */
    @Override
    public void initShopsGroups(List<CosMainItemsGroupResponse.DataBean> list) {
        /**
         * 分类少于4个时使用下拉分组，否则显示商品分类列表
         */
        groups = new ArrayList<>();
        CosMainItemsGroupResponse.DataBean topGroup = new CosMainItemsGroupResponse.DataBean();
        topGroup.setId("");
        topGroup.setGroupName("全部");
        groups.add(topGroup);
        groups.addAll(list);

        if (list.size() < 4) {
            llGrouping.setVisibility(View.VISIBLE);
            // In this branch groupBean stays null and neither sort nor group parameters are added,
            // so the first page is unfiltered.
            pageNum = 1;
            Map<String, String> params = new HashMap<>();
            params.put("pageSize", "6");
            params.put("shopId", shopId);
            params.put("pageNum", pageNum + "");
            mPresenter.findItems(params);
        } else {
            llGrouping.setVisibility(View.GONE);
            goodsSortRecy.setVisibility(View.VISIBLE);

            goodsSortRecy.setLayoutManager(new LinearLayoutManager(getContext()));
            groupAdapter = new SingleGroupTextAdapter(R.layout.shop_top_category_layout, getContext());
            groupAdapter.setType(1);
            goodsSortRecy.setAdapter(groupAdapter);
            groupAdapter.setNewData(groups);

            // Selects the "全部" entry, so this first request sends groupId with that entry's id.
            groupBean = groups.get(0);

            pageNum = 1;
            Map<String, String> params = new HashMap<>();
            params.put("shopId", shopId);
            params.put("pageSize", "6");
            params.put("pageNum", pageNum + "");
            //按价格排序
            if (!priceSort.equals(MOREN_ORDER))
                params.put("price", priceSort);
            //按销量排序
            if (!salesSort.equals(MOREN_ORDER))
                params.put("sales", salesSort);
            if (groupBean != null) {
                params.put("groupId", groupBean.getId());
            }
            mPresenter.findItems(params);
            // Tapping a group selects it, moves the highlight via updateClicks and reloads from
            // page 1 with the current price or sales sort.
            groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    groupBean = groupAdapter.getData().get(position);
                    groupAdapter.updateClicks(position);
                    pageNum = 1;
                    Map<String, String> params = new HashMap<>();
                    params.put("shopId", shopId);
                    params.put("pageSize", "6");
                    params.put("pageNum", pageNum + "");

                    //按价格排序
                    if (!priceSort.equals(MOREN_ORDER))
                        params.put("price", priceSort);
                    //按销量排序
                    if (!salesSort.equals(MOREN_ORDER))
                        params.put("sales", salesSort);

                    if (groupBean != null) {
                        params.put("groupId", groupBean.getId());
                    }
                    mPresenter.findItems(params);
                }
            });
        }
    }

    @Override
    public void showShopsItem(ShopsBean shopsBean) {
        // On page 1 the rows are replaced; on later pages they are appended, after the load-more
        // state is cleared so the adapter can request again.
        if (pageNum == 1) {
            itemListAdapter.setNewData(shopsBean.getData());
            itemListAdapter.loadMoreComplete();
        } else {
            itemListAdapter.loadMoreComplete();
            itemListAdapter.addData(shopsBean.getData());
        }

        // With pageCount 3, the reply to page 3 leaves pageNum at 3 and ends load-more. An empty
        // result with pageCount 0 ends load-more on page 1.
        if (pageNum >= shopsBean.getPageCount()) {
            itemListAdapter.loadMoreEnd();
        } else {
            pageNum++;
        }
    }

    @Override
    public void setStoreGroup(CosMainItemsGroupResponse.DataBean dataBean) {
        // Called with the chosen group. dataBean must be non-null because its name is read at
        // once; the label is updated and the list reloads from page 1.
        groupBean = dataBean;
        tvGrouping.setText(groupBean.getGroupName());

        pageNum = 1;
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("pageSize", "6");
        params.put("pageNum", pageNum + "");

        //按价格排序
        if (!priceSort.equals(MOREN_ORDER))
            params.put("price", priceSort);
        //按销量排序
        if (!salesSort.equals(MOREN_ORDER))
            params.put("sales", salesSort);

        if (groupBean != null) {
            params.put("groupId", groupBean.getId());
        }
        mPresenter.findItems(params);
    }

    @Override
    public void showItemDetail(ShopDetailsBean.DataBean data) {
        // Exactly one SKU means one unit is added with that SKU's skuInfo as itemId. Zero or
        // several SKUs open the detail page of the tapped item, where a spec can be picked.
        if (data.getSpecSku().size() == 1) {
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            addOrderItemsBean.setItemNum("1");
            addOrderItemsBean.setItemId(data.getSpecSku().get(0).getSkuInfo());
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

    //排序类型，同时只能有一个排序方式，并且记录相应的排序升降序排列
    private void changeSortType(ImageView imageView) {
        // Inventory and price toggle: from the default or ascending state a tap gives descending,
        // and the next tap gives ascending. Sales always becomes descending. In every case the
        // other two sort states and icons are reset to the default.
        switch (imageView.getId()) {
            case R.id.iv_inventory:
                if (inventorySort.equals(DESCENDING_ORDER)) {
                    inventorySort = ASCENDING_ORDER;
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc));
                } else {
                    inventorySort = DESCENDING_ORDER;
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                }
                tvInventory.setTextColor(getResources().getColor(R.color.themeGreen));
                tvSales.setTextColor(getResources().getColor(R.color.black_66));
                tvPrice.setTextColor(getResources().getColor(R.color.black_66));
                //销量，价格设为默认
                ivSales.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                salesSort = MOREN_ORDER;
                priceSort = MOREN_ORDER;
                break;
            case R.id.iv_sales:
                salesSort = DESCENDING_ORDER;
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));

                tvSales.setTextColor(getResources().getColor(R.color.themeGreen));
                tvInventory.setTextColor(getResources().getColor(R.color.black_66));
                tvPrice.setTextColor(getResources().getColor(R.color.black_66));
                //库存，价格设为默认
                ivInventory.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivPrice.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                inventorySort = MOREN_ORDER;
                priceSort = MOREN_ORDER;
                break;
            case R.id.iv_price:
                if (priceSort.equals(DESCENDING_ORDER)) {
                    priceSort = ASCENDING_ORDER;
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_asc));
                } else {
                    priceSort = DESCENDING_ORDER;
                    imageView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort_des));
                }
                tvPrice.setTextColor(getResources().getColor(R.color.themeGreen));
                tvInventory.setTextColor(getResources().getColor(R.color.black_66));
                tvSales.setTextColor(getResources().getColor(R.color.black_66));
                //库存，销量设为默认
                ivInventory.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                ivSales.setImageDrawable(getResources().getDrawable(R.mipmap.ic_price_sort));
                inventorySort = MOREN_ORDER;
                salesSort = MOREN_ORDER;
                break;
        }
        // Any sort change restarts paging at 1, so the reply replaces the list instead of
        // appending to it.
        pageNum = 1;
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "6");
        params.put("shopId", shopId);
        params.put("pageNum", pageNum + "");

        //按价格排序
        if (!priceSort.equals(MOREN_ORDER))
            params.put("price", priceSort);
        //按销量排序
        if (!salesSort.equals(MOREN_ORDER))
            params.put("sales", salesSort);

        if (groupBean != null)
            params.put("groupId", groupBean.getId());
        mPresenter.findItems(params);
    }
}
