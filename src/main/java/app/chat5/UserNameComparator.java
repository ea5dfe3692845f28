package app.chat5;

import io.getstream.chat.android.models.User;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders users by getName() through ComparisonsKt.compareValues. Elements that are not User throw ClassCastException.
 */
public final class UserNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        User u1 = (User) o1;
        User u2 = (User) o2;
        return ComparisonsKt.compareValues(u1.getName(), u2.getName());
    }
}
