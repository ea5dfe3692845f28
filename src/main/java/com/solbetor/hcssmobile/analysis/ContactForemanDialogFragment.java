/*
 * Shows a dialog that lists the foremen for one job, loaded in the background through a loader.
 * onCreate takes the job code, job description and foreman id filter from saved state, or from the
 * fragment arguments if there is none, and onSaveInstanceState writes them back under the same
 * keys. onCreateDialog builds the binding and the adapter. onActivityCreated then starts loader 0,
 * whose callbacks use that binding. The progress bar shows while AccountListLoader runs, and the
 * sorted result replaces the adapter's items.
 */
package com.solbetor.hcssmobile.analysis;

import androidx.viewbinding.ViewBindings;
import app.analysis.ContactAdapter;
import app.analysis.AccountListLoader;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.api.models.ForemanModel;

import bindings.DialogBaseRecyclerviewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
public class ContactForemanDialogFragment extends DialogFragment
        implements LoaderManager.LoaderCallbacks {
    /**
     * Holds the last sorted load result, and is the list the adapter is built with in
     * onCreateDialog.
     */
    public List<ForemanModel> foremen;
    /**
     * Foreman ids that narrow the load; passed as-is to AccountListLoader and null when the bundle
     * lacks the key.
     */
    public ArrayList foremanIds;
    public ContactAdapter adapter;
    public String jobDescription;
    public String jobCode;
    public DialogBaseRecyclerviewBinding binding;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_base_recyclerview, null, false);
        // i is reused for each lookup, so the exception below names whichever view ID was not
        // found.
        int i = R.id.basic_recyclerview;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.basic_recyclerview_progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
            if (progressBar != null) {
                // The inflated root becomes both the dialog's content view and the view handed to
                // the adapter.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                binding = new DialogBaseRecyclerviewBinding(coordinatorLayout, recyclerView, progressBar);
                // The adapter starts with whatever foremen holds at this point; onLoadFinished
                // later swaps in the loaded list.
                adapter = new ContactAdapter(getContext(), foremen, jobDescription, coordinatorLayout);

                ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(getActivity()));
                ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                // The negative button has no listener, so pressing it only dismisses the dialog.
                android.app.AlertDialog.Builder positiveButton =
                        new AlertDialog.Builder(getActivity())
                                .setView(coordinatorLayout)
                                .setTitle(R.string.dialog_foreman_contact_title)
                                .setNegativeButton(2132017492, null);

                return positiveButton.create();
            }
        }
        // Reached only when a child view is absent; for example, if the progress bar lookup fails,
        // i still holds the progress bar ID.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader must start after onCreateDialog because onCreateLoader touches binding;
        // initLoader reuses an existing loader 0 instead of starting a new load.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = savedInstanceState;
        // Saved state takes precedence, so values kept across recreation win over the original
        // arguments.
        if (savedInstanceState == null) {
            bundle = getArguments();
        }
        // With neither bundle, all three fields stay null and the loader is built with a null job
        // code and filter.
        if (bundle != null) {
            jobCode = bundle.getString("contact_foreman_job_code");
            jobDescription = bundle.getString("contact_foreman_job_description");
            foremanIds = bundle.getStringArrayList("contact_foreman_foreman_ids_from_filter");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read in onCreate, so the values round-trip.
        outState.putString("contact_foreman_job_code", jobCode);
        outState.putString("contact_foreman_job_description", jobDescription);
        outState.putStringArrayList("contact_foreman_foreman_ids_from_filter", foremanIds);
    }

    @Override
    public final Loader<List<ForemanModel>> onCreateLoader(int i, Bundle bundle) {
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
        return new AccountListLoader(getContext(), jobCode, foremanIds);
    }

    // Load finished: show the list and hand the sorted foremen to the adapter.
    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        // A null result still reveals the list but leaves the previous items in place.
        List<ForemanModel> foremanModels = (List) data;
        ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
        if (foremanModels != null) {
            // The list is sorted in place by ForemanModel's natural ordering, so foremen and the
            // adapter share one ordered list.
            Collections.sort(foremanModels);
            foremen = foremanModels;
            ContactAdapter adapter = this.adapter;
            adapter.items = foremanModels;
            adapter.notifyDataSetChanged();
        }
    }

    // Loader reset: clear the adapter's items.
    @Override
    public final void onLoaderReset(Loader loader) {
        ContactAdapter adapter = this.adapter;
        adapter.items = null;
        adapter.notifyDataSetChanged();
    }
}
