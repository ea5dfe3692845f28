/*
 * Supplies one StepDetailsFragment per step of a JHA, with the step list read once in the
 * constructor in SortOrder. Position i maps to the i-th step's ID in positionToStepId and its name
 * in stepTitles. Later changes to the steps appear only after these collections change followed by
 * notifyDataSetChanged, or after a new adapter is built.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.args.ArgsBundles;
import com.solbetor.hcssmobile.provider.HdmContract;

public class StepDetailsPagerAdapter extends FragmentStatePagerAdapter
{
    public final SparseIntArray positionToStepId;
    public final ArrayList stepTitles;

    public final Uri jhaUri;

    public StepDetailsPagerAdapter(FragmentManager fm, StepDetailsActivity activity, Uri jhaUri)
    {
        super(fm, 1); // only the current page is resumed
        positionToStepId = new SparseIntArray();
        stepTitles = new ArrayList();

        this.jhaUri = jhaUri;

        long jhaId = ContentUris.parseId(jhaUri);

        Cursor stepData = activity.getContentResolver().query(HdmContract.JhaRecordedStepColumns.uri, new String[]{"ID", "Name"}, "RecordedActivityId = ?", new String[] { String.valueOf(jhaId) }, "SortOrder ASC" );

        if (stepData != null)
        {
            while (stepData.moveToNext())
            {
                long stepId = stepData.getLong(stepData.getColumnIndex("ID"));
                String stepTitle = stepData.getString(stepData.getColumnIndex("Name"));

                // Using the current size as the key gives consecutive positions 0, 1, 2 and so on,
                // in query order.
                positionToStepId.put(positionToStepId.size(), (int) stepId);
                stepTitles.add( stepTitle);
            }
            stepData.close();
        }
    }

    @Override
    public Fragment getItem(int position)
    {
        // SparseIntArray.get returns 0 for a position that has no entry.
        long stepId = positionToStepId.get(position);

        StepDetailsFragment pager = new StepDetailsFragment();
        // The step ID and the JHA URI go into the keys that StepDetailsFragment.onCreate reads.
        Bundle bundle = ArgsBundles.withLong(stepId, "recordedStepId");
        bundle.putParcelable("recordedParentJhaId", jhaUri);
        pager.setArguments(bundle);

        return pager;
    }

    @Override
    public int getCount()
    {
        // The count comes from the titles, which grow in step with positionToStepId.
        return stepTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return (CharSequence) stepTitles.get(position);
    }
}
