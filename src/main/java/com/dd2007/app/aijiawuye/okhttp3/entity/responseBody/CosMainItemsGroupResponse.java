/*
 * Holds a list of groups over BaseResponse, each with an id and a groupName.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class CosMainItemsGroupResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike most entries here, both fields have setters, so entries can be built or renamed in
     * code after the list arrives; the setters accept null without checks.
     */
    public static class DataBean {

        private String groupName;
        private String id;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
