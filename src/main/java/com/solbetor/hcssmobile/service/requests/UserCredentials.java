/*
 * Immutable credential holder that Gson serializes under the keys UserId, User, BusinessUnitId and
 * UserPassCode.
 */
package com.solbetor.hcssmobile.service.requests;

import com.google.gson.annotations.SerializedName;

public final class UserCredentials {

    @SerializedName("UserId")
    private final String userId;

    @SerializedName("User")
    private final String userName;

    @SerializedName("BusinessUnitId")
    private final String businessUnitId;

    @SerializedName("UserPassCode")
    private final String userPassCode;

    public UserCredentials(String userId, String businessUnitId, String userPassCode) {
        this.userId = userId;
        // User carries the same value as UserId, because the constructor takes no separate user
        // name.
        this.userName = this.userId;
        this.businessUnitId = businessUnitId;
        this.userPassCode = userPassCode;
    }
}
