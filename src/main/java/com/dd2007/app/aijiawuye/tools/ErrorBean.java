package com.dd2007.app.aijiawuye.tools;

/**
 * Messages shown when an entered code or password is rejected on the device.
 */
public class ErrorBean {
    public static final String AUTHCODE_UNLIKE = "验证码错误,请重新输入";
    public static final String PSW_UNLIKE = "两次输入的密码不一致";
    public static final String PSW_ILLEGAL = "密码长度为8-15位";
    public static final String PAY_PSW_ILLEGAL = "支付密码为6位数字";
}
