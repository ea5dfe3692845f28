/*
 * Converts a file-upload record, made of a file URL and a thumbnail URL, to and from a JSON object
 * using Gson's streaming reader and writer. The nested adapter writes the two strings under the
 * keys fileUrl and thumbnailurl. It reads them back by matching those same keys and builds an
 * AutoValue_FileUpload from whatever it found. One String adapter, fetched lazily from the Gson
 * instance, serves both fields in both directions.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Passes both URLs straight to FileUploadValue. Either one may be null, because read supplies null
 * for a missing key.
 */
public final class AutoValue_FileUpload extends FileUploadValue {
	public AutoValue_FileUpload(final String fileUrl, final String thumbnailUrl) {
		super(fileUrl, thumbnailUrl);
	}

	public static final class GsonTypeAdapter extends TypeAdapter<FileUpload> {
		/**
		 * The first write or read that needs it fills this cache. It is volatile so that a
		 * reference stored by one thread is seen by others; if two threads race, each fetches an
		 * adapter from gson and either one is used.
		 */
		public volatile TypeAdapter<String> stringAdapter;
		public final Gson gson;
		public GsonTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public final String toString() {
			return "TypeAdapter(" + "FileUpload" + ")";
		}

		@SuppressWarnings("unchecked")
		@Override
		public final void write(JsonWriter jsonWriter, FileUpload object) throws IOException {
			if (object == null) {
				jsonWriter.nullValue();
			} else {
				jsonWriter.beginObject();
				jsonWriter.name("fileUrl");
				if (object.getFileUrl() == null) {
					jsonWriter.nullValue();
				} else {
					TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
					if (stringTypeAdapter == null) {
						this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
					}
					stringTypeAdapter.write(jsonWriter, object.getFileUrl());
				}
				// The key is written all in lowercase, and read matches the same spelling, so the
				// output of write reads back unchanged.
				jsonWriter.name("thumbnailurl");
				if (object.getThumbnailUrl() == null) {
					jsonWriter.nullValue();
				} else {
					TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
					if (stringTypeAdapter == null) {
						this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
					}
					stringTypeAdapter.write(jsonWriter, object.getThumbnailUrl());
				}
				jsonWriter.endObject();
			}
		}

		@SuppressWarnings("unchecked")
		@Override
		public final FileUpload read(JsonReader jsonReader) throws IOException {
			FileUpload result = null;
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
			} else {
				jsonReader.beginObject();
				String fileUrl_ = null;
				String thumbnailUrl_ = null;
				while (jsonReader.hasNext()) {
					String _name = jsonReader.nextName();
					// A JSON null value is consumed and skipped, which leaves the field at its
					// null default, so an explicit null and a missing key give the same result.
					if (jsonReader.peek() == com.google.gson.stream.JsonToken. NULL) {
						jsonReader.nextNull();
						continue;
					}
					switch (_name) {
						case "fileUrl": {
							TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
							if (stringTypeAdapter == null) {
								this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
							}
							fileUrl_ = stringTypeAdapter.read(jsonReader);
							continue;
						}
						case "thumbnailurl": {
							TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
							if (stringTypeAdapter == null) {
								this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
							}
							thumbnailUrl_ = stringTypeAdapter.read(jsonReader);
							continue;
						}
						default: {
							jsonReader.skipValue();
						}
					}
				}
				jsonReader.endObject();
				result = new AutoValue_FileUpload (fileUrl_, thumbnailUrl_);
			}
			return result;
		}
	}

}
