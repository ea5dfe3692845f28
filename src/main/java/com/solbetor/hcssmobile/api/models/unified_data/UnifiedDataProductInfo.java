/*
 * Holds the two product flags, hasHeavyJob and hasSafety, as immutable booleans with value
 * equality against any UnifiedDataProductInfoBase.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.annotations.SerializedName;

public abstract class UnifiedDataProductInfo extends UnifiedDataProductInfoBase {

  public final boolean hasHeavyJob;

  public final boolean hasSafety;

  public UnifiedDataProductInfo(
      final boolean hasHeavyJob,
      final boolean hasSafety) {
    this.hasHeavyJob = hasHeavyJob;
    this.hasSafety = hasSafety;
  }

  @SerializedName("hasHeavyJob")
  @Override
  public final boolean hasHeavyJob() {
    return hasHeavyJob;
  }

  @SerializedName("hasSafety")
  @Override
  public final boolean hasSafety() {
    return hasSafety;
  }

  @Override
  public final String toString() {
    return "UnifiedDataProductInfo{"
        + "hasHeavyJob=" + hasHeavyJob + ", "
        + "hasSafety=" + hasSafety
        + "}";
  }

  @Override
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UnifiedDataProductInfoBase) {
      final UnifiedDataProductInfoBase that = (UnifiedDataProductInfoBase) o;
      // Only the two flags are compared, so any two instances with the same pair of values are
      // equal regardless of concrete class.
      return (this.hasHeavyJob == that.hasHeavyJob())
          && (this.hasSafety == that.hasSafety());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the two flags in order, so (true, false) and (false, true) hash differently. After the
    // first flag the value is 1001100 for true or 1001110 for false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.hasHeavyJob ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.hasSafety ? 1231 : 1237;
    return h$;
  }

}
