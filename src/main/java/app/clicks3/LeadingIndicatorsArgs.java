/*
 * Reads the "leadingIndicators" Serializable from a Bundle, or null when it is absent; noop does
 * nothing.
 */
package app.clicks3;

import android.os.Bundle;

import java.io.Serializable;

public final class LeadingIndicatorsArgs {
  public static void noop() {}

  public static Serializable getLeadingIndicators(Bundle source) {
    return source.getSerializable("leadingIndicators", Serializable.class);
  }
}
