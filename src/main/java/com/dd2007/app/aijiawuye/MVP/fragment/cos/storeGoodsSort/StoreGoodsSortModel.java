/*
 * Builds the HTTP requests behind the store-goods screen and passes each response to the
 * presenter's callback. Three lookups (groups, goods, spec info) use the base GET builder, and
 * add-to-cart uses the base POST builder. The presenter supplies the callback, so no state is kept
 * here between calls.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeGoodsSort;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.Map;

public class StoreGoodsSortModel extends BaseModel implements StoreGoodsSortContract.Model {

    public StoreGoodsSortModel(String ClassName) {
        super(ClassName);
    }

    @Override
    public void findItemsGroup(String shopId, BasePresenter<StoreGoodsSortContract.View>.MyStringCallBack myStringCallBack) {
        initBaseOkHttpCosGET().url(UrlStore.Cos.findItemsGroupByStore)
                .addParams("shopId",shopId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void findItems(Map<String, String> params, BasePresenter<StoreGoodsSortContract.View>.MyStringCallBack myStringCallBack) {
        // Every map entry becomes a query parameter, so the caller's map alone decides the
        // filters, for example pageSize=6, shopId, pageNum=2, price=1.
        GetBuilder getBuilder = initBaseOkHttpCosGET().url(UrlStore.Cos.findItem);
        for (Map.Entry<String, String> entry : params.entrySet())
            getBuilder.addParams(entry.getKey(), entry.getValue());
        getBuilder.build()
                  .execute(myStringCallBack);
    }

    @Override
    public void findSpecInfoByItemId(String itemId, BasePresenter<StoreGoodsSortContract.View>.MyStringCallBack myStringCallBack) {
        // The item id is appended to the endpoint path rather than sent as a parameter.
        initBaseOkHttpCosGET().url(UrlStore.Cos.findSpecInfoByItemId+itemId)
                              .build()
                              .execute(myStringCallBack);
    }

    @Override
    public void addToCart(AddOrderItemsBean bean, BasePresenter<StoreGoodsSortContract.View>.MyStringCallBack myStringCallBack) {
        // Item id and quantity are sent as form parameters; itemNum is converted to a string
        // before it is added.
        initBaseOkHttpCosPOST().url(UrlStore.Cos.addToCart)
                .addParams("itemId",bean.getItemId())
                .addParams("itemNum",bean.getItemNum()+"")
                .build()
                .execute(myStringCallBack);
    }
}
