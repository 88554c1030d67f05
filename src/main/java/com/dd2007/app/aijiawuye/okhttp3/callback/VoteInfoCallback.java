/*
 * Abstract OkHttp callback that parses the response body as JSON into a VoteInfoResponse;
 * subclasses handle the parsed result and errors.
 */
package com.dd2007.app.aijiawuye.okhttp3.callback;

import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.VoteInfoResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class VoteInfoCallback extends Callback<VoteInfoResponse> {
    @Override
    public VoteInfoResponse parseNetworkResponse(Response response, int id) throws Exception {
        // string() reads the whole body, so the body can be read only once. A parse failure is
        // thrown from this method rather than returning null.
        return GsonUtils.getInstance().fromJson(response.body().string(), VoteInfoResponse.class);
    }
}
