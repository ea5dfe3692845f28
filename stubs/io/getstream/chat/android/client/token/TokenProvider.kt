/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.client.token.TokenProvider, which
 * no registry serves: hands the chat client the signed-in user's token.
 */
package io.getstream.chat.android.client.token

fun interface TokenProvider {
    fun loadToken(): String
}
