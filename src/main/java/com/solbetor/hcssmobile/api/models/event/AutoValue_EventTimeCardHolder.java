/*
 * Converts EventTimeCardHolder values to and from a JSON object with nine keys: four strings, two
 * integers, a nested "multijob" object and two arrays, "cc" and "line". The nested GsonTypeAdapter
 * reads the keys in any order into locals with defaults, then builds one
 * AutoValue_EventTimeCardHolder, whose constructor forwards all nine values to its superclass.
 * Nested values go through adapters taken from the supplied Gson. Each is fetched on first use and
 * cached in a volatile field that read and write share. The list adapters are requested with
 * parameterized type tokens so their elements are read as CostCode and Resource.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("unused")
public final class AutoValue_EventTimeCardHolder extends $AutoValue_EventTimeCardHolder {

  public AutoValue_EventTimeCardHolder(
      final String date,
      final String id,
      final String foreman,
      final String foremanId,
      final int tcRev,
      final int tcShift,
      final MultiJobData multiJob,
      final List<CostCode> costCodes,
      final List<Resource> lines) {
    super(date, id, foreman, foremanId, tcRev, tcShift, multiJob, costCodes, lines);
  }

  /**
   * Holds no state beyond the Gson instance and the cached adapters, so one instance can serve
   * many reads and writes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<EventTimeCardHolder> {

    public final Gson gson;
    /**
     * Shared by the four string keys date, id, foreman and foreman_id.
     */
    public volatile TypeAdapter<java.lang.String> stringAdapter;
    /**
     * Shared by tc_rev and tc_shift. Values are boxed on write and unboxed on read.
     */
    public volatile TypeAdapter<java.lang.Integer> integerAdapter;
    public volatile TypeAdapter<MultiJobData> multiJobAdapter;
    /**
     * Cached adapter for the "cc" array of CostCode elements.
     */
    public volatile TypeAdapter<List<CostCode>> crewListAdapter;
    public volatile TypeAdapter<List<Resource>> lineListAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventTimeCardHolder read(final JsonReader jsonReader) throws IOException {
      // A JSON null for the whole time card returns null instead of an instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      java.lang.String tmpDate = null;
      java.lang.String tmpId = null;
      java.lang.String tmpForeman = null;
      java.lang.String tmpForemanId = null;
      // The int fields default to 0, so an absent or null tc_rev or tc_shift yields 0, which
      // cannot be told apart from an explicit 0.
      int tmpTcRev = 0;
      int tmpTcShift = 0;
      MultiJobData tmpMultiJob = null;
      List<CostCode> tmpCostCodes = null;
      List<Resource> tmpLines = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // This skip also protects the int fields: a null reaching the unboxing below would throw a
        // NullPointerException. With {"tc_rev":3,"tc_shift":null}, tmpTcRev becomes 3 and
        // tmpTcShift stays 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "date": {
            TypeAdapter<java.lang.String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
            }
            tmpDate = _stringAdapter.read(jsonReader);
            break;
          }
          case "id": {
            TypeAdapter<java.lang.String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
            }
            tmpId = _stringAdapter.read(jsonReader);
            break;
          }
          case "foreman": {
            TypeAdapter<java.lang.String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
            }
            tmpForeman = _stringAdapter.read(jsonReader);
            break;
          }
          case "foreman_id": {
            TypeAdapter<java.lang.String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
            }
            tmpForemanId = _stringAdapter.read(jsonReader);
            break;
          }
          // The Integer adapter's result is unboxed into the int. A value that cannot be read as
          // an int makes it throw a JsonSyntaxException, which aborts the whole read.
          case "tc_rev": {
            TypeAdapter<java.lang.Integer> _integerAdapter = this.integerAdapter;
            if (_integerAdapter == null) {
              _integerAdapter = this.integerAdapter = gson.getAdapter(java.lang.Integer.class);
            }
            tmpTcRev = _integerAdapter.read(jsonReader);
            break;
          }
          case "tc_shift": {
            TypeAdapter<java.lang.Integer> _integerAdapter = this.integerAdapter;
            if (_integerAdapter == null) {
              _integerAdapter = this.integerAdapter = gson.getAdapter(java.lang.Integer.class);
            }
            tmpTcShift = _integerAdapter.read(jsonReader);
            break;
          }
          // Handed to the MultiJobData adapter Gson supplies, which reads the entire nested object
          // before returning.
          case "multijob": {
            TypeAdapter<com.solbetor.hcssmobile.api.models.event.EventTimeCardHolder.MultiJobData> _multiJobAdapter = this.multiJobAdapter;
            if (_multiJobAdapter == null) {
              _multiJobAdapter = this.multiJobAdapter = gson.getAdapter(com.solbetor.hcssmobile.api.models.event.EventTimeCardHolder.MultiJobData.class);
            }
            tmpMultiJob = _multiJobAdapter.read(jsonReader);
            break;
          }
          case "cc": {
            TypeAdapter<java.util.List<CostCode>> _crewListAdapter = this.crewListAdapter;
            if (_crewListAdapter == null) {
              // getParameterized produces a TypeToken of unknown type, so the returned adapter
              // must be cast. The unchecked warning is suppressed on the method.
              _crewListAdapter = this.crewListAdapter = (TypeAdapter<java.util.List<CostCode>>) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, CostCode.class));
            }
            tmpCostCodes = _crewListAdapter.read(jsonReader);
            break;
          }
          case "line": {
            TypeAdapter<java.util.List<Resource>> _lineListAdapter = this.lineListAdapter;
            if (_lineListAdapter == null) {
              _lineListAdapter = this.lineListAdapter = (TypeAdapter<java.util.List<Resource>>) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, Resource.class));
            }
            // Each array element is read by whatever adapter Gson has for Resource. An empty array
            // gives an empty list, and a null array leaves tmpLines null.
            tmpLines = _lineListAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped together with their values, nested structures included.
          // A repeated known key keeps its last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments follow the constructor's parameter order; moving a key's case in the switch
      // has no effect on where its value lands.
      return new AutoValue_EventTimeCardHolder(
          tmpDate,
          tmpId,
          tmpForeman,
          tmpForemanId,
          tmpTcRev,
          tmpTcShift,
          tmpMultiJob,
          tmpCostCodes,
          tmpLines);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final EventTimeCardHolder object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All nine keys are written in a fixed order whatever the object holds: date, id, foreman,
      // foreman_id, tc_rev, tc_shift, multijob, cc, line.
      jsonWriter.beginObject();
      // Each reference field gets the same treatment: a null goes out as a JSON null, otherwise
      // its cached adapter writes it.
      jsonWriter.name("date");
      if (object.getDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
        }
        stringAdapter.write(jsonWriter, object.getDate());
      }
      jsonWriter.name("id");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
        }
        stringAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("foreman");
      if (object.getForeman() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
        }
        stringAdapter.write(jsonWriter, object.getForeman());
      }
      jsonWriter.name("foreman_id");
      if (object.getForemanId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
        }
        stringAdapter.write(jsonWriter, object.getForemanId());
      }
      // The int fields have no null branch because a primitive always has a value, so tc_rev and
      // tc_shift always appear, even as 0.
      jsonWriter.name("tc_rev");
      TypeAdapter<java.lang.Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = this.integerAdapter = gson.getAdapter(java.lang.Integer.class);
      }
      integerAdapter.write(jsonWriter, object.getTcRev());
      jsonWriter.name("tc_shift");
      // A second local is needed only because the name integerAdapter is already taken in this
      // scope; it reads the same cached field.
      TypeAdapter<java.lang.Integer> integerAdapter1 = this.integerAdapter;
      if (integerAdapter1 == null) {
        integerAdapter1 = this.integerAdapter = gson.getAdapter(java.lang.Integer.class);
      }
      integerAdapter1.write(jsonWriter, object.getTcShift());
      jsonWriter.name("multijob");
      if (object.getMultiJob() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<com.solbetor.hcssmobile.api.models.event.EventTimeCardHolder.MultiJobData> multiJobAdapter = this.multiJobAdapter;
        if (multiJobAdapter == null) {
          multiJobAdapter = this.multiJobAdapter = gson.getAdapter(com.solbetor.hcssmobile.api.models.event.EventTimeCardHolder.MultiJobData.class);
        }
        multiJobAdapter.write(jsonWriter, object.getMultiJob());
      }
      // A null list is written as JSON null and an empty list as [], so the two states survive a
      // write followed by a read.
      jsonWriter.name("cc");
      if (object.getCostCodes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.util.List<CostCode>> crewListAdapter = this.crewListAdapter;
        if (crewListAdapter == null) {
          crewListAdapter = this.crewListAdapter = (TypeAdapter<java.util.List<CostCode>>) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, CostCode.class));
        }
        crewListAdapter.write(jsonWriter, object.getCostCodes());
      }
      jsonWriter.name("line");
      if (object.getLines() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.util.List<Resource>> lineListAdapter = this.lineListAdapter;
        if (lineListAdapter == null) {
          lineListAdapter = this.lineListAdapter = (TypeAdapter<java.util.List<Resource>>) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, Resource.class));
        }
        lineListAdapter.write(jsonWriter, object.getLines());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      // Gives a fixed label naming the adapted type.
      return ("TypeAdapter(" + "EventTimeCardHolder" + ")");
    }
  }
}
