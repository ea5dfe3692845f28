/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.Command, which no registry
 * serves: a slash command a channel offers.
 */
package io.getstream.chat.android.models

data class Command(
    val name: String,
    val description: String,
    val args: String,
    val set: String,
)
