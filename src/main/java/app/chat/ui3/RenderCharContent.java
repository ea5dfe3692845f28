/*
 * Stores one character and replays MemberComposables.InitialHeader with it whenever invoked with a
 * Composer.
 */
package app.chat.ui3;

import functions.Function2;

import runtime.Composer;

import flags.DateConverter;

import lang.Unit;

public final class RenderCharContent implements Function2 {
    public final int changed;
    public final char symbol;

    public RenderCharContent(char symbol, int changed) {
        this.symbol = symbol;
        this.changed = changed;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument is unboxed and ignored, so null throws; changed | 1 turns 0 into 1.
        MemberComposables.InitialHeader(this.symbol, (Composer) obj, DateConverter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
