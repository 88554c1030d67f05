/*
 * Builds GET requests for the category and item endpoints on top of BaseModel's request builder
 * and hands each reply to the presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_serve_new;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

public class NewMainServeModel extends BaseModel implements NewMainServeContract.Model {
    public NewMainServeModel(String tag) {
        // The tag is handed to BaseModel.
        super(tag);
    }

    @Override
    public void getCategory(String parentId, int level, BasePresenter<NewMainServeContract.View>.MyStringCallBack back) {
        // The parent id is sent as categoryId, and level is sent as a decimal string.
        initBaseOkHttpCosGET()
                .url(UrlStore.Cos.getCategory)
                .addParams("categoryId",parentId)
                .addParams("level",""+level)
                .build()
                .execute(back);
    }

    @Override
    public void findItems(String categoryId, BasePresenter<NewMainServeContract.View>.MyStringCallBack back) {
        // Always asks for the first page of six items, tagged with the fixed string findItem
        // rather than the constructor's tag.
        initBaseOkHttpCosGET()
                .url(UrlStore.Cos.findItem)
                .addParams("categoryId",categoryId)
                .addParams("pageSize","6")
                .addParams("pageNum","1")
                .tag("findItem")
                .build()
                .execute(back);
    }
}
