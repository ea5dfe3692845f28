/*
 * Forwards the state's b field and the route to x6_2.b.
 */
package com.solbetor.hcssmobile.incidents.detail

import P0.u0_2
import P0.x6_2

suspend fun screenNavigationEffect(
    screenState: u0_2, route: String,
) {
    x6_2.b(screenState.b, route)
}
