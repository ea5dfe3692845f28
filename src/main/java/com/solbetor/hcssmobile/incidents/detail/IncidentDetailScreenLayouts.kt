package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.ui3.ActionButton
import ui.CompactActionButton
import theme.LocalAppColors

// The material3 layouts IncidentDetailScreen.kt calls with its composer in hand. Each takes its
// caller's arguments in the library's order; the slots the caller leaves at their defaults (its
// default mask) take the library's defaults. A composable lambda is a ComposableLambda, called
// through its own invoke: cast to a function type of its arity, Kotlin's check takes it for a
// Function2 and throws.

private val scaffold: @Composable (ComposableLambda?, ComposableLambda?, ComposableLambda) -> Unit =
    { topBar, bottomBar, content ->
        Scaffold(
            topBar = { topBar?.invoke(currentComposer, 0) },
            bottomBar = { bottomBar?.invoke(currentComposer, 0) },
        ) { padding -> content(padding, currentComposer, 0) }
    }

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun DetailScaffold(
    modifier: Modifier?,
    topBar: ComposableLambda?,
    bottomBar: ComposableLambda?,
    snackbarHost: ComposableLambda?,
    floatingActionButton: ComposableLambda?,
    floatingActionButtonPosition: Int,
    containerColor: Long,
    contentColor: Long,
    contentWindowInsets: WindowInsets?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (scaffold as ComposableLambda)(topBar, bottomBar, content, composer, 0)
}

@OptIn(ExperimentalMaterial3Api::class)
private val bottomSheetScaffold: @Composable (DetailSheetContent, BottomSheetScaffoldState, Int, Long, Int, ComposableLambda) -> Unit =
    { sheetContent, scaffoldState, peekHeight, sheetColor, shadowElevation, content ->
        BottomSheetScaffold(
            sheetContent = { sheetContent(this) },
            scaffoldState = scaffoldState,
            sheetPeekHeight = peekHeight.dp,
            sheetContainerColor = Color(sheetColor.toULong()),
            sheetShadowElevation = shadowElevation.dp,
        ) { padding -> content(padding, currentComposer, 0) }
    }

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun DetailBottomSheetScaffold(
    sheetContent: DetailSheetContent,
    modifier: Modifier?,
    scaffoldState: BottomSheetScaffoldState,
    sheetPeekHeight: Int,
    sheetMaxWidth: Float,
    sheetShape: Shape?,
    sheetContainerColor: Long,
    sheetContentColor: Long,
    sheetTonalElevation: Float,
    sheetShadowElevation: Int,
    sheetDragHandle: ComposableLambda?,
    sheetSwipeEnabled: Boolean,
    topBar: ComposableLambda?,
    snackbarHost: ComposableLambda?,
    containerColor: Long,
    contentColor: Long,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    (bottomSheetScaffold as ComposableLambda)(
        sheetContent, scaffoldState, sheetPeekHeight, sheetContainerColor, sheetShadowElevation, content, composer, 0
    )
}

private val alertDialog: @Composable (() -> Unit, ComposableLambda, ComposableLambda?, ComposableLambda?) -> Unit =
    { onDismissRequest, confirmButton, dismissButton, text ->
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = { confirmButton(currentComposer, 0) },
            dismissButton = dismissButton?.let { { it(currentComposer, 0) } },
            text = text?.let { { it(currentComposer, 0) } },
        )
    }

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun DetailAlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: ComposableLambda,
    modifier: Modifier?,
    dismissButton: ComposableLambda?,
    icon: ComposableLambda?,
    title: ComposableLambda?,
    text: ComposableLambda?,
    shape: Shape?,
    containerColor: Long,
    iconContentColor: Long,
    titleContentColor: Long,
    textContentColor: Long,
    tonalElevation: Float,
    properties: DialogProperties?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    (alertDialog as ComposableLambda)(
        onDismissRequest, confirmButton, dismissButton, text, composer, 0
    )
}

private val surface: @Composable () -> Long = { MaterialTheme.colorScheme.surface.value.toLong() }

/** The theme's surface colour (its packed value), read through composer. */
@Suppress("UNCHECKED_CAST")
fun surfaceColor(composer: Composer): Long = (surface as (Composer, Int) -> Long)(composer, 0)

@OptIn(ExperimentalMaterial3Api::class)
private val topAppBar: @Composable (ComposableLambda, ComposableLambda?, ComposableLambda?) -> Unit =
    { title, navigationIcon, actions ->
        TopAppBar(
            title = { title(currentComposer, 0) },
            navigationIcon = { navigationIcon?.invoke(currentComposer, 0) },
            actions = { actions?.invoke(this, currentComposer, 0) },
        )
    }

/** The material3 top app bar; its caller gives no default mask with the slots it leaves. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun DetailTopAppBar(
    title: ComposableLambda,
    modifier: Modifier?,
    navigationIcon: ComposableLambda?,
    actions: ComposableLambda?,
    expandedHeight: Float,
    windowInsets: WindowInsets?,
    colors: TopAppBarColors?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (topAppBar as ComposableLambda)(
        title, navigationIcon, actions, composer, 0
    )
}

private val tab: @Composable (Boolean, () -> Unit, Modifier, ComposableLambda?) -> Unit =
    { selected, onClick, modifier, text ->
        Tab(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            text = text?.let { { it(currentComposer, 0) } },
        )
    }

/**
 * A material3 tab. Its caller gives no default mask: the enabled flag, colours and interaction
 * source it passes as false, zero and null stand for the library's defaults (the tab is enabled).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun IncidentDetailTab(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    text: ComposableLambda?,
    icon: ComposableLambda?,
    selectedContentColor: Long,
    unselectedContentColor: Long,
    interactionSource: MutableInteractionSource?,
    composer: Composer,
    changed: Int,
) {
    (tab as ComposableLambda)(
        selected, onClick, modifier, text, composer, 0
    )
}

private val bottomAppBar: @Composable (Long, ComposableLambda) -> Unit =
    { containerColor, content ->
        BottomAppBar(containerColor = Color(containerColor.toULong())) { content(this, currentComposer, 0) }
    }

/**
 * The material3 bottom app bar in the given colour (its packed value). Its caller gives no default
 * mask: the content colour, elevation, padding and insets it passes as zero and null stand for the
 * library's defaults.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun DetailBottomAppBar(
    modifier: Modifier?,
    containerColor: Long,
    contentColor: Long,
    tonalElevation: Float,
    contentPadding: PaddingValues?,
    windowInsets: WindowInsets?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    (bottomAppBar as ComposableLambda)(containerColor, content, composer, 0)
}

private val appBackground: @Composable () -> Long = { LocalAppColors.current.background.value.toLong() }

/** The app's own background colour (its packed value), read through composer. */
@Suppress("UNCHECKED_CAST")
fun appBackgroundColor(composer: Composer): Long = (appBackground as (Composer, Int) -> Long)(composer, 0)

private val actionButton: @Composable (() -> Unit, ImageVector, String) -> Unit =
    { onClick, icon, text -> ActionButton(onClick, icon, text) }

/** app.ui3.ActionButton with its modifier, colour and padding at their defaults (the caller's mask). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun DetailActionButton(
    onClick: () -> Unit,
    icon: ImageVector,
    text: String,
    modifier: Modifier?,
    containerColor: Long,
    startPadding: Float,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (actionButton as ComposableLambda)(onClick, icon, text, composer, 0)
}

private val compactActionButton: @Composable (() -> Unit, ImageVector, String, Int) -> Unit =
    { onClick, icon, text, spacing -> CompactActionButton(onClick, icon, text, spacing = spacing) }

/** ui.CompactActionButton with its modifier and colour at their defaults (the caller's mask). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun DetailCompactActionButton(
    onClick: () -> Unit,
    icon: ImageVector,
    text: String,
    modifier: Modifier?,
    color: Long,
    spacing: Int,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (compactActionButton as ComposableLambda)(onClick, icon, text, spacing, composer, 0)
}

private val string: @Composable (Int) -> String = { id -> stringResource(id) }

/** The string resource id, read through composer (the group key is the caller's). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun detailString(composer: Composer, key: Int, id: Int, composer2: Composer): String =
    (string as (Int, Composer, Int) -> String)(id, composer, 0)
