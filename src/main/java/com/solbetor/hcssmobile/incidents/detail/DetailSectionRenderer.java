package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import Function1;
import Function2;
import Composer;
import Unit;

/**
 * Re-invokes AttachmentComposables.NotesField with the captured text and callback.
 */
public final class DetailSectionRenderer implements p_2 {
    public final String text;
    public final l_2 callback;
    public final int changedFlags;

    public DetailSectionRenderer(int changedFlags, String text, l_2 callback) {
        this.text = text;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before l_2.f, so a captured 0 is passed as 1.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AttachmentComposables.NotesField(this.text, this.callback, composer, iUpdateChangedFlags);
        return H_2.a;
    }
}
