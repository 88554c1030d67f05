/*
 * Response, not based on BaseResponse, whose data holds a list of ListBean rows plus an int rank
 * and three string values: rewards1, recommendNum1 and rewards2. Each ListBean carries
 * recommendName, rewardMoney and recommendNum, all as strings.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class RecommendRewardsResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.ListBean> list;
        /**
         * An int, so it reads 0 when the input omits it, and a missing rank looks the same as a
         * rank of 0.
         */
        private int rank;
        private String rewards1;
        private String recommendNum1;
        private String rewards2;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public int getRank() {
            return rank;
        }

        public String getRewards1() {
            return rewards1;
        }

        public String getRecommendNum1() {
            return recommendNum1;
        }

        public String getRewards2() {
            return rewards2;
        }

        /**
         * Nested inside DataBean, so its full name is RecommendRewardsResponse.DataBean.ListBean.
         */
        public static class ListBean {

            private String recommendName;
            private String rewardMoney;
            private String recommendNum;

            public String getRecommendName() {
                return recommendName;
            }

            public String getRewardMoney() {
                return rewardMoney;
            }

            public String getRecommendNum() {
                return recommendNum;
            }
        }
    }
}
