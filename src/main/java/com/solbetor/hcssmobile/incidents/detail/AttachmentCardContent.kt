/*
 * Draws one attachment row with an icon picked from the form's type, the form title, and an
 * optional second line describing the primary answer. It is an extension on ColumnScope, so it
 * must be called from inside a column's content, such as the outlined card in
 * SwipeToDismissContent.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import forms.FormType
import app.incident.IncidentRelation

class AttachmentCardContent(
    private val attachment: IncidentRelation.RecordedFormWithForm
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            Modifier.padding(16.dp),
            Arrangement.spacedBy(16.dp),
            Alignment.CenterVertically
        ) {
            // The icon follows the form type parsed from the type name string stored on the form
            // info.
            FormIcon(FormType.fromName(attachment.formInfo.formType).getIcon())
            Column {
                // A null title is shown as an empty string instead of being skipped.
                Text(attachment.formInfo.title ?: "", style = MaterialTheme.typography.titleMedium)
                // Prefer the employee, then the equipment, then the answer's own text
                val equipmentDescription =
                    attachment.findPrimaryAnswer()?.employee?.let { "${it.code} (${it.description})" }
                        ?: attachment.findPrimaryAnswer()?.equipment?.let { "${it.code} (${it.description})" }
                        ?: attachment.findPrimaryAnswer()?.text
                // findPrimaryAnswer is called up to three times. The line is drawn only when a
                // value was found. For example, an employee with code E1 and description Crew
                // gives "E1 (Crew)". If there is no primary answer, or it has no employee,
                // equipment or text, nothing is drawn.
                equipmentDescription?.let { s3 ->
                    Text(s3)
                }
            }
        }
    }
}
