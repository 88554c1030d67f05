// Stand-in for a JiGuang JShare SDK share target (cn.jiguang.share.wechat): Wechat, through the
// com.tencent.mm client app.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class Wechat extends Platform {
    public static final String Name = "Wechat";

    @Override
    public String getName() {
        return Name;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mm";
    }
}
