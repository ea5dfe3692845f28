/*
 * Pairs an int version with an inner Key, so the same inner key under a different version gives a
 * distinct memory and disk cache key.
 */
package app.cachekey;

import keys.Key;

import hashing.HashUtil;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class VersionedKey implements Key {
  public final Key key;
  public final int version;

  public VersionedKey(int version, Key key) {
    super();
    this.version = version;
    this.key = key;
  }

  @Override
  public final boolean equals(Object obj) {
    boolean isVersionedKey = obj instanceof VersionedKey;
    boolean result = false;
    if(!isVersionedKey) {
      return false;
    }
    Object key = ((VersionedKey) obj).key;
    int version = ((VersionedKey) obj).version;
    // Both the version and the inner key must match; for example, versions 1 and 2 over equal keys
    // are unequal.
    if(this.version == version && this.key.equals(key)) {
      result = true;
    }
    return result;
  }

  @Override
  public final int hashCode() {
    return HashUtil.hash(this.version, this.key);
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    this.key.updateDiskCacheKey(messageDigest);
    // The version is appended after the inner key's bytes as four big-endian bytes, ByteBuffer's
    // default order, so version 1 adds 00 00 00 01.
    messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
  }
}
