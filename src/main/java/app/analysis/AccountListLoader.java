/*
 * Loads the foremen for one account name from HeavyJobApi on a background thread. It keeps only
 * entries flagged as foreman whose employee ID is in the optional allowed list. deliverResult
 * caches every result, null included, and onStartLoading redelivers that cache. It reloads only
 * when content changed or nothing is cached, and the constructor's injection must set apiService
 * before any load starts.
 */
package app.analysis;

import api.HeavyJobApi;
import auth.AuthStateManager;
import injection.DependencyInjector;
import account.AccountUtils;
import app.data.AccountStoreProvider;
import app.data.DatabaseManager;

import android.accounts.Account;
import android.content.Context;

import retrofit2.Response;

import com.solbetor.hcssmobile.api.models.ForemanModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AccountListLoader extends androidx.loader.content.AsyncTaskLoader {
    public final String accountName;
    public final List<String> allowedCostCodes;
    public HeavyJobApi apiService;
    public AccountStoreProvider authProvider;
    public DatabaseManager tokenProvider;
    public List<ForemanModel> cachedItems;

    public AccountListLoader(Context context, String accountName, ArrayList costCodeValuesId) {
        super(context);
        // apiService is never assigned in this class, so this call has to set it before
        // loadInBackground dereferences it.
        DependencyInjector.get(context).inject(this);
        this.accountName = accountName;
        // Null means no filtering. The unmodifiable wrapper is a view, so later changes to the
        // caller's list still show through.
        this.allowedCostCodes = costCodeValuesId == null ? null : Collections.unmodifiableList(costCodeValuesId);
    }

    /**
     * Keeps the input order. Example: A (foreman, ID 7), B (not foreman) and C (foreman, ID 9)
     * with allowed [7] gives [A]. With null it gives [A, C], and with an empty list it gives [].
     */
    public static ArrayList filterActiveItems(List items, List allowedCostCodes) {
        ArrayList arrayList = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            ForemanModel foremanModel = (ForemanModel) it.next();
            if (foremanModel.getIsForeman()) {
                String employeeId = foremanModel.getEmployeeId();
                if (allowedCostCodes == null || allowedCostCodes.contains(employeeId)) {
                    arrayList.add(foremanModel);
                }
            }
        }
        return arrayList;
    }

    @Override
    public final void deliverResult(Object data) {
        List<ForemanModel> items = (List<ForemanModel>) data;
        this.cachedItems = items;
        super.deliverResult(items);
    }

    @Override
    protected final void onStartLoading() {
        // Any cached list is delivered first, so there is data to show even when forceLoad() is also
        // called.
        List<ForemanModel> items = this.cachedItems;
        if (items != null) {
            this.cachedItems = items;
            super.deliverResult(items);
        }
        // A null load result is cached as null as well, so the next start reloads.
        if (takeContentChanged() || this.cachedItems == null) {
            forceLoad();
        }
    }

    @Override
    public final Object loadInBackground() {
        // With no device account the loader returns null and sends no request.
        Account account = AccountUtils.getAccount(getContext());
        ArrayList list = null;
        if (account != null) {
            String authToken = "Bearer " + AuthStateManager.Companion.getInstance(getContext()).getFreshAccessToken();
            try {
                if (false) {
                    throw (IOException) null;
                }
                long currentTimeMillis = System.currentTimeMillis();
                Response response = apiService.getForemen(authToken, accountName).execute();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (response.isSuccessful()) {
                    // wait until at least 400 ms have passed since the request started
                    if (elapsed < 400L) {
                        // A request that took 150 ms sleeps 250 ms more; one that took 400 ms or
                        // longer does not sleep.
                        Thread.sleep(400L - elapsed);
                    }
                    list = filterActiveItems((List) response.body(), this.allowedCostCodes);
                }
            } catch (IOException | InterruptedException e) {
                // list is assigned only after the sleep, so an interrupt there throws away an
                // already successful response and null is returned.
                e.printStackTrace();
            }
        }
        return list;
    }
}
