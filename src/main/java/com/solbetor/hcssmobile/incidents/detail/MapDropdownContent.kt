/*
 * Shows FormsContent for sampleForms with remembered callbacks. It serves as the dropdown slot of
 * the form section scaffold.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.chat5.ChannelUserOrLongLambda
import app.chat5.ChatNullaryActionSwitch
import app.chat5.ChatUserOrLongLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object MapDropdownContent {
    @Composable
    fun Content() {
        val anonfun1 = remember { ChatNullaryActionSwitch(1) }
        val anonfun2 = remember { ChatUserOrLongLambda(1) }
        val anonfun3 = remember { ChannelUserOrLongLambda(1) }
        // All three callbacks are remembered without keys, so FormsContent receives the same
        // instances on each recomposition.
        FormsContent(sampleForms, anonfun1 as () -> Unit, anonfun2, anonfun3, true)
    }
}
