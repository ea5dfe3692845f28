package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.CyroLiaQuantity;

/**
 * Adds nothing to CyroLiaQuantity. All eight arguments pass through unchanged.
 */
public final class ExtendedTimeCardItem extends CyroLiaQuantity {

    public ExtendedTimeCardItem(long j, long j2, long j3, String str, String str2, String str3, String str4, String str5) {
        super(j, j2, j3, str, str2, str3, str4, str5);
    }
}
