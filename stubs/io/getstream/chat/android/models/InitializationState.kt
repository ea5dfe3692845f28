/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.InitializationState, which
 * no registry serves: whether the client has a user set.
 */
package io.getstream.chat.android.models

enum class InitializationState {
    COMPLETE,
    INITIALIZING,
    NOT_INITIALIZED,
}
