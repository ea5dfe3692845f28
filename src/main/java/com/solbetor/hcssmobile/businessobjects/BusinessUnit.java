/*
 * Mutable, Serializable business unit with public id, code, name, description and master GUID
 * fields and no behaviour.
 */
package com.solbetor.hcssmobile.businessobjects;

import java.io.Serializable;

public final class BusinessUnit implements Serializable {
    public int id;
    public String code;
    public String name;
    public String description;
    public String masterGuid;
}
