/*
 * Converts an object holding a single list under the key ReturnValues to and from JSON, through a
 * Gson TypeAdapter nested in a concrete subclass that passes the list to its parent constructor.
 * The list's elements are handled by whatever adapter the supplied Gson instance returns for
 * ReturnValuesWrapper.ReturnValues; this adapter only builds and caches the adapter for the list
 * type. A missing or null ReturnValues entry reads back as a null list rather than an empty one.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_ReturnValuesWrapper extends ReturnValuesWrapper2 {
  public AutoValue_ReturnValuesWrapper(final List<ReturnValuesWrapper.ReturnValues> returnValues) {
    super(returnValues);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ReturnValuesWrapper> {

    public final Gson gson;

    /**
     * Built lazily from a parameterized TypeToken for List of ReturnValues, because a plain class
     * literal cannot express the element type.
     */
    public volatile TypeAdapter<List<ReturnValuesWrapper.ReturnValues>> listAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(final JsonWriter jsonWriter, final ReturnValuesWrapper object) throws IOException {
      // A null wrapper is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }

      jsonWriter.beginObject();
      jsonWriter.name("ReturnValues");
      if (object.getReturnValues() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ReturnValuesWrapper.ReturnValues>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          // getParameterized yields a TypeToken<?>, so the adapter Gson returns must be cast,
          // which is why the method suppresses unchecked warnings.
          TypeToken<?> listTypeToken = TypeToken.getParameterized(List.class, ReturnValuesWrapper.ReturnValues.class);
          this.listAdapter = listAdapter = (TypeAdapter<List<ReturnValuesWrapper.ReturnValues>>) gson.getAdapter(listTypeToken);
        }
        listAdapter.write(jsonWriter, object.getReturnValues());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final ReturnValuesWrapper read(final JsonReader jsonReader) throws IOException {
      // A JSON null here is consumed and returned as a null wrapper.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<ReturnValuesWrapper.ReturnValues> extendedList = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null ReturnValues value is consumed and leaves the list null; an empty array []
        // instead gives an empty list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Only the exact key ReturnValues is read; if it repeats, the last list wins, and any
        // other key is skipped along with its value.
        if ("ReturnValues".equals(_name)) {
          TypeAdapter<List<ReturnValuesWrapper.ReturnValues>> listAdapter = this.listAdapter;
          if (listAdapter == null) {
            TypeToken<?> listTypeToken = TypeToken.getParameterized(List.class, ReturnValuesWrapper.ReturnValues.class);
            this.listAdapter = listAdapter = (TypeAdapter<List<ReturnValuesWrapper.ReturnValues>>) gson.getAdapter(listTypeToken);
          }
          extendedList = listAdapter.read(jsonReader);
        } else {
          jsonReader.skipValue();
        }
      }
      // Closes the object so the outer reader continues after it.
      jsonReader.endObject();
      return new AutoValue_ReturnValuesWrapper(extendedList);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(" + "ReturnValuesWrapper" + ")";
    }
  }
}
