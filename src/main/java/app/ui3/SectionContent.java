/*
 * Recomposition entry shared by two callers, told apart by variant, which only the constructor
 * sets. The (boolean, Function1, Function3, int) constructor sets variant 0 and calls
 * ActionButtonsKt.visibilityToggle again. The (Function0, IncidentDetailViewModel, boolean, int)
 * constructor sets variant 1 and calls IncidentDetailScreenKt.IncidentDetailContent again. The
 * function and target fields have loose types and are cast back in each branch.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import com.solbetor.hcssmobile.incidents.detail.IncidentDetailScreenKt;
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SectionContent implements Function2 {
    public final int variant;
    /**
     * Holds a Function1 for variant 0 and a Function0 for variant 1.
     */
    public final Function function;
    /**
     * Holds a Function3 for variant 0 and an IncidentDetailViewModel for variant 1.
     */
    public final Object target;
    public final boolean flag;
    public final int changed;

    public SectionContent(Function0 function, IncidentDetailViewModel target, boolean flag, int changed) {
        this.variant = 1;
        this.function = function;
        this.target = target;
        this.flag = flag;
        this.changed = changed;
    }

    public SectionContent(boolean flag, Function1 function, Function3 target, int changed) {
        this.variant = 0;
        this.flag = flag;
        this.function = function;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0:
                {
                    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    Function1 function = (Function1) this.function;
                    Function3 target = (Function3) this.target;
                    ActionButtonsKt.visibilityToggle(this.flag, function, target, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            // Only variant 1 reaches here, since the two constructors set variant to either 0 or
            // 1.
            default:
                {
                    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    IncidentDetailScreenKt.IncidentDetailContent((Function0) this.function, (IncidentDetailViewModel) this.target, this.flag, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
