/*
 * Immutable value of four network flags, with equals, hashCode and toString covering all four in
 * the same fixed order.
 */
package app.constraints;

import strings.StringAppender;

public final class NetworkState {
  public final boolean isConnected;
  public final boolean isMetered;
  public final boolean isNotRoaming;
  public final boolean isValidated;

  /**
   * Parameters run connected, validated, metered, not-roaming, which is not the field declaration
   * order, so callers must match them by position.
   */
  public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
    super();
    this.isConnected = isConnected;
    this.isValidated = isValidated;
    this.isMetered = isMetered;
    this.isNotRoaming = isNotRoaming;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof NetworkState)) {
      return false;
    }
    if(this.isConnected != ((NetworkState) other).isConnected) {
      return false;
    }
    if(this.isValidated != ((NetworkState) other).isValidated) {
      return false;
    }
    if(this.isMetered != ((NetworkState) other).isMetered) {
      return false;
    }
    return this.isNotRoaming == ((NetworkState) other).isNotRoaming;
  }

  @Override
  public final int hashCode() {
    // Standard 31-multiplier hash over the flags taken as 0 or 1. All false gives 0. All true runs
    // 1, 32, 993, 30784.
    int i = this.isConnected ? 1 : 0;
    i = 31 * i + (this.isValidated ? 1 : 0);
    i = 31 * i + (this.isMetered ? 1 : 0);
    return 31 * i + (this.isNotRoaming ? 1 : 0);
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("NetworkState(isConnected=");
    stringBuilder.append(this.isConnected);
    stringBuilder.append(", isValidated=");
    stringBuilder.append(this.isValidated);
    stringBuilder.append(", isMetered=");
    stringBuilder.append(this.isMetered);
    stringBuilder.append(", isNotRoaming=");
    return StringAppender.append(this.isNotRoaming, ')', stringBuilder);
  }
}
