/*
 * Keeps one shared Gson instance, configured once in a static block, and exposes it through thin
 * toJson and fromJson wrappers. Booleans go through a custom adapter that writes them as the
 * strings 1 and 0 and reads booleans, numbers or such strings, so writing and reading follow the
 * same convention.
 */
package com.veldeVan.liRen.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Static utilities for json operations
 */
public class JsonUtil {

    private static final Gson GSON;

    static {
        BooleanTypeAdapter adapter = new BooleanTypeAdapter();
        // serializeNulls writes null fields as null instead of dropping them, disableHtmlEscaping
        // leaves characters such as < and = unescaped, and setLenient accepts loosely formed JSON;
        // the adapter is registered for both Boolean and boolean so primitive fields use it too.
        GSON = new GsonBuilder()
                .serializeNulls()
                .disableHtmlEscaping()
                .setLenient()
                .registerTypeAdapter(Boolean.class, adapter)
                .registerTypeAdapter(boolean.class, adapter)
                .create();
    }

    private JsonUtil() {
    }

    /**
     * Convert obj to json
     */
    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * Convert a json to class.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, TypeToken.get(type).getType());
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> type) {
        // Builds the type List<T> at run time so elements are parsed as T rather than as generic
        // maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    public static <T> T[] fromJsonArray(String json, Class<T[]> type) {
        return GSON.fromJson(json, type);
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * Writes booleans as "1"/"0" and reads booleans, numbers or such strings as booleans.
     */
    private static class BooleanTypeAdapter extends TypeAdapter {
        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            writeValue(out, (Boolean) value);
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            return readValue(in);
        }

        public void writeValue(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else  if (value) {
                out.value("1");
            } else {
                out.value("0");
            }
        }

        public Boolean readValue(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    return null;
                case NUMBER:
                    // Any nonzero integer is true, e.g. 2 gives true and 0 gives false; a
                    // fractional number such as 1.5 makes nextInt throw.
                    return in.nextInt() != 0;
                case STRING:
                    // Matching ignores case, so TRUE also works; any other string leaves both
                    // switches and reaches the exception below.
                    switch (in.nextString().toLowerCase()) {
                        case "1":
                        case "true":
                            return true;
                        case "0":
                        case "false":
                            return false;
                    }
            }
            // Also reached for objects and arrays.
            throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + token);
        }
    }

}
