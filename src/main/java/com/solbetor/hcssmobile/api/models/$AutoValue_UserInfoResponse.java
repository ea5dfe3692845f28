/*
 * Represents an immutable user info response made of a type tag, an optional error message, a
 * keyword, a returned user and user info. The constructor rejects null for every field except
 * errorMessage, and equals and hashCode null-check only that one. Comparison goes through the
 * getters of any UserInfoResponse2, so a mismatch in any of the five values makes two responses
 * unequal.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class $AutoValue_UserInfoResponse extends UserInfoResponse2 {

    public final String type;
    public final String errorMessage;
    public final String keyWord;
    public final User3 user;
    public final UserInfo2 userInfo;

    public $AutoValue_UserInfoResponse(
            final String type,
            final String errorMessage,
            final String keyWord,
            final User3 user,
            final UserInfo2 userInfo) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.errorMessage = errorMessage;
        if (keyWord == null) {
            throw new NullPointerException("Null keyWord");
        }
        this.keyWord = keyWord;
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        if (userInfo == null) {
            throw new NullPointerException("Null userInfo");
        }
        this.userInfo = userInfo;
    }

    @Override
    @SerializedName("ErrorMessage")
    public final String getErrorMessage() {
        return errorMessage;
    }

    @Override
    @SerializedName("KeyWord")
    public final String getKeyWord() {
        return keyWord;
    }

    @Override
    @SerializedName("__type")
    public final String getType() {
        return type;
    }

    /**
     * The user field is exposed under the JSON key ReturnValue rather than a key named after the
     * field, and equals pairs it with the other side's getReturnValue.
     */
    @Override
    @SerializedName("ReturnValue")
    public final User3 getReturnValue() {
        return user;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserInfoResponse2) {
            UserInfoResponse2 that = (UserInfoResponse2) o;
            // Fields are compared in declaration order, so a mismatch in type stops the chain
            // before the user and userInfo comparisons run.
            return type.equals(that.getType())
                    && (errorMessage == null ? that.getErrorMessage() == null : errorMessage.equals(that.getErrorMessage()))
                    && keyWord.equals(that.getKeyWord())
                    && user.equals(that.getReturnValue())
                    && userInfo.equals(that.getUserInfo());
        }
        return false;
    }

    @Override
    @SerializedName("usrInfo")
    public final UserInfo2 getUserInfo() {
        return userInfo;
    }

    @Override
    public final int hashCode() {
        int h = (type.hashCode() ^ 0xf4243) * 1000003;
        // The running hash folds in errorMessage (0 when null), then keyWord and user, multiplying
        // by 1000003 after each; userInfo is XORed in last without a final multiply.
        h = (((h ^ (errorMessage == null ? 0 : errorMessage.hashCode())) * 1000003 ^ keyWord.hashCode()) * 1000003
                ^ user.hashCode()) * 1000003;
        return userInfo.hashCode() ^ h;
    }

    @Override
    public final String toString() {
        return "UserInfoResponse{type=" + type + ", errorMessage=" + errorMessage + ", keyWord=" + keyWord + ", user=" + user
                + ", userInfo=" + userInfo + "}";
    }
}
