/*
 * Holds one company record as an immutable value: type tag, address lines, city, state, zip,
 * country, phone, name, vendor code, created and updated date strings, a deleted flag and the
 * company's business units. Only type and businessUnits are required. Every other reference field
 * may be null, and equals, hashCode and toString all handle those nulls. Equality and hashing
 * cover all fourteen fields in declaration order.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class CompanyValue extends Company {

    /**
     * Only type and businessUnits are checked for null here. The other eleven reference arguments
     * are stored as given, null included, and isDeleted is a primitive, so it can never be null.
     */
    public CompanyValue(String type, String address1, String address2, List<BusinessUnit> businessUnits, String city, String coName,
                 String country, String createdDt, boolean isDeleted, String phone, String state, String updatedDt,
                 String vendCode, String zip) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.address1 = address1;
        this.address2 = address2;
        if (businessUnits == null) {
            throw new NullPointerException("Null businessUnits");
        }
        this.businessUnits = businessUnits;
        this.city = city;
        this.coName = coName;
        this.country = country;
        // The createdDt and updatedDt parameters are stored in createdDate and updatedDate. Their
        // getters, getCreatedDt and getUpdatedDt, and the JSON keys keep the "Dt" spelling.
        this.createdDate = createdDt;
        this.isDeleted = isDeleted;
        this.phone = phone;
        this.state = state;
        this.updatedDate = updatedDt;
        this.vendCode = vendCode;
        this.zip = zip;
    }

    public final String type;
    @SerializedName("__type")
    @Override
    public final String getType() {
        return type;
    }

    public final String address1;
    @SerializedName("Address1")
    @Override
    public final String getAddress1() {
        return address1;
    }

    public final String address2;
    @SerializedName("Address2")
    @Override
    public final String getAddress2() {
        return address2;
    }

    /**
     * The list reference is stored and returned as passed, with no copy made. Changes made through
     * the caller's list, or through the list the getter returns, show up in this object and in its
     * equals and hashCode.
     */
    public final List<BusinessUnit> businessUnits;
    @SerializedName("BusinessUnits")
    @Override
    public final List<BusinessUnit> getBusinessUnits() {
        return businessUnits;
    }

    public final String city;
    @SerializedName("City")
    @Override
    public final String getCity() {
        return city;
    }

    public final String coName;
    @SerializedName("CoName")
    @Override
    public final String getCoName() {
        return coName;
    }

    public final String country;
    @SerializedName("Country")
    @Override
    public final String getCountry() {
        return country;
    }

    public final String createdDate;
    @SerializedName("CreatedDt")
    @Override
    public final String getCreatedDt() {
        return createdDate;
    }

    public final boolean isDeleted;
    @SerializedName("IsDeleted")
    @Override
    public final boolean isDeleted() {
        return isDeleted;
    }

    public final String phone;
    @SerializedName("Phone")
    @Override
    public final String getPhone() {
        return phone;
    }

    public final String state;
    @SerializedName("State")
    @Override
    public final String getState() {
        return state;
    }

    public final String updatedDate;
    @SerializedName("UpdatedDt")
    @Override
    public final String getUpdatedDt() {
        return updatedDate;
    }

    public final String vendCode;
    @SerializedName("VendCode")
    @Override
    public final String getVendCode() {
        return vendCode;
    }

    public final String zip;
    @SerializedName("Zip")
    @Override
    public final String getZip() {
        return zip;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Company) {
            Company that = (Company) o;
            // Each nullable field uses a null-safe comparison, so null matches only null. A
            // non-null value is compared with String.equals. Example: two companies that differ
            // only in address2, one null and one "", are not equal.
            return type.equals(that.getType())
                    && (address1 == null ? that.getAddress1() == null : address1.equals(that.getAddress1()))
                    && (address2 == null ? that.getAddress2() == null : address2.equals(that.getAddress2()))
                    && businessUnits.equals(that.getBusinessUnits())
                    && (city == null ? that.getCity() == null : city.equals(that.getCity()))
                    && (coName == null ? that.getCoName() == null : coName.equals(that.getCoName()))
                    && (country == null ? that.getCountry() == null : country.equals(that.getCountry()))
                    && (createdDate == null ? that.getCreatedDt() == null : createdDate.equals(that.getCreatedDt()))
                    && isDeleted == that.isDeleted()
                    && (phone == null ? that.getPhone() == null : phone.equals(that.getPhone()))
                    && (state == null ? that.getState() == null : state.equals(that.getState()))
                    && (updatedDate == null ? that.getUpdatedDt() == null : updatedDate.equals(that.getUpdatedDt()))
                    && (vendCode == null ? that.getVendCode() == null : vendCode.equals(that.getVendCode()))
                    && (zip == null ? that.getZip() == null : zip.equals(that.getZip()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        // A null field contributes 0 to the XOR, so it leaves h unchanged at that step, though the
        // multiply before it still applies.
        h ^= (address1 == null) ? 0 : address1.hashCode();
        h *= 1000003;
        h ^= (address2 == null) ? 0 : address2.hashCode();
        h *= 1000003;
        h ^= businessUnits.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (coName == null) ? 0 : coName.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (createdDate == null) ? 0 : createdDate.hashCode();
        h *= 1000003;
        // Uses 1231 for true and 1237 for false, the same numbers Boolean.hashCode returns.
        h ^= isDeleted ? 1231 : 1237;
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (updatedDate == null) ? 0 : updatedDate.hashCode();
        h *= 1000003;
        h ^= (vendCode == null) ? 0 : vendCode.hashCode();
        h *= 1000003;
        h ^= (zip == null) ? 0 : zip.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // The coName field is printed under the label "name", not "coName".
        return "Company{"
                +"type=" + type + ", "
                +"address1=" + address1 + ", "
                +"address2=" + address2 + ", "
                +"businessUnits=" + businessUnits + ", "
                +"city=" + city + ", "
                +"name=" + coName + ", "
                +"country=" + country + ", "
                +"createdDate=" + createdDate + ", "
                +"isDeleted=" + isDeleted + ", "
                +"phone=" + phone + ", "
                +"state=" + state + ", "
                +"updatedDate=" + updatedDate + ", "
                +"vendCode=" + vendCode + ", "
                +"zip=" + zip
                +"}";
    }

}
