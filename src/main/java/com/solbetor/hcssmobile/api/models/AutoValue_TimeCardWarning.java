/*
 * Serializes a time-card warning as a JSON object holding a string description, a boolean, an int,
 * a float and a list of strings. The outer class forwards the five values to its superclass. The
 * nested adapter writes the keys in a fixed order, reads them in any order, and builds a new
 * instance. Each value type has its own delegate, fetched lazily from Gson, cached in a volatile
 * field and shared by write and read.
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

public final class AutoValue_TimeCardWarning extends $AutoValue_TimeCardWarning {

  /**
   * read passes its locals in this order. The property hardStop maps to key IsHardStop, and
   * reviewItemType is a float read from ReviewItemType.
   */
  public AutoValue_TimeCardWarning(
      final String description, final boolean hardStop, final int item, final float reviewItemType, final List<String> componentList) {
    super(description, hardStop, item, reviewItemType, componentList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TimeCardWarning2> {
    public final Gson gson;
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;
    public volatile TypeAdapter<Float> floatAdapter;
    public volatile TypeAdapter<List<String>> componentListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(final JsonWriter writer, final TimeCardWarning2 value) throws IOException {
      if (value == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("Description");
      if (value.getDescription() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getDescription());
      }
      // The three primitives have no null branch and are always written, so zero values appear as
      // false, 0 and 0.0.
      writer.name("IsHardStop");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(writer, value.isHardStop());
      writer.name("Item");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(writer, value.getItem());
      writer.name("ReviewItemType");
      // Gson's Float adapter rejects NaN and infinite values unless the Gson instance was built to
      // allow special floating-point values.
      TypeAdapter<Float> floatAdapter = this.floatAdapter;
      if (floatAdapter == null) {
        this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
      }
      floatAdapter.write(writer, value.getReviewItemType());
      writer.name("ComponentList");
      if (value.getComponentList() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<List<String>> componentListAdapter = this.componentListAdapter;
        if (componentListAdapter == null) {
          // Unchecked cast of the adapter for the runtime-built List-of-String token.
          this.componentListAdapter = componentListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        componentListAdapter.write(writer, value.getComponentList());
      }
      writer.endObject();
    }

    @Override
    public final TimeCardWarning2 read(final JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String description = null;
      // These defaults remain for a missing key or an explicit null: null, false, 0, 0.0f and
      // null.
      boolean hardStop = false;
      int item = 0;
      float reviewItemType = 0.0f;
      List<String> componentList = null;
      while (in.hasNext()) {
        final String name = in.nextName();
        // Nulls are skipped before the switch, so the Boolean, Integer and Float delegates never
        // return null, which would throw on unboxing below.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (name) {
        case "Description": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          description = this.stringAdapter.read(in);
          break;
        }
        case "IsHardStop": {
          final TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
          if (booleanAdapter == null) {
            this.booleanAdapter = gson.getAdapter(Boolean.class);
          }
          // Gson's Boolean adapter also parses a JSON string, so "true" gives true and any other
          // text gives false.
          hardStop = this.booleanAdapter.read(in);
          break;
        }
        case "Item": {
          final TypeAdapter<Integer> integerAdapter = this.integerAdapter;
          if (integerAdapter == null) {
            this.integerAdapter = gson.getAdapter(Integer.class);
          }
          item = this.integerAdapter.read(in);
          break;
        }
        case "ReviewItemType": {
          final TypeAdapter<Float> floatAdapter = this.floatAdapter;
          if (floatAdapter == null) {
            this.floatAdapter = gson.getAdapter(Float.class);
          }
          // The Float delegate reads a double and narrows it. A value like 2.5 is kept exactly,
          // but precision beyond float range is lost.
          reviewItemType = this.floatAdapter.read(in);
          break;
        }
        case "ComponentList": {
          final TypeAdapter<List<String>> componentListAdapter = this.componentListAdapter;
          if (componentListAdapter == null) {
            this.componentListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
          }
          componentList = this.componentListAdapter.read(in);
          break;
        }
        default: {
          in.skipValue();
          break;
        }
        }
      }
      in.endObject();
      return new AutoValue_TimeCardWarning(description, hardStop, item, reviewItemType, componentList);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(TimeCardWarning2)";
    }
  }

}
