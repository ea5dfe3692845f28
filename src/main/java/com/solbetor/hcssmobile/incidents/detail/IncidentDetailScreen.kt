package com.solbetor.hcssmobile.incidents.detail

import P0.V5_2
import P0.c5_2
import androidx.compose.runtime.MutableState
import composables.DialogDismissLambda
import composables.IncidentDetailScreenRestartLambda
import g.d_2

/**
 * Every parameter owns a slot of bits in changed or changed1. When a slot is zero, the value is
 * checked here and dirty gets the low bit if k(), c() or h() returns false, or the high bit if it
 * returns true. For example, onNavigateUp uses bits 1–2 and gets 2 or 4.
 */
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
    snackbarMessage: b1.a_2,
    dismissSnackbar: b1.a_2,
    content: b1.a_2,
    composer: T0.k_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val composerImpl = composer.p(1904532780)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.k(onNavigateUp)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.k(onSend)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(listState)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.k(onTabChanged)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.k(onBottomSheetOpened)) 16384 else 8192)
    }
    // A set bit in defaults means the caller left that parameter at its default.
    val visibleDefault = defaults and 0x20
    // Setting both bits (0x30000) makes a defaulted slot pass the low-bit test below, since bit 16
    // is set.
    if (visibleDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.c(isAttachmentSheetVisible)) 131072 else 65536)
    }
    val tapDefault = defaults and 0x40
    if (tapDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.k(onTap)) 1048576 else 524288)
    }
    val notesDefault = defaults and 0x80
    if (notesDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.c(notesEnabled)) 8388608 else 4194304)
    }
    val photosDefault = defaults and 0x100
    if (photosDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.c(photosEnabled)) 67108864 else 33554432)
    }
    val summaryDefault = defaults and 0x200
    if (summaryDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.c(summaryEnabled)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composerImpl.k(snackbarMessage)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composerImpl.k(dismissSnackbar)) 32 else 16)
    }
    val dirty2 = if ((changed1 and 0x180) == 0) dirty1 or (if (composerImpl.k(content)) 256 else 128) else dirty1

    var sheetVisible = isAttachmentSheetVisible
    var notes = notesEnabled
    var photos = photosEnabled
    var summary = summaryEnabled
    // Skipping needs every slot's low bit and bit 0 clear. 0x12492492 holds exactly those bits for
    // dirty, and 0x92 does the same for the last three slots in dirty2.
    val tapAction: (() -> Unit)?
    if ((dirty and 0x12492493) == 306783378 && (dirty2 and 0x93) == 146 && composerImpl.s()) {
        composerImpl.v()
        tapAction = onTap
    } else {
        // From here, defaulted parameters take false, and onTap takes a DefaultTapLambda that is
        // built once and reused while f() returns it.
        if (visibleDefault != 0) {
            sheetVisible = false
        }
        val empty = T0.k_2.a_2.a
        if (tapDefault != 0) {
            composerImpl.I(-1604525516)
            var remembered = composerImpl.f()
            if (remembered === empty) {
                remembered = DefaultTapLambda()
                composerImpl.A(remembered)
            }
            tapAction = remembered as () -> Unit
            composerImpl.U(false)
        } else {
            tapAction = onTap
        }
        notes = if (notesDefault != 0) false else notes
        if (photosDefault != 0) {
            photos = false
        }
        summary = if (summaryDefault != 0) false else summary
        composerImpl.I(-1604516982)
        var initializer = composerImpl.f()
        if (initializer === empty) {
            initializer = ScaffoldStateInitializer()
            composerImpl.A(initializer)
        }
        val stateInitializer = initializer as () -> Any?
        composerImpl.U(false)
        // stateInitializer is the same instance on every pass because it is stored above; the
        // result must be a MutableState or the cast throws.
        val savedState = Cd.i_2.d(arrayOf<Any?>(), null, null, stateInitializer, composerImpl, 3072, 6) as MutableState<*>
        V5_2.a(
            null,
            b1.b_2.c(807933928, IncidentDetailTabsScaffold(onNavigateUp, onSend, savedState, sheetVisible, tapAction), composerImpl),
            b1.b_2.c(241021895, BottomBarContent(onBottomSheetOpened, summary, notes, photos), composerImpl),
            null,
            null,
            0,
            0L,
            0L,
            null,
            b1.b_2.c(-296571459, TabContent(listState, snackbarMessage, dismissSnackbar, content, onTabChanged), composerImpl),
            composerImpl,
            805306800,
            505
        )
    }
    // Values are captured with defaults already resolved, and the masks go along unchanged, so a
    // restart reapplies the same defaults.
    val scope = composerImpl.W()
    if (scope != null) {
        scope.d = IncidentDetailScaffoldRestartLambda(
            onNavigateUp, onSend, listState, onTabChanged, onBottomSheetOpened, sheetVisible, tapAction,
            notes, photos, summary, snackbarMessage, dismissSnackbar, content, changed, changed1, defaults
        )
    }
}

fun IncidentDetailScreen(
    navigateUp: () -> Unit,
    viewModel: IncidentDetailViewModel?,
    isEditable: Boolean,
    composer: T0.k_2,
    changed: Int
) {
    val composerImpl = composer.p(481277352)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.k(navigateUp)) 4 else 2) or changed else changed
    // The viewModel slot is set to 0x10 without comparing, so it never blocks the (dirty and 0x93)
    // == 0x92 test.
    if ((changed and 0x30) == 0) {
        dirty = dirty or 0x10
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.c(isEditable)) 256 else 128)
    }
    val currentViewModel: IncidentDetailViewModel?
    if ((dirty and 0x93) == 146 && composerImpl.s()) {
        composerImpl.v()
        currentViewModel = viewModel
    } else {
        composerImpl.p0()
        // When bit 0 of changed is set and b0() is false, the passed viewModel is kept. Otherwise
        // one is obtained from the current owner and the argument is ignored.
        val dirtyAfterDefaults: Int
        val resolvedViewModel: IncidentDetailViewModel?
        if ((changed and 1) != 0 && !composerImpl.b0()) {
            composerImpl.v()
            dirtyAfterDefaults = dirty and 0x70.inv()
            resolvedViewModel = viewModel
        } else {
            composerImpl.e(1890788296)
            // Without an owner this throws IllegalStateException, and there is no fallback.
            val owner = o3.a_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = f3.a_2.a(owner, composerImpl)
            composerImpl.e(1729797275)
            // Only owners of type androidx.lifecycle.f_2 contribute their own
            // defaultViewModelCreationExtras.
            val extras = if (owner is androidx.lifecycle.f_2) owner.defaultViewModelCreationExtras else n3.a_2.a_3.b
            val created = o3.b_2.b(IncidentDetailViewModel::class.java, owner, factory, extras, composerImpl, 0)
            composerImpl.U(false)
            composerImpl.U(false)
            resolvedViewModel = created as IncidentDetailViewModel
            dirtyAfterDefaults = dirty and 0x70.inv()
        }
        composerImpl.V()
        // If a null viewModel was kept above, !! throws NullPointerException here.
        val uiState = m3.b_2.c(resolvedViewModel!!.uiState, composerImpl)
        val empty = T0.k_2.a_2.a

        composerImpl.I(-311593683)
        var dialogInitializer = composerImpl.f()
        if (dialogInitializer === empty) {
            dialogInitializer = SavedStateInitializer(1)
            composerImpl.A(dialogInitializer)
        }
        val dialogStateInitializer = dialogInitializer as () -> Any?
        composerImpl.U(false)
        // Each state here comes from its own stored initializer; the casts throw if an initializer
        // yields another type.
        val dialogVisible = Cd.i_2.d(arrayOf<Any?>(), null, null, dialogStateInitializer, composerImpl, 3072, 6) as MutableState<Boolean>

        composerImpl.I(-311591572)
        var tabInitializer = composerImpl.f()
        if (tabInitializer === empty) {
            tabInitializer = TabIndexStateInitializer()
            composerImpl.A(tabInitializer)
        }
        val tabStateInitializer = tabInitializer as () -> Any?
        composerImpl.U(false)
        val tabIndex = Cd.i_2.d(arrayOf<Any?>(), null, null, tabStateInitializer, composerImpl, 3072, 6) as T0.p0_2

        composerImpl.I(-311588328)
        var sheetInitializer = composerImpl.f()
        if (sheetInitializer === empty) {
            sheetInitializer = SheetContentStateInitializer()
            composerImpl.A(sheetInitializer)
        }
        val sheetStateInitializer = sheetInitializer as () -> Any?
        composerImpl.U(false)
        val sheetContent = Cd.i_2.d(arrayOf<Any?>(), null, null, sheetStateInitializer, composerImpl, 3072, 6) as MutableState<BottomSheetType>

        val sheetScaffoldState = P0.t0_2.d(c5_2.a(composerImpl), composerImpl, 2)
        val rememberedScope = composerImpl.f()
        // A stored holder is reused when present, and only its f field reaches the sheet and the
        // content.
        val coroutineScope = ((if (rememberedScope === empty) C0.q0_2.b(T0.V_2.g(composerImpl), composerImpl) else rememberedScope) as T0.F_2).f

        composerImpl.I(-311580698)
        // The dialog is composed only while dialogVisible is true, and its dismiss lambda is
        // rebuilt when H(dialogVisible) returns true.
        if (dialogVisible.value) {
            composerImpl.I(-311579024)
            val changedDialog = composerImpl.H(dialogVisible)
            var onDismiss = composerImpl.f()
            if (changedDialog || onDismiss === empty) {
                onDismiss = DialogDismissLambda(dialogVisible, 1)
                composerImpl.A(onDismiss)
            }
            val dismissAction = onDismiss as () -> Unit
            composerImpl.U(false)
            P0.u_2.a(
                dismissAction,
                b1.b_2.c(814580219, ConfirmButtonContent(resolvedViewModel, navigateUp, dialogVisible), composerImpl),
                null,
                b1.b_2.c(-910028103, DismissButtonContent(dialogVisible), composerImpl),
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
        composerImpl.U(false)
        // This moves navigateUp's slot (bits 1–3) into the second slot. An unchanged navigateUp
        // gives 2 shl 3 = 0x10; a changed one gives 0x20.
        d_2.a(false, navigateUp, composerImpl, (dirtyAfterDefaults shl 3) and 0x70, 1)
        val containerColor = (composerImpl.K(P0.k1_2.a_6) as P0.j1_2).p
        // The content lambda receives navigateUp as onSave, coroutineScope as pagerState, uiState
        // as photoDialogVisible and isEditable as scope.
        P0.t0_2.a(
            b1.b_2.c(-2083740169, SheetContentLambda(sheetScaffoldState, sheetContent, coroutineScope), composerImpl),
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
            b1.b_2.c(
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
    val scope = composerImpl.W()
    if (scope != null) {
        scope.d = IncidentDetailScreenRestartLambda(navigateUp, currentViewModel, isEditable, changed)
    }
}
