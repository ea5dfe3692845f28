/*
 * Caches the device's current offset from UTC in minutes and a lowercase language and country tag.
 * Both are filled by refresh and read through getters that call checkInitialized first. For
 * example, a zone at UTC+5:30 with no daylight saving time gives 19800000 ms, which converts to
 * 330 minutes. TimeUnit.convert truncates, so a sub-minute remainder is dropped. refresh returns
 * false.
 */
package app.measurement2;

import app.support.MessageCallback;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleTimeInfo extends BaseHelper {
    public String locale;
    public long timezoneOffset;

    @Override
    public final boolean refresh() {
        Calendar instance = Calendar.getInstance();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Offset from UTC in minutes, daylight saving time included
        this.timezoneOffset = timeUnit.convert(
                (long) (instance.get(Calendar.ZONE_OFFSET) + instance.get(Calendar.DST_OFFSET)),
                TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        this.locale = MessageCallback.concat(
                locale.getLanguage().toLowerCase(Locale.ENGLISH), "-", locale.getCountry().toLowerCase(Locale.ENGLISH));
        return false;
    }

    public final long getTimezoneOffset() {
        checkInitialized();
        return this.timezoneOffset;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.locale;
    }

    public LocaleTimeInfo(AppContext context) {
        super(context);
    }
}
