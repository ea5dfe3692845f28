/*
 * Wraps the list of ReturnValues found under the JSON key ReturnValues, with equality and hashing
 * defined by that list's contents.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ReturnValuesWrapper2 extends ReturnValuesWrapper {
    public ReturnValuesWrapper2(List<ReturnValuesWrapper.ReturnValues> list) {
        if (list == null)
            throw new NullPointerException("Null returnValues");
        else {
            // The list is kept as passed, without a copy, so later changes to it change what the
            // getter, equals and hashCode see.
            returnValues = list;
            return;
        }
    }

    @Override
    @SerializedName("ReturnValues")
    public final List<ReturnValuesWrapper.ReturnValues> getReturnValues() {
        return returnValues;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("ReturnValuesWrapper{returnValues=")).append(returnValues).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof ReturnValuesWrapper))
            return false;
        return returnValues.equals(((ReturnValuesWrapper) obj).getReturnValues());
    }

    @Override
    public final int hashCode() {
        int i = 1000003;
        int j = returnValues.hashCode();
        // An empty list hashes to 1 under the List contract, giving 1 ^ 1000003 = 1000002.
        return j ^ i;
    }

    public final List<ReturnValuesWrapper.ReturnValues> returnValues;
}
