/*
 * Builds the incident detail screen in Compose. IncidentDetailScreen resolves the view model,
 * keeps saveable dialog, tab and sheet state, and shows DetailAlertDialog while the dialog flag is
 * true. It then lays out a bottom sheet scaffold whose body calls IncidentDetailScaffold, which
 * resolves default flags and hands tabs, dialog and tab content to DetailScaffold. Both functions
 * fold the caller's changed flags and their own comparisons into a dirty mask. They skip the body
 * when every slot is unchanged and register a restart lambda repeating the call.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import composables.ComposableLambdas
import app.ui3.SectionContent
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.components.NoOpAction
import androidx.compose.material3.ExperimentalMaterial3Api

fun IncidentDetailScaffold(
    onNavigateUp: () -> Unit,
    onSend: () -> Unit,
    listState: Int,
    onTabChanged: Function1<*, *>,
    onBottomSheetOpened: Function1<*, *>,
    isAttachmentSheetVisible: Boolean,
    onTap: (() -> Unit)?,
    notesEnabled: Boolean,
    photosEnabled: Boolean,
    summaryEnabled: Boolean,
    snackbarMessage: ComposableLambda,
    dismissSnackbar: ComposableLambda,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // Each parameter owns a three-bit slot starting at bit 1 (masks 6, 0x30, 0x180 and so on); bit
    // 0 forces recomposition. Where the caller left a slot's low two bits zero, the argument is
    // compared here and the slot records 4 for different or 2 for the same. For example, a changed
    // onSend adds 32.
    val composerImpl = composer.startRestartGroup(1904532780)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(onNavigateUp)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onSend)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(listState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onTabChanged)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onBottomSheetOpened)) 16384 else 8192)
    }
    // A set bit in defaults means the caller left that parameter at its default.
    val visibleDefault = defaults and 0x20
    if (visibleDefault != 0) {
        // Setting both bits marks a defaulted slot static, which the skip test below treats as
        // unchanged. Bit i of defaults maps to parameter i, so 0x20 is isAttachmentSheetVisible,
        // the sixth.
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(isAttachmentSheetVisible)) 131072 else 65536)
    }
    val tapDefault = defaults and 0x40
    if (tapDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onTap)) 1048576 else 524288)
    }
    val notesDefault = defaults and 0x80
    if (notesDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changed(notesEnabled)) 8388608 else 4194304)
    }
    val photosDefault = defaults and 0x100
    if (photosDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(photosEnabled)) 67108864 else 33554432)
    }
    val summaryDefault = defaults and 0x200
    if (summaryDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(summaryEnabled)) 536870912 else 268435456)
    }
    // The last three parameters use their own mask, with slots counted from zero again.
    // IncidentDetailContentLambda passes 0x1b6, so none of them is compared here.
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composerImpl.changedInstance(snackbarMessage)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.changedInstance(dismissSnackbar)) 32 else 16)
    }
    val dirty2 = if ((changed1 and 0x180) == 0) dirty1 or (if (composerImpl.changedInstance(content)) 256 else 128) else dirty1

    var sheetVisible = isAttachmentSheetVisible
    var notes = notesEnabled
    var photos = photosEnabled
    var summary = summaryEnabled
    // The skip test masks bit 0 and the low bit of each of the ten slots. It passes only at
    // 0x12492492, for example all ten slots at 2 (2 + 16 + 128 + ... + 268435456), with nothing
    // forced, and likewise 146 for the three dirty1 slots. tapAction is declared here so both
    // branches can hand it to the restart lambda.
    val tapAction: (() -> Unit)?
    if ((dirty and 0x12492493) == 306783378 && (dirty2 and 0x93) == 146 && composerImpl.skipping) {
        // On skip, the flags keep the values passed in. Defaults are applied again from the
        // defaults mask when the restart lambda runs.
        composerImpl.skipToGroupEnd()
        tapAction = onTap
    } else {
        // Defaulted flags become false only after the skip test, so the value passed for a
        // defaulted argument is ignored.
        if (visibleDefault != 0) {
            sheetVisible = false
        }
        val empty = Composer.Empty
        if (tapDefault != 0) {
            // The default action is remembered without keys, so the same NoOpAction instance
            // reaches DetailDialogLambda on every recomposition.
            composerImpl.startReplaceGroup(-1604525516)
            var remembered = composerImpl.rememberedValue()
            if (remembered === empty) {
                remembered = NoOpAction()
                composerImpl.updateRememberedValue(remembered)
            }
            tapAction = remembered as () -> Unit
            composerImpl.endReplaceGroup()
        } else {
            tapAction = onTap
        }
        notes = if (notesDefault != 0) false else notes
        if (photosDefault != 0) {
            photos = false
        }
        summary = if (summaryDefault != 0) false else summary
        // The initializer is remembered once, so rememberSaveable always receives the same
        // instance. The resulting savedState is shared only with DetailDialogLambda.
        composerImpl.startReplaceGroup(-1604516982)
        var initializer = composerImpl.rememberedValue()
        if (initializer === empty) {
            initializer = FalseStateFactory()
            composerImpl.updateRememberedValue(initializer)
        }
        val stateInitializer = initializer as () -> Any?
        composerImpl.endReplaceGroup()
        val savedState = IncidentDetailScreenCalls.rememberSaveable(arrayOf<Any?>(), null, null, stateInitializer, composerImpl, 3072, 6) as MutableState<Boolean>
        // onBottomSheetOpened is cast without a check to take a DetailTab, so a handler of another
        // argument type fails only when it is invoked. TabContent receives listState, both tab
        // contents, content and onTabChanged.
        DetailScaffold(
            null,
            ComposableLambdas.rememberLambda(807933928, DetailDialogLambda(onNavigateUp, onSend, savedState, sheetVisible, tapAction), composerImpl),
            ComposableLambdas.rememberLambda(241021895, DetailTabsLambda(onBottomSheetOpened as (DetailTab) -> Unit, notes, photos, summary), composerImpl),
            null,
            null,
            0,
            0L,
            0L,
            null,
            ComposableLambdas.rememberLambda(-296571459, TabContent(listState, snackbarMessage, dismissSnackbar, content, onTabChanged), composerImpl),
            composerImpl,
            805306800,
            505
        )
    }
    // endRestartGroup yields a scope only when this group can be restarted. The lambda repeats the
    // call with the original changed and defaults masks, so skipping and defaults behave the same
    // on a restart.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(DetailContentLambda(
            onNavigateUp, onSend, listState, onTabChanged, onBottomSheetOpened, sheetVisible, tapAction,
            notes, photos, summary, snackbarMessage, dismissSnackbar, content, changed, changed1, defaults
        ) as (Composer, Int) -> Unit)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@JvmName("IncidentDetailContent")
fun IncidentDetailScreen(
    navigateUp: () -> Unit,
    viewModel: IncidentDetailViewModel?,
    isEditable: Boolean,
    composer: Composer,
    changed: Int
) {
    // navigateUp is compared by instance. The view model slot is set to 0x10 whenever the caller
    // left it open, and isEditable is compared by value, giving 128 or 256.
    val composerImpl = composer.startRestartGroup(481277352)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(navigateUp)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or 0x10
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(isEditable)) 256 else 128)
    }
    // Skipping needs all three slots at their unchanged value with bit 0 clear: 2 + 16 + 128 =
    // 146. currentViewModel carries the view model used in this pass into the restart lambda.
    val currentViewModel: IncidentDetailViewModel?
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        currentViewModel = viewModel
    } else {
        // The default for viewModel is evaluated between startDefaults and endDefaults. Bit 0 of
        // changed with valid defaults means an earlier pass already resolved it, so the value
        // passed in is reused.
        composerImpl.startDefaults()
        val dirtyAfterDefaults: Int
        val resolvedViewModel: IncidentDetailViewModel?
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            // Clearing 0x70 drops the view model's slot from the mask, since its value now comes
            // from the default expression and not from the caller.
            dirtyAfterDefaults = dirty and 0x70.inv()
            resolvedViewModel = viewModel
        } else {
            composerImpl.startReplaceableGroup(1890788296)
            // The view model comes from the nearest ViewModelStoreOwner through the factory built
            // by hiltFactory. Without an owner the call throws.
            val owner = IncidentDetailScreenCalls.currentOwner(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = IncidentDetailScreenCalls.hiltFactory(owner, composerImpl)
            composerImpl.startReplaceableGroup(1729797275)
            // Owners that supply default creation extras pass them on; any other owner gets
            // CreationExtras.Empty.
            val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
            val created = IncidentDetailScreenCalls.viewModel(IncidentDetailViewModel::class.java, owner, factory, extras, composerImpl, 0)
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
            resolvedViewModel = created as IncidentDetailViewModel
            dirtyAfterDefaults = dirty and 0x70.inv()
        }
        composerImpl.endDefaults()
        // The State built from the view model's uiState is handed to IncidentDetailContentLambda,
        // which casts its value to IncidentDetailUiState.
        val uiState = IncidentDetailScreenCalls.collectAsState(resolvedViewModel!!.uiState, composerImpl)
        val empty = Composer.Empty

        // Each saveable state below takes its initializer from a keyless remembered slot, so these
        // three groups must keep this order and their fixed keys between compositions.
        composerImpl.startReplaceGroup(-311593683)
        var dialogInitializer = composerImpl.rememberedValue()
        if (dialogInitializer === empty) {
            dialogInitializer = NullOrFalseStateFactory(1)
            composerImpl.updateRememberedValue(dialogInitializer)
        }
        val dialogStateInitializer = dialogInitializer as () -> Any?
        composerImpl.endReplaceGroup()
        val dialogVisible = IncidentDetailScreenCalls.rememberSaveable(arrayOf<Any?>(), null, null, dialogStateInitializer, composerImpl, 3072, 6) as MutableState<Boolean>

        composerImpl.startReplaceGroup(-311591572)
        var tabInitializer = composerImpl.rememberedValue()
        if (tabInitializer === empty) {
            tabInitializer = ZeroIntProvider()
            composerImpl.updateRememberedValue(tabInitializer)
        }
        val tabStateInitializer = tabInitializer as () -> Any?
        composerImpl.endReplaceGroup()
        val tabIndex = IncidentDetailScreenCalls.rememberSaveable(arrayOf<Any?>(), null, null, tabStateInitializer, composerImpl, 3072, 6) as MutableIntState

        composerImpl.startReplaceGroup(-311588328)
        var sheetInitializer = composerImpl.rememberedValue()
        if (sheetInitializer === empty) {
            sheetInitializer = NullStateFactory()
            composerImpl.updateRememberedValue(sheetInitializer)
        }
        val sheetStateInitializer = sheetInitializer as () -> Any?
        composerImpl.endReplaceGroup()
        val sheetContent = IncidentDetailScreenCalls.rememberSaveable(arrayOf<Any?>(), null, null, sheetStateInitializer, composerImpl, 3072, 6) as MutableState<DetailTab?>

        // sheetScaffoldState, sheetContent and coroutineScope are shared by DetailSheetContent and
        // the main content, which reaches them through FormSelectionHandler.
        val sheetScaffoldState = IncidentDetailScreenCalls.rememberSheetScaffoldState(composerImpl)
        val rememberedScope = composerImpl.rememberedValue()
        val coroutineScope = IncidentDetailScreenCalls.coroutineScope(rememberedScope, composerImpl)

        // This group is started and ended on every pass, so the slot layout stays the same whether
        // the dialog is shown or not.
        composerImpl.startReplaceGroup(-311580698)
        if (dialogVisible.value) {
            composerImpl.startReplaceGroup(-311579024)
            // The dismiss callback is rebuilt only when the dialogVisible state object changes.
            // DetailDismissButton also gets the view model and navigateUp, while DetailIconButton
            // gets only the flag.
            val changedDialog = composerImpl.changed(dialogVisible)
            var onDismiss = composerImpl.rememberedValue()
            if (changedDialog || onDismiss === empty) {
                onDismiss = NullOrFalseSetter(dialogVisible, 1)
                composerImpl.updateRememberedValue(onDismiss)
            }
            val dismissAction = onDismiss as () -> Unit
            composerImpl.endReplaceGroup()
            DetailAlertDialog(
                dismissAction,
                ComposableLambdas.rememberLambda(814580219, DetailDismissButton(resolvedViewModel, navigateUp, dialogVisible), composerImpl),
                null,
                ComposableLambdas.rememberLambda(-910028103, DetailIconButton(dialogVisible), composerImpl),
                null,
                null,
                DetailPreviewComposable.dialogText,
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composerImpl,
                1575984,
                0,
                16308
            )
        }
        composerImpl.endReplaceGroup()
        // The shift moves navigateUp's slot, bits 1 to 3, into bits 4 to 6, the slot of
        // backHandler's second argument. For example, a changed navigateUp marked 4 becomes 32.
        IncidentDetailScreenCalls.backHandler(false, navigateUp, composerImpl, (dirtyAfterDefaults shl 3) and 0x70, 1)
        val containerColor = surfaceColor(composerImpl)
        // The content lambda receives navigateUp as onSave, tabIndex as listState, sheetContent as
        // scaffoldState, coroutineScope as pagerState, sheetScaffoldState as alertDialogState,
        // dialogVisible as weblinkDialogVisible, uiState as photoDialogVisible and isEditable as
        // scope.
        DetailBottomSheetScaffold(
            DetailSheetContent(sheetScaffoldState, sheetContent, coroutineScope),
            null,
            sheetScaffoldState,
            0,
            0.0f,
            null,
            containerColor,
            0L,
            0.0f,
            8,
            null,
            false,
            null,
            null,
            0L,
            0L,
            ComposableLambdas.rememberLambda(
                1941522125,
                IncidentDetailContentLambda(navigateUp, resolvedViewModel, tabIndex, sheetContent, coroutineScope, sheetScaffoldState, dialogVisible, uiState, isEditable),
                composerImpl
            ),
            composerImpl,
            805309446,
            1572864,
            64946
        )
        currentViewModel = resolvedViewModel
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda gets the view model resolved in this pass together with the caller's
        // original changed flags.
        scope.updateScope(SectionContent(navigateUp, currentViewModel, isEditable, changed) as (Composer, Int) -> Unit)
    }
}
