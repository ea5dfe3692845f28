/*
 * Casts one held object to two roles. As a Boolean consumer, it treats the object as the PDF host
 * fragment and calls five of its methods. As a token provider, it treats the object as the chat
 * manager and fetches a token.
 */
package app.chat6

import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2
import io.getstream.chat.android.client.token.TokenProvider
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException

// Serves both as a fragment callback and as the chat token provider, depending on what it holds.
internal class ChatRefreshCallback(
    private val manager: Any,
) : TokenProvider, Consumer<Boolean> {
    /**
     * Nothing runs on false. On true, an object of another type throws ClassCastException.
     */
    override fun accept(isSuccessful: Boolean) {
        if (isSuccessful) {
            val fragment = manager as PdfViewCtrlTabHostFragment2
            fragment.M1()
            fragment.Q1()
            fragment.H1()
            fragment.N1()
            fragment.K1()
        }
    }

    /**
     * Blocks on the user request. A failed response, a missing body or an IOException each yield
     * an empty string, while other exceptions propagate.
     */
    override fun loadToken(): String =
        try {
            val tokenResult =
                (manager as ChatClientManagerImpl).chatApi
                    .getUser()
                    .execute()
            val value = tokenResult.isSuccessful
            if (value) {
                tokenResult.body()?.token.orEmpty()
            } else {
                ""
            }
        } catch (t: IOException) {
            ""
        }
}
