/*
 * Converts JobHourResponse values to and from JSON objects with the keys Employees, Totals and
 * StartOfWeek, using Gson's streaming reader and writer. The nested GsonTypeAdapter keeps one Gson
 * and fetches each field's delegate adapter on first use. It caches that delegate in a volatile
 * field that write and read share. Totals go to whatever adapter Gson has for
 * JobHourResponse.JobHourTotals, and the employee list is handled element by element by the
 * adapter Gson has for EmployeeHoursData. Read builds an AutoValue_JobHourResponse, which passes
 * its three values to JobHourResponseValue.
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


public final class AutoValue_JobHourResponse extends JobHourResponseValue {
  /**
   * Parameter order is totals, startOfWeek, employees, and read below passes its locals in exactly
   * that order.
   */
  public AutoValue_JobHourResponse(final JobHourResponse.JobHourTotals totals, final String startOfWeek, final List<JobHourResponse.EmployeeHoursData> employees) {
    super(totals, startOfWeek, employees);
  }

  /**
   * The three delegate fields start null and are filled lazily from gson.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<JobHourResponse> {
    public final Gson gson;
    public volatile TypeAdapter<JobHourResponse.JobHourTotals> totalsAdapter;
    public volatile TypeAdapter<String> startOfWeekAdapter;
    public volatile TypeAdapter<List<JobHourResponse.EmployeeHoursData>> employeesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(JsonWriter jsonWriter, JobHourResponse object) throws IOException {
      // A null response is written as a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys go out in the fixed order Employees, Totals, StartOfWeek, which differs from the
      // constructor order. A null field is emitted as an explicit JSON null, though Gson's
      // JsonWriter drops the whole pair when its serializeNulls setting is off.
      jsonWriter.name("Employees");
      if (object.getEmployees() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is copied into a local so that the null check and the write use one
        // reference. Two threads racing on the first call may each call gson.getAdapter, and
        // either result ends up stored.
        TypeAdapter<List<JobHourResponse.EmployeeHoursData>> employeesAdapter = this.employeesAdapter;
        if (employeesAdapter == null) {
          // TypeToken.getParameterized returns a TypeToken of unknown type, so the adapter comes
          // back as TypeAdapter<?> and needs this unchecked cast.
          this.employeesAdapter = employeesAdapter = (TypeAdapter<List<JobHourResponse.EmployeeHoursData>>) gson.getAdapter(TypeToken.getParameterized(List.class, JobHourResponse.EmployeeHoursData.class));
        }
        employeesAdapter.write(jsonWriter, object.getEmployees());
      }
      jsonWriter.name("Totals");
      if (object.getTotals() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<JobHourResponse.JobHourTotals> totalsAdapter = this.totalsAdapter;
        if (totalsAdapter == null) {
          this.totalsAdapter = totalsAdapter = gson.getAdapter(JobHourResponse.JobHourTotals.class);
        }
        totalsAdapter.write(jsonWriter, object.getTotals());
      }
      jsonWriter.name("StartOfWeek");
      if (object.getStartOfWeek() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> startOfWeekAdapter = this.startOfWeekAdapter;
        if (startOfWeekAdapter == null) {
          this.startOfWeekAdapter = startOfWeekAdapter = gson.getAdapter(String.class);
        }
        startOfWeekAdapter.write(jsonWriter, object.getStartOfWeek());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final JobHourResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // The reader must be positioned at an object here; any other token makes beginObject throw.
      jsonReader.beginObject();
      JobHourResponse.JobHourTotals totals = null;
      String startOfWeek = null;
      List<JobHourResponse.EmployeeHoursData> employees = null;
      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and ignored, so its local keeps any earlier
        // value; for {"Totals":{...},"Totals":null} the first totals survive.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          // Matching is exact and case-sensitive, so "totals" is skipped. For a repeated key the
          // last non-null value wins.
          switch (name) {
            case "Totals": {
              TypeAdapter<JobHourResponse.JobHourTotals> totalsAdapter = this.totalsAdapter;
              if (totalsAdapter == null) {
                this.totalsAdapter = totalsAdapter = gson.getAdapter(JobHourResponse.JobHourTotals.class);
              }
              totals = totalsAdapter.read(jsonReader);
              continue;
            }
            case "StartOfWeek": {
              TypeAdapter<String> startOfWeekAdapter = this.startOfWeekAdapter;
              if (startOfWeekAdapter == null) {
                this.startOfWeekAdapter = startOfWeekAdapter = gson.getAdapter(String.class);
              }
              startOfWeek = startOfWeekAdapter.read(jsonReader);
              continue;
            }
            case "Employees": {
              TypeAdapter<List<JobHourResponse.EmployeeHoursData>> employeesAdapter = this.employeesAdapter;
              if (employeesAdapter == null) {
                this.employeesAdapter = employeesAdapter = (TypeAdapter<List<JobHourResponse.EmployeeHoursData>>) gson.getAdapter(TypeToken.getParameterized(List.class, JobHourResponse.EmployeeHoursData.class));
              }
              employees = employeesAdapter.read(jsonReader);
              continue;
            }
            default: {
              // skipValue consumes the whole value, including nested arrays or objects, so unknown
              // keys such as "Extra":[1,{}] leave the reader at the next name.
              jsonReader.skipValue();
              continue;
            }
          }
        }
      }
      jsonReader.endObject();
      // Absent keys stay null, so {} yields a response whose three fields are all null.
      return new AutoValue_JobHourResponse(totals, startOfWeek, employees);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(JobHourResponse)";
    }
  }
}
