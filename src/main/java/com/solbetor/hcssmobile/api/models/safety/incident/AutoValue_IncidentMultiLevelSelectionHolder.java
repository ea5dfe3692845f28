/*
 * Turns a multi-level selection into a JSON object with SelectionText and SelectionID and back.
 * The holder passes both strings to IncidentMultiLevelSelection, and the nested adapter uses one
 * lazily fetched String adapter to write both keys (nulls as JSON null). The same adapter reads
 * both keys back and requires both before it builds a holder.
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import util.EquipmentList;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_IncidentMultiLevelSelectionHolder extends IncidentMultiLevelSelection {

  /**
   * The text comes first and the id second, the same order read uses when it builds the holder.
   */
  public AutoValue_IncidentMultiLevelSelectionHolder(String selectionText, String selectionId) {
        super(selectionText, selectionId);
    }

  /**
   * Each adapter is bound to one Gson instance, which supplies the String adapter on first need.
   */
  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<IncidentMultiLevelSelectionHolder> {

    /**
     * Null until the first non-null value passes through; volatile makes the stored adapter
     * visible across threads.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

      /**
       * For a non-null object this writes both keys, SelectionText first, with a null value
       * written as JSON null; a null object becomes JSON null.
       */
      @Override
      @SuppressWarnings("unchecked")
      public void write(JsonWriter jsonWriter, IncidentMultiLevelSelectionHolder object) throws IOException {
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("SelectionText");
        if (object.getSelectionText() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(jsonWriter, object.getSelectionText());
        }
        jsonWriter.name("SelectionID");
        if (object.getSelectionId() == null) {
          jsonWriter.nullValue();
        } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
          }
          stringAdapter.write(jsonWriter, object.getSelectionId());
        }
        jsonWriter.endObject();
      }

      /**
       * The next token must be a JSON object or null. Keys may come in either order, unknown keys
       * are skipped, and a repeated key keeps its last value.
       */
      @Override
      @SuppressWarnings("unchecked")
      public IncidentMultiLevelSelectionHolder read(JsonReader jsonReader2) throws IOException {
        JsonToken peek = jsonReader2.peek();
        if (peek == JsonToken.NULL) {
          jsonReader2.nextNull();
          return null;
        }
        jsonReader2.beginObject();
        String selectionText = null;
        String selectionId = null;
        while (jsonReader2.hasNext()) {
          String _$Name = jsonReader2.nextName();
          // A JSON null value is consumed and treated as absent, so it leads to the
          // missing-properties error below.
          if (jsonReader2.peek() == JsonToken.NULL) {
            jsonReader2.nextNull();
            continue;
          }
          switch (_$Name) {
            case "SelectionText": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              selectionText = stringAdapter.read(jsonReader2);
              // This rejects a custom String adapter that returns null for a non-null token.
              if (selectionText == null) {
                throw new NullPointerException("Null selectionText");
              }
              continue;
            }
            case "SelectionID": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
              }
              selectionId = stringAdapter.read(jsonReader2);
              if (selectionId == null) {
                throw new NullPointerException("Null selectionId");
              }
              continue;
            }
            // The value of an unknown key is skipped as a whole, nested content included.
            default: {
              jsonReader2.skipValue();
            }
          }
        }
        jsonReader2.endObject();
        // Both values are required. Example: {"SelectionText":"Ladder"} leaves selectionId null,
        // so the message lists " selectionId".
        if (selectionText == null || selectionId == null) {
          StringBuilder missing = new StringBuilder();
          if (selectionText == null) {
            missing.append(" selectionText");
          }
          if (selectionId == null) {
            missing.append(" selectionId");
          }
          throw new IllegalStateException(EquipmentList.concat("Missing required properties:", missing));
        }
        return new AutoValue_IncidentMultiLevelSelectionHolder(selectionText, selectionId);
      }

      @Override
      public String toString() {
        return "TypeAdapter(" + "IncidentMultiLevelSelectionHolder" + ")";
      }
    }
}
