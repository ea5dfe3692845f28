/*
 * Immutable LabeledCode that rejects a null code or description and compares by all three fields.
 */
package model;

public final class LabeledCodeValue extends LabeledCode {
    private final String code;
    private final String description;
    private final long timestamp;

    public LabeledCodeValue(String code, String description, long timestamp) {
        // A null code throws before the description is checked, so the message names the first
        // null field found.
        if (code == null) {
            throw new NullPointerException("Null code");
        } else {
            this.code = code;
            if (description == null) {
                throw new NullPointerException("Null description");
            } else {
                this.description = description;
                this.timestamp = timestamp;
            }
        }
    }

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            // Any LabeledCode can be equal to this one, since the comparison goes through its
            // getters. The timestamp must match exactly.
            if (obj instanceof LabeledCode) {
                LabeledCode o = (LabeledCode)obj;
                return this.code.equals(o.getCode()) && this.description.equals(o.getDescription()) && this.timestamp == o.getTimestamp();
            }
            return false;
        }
    }

    public int hashCode() {
        // Each field is XORed in, then the result is multiplied by 1000003. The timestamp's high
        // and low halves are XORed, so (1L << 32) | 1 contributes 0.
        int h = this.code.hashCode() ^ 1000003;
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= (int)(this.timestamp >>> 32 ^ this.timestamp);
        return h;
    }
}
