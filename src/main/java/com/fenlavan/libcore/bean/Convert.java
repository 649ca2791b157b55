/*
 * Holds one Gson for the app and reads a JSON stream into a runtime Type, so generic targets keep
 * their type arguments.
 */
package com.fenlavan.libcore.bean;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Shared Gson for JsonConvert.
 */
public final class Convert {

    private static final Gson GSON = new Gson();

    private Convert() {
    }

    public static <T> T fromJson(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }
}
