/*
 * Immutable validation message extending ValidationMessage with a description, item number, type,
 * hard-stop flag and components text. Only description must be non-null, while components may be
 * null. equals, hashCode and toString each handle a null components.
 */
package com.solbetor.hcssmobile.businessobjects;

public final class JobReviewWarning extends ValidationMessage {
    public final String description;
    public final int item;
    public final int type;
    public final boolean isHardStop;
    public final String components;

    /**
     * Parameter order differs from field order: item comes first and type last, after isHardStop;
     * only a null description throws.
     */
    public JobReviewWarning(int item, String description, String components,
                            boolean isHardStop, int type) {
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        this.item = item;
        this.type = type;
        this.isHardStop = isHardStop;
        this.components = components;
    }

    @Override
    public final String getComponents() {
        return components;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final boolean isHardStop() {
        return isHardStop;
    }

    @Override
    public final int getItem() {
        return item;
    }

    @Override
    public final int getType() {
        return type;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ValidationMessage) {
            ValidationMessage that = (ValidationMessage) o;
            // Any ValidationMessage with matching getters is equal; components treats null against
            // null as equal and otherwise uses String.equals, so null against a non-null value is
            // false.
            return this.description.equals(that.getDescription())
                    && this.item == that.getItem()
                    && this.type == that.getType()
                    && this.isHardStop == that.isHardStop()
                    && (this.components == null
                    ? that.getComponents() == null
                    : this.components.equals(that.getComponents()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= this.item;
        h *= 1000003;
        h ^= this.type;
        h *= 1000003;
        h ^= this.isHardStop ? 1231 : 1237;
        h *= 1000003;
        // A null components contributes 0 to the last xor, which keeps two messages that equals
        // treats as equal on the same hash.
        h ^= (this.components == null) ? 0 : this.components.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // A null components prints as the text null.
        return "JobReviewWarning{"
                + "description=" + description
                + ", "
                + "item=" + item
                + ", "
                + "type=" + type
                + ", "
                + "isHardStop=" + isHardStop
                + ", "
                + "components=" + components
                + "}";
    }
}
