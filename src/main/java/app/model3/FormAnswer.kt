package app.model3

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class FormAnswer(
    val id: Long?,
    val recordedFormId: Long,
    val questionId: Long,
    val answer: String?,
    val guid: String?
) {
    /**
     * A new answer saved for what is attached to it (photos, a signature); comment is its text.
     */
    constructor(recordedFormId: Long, questionId: Long, comment: String?) :
        this(null, recordedFormId, questionId, comment, null)

    /**
     * Gson uses the keys Label and Value, so renaming these properties leaves the JSON unchanged.
     */
    @Parcelize
    data class MultiLevelAnswer(
        @SerializedName("Label")
        val label: String,
        @SerializedName("Value")
        val value: String
    ) : Parcelable
}
