/*
 * Holds either an account store provider or an auth activity; reportError casts the holder to
 * AuthActivity and passes its current auth state and the exception to handleAuthError.
 */
package app.logout

import app.data.AccountStoreProvider

class AuthCallback {
	val holder: Any?

	constructor(sharedPreferencesManager: AccountStoreProvider) {
		holder = sharedPreferencesManager
	}

	constructor(authActivity: AuthActivity?) {
		holder = authActivity
	}

	fun reportError(e: Exception) {
		val authActivity = holder as AuthActivity
		authActivity.handleAuthError(authActivity.authStateManager.getAuthState(), e)
	}
}
