package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import adapters.TypeAdapterFactories;

/**
 * Holder for a single employeeID. It uses the same adapter pattern as AutoValue_InspectionHolder:
 * one cached String adapter, a key written even for a null value, and unknown or NULL-valued keys
 * skipped on read.
 */
public final class AutoValue_InspectionParticipant extends InspectionParticipantValue {

  public static final class GsonTypeAdapter extends TypeAdapter {

    public volatile TypeAdapter<String> stringAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void c(u8.c_2 jsonWriter, Object o) {
      InspectionParticipant object = (InspectionParticipant) o;
      if (object == null) {
        jsonWriter.s();
        return;
      }
      jsonWriter.e();
      // This key string must match the case label in b, or an employeeID written here will not
      // read back.
      jsonWriter.p("employeeID");
      if (object.getEmployeeId() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.getEmployeeId());
      }
      jsonWriter.n();
    }

    @Override
    public final Object b(u8.a_2 jsonReader) {
      if (jsonReader.K() == u8.b_2.NULL) {
        jsonReader.F();
        return null;
      }
      jsonReader.b();
      String employeeId = null;
      while (jsonReader.v()) {
        String _name = jsonReader.D();
        if (jsonReader.K() == u8.b_2.NULL) {
          jsonReader.F();
          continue;
        }
        switch (_name) {
          case "employeeID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = TypeAdapterFactories.getAdapter(gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            employeeId = stringAdapter.b(jsonReader);
            continue;
          }
          default: {
            jsonReader.g0();
          }
        }
      }
      jsonReader.p();
      // A missing or NULL employeeID reaches the constructor as null.
      return new AutoValue_InspectionParticipant(employeeId);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(InspectionParticipant)";
    }

  }

  public AutoValue_InspectionParticipant(
      String employeeId) {
    super(employeeId);
  }

}
