/*
 * Wraps Gson for JSON conversion. fromJson and toJson share one Gson built in the static
 * initializer. fromJsonArray parses the text as an array and converts each element to the given
 * class with its own Gson.
 */
package com.dranevex.assistant.myt.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    /**
     * Set once when the class loads and never reassigned, so the null checks below do not take
     * their fallback path.
     */
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (gson != null) {
            return gson.fromJson(json, clazz);
        }
        return null;
    }

    public static String toJson(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    public static <T> List<T> fromJsonArray(String jsonArray, Class<T> clazz) {
        Gson gson2 = new Gson();
        JsonParser parser = new JsonParser();
        List<T> mList = new ArrayList<>();
        // Throws if the top-level JSON is not an array; an empty array gives an empty list.
        for (JsonElement node : parser.parse(jsonArray).getAsJsonArray()) {
            mList.add(gson2.fromJson(node, clazz));
        }
        return mList;
    }
}
