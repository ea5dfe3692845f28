/*
 * Holds one item with an ID, name, type and item order, all as strings, read through final getters
 * whose @SerializedName annotations give the JSON keys. The constructor refuses null for each
 * argument, so equals and hashCode can use every field directly.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class NearMissItem2 extends NearMissItem {
    /**
     * itemOrder is a string, not a number, so comparing two orders with String.compareTo sorts by
     * text, where "10" comes before "9".
     */
    public NearMissItem2(String guid, String name, String type, String itemOrder) {
        if (guid == null)
            throw new NullPointerException("Null guid");
        else {
            this.guid = guid;
            if (name == null)
                throw new NullPointerException("Null name");
            else {
                this.name = name;
                if (type == null)
                    throw new NullPointerException("Null type");
                else {
                    this.type = type;
                    if (itemOrder == null)
                        throw new NullPointerException("Null itemOrder");
                    else {
                        this.itemOrder = itemOrder;
                        return;
                    }
                }
            }
        }
    }

    @Override
    @SerializedName("ID")
    public final String getId() {
        // The JSON key ID is backed by the field named guid.
        return guid;
    }

    @Override
    @SerializedName("Name")
    public final String getName() {
        return name;
    }

    @Override
    @SerializedName("Type")
    public final String getType() {
        return type;
    }

    @Override
    @SerializedName("ItemOrder")
    public final String getItemOrder() {
        return itemOrder;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("NearMissItem{guid=")).append(guid).append(", name=").append(name).append(", type=").append(type).append(", itemOrder=").append(itemOrder).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        else if (!(obj instanceof NearMissItem)) {
            return false;
        }

        NearMissItem nearmissitem;
        nearmissitem = (NearMissItem) obj;
        // Other NearMissItem implementations are read through their getters; all four strings must
        // match.
        if (guid.equals(nearmissitem.getId()) && name.equals(nearmissitem.getName()) && type.equals(nearmissitem.getType()) && itemOrder.equals(nearmissitem.getItemOrder()))
            return true;


        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 equals 1000003. Each string hash is XORed in and multiplied by 1000003, except
        // itemOrder's, which is XORed in last.
        int i = (guid.hashCode() ^ 0xf4243) * 1000003;
        int j = name.hashCode();
        int k = (i ^ j) * 1000003;
        int l = type.hashCode();
        int j1 = (k ^ l) * 1000003;
        int k1 = itemOrder.hashCode();
        return j1 ^ k1;
    }

    public final String guid;
    public final String name;
    public final String type;
    public final String itemOrder;
}
