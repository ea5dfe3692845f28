/*
 * A no-op string callback whose argument is ignored entirely.
 */
package com.solbetor.hcssmobile.incidents.detail

internal val StringNoOpLambdaC: (String) -> Unit = {}
