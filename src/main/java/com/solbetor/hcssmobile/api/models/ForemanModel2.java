/*
 * Holds one employee record, with the foreman flag, pay class, contact numbers and sync stamp, as
 * immutable values. Final getters expose the values, and their @SerializedName annotations give
 * the JSON key for each one. The constructor checks each reference argument in parameter order and
 * throws NullPointerException naming the first null one, so every String field of a built instance
 * is non-null. equals and hashCode rely on that and make no null checks. Both cover all twelve
 * fields, and equals accepts any ForemanModel by reading it through its getters.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class ForemanModel2 extends ForemanModel {
    /**
     * isForeman and active are primitives and take any value; only the ten reference arguments are
     * null-checked. When a check throws, no instance is returned, so the partly assigned fields
     * are never seen.
     */
    public ForemanModel2(String guid, String accountingCode, String code, String description, boolean isForeman, String payClass, int active, String syncTimestamp, String masterGuid, String email, String phone, String mobilePhone) {
        if (guid == null)
            throw new NullPointerException("Null guid");
        else {
            this.guid = guid;
            if (accountingCode == null)
                throw new NullPointerException("Null accountingCode");
            else {
                this.accountingCode = accountingCode;
                if (code == null)
                    throw new NullPointerException("Null code");
                else {
                    this.code = code;
                    if (description == null)
                        throw new NullPointerException("Null description");
                    else {
                        this.description = description;
                        this.isForeman = isForeman;
                        if (payClass == null)
                            throw new NullPointerException("Null payClass");
                        else {
                            this.payClass = payClass;
                            this.active = active;
                            if (syncTimestamp == null)
                                throw new NullPointerException("Null syncTimestamp");
                            else {
                                this.syncTimestamp = syncTimestamp;
                                if (masterGuid == null)
                                    throw new NullPointerException("Null masterGuid");
                                else {
                                    this.masterGuid = masterGuid;
                                    if (email == null)
                                        throw new NullPointerException("Null email");
                                    else {
                                        this.email = email;
                                        if (phone == null)
                                            throw new NullPointerException("Null phone");
                                        else {
                                            this.phone = phone;
                                            if (mobilePhone == null)
                                                throw new NullPointerException("Null mobilePhone");
                                            else {
                                                this.mobilePhone = mobilePhone;
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    @SerializedName("EmployeeID")
    public final String getEmployeeId() {
        // The JSON key EmployeeID is backed by the field named guid, so this identifier is the
        // employee ID on the wire.
        return guid;
    }

    @Override
    @SerializedName("AccountingCode")
    public final String getAccountingCode() {
        return accountingCode;
    }

    @Override
    @SerializedName("Code")
    public final String getCode() {
        return code;
    }

    @Override
    @SerializedName("Description")
    public final String getDescription() {
        return description;
    }

    @Override
    @SerializedName("IsForeman")
    public final boolean getIsForeman() {
        return isForeman;
    }

    @Override
    @SerializedName("PayClass")
    public final String getPayClass() {
        return payClass;
    }

    @Override
    @SerializedName("Active")
    public final int getActive() {
        return active;
    }

    @Override
    @SerializedName("SyncTimestamp")
    public final String getSyncTimestamp() {
        return syncTimestamp;
    }

    @Override
    @SerializedName("masterGuid")
    public final String getMasterGuid() {
        // Unlike the other keys, this one starts in lower case: masterGuid.
        return masterGuid;
    }

    @Override
    @SerializedName("Email")
    public final String getEmail() {
        return email;
    }

    @Override
    @SerializedName("Phone")
    public final String getPhone() {
        return phone;
    }

    @Override
    @SerializedName("MobilePhone")
    public final String getMobilePhone() {
        return mobilePhone;
    }

    @Override
    public final String toString() {
        // Builds a one-line dump such as ForemanModel{guid=..., ...} in field order; active
        // appears under the label isActive.
        return (new StringBuilder("ForemanModel{guid=")).append(guid).append(", accountingCode=").append(accountingCode).append(", code=").append(code).append(", description=").append(description).append(", isForeman=").append(isForeman).append(", payClass=").append(payClass).append(", isActive=").append(active).append(", syncTimestamp=").append(syncTimestamp).append(", masterGuid=").append(masterGuid).append(", email=").append(email).append(", phone=").append(phone).append(", mobilePhone=").append(mobilePhone).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        // Any ForemanModel is accepted, not only this class, so the comparison goes through the
        // other object's getters; its getEmployeeId value is compared with guid.
        if (obj instanceof ForemanModel) {
            ForemanModel foremanmodel = (ForemanModel) obj;
            String s = foremanmodel.getEmployeeId();
            // The first differing field ends the check with false. Strings use equals, so a null
            // from the other object's getter gives false rather than an exception, while isForeman
            // and active compare by value.
            if (!guid.equals(s) || !accountingCode.equals(foremanmodel.getAccountingCode()) || !code.equals(foremanmodel.getCode()) || !description.equals(foremanmodel.getDescription()) || isForeman != foremanmodel.getIsForeman() || !payClass.equals(foremanmodel.getPayClass()) || active != foremanmodel.getActive() || !syncTimestamp.equals(foremanmodel.getSyncTimestamp()) || !masterGuid.equals(foremanmodel.getMasterGuid()) || !email.equals(foremanmodel.getEmail()) || !phone.equals(foremanmodel.getPhone()) || !mobilePhone.equals(foremanmodel.getMobilePhone()))
                return false;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from 1000003. For each field in turn it XORs the running value with the field's
        // hash and multiplies by 1000003, with int overflow wrapping. The last field is XORed in
        // without a final multiply.
        int i = 1000003;
        int j;
        int k = guid.hashCode();
        int l = 1000003 * (k ^ i);
        int i1 = accountingCode.hashCode();
        int j1 = 1000003 * (l ^ i1);
        int k1 = code.hashCode();
        int l1 = 1000003 * (j1 ^ k1);
        int i2 = description.hashCode();
        int j2 = 1000003 * (l1 ^ i2);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so isForeman
        // hashes as a boxed Boolean would.
        if (isForeman)
            j = 1231;
        else
            j = 1237;
        int k2 = 1000003 * (j2 ^ j);
        int l2 = payClass.hashCode();
        int i3 = 1000003 * (k2 ^ l2);
        // An int hashes as itself, so active = 5 XORs 5 into the running value.
        int j3 = active;
        int k3 = 1000003 * (i3 ^ j3);
        int l3 = syncTimestamp.hashCode();
        int i4 = 1000003 * (k3 ^ l3);
        int j4 = masterGuid.hashCode();
        int k4 = 1000003 * (i4 ^ j4);
        int l4 = email.hashCode();
        int i5 = 1000003 * (k4 ^ l4);
        int j5 = phone.hashCode();
        int k5 = 1000003 * (i5 ^ j5);
        int l5 = mobilePhone.hashCode();
        return l5 ^ k5;
    }

    /**
     * Fields are public and final; they are set once in the constructor and read directly by
     * toString, equals and hashCode.
     */
    public final String guid;
    public final String accountingCode;
    public final String code;
    public final String description;
    public final boolean isForeman;
    public final String payClass;
    public final int active;
    public final String syncTimestamp;
    public final String masterGuid;
    public final String email;
    public final String phone;
    public final String mobilePhone;
}
