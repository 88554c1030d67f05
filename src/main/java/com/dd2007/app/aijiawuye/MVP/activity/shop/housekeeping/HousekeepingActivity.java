/*
 * Shows a paged list of shops with a five-column grid of category icons above it, sorted by
 * distance or by sales, filtered by search text and scoped by location or a chosen delivery
 * address. Every list request goes through the presenter with the shared fields userAreaId,
 * distance, sales and pageNum, and results come back through the contract's View methods. pageNum
 * is reset to 1 for each new query and raised for load-more; the list callback reads it to decide
 * whether to replace or append rows. userAreaId selects which request the model sends: empty means
 * device coordinates, a fixed marker string means no location, and anything else is a delivery
 * address id.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.housekeeping;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.ReceivingAddressActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.secondary_classification_shop.SecondaryClassificationActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.HousekeepingAdapter;
import com.dd2007.app.aijiawuye.adapter.ListMainHomeTypeAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MainHomeTypeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryShopIconListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryShopListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;
import com.dd2007.app.aijiawuye.tools.DDSP;

import java.util.ArrayList;
import java.util.List;

public class HousekeepingActivity extends BaseActivity<HousekeepingContract.View,HousekeepingPresenter> implements HousekeepingContract.View {

    @BindView(R.id.type_recyclerview)
    RecyclerView typeRecyclerview;
    @BindView(R.id.img_imgae)
    ImageView imgImgae;
    @BindView(R.id.img_distance)
    ImageView imgDistance;
    @BindView(R.id.ll_distance)
    LinearLayout llDistance;
    @BindView(R.id.img_sales)
    ImageView imgSales;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Kept so a tap on the icon grid can map its position back to the bean that holds the category
     * id; typeBeans is built from it in the same order.
     */
    private List<QueryShopIconListBean.DataBean.IconCollBean> iconColl;
    List<MainHomeTypeBean> typeBeans = new ArrayList<>();    //上排类型列表数据
    private ListMainHomeTypeAdapter typeAdapter; //上排类型列表
    private HousekeepingAdapter adapter;
    /**
     * One-based page number, sent as a decimal string; page 1 replaces the list and any higher
     * page appends to it.
     */
    private int pageNum = 1;
    /**
     * Either "asc", "desc", or "" while sales sorting is active; it starts as "asc", so the first
     * load is sorted by distance.
     */
    private String distance="asc";   //距离 正序 逆序
    private String sales="";  //销量字段

    /**
     * Empty means use the device coordinates; the marker string means no location and no address;
     * any other value is sent as the address id.
     */
    private String userAreaId = "";   //用户收货地址id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_housekeeping);
        setBackNet(false);
    }

    @Override
    protected HousekeepingPresenter createPresenter() {
        return new HousekeepingPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        //设置背景色
        top_bar.setBackgroundColor(Color.parseColor("#FFFFFF"));

        //判断gps是否开启
        boolean locationEnabled = isLocationEnabled(HousekeepingActivity.this);
        // Location on: empty id, so the model sends coordinates. Location off with the stored flag
        // still set: only the dialog is shown, and nothing loads until the user answers it.
        // Location off with the flag cleared: the marker is used, and the saved address is
        // requested alongside the list.
        if(locationEnabled){
            userAreaId = "";  //userAreaId 为空
            mPresenter.getQueryShopHomeBusinessData(userAreaId,"",distance,sales,""+pageNum);   //获取门店数据
            mPresenter.setQueryShopIconList();   //设置上部图标
        }else {  //gps未开启
            if (DDSP.getIsLocation()) {//仍需提示开启定位
                toOpenGPS(HousekeepingActivity.this);  //禁用状态调用gps开启功能
            } else {
                userAreaId = "未开启定位-且没有收货地址";  //判断gps是否开启，没开启附带一个标识
                // If an address comes back, setUserAddress swaps in its id and reloads page 1,
                // replacing this marker-based result.
                mPresenter.getUserAddress();   //获取用户地址
                mPresenter.getQueryShopHomeBusinessData(userAreaId,"",distance,sales,""+pageNum);
                mPresenter.setQueryShopIconList();   //设置上部图标
            }
        }

        //图片
        Glide.with(this).load("https://cos.shop.example/staticImg/banners/setshop.png").into(imgImgae);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HousekeepingAdapter(this);
        // The empty-data layout is what the adapter shows when a response has no rows.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data,null));
        recyclerView.setAdapter(adapter);

        // The label starts with the location description; setUserAddress later replaces it with
        // the last part of an address.
        String s = BaseApplication.getInstance().getLocationDescribe();  //拿到当前的地址 显示到距离上
        tvDistance.setText(s);

    }

    @Override
    protected void initEvents() {
        //recyclerview 上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so the list callback sees a page above 1 and appends
                // instead of replacing.
                pageNum++;
                // Load-more keeps the current search text, whereas the sort clicks send "" as the
                // condition.
                mPresenter.getQueryShopHomeBusinessData(userAreaId,etSearch.getText().toString(),distance,sales,""+pageNum);
            }
        },recyclerView);

        //recyclerview 的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's list adapter field, which the parameter of the same
                // name hides.
                QueryShopListBean.DataBean dataBean = HousekeepingActivity.this.adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("shopId",dataBean.getId()); //商铺id
                startActivity(StoreInfoActivity.class,bundle);   //商铺信息页面
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key restarts at page 1 so the reply replaces the current rows.
                    pageNum = 1;
                    String content = etSearch.getText().toString();
                    mPresenter.getQueryShopHomeBusinessData(userAreaId, content,distance,sales,""+pageNum);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Returning false leaves the key event to the editor's default handling.
                return false;
            }
        });


        //搜索
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends a fresh page-1 request with the whole current text, so
                // each keystroke reloads the list.
                pageNum = 1;
                String content = etSearch.getText().toString();
                mPresenter.getQueryShopHomeBusinessData(userAreaId,content,distance,sales,""+pageNum);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    //------------------------------------联网数据获取
    //拿到上部图标类型
    @Override
    public void getQueryShopIconList(QueryShopIconListBean bean) {
        iconColl = bean.getData().getIconColl();
        //循环遍历 设置数据
        for (int i=0;i<iconColl.size();i++){
            QueryShopIconListBean.DataBean.IconCollBean collBean = iconColl.get(i);
            // Each grid entry packs the category name and icon path into one comma-joined string,
            // for example "name,path".
            typeBeans.add(new MainHomeTypeBean(0, collBean.getCategory_name()+","+collBean.getIconPath()));
        }
        // Five columns; nested scrolling is off so the grid scrolls with the page and not on its
        // own.
        typeRecyclerview.setLayoutManager(new GridLayoutManager(HousekeepingActivity.this,5));
        typeRecyclerview.setNestedScrollingEnabled(false);

        typeAdapter = new ListMainHomeTypeAdapter(typeBeans, HousekeepingActivity.this,1);
        typeRecyclerview.setAdapter(typeAdapter);

        //点击事件
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes iconColl directly, which relies on typeBeans having been
                // filled from iconColl in the same order.
                QueryShopIconListBean.DataBean.IconCollBean collBean = iconColl.get(position);
                Intent intent = new Intent(getContext(), SecondaryClassificationActivity.class);
                intent.putExtra("categoryName", collBean.getCategory_name());
                intent.putExtra("categoryId", collBean.getCategory_id());
                startActivity(intent);
            }
        });
    }

    //获取门店列表数据
    @Override
    public void getQueryShopHomeBusinessData(QueryShopListBean bean) {
        // pageNum chooses between the two paths: 1 replaces the data, and anything higher appends
        // it after finishing the load-more spinner.
        if (pageNum==1){
            adapter.setNewData(bean.getData());  //替换数据
            adapter.loadMoreComplete();
        }else {
            adapter.loadMoreComplete();  //加载完成
            adapter.addData(bean.getData());
        }
        // Stops further load-more once the last page is reached. With pageCount 2, page 1 leaves
        // load-more on and page 2 ends it; with pageCount 0, page 1 ends it at once.
        if (pageNum>=bean.getPageCount()){
            adapter.loadMoreEnd();  //加载完全部数据 没有下一条
        }
    }

    //设置地址
    @Override
    public void setUserAddress(UserAddressResponse.DataBean bean) {
        // A null address changes nothing and keeps the previous id and label.
        if (bean!=null){
            userAreaId = bean.getId();
            String add = bean.getDetialAddress();  //地址信息
            // Only the text after the last "-" is shown: "A-B-C" shows "C", and a string with no
            // "-" is shown whole.
            String[] split = add.split("-");
            tvDistance.setText(split[split.length-1]);  //地址填入
            pageNum = 1;
            // Reloads from page 1 without search text; a non-empty, non-marker id makes the model
            // send userAreaId instead of coordinates.
            mPresenter.getQueryShopHomeBusinessData(userAreaId,"",distance,sales,""+pageNum);
        }
    }

    @Override
    public void setTvDistance() {   //设置提示语
        // Shown in the address label, which opens the address picker when tapped.
        tvDistance.setText("暂无收货地址，请点击添加");
    }


    //----------------------------------点击监听
    @OnClick({R.id.ll_distance, R.id.ll_sales, R.id.tv_distance,R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_distance:   //距离
                // Selecting distance clears the sales sort, so at most one of the two sort fields
                // is non-empty.
                imgSales.setImageResource(R.mipmap.ic_price_sort);   //销量切换
                sales = "";
                // Cycles off→asc→desc→asc. Turning distance on turns sales off and resets its
                // icon. The request restarts at page 1 with no search text.
                if (distance.equals("")||distance.equals("desc")){
                    imgDistance.setImageResource(R.mipmap.ic_price_sort_asc);
                    distance = "asc";
                }else if (distance.equals("asc")){
                    imgDistance.setImageResource(R.mipmap.ic_price_sort_des);
                    distance = "desc";
                }
                pageNum = 1;
                mPresenter.getQueryShopHomeBusinessData(userAreaId,"",distance,sales,""+pageNum);
                break;
            case R.id.ll_sales:    //销量
                // Mirror of the distance case: choosing sales clears the distance sort and resets
                // its icon.
                imgDistance.setImageResource(R.mipmap.ic_price_sort);   //距离键被切换
                distance = "";
                // Cycles off→asc→desc→asc, then reloads page 1 with no search text.
                if (sales.equals("")||sales.equals("desc")){
                    imgSales.setImageResource(R.mipmap.ic_price_sort_asc);
                    sales = "asc";
                }else if (sales.equals("asc")){
                    imgSales.setImageResource(R.mipmap.ic_price_sort_des);
                    sales = "desc";
                }
                pageNum = 1;
                mPresenter.getQueryShopHomeBusinessData(userAreaId,"",distance,sales,""+pageNum);
                break;
            case R.id.tv_distance:  //距离显示区域
                Intent i = new Intent(this,ReceivingAddressActivity.class);
                // The request code is not checked in onActivityResult; only the result code and
                // the extras decide what happens.
                startActivityForResult(i,10001);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    //接收跳转页面返回值  判断地址位置
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty return leaves the address state untouched.
        if (data==null){ return; }
        if (resultCode == Activity.RESULT_OK){
            // A single "userAddress" extra goes through setUserAddress and reloads the list. An
            // "addresses" list that is null or empty only sets the id to null; because
            // TextUtils.isEmpty treats null as empty, the next request falls back to coordinates.
            if (data.hasExtra("userAddress")){
                UserAddressResponse.DataBean bean = (UserAddressResponse.DataBean) data.getSerializableExtra("userAddress");  //此处的值为Serializable类型
                setUserAddress(bean);
            }else if (data.hasExtra("addresses")){
                List<UserAddressResponse.DataBean> addresses = (List<UserAddressResponse.DataBean>) data.getSerializableExtra("addresses");
                if (addresses==null){   //清空地址的时候
                    userAreaId=null;
                }else if (addresses.isEmpty()){
                    userAreaId=null;
                }
            }
        }
    }


    /**
     * 判断定位功能是否开启
     *
     * @param context 上下文
     * @return true 表示开启
     */
    public static boolean isLocationEnabled(Context context) {
        // From KitKat onward, reads LOCATION_MODE, and a missing setting counts as off. Older
        // versions count location as on when the allowed-providers string is non-empty.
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
     * 未开启定位弹出dialog
     */
    public void toOpenGPS(final Activity activity) {
        // Cancel takes the same no-location path that initViews uses and clears the stored flag;
        // "go enable" closes this page and opens the system location settings.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("请打开定位以获取周围店铺信息！");
        normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                userAreaId = "未开启定位-且没有收货地址";  //判断gps是否开启，没开启附带一个标识
                mPresenter.getUserAddress();   //获取用户地址
                mPresenter.getQueryShopHomeBusinessData(userAreaId,"",distance,sales,""+pageNum);
                mPresenter.setQueryShopIconList();   //设置上部图标
                // With the flag cleared, later runs of initViews skip this dialog and go straight
                // to the marker branch.
                DDSP.setIsLocation(false);
            }
        });
        normalDialog.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The page closes before settings open, so the location check runs again only when
                // the page is opened anew.
                finish();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });
        normalDialog.show();
    }

}
