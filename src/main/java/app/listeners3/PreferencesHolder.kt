/*
 * Pairs a Context with an AccountStoreProvider; DedupFilter is built with one.
 */
package app.listeners3

import android.content.Context
import app.data.AccountStoreProvider

class PreferencesHolder(val context: Context, val sharedPreferencesManager: AccountStoreProvider)
