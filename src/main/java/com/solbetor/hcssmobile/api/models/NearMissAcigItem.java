/*
 * Holds one selectable option as immutable values: a numeric value, its text, a sort order and a
 * type string. Final getters expose them, and their @SerializedName annotations give the JSON
 * keys. All four arguments are null-checked, so equals and hashCode never meet a null field.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class NearMissAcigItem extends NearMissAcigOption {
    /**
     * value and order are boxed Integers; a null for either throws NullPointerException just as
     * for the strings.
     */
    public NearMissAcigItem(Integer value, String option, Integer order, String type) {
        if (value == null)
            throw new NullPointerException("Null value");
        else {
            this.value = value;
            if (option == null)
                throw new NullPointerException("Null option");
            else {
                this.option = option;
                if (order == null)
                    throw new NullPointerException("Null order");
                else {
                    this.order = order;
                    if (type == null)
                        throw new NullPointerException("Null type");
                    else {
                        this.type = type;
                        return;
                    }
                }
            }
        }
    }

    @Override
    @SerializedName("Value")
    public final Integer getValue() {
        return value;
    }

    @Override
    @SerializedName("Option")
    public final String getOption() {
        return option;
    }

    @Override
    @SerializedName("Order")
    public final Integer getOrder() {
        return order;
    }

    @Override
    @SerializedName("Type")
    public final String getType() {
        return type;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("NearMissAcigItem{value=")).append(value).append(", option=").append(option).append(", order=").append(order).append(", type=").append(type).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        else if (!(obj instanceof NearMissAcigOption)) {
            return false;
        }

        NearMissAcigOption nearmissacigoption;
        nearmissacigoption = (NearMissAcigOption) obj;
        // Integer.equals compares by numeric value, so two separately boxed 1000 values still
        // match. The result is true only when all four properties match.
        if (value.equals(nearmissacigoption.getValue()) && option.equals(nearmissacigoption.getOption()) && order.equals(nearmissacigoption.getOrder()) && type.equals(nearmissacigoption.getType()))
            return true;


        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003 written in hex, so this is the same seed, XOR and multiply scheme as
        // the other models. An Integer hashes as its int value, so a value of 2 gives (2 ^
        // 1000003) * 1000003.
        int i = (value.hashCode() ^ 0xf4243) * 1000003;
        int j = option.hashCode();
        int k = (i ^ j) * 1000003;
        int l = order.hashCode();
        int j1 = (k ^ l) * 1000003;
        int k1 = type.hashCode();
        return j1 ^ k1;
    }

    public final Integer value;
    public final String option;
    public final Integer order;
    public final String type;
}
