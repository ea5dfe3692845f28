/*
 * Keeps one preference-backed store per account name for each of four kinds of data, each backed
 * by a SharedPreferences file whose name is the account name plus a fixed suffix. The no-argument
 * getters look up the current account through AccountUtils on every call and return that account's
 * store, creating it on first use. The config and heavy-job stores also have a variant that takes
 * an explicit account. Each lookup reads the map, then checks again under this object's lock
 * before creating a store, so concurrent first calls for one account leave a single store in the
 * map.
 */
package app.data;

import injection.DependencyInjector;

import account.AccountUtils;

import app.injection2.AppPreferences;
import app.injection2.ChannelSearchAction;
import app.injection2.JobPrefs;

import app.timecard.sync.PreferencesHolder;

import android.accounts.Account;
import android.content.Context;

import java.util.HashMap;

public final class AccountStoreProvider {
    public final Context context;
    /**
     * Maps keyed by account name, each holding the stores built so far for that kind of data;
     * entries are added lazily and reused on later calls.
     */
    public final HashMap configStores;
    public final HashMap heavyJobStores;
    public final HashMap inspectionStores;
    public final HashMap observationStores;

    public AccountStoreProvider(Context context) {
        this.context = context;
        this.configStores = new HashMap<>();
        this.heavyJobStores = new HashMap<>();
        this.inspectionStores = new HashMap<>();
        this.observationStores = new HashMap<>();
    }

    public final AppPreferences getConfigStore() {
        return this.getConfigStoreFor(AccountUtils.getAccount(this.context));
    }

    /**
     * The whole method holds this object's lock, so the inner synchronized block re-enters the
     * same monitor and the second lookup always sees the first one's result.
     */
    public final synchronized AppPreferences getConfigStoreFor(final Account account) {
        AppPreferences configStore = (AppPreferences)this.configStores.get(account.name);
        if (configStore == null) {
            synchronized (this) {
                configStore = (AppPreferences)this.configStores.get(account.name);
                if (configStore == null) {
                    // The file name is the account name plus "_field", so an account named "crew1"
                    // reads "crew1_field"; unlike the heavy-job store, this store also receives
                    // the injected event bus.
                    configStore = new AppPreferences(this.context.getSharedPreferences(account.name + "_field", 0), DependencyInjector.get(this.context).eventBus());
                    this.configStores.put(account.name, configStore);
                }
            }
        }
        return configStore;
    }

    public final JobPrefs getHeavyJobStore() {
        return this.getHeavyJobStoreFor(AccountUtils.getAccount(this.context));
    }

    public final JobPrefs getHeavyJobStoreFor(final Account account) {
        JobPrefs heavyJobStore = (JobPrefs)this.heavyJobStores.get(account.name);
        if (heavyJobStore == null) {
            synchronized (this) {
                // A second lookup under the lock catches a store that another thread put between
                // the first read and taking the lock.
                heavyJobStore = (JobPrefs)this.heavyJobStores.get(account.name);
                if (heavyJobStore == null) {
                    // Backed by the "<account>_heavy_job" file and built without an event bus.
                    heavyJobStore = new JobPrefs(this.context.getSharedPreferences(account.name + "_heavy_job", 0));
                    this.heavyJobStores.put(account.name, heavyJobStore);
                }
            }
        }
        return heavyJobStore;
    }

    public final PreferencesHolder getInspectionStore() {
        // The account is resolved again on each call, so after an account switch the same getter
        // returns the other account's entry.
        final Account account = AccountUtils.getAccount(this.context);
        PreferencesHolder inspectionStore = (PreferencesHolder)this.inspectionStores.get(account.name);
        if (inspectionStore == null) {
            synchronized (this) {
                inspectionStore = (PreferencesHolder)this.inspectionStores.get(account.name);
                if (inspectionStore == null) {
                    // Same check, lock and check again pattern as the other getters, over the
                    // "<account>_inspections" file.
                    inspectionStore = new PreferencesHolder(this.context.getSharedPreferences(account.name + "_inspections", 0));
                    this.inspectionStores.put(account.name, inspectionStore);
                }
            }
        }
        return inspectionStore;
    }

    public final ChannelSearchAction getObservationStore() {
        final Account account = AccountUtils.getAccount(this.context);
        ChannelSearchAction observationStore = (ChannelSearchAction)this.observationStores.get(account.name);
        if (observationStore == null) {
            synchronized (this) {
                observationStore = (ChannelSearchAction)this.observationStores.get(account.name);
                if (observationStore == null) {
                    // Backed by "<account>_observation" and, like the config store, given the
                    // injected event bus.
                    observationStore = new ChannelSearchAction(this.context.getSharedPreferences(account.name + "_observation", 0), DependencyInjector.get(this.context).eventBus());
                    this.observationStores.put(account.name, observationStore);
                }
            }
        }
        return observationStore;
    }
}
