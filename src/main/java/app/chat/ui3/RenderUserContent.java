/*
 * Stores a user, a click callback and an enabled flag, and repeats MemberComposables.MemberRow
 * with them when invoked with a Composer.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.User;

import functions.Function1;
import functions.Function2;

import runtime.Composer;

import flags.DateConverter;

import lang.Unit;

public final class RenderUserContent implements Function2 {
    public final int changed;
    public final boolean isEnabled;
    public final Function1 onClick;
    public final User user;

    public RenderUserContent(User user, Function1 onClick, boolean isEnabled, int changed) {
        this.user = user;
        this.onClick = onClick;
        this.isEnabled = isEnabled;
        this.changed = changed;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed, so null throws; changed | 1 sets the low bit, so 4
        // becomes 5 before updateChangedFlags.
        MemberComposables.MemberRow(this.user, this.onClick, this.isEnabled, (Composer) obj, DateConverter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
