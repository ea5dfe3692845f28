/*
 * Represents one trucking employee entry: a string id plus three EmployeeShiftData blocks for the
 * first meal, the second meal and the shift, mapped to the JSON keys @ID, Meal1, Meal2 and Shift.
 * The constructor forwards these to EmployeeValue. The nested GsonTypeAdapter writes all four keys
 * in that order and reads them in any order. All three time blocks go through one
 * EmployeeShiftData adapter obtained lazily from Gson, so they share the same inner format,
 * defined by that adapter.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solbetor.hcssmobile.ixnotia.api.models.EmployeeAppTrucking.EmployeeListWrapper.TruckingEmployee;
import com.solbetor.hcssmobile.ixnotia.api.models.EmployeeAppTrucking.EmployeeListWrapper.TruckingEmployee.EmployeeShiftData;
import java.io.IOException;

public final class AutoValue_EmployeeAppTruckingEmployee_EmployeeListWrapper_Employee extends EmployeeValue {

  public AutoValue_EmployeeAppTruckingEmployee_EmployeeListWrapper_Employee(
      final String id,
      final EmployeeShiftData meal1,
      final EmployeeShiftData meal2,
      final EmployeeShiftData shift) {
    super(id, meal1, meal2, shift);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<TruckingEmployee> {
    public final Gson gson;
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * One cached adapter serves Meal1, Meal2 and Shift alike, so a different adapter for that type
     * changes the format of all three.
     */
    public volatile TypeAdapter<EmployeeShiftData> shiftDataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, TruckingEmployee object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key includes the at sign, and read matches it the same way.
      jsonWriter.name("@ID");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("Meal1");
      if (object.getMeal1() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<EmployeeShiftData> shiftDataAdapter = this.shiftDataAdapter;
        if (shiftDataAdapter == null) {
          this.shiftDataAdapter = shiftDataAdapter = gson.getAdapter(EmployeeShiftData.class);
        }
        shiftDataAdapter.write(jsonWriter, object.getMeal1());
      }
      jsonWriter.name("Meal2");
      if (object.getMeal2() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<EmployeeShiftData> shiftDataAdapter = this.shiftDataAdapter;
        if (shiftDataAdapter == null) {
          this.shiftDataAdapter = shiftDataAdapter = gson.getAdapter(EmployeeShiftData.class);
        }
        shiftDataAdapter.write(jsonWriter, object.getMeal2());
      }
      jsonWriter.name("Shift");
      if (object.getShift() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<EmployeeShiftData> shiftDataAdapter = this.shiftDataAdapter;
        if (shiftDataAdapter == null) {
          this.shiftDataAdapter = shiftDataAdapter = gson.getAdapter(EmployeeShiftData.class);
        }
        shiftDataAdapter.write(jsonWriter, object.getShift());
      }
      jsonWriter.endObject();
    }

    @Override
    public final TruckingEmployee read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // All four fields start null; any block left out of the input or sent as null stays null in
      // the result.
      jsonReader.beginObject();
      String id = null;
      EmployeeShiftData meal1 = null;
      EmployeeShiftData meal2 = null;
      EmployeeShiftData shift = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed here, so the shift data adapter is never called for them.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Each key is matched on its own, so {"Shift":{...},"@ID":"7"} reads the same as the
          // written order. A key such as ID without the at sign falls to the default branch and is
          // skipped.
          case "@ID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            continue;
          }
          case "Meal1": {
            TypeAdapter<EmployeeShiftData> shiftDataAdapter = this.shiftDataAdapter;
            if (shiftDataAdapter == null) {
              this.shiftDataAdapter = shiftDataAdapter = gson.getAdapter(EmployeeShiftData.class);
            }
            meal1 = shiftDataAdapter.read(jsonReader);
            continue;
          }
          case "Meal2": {
            TypeAdapter<EmployeeShiftData> shiftDataAdapter = this.shiftDataAdapter;
            if (shiftDataAdapter == null) {
              this.shiftDataAdapter = shiftDataAdapter = gson.getAdapter(EmployeeShiftData.class);
            }
            meal2 = shiftDataAdapter.read(jsonReader);
            continue;
          }
          case "Shift": {
            TypeAdapter<EmployeeShiftData> shiftDataAdapter = this.shiftDataAdapter;
            if (shiftDataAdapter == null) {
              this.shiftDataAdapter = shiftDataAdapter = gson.getAdapter(EmployeeShiftData.class);
            }
            shift = shiftDataAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments are passed in constructor order id, meal1, meal2, shift; swapping meal1 and
      // meal2 here would exchange the two meals without any error.
      return new AutoValue_EmployeeAppTruckingEmployee_EmployeeListWrapper_Employee(id, meal1, meal2, shift);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(EmployeeAppTruckingEmployee.EmployeeListWrapper.Employee)";
    }

  }

}
