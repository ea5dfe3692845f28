/*
 * Maps a user record to a JSON object with the string keys AppId, FName and LName. The outer class
 * forwards its three values to its superclass. The nested adapter writes the keys in that order,
 * reads them in any order into locals, and builds a new AutoValue_User. One lazily fetched String
 * delegate is shared by both directions.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_User extends $AutoValue_User {

  /**
   * read supplies appId, firstName and lastName in this order. All three are Strings, so a swap
   * would compile and silently mix the values.
   */
  public AutoValue_User(
      final String appId, final String firstName, final String lastName) {
    super(appId, firstName, lastName);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<User3> {
    public final Gson gson;
    /**
     * Null until first use. Each branch below fetches it from gson if it is unset and stores it
     * for later calls.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(final JsonWriter writer, final User3 value) throws IOException {
      if (value == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("AppId");
      if (value.getAppId() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getAppId());
      }
      // The JSON key is FName while the property is firstName. Changing the key here without
      // changing the matching case in read breaks round-tripping.
      writer.name("FName");
      if (value.getFirstName() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getFirstName());
      }
      writer.name("LName");
      if (value.getLastName() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getLastName());
      }
      writer.endObject();
    }

    /**
     * Returns null for a JSON null. A missing key and an explicit null both leave the property
     * null, unknown keys are skipped, and a repeated key keeps its last value.
     */
    @Override
    public final User3 read(final JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String appId = null;
      String firstName = null;
      String lastName = null;
      while (in.hasNext()) {
        final String name = in.nextName();
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (name) {
        // Key comparison is exact and case-sensitive, so "appId" is ignored.
        case "AppId": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          appId = this.stringAdapter.read(in);
          break;
        }
        case "FName": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          firstName = this.stringAdapter.read(in);
          break;
        }
        case "LName": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          lastName = this.stringAdapter.read(in);
          break;
        }
        default: {
          in.skipValue();
          break;
        }
        }
      }
      in.endObject();
      return new AutoValue_User(appId, firstName, lastName);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(User3)";
    }
  }

}
