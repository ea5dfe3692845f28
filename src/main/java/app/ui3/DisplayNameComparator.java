/*
 * Comparator over EmployeeSelectionItem. It orders by description when the sortByDescription state
 * holds true and by displayName otherwise, then passes the two chosen strings to J4.a_2.e for the
 * result.
 */
package app.ui3;

import java.util.Comparator;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class DisplayNameComparator<T> implements Comparator {
    public final MutableState sortByDescription;

    public DisplayNameComparator(MutableState sortByDescription) {
        this.sortByDescription = sortByDescription;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        EmployeeSelectionItem employeeSelectionItem = (EmployeeSelectionItem) obj;
        int zeroId = EmployeeScreens.ZERO_ID;
        State state = this.sortByDescription;
        // Both arguments must be EmployeeSelectionItem instances, or the casts throw
        // ClassCastException. The state must hold a non-null Boolean.
        String str = ((Boolean) state.getValue()).booleanValue() ? employeeSelectionItem.description : employeeSelectionItem.displayName;
        EmployeeSelectionItem employeeSelectionItem2 = (EmployeeSelectionItem) obj2;
        return J4.a_2.e(str, ((Boolean) state.getValue()).booleanValue() ? employeeSelectionItem2.description : employeeSelectionItem2.displayName);
    }
}
