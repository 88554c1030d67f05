/*
 * Builds and sends the HTTP requests behind the contract. Each request starts from a GET or POST
 * builder from BaseModel, uses a URL from UrlStore.Cos, and passes the presenter's callback to
 * execute. The tag given to the constructor goes to BaseModel.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_serve_shops;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;

public class MainServeShopsModel extends BaseModel implements MainServeShopsContract.Model {

    public MainServeShopsModel(String tag) {
        super(tag);
    }

    @Override
    public void getCategory(String categoryId, int level, BasePresenter<MainServeShopsContract.View>.MyStringCallBack back) {
        // Both values go as query parameters; level is turned into a string by concatenation.
        initBaseOkHttpCosGET()
                .url(UrlStore.Cos.getCategory)
                .addParams("categoryId", categoryId)
                .addParams("level", level + "")
                .build()
                .execute(back);
    }

    @Override
    public void findItems(String categoryId, BasePresenter<MainServeShopsContract.View>.MyStringCallBack back) {

        // Only the first page is requested, with a page size of 6.
        initBaseOkHttpCosGET()
                .url(UrlStore.Cos.findItem)
                .addParams("categoryId", categoryId)
                .addParams("pageSize", "6")
                .addParams("pageNum", "1")
                .tag("findItem")
                .build()
                .execute(back);
    }

    @Override
    public void findSpecInfoByItemId(String itemId, BasePresenter<MainServeShopsContract.View>.MyStringCallBack back) {
        initBaseOkHttpCosGET()
                .url(UrlStore.Cos.findSpecInfoByItemId + itemId)
                .build()
                .execute(back);
    }

    @Override
    public void addToCart(AddOrderItemsBean bean, BasePresenter<MainServeShopsContract.View>.MyStringCallBack back) {
        // Sent as a POST with itemId and itemNum parameters; itemNum is concatenated with an empty
        // string to make it text.
        initBaseOkHttpCosPOST()
                .url(UrlStore.Cos.addToCart)
                .addParams("itemId", bean.getItemId())
                .addParams("itemNum", bean.getItemNum() + "")
                .build()
                .execute(back);
    }
}
