/*
 * Converts the nested Weather record of a DiaryWeatherHolder to and from a JSON object with ten
 * properties, and provides the concrete class that parsing builds.
 * DiaryWeatherHolder.Weather.createTypeAdapter returns GsonTypeAdapter. write walks the getters in
 * a fixed order, while read gathers matching keys into locals and calls the constructor once,
 * after the object closes. Delegate adapters for long, String and double are looked up lazily from
 * the owning Gson instance and kept in fields shared by all calls. Validation lives in
 * WeatherBase, so a parsed object that lacks summary, diarySlapOnText or iconType is rejected
 * there.
 */
package com.solbetor.hcssmobile.api.models.reporting;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds no state of its own; the ten values and the equality, hash and text rules come from
 * WeatherBase.
 */
public final class AutoValue_DiaryWeatherHolder_Weather extends WeatherBase {

    public AutoValue_DiaryWeatherHolder_Weather(
            final long unixMillis,
            final String summary,
            final String diarySlapOnText,
            final String iconType,
            final double temperature,
            final double relativeHumidity,
            final double precipitationProbability,
            final String precipitationType,
            final double windSpeed,
            final double windBearingDegrees) {
        // The third argument arrives as diarySlapOnText and WeatherBase stores it as diaryText;
        // getDiarySlapOnText maps it back, so the JSON key is diarySlapOnText in both directions.
        super(unixMillis, summary, diarySlapOnText, iconType, temperature, relativeHumidity, precipitationProbability, precipitationType, windSpeed, windBearingDegrees);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DiaryWeatherHolder.Weather> {

        /**
         * Source of the delegate adapters; the constructor only stores it and does no lookup.
         */
        public final Gson gson;

        /**
         * Serves only unixMillis. Like the other two caches, it starts null, is set on first use
         * in write or read, and is volatile so a stored adapter is visible across threads.
         */
        public volatile TypeAdapter<Long> longAdapter;

        /**
         * Shared by the four String properties: summary, diarySlapOnText, iconType and
         * precipitationType.
         */
        public volatile TypeAdapter<String> stringAdapter;

        /**
         * Shared by the five double properties, from temperature through windBearingDegrees.
         */
        public volatile TypeAdapter<Double> doubleAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void write(final JsonWriter jsonWriter, final DiaryWeatherHolder.Weather object) throws IOException {
            // A null Weather is written as JSON null, which matches the null check at the top of
            // read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are emitted in a fixed order from unixMillis to windBearingDegrees. read does
            // not depend on that order because it matches keys by name.
            jsonWriter.name("unixMillis");
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
                longAdapter = this.gson.getAdapter(Long.class);
                this.longAdapter = longAdapter;
            }
            // The primitive long is boxed for the delegate and can never be null, so it has no
            // null branch; a value of 0 is still written as 0, not skipped.
            longAdapter.write(jsonWriter, object.getUnixMillis());
            jsonWriter.name("summary");
            // Each String property is checked through its getter before the lookup. A null becomes
            // JSON null, which Gson's JsonWriter drops together with its name when serializeNulls
            // is off.
            if (object.getSummary() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getSummary());
            }
            // Written under diarySlapOnText, the same key read matches, even though WeatherBase
            // keeps the value in a field named diaryText.
            jsonWriter.name("diarySlapOnText");
            if (object.getDiarySlapOnText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getDiarySlapOnText());
            }
            jsonWriter.name("iconType");
            if (object.getIconType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getIconType());
            }
            jsonWriter.name("temperature");
            // The double delegate is fetched here and re-read from the field before each later
            // double property, so every block still works if earlier blocks are moved or removed.
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter;
            }
            // The Double adapter Gson supplies by default refuses NaN and infinities unless the
            // Gson instance was built to allow special floating point values, so such a
            // temperature can make write throw.
            doubleAdapter.write(jsonWriter, object.getTemperature());
            jsonWriter.name("relativeHumidity");
            doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter;
            }
            doubleAdapter.write(jsonWriter, object.getRelativeHumidity());
            jsonWriter.name("precipitationProbability");
            doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter;
            }
            doubleAdapter.write(jsonWriter, object.getPrecipitationProbability());
            jsonWriter.name("precipitationType");
            // For a WeatherBase instance this is the only String property whose null branch can
            // fire, because the constructor rejects null summary, diary text and iconType.
            if (object.getPrecipitationType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getPrecipitationType());
            }
            jsonWriter.name("windSpeed");
            doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter;
            }
            doubleAdapter.write(jsonWriter, object.getWindSpeed());
            jsonWriter.name("windBearingDegrees");
            doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter;
            }
            doubleAdapter.write(jsonWriter, object.getWindBearingDegrees());
            jsonWriter.endObject();
        }

        @Override
        public final DiaryWeatherHolder.Weather read(final JsonReader jsonReader) throws IOException {
            // Reached when this adapter is handed a JSON null directly. The holder adapter skips a
            // null weather value itself before delegating, and that leaves its weather null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Defaults for absent keys: unixMillis and the five doubles stay 0 and the String
            // properties stay null. A missing summary, diarySlapOnText or iconType then makes the
            // constructor throw, while a missing precipitationType is kept as null.
            long unixMillis = 0;
            String summary = null;
            String diarySlapOnText = null;
            String iconType = null;
            double temperature = 0;
            double relativeHumidity = 0;
            double precipitationProbability = 0;
            String precipitationType = null;
            double windSpeed = 0;
            double windBearingDegrees = 0;
            while (jsonReader.hasNext()) {
                final String name = jsonReader.nextName();
                // Nulls are skipped up front so the primitive targets never unbox a null Long or
                // Double; for example, {"temperature":null} leaves temperature at 0.0 instead of
                // throwing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys are matched exactly and case-sensitively, and a duplicate key overwrites
                // the earlier value. The expected key is diarySlapOnText, so an input key
                // diaryText is treated as unknown and skipped.
                switch (name) {
                    case "unixMillis": {
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = this.gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        // The delegate's Long is unboxed straight into the primitive; this is
                        // reached only for a non-null token because of the skip above.
                        unixMillis = longAdapter.read(jsonReader);
                        break;
                    }
                    case "summary": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        summary = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "diarySlapOnText": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        diarySlapOnText = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "iconType": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        iconType = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "temperature": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            doubleAdapter = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }
                        // Gson's double reading accepts any JSON number, so an integer such as 21
                        // is stored as 21.0.
                        temperature = doubleAdapter.read(jsonReader);
                        break;
                    }
                    case "relativeHumidity": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            doubleAdapter = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }
                        relativeHumidity = doubleAdapter.read(jsonReader);
                        break;
                    }
                    case "precipitationProbability": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            doubleAdapter = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }
                        precipitationProbability = doubleAdapter.read(jsonReader);
                        break;
                    }
                    case "precipitationType": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        precipitationType = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "windSpeed": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            doubleAdapter = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }
                        windSpeed = doubleAdapter.read(jsonReader);
                        break;
                    }
                    case "windBearingDegrees": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            doubleAdapter = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }
                        windBearingDegrees = doubleAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        // An unknown key has its whole value skipped, nested arrays and objects
                        // included.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Built only after endObject; a NullPointerException from WeatherBase escapes read
            // unchanged rather than as an IOException.
            return new AutoValue_DiaryWeatherHolder_Weather(
                    unixMillis,
                    summary,
                    diarySlapOnText,
                    iconType,
                    temperature,
                    relativeHumidity,
                    precipitationProbability,
                    precipitationType,
                    windSpeed,
                    windBearingDegrees
            );
        }

        @Override
        public final String toString() {
            // Label used only when the adapter itself is printed.
            return "TypeAdapter(DiaryWeatherHolder.Weather)";
        }
    }
}
