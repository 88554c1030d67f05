/*
 * Binds rows of shops from LikeInfoResponse.DataBean items, showing name, rating, rebate and
 * coupon badges, distance, image and a nested vertical list of the shop's products. Each bind
 * creates a fresh ListMainHomeShopGoodsAdapter, gives it the row's adapter position and attaches a
 * click listener to it. That listener uses the stored position to find the parent shop in this
 * adapter's data. Two kinds of tap open the WebShop screen: the pay-bill button passes a URL built
 * from shop, user and house fields, and a product tap passes a bundle built once per product and
 * kept on the product item.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.activity.WebShop.WebShop;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.ApiConstants;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.LikeInfoResponse;
import com.dd2007.app.aijiawuye.tools.OperatorUtils;
import com.dd2007.app.aijiawuye.tools.UserCache;

import java.util.List;

public class ListMainHomeShopAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * Holds only the goods adapter made by the latest bind; convertShop overwrites it every time,
     * so the item click listener must be attached in the same bind, after the new adapter is
     * created.
     */
    private ListMainHomeShopGoodsAdapter mShopGoodsListAdapter;
    /**
     * Sent as the address in both the pay-bill URL and the product bundle, and read at tap time
     * rather than at bind time.
     */
    private String address;

    protected ListMainHomeShopAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertShop(helper, (LikeInfoResponse.DataBean) item);
    }

    protected void convertShop(BaseViewHolder helper, LikeInfoResponse.DataBean item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_shop_goods);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        mShopGoodsListAdapter = new ListMainHomeShopGoodsAdapter(mContext);
        // The product click listener later uses this value to index getData(), so it points at
        // this shop only while rows keep the positions they had when bound.
        mShopGoodsListAdapter.setParentPosition(helper.getAdapterPosition());
        recyclerView.setAdapter(mShopGoodsListAdapter);
        mShopGoodsListAdapter.setNewData(item.getProductInfo());

        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_shop_max_scale, "最高返" + item.getMaxScale() + "%")
                .setText(R.id.tv_shop_grade, item.getShopAverage() + "分");
        String[] latAndLng = BaseApplication.getInstance().getLatAndLng();
        String distance = item.getShopDistance();
        //未定位时不显示距离
        if (latAndLng != null) {
            // Distance is blanked when no coordinates are available or when the first coordinate
            // is the string "4.9E-324"; otherwise the server-supplied distance text is shown
            // unchanged.
            if (latAndLng[0].equals("4.9E-324")) {
                distance = "";
            }
        }else {
            distance = "";
        }
        helper.setText(R.id.tv_shop_distance, distance);

        RatingBar ratingBar = helper.getView(R.id.rc_rate);
        // The rating falls back to 0 when shopAverage is empty or not a number: "4.5" gives 4.5
        // stars and "abc" gives 0, while tv_shop_grade above still shows the raw text followed by
        // 分.
        Float aFloat = 0F;
        if (!TextUtils.isEmpty(item.getShopAverage())) {
            try {
                aFloat = Float.valueOf(item.getShopAverage());
            } catch (NumberFormatException e) {
            }
        }
        ratingBar.setRating(aFloat);
        ImageView iv_shop = helper.getView(R.id.iv_shop);
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.error(R.mipmap.img_is_none);
        // Loads FILE_URL plus the shop's file path, showing img_is_none when loading fails.
        Glide.with(mContext).load(ApiConstants.ServerUrls.FILE_URL + item.getShopFilePath()).apply(mRequestOptions).into(iv_shop);
        String url = ApiConstants.ServerUrls.FILE_URL + item.getShopFilePath();

        //是否有优惠券标签
        ImageView is_coupon = helper.getView(R.id.iv_is_coupon);
        // Only the exact strings "true" and "false" change the coupon badge; an empty or other
        // value leaves the visibility the recycled view last had.
        if (!TextUtils.isEmpty(item.getIsCoupon())) {
            switch (item.getIsCoupon()) {
                case "true":
                    is_coupon.setVisibility(View.VISIBLE);
                    break;
                case "false":
                    is_coupon.setVisibility(View.GONE);
                    break;
            }
        }

        //是否有返点标签
        ImageView is_fan = helper.getView(R.id.iv_is_fan);
        TextView tv_shop_max_scale = helper.getView(R.id.tv_shop_max_scale);
        // The check is a text comparison, so only "0.0" hides the rebate icon and the percentage
        // text. A value of "5.0" shows 最高返5.0%, and any other text, including "0", keeps both
        // visible. An empty value leaves them as the recycled view had them.
        if (!TextUtils.isEmpty(item.getMaxScale())) {
            if (item.getMaxScale().equals("0.0")) {
                is_fan.setVisibility(View.GONE);
                tv_shop_max_scale.setVisibility(View.GONE);
            } else {
                is_fan.setVisibility(View.VISIBLE);
                tv_shop_max_scale.setVisibility(View.VISIBLE);
            }
        }
        helper.setOnClickListener(R.id.tv_pay_bill, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User and house data are read when the button is tapped, not at bind time.
                // Without a current house, the house id, property id, branch company id, sign and
                // contract number go out as empty strings.
                UserBean user = BaseApplication.getUser_2();
                UserHomeBean.DataBean houseInfo = BaseApplication.getHomeDetailBean();
                String houseId = "";
                String propertyId = "";
                String fCompanyId = "";
                String sign = "";
                String contractNo = "";
                if (houseInfo != null) {
                    houseId = houseInfo.getHouseId();
                    propertyId = houseInfo.getPropertyId();
                    fCompanyId = houseInfo.getBranchCompanyId();
                    sign = houseInfo.getSign();
                    contractNo = houseInfo.getContractNo();
                }
                // qCompanyId is always empty, and the trailing type, xsSign, types and parms
                // parameters are fixed values; the full URL reaches WebShop as the "play_url"
                // extra.
                String url = ApiConstants.WebUrls.SHOP_PAY_BILL + "?shopId=" + item.getShopId()
                        + "&shopName=" + item.getShopName()
                        + "&merchantsId=" + item.getMerchantsId()
                        + "&shopPhone=" + item.getShopPhone()
                        + "&shopPicture=" + item.getShopFilePath()
                        + "&userId=" + user.getUserId()
                        + "&userName=" + user.getUserName()
                        + "&sex=" + user.getSex()
                        + "&fCompanyId=" + fCompanyId
                        + "&qCompanyId=" + ""
                        + "&propertyId=" + propertyId
                        + "&houseId=" + houseId
                        + "&operatorId=" + OperatorUtils.getOperatorId()
                        + "&contractNo=" + contractNo
                        + "&sign=" + sign
                        + "&account=" + user.getPhone()
                        + "&address=" + address
                        + "&identity=" + BaseApplication.getIdentity()
                        + "&type=Android"
                        + "&xsSign=1"
                        + "&types=Android"
                        + "&parms=" + "dd";
                Intent intent = new Intent(mContext, WebShop.class);
                intent.putExtra("play_url", url);
                mContext.startActivity(intent);
            }
        });
        mShopGoodsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the clicked nested adapter's products, while the parent shop
                // comes from this adapter's data at the index stored by setParentPosition.
                List<LikeInfoResponse.DataBean> dataBeans = getData();
                ListMainHomeShopGoodsAdapter parentAdapter = (ListMainHomeShopGoodsAdapter) adapter;
                List<LikeInfoResponse.DataBean.ProductInfoBean> productInfoBeans = parentAdapter.getData();
                LikeInfoResponse.DataBean.ProductInfoBean productInfoBean = productInfoBeans.get(position);
                LikeInfoResponse.DataBean.ProductInfoBean.CacheBean productCacheBean = productInfoBean.getCacheBean();
                // The bundle is built only on the first tap of a product and stored on the product
                // item, so later taps reuse the user and house values captured at that point.
                if (productCacheBean == null) {
                    LikeInfoResponse.DataBean parentMerchantBean = dataBeans.get(parentAdapter.getParentPosition());
                    //没有缓存 设置缓存信息
                    UserBean user = UserCache.getUser();
                    // This path reads house data from UserCache, whereas the pay-bill button reads
                    // it from BaseApplication.
                    UserHomeBean.DataBean houseInfo = UserCache.getHomeDetail();
                    String companyId = "";
                    String companyNo = "";
                    String signForH5 = "";
                    String houseId = "";
                    String fCompanyId = "";
                    if (houseInfo != null) {
                        houseInfo.getPropertyId();
                        companyNo = houseInfo.getContractNo();
                        signForH5 = houseInfo.getSign();
                        houseId = houseInfo.getHouseId();
                        companyId = houseInfo.getWycompanyId();
                        fCompanyId = houseInfo.getBranchCompanyId();
                    }
                    productCacheBean = new LikeInfoResponse.DataBean.ProductInfoBean.CacheBean();
                    productCacheBean.setShopId(productInfoBean.getShopId());
                    productCacheBean.setMerchantsIdForH5(productInfoBean.getMerchantsId());
                    // An empty productId falls back to proId; for example, productId "" with proId
                    // "88" stores "88".
                    if (TextUtils.isEmpty(productInfoBean.getProductId())) {
                        productCacheBean.setProductID(productInfoBean.getProId());
                    } else {
                        productCacheBean.setProductID(productInfoBean.getProductId());
                    }
                    productCacheBean.setUserIdForH5(user.getUserId());
                    productCacheBean.setUserNameForH5(user.getUserName());
                    productCacheBean.setHouseIdForH5(houseId);
                    productCacheBean.setCompanyIdForH5(companyId);
                    productCacheBean.setCompanyNoForH5(companyNo);
                    productCacheBean.setSignForH5(signForH5);
                    productCacheBean.setFcompanyIdForH5(fCompanyId);
                    productCacheBean.setQcompanyIdForH5("");
                    productCacheBean.setAccountForH5(user.getPhone());
                    productCacheBean.setOperatorIdForH5(OperatorUtils.getOperatorId() + "");
                    productCacheBean.setSexForH5(user.getSex());
                    productCacheBean.setAddressForH5(address);

                    // These two calls overwrite the shop id and merchant id taken from the product
                    // above, so the parent shop's values are the ones sent to WebShop.
                    productCacheBean.setShopId(parentMerchantBean.getShopId());
                    productCacheBean.setMerchantsIdForH5(parentMerchantBean.getMerchantsId());
                    productInfoBean.setCacheBean(productCacheBean);
                }
                LikeInfoResponse.DataBean.ProductInfoBean.CacheBean finalProductCacheBean = productCacheBean;
                if (finalProductCacheBean != null) {
                    Intent intent = new Intent(mContext, WebShop.class);
                    intent.putExtra("bundle_goods", finalProductCacheBean);
                    mContext.startActivity(intent);
                }
            }
        });

    }

}
