/*
 * Immutable attendance code with value equality over id, code and description; the constructor
 * rejects a null code or description so that equals and hashCode can call their methods directly.
 */
package app.timecard;

public abstract class AttendanceCode extends AttendanceCodeBase {
    public final long id;
    public final String code;
    public final String description;

    public AttendanceCode(long id, String code, String description) {
        this.id = id;
        if (null == code) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        if (null == description) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
    }

    @Override
    public final String getCode() {
        return this.code;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any AttendanceCodeBase matches when its getters return the same three values, so an
        // object of another subclass can be equal to this one.
        if (o instanceof AttendanceCodeBase) {
            AttendanceCodeBase that = (AttendanceCodeBase) o;
            return this.id == that.getId() && this.code.equals(that.getCode())
                    && this.description.equals(that.getDescription());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The id folds to int as Long.hashCode does, e.g. 4294967297 gives 1 ^ 4294967297 =
        // 4294967296, which casts to 0; then code and description are each xored in after a
        // multiply by 1000003.
        return ((((((int) ((this.id >>> 32) ^ this.id)) ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003)
                ^ this.description.hashCode();
    }

    @Override
    public final String toString() {
        return "AttendanceCode{id=" + this.id + ", code=" + this.code + ", description=" + this.description + "}";
    }
}
