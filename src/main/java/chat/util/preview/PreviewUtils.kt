package chat.util.preview

import androidx.compose.ui.text.TextRange
import annotations.AnnotatedText
import annotations.StyledText
import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.measurement.h5_2
import config.ValueSupplier
import io.getstream.chat.android.models.Attachment
import model.AnnotationsOwner

/**
 * Supplies a value read from the measurement library; [kind] selects which one.
 */
internal class PreviewUtils(val kind: Int) : ValueSupplier {

    /**
     * Kind 2 returns an Int. Every other value, including unknown ones, takes the second branch.
     */
    override fun zza(): Any? = when (kind) {
        2 -> (A4_2.s.get() as D4_2).Y().toInt()
        else -> (e5_2.s.get() as h5_2).u()
    }

    companion object {
        /**
         * Returns the file name from the attachment's URL, or null when there is none.
         */
        @JvmStatic
        fun previewUrl(attachment: Attachment): String? {
            // Images prefer imageUrl and other types prefer assetUrl, with thumbUrl as the last
            // fallback. For example, ".../a/photo.jpg?x=1" gives "photo.jpg". A URL without "/"
            // yields a blank name and then null.
            return when (attachment.type) {
                "image" -> attachment.imageUrl ?: attachment.assetUrl ?: attachment.thumbUrl
                else -> attachment.assetUrl ?: attachment.imageUrl ?: attachment.thumbUrl
            }
                ?.substringAfterLast("/", "")
                ?.takeIf { it.isNotBlank() }
                ?.substringBefore("?")
        }

        /**
         * The third argument is always false here.
         */
        @JvmStatic
        fun StyledText.annotate(annotationsOwner: AnnotationsOwner): AnnotatedText =
            AnnotatedText(this, annotationsOwner, false)

        /**
         * Returns [range] adjusted for the text in [deletedRange] having been removed.
         */
        @JvmStatic
        fun rangeAfterDeletion(range: TextRange, deletedRange: TextRange): TextRange {
            var start = range.start
            var end = range.end
            // Ranges are half-open, so a deletion that only touches an edge is not an overlap. For
            // range [5,10), deleting [10,12) leaves it unchanged, and deleting [2,5) shifts it to
            // [2,7).
            if (deletedRange.start < range.end && range.start < deletedRange.end) {
                if (deletedRange.start <= range.start && range.end <= deletedRange.end) {
                    // The deleted text covers the whole range.
                    start = deletedRange.start
                    // The range collapses to an empty range where the deletion began.
                    end = start
                } else if (range.start <= deletedRange.start && deletedRange.end <= range.end) {
                    // The deleted text lies inside the range.
                    end -= deletedRange.length
                } else if (start >= deletedRange.end || deletedRange.start > start) {
                    // The deleted text overlaps the end of the range.
                    end = deletedRange.start
                } else {
                    // The deleted text overlaps the start of the range.
                    start = deletedRange.start
                    // For range [5,10), deleting [3,7) leaves [3,6), because the surviving three
                    // characters move left by four.
                    end -= deletedRange.length
                }
            } else if (end > deletedRange.start) {
                // The deleted text lies before the range.
                start -= deletedRange.length
                // For range [5,10), deleting [2,4) gives [3,8). An empty deletion shifts by zero.
                end -= deletedRange.length
            }
            return TextRange(start, end)
        }
    }
}
