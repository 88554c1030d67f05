// Stand-in for the Xiaomi push SDK's client (com.xiaomi.mipush.sdk): the command names that its
// command messages carry.
package com.xiaomi.mipush.sdk;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
}
