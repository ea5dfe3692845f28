/*
 * Converts time card Resource records to and from JSON with Gson. The write method emits one JSON
 * object with a fixed key per field, in a fixed order, and the read method accepts those keys in
 * any order, ignores JSON nulls and unknown keys, and builds a ResourceContentValues from what it
 * found. Both directions share the same lazily fetched field adapters, which are looked up from
 * the Gson instance on first use and cached in volatile fields of the adapter object. The abstract
 * class itself only forwards its twenty-four constructor arguments to ResourceValue.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Sits between ResourceValue and ResourceContentValues; the only behaviour of its own is the
 * nested Gson adapter.
 */
public abstract class $AutoValue_Resource extends ResourceValue {

  /**
   * Passes every argument straight to ResourceValue in the same order; the positional call in read
   * must list its locals in this exact order, since many neighbouring parameters share a type
   * (String or Double) and a swap would compile but mix up fields.
   */
  public $AutoValue_Resource(
      String payClassGuid,
      String payClassCode,
      Boolean isPerDiem,
      Double subsistence,
      List<PayAdjustment> payAdjustmentList,
      String linkedToId,
      Double meterOn,
      Double meterOff,
      String guid,
      String resourceGuid,
      boolean isLabor,
      int position,
      String note,
      Double sortNumber,
      String syncTimeStamp,
      String breakOne,
      String breakTwo,
      String startTime,
      String endTime,
      String lunchStart,
      String lunchEnd,
      String mealTwoStart,
      String mealTwoEnd,
      List<TimeCardEntry> entryList) {
    super(payClassGuid, payClassCode, isPerDiem, subsistence, payAdjustmentList, linkedToId, meterOn, meterOff, guid, resourceGuid, isLabor, position, note, sortNumber, syncTimeStamp, breakOne, breakTwo, startTime, endTime, lunchStart, lunchEnd, mealTwoStart, mealTwoEnd, entryList);
  }

  /**
   * Holds the Gson it was built with so that nested values (strings, numbers, lists of
   * PayAdjustment and TimeCardEntry) are converted by whatever adapters that Gson has registered
   * for them.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Resource> {

    public final Gson gson;
    /**
     * Cached adapters start null and are filled on first use in either write or read;
     * stringAdapter serves most keys, so one lookup covers PayClassID, ID, Note, the time strings
     * and the rest.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Boolean> booleanAdapter;
    public volatile TypeAdapter<Double> doubleAdapter;
    /**
     * Lists need their own cache because a parameterized List type resolves to a different adapter
     * than the raw class.
     */
    public volatile TypeAdapter<List<PayAdjustment>> listPayAdjustmentAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;
    public volatile TypeAdapter<List<TimeCardEntry>> listTimeCardEntryAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Key names here must stay identical to the case labels in read, or a written record would not
     * read back.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void write(JsonWriter jsonWriter, Resource object) throws IOException {
      // A null Resource becomes a JSON null rather than an empty object, which read turns back
      // into null at its first check.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON key is not the getter name: getPayClassId is written as "PayClassID", getId as
      // "ID", getRowOrder as "RowOrder" and getSortNum as "SortNum".
      jsonWriter.name("PayClassID");
      if (object.getPayClassId() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is copied into a local once, so the null check and the write use the
        // same reference even if another thread sets the field in between; if two threads both
        // find it null, each fetches an adapter and the later assignment stays in the field.
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getPayClassId());
      }
      jsonWriter.name("PayClassCode");
      if (object.getPayClassCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getPayClassCode());
      }
      jsonWriter.name("IsPerDiem");
      if (object.isPerDiem() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
        if (tmpTypeAdapter == null) {
          booleanAdapter = tmpTypeAdapter = gson.getAdapter(Boolean.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.isPerDiem());
      }
      jsonWriter.name("Subsistence");
      if (object.getSubsistence() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> tmpTypeAdapter = doubleAdapter;
        if (tmpTypeAdapter == null) {
          doubleAdapter = tmpTypeAdapter = gson.getAdapter(Double.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getSubsistence());
      }
      jsonWriter.name("PayAdjustments");
      if (object.getPayAdjustments() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<PayAdjustment>> tmpTypeAdapter = listPayAdjustmentAdapter;
        if (tmpTypeAdapter == null) {
          // TypeToken.getParameterized builds the List of PayAdjustment type at run time because
          // generic arguments are erased; gson.getAdapter then returns a wildcard-typed adapter,
          // hence the unchecked cast.
          listPayAdjustmentAdapter = tmpTypeAdapter = (TypeAdapter<List<PayAdjustment>>) gson.getAdapter(TypeToken.getParameterized(List.class, PayAdjustment.class));
        }
        tmpTypeAdapter.write(jsonWriter, object.getPayAdjustments());
      }
      jsonWriter.name("LinkedToID");
      if (object.getLinkedToId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getLinkedToId());
      }
      jsonWriter.name("MeterOn");
      if (object.getMeterOn() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> tmpTypeAdapter = doubleAdapter;
        if (tmpTypeAdapter == null) {
          doubleAdapter = tmpTypeAdapter = gson.getAdapter(Double.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getMeterOn());
      }
      jsonWriter.name("MeterOff");
      if (object.getMeterOff() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> tmpTypeAdapter = doubleAdapter;
        if (tmpTypeAdapter == null) {
          doubleAdapter = tmpTypeAdapter = gson.getAdapter(Double.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getMeterOff());
      }
      jsonWriter.name("ID");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("ResourceID");
      if (object.getResourceId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getResourceId());
      }
      // The constructor takes isLabor and position as primitives, so these two keys are written
      // without a null branch, unlike the boxed fields around them; the values are boxed to
      // Boolean and Integer for the adapters.
      jsonWriter.name("IsLabor");
      {
        TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
        if (tmpTypeAdapter == null) {
          booleanAdapter = tmpTypeAdapter = gson.getAdapter(Boolean.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.isLabor());
      }
      // RowOrder carries the value passed to the constructor as position.
      jsonWriter.name("RowOrder");
      {
        TypeAdapter<Integer> tmpTypeAdapter = integerAdapter;
        if (tmpTypeAdapter == null) {
          integerAdapter = tmpTypeAdapter = gson.getAdapter(Integer.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getRowOrder());
      }
      jsonWriter.name("Note");
      if (object.getNote() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getNote());
      }
      jsonWriter.name("SortNum");
      if (object.getSortNum() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> tmpTypeAdapter = doubleAdapter;
        if (tmpTypeAdapter == null) {
          doubleAdapter = tmpTypeAdapter = gson.getAdapter(Double.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getSortNum());
      }
      jsonWriter.name("SyncTimeStamp");
      if (object.getSyncTimeStamp() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getSyncTimeStamp());
      }
      jsonWriter.name("Break1");
      if (object.getBreak1() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getBreak1());
      }
      jsonWriter.name("Break2");
      if (object.getBreak2() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getBreak2());
      }
      jsonWriter.name("StartTime");
      if (object.getStartTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getStartTime());
      }
      jsonWriter.name("EndTime");
      if (object.getEndTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getEndTime());
      }
      jsonWriter.name("LunchStart");
      if (object.getLunchStart() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getLunchStart());
      }
      jsonWriter.name("LunchEnd");
      if (object.getLunchEnd() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getLunchEnd());
      }
      jsonWriter.name("Meal2Start");
      if (object.getMeal2Start() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getMeal2Start());
      }
      jsonWriter.name("Meal2End");
      if (object.getMeal2End() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpTypeAdapter = stringAdapter;
        if (tmpTypeAdapter == null) {
          stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
        }
        tmpTypeAdapter.write(jsonWriter, object.getMeal2End());
      }
      // Entries is written last, so each time card entry of the resource is nested inside this
      // object after all scalar keys.
      jsonWriter.name("Entries");
      if (object.getEntries() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<TimeCardEntry>> tmpTypeAdapter = listTimeCardEntryAdapter;
        if (tmpTypeAdapter == null) {
          listTimeCardEntryAdapter = tmpTypeAdapter = (TypeAdapter<List<TimeCardEntry>>) gson.getAdapter(TypeToken.getParameterized(List.class, TimeCardEntry.class));
        }
        tmpTypeAdapter.write(jsonWriter, object.getEntries());
      }
      // Closes the object opened at the start; every branch above writes exactly one value per
      // name so the writer stays balanced.
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Resource read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object consumes the token and yields null, mirroring the null
      // handling in write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local keeps its default when its key is missing: objects stay null, isLabor stays
      // false and position stays 0, so a body of {} produces a Resource with all of those
      // defaults.
      String payClassGuid = null;
      String payClassCode = null;
      Boolean isPerDiem = null;
      Double subsistence = null;
      List<PayAdjustment> payAdjustmentList = null;
      String linkedToId = null;
      Double meterOn = null;
      Double meterOff = null;
      String guid = null;
      String resourceGuid = null;
      boolean isLabor = false;
      int position = 0;
      String note = null;
      Double sortNumber = null;
      String syncTimeStamp = null;
      String breakOne = null;
      String breakTwo = null;
      String startTime = null;
      String endTime = null;
      String lunchStart = null;
      String lunchEnd = null;
      String mealTwoStart = null;
      String mealTwoEnd = null;
      List<TimeCardEntry> entryList = null;
      // Keys are handled in whatever order they arrive; a key that appears twice is read twice and
      // the later value wins, for example "RowOrder":2 followed by "RowOrder":5 leaves position at
      // 5.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null for any key is consumed and skipped, so the field keeps its
        // default; for the primitive fields this avoids unboxing null, for example "IsLabor":null
        // leaves isLabor false instead of failing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive, so "payClassId" would not match "PayClassID" and
        // would fall to the default branch and be skipped.
        switch (_name) {
          // The JSON "PayClassID" value goes into payClassGuid, and "ID" and "ResourceID" below
          // fill guid and resourceGuid, matching the names the constructor uses.
          case "PayClassID": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
            }
            payClassGuid = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "PayClassCode": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
            }
            payClassCode = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "IsPerDiem": {
            TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
            if (tmpTypeAdapter == null) {
              booleanAdapter = tmpTypeAdapter = gson.getAdapter(Boolean.class);
            }
            isPerDiem = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "Subsistence": {
            TypeAdapter<Double> tmpTypeAdapter = doubleAdapter;
            if (tmpTypeAdapter == null) {
              doubleAdapter = tmpTypeAdapter = gson.getAdapter(Double.class);
            }
            subsistence = tmpTypeAdapter.read(jsonReader);
            break;
          }
          // Reads the whole PayAdjustments array through the parameterized list adapter, which
          // delegates each element to the adapter Gson has for PayAdjustment.
          case "PayAdjustments": {
            TypeAdapter<List<PayAdjustment>> tmpTypeAdapter = listPayAdjustmentAdapter;
            if (tmpTypeAdapter == null) {
              listPayAdjustmentAdapter = tmpTypeAdapter = (TypeAdapter<List<PayAdjustment>>) gson.getAdapter(TypeToken.getParameterized(List.class, PayAdjustment.class));
            }
            payAdjustmentList = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "LinkedToID": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
            }
            linkedToId = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "MeterOn": {
            TypeAdapter<Double> tmpTypeAdapter = doubleAdapter;
            if (tmpTypeAdapter == null) {
              doubleAdapter = tmpTypeAdapter = gson.getAdapter(Double.class);
            }
            meterOn = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "MeterOff": {
            TypeAdapter<Double> tmpTypeAdapter = doubleAdapter;
            if (tmpTypeAdapter == null) {
              doubleAdapter = tmpTypeAdapter = gson.getAdapter(Double.class);
            }
            meterOff = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "ID": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
            }
            guid = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "ResourceID": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
            }
            resourceGuid = tmpTypeAdapter.read(jsonReader);
            break;
          }
          // The Boolean result is unboxed into the primitive isLabor; the null check above means a
          // JSON null never reaches this line.
          case "IsLabor": {
            TypeAdapter<Boolean> tmpTypeAdapter = booleanAdapter;
            if (tmpTypeAdapter == null) {
              booleanAdapter = tmpTypeAdapter = gson.getAdapter(Boolean.class);
            }
            isLabor = tmpTypeAdapter.read(jsonReader);
            break;
          }
          // The Integer result is unboxed into position; a non-integer number here fails inside
          // the Integer adapter rather than being rounded by this code.
          case "RowOrder": {
            TypeAdapter<Integer> tmpTypeAdapter = integerAdapter;
            if (tmpTypeAdapter == null) {
              integerAdapter = tmpTypeAdapter = gson.getAdapter(Integer.class);
            }
            position = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "Note": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
            }
            note = tmpTypeAdapter.read(jsonReader);
            break;
          }
          // SortNum is read as Double into sortNumber, separate from RowOrder, which is an
          // integer.
          case "SortNum": {
            TypeAdapter<Double> tmpTypeAdapter = doubleAdapter;
            if (tmpTypeAdapter == null) {
              doubleAdapter = tmpTypeAdapter = gson.getAdapter(Double.class);
            }
            sortNumber = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "SyncTimeStamp": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
            }
            syncTimeStamp = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "Break1": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
            }
            breakOne = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "Break2": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
            }
            breakTwo = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "StartTime": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
            }
            startTime = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "EndTime": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
            }
            endTime = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "LunchStart": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
            }
            lunchStart = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "LunchEnd": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
            }
            lunchEnd = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "Meal2Start": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
            }
            mealTwoStart = tmpTypeAdapter.read(jsonReader);
            break;
          }
          case "Meal2End": {
            TypeAdapter<String> tmpTypeAdapter = stringAdapter;
            if (tmpTypeAdapter == null) {
              stringAdapter = tmpTypeAdapter = gson.getAdapter(String.class);
            }
            mealTwoEnd = tmpTypeAdapter.read(jsonReader);
            break;
          }
          // Entries fills entryList through the same cached adapter that write uses for the same
          // key.
          case "Entries": {
            TypeAdapter<List<TimeCardEntry>> tmpTypeAdapter = listTimeCardEntryAdapter;
            if (tmpTypeAdapter == null) {
              listTimeCardEntryAdapter = tmpTypeAdapter = (TypeAdapter<List<TimeCardEntry>>) gson.getAdapter(TypeToken.getParameterized(List.class, TimeCardEntry.class));
            }
            entryList = tmpTypeAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, including nested objects or arrays, so
          // fields this adapter does not know do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Must match beginObject above; read leaves the reader positioned after this object so a
      // caller reading an array of resources can continue with the next element.
      jsonReader.endObject();
      // Builds the concrete ResourceContentValues with the same argument order as the constructor
      // of this class, so the mapping from keys to fields is fixed by the position of each local
      // in this call.
      return new ResourceContentValues(payClassGuid, payClassCode, isPerDiem, subsistence, payAdjustmentList, linkedToId, meterOn, meterOff, guid, resourceGuid, isLabor, position, note, sortNumber, syncTimeStamp, breakOne, breakTwo, startTime, endTime, lunchStart, lunchEnd, mealTwoStart, mealTwoEnd, entryList);
    }

    @Override
    public final String toString() {
      // A fixed label naming the type this adapter handles, without any field values.
      return "TypeAdapter(Resource)";
    }
  }
}
