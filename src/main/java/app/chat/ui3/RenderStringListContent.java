/*
 * Holds a title and a list and replays ChannelHeaderKt.TypingIndicator with them whenever invoked
 * with a Composer.
 */
package app.chat.ui3;

import java.util.List;

import functions.Function2;

import runtime.Composer;

import flags.DateConverter;

import lang.Unit;

public final class RenderStringListContent implements Function2 {
    public final int changed;
    public final List items;
    public final String title;

    public RenderStringListContent(String title, int changed, List items) {
        this.title = title;
        this.items = items;
        this.changed = changed;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument was unboxed and discarded, so null throws. Setting bit 0 here turns
        // 2 into 3 before updateChangedFlags.
        int changedInstance = DateConverter.updateChangedFlags(this.changed | 1);
        ChannelHeaderKt.TypingIndicator(this.title, this.items, (Composer) obj, changedInstance);
        return Unit.INSTANCE;
    }
}
