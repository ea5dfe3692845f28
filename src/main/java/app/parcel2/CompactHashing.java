/*
 * Static helpers for a chained hash table. Each bucket holds a 1-based index into parallel
 * entries, keys and values arrays, and 0 marks an empty bucket or the end of a chain. createTable
 * picks a byte[], short[] or int[] bucket table from the size, and getEntry and setEntry hide
 * which one it is. Each entries word packs hash bits above mask with the next link below it, and
 * removeEntry uses both to walk and relink a chain.
 */
package app.parcel2;

import app.chat.ui2.StringUtil;
import app.equality.Equivalence;
import app.view.ViewCallbacks;

public final class CompactHashing {

    // Unlinks the matching entry from its bucket chain; returns its index or -1 if absent.
    public static int removeEntry(Object key, Object value, int mask,
            Object table, int[] entries, Object[] keys, Object[] values) {

        int hash = ViewCallbacks.smearHash(key);
        int index = hash & mask;
        int entry = getEntry(index, table);
        if (entry == 0) return -1;

        // With mask 0xFF and hash 0x1234, the bucket is 0x34 and the prefix is 0x1200, so entries
        // whose high bits differ are skipped before the key is compared.
        int hashPrefix = hash & ~mask;
        int prevEntry = -1;

        for (;;) {
            int offset = entry - 1;
            int word = entries[offset];
            int next = word & mask;

            if ((word & ~mask) == hashPrefix
                    && Equivalence.matches(key, keys[offset])
                    && (values == null || Equivalence.matches(value, values[offset]))) {

                if (prevEntry == -1) {
                    setEntry(index, next, table);
                } else {
                    // Keeps the previous entry's own hash prefix and replaces only its link, which
                    // splices the removed entry out of the chain.
                    entries[prevEntry] = (entries[prevEntry] & ~mask) | (next & mask);
                }
                return offset;
            }

            if (next == 0) return -1;
            prevEntry = offset;
            entry = next;
        }
    }

    public static int getEntry(int index, Object table) {
        if (table instanceof byte[]) {
            // Masking reads stored bytes and shorts as unsigned, so a byte table yields links 0 to
            // 255 instead of negative numbers.
            return ((byte[]) table)[index] & 0xFF;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        } else {
            return ((int[]) table)[index];
        }
    }

    public static Object createTable(int size) {
        if (size >= 2 && size <= (1 << 30) && Integer.highestOneBit(size) == size) {
            if (size <= (1 << Byte.SIZE))  return new byte[size];
            if (size <= (1 << Short.SIZE)) return new short[size];
            return new int[size];
        }
        throw new IllegalArgumentException(StringUtil.concat(
                size, "must be power of 2 between 2^1 and 2^30: "));
    }

    public static void setEntry(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }
}
