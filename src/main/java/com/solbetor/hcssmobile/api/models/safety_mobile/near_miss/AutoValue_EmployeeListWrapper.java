package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Immutable holder of the employee list. Its adapter writes and reads it as an object with the
 * single key "Employee".
 */
public final class AutoValue_EmployeeListWrapper extends EmployeeListValue {

    public AutoValue_EmployeeListWrapper(
            List<EmployeeListWrapper.EmployeeHolder> employees) {
        super(employees);
    }

    public static final class GsonTypeAdapter extends TypeAdapter {

        public final Gson gson;
        /**
         * The list adapter is fetched from gson on first use and kept. volatile makes it visible
         * to other threads; a race only repeats the lookup.
         */
        public volatile TypeAdapter<List<EmployeeListWrapper.EmployeeHolder>> adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void c(u8.c_2 jsonWriter, Object value) {
            EmployeeListWrapper object = (EmployeeListWrapper) value;
            if (object == null) {
                jsonWriter.s();
                return;
            }
            jsonWriter.e();
            jsonWriter.p("Employee");
            // A null list keeps the "Employee" key but goes through the null call instead of the
            // list adapter.
            if (object.getEmployees() == null) {
                jsonWriter.s();
            } else {
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter =
                            gson.e(t8.a_2.a(List.class, EmployeeListWrapper.EmployeeHolder.class));
                }
                adapter.c(jsonWriter, object.getEmployees());
            }
            jsonWriter.n();
        }

        @Override
        public final Object b(u8.a_2 jsonReader) {
            if (jsonReader.K() == u8.b_2.NULL) {
                jsonReader.F();
                return null;
            }
            List<EmployeeListWrapper.EmployeeHolder> employee = null;
            jsonReader.b();
            while (jsonReader.v()) {
                String name = jsonReader.D();
                // A key with a null value is consumed and skipped, leaving the list null, as when
                // the key is missing.
                if (jsonReader.K() == u8.b_2.NULL) {
                    jsonReader.F();
                    continue;
                }
                switch (name) {
                    case "Employee":
                        TypeAdapter adapter = this.adapter;
                        if (adapter == null) {
                            this.adapter = adapter =
                                    gson.e(t8.a_2.a(List.class, EmployeeListWrapper.EmployeeHolder.class));
                        }
                        employee = (List) adapter.b(jsonReader);
                        break;
                    // Unknown keys are skipped. A repeated "Employee" key replaces the earlier
                    // list.
                    default:
                        jsonReader.g0();
                        break;
                }
            }
            jsonReader.p();
            // An empty object yields a wrapper whose list is null, not empty.
            return new AutoValue_EmployeeListWrapper(employee);
        }

        @Override
        public final String toString() {
            return "TypeAdapter(" + "EmployeeListWrapper" + ")";
        }
    }
}
