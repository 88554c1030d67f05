// Stand-in for the missing helpers of the UnionPay (chinaums) payment SDK (com.chinaums.pppay.util).
package com.chinaums.pppay.util;

public class Common {
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }
}
