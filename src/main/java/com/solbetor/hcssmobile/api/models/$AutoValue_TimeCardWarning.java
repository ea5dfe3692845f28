/*
 * Holds one time card warning as an immutable value whose getters, equals, hashCode and toString
 * all work from the same five fields. The constructor rejects a null description and stores the
 * other four values as given. description is therefore dereferenced directly, while the component
 * list is the one field that equals and hashCode check for null.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class $AutoValue_TimeCardWarning extends TimeCardWarning2 {

    public final String description;
    public final boolean isHardStop;
    public final int item;
    public final float reviewItemType;
    public final List<String> componentList;

    public $AutoValue_TimeCardWarning(
            final String description,
            final boolean isHardStop,
            final int item,
            final float reviewItemType,
            final List<String> componentList) {
        // Only description is checked; a null componentList is kept, and toString then prints it
        // as null.
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        this.isHardStop = isHardStop;
        this.item = item;
        this.reviewItemType = reviewItemType;
        this.componentList = componentList;
    }

    @Override
    @SerializedName("ComponentList")
    public final List<String> getComponentList() {
        return componentList;
    }

    @Override
    @SerializedName("Description")
    public final String getDescription() {
        return description;
    }

    @Override
    @SerializedName("IsHardStop")
    public final boolean isHardStop() {
        return isHardStop;
    }

    @Override
    @SerializedName("Item")
    public final int getItem() {
        return item;
    }

    @Override
    @SerializedName("ReviewItemType")
    public final float getReviewItemType() {
        return reviewItemType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TimeCardWarning2 compares through its getters, not only instances of this class.
        if (o instanceof TimeCardWarning2) {
            TimeCardWarning2 that = (TimeCardWarning2) o;
            // Floats are compared by their bit patterns, so two NaN values count as equal while
            // 0.0f and -0.0f do not, which matches Float.equals.
            return description.equals(that.getDescription())
                    && isHardStop == that.isHardStop()
                    && item == that.getItem()
                    && Float.floatToIntBits(reviewItemType) == Float.floatToIntBits(that.getReviewItemType())
                    && (componentList == null ? that.getComponentList() == null : componentList.equals(that.getComponentList()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed into the running value, which is then multiplied by 1000003.
        // Booleans add 1231 for true and 1237 for false, as Boolean.hashCode does, and
        // reviewItemType adds its raw float bits so that hashCode agrees with equals.
        int h = ((((description.hashCode() ^ 0xf4243) * 1000003 ^ (isHardStop ? 1231 : 1237)) * 1000003 ^ item) * 1000003
                ^ Float.floatToIntBits(reviewItemType)) * 1000003;
        // A null component list contributes 0, and this last term is XORed in without a further
        // multiply.
        return (componentList == null ? 0 : componentList.hashCode()) ^ h;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TimeCardWarning{description=").append(description).append(", isHardStop=").append(isHardStop)
                .append(", item=").append(item).append(", reviewItemType=").append(reviewItemType).append(", componentList=")
                .append(componentList).append("}").toString();
    }
}
