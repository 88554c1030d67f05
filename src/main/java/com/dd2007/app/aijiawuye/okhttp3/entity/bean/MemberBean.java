/*
 * Mutable holder in which every field has a setter: an int sign, an int memberCount and a list of
 * HomeBean entries.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class MemberBean {

    private int sign;
    private int memberCount;
    /**
     * memberCount is stored on its own and is not derived from this list's size, so callers must
     * set both to keep them in step.
     */
    private List<HomeBean> dataBeanList;

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public List<HomeBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<HomeBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }
}
