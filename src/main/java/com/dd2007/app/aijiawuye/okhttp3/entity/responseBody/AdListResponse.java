/*
 * Response wrapper extending BaseResponse whose data groups five lists of AdsenseItemBean entries,
 * for the details page, popup, start page and two rotary slots, plus int indexes for three of
 * them. The lists have only getters, while the three indexes also have setters, so the indexes are
 * the only part of data that can change through this class after it is filled. Each item holds an
 * adsenseUpType and a linkType as ints, and putofrecord, url, linkAddress and linkDataId as
 * strings.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class AdListResponse extends BaseResponse {

    /**
     * setData replaces the whole DataBean; null is accepted, and getData then returns null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Entries are typed DataBean.AdsenseItemBean, the nested class below; the qualified name
         * resolves to the same type as a plain AdsenseItemBean.
         */
        private List<DataBean.AdsenseItemBean> adsensePositionDetailspage;
        /**
         * Plain int defaulting to 0 and not bounded here; passed to get on an empty list, even 0
         * throws IndexOutOfBoundsException.
         */
        private int detailspageIndex;
        private List<DataBean.AdsenseItemBean> adsensePositionPopup;
        private int popupIndex;
        private List<DataBean.AdsenseItemBean> syadsensePositionRotaryPlantingMap;
        private List<DataBean.AdsenseItemBean> xqadsensePositionRotaryPlantingMap;
        private int startPageIndex;
        private List<DataBean.AdsenseItemBean> adsensePositionStartPage;

        public List<DataBean.AdsenseItemBean> getAdsensePositionDetailspage() {
            return adsensePositionDetailspage;
        }

        public int getDetailspageIndex() {
            return detailspageIndex;
        }

        public void setDetailspageIndex(int detailspageIndex) {
            this.detailspageIndex = detailspageIndex;
        }

        public List<DataBean.AdsenseItemBean> getAdsensePositionPopup() {
            return adsensePositionPopup;
        }

        public int getPopupIndex() {
            return popupIndex;
        }

        public void setPopupIndex(int popupIndex) {
            this.popupIndex = popupIndex;
        }

        public List<DataBean.AdsenseItemBean> getSyadsensePositionRotaryPlantingMap() {
            return syadsensePositionRotaryPlantingMap;
        }

        public List<DataBean.AdsenseItemBean> getXqadsensePositionRotaryPlantingMap() {
            return xqadsensePositionRotaryPlantingMap;
        }

        public int getStartPageIndex() {
            return startPageIndex;
        }

        public void setStartPageIndex(int startPageIndex) {
            this.startPageIndex = startPageIndex;
        }

        public List<DataBean.AdsenseItemBean> getAdsensePositionStartPage() {
            return adsensePositionStartPage;
        }

        public static class AdsenseItemBean {

            private int adsenseUpType;
            private String putofrecord;
            private String url;
            private String linkAddress;
            private String linkDataId;
            private int linkType;

            public int getAdsenseUpType() {
                return adsenseUpType;
            }

            public String getPutofrecord() {
                return putofrecord;
            }

            public String getUrl() {
                return url;
            }

            public String getLinkAddress() {
                return linkAddress;
            }

            public String getLinkDataId() {
                return linkDataId;
            }

            public int getLinkType() {
                return linkType;
            }
        }
    }
}
