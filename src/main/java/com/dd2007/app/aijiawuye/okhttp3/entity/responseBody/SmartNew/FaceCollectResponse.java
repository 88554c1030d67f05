/*
 * Holds a response whose data payload carries two lists of FaceCollectHomeBean, map0 and map1,
 * read back through getters only; nothing in these classes writes them.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.FaceCollectHomeBean;

import java.io.Serializable;
import java.util.List;

public class FaceCollectResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, but writing one out succeeds only if both list objects and all their elements
     * are serializable too.
     */
    public static class DataBean implements Serializable {

        private List<FaceCollectHomeBean> map1;
        private List<FaceCollectHomeBean> map0;

        public List<FaceCollectHomeBean> getMap1() {
            return map1;
        }

        public List<FaceCollectHomeBean> getMap0() {
            return map0;
        }
    }
}
