package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.MutableState
import com.solbetor.hcssmobile.incidents.detail.EmptyActionLambda
import app.incident.DetailsUiState

/**
 * The screen passes navigateUp as onSave, the coroutine scope as pagerState, the UI state as
 * photoDialogVisible and isEditable as scope.
 */
class IncidentDetailContentLambda(
    private val onSave: () -> Unit,
    private val viewModel: IncidentDetailViewModel,
    private val listState: T0.p0_2,
    private val scaffoldState: MutableState<BottomSheetType>,
    private val pagerState: uk.f_2,
    private val alertDialogState: P0.u0_2,
    private val weblinkDialogVisible: MutableState<Boolean>,
    private val photoDialogVisible: MutableState<*>,
    private val scope: Boolean,
) : (v0.S_2, T0.k_2, Int) -> Unit {
    override fun invoke(paddingValues: v0.S_2, composer: T0.k_2, i: Int) {
        val p1 = i
        // Masking with 0x11 and getting 0x10 means the paddingValues slot reports no change; only
        // then may it return early while skipping is true.
        if (p1 and 0x11 == 0x10) {
            val skipping = composer.s()
            if (skipping) {
                composer.v()
                return
            }
        }
        composer.I(-1557803144)
        val changed = composer.k(viewModel)
        val rememberedValue = composer.H(onSave)
        var u1 = changed or rememberedValue or composer.H(listState)
        var rememberedValue2 = composer.f()
        // Each lambda is rebuilt only when one of its captured inputs reports a change or f()
        // returns the empty marker.
        if (u1 || rememberedValue2 === T0.k_2.a_2.a) {
            rememberedValue2 = FormSelectionHandler(viewModel, onSave, listState)
            composer.A(rememberedValue2)
        }

        val mutableIntStateOf = rememberedValue2 as () -> Unit
        composer.z()

        val value = listState.p()
        composer.I(-1557785913)
        val changed2 = composer.H(listState)
        var rememberedValue3 = composer.f()
        if (changed2 || rememberedValue3 === T0.k_2.a_2.a) {
            rememberedValue3 = EmptyActionLambda(listState, 1)
            composer.A(rememberedValue3)
        }

        val function12 = rememberedValue3 as Function1<*, *>
        composer.z()

        composer.I(-1557784007)
        val changed3 = composer.H(scaffoldState)
        val changed4 = composer.k(pagerState)
        val rememberedValue4 = composer.H(alertDialogState)
        var u2 = changed3 or changed4
        val u3 = u2 or rememberedValue4
        var rememberedValue5 = composer.f()
        if (u3 || rememberedValue5 === T0.k_2.a_2.a) {
            rememberedValue5 = FormPickerSheet(alertDialogState, scaffoldState, pagerState)
            composer.A(rememberedValue5)
        }

        val function13 = rememberedValue5 as Function1<*, *>
        composer.z()

        // These casts throw ClassCastException unless photoDialogVisible holds a DetailsUiState.
        val enabled = (photoDialogVisible.value as DetailsUiState).isAttachmentSheetVisible


        composer.I(-1557777494)
        val changed5 = composer.H(weblinkDialogVisible)
        var rememberedValue6 = composer.f()
        if (changed5 || rememberedValue6 === T0.k_2.a_2.a) {
            rememberedValue6 = FalseOrTrueSetter(weblinkDialogVisible, 1)
            composer.A(rememberedValue6)
        }

        val function0 = rememberedValue6 as () -> Unit
        composer.z()
        // A tab is enabled only when its list or summary text is non-empty.
        val enabled2 = (photoDialogVisible.value as DetailsUiState).notes.isNotEmpty()
        val enabled3 = (photoDialogVisible.value as DetailsUiState).photos.isNotEmpty()
        val enabled4 = (photoDialogVisible.value as DetailsUiState).summary.length > 0
        val tabNames = b1.b_2.c(2008199803, SummaryTabContent(scope), composer)
        // changed1 = 0x1b6 fills the slots of the last three lambdas (6, 0x30, 0x180), so the
        // scaffold never compares them; defaults 0 means no fallback applies. snackbarMessage and
        // dismissSnackbar receive the notes and photos tab content.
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
            DetailPreviewComposable.notesTabContent,
            DetailPreviewComposable.photosTabContent,
            tabNames,
            composer,
            0,
            0x1b6,
            0
        )
    }
}
