/*
 * Renders a read-only dropdown field made of an outlined text field anchored to an exposed menu.
 * The trailing icon, the dismiss handler and the menu items all get the same caller-owned expanded
 * state. The menu items also get onValueChange.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.chat5.DispatchAction
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/**
 * expanded belongs to the caller. This class reads its value and passes the same state object on,
 * but never creates one.
 */
class DropdownMenuBoxContent(
    private val expanded: MutableState<Boolean>,
    private val onValueChange: (String) -> Unit,
    private val label: String
) {
    @Composable
    operator fun ExposedDropdownMenuBoxScope.invoke() {
        // Remembered with no keys, so the same semantics object is reused on every recomposition.
        val anonfun2 = remember { StateFieldSemantics() }
        // The field shows label as its value and is read-only, so the keyboard cannot edit it.
        // menuAnchor ties the menu's position to this field.
        OutlinedTextField(
            value = label,
            onValueChange = onValueChange,
            modifier =
                Modifier
                    .menuAnchor(true)
                    .semantics(
                        false,
                        anonfun2,
                    ),
            readOnly = true,
            label = DropdownFieldComposables.labelContent,
            trailingIcon = { DialogRenderer(expanded)() },
            singleLine = true,
        )
        // The dismiss handler is remembered once and built around the same expanded state as the
        // field.
        val anonfun3 = remember { DispatchAction(expanded, 2) }
        // Reading expanded.value here shows the menu exactly while it is true and recomposes when
        // it changes.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = anonfun3,
        ) { DropdownMenuItemsLambda(expanded, onValueChange)() }
    }
}
