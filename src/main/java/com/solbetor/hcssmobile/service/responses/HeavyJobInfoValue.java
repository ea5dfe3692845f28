/*
 * Immutable holder for three version strings and a web flag, exposed through the HeavyJobInfo
 * getters with Gson key names; equality, hashing and the text form all cover exactly those four
 * values.
 */
package com.solbetor.hcssmobile.service.responses;

import com.google.gson.annotations.SerializedName;

public abstract class HeavyJobInfoValue extends HeavyJobInfo {

    /**
     * The HJ (Heavy Job) version
     */
    private final String hjVersion;

    /**
     * The MobileImport version
     */
    private final String mobileImportVersion;

    /**
     * The HJ transform version
     */
    private final String hjTransformVersion;

    /**
     * Whether Heavy Job runs as the web version
     */
    private final boolean webOnly;

    /**
     * Every version string is required: a null argument is rejected with a NullPointerException
     * naming it before any later argument is checked.
     */
    public HeavyJobInfoValue(String hjVersion, String mobileImportVersion,
            String hjTransformVersion, boolean webOnly) {

        if (hjVersion == null) {
            throw new NullPointerException("Null hjVersion");
        }
        this.hjVersion = hjVersion;
        if (mobileImportVersion == null) {
            throw new NullPointerException("Null mobileImportVersion");
        }
        this.mobileImportVersion = mobileImportVersion;
        if (hjTransformVersion == null) {
            throw new NullPointerException("Null hjTransformVersion");
        }
        this.hjTransformVersion = hjTransformVersion;
        this.webOnly = webOnly;
    }

    @SerializedName("HJTransformVersion")
    @Override
    public String getHjTransformVersion() {
        return hjTransformVersion;
    }

    /**
     * The getter name differs from the field: hjVersion is returned under the HeavyJobVersion key.
     */
    @SerializedName("HeavyJobVersion")
    @Override
    public String getHeavyJobVersion() {
        return hjVersion;
    }

    /**
     * The IsHJWeb key maps to the webOnly field.
     */
    @SerializedName("IsHJWeb")
    @Override
    public boolean isHjWeb() {
        return webOnly;
    }

    @SerializedName("MobileImportVersion")
    @Override
    public String getMobileImportVersion() {
        return mobileImportVersion;
    }

    /**
     * Compares against any HeavyJobInfo through its getters, so another implementation holding the
     * same four values is equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HeavyJobInfo) {
            HeavyJobInfo that = (HeavyJobInfo) o;
            return (this.hjVersion.equals(that.getHeavyJobVersion()))
                    && (this.mobileImportVersion.equals(that.getMobileImportVersion()))
                    && (this.hjTransformVersion.equals(that.getHjTransformVersion()))
                    && (this.webOnly == that.isHjWeb());
        }
        return false;
    }

    /**
     * Mixes the fields in order, multiplying by 1000003 before each XOR; the boolean adds 1231 for
     * true and 1237 for false, the same values Boolean.hashCode uses, so equal objects get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= hjVersion.hashCode();
        h *= 1000003;
        h ^= mobileImportVersion.hashCode();
        h *= 1000003;
        h ^= hjTransformVersion.hashCode();
        h *= 1000003;
        h ^= webOnly ? 1231 : 1237;
        return h;
    }

    /**
     * The labels here differ from the JSON keys; webOnly prints as isWebOnly.
     */
    @Override
    public String toString() {
        return "HeavyJobInfo{"
                + "hjVersion=" + hjVersion + ", "
                + "mobileImportVersion=" + mobileImportVersion + ", "
                + "hjTransformVersion=" + hjTransformVersion + ", "
                + "isWebOnly=" + webOnly
                + "}";
    }

}
