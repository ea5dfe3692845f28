/*
 * Registers a HistoryRefreshListener when constructed, and on the first inject() call hands this
 * activity to the component's onHistoryActivity callback.
 */
package com.solbetor.hcssmobile.history;

import app.history.calendar.HistoryRefreshListener;
import app.history.calendar.HistoryActivityCallback;

import com.solbetor.hcssmobile.utility.BaseActivity;

public abstract class Hilt_HistoryActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_HistoryActivity() {
    this.addOnContextAvailableListener(new HistoryRefreshListener(this));
  }

  @Override
  public final void inject() {
    // Once the flag is set, later calls return early, and the cast below requires the instance to
    // be a HistoryActivity.
    if (injected) {
      return;
    }
    injected = true;
    ((HistoryActivityCallback) this.generatedComponent()).onHistoryActivity((HistoryActivity) this);
  }
}
