/*
 * Zero-argument action with two bodies chosen by variant. Variant 0 sets a MutableState target to
 * true. Any other variant invokes a Function1 target with DetailTab.NOTES.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import app.model3.NoteIndexPhrases;

import com.solbetor.hcssmobile.incidents.detail.DetailTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectNotesAction implements Function0 {
    public final int variant;
    public final Object target;

    public SelectNotesAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // target is cast to the type the chosen branch needs, and a mismatch throws
        // ClassCastException.
        Object target = this.target;
        // The variant selects which of the merged lambda bodies runs.
        switch (this.variant) {
            case 0:
                {
                    NoteIndexPhrases sample = NoteDialogsKt.sampleFirstIndex;
                    Boolean value = Boolean.TRUE;
                    ((MutableState) target).setValue(value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any variant besides 0, for example 1, passes the NOTES tab.
                    DetailTab tab = DetailTab.NOTES;
                    ((Function1) target).invoke(tab);
                    return Unit.INSTANCE;
                }
        }
    }
}
