package app.listeners3;

import app.model3.BusinessUnit;
import app.model3.Photo;
import app.timecard.TimeCard2;
import com.solbetor.hcssmobile.ixnotia.CyroLiaFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import photo.detail.PhotoDetailViewHolder;

/**
 * Runs off the main thread. Kind 0 expects a CyroLiaFragment: it loads the current business unit
 * and hands it, with the card's date, to VisibilityUpdater on the main thread. Kind 2 expects a
 * PhotoDetailViewHolder whose drawing was just cleared: it drops the photo's annotated copy and
 * rebinds the photo on the main thread.
 */
public final class BackgroundActionTask implements Runnable {
    public final Object target;
    public final int kind;

    public BackgroundActionTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                CyroLiaFragment fragment = (CyroLiaFragment) this.target;
                TimeCard2 card = fragment.getCard();
                // A fragment that lost its card or its context meanwhile has nothing to update.
                if (card == null || fragment.getContext() == null) {
                    return;
                }
                long businessUnitId = fragment.employeeSettings.getConfigStore().getCurrentBusinessUnitFor(fragment.getContext());
                BusinessUnit businessUnit = fragment.dataStore.findEntityDetailById(businessUnitId);
                java.time.LocalDate date = java.time.LocalDate.parse(card.getLocalDate().toString());
                AndroidSchedulers.mainThread().scheduleDirect(new VisibilityUpdater(fragment, businessUnit, date));
                return;
            }
            default: {
                PhotoDetailViewHolder holder = (PhotoDetailViewHolder) this.target;
                Photo photo = holder.selectedPhoto;
                // Only a photo with saved annotations has anything to drop.
                if (photo != null && photo.getContentUriAnnotations() != null) {
                    photo.setContentUriAnnotations(null);
                    photo.setLastEditTimeStamp(holder.clock.now());
                    holder.photoDao.updateRecord(photo);
                }
                AndroidSchedulers.mainThread().scheduleDirect(new TimeCardActionRunnable(holder, 2));
                return;
            }
        }
    }
}
