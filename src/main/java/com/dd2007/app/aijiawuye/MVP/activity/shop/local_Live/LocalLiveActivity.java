/*
 * Shows a paged shop list with a banner and an icon grid, plus two drop-down filters: server
 * categories and a fixed distance list. initViews checks location services and either asks the
 * user through toOpenGPS or starts the icon, category and first-page requests. Replies come back
 * through getQueryShopIconList, getGetCategory and getQueryShopLocalLifeData, which fill the
 * banner, grid, category list and shop list. Every list request goes through
 * setQueryShopLocalLifeData with page size "10". A filter choice or a search resets pageNum to 1,
 * so the reply replaces the list instead of being appended.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.local_Live;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.shop.secondary_classification_shop.SecondaryClassificationActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListMainHomeTypeAdapter;
import com.dd2007.app.aijiawuye.adapter.LocalLiveAdapter;
import com.dd2007.app.aijiawuye.adapter.LocalLivePopupTextAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MainHomeTypeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryShopIconListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryShopListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopCategoryBean;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ui.BannerGlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.transformer.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop list with category and distance filters, a banner and an icon grid. pageNum, categoryId,
 * types and NoLocation, or the search term after a search, together make up the current query.
 */
public class LocalLiveActivity extends BaseActivity<LocalLiveContract.View, LocalLivePresenter> implements LocalLiveContract.View
{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_all_shop)
    LinearLayout llAllShop;
    @BindView(R.id.img_all_shop)
    ImageView imgAllShop;
    @BindView(R.id.ll_nearby)
    LinearLayout llNearby;
    @BindView(R.id.img_nearby)
    ImageView imgNearby;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_banner_layout)
    LinearLayout llBannerLayout;
    @BindView(R.id.tv_all_shop_name)
    TextView tvAllShopName;
    @BindView(R.id.tv_nearby_name)
    TextView tvNearbyName;


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.type_recyclerview)
    RecyclerView typeRecyclerview;
    /**
     * Filled by getQueryShopIconList and never cleared, so a second icon reply appends to the
     * entries already here.
     */
    List<MainHomeTypeBean> typeBeans = new ArrayList<>();

    private LocalLiveAdapter adapter;
    private ListMainHomeTypeAdapter typeAdapter;
    /**
     * Page last requested, starting at 1. Load-more increments it before asking, and the list
     * callback compares it with the page count.
     */
    private int pageNum=1;
    private List<QueryShopIconListBean.DataBean.IconLiCollBean> iconLiColl;
    private List<QueryShopIconListBean.DataBean.IconCollBean> iconColl;
    /**
     * Category list from getGetCategory with the all-shops entry at index 0. It stays null until
     * that reply arrives, so the category drop-down doesn't open before then.
     */
    private List<ShopCategoryBean.DataBean> data;
    /**
     * Fixed distance options from nearbyAddData; the chosen entry's id, "0" to "5", is sent as
     * types.
     */
    private List<ShopCategoryBean.DataBean> nearbyData=new ArrayList<>();
    /**
     * Empty means no category filter, the same id the all-shops entry carries.
     */
    private String categoryId = "";
    /**
     * Id of the chosen distance option; "0" matches the first nearbyData entry, which starts
     * selected.
     */
    private String types="0";
    /**
     * Empty while location is on; otherwise holds a fixed marker string. It is sent as the first
     * argument of every list request.
     */
    private String NoLocation="";
    /**
     * Set by a search and cleared by a filter choice. While true, load-more sends searchKey with
     * an empty category and types "0" instead of the filter values.
     */
    private boolean isSearch=false;
    private String searchKey="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_local_live);
        setBackNet(false);
    }

    @Override
    protected LocalLivePresenter createPresenter() {
        return new LocalLivePresenter(ClassName);
    }

    @Override
    protected void initViews() {
        hideTopBar(true);
        setStatusbar(this);
        // Without location services, either ask the user to enable them or load data without a location
       boolean locationEnabled = isLocationEnabled(LocalLiveActivity.this);
        if (!locationEnabled) {
            // toOpenGPS stores false here when the user cancels, so while that stored value stays
            // false the prompt is skipped and data loads without location.
            if (DDSP.getIsLocation()){
                // No requests start here. Loading begins only from the dialog's cancel button; the
                // other button finishes the activity.
                toOpenGPS(LocalLiveActivity.this);
            }else{
                NoLocation="\u672a\u5f00\u542f\u5b9a\u4f4d-\u4e14\u6ca1\u6709\u6536\u8d27\u5730\u5740";
                mPresenter.setQueryShopIconList();
                mPresenter.setGetCategory();
                // First page, with the third argument, the search term, left empty.
                mPresenter.setQueryShopLocalLifeData(NoLocation, categoryId, "", types, pageNum + "", "10");
                // nearbyAddData appends to nearbyData, so each path calls it once to avoid
                // duplicate distance entries.
                nearbyAddData();
            }
        } else {
            NoLocation="";
            mPresenter.setQueryShopIconList();
            mPresenter.setGetCategory();
            mPresenter.setQueryShopLocalLifeData(NoLocation, categoryId, "", types, pageNum + "", "10");
            nearbyAddData();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LocalLiveAdapter(this);
        // The adapter shows this view when the list is empty, for example when page 1 returns no
        // shops.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_data, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the six distance options with ids "0" to "5". Only the first is marked selected,
     * matching the initial types value "0".
     */
    private void nearbyAddData() {
        nearbyData.add(new ShopCategoryBean.DataBean());
        nearbyData.add(new ShopCategoryBean.DataBean());
        nearbyData.add(new ShopCategoryBean.DataBean());
        nearbyData.add(new ShopCategoryBean.DataBean());
        nearbyData.add(new ShopCategoryBean.DataBean());
        nearbyData.add(new ShopCategoryBean.DataBean());
        nearbyData.get(0).setCategory_name("\u9644\u8fd1");
        nearbyData.get(0).setCategory_id("0");
        nearbyData.get(0).setSelected(true);
        nearbyData.get(1).setCategory_name("500m");
        nearbyData.get(1).setCategory_id("1");
        nearbyData.get(1).setSelected(false);
        nearbyData.get(2).setCategory_name("1km");
        nearbyData.get(2).setCategory_id("2");
        nearbyData.get(2).setSelected(false);
        nearbyData.get(3).setCategory_name("3km");
        nearbyData.get(3).setCategory_id("3");
        nearbyData.get(3).setSelected(false);
        nearbyData.get(4).setCategory_name("5km");
        nearbyData.get(4).setCategory_id("4");
        nearbyData.get(4).setSelected(false);
        nearbyData.get(5).setCategory_name("10km");
        nearbyData.get(5).setCategory_id("5");
        nearbyData.get(5).setSelected(false);
    }

    @Override
    protected void initEvents() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page keeps the current filters, or the search term while isSearch is
                // set. Because pageNum is then above 1, the callback appends the result.
                pageNum++;
                mPresenter.setQueryShopLocalLifeData(NoLocation, isSearch ? "" : categoryId, isSearch ? searchKey : "", isSearch ? "0" : types, pageNum + "", "10");
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the activity's list adapter, not the callback parameter, and passes the
                // shop's id under "shopId".
                QueryShopListBean.DataBean dataBean = (QueryShopListBean.DataBean) LocalLiveActivity.this.adapter.getData().get(position);
                Bundle bundle=new Bundle();
                bundle.putString("shopId",dataBean.getId());
                startActivity(StoreInfoActivity.class,bundle);
            }
        });
        // These values are only logged. Reading indexes 0 and 1 needs getLatAndLng to return at
        // least two entries.
        String addrStr = BaseApplication.getInstance().getAddrStr();
        String s = BaseApplication.getInstance().getAddrStr().replaceAll("-", "");
        Log.e("TAG",addrStr);
        Log.e("TAG",s);
        String[] latAndLng = BaseApplication.getInstance().getLatAndLng();
        Log.e("TAG",latAndLng[0]+"======= "+latAndLng[1]);

    }

    @OnClick({R.id.img_back, R.id.ll_all_shop, R.id.ll_nearby,R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_all_shop:
                imgAllShop.setImageResource(R.mipmap.ic_drop_down_black);
                // Before the category reply arrives, data is null; the arrow changes but no popup
                // opens.
                if(null!=data){
                    pop(data, 0);
                }
                break;
            case R.id.ll_nearby:
                imgNearby.setImageResource(R.mipmap.ic_drop_down_black);
                // The distance list is built in initViews or the dialog's cancel path, so it is
                // ready whenever location handling has finished.
                pop(nearbyData,1);
                break;
            case R.id.tv_search:
                // A search starts at page 1 so its result replaces the list. It sends no category
                // and types "0", but categoryId and types keep their values for later filter
                // choices.
                pageNum=1;
                String serach = etSearch.getText().toString();
                isSearch=true;
                searchKey=serach;
                mPresenter.setQueryShopLocalLifeData(NoLocation, "", serach, "0",pageNum+"","10");
                break;
        }
    }

    /**
     * Shows a drop-down list below the filter bar; type 0 filters by category, type 1 by distance.
     */
    public void pop(List<ShopCategoryBean.DataBean> data,int type){
        View v= LayoutInflater.from(getContext()).inflate(R.layout.recyclerview,null);
        // Full screen width, and only as tall as its list.
        final PopupWindow popupWindow=new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is needed for outside touches to dismiss the popup
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // Dim the list while the popup is shown
        recyclerView.setAlpha(0.5f);
        popupWindow.setFocusable(true);
        // Both drop-downs are anchored under the all-shops button, so they open in the same place.
        popupWindow.showAsDropDown(llAllShop);
        // Restore the list and arrow icons when the popup closes
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                recyclerView.setAlpha(1.0f);
                llBannerLayout.setVisibility(View.VISIBLE);
                typeRecyclerview.setVisibility(View.VISIBLE);
                imgNearby.setImageResource(R.mipmap.right_go_text);
                imgAllShop.setImageResource(R.mipmap.right_go_text);
            }
        });
        RecyclerView popupRecyclerView=v.findViewById(R.id.recyclerview);
        popupRecyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        popupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        LocalLivePopupTextAdapter adapter = new LocalLivePopupTextAdapter();
        popupRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any pick starts a new query at page 1 and leaves search mode, so the reply
                // replaces the list.
                pageNum=1;
                isSearch=false;
                ShopCategoryBean.DataBean dataBean = (ShopCategoryBean.DataBean) adapter.getData().get(position);
                // type chooses which filter the picked id fills, and the other filter keeps its
                // last value. The two therefore combine, e.g. a category id together with types
                // "2" for 1km.
                if(type==0){
                    tvAllShopName.setText(dataBean.getCategory_name());
                    categoryId = dataBean.getCategory_id();
                }else if(type==1){
                    tvNearbyName.setText(dataBean.getCategory_name());
                    types=dataBean.getCategory_id();
                }
                mPresenter.setQueryShopLocalLifeData(NoLocation, categoryId, "", types, pageNum+"", "10");
                List<ShopCategoryBean.DataBean> data = adapter.getData();
                // Marks only the clicked entry as selected, so the popup adapter can show the
                // current choice.
                for (int i = 0; i < data.size(); i++) {
                    if (i!=position) {
                        data.get(i).setSelected(false);
                    }else{
                        data.get(i).setSelected(true);
                    }
                }
                popupWindow.dismiss();
            }
        });
        adapter.setNewData(data);
    }

    @Override
    public void getQueryShopLocalLifeData(QueryShopListBean queryShopListBean) {
        // Page 1 replaces the list and later pages are appended. Calling loadMoreComplete ends the
        // pending load-more state either way.
        if(pageNum==1){
            adapter.setNewData(queryShopListBean.getData());
            adapter.loadMoreComplete();
        }else{
            adapter.loadMoreComplete();
            adapter.addData(queryShopListBean.getData());
        }
        // Stops further load-more once the last page is reached, e.g. pageNum 3 with a page count
        // of 3.
        if(pageNum>=queryShopListBean.getPageCount()){
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getQueryShopIconList(QueryShopIconListBean queryShopIconListBean) {
        // When the banner list is null, the banner is skipped but the icon grid is still built.
        iconLiColl = queryShopIconListBean.getData().getIconLiColl();
        if(iconLiColl!=null){
            List<String> path= new ArrayList<>();
            for (int i=0;i<iconLiColl.size();i++){
                String imagePath = iconLiColl.get(i).getImagePath();
                // Entries without an image path are left out of the banner.
                if(!TextUtils.isEmpty(imagePath)){
                    path.add(imagePath);
                }
            }
            banner.setImages(path);
            banner.setImageLoader(new BannerGlideImageLoader());
            banner.setDelayTime(4000);
            banner.setPageTransformer(true,new DepthPageTransformer());
            banner.start();
        }
        iconColl = queryShopIconListBean.getData().getIconColl();
        // Holds only the icons that have a path, in the same order they are added to typeBeans. A
        // grid position then maps to the right icon: if the second icon has no path, position 1 is
        // the third icon.
        final List<QueryShopIconListBean.DataBean.IconCollBean> shownIcons = new ArrayList<>();
        for (int i = 0; i < iconColl.size(); i++) {
            QueryShopIconListBean.DataBean.IconCollBean iconCollBean = iconColl.get(i);
            if(!TextUtils.isEmpty(iconCollBean.getIconPath())){
                // The grid adapter gets the name and icon path joined by a comma in one string.
                typeBeans.add(new MainHomeTypeBean(0, iconCollBean.getCategory_name() + "," + iconCollBean.getIconPath()));
                shownIcons.add(iconCollBean);
            }
        }
        // Five icons per row.
        typeRecyclerview.setLayoutManager(new GridLayoutManager(this, 5));
        typeRecyclerview.setNestedScrollingEnabled(false);
        typeAdapter = new ListMainHomeTypeAdapter(typeBeans, this, 1);
        typeRecyclerview.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the second-level category screen with the icon's name and id.
                QueryShopIconListBean.DataBean.IconCollBean iconCollBean = shownIcons.get(position);
                Intent intent=new Intent(LocalLiveActivity.this.getContext(), SecondaryClassificationActivity.class);
                intent.putExtra("categoryName",iconCollBean.getCategory_name());
                intent.putExtra("categoryId",iconCollBean.getCategory_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Stores the categories with a selected "all shops" entry put first.
     */
    @Override
    public void getGetCategory(ShopCategoryBean shopCategoryBean) {
        // The all-shops entry is put in front through the new list d, which is then copied back
        // into the server's list. data stays the same list object, now one entry longer.
        data = shopCategoryBean.getData();
        List<ShopCategoryBean.DataBean> d=new ArrayList<>();
        ShopCategoryBean.DataBean dataBean=new ShopCategoryBean.DataBean();
        dataBean.setSelected(true);
        dataBean.setCategory_id("");
        dataBean.setCategory_name("\u5168\u90e8\u5e97\u94fa");
        d.add(dataBean);
        d.addAll(data);
        data.clear();
        data.addAll(d);
    }

    /**
     * Whether location services are turned on.
     */
    public static boolean isLocationEnabled(Context context) {
        // From KitKat on, the location mode is read, and a missing setting counts as off. Older
        // versions count any non-empty allowed-provider string as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {

                int locationMode = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Asks the user to enable location; on cancel the data is loaded without a location.
     */
    public void toOpenGPS(final Activity activity) {
        // Cancel runs the same loading as the no-location branch of initViews and stores false, so
        // later visits skip this prompt. The other button leaves this screen for the system
        // location settings.
        new AlertDialog.Builder(activity)
                .setTitle("\u63d0\u793a")
                .setMessage("\u8bf7\u6253\u5f00\u5b9a\u4f4d\u4ee5\u83b7\u53d6\u5468\u56f4\u5e97\u94fa\u4fe1\u606f\uff01")
                .setNegativeButton("\u53d6\u6d88",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                NoLocation="\u672a\u5f00\u542f\u5b9a\u4f4d-\u4e14\u6ca1\u6709\u6536\u8d27\u5730\u5740";
                                mPresenter.setQueryShopIconList();
                                mPresenter.setGetCategory();
                                mPresenter.setQueryShopLocalLifeData(NoLocation, categoryId, "", types, pageNum + "", "10");
                                nearbyAddData();
                                DDSP.setIsLocation(false);

                            }
                        })
                .setPositiveButton("\u53bb\u5f00\u542f",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // This screen closes before settings open, so it must be opened
                                // again to load shops with location on.
                                finish();
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                activity.startActivity(intent);
                                dialog.dismiss();
                            }
                        }).show();
    }

}
