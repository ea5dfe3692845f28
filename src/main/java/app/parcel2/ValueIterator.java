/*
 * Turns an iterator over map entries into one over their values; hasNext and remove pass straight
 * through to the wrapped iterator.
 */
package app.parcel2;

import java.util.Iterator;
import java.util.Map;

public abstract class ValueIterator implements Iterator {
    public final Iterator delegate;

    public ValueIterator(Iterator it) {
        // The getClass() call throws a NullPointerException at construction if the iterator is
        // null, instead of on first use.
        it.getClass();
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return ((Map.Entry) this.delegate.next()).getValue();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
