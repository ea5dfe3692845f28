/*
 * Expands the scaffold's bottom sheet, suspending until the expand animation ends or is cancelled.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun incidentDetailScreenRefreshEffect(
    holder: BottomSheetScaffoldState,
) {
    holder.bottomSheetState.expand()
}
