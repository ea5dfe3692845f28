/*
 * Holds a cost type's description and legacy code, passing both unchanged to
 * $AutoValue_HdmCostType.
 */
package com.solbetor.hcssmobile.api.models;

public final class HdmCostType extends $AutoValue_HdmCostType {
    public HdmCostType(String description, String legacyCode) {
        super(description, legacyCode);
    }
}
