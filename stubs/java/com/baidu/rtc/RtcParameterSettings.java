// Stand-in for the Baidu RTC SDK's room settings (com.baidu.rtc).
package com.baidu.rtc;

public class RtcParameterSettings {
    public enum RtcParamSettingType {
        RTC_PARAM_SETTINGS_ALL
    }

    public String VideoResolution = "640x480-1000kbps";
    public int VideoFps = 15;
    public boolean AutoPublish = true;
    public boolean AutoSubScribe = true;

    public static RtcParameterSettings getDefaultSettings() {
        return new RtcParameterSettings();
    }
}
