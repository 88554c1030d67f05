// Stand-in for the Tencent IM SDK's offline push settings (com.tencent.imsdk).
package com.tencent.imsdk;

public class TIMOfflinePushSettings {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
