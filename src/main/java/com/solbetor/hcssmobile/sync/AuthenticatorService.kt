/*
 * Bound service that creates a StubAccountAuthenticator in onCreate, which Android runs before
 * onBind, and hands that authenticator's binder to every client that binds.
 */
package com.solbetor.hcssmobile.sync

import account.StubAccountAuthenticator
import android.app.Service
import android.content.Intent
import android.os.IBinder

class AuthenticatorService : Service() {
    lateinit var mAuthenticator: StubAccountAuthenticator

    override fun onCreate() {
        mAuthenticator = StubAccountAuthenticator(this)
    }

    override fun onBind(intent: Intent?): IBinder = mAuthenticator.iBinder
}
