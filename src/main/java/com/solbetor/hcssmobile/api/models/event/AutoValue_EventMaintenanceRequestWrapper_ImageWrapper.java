/*
 * Maps MaintenanceImageWrapper to a JSON object whose one key, Image, holds the list of
 * MaintenanceImage values. The list is handled by a Gson adapter built for the parameterized type
 * List<MaintenanceImage>, so each element goes through whatever adapter Gson supplies for
 * MaintenanceImage. read returns a wrapper built from the parsed list. The list is null when the
 * key is absent, null or misspelled.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_EventMaintenanceRequestWrapper_ImageWrapper extends ImageWrapperValue {

  public AutoValue_EventMaintenanceRequestWrapper_ImageWrapper(
      List<EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage> images) {
    super(images);
  }

  
	public static final class GsonTypeAdapter extends TypeAdapter<EventMaintenanceRequestWrapper.MaintenanceImageWrapper> {
		public final Gson gson;
		/**
		 * This caches an adapter for the whole list type, not for single images. It is fetched on
		 * first use.
		 */
		public volatile com.google.gson.TypeAdapter<List<EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage>> list_image_adapter;

		public GsonTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		/**
		 * The warning suppression covers the cast below. getAdapter, given a TypeToken built at
		 * runtime, returns an adapter whose type the compiler cannot check, so it is cast to the
		 * list adapter type.
		 */
		@Override
		@SuppressWarnings("unchecked")
		public void write(JsonWriter jsonWriter, EventMaintenanceRequestWrapper.MaintenanceImageWrapper object) throws IOException {
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			// The key is the singular Image even though its value is an array, and read expects
			// the same spelling.
			jsonWriter.name("Image");
			if (object.images() == null) {
				jsonWriter.nullValue();
			} else {
				com.google.gson.TypeAdapter<List<EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage>> list_image_adapter = this.list_image_adapter;
				if (list_image_adapter == null) {
					// getParameterized builds the full List<MaintenanceImage> type, so Gson picks
					// a collection adapter that knows the element type. Passing a raw List.class
					// would lose it.
					this.list_image_adapter = list_image_adapter = (com.google.gson.TypeAdapter<List<EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage>>) gson.getAdapter(TypeToken.getParameterized(List.class, EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage.class));
				}
				list_image_adapter.write(jsonWriter, object.images());
			}
			jsonWriter.endObject();
		}

		@Override
		@SuppressWarnings("unchecked")
		public EventMaintenanceRequestWrapper.MaintenanceImageWrapper read(JsonReader jsonReader) throws IOException {
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			// The list stays null unless an Image key with a non-null value is found. An empty
			// JSON array is still parsed by the list adapter, so it differs from a missing key.
			List<EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage> images = null;

			jsonReader.beginObject();
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// A JSON null is consumed and skipped, so {"Image":null} gives the same result as
				// an absent key.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (_name) {
				case "Image": {
					com.google.gson.TypeAdapter<List<EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage>> list_image_adapter = this.list_image_adapter;
					if (list_image_adapter == null) {
						this.list_image_adapter = list_image_adapter = (com.google.gson.TypeAdapter<List<EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage>>) gson.getAdapter(TypeToken.getParameterized(List.class, EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage.class));

					}
					images = list_image_adapter.read(jsonReader);
					break;
				}
				default: {
					// Unknown keys have their whole value skipped, nested structures included, so
					// the loop stays aligned.
					jsonReader.skipValue();
				}
				}
			}
			jsonReader.endObject();
			return new AutoValue_EventMaintenanceRequestWrapper_ImageWrapper(images);
		}

		@Override
		public String toString() {
			return "TypeAdapter(" + "EventMaintenanceRequestWrapper.MaintenanceImageWrapper" + ")";
		}
	}
}
