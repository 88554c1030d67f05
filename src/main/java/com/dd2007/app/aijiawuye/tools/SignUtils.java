package com.dd2007.app.aijiawuye.tools;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signing of the door, house and face requests: the server recomputes the "sign" header from the
 * posted fields and the shared key, so the header proves the fields were not changed.
 */
public class SignUtils {

    /** The fields every signed request starts from: the request time in milliseconds. */
    public static Map<String, String> getMapParams() {
        Map<String, String> params = new HashMap<>();
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    /**
     * MD5 in upper-case hex of "k1=v1&k2=v2&...&key=KEY" with the keys in ascending order. Values
     * are written as the requests send them, so a null value signs as "null".
     * {b=2, a=1} gives MD5("a=1&b=2&key=KEY").
     */
    public static String generateSignature(Map<String, String> params, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(key);
        return EncryptUtils.encryptMD5ToString(text.toString());
    }
}
