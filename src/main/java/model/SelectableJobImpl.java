/*
 * Makes SelectableJob constructible. The constructor hands each value to SelectableJob's
 * constructor in the same order: id, code, description, recentlySelected and seven unsent counts.
 */
package model;

import com.solbetor.hcssmobile.dialogs.SelectableJob;

/**
 * A job row of the job selection list.
 */
public final class SelectableJobImpl extends SelectableJob {

    public SelectableJobImpl(long id, String code, String description, int recentlySelected,
                             int unsentCyroLiaCount, int unsentDiaryCount, int unsentPhotoCount,
                             int unsentMeetingsCount, int unsentInspectionsCount,
                             int unsentMaterialsCount, int unsentJhaCount) {
        super(id, code, description, recentlySelected, unsentCyroLiaCount, unsentDiaryCount,
                unsentPhotoCount, unsentMeetingsCount, unsentInspectionsCount, unsentMaterialsCount,
                unsentJhaCount);
    }
}
