/*
 * Converts fuel events to and from JSON through Gson and passes them between Android components as
 * Parcelables. EventFuelWrapper keeps its payload under the "Data" key as a plain string,
 * alongside unit, time, job and visibility strings. FuelHolder wraps a structured FuelData record
 * with company, unit, sync and app metadata. Each class writes its fields in one fixed order, and
 * its Parcel constructor reads them back in that same order. FuelHolder places FuelData's fields
 * inline in the middle of its own.
 */
package com.solbetor.hcssmobile.api.models.event

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Every field is a non-null String, and the JSON key comes from SerializedName rather than the
 * Kotlin name, so fuelRecord maps to "Data".
 */
data class EventFuelWrapper(
    @SerializedName("Data") private val fuelRecord: String,
    @SerializedName("BusinessUnitId") private val businessUnitId: String,
    @SerializedName("EventDateTime") private val eventDateTime: String,
    @SerializedName("JobCode") private val jobCode: String,
    @SerializedName("MakePublic") private val makePublic: String
) : Parcelable {

    /**
     * Reads the five strings in the order writeToParcel writes them. A null string in the parcel
     * makes the !! throw a NullPointerException.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
    )

    data class FuelHolder(
        @SerializedName("CompanyGUID") private val companyGuid: String,
        @SerializedName("BusinessUnitCode") private val businessUnitCode: String,
        @SerializedName("BusinessUnitGuid") private val businessUnitGuid: String,
        @SerializedName("BusinessUnitMasterGuid") private val businessUnitMasterGuid: String,
        @SerializedName("RemoteProductVersion") private val remoteProductVersion: String,
        @SerializedName("LastSyncTimestamp") private val lastSyncTimestamp: String,
        @SerializedName("Data") private val data: FuelData,
        @SerializedName("Platform") private val platform: String,
        @SerializedName("appVersion") private val appVersion: String,
    ) : Parcelable {

        // The seventh slot holds FuelData's thirteen strings inline, read by calling its creator
        // directly, so this position must stay aligned with the data.writeToParcel call below.
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            FuelData.CREATOR.createFromParcel(source),
            source.readString()!!,
            source.readString()!!,
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(companyGuid)
            writeString(businessUnitCode)
            writeString(businessUnitGuid)
            writeString(businessUnitMasterGuid)
            writeString(remoteProductVersion)
            writeString(lastSyncTimestamp)
            // Writes FuelData flat into the same parcel with no class marker, which is why the
            // constructor reads it through FuelData.CREATOR instead of a generic parcelable read.
            data.writeToParcel(dest, flags)
            writeString(platform)
            writeString(appVersion)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FuelHolder> = object : Parcelable.Creator<FuelHolder> {
                override fun createFromParcel(source: Parcel): FuelHolder = FuelHolder(source)

                override fun newArray(size: Int): Array<FuelHolder?> = arrayOfNulls(size)
            }
        }

        data class FuelData(
            @SerializedName("foremanMasterGuid") private val foremanMasterGuid: String,
            @SerializedName("foremanCode") private val foremanCode: String,
            @SerializedName("foremanDescription") private val foremanDescription: String,
            @SerializedName("fromMasterGuid") private val fromMasterGuid: String,
            @SerializedName("jobCode") val jobCode: String,
            @SerializedName("fromCode") private val fromCode: String,
            @SerializedName("toMasterGuid") private val toMasterGuid: String,
            @SerializedName("toCode") private val toCode: String,
            @SerializedName("amount") private val amount: String,
            @SerializedName("fuelType") private val fuelType: String,
            @SerializedName("transferType") private val transferType: String,
            @SerializedName("notes") private val notes: String,
            @SerializedName("transferTimeStamp") private val transferTimeStamp: String,
        ) : Parcelable {

            /**
             * Thirteen reads match the thirteen writes in writeToParcel one for one, so adding or
             * reordering a field means changing both lists together.
             */
            constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
            )

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(foremanMasterGuid)
                writeString(foremanCode)
                writeString(foremanDescription)
                writeString(fromMasterGuid)
                writeString(jobCode)
                writeString(fromCode)
                writeString(toMasterGuid)
                writeString(toCode)
                writeString(amount)
                writeString(fuelType)
                writeString(transferType)
                writeString(notes)
                writeString(transferTimeStamp)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<FuelData> = object : Parcelable.Creator<FuelData> {
                    override fun createFromParcel(source: Parcel): FuelData = FuelData(source)

                    override fun newArray(size: Int): Array<FuelData?> = arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This order must match the secondary constructor: data, unit, time, job, visibility.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(fuelRecord)
        writeString(businessUnitId)
        writeString(eventDateTime)
        writeString(jobCode)
        writeString(makePublic)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventFuelWrapper> =
            object : Parcelable.Creator<EventFuelWrapper> {
                override fun createFromParcel(source: Parcel): EventFuelWrapper =
                    EventFuelWrapper(source)

                override fun newArray(size: Int): Array<EventFuelWrapper?> = arrayOfNulls(size)
            }

        /**
         * hh is the 1–12 hour and a is the AM/PM marker, so 14:05:09 prints as 02:05:09 PM.
         * Locale.US fixes the marker text whatever the device locale is.
         */
        @JvmField
        val DATE_TIME_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US)

        /**
         * Date only, month first, with two-digit month and day and a four-digit year.
         */
        @JvmField
        val DATE_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)
    }
}
