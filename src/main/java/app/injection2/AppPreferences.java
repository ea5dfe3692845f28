/*
 * Keeps account, job, project and date settings in one SharedPreferences store. Each key is a
 * fixed prefix with an account name, job code or project id appended. Most setters write with
 * apply() and then post a SettingEvent, so subscribers learn which group of settings changed and
 * read the value back through a getter. Getters return a default when a key is absent: -1, null,
 * false or today. The Context-based getters look up the current account through AccountUtils
 * first.
 */
package app.injection2;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.time.format.DateTimeParseException;
import java.util.LinkedHashSet;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;

import account.AccountUtils;
import modules.DashboardModule;
import events.SettingEvent;
import text.TextJoiner;

public final class AppPreferences {
    /**
     * Receives a SettingEvent after most writes. The event names the changed group, not the new
     * value.
     */
    public final EventBus eventBus;
    public final SharedPreferences prefs;

    public AppPreferences(SharedPreferences prefs, EventBus eventBus) {
        this.prefs    = prefs;
        this.eventBus = eventBus;
    }

    // ── Job Preferences ────────────────────────────────────────────────────────

    public final void setJob(Account account, long newJobCode) {
        prefs.edit().putLong("current_job" + account.name, newJobCode).apply();
        // apply() updates the in-memory map before it returns and writes to disk later, so a
        // subscriber that calls getCurrentJob on SETTING_JOB already sees the new code.
        eventBus.post(SettingEvent.SETTING_JOB);
    }

    public final long getCurrentJob(Account account) {
        // The key is per account: "current_job" followed by the account's name. -1 means no job,
        // and that is also the result after setBusinessUnit removes the key.
        return prefs.getLong("current_job" + account.name, -1L);
    }

    public final long getCurrentJobFor(Context context) {
        Account currentAccount = AccountUtils.getAccount(context);
        // With no signed-in account this returns -1, the same sentinel as an unset job.
        if (currentAccount == null) { return -1L; }
        return this.getCurrentJob(currentAccount);
    }

    // ── Business Unit ──────────────────────────────────────────────────────────

    public final void setBusinessUnit(Account account, long newBusinessUnitCode) {
        String defaultKey = "current_business_unit" + account.name;
        // Removing the job key in the same edit means that, after a business unit change,
        // getCurrentJob returns -1 until a job is chosen again. Both changes land together.
        prefs.edit()
                .putLong(defaultKey, newBusinessUnitCode)
                .remove("current_job" + account.name)
                .apply();
        eventBus.post(SettingEvent.SETTING_BUSINESS_UNIT);
    }

    public final long getCurrentBusinessUnit(Account account) {
        return prefs.getLong("current_business_unit" + account.name, -1L);
    }

    public final long getCurrentBusinessUnitFor(Context context) {
        Account currentAccount = AccountUtils.getAccount(context);
        if (currentAccount == null) { return -1L; }
        return this.getCurrentBusinessUnit(currentAccount);
    }

    // ── Joda Time ──────────────────────────────────────────────────────────────

    public final LocalDate getCurrentJodaDate() {
        String localDate = prefs.getString("current_local_date", "");
        // An empty string means no date is pinned, so the result is the clock's date when the call
        // is made.
        if (localDate.isEmpty()) { return new LocalDate(); }
        return LocalDate.parse(localDate);
    }

    public final void setLocalDate(LocalDate date) {
        // Choosing today removes the key instead of storing it, so the getters keep following the
        // clock. A date set today still reads as the current day tomorrow. Any other date is
        // stored as yyyy-MM-dd.
        if (new LocalDate().equals(date)) {
            prefs.edit().remove("current_local_date").apply();
        } else {
            String localDate = date.toString("yyyy-MM-dd", Locale.getDefault());
            prefs.edit().putString("current_local_date", localDate).apply();
        }
        eventBus.post(SettingEvent.SETTING_DATE);
    }

    /**
     * @return {@link java.time.LocalDate} The stored date, or today's date if none is stored
     *         or it cannot be parsed.
     * @see #getCurrentJodaDate()
     */
    public final java.time.LocalDate getCurrentDate() {
        String dateString = prefs.getString("current_local_date", "");
        try {
            // With no stored value the empty string fails to parse. So the unset case and an
            // unparsable string both fall through to now().
            return java.time.LocalDate.parse(dateString);
        } catch (DateTimeParseException e) {
            return java.time.LocalDate.now();
        }
    }

    // ── Filter Preferences ─────────────────────────────────────────────────────

    public final void setFilter1(long projectId, String filterText) {
        // Each project has four independent filter slots. All four share one change event.
        String key = "pref_filter_1_" + projectId;
        // Project 42 writes "pref_filter_1_42". getFilter1(42) reads the same key and returns null
        // if it was never set.
        prefs.edit().putString(key, filterText).apply();
        eventBus.post(SettingEvent.SETTING_COST_CODE_FILTERS);
    }

    public final void setFilter2(long projectId, String filterText) {
        String key = "pref_filter_2_" + projectId;
        prefs.edit().putString(key, filterText).apply();
        eventBus.post(SettingEvent.SETTING_COST_CODE_FILTERS);
    }

    public final void setFilter3(long projectId, String filterText) {
        String key = "pref_filter_3_" + projectId;
        prefs.edit().putString(key, filterText).apply();
        eventBus.post(SettingEvent.SETTING_COST_CODE_FILTERS);
    }

    public final void setFilter4(long projectId, String filterText) {
        String key = "pref_filter_4_" + projectId;
        prefs.edit().putString(key, filterText).apply();
        eventBus.post(SettingEvent.SETTING_COST_CODE_FILTERS);
    }

    public final String getFilter1(long projectId) {
        String key = "pref_filter_1_" + projectId;
        return prefs.getString(key, null);
    }

    public final String getFilter2(long projectId) {
        String key = "pref_filter_2_" + projectId;
        return prefs.getString(key, null);
    }

    public final String getFilter3(long projectId) {
        String key = "pref_filter_3_" + projectId;
        return prefs.getString(key, null);
    }

    public final String getFilter4(long projectId) {
        String key = "pref_filter_4_" + projectId;
        return prefs.getString(key, null);
    }

    // ── Backup Preferences ─────────────────────────────────────────────────────

    public final void setLastBackupDate(LocalDate backupDate) {
        // Joda's toString() gives ISO yyyy-MM-dd. The key has no account or job part, so one
        // backup date is kept for the whole store.
        String odateFormat = backupDate.toString();
        prefs.edit().putString("pref_last_backup_date", odateFormat).apply();
        eventBus.post(SettingEvent.BACKUP);
    }

    public final void setLastRestoreCode(String restoreCode) {
        prefs.edit().putString("pref_last_restore_code", restoreCode).apply();
        eventBus.post(SettingEvent.BACKUP);
    }

    // ── General Preferences ────────────────────────────────────────────────────

    public final boolean isNearMissSyncDue(long jobCode) {
        int currentTimestamp = FormatUtils.currentTimestamp();
        // setNearMissSyncTimestamp builds the key the same way, so both methods share one key per
        // job.
        String key = TextJoiner.concat(jobCode, "last_near_miss_sync_timestamp");
        long last_sync_timestamp = prefs.getLong(key, 0L);
        // The sync is due when more than 6 * 3600 = 21600 has elapsed in the timestamp's units.
        // With no stored value the default 0 makes it due whenever the current timestamp exceeds
        // 21600.
        return (currentTimestamp - last_sync_timestamp) > 6 * 3_600;
    }

    public final void setNearMissSyncTimestamp(long jobCode) {
        String key = TextJoiner.concat(jobCode, "last_near_miss_sync_timestamp");
        int current_timestamp = FormatUtils.currentTimestamp();
        // The int timestamp widens to long for storage. Unlike most setters, this one posts no
        // event.
        prefs.edit().putLong(key, current_timestamp).apply();
    }

    public final void setFormHeadersSynced(Account account, boolean formHeadersSynced) {
        String key = "pref_form_headers_synced" + account.name;
        // Stored per account name. No event is posted for this flag.
        prefs.edit().putBoolean(key, formHeadersSynced).apply();
    }

    public final boolean hasPerformedSync(Account account) {
        String key = "has_performed_sync" + account.name;
        return prefs.getBoolean(key, false);
    }

    public final boolean hasHeavyJob() {
        return prefs.getBoolean("has_heavyjob", false);
    }

    // ── Work Type and Module Preferences ───────────────────────────────────────

    public final void setWorkType(long jobcode, String workType) {
        String key = "pref_work_type_" + jobcode;
        prefs.edit().putString(key, workType).apply();
        // Posts the same event as the filter setters, so their subscribers also hear about work
        // type changes.
        eventBus.post(SettingEvent.SETTING_COST_CODE_FILTERS);
    }

    public final String getWorkType(long jobcode) {
        String key = "pref_work_type_" + jobcode;
        return prefs.getString(key, null);
    }

    public final boolean isSourceLibrary() {
        return prefs.getBoolean("pref_source_library", false);
    }

    public final LinkedHashSet<DashboardModule> getModuleList() {
        String moduleString = prefs.getString("pref_module_list", null);
        if (moduleString != null) {
            // The TypeToken subclass gives Gson the full generic type, so elements come back as
            // DashboardModule in the order they were stored. An absent key yields null, not an
            // empty set.
            return (LinkedHashSet<DashboardModule>) new Gson().fromJson(moduleString, new ModuleListTypeToken().getType());
        }
        return null;
    }

    /** The chat service's API key, saved when the chat client was last set up; null before. */
    public final String getChatApiKey() {
        return prefs.getString("pref_chat_api_key", null);
    }

    /**
     * Whether the user's sign-in carries time card sharing claims. Nothing stores the claims yet,
     * so this is false until the key is written.
     */
    public final boolean hasTcsClaims() {
        return prefs.getBoolean("pref_has_tcs_claims", false);
    }

    public final boolean isSortJobPreference() {
        // Unlike the other flags here, this one defaults to true when unset.
        return prefs.getBoolean("pref_sort_job_preference", true);
    }
}
