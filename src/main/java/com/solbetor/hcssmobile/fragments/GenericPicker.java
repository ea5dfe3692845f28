/*
 * Searchable single-choice dialog over a list of strings that reports the choice to a host
 * activity implementing GenericPickerListener. itemList holds the full set of names, and options
 * holds the filtered subset that the adapter shows. applyFilter rebuilds options from itemList
 * whenever the query changes. Name, title, both lists and the filter text are saved in
 * onSaveInstanceState and read back in onCreateDialog. Item clicks and the cancel button go to
 * separate listener classes that are given this fragment.
 */
package com.solbetor.hcssmobile.fragments;

import androidx.viewbinding.ViewBindings;

import common.Named;

import app.listeners2.DialogClickListener;
import app.listeners2.PickerItemClickListener;
import bindings.PickerBinding;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.solbetor.hcssmobile.R;

public class GenericPicker extends DialogFragment {
    public ArrayAdapter<String> adapter;
    public PickerBinding binding;
    public String filterText;
    /**
     * The full set of names; nothing in this class changes it after construction, so filtering can
     * always restore every entry.
     */
    public ArrayList<String> itemList;
    public GenericPickerListener listener;
    public String name;
    /**
     * The rows shown. The adapter is built over this same list, so clearing and refilling it in
     * applyFilter changes the rows directly.
     */
    public ArrayList<String> options;
    public String title;

    public interface GenericPickerListener {
        void onOptionSelected(int i, String str);
    }

    public GenericPicker() {
        this.filterText = "";
    }

    /**
     * Leaves options null; unless saved state or an existing adapter supplies rows, onCreateDialog
     * dismisses the dialog.
     */
    public GenericPicker(String str, String str2) {
        this.filterText = "";
        this.name = str;
        this.title = str2;
    }

    /**
     * Takes each item's getName in order. A null list gives two empty lists. The two lists are
     * separate copies, so filtering options never loses entries from itemList.
     */
    public GenericPicker(String str, String str2, List<? extends Named> list) {
        this.filterText = "";
        this.name = str;
        this.title = str2;
        ArrayList<String> arrayList = new ArrayList<>();
        if (list == null) {
            this.options = arrayList;
            this.itemList = new ArrayList<>(arrayList);
            return;
        }
        for (Named pickerOption : list) {
            arrayList.add(pickerOption.getName());
        }
        this.options = arrayList;
        this.itemList = new ArrayList<>(arrayList);
    }

    /**
     * Rebuilds options from itemList with a case-insensitive substring test, keeping everything
     * when the filter is empty. Requires adapter to be set. For example, items [Alpha, Beta,
     * Gamma] with filter "AL" keep only Alpha.
     */
    public static void applyFilter(GenericPicker genericPicker) {
        genericPicker.options.clear();
        Iterator<String> it = genericPicker.itemList.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (genericPicker.filterText.isEmpty() || next.toLowerCase().contains(genericPicker.filterText.toLowerCase())) {
                genericPicker.options.add(next);
            }
        }
        genericPicker.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only the host activity can be the listener; any other context throws here at attach.
        if (context instanceof GenericPickerListener) {
            this.listener = (GenericPickerListener) context;
            return;
        }
        throw new ClassCastException(context + " must implement GenericPickerListener");
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        View inflate = getLayoutInflater().inflate(2131624258, (ViewGroup) null, false);
        // Holds the id named in the exception if the next lookup fails, and is updated before each
        // lookup so the message names the first missing view.
        int missingId = 2131428709;
        SearchView queryView = (SearchView) ViewBindings.findChildViewById(inflate, R.id.query_view);
        if (queryView != null) {
            missingId = 2131429645;
            ListView optionsView = (ListView) ViewBindings.findChildViewById(inflate, R.id.options_view);
            if (optionsView != null) {
                this.binding = new PickerBinding((LinearLayout) inflate, queryView, optionsView, 1);
                // Saved state replaces the constructor values, which are gone when the fragment is
                // recreated through its no-argument constructor.
                if (bundle != null) {
                    this.name = bundle.getString("args_name");
                    this.title = bundle.getString("args_title");
                    this.options = bundle.getStringArrayList("args_picker_options");
                    this.itemList = bundle.getStringArrayList("args_item_list");
                    this.filterText = bundle.getString("args_filter");
                }
                SearchView searchView = (SearchView) this.binding.searchView;
                // Runs before the query listener is attached, so it only restores the text; the
                // restored options list already holds the filtered rows.
                searchView.setQuery(this.filterText, true);
                ArrayAdapter<String> arrayAdapter = this.adapter;
                // An adapter already held by this instance is reused. Otherwise a new one is built
                // over options, and with neither the dialog is dismissed.
                if (arrayAdapter != null) {
                    ((ListView) this.binding.listView).setAdapter(arrayAdapter);
                } else if (this.options != null) {
                    ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<>(requireContext(), 17367043, 16908308, this.options);
                    this.adapter = arrayAdapter2;
                    ((ListView) this.binding.listView).setAdapter(arrayAdapter2);
                } else {
                    dismiss();
                }
                ((SearchView) this.binding.searchView).setMaxWidth(2000);
                ((SearchView) this.binding.searchView).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextChange(String str) {
                        // Each change stores the query and refilters immediately; submitting does
                        // the same.
                        GenericPicker.this.filterText = str;
                        GenericPicker.applyFilter(GenericPicker.this);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String str) {
                        GenericPicker.this.filterText = str;
                        GenericPicker.applyFilter(GenericPicker.this);
                        return false;
                    }
                });
                ((ListView) this.binding.listView).setOnItemClickListener(new PickerItemClickListener(this));
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                String dialogTitle = this.title;
                builder.setTitle(dialogTitle);
                builder.setView((LinearLayout) this.binding.root);
                builder.setNegativeButton(R.string.cancel, new DialogClickListener(this, 0));
                return builder.create();
            }
        }
        // Reached only when a required child view is absent from the inflated layout; the message
        // names that view's resource.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held after the view goes away.
        this.binding = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // These keys must match the ones read in onCreateDialog.
        super.onSaveInstanceState(bundle);
        bundle.putString("args_name", this.name);
        bundle.putString("args_title", this.title);
        bundle.putStringArrayList("args_picker_options", this.options);
        bundle.putStringArrayList("args_item_list", this.itemList);
        bundle.putString("args_filter", this.filterText);
    }
}
