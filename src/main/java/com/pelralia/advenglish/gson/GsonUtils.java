package com.pelralia.advenglish.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The app's one Gson. A String read from JSON that holds an object or an array keeps that JSON as its
 * text, so a reply typed String can carry a structure the caller parses itself.
 */
public class GsonUtils {
    private static final TypeAdapter<String> LENIENT_STRING = new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            TypeAdapters.STRING.write(out, value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                JsonElement element = TypeAdapters.JSON_ELEMENT.read(in);
                return element.toString();
            }
            return TypeAdapters.STRING.read(in);
        }
    };

    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(String.class, LENIENT_STRING).create();

    public static Gson getGsonInstance() {
        return GSON;
    }
}
