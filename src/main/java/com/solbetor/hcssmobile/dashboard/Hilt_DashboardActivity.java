/*
 * Base activity for the dashboard that registers an init callback when constructed and binds this
 * activity to its generated component at most once per instance.
 */
package com.solbetor.hcssmobile.dashboard;

import app.analysis.ActivityInitCallback;

import com.solbetor.hcssmobile.utility.BaseActivity;

import app.dashboard.DashboardLauncher;

public abstract
class Hilt_DashboardActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_DashboardActivity() {
    addOnContextAvailableListener(new ActivityInitCallback(
        this, 1));
  }

  @Override
  public final void inject() {
    // Later calls return early.
    if (injected) {
      return;
    }
    injected = true;
    ((DashboardLauncher) generatedComponent()).bindActivity(
        ((DashboardActivity) this));
  }
}
