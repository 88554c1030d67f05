/*
 * Adds an int isnewlogin value and a second state flag to BaseResult's state and msg.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

public class CheckIsNewUserBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int isnewlogin;
        /**
         * This flag is separate from the outer isState inherited from BaseResult;
         * getData().isState() reads this one.
         */
        private boolean state;

        public int getIsnewlogin() {
            return isnewlogin;
        }

        public boolean isState() {
            return state;
        }
    }
}
