/*
 * Hosts the chat screen in Compose and provides the window size class computed from this activity
 * to everything under ScreenHost.
 */
package com.solbetor.hcssmobile.chat

import android.os.Bundle
import androidx.activity.compose.setContent
import app.chat5.GeneratedComponentActivity
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.LocalWindowSizeClass

class ChatActivity : GeneratedComponentActivity() {
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The setContent lambda has no receiver, so this is still the activity.
            val activity = this
            // The size class is provided through LocalWindowSizeClass, so descendants can read it
            // without it being passed down as a parameter.
            CompositionLocalProvider(LocalWindowSizeClass provides calculateWindowSizeClass(activity)) {
                ScreenHost(activity)
            }
        }
    }
}
