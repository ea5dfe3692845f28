/*
 * Comparator that, for kind 0, compares Messages by their createdAt values and, for any other
 * kind, compares TimeCardRelation.ResourceWithDetails entries by their resource sortKey, in both
 * cases through J4.a_2.e.
 */
package sorting;

import app.timecard.TimeCardRelation;

import io.getstream.chat.android.models.Message;

import java.util.Comparator;

public final class ByCreatedAtComparator implements Comparator {
    public final int kind;

    public ByCreatedAtComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (kind) {
            case 0:
                return J4.a_2.e(((Message) lhs).getCreatedAt(), ((Message) rhs).getCreatedAt());
            default:
                return J4.a_2.e(((TimeCardRelation.ResourceWithDetails) lhs).resource.sortKey, ((TimeCardRelation.ResourceWithDetails) rhs).resource.sortKey);
        }
    }
}
