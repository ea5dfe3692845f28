/*
 * Two-case result for constraints: a shared ConstraintsMet instance, or ConstraintsNotMet carrying
 * an int reason and compared by value.
 */
package app.constraints;

import strings.StringAppender;

public abstract class ConstraintState {
  public static final class ConstraintsMet extends ConstraintState {
    /**
     * ConstraintsMet keeps Object's identity equals, so a newly created instance would not equal
     * INSTANCE.
     */
    public static final ConstraintsMet INSTANCE;

    static {
      ConstraintsMet instance = new ConstraintsMet();
      INSTANCE = instance;
    }
  }

  public static final class ConstraintsNotMet extends ConstraintState {
    public final int reason;

    public ConstraintsNotMet(int reason) {
      this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
      if(this == other) {
        return true;
      }
      if(!(other instanceof ConstraintsNotMet)) {
        return false;
      }
      // Equality and hash use only reason, so two ConstraintsNotMet(3) objects are equal.
      return this.reason == ((ConstraintsNotMet) other).reason;
    }

    @Override
    public final int hashCode() {
      return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
      StringBuilder stringBuilder = new StringBuilder("ConstraintsNotMet(reason=");
      return StringAppender.append(this.reason, ')', stringBuilder);
    }
  }
}
