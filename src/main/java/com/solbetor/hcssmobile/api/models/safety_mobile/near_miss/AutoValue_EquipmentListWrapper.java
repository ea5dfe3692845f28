package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Immutable holder of the equipment list. Its adapter writes and reads it as an object with the
 * single key "Equipment".
 */
public final class AutoValue_EquipmentListWrapper extends EquipmentListValue {

    public AutoValue_EquipmentListWrapper(List<EquipmentListWrapper.EquipmentHolder> equipment) {
        super(equipment);
    }

    public static final class GsonTypeAdapter extends TypeAdapter {

        public final Gson gson;
        /**
         * The list adapter is fetched from gson on first use and kept. volatile makes it visible
         * to other threads; a race only repeats the lookup.
         */
        public volatile TypeAdapter<List<EquipmentListWrapper.EquipmentHolder>> adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void c(u8.c_2 jsonWriter, Object value) {
            EquipmentListWrapper object = (EquipmentListWrapper) value;
            if (object == null) {
                jsonWriter.s();
                return;
            }
            jsonWriter.e();
            jsonWriter.p("Equipment");
            // The getter is getEquipments while the key is "Equipment". A null list keeps the key
            // but goes through the null call.
            if (object.getEquipments() == null) {
                jsonWriter.s();
            } else {
                TypeAdapter adapter = this.adapter;
                if (adapter == null) {
                    this.adapter = adapter =
                            gson.e(t8.a_2.a(List.class, EquipmentListWrapper.EquipmentHolder.class));
                }
                adapter.c(jsonWriter, object.getEquipments());
            }
            jsonWriter.n();
        }

        @Override
        public final Object b(u8.a_2 jsonReader) {
            if (jsonReader.K() == u8.b_2.NULL) {
                jsonReader.F();
                return null;
            }
            List<EquipmentListWrapper.EquipmentHolder> equipment = null;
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
                    case "Equipment":
                        TypeAdapter adapter = this.adapter;
                        if (adapter == null) {
                            this.adapter = adapter =
                                    gson.e(t8.a_2.a(List.class, EquipmentListWrapper.EquipmentHolder.class));
                        }
                        equipment = (List) adapter.b(jsonReader);
                        break;
                    // Unknown keys are skipped. A repeated "Equipment" key replaces the earlier
                    // list.
                    default:
                        jsonReader.g0();
                        break;
                }
            }
            jsonReader.p();
            // An empty object yields a wrapper whose list is null, not empty.
            return new AutoValue_EquipmentListWrapper(equipment);
        }

        @Override
        public final String toString() {
            return "TypeAdapter(" + "EquipmentListWrapper" + ")";
        }
    }
}
