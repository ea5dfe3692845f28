/*
 * A single shared Key that writes no bytes into the disk-cache digest, so it never changes a
 * digest it is added to.
 */
package app.cachekey;

import keys.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
  public static final EmptySignature INSTANCE;

  static {
    EmptySignature emptySignature = new EmptySignature();
    INSTANCE = emptySignature;
  }

  @Override
  public final String toString() {
    return "EmptySignature";
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
  }
}
