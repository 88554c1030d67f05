package com.dd2007.app.aijiawuye.tools;

import com.google.gson.Gson;

/**
 * The same Gson as GsonUtils, under the name some screens use.
 */
public class GsonUtil {

    public static Gson getInstance() {
        return GsonUtils.getInstance();
    }
}
