package com.solbetor.hcssmobile.chat

import android.os.Bundle
import androidx.activity.compose.setContent
import app.chat5.GeneratedComponentActivity
import composition.CompositionLocals
import sizing.WindowSizes

class ChatActivity : GeneratedComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val activity = this
            // Window size is provided here so ScreenHost and everything below it can read it from
            // the composition.
            CompositionLocals.provide(WindowSizes.of(activity)) {
                ScreenHost(activity)
            }
        }
    }
}
