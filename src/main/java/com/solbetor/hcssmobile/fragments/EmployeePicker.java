/*
 * Dialog for choosing employees from the local database, either from the current job or from the
 * current business unit. It offers a search box, optional multi-select checkboxes, a foreman-only
 * mode and a button that starts a sync. onAttach injects dependencies, onCreate reads the argument
 * flags and resolves the listener (the parent fragment or the activity), and onCreateDialog builds
 * the view, restores the checked set and loads the list. The inner adapter filters rows from the
 * employees field, checked employees collect in selectedEmployees, and results go out through
 * EmployeePickerListener. Between onStart and onStop it receives sync events from the EventBus and
 * reloads the list.
 */
package com.solbetor.hcssmobile.fragments;

import injection.DependencyInjector;

import app.data.AccountStoreProvider;
import app.data.DatabaseManager;
import app.injection2.AppPreferences;
import app.injection2.NetworkUtils;
import app.model3.Employee;

import account.AccountUtils;

import org.greenrobot.eventbus.EventBus;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solbetor.hcssmobile.core.CoreSyncWorker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import events.CoreSyncEvent;
import com.solbetor.hcssmobile.R;

public class EmployeePicker extends DialogFragment implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    public boolean allowSourceToggle;
    public ListView employeeListView;
    /**
     * Employees the user has checked. It is filled from saved or argument ids, saved back as ids,
     * and updated through contains/add/remove, so membership depends on how Employee compares.
     */
    public ArrayList selectedEmployees;
    public EventBus eventBus;
    public boolean isMultiSelect;
    /**
     * When true, updateEmployeeList keeps only employees whose isForeman is true, and the dialog
     * uses a different title string.
     */
    public boolean isForemanList = false;
    public EmployeePickerListener listener;
    public Button sourceToggleButton;
    public AccountStoreProvider preferences;
    public EmployeeAdapter employeeAdapter;
    public DatabaseManager database;
    public boolean isFromFragment = false;
    public SearchView searchView;
    public Fragment parentFragment;
    /**
     * The current list for the chosen source, after any foreman filter but before search
     * filtering; the adapter rebuilds its rows from this list.
     */
    public List<Employee> employees;
    /**
     * false lists employees for jobId; true lists employees for the business unit stored in
     * secondaryJobId.
     */
    public boolean sourceToggled;
    public long jobId;
    /**
     * Always the configured current business unit, read in onCreate; it is passed to
     * getEmployeesByBusinessUnit.
     */
    public long secondaryJobId;

    public interface EmployeePickerListener {
        void onEmployeesSelected(ArrayList arrayList);
    }

    /**
     * Reloads the list from the chosen source after a sync and requires employeeAdapter to exist.
     * Unlike updateEmployeeList, it does not apply the foreman filter or set the button text.
     */
    public final void refreshEmployees() {
        if (this.sourceToggled) {
            this.employees = this.database.getDatabase(AccountUtils.getAccount(getActivity())).baseDao().getEmployeesByBusinessUnit(this.secondaryJobId);
        } else {
            this.employees = this.database.getDatabase(AccountUtils.getAccount(getActivity())).baseDao().getEmployeesForJob(this.jobId);
        }
        this.employeeAdapter.clear();
        this.employeeAdapter.addAll(this.employees);
        this.employeeAdapter.notifyDataSetChanged();
    }

    public final void updateEmployeeList() {
        if (this.sourceToggled) {
            this.employees = this.database.getDatabase(AccountUtils.getAccount(getActivity())).baseDao().getEmployeesByBusinessUnit(this.secondaryJobId);
        } else {
            this.employees = this.database.getDatabase(AccountUtils.getAccount(getActivity())).baseDao().getEmployeesForJob(this.jobId);
        }
        // Foreman mode replaces the list with a new one holding only the employees that are
        // foremen.
        if (this.isForemanList) {
            ArrayList arrayList = new ArrayList();
            for (Employee employee : this.employees) {
                if (employee.isForeman()) {
                    arrayList.add(employee);
                }
            }
            this.employees = arrayList;
        }
        // The first load creates the adapter over a copy of the list, so clear/addAll on the
        // adapter never empty the employees field that filter reads from.
        if (this.employeeAdapter == null) {
            this.employeeAdapter = new EmployeeAdapter(getActivity(), new ArrayList(this.employees));
            this.employeeListView.setAdapter(this.employeeAdapter);
        } else {
            this.employeeAdapter.clear();
            this.employeeAdapter.addAll(this.employees);
            this.employeeAdapter.notifyDataSetChanged();
        }
        // The button label names the source that is shown now and changes on each toggle.
        if (this.sourceToggled) {
            this.sourceToggleButton.setText(getString(2132019395));
        } else {
            this.sourceToggleButton.setText(getString(2132019394));
        }
    }

    /**
     * Converts the CheckedEmployeeIds integer list in the bundle into Employee objects, using one
     * database lookup per id. A missing or empty list returns an empty list, never null.
     */
    public final ArrayList restoreCheckedEmployees(Bundle bundle) {
        ArrayList arrayList = new ArrayList();
        ArrayList integerArrayList = bundle.getIntegerArrayList("CheckedEmployeeIds");
        if (integerArrayList != null && !integerArrayList.isEmpty()) {
            Iterator it = integerArrayList.iterator();
            while (it.hasNext()) {
                Integer num = (Integer) it.next();
                arrayList.add(this.database.getDatabase(AccountUtils.getAccount(getActivity())).baseDao().getEmployeeById(num.intValue()));
            }
        }
        return arrayList;
    }

    @Override
    public final void onAttach(Context context) {
        // Injection runs before super.onAttach, so preferences, database and eventBus are set
        // before any later lifecycle method uses them.
        DependencyInjector.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public final boolean onClose() {
        EmployeeAdapter employeeAdapter = this.employeeAdapter;
        if (employeeAdapter == null) {
            return false;
        }
        // Closing the search view restores the full list by filtering with an empty query.
        employeeAdapter.filter("");
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // All flags come from getArguments, which must be non-null; a missing key reads as false.
        this.isMultiSelect = arguments.getBoolean("isMultiSelect");
        this.allowSourceToggle = arguments.getBoolean("allowSourceToggle");
        this.isFromFragment = arguments.getBoolean("isFromFragment");
        this.isForemanList = arguments.getBoolean("isForemanList");
        AppPreferences configStore = this.preferences.getConfigStore();
        // args_job_id wins when present; otherwise the configured current job for the activity is
        // used.
        this.jobId = arguments.getLong("args_job_id", configStore.getCurrentJobFor(getActivity()));
        this.secondaryJobId = configStore.getCurrentBusinessUnitFor(getActivity());
        try {
            if (this.isFromFragment) {
                // When the parent was not set directly, it is recovered from the fragment
                // reference stored under "parentFragment" in the arguments bundle.
                if (this.parentFragment == null) {
                    this.parentFragment = getFragmentManager().getFragment(getArguments(), "parentFragment");
                }
                // A listener of the wrong type is reported as a ClassCastException that names the
                // activity, even when the parent fragment was the one cast.
                this.listener = (EmployeePickerListener) this.parentFragment;
            } else {
                this.listener = (EmployeePickerListener) getActivity();
            }
        } catch (ClassCastException unused) {
            throw new ClassCastException(getActivity().toString() + " must implement EmployeePickerListener");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        String string;
        super.onCreateDialog(bundle);
        // Foreman mode and the normal list use different title strings.
        if (this.isForemanList) {
            string = getString(2132017977);
        } else {
            string = getString(2132017978);
        }
        final AlertDialog.Builder alternatives = new AlertDialog.Builder(getActivity()).setTitle(string);
        // Only multi-select gets OK and Cancel buttons; OK sends the whole checked list.
        // Single-select reports from the row click instead.
        if (this.isMultiSelect) {
            alternatives.setPositiveButton(getResources().getString(17039370), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    EmployeePicker.this.searchView.clearFocus();
                    EmployeePicker.this.listener.onEmployeesSelected(EmployeePicker.this.selectedEmployees);
                }
            });
            alternatives.setNegativeButton(getResources().getString(17039360), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    EmployeePicker.this.searchView.clearFocus();
                }
            });
        }
        View inflate = getActivity().getLayoutInflater().inflate(2131624154, (ViewGroup) null);
        // Saved state wins: the source and checked ids come from it. On first creation the source
        // starts on the job list when the account has a heavy job and on the business unit
        // otherwise, and preselected ids come from the arguments.
        if (bundle != null) {
            this.sourceToggled = bundle.getBoolean("CurrentSource", false);
            this.selectedEmployees = restoreCheckedEmployees(bundle);
        } else {
            if (this.preferences.getConfigStore().hasHeavyJob()) {
                this.sourceToggled = false;
            } else {
                this.sourceToggled = true;
            }
            this.selectedEmployees = restoreCheckedEmployees(getArguments());
        }
        Button button = (Button) inflate.findViewById(2131427714);
        this.sourceToggleButton = button;
        AppPreferences configStore = this.preferences.getConfigStore();
        // Safety-only accounts cannot switch the employee source.
        boolean safetyOnly = !configStore.hasHeavyJob() && configStore.prefs.getBoolean("has_safety", false);
        // The toggle appears only when the caller allows it and the account is not safety-only;
        // otherwise it is removed from the layout.
        if (this.allowSourceToggle && !safetyOnly) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
        this.sourceToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmployeePicker employeePicker = EmployeePicker.this;
                // Flipping the source reloads the list but keeps selectedEmployees, so checks on
                // employees from the other source remain.
                employeePicker.sourceToggled = !employeePicker.sourceToggled;
                EmployeePicker.this.updateEmployeeList();
            }
        });
        ((ImageButton) inflate.findViewById(2131430088)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = EmployeePicker.this;
                // A sync is queued only with a network. Without one, an alert with an empty title
                // and a no-network message is shown instead.
                boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(fragment.getActivity().getApplicationContext());
                EmployeePicker employeePicker = EmployeePicker.this;
                if (isNetworkAvailable) {
                    Context requireContext = employeePicker.requireContext();
                    CoreSyncWorker.Companion.enqueueAll(requireContext);
                    return;
                }
                String string2 = employeePicker.getActivity().getString(2132018240);
                new AlertDialog.Builder(employeePicker.getActivity()).setPositiveButton(2132018832, null).setTitle("").setMessage(string2).show();
            }
        });
        this.employeeListView = (ListView) inflate.findViewById(2131428444);
        SearchView searchView = (SearchView) inflate.findViewById(2131430266);
        this.searchView = searchView;
        SearchManager searchManager = (SearchManager) getActivity().getSystemService("search");
        // Connects the search view to the activity's searchable configuration. It is expanded with
        // setIconified(false) and then unfocused, so the field shows without holding focus.
        this.searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        this.searchView.setIconified(false);
        this.searchView.setOnQueryTextListener(this);
        this.searchView.setOnCloseListener(this);
        this.searchView.clearFocus();
        alternatives.setView(inflate);
        AlertDialog create = alternatives.create();
        // The list is loaded only after employeeListView and sourceToggleButton are assigned,
        // because updateEmployeeList writes to both.
        updateEmployeeList();
        // Without a window the dialog is returned as built, without the layout tweaks below.
        if (create.getWindow() == null) {
            return create;
        }
        WindowManager.LayoutParams attributes = create.getWindow().getAttributes();
        attributes.softInputMode = 16;
        attributes.verticalMargin = 500.0f;
        create.getWindow().setAttributes(attributes);
        // Tapping outside the dialog cancels it without reporting a selection.
        create.setCanceledOnTouchOutside(true);
        return create;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        EmployeeAdapter employeeAdapter = this.employeeAdapter;
        if (employeeAdapter == null) {
            return false;
        }
        employeeAdapter.filter(str);
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        EmployeeAdapter employeeAdapter = this.employeeAdapter;
        if (employeeAdapter == null) {
            return false;
        }
        employeeAdapter.filter(str);
        return false;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("CurrentSource", this.sourceToggled);
        // Saves checked employees as int ids, and restoreCheckedEmployees reads them back from the
        // database. Requires selectedEmployees to be non-null, which holds once onCreateDialog has
        // run.
        ArrayList<Integer> jArr = new ArrayList<>(this.selectedEmployees.size());
        for (int i = 0; i < this.selectedEmployees.size(); i++) {
            jArr.add(((Employee) this.selectedEmployees.get(i)).getId().intValue());
        }
        bundle.putIntegerArrayList("CheckedEmployeeIds", jArr);
        // A parent fragment reference is saved only when one was resolved, that is, in the
        // from-fragment case.
        if (this.parentFragment != null) {
            getFragmentManager().putFragment(bundle, "parentFragment", this.parentFragment);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so sync events are not received while the
        // dialog is stopped; the list is also reloaded on every start.
        this.eventBus.register(this);
        updateEmployeeList();
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.eventBus.unregister(this);
    }

    /**
     * Delivered on the main thread, so it can touch the adapter and show toasts. A start only
     * shows a toast; success and failure both reload from the database before their toast.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncEvent(CoreSyncEvent coreSyncEvent) {
        switch (coreSyncEvent) {
            case SYNC_STARTED:
                Toast.makeText(getActivity(), 2132019124, 0).show();
                break;
            case SYNC_SUCCEEDED:
                refreshEmployees();
                Toast.makeText(getActivity(), 2132020140, 0).show();
                break;
            case SYNC_FAILED:
                refreshEmployees();
                Toast.makeText(getActivity(), 2132020139, 0).show();
                break;
            default:
                break;
        }
    }

    /**
     * Adapter over Employee rows whose contents are rebuilt from the outer employees field on each
     * filter call.
     */
    public final class EmployeeAdapter extends ArrayAdapter<Employee> {
        public EmployeeAdapter(FragmentActivity activity, ArrayList arrayList) {
            super(activity, 2131624013, arrayList);
        }

        /**
         * Case-insensitive substring match against each employee's code or description; an empty
         * query restores every employee. For example, query "X1" is lowercased to "x1" and keeps
         * an employee with code "EX12".
         */
        public final void filter(String str) {
            clear();
            String lowerCase = str.toLowerCase();
            if (lowerCase.isEmpty()) {
                addAll(EmployeePicker.this.employees);
            } else {
                Iterator it = EmployeePicker.this.employees.iterator();
                while (it.hasNext()) {
                    Employee employee = (Employee) it.next();
                    if (employee.getCode().toLowerCase().contains(lowerCase) || employee.getDescription().toLowerCase().contains(lowerCase)) {
                        add(employee);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the recycled row when given one and inflates a new row only when there is
            // none.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(2131624013, viewGroup, false);
            }
            final Employee employee = (Employee) getItem(i);
            ((TextView) view.findViewById(R.id.employee_picker_code)).setText(employee.getCode());
            ((TextView) view.findViewById(R.id.employee_picker_description)).setText(employee.getDescription());
            final CheckBox checkBox = (CheckBox) view.findViewById(2131427832);
            // The checkbox is reset from selectedEmployees each time, so recycled rows show the
            // right state.
            checkBox.setChecked(EmployeePicker.this.selectedEmployees.contains(employee));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    // In single-select mode a row tap reports just this employee and dismisses the
                    // dialog; the toggle and selection update below run in both modes.
                    if (!EmployeePicker.this.getArguments().getBoolean("isMultiSelect")) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(employee);
                        EmployeePicker.this.listener.onEmployeesSelected(arrayList);
                        EmployeePicker.this.dismiss();
                    }
                    checkBox.toggle();
                    if (EmployeePicker.this.selectedEmployees.contains(employee)) {
                        EmployeePicker.this.selectedEmployees.remove(employee);
                    } else {
                        EmployeePicker.this.selectedEmployees.add(employee);
                    }
                }
            });
            // By the time this runs the widget has already toggled itself, so only the selection
            // set is updated here.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    if (EmployeePicker.this.selectedEmployees.contains(employee)) {
                        EmployeePicker.this.selectedEmployees.remove(employee);
                    } else {
                        EmployeePicker.this.selectedEmployees.add(employee);
                    }
                }
            });
            // Single-select rows hide the checkbox and rely on the row tap.
            if (!EmployeePicker.this.getArguments().getBoolean("isMultiSelect")) {
                checkBox.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
