/*
 * Compose restart callback that reruns ChannelOptionsList.Content with a stored item list, click
 * handler and modifier.
 */
package app.chat.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChannelListComposable implements Function2<Composer, Integer, Unit> {

    public final List $items;

    public final int $$changed;

    public final Function1 $onItemClick;

    public final androidx.compose.ui.d_2 $modifier;

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The int argument is ignored; $$changed with its lowest bit set is passed through
        // updateChangedFlags.
        ChannelOptionsList.Content(this.$items, this.$onItemClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }

    /**
     * List and Function1 are raw types, so element and argument types are not checked here.
     */
    public ChannelListComposable(List list, Function1 function1, androidx.compose.ui.d_2 modifier, int i) {
        this.$items = list;
        this.$onItemClick = function1;
        this.$modifier = modifier;
        this.$$changed = i;
    }

}
