/*
 * Suspends until the scaffold's drawer has finished closing.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.material.ScaffoldState

suspend fun incidentDetailEffect(screenState: ScaffoldState) {
    screenState.drawerState.close()
}
