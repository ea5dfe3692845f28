/*
 * Shows the quantities of one time card as swipeable pages, one page per quantity, with a tab
 * strip and toolbar above them. onCreate reads the time card, business unit, starting page and
 * starting tab from the intent or saved state. It builds the pager adapter and starts a cursor
 * loader for that time card. When the cursor arrives, the adapter turns each row into a
 * QuantityItem and refreshes the pager if the set or order of quantity ids changed. The activity
 * then jumps once to the requested page, and the adapter opens the requested tab on that page's
 * first creation only.
 */
package com.solbetor.hcssmobile.ixnotia;

import androidx.viewbinding.ViewBindings;

import injection.DependencyInjector;

import app.data.AccountStoreProvider;
import app.listeners3.ExtendedTimeCardItem;
import app.ui.binding.IconLabelBinding2;

import androidx.core.content.res.ResourcesCompat;

import androidx.recyclerview.widget.ListUpdateCallback;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import androidx.loader.app.LoaderManager;

import app.args.ArgsBundles;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager.widget.ViewPager;

import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;
import com.solbetor.hcssmobile.utility.BaseActivity;
import com.solbetor.hcssmobile.views.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import com.solbetor.hcssmobile.R;

/**
 * Activity that displays a slider view of quantities on a time card
 * allowing the user to switch between them quickly.
 */
public class QuantityActivity extends BaseActivity implements LoaderManager.LoaderCallbacks {

    /**
     * Holds the pager (containerView), tab strip (iconView) and toolbar (labelView), which are
     * cast back to those types wherever they are used.
     */
    public IconLabelBinding2 binding;
    /**
     * Created in onCreate and fed by onLoadFinished and onLoaderReset.
     */
    public QuantityPagerAdapter pagerAdapter;
    /**
     * Page to jump to when the first cursor arrives; onLoadFinished resets it to 0 after using it.
     */
    public int selectedSlot;

    public interface QuantityProjection{
        /**
         * The aliases here are the exact column names setCursor looks up with
         * getColumnIndexOrThrow, so renaming one without the other makes loading throw.
         */
        String[] COLUMNS = {
                "ixnotia_quantity._id AS quantity_id",
                "ixnotia_quantity.cost_code_id AS cost_code_id",
                "CostCode.JobID AS job_id",
                "CostCode.Code AS cost_code_code",
                "CostCode.Description AS cost_code_description",
                "date",
                "Job.Code AS job_code",
                "Job.Description AS job_description"
        };
    }

    public AccountStoreProvider accountStoreProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before anything else so accountStoreProvider is set before onCreate reads the
        // config and heavy job stores below.
        DependencyInjector.get(this).inject(this);
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131623969, null, false);

        // Bind the layout's required views, reporting the first one that is missing
        int missingId = 2131428113;
        ViewPager containerView = (ViewPager) ViewBindings.findChildViewById(root, R.id.quantity_pager);
        if (containerView != null) {
            missingId = 2131428124;
            SlidingTabLayout iconView = (SlidingTabLayout) ViewBindings.findChildViewById(root, R.id.quantity_tabs);
            if (iconView != null) {
                missingId = 2131428134;
                Toolbar labelView = (Toolbar) ViewBindings.findChildViewById(root, R.id.quantity_toolbar);
                if (labelView != null) {
                    LinearLayout layout = (LinearLayout) root;
                    binding = new IconLabelBinding2(layout, containerView, iconView, labelView, 0);
                    setContentView(layout);
                    setSupportActionBar((Toolbar) binding.labelView);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    // -1 when the intent carries no time card; it is passed on unchanged to the
                    // loader and every page.
                    long timeCardId = getIntent().getLongExtra("time_card_id", -1);
                    // The intent's business unit wins; otherwise the current business unit from
                    // the config store is used.
                    long businessUnitId = getIntent().getLongExtra("business_unit_id", accountStoreProvider.getConfigStore().getCurrentBusinessUnitFor(this));

                    QuantityFragment.Tab tab = QuantityFragment.Tab.QUANTITY_TAB;

                    // Only a fresh start honours the intent's slot and tab. After a restore, the
                    // saved page index is used and the tab stays QUANTITY_TAB.
                    if (savedInstanceState == null || savedInstanceState.isEmpty()) {
                        selectedSlot = getIntent().getIntExtra("selected_slot", 0);
                        // The extra is used as an index into Tab.values(), so a value outside the
                        // enum's range throws here.
                        tab = QuantityFragment.Tab.values()[getIntent().getIntExtra("tab_selection", tab.ordinal())];
                    }
                    else {
                        selectedSlot = savedInstanceState.getInt(STATE_SELECTED_SLOT);
                    }

                    // Read once here; the adapter applies it to every cursor it receives.
                    boolean reverseOrder = accountStoreProvider.getHeavyJobStore().shouldReverseOrder();

                    pagerAdapter = new QuantityPagerAdapter(getSupportFragmentManager(), timeCardId, businessUnitId, selectedSlot, tab, reverseOrder);
                    ((ViewPager) binding.containerView).setAdapter(pagerAdapter);

                    // Give the TabLayout the ViewPager
                    ((SlidingTabLayout) binding.iconView).setViewPager((ViewPager) binding.containerView);

                    //Assign colours to tabs
                    ((SlidingTabLayout) binding.iconView).setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.tab_strip_background, null));
                    ((SlidingTabLayout) binding.iconView).setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
                        @Override
                        public int getIndicatorColor(int position) {
                            return ResourcesCompat.getColor(getResources(), R.color.kiwi_500, null);
                        }

                        @Override
                        public int getDividerColor() {
                            return ResourcesCompat.getColor(getResources(), R.color.accent, null);
                        }
                    });

                    Bundle args = new Bundle();
                    args.putLong("extra_time_card_id", timeCardId);
                    // Loader id 1 with the time card id in args; onCreateLoader reads the id back
                    // under the same key.
                    getSupportLoaderManager().initLoader(1, args, this);
                    return;
                }
            }
        }
        // missingId names the first view in pager, tabs, toolbar order that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Falls back to 0 if the key is absent, but onCreate always puts it.
        long timeCardId = args.getLong("extra_time_card_id");
        String selection = "time_card_id=?";
        // Bound as an argument rather than joined into the selection string; rows come back
        // ordered by their position column.
        String[] selectionArgs = new String[]{String.valueOf(timeCardId)};
        String sortOrder = "position";
        return new CursorLoader(
                this,
                CyroLiaContract.TimeCardQuantityUris.timeCardQuantityCostCodeTimeCardUri,
                QuantityProjection.COLUMNS,
                selection,
                selectionArgs,
                sortOrder);
    }

    private static final String STATE_SELECTED_SLOT = "selected_slot";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the page actually showing, which onCreate reads back into selectedSlot after
        // recreation.
        outState.putInt(STATE_SELECTED_SLOT, ((ViewPager) binding.containerView).getCurrentItem());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Tells ContentResolver observers of the quantity URI that its data may have changed
        // whenever this screen stops.
        getContentResolver().notifyChange(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        pagerAdapter.setCursor(cursor);
        // Slot 0 needs no jump because the pager already starts there. Clearing it afterwards
        // keeps later reloads from pulling the user back to the first requested page.
        if (selectedSlot != 0) {
            ((ViewPager) binding.containerView).setCurrentItem(selectedSlot);
            selectedSlot = 0;
        }
        // Give the TabLayout the ViewPager
        ((SlidingTabLayout) binding.iconView).setViewPager((ViewPager) binding.containerView);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Empties the item list, so the diff against the old list reports removals and the pager
        // clears.
        pagerAdapter.setCursor(null);
    }

    /**
     * Read-only view of one cursor row; setCursor fills it with ExtendedTimeCardItem instances.
     */
    public static abstract class QuantityItem {
        public abstract long getQuantityId();

        public abstract long getCostCodeId();

        public abstract long getJobId();

        public abstract String getDate();

        public abstract String getCostCodeCode();

        public abstract String getCostCodeDescription();

        public abstract String getJobCode();

        public abstract String getJobDescription();
    }

    public static final class QuantityPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Not final because getItem resets it to QUANTITY_TAB after the selected page is first
         * built.
         */
        public QuantityFragment.Tab selectedTab;

        public final boolean reverseOrder;
        public final long timeCardId;
        public final long businessUnitId;
        public final int selectedPosition;
        /**
         * Null until the first setCursor call, which getCount treats as zero pages.
         */
        public ArrayList<QuantityItem> items;

        public QuantityPagerAdapter(FragmentManager fm, long timeCardId, long businessUnitId, int selectedPosition, QuantityFragment.Tab selectedTab, boolean reverseOrder) {
            super(fm, 0);
            this.timeCardId = timeCardId;
            this.businessUnitId = businessUnitId;
            this.selectedPosition = selectedPosition;
            this.selectedTab = selectedTab;
            this.reverseOrder = reverseOrder;
        }

        @Override
        public Fragment getItem(int position) {
            QuantityItem item = items.get(position);

            // For example, with selectedPosition 2 and the requested tab, page 2 opens on that
            // tab. Every other page, and page 2 when rebuilt later, opens on QUANTITY_TAB.
            QuantityFragment.Tab tab = (position == selectedPosition) ? selectedTab : QuantityFragment.Tab.QUANTITY_TAB ;
            if (position == selectedPosition) {
                // only the first creation of the selected page opens the requested tab
                selectedTab = QuantityFragment.Tab.QUANTITY_TAB;
            }

            Fragment fragment = new QuantityFragment();
            // Each page gets its own copy of the identifiers it needs, with the time card and
            // business unit shared by all pages.
            Bundle args = ArgsBundles.withLong(item.getQuantityId(), "args_quantity_id");
            args.putLong("args_time_card_id", timeCardId);
            args.putLong("args_cost_code_id", item.getCostCodeId());
            args.putLong("args_business_unit_id", businessUnitId);
            args.putLong("args_job_id", item.getJobId());
            args.putString("args_date", item.getDate());
            args.putInt("args_tab_selection", tab.ordinal());
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return (items == null) ? 0 : items.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            QuantityItem item = items.get(position);
            // Two-line title, for example job "Main St" code "J1" and cost code "Paving" code
            // "100" gives "Main St - J1" over "Paving - 100".
            return String.format(Locale.getDefault(), "%1$s - %2$s\n%3$s - %4$s", item.getJobDescription(), item.getJobCode(), item.getCostCodeDescription(), item.getCostCodeCode());
        }

        public void setCursor(Cursor data) {
            final ArrayList<QuantityItem> oldItems = items;
            ArrayList<QuantityItem> newItems = new ArrayList<QuantityItem>();
            if (data != null) {
                // Rewinds first so a cursor whose position was already moved still yields every
                // row.
                data.moveToPosition(-1);
                while (data.moveToNext()) {
                    long quantityId = data.getLong(data.getColumnIndexOrThrow("quantity_id"));
                    long costCodeId = data.getLong(data.getColumnIndexOrThrow("cost_code_id"));
                    long jobId = data.getLong(data.getColumnIndexOrThrow("job_id"));
                    String costCodeCode = data.getString(data.getColumnIndexOrThrow("cost_code_code"));
                    String costCodeDescription = data.getString(data.getColumnIndexOrThrow("cost_code_description"));
                    String date = data.getString(data.getColumnIndexOrThrow("date"));
                    String jobCode = data.getString(data.getColumnIndexOrThrow("job_code"));
                    String jobDescription = data.getString(data.getColumnIndexOrThrow("job_description"));

                    QuantityItem quantityItem = new ExtendedTimeCardItem(quantityId, costCodeId, jobId, costCodeCode, costCodeDescription, date, jobCode, jobDescription);
                    newItems.add(quantityItem);
                }
            }
            // items and newItems are the same list, so the reverse below applies to items. The
            // diff's new list is therefore in the order the pager shows.
            items = newItems;

            if (reverseOrder) Collections.reverse(newItems);

            // The first cursor has nothing to compare with, so the pager just refreshes.
            if (oldItems == null) {
                notifyDataSetChanged();
                return;
            }
            // Compare the old and new quantities by id and refresh the pager on any structural change
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldItems.size();
                }

                @Override
                public int getNewListSize() {
                    return items.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Identity is the quantity id only, for example old [5, 7] and new [5, 7, 9]
                    // reports one insert at position 2.
                    return oldItems.get(oldItemPosition).getQuantityId() == items.get(newItemPosition).getQuantityId();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // Contents count as equal whenever ids match, so onChanged is never reached.
                    // Rows whose ids and order are unchanged do not refresh the pager even if
                    // their job or cost code text changed.
                    return areItemsTheSame(oldItemPosition, newItemPosition);
                }
            }).dispatchUpdatesTo(new ListUpdateCallback() {
                @Override
                public void onChanged(int position, int count, Object payload) {
                }

                @Override
                public void onInserted(int position, int count) {
                    // Any insert, removal or move rebuilds the whole pager rather than the
                    // affected positions.
                    notifyDataSetChanged();
                }

                @Override
                public void onRemoved(int position, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    notifyDataSetChanged();
                }
            });
        }
    }
}
