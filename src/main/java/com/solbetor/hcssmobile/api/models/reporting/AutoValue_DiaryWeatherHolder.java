/*
 * Converts a DiaryWeatherHolder to and from a JSON object with Gson's streaming API, and provides
 * the concrete value class that parsing builds. DiaryWeatherHolder.createTypeAdapter returns
 * GsonTypeAdapter bound to a Gson instance. write pulls each property through the getters. read
 * collects matching keys into locals and calls the constructor once, after the object closes. The
 * adapter looks up the Gson adapters for double, String and Weather on first use and keeps them in
 * fields shared across calls, so the nested weather object goes through whatever adapter that Gson
 * instance resolves for Weather.
 */
package com.solbetor.hcssmobile.api.models.reporting;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds no state of its own: storage, null checks, equality and hashing all come from
 * DiaryWeatherHolderBase, and this class only forwards constructor arguments.
 */
public final class AutoValue_DiaryWeatherHolder extends DiaryWeatherHolderBase {
    public AutoValue_DiaryWeatherHolder(
            final double latitude,
            final double longitude,
            final String units,
            final String language,
            final Weather weather) {
        // A null units, language or weather makes the base constructor throw NullPointerException,
        // so this constructor rejects the same inputs.
        super(latitude, longitude, units, language, weather);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DiaryWeatherHolder> {

        /**
         * Source of the delegate adapters; the constructor only stores it, and the lookups happen
         * later on first use.
         */
        public final Gson gson;

        /**
         * Each delegate cache starts null and is filled the first time a value of that type is
         * written or read. volatile makes a stored adapter visible to other threads; if two
         * threads race, both look it up and the last store wins.
         */
        public volatile TypeAdapter<Double> doubleAdapter;

        public volatile TypeAdapter<Weather> weatherAdapter;

        public volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void write(final JsonWriter jsonWriter, final DiaryWeatherHolder object) throws IOException {
            // A null holder becomes a JSON null rather than an empty object, which matches the
            // null check at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("latitude");
            // The volatile field is copied to a local so it is read once per use; the same lookup
            // is repeated before longitude because each property block stands on its own.
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter;
            }
            // The primitive latitude is boxed to Double for the delegate and can never be null, so
            // unlike the String and Weather properties it needs no null branch.
            doubleAdapter.write(jsonWriter, object.getLatitude());
            jsonWriter.name("longitude");
            doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter;
            }
            doubleAdapter.write(jsonWriter, object.getLongitude());
            jsonWriter.name("units");
            // A null reference property is written as JSON null; Gson's JsonWriter drops the
            // pending name together with that null when serializeNulls is off, so the key may not
            // appear at all.
            if (object.getUnits() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getUnits());
            }
            jsonWriter.name("language");
            if (object.getLanguage() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getLanguage());
            }
            jsonWriter.name("weather");
            if (object.getWeather() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Weather> weatherAdapter = this.weatherAdapter;
                if (weatherAdapter == null) {
                    weatherAdapter = this.gson.getAdapter(Weather.class);
                    this.weatherAdapter = weatherAdapter;
                }
                // The nested Weather is delegated, so it is written by the adapter this Gson
                // instance resolves for Weather, such as the one from
                // DiaryWeatherHolder.Weather.createTypeAdapter.
                weatherAdapter.write(jsonWriter, object.getWeather());
            }
            jsonWriter.endObject();
        }

        @Override
        public final DiaryWeatherHolder read(final JsonReader jsonReader) throws IOException {
            // Mirrors write: a JSON null yields a null holder, and the token is consumed so the
            // reader stays positioned correctly for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Defaults for properties absent from the input: the coordinates stay 0.0 and the
            // reference properties stay null, which the constructor then rejects.
            double latitude = 0;
            double longitude = 0;
            String units = null;
            String language = null;
            Weather weather = null;
            while (jsonReader.hasNext()) {
                final String name = jsonReader.nextName();
                // Null values are consumed before the switch, so a null coordinate keeps 0.0
                // instead of unboxing a null Double; for example, {"latitude":null} gives latitude
                // 0.0.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys are matched exactly and case-sensitively; a repeated key overwrites the
                // earlier value, so the last occurrence wins.
                switch (name) {
                    case "latitude": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            doubleAdapter = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }
                        latitude = doubleAdapter.read(jsonReader);
                        break;
                    }
                    case "longitude": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            doubleAdapter = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = doubleAdapter;
                        }
                        longitude = doubleAdapter.read(jsonReader);
                        break;
                    }
                    case "units": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        units = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "language": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        language = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "weather": {
                        TypeAdapter<Weather> weatherAdapter = this.weatherAdapter;
                        if (weatherAdapter == null) {
                            weatherAdapter = this.gson.getAdapter(Weather.class);
                            this.weatherAdapter = weatherAdapter;
                        }
                        weather = weatherAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        // An unknown key has its whole value skipped, nested objects and arrays
                        // included, so extra fields in the input do not break parsing.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Built only after endObject has consumed the closing brace. If units, language or
            // weather was missing or null, the base constructor throws NullPointerException here,
            // and it escapes read instead of an IOException.
            return new AutoValue_DiaryWeatherHolder(
                    latitude,
                    longitude,
                    units,
                    language,
                    weather
            );
        }

        @Override
        public final String toString() {
            // A fixed description shown when the adapter itself is printed; it has no effect on
            // parsing.
            return "TypeAdapter(DiaryWeatherHolder)";
        }
    }
}
