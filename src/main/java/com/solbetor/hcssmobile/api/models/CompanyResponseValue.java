/*
 * Holds one company response as an immutable value with four required parts: a type tag, an error
 * message, a keyword and the returned Company. The constructor checks each part for null in turn.
 * Each getter returns its field unchanged. Equality, hashing and the text form are all built from
 * the same four parts in the same order.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class CompanyResponseValue extends CompanyResponse {

    /**
     * Checks type, errorMessage, keyWord and company in that order and throws on the first null.
     * The exception message names the argument that failed. An empty string passes, so only a true
     * null is rejected.
     */
    public CompanyResponseValue(String type, String errorMessage, String keyWord, Company company) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (errorMessage == null) {
            throw new NullPointerException("Null errorMessage");
        }
        this.errorMessage = errorMessage;
        if (keyWord == null) {
            throw new NullPointerException("Null keyWord");
        }
        this.keyWord = keyWord;
        if (company == null) {
            throw new NullPointerException("Null company");
        }
        this.company = company;
    }


    public final String type;
    @SerializedName("__type")
    @Override
    public final String getType() {
        return type;
    }

    public final String errorMessage;
    @SerializedName("ErrorMessage")
    @Override
    public final String getErrorMessage() {
        return errorMessage;
    }

    public final String keyWord;
    @SerializedName("KeyWord")
    @Override
    public final String getKeyWord() {
        return keyWord;
    }

    public final Company company;
    @SerializedName("ReturnValue")
    @Override
    public final Company getReturnValue() {
        return company;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The other object is read through the CompanyResponse getters, not its fields. Any other
        // CompanyResponse with the same four values is therefore equal to this one, even if it is
        // not a CompanyResponseValue.
        if (o instanceof CompanyResponse) {
            CompanyResponse that = (CompanyResponse) o;
            return type.equals(that.getType())
                    && errorMessage.equals(that.getErrorMessage())
                    && keyWord.equals(that.getKeyWord())
                    && company.equals(that.getReturnValue());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's
        // hash. Fields are taken in the same order that equals compares them. Int overflow simply
        // wraps around.
        int h = 1;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= errorMessage.hashCode();
        h *= 1000003;
        h ^= keyWord.hashCode();
        h *= 1000003;
        h ^= company.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "CompanyResponse{"
                +"type=" + type + ", "
                +"errorMessage=" + errorMessage + ", "
                +"keyWord=" + keyWord + ", "
                +"company=" + company
                +"}";
    }

}
