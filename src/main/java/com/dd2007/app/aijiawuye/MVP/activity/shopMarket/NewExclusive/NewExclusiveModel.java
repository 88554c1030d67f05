/*
 * Sends a form POST for one page of new-user items with a fixed page size of 10 and adds a keyword
 * only when a search term is given.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.NewExclusive;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class NewExclusiveModel extends BaseModel implements NewExclusiveContract.Model {
    public NewExclusiveModel(String className) {
        super(className);
    }

    @Override
    public void getNewExclusive(String token, int pageNum, String searchName, BasePresenter<NewExclusiveContract.View>.MyStringCallBack myStringCallBack) {
        PostFormBuilder postFormBuilder = initBaseOkHttpCosPOST()
                .url(UrlStore.Market.NewExclusive)
                .addParams("pageNum", pageNum + "")//第几页
                .addParams("pageSize", "10");//页面大小
        // TextUtils.isEmpty treats null the same as "", so either one leaves out the keyword
        // parameter.
        if (!TextUtils.isEmpty(searchName)) {
            postFormBuilder.addParams("keyWord", searchName);
        }
        // The request runs asynchronously, so this returns before any reply arrives, and the reply
        // is delivered to the callback.
        postFormBuilder.build().execute(myStringCallBack);
    }
}
