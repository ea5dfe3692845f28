/*
 * Selects a detail tab and opens the bottom sheet. The tab is written into the shared state at
 * once, and a coroutine then fully expands the sheet, so the sheet opens already showing that
 * tab's content.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class FormSelectionHandler(
  private val scaffoldState: BottomSheetScaffoldState,
  private val tabState: MutableState<DetailTab?>,
  private val scope: CoroutineScope
) : (DetailTab) -> Unit {
  override fun invoke(type: DetailTab) {
    tabState.value = type
    scope.launch {
      scaffoldState.bottomSheetState.expand()
    }
  }
}
