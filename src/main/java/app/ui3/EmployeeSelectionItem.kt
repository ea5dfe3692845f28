package app.ui3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Selectable employee entry with an id, a code and a description.
 */
@Parcelize
data class EmployeeSelectionItem(
    val id: Long,
    val code: String,
    val description: String
) : Parcelable {
    /** The employee as the pickers show it: the description with the code, or the code alone. */
    val displayName: String
        get() = formatLabel(this)

    companion object {
        /**
         * Description "Crew lead" with code "CL" gives "Crew lead (CL)". An empty description
         * gives just "CL".
         */
        fun formatLabel(item: EmployeeSelectionItem): String =
            if (item.description.isNotEmpty()) "${item.description} (${item.code})" else item.code
    }
}
