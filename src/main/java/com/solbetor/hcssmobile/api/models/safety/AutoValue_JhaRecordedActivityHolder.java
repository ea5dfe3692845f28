/*
 * Converts JhaRecordedActivityHolder values to and from JSON with Gson. The concrete subclass only
 * forwards its nineteen constructor arguments to the parent. The nested GsonTypeAdapter does the
 * real work. Its write emits one JSON object with a fixed PascalCase key per property. Its read
 * walks an object's keys into a JhaRecordedActivityHolder.Builder and finishes with build(). Both
 * directions share per-type adapter caches that are filled lazily from the injected Gson instance.
 * Null fields are written as nullValue, while null tokens are skipped when read, so on input an
 * explicit null and an absent key leave the builder in the same state.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;


import java.io.IOException;
import java.util.List;

/**
 * Final value type for the holder; it adds no fields or overrides of its own, only the constructor
 * and the nested adapter.
 */
@SuppressWarnings("ALL")
public final class AutoValue_JhaRecordedActivityHolder extends JhaRecordedActivityHolder {
    /**
     * The property is called formNumber here, but the adapter reaches it through getFormName and
     * builder.formName under the JSON key FormNumber. revision is a boxed Long that may be null,
     * while format is a primitive long that can't be.
     */
    public AutoValue_JhaRecordedActivityHolder(
            final String activityId,
            final String recorderId,
            final String jobId,
            final Long revision,
            final String date,
            final String name,
            final String notes,
            final String formNumber,
            final String locationNote,
            final String supervisorNote,
            final List<JhaRecordedActivity.Step> steps,
            final List<JhaRecordedActivity.ToolOrEquipment> toolsAndEquipment,
            final List<JhaRecordedActivity.Signature> signatures,
            final List<JhaRecordedActivity.Hazard> ppe,
            final List<JhaRecordedActivity.Hazard> primaryHazards,
            final long format,
            final String sentDate,
            final List<String> emails,
            final List<JhaRecordedActivity.JhaAssessment> additionalAssessments) {
        // Arguments are positional and must match the parent constructor's order exactly; swapping
        // two adjacent String arguments would still compile and would silently exchange their
        // values.
        super(
                activityId,
                recorderId,
                jobId,
                revision,
                date,
                name,
                notes,
                formNumber,
                locationNote,
                supervisorNote,
                steps,
                toolsAndEquipment,
                signatures,
                ppe,
                primaryHazards,
                format,
                sentDate,
                emails,
                additionalAssessments);
    }

    /**
     * Resolves every nested adapter from the Gson it was given, so Step, Hazard, Signature and the
     * other element types are converted by whatever adapters that Gson instance provides.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<JhaRecordedActivityHolder> {
        /**
         * One String adapter shared by every string property in both write and read. It is
         * volatile, so a value stored by one thread is visible to others. A race on first use only
         * repeats the getAdapter lookup, and whichever store lands last stays.
         */
        public volatile TypeAdapter<String> stringAdapter;
        /**
         * Revision and Format both need a Long adapter, but each has its own cache field, and each
         * field is filled independently on first use.
         */
        public volatile TypeAdapter<Long> revisionAdapter;
        public volatile TypeAdapter<List<JhaRecordedActivity.Step>> stepsAdapter;
        public volatile TypeAdapter<List<JhaRecordedActivity.ToolOrEquipment>> toolsAdapter;
        public volatile TypeAdapter<List<JhaRecordedActivity.Signature>> signaturesAdapter;
        /**
         * One cache serves both PPE and PrimaryHazards, because both are
         * List<JhaRecordedActivity.Hazard>; whichever of the two is handled first fills it.
         */
        public volatile TypeAdapter<List<JhaRecordedActivity.Hazard>> hazardsAdapter;
        public volatile TypeAdapter<Long> formatAdapter;
        public volatile TypeAdapter<List<String>> emailsAdapter;
        public volatile TypeAdapter<List<JhaRecordedActivity.JhaAssessment>> assessmentsAdapter;
        /**
         * Source of every nested adapter; it is set once in the constructor and never reassigned.
         */
        public final Gson gson;

        /**
         * No adapters are resolved here. Each one is looked up the first time a non-null value of
         * its type is written or read. As a result, a holder whose lists are all null never
         * triggers a list adapter lookup.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            // Fixed label only; it reflects none of the adapter's cached state.
            return "TypeAdapter(JhaRecordedActivityHolder)";
        }

        /**
         * Writes the properties in a fixed order, from ActivityId to AdditionalAssessments. Each
         * key is followed by either nullValue or the value produced by the cached adapter for its
         * type. Every key is emitted, even for null values, but whether a key paired with
         * nullValue survives in the output depends on the JsonWriter's serializeNulls setting.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final JhaRecordedActivityHolder object) throws
                IOException {
            // A null holder becomes a bare JSON null instead of an object, which read turns back
            // into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ActivityId");
            if (object.getActivityId() == null) {
                jsonWriter.nullValue();
            } else {
                // Fetch-and-cache step repeated for every field. It reads the volatile field into
                // a local once, fills the local from gson if it is empty, and then uses the local,
                // so the adapter can't change between the check and the write.
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.getActivityId());
            }
            jsonWriter.name("RecorderId");
            if (object.getRecorderId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter2 = this.stringAdapter;
                if (stringTypeAdapter2 == null) {
                    stringTypeAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter2;
                }
                stringTypeAdapter2.write(jsonWriter, object.getRecorderId());
            }
            jsonWriter.name("JobId");
            if (object.getJobId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter3 = this.stringAdapter;
                if (stringTypeAdapter3 == null) {
                    stringTypeAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter3;
                }
                stringTypeAdapter3.write(jsonWriter, object.getJobId());
            }
            // Revision is null-checked because it is boxed. Format further down has no such
            // branch.
            jsonWriter.name("Revision");
            if (object.getRevision() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> longTypeAdapter = this.revisionAdapter;
                if (longTypeAdapter == null) {
                    longTypeAdapter = this.gson.getAdapter(Long.class);
                    this.revisionAdapter = longTypeAdapter;
                }
                longTypeAdapter.write(jsonWriter, object.getRevision());
            }
            jsonWriter.name("Date");
            if (object.getDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter4 = this.stringAdapter;
                if (stringTypeAdapter4 == null) {
                    stringTypeAdapter4 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter4;
                }
                stringTypeAdapter4.write(jsonWriter, object.getDate());
            }
            jsonWriter.name("Name");
            if (object.getName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter5 = this.stringAdapter;
                if (stringTypeAdapter5 == null) {
                    stringTypeAdapter5 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter5;
                }
                stringTypeAdapter5.write(jsonWriter, object.getName());
            }
            jsonWriter.name("Notes");
            if (object.getNotes() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter6 = this.stringAdapter;
                if (stringTypeAdapter6 == null) {
                    stringTypeAdapter6 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter6;
                }
                stringTypeAdapter6.write(jsonWriter, object.getNotes());
            }
            // The FormNumber key is fed from getFormName, and read stores the FormNumber value in
            // builder.formName, so the key, the getter and the builder field must be renamed
            // together to keep the round trip intact.
            jsonWriter.name("FormNumber");
            if (object.getFormName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter7 = this.stringAdapter;
                if (stringTypeAdapter7 == null) {
                    stringTypeAdapter7 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter7;
                }
                stringTypeAdapter7.write(jsonWriter, object.getFormName());
            }
            jsonWriter.name("LocationNote");
            if (object.getLocationNote() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter8 = this.stringAdapter;
                if (stringTypeAdapter8 == null) {
                    stringTypeAdapter8 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter8;
                }
                stringTypeAdapter8.write(jsonWriter, object.getLocationNote());
            }
            jsonWriter.name("SupervisorNote");
            if (object.getSupervisorNote() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter9 = this.stringAdapter;
                if (stringTypeAdapter9 == null) {
                    stringTypeAdapter9 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter9;
                }
                stringTypeAdapter9.write(jsonWriter, object.getSupervisorNote());
            }
            jsonWriter.name("Steps");
            if (object.getSteps() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<JhaRecordedActivity.Step>> listTypeAdapter = this.stepsAdapter;
                if (listTypeAdapter == null) {
                    // TypeToken.getParameterized yields TypeToken<?>, so getAdapter returns
                    // TypeAdapter<?> and this unchecked cast is needed. The parameterized
                    // List<Step> type lets Gson pick its collection adapter, which writes each
                    // element with the Step adapter.
                    listTypeAdapter = (TypeAdapter<List<JhaRecordedActivity.Step>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, JhaRecordedActivity.Step.class));
                    this.stepsAdapter = listTypeAdapter;
                }
                // Emits the list as a JSON array; an empty list becomes [], not null.
                listTypeAdapter.write(jsonWriter, object.getSteps());
            }
            jsonWriter.name("ToolsAndEquipment");
            if (object.getToolsAndEquipment() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<JhaRecordedActivity.ToolOrEquipment>> listTypeAdapter2 = this.toolsAdapter;
                if (listTypeAdapter2 == null) {
                    listTypeAdapter2 = (TypeAdapter<List<JhaRecordedActivity.ToolOrEquipment>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, JhaRecordedActivity.ToolOrEquipment.class));
                    this.toolsAdapter = listTypeAdapter2;
                }
                listTypeAdapter2.write(jsonWriter, object.getToolsAndEquipment());
            }
            jsonWriter.name("Signatures");
            if (object.getSignatures() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<JhaRecordedActivity.Signature>> listTypeAdapter3 = this.signaturesAdapter;
                if (listTypeAdapter3 == null) {
                    listTypeAdapter3 = (TypeAdapter<List<JhaRecordedActivity.Signature>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, JhaRecordedActivity.Signature.class));
                    this.signaturesAdapter = listTypeAdapter3;
                }
                listTypeAdapter3.write(jsonWriter, object.getSignatures());
            }
            jsonWriter.name("PPE");
            if (object.getPpe() == null) {
                jsonWriter.nullValue();
            } else {
                // Fills the shared hazards cache when PPE is the first hazard list seen.
                TypeAdapter<List<JhaRecordedActivity.Hazard>> listTypeAdapter4 = this.hazardsAdapter;
                if (listTypeAdapter4 == null) {
                    listTypeAdapter4 = (TypeAdapter<List<JhaRecordedActivity.Hazard>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, JhaRecordedActivity.Hazard.class));
                    this.hazardsAdapter = listTypeAdapter4;
                }
                listTypeAdapter4.write(jsonWriter, object.getPpe());
            }
            jsonWriter.name("PrimaryHazards");
            if (object.getPrimaryHazards() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the adapter cached for PPE above when it is present, since the element
                // type is identical.
                TypeAdapter<List<JhaRecordedActivity.Hazard>> listTypeAdapter5 = this.hazardsAdapter;
                if (listTypeAdapter5 == null) {
                    listTypeAdapter5 = (TypeAdapter<List<JhaRecordedActivity.Hazard>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, JhaRecordedActivity.Hazard.class));
                    this.hazardsAdapter = listTypeAdapter5;
                }
                listTypeAdapter5.write(jsonWriter, object.getPrimaryHazards());
            }
            // Format needs no null branch because getFormat returns a primitive long. The value is
            // boxed to Long for the adapter, so a format of 0 is written as the number 0, never as
            // null.
            jsonWriter.name("Format");
            TypeAdapter<Long> longTypeAdapter2 = this.formatAdapter;
            if (longTypeAdapter2 == null) {
                longTypeAdapter2 = this.gson.getAdapter(Long.class);
                this.formatAdapter = longTypeAdapter2;
            }
            longTypeAdapter2.write(jsonWriter, object.getFormat());
            jsonWriter.name("SentDate");
            if (object.getSentDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter10 = this.stringAdapter;
                if (stringTypeAdapter10 == null) {
                    stringTypeAdapter10 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter10;
                }
                stringTypeAdapter10.write(jsonWriter, object.getSentDate());
            }
            // Emails is a List<String>, written as a JSON array of strings through its own list
            // adapter, which is separate from the single-string cache.
            jsonWriter.name("Emails");
            if (object.getEmails() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<String>> listTypeAdapter6 = this.emailsAdapter;
                if (listTypeAdapter6 == null) {
                    listTypeAdapter6 = (TypeAdapter<List<String>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, String.class));
                    this.emailsAdapter = listTypeAdapter6;
                }
                listTypeAdapter6.write(jsonWriter, object.getEmails());
            }
            jsonWriter.name("AdditionalAssessments");
            if (object.getAdditionalAssessments() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<JhaRecordedActivity.JhaAssessment>> listTypeAdapter7 = this.assessmentsAdapter;
                if (listTypeAdapter7 == null) {
                    listTypeAdapter7 = (TypeAdapter<List<JhaRecordedActivity.JhaAssessment>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, JhaRecordedActivity.JhaAssessment.class));
                    this.assessmentsAdapter = listTypeAdapter7;
                }
                listTypeAdapter7.write(jsonWriter, object.getAdditionalAssessments());
            }
            // Closes the object opened by beginObject. Each key above receives exactly one value,
            // which keeps the writer's name/value pairing balanced.
            jsonWriter.endObject();
        }

        /**
         * Reads one JSON object into a Builder. Keys may come in any order, and unknown keys are
         * ignored. A repeated key keeps its later value, because each case simply assigns the
         * builder field. For example, {"Format": 3, "Notes": null, "Extra": [1]} sets
         * builder.format to 3 and the lowest bit of initBits, consumes the Notes null without
         * touching builder.notes, skips Extra, and then calls build().
         */
        @Override
        public JhaRecordedActivityHolder read(final JsonReader jsonReader) throws IOException {
            // A JSON null yields a null holder. The token has to be consumed with nextNull so the
            // caller's reader ends up positioned past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Builder fields are assigned directly rather than through setters, so each case below
            // performs its own null check where one exists.
            final JhaRecordedActivityHolder.Builder builder = new JhaRecordedActivityHolder.Builder();
            // Each iteration must consume exactly one name and one value, through nextNull, an
            // adapter read or skipValue. Otherwise the next nextName call would land on a value
            // token and fail.
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // Null values are consumed and dropped before the switch is reached, so a null
                // never reaches any adapter and the builder field stays as the Builder started.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // A String switch compares keys with equals, so matching is case-sensitive; a
                    // key spelled "activityId" would fall through to default and be skipped.
                    switch (nextName) {
                        case "ActivityId": {
                            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            // ActivityId is the only string property here that is assigned without
                            // checking the adapter's result for null.
                            builder.activityId = stringTypeAdapter.read(jsonReader);
                            // continue restarts the while loop rather than leaving only the
                            // switch; every case in this loop ends this way.
                            continue;
                        }
                        case "RecorderId": {
                            TypeAdapter<String> stringTypeAdapter2 = this.stringAdapter;
                            if (stringTypeAdapter2 == null) {
                                stringTypeAdapter2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter2;
                            }
                            final String recorderId = stringTypeAdapter2.read(jsonReader);
                            // Null tokens never get this far, so this throws only if the String
                            // adapter returns null for a non-null token. When it does, the
                            // NullPointerException aborts the whole read.
                            if (recorderId == null) {
                                throw new NullPointerException("Null recorderId");
                            }
                            builder.recorderId = recorderId;
                            continue;
                        }
                        case "JobId": {
                            TypeAdapter<String> stringTypeAdapter3 = this.stringAdapter;
                            if (stringTypeAdapter3 == null) {
                                stringTypeAdapter3 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter3;
                            }
                            final String jobId = stringTypeAdapter3.read(jsonReader);
                            if (jobId == null) {
                                throw new NullPointerException("Null jobId");
                            }
                            builder.jobId = jobId;
                            continue;
                        }
                        case "Revision": {
                            TypeAdapter<Long> longTypeAdapter = this.revisionAdapter;
                            if (longTypeAdapter == null) {
                                longTypeAdapter = this.gson.getAdapter(Long.class);
                                this.revisionAdapter = longTypeAdapter;
                            }
                            final Long revision = longTypeAdapter.read(jsonReader);
                            // Checked before assignment, so builder.revision never receives a null
                            // Long along this path.
                            if (revision == null) {
                                throw new NullPointerException("Null revision");
                            }
                            builder.revision = revision;
                            continue;
                        }
                        case "Date": {
                            TypeAdapter<String> stringTypeAdapter4 = this.stringAdapter;
                            if (stringTypeAdapter4 == null) {
                                stringTypeAdapter4 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter4;
                            }
                            // The date text is stored as-is; nothing here parses or validates it
                            // as a date.
                            final String date = stringTypeAdapter4.read(jsonReader);
                            if (date == null) {
                                throw new NullPointerException("Null date");
                            }
                            builder.date = date;
                            continue;
                        }
                        case "Name": {
                            TypeAdapter<String> stringTypeAdapter5 = this.stringAdapter;
                            if (stringTypeAdapter5 == null) {
                                stringTypeAdapter5 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter5;
                            }
                            final String name = stringTypeAdapter5.read(jsonReader);
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.name = name;
                            continue;
                        }
                        case "Notes": {
                            TypeAdapter<String> stringTypeAdapter6 = this.stringAdapter;
                            if (stringTypeAdapter6 == null) {
                                stringTypeAdapter6 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter6;
                            }
                            final String notes = stringTypeAdapter6.read(jsonReader);
                            if (notes == null) {
                                throw new NullPointerException("Null notes");
                            }
                            builder.notes = notes;
                            continue;
                        }
                        case "FormNumber": {
                            TypeAdapter<String> stringTypeAdapter7 = this.stringAdapter;
                            if (stringTypeAdapter7 == null) {
                                stringTypeAdapter7 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter7;
                            }
                            // Stored in builder.formName, the read-side counterpart of write's
                            // getFormName under the FormNumber key.
                            final String formName = stringTypeAdapter7.read(jsonReader);
                            if (formName == null) {
                                throw new NullPointerException("Null formName");
                            }
                            builder.formName = formName;
                            continue;
                        }
                        case "LocationNote": {
                            TypeAdapter<String> stringTypeAdapter8 = this.stringAdapter;
                            if (stringTypeAdapter8 == null) {
                                stringTypeAdapter8 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter8;
                            }
                            final String locationNote = stringTypeAdapter8.read(jsonReader);
                            if (locationNote == null) {
                                throw new NullPointerException("Null locationNote");
                            }
                            builder.locationNote = locationNote;
                            continue;
                        }
                        case "SupervisorNote": {
                            TypeAdapter<String> stringTypeAdapter9 = this.stringAdapter;
                            if (stringTypeAdapter9 == null) {
                                stringTypeAdapter9 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter9;
                            }
                            final String supervisorNote = stringTypeAdapter9.read(jsonReader);
                            if (supervisorNote == null) {
                                throw new NullPointerException("Null supervisorNote");
                            }
                            builder.supervisorNote = supervisorNote;
                            continue;
                        }
                        case "Steps": {
                            TypeAdapter<List<JhaRecordedActivity.Step>> listTypeAdapter = this.stepsAdapter;
                            if (listTypeAdapter == null) {
                                listTypeAdapter = (TypeAdapter<List<JhaRecordedActivity.Step>>) this.gson.getAdapter(
                                        TypeToken.getParameterized(List.class, JhaRecordedActivity.Step.class));
                                this.stepsAdapter = listTypeAdapter;
                            }
                            // Gson's collection adapter reads the whole JSON array here and hands
                            // each element to the Step adapter. An empty array gives an empty
                            // list, which passes the null check.
                            final List<JhaRecordedActivity.Step> steps = listTypeAdapter.read(jsonReader);
                            if (steps == null) {
                                throw new NullPointerException("Null steps");
                            }
                            builder.steps = steps;
                            continue;
                        }
                        case "ToolsAndEquipment": {
                            TypeAdapter<List<JhaRecordedActivity.ToolOrEquipment>> listTypeAdapter2 = this.toolsAdapter;
                            if (listTypeAdapter2 == null) {
                                listTypeAdapter2 = (TypeAdapter<List<JhaRecordedActivity.ToolOrEquipment>>) this.gson.getAdapter(
                                        TypeToken.getParameterized(List.class, JhaRecordedActivity.ToolOrEquipment.class));
                                this.toolsAdapter = listTypeAdapter2;
                            }
                            final List<JhaRecordedActivity.ToolOrEquipment> toolsAndEquipment = listTypeAdapter2.read(jsonReader);
                            if (toolsAndEquipment == null) {
                                throw new NullPointerException("Null toolsAndEquipment");
                            }
                            builder.toolsAndEquipment = toolsAndEquipment;
                            continue;
                        }
                        case "Signatures": {
                            TypeAdapter<List<JhaRecordedActivity.Signature>> listTypeAdapter3 = this.signaturesAdapter;
                            if (listTypeAdapter3 == null) {
                                listTypeAdapter3 = (TypeAdapter<List<JhaRecordedActivity.Signature>>) this.gson.getAdapter(
                                        TypeToken.getParameterized(List.class, JhaRecordedActivity.Signature.class));
                                this.signaturesAdapter = listTypeAdapter3;
                            }
                            final List<JhaRecordedActivity.Signature> signatures = listTypeAdapter3.read(jsonReader);
                            if (signatures == null) {
                                throw new NullPointerException("Null signatures");
                            }
                            builder.signatures = signatures;
                            continue;
                        }
                        case "PPE": {
                            // Same shared hazards cache as in write; PPE and PrimaryHazards may
                            // fill it in either order.
                            TypeAdapter<List<JhaRecordedActivity.Hazard>> listTypeAdapter4 = this.hazardsAdapter;
                            if (listTypeAdapter4 == null) {
                                listTypeAdapter4 = (TypeAdapter<List<JhaRecordedActivity.Hazard>>) this.gson.getAdapter(
                                        TypeToken.getParameterized(List.class, JhaRecordedActivity.Hazard.class));
                                this.hazardsAdapter = listTypeAdapter4;
                            }
                            final List<JhaRecordedActivity.Hazard> ppe = listTypeAdapter4.read(jsonReader);
                            if (ppe == null) {
                                throw new NullPointerException("Null ppe");
                            }
                            builder.ppe = ppe;
                            continue;
                        }
                        case "PrimaryHazards": {
                            TypeAdapter<List<JhaRecordedActivity.Hazard>> listTypeAdapter5 = this.hazardsAdapter;
                            if (listTypeAdapter5 == null) {
                                listTypeAdapter5 = (TypeAdapter<List<JhaRecordedActivity.Hazard>>) this.gson.getAdapter(
                                        TypeToken.getParameterized(List.class, JhaRecordedActivity.Hazard.class));
                                this.hazardsAdapter = listTypeAdapter5;
                            }
                            // If PPE was absent or null, this is the read that fills the shared
                            // hazards cache.
                            final List<JhaRecordedActivity.Hazard> primaryHazards = listTypeAdapter5.read(jsonReader);
                            if (primaryHazards == null) {
                                throw new NullPointerException("Null primaryHazards");
                            }
                            builder.primaryHazards = primaryHazards;
                            continue;
                        }
                        case "Format": {
                            TypeAdapter<Long> longTypeAdapter2 = this.formatAdapter;
                            if (longTypeAdapter2 == null) {
                                longTypeAdapter2 = this.gson.getAdapter(Long.class);
                                this.formatAdapter = longTypeAdapter2;
                            }
                            // No null check is needed, because null tokens never reach the switch.
                            // A token that isn't a valid number makes the Long adapter throw
                            // instead.
                            builder.format = longTypeAdapter2.read(jsonReader);
                            // marks the primitive format property as set
                            builder.initBits |= 1;
                            continue;
                        }
                        case "SentDate": {
                            TypeAdapter<String> stringTypeAdapter10 = this.stringAdapter;
                            if (stringTypeAdapter10 == null) {
                                stringTypeAdapter10 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter10;
                            }
                            // SentDate, like Date, accepts any string; only its non-null state is
                            // enforced.
                            final String sentDate = stringTypeAdapter10.read(jsonReader);
                            if (sentDate == null) {
                                throw new NullPointerException("Null sentDate");
                            }
                            builder.sentDate = sentDate;
                            continue;
                        }
                        case "Emails": {
                            TypeAdapter<List<String>> listTypeAdapter6 = this.emailsAdapter;
                            if (listTypeAdapter6 == null) {
                                listTypeAdapter6 = (TypeAdapter<List<String>>) this.gson.getAdapter(
                                        TypeToken.getParameterized(List.class, String.class));
                                this.emailsAdapter = listTypeAdapter6;
                            }
                            final List<String> emails = listTypeAdapter6.read(jsonReader);
                            if (emails == null) {
                                throw new NullPointerException("Null emails");
                            }
                            builder.emails = emails;
                            continue;
                        }
                        case "AdditionalAssessments": {
                            TypeAdapter<List<JhaRecordedActivity.JhaAssessment>> listTypeAdapter7 = this.assessmentsAdapter;
                            if (listTypeAdapter7 == null) {
                                listTypeAdapter7 = (TypeAdapter<List<JhaRecordedActivity.JhaAssessment>>) this.gson.getAdapter(
                                        TypeToken.getParameterized(List.class, JhaRecordedActivity.JhaAssessment.class));
                                this.assessmentsAdapter = listTypeAdapter7;
                            }
                            // Each element is decoded by whatever adapter gson supplies for
                            // JhaRecordedActivity.JhaAssessment.
                            final List<JhaRecordedActivity.JhaAssessment> additionalAssessments = listTypeAdapter7.read(jsonReader);
                            if (additionalAssessments == null) {
                                throw new NullPointerException("Null additionalAssessments");
                            }
                            builder.additionalAssessments = additionalAssessments;
                            continue;
                        }
                        // skipValue consumes a nested array or object in full, which keeps the
                        // loop aligned on the next key.
                        default: {
                            jsonReader.skipValue();
                            continue;
                        }
                    }
                }
            }
            // Consumes the closing brace once hasNext reports no more keys, so a caller reading an
            // enclosing array or object continues from the right token.
            jsonReader.endObject();
            // Final validation and construction are left to Builder.build; this method only
            // enforces non-null for the values it actually read.
            return builder.build();
        }
    }
}
