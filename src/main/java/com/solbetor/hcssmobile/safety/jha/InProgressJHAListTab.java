/*
 * Lists recorded JHAs that are neither ready to send nor sent for the current business unit, using
 * loader id 1 and a list adapter. Each change to the search text restarts that loader with the
 * text in a bundle, adding a case-insensitive name match. Tapping a row is handled by a listener
 * given this fragment. The search text is saved with the instance state and put back into the
 * SearchView when the menu is built.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedActivityColumns;

import app.data.AccountStoreProvider;
import injection.DependencyInjector;
import app.jha.InProgressJhaItemClickListener;
import androidx.loader.content.Loader;
import androidx.loader.content.CursorLoader;
import androidx.loader.app.LoaderManager;

public class InProgressJHAListTab extends Fragment
        implements LoaderManager.LoaderCallbacks {

    public JhaListAdapter adapter;
    @Inject public AccountStoreProvider businessUnitSource;
    /**
     * Current search text; it is restored from the instance state and written on every query
     * change.
     */
    public String constraint = "";

    public final InProgressJhaItemClickListener itemClickListener = new InProgressJhaItemClickListener(this);

    /**
     * Drops the adapter's reference before the loader releases the cursor.
     */
    @Override
    public void onLoaderReset(Loader loader) {
        adapter.swapCursor(null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Started after onCreate has built the adapter. The first load has no name filter;
        // restored text is applied when the menu calls setQuery.
        final int INPROGRESS_JHA_LOADER_ID = 1;
        getLoaderManager().initLoader(INPROGRESS_JHA_LOADER_ID, null, this);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super so businessUnitSource is set before any loader is created.
        DependencyInjector.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (savedInstanceState != null) {
            constraint = savedInstanceState.getString("inProgressConstraintBundleKey", "");
        }

        // Created before the view so onCreateView can attach it.
        adapter = new JhaListAdapter(getActivity());
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        Uri jhaListUri = JhaRecordedActivityColumns.uri;
        String inProgressConstraint = "";

        if (args != null) {
            inProgressConstraint = args.getString("inProgressConstraintBundleKey", "");
        }

        String[] projection = JhaListAdapter.JhaColumns.columns;
        // The business unit id is concatenated as a number, while the search text is bound as an
        // argument. For example, "crane" adds "AND Name LIKE ? COLLATE NOCASE" with args
        // {"%crane%"}; empty text gives null args and no LIKE.
        String conditions = "ReadyToSend = 0 AND "
                + "SentDate = 0 AND "
                + "BusinessUnitId = " + businessUnitSource.getConfigStore().getCurrentBusinessUnitFor(getActivity());    //Get In Progress

        String inProgressSelection = !inProgressConstraint.isEmpty() ?
                (conditions + " AND Name LIKE ? COLLATE NOCASE") : conditions;
        String[] selectionArgs = !inProgressConstraint.isEmpty() ?
                new String[]{"%" + inProgressConstraint + "%"} : null;

        // No sort order is given, so rows come back in the provider's default order.
        return new CursorLoader(requireActivity(), jhaListUri,
                projection, inProgressSelection, selectionArgs, null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.jha_menu_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(queryListener);

        // setQuery with submit true restarts the loader with the restored text.
        if (!constraint.isEmpty()) {
            menu.findItem(R.id.jha_menu_search).expandActionView();
            searchView.setQuery(constraint, true);
            searchView.setIconified(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.inprogress_jha, container, false);

        ListView jhaList = view.findViewById(R.id.jha_list_inprogress);
        jhaList.setAdapter(adapter);
        // Row taps are forwarded to the shared click listener.
        jhaList.setOnItemClickListener(itemClickListener);

        View empty = view.findViewById(R.id.tv_empty_list_text);
        jhaList.setEmptyView(empty);

        return view;
    }

    public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            constraint = s;
            Bundle bundle = new Bundle();

            bundle.putString("inProgressConstraintBundleKey", constraint);
            final int INPROGRESS_JHA_LOADER_ID = 1;

            // restartLoader discards the previous query so the new text takes effect. Empty text
            // passes "" and removes the name match.
            getLoaderManager().restartLoader(INPROGRESS_JHA_LOADER_ID, bundle, InProgressJHAListTab.this);

            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            constraint = s;
            Bundle bundle = new Bundle();

            bundle.putString("inProgressConstraintBundleKey", constraint);
            final int INPROGRESS_JHA_LOADER_ID = 1;

            // Same restart as on submit, so the list narrows as the user types.
            getLoaderManager().restartLoader(INPROGRESS_JHA_LOADER_ID, bundle, InProgressJHAListTab.this);

            return false;
        }
    };

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Read back in onCreate under the same key.
        bundle.putString("inProgressConstraintBundleKey", constraint);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        // The loader owns the cursor, so swapCursor is used because it leaves the old cursor open,
        // unlike changeCursor.
        adapter.swapCursor(cursor);
    }
}
