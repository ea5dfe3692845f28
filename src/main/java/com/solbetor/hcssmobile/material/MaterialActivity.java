/*
 * Loads the material entries for the current job and date through a cursor loader, groups them by
 * cost-code label and feeds them to a selection list fragment and a swipeable detail pager
 * fragment. onCreate injects dependencies, builds the view, sends the user to LauncherActivity if
 * the database cannot open, restores the selection, creates or re-finds both fragments, and starts
 * loader 1. onLoadFinished rebuilds the groups, picks a selected entry and pushes the data into
 * both adapters. selectedEntryId is the shared selection, mirrored into both fragments by the two
 * listener callbacks. Between onStart and onStop the event bus delivers date changes, which
 * restart the loader, and sync-queued notices, which show a snackbar.
 */
package com.solbetor.hcssmobile.material;

import androidx.viewbinding.ViewBindings;

import injection.DependencyInjector;



import app.listeners3.ActionRunnable;

import app.data.AccountStoreProvider;
import app.data.CursorLoaders;
import app.data.LocalDatabase;

import bindings.MaterialActivityBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.LauncherActivity;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.material.provider.MaterialContract;
import com.solbetor.hcssmobile.utility.BaseActivity;
import com.solbetor.hcssmobile.views.SlidingTabLayout;

import databinding.MaterialPagerBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import model.MaterialEntry;
import model.SelectionEntry;
import model.SelectionEntry;

import androidx.loader.app.LoaderManager;
import androidx.loader.app.LoaderManager.LoaderCallbacks;

import androidx.loader.content.Loader;
import app.permission.PermissionRationaleChecker;

import androidx.core.content.ContextCompat;

import events.SettingEvent;
import sync.SyncStatus3;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the material entries of the selected date and job, in one or two panes.
 */
public class MaterialActivity extends BaseActivity
        implements MaterialSelectionFragment.MaterialSelectionListener,
        MaterialPagerFragment.OnMaterialSelectedListener,
        LoaderCallbacks<Cursor> {

    /**
     * Created in onCreate on a fresh start, or found by the tag "tag_selection_fragment" after
     * recreation.
     */
    public MaterialSelectionFragment selectionFragment;

    public MaterialPagerFragment detailFragment;

    public MaterialActivityBinding binding;

    public long jobId;

    /**
     * Entries keyed by cost-code label; the TreeMap keeps the keys in String order, so flattening
     * yields entries by label, then in cursor order. It is null until the first load finishes, and
     * onLoadFinished uses its old value to keep the selection's position.
     */
    public TreeMap<String, List<MaterialEntry>> entriesByGroup;

    /**
     * Selected entry id, or -1 when none; written to the saved state so it survives recreation.
     */
    public long selectedEntryId;
    /**
     * Entry id from the launching intent, or -1 when absent; onLoadFinished applies it once and
     * then resets it to -1.
     */
    public long startingEntryId;

    /**
     * Supplies the current job id and date that form the loader's selection arguments.
     */
    public AccountStoreProvider jobContext;

    public CursorLoaders materialLoader;

    public EventBus eventBus;

    public static final int NO_FLAGS = 0;
    /**
     * True when the current layout contains the separator view; set on every onCreate, so it
     * follows the active configuration.
     */
    public boolean twoPane;
    /**
     * The previous configuration's twoPane value, used to decide whether a single-pane restart
     * should reopen the detail pane.
     */
    public boolean wasTwoPane;
    /**
     * Read from the intent; when true, both Back and Up go through PermissionRationaleChecker
     * instead of normal navigation.
     */
    public boolean fromTimeCard;

    /**
     * Indicates what information this activity should initially display
     */
    public static final String INITIAL_ENTRY_BUNDLE_KEY = "arg_starting_selected_entry";

    /**
     * Intent extra key for a boolean; missing means false.
     */
    public static final String IS_FROM_TIME_CARD_BUNDLE_KEY = "arg_from_time_card_flag";

    /**
     * Bundle key for stored selected entry
     */
    private static final String SELECTED_ENTRY_BUNDLE_KEY = "material_selected_entry_id";

    /**
     * Bundle key for if we were previously in two pane mode
     */
    private static final String WAS_TWO_PANE_BUNDLE_KEY = "material_was_two_pane";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that eventBus, jobContext and the loaders are
        // set before the base class restores fragments.
        DependencyInjector.get(this).inject(this);

        super.onCreate(savedInstanceState);

        // The layout is inflated and its two required child views are checked by hand; if either
        // is absent, a NullPointerException names the missing resource.
        View view = getLayoutInflater().inflate(2131623990, null, false);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(view, R.id.material_tabs);
        if (slidingTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(2131429233)));
        }
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.material_toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(2131429234)));
        }
        CoordinatorLayout root = (CoordinatorLayout) view;
        binding = new MaterialActivityBinding(root, slidingTabLayout, toolbar, 0);
        setContentView(root);

        setSupportActionBar((Toolbar) binding.dateEntryToolbar);

        // If the database cannot open, control passes to LauncherActivity; the return skips
        // fragment setup and the loader, so no query runs.
        if (!LocalDatabase.openDatabase(this)) {
            Intent launcherIntent = new Intent();
            launcherIntent.setClass(this, LauncherActivity.class);
            startActivity(launcherIntent);
            finish();
            return;
        }

        // The job id is read once here, while onCreateLoader reads the date fresh each time the
        // loader is created.
        jobId = jobContext.getConfigStore().getCurrentJobFor(this);

        if (getIntent().getExtras() != null) {
            startingEntryId =
                    getIntent().getExtras().getLong(INITIAL_ENTRY_BUNDLE_KEY, -1);
            fromTimeCard = getIntent().getExtras().getBoolean(IS_FROM_TIME_CARD_BUNDLE_KEY, false);
        } else {
            startingEntryId = -1;
            fromTimeCard = false;
        }


        // wasTwoPane is false on a fresh start, so the single-pane branch below shows the list,
        // not the detail.
        if (savedInstanceState != null) {
            selectedEntryId = savedInstanceState.getLong(SELECTED_ENTRY_BUNDLE_KEY, -1);
            wasTwoPane = savedInstanceState.getBoolean(WAS_TWO_PANE_BUNDLE_KEY);
        } else {
            selectedEntryId = -1;
            wasTwoPane = false;
        }

        //Set colors for SlidingTabLayout
        ((SlidingTabLayout) binding.slidingTabLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.tab_strip_background));
        ((SlidingTabLayout) binding.slidingTabLayout).setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public final int getIndicatorColor(int position) {
                return ContextCompat.getColor(MaterialActivity.this, R.color.kiwi_500);
            }

            @Override
            public final int getDividerColor() {
                return ContextCompat.getColor(MaterialActivity.this, R.color.accent);
            }
        });

        // Works only after setContentView, because it looks the separator up in the inflated
        // hierarchy.
        twoPane = (findViewById(R.id.layout_two_pane_separator) != null);

        // On a fresh start both fragments are added in one transaction under fixed tags; after
        // recreation the FragmentManager has already restored them, so they are found by those
        // tags instead of being added twice.
        if (savedInstanceState == null) {
            selectionFragment = new MaterialSelectionFragment();
            detailFragment = new MaterialPagerFragment();

            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction ft = fm.beginTransaction();

            ft.add(R.id.layout_selection_pane, selectionFragment, "tag_selection_fragment");
            ft.add(R.id.layout_detail_pane, detailFragment, "tag_detail_fragment");

            ft.commit();

        } else {
            selectionFragment =
                    (MaterialSelectionFragment) getSupportFragmentManager().findFragmentByTag("tag_selection_fragment");
            detailFragment =
                    (MaterialPagerFragment) getSupportFragmentManager().findFragmentByTag("tag_detail_fragment");
        }

        // The tabs are only visible while the selection list is hidden
        selectionFragment.setTabLayout((SlidingTabLayout) binding.slidingTabLayout);
        binding.slidingTabLayout.setVisibility(!selectionFragment.isHidden() ? View.GONE : View.VISIBLE);
        detailFragment.setTabLayout((SlidingTabLayout) binding.slidingTabLayout);
        // The pager binding can be null while the detail fragment's view is not yet created,
        // because commit runs asynchronously; onLoadFinished attaches the tabs again later.
        MaterialPagerBinding pagerBinding = detailFragment.getBinding();
        if (pagerBinding != null) {
            detailFragment.getTabLayout().setViewPager(pagerBinding.pager);
        }

        // The condition groups as (!wasTwoPane && no back stack) || nothing selected. For example,
        // rotating from two panes with entry 42 selected into one pane gives wasTwoPane true and
        // selectedEntryId 42, so the detail pane opens.
        if (twoPane) {
            selectionFragment.setSelectedEntryId(selectedEntryId);

            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction ft = fm.beginTransaction();
            ft.show(selectionFragment);
            ft.show(detailFragment);

            ft.commit();
        } else if (!wasTwoPane && getSupportFragmentManager().getBackStackEntryCount() <= 0
                || selectedEntryId == -1) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            ft.show(selectionFragment);
            ft.hide(detailFragment);
            ft.commit();
        } else {
            showDetail();
        }

        // initLoader reuses an existing loader 1 after recreation instead of querying again;
        // onSettingEvent restarts the same id.
        getSupportLoaderManager().initLoader(1, null, this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Subscriber methods therefore receive events only while the activity is started.
        eventBus.register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The current mode is stored under the "was" key because the layout after recreation may
        // differ.
        outState.putBoolean(WAS_TWO_PANE_BUNDLE_KEY, twoPane);
        outState.putLong(SELECTED_ENTRY_BUNDLE_KEY, selectedEntryId);
    }

    /**
     * Called by the selection list. Both fragments are updated, and in single pane an id of -1
     * clears the selection without opening the detail.
     */
    @Override
    public final void onEntrySelected(long entryId) {
        selectedEntryId = entryId;

        selectionFragment.setSelectedEntryId(entryId);
        detailFragment.selectEntry(selectedEntryId);

        if (!twoPane && entryId != -1) {
            showDetail();
        }
    }

    /**
     * Called when the pager lands on an entry; only the list's highlight is updated, and the pager
     * is not asked to select again.
     */
    @Override
    public final void onMaterialSelected(long entryId) {
        selectedEntryId = entryId;
        selectionFragment.setSelectedEntryId(entryId);
    }

    public final void showDetail() {
        // In two-pane mode both panes are already visible.
        if (twoPane) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.show(detailFragment);

        ft.hide(selectionFragment);

        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // Only the first switch to the detail pane goes on the back stack
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // Popping this single entry, through Back or Up, reverses the show and hide, bringing
            // the list back.
            ft.addToBackStack(null);
        }

        ft.commit();
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int i, Bundle bundle) {

        // The order matches the placeholders: the current date string first, then the job id.
        String[] plugHoleId = {jobContext
                .getConfigStore()
                .getCurrentJodaDate()
                .toString(),
                String.valueOf(jobId)};

        // Rows are limited to the current date and job and sorted by cost code, then by entry id;
        // the grouping below relies on that order within each group.
        return new CursorLoaders.ContextCursorLoader(
                this,
                MaterialContract.MaterialEntryContract.allEntriesUri,
                MaterialColumns.COLUMNS,
                "MaterialEntry.date=? AND MaterialEntry.job_id=?",
                plugHoleId,
                "CostCode.Code ASC, MaterialEntry._id ASC"
        );
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        // The previous map is kept so that a vanished selection can be replaced by the entry at
        // the same position.
        TreeMap<String, List<MaterialEntry>> oldEntries = entriesByGroup;
        TreeMap<String, List<MaterialEntry>> newEntries = new TreeMap<>();

        // A null or empty cursor leaves newEntries empty, which the selection logic treats as "no
        // entries".
        if (cursor != null && cursor.getCount() != 0) {

            // Rewinds first, so a cursor that was already walked is read again from its first row.
            cursor.moveToPosition(-1);

            while (cursor.moveToNext()) {
                long entryId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));

                double installed = cursor.getDouble(cursor.getColumnIndexOrThrow("installed"));
                double received = cursor.getDouble(cursor.getColumnIndexOrThrow("received"));
                double hours = cursor.getDouble(cursor.getColumnIndexOrThrow("on_site_hours"));

                int people = cursor.getInt(cursor.getColumnIndexOrThrow("number_of_people"));

                String materialCode = cursor.getString(cursor.getColumnIndexOrThrow("material_code"));
                String materialDescription = cursor.getString(cursor.getColumnIndexOrThrow("material_description"));

                String unit = cursor.getString(cursor.getColumnIndexOrThrow("unit"));
                String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                String costCodeCode = null;
                // Unlike the other columns, a missing column or an SQL NULL here leaves the value
                // null instead of throwing.
                int codeIndex = cursor.getColumnIndex("Code");
                if ( codeIndex != -1 && !cursor.isNull(codeIndex) ) {
                    costCodeCode = cursor.getString(codeIndex);
                }

                String costCodeDescription = null;
                int descrIndex = cursor.getColumnIndex("cost_code_description");
                if ( descrIndex != -1 && !cursor.isNull(descrIndex) ) {
                    costCodeDescription = cursor.getString(descrIndex);
                }

                long lastEdit = cursor.getLong(cursor.getColumnIndexOrThrow("last_edit_time_stamp"));
                long lastSync = cursor.getLong(cursor.getColumnIndexOrThrow("last_sync_time_stamp"));

                SelectionEntry entry = new SelectionEntry(
                            entryId,
                            installed,
                            received,
                            hours,
                            people,
                            materialCode,
                            materialDescription,
                            unit,
                            type,
                            costCodeCode,
                            costCodeDescription,
                            lastEdit,
                            lastSync);

                String costCodeKey;
                // For example, Code "100" with description "Concrete" gives the key "100
                // (Concrete)"; an entry missing either falls under a single string-resource label.
                if ( entry.costCodeCode != null && entry.costCodeDescription != null ) {
                    costCodeKey = String.join("", entry.costCodeCode, " (", entry.costCodeDescription, ")");
                } else {
                    costCodeKey = getString(2132020122);
                }

                List<MaterialEntry> listToAddTo = newEntries.get(costCodeKey);

                // A group list is created only when an entry is about to be added, so no group is
                // ever empty.
                if ( listToAddTo == null ) {
                    listToAddTo = new ArrayList<>();
                    newEntries.put(costCodeKey, listToAddTo);
                }

                listToAddTo.add(entry);
            }
        }

        entriesByGroup = newEntries;

        List<MaterialEntry> found = flattenEntries(entriesByGroup);

        int entryIndex = -1;
        for (int i = 0; i < found.size(); i++) {
            MaterialEntry currentMaterialEntry = found.get(i);
            if (currentMaterialEntry.getEntryId() == selectedEntryId) {
                entryIndex = i;
                break;
            }
        }

        // If the old selection has vanished, the code picks a replacement. For example, old
        // entries [5, 7, 9] with 9 selected and 9 deleted give new entries [5, 7], oldIndex 2, and
        // min(2, 1) = 1, so 7 is chosen. If the old id is not found at all, such as -1, oldIndex
        // stays 0 and the first entry is chosen.
        if (entryIndex == -1) {
            if (entriesByGroup.isEmpty()) {
                selectedEntryId = -1;
            } else if (oldEntries != null && !oldEntries.isEmpty()) {
                // Select the entry now at the position the old selection had
                List<MaterialEntry> oldFound = flattenEntries(oldEntries);
                int oldIndex = 0;
                for (int i = 0; i < oldFound.size(); i++) {
                    if (oldFound.get(i).getEntryId() == selectedEntryId) {
                        oldIndex = i;
                        break;
                    }
                }
                selectedEntryId = found.get(Math.min(oldIndex, found.size() - 1)).getEntryId();
            } else {
                // This branch runs on the first load; it takes the first entry of the
                // alphabetically first group, and that group is non-empty.
                List<MaterialEntry> first = entriesByGroup.get(
                        new ArrayList<>(entriesByGroup.keySet()).get(0));
                selectedEntryId = first.get(0).getEntryId();
            }
        }

        MaterialSelectionFragment.MaterialListAdapter selectionAdapter = selectionFragment.getAdapter();
        selectionAdapter.setEntriesByGroup((TreeMap) entriesByGroup);
        selectionAdapter.setGroupNames(new ArrayList<>(entriesByGroup.keySet()));
        selectionAdapter.notifyDataSetChanged();

        selectionFragment.setSelectedEntryId(selectedEntryId);

        MaterialPagerFragment.MaterialPagerAdapter pagerAdapter = detailFragment.getPagerAdapter();
        ArrayList<String> groupKeys = new ArrayList<>(entriesByGroup.keySet());
        Collections.sort(groupKeys);
        // previousEntries keeps the list returned before a new empty list is installed and filled,
        // so the old and new orders can be compared.
        ArrayList previousEntries = pagerAdapter.getEntries();
        pagerAdapter.setEntries(new ArrayList<>());
        for (String groupKey : groupKeys) {
            pagerAdapter.getEntries().addAll(entriesByGroup.get(groupKey));
        }
        // Only refresh the pages when the order of entries changed
        if (previousEntries != null && previousEntries.size() == pagerAdapter.getEntries().size()) {
            // Ids are compared position by position and the first mismatch triggers a single
            // refresh; the same ids in the same order leave the pages as they are.
            for (int i = 0; i < pagerAdapter.getEntries().size(); i++) {
                if (((SelectionEntry) previousEntries.get(i)).getEntryId()
                        != ((SelectionEntry) pagerAdapter.getEntries().get(i)).getEntryId()) {
                    pagerAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // The tabs are attached again because the adapter contents may have changed the pager's
        // pages.
        if (detailFragment.getBinding() != null) {
            detailFragment.getTabLayout().setViewPager(detailFragment.getBinding().pager);
        }

        detailFragment.setTabLayout((SlidingTabLayout) binding.slidingTabLayout);
        MaterialPagerBinding pagerBinding = detailFragment.getBinding();
        if (pagerBinding != null) {
            detailFragment.getTabLayout().setViewPager(pagerBinding.pager);
        }

        // This runs after the adapter is filled so the pager can find the selected entry's page.
        detailFragment.selectEntry(selectedEntryId);

        // The intent's entry overrides the normal selection only on the first load; resetting it
        // means later reloads, such as a date change, keep the regular selection logic.
        if (startingEntryId != -1) {
            selectionFragment.setSelectedEntryId(startingEntryId);
            detailFragment.selectEntry(startingEntryId);
            startingEntryId = -1;

            final Handler handler = new Handler();

            // Posted to the main-thread Handler so it runs after this callback and the adapter
            // updates have finished; the same is done when there are no entries.
            handler.post(new ActionRunnable(this, 2));
        } else if (entriesByGroup.isEmpty()) {
            final Handler handler = new Handler();
            handler.post(new ActionRunnable(this, 2));
        }

    }

    /**
     * No cleanup is needed, because every row was already copied into SelectionEntry objects and
     * no cursor is kept.
     */
    @Override
    public final void onLoaderReset(Loader cursorLoader) {
        /* Intentionally left blank */
    }

    /**
     * Flattens entries TreeMap to single List<MaterialEntry>
     */
    public static ArrayList<MaterialEntry> flattenEntries(TreeMap<String, List<MaterialEntry>> mapToFlatten) {
        ArrayList<MaterialEntry> entries = new ArrayList<>();
        for (List<MaterialEntry> group : mapToFlatten.values()) {
            entries.addAll(group);
        }

        return entries;
    }

    @Override
    public final void onBackPressed() {
        // In two-pane mode or when opened from a time card, Back goes to
        // PermissionRationaleChecker; otherwise the default pops the detail back-stack entry or
        // finishes.
        if (twoPane || fromTimeCard) {
            PermissionRationaleChecker.Default.check(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up matches Back when opened from a time card; in single pane with the detail open it
        // pops the back stack, and otherwise it falls through to the default handling.
        if (id == android.R.id.home) {
            if (fromTimeCard){
                PermissionRationaleChecker.Default.check(this);
                return true;
            } else if (getSupportFragmentManager().getBackStackEntryCount() > 0 && !twoPane) {
                getSupportFragmentManager().popBackStack();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    // START SYNC EVENTS

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingEvent(SettingEvent e) {
        // Only a date change restarts loader 1, so onCreateLoader reads the new date; jobId stays
        // as it was read in onCreate.
        if (e == SettingEvent.SETTING_DATE) {
            getSupportLoaderManager().restartLoader(1,
                    null,
                    this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncEvent(SyncStatus3 e) {
        // MAIN thread mode is needed for the UI call; any status other than SYNC_QUEUED is
        // ignored.
        if ( e == SyncStatus3.SYNC_QUEUED ) {
            Snackbar snackbar = Snackbar.make((CoordinatorLayout) binding.root,
                    2132018474, Snackbar.LENGTH_SHORT);
            snackbar.setGestureInsetBottomIgnored(true);
            snackbar.show();
        }
    }

    /**
     * The projection for onCreateLoader. Its aliases give the names onLoadFinished reads,
     * material_description and cost_code_description, while the other columns are read by their
     * bare names, such as Code and _id.
     */
    public interface MaterialColumns {
        public static final String[] COLUMNS = new String[] {
                "MaterialEntry._id",
                "MaterialEntry.installed",
                "MaterialEntry.received",
                "MaterialEntry.on_site_hours",
                "MaterialEntry.number_of_people",
                "MaterialTemplate.material_code",
                "MaterialTemplate.description AS material_description",
                "MaterialTemplate.unit",
                "MaterialTemplate.type",
                "CostCode.Code",
                "CostCode.Description AS cost_code_description",
                "MaterialEntry.last_edit_time_stamp",
                "MaterialEntry.last_sync_time_stamp"
        };
    }
}
