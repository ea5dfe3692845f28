/*
 * Composes the incident detail scaffold with remembered callback objects and three content slots
 * from IncidentDetailComposables5. Two slots are the empty placeholders and the third is the
 * sample forms dropdown.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui3.OverflowMenuSemanticsLambda

object FormSectionContent {
    @Composable
    fun Content() {
        // Each callback is remembered without keys, so the scaffold gets the same instances on
        // every recomposition.
        val anonfun1 = remember { UnitOrEmptyStringProvider(0) }
        val anonfun2 = remember { UnitOrFalseProvider(0) }
        val anonfun3 = remember { IntegerNoOpAction() }
        val anonfun4 = remember { OverflowMenuSemanticsLambda(1) }
        // The slot lambdas are wrapped by composableLambdaInstance with distinct keys 0, 1 and 2,
        // and currentComposer is passed explicitly.
        IncidentDetailScaffold(anonfun1 as () -> Unit, anonfun2 as () -> Unit, 2, anonfun3, anonfun4, false, null, false, false, false, composableLambdaInstance(0, false, IncidentDetailComposables5.placeholderContent), composableLambdaInstance(1, false, IncidentDetailComposables5.placeholderContentTwo), composableLambdaInstance(2, false, IncidentDetailComposables5.dropdownContent), currentComposer, 0, 0x1b6, 0)
    }
}
