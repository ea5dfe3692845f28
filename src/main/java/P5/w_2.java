/*
 * Works like v_2 but launches through the stored O5.f_2 with the fixed request code 2. s is kept
 * as an Object and cast back inside a().
 */
package P5;

import android.content.Intent;

public final class w_2 extends x_2 {
    public final Intent f;
    public final Object s;

    public w_2(Intent f, O5.f_2 s) {
        this.f = f;
        this.s = s;
    }

    @Override
    public final void a() {
        Intent intent = this.f;
        if (intent != null) {
            ((O5.f_2) s).startActivityForResult(intent, 2);
        }
    }
}
