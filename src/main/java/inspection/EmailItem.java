/*
 * Immutable value pairing an id with a non-null email; equals accepts any EmailItemBase and
 * compares both accessors.
 */
package inspection;

public final class EmailItem extends EmailItemBase {
    @Override
    public final long getId() {
        return id;
    }

    @Override
    public final String getEmail() {
        return email;
    }

    public EmailItem(long id, String email) {
        this.id = id;
        // Rejecting null here lets equals, hashCode and toString use email without checks.
        if (email == null) {
            throw new NullPointerException("Null email");
        }
        this.email = email;
    }

    public final long id;

    public final String email;

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;

        if (o instanceof EmailItemBase) {
            EmailItemBase that = (EmailItemBase)o;
            return id == that.getId() && email.equals(that.getEmail());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the long id to an int by XORing its two halves, then mixes in the email hash.
        return (((int) (id >>> 32 ^ id) ^ 1000003) * 1000003) ^ email.hashCode();
    }

    @Override
    public final String toString() {
        return "EmailItem{id=" + id + ", email=" + email  + "}";
    }
}
