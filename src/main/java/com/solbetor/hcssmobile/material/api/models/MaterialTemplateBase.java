/*
 * Stores the six material template strings immutably and gives value semantics to every model
 * built on it. The constructor checks each argument for null in field order before storing it, so
 * a constructed instance never holds a null. That lets equals, hashCode and toString use the
 * fields without checks.
 */
package com.solbetor.hcssmobile.material.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class MaterialTemplateBase extends MaterialTemplateModel {
    public final java.lang.String guid;
    public final java.lang.String code;
    public final java.lang.String description;
    public final java.lang.String type;
    public final java.lang.String unitOfMeasurement;
    public final java.lang.String purchaseOrder;

    public MaterialTemplateBase(
            java.lang.String guid,
            java.lang.String code,
            java.lang.String description,
            java.lang.String type,
            java.lang.String unitOfMeasurement,
            java.lang.String purchaseOrder) {
        // The first null argument in the order guid, code, description, type, unitOfMeasurement,
        // purchaseOrder decides the exception message; later arguments are not checked.
        if (guid == null) {
            throw new NullPointerException("Null guid");
        }
        this.guid = guid;
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (unitOfMeasurement == null) {
            throw new NullPointerException("Null unitOfMeasurement");
        }
        this.unitOfMeasurement = unitOfMeasurement;
        if (purchaseOrder == null) {
            throw new NullPointerException("Null purchaseOrder");
        }
        this.purchaseOrder = purchaseOrder;
    }

    @Override
    @SerializedName("ID")
    public final java.lang.String getId() {
        // The field named guid is read through getId, whose JSON name is ID.
        return guid;
    }

    @Override
    @SerializedName("Code")
    public final java.lang.String getCode() {
        return code;
    }

    @Override
    @SerializedName("Description")
    public final java.lang.String getDescription() {
        return description;
    }

    @Override
    @SerializedName("Type")
    public final java.lang.String getType() {
        return type;
    }

    @Override
    @SerializedName("UOM")
    public final java.lang.String getUnitOfMeasurement() {
        return unitOfMeasurement;
    }

    @Override
    @SerializedName("PONumber")
    public final java.lang.String getPurchaseOrder() {
        return purchaseOrder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MaterialTemplateModel) {
            MaterialTemplateModel that = (MaterialTemplateModel) o;
            // Accepts any MaterialTemplateModel and reads it through its getters, so instances of
            // other subclasses with equal strings compare equal. A null getter on the other side
            // yields false rather than an exception.
            return (this.guid.equals(that.getId()))
                    && (this.code.equals(that.getCode()))
                    && (this.description.equals(that.getDescription()))
                    && (this.type.equals(that.getType()))
                    && (this.unitOfMeasurement.equals(that.getUnitOfMeasurement()))
                    && (this.purchaseOrder.equals(that.getPurchaseOrder()))
                    ;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiply-then-XOR over the six fields in equals order, with int overflow wrapping. After
        // the first field, h is 1000003 XOR guid.hashCode(), and each later field repeats the
        // multiply and XOR.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= guid.hashCode();
        h$ *= 1000003;
        h$ ^= code.hashCode();
        h$ *= 1000003;
        h$ ^= description.hashCode();
        h$ *= 1000003;
        h$ ^= type.hashCode();
        h$ *= 1000003;
        h$ ^= unitOfMeasurement.hashCode();
        h$ *= 1000003;
        h$ ^= purchaseOrder.hashCode();
        return h$;
    }

    @Override
    public final java.lang.String toString() {
        // Field names and values are concatenated as they are, with no quoting or escaping of the
        // strings.
        return "MaterialTemplate{"
                + "guid=" + guid
                + ", code=" + code
                + ", description=" + description
                + ", type=" + type
                + ", unitOfMeasurement=" + unitOfMeasurement
                + ", purchaseOrder=" + purchaseOrder
                + "}";
    }

}
