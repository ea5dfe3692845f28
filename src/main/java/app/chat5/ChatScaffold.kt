/*
 * Wraps material3's BottomSheetScaffold so that Java callers pass plain floats for Dp sizes and
 * longs for colors instead of Kotlin value classes. Each float becomes a Dp and each long is
 * turned back into a Color through toULong, which restores the packed bits that toLong kept,
 * before everything is forwarded to the library scaffold. The defaults come from
 * BottomSheetDefaults and the theme's surface color. Each content color defaults from the
 * container color passed in, so overriding a container color also shifts its default content
 * color. effectBlock turns a ChatLoadEffect into the suspend block a LaunchedEffect runs, which
 * calls its run().
 */
@file:JvmName("ChatScaffold")

package app.chat5

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * material3's BottomSheetScaffold with its Dp and Color parameters as plain floats and longs
 * (a Color's packed value), so that the chat screen's Java can call it. The sheet and the content
 * are the composable lambdas the Java remembers (rememberComposableLambda).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetScaffold(
    sheetContent: ComposableLambda,
    modifier: Modifier = Modifier,
    scaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    sheetPeekHeight: Float = BottomSheetDefaults.SheetPeekHeight.value,
    sheetMaxWidth: Float = BottomSheetDefaults.SheetMaxWidth.value,
    sheetShape: Shape = BottomSheetDefaults.ExpandedShape,
    sheetContainerColor: Long = BottomSheetDefaults.ContainerColor.value.toLong(),
    sheetContentColor: Long = contentColorFor(Color(sheetContainerColor.toULong())).value.toLong(),
    sheetTonalElevation: Float = 0f,
    sheetShadowElevation: Float = BottomSheetDefaults.Elevation.value,
    sheetDragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
    sheetSwipeEnabled: Boolean = true,
    topBar: @Composable (() -> Unit)? = null,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    containerColor: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(Color(containerColor.toULong())).value.toLong(),
    content: ComposableLambda
) {
    // The sheet lambda passes its ColumnScope receiver and the content lambda passes its
    // PaddingValues into the remembered ComposableLambda. Each also passes the current composer
    // and 0 as the changed flags, so the Java-built content runs inside the scaffold's slots.
    BottomSheetScaffold(
        sheetContent = { sheetContent(this, currentComposer, 0) },
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = Dp(sheetPeekHeight),
        sheetMaxWidth = Dp(sheetMaxWidth),
        sheetShape = sheetShape,
        sheetContainerColor = Color(sheetContainerColor.toULong()),
        sheetContentColor = Color(sheetContentColor.toULong()),
        sheetTonalElevation = Dp(sheetTonalElevation),
        sheetShadowElevation = Dp(sheetShadowElevation),
        sheetDragHandle = sheetDragHandle,
        sheetSwipeEnabled = sheetSwipeEnabled,
        topBar = topBar,
        snackbarHost = snackbarHost,
        containerColor = Color(containerColor.toULong()),
        contentColor = Color(contentColor.toULong()),
        content = { content(it, currentComposer, 0) }
    )
}

/**
 * The chat screen's load effect as the block its LaunchedEffect runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun effectBlock(effect: ChatLoadEffect): suspend CoroutineScope.() -> Unit = { effect.run() }
