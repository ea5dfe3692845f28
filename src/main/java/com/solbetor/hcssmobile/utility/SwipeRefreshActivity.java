/*
 * Base activity that ties a required SwipeRefreshLayout to inspection sync. The pull gesture, the
 * refresh menu item and the snackbar Retry action all call startSync. startSync enqueues
 * InspectionSyncWorker when the device is connected and shows a retry snackbar when it is not.
 * Between onStart and onStop the activity is registered on the EventBus, and SyncEventType events
 * delivered on the main thread turn the spinner on and off. The widget is looked up in
 * onContentChanged, so a subclass must call setContentView with a layout that contains it before
 * onStart runs.
 */
package com.solbetor.hcssmobile.utility;

import injection.DependencyInjector;

import app.injection2.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.inspections.work.InspectionSyncWorker;

import org.greenrobot.eventbus.ThreadMode;

import sync.SyncEventType;

public abstract class SwipeRefreshActivity extends BaseActivity implements
    SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public final void onStart() {
        super.onStart();
        eventBus.register(this);
        // Events are not received while the activity is stopped, so the spinner is set from the
        // worker's live running flag. This catches syncs that started or finished in the meantime.
        swipeRefreshLayout.setRefreshing(InspectionSyncWorker.isRunning.get());
    }

    @Override
    public final void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public final void onContentChanged() {
        super.onContentChanged();
        // onContentChanged runs after every setContentView, so the field is looked up again
        // whenever the content changes.
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        if (this.swipeRefreshLayout == null) {
            throw new RuntimeException("Your layout must include a SwipeRefreshLayout with the id attribute @+id/swipe_refresh");
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.yellow, R.color.Gray);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncEvent(SyncEventType eventType) {
        // Only three event types change the UI. A failure also offers Retry in a long snackbar,
        // and any other type is ignored.
        switch (eventType) {
            case SYNC_SUCCEEDED:
                swipeRefreshLayout.setRefreshing(false);
                break;
            case SYNC_FAILED:
                swipeRefreshLayout.setRefreshing(false);
                final Snackbar snackbar = Snackbar.make(swipeRefreshLayout,
                        R.string.sync_failed_message,
                        Snackbar.LENGTH_LONG);
                snackbar.setAction(R.string.retry_label, retryClickListener);
                snackbar.show();
                break;
            case SYNC_STARTED:
                swipeRefreshLayout.setRefreshing(true);
                break;
            default:/* Nothing to do */
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are in place for every later
        // lifecycle callback.
        DependencyInjector.get(this).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.swipe_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            // Unlike the pull gesture, a menu click does not show the spinner by itself, so it is
            // turned on here.
            swipeRefreshLayout.setRefreshing(true);
            startSync();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRefresh() {
        // The pull gesture has already shown the spinner, so only the sync is started.
        startSync();
    }

    public final void startSync() {
        if (NetworkUtils.isConnected(this)) {
            InspectionSyncWorker.Enqueuer.INSTANCE.enqueue(SwipeRefreshActivity.this, Boolean.TRUE);
        } else {
            // Offline, no sync event will arrive to stop the spinner, so it is stopped here.
            swipeRefreshLayout.setRefreshing(false);
            final Snackbar snackbar = Snackbar.make(swipeRefreshLayout,
                    R.string.sync_no_connectivity,
                    Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.retry_label, retryClickListener);
            snackbar.show();
        }
    }

    /**
     * Retry shows the spinner again. If the device is still offline, startSync hides it and shows
     * another snackbar.
     */
    public final View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            swipeRefreshLayout.setRefreshing(true);
            startSync();
        }
    };

    public EventBus eventBus;

}
