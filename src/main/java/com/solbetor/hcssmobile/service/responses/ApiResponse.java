/*
 * Gson fills the success flag and the payload T from "@"-prefixed keys; subclasses fix T, and
 * callers read them through final getters.
 */
package com.solbetor.hcssmobile.service.responses;

import com.google.gson.annotations.SerializedName;

public abstract class ApiResponse<T> {

    @SerializedName("@IsSuccess")
    private boolean success;

    @SerializedName("@ErrorType")
    private String errorType;

    @SerializedName("@Data")
    private T data;

    public final T getData() {
        return data;
    }

    public final boolean isSuccess() {
        return success;
    }
}
