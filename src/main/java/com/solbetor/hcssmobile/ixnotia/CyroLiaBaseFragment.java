package com.solbetor.hcssmobile.ixnotia;

import app.timecard.TimeCard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base for fragments that show a TimeCard. A card set before the view exists is held and drawn
 * once the view is created, so subclasses never update views that are not there yet.
 */
public abstract class CyroLiaBaseFragment extends Fragment {
    public TimeCard timeCard;
    public boolean pendingUpdate;

    /**
     * Sets the timeCard that is to be displayed within the fragment.The subclass implementation
     * of {@link #updateView()} will be called to update the fragment's views with the new timeCard
     * data, immediately if the views are ready to be updated, otherwise the fragment is flagged to
     * update the view as soon as they are available.
     *
     * @param timeCard the TimeCard that the {@code Fragment} should display.
     */
    public final void setTimeCard(@Nullable TimeCard timeCard) {
        this.timeCard = timeCard;

        // Without a view the subclass bindings are not ready, so the redraw is deferred to
        // onViewCreated.
        if (getView() == null) {
            pendingUpdate = true;
        }
        else {
            pendingUpdate = false;
            updateView();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Final so subclasses cannot skip the deferred redraw; it runs after super so the view is
        // attached.
        if (pendingUpdate) {
            updateView();
            pendingUpdate = false;
        }
    }

    /**
     * Called only while the fragment has a view. timeCard may be null here.
     */
    public abstract void updateView();
}
