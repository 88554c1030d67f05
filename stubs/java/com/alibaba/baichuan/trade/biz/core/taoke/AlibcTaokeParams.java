// Stand-in for the Alibaba Baichuan trade SDK's affiliate parameters
// (com.alibaba.baichuan.trade.biz.core.taoke): promotion ids and extra parameters.
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

public class AlibcTaokeParams {
    private final String pid;
    private final String unionId;
    private final String subPid;
    private String adzoneid;
    private Map<String, String> extraParams;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }

    public void setAdzoneid(String adzoneid) {
        this.adzoneid = adzoneid;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }
}
