/*
 * Takes a query string and a flag. For a non-null query it signals both paging items the same way
 * RefreshSignalAction does, then navigates, then stores the query in state.query. A null query
 * changes nothing.
 */
package app.chat5;

import android.os.Build;
import android.util.Log;

public final class SearchRefreshAction implements Xi.p_2 {
    public final w3.e_2 pagingA;
    public final w3.e_2 pagingB;
    public final t3.H_2 repository;
    public final ChannelSearchState state;

    public SearchRefreshAction(w3.e_2 pagingA, w3.e_2 pagingB, t3.H_2 navController, ChannelSearchState state) {
        this.pagingA = pagingA;
        this.pagingB = pagingB;
        this.repository = navController;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String query = (String) obj;
        // The flag is unboxed before the null check, so a null second argument throws
        // NullPointerException even when query is null.
        boolean isInChatScreen = ((Boolean) obj2).booleanValue();

        if (query != null) {
            w3.e_2[] pagingItems = {this.pagingA, this.pagingB};
            for (int i10 = 0; i10 < 2; i10++) {
                v3.s0_2 presenter = pagingItems[i10].c;
                presenter.getClass();
                if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                    Log.d("Paging", "Refresh signal received", null);
                }
                v3.N0_2 receiver = presenter.c;
                if (receiver != null) {
                    receiver.a();
                }
            }
            t3.l_2 navController = this.repository;
            // True goes to "selection" through t3.l_2.m; false calls k("message_list") with a
            // NavOptionsAction(0).
            if (isInChatScreen) {
                t3.l_2.m(navController, "selection", null, 6);
            } else {
                navController.k("message_list", new NavOptionsAction(0));
            }
            this.state.query.setValue(query);
        }
        return Ki.H_2.a;
    }
}
