/*
 * Converts a diary note index to and from a JSON object with six string keys: ID, NoteIndexID,
 * Code, Description, Note and SyncTimeStamp. The class only forwards these values to
 * NoteIndexBase. The nested adapter writes them in a fixed order and reads them back in any order,
 * then builds an AutoValue_DiaryEntry_NoteIndex. A single lazily fetched string adapter serves
 * every key in both directions.
 */
package com.solbetor.hcssmobile.diary.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_DiaryEntry_NoteIndex extends NoteIndexBase {

  /**
   * Every argument may be null; read passes null for each key that was missing or null in the
   * JSON.
   */
  public AutoValue_DiaryEntry_NoteIndex(
      String id,
      String noteIndexId,
      String code,
      String description,
      String note,
      String syncTimeStamp) {
    super(id, noteIndexId, code, description, note, syncTimeStamp);
  }

  /**
   * Converts one DiaryEntry.NoteIndex; read always returns this concrete class.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DiaryEntry.NoteIndex> {
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Fetched on first use by whichever of write or read runs first; volatile makes the stored
     * reference visible across threads, and a race only repeats the lookup.
     */
    public volatile TypeAdapter<String> stringAdapter;

    @Override
    public final void write(JsonWriter jsonWriter, DiaryEntry.NoteIndex object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ID");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        // Reading the field once into a local keeps the null check and the write on the same
        // reference.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("NoteIndexID");
      if (object.getNoteIndexId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getNoteIndexId());
      }
      jsonWriter.name("Code");
      if (object.getCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("Description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.name("Note");
      if (object.getNote() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getNote());
      }
      // The key is spelled SyncTimeStamp, with a capital S in Stamp; read matches it exactly, so a
      // JSON key spelled differently is skipped.
      jsonWriter.name("SyncTimeStamp");
      if (object.getSyncTimeStamp() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getSyncTimeStamp());
      }
      jsonWriter.endObject();
    }

    @Override
    public final DiaryEntry.NoteIndex read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = null;
      String noteIndexId = null;
      String code = null;
      String description = null;
      String note = null;
      String syncTimeStamp = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and skipped, so the local stays null, the same as when the
        // key is absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive, e.g. "id" does not match "ID" and falls to the
        // default branch; a repeated key overwrites the earlier value.
        switch (_name) {
          case "ID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "NoteIndexID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            noteIndexId = stringAdapter.read(jsonReader);
            break;
          }
          case "Code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            code = stringAdapter.read(jsonReader);
            break;
          }
          case "Description": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            description = stringAdapter.read(jsonReader);
            break;
          }
          case "Note": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            note = stringAdapter.read(jsonReader);
            break;
          }
          case "SyncTimeStamp": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            syncTimeStamp = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unrecognised key has its whole value skipped so the reader moves to the next
            // name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Built after the closing brace is consumed, from whatever the loop collected.
      return new AutoValue_DiaryEntry_NoteIndex(
          id,
          noteIndexId,
          code,
          description,
          note,
          syncTimeStamp);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(DiaryEntry.NoteIndex)";
    }
  }
}
