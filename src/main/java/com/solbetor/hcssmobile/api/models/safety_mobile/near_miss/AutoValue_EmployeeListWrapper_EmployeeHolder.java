package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * One employee entry, holding only an id String.
 */
public final class AutoValue_EmployeeListWrapper_EmployeeHolder extends EmployeeHolderValue {

    public AutoValue_EmployeeListWrapper_EmployeeHolder(String employeeId) {
        super(employeeId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter {

        public final Gson gson;
        /**
         * The String adapter is fetched on first use and kept. volatile publishes it across
         * threads; a race only repeats the lookup.
         */
        public volatile TypeAdapter<String> adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void c(u8.c_2 jsonWriter, Object value) {
            EmployeeListWrapper.EmployeeHolder object = (EmployeeListWrapper.EmployeeHolder) value;
            if (object == null) {
                jsonWriter.s();
                return;
            }
            jsonWriter.e();
            // The key is spelled "EmployeeId" with a lowercase d, unlike "EquipmentID". The reader
            // matches the same spelling, so both sides must change together.
            jsonWriter.p("EmployeeId");
            if (object.getEmployeeId() == null) {
                jsonWriter.s();
            } else {
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter = H3.b_2.c(gson, String.class);
                }
                adapter.c(jsonWriter, object.getEmployeeId());
            }
            jsonWriter.n();
        }

        @Override
        public final Object b(u8.a_2 jsonReader) {
            if (jsonReader.K() == u8.b_2.NULL) {
                jsonReader.F();
                return null;
            }
            String employeeId = null;
            jsonReader.b();
            while (jsonReader.v()) {
                String name = jsonReader.D();
                // A null value is skipped, so employeeId stays null, as when the key is missing.
                if (jsonReader.K() == u8.b_2.NULL) {
                    jsonReader.F();
                    continue;
                }
                switch (name) {
                    case "EmployeeId":
                        TypeAdapter adapter = this.adapter;
                        if (adapter == null) {
                            this.adapter = adapter = H3.b_2.c(gson, String.class);
                        }
                        employeeId = (String) adapter.b(jsonReader);
                        break;
                    default:
                        jsonReader.g0();
                        break;
                }
            }
            jsonReader.p();
            // Unknown keys were skipped, and a repeated key leaves the last value.
            return new AutoValue_EmployeeListWrapper_EmployeeHolder(employeeId);
        }

        @Override
        public final String toString() {
            return "TypeAdapter(" + "EmployeeListWrapper.EmployeeHolder" + ")";
        }
    }
}
