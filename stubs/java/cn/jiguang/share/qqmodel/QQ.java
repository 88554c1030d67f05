// Stand-in for a JiGuang JShare SDK share target (cn.jiguang.share.qqmodel): QQ, through the
// com.tencent.mobileqq client app.
package cn.jiguang.share.qqmodel;

import cn.jiguang.share.android.api.Platform;

public class QQ extends Platform {
    public static final String Name = "QQ";

    @Override
    public String getName() {
        return Name;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mobileqq";
    }
}
