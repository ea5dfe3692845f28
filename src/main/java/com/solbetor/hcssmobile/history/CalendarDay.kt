/*
 * Holds one calendar date with its history icon entries, which are sorted on creation so that
 * unsent entries come before sent ones. The entries can be put in a Parcel, so they can be stored
 * in a Bundle and read back.
 */
package com.solbetor.hcssmobile.history

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.history.calendar.HistoryModule
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class CalendarDay internal constructor(
    val mContext: Context,
    val date: LocalDate?,
    val iconModule: HistoryModule,
    entries: List<CalendarIconEntry>
) : Comparable<CalendarDay> {

    @JvmField
    var entries: List<CalendarIconEntry>

    init {
        // The sort uses CalendarIconEntry.compareTo, so unsent entries come first. Kotlin's
        // sorted() is stable, so entries with the same sent state keep their input order.
        this.entries = entries.sorted()
    }

    override fun compareTo(other: CalendarDay): Int {
        // The result is positive when other's date is later. For example, this = day 1 and other =
        // day 3 gives 2, so an ascending sort puts later dates first.
        return ChronoUnit.DAYS.between(date, other.date).toInt()
    }

    data class CalendarIconEntry(
        val id: Long?,
        val jobId: Long?,
        val isSent: Boolean,
        val isTimeCardRejected: Boolean,
        val formType: Int
    ) : Comparable<CalendarIconEntry>, Parcelable {

        /**
         * Fields are read in the same order that writeToParcel writes them. readValue gives back
         * null for ids that were written as null.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readValue(java.lang.Long.TYPE.classLoader) as? Long,
            parcel.readValue(java.lang.Long.TYPE.classLoader) as? Long,
            parcel.readByte().toInt() != 0,
            parcel.readByte().toInt() != 0,
            parcel.readInt()
        )

        override fun compareTo(other: CalendarIconEntry): Int {
            // Sent entries rank above unsent ones. Two entries with the same sent state compare
            // equal, whatever their ids or form type.
            return if (isSent && !other.isSent) 1
            else if (!isSent && other.isSent) -1
            else 0
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This write order must match the private Parcel constructor. Each boolean is written as
         * one byte, 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeValue(id)
            parcel.writeValue(jobId)
            parcel.writeByte(if (isSent) 1.toByte() else 0.toByte())
            parcel.writeByte(if (isTimeCardRejected) 1.toByte() else 0.toByte())
            parcel.writeInt(formType)
        }

        private class CalendarIconEntryCreator : Parcelable.Creator<CalendarIconEntry?> {
            override fun createFromParcel(parcel: Parcel): CalendarIconEntry {
                return CalendarIconEntry(parcel)
            }

            override fun newArray(i: Int): Array<CalendarIconEntry?> {
                return arrayOfNulls(i)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CalendarIconEntry?> = CalendarIconEntryCreator()
        }
    }
}
