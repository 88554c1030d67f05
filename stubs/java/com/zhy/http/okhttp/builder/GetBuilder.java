// Stand-in for okhttputils' GetBuilder (not served by a registry): a GET with the params in the query.
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected String buildUrl() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build().toString();
    }

    @Override
    protected String method() {
        return "GET";
    }

    @Override
    protected RequestBody buildBody() {
        return null;
    }
}
