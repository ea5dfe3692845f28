/*
 * Converts a diary entry to and from a JSON object with eight keys: ID, JobID, Revision,
 * WorkingConditions, Phrases, Date, SyncTimestamp and NoteIndexes. The class passes the eight
 * values to DiaryEntryBase. The nested adapter writes them in a fixed order and reads them back in
 * any order into locals, then builds an AutoValue_DiaryEntry. Three lazily cached adapters, for
 * String, Integer and List<NoteIndex>, are shared by write and read. Revision is the only
 * primitive field, so it is always written and defaults to 0 when read.
 */
package com.solbetor.hcssmobile.diary.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_DiaryEntry extends DiaryEntryBase {

  /**
   * Revision is an int and so cannot be null; every other argument may be null when the matching
   * key was absent or null in the JSON.
   */
  public AutoValue_DiaryEntry(
      String id,
      String jobId,
      int revision,
      String workingConditions,
      String phrases,
      String date,
      String syncTimestamp,
      List<DiaryEntry.NoteIndex> noteIndexes) {
    super(id, jobId, revision, workingConditions, phrases, date, syncTimestamp, noteIndexes);
  }

  /**
   * Converts a DiaryEntry to and from JSON; NoteIndex elements go through whatever adapter Gson
   * supplies for that type.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DiaryEntry> {
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Used by the six string keys; volatile so a reference stored by one thread is visible to
     * others, and a race only repeats the getAdapter call.
     */
    public volatile TypeAdapter<String> stringAdapter;

    /**
     * Used only for Revision, which is boxed to Integer on write and unboxed on read.
     */
    public volatile TypeAdapter<Integer> integerAdapter;

    /**
     * Adapter for the whole NoteIndexes array, fetched once with a parameterized type.
     */
    public volatile TypeAdapter<List<DiaryEntry.NoteIndex>> noteIndexesAdapter;

    @Override
    public final void write(JsonWriter jsonWriter, DiaryEntry object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ID");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        // The local copy keeps the null check and the write on the same reference if another
        // thread stores the field meanwhile.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("JobID");
      if (object.getJobId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getJobId());
      }
      jsonWriter.name("Revision");
      // Revision has no null check because getRevision returns an int, which is boxed for the
      // adapter; a revision of 0 is written as 0, not dropped.
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(jsonWriter, object.getRevision());
      jsonWriter.name("WorkingConditions");
      if (object.getWorkingConditions() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getWorkingConditions());
      }
      jsonWriter.name("Phrases");
      if (object.getPhrases() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getPhrases());
      }
      jsonWriter.name("Date");
      if (object.getDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getDate());
      }
      jsonWriter.name("SyncTimestamp");
      if (object.getSyncTimestamp() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getSyncTimestamp());
      }
      jsonWriter.name("NoteIndexes");
      if (object.getNoteIndexes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<DiaryEntry.NoteIndex>> noteIndexesAdapter = this.noteIndexesAdapter;
        if (noteIndexesAdapter == null) {
          // getParameterized supplies the List<NoteIndex> element type at run time; the cast is
          // unchecked because that call returns a TypeToken of unknown type.
          this.noteIndexesAdapter = noteIndexesAdapter =
              (TypeAdapter<List<DiaryEntry.NoteIndex>>)
                   gson.getAdapter(TypeToken.getParameterized(List.class, DiaryEntry.NoteIndex.class));
        }
        noteIndexesAdapter.write(jsonWriter, object.getNoteIndexes());
      }
      jsonWriter.endObject();
    }

    @Override
    public final DiaryEntry read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = null;
      String jobId = null;
      // This 0 is the result whenever Revision is missing or null, e.g. {"ID":"x"} yields revision
      // 0 and every other field null.
      int revision = 0;
      String workingConditions = null;
      String phrases = null;
      String date = null;
      String syncTimestamp = null;
      List<DiaryEntry.NoteIndex> noteIndexes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here also protects Revision: an Integer read from a JSON null would be
        // null, and unboxing it into the int local would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "ID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "JobID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            jobId = stringAdapter.read(jsonReader);
            break;
          }
          case "Revision": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // The Integer result is unboxed into revision; a value that is not a whole number
            // within int range makes the adapter throw, which ends the read.
            revision = integerAdapter.read(jsonReader);
            break;
          }
          case "WorkingConditions": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            workingConditions = stringAdapter.read(jsonReader);
            break;
          }
          case "Phrases": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            phrases = stringAdapter.read(jsonReader);
            break;
          }
          case "Date": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            date = stringAdapter.read(jsonReader);
            break;
          }
          case "SyncTimestamp": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            syncTimestamp = stringAdapter.read(jsonReader);
            break;
          }
          case "NoteIndexes": {
            TypeAdapter<List<DiaryEntry.NoteIndex>> noteIndexesAdapter = this.noteIndexesAdapter;
            if (noteIndexesAdapter == null) {
              this.noteIndexesAdapter = noteIndexesAdapter =
                  (TypeAdapter<List<DiaryEntry.NoteIndex>>)
                       gson.getAdapter(TypeToken.getParameterized(List.class, DiaryEntry.NoteIndex.class));
            }
            noteIndexes = noteIndexesAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys have their whole value skipped, nested structures included, so later
            // keys still parse.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // The entry is built only after the closing brace is consumed, from the collected locals.
      return new AutoValue_DiaryEntry(
          id,
          jobId,
          revision,
          workingConditions,
          phrases,
          date,
          syncTimestamp,
          noteIndexes);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(DiaryEntry)";
    }
  }
}
