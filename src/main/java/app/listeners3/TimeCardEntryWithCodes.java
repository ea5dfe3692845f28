/*
 * TagValue subclass adding nothing; its six arguments go unchanged to the TagValue constructor.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.TagValue;

public final class TimeCardEntryWithCodes extends TagValue {

    public TimeCardEntryWithCodes(String str, String str2, int i, String str3, String str4, String str5) {
        super(str, str2, i, str3, str4, str5);
    }
}
