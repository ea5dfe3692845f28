/*
 * Gson factory for List<E> fields that reads a JSON array, a single object, null or a string into
 * a List, and always writes a List back as a plain array. Each element goes through the adapter
 * Gson has for the list's type argument.
 */
package com.solbetor.hcssmobile.service.converters;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class SingletonListTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        Type t = type.getType();

        // Only an exact, parameterized List is handled. Returning null makes Gson try its other
        // factories, so ArrayList fields and raw lists keep the default handling.
        if (type.getRawType() != List.class || !(t instanceof ParameterizedType)) {
            return null;
        }
        Type elementType = ((ParameterizedType) t).getActualTypeArguments()[0];
        // Resolved once per list type and shared by write and read.
        final TypeAdapter elementAdapter = gson.getAdapter(TypeToken.get(elementType));

        return (TypeAdapter<T>) new TypeAdapter<List<Object>>() {
            @Override
            public void write(JsonWriter out, List<Object> value) throws IOException {
                // A null list is written as JSON null, not as an empty array.
                if (value == null) {
                    out.nullValue();
                    return;
                }

                out.beginArray();
                for (Object element : value) {
                    elementAdapter.write(out, element);
                }
                out.endArray();
            }

            @Override
            public List<Object> read(JsonReader in) throws IOException {
                List<Object> list;
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    // JSON null becomes an immutable empty list, never null, so callers can
                    // iterate but not add.
                    list = Collections.emptyList();
                } else if (in.peek() == JsonToken.BEGIN_OBJECT) {
                    // A lone object is wrapped; for example {"id":1} reads the same as [{"id":1}].
                    list = Collections.singletonList(elementAdapter.read(in));
                } else if (in.peek() == JsonToken.BEGIN_ARRAY) {
                    list = new ArrayList<>();
                    in.beginArray();
                    while (in.hasNext()) {
                        list.add(elementAdapter.read(in));
                    }
                    in.endArray();
                } else if (in.peek() == JsonToken.STRING) {
                    // The string is consumed and logged, and the list comes back empty. An
                    // IllegalStateException from the logging call is swallowed so that parsing
                    // goes on.
                    String text = in.nextString();
                    try {
                        FirebaseCrashlytics.getInstance().log(text);
                    } catch (IllegalStateException e) {
                    }
                    list = Collections.emptyList();
                } else {
                    // Numbers and booleans fail with the offending token named in the message.
                    throw new UnsupportedOperationException("Cannot parse a list from a json element that is not an array, an object, or a null value: " + in.peek().toString());
                }
                return list;
            }
        };
    }
}
