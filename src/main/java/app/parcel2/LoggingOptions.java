/*
 * Immutable ConfigSource holding a library name, a flag and an int event type. getName, isEnabled
 * and getPriority expose them, and equals and hashCode are built from them.
 */
package app.parcel2;

import app.format.IntFieldStringHelper;

public final class LoggingOptions extends ConfigSource {

    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    /**
     * libraryName must be non-null, because equals and hashCode call methods on it directly.
     */
    public LoggingOptions(String libraryName, int firelogEventType) {
        this.libraryName = libraryName;
        // Set unconditionally, so every instance reports isEnabled() as true.
        this.enableFirelog = true;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final int getPriority() {
        return firelogEventType;
    }

    @Override
    public final String getName() {
        return libraryName;
    }

    @Override
    public final boolean isEnabled() {
        return enableFirelog;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // Accepts any ConfigSource, not just LoggingOptions, comparing through the three getters,
        // so a different implementation with equal values counts as equal.
        if (o instanceof ConfigSource) {
            ConfigSource other = (ConfigSource) o;
            return libraryName.equals(other.getName())
                && enableFirelog == other.isEnabled()
                && firelogEventType == other.getPriority();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = libraryName.hashCode();
        // Mixes in each component with the multiplier 1000003. The flag contributes 1231 when true
        // and 1237 when false, and the event type is XORed in last without a further multiply.
        result = (result ^ 1000003) * 1000003;
        result = (result ^ (true == enableFirelog ? 1231 : 1237)) * 1000003;
        result ^= firelogEventType;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=")
                .append(libraryName)
                .append(", enableFirelog=")
                .append(enableFirelog)
                .append(", firelogEventType=");
        return IntFieldStringHelper.appendIntAndClose("}", firelogEventType, sb);
    }
}
