package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class ServePhoneContentBean {

    public static class DataBean {

        private String telephone;
        private String employingUnit;

        public String getTelephone() {
            return telephone;
        }

        public String getEmployingUnit() {
            return employingUnit;
        }
    }
}
