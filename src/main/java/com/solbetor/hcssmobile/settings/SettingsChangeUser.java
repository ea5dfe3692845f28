/*
 * Opens one of three account web pages in a WebView, chosen by the intent's "action" extra, after
 * first posting the stored user's credentials to a log-on address. The chosen page's path goes
 * along as returnUrl. Every navigation is intercepted. A URL ending in "success" either re-fetches
 * the user (AppId and Account) or closes the screen, the Password flow also closes when it reaches
 * a companydetail URL, and all other URLs load in the same view. On recreation the WebView's saved
 * state is restored instead of logging in again.
 */
package com.solbetor.hcssmobile.settings;

import api.UserApi;
import app.ui.binding.WebPageBinding;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.businessobjects.AccountUser;
import com.solbetor.hcssmobile.service.requests.UserCredentials;
import app.data.AccountStoreProvider;
import app.data.LocalDatabase;
import transmission.AbstractNonEmployeeHolder;
import transmission.SettingsChangeUserBase;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

public class SettingsChangeUser extends SettingsChangeUserBase {
    /**
     * Filled by the action switch in onCreate and re-applied by the progress callback once a page
     * finishes loading.
     */
    public String titleText = "";
    public WebPageBinding binding;
    public AccountStoreProvider sessionManager;
    public UserApi requestService;
    public boolean isActive;
    public AccountUser userInfo;
    /**
     * Read in onCreate and checked again by the navigation callback, so it decides both the first
     * page and how completion is detected.
     */
    public String action = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isActive = true;
        userInfo = AccountUser.AccountUserFactory.fromContext(this);
        String _url = "";
        // action must be non-null, because a switch on a null String throws NullPointerException.
        // An unrecognized value leaves the title and the return path empty.
        action = getIntent().getStringExtra("action");
        // Set the title and the page to open.
        switch (action) {
            case "Account":
                titleText = getString(R.string.select_account_title);
                _url = "/CompanyDetail/Index/"+ userInfo.companyGuid;
                break;
            case "AppId":
                titleText = getString(R.string.title_activity_change_app_id);
                _url = "/UserAccount/AppIDSelection/" + userInfo.userGuid;
                break;
            case "Password":
                titleText = getString(R.string.change_password);
                _url = "/UserAccount/ChangePasswordForEmail?email=" + userInfo.emailAddress;
                break;
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(titleText);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(titleText);

        // Color the background behind the window title.
        View titleView = getWindow().findViewById(android.R.id.title);
        if (titleView != null) {
            ViewParent parent = titleView.getParent();
            if (parent instanceof View) {
                View titleContainer = (View) parent;
                titleContainer.setBackgroundColor(Color.rgb(0x01,0x86,0x3d));
            }
        }

        binding.webView.getSettings().setGeolocationEnabled(false);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setSupportZoom(false);
        binding.webView.getSettings().setBuiltInZoomControls(false);

        // Set web view client.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The comparison is lowercased, so ".../Save/Success" and ".../save/success" both
                // count as completion.
                if (url.toLowerCase().endsWith("success"))
                {
                    if (action.equals("AppId") || action.equals("Account"))
                    {
                        Toast.makeText(SettingsChangeUser.this, R.string.refreshing_user, Toast.LENGTH_SHORT).show();
                        // The current business unit's code is loaded from the local database and
                        // combined with the stored user guid and passcode to request the user
                        // again.
                        String businessUnitId = LocalDatabase.loadBusinessUnit(sessionManager.getConfigStore().getCurrentBusinessUnitFor(SettingsChangeUser.this)).code;
                        UserCredentials request = new UserCredentials(userInfo.userGuid, businessUnitId, userInfo.passCode);
                        requestService.getUser(request).enqueue(new AbstractNonEmployeeHolder(SettingsChangeUser.this));
                    }
                    else
                    {
                        finishAndReturn();
                    }
                }
                else if (!action.equals("Password") || !url.toLowerCase().contains("companydetail"))
                {
                    view.loadUrl(url);
                }
                else
                {
                    finishAndReturn();
                }

                // Always returning true means the WebView never navigates on its own; each URL
                // that should open is loaded explicitly above.
                return true;
            }
        });

        // Set web chrome client.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                binding.progressBar.setProgress(progress);
                // At 100 the page is complete, so the bar is hidden and the title is set again.
                if (progress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                    setTitle(titleText);
                }
            }
        });

        // Load the web page.
        if (savedInstanceState != null) {
            // Restores the history saved by onSaveInstanceState, so the page is not logged into
            // again after recreation.
            binding.progressBar.setVisibility(View.GONE);
            binding.webView.restoreState(savedInstanceState);
        } else {

            binding.progressBar.setVisibility(View.VISIBLE);
            // The log-on path is appended to the base address.
            String postUrl = "https://credentials.vendor.example/credentials".replace(".example/credentials", ".example") + "/Account/LogOnMobile";
            // Each value is encoded with Uri.encode, so an '&' or '=' in the email or passcode
            // cannot split fields. The returnUrl "/UserAccount/AppIDSelection/abc" is sent as
            // "%2FUserAccount%2FAppIDSelection%2Fabc".
            String postData = "userName=" + Uri.encode(userInfo.emailAddress) + "&passCode=" + Uri.encode(userInfo.passCode) + "&returnUrl=" + Uri.encode(_url);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            binding.webView.postUrl(postUrl, postData.getBytes());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Paired with onCreate setting it to true, so isActive is false once the activity is
        // destroyed.
        isActive = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView's history into the bundle that onCreate reads when the activity is
        // recreated.
        binding.webView.saveState(outState);
    }

    }
