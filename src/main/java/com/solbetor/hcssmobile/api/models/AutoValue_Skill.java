/*
 * Converts a skill record to and from JSON, carrying all seven properties as strings, including
 * HasExpiration, ExpirationAlertThreshold and IsDeleted. The outer class forwards its constructor
 * values unchanged. The nested adapter writes the keys in one fixed order, reads them in any order
 * into locals, and then builds an AutoValue_Skill. One String delegate, fetched from Gson on first
 * use and kept in a volatile field, serves every property in both directions.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_Skill extends Skill {

  /**
   * The call at the end of read must use this same order. All seven parameters are Strings, so a
   * swap compiles and silently mislabels values.
   */
  public AutoValue_Skill(
      final String id, final String name, final String skillTypeId, final String description, final String hasExpiration, final String expirationAlertThreshold, final String isDeleted) {
    super(id, name, skillTypeId, description, hasExpiration, expirationAlertThreshold, isDeleted);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Skill2> {
    public final Gson gson;
    /**
     * Null until the first property is written or read; every branch below checks it before use.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null skill becomes JSON null. Each key is named first, and a null value then goes through
     * nullValue, so whether the key appears depends on the writer's serialize-nulls setting.
     */
    @Override
    public final void write(final JsonWriter writer, final Skill2 value) throws IOException {
      if (value == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("ID");
      if (value.getId() == null) {
        writer.nullValue();
      } else {
        // Reads the volatile field once, so the check and the write use the same adapter.
        // Concurrent first calls each store an adapter fetched from the same Gson.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getId());
      }
      writer.name("Name");
      if (value.getName() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getName());
      }
      writer.name("SkillTypeID");
      if (value.getSkillTypeId() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getSkillTypeId());
      }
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
      writer.name("HasExpiration");
      if (value.getHasExpiration() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getHasExpiration());
      }
      writer.name("ExpirationAlertThreshold");
      if (value.getExpirationAlertThreshold() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getExpirationAlertThreshold());
      }
      writer.name("IsDeleted");
      if (value.getIsDeleted() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getIsDeleted());
      }
      writer.endObject();
    }

    /**
     * Returns null for a JSON null. For any other token, beginObject requires an object and throws
     * otherwise.
     */
    @Override
    public final Skill2 read(final JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // All locals start null, so a missing key and an explicit null give the same result.
      String id = null;
      String name = null;
      String skillTypeId = null;
      String description = null;
      String hasExpiration = null;
      String expirationAlertThreshold = null;
      String isDeleted = null;
      while (in.hasNext()) {
        final String _name = in.nextName();
        // Explicit nulls are consumed here, so no delegate is asked to read them.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
        case "ID": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          id = this.stringAdapter.read(in);
          break;
        }
        case "Name": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          name = this.stringAdapter.read(in);
          break;
        }
        case "SkillTypeID": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          skillTypeId = this.stringAdapter.read(in);
          break;
        }
        case "Description": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          description = this.stringAdapter.read(in);
          break;
        }
        // Gson's String adapter also accepts a JSON boolean or number and returns its text. So
        // {"HasExpiration": true} yields "true", and a threshold of 30 yields "30".
        case "HasExpiration": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          hasExpiration = this.stringAdapter.read(in);
          break;
        }
        case "ExpirationAlertThreshold": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          expirationAlertThreshold = this.stringAdapter.read(in);
          break;
        }
        case "IsDeleted": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          isDeleted = this.stringAdapter.read(in);
          break;
        }
        // Keys are matched case-sensitively. Anything else, such as "id", is skipped together with
        // its nested value.
        default: {
          in.skipValue();
          break;
        }
        }
      }
      in.endObject();
      return new AutoValue_Skill(id, name, skillTypeId, description, hasExpiration, expirationAlertThreshold, isDeleted);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(Skill2)";
    }
  }

}
