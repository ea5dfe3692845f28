/*
 * Converts time-card import records to and from JSON objects with Gson. The abstract class only
 * forwards its eight values to TimeCardImportInfoValue. The nested GsonTypeAdapter does the
 * mapping: it writes the keys ID, IsRejected, Revision, Date, Shift, JobID, TCLinkID and
 * SyncTimeStamp in that fixed order and reads them back in any order. Both directions share
 * String, Boolean and Integer adapters that are fetched lazily and cached in volatile fields, and
 * read builds a TimeCardImportInfoData rather than an instance of this class.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public abstract class $AutoValue_TimeCardImportInfo extends TimeCardImportInfoValue {

  /**
   * The arguments go to the superclass constructor unchanged and in the same positions.
   */
  public $AutoValue_TimeCardImportInfo(
      final String id,
      final boolean rejected,
      final int revision,
      final String date,
      final int shift,
      final String jobId,
      final String tcLinkId,
      final String syncTimeStamp) {
    super(id, rejected, revision, date, shift, jobId, tcLinkId, syncTimeStamp);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<TimeCardImportInfo> {
    /**
     * Source of the delegate adapters, asked for one whenever the matching cached field is still
     * null.
     */
    public final Gson gson;
    /**
     * Cached delegates. A thread that finds null fetches the adapter and stores it; two threads
     * racing on first use may both fetch, and the later store replaces the earlier one.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null record is written as JSON null. Otherwise every key is written, with null for a null
     * string field rather than leaving the key out, so a non-null record always yields all eight
     * names.
     */
    @Override
    public final void write(JsonWriter jsonWriter, TimeCardImportInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ID");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("IsRejected");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.isRejected());
      jsonWriter.name("Revision");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(jsonWriter, object.getRevision());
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
      jsonWriter.name("Shift");
      // Shift reuses the same cached Integer adapter field as Revision; the separate local name
      // only avoids clashing with the earlier local in this method.
      TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
      if (integerAdapter2 == null) {
        this.integerAdapter = integerAdapter2 = gson.getAdapter(Integer.class);
      }
      integerAdapter2.write(jsonWriter, object.getShift());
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
      jsonWriter.name("TCLinkID");
      if (object.getTcLinkId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getTcLinkId());
      }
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
    public final TimeCardImportInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and yields null, leaving the reader just
      // past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults for keys that are absent or null: strings stay null, the flag false and both
      // numbers 0. For example {"ID":"A1","Revision":null,"Extra":5} yields id A1, revision 0 and
      // every other field at its default.
      String id = null;
      boolean rejected = false;
      int revision = 0;
      String date = null;
      int shift = 0;
      String jobId = null;
      String tcLinkId = null;
      String syncTimeStamp = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped before the switch, so a null never overwrites an
        // earlier value and never reaches the unboxing assignments into rejected, revision and
        // shift.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names are matched exactly and case-sensitively; if a key repeats, its last non-null
        // value wins.
        switch (_name) {
          case "ID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            continue;
          }
          case "IsRejected": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            rejected = booleanAdapter.read(jsonReader);
            continue;
          }
          case "Revision": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            revision = integerAdapter.read(jsonReader);
            continue;
          }
          case "Date": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            date = stringAdapter.read(jsonReader);
            continue;
          }
          case "Shift": {
            TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
            if (integerAdapter2 == null) {
              this.integerAdapter = integerAdapter2 = gson.getAdapter(Integer.class);
            }
            shift = integerAdapter2.read(jsonReader);
            continue;
          }
          case "JobID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            jobId = stringAdapter.read(jsonReader);
            continue;
          }
          case "TCLinkID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            tcLinkId = stringAdapter.read(jsonReader);
            continue;
          }
          case "SyncTimeStamp": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            syncTimeStamp = stringAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys, such as Extra in the example above, are skipped together with their
          // whole value, including nested objects or arrays, so extra keys do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // endObject must follow the loop so the reader leaves this object; the result is built from
      // the collected values in constructor order.
      return new TimeCardImportInfoData(id, rejected, revision, date, shift, jobId, tcLinkId, syncTimeStamp);
    }

    /**
     * Fixed label naming the adapter, shown when the adapter itself is printed.
     */
    @Override
    public final String toString() {
      return "TypeAdapter(TimeCardImportInfo)";
    }

  }

}
