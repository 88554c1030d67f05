/*
 * Builds and sends the HTTP requests for the shop classification screen, one request per method,
 * using request builders from BaseModel. Each finished request goes to the caller's callback. The
 * two lookups of items and specs use GET, while adding to the cart and searching shops send POST
 * form parameters.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.secondary_classification_shop;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.Map;

public class SecondaryClassificationModel extends BaseModel implements SecondaryClassificationContract.Model {

    /**
     * The base URL is passed to BaseModel, which the initBaseOkHttpCos builders below rely on.
     */
    public SecondaryClassificationModel(String baseUrl) {
        super(baseUrl);
    }

    @Override
    public void findItems(Map<String, String> params, BasePresenter.MyStringCallBack callback) {
        GetBuilder getBuilder = initBaseOkHttpCosGET()
                .url(UrlStore.Cos.findItem);
        // Every map entry becomes a query parameter, so an empty map sends the bare findItem
        // request.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            getBuilder.addParams(entry.getKey(), entry.getValue());
        }
        // execute with a callback queues the request and returns at once; the reply arrives later
        // on the callback.
        getBuilder.build().execute(callback);
    }

    @Override
    public void findSpecInfoByItemId(String id, BasePresenter.MyStringCallBack callback) {
        // The item id is appended straight to the end of the findSpecInfoByItemId URL, so the URL
        // constant must end exactly where the id belongs.
        initBaseOkHttpCosGET()
                .url(UrlStore.Cos.findSpecInfoByItemId + id)
                .build().execute(callback);
    }

    @Override
    public void addToCart(AddOrderItemsBean itemsBean, BasePresenter.MyStringCallBack callback) {
        // itemNum is turned into text by concatenation; a count of 3, for example, is sent as "3".
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.addToCart)
                .addParams("itemId", itemsBean.getItemId())
                .addParams("itemNum", itemsBean.getItemNum() + "")
                .build().execute(callback);
    }

    @Override
    public void queryShopInfo(String keyWord, BasePresenter.MyStringCallBack callback) {
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.queryShopInfo)
                .addParams("keyWord", keyWord)
                .build().execute(callback);
    }
}
