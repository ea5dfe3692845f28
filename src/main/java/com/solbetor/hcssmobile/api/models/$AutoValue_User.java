/*
 * Holds a user's app id, first name and last name as an immutable value. The constructor rejects
 * null for each of the three, so equals, hashCode and toString can dereference them without
 * checks.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class $AutoValue_User extends User3 {

    public final String appId;
    public final String firstName;
    public final String lastName;

    public $AutoValue_User(final String appId, final String firstName, final String lastName) {
        // Each field is checked just before it is assigned, so the first null argument in
        // parameter order decides which message the NullPointerException carries.
        if (appId == null) {
            throw new NullPointerException("Null appId");
        }
        this.appId = appId;
        if (firstName == null) {
            throw new NullPointerException("Null firstName");
        }
        this.firstName = firstName;
        if (lastName == null) {
            throw new NullPointerException("Null lastName");
        }
        this.lastName = lastName;
    }

    @Override
    @SerializedName("AppId")
    public final String getAppId() {
        return appId;
    }

    @Override
    @SerializedName("FName")
    public final String getFirstName() {
        return firstName;
    }

    @Override
    @SerializedName("LName")
    public final String getLastName() {
        return lastName;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any User3 is compared through its getters. Since this instance's fields are non-null, a
        // null getter result on the other side makes String.equals return false rather than throw.
        if (o instanceof User3) {
            User3 that = (User3) o;
            return appId.equals(that.getAppId())
                    && firstName.equals(that.getFirstName())
                    && lastName.equals(that.getLastName());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = ((appId.hashCode() ^ 0xf4243) * 1000003 ^ firstName.hashCode()) * 1000003;
        return lastName.hashCode() ^ h;
    }

    @Override
    public final String toString() {
        return new StringBuilder("User{appId=").append(appId).append(", firstName=").append(firstName)
                .append(", lastName=").append(lastName).append("}").toString();
    }
}
