/*
 * Glide key wrapping one long: equal ids mean equal keys, hashCode keeps the low 32 bits (ids 1
 * and 4294967297 share hash 1 yet differ), and the disk digest takes the id's big-endian bytes
 * within a 64-byte buffer.
 */
package app.filemanager;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class LongCacheKey implements com.bumptech.glide.load.Key {
    public final long cacheId;

    public LongCacheKey(long cacheId) {
        this.cacheId = cacheId;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ByteBuffer.allocate(64).putLong(this.cacheId).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LongCacheKey) {
            return this.cacheId == ((LongCacheKey) obj).cacheId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (int) this.cacheId;
    }
}
