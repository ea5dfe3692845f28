/*
 * Adapts a two-argument function by casting its arguments to Activity and Boolean and passing them
 * on.
 */
package sessions;

import android.app.Activity;

public final class ActivityBooleanFunction implements sdk.dalnolio.io.d6.b_2 {
    @Override
    public Object apply(Object activity, Object bool) {
        return sdk.dalnolio.io.g9.c_2.b((Activity) activity, (Boolean) bool);
    }
}
