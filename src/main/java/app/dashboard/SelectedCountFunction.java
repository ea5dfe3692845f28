/*
 * Counts the transactions in a list whose getReady is true and returns the count boxed as an
 * Integer.
 */
package app.dashboard;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import transaction.SendableTransaction;

public final class SelectedCountFunction implements Function1 {
    @Override
    public Object invoke(Object transactions) {
        List<SendableTransaction> list = (List<SendableTransaction>) transactions;

        // Count the selected items; -1 when there is no list.
        int size;
        if (list != null) {
            ArrayList<SendableTransaction> selected = new ArrayList<>();
            for (SendableTransaction transaction : list) {
                // The test is getReady, not the selected field that SendAllContinuation filters
                // on; an empty list gives 0, and three transactions with two ready give 2.
                if (transaction.getReady()) {
                    selected.add(transaction);
                }
            }
            // The ready items are gathered into a list only so that its size can be taken.
            size = selected.size();
        } else {
            size = -1;
        }
        return size;
    }
}
