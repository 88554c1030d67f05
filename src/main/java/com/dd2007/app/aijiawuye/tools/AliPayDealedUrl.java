/*
 * Parses query strings: dealUrl separates a URL from its key=value parameters, and
 * getMapFromString turns such a parameter string into a map sorted by key.
 */
package com.dd2007.app.aijiawuye.tools;

import android.text.TextUtils;

import java.util.TreeMap;

public class AliPayDealedUrl {

    /**
     * 处理URL 返回 Bean
     * @param url  传入的url地址
     * @return 返回 URL 和 参数字段
     */
    public static DealedUrl dealUrl(String url) {
        // Splits at the first '?'. The part before it becomes url, and each '&'-separated segment
        // after it is kept only if it contains '='. Example: "pay/a?x=1&y&z=2" gives url "pay/a"
        // and params "x=1&z=2". With no '?', params is empty. A null url throws.
        DealedUrl dealedUrl = new DealedUrl();
        if (!url.contains("?")) {
            dealedUrl.url = url;
            dealedUrl.params = "";
            return dealedUrl;
        }
        String kvPart = url.substring(url.indexOf("?") + 1);//截取第一的问号的后面的剩余的所有字符串
        // 拼接URL
        dealedUrl.url = url.substring(0, url.indexOf("?"));//截取第一的问号的前面所有字符串
        String[] kvSplit = kvPart.split("&");//以&号进行分割字符串
        StringBuilder paramsBuilder = new StringBuilder();
        for (String kv : kvSplit) {//遍历分割后的字符串
            if (kv.split("=", 2).length != 2) {
                continue;
            }
            String key = kv.split("=")[0];
            paramsBuilder.append(kv);
            paramsBuilder.append("&");
        }
        // Drops the '&' added after the last kept pair; when no segment was kept there is nothing
        // to drop and params stays empty.
        if (paramsBuilder.length() > 0) {
            //删除字符串的最后一个&符号
            paramsBuilder.deleteCharAt(paramsBuilder.length() - 1);
        }
        //拼接参数字段
        dealedUrl.params = paramsBuilder.toString();
        return dealedUrl;
    }

    public static class DealedUrl {
        /**
         * 参数
         */
        public String params;
        /**
         * url 地址
         */
        public String url;
    }

    /**
     * 转换成Map
     * @param signStr
     * @return
     */
    public static TreeMap<String, String> getMapFromString(String signStr) {
        // Empty or null input gives an empty map. Each pair splits only at its first '=', so
        // "a=b=c" maps a to "b=c". Segments without '=' are skipped, and a repeated key keeps its
        // last value.
        TreeMap<String, String> map = new TreeMap<>();
        if (TextUtils.isEmpty(signStr)) {
            return map;
        }
        String[] split = signStr.split("&");
        for (String kv : split) {
           String[] kvSplit = kv.split("=", 2);
           if (kvSplit.length>=2) {
               String key = kvSplit[0];
               String value = kvSplit[1];
               map.put(key, value);
           }
        }
        return map;
    }

}
