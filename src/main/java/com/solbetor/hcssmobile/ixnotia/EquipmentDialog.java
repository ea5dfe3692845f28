/*
 * Shows a searchable dialog list of equipment that can be added to or removed from one time card.
 * Loader 1 queries equipment, taken either from the business unit's library or from the current
 * job, and narrowed by the search text. Loader 2 loads the time card's resources that have an
 * employee. Both results feed EquipmentAdapter, whose rows are EquipmentViewHolders that start
 * inserts and deletes through QueryHandler. Pull-to-refresh enqueues the core sync, and
 * CoreSyncEvents received between onStart and onStop drive the spinner. The lifecycle order
 * matters: onAttach sets the insert listener, onCreate reads the arguments, onCreateDialog builds
 * the binding, handler and adapter, and onActivityCreated starts the loaders.
 */
package com.solbetor.hcssmobile.ixnotia;

import actions.RetryActionListener;

import androidx.viewbinding.ViewBindings;

import strings.StringAppender;

import app.chat.ui2.StringUtil;

import app.injection2.NetworkUtils;
import app.injection2.AppPreferences;

import app.listeners3.SourceLibraryToggleListener;
import app.listeners3.HiltEquipmentDialog;

import app.timecard.TimeCardResource;

import android.accounts.Account;
import android.app.Dialog;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.filemanager.SimpleTextWatcher;

import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.core.CoreContract;
import com.solbetor.hcssmobile.core.CoreSyncWorker;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker;
import com.solbetor.hcssmobile.views.SearchEditText;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import databinding.LayoutBinding;

import app.data.AccountStoreProvider;
import app.data.CursorLoaders;
import app.data.QueryBuilder;

import events.CoreSyncEvent;

import sql.QueryStrings;

import app.callbacks2.ClickDispatcher2;
import app.ui.actions.MultiActionClickListener;
import app.ui.actions.ActionClickListener;
import icons.IconClickListener;

import com.google.android.material.snackbar.Snackbar;

import com.solbetor.hcssmobile.utility.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.solbetor.hcssmobile.R;

/**
 * Implements the callbacks for both loaders and for the swipe-to-refresh gesture, so every
 * callback is dispatched on the loader id (1 or 2).
 */
public class EquipmentDialog extends HiltEquipmentDialog implements LoaderManager.LoaderCallbacks<Cursor>, SwipeRefreshLayout.OnRefreshListener {
    public Account account;
    public ContentResolver contentResolver;
    public EventBus eventBus;
    public CursorLoaders cursorLoaderFactory;
    public AccountStoreProvider settingsRepository;
    /**
     * Read from the fragment arguments in onCreate. Bundle.getLong yields 0 when the key is
     * absent.
     */
    public long timeCardId;
    /**
     * Together with the source-library preference, this decides library mode in onCreateLoader and
     * in updateAddButton.
     */
    public boolean hasMultipleJobs;
    /**
     * Null until the user first types. onCreateLoader adds a LIKE filter only when this is
     * non-empty.
     */
    public String searchText;
    public EquipmentAdapter adapter;
    public QueryHandler queryHandler;
    public OnInsertListener insertListener;
    public LayoutBinding binding;
    /**
     * One instance serves as the retry action for both the offline snackbar and the sync-failed
     * snackbar.
     */
    public final RetryActionListener retryListener = new RetryActionListener(this, 2);

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        // Loader 1 holds the equipment rows and loader 2 the time card's employee resources. Any
        // other id means a loader this fragment never started.
        int id = loader.getId();
        if (id != 1) {
            if (id != 2) {
                throw new IllegalStateException("Unexpected value: " + loader.getId());
            }
            EquipmentAdapter equipmentAdapter = adapter;
            // Rebuilds the employee list from a null cursor so the adapter no longer refers to the
            // released data.
            equipmentAdapter.employees = TimeCardResource.fromCursorList(null);
            equipmentAdapter.notifyDataSetChanged();
        } else {
            EquipmentAdapter equipmentAdapter = adapter;
            // With the cursor gone, getItemCount returns 0 and getItemId returns -1.
            equipmentAdapter.cursor = null;
            equipmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onRefresh() {
        Context context = getContext();
        // A pull is ignored while the core sync is running or the fragment is detached. When
        // online, the spinner keeps going until a CoreSyncEvent stops it.
        if (!CoreSyncWorker.running.get() && context != null) {
            // Offline, the spinner is stopped at once and a snackbar with a retry action is shown,
            // because no sync event would ever arrive to stop it.
            if (NetworkUtils.isConnected(context)) {
                Context requiredContext = requireContext();
                CoreSyncWorker.enqueueAll(requiredContext);
            } else {
                ((SwipeRefreshLayout) binding.mainView).setRefreshing(false);
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) binding.mainView;
                Snackbar snackbar = Snackbar.make(refreshLayout, R.string.picker_refresh_offline, Snackbar.LENGTH_LONG);
                snackbar.setAction(2132019379, retryListener);
                snackbar.show();
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Each lookup below first sets id to the resource being looked up. If a lookup returns
        // null, the exception at the end resolves whichever id was set last, so it names the first
        // missing view.
        View view = getLayoutInflater().inflate(2131624106, null, false);
        int id = 2131428089;
        SearchEditText searchEditText = (SearchEditText) ViewBindings.findChildViewById(view, R.id.equipment_search);
        if (searchEditText != null) {
            id = 2131428490;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(view, R.id.equipment_empty_text);
            if (emptyText != null) {
                id = 2131428527;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.equipment_list);
                if (recyclerView != null) {
                    id = 2131430535;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_layout);
                    if (refreshLayout != null) {
                        id = 2131430731;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.equipment_toolbar);
                        if (toolbar != null) {
                            id = 2131430739;
                            Button addButton = (Button) ViewBindings.findChildViewById(view, R.id.equipment_add_button);
                            if (addButton != null) {
                                LinearLayout root = (LinearLayout) view;
                                // The casts used later rely on this argument order: mainView is
                                // the SwipeRefreshLayout, trailingView the RecyclerView,
                                // headerView the Toolbar, leadingView the SearchEditText,
                                // secondaryText the add Button and primaryText the empty-state
                                // text.
                                binding = new LayoutBinding(addButton, root, emptyText, toolbar, recyclerView, refreshLayout, searchEditText);
                                ContentResolver resolver = contentResolver;
                                OnInsertListener listener = insertListener;
                                // Must exist before any row can call addResource or
                                // toggleResource. insertListener is already set because onAttach
                                // runs before onCreateDialog.
                                queryHandler = new QueryHandler(resolver, listener);
                                Context context = getActivity();
                                long cardId = timeCardId;
                                // Passed to each row as featureEnabled. It comes from the default
                                // heavy-job store, while updateAddButton reads the per-account
                                // store.
                                boolean featureEnabled = settingsRepository.getHeavyJobStore().showAllEmployees();
                                // The host activity has to be a BaseActivity, or this cast throws
                                // ClassCastException.
                                BaseActivity activity = (BaseActivity) context;
                                EquipmentAdapter equipmentAdapter = adapter = new EquipmentAdapter(activity, cardId, featureEnabled);
                                ((RecyclerView) binding.trailingView).setAdapter(equipmentAdapter);
                                // DividerItemDecoration is given orientation 1, which is
                                // LinearLayoutManager.VERTICAL and matches the vertical list.
                                RecyclerView list = (RecyclerView) binding.trailingView;
                                list.setLayoutManager(new LinearLayoutManager(getContext()));
                                ((RecyclerView) binding.trailingView).addItemDecoration(new DividerItemDecoration(getContext(), 1));
                                ((Toolbar) binding.headerView).setTitle(2132019800);
                                // Sets the add button's label and enabled state before the dialog
                                // is shown.
                                updateAddButton();
                                ((SearchEditText) binding.leadingView).getSearchText().addTextChangedListener(new SimpleTextWatcher() {
                                    @Override
                                    public final void onTextValueChanged(String s) {
                                        EquipmentDialog dialog = EquipmentDialog.this;
                                        dialog.searchText = s;
                                        // Each keystroke stores the text and restarts loader 1, so
                                        // onCreateLoader rebuilds the equipment query with the new
                                        // LIKE filter. The null bundle is harmless because
                                        // onCreateLoader ignores its bundle.
                                        dialog.getLoaderManager().restartLoader(1, null, dialog);
                                    }
                                });
                                ((Button) binding.secondaryText).setOnClickListener(new SourceLibraryToggleListener(this));
                                Context dialogContext = getContext();
                                AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                                LinearLayout content = binding.root;
                                builder.setView(content);
                                // A null listener means the positive button only dismisses the
                                // dialog.
                                builder.setPositiveButton(2132017933, null);
                                AlertDialog dialog = builder.show();
                                // -1 is DialogInterface.BUTTON_POSITIVE. The button only exists
                                // once show() has run, which is why this comes after
                                // builder.show().
                                dialog.getButton(-1).setTextColor(ContextCompat.getColor(getContext(), 2131099725));
                                // Stops stray taps from closing the picker. The positive button or
                                // Back still close it.
                                dialog.setCanceledOnTouchOutside(false);
                                if (dialog.getWindow() != null) {
                                    // 16 is SOFT_INPUT_ADJUST_RESIZE, so the list shrinks above
                                    // the keyboard instead of being covered while the user
                                    // searches.
                                    dialog.getWindow().setSoftInputMode(16);
                                }
                                return dialog;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Both loaders start here, after onCreateDialog has built the adapter their results are
        // written into. The arguments bundle is passed along but is not read by onCreateLoader.
        getLoaderManager().initLoader(1, getArguments(), this);
        getLoaderManager().initLoader(2, getArguments(), this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity receives onInsert callbacks from QueryHandler after each successful
        // add. Failing fast here keeps those later casts and calls valid.
        if (!(context instanceof OnInsertListener)) {
            throw new ClassCastException("Activity must implement OnInsertListener");
        }
        insertListener = (OnInsertListener) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        if (arguments == null) {
            // Both values below come only from the arguments, so a dialog created without them
            // cannot work.
            throw new IllegalStateException("EquipmentDialog was initialized with no arguments.");
        }
        timeCardId = arguments.getLong("args_time_card_id");
        hasMultipleJobs = arguments.getBoolean("args_has_multiple_jobs_flag");
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Loader 2 returns only time card resources that have an employee_id, ordered by position.
        // Loader 1 builds the equipment query.
        if (i != 1) {
            if (i != 2) {
                throw new IllegalArgumentException(StringUtil.concat(i, "Unknown loader id: "));
            }
            Context context = getContext();
            Uri uri = CyroLiaContract.TimeCardResourceUris.timeCardResourceJoinedUri;
            String[] projection = TimeCardResource.TimeCardResourceColumns.PROJECTION;
            String[] args = {String.valueOf(timeCardId)};
            return new CursorLoaders.ContextCursorLoader(context, uri, projection,
                    "ixnotia_resource.time_card_id=? AND ixnotia_resource.employee_id IS NOT NULL", args,
                    "ixnotia_resource.position");
        }
        AppPreferences settings = settingsRepository.getConfigStoreFor(account);
        String businessUnitId = String.valueOf(settings.getCurrentBusinessUnitFor(getContext()));
        String jobId = String.valueOf(settings.getCurrentJobFor(getContext()));
        boolean usesLibrary = settings.isSourceLibrary();
        int library;
        // Library mode applies when the card spans several jobs or the account sources from the
        // library. Example: hasMultipleJobs false and isSourceLibrary true gives library = 1.
        if (!hasMultipleJobs && !usesLibrary) {
            library = 0;
        } else {
            library = 1;
        }
        String selection = library != 0 ? EquipmentQuery.LIBRARY_SELECTION : EquipmentQuery.JOB_SELECTION;
        // The arguments are bound in order: the time card id first, then the business unit id
        // (library) or the current job id (job).
        String[] selectionArgs = library != 0 ? new String[]{String.valueOf(timeCardId), businessUnitId} : new String[]{String.valueOf(timeCardId), jobId};
        QueryBuilder builder = new QueryBuilder();
        builder.where(selection, selectionArgs);
        // The same pattern is bound twice, once for code and once for description. Example:
        // searchText "ex" binds "%ex%" to both, matching rows whose code or description contains
        // "ex".
        if (!TextUtils.isEmpty(searchText)) {
            String[] likeArgs = new String[2];
            StringBuilder pattern = new StringBuilder("%");
            likeArgs[1] = likeArgs[0] = pattern.append(searchText).append("%").toString();
            builder.where("(" + "equipment.".concat("code") + " LIKE ? OR " + "equipment.".concat("description") + " LIKE ?)",
                    likeArgs);
        }
        Context context = getContext();
        Uri uri = CoreContract.Equipment.EQUIPMENT_PAY_CLASS_RESOURCE_URI;
        String[] projection = EquipmentQuery.PROJECTION;
        // The selection is the builder's accumulated text, so the search clause only appears when
        // the branch above ran.
        String where = builder.selection.toString();
        String[] whereArgs = builder.getSelectionArgs();
        String sortOrder = EquipmentQuery.SORT_ORDER;
        return new CursorLoaders.ContextCursorLoader(context, uri, projection, where, whereArgs, sortOrder);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view. Binding-based UI work is valid only between
        // onCreateDialog and this point.
        binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) binding.mainView;
        AtomicBoolean running = TimeCardSyncWorker.isRunning;
        // The initial spinner state follows TimeCardSyncWorker.isRunning, while onRefresh checks
        // CoreSyncWorker.running before enqueueing.
        refreshLayout.setRefreshing(TimeCardSyncWorker.isRunning.get());
        ((SwipeRefreshLayout) binding.mainView).setColorSchemeResources(2131099725, 2131100685);
        ((SwipeRefreshLayout) binding.mainView).setOnRefreshListener(this);
        // Registering in onStart and unregistering in onStop means sync events only reach
        // onSyncEvent while the fragment is started.
        eventBus.register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    /**
     * MAIN thread mode lets the handler touch the views directly, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncEvent(CoreSyncEvent event) {
        switch (event) {
            // A started sync turns the spinner on even when the user did not pull, for example
            // when the sync was started elsewhere.
            case SYNC_STARTED:
                ((SwipeRefreshLayout) binding.mainView).setRefreshing(true);
                break;
            case SYNC_SUCCEEDED:
                ((SwipeRefreshLayout) binding.mainView).setRefreshing(false);
                break;
            // On failure the user gets a snackbar with the shared retry action, and the spinner
            // stops.
            case SYNC_FAILED:
                {
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) binding.mainView;
                    Snackbar snackbar = Snackbar.make(refreshLayout, R.string.picker_refresh_failed, Snackbar.LENGTH_LONG);
                    snackbar.setAction(2132019379, retryListener);
                    snackbar.show();
                    ((SwipeRefreshLayout) binding.mainView).setRefreshing(false);
                    break;
                }
            // Any other CoreSyncEvent value leaves the spinner as it is.
            default:
                break;
        }
    }

    /**
     * Sets the add button's text and enabled state from the account's settings.
     */
    public final void updateAddButton() {
        boolean canAdd = settingsRepository.getHeavyJobStoreFor(account).isHeavyJobOne();
        // The library-add preference defaults to true when it has never been stored.
        boolean allowFromLibrary = settingsRepository.getHeavyJobStoreFor(account).prefs.getBoolean("pref_allow_add_resources_from_library", true);
        // Uses the same library-mode rule as onCreateLoader, so the label matches the list being
        // shown. The button is enabled only if library adds are allowed and the account is
        // HeavyJob One or the card has a single job. Example: with multiple jobs and not HeavyJob
        // One, it stays disabled.
        int library = !settingsRepository.getConfigStoreFor(account).isSourceLibrary() && !hasMultipleJobs ? 0 : 1;
        ((Button) binding.secondaryText).setText(library != 0 ? 2132019395 : 2132019394);
        ((Button) binding.secondaryText).setEnabled(allowFromLibrary && (canAdd || !hasMultipleJobs));
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Loader 2 refreshes the employee list handed to each bound row. Loader 1 replaces the
        // equipment cursor.
        int id = loader.getId();
        if (id != 1) {
            if (id != 2) {
                throw new IllegalStateException("Unexpected value: " + loader.getId());
            }
            EquipmentAdapter equipmentAdapter = adapter;
            equipmentAdapter.employees = TimeCardResource.fromCursorList(cursor);
            equipmentAdapter.notifyDataSetChanged();
        } else {
            // A null or empty equipment cursor shows the empty-state text and hides the list (0 is
            // VISIBLE, 8 is GONE).
            if (cursor != null && cursor.getCount() != 0) {
                binding.primaryText.setVisibility(8);
                ((RecyclerView) binding.trailingView).setVisibility(0);
            } else {
                binding.primaryText.setVisibility(0);
                ((RecyclerView) binding.trailingView).setVisibility(8);
            }
            EquipmentAdapter equipmentAdapter = adapter;
            // The adapter reads rows straight from this cursor on each bind, so it must stay open
            // until onLoaderReset clears it.
            equipmentAdapter.cursor = cursor;
            equipmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the host activity, as checked in onAttach. It receives the equipment id of
     * each resource inserted through QueryHandler.
     */
    public interface OnInsertListener {
        void onInsert(long equipmentId);
    }

    /**
     * Runs the row inserts and deletes off the main thread and reacts when each one finishes.
     */
    public static final class QueryHandler extends AsyncQueryHandler {
        public final ContentResolver resolver;
        public final OnInsertListener listener;

        public QueryHandler(ContentResolver resolver, OnInsertListener listener) {
            super(resolver);
            this.resolver = resolver;
            this.listener = listener;
        }

        @Override
        public final void onDeleteComplete(int token, Object cookie, int result) {
            super.onDeleteComplete(token, cookie, result);
            Uri uri = CoreContract.Equipment.EQUIPMENT_URI;
            // Each completion notifies observers of the equipment URI without a network sync, so
            // anything watching that URI can reload with the new added state.
            resolver.notifyChange(uri, null, false);
        }

        @Override
        public final void onInsertComplete(int token, Object cookie, Uri uri) {
            super.onInsertComplete(token, cookie, uri);
            // The cookie must be a boxed Long: addResource passes equipmentId there, and the cast
            // fails for any other type or for null.
            long longValue = (Long) cookie;
            listener.onInsert(longValue);
            Uri equipmentUri = CoreContract.Equipment.EQUIPMENT_URI;
            resolver.notifyChange(equipmentUri, null, false);
        }

        @Override
        public final void onUpdateComplete(int token, Object cookie, int result) {
            super.onUpdateComplete(token, cookie, result);
            Uri uri = CoreContract.Equipment.EQUIPMENT_URI;
            resolver.notifyChange(uri, null, false);
        }
    }

    /**
     * Binds rows from the equipment cursor positionally, using the column order of
     * EquipmentQuery.PROJECTION.
     */
    public final class EquipmentAdapter extends RecyclerView.Adapter {
        public Cursor cursor;
        public ArrayList employees;
        public final BaseActivity activity;
        public final long timeCardId;
        public final boolean featureEnabled;
        public final int primaryColor;
        public final int addedColor;

        public EquipmentAdapter(BaseActivity activity, long timeCardId, boolean featureEnabled) {
            this.activity = activity;
            this.timeCardId = timeCardId;
            this.featureEnabled = featureEnabled;
            primaryColor = ContextCompat.getColor(activity, 2131099725);
            addedColor = ContextCompat.getColor(activity, 2131100918);
            // Stable ids come from getItemId, which lets RecyclerView keep a row's views when a
            // refreshed cursor moves it to another position.
            setHasStableIds(true);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
            BaseActivity activity = this.activity;
            View view = LayoutInflater.from(activity).inflate(2131624305, group, false);
            // Same lookup pattern as the dialog layout: id tracks the view being looked up so the
            // error message can name the missing one.
            int id = 2131428514;
            AppCompatImageButton imageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.equipment_add_resource_button);
            if (imageButton != null) {
                id = 2131428518;
                AppCompatImageButton secondImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.equipment_attach_button);
                if (secondImageButton != null) {
                    id = 2131428523;
                    AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.equipment_icon);
                    if (icon != null) {
                        id = 2131428524;
                        RelativeLayout rowLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.equipment_item);
                        if (rowLayout != null) {
                            id = 2131428525;
                            TextView codeText = (TextView) ViewBindings.findChildViewById(view, R.id.equipment_item_code);
                            if (codeText != null) {
                                id = 2131428526;
                                TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.equipment_item_description);
                                if (descriptionText != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    LayoutBinding rowBinding = new LayoutBinding(root, imageButton, secondImageButton, icon, rowLayout, codeText, descriptionText);
                                    EquipmentDialog dialog = EquipmentDialog.this;
                                    long timeCardId = this.timeCardId;
                                    boolean featureEnabled = this.featureEnabled;
                                    return dialog.new EquipmentViewHolder(activity, rowBinding, timeCardId, featureEnabled);
                                }
                            }
                        }
                    }
                }
            }
            String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
            throw new NullPointerException(s);
        }

        @Override
        public final int getItemCount() {
            Cursor cursor = this.cursor;
            // A null cursor, before the first load or after a reset, shows no rows.
            return cursor == null ? 0 : cursor.getCount();
        }

        // Equipment already on the time card is keyed by its negated resource id.
        @Override
        public final long getItemId(int i) {
            Cursor cursor = this.cursor;
            // moveToPosition fails for positions outside the cursor, and those return -1.
            if (cursor != null && cursor.moveToPosition(i)) {
                if (this.cursor.isNull(4)) {
                    return this.cursor.getLong(0);
                }
                // Example: equipment _id 12 with resource _id 7 gets item id -7. Equipment 12 not
                // on the card gets item id 12.
                return this.cursor.getLong(4) * -1L;
            }
            return -1L;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            EquipmentViewHolder holder = (EquipmentViewHolder) viewHolder;
            // Column indexes follow PROJECTION: 0 equipment _id, 1 code, 2 description, 3
            // pay_class_id, 4 resource _id, 5 parent_resource_id.
            if (this.cursor.moveToPosition(i)) {
                Cursor cursor = this.cursor;
                int visible = 0;
                holder.equipmentId = cursor.getLong(0);
                // Kept as a nullable Long so addResource can omit automatic_pay_class_id when the
                // equipment has no pay class.
                holder.payClassId = this.cursor.isNull(3) ? null : Long.valueOf(this.cursor.getLong(3));
                String code = this.cursor.getString(1);
                holder.codeText.setText(code);
                String description = this.cursor.getString(2);
                holder.descriptionText.setText(description);
                holder.employees = employees;
                // With SQLite-backed cursors, getLong on a NULL column yields 0, so equipment not
                // yet on the card gets resourceId 0. toggleResource relies on that value.
                holder.resourceId = this.cursor.getLong(4);
                // A NULL resource id means the equipment is not on this card. That choice picks
                // the icon, uses primaryColor or addedColor for the tint, and shows or hides the
                // buttons.
                boolean notAdded = this.cursor.isNull(4);
                int iconRes = !notAdded ? 2131231171 : 2131231258;
                BaseActivity activity = this.activity;
                Drawable drawable = ContextCompat.getDrawable(activity, iconRes);
                AppCompatImageView icon = holder.icon;
                icon.setImageDrawable(drawable);
                // The tint is applied to the drawable returned here before it becomes the icon
                // background.
                Drawable background = ContextCompat.getDrawable(activity, 2131230966);
                background.setTint(!notAdded ? addedColor : primaryColor);
                icon.setBackgroundDrawable(background);
                // The parent button's image depends on whether parent_resource_id is NULL.
                holder.parentResourceId = this.cursor.getLong(5);
                Drawable parentDrawable = ContextCompat.getDrawable(activity, !this.cursor.isNull(5) ? 2131231350 : 2131231526);
                AppCompatImageButton parentButton = holder.parentButton;
                parentButton.setImageDrawable(parentDrawable);
                // The resource and parent buttons only apply to equipment already on the card, so
                // they are hidden otherwise.
                int resourceVisibility = !notAdded ? 0 : 8;
                holder.resourceButton.setVisibility(resourceVisibility);
                parentButton.setVisibility(notAdded ? 8 : visible);
            }
        }
    }

    /**
     * Its SQL fragments use table-qualified columns because the queried URIs combine equipment
     * data with time card resource columns.
     */
    public interface EquipmentQuery {
        /**
         * The order of these columns fixes the indexes used in getItemId and onBindViewHolder.
         * Changing it means updating those indexes too.
         */
        String[] PROJECTION = {"equipment.".concat("_id"), "equipment.".concat("code"), "equipment.".concat("description"),
                "equipment.".concat("pay_class_id"), "ixnotia_resource._id",
                "ixnotia_resource.parent_resource_id"};
        /**
         * Library selection: active library equipment of one business unit, ending with a guid
         * condition added by QueryStrings.appendColumn.
         */
        String LIBRARY_SELECTION = QueryStrings.appendColumn("equipment.", "guid", "!= ''",
                new StringBuilder().append("equipment.".concat("business_unit_id")).append("=? AND ")
                .append("equipment.".concat("is_library")).append("=1 AND ").append("equipment.".concat("is_active"))
                .append("=1 AND "));
        /**
         * Job selection: equipment linked to the given job through an active equipment_job row,
         * ending with the same guid condition.
         */
        String JOB_SELECTION = QueryStrings.appendColumn("equipment.", "guid", "!= ''",
                new StringBuilder().append("equipment.".concat("_id")).append(" IN (SELECT ")
                .append("equipment_job.".concat("equipment_id")).append(" FROM equipment_job WHERE ")
                .append("equipment_job.".concat("job_id")).append("=? AND ")
                .append("equipment_job.".concat("is_active")).append("=1) AND "));
        /**
         * Sorts the equipment list by code in ascending order.
         */
        String SORT_ORDER = QueryStrings.appendColumn("equipment.", "code", " ASC", new StringBuilder());
    }

    /**
     * One list row. Its data fields are reassigned on every bind, so they always describe the row
     * currently shown.
     */
    public final class EquipmentViewHolder extends RecyclerView.ViewHolder {
        public long equipmentId;
        public Long payClassId;
        public long resourceId;
        public long parentResourceId;
        public ArrayList employees;
        public final BaseActivity activity;
        public final long timeCardId;
        public final boolean featureEnabled;
        public final AppCompatImageView icon;
        public final TextView codeText;
        public final TextView descriptionText;
        public final AppCompatImageButton resourceButton;
        public final AppCompatImageButton parentButton;

        public EquipmentViewHolder(BaseActivity activity, LayoutBinding rowBinding, long timeCardId, boolean featureEnabled) {
            super(rowBinding.root);
            this.activity = activity;
            this.timeCardId = timeCardId;
            this.featureEnabled = featureEnabled;
            icon = (AppCompatImageView) rowBinding.mainView;
            codeText = rowBinding.primaryText;
            descriptionText = rowBinding.secondaryText;
            resourceButton = (AppCompatImageButton) rowBinding.leadingView;
            parentButton = (AppCompatImageButton) rowBinding.trailingView;
            // The listeners are created once per holder and receive the holder itself.
            icon.setOnClickListener(new IconClickListener(this, 1));
            ClickDispatcher2 rowClickListener = new ClickDispatcher2(this, 3);
            ((RelativeLayout) rowBinding.headerView).setOnClickListener(rowClickListener);
            resourceButton.setOnClickListener(new MultiActionClickListener(this, 2));
            parentButton.setOnClickListener(new ActionClickListener(this, 2));
        }

        /**
         * Inserts a time card resource row that links this card to the bound equipment.
         */
        public final void addResource() {
            ContentValues values = new ContentValues();
            values.put("time_card_id", Long.valueOf(timeCardId));
            values.put("equipment_id", Long.valueOf(equipmentId));
            Long payClassId = this.payClassId;
            // automatic_pay_class_id is added only when the equipment row had a pay_class_id.
            if (payClassId != null) {
                values.put("automatic_pay_class_id", payClassId);
            }
            // Token 1 and equipmentId as cookie. onInsertComplete unboxes that cookie and passes
            // it to the host's onInsert.
            EquipmentDialog.this.queryHandler.startInsert(1, equipmentId, CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, values);
        }

        // Adds the equipment when it is not on the time card yet, otherwise removes its resource row.
        public final void toggleResource() {
            long resourceId = this.resourceId;
            // resourceId is 0 exactly when the resource column was NULL at bind time.
            if (resourceId == 0L) {
                addResource();
            } else {
                String[] args = {String.valueOf(resourceId)};
                // Deletes the time card resource by its _id. The null cookie is fine because
                // onDeleteComplete does not read it.
                EquipmentDialog.this.queryHandler.startDelete(1, null, CyroLiaContract.TimeCardResourceUris.timeCardResourceUri,
                        "_id=?", args);
            }
        }
    }
}
