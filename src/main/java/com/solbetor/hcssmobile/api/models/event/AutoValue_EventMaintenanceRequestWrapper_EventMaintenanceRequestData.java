/*
 * Serializes and parses the inner maintenance request body: a JSON object holding eight string
 * fields plus the nested ImageList and Data values. write always emits all ten keys in one fixed
 * order. read accepts them in any order, skips unknown or null-valued keys, and hands the
 * collected values to the constructor, which forwards them unchanged to
 * EventMaintenanceRequestDataValue. All eight strings share one lazily cached String adapter. The
 * two nested values go through adapters that Gson supplies for MaintenanceImageWrapper and
 * MaintenanceData, each cached in its own volatile field on first use.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_EventMaintenanceRequestWrapper_EventMaintenanceRequestData extends EventMaintenanceRequestDataValue {

  /**
   * The parameter order is fixed by the call at the end of read. Eight of the ten parameters are
   * Strings, so swapping two would compile yet silently move values between fields.
   */
  public AutoValue_EventMaintenanceRequestWrapper_EventMaintenanceRequestData(
      String companyGuid,
      String businessUnitCode,
      String businessUnitGuid,
      String businessUnitMasterGuid,
      String remoteProductVersion,
      String lastSyncTimeStamp,
      EventMaintenanceRequestWrapper.MaintenanceImageWrapper imageList,
      EventMaintenanceRequestWrapper.MaintenanceData maintenanceData,
      String platform,
      String appVersion) {
    super(companyGuid, businessUnitCode, businessUnitGuid, businessUnitMasterGuid, remoteProductVersion,
        lastSyncTimeStamp, imageList, maintenanceData, platform, appVersion);
  }

  
	/**
	 * The adapter fields start unset and are fetched from the shared Gson the first time a value
	 * of their type is written or read. No lookup happens in the constructor, and a type that
	 * never appears is never resolved.
	 */
	public static final class GsonTypeAdapter extends TypeAdapter<EventMaintenanceRequestWrapper.EventMaintenanceRequestData> {
		public final Gson gson;
		public volatile com.google.gson.TypeAdapter<String> stringAdapter;
		public volatile com.google.gson.TypeAdapter<EventMaintenanceRequestWrapper.MaintenanceImageWrapper> imageWrapper_adapter;
		/**
		 * Despite its name, this field holds the adapter for MaintenanceData, which is used for
		 * the Data key in both directions.
		 */
		public volatile com.google.gson.TypeAdapter<EventMaintenanceRequestWrapper.MaintenanceData> eventMaintenanceRequestPayload_adapter;

		public GsonTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter jsonWriter, EventMaintenanceRequestWrapper.EventMaintenanceRequestData object) throws IOException {
			// A null body becomes a JSON null, and read maps a JSON null back to null.
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			// Keys are written with the exact spellings that read matches. CompanyGUID is fully
			// upper-case at the end, while BusinessUnitGuid and BusinessUnitMasterGuid are not, so
			// each must be kept as is on both sides.
			jsonWriter.name("CompanyGUID");
			if (object.companyGuid() == null) {
				jsonWriter.nullValue();
			} else {
				// Copying the volatile field to a local lets the null check and the write use the
				// same reference. A concurrent first use at worst calls getAdapter twice and
				// stores either result.
				com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.companyGuid());
			}
			jsonWriter.name("BusinessUnitCode");
			if (object.businessUnitCode() == null) {
				jsonWriter.nullValue();
			} else {
				com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.businessUnitCode());
			}
			jsonWriter.name("BusinessUnitGuid");
			if (object.businessUnitGuid() == null) {
				jsonWriter.nullValue();
			} else {
				com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.businessUnitGuid());
			}
			jsonWriter.name("BusinessUnitMasterGuid");
			if (object.businessUnitMasterGuid() == null) {
				jsonWriter.nullValue();
			} else {
				com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.businessUnitMasterGuid());
			}
			jsonWriter.name("RemoteProductVersion");
			if (object.remoteProductVersion() == null) {
				jsonWriter.nullValue();
			} else {
				com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.remoteProductVersion());
			}
			jsonWriter.name("LastSyncTimeStamp");
			if (object.lastSyncTimeStamp() == null) {
				jsonWriter.nullValue();
			} else {
				com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.lastSyncTimeStamp());
			}
			// ImageList is delegated to Gson's adapter for MaintenanceImageWrapper, so the JSON
			// shape of this value is set by that adapter, not here.
			jsonWriter.name("ImageList");
			if (object.imageList() == null) {
				jsonWriter.nullValue();
			} else {
				com.google.gson.TypeAdapter<EventMaintenanceRequestWrapper.MaintenanceImageWrapper> imageWrapper_adapter = this.imageWrapper_adapter;
				if (imageWrapper_adapter == null) {
					this.imageWrapper_adapter = imageWrapper_adapter = gson.getAdapter(EventMaintenanceRequestWrapper.MaintenanceImageWrapper.class);
				}
				imageWrapper_adapter.write(jsonWriter, object.imageList());
			}
			// This value is written from the data() accessor under the key Data. read stores the
			// same key into the constructor's maintenanceData argument, so both sides must change
			// together.
			jsonWriter.name("Data");
			if (object.data() == null) {
				jsonWriter.nullValue();
			} else {
				com.google.gson.TypeAdapter<EventMaintenanceRequestWrapper.MaintenanceData> eventMaintenanceRequestPayload_adapter = this.eventMaintenanceRequestPayload_adapter;
				if (eventMaintenanceRequestPayload_adapter == null) {
					this.eventMaintenanceRequestPayload_adapter = eventMaintenanceRequestPayload_adapter = gson.getAdapter(EventMaintenanceRequestWrapper.MaintenanceData.class);
				}
				eventMaintenanceRequestPayload_adapter.write(jsonWriter, object.data());
			}
			jsonWriter.name("Platform");
			if (object.platform() == null) {
				jsonWriter.nullValue();
			} else {
				com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.platform());
			}
			// appVersion is the only key that starts with a lower-case letter. read matches it in
			// that same case, so renaming one side alone would drop the value on a round trip.
			jsonWriter.name("appVersion");
			if (object.appVersion() == null) {
				jsonWriter.nullValue();
			} else {
				com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.appVersion());
			}
			jsonWriter.endObject();
		}

		@Override
		public EventMaintenanceRequestWrapper.EventMaintenanceRequestData read(JsonReader jsonReader) throws IOException {
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			// All ten values default to null and stay null when their key is absent. For example,
			// {"Platform":"android"} yields a body whose other nine values are null.
			String companyGuid = null;
			String businessUnitCode = null;
			String businessUnitGuid = null;
			String businessUnitMasterGuid = null;
			String remoteProductVersion = null;
			String lastSyncTimeStamp = null;
			EventMaintenanceRequestWrapper.MaintenanceImageWrapper imageList = null;
			EventMaintenanceRequestWrapper.MaintenanceData maintenanceData = null;
			String platform = null;
			String appVersion = null;

			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// An explicit JSON null is consumed and skipped, so {"Platform":null} leaves
				// platform null exactly as if the key were missing. The nested adapters are never
				// called with a null token.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				// Matching is exact and case-sensitive, so "companyGuid" does not match
				// CompanyGUID and falls through to the default branch. A repeated key keeps its
				// last value.
				switch (_name) {
				case "CompanyGUID": {
					com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
					if (stringAdapter == null) {
						this.stringAdapter = stringAdapter = gson.getAdapter(String.class);

					}
					companyGuid = stringAdapter.read(jsonReader);
					break;
				}
				case "BusinessUnitCode": {
					com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
					if (stringAdapter == null) {
						this.stringAdapter = stringAdapter = gson.getAdapter(String.class);

					}
					businessUnitCode = stringAdapter.read(jsonReader);
					break;
				}
				case "BusinessUnitGuid": {
					com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
					if (stringAdapter == null) {
						this.stringAdapter = stringAdapter = gson.getAdapter(String.class);

					}
					businessUnitGuid = stringAdapter.read(jsonReader);
					break;
				}
				case "BusinessUnitMasterGuid": {
					com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
					if (stringAdapter == null) {
						this.stringAdapter = stringAdapter = gson.getAdapter(String.class);

					}
					businessUnitMasterGuid = stringAdapter.read(jsonReader);
					break;
				}
				case "RemoteProductVersion": {
					com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
					if (stringAdapter == null) {
						this.stringAdapter = stringAdapter = gson.getAdapter(String.class);

					}
					remoteProductVersion = stringAdapter.read(jsonReader);
					break;
				}
				case "LastSyncTimeStamp": {
					com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
					if (stringAdapter == null) {
						this.stringAdapter = stringAdapter = gson.getAdapter(String.class);

					}
					lastSyncTimeStamp = stringAdapter.read(jsonReader);
					break;
				}
				case "ImageList": {
					com.google.gson.TypeAdapter<EventMaintenanceRequestWrapper.MaintenanceImageWrapper> imageWrapper_adapter = this.imageWrapper_adapter;
					if (imageWrapper_adapter == null) {
						this.imageWrapper_adapter = imageWrapper_adapter = gson.getAdapter(EventMaintenanceRequestWrapper.MaintenanceImageWrapper.class);

					}
					imageList = imageWrapper_adapter.read(jsonReader);
					break;
				}
				case "Data": {
					com.google.gson.TypeAdapter<EventMaintenanceRequestWrapper.MaintenanceData> eventMaintenanceRequestPayload_adapter = this.eventMaintenanceRequestPayload_adapter;
					if (eventMaintenanceRequestPayload_adapter == null) {
						this.eventMaintenanceRequestPayload_adapter = eventMaintenanceRequestPayload_adapter = gson.getAdapter(EventMaintenanceRequestWrapper.MaintenanceData.class);

					}
					maintenanceData = eventMaintenanceRequestPayload_adapter.read(jsonReader);
					break;
				}
				case "Platform": {
					com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
					if (stringAdapter == null) {
						this.stringAdapter = stringAdapter = gson.getAdapter(String.class);

					}
					platform = stringAdapter.read(jsonReader);
					break;
				}
				case "appVersion": {
					com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
					if (stringAdapter == null) {
						this.stringAdapter = stringAdapter = gson.getAdapter(String.class);

					}
					appVersion = stringAdapter.read(jsonReader);
					break;
				}
				default: {
					// Unrecognised keys have their whole value skipped, including nested objects
					// or arrays, so the loop resumes at the next name.
					jsonReader.skipValue();
				}
				}
			}
			jsonReader.endObject();
			// The argument order mirrors the local declarations above and the constructor's
			// parameter list. Any field added to one must be added to all three.
			return new AutoValue_EventMaintenanceRequestWrapper_EventMaintenanceRequestData(companyGuid, businessUnitCode, businessUnitGuid, businessUnitMasterGuid, remoteProductVersion, lastSyncTimeStamp, imageList, maintenanceData, platform, appVersion);
		}

		@Override
		public String toString() {
			// A fixed label for logging and debugging that names the handled type, not this class.
			return "TypeAdapter(" + "EventMaintenanceRequestWrapper.EventMaintenanceRequestData" + ")";
		}
	}
}
