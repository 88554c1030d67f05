// Stand-in for okhttputils' OtherRequestBuilder (not served by a registry): a request with another
// method (PUT, DELETE ...) that sends its params as a form.
package com.zhy.http.okhttp.builder;

import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {

    private final String method;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    @Override
    protected String method() {
        return method;
    }

    @Override
    protected RequestBody buildBody() {
        return buildFormBody();
    }
}
