/*
 * Wraps a single pass code string as an immutable value, rejecting null in the constructor;
 * equality, hashing and the text form all derive from that one field.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class $AutoValue_UserInfo extends UserInfo2 {

    public final String passCode;

    public $AutoValue_UserInfo(final String passCode) {
        if (passCode == null) {
            throw new NullPointerException("Null passCode");
        }
        this.passCode = passCode;
    }

    @Override
    @SerializedName("PassCode")
    public final String getPassCode() {
        return passCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserInfo2) {
            UserInfo2 that = (UserInfo2) o;
            return passCode.equals(that.getPassCode());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With one field there is no multiply step. For a pass code of "a" (hash 97) the result is
        // 97 ^ 0xf4243, that is 999970.
        return passCode.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString() {
        return new StringBuilder("UserInfo{passCode=").append(passCode).append("}").toString();
    }
}
