/*
 * Immutable tag for the tag dialog: five non-null strings plus a usage count, exposed through
 * TagItem's getters. It provides value equality, a matching hash and a readable string built from
 * all six values.
 */
package com.solbetor.hcssmobile.ixnotia;


public abstract class TagValue extends TagDialog.TagItem {

    public final String guid;

    public final String code;

    public final String description;

    public final String sort;

    public final String parentGuid;

    /**
     * The number of items that are using the tag
     */
    public final int numExisting;

    /**
     * Arguments are checked in the order guid, code, description, sort, parentGuid, and the first
     * null one throws a NullPointerException naming it. Because no field can be null after
     * construction, equals, hashCode and toString need no null checks; numExisting may be any int.
     */
    public TagValue(String guid, String code, int numExisting, String description, String sort, String parentGuid){
        if (guid == null) {
            throw new NullPointerException("Null guid");
        } else {
            this.guid = guid;
            if (code == null) {
                throw new NullPointerException("Null code");
            } else {
                this.code = code;
                if (description == null) {
                    throw new NullPointerException("Null description");
                } else {
                    this.description = description;
                    if (sort == null) {
                        throw new NullPointerException("Null sort");
                    } else {
                        this.sort = sort;
                        if (parentGuid == null) {
                            throw new NullPointerException("Null parentGuid");
                        } else {
                            this.parentGuid = parentGuid;
                            this.numExisting = numExisting;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final String getCode() {
        return code;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final String getGuid() {
        return guid;
    }

    @Override
    public final int getTagCount() {
        return numExisting;
    }

    @Override
    public final String getParentGuid() {
        return parentGuid;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof TagDialog.TagItem) {
            TagDialog.TagItem that = (TagDialog.TagItem)o;
            // Compares through the other side's getters, so any TagItem with the same six values
            // is equal, not only another TagValue. The usage count is part of equality, so the
            // same tag with a different count is not equal.
            return this.guid.equals(that.getGuid()) && this.code.equals(that.getCode()) && this.description.equals(that.getDescription()) && this.sort.equals(that.getSort()) && this.parentGuid.equals(that.getParentGuid()) && this.numExisting == that.getTagCount();
        } else {
            return false;
        }
    }

    @Override
    public final String getSort() {
        return sort;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them: multiply by 1000003, then XOR in
        // the next hash. The (long) casts do not widen anything, because compound assignment
        // narrows each product back to int, so every step overflows the same way.
        int h = 1;
        h *= 1000003;
        h ^= this.guid.hashCode();
        h *= 1000003;
        h ^= code.hashCode();
        h *= (long)1000003;
        h ^= description.hashCode();
        h *= (long)1000003;
        h ^= sort.hashCode();
        h *= (long)1000003;
        h ^= parentGuid.hashCode();
        h *= 1000003;
        h ^= this.numExisting;
        return h;
    }

    @Override
    public final String toString() {
        // Lists every field, for example Tag{guid=g1, code=C, description=D, sort=1, parentGuid=p,
        // numExisting=3}.
        StringBuilder builder = new StringBuilder("Tag{guid=").append(this.guid).append(", code=").append(code)
                .append(", description=").append(this.description).append(", sort=").append(this.sort)
                .append(", parentGuid=").append(this.parentGuid).append(", numExisting=");
        return builder.append(this.numExisting).append("}").toString();
    }

}
