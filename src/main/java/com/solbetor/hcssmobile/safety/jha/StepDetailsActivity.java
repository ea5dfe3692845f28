/*
 * Shows the recorded steps of one JHA as tabbed ViewPager pages, one StepDetailsFragment per step,
 * with a FAB that opens a sheet for adding a step or a detail entry. onCreate binds the views,
 * takes the JHA URI and starting page from the intent, and builds the pager adapter from the
 * provider. When a fragment edits a step name, it calls back into onStepNameChanged, which updates
 * the tab title and writes the name to the step row. The list and grid menu items store a Format
 * value on the JHA row and show or hide the RAC view in each visible row. A single content
 * observer is registered in onStart and removed in onStop.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.GroupBinding;
import app.jha.JhaSentStatusObserver;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.provider.HdmContract;
import com.solbetor.hcssmobile.utility.BaseActivity;

public class StepDetailsActivity extends BaseActivity implements StepDetailsFragment.OnStepNameChangedListener
{
    /**
     * Replaced by addStep, so other code must read this field each time rather than keep an
     * earlier adapter.
     */
    public StepDetailsPagerAdapter pagerAdapter;
    /**
     * Taken from the intent data; its trailing numeric segment is used as the JHA ID for the
     * observer and by the pager adapter.
     */
    public Uri jhaUri;

    /**
     * Built in onCreate with firstView as the FAB, secondView the overlay, thirdView the tabs,
     * fourthView the toolbar and fifthView the pager; every cast in this class depends on that
     * order.
     */
    public GroupBinding binding;
    
    @Override
    public void onStepNameChanged(Uri stepUri, long stepId, String newName)
    {

        // Finds the pager position whose mapped step ID matches, by a linear scan of the map's
        // values; the step must already be in the map, because a missing ID gives -1.
        int pagerPosition = pagerAdapter.positionToStepId.indexOfValue((int) stepId);

        // Updating the adapter's title list is what makes getPageTitle return the new name after
        // the refresh below.
        pagerAdapter.stepTitles.set(pagerPosition, newName);
        // Tabs may not yet exist for this position, so the tab text is set only when the index is
        // within the current tab count.
        if (pagerPosition < ((TabLayout) binding.thirdView).getTabCount())
        {
            TabLayout.Tab stepTab = ((TabLayout) binding.thirdView).getTabAt(pagerPosition);
            if (stepTab != null) stepTab.setText(newName);
        }
        
        pagerAdapter.notifyDataSetChanged();
        
        ContentValues values = new ContentValues();
        values.put("Name", newName);

        // Writes the name straight to the step row, so each accepted keystroke in the name field
        // causes one provider update.
        this.getContentResolver().update(stepUri, values, null, null);
    }

    /**
     * One observer instance is registered for three URIs in onStart, so a change to any of them
     * reaches the same handler.
     */
    public JhaSentStatusObserver stepObserver;
    
    @Override
    public void onCreate(Bundle savedInstanceBundle)
    {
        super.onCreate(savedInstanceBundle);

        View root = getLayoutInflater().inflate(R.layout.activity_step_details, null, false);

        // binds the layout's views, failing on the first one that is missing
        int missingId = R.id.app_bar;
        // missingId is set before each lookup, so if a lookup fails the exception at the end names
        // the first view that is absent.
        if ((AppBarLayout) ViewBindings.findChildViewById(root, R.id.app_bar) != null)
        {
            missingId = R.id.fab;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.fab);
            if (fab != null)
            {
                missingId = R.id.overlay;
                View overlay = ViewBindings.findChildViewById(root, R.id.overlay);
                if (overlay != null)
                {
                    missingId = R.id.fab_sheet;
                    if ((CircularRevealFrameLayout) ViewBindings.findChildViewById(root, R.id.fab_sheet) != null)
                    {
                        missingId = R.id.tabs;
                        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(root, R.id.tabs);
                        if (tabs != null)
                        {
                            missingId = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                            if (toolbar != null)
                            {
                                missingId = R.id.viewpager;
                                ViewPager pager = (ViewPager) ViewBindings.findChildViewById(root, R.id.viewpager);
                                if (pager != null)
                                {
                                    CoordinatorLayout rootLayout = (CoordinatorLayout) root;
                                    // The argument order fixes which view becomes firstView
                                    // through fifthView.
                                    binding = new GroupBinding(rootLayout, fab, overlay, tabs, toolbar, pager, 0);

                                    setContentView(rootLayout);

                                    Intent intent = this.getIntent();

                                    jhaUri = intent.getData();
                                    // A missing extra falls back to 0, so the first step's tab
                                    // opens.
                                    long stepPosition = intent.getIntExtra("stepPositionKey", 0);

                                    // ContentUris.parseId requires jhaUri to end in a numeric ID.
                                    stepObserver = new JhaSentStatusObserver(new Handler(), ContentUris.parseId(jhaUri), this);

                                    // The toolbar must be installed as the action bar before
                                    // getSupportActionBar is called on the next line, or that call
                                    // returns null.
                                    setSupportActionBar((Toolbar) binding.fourthView);
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                    pagerAdapter = new StepDetailsPagerAdapter(getSupportFragmentManager(), this, jhaUri);

                                    ((ViewPager) binding.fifthView).setAdapter(pagerAdapter);
                                    ((ViewPager) binding.fifthView).setCurrentItem((int) stepPosition);

                                    ((TabLayout) binding.thirdView).setupWithViewPager((ViewPager) binding.fifthView);
                                    // Returning here is the only way around the exception below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // notifyForDescendants is true, so changes to any child URI of the JHA also fire.
        this.getContentResolver().registerContentObserver(jhaUri, true, stepObserver); // observes the JHA
        // Watches every step row in the table, not only the rows of this JHA.
        this.getContentResolver().registerContentObserver(HdmContract.JhaRecordedStepColumns.uri, true, stepObserver); // observes the steps
        this.getContentResolver().registerContentObserver(HdmContract.JhaRecordedStepDetailColumns.uri, true, stepObserver); // observes the step details
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // One unregister call removes the observer from all three URIs registered in onStart.
        this.getContentResolver().unregisterContentObserver(stepObserver);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        ContentValues updateEmployeeValues = new ContentValues();
        // Current time in whole seconds since the epoch, narrowed to int.
        int newDate = (int) (System.currentTimeMillis()/1000);
        updateEmployeeValues.put("Date", newDate);

        // The baseline is 1, counting only Date, so the write below happens only when a branch
        // adds Format; for example, choosing grid makes the size 2 and the JHA row gets both Date
        // and Format 1.
        int desiredColumns = updateEmployeeValues.size();
        
        int itemId = item.getItemId();
        
        if (itemId == R.id.list)
        {
            if (!item.isChecked()) item.setChecked(true);
            updateEmployeeValues.put("Format", 0);
        }
        else if (itemId == R.id.grid)
        {
            if (!item.isChecked()) item.setChecked(true);
            updateEmployeeValues.put("Format", 1);
        }
        else if (itemId == android.R.id.home)
        {
            // Returns before any provider write, so going up does not touch Date.
            this.onBackPressed();
            return true;
        } 

        if (updateEmployeeValues.size() > desiredColumns)
        {
            this.getContentResolver().update(jhaUri, updateEmployeeValues, null, null);
        }

        // If the format has changed, toggle RAC view visibility

        ViewPager viewPager = (ViewPager) binding.fifthView;
        RecyclerView recyclerView = viewPager.findViewById(R.id.recyclerView);
        
        if (updateEmployeeValues.containsKey("Format"))
        {
            // Format 0 (list) hides the RAC views and any other value shows them.
            int desiredVisibility = updateEmployeeValues.getAsInteger("Format") == 0 ? View.GONE : View.VISIBLE;

            // Reaches only the page views and rows attached right now; pages or rows bound later
            // read Format themselves in StepDetailsAdapter.onBindViewHolder.
            for (int pagerPos = 0; pagerPos < viewPager.getChildCount(); pagerPos++)
            {
                View pageView = viewPager.getChildAt(pagerPos);
                RecyclerView page = pageView.findViewById(R.id.recyclerView); 
                if (page != null)
                {
                    for (int rowPos = 0; rowPos < page.getChildCount(); rowPos++)
                    {
                        View row = page.getChildAt(rowPos);
                        View racView = row.findViewById(R.id.rac);
                        if (racView != null) racView.setVisibility(desiredVisibility);
                    }
                }
            }

            return super.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Projection for onCreateOptionsMenu, which reads Format at column index 0.
     */
    public interface FormatColumns
    {
        String[] columns = new String[] {
                "Format"
        };
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Expects the JHA row to exist; moveToNext moves onto its first and only row.
        Cursor ourJha = this.getContentResolver().query(jhaUri, FormatColumns.columns, null, null, null);
        ourJha.moveToNext();
        int currentFormat = ourJha.getInt(0);
        ourJha.close();

        this.getMenuInflater().inflate(R.menu.step_format_menu, menu);

        if (menu.findItem(R.id.list) != null)
        {
            // Any nonzero Format checks grid, and 0 checks list.
            menu.findItem(currentFormat != 0 ? R.id.grid : R.id.list).setChecked(true);
        }
            
        return super.onCreateOptionsMenu(menu);
    }
    
    public void addStepDetails(View view) // FAB FUNCTION, ADDS A NOTE TO CURRENT VIEWPAGER STEP
    {
        int currentStep = ((ViewPager) binding.fifthView).getCurrentItem();

        // The current page is mapped to its recorded step ID through the adapter's position map.
        int recordedStepId = pagerAdapter.positionToStepId.get(currentStep);

        Uri stepDetailUri = HdmContract.JhaRecordedStepDetailColumns.uri;
        Cursor currentEntries = this.getContentResolver().query(stepDetailUri, new String[]{ StepDetailsFragment.StepColumns.Id }, StepDetailsFragment.StepColumns.RecordedStepId + " = ?", new String[] { String.valueOf(recordedStepId)}, null);
        // The number of details already on the step becomes the new SortOrder; with rows ordered
        // 0, 1 and 2, the new note gets 3 and sorts last.
        int nextOrderNumber = (int) currentEntries.getCount();
        currentEntries.close();
        
        ContentValues newNote = new ContentValues();
        newNote.put(StepDetailsFragment.StepColumns.RecordedStepId, recordedStepId);
        newNote.put(StepDetailsFragment.StepColumns.SortOrder, nextOrderNumber);
        
        this.getContentResolver().insert(stepDetailUri, newNote);
        // Closes the FAB sheet once the note has been inserted.
        hideOverlay(view);
    }
    
    public void addStep(View view)  // FAB FUNCTION, ADDS A STEP THEN MOVES TO IT
    {
        // A new step takes its name from the lorem_ipsum string resource.
        String randomStepName = this.getString(R.string.lorem_ipsum);

        int currentStep = ((ViewPager) binding.fifthView).getCurrentItem();
        long jhaId = ContentUris.parseId(jhaUri);
        // The new step goes directly after the current page, which assumes that pager positions
        // equal SortOrder values.
        int newSortOrder = currentStep + 1;

        // Update existing sort orders
        Uri uri = HdmContract.JhaRecordedStepColumns.uri;
        // Selects every step of this JHA from the insertion point onward, so each one can be
        // pushed back by one.
        String query = "SortOrder >= ? AND RecordedActivityId = ?";
        // The loop below reads column 0 as the step ID and column 2 as SortOrder, so it depends on
        // the column order of StepListFragment.StepColumns.columns.
        Cursor existingSteps = this.getContentResolver().query(uri, StepListFragment.StepColumns.columns, query, new String[]{String.valueOf(newSortOrder), String.valueOf(jhaId)}, null);

        pagerAdapter.positionToStepId.delete(newSortOrder);

        if (existingSteps != null) {
            while (existingSteps.moveToNext()) {
                long stepId = existingSteps.getLong(0);
                // Each following step moves back one place; inserting after page 1 gives
                // newSortOrder 2, and steps with SortOrder 2 and 3 become 3 and 4.
                int currSortOrder = existingSteps.getInt(2) + 1;
                pagerAdapter.positionToStepId.put(currSortOrder, (int) stepId); // maps the shifted position to its step ID
                ContentValues values = new ContentValues();
                values.put("SortOrder", currSortOrder);
                this.getContentResolver().update(uri, values, "ID = " + stepId, null);
            }
            existingSteps.close();
        }

        ContentValues newStepValues = new ContentValues();
        newStepValues.put("Name", randomStepName);
        newStepValues.put("SortOrder", newSortOrder);
        newStepValues.put("RecordedActivityId", jhaId);

        // The insert returns a URI ending in the new row's ID, which links the first detail row
        // below.
        long newStepId = ContentUris.parseId(this.getContentResolver().insert(uri, newStepValues));

        Uri detailsUri = HdmContract.JhaRecordedStepDetailColumns.uri;
        ContentValues values = new ContentValues();
        values.put(StepDetailsFragment.StepColumns.RecordedStepId, newStepId);

        // Each new step starts with one detail row that holds only its RecordedStepId.
        this.getContentResolver().insert(detailsUri, values);

        // A fresh adapter re-queries the steps, so it picks up both the new row and the shifted
        // sort orders; setupWithViewPager then rebuilds the tabs from it.
        pagerAdapter = new StepDetailsPagerAdapter(getSupportFragmentManager(), this, jhaUri);

        ((ViewPager) binding.fifthView).setAdapter(pagerAdapter);
        ((TabLayout) binding.thirdView).setupWithViewPager((ViewPager) binding.fifthView);
        
        pagerAdapter.notifyDataSetChanged();
        ((ViewPager) binding.fifthView).setCurrentItem(newSortOrder);
        
        hideOverlay(view);
    }

    public void hideOverlay(View view) { // hides the overlay and collapses the sheet back into the FAB
        // Collapses only while the FAB is hidden, meaning the sheet is open.
        if (((FloatingActionButton) binding.firstView).getVisibility() != View.VISIBLE) {
            binding.secondView.setVisibility(View.GONE);
            ((FloatingActionButton) binding.firstView).setExpanded(false);
        }
    }

    public void showMaterialSheet(View view)
    { // shows the overlay and expands the FAB into its sheet
        // Expands only from the collapsed state, while the FAB is still visible.
        if (((FloatingActionButton) binding.firstView).getVisibility() == View.VISIBLE) {
            binding.secondView.setVisibility(View.VISIBLE);
            ((FloatingActionButton) binding.firstView).setExpanded(true);
        }
    }
}
