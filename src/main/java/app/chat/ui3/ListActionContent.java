/*
 * Stores an action callback and an item list and replays ChannelInfoComponents.optionsMenu with
 * them when invoked with a Composer.
 */
package app.chat.ui3;

import java.util.List;

import functions.Function1;
import functions.Function2;

import runtime.Composer;

import flags.DateConverter;

import lang.Unit;

public final class ListActionContent implements Function2 {
    public final Function1 onAction;
    public final int changed;
    public final List items;

    public ListActionContent(int changed, Function1 onAction, List items) {
        this.onAction = onAction;
        this.items = items;
        this.changed = changed;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // optionsMenu takes the processed flags first and the Composer second, an order different
        // from this constructor's. changed | 1 turns 0 into 1.
        ChannelInfoComponents.optionsMenu(DateConverter.updateChangedFlags(this.changed | 1), (Composer) obj, this.onAction, this.items);
        return Unit.INSTANCE;
    }
}
