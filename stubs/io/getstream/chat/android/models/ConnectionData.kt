/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.ConnectionData, which no
 * registry serves: the user a connect call connected and its connection id.
 */
package io.getstream.chat.android.models

data class ConnectionData(val user: User, val connectionId: String)
