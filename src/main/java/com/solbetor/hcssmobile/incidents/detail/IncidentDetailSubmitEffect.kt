/*
 * Shows the message in the scaffold's snackbar host; showSnackbar suspends until the snackbar is
 * dismissed, so the caller waits that long.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun incidentDetailSubmitEffect(
    scaffoldState: BottomSheetScaffoldState,
    message: String,
) {
    val snackbarHostState = scaffoldState.snackbarHostState
    snackbarHostState.showSnackbar(message)
}
