/*
 * A single Gson instance serves every call. parseObject and jsonToList only forward to fromJson
 * and parseList, and listToJson serializes like toJson.
 */
package com.pingan.baselibs.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON through Gson. Text that is empty or not valid JSON reads as null.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Whitespace-only text counts as empty, so "  " returns null without reaching Gson.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            // JsonSyntaxException, thrown when the JSON shape doesn't match clazz, is a subclass
            // of JsonParseException and is caught here too.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            // getParameterized builds the List type for clazz at runtime, so elements come out as
            // clazz rather than as Gson's default maps.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        return parseList(json, clazz);
    }

    public static String listToJson(List<?> list) {
        return GSON.toJson(list);
    }
}
