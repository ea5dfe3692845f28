/*
 * Caches the CostSummary map keyed by ids that UnvalidatedCyroLiaInfo builds, so each instance
 * computes it at most once however many threads ask.
 */
package app.timecard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.timecard.TimeCardQuantityEntry.EntryIds;

public final class TimeCardEntryMap extends UnvalidatedCyroLiaInfo
{

    public TimeCardEntryMap(CyroLia timeCard, ArrayList timeCardQuantities, ArrayList timeCardResources, List entries, List noteIndices, List diaries, List jhas, List materials, List timeCardTemplates, List employees, List signatures, boolean isFirstJobSignedForWeek, List payAdjustmentValues)
    {
        super(timeCard, timeCardQuantities, timeCardResources, entries, noteIndices, diaries, jhas, materials, timeCardTemplates, employees, signatures, isFirstJobSignedForWeek, payAdjustmentValues);
    }

    @Override
    public final Map<EntryIds, CostSummary> indexByIds()
    {
        // Double-checked locking: the unlocked read skips the monitor once the map exists, and the
        // second check inside stops two threads from both building it. volatile makes the stored
        // map visible to every thread.
        if (entryMap == null)
        {
            synchronized(this)
            {
                if (entryMap == null)
                {
                    // The parent's result must be a HashMap, or this cast throws
                    // ClassCastException.
                    entryMap = (HashMap<EntryIds,CostSummary>)super.indexByIds();
                    if (entryMap == null)
                    {
                        throw new NullPointerException("entryMap() cannot return null");
                    }
                }
            }
        }

        return entryMap;
    }

    public transient volatile HashMap<EntryIds,CostSummary> entryMap;
}
