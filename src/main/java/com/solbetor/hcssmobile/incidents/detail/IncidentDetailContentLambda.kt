/*
 * Supplies the body of the bottom sheet scaffold. From the screen's shared states it builds
 * remembered callbacks, reads flags from the UI state and calls IncidentDetailScaffold. Each
 * callback sits in its own replace group under a fixed key. It is rebuilt only when a state it
 * closes over changes or its slot is still empty, so the scaffold's instance checks see the same
 * object across recompositions.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import app.callbacks2.ToolbarTitleAction
import kotlinx.coroutines.CoroutineScope
import com.solbetor.hcssmobile.incidents.detail.EmptyActionLambda
import app.incident.IncidentDetailUiState

@OptIn(ExperimentalMaterial3Api::class)
class IncidentDetailContentLambda(
    private val onSave: () -> Unit,
    private val viewModel: IncidentDetailViewModel,
    private val listState: MutableIntState,
    private val scaffoldState: MutableState<DetailTab?>,
    private val pagerState: CoroutineScope,
    private val alertDialogState: BottomSheetScaffoldState,
    private val weblinkDialogVisible: MutableState<Boolean>,
    private val photoDialogVisible: State<*>,
    private val scope: Boolean,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, i: Int) {
        val p1 = i
        // The body is skipped only when bit 0 of i is clear, bit 4 is set and the composer reports
        // skipping. paddingValues is never read.
        if (p1 and 0x11 == 0x10) {
            val skipping = composer.skipping
            if (skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        composer.startReplaceGroup(-1557803144)
        // Any change among the view model instance, onSave and listState builds a new
        // ValidateAndNavigateAction. Otherwise the remembered one is reused.
        val changed = composer.changedInstance(viewModel)
        val rememberedValue = composer.changed(onSave)
        var u1 = changed or rememberedValue or composer.changed(listState)
        var rememberedValue2 = composer.rememberedValue()
        if (u1 || rememberedValue2 === Composer.Empty) {
            rememberedValue2 = ValidateAndNavigateAction(viewModel, onSave, listState)
            composer.updateRememberedValue(rememberedValue2)
        }

        val mutableIntStateOf = rememberedValue2 as () -> Unit
        composer.endReplaceGroup()

        // Reading intValue here subscribes this lambda to listState, so a new value recomposes the
        // body and is passed on to the scaffold.
        val value = listState.intValue
        composer.startReplaceGroup(-1557785913)
        val changed2 = composer.changed(listState)
        var rememberedValue3 = composer.rememberedValue()
        if (changed2 || rememberedValue3 === Composer.Empty) {
            rememberedValue3 = ToolbarTitleAction(listState, 1)
            composer.updateRememberedValue(rememberedValue3)
        }

        val function12 = rememberedValue3 as Function1<*, *>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1557784007)
        val changed3 = composer.changed(scaffoldState)
        val changed4 = composer.changedInstance(pagerState)
        val rememberedValue4 = composer.changed(alertDialogState)
        var u2 = changed3 or changed4
        val u3 = u2 or rememberedValue4
        var rememberedValue5 = composer.rememberedValue()
        if (u3 || rememberedValue5 === Composer.Empty) {
            rememberedValue5 = FormSelectionHandler(alertDialogState, scaffoldState, pagerState)
            composer.updateRememberedValue(rememberedValue5)
        }

        val function13 = rememberedValue5 as Function1<*, *>
        composer.endReplaceGroup()

        // The state must hold an IncidentDetailUiState, or this cast throws. isDeletable becomes
        // the scaffold's isAttachmentSheetVisible argument.
        val enabled = (photoDialogVisible.value as IncidentDetailUiState).isDeletable


        composer.startReplaceGroup(-1557777494)
        val changed5 = composer.changed(weblinkDialogVisible)
        var rememberedValue6 = composer.rememberedValue()
        if (changed5 || rememberedValue6 === Composer.Empty) {
            rememberedValue6 = FalseOrTrueSetter(weblinkDialogVisible, 1)
            composer.updateRememberedValue(rememberedValue6)
        }

        val function0 = rememberedValue6 as () -> Unit
        composer.endReplaceGroup()
        // The three tab flags are true only when notes, photos and attachments each have at least
        // one entry.
        val enabled2 = (photoDialogVisible.value as IncidentDetailUiState).notes.isNotEmpty()
        val enabled3 = (photoDialogVisible.value as IncidentDetailUiState).photos.isNotEmpty()
        val enabled4 = (photoDialogVisible.value as IncidentDetailUiState).attachments.size > 0
        // Key 2008199803 must stay unique and fixed within this lambda so the same tracked lambda
        // is found on each pass.
        val tabNames = composableLambda(composer, 2008199803, true, DetailPreviewComposable(scope))
        // changed 0 makes the scaffold compare all of its first ten arguments. 0x1b6, that is 6 in
        // each of three slots, marks the two tab contents and tabNames static so they are never
        // compared. defaults 0 means every flag is used as passed.
        IncidentDetailScaffold(
            onSave,
            mutableIntStateOf,
            value,
            function12,
            function13,
            enabled,
            function0,
            enabled2,
            enabled3,
            enabled4,
            DetailPreviewComposable.detailsTabContent,
            DetailPreviewComposable.contactTabContent,
            tabNames,
            composer,
            0,
            0x1b6,
            0
        )
    }
}
