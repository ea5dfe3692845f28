/*
 * Holds the answer to one signature question as three required strings: its own id, the question
 * id and the response text. Gson reads them through getters named "ID", "QuestionID" and
 * "Response". Equality, hashing and toString all cover the same three fields.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;


public abstract class SignatureQuestionAnswer extends com.solbetor.hcssmobile.ixnotia.api.models.Signature2.SignatureQuestionAnswer {
    public final String guid;
    public final String signatureQuestionGuid;
    public final String answer;

    /**
     * The checks run in the order guid, question id, answer, so when several are null the first
     * missing one names the exception. The throw leaves the constructor, so no partly filled
     * object is ever returned.
     */
    public SignatureQuestionAnswer(String guid, String signatureQuestionGuid, String answer) {
        if (guid == null) {
            throw new NullPointerException("Null guid");
        } else {
            this.guid = guid;
            if (signatureQuestionGuid == null) {
                throw new NullPointerException("Null signatureQuestionGuid");
            } else {
                this.signatureQuestionGuid = signatureQuestionGuid;
                if (answer == null) {
                    throw new NullPointerException("Null answer");
                } else {
                    this.answer = answer;
                }
            }
        }
    }

    @Override
    @com.google.gson.annotations.SerializedName("Response")
    public final String getResponse() {
        return this.answer;
    }

    @Override
    @com.google.gson.annotations.SerializedName("ID")
    public final String getId() {
        return this.guid;
    }

    @Override
    @com.google.gson.annotations.SerializedName("QuestionID")
    public final String getQuestionId() {
        return this.signatureQuestionGuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof com.solbetor.hcssmobile.ixnotia.api.models.Signature2.SignatureQuestionAnswer) {
            var that = (com.solbetor.hcssmobile.ixnotia.api.models.Signature2.SignatureQuestionAnswer) obj;
            return this.guid.equals(that.getId())
                    && this.signatureQuestionGuid.equals(that.getQuestionId())
                    && this.answer.equals(that.getResponse());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        var guidHash = this.guid.hashCode();
        var questionHash = this.signatureQuestionGuid.hashCode();
        int answerHash = this.answer.hashCode();
        // Folds the hashes in field order with xor and multiply by 1000003, so swapping the id and
        // question id values gives a different hash. Int overflow simply wraps around.
        return (((guidHash ^ 1000003) * 1000003 ^ questionHash) * 1000003 ^ answerHash);
    }

    @Override
    public final String toString() {
        String prefix = "SignatureQuestionAnswer{guid=";
        StringBuilder builder = new StringBuilder(prefix).append(this.guid).append(", signatureQuestionGuid=");
        builder = builder.append(this.signatureQuestionGuid).append(", answer=");
        return builder.append(this.answer).append("}").toString();
    }
}
