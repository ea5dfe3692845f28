/*
 * Two composable calls share this class, chosen by kind. Kind 0 forwards two Function1 callbacks
 * and a Set to MessageListKt.SelectionPicker. Any other kind forwards a String label, a Function1
 * and a Modifier to IncidentDetailFields.DetailField.
 */
package app.chat5;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TwoWayContentLambda implements Function2 {
    public final int kind;
    public final Object labelOrCallback;
    public final Object selectionsOrModifier;
    public final Function1 onChange;
    public final int changedFlags;

    /**
     * The (String, Function1, Modifier, int) overload sets kind 1, so labelOrCallback holds the
     * label and selectionsOrModifier holds the Modifier.
     */
    public TwoWayContentLambda(String label, Function1 onChange, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 1;
        this.labelOrCallback = label;
        this.onChange = onChange;
        this.selectionsOrModifier = modifier;
        this.changedFlags = i;
    }

    /**
     * The (Function1, Function1, Set, int) overload sets kind 0. The first Function1 is onChange,
     * and the second is kept in labelOrCallback and passed second to SelectionPicker.
     */
    public TwoWayContentLambda(Function1 onChange, Function1 labelOrCallback, Set selectionsOrModifier, int i) {
        this.kind = 0;
        this.onChange = onChange;
        this.labelOrCallback = labelOrCallback;
        this.selectionsOrModifier = selectionsOrModifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        T0.k_2 composer = (T0.k_2) obj;
        Integer intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                intValue.intValue();
                // Both branches set bit 0 on the stored flags before F0.l_2.f.
                int n = F0.l_2.f(this.changedFlags | 1);
                MessageListKt.SelectionPicker(
                        this.onChange, (Function1) this.labelOrCallback, (Set) this.selectionsOrModifier, composer, n);
                return Unit.INSTANCE;
            default:
                intValue.getClass();
                int n2 = F0.l_2.f(this.changedFlags | 1);
                String label = (String) this.labelOrCallback;
                Function1 onChange = this.onChange;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.selectionsOrModifier;
                com.solbetor.hcssmobile.incidents.detail.IncidentDetailFields.DetailField(label, onChange, modifier, composer, n2);
                return Unit.INSTANCE;
        }
    }
}
