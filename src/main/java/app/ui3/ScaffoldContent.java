/*
 * Composable body that builds a screen from one call to P0.u_2.a, passing a remembered back
 * callback, a clickable label, conditional text and an issue list. The text and checked states are
 * the same objects handed to ConditionalTextContent and IssueListContent, so a change made through
 * either one is seen by both on the next composition.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.model3.NoteIndexPhrases;

import java.util.ArrayList;
import java.util.List;

public final class ScaffoldContent implements Function2 {
    public final List<NoteIndexPhrases> $actions;
    public final Function2<NoteIndexPhrases, Boolean, Unit> $bodyContent;
    public final boolean $enabled;
    public final MutableState<Boolean> $checkedState;
    public final MutableState<String> $textState;
    public final ArrayList $items;
    public final androidx.compose.runtime.snapshots.SnapshotStateList<NoteIndexPhrases> $listState;
    public final Function0<Unit> $onBack;

    /**
     * Parameter order differs from field order, so callers must pass onBack, textState,
     * checkedState, enabled, items, actions, bodyContent and listState in that order.
     */
    public ScaffoldContent(Function0 onBack, MutableState textState, MutableState checkedState, boolean enabled, ArrayList items, List actions, Function2 bodyContent, androidx.compose.runtime.snapshots.SnapshotStateList listState) {
        this.$onBack = onBack;
        this.$textState = textState;
        this.$checkedState = checkedState;
        this.$enabled = enabled;
        this.$items = items;
        this.$actions = actions;
        this.$bodyContent = bodyContent;
        this.$listState = listState;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // Compose only when the composer cannot skip this group.
        if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(372851543);
            boolean onBackChanged = composer.changed(this.$onBack);
            Function0<Unit> onBack = this.$onBack;
            Object remembered = composer.rememberedValue();
            // The ActionForwarder is rebuilt only on the first composition or when $onBack
            // changed, so otherwise P0.u_2.a keeps getting the same callback instance.
            if (onBackChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionForwarder(onBack);
                composer.updateRememberedValue(remembered);
            }
            Function0 onBackCallback = (Function0) remembered;
            composer.endReplaceGroup();
            // The label lambda captures the raw $onBack and not the remembered forwarder; each
            // b1.b_2.c call uses its own fixed key.
            ComposableLambdaImpl clickableLabel = b1.b_2.c(-1907351736, new ClickableLabelContent(this.$onBack), composer);
            ComposableLambdaImpl conditionalText = b1.b_2.c(642794436, new ConditionalTextContent(this.$textState, this.$checkedState, this.$enabled), composer);
            P0.u_2.a(onBackCallback, clickableLabel, null, null, null, conditionalText, b1.b_2.c(-1940894493, new IssueListContent(this.$textState, this.$checkedState, this.$bodyContent, this.$listState, this.$items, this.$actions), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1769520, 0, 16284);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
