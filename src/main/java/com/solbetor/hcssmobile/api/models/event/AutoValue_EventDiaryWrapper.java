package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Concrete type built by GsonTypeAdapter. All state and accessors live in EventDiaryWrapper2, and
 * arguments pass through in parameter order.
 */
public final class AutoValue_EventDiaryWrapper extends EventDiaryWrapper2 {

    public AutoValue_EventDiaryWrapper(
            String companyId,
            String businessUnitId,
            String jobCode,
            boolean makePublic,
            String eventDateTime,
            com.solbetor.hcssmobile.api.models.event.EventDiaryWrapper.EventDiaryDataWrapper data,
            String userId,
            String passCode) {
        super(companyId, businessUnitId, jobCode, makePublic, eventDateTime, data, userId, passCode);
    }

    /**
     * Reads and writes EventDiaryWrapper under the keys CompanyId, BusinessUnitId, JobCode,
     * MakePublic, EventDateTime, Data, UserId and PassCode. Field adapters are created on first
     * use and kept in volatile fields.
     */
    public static final class GsonTypeAdapter extends TypeAdapter {
        public final Gson gson;
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public volatile TypeAdapter<EventDiaryWrapper.EventDiaryDataWrapper> eventDiaryDataWrapper_adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes one object. A null argument takes the s() branch and nothing else is written.
         * Keys go out in a fixed order matching the constructor parameters.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final void c(u8.c_2 jsonWriter, Object o) {
            EventDiaryWrapper object = (EventDiaryWrapper) o;
            if (object == null) {
                jsonWriter.s();
                return;
            }
            jsonWriter.e();
            // p is called with each key before its null check, so a null value takes the s()
            // branch after its key instead of dropping the key.
            jsonWriter.p("CompanyId");
            if (object.companyId() == null) {
                jsonWriter.s();
            } else {
                // The volatile field is read once into a local. A concurrent first use may create
                // a second adapter, and whichever is written back is a complete reference.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = H3.b_2.c(this.gson, String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.c(jsonWriter, object.companyId());
            }
            jsonWriter.p("BusinessUnitId");
            if (object.businessUnitId() == null) {
                jsonWriter.s();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = H3.b_2.c(this.gson, String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.c(jsonWriter, object.businessUnitId());
            }
            jsonWriter.p("JobCode");
            if (object.jobCode() == null) {
                jsonWriter.s();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = H3.b_2.c(this.gson, String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.c(jsonWriter, object.jobCode());
            }
            jsonWriter.p("MakePublic");
            // makePublic is primitive, so MakePublic has no null branch and always goes through
            // the Boolean adapter.
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = H3.b_2.c(this.gson, Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.c(jsonWriter, object.makePublic());
            jsonWriter.p("EventDateTime");
            if (object.eventDateTime() == null) {
                jsonWriter.s();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = H3.b_2.c(this.gson, String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.c(jsonWriter, object.eventDateTime());
            }
            jsonWriter.p("Data");
            if (object.data() == null) {
                jsonWriter.s();
            } else {
                TypeAdapter<EventDiaryWrapper.EventDiaryDataWrapper> eventDiaryDataWrapper_adapter = this.eventDiaryDataWrapper_adapter;
                if (eventDiaryDataWrapper_adapter == null) {
                    eventDiaryDataWrapper_adapter = H3.b_2.c(this.gson, EventDiaryWrapper.EventDiaryDataWrapper.class);
                    this.eventDiaryDataWrapper_adapter = eventDiaryDataWrapper_adapter;
                }
                eventDiaryDataWrapper_adapter.c(jsonWriter, object.data());
            }
            jsonWriter.p("UserId");
            if (object.userId() == null) {
                jsonWriter.s();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = H3.b_2.c(this.gson, String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.c(jsonWriter, object.userId());
            }
            jsonWriter.p("PassCode");
            if (object.passCode() == null) {
                jsonWriter.s();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = H3.b_2.c(this.gson, String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.c(jsonWriter, object.passCode());
            }
            jsonWriter.n();
        }

        @Override
        public final String toString() {
            return "TypeAdapter(" + "EventDiaryWrapper" + ")";
        }

        /**
         * Reads one object. A NULL in place of the object yields null.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final Object b(u8.a_2 jsonReader) {
            if (jsonReader.K() == u8.b_2.NULL) {
                jsonReader.F();
                return null;
            }
            jsonReader.b();
            String companyId = null;
            String businessUnitId = null;
            String jobCode = null;
            // Locals start at null and false, so any key that is missing keeps these values in the
            // constructed object.
            boolean makePublic = false;
            String eventDateTime = null;
            com.solbetor.hcssmobile.api.models.event.EventDiaryWrapper.EventDiaryDataWrapper data = null;
            String userId = null;
            String passCode = null;
            while (jsonReader.v()) {
                String _name = jsonReader.D();
                // A NULL value is skipped before the switch, so an explicit null and an absent key
                // give the same result. For MakePublic that leaves false.
                if (jsonReader.K() == u8.b_2.NULL) {
                    jsonReader.F();
                    continue;
                }
                // Keys match case-sensitively. A repeated key overwrites the earlier value, so the
                // last one wins.
                switch (_name) {
                    case "CompanyId": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = H3.b_2.c(this.gson, String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        companyId = (String) stringAdapter.b(jsonReader);
                        continue;
                    }
                    case "BusinessUnitId": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = H3.b_2.c(this.gson, String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        businessUnitId = (String) stringAdapter.b(jsonReader);
                        continue;
                    }
                    case "JobCode": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = H3.b_2.c(this.gson, String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        jobCode = (String) stringAdapter.b(jsonReader);
                        continue;
                    }
                    case "MakePublic": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = H3.b_2.c(this.gson, Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        makePublic = (Boolean) booleanAdapter.b(jsonReader);
                        continue;
                    }
                    case "EventDateTime": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = H3.b_2.c(this.gson, String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        eventDateTime = (String) stringAdapter.b(jsonReader);
                        continue;
                    }
                    case "Data": {
                        TypeAdapter<EventDiaryWrapper.EventDiaryDataWrapper> eventDiaryDataWrapper_adapter = this.eventDiaryDataWrapper_adapter;
                        if (eventDiaryDataWrapper_adapter == null) {
                            eventDiaryDataWrapper_adapter = H3.b_2.c(this.gson, EventDiaryWrapper.EventDiaryDataWrapper.class);
                            this.eventDiaryDataWrapper_adapter = eventDiaryDataWrapper_adapter;
                        }
                        data = (EventDiaryWrapper.EventDiaryDataWrapper) eventDiaryDataWrapper_adapter.b(jsonReader);
                        continue;
                    }
                    case "UserId": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = H3.b_2.c(this.gson, String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        userId = (String) stringAdapter.b(jsonReader);
                        continue;
                    }
                    case "PassCode": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = H3.b_2.c(this.gson, String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        passCode = (String) stringAdapter.b(jsonReader);
                        continue;
                    }
                    // Any other key goes to g0() without setting a local.
                    default: {
                        jsonReader.g0();
                    }
                }
            }
            jsonReader.p();
            // No field is checked here. Whatever nulls remain are passed to the EventDiaryWrapper2
            // constructor as they are.
            return new AutoValue_EventDiaryWrapper(
                    companyId,
                    businessUnitId,
                    jobCode,
                    makePublic,
                    eventDateTime,
                    data,
                    userId,
                    passCode);
        }
    }
}
