/*
 * Shows the PPE checkbox categories of a recorded JHA activity as an expandable list, with
 * categories as groups and their items as children, all filled by asynchronous loaders. Loader -1
 * builds the group cursor. When the adapter needs a group's children, getChildrenCursor records
 * that group's position and restarts a loader whose ID is the category ID, and onLoadFinished
 * hands the result back to that position. filterActive switches every query between all template
 * items, whose checkboxes show whether a recorded item exists, and recorded items only. Search
 * text narrows the groups through CheckboxFilterProvider and the children through a constraint
 * passed in loader arguments.
 */
package com.solbetor.hcssmobile.safety.jha;

import injection.DependencyInjector;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorTreeAdapter;
import android.widget.ExpandableListView;
import android.widget.FilterQueryProvider;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.data.AccountStoreProvider;

import app.jha.PpeCheckboxClickListener;
import app.jha.PpeFilterCompleteListener;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.provider.HdmContract;
import androidx.loader.content.Loader;
import androidx.loader.content.CursorLoader;
import androidx.loader.app.LoaderManager;

public class PpeJhaFragment extends Fragment
        implements LoaderManager.LoaderCallbacks {

    /**
     * Tree adapter that starts with no cursor: the group cursor comes from the fragment's loader
     * -1, and child cursors come later, one per category, through setChildrenCursor. It reads
     * filterActive from the owning fragment at bind and query time, so the fragment must flip that
     * flag before it reloads.
     */
    public static final class PpeCheckboxAdapter extends CursorTreeAdapter {

        /**
         * Latest search text, set by the fragment's query listener before each filter run;
         * getChildrenCursor passes it to child loaders only when it is non-null and non-empty.
         */
        public String constraintText;

        /**
         * Installed with setFilterQueryProvider on every search, so the adapter's filter builds
         * its new group cursor here.
         */
        public final CheckboxFilterProvider filterProvider =
                new CheckboxFilterProvider(this);

        public final LayoutInflater inflater;
        /**
         * Maps category ID to the group position it last held. getChildrenCursor writes it, and
         * onLoadFinished and onLoaderReset read it; an ID that was never written reads as position
         * 0, the SparseIntArray default.
         */
        public final SparseIntArray groupPositions;
        public final long recordedActivityId;
        public final ContentResolver resolver;
        public final PpeJhaFragment fragment;
        public final long businessUnitId;

        public PpeCheckboxAdapter(FragmentActivity activity,
                                  PpeJhaFragment fragment,
                                  long activityId,
                                  long businessUnitId) {
            // No initial cursor; groups appear only once loader -1 finishes and calls
            // setGroupCursor.
            super(null, activity);
            inflater = LayoutInflater.from(activity);
            this.fragment = fragment;
            groupPositions = new SparseIntArray();
            recordedActivityId = activityId;
            // The cast requires the host to be an AppCompatActivity, or construction throws
            // ClassCastException.
            resolver = ((AppCompatActivity)activity).getContentResolver();
            this.businessUnitId = businessUnitId;
        }

        /**
         * Supplies the new group cursor when the adapter's filter runs, rebuilding the category
         * query of the current mode with the search text.
         */
        public final class CheckboxFilterProvider implements FilterQueryProvider {

            public final PpeCheckboxAdapter adapter;

            public CheckboxFilterProvider(PpeCheckboxAdapter anAdapter) {
                adapter = anAdapter;
            }

            @Override
            public Cursor runQuery(CharSequence constraint) {
                // Wraps the text in SQL wildcards so LIKE matches it anywhere: typing "glove"
                // gives "%glove%", which with COLLATE NOCASE also matches "Leather Gloves".
                String pattern = "%" + constraint + "%";

                // Query PPE Checkbox categories matching the constraint
                Cursor query;
                // Recorded mode queries the grouped join of recorded items, so the only candidates
                // are categories with items recorded for this activity, matched on item name or
                // category name.
                if (adapter.fragment.filterActive) {
                    // search by recorded PPE Checkbox name and category name
                    String[] projection = {
                            "JHATemplatePPECheckboxCategory.ID AS Category_ID",
                            "JHATemplatePPECheckboxCategory.Name AS Category_Name",
                            "JHATemplatePPECheckboxItem.Name AS Item_Name"
                    };
                    // The scalar subquery returns a TemplateCategoryId only when some item of that
                    // category has a matching name. For such categories the equality holds;
                    // otherwise it compares with NULL and is not true.
                    String selection =
                            "(BusinessUnitId = ? AND RecordedActivityId = ? AND (Category_ID = "
                                    + "(SELECT TemplateCategoryId FROM JHATemplatePPECheckboxItem "
                                    + "WHERE TemplateCategoryId = Category_ID AND Item_Name LIKE ? "
                                    + "COLLATE NOCASE )) OR Category_Name LIKE ? COLLATE NOCASE )";
                    // Arguments bind in placeholder order: business unit, recorded activity, then
                    // the pattern once for the item-name test and once for the category name.
                    String[] selectionArgs = {
                            String.valueOf(adapter.businessUnitId),
                            String.valueOf(adapter.recordedActivityId),
                            pattern,
                            pattern
                    };

                    query = adapter.resolver.query(
                            HdmContract.JhaRecordedPpeCheckboxCategoryJoinGroupByColumns.uri,
                            projection,
                            selection,
                            selectionArgs,
                            null);
                } else {
                    // search by template PPE Checkbox name and category name
                    String[] projection = {
                            "SortOrder",
                            "JHATemplatePPECheckboxCategory.ID AS Category_ID",
                            "JHATemplatePPECheckboxCategory.Name AS Category_Name"
                    };
                    String selection =
                            "(BusinessUnitId = ? AND (ID = ( SELECT TemplateCategoryId "
                                    + "FROM JHATemplatePPECheckboxItem WHERE TemplateCategoryId = "
                                    + "Category_ID AND Name LIKE ? COLLATE NOCASE )) OR "
                                    + "Category_Name LIKE ? COLLATE NOCASE )";
                    // Three placeholders here: business unit, then the pattern for the item name
                    // and again for the category name.
                    String[] selectionArgs = {
                            String.valueOf(adapter.businessUnitId),
                            pattern,
                            pattern
                    };

                    query = adapter.resolver.query(
                            HdmContract.JhaTemplatePpeCheckboxCategoryColumns.uri,
                            projection,
                            selection,
                            selectionArgs,
                            "SortOrder ASC");
                }

                return query;
            }
        }

        /**
         * @return the ID of the recorded PPE Checkbox item currently recorded in the JHA
         * for the given template item ID, or 0 if there is none
         */
        public int findCheckedId(int templateItemId) {
            String[] projection = {"ID"};
            String selection = "(RecordedActivityId == ? AND TemplateCheckboxItemId == ?)";
            String[] selectionArgs = {
                    String.valueOf(recordedActivityId),
                    String.valueOf(templateItemId)
            };

            Cursor cursor = resolver.query(HdmContract.JhaRecordedPpeCheckboxItemColumns.uri,
                    projection,
                    selection, selectionArgs,
                    null);

            // 0 marks "not recorded". It survives when the cursor is null or has no rows, and only
            // the first matching row's ID is read; each call runs one synchronous query.
            int id = 0;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("ID");
                    id = cursor.getInt(index);
                }
                cursor.close();
            }

            return id;
        }

        @Override public void bindChildView(View view, Context context,
                                            Cursor cursor, boolean isLastChild) {
            TextView itemName = view.findViewById(R.id.ppe_checkbox);
            CheckBox checkBox = view.findViewById(R.id.checkbox);
            // The checkbox only shows state. Making it non-clickable lets taps fall through to the
            // row listener set below.
            checkBox.setClickable(false);

            // In recorded mode the child cursor comes from the recorded join, so every row is a
            // recorded item and is shown checked.
            if (fragment.filterActive) {
                // only checked items
                int nameIndex = cursor.getColumnIndex("Recorded_Name");
                String recordedName = cursor.getString(nameIndex);
                itemName.setText(recordedName);
                checkBox.setChecked(true);
                // Rows are recycled across modes, so a listener left over from template mode is
                // cleared, and recorded rows cannot be toggled.
                view.setOnClickListener(null);
            } else {
                int nameIndex = cursor.getColumnIndex("Name");
                int idIndex = cursor.getColumnIndex("ID");
                String name = cursor.getString(nameIndex);
                int id = cursor.getInt(idIndex);

                // if the template item is currently recorded in the database, record ID
                // is different from zero
                boolean statusChecked = findCheckedId(id) != 0;

                checkBox.setChecked(statusChecked);
                itemName.setText(name);
                // Each bind creates a new listener carrying this row's template item ID and name,
                // because the view may have shown another item before.
                view.setOnClickListener(
                        new PpeCheckboxClickListener(this, checkBox, id, name));
            }
        }

        @Override
        public void bindGroupView(View view, Context context,
                                  Cursor cursor, boolean isExpanded) {
            // Every group query aliases the category name as Category_Name, so this lookup works
            // in either mode.
            int columnIndex = cursor.getColumnIndex("Category_Name");
            String category = cursor.getString(columnIndex);
            TextView categoryName = view.findViewById(R.id.category_name);
            categoryName.setText(category);
        }

        @Override
        public Cursor getChildrenCursor(Cursor groupCursor) {
            // Always returns null. Children load asynchronously and arrive later through
            // setChildrenCursor in onLoadFinished, keyed by the category ID used as the loader ID.
            Bundle args = new Bundle();

            int groupId;
            // Recorded-mode group rows are read through the aliased Category_ID column,
            // template-mode rows through the _id column.
            if (fragment.filterActive) {
                // get category ID to query content provider upon creating loader
                groupId = groupCursor.getInt(
                        groupCursor.getColumnIndex("Category_ID"));
            } else {
                // get category ID to query content provider upon creating loader
                groupId = groupCursor.getInt(
                        groupCursor.getColumnIndex("_id"));
            }

            // record group item positions and IDs for future loader teardowns
            groupPositions.put(groupId, groupCursor.getPosition());

            // The constraint goes in under the key onCreateLoader reads; without it, the child
            // loader lists every item of the category.
            if (constraintText != null && !constraintText.isEmpty()) {
                args.putString("constraintBundleKey", constraintText);
            }

            // (re)start the loader of this group's children
            if (fragment.isAdded()) {
                // restartLoader, not initLoader, so a category that was already loaded is queried
                // again with the current mode and constraint. The call is skipped once the
                // fragment is no longer added.
                fragment.getLoaderManager().restartLoader(groupId, args, fragment);
            }

            return null;
        }

        @Override
        public View newChildView(Context context, Cursor cursor,
                                 boolean isLastChild, ViewGroup parent) {
            return inflater.inflate(R.layout.item_ppe_checkbox, parent, false);
        }

        @Override
        public View newGroupView(Context context, Cursor cursor,
                                 boolean isExpanded, ViewGroup parent) {
            return inflater.inflate(R.layout.item_ppe_checkbox_category, parent, false);
        }
    }

    /**
     * Parsed from the argument URI in onCreate; it limits every recorded-item query to this
     * activity.
     */
    public long recordedActivityId;

    public final SearchQueryListener queryListener = new SearchQueryListener();

    /**
     * Both callbacks store the text on the adapter before filtering, because getChildrenCursor
     * passes constraintText to the child loaders that the filtered groups start. Only
     * onQueryTextChange updates queryText, the value onSaveInstanceState keeps.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String queryText) {
            checkboxAdapter.constraintText = queryText;
            checkboxAdapter.setFilterQueryProvider(checkboxAdapter.filterProvider);
            // The filter runs runQuery on a background thread and passes the adapter to the
            // completion listener.
            checkboxAdapter.getFilter().filter(queryText,
                    new PpeFilterCompleteListener(checkboxAdapter));
            // Returning false keeps the SearchView's default handling of the submit.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String queryText) {
            PpeJhaFragment.this.queryText = queryText;
            checkboxAdapter.constraintText = queryText;
            checkboxAdapter.setFilterQueryProvider(checkboxAdapter.filterProvider);
            checkboxAdapter.getFilter().filter(queryText,
                    new PpeFilterCompleteListener(checkboxAdapter));
            return false;
        }
    }

    public PpeCheckboxAdapter checkboxAdapter;

    /**
     * Injected in onAttach. onCreate and the group loader read the current business unit from it,
     * so it must be set before onCreate.
     */
    public AccountStoreProvider businessUnitSource;

    /**
     * true lists only recorded items, shown checked; false lists all template items. The adapter,
     * the filter provider and onCreateLoader all read it, and it is kept across recreation under
     * filterStateKey.
     */
    public boolean filterActive = false;
    /**
     * Search text that onCreateOptionsMenu puts back into the SearchView; empty means there is no
     * search to restore.
     */
    public String queryText = "";

    public PpeJhaFragment selfFragment;
    public FragmentActivity hostActivity;
    /**
     * Set in onCreateView; onLoadFinished expands its groups after each load.
     */
    public ExpandableListView expandableList;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so businessUnitSource is set before onCreate uses
        // it.
        DependencyInjector.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu is never called and the search and filter items never
        // appear.
        setHasOptionsMenu(true);

        // Restores the mode and search text saved by onSaveInstanceState before the adapter and
        // loaders are built from them.
        if (savedInstanceState != null) {
            filterActive = savedInstanceState.getBoolean("filterStateKey");
            queryText = savedInstanceState.getString("constraintBundleKey", "");
        }

        Bundle arguments = getArguments();

        // recorded activity this PPE JHA belongs to
        Uri jhaRecActUri = arguments.getParcelable("jhaRecordedActivityUri");

        // parseId takes the URI's last path segment, so a URI ending in /42 gives 42. The
        // arguments must contain this URI.
        recordedActivityId = ContentUris.parseId(jhaRecActUri);

        // Kept as the context for the menu, the loaders and the adapter.
        hostActivity = getActivity();

        // initialize PPE checkbox adapter
        checkboxAdapter = new PpeCheckboxAdapter(hostActivity, this, recordedActivityId,
                businessUnitSource.getConfigStore().getCurrentBusinessUnitFor(getActivity()));

        selfFragment = this;

        // initialize loader before onStart() from the activity
        Loader loader = getLoaderManager().getLoader(-1);
        // A group loader that survived recreation is restarted so its query is rebuilt through
        // onCreateLoader with the restored filterActive; otherwise it is created fresh.
        if (loader != null && !loader.isReset()) {
            selfFragment.getLoaderManager().restartLoader(-1, null, this);
        } else {
            selfFragment.getLoaderManager().initLoader(-1, null, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_expand_ppe, container, false);
        View emptyView = root.findViewById(R.id.empty);

        expandableList = root.findViewById(R.id.ppe_categories);
        // The empty view shows whenever the adapter has no groups, for example in recorded mode
        // with nothing checked.
        expandableList.setEmptyView(emptyView);
        // The adapter already exists because onCreate runs before onCreateView.
        expandableList.setAdapter(checkboxAdapter);

        return root;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.activity_search, menu);

        SearchManager searchManager =
                (SearchManager)hostActivity.getSystemService(Context.SEARCH_SERVICE);
        MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView)item.getActionView();
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(hostActivity.getComponentName()));
        // Query callbacks drive the adapter filter.
        searchView.setOnQueryTextListener(queryListener);

        // set fragment dependent icon for filter button
        MenuItem filterItem = menu.findItem(R.id.view_category_filter);
        // The icon matches the current mode, just as the toggle in onOptionsItemSelected sets it.
        if (filterActive) {
            filterItem.setIcon(R.drawable.ic_filter_list_white_enabled_24dp);
        } else {
            filterItem.setIcon(R.drawable.ic_filter_list_white_disabled_24dp);
        }

        // check if there is an active query text
        if (!queryText.isEmpty()) {
            // Reopens the search box with the saved text. setQuery with submit true re-runs the
            // filter through queryListener, so the groups narrow again after recreation.
            item.expandActionView();
            searchView.setQuery(queryText, true);
            searchView.setIconified(false);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.search) {
            // The search item's action view does the work, so this only consumes the click.
            return true;
        } else if (itemId == R.id.view_category_filter) {
            // update filter status first, then reset the loader
            filterActive = !filterActive;

            // filterActive is flipped first because onCreateLoader reads it. destroyLoader resets
            // the old loader, which runs onLoaderReset and clears the group cursor, before
            // restartLoader builds the new mode's query.
            selfFragment.getLoaderManager().destroyLoader(-1);
            selfFragment.getLoaderManager().restartLoader(-1, null, this);
            if (filterActive) {
                item.setIcon(R.drawable.ic_filter_list_white_enabled_24dp);
            } else {
                item.setIcon(R.drawable.ic_filter_list_white_disabled_24dp);
            }
            // reset all checkbox states
            checkboxAdapter.notifyDataSetChanged();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones onCreate reads; constraintBundleKey is also the key for child
        // loader arguments.
        outState.putBoolean("filterStateKey", filterActive);
        outState.putString("constraintBundleKey", queryText);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loader ID -1 builds the group query. Any other ID is a category ID and builds that
        // category's child query. Both branches follow filterActive as it is when the loader is
        // created.
        String searchText = "";
        if (args != null) {
            searchText = args.getString("constraintBundleKey", "");
        }

        if (id != -1) {
            // any loader ID other than the group loader's is a category ID
            if (filterActive) {
                String selection;
                String[] selectionArgs;
                if (!searchText.isEmpty()) {
                    // search by recorded PPE Checkbox name
                    selection = "(Category_ID = ? AND RecordedActivityId = ? AND "
                            + "Recorded_Name LIKE ? COLLATE NOCASE)";
                    // Same wildcard pattern as the group filter, matched case-insensitively
                    // against the recorded name.
                    selectionArgs = new String[] {
                            String.valueOf(id),
                            String.valueOf(recordedActivityId),
                            "%" + searchText + "%"
                    };
                } else {
                    // all checked items of the category
                    selection = "(Category_ID = ? AND RecordedActivityId = ?)";
                    selectionArgs = new String[] {
                            String.valueOf(id),
                            String.valueOf(recordedActivityId)
                    };
                }

                // Recorded children come from the join, ordered by Item_Order, using the
                // contract's recorded projection, which must supply the Recorded_Name column that
                // bindChildView reads.
                return new CursorLoader(hostActivity,
                        HdmContract.JhaRecordedPpeCheckboxCategoryJoinColumns.uri,
                        HdmContract.JhaRecordedPpeCheckboxColumns.projection,
                        selection,
                        selectionArgs,
                        "Item_Order ASC");
            } else {
                String selection;
                String[] selectionArgs;
                // Template children use a null projection, so all columns come back, including the
                // Name and ID that bindChildView reads.
                if (!searchText.isEmpty()) {
                    // search by PPE Checkbox name
                    selection = "(TemplateCategoryId = ? AND Name LIKE ? COLLATE NOCASE)";
                    selectionArgs = new String[] {
                            String.valueOf(id),
                            "%" + searchText + "%"
                    };
                } else {
                    // all items of the category
                    selection = "(TemplateCategoryId = ?)";
                    selectionArgs = new String[] {
                            String.valueOf(id),
                    };
                }

                // return all category items
                return new CursorLoader(hostActivity,
                        HdmContract.JhaTemplatePpeCheckboxItemColumns.uri,
                        null,
                        selection,
                        selectionArgs,
                        null);
            }
        } else {
            // The business unit is read again for each group loader, so a change in the config
            // store takes effect at the next restart.
            long businessUnitId = businessUnitSource.getConfigStore().getCurrentBusinessUnitFor(getActivity());

            if (filterActive) {
                // return currently checked PPE Checkbox items
                String[] selectionArgs = {
                        String.valueOf(businessUnitId),
                        String.valueOf(recordedActivityId)
                };

                // find out categories associated with checked items
                // only show category if the checkbox is checked
                String[] projection = {
                        "JHATemplatePPECheckboxCategory.ID AS Category_ID",
                        "JHATemplatePPECheckboxCategory.Name AS Category_Name"
                };
                // The scalar subquery yields the category's own ID when at least one template item
                // belongs to it, and NULL otherwise. Categories without items fail the equality
                // and are left out.
                String selection =
                        "(BusinessUnitId = ? AND RecordedActivityId = ? AND Category_ID = "
                                + "(SELECT TemplateCategoryId FROM JHATemplatePPECheckboxItem "
                                + "WHERE TemplateCategoryId = Category_ID))";
                return new CursorLoader(hostActivity,
                        HdmContract.JhaRecordedPpeCheckboxCategoryJoinGroupByColumns.uri,
                        projection,
                        selection,
                        selectionArgs, null);
            } else {
                // return all PPE Checkbox categories that have items
                String[] selectionArgs = {
                        String.valueOf(businessUnitId),
                };

                // only show category if the item exists
                String[] projection = {
                        "SortOrder",
                        "JHATemplatePPECheckboxCategory.ID AS Category_ID",
                        "JHATemplatePPECheckboxCategory.Name AS Category_Name"
                };
                String selection =
                        "(BusinessUnitId = ? AND ID = ( SELECT TemplateCategoryId "
                                + "FROM JHATemplatePPECheckboxItem "
                                + "WHERE TemplateCategoryId = Category_ID))";
                // Sorted by SortOrder, the same order CheckboxFilterProvider uses, so filtering
                // keeps the group order.
                return new CursorLoader(hostActivity,
                        HdmContract.JhaTemplatePpeCheckboxCategoryColumns.uri,
                        projection,
                        selection,
                        selectionArgs,
                        "SortOrder ASC");
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadFinished(Loader loader, Object result) {
        // The raw LoaderCallbacks type requires this cast; every loader built in onCreateLoader
        // yields a Cursor.
        Cursor data = (Cursor) result;

        int id = loader.getId();

        if (id != -1) {
            // A child cursor that is already closed is skipped.
            if (!data.isClosed()) {
                // The position comes from the map getChildrenCursor filled. A NullPointerException
                // from setChildrenCursor is logged as an expired adapter, and that load is
                // dropped.
                int groupPosition = checkboxAdapter.groupPositions.get(id);

                try {
                    checkboxAdapter.setChildrenCursor(groupPosition, data);
                } catch (NullPointerException e) {
                    Log.w("PpeJhaFragment", "Adapter expired : "
                            + e.getMessage());
                }
            }
        } else {
            checkboxAdapter.setGroupCursor(data);
        }

        // facilitate automatic expansion of category groups
        for (int i = 0; i < checkboxAdapter.getGroupCount(); i++) {
            // Every group is expanded after each load, group or child, so categories open without
            // a tap.
            expandableList.expandGroup(i);
        }

    }

    @Override
    public void onLoaderReset(Loader loader) {
        int id = loader.getId();

        // Loader -1 owns the group cursor. Any other ID is a category loader, whose child cursor
        // is cleared at the position recorded for it.
        if (id == -1) {
            // the group loader
            checkboxAdapter.setGroupCursor(null);
        } else {
            try {
                int groupPosition = checkboxAdapter.groupPositions.get(id);
                checkboxAdapter.setChildrenCursor(groupPosition, null);
            } catch (NullPointerException e) {
                Log.w("PpeJhaFragment", "Adapter expired : "
                        + e.getMessage());
            }
        }
    }
}
