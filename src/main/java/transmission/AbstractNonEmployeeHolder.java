package transmission;

import android.accounts.Account;
import android.accounts.AccountManager;

import account.AccountUtils;
import com.solbetor.hcssmobile.api.models.UserInfo2;
import com.solbetor.hcssmobile.api.models.UserInfoResponse2;
import com.solbetor.hcssmobile.settings.SettingsChangeUser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the user looked up again after an app ID or account change: the pass code it carries
 * is saved to the account, and the screen closes if it is still open.
 */
public final class AbstractNonEmployeeHolder implements Callback<UserInfoResponse2> {
    public final SettingsChangeUser activity;

    public AbstractNonEmployeeHolder(SettingsChangeUser activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserInfoResponse2> call, Response<UserInfoResponse2> response) {
        UserInfoResponse2 body = response.body();
        UserInfo2 userInfo = body == null ? null : body.getUserInfo();
        if (response.isSuccessful() && userInfo != null && userInfo.getPassCode() != null) {
            Account account = AccountUtils.getAccount(activity);
            AccountManager.get(activity).setUserData(account, "key_pass_code", userInfo.getPassCode());
        }
        if (activity.isActive) {
            activity.finishAndReturn();
        }
    }

    @Override
    public void onFailure(Call<UserInfoResponse2> call, Throwable t) {
        if (activity.isActive) {
            activity.finishAndReturn();
        }
    }
}
