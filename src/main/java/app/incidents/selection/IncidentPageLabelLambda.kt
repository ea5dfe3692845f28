/*
 * A function object whose kind picks its job: kind 0 sets the add-incident description on a
 * semantics node, kind 1 takes a String and returns Unit, and any other kind returns a sort key
 * for a FormWithSections.
 */
package app.incidents.selection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.forms.FormWithSections

class IncidentPageLabelLambda(
    private val kind : Int
) : (Any?) -> Any {
    override fun invoke(
        p1 : Any?
    ) : Any {
        return when (kind) {
            0 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.contentDescription = "Add incident"
                Unit
            }
            1 -> {
                val title = p1 as String
                Unit
            }
            else -> {
                // The form's description is returned when it is non-null and not blank; a null,
                // empty or whitespace-only description such as "  " gets the fixed fallback string
                // instead.
                val item = p1 as FormWithSections
                item.form.run {
                if(description != null && !description.isBlank()){
                    description
                } else "\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff" } // fallback sorts after any real description
            }
        }
    }
}
