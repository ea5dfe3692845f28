/*
 * Two static helpers: one builds a fresh LineBreakConfig.Builder on each call, and one reads
 * "potentialSifOptions" from a Bundle, or null when it is absent.
 */
package app.clicks3;

import android.graphics.text.LineBreakConfig;
import android.os.Bundle;

import java.io.Serializable;

public final class PotentialSifOptionsHelper {
  public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
    return new LineBreakConfig.Builder();
  }

  public static Serializable getPotentialSifOptions(Bundle source) {
    return source.getSerializable("potentialSifOptions", Serializable.class);
  }
}
