package app.clicks3;

import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.StaticLayout;

import java.io.Serializable;

public final class CommitmentOptionsHelper {
  /**
   * Returns null when the key is absent; Serializable.class matches any value.
   */
  public static Serializable getCommitmentOptions(Bundle source) {
    return source.getSerializable("commitmentOptions", Serializable.class);
  }

  /**
   * Both the builder method and LineBreakConfig require API 33 or later.
   */
  public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
    builder.setLineBreakConfig(lineBreakConfig);
  }
}
