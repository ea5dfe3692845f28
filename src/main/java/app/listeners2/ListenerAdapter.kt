/*
 * Implements several callback interfaces at once and casts target to whatever each entry point
 * needs. The roles are: a search-input listener for a channel list fragment, a value consumer that
 * forwards by kind, an auth-result handler for AppActivity, and a transfer function over
 * TransferParameters. Each method assumes target has its matching type, so calling one that does
 * not fit the construction target throws ClassCastException.
 */
package app.listeners2

import android.view.View
import auth.AppActivity
import app.logout.AuthCallback
import app.logout.BackgroundTask
import auth.AuthStateManager
import colorspace.DoubleTransfer
import colorspace.TransferParameters
import databinding.ChannelListFragmentBinding
import io.getstream.chat.android.ui.feature.channels.ChannelListFragment
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView
import io.getstream.chat.android.ui.feature.search.SearchInputView
import io.getstream.chat.android.ui.feature.search.list.SearchResultListView
import java.util.concurrent.ExecutorService
import rx.ValueConsumer
import sdk.pendo.io.g9.g0_2
import sdk.pendo.io.sdk.flutter.FlutterScreenManager

class ListenerAdapter(target: Any, kind: Int) : ValueConsumer, sdk.pendo.io.d6.e_2, DoubleTransfer, SearchInputView.a_2 {
    @JvmField
    val target: Any = target

    @JvmField
    val kind: Int = kind

    override fun a(query: String) {
        val owner = target as ChannelListFragment
        // Only an empty query restores the channel list and hides the search results. A non-empty
        // query leaves visibility as it is.
        if (query.length == 0) {
            val binding: ChannelListFragmentBinding = owner.C0!!
            val rvList: View = binding.channelListView as ChannelListView
            rvList.setVisibility(View.VISIBLE)
            val binding1: ChannelListFragmentBinding = owner.C0!!
            val resultList: View = binding1.searchResultListView as SearchResultListView
            resultList.setVisibility(View.GONE)
        }
    }

    override fun accept(value: Any?) {
        when (this.kind) {
            // Kind 0 forwards to a LambdaCallback, kind 2 to FlutterScreenManager.P, and kind 1 or
            // any other kind to j_2.o.
            0 -> (target as LambdaCallback).invoke(value)
            2 -> FlutterScreenManager.P(target as FlutterScreenManager, value as String?)
            else -> sdk.pendo.io.f9.j_2.o(target as sdk.pendo.io.f9.j_2, value as g0_2?)
        }
    }

    fun onAuthResult(authState: net.openid.appauth.e_2?, exception: net.openid.appauth.b_2?) {
        val owner = target as AppActivity
        val manager: AuthStateManager = owner.authStateManager
        // The manager is updated first, whether the response succeeded or failed, so
        // handleAuthError reads the updated current state.
        manager.updateAfterTokenResponse(authState, exception)
        // A non-null auth state wins even if an exception is also given. With both null, nothing
        // more happens after the update.
        if (authState != null) {
            val callback = AuthCallback(owner)
            val executor: ExecutorService = owner.executor
            executor.submit(BackgroundTask(0, owner, callback))
        } else if (exception != null) {
            val manager1: AuthStateManager = owner.authStateManager
            owner.handleAuthError(manager1.getCurrent(), exception)
        }
    }

    override fun evaluate(x: Double): Double {
        val config = target as TransferParameters
        val e = config.e
        val d = config.d
        // At or above e*d it returns (x^(1/a) - c)/b, undoing x = (b*y + c)^a; below that it
        // returns x/d. Example with a=2, b=1, c=0, d=0.5, e=0.2: the threshold is 0.1, so x=0.25
        // gives 0.5 and x=0.05 gives 0.1.
        return if (x >= e * d) (Math.pow(x, 1.0 / config.a) - config.c) / config.b else x / d
    }
}
