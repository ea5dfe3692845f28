/*
 * Part of the stand-in for the PDF SDK (the renamed PDFNet SDK, which no registry serves): the SDK
 * reaches its documents, pages, elements, fonts, colours and graphics states through numeric
 * handles; here each handle names a plain Java object in this table.
 */
package com.soldebex.pdf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Handles {
    private static final Map<Long, Object> objects = new ConcurrentHashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(1);

    private Handles() {
    }

    static long register(Object object) {
        long handle = nextHandle.getAndIncrement();
        objects.put(handle, object);
        return handle;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(long handle) {
        return (T) objects.get(handle);
    }
}
