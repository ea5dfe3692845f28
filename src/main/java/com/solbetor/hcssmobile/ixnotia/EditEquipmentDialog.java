/*
 * Shows a dialog for editing one equipment resource on a time card, identified by a time card id
 * and a resource id that newInstance stores in the arguments and onCreate reads back.
 * onCreateDialog binds the layout, gives three spinners adapters whose row 0 is an unassigned
 * entry, and subscribes to two database streams, but only when the fuel-readings preference is on.
 * onActivityCreated then starts two cursor loaders, one for the edited resource and one for the
 * time card's employee rows. onLoadFinished fills the fields from the first loader and, once both
 * have results, filters the employee list and selects the parent resource in the first spinner.
 * The toolbar's delete item removes the resource row and dismisses the dialog, and onStop disposes
 * both subscriptions.
 */
package com.solbetor.hcssmobile.ixnotia;

import app.args.ArgsBundles;

import app.clicks3.SendClickListener;
import app.clicks3.MultiClickListener;
import app.clicks3.DispatchingClickListener;

import androidx.viewbinding.ViewBindings;

import app.chat.ui2.StringUtil;

import injection.DependencyInjector;

import app.listeners3.SaveEquipmentListener;
import app.listeners3.MultiConsumer;
import app.listeners3.CancelEquipmentListener;
import app.listeners3.DetailClickListener2;
import app.listeners3.ListConsumer;

import account.AccountUtils;

import app.clicks2.ClickDispatcher;
import app.clicks2.ActionClickDispatcher;
import app.clicks2.ViewClickDispatcher;

import app.injection2.NetworkUtils;

import android.accounts.Account;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import app.timecard.TimeCardResource;
import app.timecard.CyroLiaResourceAvm;

import app.filemanager.NotifyingQueryHandler;
import app.filemanager.DecimalInputFilter;

import app.data.CursorLoaders;
import app.data.DatabaseManager;
import app.data.AccountStoreProvider;

import app.ui.binding.EditFormBinding;

import app.model3.FuelType;
import app.model3.Equipment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Serves as the callback for both cursor loaders and as the toolbar's menu listener; the
 * AlertDialog built in onCreateDialog is the dialog this fragment shows.
 */
public class EditEquipmentDialog extends DialogFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        Toolbar.OnMenuItemClickListener {

    /**
     * Each constant is the id passed to initLoader and the case matched in onCreateLoader and
     * onLoadFinished; LOADER_EQUIPMENT is also reused as the token for the delete in
     * onMenuItemClick.
     */
    private static final int LOADER_EQUIPMENT = 1;
    private static final int LOADER_EMPLOYEES = 2;
    /**
     * Argument keys written by newInstance and read in onCreate; Bundle.getLong returns 0 for a
     * key that is absent.
     */
    private static final String ARGS_TIME_CARD_ID = "args_time_card_id";
    private static final String ARGS_EQUIPMENT_ID = "args_equipment_id";
    /**
     * Spinner adapters created in onCreateDialog; onLoadFinished searches the fuel type and
     * equipment adapters' items for selection positions and assigns the filtered employee list to
     * employeeAdapter.
     */
    public EmployeeAdapter employeeAdapter;

    public EquipmentAdapter equipmentAdapter;

    public FuelTypeAdapter fuelTypeAdapter;

    /**
     * Built from the first row of the equipment loader and null until that row arrives, which
     * holds back the employee selection step in onLoadFinished.
     */
    public CyroLiaResourceAvm equipmentResource;
    /**
     * Copied from the arguments in onCreate; timeCardId filters the employee query, while
     * equipmentId selects the resource query and the row to delete.
     */
    public long timeCardId;
    public long equipmentId;

    /**
     * Injected in onAttach before super.onAttach, so these fields are set by the time onCreate and
     * onCreateDialog use them.
     */
    @Inject
    public CursorLoaders cursorLoaders;

    @Inject
    public ContentResolver contentResolver;

    @Inject
    public AccountStoreProvider accountStoreProvider;

    @Inject
    public DatabaseManager databaseManager;

    /**
     * Raw list of employee rows that starts empty, so the isEmpty check in onLoadFinished is valid
     * before the employee loader delivers; later the same list object becomes
     * employeeAdapter.items, so removing entries from it changes what the spinner shows.
     */
    public ArrayList employees = new ArrayList();

    /**
     * Created in onCreate over the injected resolver and used only for the delete started from the
     * toolbar menu.
     */
    public NotifyingQueryHandler queryHandler;

    /**
     * Set in onCreateDialog once every required view is found and cleared in onDestroyView.
     */
    public EditFormBinding binding;

    public LinearLayout dialogView;

    /**
     * Handles for the two database streams; they are disposed before resubscribing in
     * onCreateDialog and again in onStop.
     */
    public io.reactivex.rxjava3.disposables.Disposable fuelTypeSubscription;

    public io.reactivex.rxjava3.disposables.Disposable resourceSubscription;

    /*Required empty public constructor*/
    public EditEquipmentDialog() {

    }

    /**
     * Sets the arguments for displaying the equipment resource entry modal
     */
    public static EditEquipmentDialog newInstance(long timeCardId, long equipmentId) {
        // The returned fragment carries both ids in its arguments; a dialog created without
        // arguments makes onCreate throw.
        final Bundle args = ArgsBundles.withLong(timeCardId, ARGS_TIME_CARD_ID);
        args.putLong(ARGS_EQUIPMENT_ID, equipmentId);
        final EditEquipmentDialog dialog = new EditEquipmentDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent; the view is attached to the AlertDialog later through
        // setView.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.edit_equipment_dialog, null, false);
        // Looks up every required view in order; the first missing one is reported below
        int missingId;
        // Before each lookup the id is stored in missingId, and a null result breaks out of this
        // labelled block to the throw after it, so the exception always names the first view that
        // was not found; the success path returns from inside the block.
        bindViews:
        {
            missingId = 2131428368;
            final View topView = ViewBindings.findChildViewById(view, missingId);
            if (topView == null) break bindViews;
            missingId = 2131428369;
            final AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
            if (backIcon == null) break bindViews;
            missingId = 2131428370;
            final AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
            if (closeIcon == null) break bindViews;
            missingId = 2131428371;
            final TextView label = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (label == null) break bindViews;
            missingId = 2131428372;
            final EditText nameField = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (nameField == null) break bindViews;
            missingId = 2131428373;
            // Some views are only checked for presence and not kept, because EditFormBinding is
            // built without them.
            if ((TextInputLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131428519;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131428520;
            final Spinner typeSpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (typeSpinner == null) break bindViews;
            missingId = 2131428694;
            final EditText codeField = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (codeField == null) break bindViews;
            missingId = 2131428695;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131428696;
            final Group detailGroup = (Group) ViewBindings.findChildViewById(view, missingId);
            if (detailGroup == null) break bindViews;
            missingId = 2131428697;
            final Group dateGroup = (Group) ViewBindings.findChildViewById(view, missingId);
            if (dateGroup == null) break bindViews;
            missingId = 2131428698;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131428699;
            final Spinner categorySpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (categorySpinner == null) break bindViews;
            missingId = 2131428700;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131428701;
            final Spinner statusSpinner = (Spinner) ViewBindings.findChildViewById(view, missingId);
            if (statusSpinner == null) break bindViews;
            missingId = 2131428767;
            if ((Guideline) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131428769;
            if ((Guideline) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131429109;
            final View middleView = ViewBindings.findChildViewById(view, missingId);
            if (middleView == null) break bindViews;
            missingId = 2131429110;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131429414;
            final AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
            if (infoIcon == null) break bindViews;
            missingId = 2131429415;
            final AppCompatImageView helpIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
            if (helpIcon == null) break bindViews;
            missingId = 2131429416;
            final EditText noteField = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (noteField == null) break bindViews;
            missingId = 2131429417;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131429418;
            final EditText amountField = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (amountField == null) break bindViews;
            missingId = 2131429419;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131429420;
            final View bottomView = ViewBindings.findChildViewById(view, missingId);
            if (bottomView == null) break bindViews;
            missingId = 2131429421;
            final TextView optionalLabel = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (optionalLabel == null) break bindViews;
            missingId = 2131429422;
            final Group optionalGroup = (Group) ViewBindings.findChildViewById(view, missingId);
            if (optionalGroup == null) break bindViews;
            missingId = 2131429547;
            final EditText descriptionField = (EditText) ViewBindings.findChildViewById(view, missingId);
            if (descriptionField == null) break bindViews;
            missingId = 2131429549;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, missingId) == null) break bindViews;
            missingId = 2131430731;
            final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, missingId);
            if (toolbar == null) break bindViews;

            // The binding takes the root and the views found above; the root is also kept as
            // dialogView and passed to setView.
            binding = new EditFormBinding((LinearLayout) view, topView, backIcon, closeIcon, label, nameField,
                    typeSpinner, codeField, detailGroup, dateGroup, categorySpinner, statusSpinner, middleView,
                    infoIcon, helpIcon, noteField, amountField, bottomView, optionalLabel, optionalGroup,
                    descriptionField, toolbar);
            dialogView = (LinearLayout)view;

            // Both button listeners receive this fragment. setCancelable(false) on the builder and
            // on the fragment, together with setCanceledOnTouchOutside(false), keep back presses
            // and outside taps from dismissing the dialog.
            final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                    .setView(dialogView)
                    .setCancelable(false)
                    .setPositiveButton(R.string.save, new SaveEquipmentListener(this))
                    .setNegativeButton(R.string.cancel, new CancelEquipmentListener(this))
                    .show();
            alertDialog.setCanceledOnTouchOutside(false);
            setCancelable(false);

            // AlertDialog.getButton returns the buttons only after the dialog has been shown,
            // which is why the colors are applied after show().
            final Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positive.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.timecard_one_green));

            final Button negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negative.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.timecard_one_green));

            // The window is checked for null before use; ADJUST_RESIZE lets the dialog resize when
            // the soft keyboard opens.
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }

            // setFilters replaces any filters set by the layout, so each of these three numeric
            // fields ends up with a single DecimalInputFilter built with the same argument of 10.
            binding.amountField.setFilters(
                    new InputFilter[]{
                            new DecimalInputFilter(getContext(), binding.amountField, 10)
                    }
             );

            binding.noteField.setFilters(
                    new InputFilter[]{
                            new DecimalInputFilter(getContext(), binding.noteField, 10)
                    }
            );

            binding.codeField.setFilters(
                    new InputFilter[]{
                            new DecimalInputFilter(getContext(), binding.codeField, 10)
                    }
            );

            // The inflated menu supplies the delete item handled in onMenuItemClick.
            binding.toolbar.inflateMenu(R.menu.toolbar_resource);
            binding.toolbar.setOnMenuItemClickListener(this);
            binding.toolbar.setNavigationOnClickListener(new SendClickListener(this, 1));

            // Employees go to typeSpinner, equipment to categorySpinner and fuel types to
            // statusSpinner. EmployeeAdapter takes its context in the constructor, while the other
            // two have it assigned to a field, which must happen before their getView runs.
            employeeAdapter = new EmployeeAdapter(getContext());
            binding.typeSpinner.setAdapter(employeeAdapter);

            equipmentAdapter = new EquipmentAdapter();
            equipmentAdapter.context = getContext();
            binding.categorySpinner.setAdapter(equipmentAdapter);

            fuelTypeAdapter = new FuelTypeAdapter();
            fuelTypeAdapter.context = getContext();
            binding.statusSpinner.setAdapter(fuelTypeAdapter);
            // The fuel-reading views and streams are used only when this preference is true, and a
            // missing key counts as false. When it is off, the fuel type and equipment adapters
            // keep null items and show just the unassigned row.
            if (accountStoreProvider.getHeavyJobStore().prefs.getBoolean("pref_fuel_readings", false)) {
                binding.dateGroup.setVisibility(View.VISIBLE);
                binding.detailGroup.setVisibility(View.VISIBLE);

                final Account account = AccountUtils.getAccount(getContext());
                // Disposing any earlier handles first means a repeated onCreateDialog does not
                // leave the previous streams running next to the new ones.
                if (fuelTypeSubscription != null) {
                    fuelTypeSubscription.dispose();
                }

                if (resourceSubscription != null) {
                    resourceSubscription.dispose();
                }

                // Request all the fuel types
                io.reactivex.rxjava3.core.Flowable fuelTypes = kotlinx.coroutines.rx3.RxConvertKt.asFlowable(databaseManager
                        .getDatabase(account).transmissionDao()
                        .observeConfigs(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE);

                // Both streams are queried on the io scheduler and delivered on the main thread,
                // so their consumers can touch views and adapters.
                fuelTypeSubscription = fuelTypes
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ListConsumer(this, 0));

                // The equipment stream is scoped to the current business unit of the same account
                // that the fuel type stream uses.
                resourceSubscription = kotlinx.coroutines.rx3.RxConvertKt.asFlowable(databaseManager.getDatabase(account)
                        .baseDao().observeEquipmentForJob(accountStoreProvider.getConfigStore().getCurrentBusinessUnit(account)), kotlin.coroutines.EmptyCoroutineContext.INSTANCE)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new MultiConsumer(this, 0));
            } else {
                // Only the visibility changes here; onLoadFinished still writes the fuel values
                // into these fields and selects rows in these spinners.
                binding.dateGroup.setVisibility(View.GONE);
                binding.detailGroup.setVisibility(View.GONE);
            }

            binding.helpIcon.setOnClickListener(new MultiClickListener(this, 3));
            binding.hintText.setOnClickListener(new DispatchingClickListener(this, 1));

            binding.infoIcon.setOnClickListener(new ClickDispatcher(this, 3));
            binding.closeIcon.setOnClickListener(new ActionClickDispatcher(this, 3));
            binding.label.setOnClickListener(new ViewClickDispatcher(this, 3));
            binding.backIcon.setOnClickListener(new DetailClickListener2(this, 0));

            return alertDialog;
        }
        // Reached only through a break above; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loaders start here, after onCreate has read the ids that onCreateLoader binds into its
        // selection args; initLoader reuses an existing loader with the same id and redelivers its
        // last result instead of creating a new one.
        getLoaderManager().initLoader(LOADER_EQUIPMENT, null, this);
        getLoaderManager().initLoader(LOADER_EMPLOYEES, null, this);
    }

    @Override
    public final void onAttach(Context context) {
        // Injection runs before super.onAttach so the fields are present for onCreate, which
        // builds the query handler from contentResolver.
        DependencyInjector.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryHandler = new NotifyingQueryHandler(contentResolver, null);
        // Both ids must come from the bundle written by newInstance; with no arguments at all the
        // dialog fails here instead of querying with default ids.
        final Bundle args = getArguments();
        if (args != null) {
            timeCardId = args.getLong(ARGS_TIME_CARD_ID);
            equipmentId = args.getLong(ARGS_EQUIPMENT_ID);
        } else {
            throw new IllegalStateException("EditEquipmentDialog was initialized with no arguments.");
        }
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        final Loader<Cursor> loader;
        // Both loaders query the same joined time card resource URI with the same projection and
        // differ only in selection and sort order.
        switch (id) {
            case LOADER_EMPLOYEES:
                // With timeCardId 42 the selection args are {"42"}, giving the rows of time card
                // 42 that have an employee, sorted by employee_description.
                loader = new CursorLoaders.ContextCursorLoader(getContext(),
                        CyroLiaContract.TimeCardResourceUris.timeCardResourceJoinedUri,
                        TimeCardResource.TimeCardResourceColumns.PROJECTION,
                        "time_card_id=? AND employee_id IS NOT NULL",
                        new String[]{String.valueOf(timeCardId)}, "employee_description");
                break;
            case LOADER_EQUIPMENT:
                // Matches rows whose resource_id equals equipmentId, with no sort order, because
                // onLoadFinished reads only the first row.
                loader = new CursorLoaders.ContextCursorLoader(getContext(),
                        CyroLiaContract.TimeCardResourceUris.timeCardResourceJoinedUri,
                        TimeCardResource.TimeCardResourceColumns.PROJECTION,
                        "resource_id=?",
                        new String[]{String.valueOf(equipmentId)}, null);
                break;
            default:
                throw new IllegalArgumentException(StringUtil.concat(id, "Unknown id was passed to loader: "));
        }
        return loader;
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Flips optionalGroup between visible and gone and sets infoIcon to a right caret when
     * collapsed and a down caret when expanded; without a context it returns and changes nothing.
     */
    public final void toggleOptionalGroup() {
        final Context context = getContext();
        if (context == null) return;

        if (binding.optionalGroup.getVisibility() == View.VISIBLE) {
            binding.optionalGroup.setVisibility(View.GONE);
            binding.infoIcon.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_caret_right, null));
        } else {
            binding.optionalGroup.setVisibility(View.VISIBLE);
            binding.infoIcon.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_caret_down, null));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; the stream subscriptions are disposed separately in onStop.
        binding = null;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Only the delete item is handled; any other item returns false, which marks the click as
        // not consumed.
        switch(menuItem.getItemId()) {
            case R.id.delete:
                // Deletes the time card resource row whose _ID equals equipmentId, reusing
                // LOADER_EQUIPMENT as the handler token, and dismisses the dialog right away
                // without waiting here for the delete to finish.
                String whereArgs[] = {String.valueOf(equipmentId)};
                queryHandler.startDelete(LOADER_EQUIPMENT, null,
                        CyroLiaContract.TimeCardResourceUris.timeCardResourceUri,
                        BaseColumns._ID + " =?", whereArgs);
                dismiss();
                return true;
        }
        return false;
    }


    @Override
    public final void onStop() {
        super.onStop();
        // Both handles stay null when the fuel-readings preference was off, hence the null checks.
        if(fuelTypeSubscription != null) {
            fuelTypeSubscription.dispose();
        }
        if(resourceSubscription != null) {
            resourceSubscription.dispose();
        }
    }

    /**
     * Same toggle as toggleOptionalGroup but for detailGroup, with backIcon showing the caret;
     * detailGroup starts visible only when the fuel-readings preference is on.
     */
    public final void toggleDateGroup() {
        final Context context = getContext();
        if (context == null) return;

        if (binding.detailGroup.getVisibility() == View.VISIBLE) {
            binding.detailGroup.setVisibility(View.GONE);
            binding.backIcon.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_caret_right, null));
        } else {
            binding.detailGroup.setVisibility(View.VISIBLE);
            binding.backIcon.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_caret_down, null));
        }
    }

    /**
     * Populates the views with cursor data
     *
     * @param loader The loader
     * @param data The data
     */
    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Called for every loader delivery, so the employee step at the end runs after whichever
        // of the two loaders delivers last, and again on any later delivery.
        switch(loader.getId()) {
            case LOADER_EQUIPMENT:
                // A null cursor or one with no rows leaves equipmentResource and the fields
                // unchanged.
                if (data != null && data.moveToFirst()) {
                    equipmentResource = TimeCardResource.fromCursor(data);
                    // The description is filled only while the field is empty, so text already in
                    // it is not replaced when the loader delivers again.
                    if (binding.descriptionField.getText().toString().isEmpty()) {
                        NetworkUtils.fillText(binding.descriptionField, equipmentResource.note, false);
                    }
                    // Values are shown with two decimals in the default locale; for example 12.5
                    // becomes 12.50, or 12,50 in a locale that uses a comma separator.
                    binding.amountField.setText(
                            String.format(Locale.getDefault(), "%.2f", equipmentResource.meterOn)
                    );
                    binding.noteField.setText(
                            String.format(Locale.getDefault(), "%.2f", equipmentResource.meterOff)
                    );
                    // Joins code and description into the title; for example code EX7 and
                    // description Loader give EX7 (Loader).
                    binding.toolbar.setTitle(
                            String.format("%1$s (%2$s)", equipmentResource.equipmentCode, equipmentResource.equipmentDescription)
                    );
                    // Finds the list index of the fuel type with this id and adds 1, because
                    // spinner row 0 is the unassigned entry; a match at list index 2 selects row
                    // 3. Items with a null id count as -1, and if nothing matches or items is
                    // still null, position stays -1.
                    if (equipmentResource.fuelTypeId != null) {
                        final long fuelTypeId = equipmentResource.fuelTypeId;
                        int position = -1;
                        if (fuelTypeAdapter.items != null) {
                            for (FuelType fuelType : fuelTypeAdapter.items) {
                                final long id = fuelType.getId() == null ? -1L : fuelType.getId();
                                if (id == fuelTypeId) {
                                    position = fuelTypeAdapter.items.indexOf(fuelType) + 1;
                                    break;
                                }
                            }
                        }
                        binding.statusSpinner.setSelection(position);
                    }
                    // Same search for the fueler equipment against equipmentAdapter, with the
                    // result selected in categorySpinner.
                    if(equipmentResource.fuelerEquipmentId != null) {
                        final long fuelerEquipmentId = equipmentResource.fuelerEquipmentId;
                        int position = -1;
                        if (equipmentAdapter.items != null) {
                            for (Equipment equipment : equipmentAdapter.items) {
                                final long id = equipment.getId() == null ? -1L : equipment.getId();
                                if (id == fuelerEquipmentId) {
                                    position = equipmentAdapter.items.indexOf(equipment) + 1;
                                    break;
                                }
                            }
                        }
                        binding.categorySpinner.setSelection(position);
                    }
                    // The fuel amount is written only when present, so an absent amount leaves
                    // whatever codeField already held.
                    if (equipmentResource.fuelAmount != null) {
                        binding.codeField.setText(
                                String.format(Locale.getDefault(), "%.2f", equipmentResource.fuelAmount)
                        );
                    }
                    // nameField gets the fuel notes whether or not they are null.
                    binding.nameField.setText(equipmentResource.fuelNotes);
                }
                break;
            case LOADER_EMPLOYEES:
                if (data != null) {
                    employees = TimeCardResource.fromCursorList(data);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown id was returned by loader: " + loader.getId());
        }

        // Needs both loader results: a non-empty employee list and the edited resource.
        if (!employees.isEmpty() && equipmentResource != null) {
            final boolean showAllEmployees = accountStoreProvider.getHeavyJobStore()
                    .showAllEmployees();

            // Rows to drop are collected first and removed after the loop, because removing from
            // the list while iterating over it would throw ConcurrentModificationException.
            ArrayList<TimeCardResource> filtered = new ArrayList<>();
            // For example, with showAllEmployees false, parentResourceId 7 and rows id 5 (count
            // 9), id 7 (count 12) and id 8 (count 2), only id 5 is removed.
            for (TimeCardResource employee : (ArrayList<TimeCardResource>) employees) {
                // Employees of other resources at level 9 or above are hidden unless all employees are shown
                if (employee.getId() != equipmentResource.parentResourceId
                        && employee.getLinkedEquipmentCount() >= 9) {
                    // The employee whose getId equals parentResourceId is never removed, so
                    // the selection search below can still find it.
                    if (!showAllEmployees) {
                        filtered.add(employee);
                    }
                }
            }
            (employees).removeAll(filtered);
            // The adapter now shares the list object held in employees, and notifyDataSetChanged
            // makes the spinner redraw from it.
            employeeAdapter.items = employees;
            employeeAdapter.notifyDataSetChanged();
            // Row 0, the unassigned entry, is the default; a match at list index i selects row i +
            // 1, so a parent at index 1 selects row 2.
            int position = 0;
            if (employeeAdapter.items != null) {
                for (int index = 0; index < employeeAdapter.items.size(); index++) {
                    if (((TimeCardResource) employeeAdapter.items.get(index)).getId()
                            == equipmentResource.parentResourceId) {
                        position = index + 1;
                        break;
                    }
                }
            }
            binding.typeSpinner.setSelection(position);
        }
    }

    /**
     * Spinner adapter over time card resource rows with an extra unassigned row at position 0, so
     * every list index is shifted by one; with three rows getCount is 4, and position 2 maps to
     * items.get(1).
     */
    public static final class EmployeeAdapter extends BaseAdapter {

        public final Context context;

        public List items;

        /**
         * Employee adapter constructor
         * @param context The adapter context
         */
        public EmployeeAdapter(final Context context) {
            this.context = context;
        }

        @Override
        public final int getCount() {
            // Add one for "unassigned" value
            return (items != null) ? items.size() + 1 : 1;
        }

        @Override
        public final Object getItem(int i) {
            // Row 0 has no backing item and returns null; other positions read items, and while
            // items is null getCount reports only row 0.
            switch (i) {
                case 0:
                    return null;
                default:
                    return (TimeCardResource) items.get(i - 1);
            }
        }

        @Override
        public final long getItemId(int i) {
            // Row 0 reports id 0; other rows report the id of the resource at position - 1.
            switch (i) {
                case 0:
                    return 0;
                default:
                    TimeCardResource item = (TimeCardResource) items.get(i - 1);
                    return item.getId();
            }
        }

        @Override
        public final View getView(int i, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given and inflates the shared dropdown row layout
            // only otherwise.
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.dropdown_list_item, parent, false);
            }
            TextView label = view.findViewById(R.id.label);
            TextView value = view.findViewById(R.id.value);
            // Row 0 shows only the unassigned text. Other rows show the employee code and, when it
            // is non-empty, the description, and the second text view is hidden again otherwise so
            // a recycled view does not keep an old value.
            switch (i) {
                case 0:
                    label.setText(R.string.unassigned);
                    value.setVisibility(View.GONE);
                    break;
                default:
                    TimeCardResource item = (TimeCardResource) items.get(i - 1);
                    label.setText(item.getEmployeeCode());
                    if (item.getEmployeeDescription() != null &&
                            !item.getEmployeeDescription().equals("")) {
                        value.setVisibility(View.VISIBLE);
                        value.setText(item.getEmployeeDescription());
                    } else {
                        value.setVisibility(View.GONE);
                    }
                    break;
            }
            return view;
        }

    }

    /**
     * Same layout as EmployeeAdapter, with the unassigned row first, over Equipment items; the
     * caller must assign context before getView runs.
     */
    public static final class EquipmentAdapter extends BaseAdapter {
        public List<Equipment> items;
        public Context context;

        @Override
        public final int getCount() {
            // Add one for "unassigned" value
            return (items != null) ? items.size() + 1 : 1;
        }

        @Override
        public final Object getItem(int position) {
            switch (position) {
                case 0:
                    return null;
                default:
                    // Positions past 0 are shifted down by one into items.
                    return items.get(position - 1);
            }
        }

        @Override
        public final long getItemId(int position) {
            switch (position) {
                case 0:
                    return 0;
                default:
                    return items.get(position - 1).getId();
            }
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.dropdown_list_item, parent, false);
            }
            TextView label = view.findViewById(R.id.label);
            TextView value = view.findViewById(R.id.value);
            // Row 0 shows the unassigned text alone; other rows show the equipment code, plus the
            // description only when it is non-null and non-empty.
            switch (position) {
                case 0:
                    label.setText(R.string.unassigned);
                    value.setVisibility(View.GONE);
                    break;
                default:
                    Equipment equipment = items.get(position - 1);
                    label.setText(equipment.getCode());
                    String description = equipment.getDescription();
                    if (description != null && !description.equals("")) {
                        value.setVisibility(View.VISIBLE);
                        value.setText(description);
                    } else {
                        value.setVisibility(View.GONE);
                    }
                    break;
            }
            return view;
        }
    }

    /**
     * Same layout as the other two adapters, with the unassigned row first, over fuel types;
     * context is assigned by the caller after construction.
     */
    public static final class FuelTypeAdapter extends BaseAdapter {
        public List<FuelType> items;
        public Context context;

        @Override
        public final int getCount() {
            // Add one for "unassigned" value
            return (items != null) ? items.size() + 1 : 1;
        }

        @Override
        public final Object getItem(int position) {
            switch (position) {
                case 0:
                    return null;
                default:
                    return items.get(position - 1);
            }
        }

        @Override
        public final long getItemId(int position) {
            switch (position) {
                case 0:
                    return 0;
                default:
                    // A fuel type without an id reports 0, the same id as the unassigned row.
                    Long id = items.get(position - 1).getId();
                    return (id != null) ? id : 0;
            }
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.dropdown_list_item, parent, false);
            }
            TextView label = view.findViewById(R.id.label);
            TextView value = view.findViewById(R.id.value);
            switch (position) {
                case 0:
                    label.setText(R.string.unassigned);
                    value.setVisibility(View.GONE);
                    break;
                default:
                    // The label shows the fuel type code; an empty description hides the second
                    // text view, and any other description is shown in it.
                    final FuelType fuelType = items.get(position - 1);
                    label.setText(fuelType.getCode());
                    String description = fuelType.getDescription();
                    if (description.equals("")) {
                        value.setVisibility(View.GONE);
                    } else {
                        value.setVisibility(View.VISIBLE);
                        value.setText(description);
                    }
                    break;
            }
            return view;
        }
    }
}
