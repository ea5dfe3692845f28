package com.solbetor.hcssmobile.service.converters;

import A7.h_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.t_2;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import t8.a_2;
import u8.b_2;
import u8.c_2;

/**
 * Reads a List<T> from a JSON array, a single object (as a one-item list), null or a string (both
 * as an empty list).
 */
public class SingletonListTypeAdapterFactory implements t_2 {

    @Override
    public <T> TypeAdapter<T> a(final Gson gson, a_2<T> type) {
        Type t = type.b;

        // Returning null hands raw lists, List subtypes and other types to Gson's other factories.
        if (type.a != List.class || !(t instanceof ParameterizedType)) {
            return null;
        }
        Type elementType = ((ParameterizedType) t).getActualTypeArguments()[0];
        final TypeAdapter elementAdapter = gson.e(new a_2(elementType));

        return (TypeAdapter<T>) new TypeAdapter<List<Object>>() {
            @Override
            public void c(c_2 out, List<Object> value) throws IOException {
                // A null list is written as JSON null. Anything else is always written as an
                // array, so a single object read in is written back as a one-element array.
                if (value == null) {
                    out.s();
                    return;
                }

                out.b();
                for (Object element : value) {
                    elementAdapter.c(out, element);
                }
                out.m();
            }

            @Override
            public List<Object> b(u8.a_2 in) throws IOException {
                List<Object> list;
                if (in.K() == b_2.NULL) {
                    in.F();
                    // Null becomes an immutable empty list, never null. singletonList is immutable
                    // too, so callers cannot add to either.
                    list = Collections.emptyList();
                } else if (in.K() == b_2.BEGIN_OBJECT) {
                    list = Collections.singletonList(elementAdapter.b(in));
                } else if (in.K() == b_2.BEGIN_ARRAY) {
                    list = new ArrayList<>();
                    in.a();
                    while (in.v()) {
                        list.add(elementAdapter.b(in));
                    }
                    in.n();
                } else if (in.K() == b_2.STRING) {
                    String text = in.I();
                    // The string is consumed and any IllegalStateException is ignored. The result
                    // is an empty list either way.
                    try {
                        h_2.a().b(text);
                    } catch (IllegalStateException e) {
                    }
                    list = Collections.emptyList();
                } else {
                    // Numbers and booleans cannot become a list and fail here.
                    throw new UnsupportedOperationException("Cannot parse a list from a json element that is not an array, an object, or a null value: " + in.K().toString());
                }
                return list;
            }
        };
    }
}
