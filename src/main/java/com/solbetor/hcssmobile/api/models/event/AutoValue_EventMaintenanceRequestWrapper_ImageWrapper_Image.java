/*
 * Converts a single MaintenanceImage to and from a JSON object with the string keys BlobUrl and
 * ThumbnailUrl. Both values share one String adapter, fetched from the injected Gson on first use
 * and cached in a volatile field. write always emits both keys in that order. read collects them
 * in any order, skipping unknown or null-valued keys, then builds the concrete value through the
 * constructor, which forwards both strings to ImageValue.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_EventMaintenanceRequestWrapper_ImageWrapper_Image extends ImageValue {

  public AutoValue_EventMaintenanceRequestWrapper_ImageWrapper_Image(
      String blobUrl,
      String thumbnailUrl) {
    super(blobUrl, thumbnailUrl);
  }

  
	public static final class GsonTypeAdapter extends TypeAdapter<EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage> {
		public final Gson gson;
		/**
		 * This one String adapter serves both keys, so at most a single lookup is needed per
		 * instance apart from races.
		 */
		public volatile com.google.gson.TypeAdapter<String> stringAdapter;

		public GsonTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter jsonWriter, EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage object) throws IOException {
			// A null image is written as a JSON null, not as an object with two null keys.
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			jsonWriter.name("BlobUrl");
			if (object.blobUrl() == null) {
				jsonWriter.nullValue();
			} else {
				// The local copy keeps the null check and the write on one reference while the
				// volatile field may be set concurrently.
				com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.blobUrl());
			}
			jsonWriter.name("ThumbnailUrl");
			if (object.thumbnailUrl() == null) {
				jsonWriter.nullValue();
			} else {
				com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
				if (stringAdapter == null) {
					this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
				}
				stringAdapter.write(jsonWriter, object.thumbnailUrl());
			}
			jsonWriter.endObject();
		}

		@Override
		public EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage read(JsonReader jsonReader) throws IOException {
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			// Both strings default to null. For example, {"BlobUrl":"b"} yields blobUrl b and
			// thumbnailUrl null, and {} yields an image with both values null.
			String blobUrl = null;
			String thumbnailUrl = null;

			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// An explicit JSON null is consumed and skipped, leaving the default. Key matching
				// below is exact and case-sensitive, and a repeated key keeps its last value.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (_name) {
				case "BlobUrl": {
					com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
					if (stringAdapter == null) {
						this.stringAdapter = stringAdapter = gson.getAdapter(String.class);

					}
					blobUrl = stringAdapter.read(jsonReader);
					break;
				}
				case "ThumbnailUrl": {
					com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
					if (stringAdapter == null) {
						this.stringAdapter = stringAdapter = gson.getAdapter(String.class);

					}
					thumbnailUrl = stringAdapter.read(jsonReader);
					break;
				}
				default: {
					// Any other key has its whole value skipped, so the reader resumes at the next
					// name.
					jsonReader.skipValue();
				}
				}
			}
			jsonReader.endObject();
			return new AutoValue_EventMaintenanceRequestWrapper_ImageWrapper_Image(blobUrl, thumbnailUrl);
		}

		@Override
		public String toString() {
			// A fixed label for logging and debugging that names the handled type, not this class.
			return "TypeAdapter(" + "EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage" + ")";
		}
	}
}
