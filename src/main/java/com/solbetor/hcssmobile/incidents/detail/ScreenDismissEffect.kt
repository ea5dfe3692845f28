package com.solbetor.hcssmobile.incidents.detail

import P0.u0_2

/**
 * The body matches incidentDetailEffect; changing one does not change the other.
 */
suspend fun screenDismissEffect(screenState: u0_2) {
    screenState.a.c()
}
