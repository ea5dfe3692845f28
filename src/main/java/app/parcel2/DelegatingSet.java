/*
 * An abstract set whose removeAll defers to P0.z0_2.r and whose retainAll rejects a null
 * collection before the AbstractSet logic runs.
 */
package app.parcel2;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class DelegatingSet extends AbstractSet {
    @Override
    public boolean removeAll(Collection collection) {
        return P0.z0_2.r(this, collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        collection.getClass();
        return super.retainAll(collection);
    }
}
