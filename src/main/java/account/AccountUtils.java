package account;

import auth.AuthStateManager;

import android.accounts.Account;
import android.content.Context;

public final class AccountUtils {
    /**
     * Delegates to the AuthStateManager instance obtained for this context.
     */
    public static Account getAccount(Context context) {
        return AuthStateManager.Companion.getInstance(context).getCurrentAccount();
    }
}
