package app.listeners3;

import app.events.TimeCardIdEvent;
import app.timecard.TimeCard2;
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

/**
 * Deletes the newest resource row for one employee on the current time card. It then posts a
 * TimeCardIdEvent for that card.
 */
public final class ResourceDeleteTask implements Runnable {
    public final CyroLiaActivity activity;
    public final long employeeId;

    public ResourceDeleteTask(CyroLiaActivity activity, long employeeId) {
        this.activity = activity;
        this.employeeId = employeeId;
    }

    @Override
    public final void run() {
        CyroLiaActivity activity = this.activity;
        String[] selectionArgs = new String[2];
        // The current time card must be non-null. Its id is matched against time_card_id.
        selectionArgs[0] = String.valueOf(((TimeCard2) activity.timeCardRepository.getCurrent().getValue()).timeCardId());
        selectionArgs[1] = String.valueOf(this.employeeId);
        // Removes the employee's most recently added resource row on this time card.
        activity.contentResolver.delete(CyroLiaContract.TimeCardResourceUris.timeCardResourceUri, "_id IN (SELECT _id FROM ixnotia_resource WHERE time_card_id=? AND employee_id=? ORDER BY _id DESC LIMIT 1)", selectionArgs);
        // The event is posted even when no row matched and nothing was deleted.
        activity.eventBus.post(new TimeCardIdEvent(((TimeCard2) activity.timeCardRepository.getCurrent().getValue()).timeCardId()));
    }
}
