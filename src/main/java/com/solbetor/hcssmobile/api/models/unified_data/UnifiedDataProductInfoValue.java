/*
 * Concrete product-info value that passes both flags to its superclass and adds nothing else.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

public final class UnifiedDataProductInfoValue extends $AutoValue_UnifiedDataProductInfo {
    public UnifiedDataProductInfoValue(boolean hasHeavyJob, boolean hasSafety) {
        super(hasHeavyJob, hasSafety);
    }
}
