/*
 * Runs one of two composables again during Compose recomposition, picked by kind. Kind 0 calls
 * DiaryDao.SizedContentBox and any other kind calls ChannelDialogs.LeaveChannelDialog. The untyped
 * spec and value fields are cast to each target's parameter types at call time.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.chat.ui3.ChannelDialogs;
import app.chat.ui3.LeaveChannelAction;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SizedContent implements Function2 {
    public final int $$changed;
    public final Function0<Unit> $content;
    public final int kind;
    public final Function spec;
    public final Object value;

    /**
     * kind is the last constructor argument and the changed flags come just before it. Swapping
     * them would select the wrong composable and treat the flags as a kind.
     */
    public SizedContent(Function0 function0, Function function, Object obj, int i, int i2) {
        this.kind = i2;
        this.$content = function0;
        this.spec = function;
        this.value = obj;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0: {
                num.intValue();
                // For kind 0, spec must be a Function1 and value a Modifier, or the casts throw
                // ClassCastException.
                DiaryDao.SizedContentBox(this.$content, (Function1) this.spec, (Modifier) this.value, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                num.intValue();
                // For any other kind, spec must be a Function0 and value a LeaveChannelAction.
                ChannelDialogs.LeaveChannelDialog(this.$content, (Function0) this.spec, (LeaveChannelAction) this.value, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
