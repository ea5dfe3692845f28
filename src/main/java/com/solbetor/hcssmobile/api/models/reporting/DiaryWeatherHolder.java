/*
 * Declares a diary weather record and its nested Weather record as sets of abstract getters, each
 * tagged with the JSON key it maps to, plus factories for their Gson adapters. The values are
 * stored by DiaryWeatherHolderBase and WeatherBase, which the generated AutoValue_ classes extend.
 * Each createTypeAdapter returns a GsonTypeAdapter bound to the Gson passed in, and that adapter
 * reads and writes the record as a JSON object.
 */
package com.solbetor.hcssmobile.api.models.reporting;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class DiaryWeatherHolder {

    @SerializedName("latitude")
    public abstract double getLatitude();

    @SerializedName("longitude")
    public abstract double getLongitude();

    @SerializedName("units")
    public abstract String getUnits();

    @SerializedName("language")
    public abstract String getLanguage();

    @SerializedName("weather")
    public abstract Weather getWeather();

    /**
     * Represents one weather reading. WeatherBase implements its getters, and
     * AutoValue_DiaryWeatherHolder_Weather.GsonTypeAdapter gives it its JSON form.
     */
    public static abstract class Weather {

        @SerializedName("unixMillis")
        public abstract long getUnixMillis();

        @SerializedName("summary")
        public abstract String getSummary();

        @SerializedName("diarySlapOnText")
        public abstract String getDiarySlapOnText();

        @SerializedName("iconType")
        public abstract String getIconType();

        @SerializedName("temperature")
        public abstract double getTemperature();

        @SerializedName("relativeHumidity")
        public abstract double getRelativeHumidity();

        @SerializedName("precipitationProbability")
        public abstract double getPrecipitationProbability();

        @SerializedName("precipitationType")
        public abstract String getPrecipitationType();

        @SerializedName("windSpeed")
        public abstract double getWindSpeed();

        @SerializedName("windBearingDegrees")
        public abstract double getWindBearingDegrees();

        /**
         * Each call returns a new adapter with its own empty delegate caches.
         */
        public static TypeAdapter<Weather> createTypeAdapter(final Gson gson) {
            return new AutoValue_DiaryWeatherHolder_Weather.GsonTypeAdapter(gson);
        }
    }

    /**
     * Also returns a fresh adapter per call; the nested weather is handled by whichever adapter
     * the given Gson resolves for Weather.
     */
    public static TypeAdapter<DiaryWeatherHolder> createTypeAdapter(final Gson gson) {
        return new AutoValue_DiaryWeatherHolder.GsonTypeAdapter(gson);
    }
}
