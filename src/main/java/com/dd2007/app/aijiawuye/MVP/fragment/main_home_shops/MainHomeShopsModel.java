/*
 * Sends one form POST to the UrlStore.Cos item-query address built by BaseModel, copying every
 * entry of the caller's map in as a form parameter. The server's reply goes straight to the
 * presenter's callback.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_home_shops;

import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

public class MainHomeShopsModel extends BaseModel implements MainHomeShopsContract.Model {
    public MainHomeShopsModel(String tag) {
        super(tag);
    }

    @Override
    public void findItems(Map<String, String> hashMap, BasePresenter.MyStringCallBack back) {
        // The goods of one home group; the fragment puts groupId, pageSize and pageNum in the map.
        PostFormBuilder builder = initBaseOkHttpCosPOST().url(UrlStore.Cos.appQueryItemsByGroupId);
        // Each map entry becomes one form field, in the map's iteration order. An empty map adds
        // no fields of its own.
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            builder.addParams(entry.getKey(), entry.getValue());
        }
        builder.build().execute(back);
    }
}
