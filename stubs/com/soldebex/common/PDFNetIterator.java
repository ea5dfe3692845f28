/*
 * Stands in for the PDF SDK's iterator base (com.soldebex.common.PDFNetIterator, the renamed PDFNet
 * SDK, which no registry serves): the SDK's iterators are reached through handles, kept here in a
 * table of the live iterators.
 */
package com.soldebex.common;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class PDFNetIterator {
    private static final Map<Long, Iterator<?>> iterators = new ConcurrentHashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(1);

    /** Gives an iterator its handle. */
    public static long register(Iterator<?> iterator) {
        long handle = nextHandle.getAndIncrement();
        iterators.put(handle, iterator);
        return handle;
    }

    /** Whether the iterator of this handle has another element; a finished one lets go of it. */
    public static boolean HasNext(long handle) {
        Iterator<?> iterator = iterators.get(handle);
        if (iterator != null && iterator.hasNext()) {
            return true;
        }
        iterators.remove(handle);
        return false;
    }
}
