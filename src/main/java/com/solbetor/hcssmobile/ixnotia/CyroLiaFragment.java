/*
 * Displays one time card's header and entries, and keeps two cursor loaders in step with it. A
 * card arrives through setTimeCard, and updateView then picks one of three layouts and fills the
 * shift spinner, status footer and cost totals. Loader 0 counts active employees who share the
 * user's accounting code, and loader 1 finds the latest earlier card for the foreman and business
 * unit. Foreman and date changes arrive on the event bus, which is registered only between onStart
 * and onStop, and they restart loader 1. Shift changes picked in the spinner are written back to
 * the card row through the query handler.
 */
package com.solbetor.hcssmobile.ixnotia;

import app.callbacks2.ClickDispatcher;

import androidx.viewbinding.ViewBindings;

import injection.DependencyInjector;

import app.injection2.AppPreferences;

import app.listeners3.ButtonClickListener;
import app.listeners3.TimeCardClickHandler;
import app.listeners3.MultiClickListener2;
import app.listeners3.ActionClickListener2;
import app.listeners3.BackgroundActionTask;

import app.timecard.CostSummary;
import app.timecard.TimeCard2;

import app.timecard.data.ValidationOutcome;

import adapters.EmployeeInsertFactory;

import app.filemanager.DrawableColors;
import app.filemanager.NotifyingQueryHandler;

import app.dao.EntityDao;

import app.data.AccountStoreProvider;
import app.data.CursorLoaders;

import databinding.TimeCardFabBinding;

import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.core.content.ContextCompat;

import events.SettingEvent;
import events.ForemanCodeChangedEvent;

import com.solbetor.hcssmobile.R;

import com.solbetor.hcssmobile.businessobjects.AccountUser;

import com.solbetor.hcssmobile.core.CoreContract;

import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.solbetor.hcssmobile.ixnotia.view.CyroLiaRecyclerView;
import com.solbetor.hcssmobile.views.DateView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

/**
 * Shows the header and the entries of the loaded time card.
 */
public class CyroLiaFragment extends CyroLiaBaseFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, CyroLiaRecyclerView.TimeCardClickListener {

    /**
     * Injected in onAttach along with the other store, bus and resolver fields; its config store
     * supplies the current date and business unit that both loaders bind.
     */
    public AccountStoreProvider employeeSettings;
    public CursorLoaders loaderFactory;
    public NotifyingQueryHandler queryHandler;
    /**
     * Read from the arguments, replaced by saved state and by foreman events; bound as the third
     * selection argument of loader 1.
     */
    public String foremanCode;
    public long employeeId;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public TimeCardFabBinding binding;
    /**
     * Date of the latest earlier card found by loader 1, or null when there is none; updateView
     * offers submit only when it is set.
     */
    public LocalDate settingDate;
    /**
     * The current date at the moment loader 1 was last created; onStart compares against it to
     * reload after the date has changed.
     */
    public LocalDate loadedDate;
    /**
     * Looked up again by tag in each onResume, so onPause can dismiss a dialog that the fragment
     * manager restored.
     */
    public CostCodeDialog costCodeDialog;
    public EntityDao dataStore;
    public EventBus eventBus;
    public ContentResolver contentResolver;

    /**
     * Three layouts: no card or an empty card shows the content layout, submit only on a card if loader
     * 1 found an earlier card; a card with no details shows the content layout without submit;
     * otherwise the entry list and the edit and delete buttons.
     */
    @Override
    public final void updateView() {
        if (timeCard == null || timeCard.isEmptyTimeCard(true)) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.submitButton.setVisibility(timeCard != null && settingDate != null ? View.VISIBLE : View.GONE);
            binding.entriesList.setVisibility(View.GONE);
            binding.deleteFab.setVisibility(View.GONE);
            binding.editFab.setVisibility(View.GONE);
        }
        else {
            if (timeCard.getDetails().isEmpty()) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.submitButton.setVisibility(View.GONE);
                binding.entriesList.setVisibility(View.GONE);
                binding.deleteFab.setVisibility(View.GONE);
                binding.editFab.setVisibility(View.GONE);
            }
            else {
                binding.contentLayout.setVisibility(View.GONE);
                binding.submitButton.setVisibility(View.GONE);
                binding.entriesList.setVisibility(View.VISIBLE);
                binding.deleteFab.setVisibility(View.VISIBLE);
                binding.editFab.setVisibility(View.VISIBLE);
            }
        }

        // The layout above is still applied for a null card; everything below reads the header
        // entity and so needs a card.
        if (timeCard == null) {
            return;
        }

        TimeCard2 timeCard2 = getCard();
        // Shifts count from 1 and spinner positions from 0, so shift 2 selects position 1. The
        // spinner listener adds one back and returns when the shift is unchanged, so this call
        // writes nothing back to the row.
        binding.spinner.setSelection(timeCard2.shift() - 1);
        binding.entriesList.setData(timeCard);
        binding.totalText.setText(getString(R.string.time_card_total_employees,
                timeCard2.revision()));
        binding.hoursText.setText(timeCard2.isModifiedSinceSync()
                ? R.string.time_card_hours_unsubmitted : R.string.time_card_hours_in_revisions);
        binding.cancelButton.setText(timeCard2.foremanCode());

        // Footer and title are hidden first, so a card that is neither accepted nor rejected shows
        // neither. If both flags are set, the rejected branch runs last and its red footer and
        // hidden title win.
        binding.footerLayout.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        if (timeCard2.isAccepted()) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                    R.color.green_approved, null));
            binding.iconImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_action_accept));
            binding.statusText.setText(getString(R.string.time_card_approved));
            binding.titleText.setVisibility(View.VISIBLE);
            if (timeCard2.timeCardGuid() != null) {
                binding.titleText.setText(timeCard2.timeCardGuid());
            }
            else {
                binding.titleText.setText(R.string.time_card_status_accepted);
            }
        }
        if (timeCard2.isRejected()) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                    R.color.red, null));
            binding.iconImage.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_warning));
            binding.statusText.setText(getString(R.string.time_card_rejected));
            binding.titleText.setVisibility(View.GONE);
        }

        // Sum up the totals of all included entries for the rate text.
        HashMap firstTotals = new HashMap<>();
        HashMap secondTotals = new HashMap<>();
        HashMap thirdTotals = new HashMap<>();
        // Inactive summaries are skipped; each active one fills the three maps in place, and the
        // maps are then formatted together into one rate string.
        for (ValidationOutcome<CostSummary> entry : timeCard.getSummaries()) {
            if (entry.getEntity().isActive()) {
                entry.getEntity().accumulateInto(firstTotals, secondTotals, thirdTotals, false, true);
            }
        }
        binding.rateText.setText(getString(R.string.cost_code_rate_text,
                CostSummary.formatTotals(firstTotals, secondTotals, thirdTotals)));

        // Queued on the RxJava IO scheduler, so the task runs off the main thread and updateView
        // does not wait for it.
        Schedulers.io().scheduleDirect(new BackgroundActionTask(this, 0));
    }

    /**
     * Null when no card is set; otherwise the header entity cast to TimeCard2, which updateView
     * and showEditDialog rely on.
     */
    public final TimeCard2 getCard() {
        return timeCard == null ? null : (TimeCard2) timeCard.getHeader().getEntity();
    }

    /**
     * Opens the edit dialog for an entry. Type 1 opens the employee dialog only when the id is
     * found on the card, type 2 opens the equipment dialog without a lookup, and any other type
     * does nothing. Returns early when the fragment has no fragment manager or no card is loaded.
     */
    public final void showEditDialog(int itemType, long id) {
        if (getFragmentManager() == null || timeCard == null) {
            return;
        }

        if (itemType == 1 /* EMPLOYEE_ITEM */) {
            if (timeCard.findEntryById(id) != null) {
                DialogFragment dialog = EditEmployeeDialog.newInstance(id,
                        timeCard.getHeader().getEntity().timeCardId(),
                        timeCard.hasMultipleCostCodes());
                dialog.show(getFragmentManager(), null);
            }
        } else if (itemType == 2 /* EQUIPMENT_ITEM */){
            DialogFragment dialog = EditEquipmentDialog.newInstance(
                    getCard().timeCardId(), id);
            dialog.show(getFragmentManager(), null);
        }
    }

    /**
     * Starts loader 1 (earlier card) and then loader 0 (employee count), both reporting to this
     * fragment; initLoader reuses a loader that survived a configuration change instead of
     * creating a new one.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(1, null, this);
        getLoaderManager().initLoader(0, null, this);
    }

    /**
     * Injection runs before super.onAttach and so before onCreate, which builds the query handler
     * from the injected content resolver.
     */
    @Override
    public final void onAttach(Context context) {
        DependencyInjector.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is kept across view recreation and is used by the spinner listener to write
        // shift changes.
        queryHandler = new NotifyingQueryHandler(contentResolver, null);
    }

    /**
     * Builds the two cursor loaders by id. Each call reads the business unit from the config store
     * again, so a restart picks up changed settings. Any other id throws.
     */
    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        AppPreferences settings = employeeSettings.getConfigStore();
        Loader<Cursor> loader;
        switch (id) {
            case 0: {
                // Counts the active employees of the current business unit that share the
                // user's accounting code.
                AccountUser user = AccountUser.AccountUserFactory.fromContext(getContext());
                // Placeholders bind in order: first the user's employee code into the subquery,
                // then the business unit. The subquery ignores an empty accounting code, so a user
                // without one matches no employees.
                String businessUnitId = String.valueOf(employeeSettings
                        .getConfigStore().getCurrentBusinessUnitFor(getContext()));
                String employeeCode = user.getEmployeeCode();

                String where = "accounting_code IN (SELECT accounting_code FROM employee WHERE code=? AND "
                        + "accounting_code<>'') AND is_active=1 AND business_unit_id=?";
                String[] selectionArgs = {employeeCode, businessUnitId};
                loader = new CursorLoaders.ContextCursorLoader(
                        getContext(),
                        CoreContract.Employee.EMPLOYEE_URI,
                        CountProjection.COUNT_COLUMNS,
                        where,
                        selectionArgs,
                        "code");
                break;
            }
            case 1: {
                // Latest card before the current date for the business unit and foreman code.
                loadedDate = settings.getCurrentJodaDate();
                // The date is bound as LocalDate's ISO text, so the less-than test runs on the
                // stored date text. loadedDate, set just above, lets onStart tell when the current
                // date has moved on.
                String where = "ixnotia.date<? AND ixnotia.business_unit_id=? AND foreman_code=?";
                String[] selectionArgs = {
                        loadedDate.toString(),
                        String.valueOf(settings.getCurrentBusinessUnitFor(getContext())),
                        foremanCode};
                // The sort string carries LIMIT 1, so at most one row comes back: the newest
                // earlier card. onLoadFinished reads its date from column 0.
                loader = new CursorLoaders.ContextCursorLoader(
                        getContext(),
                        CyroLiaContract.TimeCardUris.timeCardUri,
                        DateProjection.DATE_COLUMNS,
                        where,
                        selectionArgs,
                        "date DESC LIMIT 1");
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown loader id: " + id);
        }

        return loader;
    }

    /**
     * Inflates the layout and resolves each required child inside a labelled block. missingId is
     * set before each lookup, so the first failed lookup breaks out holding that id, and the
     * method throws with its resource name. Some ids are only checked for presence and are not
     * kept in the binding. On success it builds the binding, wires the list, spinner and buttons,
     * and reads the foreman code and employee id.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ixnotia, container, false);
        int missingId = 2131428064;
        missingView:
        {
            Button submitButton = (Button) ViewBindings.findChildViewById(view, missingId);
            if (submitButton == null) {
                break missingView;
            }
            missingId = 2131428234;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131428245;
            DateView dateView = (DateView) ViewBindings.findChildViewById(view, missingId);
            if (dateView == null) {
                break missingView;
            }
            missingId = 2131428647;
            Button cancelButton = (Button) ViewBindings.findChildViewById(view, missingId);
            if (cancelButton == null) {
                break missingView;
            }
            missingId = 2131429527;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (contentLayout == null) {
                break missingView;
            }
            missingId = 2131429728;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
            if (headerLayout == null) {
                break missingView;
            }
            missingId = 2131429729;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131429730;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131430099;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (titleText == null) {
                break missingView;
            }
            missingId = 2131430370;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (spinner == null) {
                break missingView;
            }
            missingId = 2131430483;
            RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
            if (footerLayout == null) {
                break missingView;
            }
            missingId = 2131430486;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (iconImage == null) {
                break missingView;
            }
            missingId = 2131430490;
            TextView statusText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (statusText == null) {
                break missingView;
            }
            missingId = 2131430491;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }
            missingId = 2131430646;
            FloatingActionMenu actionMenu = (FloatingActionMenu) ViewBindings.findChildViewById(view, missingId);
            if (actionMenu == null) {
                break missingView;
            }
            missingId = 2131430654;
            FloatingActionButton addFab = (FloatingActionButton) ViewBindings.findChildViewById(view, missingId);
            if (addFab == null) {
                break missingView;
            }
            missingId = 2131430661;
            FloatingActionButton editFab = (FloatingActionButton) ViewBindings.findChildViewById(view, missingId);
            if (editFab == null) {
                break missingView;
            }
            missingId = 2131430675;
            FloatingActionButton deleteFab = (FloatingActionButton) ViewBindings.findChildViewById(view, missingId);
            if (deleteFab == null) {
                break missingView;
            }
            missingId = 2131430679;
            CyroLiaRecyclerView entriesList = (CyroLiaRecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (entriesList == null) {
                break missingView;
            }
            missingId = 2131430696;
            TextView totalText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (totalText == null) {
                break missingView;
            }
            missingId = 2131430705;
            TextView hoursText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (hoursText == null) {
                break missingView;
            }
            missingId = 2131430709;
            TextView rateText = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (rateText == null) {
                break missingView;
            }
            missingId = 2131430818;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break missingView;
            }

            binding = new TimeCardFabBinding((FrameLayout) view, submitButton, dateView, cancelButton,
                    contentLayout, headerLayout, titleText, spinner, footerLayout, iconImage, statusText,
                    actionMenu, addFab, editFab, deleteFab, entriesList, totalText, hoursText, rateText);
            binding.entriesList.setOnItemClickListener(this);

            EmployeeInsertFactory adapter = new EmployeeInsertFactory(getContext());
            binding.spinner.setAdapter(adapter);

            binding.actionMenu.setClosedOnTouchOutside(true);

            // Arguments are read first and saved state second, so a foreman code that an event
            // changed and that was then saved wins over the original argument when the view is
            // recreated.
            if (getArguments() != null) {
                foremanCode = getArguments().getString("arg_foreman_code");
                employeeId = getArguments().getLong("arg_employee_id");
            }

            if (savedInstanceState != null) {
                foremanCode = savedInstanceState.getString("arg_foreman_code");
            }

            binding.addFab.setImageDrawable(DrawableColors.getWhiteTintedDrawable(
                    container.getContext(),
                    R.drawable.ic_fab_add));

            binding.deleteFab.setImageDrawable(DrawableColors.getWhiteTintedDrawable(
                    container.getContext(),
                    R.drawable.ic_remove_circled));

            binding.editFab.setImageDrawable(DrawableColors.getWhiteTintedDrawable(
                    container.getContext(),
                    R.drawable.ic_edit_fab));

            binding.submitButton.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                            getContext(),
                            R.drawable.ic_cloud_upload),
                    null,
                    null,
                    null);

            binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 maps to shift 1, the inverse of setSelection(shift - 1) in
                    // updateView.
                    int selectedShift = position + 1;
                    TimeCard2 card = getCard();
                    if (card == null || selectedShift == card.shift()) {
                        // No card loaded yet, or the shift has not changed.
                        return;
                    }

                    // The card row is addressed by its timeCardId appended as the id.
                    Uri uri = ContentUris.withAppendedId(
                            CyroLiaContract.TimeCardUris.timeCardUri, card.timeCardId());
                    ContentValues values = new ContentValues();
                    values.put("shift", selectedShift);
                    // Token 1, with no cookie, selection or arguments; the row is chosen by the id
                    // in the URI alone.
                    queryHandler.startUpdate(1, null, uri, values, null, null);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            });

            binding.addFab.setOnClickListener(new ButtonClickListener(this, 1));
            binding.editFab.setOnClickListener(new TimeCardClickHandler(this, 0));
            binding.deleteFab.setOnClickListener(new MultiClickListener2(this, 0));
            binding.submitButton.setOnClickListener(new ActionClickListener2(this, 0));
            binding.cancelButton.setOnClickListener(new ClickDispatcher(this, 2));

            return binding.rootView;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Dismisses an open date picker before dropping the binding, because the dialog belongs to a
     * view that is going away. Once the view is gone, setTimeCard only flags a pending update.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Dialog dateDialog = binding.dateView.datePickerDialog;
        if (dateDialog != null) {
            dateDialog.dismiss();
        }
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForemanCodeChanged(ForemanCodeChangedEvent event) {
        foremanCode = event.foremanCode;
        // The old foreman's card is dropped until the activity's loader delivers the new one, which
        // deletes the old card if empty: submit copies into the loaded card only.
        setTimeCard(null);
        // Restarting loader 1 runs its query again with the new foreman code bound.
        getLoaderManager().restartLoader(1, null, this);
    }

    /**
     * Subscribes to the same event type as onForemanCodeChanged, and EventBus delivers each posted
     * event to both methods. This one does not clear the card: it only updates the foreman code
     * and restarts loader 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForemanCodeChangedEvent(ForemanCodeChangedEvent event) {
        foremanCode = event.foremanCode;
        getLoaderManager().restartLoader(1, null, this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Depends on onResume having found the dialog; while no card is loaded the dialog stays
        // open.
        if (costCodeDialog != null && timeCard != null &&
                timeCard.isEmptyTimeCard(true)) {
            // Close an open cost code dialog while the card is empty.
            costCodeDialog.dismiss();
        }
    }

    /**
     * Found by tag, so a dialog the fragment manager restored is found too; the field is null when
     * no dialog has that tag.
     */
    @Override
    public final void onResume() {
        super.onResume();
        costCodeDialog = (CostCodeDialog) getFragmentManager()
                .findFragmentByTag("tag_cost_code_dialog");
    }

    /**
     * Saved under the argument key, which onCreateView reads from saved state after it reads the
     * arguments.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("arg_foreman_code", foremanCode);
    }

    /**
     * Only the date setting triggers a reload; other setting events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingChangedEvent(SettingEvent event) {
        if (event == SettingEvent.SETTING_DATE) {
            // As for a new foreman: the old day's card is dropped until the new day's is loaded.
            setTimeCard(null);
            getLoaderManager().restartLoader(1, null, this);
        }
    }

    /**
     * Registration covers only the started state, so events posted while stopped never reach this
     * fragment. The date check then catches a date change made in that gap by reloading loader 1.
     */
    @Override
    public final void onStart() {
        super.onStart();
        eventBus.register(this);
        if (!employeeSettings.getConfigStore().getCurrentJodaDate().equals(loadedDate)) {
            getLoaderManager().restartLoader(1, null, this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    /**
     * Loader 0: the cancel button shows only when more than one matching employee exists, so a
     * count of 1 hides it. Loader 1: records the earlier card's date, or clears it when the cursor
     * is null or empty.
     */
    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case 0:
                if (cursor.moveToFirst()) {
                    binding.cancelButton.setVisibility(
                            cursor.getInt(0) > 1 ? View.VISIBLE : View.GONE);
                }
                break;
            case 1:
                if (cursor != null && cursor.moveToFirst()) {
                    settingDate = LocalDate.parse(cursor.getString(0));
                    // Submit is offered only when an earlier card exists and the current card is
                    // loaded and empty, matching updateView.
                    binding.submitButton.setVisibility(
                            timeCard != null && timeCard.isEmptyTimeCard(true)
                            ? View.VISIBLE : View.GONE);
                    binding.submitButton.setText(getResources().getString(
                            R.string.time_card_submit_and_clear));
                } else {
                    settingDate = null;
                    binding.submitButton.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Nothing to release: the fragment keeps no reference to either cursor.
     */
    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {

    }


    /**
     * A single count column, which onLoadFinished reads as an int from column 0.
     */
    public interface CountProjection {
        String[] COUNT_COLUMNS = new String[]{"COUNT(*)"};

    }

    /**
     * A single date column, read from column 0 and parsed with LocalDate.parse.
     */
    public interface DateProjection {
        String[] DATE_COLUMNS = new String[]{"date"};
    }
}
