/*
 * Holds a user scope, call state, a fixed 5,000 ms postpone timeout and a logger tagged
 * Chat:CallPostponeHelper.
 */
package chat.helpers

import D1.P0_2

import Ki.u_2

import Wd.c_2

import md.b_2

internal class CallPostponeHelper(
    val userScope: c_2,
    callState: b_2,
) {
    val postponeTimeoutMs: Long = 5_000L
    val callState: b_2
    val logger: u_2

    init {
        this.callState = callState
        this.logger = P0_2.g(this, "Chat:CallPostponeHelper")
    }
}
