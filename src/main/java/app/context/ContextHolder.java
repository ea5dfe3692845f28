package app.context;

import android.content.Context;

/**
 * A simple holder class for an Android context.
 */
public final class ContextHolder {
  /**
   * Set once in the constructor; null is not checked.
   */
  public final Context context;

  /**
   * Constructs a new ContextHolder with the given context.
   *
   * @param context The context to hold
   */
  public ContextHolder(Context context) {
    this.context = context;
  }
}
