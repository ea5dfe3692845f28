/*
 * Converts material records to and from JSON objects with short keys, for example "mse" for
 * materialCode, "tm" for tAndM and "cctag" for costCodeTag. The abstract class only forwards its
 * sixteen constructor arguments to EventMaterialHolder2. The nested GsonTypeAdapter does the work.
 * write emits the sixteen keys in a fixed order. read accepts them in any order, skips unknown and
 * null-valued members, and builds an EventMaterialRecordValue from the result. The String,
 * Integer, Double and EventBoolean sub-adapters are fetched from Gson on first use and cached in
 * fields that both directions share.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public abstract class $AutoValue_EventMaterialHolder_MaterialRecord extends EventMaterialHolder2 {

    /**
     * Passes all sixteen values to EventMaterialHolder2 unchanged and in the same order; it does
     * no checking of its own.
     */
    public $AutoValue_EventMaterialHolder_MaterialRecord(
            String stamp,
            int revision,
            String costCode,
            String materialCode,
            double received,
            double installed,
            EventBoolean tAndM,
            String vendor,
            String note,
            String purchaseOrder,
            int loads,
            String referenceNumber,
            String costCodeTag,
            EventBoolean onSite,
            double onSiteHours,
            int numberOfPeople) {

        super(
                stamp,
                revision,
                costCode,
                materialCode,
                received,
                installed,
                tAndM,
                vendor,
                note,
                purchaseOrder,
                loads,
                referenceNumber,
                costCodeTag,
                onSite,
                onSiteHours,
                numberOfPeople);
    }

    /**
     * Handles the EventMaterialHolder.EventMaterialRecord type rather than the enclosing class.
     * Records it reads are EventMaterialRecordValue instances.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<EventMaterialHolder.EventMaterialRecord> {

        /**
         * Kept only to look up sub-adapters on demand; no lookup happens in the constructor.
         */
        public final Gson gson;
        /**
         * Each cache starts null and is filled by the first read or write that needs it. If two
         * threads both find it null, both call gson.getAdapter and both store a result. The
         * volatile write makes the stored reference visible to other threads.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<EventBoolean> eventBooleanAdapter;
        public volatile TypeAdapter<Double> doubleAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void write(
                JsonWriter jsonWriter, EventMaterialHolder.EventMaterialRecord object) throws IOException {

            // A null record becomes a JSON null instead of an object, which read turns back into
            // null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }

            jsonWriter.beginObject();
            // Key order is fixed: stamp, rev, costcode, mse, receive, install, tm, vendor, note,
            // purchaseorder, loads, refnumber, cctag, isonsite, onsitehours, numpeople. For a null
            // reference, JsonWriter.nullValue() is called after the name. With the writer's
            // serializeNulls off, that name and value are dropped from the output; with it on,
            // they appear as null.
            jsonWriter.name("stamp");

            // The null check comes before the adapter lookup, so the String adapter is never asked
            // to write a null here.
            if (object.stamp() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }

                adapter.write(jsonWriter, object.stamp());
            }

            jsonWriter.name("rev");
            // revision is a primitive int, so it needs no null check; it is boxed to Integer for
            // the adapter. The same holds for loads and numpeople.
            TypeAdapter<Integer> adapter = this.integerAdapter;
            if (adapter == null) {
                adapter = gson.getAdapter(Integer.class);
                this.integerAdapter = adapter;
            }

            adapter.write(jsonWriter, object.revision());
            jsonWriter.name("costcode");

            if (object.costCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter0 = this.stringAdapter;
                if (adapter0 == null) {
                    adapter0 = gson.getAdapter(String.class);
                    this.stringAdapter = adapter0;
                }

                adapter0.write(jsonWriter, object.costCode());
            }

            jsonWriter.name("mse");

            if (object.materialCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter1 = this.stringAdapter;
                if (adapter1 == null) {
                    adapter1 = gson.getAdapter(String.class);
                    this.stringAdapter = adapter1;
                }

                adapter1.write(jsonWriter, object.materialCode());
            }

            jsonWriter.name("receive");
            // received, installed and onSiteHours are primitive doubles, so each is boxed and
            // always written with the cached Double adapter.
            TypeAdapter<Double> adapter2 = this.doubleAdapter;
            if (adapter2 == null) {
                adapter2 = gson.getAdapter(Double.class);
                this.doubleAdapter = adapter2;
            }

            adapter2.write(jsonWriter, object.received());
            jsonWriter.name("install");
            TypeAdapter<Double> adapter3 = this.doubleAdapter;
            if (adapter3 == null) {
                adapter3 = gson.getAdapter(Double.class);
                this.doubleAdapter = adapter3;
            }

            adapter3.write(jsonWriter, object.installed());
            jsonWriter.name("tm");

            // tAndM and onSite are EventBoolean objects and can be null. When not null, the JSON
            // form is whatever Gson's EventBoolean adapter produces.
            if (object.tAndM() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<EventBoolean> adapter4 = this.eventBooleanAdapter;
                if (adapter4 == null) {
                    adapter4 = gson.getAdapter(EventBoolean.class);
                    this.eventBooleanAdapter = adapter4;
                }

                adapter4.write(jsonWriter, object.tAndM());
            }

            jsonWriter.name("vendor");

            if (object.vendor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter5 = this.stringAdapter;
                if (adapter5 == null) {
                    adapter5 = gson.getAdapter(String.class);
                    this.stringAdapter = adapter5;
                }

                adapter5.write(jsonWriter, object.vendor());
            }

            jsonWriter.name("note");

            if (object.note() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter6 = this.stringAdapter;
                if (adapter6 == null) {
                    adapter6 = gson.getAdapter(String.class);
                    this.stringAdapter = adapter6;
                }

                adapter6.write(jsonWriter, object.note());
            }

            jsonWriter.name("purchaseorder");

            if (object.purchaseOrder() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter7 = this.stringAdapter;
                if (adapter7 == null) {
                    adapter7 = gson.getAdapter(String.class);
                    this.stringAdapter = adapter7;
                }

                adapter7.write(jsonWriter, object.purchaseOrder());
            }

            jsonWriter.name("loads");
            TypeAdapter<Integer> adapter8 = this.integerAdapter;
            if (adapter8 == null) {
                adapter8 = gson.getAdapter(Integer.class);
                this.integerAdapter = adapter8;
            }

            adapter8.write(jsonWriter, object.loads());
            jsonWriter.name("refnumber");

            if (object.referenceNumber() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter9 = this.stringAdapter;
                if (adapter9 == null) {
                    adapter9 = gson.getAdapter(String.class);
                    this.stringAdapter = adapter9;
                }

                adapter9.write(jsonWriter, object.referenceNumber());
            }

            jsonWriter.name("cctag");

            if (object.costCodeTag() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter10 = this.stringAdapter;
                if (adapter10 == null) {
                    adapter10 = gson.getAdapter(String.class);
                    this.stringAdapter = adapter10;
                }

                adapter10.write(jsonWriter, object.costCodeTag());
            }

            jsonWriter.name("isonsite");

            if (object.onSite() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<EventBoolean> adapter11 = this.eventBooleanAdapter;
                if (adapter11 == null) {
                    adapter11 = gson.getAdapter(EventBoolean.class);
                    this.eventBooleanAdapter = adapter11;
                }

                adapter11.write(jsonWriter, object.onSite());
            }

            jsonWriter.name("onsitehours");
            TypeAdapter<Double> adapter12 = this.doubleAdapter;
            if (adapter12 == null) {
                adapter12 = gson.getAdapter(Double.class);
                this.doubleAdapter = adapter12;
            }

            adapter12.write(jsonWriter, object.onSiteHours());
            jsonWriter.name("numpeople");
            TypeAdapter<Integer> adapter13 = this.integerAdapter;
            if (adapter13 == null) {
                adapter13 = gson.getAdapter(Integer.class);
                this.integerAdapter = adapter13;
            }

            adapter13.write(jsonWriter, object.numberOfPeople());
            // Closes the object after the sixteenth key; every key is emitted, or skipped as a
            // null, before this point.
            jsonWriter.endObject();
        }

        @Override
        public final EventMaterialHolder.EventMaterialRecord read(JsonReader jsonReader) throws IOException {
            // A top-level value equal to JsonToken.NULL is consumed with F() and gives a null record,
            // not an empty one.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            // Locals start at null or 0, so keys missing from the input leave those defaults in
            // the record. For example, {"stamp":"a"} yields revision 0, received 0.0, loads 0 and
            // a null vendor.
            String stamp = null;
            int revision = 0;
            String costCode = null;
            String materialCode = null;
            double received = 0;
            double installed = 0;
            EventBoolean tAndM = null;
            String vendor = null;
            String note = null;
            String purchaseOrder = null;
            int loads = 0;
            String referenceNumber = null;
            String costCodeTag = null;
            EventBoolean onSite = null;
            double onSiteHours = 0;
            int numberOfPeople = 0;

            // Reads members until the end of the object. A repeated key overwrites the earlier
            // value: "rev":1 followed by "rev":2 leaves revision as 2.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A member whose value equals JsonToken.NULL is consumed and skipped, so its local keeps
                // the default. For a primitive such as "loads" that means 0, and no null is
                // unboxed.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                // Matching is exact and case-sensitive. A key such as "Rev" falls through to
                // default and its value is skipped.
                switch (_name) {
                    case "stamp": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            this.stringAdapter = adapter;
                        }
                        stamp = adapter.read(jsonReader);
                        break;
                    }
                    case "rev": {
                        TypeAdapter<Integer> adapter0 = this.integerAdapter;
                        if (adapter0 == null) {
                            adapter0 = gson.getAdapter(Integer.class);
                            this.integerAdapter = adapter0;
                        }
                        // The Integer adapter's result is unboxed into the int local. A number
                        // that does not fit an int, such as 1.5, makes that adapter throw, and the
                        // whole read then fails.
                        revision = adapter0.read(jsonReader);
                        break;
                    }
                    case "costcode": {
                        TypeAdapter<String> adapter1 = this.stringAdapter;
                        if (adapter1 == null) {
                            adapter1 = gson.getAdapter(String.class);
                            this.stringAdapter = adapter1;
                        }
                        costCode = adapter1.read(jsonReader);
                        break;
                    }
                    case "mse": {
                        TypeAdapter<String> adapter2 = this.stringAdapter;
                        if (adapter2 == null) {
                            adapter2 = gson.getAdapter(String.class);
                            this.stringAdapter = adapter2;
                        }
                        materialCode = adapter2.read(jsonReader);
                        break;
                    }
                    case "receive": {
                        TypeAdapter<Double> adapter3 = this.doubleAdapter;
                        if (adapter3 == null) {
                            adapter3 = gson.getAdapter(Double.class);
                            this.doubleAdapter = adapter3;
                        }
                        // The boxed Double result is unboxed into the primitive local.
                        received = adapter3.read(jsonReader);
                        break;
                    }
                    case "install": {
                        TypeAdapter<Double> adapter4 = this.doubleAdapter;
                        if (adapter4 == null) {
                            adapter4 = gson.getAdapter(Double.class);
                            this.doubleAdapter = adapter4;
                        }
                        installed = adapter4.read(jsonReader);
                        break;
                    }
                    case "tm": {
                        TypeAdapter<EventBoolean> adapter5 = this.eventBooleanAdapter;
                        if (adapter5 == null) {
                            adapter5 = gson.getAdapter(EventBoolean.class);
                            this.eventBooleanAdapter = adapter5;
                        }
                        // Reading goes through the EventBoolean adapter, the same one write uses,
                        // so the accepted JSON form matches what write produces.
                        tAndM = adapter5.read(jsonReader);
                        break;
                    }
                    case "vendor": {
                        TypeAdapter<String> adapter6 = this.stringAdapter;
                        if (adapter6 == null) {
                            adapter6 = gson.getAdapter(String.class);
                            this.stringAdapter = adapter6;
                        }
                        vendor = adapter6.read(jsonReader);
                        break;
                    }
                    case "note": {
                        TypeAdapter<String> adapter7 = this.stringAdapter;
                        if (adapter7 == null) {
                            adapter7 = gson.getAdapter(String.class);
                            this.stringAdapter = adapter7;
                        }
                        note = adapter7.read(jsonReader);
                        break;
                    }
                    case "purchaseorder": {
                        TypeAdapter<String> adapter8 = this.stringAdapter;
                        if (adapter8 == null) {
                            adapter8 = gson.getAdapter(String.class);
                            this.stringAdapter = adapter8;
                        }
                        purchaseOrder = adapter8.read(jsonReader);
                        break;
                    }
                    case "loads": {
                        TypeAdapter<Integer> adapter9 = this.integerAdapter;
                        if (adapter9 == null) {
                            adapter9 = gson.getAdapter(Integer.class);
                            this.integerAdapter = adapter9;
                        }
                        loads = adapter9.read(jsonReader);
                        break;
                    }
                    case "refnumber": {
                        TypeAdapter<String> adapter10 = this.stringAdapter;
                        if (adapter10 == null) {
                            adapter10 = gson.getAdapter(String.class);
                            this.stringAdapter = adapter10;
                        }
                        referenceNumber = adapter10.read(jsonReader);
                        break;
                    }
                    case "cctag": {
                        TypeAdapter<String> adapter11 = this.stringAdapter;
                        if (adapter11 == null) {
                            adapter11 = gson.getAdapter(String.class);
                            this.stringAdapter = adapter11;
                        }
                        costCodeTag = adapter11.read(jsonReader);
                        break;
                    }
                    case "isonsite": {
                        TypeAdapter<EventBoolean> adapter12 = this.eventBooleanAdapter;
                        if (adapter12 == null) {
                            adapter12 = gson.getAdapter(EventBoolean.class);
                            this.eventBooleanAdapter = adapter12;
                        }
                        onSite = adapter12.read(jsonReader);
                        break;
                    }
                    case "onsitehours": {
                        TypeAdapter<Double> adapter13 = this.doubleAdapter;
                        if (adapter13 == null) {
                            adapter13 = gson.getAdapter(Double.class);
                            this.doubleAdapter = adapter13;
                        }
                        onSiteHours = adapter13.read(jsonReader);
                        break;
                    }
                    case "numpeople": {
                        TypeAdapter<Integer> adapter14 = this.integerAdapter;
                        if (adapter14 == null) {
                            adapter14 = gson.getAdapter(Integer.class);
                            this.integerAdapter = adapter14;
                        }
                        numberOfPeople = adapter14.read(jsonReader);
                        break;
                    }
                    // skipValue consumes the whole value of an unknown key, nested objects and
                    // arrays included, so extra members in the input do not break the read.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }

            // Consumes the closing brace. This must come after the loop, which stops only when no
            // members are left.
            jsonReader.endObject();
            // Passes the sixteen locals in the same order write emits their keys, so reading the
            // output of write gives back the same values.
            return new EventMaterialRecordValue(
                    stamp,
                    revision,
                    costCode,
                    materialCode,
                    received,
                    installed,
                    tAndM,
                    vendor,
                    note,
                    purchaseOrder,
                    loads,
                    referenceNumber,
                    costCodeTag,
                    onSite,
                    onSiteHours,
                    numberOfPeople);
        }

        @Override
        public final String toString() {
            // Names the record type this adapter handles; it does not include any field values.
            return "TypeAdapter(EventMaterialHolder.EventMaterialRecord)";
        }

    }

}
