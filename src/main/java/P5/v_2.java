/*
 * A deferred action: when a() runs, it starts the stored intent for a result from activity s with
 * request code A. A null intent does nothing.
 */
package P5;

import android.app.Activity;
import android.content.Intent;

public final class v_2 extends x_2 {
    public final Intent f;
    public final Activity s;
    public final int A;

    public v_2(Intent f, Activity s, int i) {
        this.f = f;
        this.s = s;
        this.A = i;
    }

    @Override
    public final void a() {
        Intent intent = this.f;
        if (intent != null) {
            s.startActivityForResult(intent, A);
        }
    }
}
