/*
 * Converts EventMaintenanceRequestWrapper values to and from a JSON object for Gson. write emits
 * the keys BusinessUnitId, JobCode, MakePublic, EventDateTime and Data in that fixed order. read
 * accepts them in any order, skips unknown or null-valued keys, and passes the collected values to
 * the constructor, which forwards them to EventMaintenanceRequestValue. Each value type's adapter
 * is fetched from the injected Gson on first use and cached in a volatile field. The Data value
 * goes to whatever adapter Gson supplies for EventMaintenanceRequestDataWrapper, so the nested
 * levels are resolved through Gson and not here.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_EventMaintenanceRequestWrapper extends EventMaintenanceRequestValue {

  /**
   * The argument order must match the call at the end of read: businessUnitId, jobCode,
   * makePublic, eventDateTime, data. Three of these are Strings, so swapping two of them would
   * still compile.
   */
  public AutoValue_EventMaintenanceRequestWrapper(
      String businessUnitId,
      String jobCode,
      boolean makePublic,
      String eventDateTime,
      EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper data) {
    super(businessUnitId, jobCode, makePublic, eventDateTime, data);
  }

  
	/**
	 * One instance is bound to one Gson. The three adapter fields start null and are filled on
	 * first use, so constructing the adapter performs no lookups.
	 */
	public static final class GsonTypeAdapter extends TypeAdapter<EventMaintenanceRequestWrapper> {
		public final Gson gson;
		public volatile com.google.gson.TypeAdapter<String> stringAdapter;
		public volatile com.google.gson.TypeAdapter<Boolean> booleanAdapter;
		public volatile com.google.gson.TypeAdapter<EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper> eventMaintenanceRequestDataWrapper_adapter;

		public GsonTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter jsonWriter, EventMaintenanceRequestWrapper object) throws IOException {
			// A null wrapper becomes a JSON null, not an empty object, and read turns a JSON null
			// back into null.
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			// Every key is written even when its value is null. Whether a null-valued name
			// survives in the output is decided by the JsonWriter's serializeNulls setting.
			jsonWriter.name("BusinessUnitId");
			if (object.businessUnitId() == null) {
				jsonWriter.nullValue();
			} else {
				// The field is copied to a local first, so the check and the use see the same
				// reference even if another thread assigns the volatile field in between. Such a
				// race only means getAdapter may be called more than once.
				com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.businessUnitId());
			}
			jsonWriter.name("JobCode");
			if (object.jobCode() == null) {
				jsonWriter.nullValue();
			} else {
				com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.jobCode());
			}
			jsonWriter.name("MakePublic");
			// makePublic is a primitive, so it has no null branch. It is boxed to pass through the
			// Boolean adapter.
			com.google.gson.TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
			if (booleanAdapter == null) {
				this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
			}
			booleanAdapter.write(jsonWriter, object.makePublic());
			jsonWriter.name("EventDateTime");
			if (object.eventDateTime() == null) {
				jsonWriter.nullValue();
			} else {
				com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.eventDateTime());
			}
			jsonWriter.name("Data");
			if (object.data() == null) {
				jsonWriter.nullValue();
			} else {
				com.google.gson.TypeAdapter<EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper> eventMaintenanceRequestDataWrapper_adapter = this.eventMaintenanceRequestDataWrapper_adapter;
				if (eventMaintenanceRequestDataWrapper_adapter == null) {
					this.eventMaintenanceRequestDataWrapper_adapter = eventMaintenanceRequestDataWrapper_adapter = gson.getAdapter(EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper.class);
				}
				eventMaintenanceRequestDataWrapper_adapter.write(jsonWriter, object.data());
			}
			jsonWriter.endObject();
		}

		@Override
		public EventMaintenanceRequestWrapper read(JsonReader jsonReader) throws IOException {
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			String businessUnitId = null;
			String jobCode = null;
			// These are the values returned for missing keys: null for the strings and data, false
			// for makePublic. For example, {"JobCode":"J1"} yields jobCode J1, makePublic false
			// and everything else null.
			boolean makePublic = false;
			String eventDateTime = null;
			EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper data = null;

			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// An explicit JSON null is consumed and skipped, leaving the default. Without
				// this, the Boolean read below would be unboxed from null and throw. With it,
				// {"MakePublic":null} simply gives false.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				// Key matching is exact and case-sensitive, and a key that appears twice keeps its
				// last value.
				switch (_name) {
				case "BusinessUnitId": {
					com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
					if (stringAdapter == null) {
						this.stringAdapter = stringAdapter = gson.getAdapter(String.class);

					}
					businessUnitId = stringAdapter.read(jsonReader);
					break;
				}
				case "JobCode": {
					com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
					if (stringAdapter == null) {
						this.stringAdapter = stringAdapter = gson.getAdapter(String.class);

					}
					jobCode = stringAdapter.read(jsonReader);
					break;
				}
				case "MakePublic": {
					com.google.gson.TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
					if (booleanAdapter == null) {
						this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);

					}
					makePublic = booleanAdapter.read(jsonReader);
					break;
				}
				case "EventDateTime": {
					com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
					if (stringAdapter == null) {
						this.stringAdapter = stringAdapter = gson.getAdapter(String.class);

					}
					eventDateTime = stringAdapter.read(jsonReader);
					break;
				}
				case "Data": {
					com.google.gson.TypeAdapter<EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper> eventMaintenanceRequestDataWrapper_adapter = this.eventMaintenanceRequestDataWrapper_adapter;
					if (eventMaintenanceRequestDataWrapper_adapter == null) {
						this.eventMaintenanceRequestDataWrapper_adapter = eventMaintenanceRequestDataWrapper_adapter = gson.getAdapter(EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper.class);

					}
					data = eventMaintenanceRequestDataWrapper_adapter.read(jsonReader);
					break;
				}
				default: {
					// Unknown keys, including differently cased spellings of known ones, are
					// skipped whole, along with any nested object or array. This keeps the reader
					// aligned on the next name.
					jsonReader.skipValue();
				}
				}
			}
			jsonReader.endObject();
			return new AutoValue_EventMaintenanceRequestWrapper(businessUnitId, jobCode, makePublic, eventDateTime, data);
		}

		@Override
		public String toString() {
			// A fixed label for logging and debugging that names the handled type, not this class.
			return "TypeAdapter(" + "EventMaintenanceRequestWrapper" + ")";
		}
	}
}
