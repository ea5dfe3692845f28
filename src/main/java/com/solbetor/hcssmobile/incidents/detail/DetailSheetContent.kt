/*
 * Renders the bottom sheet body for whichever detail tab is selected, and nothing when no tab is.
 * Each tab branch registers a back handler. That handler, in a coroutine, partially expands the
 * sheet and only then clears the shared tab state, which removes the branch on recomposition. The
 * photos and attachments branches also give their screen a callback that shows the branch's title
 * text in the scaffold's snackbar.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.solbetor.hcssmobile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class DetailSheetContent(
  private val scaffoldState: BottomSheetScaffoldState,
  private val selectedTab: MutableState<DetailTab?>,
  private val scope: CoroutineScope
) {

  @Composable
  operator fun invoke(@Suppress("UNUSED_PARAMETER") sheetScope: ColumnScope) {
    when (selectedTab.value) {
      DetailTab.NOTES -> {
        // Back press collapses the sheet and clears the selected tab
        val onResetSheetContent = remember(selectedTab, scope, scaffoldState) {
          {
            scope.launch {
              // partialExpand suspends until the sheet settles, so the tab is cleared only after
              // collapsing; clearing it first would blank the sheet while it is still visible.
              scaffoldState.bottomSheetState.partialExpand()
              selectedTab.value = null
            }
            // Returning Unit gives the lambda the () -> Unit type BackHandler expects, instead of
            // returning the launched Job.
            Unit
          }
        }
        BackHandler(onBack = onResetSheetContent)
        NotesScreen()
      }
      DetailTab.PHOTOS -> {
        val onResetSheetContent = remember(selectedTab, scope, scaffoldState) {
          {
            scope.launch {
              scaffoldState.bottomSheetState.partialExpand()
              selectedTab.value = null
            }
            Unit
          }
        }
        BackHandler(onBack = onResetSheetContent)
        val topBarTitle = stringResource(2132018188)
        // Keyed on the title, so a changed string resource rebuilds the callback with the new
        // text.
        val onTitleChange = remember(scope, scaffoldState, topBarTitle) {
          {
            scope.launch { scaffoldState.snackbarHostState.showSnackbar(topBarTitle) }
            Unit
          }
        }
        PhotosScreen(onTitleChange)
      }
      DetailTab.ATTACHMENTS -> {
        val onResetSheetContent = remember(selectedTab, scope, scaffoldState) {
          {
            scope.launch {
              scaffoldState.bottomSheetState.partialExpand()
              selectedTab.value = null
            }
            Unit
          }
        }
        BackHandler(onBack = onResetSheetContent)
        val topBarTitle = stringResource(R.string.incident_detail_attachments)
        val onTitleChange = remember(scope, scaffoldState, topBarTitle) {
          {
            scope.launch { scaffoldState.snackbarHostState.showSnackbar(topBarTitle) }
            Unit
          }
        }
        AttachmentsScreen(onTitleChange)
      }
      // No BackHandler is registered here, so back presses fall through to other handlers.
      null -> Unit
    }
  }
}
