/*
 * Int key wrapper used as a value: equals requires an equal key, and hashCode mixes the key with a
 * fixed false and two nulls, so equal keys hash alike.
 */
package app.model;

import P5.m;

import java.util.Arrays;

public final class ItemKey {
    public final int key;

    public ItemKey(int k) {
        key = k;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ItemKey)) return false;
        return key == ((ItemKey) obj).key
                && m.a(null, null)
                && m.a(null, null);
    }

    @Override
    public final int hashCode() {
        Object[] elements = {Integer.valueOf(key), Boolean.FALSE, null, null};
        return Arrays.hashCode(elements);
    }
}
