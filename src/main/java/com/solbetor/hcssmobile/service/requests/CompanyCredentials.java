/*
 * Immutable holder of four credential strings that Gson writes under the keys CompanyId,
 * BusinessUnitId, UserId and UserPassCode; with no getters, the values leave the object through
 * Gson's field reflection.
 */
package com.solbetor.hcssmobile.service.requests;

import com.google.gson.annotations.SerializedName;

public final class CompanyCredentials {

    @SerializedName("CompanyId")
    private final String companyId;

    @SerializedName("BusinessUnitId")
    private final String businessUnitId;

    @SerializedName("UserId")
    private final String userId;

    @SerializedName("UserPassCode")
    private final String userPassCode;

    public CompanyCredentials(String companyId, String businessUnit, String userId, String userPassCode){
        this.companyId = companyId;
        // The businessUnit argument lands in businessUnitId and is serialized as BusinessUnitId.
        this.businessUnitId = businessUnit;
        this.userId = userId;
        this.userPassCode = userPassCode;
    }
}
