/*
 * Implements the Android account authenticator contract without any account behaviour. Two
 * operations, addAccount and confirmCredentials, return null. The other five throw
 * UnsupportedOperationException. No state is kept and no call order is needed.
 */
package account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.content.Context
import android.os.Bundle

class StubAccountAuthenticator(context: Context) : AbstractAccountAuthenticator(context) {
    override fun editProperties(r: AccountAuthenticatorResponse, s: String): Bundle? {
        // Callers reaching this method get an UnsupportedOperationException rather than a Bundle.
        throw UnsupportedOperationException()
    }

    /**
     * Returning null hands back no result Bundle, and nothing is added.
     */
    override fun addAccount(r: AccountAuthenticatorResponse, s: String, s2: String, strings: Array<out String>, bundle: Bundle): Bundle? {
        return null
    }

    override fun confirmCredentials(r: AccountAuthenticatorResponse, account: Account, bundle: Bundle): Bundle? {
        return null
    }

    override fun getAuthToken(r: AccountAuthenticatorResponse, account: Account, s: String, bundle: Bundle): Bundle? {
        throw UnsupportedOperationException()
    }

    override fun getAuthTokenLabel(s: String): String {
        throw UnsupportedOperationException()
    }

    override fun updateCredentials(r: AccountAuthenticatorResponse, account: Account, s: String, bundle: Bundle): Bundle? {
        throw UnsupportedOperationException()
    }

    override fun hasFeatures(r: AccountAuthenticatorResponse, account: Account, strings: Array<out String>): Bundle? {
        throw UnsupportedOperationException()
    }
}
