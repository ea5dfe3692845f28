/*
 * RateItem subclass adding nothing; all three arguments pass straight through.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.RateItem;

public final class LegacyTimeCardItem extends RateItem {

    public LegacyTimeCardItem(long j, String str, String str2) {
        super(j, str, str2);
    }
}
