/*
 * Shows one recorded activity's hazards as an expandable list, with categories as groups and
 * checkbox items as children; tapping an item inserts or deletes its recorded row through the
 * ContentResolver. The category cursor comes from a loader with id CHECKBOX_GROUP_ID. Each group's
 * items come from a second loader whose id is the category id, and groupPositions maps that id
 * back to the group's position when the cursor arrives. filterChecked switches every query between
 * the template items and only the items already recorded. Search text filters the groups through
 * the adapter's Filter and the children through the loader bundle. Both the flag and the text are
 * saved and restored with the instance state.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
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
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedHazardsCheckboxCategoryJoinColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedHazardsCheckboxCategoryJoinGroupByColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedHazardsCheckboxColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedHazardsCheckboxItemColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaTemplateHazardCheckboxCategoryColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaTemplateHazardCheckboxItemColumns;

import app.data.AccountStoreProvider;
import injection.DependencyInjector;
import androidx.loader.content.Loader;
import androidx.loader.content.CursorLoader;
import androidx.loader.app.LoaderManager;

public class HazardsJhaFragment extends Fragment
        implements LoaderManager.LoaderCallbacks {
    /**
     * Loader id for the category list. Child loaders use category ids as their ids, so this value
     * must not equal any category id.
     */
    public static final int CHECKBOX_GROUP_ID = -2;
    private static final String TAG = HazardsJhaFragment.class.getSimpleName();
    public ExpandableListView expandableList;
    public CheckboxTreeAdapter adapter;
    public FragmentActivity activity;
    /**
     * Set to this in onCreate; all LoaderManager calls go through it.
     */
    public HazardsJhaFragment host;
    public long recordedActivityId;
    /**
     * Current search text, updated on every keystroke; it is saved so onCreateOptionsMenu can put
     * it back into the SearchView.
     */
    public String filterQuery = "";
    /**
     * When true, the groups and children show only items recorded for this activity and cannot be
     * toggled. The adapter, the filter provider and onCreateLoader all read it.
     */
    public boolean filterChecked = false;
    /**
     * Injected in onAttach, so it is available by the time onCreate reads the current business
     * unit.
     */
    @Inject public AccountStoreProvider businessUnitSource;

    /**
     * Tree adapter whose group cursor is set by the group loader or by its filter. Child cursors
     * arrive asynchronously through setChildrenCursor, not from getChildrenCursor.
     */
    public static final class CheckboxTreeAdapter extends CursorTreeAdapter {

        public final LayoutInflater inflater;
        public final HazardsJhaFragment fragment;
        /**
         * Category id to group position, written each time a group's children are requested;
         * onLoadFinished and onLoaderReset look loader ids up here.
         */
        public final SparseIntArray groupPositions;
        public final long businessUnitId;
        public final long recordedActivityId;
        public final ContentResolver resolver;
        /**
         * Built with this during field initialisation; it reads the adapter's fields only when a
         * query runs.
         */
        public final CheckboxFilterQueryProvider filterProvider = new CheckboxFilterQueryProvider(this);
        /**
         * Last search text; getChildrenCursor forwards it to the child loaders.
         */
        public String constraint;

        public CheckboxTreeAdapter(FragmentActivity activity, HazardsJhaFragment fragment,
                            long recordedActivityId, long businessUnitId) {
            // Starts with no group cursor; the group loader supplies one later through
            // setGroupCursor.
            super(null, activity);
            inflater = LayoutInflater.from(activity);
            this.fragment = fragment;
            groupPositions = new SparseIntArray();
            this.recordedActivityId = recordedActivityId;
            // The cast requires the hosting activity to be an AppCompatActivity.
            resolver = ((AppCompatActivity) activity).getContentResolver();
            this.businessUnitId = businessUnitId;
        }

        /**
         * Looks up the recorded row for this activity and the given template item and returns its
         * ID. It returns 0 when the cursor is null or has no row, and bindChildView reads 0 as
         * "not checked". If several rows match, the first one is used.
         */
        public int findSelectionId(int checkboxItemId) {
            String[] projection = {"ID"};
            int selectionId = 0;
            String selection = "(RecordedActivityId == ? AND TemplateCheckboxItemId == ?)";

            String[] selectionArgs = {
                    String.valueOf(recordedActivityId),
                    String.valueOf(checkboxItemId)
            };

            final Uri uri = JhaRecordedHazardsCheckboxItemColumns.uri;
            Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, null);

            if (cursor != null) {
                if (cursor.moveToFirst())
                    selectionId = cursor.getInt(cursor.getColumnIndex("ID"));

                cursor.close();
            }

            return selectionId;
        }

        @Override
        public void bindChildView(View view, Context context, Cursor cursor, boolean isLastChild) {
            final TextView textView = view.findViewById(R.id.tv_hazard_item_category);
            final CheckBox checkBox = view.findViewById(R.id.cb_hazard_item_category);
            // Taps go to the row's click listener, so the checkbox only displays the state.
            checkBox.setClickable(false);

            if (fragment.filterChecked) {
                // Recorded_Name comes from the filtered child cursor, not from the template item
                // columns.
                String itemRecordedName = cursor.getString(cursor.getColumnIndex("Recorded_Name"));
                textView.setText(itemRecordedName);
                checkBox.setChecked(true); //Since this is a filtered JHA, all items are checked
                view.setOnClickListener(null); //Filtered list can't be clicked
            } else {
                final String name = cursor.getString(cursor.getColumnIndex("Name"));
                final int checkboxItemId = cursor.getInt(cursor.getColumnIndex("ID"));
                // One database lookup per bind, so the checkmark follows what is stored rather
                // than the recycled view's earlier state.
                checkBox.setChecked(findSelectionId(checkboxItemId) != 0);
                textView.setText(name);

                // A new listener is set on every bind, replacing the one a recycled view held, so
                // it always captures this row's name and item id.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Decides from what the checkbox shows. The box is flipped first and the
                        // row is then deleted or inserted.
                        boolean isChecked = checkBox.isChecked();

                        if (isChecked) {
                            checkBox.setChecked(false);
                            // The recorded row's ID is looked up at tap time because the insert's
                            // new ID is not kept.
                            String[] selectionArgs = {
                                    String.valueOf(findSelectionId(checkboxItemId))
                            };

                            resolver.delete(JhaRecordedHazardsCheckboxItemColumns.uri,
                                    "(ID == ?)", selectionArgs);
                        } else {
                            checkBox.setChecked(true);
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("Name", name);
                            contentValues.put("RecordedActivityId", recordedActivityId);
                            // These three values are what findSelectionId later matches on, via
                            // activity id and template item id.
                            contentValues.put("TemplateCheckboxItemId", checkboxItemId);

                            resolver.insert(JhaRecordedHazardsCheckboxItemColumns.uri, contentValues);
                        }
                    }
                });
            }
        }

        @Override
        public void bindGroupView(View view, Context context, Cursor cursor, boolean isExpanded) {
            TextView textView = view.findViewById(R.id.tv_hazard_category_name);
            // Category_Name is the alias used by both group queries and by the filter provider.
            String categoryName = cursor.getString(cursor.getColumnIndex("Category_Name"));
            textView.setText(categoryName);
        }

        @Override
        public Cursor getChildrenCursor(Cursor groupCursor) {
            final HazardsJhaFragment fragment = this.fragment;
            final int groupId;
            // Filtered group cursors carry the category id as Category_ID; template group cursors
            // are read through the _id column.
            if (fragment.filterChecked) {
                groupId = groupCursor.getInt(groupCursor.getColumnIndex("Category_ID"));
            } else {
                groupId = groupCursor.getInt(groupCursor.getColumnIndex(BaseColumns._ID));
            }

            // Recorded before the loader starts so its result can be routed to this position; a
            // later request for the same category overwrites it.
            groupPositions.put(groupId, groupCursor.getPosition());

            Bundle bundle = new Bundle();
            // An empty or null constraint leaves the key out, and onCreateLoader then falls back
            // to "".
            if (constraint != null && !constraint.isEmpty())
                bundle.putString("constraintBundleKey", constraint);

            // Only a fragment attached to its activity has a usable LoaderManager. restartLoader
            // (not initLoader) rebuilds the query, so a new constraint or mode takes effect.
            if (fragment.isAdded())
                fragment.getLoaderManager().restartLoader(groupId, bundle, fragment);

            return null;
        }

        @Override
        public View newChildView(Context context, Cursor cursor, boolean isLastChild,
                                    ViewGroup parent) {
            return inflater.inflate(R.layout.hazard_item_category_row, parent, false);
        }

        @Override
        public View newGroupView(Context context, Cursor cursor, boolean isExpanded,
                                    ViewGroup parent) {
            return inflater.inflate(R.layout.hazard_category_group_row, parent, false);
        }
    }

    /**
     * loader.getId() is compared with CHECKBOX_GROUP_ID and used as the groupPositions key. The matching
     * group or children cursor is dropped, and a NullPointerException from the adapter is logged,
     * not rethrown.
     */
    @Override
    public void onLoaderReset(Loader loader) {
        if (loader.getId() == CHECKBOX_GROUP_ID)
            adapter.setGroupCursor(null);
        else
            try {
                // SparseIntArray.get returns 0 for a missing key, so an id never recorded maps to
                // group 0.
                adapter.setChildrenCursor(
                        adapter.groupPositions.get(loader.getId()), null);
            } catch (NullPointerException e) {
                Log.w(TAG, "Adapter expired : " + e.getMessage());
            }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super so businessUnitSource is set before onCreate.
        DependencyInjector.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Restores the filter mode and search text under the same keys onSaveInstanceState writes.
        if (savedInstanceState != null) {
            filterChecked = savedInstanceState.getBoolean("filterStateKey");
            filterQuery = savedInstanceState.getString("constraintBundleKey", "");
        }

        // The arguments must hold this Uri. parseId takes its last path segment, so ".../17" gives
        // activity id 17.
        Uri recordedActivityUri = getArguments().getParcelable("jhaRecordedActivityUri");

        recordedActivityId = ContentUris.parseId(recordedActivityUri);
        activity = getActivity();
        // The business unit is read once here and stays fixed in the adapter; the group loader
        // reads it again on each load.
        adapter = new CheckboxTreeAdapter(activity, this, recordedActivityId,
                businessUnitSource.getConfigStore().getCurrentBusinessUnitFor(getActivity()));

        host = this;
        Loader requiredLoader = host.getLoaderManager().getLoader(CHECKBOX_GROUP_ID);

        //Check if the loader is initialized and not in its previous onReset state
        boolean initialized =
                requiredLoader != null && !requiredLoader.isReset();

        // An existing, live loader is restarted so it is rebuilt from the restored filterChecked;
        // initLoader would keep its old query.
        if (initialized)
            host.getLoaderManager().restartLoader(CHECKBOX_GROUP_ID, null, this);
        else
            host.getLoaderManager().initLoader(CHECKBOX_GROUP_ID, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader loader;
        String constraint = "";

        if (args != null) {
            constraint = args.getString("constraintBundleKey", "");
        }

        if (id == CHECKBOX_GROUP_ID) {
            long businessUnitId = businessUnitSource.getConfigStore().getCurrentBusinessUnitFor(getActivity());

            if (filterChecked) {
                // Only categories that have items for this business unit and activity.
                loader = new CursorLoader(activity,
                        JhaRecordedHazardsCheckboxCategoryJoinGroupByColumns.uri,
                        new String[]{"JHATemplateHazardsCheckboxCategory.ID AS Category_ID",
                                "JHATemplateHazardsCheckboxCategory.Name AS Category_Name"},
                        "(BusinessUnitId = ? AND " +
                                "RecordedActivityId = ? AND " +
                                "Category_ID = " +
                                "(SELECT TemplateCategoryId FROM " +
                                "JHATemplateHazardsCheckboxItem WHERE " +
                                "TemplateCategoryId = Category_ID))",
                        new String[]{String.valueOf(businessUnitId), String.valueOf(recordedActivityId)},
                        null);
            } else {
                // Template categories for the business unit, in SortOrder.
                loader = new CursorLoader(activity,
                        JhaTemplateHazardCheckboxCategoryColumns.uri,
                        new String[]{"SortOrder", "JHATemplateHazardsCheckboxCategory.ID AS Category_ID",
                                "JHATemplateHazardsCheckboxCategory.Name AS Category_Name"},
                        "(BusinessUnitId = ? AND " +
                                "ID = " +
                                "( SELECT TemplateCategoryId FROM " +
                                "JHATemplateHazardsCheckboxItem WHERE " +
                                "TemplateCategoryId = Category_ID))",
                        new String[]{String.valueOf(businessUnitId)},
                        "SortOrder ASC");
            }
        } else {//Get its child items
            if (filterChecked) {
                // Recorded items of category id for this activity, ordered by Item_Order. The
                // closing parenthesis is appended in both branches so the selection stays
                // balanced.
                loader = new CursorLoader(activity,
                        JhaRecordedHazardsCheckboxCategoryJoinColumns.uri,
                        JhaRecordedHazardsCheckboxColumns.projection,
                        "(Category_ID = ? AND RecordedActivityId = ?" +
                                (!constraint.isEmpty() ? " AND Recorded_Name LIKE ? COLLATE NOCASE)"
                                        : ")"),
                        !constraint.isEmpty()
                                ? new String[]{String.valueOf(id), String.valueOf(recordedActivityId), "%" + constraint + "%"}
                                : new String[]{String.valueOf(id), String.valueOf(recordedActivityId)},
                        "Item_Order ASC");
            } else {
                // A null projection returns every column, including the Name and ID that
                // bindChildView reads.
                loader = new CursorLoader(activity,
                        JhaTemplateHazardCheckboxItemColumns.uri,
                        null,
                        "(TemplateCategoryId = ?" +
                                (!constraint.isEmpty() ? " AND Name LIKE ? COLLATE NOCASE)"
                                        : ")"),
                        !constraint.isEmpty()
                                ? new String[]{String.valueOf(id), "%" + constraint + "%"}
                                : new String[]{String.valueOf(id)},
                        null);
            }
        }
        return loader;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Wires the search box to queryListener, sets the filter icon from the current mode, and
        // puts back any restored search text.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.hazard_list, menu);

        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.jha_menu_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        searchView.setOnQueryTextListener(queryListener);

        MenuItem filterMenuItem = menu.findItem(R.id.hazard_menu_filter);
        if (filterChecked)
            filterMenuItem.setIcon(R.drawable.yahoo_menu_card_ic_check);
        else
            filterMenuItem.setIcon(R.drawable.yahoo_menu_card_ic_cross);

        // setQuery with submit true re-runs the search, so a restored query filters the list again
        // after recreation.
        if (!filterQuery.isEmpty()) {
            menu.findItem(R.id.jha_menu_search).expandActionView();
            searchView.setQuery(filterQuery, true);
            searchView.setIconified(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hazards_list, container, false);
        expandableList = view.findViewById(R.id.el_hazards);
        View empty = view.findViewById(R.id.tv_empty_list_text);
        // The empty view is shown while the adapter has no groups.
        expandableList.setEmptyView(empty);
        expandableList.setAdapter(adapter);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // The search item is handled by its action view, so the click is only consumed here.
        if (id == R.id.jha_menu_search) {
            return true;
        }

        else if (id == R.id.hazard_menu_filter) {
            filterChecked = !filterChecked;

            // The old group loader is dropped so the restart builds a new one whose query uses the
            // toggled flag.
            host.getLoaderManager().destroyLoader(CHECKBOX_GROUP_ID);
            host.getLoaderManager().restartLoader(CHECKBOX_GROUP_ID, null, this);

            if (filterChecked)
                item.setIcon(R.drawable.yahoo_menu_card_ic_check);
            else
                item.setIcon(R.drawable.yahoo_menu_card_ic_cross);

            // Rebinds visible rows so children switch between the recorded and template display at
            // once.
            adapter.notifyDataSetChanged();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Keys match those read back in onCreate.
        bundle.putBoolean("filterStateKey", filterChecked);
        bundle.putString("constraintBundleKey", filterQuery);
    }

    /**
     * Both callbacks store the text in the adapter for child loaders and run the adapter's Filter,
     * which calls the filter provider's runQuery to replace the group cursor. Only text changes
     * update filterQuery. Returning false leaves the SearchView's default handling in place.
     */
    public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            adapter.constraint = s;
            adapter.setFilterQueryProvider(adapter.filterProvider);
            adapter.getFilter().filter(s, new HazardsFilterCompleteListener(adapter));

            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            filterQuery = s;
            adapter.constraint = s;
            adapter.setFilterQueryProvider(adapter.filterProvider);
            adapter.getFilter().filter(s, new HazardsFilterCompleteListener(adapter));

            return false;
        }
    };

    /**
     * Group results replace the category cursor. Item results go to the group recorded for the
     * loader.getId() key, and a closed cursor is ignored.
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        if (loader.getId() == CHECKBOX_GROUP_ID) {
            // Load hazard category list
            adapter.setGroupCursor(cursor);
        } else {
            // Load checkbox item list
            if (!cursor.isClosed()) {
                int groupPosition = adapter.groupPositions.get(loader.getId());
                try {
                    adapter.setChildrenCursor(groupPosition, cursor);
                } catch (NullPointerException ne) {
                    Log.w(TAG, "Adapter expired : " + ne.getMessage());
                }
            }
        }
        // Every load, group or child, expands all groups, so each category shows its items without
        // a tap.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableList.expandGroup(i);
        }
    }

}
