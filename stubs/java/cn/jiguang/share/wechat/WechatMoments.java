// Stand-in for a JiGuang JShare SDK share target (cn.jiguang.share.wechat): WechatMoments, through the
// com.tencent.mm client app.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class WechatMoments extends Platform {
    public static final String Name = "WechatMoments";

    @Override
    public String getName() {
        return Name;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mm";
    }
}
