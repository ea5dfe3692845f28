/*
 * Takes one Boolean argument. On true it starts TakePhotoCoroutine on scope with onSuccess and
 * navigator; on false it does nothing. Both return Ki.H_2.a.
 */
package app.chat5;

import app.parcel2.m9_2;

public final class ConditionalLaunch implements Xi.l_2 {
    public final uk.f_2 scope;
    public final Xi.a_2 onSuccess;
    public final g.i_2 navigator;

    public ConditionalLaunch(uk.f_2 scope, Xi.a_2 onSuccess, g.i_2 navigator) {
        this.scope = scope;
        this.onSuccess = onSuccess;
        this.navigator = navigator;
    }

    @Override // Xi.l_2
    public final Object invoke(Object granted) {
        // Because of unboxing, a null argument throws NullPointerException.
        if ((Boolean) granted) {
            TakePhotoCoroutine block = new TakePhotoCoroutine(this.onSuccess, this.navigator, null);
            m9_2.e(this.scope, null, null, block, 3);
        }
        return Ki.H_2.a;
    }
}
