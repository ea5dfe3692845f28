/*
 * Runnable with two actions selected by type. One marks the current time card's warnings as active
 * in the provider; the other rebinds the photo detail holder to its selected photo.
 */
package app.listeners3;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

import app.model3.Photo;
import app.timecard.TimeCard2;
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;
import photo.detail.PhotoDetailViewHolder;

/**
 * type selects the target's class. 0 expects CyroLiaActivity and any other value
 * PhotoDetailViewHolder. A mismatched target throws ClassCastException.
 */
public final class TimeCardActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    public TimeCardActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0: {
                CyroLiaActivity activity = (CyroLiaActivity) this.target;
                // Updates only the current time card's row.
                Uri timeCardUri = ContentUris.withAppendedId(CyroLiaContract.TimeCardUris.timeCardUri, ((TimeCard2) MiscUtilsKt.extractValue(activity.getTimeCardData())).timeCardId());
                ContentValues values = new ContentValues();
                // Only warnings_active is written, and the update has no selection beyond the id
                // appended to the URI.
                values.put("warnings_active", Boolean.TRUE);
                activity.getResolver().update(timeCardUri, values, null, null);
                break;
            }
            default: {
                PhotoDetailViewHolder holder = (PhotoDetailViewHolder) this.target;
                Photo photo = holder.selectedPhoto;
                // With no selected photo nothing is rebound, and the view keeps its current
                // contents.
                if (photo != null) {
                    holder.bindPhoto(photo);
                }
                break;
            }
        }
    }
}
