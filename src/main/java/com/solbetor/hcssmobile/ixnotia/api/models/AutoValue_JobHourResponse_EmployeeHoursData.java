/*
 * Maps JobHourResponse.EmployeeHoursData to and from a JSON object keyed Employee, Totals and
 * JobHours. The nested GsonTypeAdapter fetches a String adapter, a JobHourTotals adapter and a
 * List<JobHours> adapter from its Gson only when a field first needs one. It keeps each adapter in
 * a volatile field so later writes and reads reuse it. The totals object and each list element are
 * delegated to those adapters, so their JSON shape is decided there. Reading ends by constructing
 * AutoValue_JobHourResponse_EmployeeHoursData, which forwards the values to
 * EmployeeHoursDataValue.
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


public final class AutoValue_JobHourResponse_EmployeeHoursData extends EmployeeHoursDataValue {
  /**
   * Takes totals first, then employee, then jobHours, which is the order read uses when it calls
   * this constructor.
   */
  public AutoValue_JobHourResponse_EmployeeHoursData(final JobHourResponse.JobHourTotals totals, final String employee, final List<JobHourResponse.JobHours> jobHours) {
    super(totals, employee, jobHours);
  }

  /**
   * The adapter is bound to one Gson, and each delegate slot holds null until first use.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<JobHourResponse.EmployeeHoursData> {
    public final Gson gson;
    public volatile TypeAdapter<JobHourResponse.JobHourTotals> totalsAdapter;
    public volatile TypeAdapter<String> employeeAdapter;
    public volatile TypeAdapter<List<JobHourResponse.JobHours>> jobHoursAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(JsonWriter jsonWriter, JobHourResponse.EmployeeHoursData object) throws IOException {
      // Writing a null record produces a bare JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Output order is Employee, Totals, JobHours regardless of the order the values were read
      // in. A null value is written as JSON null, subject to the writer's serializeNulls setting.
      jsonWriter.name("Employee");
      if (object.getEmployee() == null) {
        jsonWriter.nullValue();
      } else {
        // Reading the volatile field once into a local keeps the check and the use on the same
        // instance; a race on first use only means getAdapter may be called more than once.
        TypeAdapter<String> employeeAdapter = this.employeeAdapter;
        if (employeeAdapter == null) {
          this.employeeAdapter = employeeAdapter = gson.getAdapter(String.class);
        }
        employeeAdapter.write(jsonWriter, object.getEmployee());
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
      jsonWriter.name("JobHours");
      if (object.getJobHours() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<JobHourResponse.JobHours>> jobHoursAdapter = this.jobHoursAdapter;
        if (jobHoursAdapter == null) {
          // The list adapter is obtained through a parameterized TypeToken whose static type is
          // unknown, hence the unchecked cast. Gson then writes each JobHours element with its own
          // adapter.
          this.jobHoursAdapter = jobHoursAdapter = (TypeAdapter<List<JobHourResponse.JobHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, JobHourResponse.JobHours.class));
        }
        jobHoursAdapter.write(jsonWriter, object.getJobHours());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final JobHourResponse.EmployeeHoursData read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the record reads back as null, not as a record of nulls.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      JobHourResponse.JobHourTotals totals = null;
      String employee = null;
      List<JobHourResponse.JobHours> jobHours = null;
      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        // Explicit nulls are consumed without touching the local, so an earlier non-null value for
        // the same key is kept.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          // Key names must match exactly; unrecognised or differently cased keys are skipped
          // whole. For {"Employee":"A","Employee":"B"} the result holds "B".
          switch (name) {
            case "Totals": {
              TypeAdapter<JobHourResponse.JobHourTotals> totalsAdapter = this.totalsAdapter;
              if (totalsAdapter == null) {
                this.totalsAdapter = totalsAdapter = gson.getAdapter(JobHourResponse.JobHourTotals.class);
              }
              totals = totalsAdapter.read(jsonReader);
              continue;
            }
            case "JobHours": {
              TypeAdapter<List<JobHourResponse.JobHours>> jobHoursAdapter = this.jobHoursAdapter;
              if (jobHoursAdapter == null) {
                this.jobHoursAdapter = jobHoursAdapter = (TypeAdapter<List<JobHourResponse.JobHours>>) gson.getAdapter(TypeToken.getParameterized(List.class, JobHourResponse.JobHours.class));
              }
              jobHours = jobHoursAdapter.read(jsonReader);
              continue;
            }
            case "Employee": {
              TypeAdapter<String> employeeAdapter = this.employeeAdapter;
              if (employeeAdapter == null) {
                this.employeeAdapter = employeeAdapter = gson.getAdapter(String.class);
              }
              employee = employeeAdapter.read(jsonReader);
              continue;
            }
            default: {
              jsonReader.skipValue();
              continue;
            }
          }
        }
      }
      jsonReader.endObject();
      // Keys never seen leave their local null, so a partial object still constructs.
      return new AutoValue_JobHourResponse_EmployeeHoursData(totals, employee, jobHours);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(JobHourResponse.EmployeeHoursData)";
    }
  }
}
