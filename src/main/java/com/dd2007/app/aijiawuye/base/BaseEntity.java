/*
 * Static helpers that convert between JSON text and Java objects with Gson. The parsing helpers
 * catch exceptions, log them and return null. javaToJson also returns null on failure, while
 * getJsonStringByEntity and getJsonStringByList have no catch, so exceptions propagate to the
 * caller.
 */
package com.dd2007.app.aijiawuye.base;

import android.util.Log;

import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Description:JSON数据与Java数据的转换
 */
public class BaseEntity implements Serializable {
    /**
     * 类说明 序列化
     */
    private static final long serialVersionUID = 1L;
    /**
     * Only parseToT uses this shared instance; the other methods create a new Gson on each call.
     */
    private static Gson GSON = new Gson();

    /**
     * 将Json数据解析成相应的映射对象
     * @param json
     * @param type
     * @param <T>
     * @return
     */
    public static <T> List<T> parseToList(String json, Type type) {
        try {
            Gson gson = new Gson();
            // type must describe a list, such as one from TypeToken; a mismatch is caught and null
            // is returned.
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * 解析成对象
     *
     * @param json
     * @param clazz
     * @return
     */
    public static <T> T parseToT(String json, Class<T> clazz) {
        T tClass = null;
        try {
            // The full input JSON is logged before parsing, and on failure it is logged again with
            // the exception.
            LogUtils.i("JsonUtil", "JsonStr === " + json);
            tClass = GSON.fromJson(json, clazz);
        } catch (Exception e) {
            Log.i("JsonUtil", "解析json数据时出现异常\njson = " + json, e);
        }
        return tClass;
    }

    /**
     * json转成List<T>
     *
     * @param jsonString
     * @param type       要进行 序列化类型 例如 new TypeToken<List<String>>() { }.getType()
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> jsonArrayToJava(String jsonString, Type type) {
        List<T> javaObjectList = null;
        try {
            Gson g = new GsonBuilder().create();
            // Exceptions are logged, leaving null.
            javaObjectList = g.fromJson(jsonString, type);
        } catch (Exception ex) {
            Log.e("JsonUtil", "jsonArrayToJava failed", ex);
        }
        return javaObjectList;
    }

    /**
     * 把T转成Json对象
     *
     * @param javaObject
     * @param type       要进行 序列化类型 例如 String.class
     * @return
     */
    @SuppressWarnings("unchecked")
    public static String javaToJson(Object javaObject, Type type) {
        String jsonString = null;
        try {
            Gson g = new GsonBuilder().create();
            // Passing an explicit type serializes javaObject as that declared type rather than its
            // runtime class.
            jsonString = g.toJson(javaObject, type);
        } catch (Exception ex) {
            Log.e("JsonUtil", "javaToJson failed", ex);
        }
        return jsonString;
    }

    /**
     * 对象转换成json字符串
     *
     * @param obj
     * @return
     */
    public static String getJsonStringByEntity(Object obj) {
        String jsonStr = null;
        Gson gson = new Gson();
        jsonStr = gson.toJson(obj);
        // The JSON is also printed to standard output without a newline before being returned.
        System.out.print(jsonStr);
        return jsonStr;
    }

    /**
     * list转换成json字符串
     *
     * @param list
     * @return
     */
    public static <E> String getJsonStringByList(List<E> list) {
        StringBuilder jsonString = new StringBuilder("[");
        Gson gson = new Gson();
        // Each element is serialized on its own and joined with commas: for elements a and b the
        // result is "[" + json(a) + "," + json(b) + "]". An empty list gives "[]", and a null list
        // throws.
        for (int i = 0; i < list.size(); i++) {
            if (i != list.size() - 1) {
                jsonString.append(gson.toJson(list.get(i)) + ",");
            } else {
                jsonString.append(gson.toJson(list.get(i)));
            }
        }
        jsonString.append("]");
        return jsonString.toString();
    }


}
