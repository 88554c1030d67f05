package com.dd2007.app.aijiawuye.tools;

import com.google.gson.Gson;

/**
 * The one Gson the app parses and writes JSON with.
 */
public class GsonUtils {

    private static Gson gson;

    public static synchronized Gson getInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
