/*
 * Wraps the maintenance request body in a JSON object with the single key MaintRequest. write
 * emits that key and hands its value to the adapter Gson supplies for EventMaintenanceRequestData.
 * read finds the key, parses its value through the same adapter, and passes the result to the
 * constructor, which forwards it to EventMaintenanceRequestDataWrapperValue. The outer request's
 * Data value is typed as this wrapper, which places it between the outer request and the body.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_EventMaintenanceRequestWrapper_EventMaintenanceRequestDataWrapper extends EventMaintenanceRequestDataWrapperValue {

  public AutoValue_EventMaintenanceRequestWrapper_EventMaintenanceRequestDataWrapper(
      EventMaintenanceRequestWrapper.EventMaintenanceRequestData maintRequest) {
    super(maintRequest);
  }

  
	public static final class GsonTypeAdapter extends TypeAdapter<EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper> {
		public final Gson gson;
		/**
		 * Cached on first use from the injected Gson; nothing is looked up at construction.
		 */
		public volatile com.google.gson.TypeAdapter<EventMaintenanceRequestWrapper.EventMaintenanceRequestData> eventMaintenanceRequestData_adapter;

		public GsonTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter jsonWriter, EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper object) throws IOException {
			// A null wrapper is written as a JSON null, not as an object with a null MaintRequest.
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			jsonWriter.name("MaintRequest");
			if (object.maintRequest() == null) {
				jsonWriter.nullValue();
			} else {
				// The local copy keeps the null check and the use on one reference while the
				// volatile field may change. A race only repeats the getAdapter call.
				com.google.gson.TypeAdapter<EventMaintenanceRequestWrapper.EventMaintenanceRequestData> eventMaintenanceRequestData_adapter = this.eventMaintenanceRequestData_adapter;
				if (eventMaintenanceRequestData_adapter == null) {
					this.eventMaintenanceRequestData_adapter = eventMaintenanceRequestData_adapter = gson.getAdapter(EventMaintenanceRequestWrapper.EventMaintenanceRequestData.class);
				}
				eventMaintenanceRequestData_adapter.write(jsonWriter, object.maintRequest());
			}
			jsonWriter.endObject();
		}

		@Override
		public EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper read(JsonReader jsonReader) throws IOException {
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			// This stays null if the key is missing, null or spelled differently. For example,
			// {"maintRequest":{}} yields a wrapper whose maintRequest is null, because matching is
			// case-sensitive.
			EventMaintenanceRequestWrapper.EventMaintenanceRequestData maintRequest = null;

			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// A JSON null is consumed and skipped, so the nested adapter never sees a null
				// token.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (_name) {
				case "MaintRequest": {
					com.google.gson.TypeAdapter<EventMaintenanceRequestWrapper.EventMaintenanceRequestData> eventMaintenanceRequestData_adapter = this.eventMaintenanceRequestData_adapter;
					if (eventMaintenanceRequestData_adapter == null) {
						this.eventMaintenanceRequestData_adapter = eventMaintenanceRequestData_adapter = gson.getAdapter(EventMaintenanceRequestWrapper.EventMaintenanceRequestData.class);

					}
					maintRequest = eventMaintenanceRequestData_adapter.read(jsonReader);
					break;
				}
				default: {
					// Other keys have their whole value skipped, keeping the reader positioned on
					// the next name.
					jsonReader.skipValue();
				}
				}
			}
			jsonReader.endObject();
			return new AutoValue_EventMaintenanceRequestWrapper_EventMaintenanceRequestDataWrapper(maintRequest);
		}

		@Override
		public String toString() {
			return "TypeAdapter(" + "EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper" + ")";
		}
	}
}
