/*
 * Stores the five values of a diary weather record in final fields and supplies the getters, text
 * form, equality and hash that the generated subclass inherits. The constructor is the only place
 * values are checked: units, language and weather must be non-null, and equals and hashCode
 * dereference them without further checks.
 */
package com.solbetor.hcssmobile.api.models.reporting;

import com.google.gson.annotations.SerializedName;

public abstract class DiaryWeatherHolderBase extends DiaryWeatherHolder {

    public final double latitude;
    public final double longitude;
    public final String units;
    public final String language;
    public final Weather weather;

    /**
     * The checks run in the order units, language, weather, so when several are null the message
     * names the first; for example, it says "Null units" when units and weather are both null.
     */
    public DiaryWeatherHolderBase(final double latitude, final double longitude, final String units, final String language, final Weather weather) {
        this.latitude = latitude;
        this.longitude = longitude;
        if (units == null) {
            throw new NullPointerException("Null units");
        } else {
            this.units = units;
            if (language == null) {
                throw new NullPointerException("Null language");
            } else {
                this.language = language;
                if (weather == null) {
                    throw new NullPointerException("Null weather");
                } else {
                    this.weather = weather;
                }
            }
        }
    }

    @Override
    @SerializedName("latitude")
    public final double getLatitude() {
        return this.latitude;
    }

    @Override
    @SerializedName("longitude")
    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    @SerializedName("units")
    public final String getUnits() {
        return this.units;
    }

    @Override
    @SerializedName("language")
    public final String getLanguage() {
        return this.language;
    }

    @Override
    @SerializedName("weather")
    public final Weather getWeather() {
        return this.weather;
    }

    @Override
    public final String toString() {
        // The nested weather is printed through its own toString.
        return "DiaryWeatherHolder{latitude=" + this.latitude + ", longitude=" + this.longitude + ", units=" + this.units + ", language=" + this.language + ", weather=" + this.weather + "}";
    }

    @Override
    public final boolean equals(final Object other) {
        boolean result;
        if (other == this) {
            result = true;
        } else if (other instanceof DiaryWeatherHolder) {
            DiaryWeatherHolder holder = (DiaryWeatherHolder) other;
            // Doubles are compared by bit pattern, so NaN equals NaN but 0.0 and -0.0 differ. The
            // other side is read through its getters, so any DiaryWeatherHolder with the same
            // values compares equal.
            if (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(holder.getLatitude()) && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(holder.getLongitude()) && this.units.equals(holder.getUnits()) && this.language.equals(holder.getLanguage()) && this.weather.equals(holder.getWeather())) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        // Each step multiplies the running hash by 1000003, wrapping on int overflow, then XORs in
        // the next property. A double folds its 64 bits to 32 by XORing the high and low halves,
        // so latitude 0.0 contributes 0 and this first step gives 1000003.
        hash = hash * 1000003 ^ (int) (Double.doubleToLongBits(this.latitude) ^ Double.doubleToLongBits(this.latitude) >>> 32);
        hash = hash * 1000003 ^ (int) (Double.doubleToLongBits(this.longitude) ^ Double.doubleToLongBits(this.longitude) >>> 32);
        hash = hash * 1000003 ^ this.units.hashCode();
        hash = hash * 1000003 ^ this.language.hashCode();
        hash = hash * 1000003 ^ this.weather.hashCode();
        return hash;
    }
}
