package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

import Function0;
import Function1;
import d1.t_2;
import d1.n_2;
import MutableState;
import app.model3.IncidentAttachment;
import android.net.Uri;
import java.util.ListIterator;
import Unit;

/**
 * Reports each uri, hands the list to onConfirm, clears it and resets isPending. onConfirm gets
 * the object that is cleared right after, so it must copy anything it keeps.
 */
public final class AttachmentsFlushAction2 implements a_2 {
    public final n_2 items;
    public final l_2 onConfirm;
    public final l_2 onItemRemoved;
    public final s0_2 isPending;

    public AttachmentsFlushAction2(n_2 items, l_2 onConfirm, l_2 onItemRemoved, s0_2 isPending) {
        this.items = items;
        this.onConfirm = onConfirm;
        this.onItemRemoved = onItemRemoved;
        this.isPending = isPending;
    }

    @Override
    public final Object invoke() {
        n_2 selectionSet = this.items;
        ListIterator it2 = selectionSet.listIterator();
        while (true) {
            t_2 selItr = (t_2) it2;
            // An empty list still reaches onConfirm, with no onItemRemoved calls.
            if (!selItr.hasNext()) {
                break;
            }
            Uri uri = ((IncidentAttachment) selItr.next()).uri;
            this.onItemRemoved.invoke(uri);
        }
        this.onConfirm.invoke(selectionSet);
        selectionSet.clear();
        this.isPending.setValue(Boolean.FALSE);
        return H_2.a;
    }
}
