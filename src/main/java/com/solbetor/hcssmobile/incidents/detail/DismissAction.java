/*
 * Dismiss callback that reports $text to $onDismiss and then hides the dialog by setting
 * $dialogVisible to false.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class DismissAction implements Function0 {
    public final Function1 $onDismiss;
    public final String $text;
    public final MutableState $dialogVisible;

    /**
     * The arguments arrive as state, callback, text, which is not the order the fields are
     * declared in.
     */
    public DismissAction(MutableState mutableState, Function1 function1, String str) {
        this.$onDismiss = function1;
        this.$text = str;
        this.$dialogVisible = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$onDismiss.invoke(this.$text);
        // This runs after the callback, so if $onDismiss throws, the dialog stays visible.
        this.$dialogVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
