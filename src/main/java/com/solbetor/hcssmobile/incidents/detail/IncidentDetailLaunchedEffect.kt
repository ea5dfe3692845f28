/*
 * Suspends while it calls b on the a member of the given state.
 */
package com.solbetor.hcssmobile.incidents.detail

import P0.j6_2

suspend fun IncidentDetailLaunchedEffect(scaffoldState: P0.u0_2) {
    val sheetState: j6_2 = scaffoldState.a
    sheetState.b()
}
