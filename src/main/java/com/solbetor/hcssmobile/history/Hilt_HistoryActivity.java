package com.solbetor.hcssmobile.history;

import app.history.calendar.ContextAvailableInjector;
import app.history.calendar.HistoryActivity_GeneratedInjector;

import com.solbetor.hcssmobile.utility.BaseActivity;

public abstract class Hilt_HistoryActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_HistoryActivity() {
    this.addOnContextAvailableListener(new ContextAvailableInjector(this));
  }

  @Override
  public final void injectMembers() {
    // Injection runs at most once per instance. The flag is set before injecting, so a throwing
    // injection is not retried.
    if (injected) {
      return;
    }
    injected = true;
    ((HistoryActivity_GeneratedInjector) this.generatedComponent()).injectHistoryActivity((HistoryActivity) this);
  }
}
