package app.injection2;

import android.content.SharedPreferences;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Pattern;

import text.TextJoiner;

/**
 * Reads and writes job-related settings in the given SharedPreferences.
 */
public final class JobPrefs {
    public final SharedPreferences prefs;

    public JobPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    // ── Payroll Lock ───────────────────────────────────────────────────────────

    public final LocalDate getPayrollLockDate(String business_account, Boolean isStart) {
        // isStart must not be null, because the key builder unboxes it.
        String key = buildPayrollLockKey(business_account, isStart);
        String dateStr = prefs.getString(key, null);
        // Returns null when no date is stored. A malformed stored string throws from parse.
        return (dateStr != null) ? LocalDate.parse(dateStr) : null;
    }

    /**
     * True only when both bounds exist and date lies between them, with both ends included. A
     * missing bound means not locked. date must not be null once both bounds are set.
     */
    public final Boolean isWithinPayrollLock(String business_account, LocalDate date) {
        LocalDate fromDate = getPayrollLockDate(business_account, true);
        LocalDate toDate   = getPayrollLockDate(business_account, false);
        return fromDate != null
                && toDate   != null
                && !date.isBefore(fromDate)
                && !date.isAfter(toDate);
    }

    public final void setPayrollLockDate(String business_account, LocalDate date, Boolean is_start) {
        // A null date removes the key, so the getter returns null again.
        if (date == null) {
            prefs.edit().remove(buildPayrollLockKey(business_account, is_start)).apply();
        } else {
            // ISO_DATE on a LocalDate writes yyyy-MM-dd, which LocalDate.parse reads back.
            prefs.edit()
                    .putString(
                            buildPayrollLockKey(business_account, is_start),
                            date.format(DateTimeFormatter.ISO_DATE)
                    )
                    .apply();
        }
    }

    // ── General Preferences ────────────────────────────────────────────────────

    public final boolean isWebOnly() {
        return prefs.getBoolean("is_web_only", false);
    }

    public final boolean isHeavyJobOne() {
        return prefs.getBoolean("is_hj_one", false);
    }

    // Major part of the stored version, or 0 if it is missing or not a number
    public final int getHeavyJobVersion() {
        String version = prefs.getString("heavy_job_version", "");
        // A missing or empty value gives 0.
        if (version.isEmpty()) { return 0; }
        // Keeps the text before the first dot; for example, 12.4 yields 12. A value beginning with
        // a dot yields an empty major.
        String major = version.split(Pattern.quote("."))[0];
        DecimalFormat decimalFormat = FormatUtils.decimalFormat;
        try {
            return Integer.parseInt(major);
        } catch (NumberFormatException e) {
            // A non-numeric or empty major is treated as 0, the same as a missing value.
            return 0;
        }
    }

    // Key for the start or end payroll lock date of the given id
    public static String buildPayrollLockKey(String businessAccount, Boolean isStart) {
        // isStart must not be null, since the conditional unboxes it. Start and end keys differ
        // only in that segment.
        return TextJoiner.join(
                "pref_time_card_payroll_lock_date_",
                isStart ? "start" : "end",
                "_",
                businessAccount
        );
    }

    public final boolean isShowCost() {
        return prefs.getBoolean("show_cost", false);
    }

    public final boolean isMultiJob() {
        // Defaults to true when unset.
        return prefs.getBoolean("pref_is_multi_job", true);
    }

    // Time card features; off until a stored preference turns them on.
    public final boolean isDateEditingEnabled() {
        return prefs.getBoolean("pref_time_card_date_editing", false);
    }

    public final boolean isManagementEnabled() {
        return prefs.getBoolean("pref_time_card_management", false);
    }

    public final boolean isFilterHidden() {
        return prefs.getBoolean("pref_hide_cost_code_filter", false);
    }

    // Whether lists show every employee rather than only the current job's; off when unset.
    public final boolean showAllEmployees() {
        return prefs.getBoolean("pref_show_all_employees", false);
    }

    // Whether the quantity slider lists a card's quantities last position first; off when unset
    // (nothing in the app writes it yet).
    public final boolean shouldReverseOrder() {
        return prefs.getBoolean("pref_reverse_quantity_order", false);
    }

    // Whether cost codes are kept offline, so the core sync skips the job's pay classes; off when
    // unset (nothing in the app writes it yet).
    public final boolean hasCostCodesOffline() {
        return prefs.getBoolean("pref_cost_codes_offline", false);
    }

    // Whether labor is costed at the account level, so a time card with several jobs takes its pay
    // classes from the business unit rather than one job; off when unset (nothing in the app writes
    // it yet).
    public final boolean isJobLaborEnabled() {
        return prefs.getBoolean("pref_job_labor", false);
    }

    // Whether a tag already on a quantity is refused when added again; off when unset (nothing in
    // the app writes it yet).
    public final boolean isDuplicateTagCheckEnabled() {
        return prefs.getBoolean("pref_duplicate_tag_check", false);
    }
}
