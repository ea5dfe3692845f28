package app.clicks3;

import android.os.Bundle;

import com.solbetor.hcssmobile.businessobjects.NearMissRecord;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.spec.EdECPoint;

public final class NearMissRecordHelper {
  /**
   * A stored value that is not a NearMissRecord yields null, as does a missing key.
   */
  public static Serializable getNearMissRecord(Bundle source) {
    return (Serializable) source.getSerializable(
        "nearMissRecord", NearMissRecord.class);
  }

  /**
   * xOdd tells whether the x coordinate is odd; y is the full coordinate.
   */
  public static EdECPoint newEdECPoint(boolean xOdd, BigInteger y) {
    return new EdECPoint(xOdd, y);
  }
}
