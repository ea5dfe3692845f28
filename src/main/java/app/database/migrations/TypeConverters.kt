/*
 * Converts between stored column values and domain types for Room: enums by name, value or
 * ordinal, dates and times as ISO strings, and URIs from strings, with nullable converters passing
 * null through.
 */
package app.database.migrations

import androidx.room.TypeConverter
import app.model3.AnswerType
import app.model3.EmployeeType
import app.model3.Feature
import app.model3.InspectionItem
import android.net.Uri
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

object TypeConverters {


    @TypeConverter
    @JvmStatic
    fun toFeatureType(value: String): Feature.FeatureType = Feature.FeatureType.fromValue(value)

    @TypeConverter
    @JvmStatic
    fun toEnumValue(value: String): AnswerType {
        // Matching the constant name first means a string that is both a name and a serialized
        // value resolves by name.
        return try {
            enumValueOf(value)
        } catch (e: Throwable) {
            // not an enum constant name: fall back to the serialized and numeric forms
            AnswerType.fromValue(value)
        }
    }

    @TypeConverter
    @JvmStatic
    fun toSelectionEnum(i: Int): InspectionItem.ItemTypeValue {
        return InspectionItem.ItemTypeValue.fromValue(i)
    }

    @TypeConverter
    @JvmStatic
    fun enumToInt(value: InspectionItem.ItemTypeValue): Int = value.value

    @TypeConverter
    @JvmStatic
    fun formatLocalDate(date: LocalDate?): String? {
        // The ISO form written here is what parseLocalDate reads back.
        return date?.toString()
    }

    @TypeConverter
    @JvmStatic
    fun parseLocalDate(s: String?): LocalDate? = s?.let(LocalDate::parse)

    /**
     * Position 0 maps to the first constant, and reordering constants changes what stored numbers
     * mean.
     */
    @TypeConverter
    @JvmStatic
    fun toEnumByOrdinal(integer: Int?): EmployeeType? =
        integer?.let { EmployeeType.values()[it] }

    /**
     * ISO_INSTANT writes the moment in UTC, so parsing returns offset Z, not the original offset.
     */
    @TypeConverter
    @JvmStatic
    fun formatInstant(time: OffsetDateTime?): String? =
        time?.format(DateTimeFormatter.ISO_INSTANT)

    @TypeConverter
    @JvmStatic
    fun parseOffsetDateTime(s: String?): OffsetDateTime? =
        s?.let(OffsetDateTime::parse)

    @TypeConverter
    @JvmStatic
    fun parseUri(s: String?): Uri? = s?.let(Uri::parse)


}
