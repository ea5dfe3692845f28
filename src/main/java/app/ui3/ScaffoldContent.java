package app.ui3;

import app.model3.NoteIndexPhrases;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a scaffold-style call with three content blocks built from the captured state. onBack
 * feeds both the top-level callback and the label content.
 */
public final class ScaffoldContent implements Xi.p_2 {
    public final List<NoteIndexPhrases> $actions;
    public final Xi.p_2<NoteIndexPhrases, Boolean, Ki.H_2> $bodyContent;
    public final boolean $enabled;
    public final T0.s0_2<Boolean> $checkedState;
    public final T0.s0_2<String> $textState;
    public final ArrayList $items;
    public final d1.n_2<NoteIndexPhrases> $listState;
    public final Xi.a_2<Ki.H_2> $onBack;

    public ScaffoldContent(Xi.a_2 onBack, T0.s0_2 textState, T0.s0_2 checkedState, boolean enabled, ArrayList items, List actions, Xi.p_2 bodyContent, d1.n_2 listState) {
        this.$onBack = onBack;
        this.$textState = textState;
        this.$checkedState = checkedState;
        this.$enabled = enabled;
        this.$items = items;
        this.$actions = actions;
        this.$bodyContent = bodyContent;
        this.$listState = listState;
    }

    @Override // Xi.p_2
    public final Object invoke(Object composerArg, Object flags) {
        T0.k_2 composer = (T0.k_2) composerArg;
        // Compose only when the composer cannot skip this group.
        if ((((Number) flags).intValue() & 3) != 2 || !composer.s()) {
            composer.I(372851543);
            boolean onBackChanged = composer.H(this.$onBack);
            Xi.a_2<Ki.H_2> onBack = this.$onBack;
            Object remembered = composer.f();
            // Reuse the stored forwarder unless onBack changed or the slot still holds the marker
            // value. That keeps the same callback object across recompositions.
            if (onBackChanged || remembered == T0.k_2.a_2.a) {
                remembered = new ActionForwarder(onBack);
                composer.A(remembered);
            }
            Xi.a_2 onBackCallback = (Xi.a_2) remembered;
            composer.z();
            b1.a_2 clickableLabel = b1.b_2.c(-1907351736, new ClickableLabelContent(this.$onBack), composer);
            b1.a_2 conditionalText = b1.b_2.c(642794436, new ConditionalTextContent(this.$textState, this.$checkedState, this.$enabled), composer);
            // The label goes second and the conditional text sixth; the issue list is built inline
            // from every captured list and state.
            P0.u_2.a(onBackCallback, clickableLabel, null, null, null, conditionalText, b1.b_2.c(-1940894493, new IssueListContent(this.$textState, this.$checkedState, this.$bodyContent, this.$listState, this.$items, this.$actions), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1769520, 0, 16284);
            return Ki.H_2.a;
        }
        // Skip branch: no content is emitted and the previous output is kept.
        composer.v();
        return Ki.H_2.a;
    }
}
