/*
 * Models a JSON response that carries an optional id and a list of errors, with fields mapped by
 * Gson names, and lets it pass between Android components as a Parcelable. Each level (body,
 * error, entity) writes its fields to a Parcel in a fixed order, and its CREATOR reads them back
 * in that same order, so writer and creator must change together. Nullable non-string fields get a
 * 0/1 presence flag first, while strings rely on Parcel's own null handling. Nested errors and
 * entities are written inline by their own writeToParcel and read back through their CREATOR
 * objects.
 */
package app.firebase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
/**
 * guid comes from the JSON key "id"; errors is typed non-null, and both writeToParcel and the
 * creator treat it as always present, with no presence flag.
 */
class TimeCardResponseBody(
    @SerializedName("id") val guid: String?,
    @SerializedName("errors") val errors: List<ResponseError>
) : Parcelable {
    /**
     * List equality compares element by element and in order, so this depends on
     * ResponseError.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeCardResponseBody) return false
        if (this.guid != other.guid) return false
        if (this.errors != other.errors) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 * hash(guid) + hash(errors), with a null guid counting as 0; for example,
        // a null guid and an empty list give 0 * 31 + 1 = 1.
        var i = this.guid?.hashCode() ?: 0
        i = this.errors.hashCode() + i * 31
        return i
    }

    override fun toString(): String {
        val sb = StringBuilder("TimeCardResponseBody(guid=")
        sb.append(this.guid)
        sb.append(", errors=")
        sb.append(this.errors)
        sb.append(")")
        return sb.toString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Write order is guid, then the error count, then each error's fields inline, matching
        // TimeCardResponseBodyCreator.
        parcel.writeString(this.guid)
        val readableLists = errors
        parcel.writeInt(readableLists.size)
        for (errorObj in readableLists) {
            errorObj.writeToParcel(parcel, i)
        }
    }

    class ResponseError(
        @SerializedName("costCodeColumn") val costCodeColumn: Int?,
        @SerializedName("errorCode") val errorCode: String?,
        @SerializedName("errorDescription") val errorDescription: String?,
        @SerializedName("entities") val entities: List<ErrorEntity>?
    ) : Parcelable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResponseError) return false
            if (this.costCodeColumn != other.costCodeColumn) return false
            if (this.errorCode != other.errorCode) return false
            if (this.errorDescription != other.errorDescription) return false
            if (this.entities != other.entities) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the same 31-based chain over four fields, with null counting as 0: if only
            // errorCode is set and its hash is h, the result is h * 31 * 31.
            var i = this.costCodeColumn?.hashCode() ?: 0
            val errorCode = this.errorCode
            i = (errorCode?.hashCode() ?: 0) + i * 31
            val errorDescription = this.errorDescription
            i = (errorDescription?.hashCode() ?: 0) + i * 31
            val entities = this.entities
            return (entities?.hashCode() ?: 0) + i * 31
        }

        override fun toString(): String {
            // The label reads Error rather than the class name, so logs show Error(...).
            val sb = StringBuilder("Error(costCodeColumn=")
            sb.append(this.costCodeColumn)
            sb.append(", errorCode=")
            sb.append(this.errorCode)
            sb.append(", errorDescription=")
            sb.append(this.errorDescription)
            sb.append(", entities=")
            sb.append(this.entities)
            sb.append(")")
            return sb.toString()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, i: Int) {
            val costCodeColumn = this.costCodeColumn

            // Presence flag, then value: null writes only 0, while 5 writes 1 then 5, so a real
            // column 0 is not confused with a missing one.
            if (costCodeColumn == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(costCodeColumn)
            }
            parcel.writeString(this.errorCode)
            parcel.writeString(this.errorDescription)
            val entities = this.entities
            // Null writes only flag 0; an empty list writes 1 and then size 0, so the creator
            // gives back an empty list, not null.
            if (entities == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(entities.size)
                for (entity in entities) {
                    entity.writeToParcel(parcel, i)
                }
            }
        }

        /** The kind of record an error entity names; the error detail looks each one up. */
        enum class EntityType {
            /**
             * Constants are parcelled by name and restored with valueOf, so a parcel carrying a
             * name that no constant has fails to read.
             */
            EQUIPMENT_TYPE,
            CALLOUT,
            EQUIPMENT,
            ATTENDANCE_CODE,
            EMPLOYEE,
            PAY_ADJUSTMENT,
            PAY_CLASS,
            BUSINESS_UNIT,
            TIME_CARD
        }

        class ErrorEntity(
            @SerializedName("entityType") val entityType: EntityType?,
            @SerializedName("valueType") val valueType: String?,
            @SerializedName("value") val value: String?
        ) : Parcelable {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ErrorEntity) return false
                if (this.entityType != other.entityType) return false
                if (this.valueType != other.valueType) return false
                if (this.value != other.value) return false
                return true
            }

            override fun hashCode(): Int {
                var i = this.entityType?.hashCode() ?: 0
                i = (this.valueType?.hashCode() ?: 0) + i * 31
                return (this.value?.hashCode() ?: 0) + i * 31
            }

            override fun toString(): String {
                // The label reads Entity rather than the class name.
                val sb = StringBuilder("Entity(entityType=")
                sb.append(this.entityType)
                sb.append(", valueType=")
                sb.append(this.valueType)
                sb.append(", value=")
                return sb.append(this.value).append(")").toString()
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, i: Int) {
                val entityType = this.entityType
                // Flag 1 is followed by the constant's name, which the creator maps back with
                // valueOf.
                if (entityType == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(entityType.name)
                }
                parcel.writeString(this.valueType)
                parcel.writeString(this.value)
            }

            class ErrorEntityCreator : Parcelable.Creator<ErrorEntity> {
                /**
                 * Reads in the order writeToParcel wrote: the flag, an optional type name, then
                 * valueType and value.
                 */
                override fun createFromParcel(parcel: Parcel): ErrorEntity {
                    var entityTypeObj: EntityType? = null
                    val readInt = parcel.readInt()
                    if (readInt != 0) {
                        // The non-null assertion holds because the writer emits a name after every
                        // flag 1; valueOf throws IllegalArgumentException for a name that matches
                        // no constant.
                        entityTypeObj = EntityType.valueOf(parcel.readString()!!)
                    }
                    // Arguments are evaluated left to right, so valueType is read before value,
                    // matching the write order.
                    return ErrorEntity(entityTypeObj, parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<ErrorEntity?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ErrorEntity> = ErrorEntityCreator()
            }
        }

        class ResponseErrorCreator : Parcelable.Creator<ResponseError> {
            /**
             * Mirrors ResponseError.writeToParcel: a flag and optional column, two strings, then a
             * flag, a count and the entities.
             */
            override fun createFromParcel(parcel: Parcel): ResponseError {
                var costCodeValue: Int? = null
                val readInt = parcel.readInt()
                if (readInt != 0) {
                    costCodeValue = parcel.readInt()
                }
                val costCodeColumn = costCodeValue

                val errorCode = parcel.readString()
                val errorDescription = parcel.readString()

                var entities: ArrayList<ErrorEntity>? = null
                val hasEntities = parcel.readInt()
                if (hasEntities != 0) {
                    // A negative count makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    val size = parcel.readInt()
                    val arrayList = ArrayList<ErrorEntity>(size)
                    var i = 0
                    // A size of 0 yields an empty, non-null list.
                    while (i != size) {
                        arrayList.add(ErrorEntity.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    entities = arrayList
                }
                return ResponseError(costCodeColumn, errorCode, errorDescription, entities)
            }

            override fun newArray(size: Int): Array<ResponseError?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResponseError> = ResponseErrorCreator()
        }
    }

    class TimeCardResponseBodyCreator : Parcelable.Creator<TimeCardResponseBody> {
        /**
         * No presence flag comes before the count, since errors is never written as null; the
         * rebuilt list is therefore always non-null.
         */
        override fun createFromParcel(parcel: Parcel): TimeCardResponseBody {
            val guid = parcel.readString()
            val size = parcel.readInt()
            val arrayList = ArrayList<ResponseError>(size)
            var i = 0
            // Runs exactly size times, and each pass reads one error's full record from the
            // parcel.
            while (i != size) {
                arrayList.add(ResponseError.CREATOR.createFromParcel(parcel))
                i++
            }
            return TimeCardResponseBody(guid, arrayList)
        }

        override fun newArray(size: Int): Array<TimeCardResponseBody?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * The static CREATOR field Android uses to rebuild a body from what writeToParcel wrote.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimeCardResponseBody> = TimeCardResponseBodyCreator()
    }
}
