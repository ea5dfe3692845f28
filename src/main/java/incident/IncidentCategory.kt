package incident

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.Description
import androidx.compose.ui.graphics.vector.ImageVector
import com.solbetor.hcssmobile.R

/**
 * The category an incident form belongs to, by the form's category code (its user type:
 * Personnel, Assets, Premises). A form with any other code is [UNCLASSIFIED]: it has no label,
 * so the form picker lists its forms by name.
 */
enum class IncidentCategory(private val code: String?, val icon: ImageVector, val formData: FormData) {
    PERSONNEL("Personnel", Icons.Filled.Person, FormData(R.string.incident_category_personnel)),
    ASSETS("Assets", Icons.Filled.Build, FormData(R.string.incident_category_assets)),
    PREMISES("Premises", Icons.Filled.Home, FormData(R.string.incident_category_premises)),
    UNCLASSIFIED(null, Icons.Outlined.Description, FormData(null));

    /**
     * The form picker's texts for a category: its entry's label, and the dialog's title and
     * description once it is chosen (the label and a shared line for a labelled category).
     */
    class FormData(val labelRes: Int?) {
        val titleRes: Int? = labelRes
        val descriptionRes: Int? = labelRes?.let { R.string.incident_category_description }
    }

    companion object {
        /** The category of the code [code], [UNCLASSIFIED] for a null or unknown one. */
        fun fromCode(code: String?): IncidentCategory = values().firstOrNull { it.code == code } ?: UNCLASSIFIED
    }
}
