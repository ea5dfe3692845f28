package com.solbetor.hcssmobile.incidents.detail

import P0.u0_2

/**
 * Has the same body as screenDismissEffect.
 */
suspend fun incidentDetailEffect(screenState: u0_2) {
    screenState.a.c()
}
