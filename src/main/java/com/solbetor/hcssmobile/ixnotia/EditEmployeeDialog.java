/*
 * Shows a non-cancelable dialog for editing one employee's entry on a time card, with two tabs:
 * pay adjustments, and the pay class, subsistence, per diem, note and linked equipment. onAttach
 * injects the content resolver, loader factory, account stores and event bus. onCreate reads the
 * arguments and builds the shared NotifyingQueryHandler. onCreateDialog then builds the views and
 * both RecyclerView adapters, and onActivityCreated starts five cursor loaders whose results
 * onLoadFinished routes to those adapters by loader id. Edits go back to the content provider,
 * either through the query handler or directly through a ContentResolver, and sync events are
 * shown as toasts while the fragment is started.
 */
package com.solbetor.hcssmobile.ixnotia;

import app.clicks3.ActionClickListener2;
import app.clicks3.MultiClickListener2;

import androidx.viewbinding.ViewBindings;

import app.chat.ui2.StringUtil;

import app.injection2.AppPreferences;
import app.injection2.JobPrefs;
import app.injection2.NetworkUtils;

import app.listeners3.ConfirmDialogClickListener;
import app.listeners3.EmployeeFocusListener;
import app.listeners3.EmployeeNameWatcher;
import app.listeners3.LegacyTimeCardItem;
import app.listeners3.ParentResourceClickListener;
import app.listeners3.PerDiemCheckListener;
import app.listeners3.UseLibraryPayAdjustmentsListener;

import app.timecard.CyroLiaPayAdjustmentItem;
import app.timecard.CyroLiaResourceAvm;
import app.timecard.TimeCardResource;

import app.channels.list.DialogActionClickListener;

import app.filemanager.DecimalInputFilter;
import app.filemanager.NotifyingQueryHandler;
import app.filemanager.SectionedRecyclerAdapter;

import app.data.AccountStoreProvider;
import app.data.CursorLoaders;

import injection.DependencyInjector;

import androidx.core.content.ContextCompat;

import app.args.ArgsBundles;


import app.model3.PayAdjustment;

import events.CoreSyncEvent;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.core.CoreContract;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import app.ui.binding.ConstraintEditBinding;
import app.ui.binding.AutoCompleteFormBinding;
import app.ui.binding.TabFormBinding;
import app.ui.binding.SwitchableRowBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own loader callback, toolbar menu listener and item-click listener; the item-click
 * callback has an empty body.
 */
public class EditEmployeeDialog extends DialogFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, Toolbar.OnMenuItemClickListener, AdapterView.OnItemClickListener {

    /**
     * Bound as resource_id in loaders 1, 4 and 5, as _id in the delete, and handed to the pay
     * adjustment adapter.
     */
    public long mEmployeeId;
    /**
     * Only loader 3 reads this, to list the equipment rows on the same time card.
     */
    public long mTimeCardId;
    /**
     * When true, library pay adjustments are forced on, the library switch is hidden, and loader 2
     * queries pay classes by business unit only instead of joining them to the current job.
     */
    public boolean mHasMultipleJobs;
    /**
     * Null or empty means loaders 4 and 5 add no code/description filter; anything else is wrapped
     * in % wildcards for a LIKE match.
     */
    public String mSearchQuery = null;
    /**
     * Read only by loader 5: true restricts the available list to adjustments with no job, false
     * to adjustments of the current job.
     */
    public boolean mUseLibraryPayAdjustments = false;

    /**
     * Created in onCreate and shared with the header holder, the equipment adapter and its rows,
     * so all of their asynchronous writes go through one handler.
     */
    public NotifyingQueryHandler mQueryHandler;
    public PayClassAdapter mPayClassAdapter;
    public PayAdjustmentSectionAdapter mPayAdjustmentSectionAdapter;
    /**
     * Holds the dialog's views from onCreateDialog until onDestroyView clears it; onLoadFinished
     * reads the toolbar from it.
     */
    public TabFormBinding b;

    @Inject
    public ContentResolver cr;

    @Inject
    public CursorLoaders cl;

    @Inject
    public AccountStoreProvider asp;

    @Inject
    public EventBus eb;

    /**
     * The argument keys written here must match the ones onCreate reads back; onCreate throws if
     * the bundle is missing.
     */
    public static EditEmployeeDialog newInstance(long employeeId, long timeCardId, boolean hasMultipleJobs) {
        Bundle args = ArgsBundles.withLong(employeeId, "arg_employee_id");
        args.putLong("arg_time_card_id", timeCardId);
        args.putBoolean("arg_has_multiple_jobs", hasMultipleJobs);

        EditEmployeeDialog f = new EditEmployeeDialog();
        f.setArguments(args);
        return f;
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the view goes to AlertDialog.setView; the lint
        // suppression covers that null root.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_employee, null, false);

        LinearLayout linearLayout = (LinearLayout) v;

        // i always holds the id of the view being looked up, so if a lookup returns null, the
        // exception after the nested checks names that first missing view.
        int i;
        i = R.id.date_icon;

        // date_icon is only checked for presence and is not kept in the binding.
        if (((AppCompatImageView) ViewBindings.findChildViewById(v, R.id.date_icon)) != null) {
            i = R.id.list_pay_adjustment;

            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(v, R.id.list_pay_adjustment);

            if (recyclerView != null) {
                i = R.id.pay_adjustment_container;

                if (((LinearLayout) ViewBindings.findChildViewById(v, R.id.pay_adjustment_container)) != null) {
                    i = R.id.pay_class_container;

                    if (((LinearLayout) ViewBindings.findChildViewById(v, R.id.pay_class_container)) != null) {
                        i = R.id.pay_class_note_view;

                        EditText editText = (EditText) ViewBindings.findChildViewById(v, R.id.pay_class_note_view);

                        if (editText != null) {
                            i = R.id.pay_class_suggestion_container;

                            if (((LinearLayout) ViewBindings.findChildViewById(v, R.id.pay_class_suggestion_container)) != null) {
                                i = R.id.recycler_pay_class;

                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings
                                        .findChildViewById(v, R.id.recycler_pay_class);
                                if (recyclerView2 != null) {
                                    i = R.id.tab_host;

                                    TabHost tabHost = (TabHost) ViewBindings.findChildViewById(v, R.id.tab_host);

                                    if (tabHost != null) {
                                        i = android.R.id.tabcontent;

                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(v, android.R.id.tabcontent);

                                        if (frameLayout != null) {
                                            i = android.R.id.tabs;

                                            TabWidget tabWidget = (TabWidget) ViewBindings.findChildViewById(v, android.R.id.tabs);

                                            if (tabWidget != null) {
                                                i = R.id.toolbar;

                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(v, R.id.toolbar);

                                                if (toolbar != null) {
                                                    i = R.id.toggle_switch;

                                                    SwitchCompat toggleSwitch = (SwitchCompat) ViewBindings
                                                            .findChildViewById(v, R.id.toggle_switch);

                                                    if (toggleSwitch != null) {
                                                        b = new TabFormBinding(linearLayout, recyclerView, editText,
                                                                recyclerView2, tabHost, toolbar, toggleSwitch);

                                                        // The menu's delete item is handled in
                                                        // onMenuItemClick through the listener set on the
                                                        // next line.
                                                        toolbar.inflateMenu(R.menu.menu_dialog_edit_employee);
                                                        toolbar.setOnMenuItemClickListener(this);

                                                        // A TabHost found by id rather than hosted by a
                                                        // TabActivity needs setup() before addTab, or adding
                                                        // tabs fails.
                                                        b.tabHost.setup();

                                                        String timeCardString = getString(R.string.time_cards);
                                                        String tab1String;

                                                        // Web-only stores label the second tab as equipment
                                                        // instead of pay classes; the tab shows the same
                                                        // container either way.
                                                        if (asp.getHeavyJobStore().isWebOnly()) {
                                                            tab1String = getString(R.string.equipment);
                                                        } else {
                                                            tab1String = getString(R.string.pay_classes);
                                                        }

                                                        // Each tab's tag is its own label text, so the tags
                                                        // follow the current language.
                                                        TabHost.TabSpec timeCardTab = b.tabHost.newTabSpec(timeCardString);

                                                        timeCardTab.setContent(R.id.pay_adjustment_container);
                                                        timeCardTab.setIndicator(timeCardString);

                                                        TabHost.TabSpec tab1 = b.tabHost.newTabSpec(tab1String);

                                                        tab1.setContent(R.id.pay_class_container);
                                                        tab1.setIndicator(tab1String);

                                                        b.tabHost.addTab(timeCardTab);
                                                        b.tabHost.addTab(tab1);

                                                        // The header holder gets its own inflated form;
                                                        // b.rootView is passed only as the parent for layout
                                                        // params, with attachToParent false. It needs
                                                        // mQueryHandler, which onCreate has already built.
                                                        PayClassHeaderHolder holder = new PayClassHeaderHolder(
                                                                getContext(), mQueryHandler, AutoCompleteFormBinding.inflate(
                                                                LayoutInflater.from(getContext()), b.rootView, false));

                                                        // The same header holder is handed to the adapter,
                                                        // which returns it as the single view holder for
                                                        // position 0.
                                                        mPayClassAdapter = new PayClassAdapter(getContext(), mQueryHandler,
                                                                holder, b.getRoot(), asp.getHeavyJobStore());

                                                        b.firstList.setAdapter(mPayClassAdapter);
                                                        b.firstList.setLayoutManager(new LinearLayoutManager(getContext()));

                                                        // The listener is attached before setChecked below,
                                                        // so if the stored preference differs from the
                                                        // switch's current state,
                                                        // UseLibraryPayAdjustmentsListener receives the
                                                        // change.
                                                        b.toggleSwitch.setOnCheckedChangeListener(
                                                                new UseLibraryPayAdjustmentsListener(this));

                                                        // With several jobs the library choice is fixed
                                                        // rather than user-controlled; otherwise the stored
                                                        // preference, true when unset, sets the switch.
                                                        if (mHasMultipleJobs) {
                                                            mUseLibraryPayAdjustments = true;
                                                            b.toggleSwitch.setVisibility(View.GONE);
                                                        } else {
                                                            boolean useLibraryPayAdjustments = asp.getConfigStore().prefs.
                                                                    getBoolean("pref_use_library_pay_adjustments", true);

                                                            b.toggleSwitch.setChecked(useLibraryPayAdjustments);
                                                        }

                                                        mPayAdjustmentSectionAdapter = new PayAdjustmentSectionAdapter(
                                                                getContext(), mEmployeeId);

                                                        b.secondList.setAdapter(mPayAdjustmentSectionAdapter);

                                                        b.secondList.setLayoutManager(new LinearLayoutManager(getContext()));

                                                        FragmentActivity parentActivity = getActivity();
                                                        // show() is called here, not left to the
                                                        // DialogFragment, because getButton below only
                                                        // returns the positive button after the dialog has
                                                        // been created; the Done button goes to
                                                        // ConfirmDialogClickListener.
                                                        Dialog d = new AlertDialog.Builder(parentActivity)
                                                                .setView(b.getRoot())
                                                                .setCancelable(false)
                                                                .setPositiveButton(R.string.done,
                                                                        new ConfirmDialogClickListener(this, 0))
                                                                .show();

                                                        // Both the dialog and the fragment are made
                                                        // non-cancelable, because DialogFragment applies its
                                                        // own cancelable flag to the dialog it manages.
                                                        d.setCanceledOnTouchOutside(false);
                                                        setCancelable(false);

                                                        Button pos = ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
                                                        int color = ContextCompat.getColor(getContext(), R.color.colorAccent);

                                                        pos.setTextColor(color);

                                                        b.searchInput.addTextChangedListener(new EmployeeNameWatcher(this));

                                                        return d;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the nested view lookups above returned null.
        String s = v.getResources()
                .getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Ids 1 to 5 must match the cases in onCreateLoader and onLoadFinished. They start here,
        // after onCreateDialog has built the binding and adapters that onLoadFinished writes into;
        // initLoader reuses an existing loader and its data for an id it already has.
        LoaderManager.getInstance(this).initLoader(1, null, this);
        LoaderManager.getInstance(this).initLoader(2, null, this);
        LoaderManager.getInstance(this).initLoader(3, null, this);
        LoaderManager.getInstance(this).initLoader(4, null, this);
        LoaderManager.getInstance(this).initLoader(5, null, this);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs first so that cr, cl, asp and eb are set before onCreate builds the query
        // handler from cr.
        DependencyInjector.get(context).inject(this);
        super.onAttach(context);
    }

    /**
     * Delivered on the main thread only between onStart and onStop, because the bus registration
     * is tied to those callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoreSyncEvent(CoreSyncEvent event) {
        // Events other than the three handled cases fall through with no toast.
        switch (event) {
            case SYNC_STARTED:
                Toast.makeText(getContext(), R.string.sync_started, Toast.LENGTH_SHORT).show();
                break;

            case SYNC_SUCCEEDED:
                Toast.makeText(getContext(), R.string.sync_succeeded, Toast.LENGTH_SHORT).show();
                break;

            case SYNC_FAILED:
                Toast.makeText(getContext(), R.string.sync_failed, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs cr, so it depends on onAttach having injected the fragment first.
        mQueryHandler = new NotifyingQueryHandler(cr, null);

        Bundle args = getArguments();

        if (args != null) {
            mEmployeeId = args.getLong("arg_employee_id");
            mTimeCardId = args.getLong("arg_time_card_id");
            mHasMultipleJobs = args.getBoolean("arg_has_multiple_jobs");
        } else {
            // A fragment made without newInstance has no arguments and fails here rather than
            // running with zero ids.
            throw new IllegalStateException("EditEmployeeDialog was initialized with no arguments.");
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        String[] selectionArgs;
        String sortOrder;
        String[] projection;
        String selection;
        int loaderId = i;
        Loader<Cursor> cursor;
        switch (loaderId) {
            case 1:
                // Loader 1 fetches this employee's time-card resource row. onLoadFinished uses
                // only its first row, for the toolbar and the header fields.
                cursor = cl.createLoader(
                        getContext(),
                        CyroLiaContract.TimeCardResourceUris.timeCardResourceJoinedUri,
                        TimeCardResource.TimeCardResourceColumns.PROJECTION,
                        "resource_id=?",
                        new String[]{String.valueOf(mEmployeeId)},
                        null);
                break;

            case 2:
                // Loader 2 fetches pay class suggestions for the current business unit, which feed
                // the header's auto-complete.
                AppPreferences appPreferences = asp.getConfigStore();

                // With several jobs only library pay classes are offered; with one job, classes
                // linked to the current job through an active pay_class_job row are offered as
                // well.
                if (mHasMultipleJobs) {
                    cursor = cl.createLoader(
                            getContext(),
                            CoreContract.PayClass.PAY_CLASS_URI,
                            PayClassQuery.PROJECTION,
                            PayClassQuery.SELECTION,
                            new String[]{
                                    String.valueOf(appPreferences.getCurrentBusinessUnitFor(getContext()))
                            },
                            PayClassQuery.SORT_ORDER
                    );
                } else {
                    // The three arguments are positional: after the join's job id come business
                    // unit and job, in the order their placeholders appear in SELECTION_WITH_JOB.
                    cursor = cl.createLoader(
                            getContext(),
                            // pay classes joined to the job's links: the first argument binds in the join
                            CoreContract.PayClassJob.PAY_CLASS_JOB_JOIN_URI,
                            PayClassQuery.PROJECTION,
                            PayClassQuery.SELECTION_WITH_JOB,
                            new String[]{
                                    String.valueOf(appPreferences.getCurrentJobFor(getContext())),
                                    String.valueOf(appPreferences.getCurrentBusinessUnitFor(getContext())),
                                    String.valueOf(appPreferences.getCurrentJobFor(getContext()))
                            },
                            PayClassQuery.SORT_ORDER
                    );
                }

                break;

            case 3:
                // Loader 3 lists every equipment row on the same time card, sorted by equipment
                // code, for the equipment list under the header.
                cursor = cl.createLoader(
                        getContext(),
                        CyroLiaContract.TimeCardResourceUris.timeCardResourceJoinedUri,
                        TimeCardResource.TimeCardResourceColumns.PROJECTION,
                        "time_card_id=? AND equipment_id IS NOT NULL",
                        new String[]{String.valueOf(mTimeCardId)},
                        "equipment_code");

                break;

            case 4:
                // Loader 4 lists the pay adjustments already attached to this employee, with their
                // stored values. For example, query "ot" binds "%ot%" against both code and
                // description.
                if (mSearchQuery != null && !mSearchQuery.isEmpty()) {
                    projection = PayAdjustmentQuery.PROJECTION_WITH_VALUE;
                    selection = "resource_id=? AND " +
                            "ixnotia_pay_adjustment.is_active =1 AND (" +
                            "ixnotia_pay_adjustment.code LIKE ? OR " +
                            "ixnotia_pay_adjustment.description LIKE ?)";

                    selectionArgs = new String[]{String.valueOf(mEmployeeId), "%" + mSearchQuery + "%",
                            "%" + mSearchQuery + "%"};
                } else {
                    projection = PayAdjustmentQuery.PROJECTION_WITH_VALUE;
                    selection = "resource_id=? AND " +
                            "ixnotia_pay_adjustment.is_active =1";

                    selectionArgs = new String[]{String.valueOf(mEmployeeId)};
                }

                // Both variants of loader 4 sort by adjustment code, so the first section's order
                // does not depend on the filter.
                sortOrder = "ixnotia_pay_adjustment.code ASC";

                cursor = cl.createLoader(
                        getContext(),
                        CyroLiaContract.ResourcePayAdjustmentUris.resourcePayAdjustmentJoinedUri,
                        projection,
                        selection,
                        selectionArgs,
                        sortOrder);

                break;

            case 5:
                String availablePayAdjustmentSelection;
                String[] availablePayAdjustmentSelectionArgs;

                // Loader 5 lists active adjustments that are not yet attached to this employee,
                // because the NOT IN subquery removes anything already in the time-card adjustment
                // table for this resource_id. An adjustment is therefore never offered again once
                // it has been added.
                if (mUseLibraryPayAdjustments) {
                    if (mSearchQuery != null && !mSearchQuery.isEmpty()) {
                        // The library variant keeps only rows with no job.
                        availablePayAdjustmentSelection = "ixnotia_pay_adjustment.is_active =1 AND " +
                                "ixnotia_pay_adjustment._id NOT IN (" +
                                "SELECT pay_adjustment_id FROM ixnotia_time_card_pay_adjustment" +
                                " WHERE resource_id =?) " +
                                "AND (" +
                                "ixnotia_pay_adjustment.code LIKE ? OR " +
                                "ixnotia_pay_adjustment.description LIKE ?) " +
                                "AND ixnotia_pay_adjustment.job_id IS NULL";

                        // For example, employee 42 with query "ot" binds ["42", "%ot%", "%ot%"].
                        availablePayAdjustmentSelectionArgs = new String[]{String.valueOf(mEmployeeId),
                                "%" + mSearchQuery + "%", "%" + mSearchQuery + "%"};
                    } else {
                        availablePayAdjustmentSelection = "ixnotia_pay_adjustment.is_active =1 AND " +
                                "ixnotia_pay_adjustment._id NOT IN (" +
                                "SELECT pay_adjustment_id FROM ixnotia_time_card_pay_adjustment" +
                                " WHERE resource_id =?) " +
                                "AND ixnotia_pay_adjustment.job_id IS NULL";

                        availablePayAdjustmentSelectionArgs = new String[]{String.valueOf(mEmployeeId)};
                    }
                } else {
                    if (mSearchQuery != null && !mSearchQuery.isEmpty()) {
                        // The job variant adds a fourth argument; for example, employee 42, query
                        // "ot" and current job 7 bind ["42", "%ot%", "%ot%", "7"].
                        availablePayAdjustmentSelection = "ixnotia_pay_adjustment.is_active =1 AND " +
                                "ixnotia_pay_adjustment._id NOT IN (" +
                                "SELECT pay_adjustment_id FROM ixnotia_time_card_pay_adjustment" +
                                " WHERE resource_id =?) " +
                                "AND (" +
                                "ixnotia_pay_adjustment.code LIKE ? OR " +
                                "ixnotia_pay_adjustment.description LIKE ?) " +
                                "AND ixnotia_pay_adjustment.job_id=?";

                        availablePayAdjustmentSelectionArgs = new String[]{String.valueOf(mEmployeeId),
                                "%" + mSearchQuery + "%", "%" + mSearchQuery + "%",
                                String.valueOf(asp.getConfigStore().getCurrentJobFor(getContext()))};
                    } else {
                        availablePayAdjustmentSelection = "ixnotia_pay_adjustment.is_active =1 AND " +
                                "ixnotia_pay_adjustment._id NOT IN (" +
                                "SELECT pay_adjustment_id FROM ixnotia_time_card_pay_adjustment" +
                                " WHERE resource_id =?) " +
                                "AND ixnotia_pay_adjustment.job_id=?";

                        availablePayAdjustmentSelectionArgs = new String[]{String.valueOf(mEmployeeId),
                                String.valueOf(asp.getConfigStore().getCurrentJobFor(getContext()))};
                    }
                }

                // No value column is projected here, because these adjustments have no time-card
                // row yet.
                cursor = cl.createLoader(
                        getContext(),
                        CyroLiaContract.PayAdjustmentUris.payAdjustmentUri,
                        PayAdjustmentQuery.PROJECTION_WITHOUT_VALUE,
                        availablePayAdjustmentSelection,
                        availablePayAdjustmentSelectionArgs,
                        "ixnotia_pay_adjustment.code ASC");

                break;

            default:
                // Any id other than 1 to 5 is a programming error and fails immediately.
                throw new IllegalArgumentException(StringUtil.concat(i, "Unknown id was passed to loader: "));
        }

        return cursor;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected after the view is
        // destroyed.
        b = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit_employee_delete_employee:
                String[] whereArgs = new String[]{String.valueOf(mEmployeeId)};
                // The delete runs asynchronously with token 1 and no cookie. It matches the
                // time-card resource row whose _id equals mEmployeeId, and the dialog is dismissed
                // without waiting for it to finish.
                mQueryHandler.startDelete(1,
                        null,
                        CyroLiaContract.TimeCardResourceUris.timeCardResourceUri,
                        "_id =?",
                        whereArgs);

                dismiss();
                break;
        }

        // Returns true for every menu item, so no item click is passed on to other handlers.
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means sync toasts only appear while the
        // dialog is visible.
        eb.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eb.unregister(this);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Sends each finished cursor to the adapter that matches the loader id given in
        // onActivityCreated.
        switch (loader.getId()) {
            case 1:
                // The title takes the form code, dash, description, for example "EMP1 - Laborer".
                if (cursor != null && cursor.moveToFirst()) {
                    CyroLiaResourceAvm avm = TimeCardResource.fromCursor(cursor);

                    b.toolbar.setTitle(avm.employeeCode + " - " + avm.employeeDescription);

                    // A manual pay class wins over the automatic one; if neither is set, the
                    // subtitle is left as it was.
                    if (avm.manualPayClassId != null) {
                        b.toolbar.setSubtitle(avm.manualPayClassCode + " - " + avm.manualPayClassDescription);
                    } else if (avm.automaticPayClassId != null) {
                        b.toolbar.setSubtitle(avm.automaticPayClassCode + " - " + avm.automaticPayClassDescription);
                    }
                }

                // Runs even for a null or empty cursor, and load still refreshes the list in that
                // case.
                mPayClassAdapter.load(cursor);
                break;

            case 2:
                // Pay class suggestions go to the header's auto-complete adapter, which then
                // resolves the selected class's display name.
                mPayClassAdapter.headerHolder.loadSuggestions(cursor);
                break;

            case 3:
                // Equipment rows fill the positions after the header.
                mPayClassAdapter.loadList(cursor);
                break;

            case 4:
                // The attached adjustments become section 0 of the pay adjustment list.
                mPayAdjustmentSectionAdapter.loadPayClasses(cursor);
                break;

            case 5:
                // The available adjustments become section 1.
                mPayAdjustmentSectionAdapter.loadPayAdjustments(cursor);
                break;

            default:
                throw new IllegalArgumentException("Unknown id was passed to loader: " + loader.getId());
        }
    }

    /**
     * Nothing is released on reset, so the adapters keep their last lists.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Columns and filters shared by both variants of loader 2; PayClassSuggestionAdapter.load
     * reads the _id, rate_code and description columns by name.
     */
    public interface PayClassQuery {
        String[] PROJECTION = {
                "pay_class." + "_id",
                "pay_class." + "rate_code",
                "pay_class." + "description"};

        /**
         * Binds one argument, the business unit, and keeps only active library pay classes.
         */
        String SELECTION = "pay_class." + "business_unit_id" + "=? AND " +
                "pay_class." + "is_active" + "=1 AND " +
                "pay_class." + "is_library" + "=1";

        /**
         * Binds business unit, then job. A class passes if it is an active library class, or if
         * the joined pay_class_job row names the job and is active.
         */
        String SELECTION_WITH_JOB = "pay_class." + "business_unit_id" + "=? AND (" +
                "(" + "pay_class." + "is_active" + "=1 AND " +
                "pay_class." + "is_library" + "=1) OR " +
                "(" + "pay_class_job." + "job_id" + "=? AND " +
                "pay_class_job." + "is_active" + "=1)" +
                ")";

        /**
         * Sorting by rate code gives the suggestion list a stable order.
         */
        String SORT_ORDER = "pay_class." + "rate_code" + " ASC";
    }

    public interface PayAdjustmentQuery {
        /**
         * Used by loader 4; the aliases keep the time-card row id and the pay adjustment id apart,
         * because both tables have an _id column.
         */
        String[] PROJECTION_WITH_VALUE = {
                "ixnotia_time_card_pay_adjustment._id as resource_pay_adjustment_id",
                "value",
                "ixnotia_pay_adjustment._id as pay_adjustment_id",
                "ixnotia_pay_adjustment.code",
                "ixnotia_pay_adjustment.description",
                "type",
        };
        /**
         * Used by loader 5, where only the pay adjustment table is queried.
         */
        String[] PROJECTION_WITHOUT_VALUE = {
                "ixnotia_pay_adjustment._id as pay_adjustment_id",
                "ixnotia_pay_adjustment.code",
                "ixnotia_pay_adjustment.description",
                "type",
        };
    }

    /**
     * Shows a single header (pay class, note, subsistence, per diem) at position 0, followed by
     * one row for each equipment item on the time card.
     */
    public static final class PayClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final PayClassHeaderHolder headerHolder;
        /**
         * Null until loader 3 finishes; getItemCount then counts only the header.
         */
        public ArrayList<? extends TimeCardResource> items;
        public final Context context;
        public final NotifyingQueryHandler queryHandler;
        /**
         * The employee's time-card row from loader 1; null until it loads, and rows then bind with
         * zero for position and level.
         */
        public CyroLiaResourceAvm currentRecord;
        public final View containerView;
        /**
         * Used only to hide the per diem and subsistence parts of the header for web-only stores.
         */
        public final JobPrefs p;

        public PayClassAdapter(Context context, NotifyingQueryHandler queryHandler,
                               PayClassHeaderHolder headerHolder, View containerView, JobPrefs p) {
            super();
            this.context = context;
            this.queryHandler = queryHandler;
            this.headerHolder = headerHolder;
            this.containerView = containerView;

            this.p = p;

            // Stable ids come from getItemId: 0 for the header and each item's getPosition() for
            // equipment rows.
            setHasStableIds(true);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    // Every request for view type 0 returns the one header holder made in
                    // onCreateDialog, so that holder keeps its typed text across rebinds.
                    return headerHolder;

                case 1:
                    // Equipment rows use the same nested-lookup pattern as the dialog: the id
                    // being looked up is tracked so the exception names the missing view.
                    View v = LayoutInflater.from(context).inflate(R.layout.row_edit_employee_equipment, parent, false);
                    final LinearLayout binding = (LinearLayout) v;

                    int i;
                    i = R.id.icon_view;

                    AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(v, R.id.icon_view);

                    if (iconView != null) {
                        i = R.id.labelText;

                        TextView labelText = (TextView) ViewBindings.findChildViewById(v, R.id.labelText);

                        if (labelText != null) {
                            SwitchableRowBinding b = new SwitchableRowBinding(binding, binding, iconView, labelText);

                            // Each row holder gets the dialog's root view and the shared query
                            // handler.
                            PayClassItemViewHolder holder = new PayClassItemViewHolder(this.queryHandler, this.context,
                                    this.containerView, b);

                            return ((RecyclerView.ViewHolder) holder);
                        }
                    }

                    String s = v.getResources()
                            .getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(s));
                default:
                    String message = StringUtil.concat(viewType, "Unknown view type in onCreateViewHolder: ");
                    throw new IllegalArgumentException(message);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Position 0 is the header; every later position p shows item p - 1.
            switch (getItemViewType(position)) {
                case 0:
                    PayClassHeaderHolder pcHead = (PayClassHeaderHolder) holder;

                    // Hides the per diem switch, subsistence input and hint in web-only mode.
                    // Nothing here makes them visible again.
                    if (p.isWebOnly()) {
                        pcHead.toggleSwitch.setVisibility(View.GONE);
                        pcHead.secondInput.setVisibility(View.GONE);
                        pcHead.hintView.setVisibility(View.GONE);
                    }

                    // A count of 1 means no equipment rows, so the divider and the equipment label
                    // are hidden; otherwise they are shown.
                    if (getItemCount() == 1) {
                        pcHead.dividerView.setVisibility(View.GONE);
                        pcHead.labelView.setVisibility(View.GONE);
                    } else {
                        pcHead.dividerView.setVisibility(View.VISIBLE);
                        pcHead.labelView.setVisibility(View.VISIBLE);
                    }

                    break;
                case 1:
                    TimeCardResource resource = items.get(position - 1);

                    PayClassItemViewHolder holderT = (PayClassItemViewHolder) holder;

                    // A row counts as selected when its parent resource id equals the employee
                    // row's id; with no employee row loaded, no row is selected.
                    holderT.isSelected = currentRecord != null && resource.getParentResourceId() == currentRecord.id;

                    // A tap writes this employee's row id (held in position) as the equipment row's parent.
                    holderT.resourceId = resource.getId();
                    holderT.position = currentRecord == null ? 0 : currentRecord.id;
                    holderT.level = currentRecord == null ? 0 : currentRecord.linkedEquipmentCount;

                    // INVISIBLE rather than GONE keeps the check icon's space, so labels stay
                    // aligned whether or not a row is selected.
                    int v = holderT.isSelected ? View.VISIBLE : View.INVISIBLE;

                    holderT.iconView.setVisibility(v);

                    // For example, code "D6" and description "Dozer" produce "(D6) Dozer".
                    String s = String.format("(%1$s) %2$s",
                            resource.getEquipmentCode(),
                            resource.getEquipmentDescription());

                    holderT.label.setText(s);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown view type in onBindViewHolder.");
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 has view type 0; onCreateViewHolder and onBindViewHolder switch on
            // these two values.
            return position == 0 ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            // The count is one more than the number of items because of the header, and it is 1
            // before loader 3 has delivered anything.
            return items != null ? items.size() + 1 : 1;
        }

        @Override
        public long getItemId(int position) {
            if (position == 0) {
                return 0L;
            }

            // Equipment rows are keyed by getPosition() of the item, shifted by one for the
            // header.
            return items.get(position - 1)
                    .getPosition();
        }

        /**
         * Only the first row of the cursor is used. It becomes both the adapter's record and the
         * header's selected record, so that pay class clicks in the header update the right row.
         */
        public void load(Cursor cursor) {
            if (cursor != null && cursor.moveToFirst()) {
                CyroLiaResourceAvm currentRecord = TimeCardResource.fromCursor(cursor);
                this.currentRecord = currentRecord;

                headerHolder.selectedRecord = this.currentRecord;

                // Set only after loader 2 has delivered suggestions; before that the display name
                // could not be resolved, and loadSuggestions fills it in instead. Whichever of
                // loaders 1 and 2 finishes last sets the pay class text.
                if (headerHolder.hasResolvedRecord) {
                    Long payClassId;

                    // Picks the manual pay class, then the automatic one; 0 matches no suggestion,
                    // so findDisplayName returns an empty string.
                    if (headerHolder.selectedRecord.manualPayClassId != null) {
                        payClassId = headerHolder.selectedRecord.manualPayClassId;
                    } else if (headerHolder.selectedRecord.automaticPayClassId != null) {
                        payClassId = headerHolder.selectedRecord.automaticPayClassId;
                    } else {
                        payClassId = 0L;
                    }

                    // While the pay class field has focus it is set to empty instead of the
                    // display name.
                    headerHolder.b.suggestionInput.setText(!headerHolder.b.suggestionInput.hasFocus()
                            ? PayClassSuggestionAdapter.findDisplayName(headerHolder.suggestionAdapter, payClassId) : "");
                }

                // The stored note fills the note field only while the field is empty, so text
                // being typed is not overwritten when the row reloads.
                if (headerHolder.b.textInput.getText().toString().isEmpty()) {
                    String noteText = headerHolder.selectedRecord.note;

                    NetworkUtils.setTextSafely(headerHolder.b.textInput, noteText, false);
                }

                Double subsistence = headerHolder.selectedRecord.subsistence;

                if (subsistence != null) {
                    EditText subsistenceInput = headerHolder.b.secondInput;

                    if (subsistence == null) {
                        subsistenceInput.getText().clear();
                    } else if (subsistenceInput.getText().toString().isEmpty()) {
                        // Formats with two decimals in the default locale; for example 12.5
                        // becomes "12.50", or "12,50" where a comma is the decimal separator.
                        subsistenceInput.setText(String.format(Locale.getDefault(), "%.2f", subsistence));
                    } else if (!subsistenceInput.getText().toString().equals(subsistence.toString())
                            && !subsistenceInput.getText().toString().equals(".")
                            && Double.parseDouble(subsistenceInput.getText().toString().replace(',', '.')) != subsistence.doubleValue()) {
                        // only reformat when the typed value differs from the stored one
                        subsistenceInput.setText(String.format(Locale.getDefault(), "%.2f", subsistence));
                    }
                }

                // setChecked runs the PerDiemCheckListener attached in the header's constructor,
                // so the stored per diem flag is pushed to the switch only when it differs from
                // what the switch shows.
                boolean isPerDiem = headerHolder.b.toggleSwitch.isChecked();
                boolean isPerDiemSelected = headerHolder.selectedRecord.perDiem;

                if (isPerDiem != isPerDiemSelected) {
                    headerHolder.b.toggleSwitch.setChecked(isPerDiemSelected);
                }
            }

            // Rebinds the header and every row, even when the cursor had no row.
            notifyDataSetChanged();
        }

        public void loadList(Cursor cursor) {
            // Replaces the equipment list with the cursor's rows and rebinds everything.
            this.items = TimeCardResource.fromCursorList(cursor);
            notifyDataSetChanged();
        }
    }

    /**
     * Shows two sections: the adjustments already attached to the employee from loader 4, then the
     * available ones from loader 5. Each section has a heading, and the base adapter maps flat
     * positions to section and position.
     */
    public static final class PayAdjustmentSectionAdapter extends SectionedRecyclerAdapter<RecyclerView.ViewHolder> {

        public final Context context;
        /**
         * Despite the name, this holds loader 4's attached pay adjustments for section 0.
         */
        public ArrayList<CyroLiaPayAdjustmentItem> payClassRows;
        public ArrayList<CyroLiaPayAdjustmentItem> payAdjustmentRows;
        /**
         * Passed to each bound row holder, together with the item it shows.
         */
        public final long employeeId;

        public PayAdjustmentSectionAdapter(Context context, long employeeId) {
            super();
            this.context = context;
            this.employeeId = employeeId;
        }

        @Override
        public int getSectionCount() {
            // Both sections are always reported; a section with no rows yet shows only its
            // heading.
            return 2;
        }

        @Override
        public int getSectionItemCount(int section) {
            // A list that has not loaded yet counts as zero rows.
            int payClassSize = payClassRows != null ? payClassRows.size() : 0;
            int payAdjustmentSize = payAdjustmentRows != null ? payAdjustmentRows.size() : 0;

            return section == 0 ? payClassSize : payAdjustmentSize;
        }

        @Override
        public long getItemIdAt(int section, int position) {
            switch (section) {
                case 0:
                    // Section 0 rows are keyed by get_id() and section 1 rows by
                    // getPayAdjustmentId(); any other section throws.
                    return payClassRows.get(position).get_id();

                case 1:
                    return payAdjustmentRows.get(position).getPayAdjustmentId();

                default:
                    throw new IllegalArgumentException(StringUtil.concat(section, "Section number is invalid: "));
            }
        }

        @Override
        public int getHeaderViewType(int section) {
            // All headings share view type 0 and all rows share view type 1, which
            // onCreateViewHolder switches on.
            return 0;
        }

        @Override
        public int getSectionItemViewType(int section) {
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            LinearLayout binding1;
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                // The heading holder is assigned to holder and returned after the switch; the row
                // case returns directly.
                case 0:
                    v = LayoutInflater.from(context).inflate(R.layout.section_heading, parent, false);

                    TextView headingLabelTextView;
                    int i;
                    i = R.id.heading_label;

                    if ((headingLabelTextView = (TextView) ViewBindings.findChildViewById(v, R.id.heading_label)) != null) {
                        binding1 = (LinearLayout) v;

                        SectionHeaderViewHolder sectionHeadHolder = new SectionHeaderViewHolder(binding1);

                        sectionHeadHolder.titleView = headingLabelTextView;

                        holder = sectionHeadHolder;

                        break;
                    }

                    String s1 = v.getResources()
                            .getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(s1));

                case 1:
                    // Looks up the icon, title, subtitle, detail and input views in order, and
                    // throws naming the first one missing.
                    v = LayoutInflater.from(context).inflate(R.layout.row_edit_employee_sub, parent, false);

                    int j;
                    j = R.id.icon;

                    ImageView iconView;

                    if ((iconView = (ImageView) ViewBindings.findChildViewById(v, R.id.icon)) != null) {
                        j = R.id.title;

                        TextView baseTitle;
                        if ((baseTitle = (TextView) ViewBindings.findChildViewById(v, R.id.title)) != null) {
                            j = R.id.subtitle;

                            TextView baseSubtitle;
                            if ((baseSubtitle = (TextView) ViewBindings.findChildViewById(v, R.id.subtitle)) != null) {
                                j = R.id.detail;

                                TextView baseDetail;

                                if ((baseDetail = (TextView) ViewBindings.findChildViewById(v, R.id.detail)) != null) {
                                    final ConstraintLayout binding = (ConstraintLayout) v;
                                    j = R.id.input;

                                    EditText input;

                                    if ((input = (EditText) ViewBindings.findChildViewById(v, R.id.input)) != null) {
                                        ConstraintEditBinding b = new ConstraintEditBinding(binding, iconView, baseTitle,
                                                baseSubtitle, baseDetail, input);

                                        PayAdjustmentViewHolder holder1 = new PayAdjustmentViewHolder(b, this.context);

                                        return ((RecyclerView.ViewHolder) holder1);
                                    }
                                }
                            }
                        }
                    }

                    String s = v.getResources()
                            .getResourceName(j);
                    throw new NullPointerException("Missing required view with ID: ".concat(s));
                default:
                    String message = StringUtil.concat(viewType, "View type is invalid: ");
                    throw new IllegalArgumentException(message);
            }

            return holder;
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
            // Section 0 is titled employee pay adjustments and section 1 pay adjustments; other
            // sections leave the heading unset.
            switch (section) {
                case 0:
                    SectionHeaderViewHolder payClassHead = (SectionHeaderViewHolder) holder;
                    payClassHead.titleView.setText(R.string.employee_pay_adjustments);
                    break;
                case 1:
                    SectionHeaderViewHolder payAdjHead = (SectionHeaderViewHolder) holder;
                    payAdjHead.titleView.setText(R.string.pay_adjustments);
                    break;
            }
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position) {
            // The item and flags are stored on the holder before any text is set. The holder's
            // TextWatcher writes to the row of the item it holds, so setting the input text below
            // writes to this row and not to the one the holder showed before.
            PayAdjustmentViewHolder holderT = (PayAdjustmentViewHolder) holder;

            CyroLiaPayAdjustmentItem item1;
            if (section == 0) {
                item1 = payClassRows.get(position);
            } else {
                item1 = payAdjustmentRows.get(position);
            }

            boolean isPositive = section == 0;

            holderT.item = item1;
            holderT.isPositive = isPositive;
            holderT.employeeId = employeeId;

            String title = item1.getCode();

            holderT.titleView.setText(title);

            String detail = item1.getDescription();

            // Expects a non-null description; an empty one hides both subtitle and detail but
            // keeps their space.
            if (!detail.isEmpty()) {
                holderT.subtitleView.setVisibility(View.VISIBLE);
                holderT.detailView.setVisibility(View.VISIBLE);
                holderT.detailView.setText(detail);
            } else {
                holderT.subtitleView.setVisibility(View.INVISIBLE);
                holderT.detailView.setVisibility(View.INVISIBLE);
            }

            // Section 0 rows get the add icon. Only dollar and quantity types show the value
            // input; other types keep its space with INVISIBLE. Section 1 rows get the remove icon
            // and no input at all.
            if (holderT.isPositive) {
                holderT.iconView.setImageResource(R.drawable.ic_add_circle_outline_24dp);

                if (item1.getType() == PayAdjustment.PayAdjustmentType.DOLLAR ||
                        item1.getType() == PayAdjustment.PayAdjustmentType.QUANTITY) {
                    holderT.inputView.setVisibility(View.VISIBLE);

                    // This filter comes from the filters package, not the DecimalInputFilter
                    // imported from app.filemanager that the subsistence field uses.
                    InputFilter filter = new filters.DecimalInputFilter(5, 2, true);

                    holderT.inputView.setFilters(new InputFilter[]{filter});

                    Double value = item1.getValue();

                    // A stored 7.5 shows as "7.5" through Double.toString; a null value leaves the
                    // field empty.
                    String text = value != null ? value.toString() : null;

                    holderT.inputView.setText(text);
                } else {
                    holderT.inputView.setVisibility(View.INVISIBLE);
                }
            } else {
                holderT.iconView.setImageResource(R.drawable.ic_remove_circle_outline_24dp);
                holderT.inputView.setVisibility(View.GONE);
            }
        }

        void loadPayClasses(Cursor cursor) {
            // Swapping the list and rebinding everything also rebinds section 1, because section
            // positions shift with the list's size.
            payClassRows = CyroLiaPayAdjustmentItem.PayAdjustmentItemFactory.INSTANCE.fromCursor(cursor);

            notifyDataSetChanged();
        }

        void loadPayAdjustments(Cursor cursor) {
            payAdjustmentRows = CyroLiaPayAdjustmentItem.PayAdjustmentItemFactory.INSTANCE.fromCursor(cursor);

            notifyDataSetChanged();
        }
    }

    /**
     * The header row: a pay class auto-complete, note, subsistence and per diem fields for the
     * selected employee row, with the pay class choice written back through the shared query
     * handler.
     */
    public static final class PayClassHeaderHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemClickListener {
        public final AutoCompleteFormBinding b;
        /**
         * Set from loader 1 by PayClassAdapter.load; onItemClick dereferences it, so a pick before
         * that load has no row to update.
         */
        public CyroLiaResourceAvm selectedRecord;
        /**
         * Becomes true once suggestions are loaded, so that later record loads also fill in the
         * pay class display name.
         */
        public boolean hasResolvedRecord;
        public final Context context;
        public final NotifyingQueryHandler queryHandler;
        public final SwitchCompat toggleSwitch;
        public final TextView labelView;
        public final View dividerView;
        public final EditText secondInput;
        public final TextView hintView;
        public final InstantAutoCompleteTextView payClassInput;
        public final PayClassSuggestionAdapter suggestionAdapter;

        public PayClassHeaderHolder(final Context context, NotifyingQueryHandler queryHandler, AutoCompleteFormBinding b) {
            super(b.getRoot());

            this.context = context;
            this.queryHandler = queryHandler;
            this.b = b;

            AutoCompleteFormBinding x = this.b;
            this.toggleSwitch = x.toggleSwitch;
            this.secondInput = x.secondInput;
            this.hintView = x.hintView;
            this.dividerView = x.dividerView;
            this.labelView = x.labelView;
            this.payClassInput = x.suggestionInput;

            InstantAutoCompleteTextView v = this.payClassInput;
            // The suggestion adapter supplies the auto-complete's list and its filter; getItemId
            // returns the pay class id that onItemClick receives.
            this.suggestionAdapter = new PayClassSuggestionAdapter(context);

            v.setAdapter(this.suggestionAdapter);
            v.setOnItemClickListener(this);

            Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_chevron_right_24dp);

            v.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);

            EditText subP = this.secondInput;
            // The subsistence field uses the app.filemanager DecimalInputFilter, which takes the
            // context and the field itself.
            subP.setFilters(new InputFilter[]{new DecimalInputFilter(this.context, subP, 6)});

            // The pay class field, subsistence, note, clear button, focus change and per diem
            // switch each get their own listener holding this holder. All are attached here, once
            // for the holder's lifetime.
            v.addTextChangedListener(new com.solbetor.hcssmobile.ixnotia.EmployeeNameWatcher(this));

            subP.addTextChangedListener(new SubsistenceWatcher(this));

            this.b.textInput.addTextChangedListener(new NoteWatcher(this));
            v.setOnClickListener(new MultiClickListener2(this, 1));

            View.OnClickListener clearClickListener = new ActionClickListener2(this, 1);

            this.b.clearButton.setOnClickListener(clearClickListener);

            v.setOnFocusChangeListener(new EmployeeFocusListener(this));

            this.toggleSwitch.setOnCheckedChangeListener(new PerDiemCheckListener(this));
        }

        void loadSuggestions(Cursor cursor) {
            // The adapter is loaded first, so the display-name lookup below sees the new list.
            suggestionAdapter.load(cursor);

            hasResolvedRecord = true;

            Long payClassId;

            // If loader 2 finishes before loader 1, there is no record yet and the id falls back
            // to 0, which resolves to an empty name until PayClassAdapter.load runs.
            if (selectedRecord == null) {
                payClassId = 0L;
            } else if (selectedRecord.manualPayClassId != null) {
                payClassId = selectedRecord.manualPayClassId;
            } else if (selectedRecord.automaticPayClassId != null) {
                payClassId = selectedRecord.automaticPayClassId;
            } else {
                payClassId = 0L;
            }

            payClassInput.setText(!payClassInput.hasFocus()
                    ? PayClassSuggestionAdapter.findDisplayName(suggestionAdapter, payClassId) : "");
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Focus is cleared first, so that later reloads can show the display name again in the
            // field.
            b.suggestionInput.clearFocus();

            // id is the suggestion adapter's item id, that is the chosen pay class's _id.
            boolean wasSelected = selectedRecord.automaticPayClassId != null && selectedRecord.automaticPayClassId == id;

            // nothing to change when the automatic pay class was picked and no manual one is set
            if (selectedRecord.manualPayClassId == null && wasSelected) {
                return;
            }

            ContentValues cv = new ContentValues();
            // The pick is stored as the manual pay class on the employee's time-card row, using
            // update token 1 and no selection, because the row id is appended to the URI.
            cv.put("manual_pay_class_id", Long.valueOf(id));

            Uri uri = ContentUris.withAppendedId(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, selectedRecord.id);
            queryHandler.startUpdate(1, null, uri, cv, null, null);
        }
    }

    /**
     * Holds the full pay class list in allItems and the filtered subset shown in the drop-down in
     * shownItems; both are replaced on load and shownItems again on each filter pass.
     */
    public static final class PayClassSuggestionAdapter extends BaseAdapter implements Filterable {
        public ArrayList<PayClassOption> allItems = new ArrayList<>();
        public ArrayList<PayClassOption> shownItems = new ArrayList<>();
        public final Context context;

        public PayClassSuggestionAdapter(Context context) {
            this.context = context;
        }

        /**
         * Scans allItems, not the filtered list, so a name resolves even while a filter hides it.
         * It returns an empty string when no id matches, including id 0.
         */
        public static String findDisplayName(PayClassSuggestionAdapter adapter, long id) {
            for (int i = 0; i < adapter.allItems.size(); i++) {
                if (adapter.allItems.get(i)
                        .getId() == id) {
                    return adapter.allItems.get(i)
                            .toString();
                }
            }

            return "";
        }

        /**
         * Count, item and id all read shownItems, so positions refer to the filtered list.
         */
        @Override
        public int getCount() {
            return shownItems.size();
        }

        @Override
        public Object getItem(int position) {
            return shownItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return shownItems.get(position)
                    .getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are reused when passed in, and only the code and description texts are
            // reset.
            if (convertView == null) {
                LayoutInflater l = LayoutInflater.from(context);

                convertView = l.inflate(R.layout.edit_employee_pay_class, parent, false);
            }

            TextView t1 = (TextView) convertView.findViewById(R.id.prim);
            TextView t2 = (TextView) convertView.findViewById(R.id.sec);

            t1.setText(shownItems.get(position).getCode());
            t2.setText(shownItems.get(position).getDescription());

            return convertView;
        }

        void load(Cursor cursor) {
            ArrayList<PayClassOption> options = new ArrayList<>();

            if (cursor != null) {
                // Rewinds to before the first row, because a reused loader cursor may already have
                // been moved; moveToNext then visits every row.
                cursor.moveToPosition(-1);

                while (cursor.moveToNext()) {
                    // Columns are found by name, so a projection without _id, rate_code or
                    // description throws here.
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    String code = cursor.getString(cursor.getColumnIndexOrThrow("rate_code"));
                    String desc = cursor.getString(cursor.getColumnIndexOrThrow("description"));

                    PayClassOption option = new LegacyTimeCardItem(id, code, desc);
                    options.add(option);
                }
            }

            allItems = options;
            // shownItems starts as a copy, so a later filter pass does not replace the list that
            // allItems refers to.
            shownItems = new ArrayList<>(allItems);
            notifyDataSetChanged();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    ArrayList<PayClassOption> tempList = new ArrayList<>();
                    // With nothing loaded, every constraint yields an empty list.
                    if (allItems.size() == 0) {
                        filterResults.values = new ArrayList<PayClassOption>();
                        filterResults.count = 0;

                        return filterResults;
                    }

                    if (constraint != null && constraint.length() != 0) {
                        for (int i = 0; i < allItems.size(); i++) {
                            PayClassOption obj = allItems.get(i);

                            // Case-insensitive substring match on "code (description)"; for
                            // example "op" matches "OP2 (Operator)".
                            if (obj.toString().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                tempList.add(obj);
                            }
                        }

                        filterResults.values = tempList;
                        filterResults.count = tempList.size();
                    } else {
                        // An empty constraint returns allItems itself rather than a copy, so
                        // shownItems then refers to the same list.
                        filterResults.values = allItems;
                        filterResults.count = allItems.size();
                    }

                    return filterResults;
                }

                // NOTE: this function is *always* called from the UI thread.
                @SuppressWarnings("unchecked")
                @Override
                public void publishResults(CharSequence contraint, FilterResults filterResults) {
                    // Replaces the shown list with the filter result and refreshes the drop-down.
                    shownItems = (ArrayList<PayClassOption>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * A pay adjustment row whose value field writes each change straight to the provider; item and
     * employeeId are reassigned on every bind.
     */
    public static final class PayAdjustmentViewHolder extends RecyclerView.ViewHolder {
        public CyroLiaPayAdjustmentItem item;
        public long employeeId;
        public final Context context;
        public final TextView titleView;
        public final TextView detailView;
        public final TextView subtitleView;
        public final ImageView iconView;
        public final EditText inputView;
        public boolean isPositive;

        public PayAdjustmentViewHolder(ConstraintEditBinding b, Context context) {
            super(b.getRoot());
            this.context = context;

            this.subtitleView = b.subtitle;
            this.detailView = b.detail;
            this.titleView = b.title;
            this.iconView = b.icon;
            this.inputView = b.input;

            // Icon taps are handled by DialogActionClickListener with this holder and action 1.
            iconView.setOnClickListener(new DialogActionClickListener(this, 1));

            // One watcher is attached per holder for its whole life, so programmatic setText
            // during binding also triggers a write.
            inputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The update URI appends the bound row's id and sets query_parameter_omit_notification
                    // to true. ContentResolver.update runs synchronously on the main thread on
                    // each keystroke, and it stores the raw text, which is "" when the field is
                    // cleared.
                    Uri uri = ContentUris.withAppendedId(CyroLiaContract.ResourcePayAdjustmentUris.resourcePayAdjustmentUri,
                            item.get_id())
                            .buildUpon()
                            .appendQueryParameter("query_parameter_omit_notification", "true")
                            .build();

                    ContentValues cv = new ContentValues();
                    // The value is stored as text, exactly as typed.
                    cv.put("value", editable.toString());

                    context.getContentResolver()
                            .update(uri, cv, null, null);
                }
            });
        }
    }

    /**
     * titleView is filled in by onCreateViewHolder after construction, not in the constructor.
     */
    public static final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public SectionHeaderViewHolder(View v) {
            super(v);
        }
    }

    /**
     * An equipment row whose trailing view, when tapped, goes to ParentResourceClickListener;
     * resourceId, position, level and isSelected are refreshed on every bind.
     */
    public static final class PayClassItemViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView iconView;
        public final TextView label;
        public final NotifyingQueryHandler queryHandler;
        /**
         * Holds the dialog's root view passed down from PayClassAdapter, not this row's own view.
         */
        public final View rowView;
        public long resourceId;
        public long position;
        public int level;
        public boolean isSelected;

        @Inject
        public AccountStoreProvider asp;

        public PayClassItemViewHolder(NotifyingQueryHandler queryHandler, Context c, View v, SwitchableRowBinding b) {
            super(b.getRoot());

            this.iconView = (AppCompatImageView) b.iconView;
            this.label = b.labelText;
            this.queryHandler = queryHandler;
            this.rowView = v;

            // The holder injects itself on construction, because asp is needed right away to read
            // the web-only flag.
            DependencyInjector.get(c)
                    .inject(this);

            // The web-only flag is read once here and fixed for the listener's lifetime, even if
            // the store changes later.
            boolean isWeb = this.asp.getHeavyJobStore().isWebOnly();

            View.OnClickListener parentResourceClickListener = new ParentResourceClickListener(this, isWeb);

            LinearLayout trailing = (LinearLayout) b.trailingView;

            trailing.setOnClickListener(parentResourceClickListener);
        }
    }

    /**
     * A pay class suggestion; LegacyTimeCardItem is the implementation made in
     * PayClassSuggestionAdapter.load.
     */
    public abstract static class PayClassOption {
        public abstract long getId();

        public abstract String getCode();

        public abstract String getDescription();

        /**
         * Final, so that the text matched by filtering and returned by findDisplayName uses one
         * fixed format: code "OP2" and description "Operator" give "OP2 (Operator)".
         */
        @Override
        public final String toString() {
            return String.format("%1$s (%2$s)", getCode(), getDescription());
        }
    }
}
