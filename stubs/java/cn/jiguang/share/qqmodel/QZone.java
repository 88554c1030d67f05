// Stand-in for a JiGuang JShare SDK share target (cn.jiguang.share.qqmodel): QZone, through the
// com.tencent.mobileqq client app.
package cn.jiguang.share.qqmodel;

import cn.jiguang.share.android.api.Platform;

public class QZone extends Platform {
    public static final String Name = "QZone";

    @Override
    public String getName() {
        return Name;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mobileqq";
    }
}
