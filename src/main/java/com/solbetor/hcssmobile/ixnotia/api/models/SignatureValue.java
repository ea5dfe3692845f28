/*
 * Immutable signature submission made of a business unit code, employee and foreman identifiers,
 * start and end dates, a signature URL, a list of question answers and a list of SignatureJobHour
 * entries. The constructor requires all eight values and checks them in declaration order. The
 * getters return the stored references. Equals, hashCode and toString walk all eight fields in
 * that same order, so adding a field means extending each of them the same way.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.solbetor.hcssmobile.ixnotia.api.models.Signature2.SignatureJobHour;
import com.solbetor.hcssmobile.ixnotia.api.models.Signature2.SignatureQuestionAnswer;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class SignatureValue extends Signature2 {
    public final String businessUnitCode;
    /**
     * Returned by getEmployeeId, whose annotation gives the name EmployeeID; the field and getter
     * names differ.
     */
    public final String employeeGuid;
    /**
     * Returned by getForemanId, annotated ForemanID.
     */
    public final String foremanGuid;
    public final String startDate;
    public final String endDate;
    /**
     * Returned by getSignatureUrl and kept as a plain string; nothing here parses or checks it as
     * a URL.
     */
    public final String signatureUrl;
    public final List<SignatureQuestionAnswer> signatureQuestionAnswerList;
    /**
     * Returned by getTranDates; each entry is a SignatureJobHour, and JobHourValue is one
     * implementation of it, holding a job set, a date and hours.
     */
    public final List<SignatureJobHour> jobHourList;

    /**
     * Null checks run in parameter order, so the first null argument names the exception and later
     * arguments are never examined.
     */
    public SignatureValue(String businessUnitCode,
                          String employeeGuid,
                          String foremanGuid,
                          String startDate,
                          String endDate,
                          String signatureUrl,
                          List<SignatureQuestionAnswer> signatureQuestionAnswerList,
                          List<SignatureJobHour> jobHourList) {
        if (businessUnitCode == null) {
            throw new NullPointerException("Null businessUnitCode");
        }
        this.businessUnitCode = businessUnitCode;
        if (employeeGuid == null) {
            throw new NullPointerException("Null employeeGuid");
        }
        this.employeeGuid = employeeGuid;
        if (foremanGuid == null) {
            throw new NullPointerException("Null foremanGuid");
        }
        this.foremanGuid = foremanGuid;
        if (startDate == null) {
            throw new NullPointerException("Null startDate");
        }
        this.startDate = startDate;
        if (endDate == null) {
            throw new NullPointerException("Null endDate");
        }
        this.endDate = endDate;
        if (signatureUrl == null) {
            throw new NullPointerException("Null signatureUrl");
        }
        this.signatureUrl = signatureUrl;
        if (signatureQuestionAnswerList == null) {
            throw new NullPointerException("Null signatureQuestionAnswerList");
        }
        this.signatureQuestionAnswerList = signatureQuestionAnswerList;
        if (jobHourList == null) {
            throw new NullPointerException("Null jobHourList");
        }
        // Both lists are stored as passed, so changes the caller makes afterwards are visible
        // through the getters and change equals and hashCode results.
        this.jobHourList = jobHourList;
    }

    @SerializedName("BusinessUnitCode")
    @Override
    public final String getBusinessUnitCode() {
        return businessUnitCode;
    }

    @SerializedName("EmployeeID")
    @Override
    public final String getEmployeeId() {
        return employeeGuid;
    }

    @SerializedName("ForemanID")
    @Override
    public final String getForemanId() {
        return foremanGuid;
    }

    @SerializedName("StartDate")
    @Override
    public final String getStartDate() {
        return startDate;
    }

    @SerializedName("EndDate")
    @Override
    public final String getEndDate() {
        return endDate;
    }

    @SerializedName("SignatureURL")
    @Override
    public final String getSignatureUrl() {
        return signatureUrl;
    }

    @SerializedName("Questions")
    @Override
    public final List<SignatureQuestionAnswer> getQuestions() {
        return signatureQuestionAnswerList;
    }

    @SerializedName("TranDates")
    @Override
    public final List<SignatureJobHour> getTranDates() {
        return jobHourList;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // Compares against any Signature2 through its getters, field by field in declaration
        // order, stopping at the first mismatch; both lists must hold equal elements in the same
        // order.
        if (o instanceof Signature2) {
            Signature2 that = (Signature2) o;
            return (this.businessUnitCode.equals(that.getBusinessUnitCode()))
                    && (this.employeeGuid.equals(that.getEmployeeId()))
                    && (this.foremanGuid.equals(that.getForemanId()))
                    && (this.startDate.equals(that.getStartDate()))
                    && (this.endDate.equals(that.getEndDate()))
                    && (this.signatureUrl.equals(that.getSignatureUrl()))
                    && (this.signatureQuestionAnswerList.equals(that.getQuestions()))
                    && (this.jobHourList.equals(that.getTranDates()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Eight-step chain: start at 1000003, then XOR in each field's hash, multiplying by
        // 1000003 before the next field. The multiplications wrap around in int arithmetic.
        int h = 1000003;
        h ^= businessUnitCode.hashCode();
        h *= 1000003;
        h ^= employeeGuid.hashCode();
        h *= 1000003;
        h ^= foremanGuid.hashCode();
        h *= 1000003;
        h ^= startDate.hashCode();
        h *= 1000003;
        h ^= endDate.hashCode();
        h *= 1000003;
        h ^= signatureUrl.hashCode();
        h *= 1000003;
        h ^= signatureQuestionAnswerList.hashCode();
        h *= 1000003;
        h ^= jobHourList.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // The label reads Signature, not the parent name Signature2, so log text does not match
        // the type name exactly.
        return "Signature{"
                + "businessUnitCode=" + businessUnitCode + ", "
                + "employeeGuid=" + employeeGuid + ", "
                + "foremanGuid=" + foremanGuid + ", "
                + "startDate=" + startDate + ", "
                + "endDate=" + endDate + ", "
                + "signatureUrl=" + signatureUrl + ", "
                + "signatureQuestionAnswerList=" + signatureQuestionAnswerList + ", "
                + "jobHourList=" + jobHourList
                + "}";
    }

}
