package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class RecommendRewardsResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.ListBean> list;
        private int rank;
        private QQ917 rewards1;
        private QQ918 recommendNum1;
        private QQ919 rewards2;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public int getRank() {
            return rank;
        }

        public QQ917 getRewards1() {
            return rewards1;
        }

        public QQ918 getRecommendNum1() {
            return recommendNum1;
        }

        public QQ919 getRewards2() {
            return rewards2;
        }

        public static class ListBean {

            private String recommendName;
            private QQ1247 rewardMoney;

            public String getRecommendName() {
                return recommendName;
            }

            public QQ1247 getRewardMoney() {
                return rewardMoney;
            }
        }
    }
    public static class QQ917 {}
    public static class QQ918 {}
    public static class QQ919 {}
    public static class QQ1247 {}
}
