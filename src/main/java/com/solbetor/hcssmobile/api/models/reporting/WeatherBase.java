/*
 * Holds the ten values of one weather reading in final fields and implements the getters, text
 * form, equality and hash for DiaryWeatherHolder.Weather. AutoValue_DiaryWeatherHolder_Weather
 * only forwards its constructor arguments here. summary, the diary text and iconType must be
 * non-null, while precipitationType may be null, so equals and hashCode handle that field
 * separately.
 */
package com.solbetor.hcssmobile.api.models.reporting;

import com.google.gson.annotations.SerializedName;

public abstract class WeatherBase extends DiaryWeatherHolder.Weather {

    public final long unixMillis;
    public final String summary;
    /**
     * Backs getDiarySlapOnText. The constructor parameter and its null-check message use the name
     * diaryText, while the JSON key is diarySlapOnText.
     */
    public final String diaryText;
    public final String iconType;
    public final double temperature;
    public final double relativeHumidity;
    public final double precipitationProbability;
    public final String precipitationType;
    public final double windSpeed;
    public final double windBearingDegrees;

    /**
     * The null checks run in the order summary, diaryText, iconType, and the numeric fields are
     * assigned only after all three pass; for example, a null summary throws "Null summary" even
     * if iconType is also null.
     */
    public WeatherBase(final long unixMillis, final String summary, final String diaryText, final String iconType, final double temperature, final double relativeHumidity, final double precipitationProbability, final String precipitationType, final double windSpeed, final double windBearingDegrees) {
        this.unixMillis = unixMillis;
        if (summary == null) {
            throw new NullPointerException("Null summary");
        } else {
            this.summary = summary;
            if (diaryText == null) {
                throw new NullPointerException("Null diaryText");
            } else {
                this.diaryText = diaryText;
                if (iconType == null) {
                    throw new NullPointerException("Null iconType");
                } else {
                    this.iconType = iconType;
                    this.temperature = temperature;
                    this.relativeHumidity = relativeHumidity;
                    this.precipitationProbability = precipitationProbability;
                    // Not null-checked: precipitationType is the only reference field that may be
                    // null.
                    this.precipitationType = precipitationType;
                    this.windSpeed = windSpeed;
                    this.windBearingDegrees = windBearingDegrees;
                }
            }
        }
    }

    @Override
    @SerializedName("unixMillis")
    public final long getUnixMillis() {
        return this.unixMillis;
    }

    @Override
    @SerializedName("summary")
    public final String getSummary() {
        return this.summary;
    }

    @Override
    @SerializedName("diarySlapOnText")
    public final String getDiarySlapOnText() {
        return this.diaryText;
    }

    @Override
    @SerializedName("iconType")
    public final String getIconType() {
        return this.iconType;
    }

    @Override
    @SerializedName("temperature")
    public final double getTemperature() {
        return this.temperature;
    }

    @Override
    @SerializedName("relativeHumidity")
    public final double getRelativeHumidity() {
        return this.relativeHumidity;
    }

    @Override
    @SerializedName("precipitationProbability")
    public final double getPrecipitationProbability() {
        return this.precipitationProbability;
    }

    @Override
    @SerializedName("precipitationType")
    public final String getPrecipitationType() {
        return this.precipitationType;
    }

    @Override
    @SerializedName("windSpeed")
    public final double getWindSpeed() {
        return this.windSpeed;
    }

    @Override
    @SerializedName("windBearingDegrees")
    public final double getWindBearingDegrees() {
        return this.windBearingDegrees;
    }

    @Override
    public final String toString() {
        // unixMillis is printed under the label timeStamp and the diary text under diaryText, so
        // the labels here differ from the JSON keys.
        return "Weather{timeStamp=" + this.unixMillis + ", summary=" + this.summary + ", diaryText=" + this.diaryText + ", iconType=" + this.iconType + ", temperature=" + this.temperature + ", relativeHumidity=" + this.relativeHumidity + ", precipitationProbability=" + this.precipitationProbability + ", precipitationType=" + this.precipitationType + ", windSpeed=" + this.windSpeed + ", windBearingDegrees=" + this.windBearingDegrees + "}";
    }

    @Override
    public final boolean equals(final Object other) {
        boolean result;
        if (other == this) {
            result = true;
        } else if (other instanceof DiaryWeatherHolder.Weather) {
            DiaryWeatherHolder.Weather weather = (DiaryWeatherHolder.Weather) other;
            // Doubles compare by bit pattern, so NaN equals NaN and 0.0 differs from -0.0.
            // precipitationType is compared null-safely, and the other side's values come through
            // getters, so any Weather implementation with the same values matches.
            if (this.unixMillis == weather.getUnixMillis() && this.summary.equals(weather.getSummary()) && this.diaryText.equals(weather.getDiarySlapOnText()) && this.iconType.equals(weather.getIconType()) && Double.doubleToLongBits(this.temperature) == Double.doubleToLongBits(weather.getTemperature()) && Double.doubleToLongBits(this.relativeHumidity) == Double.doubleToLongBits(weather.getRelativeHumidity()) && Double.doubleToLongBits(this.precipitationProbability) == Double.doubleToLongBits(weather.getPrecipitationProbability()) && (this.precipitationType == null ? weather.getPrecipitationType() == null : this.precipitationType.equals(weather.getPrecipitationType())) && Double.doubleToLongBits(this.windSpeed) == Double.doubleToLongBits(weather.getWindSpeed()) && Double.doubleToLongBits(this.windBearingDegrees) == Double.doubleToLongBits(weather.getWindBearingDegrees())) {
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
        // Uses the same scheme as DiaryWeatherHolderBase: multiply by 1000003 with int wraparound,
        // then XOR in the next value, folding longs and double bit patterns by XORing their high
        // and low 32 bits. For example, unixMillis 1 gives 1*1000003 ^ 1 = 1000002.
        hash = hash * 1000003 ^ (int) (this.unixMillis ^ this.unixMillis >>> 32);
        hash = hash * 1000003 ^ this.summary.hashCode();
        hash = hash * 1000003 ^ this.diaryText.hashCode();
        hash = hash * 1000003 ^ this.iconType.hashCode();
        hash = hash * 1000003 ^ (int) (Double.doubleToLongBits(this.temperature) ^ Double.doubleToLongBits(this.temperature) >>> 32);
        hash = hash * 1000003 ^ (int) (Double.doubleToLongBits(this.relativeHumidity) ^ Double.doubleToLongBits(this.relativeHumidity) >>> 32);
        hash = hash * 1000003 ^ (int) (Double.doubleToLongBits(this.precipitationProbability) ^ Double.doubleToLongBits(this.precipitationProbability) >>> 32);
        // A null precipitationType contributes 0, which keeps the hash consistent with equals
        // treating two nulls as equal.
        hash = hash * 1000003 ^ (this.precipitationType == null ? 0 : this.precipitationType.hashCode());
        hash = hash * 1000003 ^ (int) (Double.doubleToLongBits(this.windSpeed) ^ Double.doubleToLongBits(this.windSpeed) >>> 32);
        hash = hash * 1000003 ^ (int) (Double.doubleToLongBits(this.windBearingDegrees) ^ Double.doubleToLongBits(this.windBearingDegrees) >>> 32);
        return hash;
    }
}
