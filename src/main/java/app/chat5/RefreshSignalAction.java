/*
 * When repository.n() returns false, it runs only onFallback. Otherwise it walks the two w3.e_2
 * items, may log at DEBUG under the "Paging" tag, and calls a() on each presenter's v3.N0_2
 * receiver when one exists.
 */
package app.chat5;

import android.os.Build;
import android.util.Log;

public final class RefreshSignalAction implements Xi.a_2 {
    public final t3.H_2 repository;
    public final Xi.a_2 onFallback;
    public final w3.e_2 first;
    public final w3.e_2 second;

    public RefreshSignalAction(t3.H_2 repository, Xi.a_2 onFallback, w3.e_2 first, w3.e_2 second) {
        this.repository = repository;
        this.onFallback = onFallback;
        this.first = first;
        this.second = second;
    }

    @Override // Xi.a_2
    public final Object invoke() {
        if (!this.repository.n()) {
            this.onFallback.invoke();
        } else {
            w3.e_2[] pagingItems = {this.first, this.second};
            for (int i10 = 0; i10 < 2; i10++) {
                v3.s0_2 presenter = pagingItems[i10].c;
                presenter.getClass();
                // 3 equals Log.DEBUG; logging needs both a non-null Build.ID and that level
                // enabled for the tag.
                if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                    Log.d("Paging", "Refresh signal received", null);
                }
                v3.N0_2 receiver = presenter.c;
                // A null receiver is skipped, so that item is left untouched.
                if (receiver != null) {
                    receiver.a();
                }
            }
        }
        return Ki.H_2.a;
    }
}
