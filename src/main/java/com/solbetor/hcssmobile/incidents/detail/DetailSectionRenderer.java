package com.solbetor.hcssmobile.incidents.detail;

import Xi.l_2;
import Xi.p_2;
import T0.k_2;
import Ki.H_2;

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
        int iUpdateChangedFlags = F0.l_2.f(this.changedFlags | 1);
        AttachmentComposables.NotesField(this.text, this.callback, composer, iUpdateChangedFlags);
        return H_2.a;
    }
}
