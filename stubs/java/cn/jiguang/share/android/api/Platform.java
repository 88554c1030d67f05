// Stand-in for the JiGuang JShare SDK's share target (cn.jiguang.share.android.api): its name and
// the package of the client app that does the sharing.
package cn.jiguang.share.android.api;

public abstract class Platform {
    public abstract String getName();

    protected abstract String getClientPackage();
}
