/*
 * Holds one diary note index entry and gives it value equality. Two instances are equal when all
 * six fields match. hashCode mixes the same six fields, so equal instances hash alike in hashed
 * sets and maps.
 */
package app.dao

// A diary note index entry to be added for an entity record.
class AddDiaryNoteIndex(
    val EntityTypeID: Long,
    val EntityRecordID: Long,
    val DateTimeStamp: Long,
    val JobID: Long,
    val NoteIndexPhraseGUID: String,
    val Note: String
) {
    /**
     * Checks the fields in a different order from the constructor but covers all six, and returns
     * false at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddDiaryNoteIndex) return false

        if (EntityTypeID != other.EntityTypeID) return false
        if (EntityRecordID != other.EntityRecordID) return false
        if (NoteIndexPhraseGUID != other.NoteIndexPhraseGUID) return false
        if (Note != other.Note) return false
        if (DateTimeStamp != other.DateTimeStamp) return false
        if (JobID != other.JobID) return false

        return true
    }

    /**
     * Mixes the same six fields that equals checks, in the same order, with multiplier 31. A field
     * added to equals must also be mixed in here, or equal instances could get different hashes.
     */
    override fun hashCode(): Int {
        var result = EntityTypeID.hashCode()
        result = 31 * result + EntityRecordID.hashCode()
        result = 31 * result + NoteIndexPhraseGUID.hashCode()
        result = 31 * result + Note.hashCode()
        result = 31 * result + DateTimeStamp.hashCode()
        result = 31 * result + JobID.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddDiaryNoteIndex(EntityTypeID=$EntityTypeID, EntityRecordID=$EntityRecordID, NoteIndexPhraseGUID=$NoteIndexPhraseGUID, Note=$Note, DateTimeStamp=$DateTimeStamp, JobID=$JobID)"
    }
}
