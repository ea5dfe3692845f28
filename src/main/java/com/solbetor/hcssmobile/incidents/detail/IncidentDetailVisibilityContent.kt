/*
 * Lays out the person-most-familiar contact fields inside an animated-visibility scope: a tappable
 * person field showing the selected employee's label, then phone and email fields. It keeps no
 * state of its own. It only reads contactInfo and passes clicks and edits to the given callbacks,
 * so the parent must update contactInfo for the new text to appear.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.incident.IncidentDetailContactInfoUiState

@Composable
internal fun AnimatedVisibilityScope.IncidentDetailVisibilityContent(
    contactInfo: IncidentDetailContactInfoUiState,
    onPersonInChargeClick: () -> Unit,
    sameAsPersonInCharge: Boolean,
    onPhoneChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val personMostFamiliarEmployeeSelectionItem =
            contactInfo.personMostFamiliarEmployeeSelectionItem
        // With no selected employee, the field shows an empty label instead of null.
        val string = personMostFamiliarEmployeeSelectionItem?.formatLabel() ?: ""
        IncidentDetailViews.PersonInChargeField(
            text = string,
            onClick = onPersonInChargeClick,
            modifier = Modifier.fillMaxWidth(),
        )
        // A missing phone or email also renders as empty text, so the fields never receive null.
        val string2 = contactInfo.personMostFamiliarPhoneNumber ?: ""
        val string3 = contactInfo.personMostFamiliarEmail ?: ""
        // When this is true, phone and email stack full-width in the column. When it is false,
        // they share one row.
        if (sameAsPersonInCharge) {
            IncidentDetailViews.PhoneField(
                text = string2,
                onValueChange = onPhoneChange,
                modifier = Modifier.fillMaxWidth(),
            )
            IncidentDetailViews.EmailField(
                text = string3,
                onValueChange = onEmailChange,
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The same 0.5 weight goes to both fields, so each takes half of the row width
                // left after the 8 dp gap.
                val weightModifier = Modifier.weight(0.5f)
                IncidentDetailViews.PhoneField(
                    text = string2,
                    onValueChange = onPhoneChange,
                    modifier = weightModifier,
                )
                IncidentDetailViews.EmailField(
                    text = string3,
                    onValueChange = onEmailChange,
                    modifier = weightModifier,
                )
            }
        }
    }
}
