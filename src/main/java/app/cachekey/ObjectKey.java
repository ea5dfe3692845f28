/*
 * Wraps a non-null object as a cache Key whose equality, hash and digest bytes all come from that
 * object.
 */
package app.cachekey;

import checks.Preconditions;

import keys.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
  public final Object object;

  public ObjectKey(Object object) {
    super();
    // Rejecting null here lets equals, hashCode and updateDiskCacheKey dereference object without
    // checks.
    Preconditions.checkNotNull(object, "Argument must not be null");
    this.object = object;
  }

  @Override
  public final boolean equals(Object obj) {
    if(obj instanceof ObjectKey) {
      return this.object.equals(((ObjectKey) obj).object);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.object.hashCode();
  }

  @Override
  public final String toString() {
    return "ObjectKey{object=" + this.object + "}";
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    // Digests only the toString text in Key.CHARSET, so objects with equal strings give equal disk
    // keys even when equals differs.
    messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
  }
}
