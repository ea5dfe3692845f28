/*
 * Immutable value pairing a normal and a selected drawable resource ID, with field-wise equality,
 * a matching hash and a readable string.
 */
package app.ui2;

import F.IntFieldStringHelper;

public final class ReactionDrawable {
    public final int iconResId;
    public final int selectedIconResId;

    public ReactionDrawable(int iconResId, int selectedIconResId) {
        this.iconResId = iconResId;
        this.selectedIconResId = selectedIconResId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReactionDrawable)) {
            return false;
        }
        ReactionDrawable reactionDrawable = (ReactionDrawable) o;
        int i = reactionDrawable.iconResId;
        int i2 = this.iconResId;
        // Two drawables are equal only when both IDs match; the class is final, so no subclass can
        // change that.
        if (i2 != i) {
            return false;
        }
        int i3 = reactionDrawable.selectedIconResId;
        int i4 = this.selectedIconResId;
        if (i4 != i3) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.iconResId;
        // Integer.hashCode returns the int itself, so the hash is 31 × iconResId +
        // selectedIconResId. For example, IDs 1 and 2 give 33, and equal objects always get equal
        // hashes.
        return Integer.hashCode(this.selectedIconResId) + ((Integer.hashCode(i)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ReactionDrawable(iconResId=");
        stringBuilder.append(this.iconResId);
        stringBuilder.append(", selectedIconResId=");
        return IntFieldStringHelper.appendAndFinish(")", this.selectedIconResId, stringBuilder);
    }
}
