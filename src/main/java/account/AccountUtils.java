package account;

import auth.AuthStateManager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public final class AccountUtils {
    /**
     * Delegates to the AuthStateManager instance obtained for this context.
     */
    public static Account getAccount(Context context) {
        return AuthStateManager.Companion.getInstance(context).getCurrentAccount();
    }

    /**
     * The signed-in user's id, kept in the account's user data; null when no account is signed in.
     */
    public static String getUserId(Context context) {
        Account account = getAccount(context);
        return account == null ? null : AccountManager.get(context).getUserData(account, "key_user_id");
    }
}
