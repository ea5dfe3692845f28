/*
 * Re-runs AttachmentComposables.NotesField with the captured text and callback on the Composer it
 * receives.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DetailSectionRenderer implements Function2 {
    public final String text;
    public final Function1 callback;
    public final int changedFlags;

    /**
     * changedFlags comes first in the constructor, ahead of text and callback, unlike both the
     * field order and the NotesField call.
     */
    public DetailSectionRenderer(int changedFlags, String text, Function1 callback) {
        this.text = text;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before Function1.f, so a captured 0 is passed as 1.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // A null or non-Integer second argument throws when unboxed above. Its value is never
        // used.
        AttachmentComposables.NotesField(this.text, this.callback, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
