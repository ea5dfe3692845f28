/*
 * Reports the uri of each IncidentAttachment in items to onItemRemoved, in list order. It then
 * hands the whole list to onConfirm, empties that same list and writes FALSE into isPending. With
 * an empty list, onItemRemoved is never called, but onConfirm, the clear and the flag write still
 * run.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

import d1.t_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.model3.IncidentAttachment;
import android.net.Uri;
import java.util.ListIterator;

public final class AttachmentsFlushAction implements Function0 {
    public final n_2 items;
    public final Function1 onConfirm;
    public final Function1 onItemRemoved;
    public final MutableState isPending;

    public AttachmentsFlushAction(n_2 items, Function1 onConfirm, Function1 onItemRemoved, MutableState isPending) {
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
            if (!selItr.hasNext()) {
                break;
            }
            // An element that is not an IncidentAttachment throws ClassCastException here.
            // onConfirm is then skipped and both the list and isPending keep their values.
            Uri uri = ((IncidentAttachment) selItr.next()).uri;
            this.onItemRemoved.invoke(uri);
        }
        // onConfirm receives the list object itself, so any reference it keeps is emptied by the
        // clear on the next line.
        this.onConfirm.invoke(selectionSet);
        selectionSet.clear();
        this.isPending.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
