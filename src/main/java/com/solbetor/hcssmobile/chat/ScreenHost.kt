package com.solbetor.hcssmobile.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The chat activity's whole screen: the loading indicator container around the chat scaffold,
 * whose compiled body is [ChatScreenHost].
 */
@Composable
fun ScreenHost(activity: ChatActivity) {
    ChatScreenHost(activity).invoke(currentComposer, 0)
}
